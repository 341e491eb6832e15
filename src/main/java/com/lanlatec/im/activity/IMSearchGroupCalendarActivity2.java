/*
 * Shows a chat's message history as a scrolling month-by-month calendar and opens the chat at the
 * day the user taps. init loads the chat's sorted messages. getMessageData then reduces them to
 * distinct days, the first message of each day and one entry per month. getDate turns those month
 * entries into IMCalendarBean rows whose day cells getMonthDay fills. These steps share mCalendar,
 * mMessageData and mMonthList, so getMessageData has to run before initView. A tapped date goes
 * through the adapter listener to openMsg.
 */
package com.lanlatec.im.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsavan.entity.MemEntity;
import com.lanlatec.im.R;
import com.lanlatec.im.activity.atpeople.adpater.IMCalendarAdapter;
import com.lanlatec.im.bean.IMCalendarBean;
import com.lanlatec.im.db.datatable.IMMessage;
import com.lanlatec.im.engine.IMEngine;
import com.lanlatec.im.listener.IMCalendarListener;

import cor.com.module.ui.activity.BaseActivity;
import cor.com.module.views.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Depiction:
 * <p>
 * <p>
 * 搜索聊天内容 按照日历形式显示
 */

public class IMSearchGroupCalendarActivity2 extends BaseActivity {
    private static final String TAG = IMSearchGroupCalendarActivity2.class.getName();
    private RecyclerView mRecyclerView;
    private IMCalendarAdapter mImCalendarAdapter;
    private Calendar mCalendar;
    /**
     * Distinct message days as yyyy-MM-dd strings, used to flag day cells that have messages.
     */
    private ArrayList<String> mMessageData;
    /**
     * One yyyy-MM-dd entry per displayed month; each calendar row is built from one entry.
     */
    private ArrayList<String> mMonthList;
    private List<IMMessage> mMessages;
    private Long chatId;
    String CHAT_ID = "chatId";
    String GROUP_NAME = "groupName";
    String GROUP_ID = "groupId";
    private String groupName = "";
    private String groupId = "";
    /**
     * First message of each distinct day, kept in the same order as mMessageData; openMsg searches
     * it.
     */
    private List<IMMessage> openMsgList;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_imsearch_group_calendar);
    }

    @Override
    protected void init() {
        //获取启动该界面的参数
        Intent intent = getIntent();
        // A missing chatId extra falls back to 1.
        chatId = intent.getLongExtra(CHAT_ID, 1L);
        groupName = intent.getStringExtra(GROUP_NAME);
        groupId = intent.getStringExtra(GROUP_ID);
        mMessages = IMEngine.getInstance(this).getDbManager().getMessageSort(chatId);
        // With no list the activity stays open, but no calendar or listener is set up.
        if (mMessages == null) {
            showToast("没有聊天记录");
            return;
        }
        mMessageData = getMessageData();//用于显示灰色标虎
        initView();
        initEvent();
    }


    private void initView() {
        TitleBar titleBar = findViewById(R.id.im_search_group_msg_by_date_title);
        titleBar.getLeftImageView().setImageResource(R.drawable.ic_back_white);
        titleBar.setTitle("按日期搜索");
        titleBar.getTitleTextView().setEllipsize(TextUtils.TruncateAt.MIDDLE);
        mCalendar = Calendar.getInstance();
        mRecyclerView = findViewById(R.id.rvCalendar);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mImCalendarAdapter = new IMCalendarAdapter(IMSearchGroupCalendarActivity2.this, getDate());
        mRecyclerView.setAdapter(mImCalendarAdapter);
        mImCalendarAdapter.notifyDataSetChanged();

    }

    private void initEvent() {

        mImCalendarAdapter.setListener(new IMCalendarListener() {
            @Override
            public void onClickDate(String date) {
                openMsg(date);
            }
        });
    }


    public List<IMCalendarBean> getDate() {
        List<IMCalendarBean> list = new ArrayList<>();
        //记录当前日期 用于显示元点标虎
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int year = mCalendar.get(Calendar.YEAR);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Today's date is formatted before the loop because the loop moves mCalendar to each
        // listed month, and reading it afterwards would mark the wrong day.
        String s = year + "-" + (month < 10 ? "0" + month : month + "") + "-"
                + (day < 10 ? "0" + day : day + "");
        if (mMonthList == null || mMonthList.size() <= 0) {
            return list;
        }

        //这里拼写的文本 用于和需要搜索的文本描述 正确性和统一性
        for (int i = 0; i < mMonthList.size(); i++) {
            String item = mMonthList.get(i);
            if (item.equals("")) {
                continue;
            }

            String[] arr = item.split("-");
            // Calendar months are zero-based, hence the minus one; getActualMaximum below then
            // gives that month's length.
            mCalendar.set(StringToInt(arr[0]), StringToInt(arr[1]) - 1, StringToInt(arr[2]));

            int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            IMCalendarBean imCalendarBean = new IMCalendarBean();
            imCalendarBean.setDayCount(days);
            // Only the first row shows the weekday header.
            imCalendarBean.setShowTitleWeek(i == 0 ? true : false);

            // The short month-only title needs a non-January month, more than one listed month,
            // and a row that is either in the current year or not the last one. A lone month, any
            // January, or a last row from another year gets the year as well.
            if (StringToInt(arr[1]) != 1
                    && mMonthList.size() != 1
                    && (year == StringToInt(arr[0])
                    || i != mMonthList.size() - 1
            )) {
                imCalendarBean.setMonthTitle(StringToInt(arr[1]) + "月");
            } else {
                imCalendarBean.setMonthTitle(arr[0] + "年" + StringToInt(arr[1]) + "月");
            }

            // The last row lists every day from the 1st; earlier rows start at the day stored in
            // their entry.
            if (i == mMonthList.size() - 1) {
                imCalendarBean.setDayList(getMonthDay(s, Integer.parseInt(arr[0]), StringToInt(arr[1]), 1, days));
            } else {
                imCalendarBean.setDayList(getMonthDay(s, Integer.parseInt(arr[0]), StringToInt(arr[1]), StringToInt(arr[2]), days));
            }
            list.add(imCalendarBean);
        }

        return list;
    }


    /**
     * 获取每个月的实体类数据
     */
    private List<IMCalendarBean.DayBean> getMonthDay(String str, int year, int month, int minDay, int maxDay) {
        mCalendar.set(year, month - 1, minDay);
        //该月第一天星期几
        int i = mCalendar.get(Calendar.DAY_OF_WEEK);
        String monthStr = month < 10 ? "0" + month : month + "";
        List<IMCalendarBean.DayBean> dayBeanList = new ArrayList<>();
        //补位之前的数据
        if (i != 1) {
            for (int j = 1; j < i; j++) {
                dayBeanList.add(new IMCalendarBean.DayBean("0"));
            }
        }

        for (int j = minDay; j <= maxDay; j++) {
            String dayStr = j < 10 ? "0" + j : j + "";
            String allDayStr = year + "-" + monthStr + "-" + dayStr;

            // Each real cell carries the full date, the day number, whether it equals today's
            // string and whether any message fell on that day.
            dayBeanList.add(new IMCalendarBean.DayBean(allDayStr, j + "", allDayStr.equals(str), mMessageData.contains(allDayStr)));
        }
        //记录当前月最后一天位置 用于补齐之后的数据
        mCalendar.set(year, month - 1, maxDay);
        //该月最后一天星期几
        int j = mCalendar.get(Calendar.DAY_OF_WEEK);
        // Pads the last row out to Saturday: the loop adds 7 - j blanks, so a month ending on
        // Thursday (5) gets two.
        if (j != 7) {
            for (; j <= 6; j++) {
                dayBeanList.add(new IMCalendarBean.DayBean("0"));
            }
        }
        return dayBeanList;
    }

    /**
     * 用于控制显示哪些灰色标虎
     */
    private ArrayList<String> getMessageData() {
        ArrayList<String> showMark = new ArrayList<>();//拿到消息列表里的所有时间
        ArrayList<String> arrayList = new ArrayList<>();//包括有可以显示灰色标虎的全年全月日期,
        openMsgList = new ArrayList<>();
        IMMessage imMessage;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String str;

        //按日期去重，并记录每天的第一条消息
        for (int i = 0; i < mMessages.size(); i++) {
            imMessage = mMessages.get(i);

            str = format.format(new Date(imMessage.getTime()));
            // contains keeps one entry per day, so openMsgList receives the first message the list
            // yields for each day.
            if (!showMark.contains(str)) {
                showMark.add(str);
                arrayList.add(str);
                openMsgList.add(imMessage);
            }
        }
        //第一天和最后一天（不同月时）保留，其余同月的日期置空
        String dateStart = "";
        String dateStop = "";
        if (showMark.size() != 0) {
            dateStart = showMark.get(0);
        }
        if (showMark.size() > 1) {
            String[] split = dateStart.split("-");
            String[] split2 = showMark.get(showMark.size() - 1).split("-");
            // When the first and last day share a month, dateStop stays empty and only dateStart
            // is protected from blanking.
            if (split[0].equals(split2[0]) && split[1].equals(split2[1])) {
                dateStop = "";
            } else {
                dateStop = showMark.get(showMark.size() - 1);
            }
        }

        // Blanks every further day in the same year-month as each non-empty entry, skipping
        // dateStart and dateStop. For example, days 5 and 9 of one month followed by day 2 of the
        // next leave only the day 5 and day 2 entries non-empty.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).equals("")) {
                continue;
            }
            String[] split = arrayList.get(i).split("-");
            for (int j = 0; j < arrayList.size(); j++) {
                if (i == j || arrayList.get(j).equals("") || arrayList.get(j).equals(dateStart) ||
                        arrayList.get(j).equals(dateStop)) {
                    continue;
                }

                String[] split2 = arrayList.get(j).split("-");
                if (split[0].equals(split2[0]) && split[1].equals(split2[1])) {
                    arrayList.set(j, "");
                }
            }

        }
        if (arrayList.size() == 0 && showMark.size() != 0) {
            arrayList.add(showMark.get(0));
        }

        // Blanked slots are dropped, so getDate receives one entry per remaining month.
        mMonthList = new ArrayList<>();
        for (String item : arrayList) {
            if (!TextUtils.isEmpty(item)) {
                mMonthList.add(item);
            }
        }
        return showMark;
    }

    /**
     * 将可能带前导0的数字字符串转为整数
     */
    private int StringToInt(String str) {

        // Month and day parts come from yyyy-MM-dd strings, so a leading zero is followed by a
        // single nonzero digit; removing every '0' leaves that digit, and "09" gives 9.
        if (str.startsWith("0")) {
            return Integer.parseInt(str.replace("0", ""));
        } else {
            return Integer.parseInt(str);
        }
    }

    private void openMsg(String date) {
        IMMessage imMessage;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        for (int k = 0; k < openMsgList.size(); k++) {
            imMessage = openMsgList.get(k);
            // format accepts the millisecond value as a Number. Only the first match is used
            // before the activity finishes, and a date with no match does nothing.
            if (imMessage != null && dateFormat.format(imMessage.getTime()).equals(date)) {
                // The chat is opened with the group id and name, the message type and that
                // message's id.
                IMChatActivity.startMe(this, new MemEntity(groupId, groupName, imMessage.getType()), imMessage.getVId(), null);
                finish();
                break;
            }
        }
    }

}
