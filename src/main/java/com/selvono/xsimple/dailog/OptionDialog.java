/*
 * Builds a dialog that sits at the bottom of the screen at full width, with a title and one
 * tappable row per OptionBean. The rows are built once in onCreate from the list given to the
 * constructor. A tap on a row calls the listener set at that moment, passing the row's entry and
 * this dialog. The dialog does not close itself on a click, so closing it is up to the listener.
 */
package com.selvono.xsimple.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvono.xsimple.R;

import java.util.List;

/**
 * A titled list of choices at the bottom of the screen; a tap hands the choice to the listener.
 */
public class OptionDialog extends Dialog {

    private final String mTitle;
    private final List<OptionBean> mOptions;
    private OptionDialogListener mListener;

    public OptionDialog(Context context, int theme, String title, List<OptionBean> options) {
        super(context, theme);
        mTitle = title;
        mOptions = options;
    }

    /**
     * This may be called before or after the dialog is shown, because the click handler reads
     * mListener only when a row is tapped. With no listener set, a tap does nothing.
     */
    public void setListener(OptionDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xsimple_dialog_option);
        ((TextView) findViewById(R.id.xsimple_option_title)).setText(mTitle);
        LinearLayout items = findViewById(R.id.xsimple_option_items);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final OptionBean bean : mOptions) {
            TextView item = (TextView) inflater.inflate(R.layout.xsimple_item_option, items, false);
            item.setText(bean.getName());
            // The icon id goes in the left drawable slot. An id of 0 shows no icon.
            item.setCompoundDrawablesWithIntrinsicBounds(bean.getIcon(), 0, 0, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onClickItem(bean, OptionDialog.this);
                    }
                }
            });
            items.addView(item);
        }
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
