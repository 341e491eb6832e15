/*
 * Shows the messages of one chat as a scrolling month-by-month calendar and opens the chat at a
 * day the user taps. onCreate reads the chat id, group name and group id from the intent, and it
 * restores a parcelled CalendarSelector if there is one. init loads the distinct message dates and
 * builds months covering their years and the current year. It then binds one RecyclerView row per
 * month and scrolls to the current month. A tap on a listed day gathers that day's non-system
 * messages, starts IMChatActivity at the first one and closes this screen.
 */
package com.lanlatec.im.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solsavan.entity.MemEntity
import com.tubb.calendarselector.library.CalendarSelector
import com.tubb.calendarselector.library.FullDay
import com.tubb.calendarselector.library.MonthView
import com.tubb.calendarselector.library.SCDateUtils
import com.tubb.calendarselector.library.SCMonth
import com.tubb.calendarselector.library.SegmentSelectListener
import com.lanlatec.im.R
import com.lanlatec.im.activity.holder.IMCustomDayViewViewHolder
import com.lanlatec.im.bean.IMSearchChatEntity
import com.lanlatec.im.engine.IMEngine

import cor.com.module.ui.activity.BaseActivity
import cor.com.module.views.TitleBar

import kotlinx.android.synthetic.main.activity_imsearch_group_calendar.*

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class IMSearchGroupCalendarActivity:BaseActivity() {
    private val TAG = "mv"

    companion object {
        val SELECT_DAY = "SELECT_DADE"
    }
    var data :List<SCMonth>? = null
    var processor: CalendarSelector? = null
    var cCalendarAdpater:CalendarAdpater? = null
    var chatId:Long? = null
    var groupName:String? = null
    var groupId:String? = null
    /**
     * Distinct "yyyy-MM-dd" strings of non-system message times, formatted in the default time
     * zone and kept in the order getMessages returns them.
     */
    var dateList:ArrayList<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to 1 when the intent carries no chat id.
        chatId =intent.getLongExtra(IMSearchGroupMsgActivity.CHAT_ID,1)
        groupName = intent.getStringExtra(IMSearchGroupMsgActivity.GROUP_NAME)
        groupId = intent.getStringExtra(IMSearchGroupMsgActivity.GROUP_ID)
        // Restored before super.onCreate, so init can reuse the saved month list instead of
        // building a new one.
        if (savedInstanceState != null) {
            processor = savedInstanceState.getParcelable("selector")
        }
        super.onCreate(savedInstanceState)
    }

    override fun initContentView() {
       setContentView(R.layout.activity_imsearch_group_calendar)
    }

    override fun init() {
        findViewById<TitleBar>(R.id.im_search_group_msg_by_date_title).leftImageView.setImageResource(R.drawable.ic_back_white)
        findViewById<TitleBar>(R.id.im_search_group_msg_by_date_title).setTitle("按日期搜索")
        findViewById<TitleBar>(R.id.im_search_group_msg_by_date_title).titleTextView.ellipsize = TextUtils.TruncateAt.MIDDLE
        // Must be filled before getData_2, which takes its year range from these strings, and
        // before any tap is checked against them.
        dateList = getMessageData()
        if (processor != null) {
            data = processor!!.dataList
        } else {
            data = getData_2();
            processor = CalendarSelector(data, 1);
        }
        rvCalendar.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)

        if (processor != null) {
            processor!!.setSegmentSelectListener(object : SegmentSelectListener {
                override fun onSegmentSelect(startDay: FullDay, endDay: FullDay) {
                    /**
                     * 可以获取到起始日期与结束日期
                     */
                    Log.d(TAG, "segment select " + startDay.toString() + " : " + endDay.toString())
                }

                override fun onInterceptSelect(selectingDay: FullDay): Boolean {
                   // Zero-pads month and day so the key matches the yyyy-MM-dd strings in
                   // dateList: month 3 becomes "03", while day 12 stays "12".
                   var month = if (selectingDay.month < 10) "0" +selectingDay.month.toString() else selectingDay.month.toString()
                    var day = if (selectingDay.day < 10) "0" +selectingDay.day.toString() else selectingDay.day.toString()
                    var dateStr = selectingDay.year.toString() +"-"+ month+"-"+ day
                    // dateList leaves out system messages, so a day that passes this check holds
                    // a message that getDataFromDate can open.
                    if (dateList!!.contains(dateStr)){
                        getDataFromDate(selectingDay)
                        // Runs after any tapped day that is in dateList, even if getDataFromDate
                        // ends up starting nothing.
                        finish()
                    }
                    /**
                     * 是否拦截此次选择
                     */
                    return true
                }

                override fun onInterceptSelect(startDay: FullDay, endDay: FullDay): Boolean {
                    return super.onInterceptSelect(startDay, endDay)
                }

                override fun selectedSameDay(sameDay: FullDay) {
                    super.selectedSameDay(sameDay)
                }
            })
        }
        if (data != null) {
            cCalendarAdpater = CalendarAdpater(data!!)
            rvCalendar.adapter =cCalendarAdpater
            rvCalendar.scrollToPosition(getIndex())
        }
    }
    fun getDataFromDate(day: FullDay){
        var matcherTime = Calendar.getInstance()
        // Calendar months count from zero, so FullDay's month is reduced by one; the hour, minute
        // and second are set to midnight.
        matcherTime.set(day.year, day.month-1, day.day, 0, 0, 0)
        val dataList: ArrayList<IMSearchChatEntity> = ArrayList<IMSearchChatEntity>()
        val engine = IMEngine.getInstance(this)
        val messages = engine.dbManager.getMessages(chatId)
        if (messages != null) {
            for (item in messages
                .filter {
                    (it.contentType !="IM_system")
                    && (it.time >= matcherTime.timeInMillis && it.time < (matcherTime.timeInMillis + 24 * 60 * 60 * 1000))
                }
            ) {
                dataList.add(IMSearchChatEntity(item))
            }
        }
        // Opens the chat at the first matching message in getMessages order. The MemEntity is
        // built from the group id, the group name and that message's type; with no match, nothing
        // is started.
        if (dataList.size != 0) IMChatActivity.startMe(
            context,
            MemEntity(
                groupId,
                groupName,
                dataList.get(0).mIMMessage?.type!!
            ),
            dataList.get(0).mIMMessage?.vId,
            null
        )
    }
    /**
     * Finds the row for the current year and month so init can scroll to it, falling back to row
     * 0. Calendar.MONTH counts from zero, hence the +1.
     */
    fun getIndex():Int {
        data?.forEachIndexed { index, scMonth ->
            if (Calendar.getInstance().get(Calendar.YEAR) ==scMonth.year && Calendar.getInstance().get(Calendar.MONTH) + 1 ==scMonth.month) {
                return index
            }
        }
        return 0
    }

    fun getData_2():ArrayList<SCMonth> {
        val current = Calendar.getInstance().get(Calendar.YEAR)
        val years = dateList?.map { it.substring(0, 4).toInt() } ?: ArrayList<Int>()
        // Folding from the current year keeps it in range. Dates in 2019 and 2021, with current
        // year 2024, give startYear 2019 and endYear 2024; an empty dateList gives only the
        // current year.
        val startYear = years.fold(current) { a, b -> minOf(a, b) }
        val endYear = years.fold(current) { a, b -> maxOf(a, b) }
        return SCDateUtils.generateMonths(startYear, endYear, 1) as ArrayList<SCMonth>
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key onCreate reads back.
        outState.putParcelable("selector", processor)
        super.onSaveInstanceState(outState)
    }

    /**
     * One row per SCMonth, in list order, so row positions match the indices getIndex returns.
     */
    inner class CalendarAdpater(var months:List<SCMonth>):RecyclerView.Adapter<CalendarViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
            return  CalendarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar,parent,false))
        }

        override fun getItemCount(): Int {
            return months.size
        }

        override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
            holder.bind(months.get(position),position)
        }

    }
    inner class CalendarViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        fun bind(scMonth:SCMonth,position:Int) =
            itemView.run {
                // Neither part is padded, so March shows as the year followed by "-3".
                itemView.findViewById<TextView>(R.id.tvMonthTitle).text = String.format("%d-%d",scMonth.year,scMonth.month)
                // Each month's custom day holder receives dateList, the same list taps are checked
                // against.
                itemView.findViewById<MonthView>(R.id.ssMv).setSCMonth(scMonth,IMCustomDayViewViewHolder(itemView.context,dateList))
                // Hands this row's MonthView and its position to the selector, which also carries
                // the tap callbacks set in init.
                processor?.bind(rvCalendar,itemView.findViewById(R.id.ssMv),position)
            }

    }

    /**
     * Reads every message of chatId once, skips "IM_system" entries and keeps each formatted day
     * only the first time it appears.
     */
    fun getMessageData() :ArrayList<String>{
        var engine = IMEngine.getInstance(this)
        val messages = engine.dbManager.getMessages(chatId)
        var dateList = ArrayList<String>()
        val df = SimpleDateFormat("yyyy-MM-dd")
        for(item in messages){
            if (item.contentType == "IM_system") continue
            val time: Long = item.time
            var date = df.format(Date(time))
            if (!dateList.contains(date)) {
                dateList.add(date)
            }
        }
        return dateList
    }

}
