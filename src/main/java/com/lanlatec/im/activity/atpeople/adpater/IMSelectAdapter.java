/*
 * Binds people rows and section headers for the selection list: each row shows an avatar, an
 * optional owner marker, a name either alone or paired with a position, and a check mark tinted
 * with the theme color or light gray. Tapping a row flips the check flag stored on the ModelSelect
 * itself, reports the new state to the optional OnCheckedChangeListener and redraws only that row,
 * so the model list, not the views, holds the selection. Header rows show only the item's header
 * text.
 */
package com.lanlatec.im.activity.atpeople.adpater;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvono.xsimple.ImageDisplayUtil;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.atpeople.model.ModelSelect;

import cor.com.module.util.ColorChangeUtil;
import cor.com.module.widget.recycleview.adapter.BaseSectionQuickAdapter;
import cor.com.module.widget.recycleview.adapter.BaseViewHolder;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xsimple.moduleExpression.widget.CircleTextImageView;

public class IMSelectAdapter <T, M> extends BaseSectionQuickAdapter<ModelSelect<T,M>, BaseViewHolder> {

    /**
     * May stay null, in which case toggles still change the model but nobody is notified.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener){
        this.mOnCheckedChangeListener = listener;
    }

    public IMSelectAdapter(int layoutResId, int sectionHeadResId, List<ModelSelect<T,M>> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    /**
     * 是否是数字
     */
    private boolean isNumeric(String str){
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // matches() needs the whole string to fit the pattern, so "123" gives true and "12a"
        // false; null or empty input already returned false above.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ModelSelect modelSelect) {

        RelativeLayout modelLayout = baseViewHolder.getView(R.id.im_select_model);
        CircleTextImageView iconView = baseViewHolder.getView(R.id.im_select_img_icon);
        ImageView checkView = baseViewHolder.getView(R.id.im_select_check_box);
        TextView nameView = baseViewHolder.getView(R.id.im_select_tv_name);
        TextView nameOnlyView = baseViewHolder.getView(R.id.im_select_tv_name1);
        TextView positionView = baseViewHolder.getView(R.id.im_select_tv_position);

        TextView wner = baseViewHolder.getView(R.id.tv_groupo_wner);
        // Both branches set visibility because holders are recycled and would otherwise keep the
        // owner marker from an earlier row.
        if(modelSelect.getIsWner()){
            wner.setVisibility(View.VISIBLE);
        }else{
            wner.setVisibility(View.GONE);
        }
        final String position = modelSelect.getPosition();
        // With a position, the name and position views are used together; without one, the
        // single-name view is used instead. All three visibilities are set on each bind for the
        // same recycling reason.
        if(!TextUtils.isEmpty(position)){
            positionView.setText(position);
            nameView.setText(modelSelect.getName());
            nameOnlyView.setVisibility(View.GONE);
            nameView.setVisibility(View.VISIBLE);
            positionView.setVisibility(View.VISIBLE);
        }else{
            nameOnlyView.setText(modelSelect.getName());
            nameOnlyView.setVisibility(View.VISIBLE);
            nameView.setVisibility(View.GONE);
            positionView.setVisibility(View.GONE);
        }


        ImageDisplayUtil.setUserIcon(iconView, modelSelect.getId(), modelSelect.getName());
        // The check mark is drawn purely from the model flag, so a rebind after notifyItemChanged
        // shows the toggled state.
        if (modelSelect.isCheck()){
            checkView.setImageResource(R.drawable.ic_list_checked);
            ColorChangeUtil.changImageViewColor(checkView, ColorChangeUtil.getThemeColor());
        }else{
            checkView.setImageResource(R.drawable.ic_list_unchecked);
            ColorChangeUtil.changImageViewColor(checkView, Color.LTGRAY);
        }
        modelLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener receives the value after the flip, e.g. an unchecked row reports
                // true.
                modelSelect.setCheck(!modelSelect.isCheck());
                if (null != mOnCheckedChangeListener){
                    mOnCheckedChangeListener.onCheckedChanged(modelSelect.isCheck());
                }
                // getLayoutPosition is read at click time, so the row redrawn is the holder's
                // current position, not the one it had when bound.
                notifyItemChanged(baseViewHolder.getLayoutPosition());
            }
        });
    }

    public interface OnCheckedChangeListener{
        void onCheckedChanged(boolean isChecked);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ModelSelect item) {
        helper.setText(R.id.tv_subfield, item.header);
    }
}
