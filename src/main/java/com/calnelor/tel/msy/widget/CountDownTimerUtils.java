/*
 * Drives a resend countdown on a TextView and formats second counts as clock text. On each tick
 * the view becomes unclickable and shows the remaining whole seconds, with the first two
 * characters in red. onFinish restores the resend label, clickability and a blue color. The static
 * helpers turn seconds into zero-padded HH:MM:SS.
 */
package com.calnelor.tel.msy.widget;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calnelor.tel.msy.Initializer;
import com.calnelor.tel.msy.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, e.g. 59500 ms left shows "59s后可重发".
        mTextView.setText(millisUntilFinished / 1000 + "s后可重发");
        mTextView.setTextColor(ContextCompat.getColor(Initializer.getInstance().getContext(), R.color.gray_6));
        //倒计时前两个字符标红
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(android.graphics.Color.RED);
        // The span always covers characters 0 to 2, so for counts under ten, e.g. "9s后可重发", it
        // covers the digit and the "s".
        spannableString.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        cancel();
        mTextView.setText("重新获取");
        mTextView.setClickable(true);//重新获得点击
        mTextView.setTextColor(ContextCompat.getColor(Initializer.getInstance().getContext(), R.color.blue_deep));
    }

    /**
     * 秒数为单位换算
     *
     * @param second 秒数
     */
    public static String secToTime(int second) {
        // Zero or negative input gives "00:00".
        if (second <= 0) {
            return "00:00";
        } else {
            int minute = second / 60;
            if (minute < 60) {
                int i = second % 60;
                // Under an hour the hour part is "00", e.g. 90 seconds gives minute 1, remainder
                // 30, and "00:01:30".
                return "00:" + CountDownTimerUtils.unitFormat(minute) + ":" + CountDownTimerUtils.unitFormat(i);
            } else {
                int hour = minute / 60;
                // Durations of 100 hours or more are capped at "99:59:59".
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                // E.g. 3725 seconds: minute 62, hour 1, minute 2, remainder 3725 - 3600 - 120 = 5,
                // giving "01:02:05".
                int second1 = second - hour * 3600 - minute * 60;
                return CountDownTimerUtils.unitFormat(hour) + ":" + CountDownTimerUtils.unitFormat(minute) + ":" + CountDownTimerUtils.unitFormat(second1);
            }
        }
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 are padded, e.g. 7 gives "07"; negatives and values of 10 or more are
        // printed as they are.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
