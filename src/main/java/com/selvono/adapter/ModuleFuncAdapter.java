/*
 * Binds one module's functions into grid cells showing title, icon, an unread badge and, in edit
 * mode, a delete marker. The badge count comes from the function unless DataCache holds a string
 * under the function's key, which then takes precedence. Edit mode is read from the home action
 * bar's right text being "完成", the same state ModuleAdapter sets on a long press. Every cell plays
 * the doudong animation while it lasts.
 */
package com.selvono.adapter;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.calnelor.mobile.R;

import com.selvono.AppContext;
import com.selvono.activity.fragment.HomeFragment;
import com.selvono.data.DataCache;
import com.selvono.entity.ModuleFunc;
import com.selvono.im.util.ImageUtil;
import com.selvono.utils.LogUtil;
import com.selvono.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class ModuleFuncAdapter extends BaseAdapter {

    private List<ModuleFunc> moduleFuncList = new ArrayList<>();

    private Context c;

    private GridView mGridView;

    private Point mPoint = new Point(120, 120);

    public ModuleFuncAdapter(List<ModuleFunc> moduleFuncList, Context c,GridView gridView) {
        this.moduleFuncList = moduleFuncList;
        this.c = c;
        this.mGridView = gridView;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, giving a grid with no cells.
        return moduleFuncList != null ? moduleFuncList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return moduleFuncList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        ViewHoler viewHoler;
        if (convertView == null) {
            viewHoler = new ViewHoler();
            convertView = View.inflate(c, R.layout.item_module_func, null);
            viewHoler.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHoler.newimg = (TextView) convertView.findViewById(R.id.newimage);
            viewHoler.moduleFunc = (RelativeLayout) convertView.findViewById(R.id.module_func_area);
            viewHoler.delimg = (TextView) convertView.findViewById(R.id.del_image);
            viewHoler.bubbleText = (TextView) convertView.findViewById(R.id.text);
            viewHoler.progressBar = (ProgressBar) convertView.findViewById(R.id.func_item_progressbar);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (ViewHoler) convertView.getTag();
        }

        ModuleFunc mFunc = moduleFuncList.get(position);

        viewHoler.bubbleText.setText(mFunc.getFtitle());

        int newmsg = mFunc.getNewmag();
        // A cached value that Util.isNull does not flag must be a decimal integer string, since
        // Integer.parseInt runs outside any try. For example, a cached "3" shows 3 even when
        // getNewmag returns 0.
        String msg = (String) DataCache.getInstance().get(mFunc.getFunckey());
        if(!Util.isNull(msg)){
            newmsg=Integer.parseInt(msg);
        }
        // A positive count shows its number, and zero hides the badge.
        if (newmsg > 0) {
            try {
                viewHoler.newimg.setText(String.valueOf(newmsg));
                viewHoler.newimg.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                LogUtil.exception(e);
            }
        } else {
            viewHoler.newimg.setVisibility(View.GONE);
        }

        // A negative count makes the badge visible without setting its text, so it keeps the text
        // from its layout or an earlier bind.
        if (newmsg < 0) {
            try {

                viewHoler.newimg.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                LogUtil.exception(e);
            }
        }

        // In edit mode, functions not marked "FIX" swap the badge for the delete marker, while
        // fixed ones keep their badge and hide the marker; both kinds play the animation.
        if (HomeFragment.getActionBarRightTxt().equals("完成")) {
            if ("FIX".equals(mFunc.getFStatus())) {
                viewHoler.delimg.setVisibility(View.GONE);
            } else {
                viewHoler.newimg.setVisibility(View.GONE);
                viewHoler.delimg.setVisibility(View.VISIBLE);
            }

            Animation animation = AnimationUtils.loadAnimation(c, R.anim.doudong);
            viewHoler.moduleFunc.startAnimation(animation);

        } else {
            // Outside edit mode the marker is hidden explicitly, because a recycled cell may still
            // show it from an earlier bind.
            viewHoler.delimg.setVisibility(View.GONE);
        }
        String icon = mFunc.getFicon();
        // An empty icon path shows ic_app_load; otherwise the path is prefixed with the app host
        // from AppContext, and ic_app_load is passed as the fallback.
        if (Util.isNull(icon)) {
            viewHoler.icon.setImageResource(R.drawable.ic_app_load);
        } else {
            String iconUrl = AppContext.getInstance().getAppHost() + icon;
            ImageUtil.setImage(viewHoler.icon, iconUrl, R.drawable.ic_app_load, ImageUtil.IMAGE_TYPE.BIG);
        }

        return convertView;
    }

    private static class ViewHoler {
        RelativeLayout moduleFunc;
        ImageView icon = null;
        TextView newimg = null;
        TextView bubbleText = null;
        ProgressBar progressBar = null;
        TextView delimg = null;
    }

}
