/*
 * Renders one month of a calendar in a RecyclerView row: an optional weekday header, the month
 * title and one inflated week row per seven entries of the bean's day list. setData stores the
 * bean and rebuilds the week container from empty, so a recycled holder keeps no rows from its
 * last month. Each day cell hides its number for day "0", greys days not flagged to show, marks
 * today, and forwards clicks on shown days to the listener.
 */
package com.lanlatec.im.activity.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlatec.im.R;
import com.lanlatec.im.bean.IMCalendarBean;
import com.lanlatec.im.listener.IMCalendarListener;

// 继承RecyclerView.ViewHolder
public class IMCalendarViewHolder extends RecyclerView.ViewHolder {
    
    private Context mContext;
    
    private View mLlWeek;
    private TextView mMonthTitle;
    private LinearLayout mLlWeekRoom;
    
    // 声明数据
    private IMCalendarBean mData;
    private IMCalendarListener mListener;
    
    public IMCalendarViewHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        initView(view);
    }
    
    private void initView(View view) {
        mLlWeek = view.findViewById(R.id.ll_week);
        mMonthTitle = view.findViewById(R.id.tv_month);
        mLlWeekRoom = view.findViewById(R.id.ll_week_room);
    }
    
    /**
     * 设置Listener
     *
     * @param listener
     */
    public void setListener(IMCalendarListener listener) {
        mListener = listener;
    }
    
    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(IMCalendarBean data) {
        mData = data;
        initData();
    }
    
    private void initData() {
        // 显示星期标题
        mLlWeek.setVisibility(mData.isShowTitleWeek() ? View.VISIBLE : View.GONE);
        // 设置月标题
        mMonthTitle.setText(mData.getMonthTitle());
        // 设置每周
        mLlWeekRoom.removeAllViews();
    
        setWeek();
    }

    /**
     * num marks where the next week starts and y is the cell within it: at i = 0 num becomes 7 and
     * a row is inflated, cells 0 to 6 are filled, and at i = 6 the row is attached. Thirty-five
     * days give five rows; a trailing group of fewer than seven days is filled but never attached.
     */
    private void setWeek() {
        LinearLayout linearLayout = null;
        int num = 0, y = 0;
        for (int i = num; i < mData.getDayList().size(); i++) {
            if (i == num) {
                num += 7;
                linearLayout = (LinearLayout) View.inflate(mContext, R.layout.item_im_calendar_week, null);
                y = 0;
            }

            if (y < 7) {
                // 实例化DayBean对象
                final IMCalendarBean.DayBean dayBean = mData.getDayList().get(i);
                // 设置每天
                setDayView(linearLayout.getChildAt(y), dayBean);
            }
            y++;
            if (i == (num - 1)) {
                mLlWeekRoom.addView(linearLayout);
            }
        }
    }

    // 设置每天
    private void setDayView(View dayView, final IMCalendarBean.DayBean dayBean) {
        // 初始化佈局
        TextView dayTv = dayView.findViewById(R.id.tv_day);
        TextView dayMsgTv = dayView.findViewById(R.id.tv_day_msg);

        // 设置显示的日期数据
        dayTv.setVisibility(dayBean.getDay().equals("0") ? View.GONE : View.VISIBLE);
        dayTv.setText(dayBean.getDay());
        dayTv.setTextColor(Color.parseColor(dayBean.isShow() ? "#000000" : "#666666"));

        // 设置显示当天标签
        dayMsgTv.setVisibility(dayBean.isToday() ? View.VISIBLE : View.GONE);
        // 设置日期点击
        dayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after setData still receives
                // clicks.
                if (mListener != null && dayBean.isShow()) {
                    mListener.onClickDate(dayBean.getDate());
                }
            }
        });
    }
}
