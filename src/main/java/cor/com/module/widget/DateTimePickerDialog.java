/*
 * Shows a wheel-based picker for a date, a time or parts of them, checks the picked value against
 * optional limits and reports it through OnDateTimeSetListener. The constructor first calls
 * checkFromatDate, which maps the format string to a mode from 0 to 5 and fills the start values,
 * the limit dates and fields, and the year range; only then are the five wheels built, positioned,
 * and hidden or labelled to suit the mode. Every wheel change runs checkIsMaxOrMinTime, which
 * rebuilds a Date from the wheel indices and, when it lies outside a limit, shows a toast and
 * moves wheels back to that limit; year and month changes also resize the day wheel. A shared
 * scroll listener keeps isScrollEnd, and the OK button passes values on only when no wheel is
 * scrolling and the value is in range, while any dismissal not preceded by a successful OK calls
 * onCancleClick when a listener is set. The layout is inflated in the constructor but set as
 * content only in show().
 */
package cor.com.module.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cor.com.module.CoracleSdk;
import cor.com.module.R;
import cor.com.module.util.LogUtil;
import cor.com.module.util.PhoneUtil;
import cor.com.module.widget.calendar.NumericWheelAdapter;
import cor.com.module.widget.calendar.OnWheelChangedListener;
import cor.com.module.widget.calendar.OnWheelScrollListener;
import cor.com.module.widget.calendar.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimePickerDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Month numbers are kept 1-based as strings, so callers look them up with
     * String.valueOf(monthIndex + 1); months in neither list fall through to the February rule.
     */
    private final static String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
    private final static String[] months_little = {"4", "6", "9", "11"};
    /**
     * Views of the two arrays above, built in the constructor and read by the year and month
     * listeners to size the day wheel.
     */
    final List<String> list_big;
    final List<String> list_little;

    /**
     * Wheel indices map to values as follows: year index = year - START_YEAR, month index = month
     * - 1, day index = day - 1, hour index = hour, minute index = minute, or minute / mMinInterval
     * when an interval is in use.
     */
    final WheelView wv_year;
    final WheelView wv_month;
    final WheelView wv_day;
    final WheelView wv_hours;
    final WheelView wv_mins;

    /**
     * Start values for the wheels; they default to the current time and are overwritten by
     * whatever parts the given time string holds. initMonth is zero-based as Calendar.MONTH
     * returns it, so it doubles as the month wheel index.
     */
    private int initYear;
    private int initMonth;
    private int initDay;
    private int initHour;
    private int initMin;

    /**
     * Limit parts read from maxTime and minTime; months are zero-based from Calendar.MONTH and
     * days are 1-based. Parts a format does not contain are never set and stay 0.
     */
    private int maxDay;
    private int maxHour;
    private int maxMin;
    private int minDay;
    private int minHour;
    private int minMin;

    /**
     * Mode code returned by checkFromatDate: 0 full date and time, 1 yyyy-MM-dd, 2 yyyy-MM, 3
     * MM-dd, 4 HH-mm, 5 yyyy.
     */
    private int mFormatTime;
    private final OnDateTimeSetListener mCallBack;

    /**
     * Each dialog keeps its own bounds; the constructor resets them before checkFromatDate narrows
     * them to the max and min times it parses.
     */
    private int START_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 50;
    private int END_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 50;

    /**
     * Stay null when no limit string is given or it fails to parse; checkIsMaxOrMinTime skips a
     * null limit.
     */
    private Date minDate;
    private Date maxDate;
    private int maxMonth;
    private int minMonth;

    /**
     * Filled only in onClick from the wheel positions, just before they are handed to the
     * listener.
     */
    private int curr_year;
    private int curr_month;
    private int curr_day;
    private int curr_hour;
    private int curr_minute;
    /**
     * Step of the minute wheel in minutes; kept only in mode 4, and 0 means single-minute steps.
     */
    private int mMinInterval;

    /**
     * Set to true just before onDateTimeSet so the dismiss listener does not also report a cancel;
     * the dismiss listener resets it to false afterwards.
     */
    private boolean isSuccess;


    /**
     * Shared by all five wheels through one scroll listener; while any wheel is scrolling the OK
     * button does nothing.
     */
    private boolean isScrollEnd = true;

    /**
     * Builds the picker for the given format, start value, limits and minute step, and hooks up
     * the wheel listeners and the dismiss listener.
     */
    public DateTimePickerDialog(Context ctx, String formatTime, String Time, String maxTime, String minTime, int minInterval, OnDateTimeSetListener callback) {
        super(ctx);
        START_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 50;
        END_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 50;
        // A zero interval maps straight to 0, which everywhere else means one-minute steps.
        if (minInterval == 0) {
            mMinInterval = 0;
        } else {
            mMinInterval = minInterval;
        }
        // Must run before any wheel is built: it fills the init fields, the limit fields and the
        // year range that the adapters and start positions below depend on.
        this.mFormatTime = checkFromatDate(formatTime, Time, maxTime, minTime);
        // Only the HH-mm mode uses a minute step; all other modes fall back to single-minute
        // steps.
        if (mFormatTime != 4) {
            mMinInterval = 0;
        }
        this.mCallBack = callback;
        //31天的大月与30天的小月
        list_big = Arrays.asList(months_big);
        list_little = Arrays.asList(months_little);
        // Mode 4 gets the time-only title, while modes 0, 1, 2, 3 and 5 share the date-time title.
        if (mFormatTime == 0 || mFormatTime == 1 || mFormatTime == 2 || mFormatTime == 3) {
            setTitle(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_date_time_selection));
        } else if (mFormatTime == 4) {
            setTitle(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_time_selection));
        } else if (mFormatTime == 5) {
            setTitle(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_date_time_selection));
        }
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Kept in mContenView and attached only in show().
        mContenView = inflater.inflate(R.layout.view_calendar_layout, null);

        mYearView = (ImageView) mContenView.findViewById(R.id.year_view);
        mMonthView = (ImageView) mContenView.findViewById(R.id.month_view);
        mDayView = (ImageView) mContenView.findViewById(R.id.day_view);
        mYearLayout = (RelativeLayout) mContenView.findViewById(R.id.year_layout);
        mMonthLayout = (RelativeLayout) mContenView.findViewById(R.id.month_layout);
        mDayLayout = (RelativeLayout) mContenView.findViewById(R.id.day_layout);

        mContenView.findViewById(R.id.view_calendar_ok).setOnClickListener(this);
        mContenView.findViewById(R.id.view_calendar_cancel).setOnClickListener(this);

        // Mode 0 shows all five wheels, so it gets the smaller 16dp text, while every other mode
        // gets 20dp.
        int textSize = 0;
        if (mFormatTime == 0) {
            textSize = PhoneUtil.dp2px(ctx, 16);
        } else {
            textSize = PhoneUtil.dp2px(ctx, 20);
        }
        final Context context = ctx;
        //年
        wv_year = (WheelView) mContenView.findViewById(R.id.year);
        // The range is inclusive at both ends; with the default bounds of 50 years on each side of
        // the current year this gives 101 entries.
        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
        // A short range does not wrap, e.g. limits three years apart give END_YEAR - START_YEAR =
        // 3, which is at most 5, so the wheel stops at its ends.
        if (END_YEAR - START_YEAR <= 5) {
            wv_year.setCyclic(false);// 不可循环滚动
        } else {
            wv_year.setCyclic(true);// 可循环滚动
        }
        wv_year.setLabel(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_year));// 添加文字
        // A start year 50 below the current one puts the current year at index 50.
        wv_year.setCurrentItem(initYear - START_YEAR);// 初始化时显示的数据

        //月
        wv_month = (WheelView) mContenView.findViewById(R.id.month);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_month));
        // initMonth is already zero-based, so it is used as the index unchanged.
        wv_month.setCurrentItem(initMonth);
        //日
        wv_day = (WheelView) mContenView.findViewById(R.id.day);
        wv_day.setCyclic(true);
        //判断大小月及是否闰年,用来确定"日"的数据
        if (list_big.contains(String.valueOf(initMonth + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(initMonth + 1))) {
            wv_day.setAdapter(new NumericWheelAdapter(1, 30));
        } else {
            if ((initYear % 4 == 0 && initYear % 100 != 0) || initYear % 400 == 0)
                wv_day.setAdapter(new NumericWheelAdapter(1, 29));
            else
                wv_day.setAdapter(new NumericWheelAdapter(1, 28));
        }
        wv_day.setLabel(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_day));
        // Days are 1-based, so day 1 is index 0.
        wv_day.setCurrentItem(initDay - 1);

        //时
        wv_hours = (WheelView) mContenView.findViewById(R.id.hour);
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCyclic(true);
        wv_hours.setCurrentItem(initHour);

        //分
        wv_mins = (WheelView) mContenView.findViewById(R.id.mins);
        NumericWheelAdapter numericWheelAdapter;
        // With a step, the minute wheel holds 60 / mMinInterval entries; e.g. step 15 gives 00,
        // 15, 30 and 45, four entries, which is at most 5, so the wheel does not wrap.
        if (mFormatTime == 4 && mMinInterval != 0) {
            numericWheelAdapter = new NumericWheelAdapter(0, 59, mMinInterval, "%02d");
            if ((60 / mMinInterval) <= 5) {
                wv_mins.setCyclic(false);// 不可循环滚动
            } else {
                wv_mins.setCyclic(true);// 可循环滚动
            }
        } else {
            numericWheelAdapter = new NumericWheelAdapter(0, 59, "%02d");
            wv_mins.setCyclic(true);
        }

        wv_mins.setAdapter(numericWheelAdapter);
        if (mMinInterval == 0) {
            wv_mins.setCurrentItem(initMin);
        } else {
            // The start minute is rounded up to the next step; e.g. step 15 and minute 20 give 20
            // % 15 = 5, so the index is 20 / 15 + 1 = 2, showing 30.
            wv_mins.setCurrentItem(initMin % mMinInterval == 0 ? (initMin / mMinInterval) : (initMin / mMinInterval + 1));
            // The check uses the rounded-up index, so it fires only when the minute rounds past
            // 59, e.g. interval 10 with any minute from 51 to 59, and the hour wheel moves on by
            // one.
            if ((initMin % mMinInterval == 0 ? (initMin / mMinInterval) : (initMin / mMinInterval + 1)) * mMinInterval >= 60) {
                initHour = (initHour + 1) % 24;
                wv_hours.setCurrentItem(initHour);
            }
        }

        // 添加"年"监听
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                checkIsMaxOrMinTime(context);
                int year_num = newValue + START_YEAR;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0)
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                    else
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
        };
        // 添加"月"监听
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                checkIsMaxOrMinTime(context);
                int month_num = newValue + 1;
                int curDaay = wv_day.getCurrentItem() + 1;
                //判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 31));
                } else if (list_little.contains(String.valueOf(month_num))) {
                    if (curDaay > 30) {
                        wv_day.setCurrentItem(0);
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(1, 30));
                } else {
                    if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year.getCurrentItem() + START_YEAR) % 100 != 0) || (wv_year.getCurrentItem() + START_YEAR) % 400 == 0) {
                        if (curDaay > 29) {
                            wv_day.setCurrentItem(0);
                        }
                        wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                    } else {
                        if (curDaay > 28) {
                            wv_day.setCurrentItem(0);
                        }
                        wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                    }
                }
            }
        };
        // 添加"日"监听
        OnWheelChangedListener wheelListener_day = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                checkIsMaxOrMinTime(context);
            }
        };

        OnWheelChangedListener wheelListener_hours = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                checkIsMaxOrMinTime(context);
            }
        };

        OnWheelChangedListener wheelListener_mins = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                checkIsMaxOrMinTime(context);
            }
        };
        // Each of these listeners fires on every index change, including the ones caused by
        // setCurrentItem calls inside checkIsMaxOrMinTime.
        wv_year.addChangingListener(wheelListener_year);
        wv_month.addChangingListener(wheelListener_month);
        wv_day.addChangingListener(wheelListener_day);
        wv_hours.addChangingListener(wheelListener_hours);
        wv_mins.addChangingListener(wheelListener_mins);

        // One instance serves all five wheels, so isScrollEnd reflects whichever wheel started or
        // stopped scrolling last.
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
                isScrollEnd = false;
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                isScrollEnd = true;
            }
        };

        wv_year.addScrollingListener(scrollListener);
        wv_month.addScrollingListener(scrollListener);
        wv_day.addScrollingListener(scrollListener);
        wv_hours.addScrollingListener(scrollListener);
        wv_mins.addScrollingListener(scrollListener);

        // The text size is set straight on each wheel's field after the adapters are in place.
        wv_day.TEXT_SIZE = textSize;
        wv_hours.TEXT_SIZE = textSize;
        wv_mins.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_year.TEXT_SIZE = textSize;
        // Mode 1 hides hour and minute; mode 2 also shows the day image; mode 3 shows the year
        // image; mode 4 labels hour and minute and hides the year, month and day layouts; mode 5
        // shows the month and day images. Mode 0 keeps everything as inflated.
        switch (mFormatTime) {
            case 1:
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                break;
            case 2:
                mDayView.setVisibility(View.VISIBLE);
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                break;
            case 3:
                mYearView.setVisibility(View.VISIBLE);
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                break;
            case 4:
                wv_hours.setLabel(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_hour));
                wv_mins.setLabel(CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_point));
                mYearLayout.setVisibility(View.GONE);
                mMonthLayout.setVisibility(View.GONE);
                mDayLayout.setVisibility(View.GONE);
                break;
            case 5:
                mMonthView.setVisibility(View.VISIBLE);
                mDayView.setVisibility(View.VISIBLE);
                wv_hours.setVisibility(View.GONE);
                wv_mins.setVisibility(View.GONE);
                break;
            default:
        }
        // Checks the start position once, so a start value outside the limits is moved to the
        // limit and a toast is shown as soon as the dialog is built.
        checkIsMaxOrMinTime(ctx);
        // Covers every way the dialog closes: the cancel button, OK with no listener set, and any
        // other dismissal all reach here with isSuccess false and report a cancel when a listener
        // exists.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                if (!isSuccess && mCallBack != null) {
                    mCallBack.onCancleClick();
                }
                isSuccess = false;
            }
        });

    }

    private ImageView mYearView;
    private ImageView mMonthView;
    private ImageView mDayView;
    private RelativeLayout mYearLayout;
    private RelativeLayout mMonthLayout;
    private RelativeLayout mDayLayout;

    //确定与取消按钮
    @Override
    public void onClick(View v) {
        // For OK, the wheels must have stopped and the value must be within the limits; an
        // out-of-range value is moved back by checkIsMaxOrMinTime and the dialog stays open.
        if (v.getId() == R.id.view_calendar_ok) {
            if (!isScrollEnd) {
                return;
            }

            if (checkIsMaxOrMinTime(getContext())) {
                return;
            }

            // Indices are turned back into values here; unlike initMonth, the month handed on is
            // 1-based.
            curr_year = wv_year.getCurrentItem() + START_YEAR;
            curr_month = wv_month.getCurrentItem() + 1;
            curr_day = wv_day.getCurrentItem() + 1;
            curr_hour = wv_hours.getCurrentItem();
            // With a step, the minute is index times step, e.g. index 3 with step 15 gives 45.
            if (mMinInterval != 0) {
                curr_minute = wv_mins.getCurrentItem() * mMinInterval;
            } else {
                curr_minute = wv_mins.getCurrentItem();
            }

            // isSuccess is set before the callback so that the dismiss which follows does not also
            // call onCancleClick.
            if (mCallBack != null) {
                isSuccess = true;
                mCallBack.onDateTimeSet(curr_year, curr_month, curr_day, curr_hour, curr_minute);
            }
            if (isShowing()) {
                dismiss();
            }
        } else if (v.getId() == R.id.view_calendar_cancel) {
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * Shows the dialog, then sets the wheel layout as its content.
     */
    @Override
    public void show() {
        // The content is set after super.show() because an AlertDialog installs its standard
        // layout during its first show, which would replace a view set before that.
        super.show();
        setContentView(mContenView);
    }

    /**
     * Receives the result of the picker: month and day are 1-based, and minute is the actual
     * minute, already multiplied by the step.
     */
    public interface OnDateTimeSetListener {

        void onDateTimeSet(int year, int month, int day, int hour, int minute);

        void onCancleClick();
    }

    /**
     * Inflated once in the constructor and reused on every show().
     */
    private View mContenView;


    /**
     * 功能: 根据分辨率设定弹出的Dialog字体大小
     */
    public static int adjustFontSize(WindowManager wm) {
        // Picks a size from the screen width alone, using upper bounds that include the limit:
        // e.g. a width of 480 gives 24, 481 gives 26, and anything over 800 gives 32.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        if (screenWidth <= 240) {
            return 10;
        } else if (screenWidth <= 320) {
            return 14;
        } else if (screenWidth <= 480) {
            return 24;
        } else if (screenWidth <= 540) {
            return 26;
        } else if (screenWidth <= 800) {
            return 30;
        } else {
            return 32;
        }
    }

    /**
     * 功能：判断是否超过范围或者低于范围
     */
    private boolean checkIsMaxOrMinTime(Context context) {
        // Builds a Date from the current wheel values using the mode's pattern and compares it
        // with the limit dates parsed by checkFromatDate; it returns true only when the value lies
        // outside a limit and the wheels have been moved back.
        try {
            Date date = null;
            int month;
            int day;
            int hour;
            int min;
            int year = wv_year.getCurrentItem() + START_YEAR;
            month = wv_month.getCurrentItem() + 1;
            day = wv_day.getCurrentItem() + 1;
            hour = wv_hours.getCurrentItem();
            // The minute is rebuilt from the index the same way onClick does it, so the check and
            // the reported value agree.
            if (mMinInterval == 0) {
                min = wv_mins.getCurrentItem();
            } else {
                min = wv_mins.getCurrentItem() * mMinInterval;
            }
            // Each pattern holds only the fields the mode shows, as the limit patterns do, so
            // missing fields get the same defaults on both sides and only the shown fields decide
            // the comparison.
            switch (mFormatTime) {
                case 1:
                    date = new SimpleDateFormat("yyyy-MM-dd").parse((year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day)));
                    break;
                case 2:
                    date = new SimpleDateFormat("yyyy-MM").parse((year + "-" + String.format("%02d", month)));
                    break;
                case 3:
                    date = new SimpleDateFormat("MM-dd").parse((String.format("%02d", month) + "-" + String.format("%02d", day)));
                    break;
                case 4:
                    date = new SimpleDateFormat("HH-mm").parse((String.format("%02d", hour) + "-" + String.format("%02d", min)));
                    break;
                case 5:
                    date = new SimpleDateFormat("yyyy").parse(year + "");
                    break;
                case 0:
                default:
                    date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse((year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day) + " " + String.format("%02d", hour) + ":" + String.format("%02d", min)));
            }

            // Not before the maximum and not equal to it means strictly after, so a value equal to
            // the limit is accepted.
            if (maxDate != null && (date.before(maxDate) == false && date.getTime() != maxDate.getTime())) {
                Toast.makeText(context, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_exceed_maximum_value), Toast.LENGTH_SHORT).show();
                // Month and day wheels are animated to the limit; for modes without a month or day
                // these limit fields are still 0.
                wv_month.setCurrentItem(maxMonth,true);
                wv_day.setCurrentItem(maxDay - 1,true);
                // Hour and minute are moved only in the two modes that show those wheels.
                if(mFormatTime == 4 || mFormatTime == 0){
                    if (mMinInterval == 0) {
                        wv_mins.setCurrentItem(maxMin);
                    } else {
                        // The limit minute is turned into a step index rounded down, so the wheel
                        // stays within the limit.
                        wv_mins.setCurrentItem(maxMin / mMinInterval);
                    }
                    wv_hours.setCurrentItem(maxHour,true);
                }
                return true;
            } else if (minDate != null && (date.before(minDate) == true && date.getTime() != minDate.getTime())) {
                Toast.makeText(context, CoracleSdk.getSelvonoSdk().getContext().getString(R.string.base_less_minimum_value), Toast.LENGTH_SHORT).show();
                wv_month.setCurrentItem(minMonth,true);
                wv_day.setCurrentItem(minDay - 1,true);
                if(mFormatTime == 4 || mFormatTime == 0){
                    if (mMinInterval == 0) {
                        wv_mins.setCurrentItem(minMin);
                    } else {
                        // The minimum minute is rounded up to a step so the wheel does not land
                        // below the limit, e.g. step 15 and minimum minute 20 give index 2, i.e.
                        // 30.
                        wv_mins.setCurrentItem(minMin % mMinInterval == 0 ? (minMin / mMinInterval) : (minMin / mMinInterval + 1));
                    }
                    wv_hours.setCurrentItem(minHour, true);
                }
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            LogUtil.e("error", e);
        }
        return false;
    }

    /**
     * 功能：判断时间格式
     *
     * @return 0 yyyy-MM-dd HH-mm   1 yyyy-MM-dd    2 yyyy-MM    3 MM-dd    4 HH-mm    5 yyyy
     */
    private int checkFromatDate(String formatTime, String Time, String maxTime, String minTime) {
        // Resets the start values to the current time first, so any part the format or the time
        // string does not supply shows the present. The format is matched ignoring case; each of
        // Time, maxTime and minTime is parsed on its own, an empty one is skipped, and one that
        // fails to parse is logged and leaves its fields as they were.
        Date date;
        initYear = Calendar.getInstance().get(Calendar.YEAR);
        initMonth = Calendar.getInstance().get(Calendar.MONTH);
        initDay = Calendar.getInstance().get(Calendar.DATE);
        initHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        initMin = Calendar.getInstance().get(Calendar.MINUTE);
        if ("yyyy-MM-dd".equalsIgnoreCase(formatTime)) {
            try {
                if (!TextUtils.isEmpty(Time)) {
                    date = new SimpleDateFormat("yyyy-MM-dd").parse(Time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    initYear = calendar.get(Calendar.YEAR);
                    initMonth = calendar.get(Calendar.MONTH);
                    initDay = calendar.get(Calendar.DATE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(maxTime)) {
                    maxDate = new SimpleDateFormat("yyyy-MM-dd").parse(maxTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(maxDate);
                    // A maximum narrows the year wheel so its last year is the limit's year.
                    END_YEAR = calendar.get(Calendar.YEAR);
                    maxMonth = calendar.get(Calendar.MONTH);
                    maxDay = calendar.get(Calendar.DATE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(minTime)) {
                    minDate = new SimpleDateFormat("yyyy-MM-dd").parse(minTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(minDate);
                    // A minimum likewise makes the limit's year the first year on the wheel.
                    START_YEAR = calendar.get(Calendar.YEAR);
                    minMonth = calendar.get(Calendar.MONTH);
                    minDay = calendar.get(Calendar.DATE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }
            return 1;
        } else if ("yyyy-MM".equalsIgnoreCase(formatTime)) {
            try {
                if (!TextUtils.isEmpty(Time)) {
                    date = new SimpleDateFormat("yyyy-MM").parse(Time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    initYear = calendar.get(Calendar.YEAR);
                    initMonth = calendar.get(Calendar.MONTH);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(maxTime)) {
                    maxDate = new SimpleDateFormat("yyyy-MM").parse(maxTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(maxDate);
                    END_YEAR = calendar.get(Calendar.YEAR);
                    maxMonth = calendar.get(Calendar.MONTH);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(minTime)) {
                    minDate = new SimpleDateFormat("yyyy-MM").parse(minTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(minDate);
                    START_YEAR = calendar.get(Calendar.YEAR);
                    minMonth = calendar.get(Calendar.MONTH);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }
            return 2;
        } else if ("MM-dd".equalsIgnoreCase(formatTime)) {
            try {
                if (!TextUtils.isEmpty(Time)) {
                    date = new SimpleDateFormat("MM-dd").parse(Time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    initMonth = calendar.get(Calendar.MONTH);
                    initDay = calendar.get(Calendar.DATE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(maxTime)) {
                    maxDate = new SimpleDateFormat("MM-dd").parse(maxTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(maxDate);
                    maxMonth = calendar.get(Calendar.MONTH);
                    maxDay = calendar.get(Calendar.DATE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(minTime)) {
                    minDate = new SimpleDateFormat("MM-dd").parse(minTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(minDate);
                    minMonth = calendar.get(Calendar.MONTH);
                    minDay = calendar.get(Calendar.DATE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }
            return 3;
        } else if ("HH-mm".equalsIgnoreCase(formatTime)) {
            try {
                if (!TextUtils.isEmpty(Time)) {
                    date = new SimpleDateFormat("HH-mm").parse(Time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    initHour = calendar.get(Calendar.HOUR_OF_DAY);
                    initMin = calendar.get(Calendar.MINUTE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(maxTime)) {
                    maxDate = new SimpleDateFormat("HH-mm").parse(maxTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(maxDate);
                    maxHour = calendar.get(Calendar.HOUR_OF_DAY);
                    maxMin = calendar.get(Calendar.MINUTE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(minTime)) {
                    minDate = new SimpleDateFormat("HH-mm").parse(minTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(minDate);
                    minHour = calendar.get(Calendar.HOUR_OF_DAY);
                    minMin = calendar.get(Calendar.MINUTE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }
            return 4;
        } else if ("yyyy".equalsIgnoreCase(formatTime)) {

            try {
                if (!TextUtils.isEmpty(Time)) {
                    date = new SimpleDateFormat("yyyy").parse(Time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    initYear = calendar.get(Calendar.YEAR);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(maxTime)) {
                    maxDate = new SimpleDateFormat("yyyy").parse(maxTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(maxDate);
                    END_YEAR = calendar.get(Calendar.YEAR);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(minTime)) {
                    minDate = new SimpleDateFormat("yyyy").parse(minTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(minDate);
                    START_YEAR = calendar.get(Calendar.YEAR);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }
            return 5;
        } else {
            try {
                if (!TextUtils.isEmpty(Time)) {
                    // This pattern needs a dash between hour and minute; a time written with a
                    // colon fails to parse and leaves the defaults in place.
                    date = new SimpleDateFormat("yyyy-MM-dd HH-mm").parse(Time);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    initYear = calendar.get(Calendar.YEAR);
                    initMonth = calendar.get(Calendar.MONTH);
                    initDay = calendar.get(Calendar.DATE);
                    initHour = calendar.get(Calendar.HOUR_OF_DAY);
                    initMin = calendar.get(Calendar.MINUTE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(maxTime)) {
                    maxDate = new SimpleDateFormat("yyyy-MM-dd HH-mm").parse(maxTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(maxDate);
                    END_YEAR = calendar.get(Calendar.YEAR);
                    maxMonth = calendar.get(Calendar.MONTH);
                    maxDay = calendar.get(Calendar.DATE);
                    maxHour = calendar.get(Calendar.HOUR_OF_DAY);
                    maxMin = calendar.get(Calendar.MINUTE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }

            try {
                if (!TextUtils.isEmpty(minTime)) {
                    minDate = new SimpleDateFormat("yyyy-MM-dd HH-mm").parse(minTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(minDate);
                    START_YEAR = calendar.get(Calendar.YEAR);
                    minMonth = calendar.get(Calendar.MONTH);
                    minDay = calendar.get(Calendar.DATE);
                    minHour = calendar.get(Calendar.HOUR_OF_DAY);
                    minMin = calendar.get(Calendar.MINUTE);
                }
            } catch (ParseException e) {
                LogUtil.e("error", e);
            }
            return 0;
        }
    }

    /**
     * Builds a date-time or partial picker with no preset value, so it opens at the current time.
     */
    public DateTimePickerDialog(Context ctx, String formatTime, OnDateTimeSetListener callback) {
        // The default years are computed from the current year. Under every format except
        // "yyyy" these bare year strings fail to parse, which is logged and leaves both limits
        // unset; interval 0 means one-minute steps.
        this(ctx, formatTime, "", (Calendar.getInstance().get(Calendar.YEAR) + 50) + "", (Calendar.getInstance().get(Calendar.YEAR) - 50) + "", 0, callback);
    }
}
