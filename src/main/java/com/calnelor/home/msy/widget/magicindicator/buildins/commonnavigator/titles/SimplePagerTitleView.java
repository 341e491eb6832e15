/*
 * A centred, single-line text title whose colour the navigator switches: mSelectedColor in
 * onSelected, mNormalColor in onDeselected. Both colours are 0 until set.
 */
package com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.calnelor.home.msy.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title in its normal colour, or its selected colour while its page is shown.
 */
public class SimplePagerTitleView extends AppCompatTextView implements IPagerTitleView {
    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // The normal colour is applied at once, so the title shows it before the first selection
        // pass. setSelectedColor waits for the next onSelected.
        setTextColor(normalColor);
    }
}
