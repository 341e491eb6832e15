/*
 * Makes phone-number-like digit runs in a TextView tappable so that they start a call, but only in
 * stretches not already covered by an ImageSpan or ClickSpan. matchAll and matchWith put the text
 * into the view, take its Spannable, get the uncovered ranges from getUnMatchStrings, run the
 * phone regex on each range, and shift every hit by the range's start before setting a
 * MyClickSpan. Both then set the text again and install the single shared
 * CustomLinkMovementMethod, whose Handler timer tells a long press on the parent from a tap on a
 * link.
 */
package xsimple.moduleExpression.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.selvono.access.util.Util;

import cor.com.module.util.LogUtil;
import cor.com.module.widget.ClickSpanClickListener;
import cor.com.module.widget.MyClickSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xsimple.moduleExpression.widget.ClickSpan;

/**
 *
 * 电话匹配工具，具体逻辑是这样：
 *      1.找出没有被 clickspan和 imagespan 依附的字段插入模式匹配   即找出哪些区域没有点击事件和显示icon
 *      2.在自定义的移动，点击事件中用计时器解决长按冲突
 */
public class SpannableCatchPhoneUtils {

    /**
     * Does the same as matchAll, except that only matches equal to specificMatch become clickable.
     */
    static public void matchWith(TextView textView, String src,String specificMatch) {
        if (textView == null){
            return;
        }
        if (TextUtils.isEmpty(src)){
            textView.setText("");
            return ;
        }
        textView.setText(src);//为了getText
        Spannable sp = null;
        // Whether getText returns a Spannable depends on the view's buffer type; when it does not,
        // a SpannableStringBuilder copy is used instead.
        if (!(textView.getText() instanceof Spannable)) {
            sp = new SpannableStringBuilder(src) ;
        } else {
            sp = (Spannable) textView.getText();
        }
        sp = matchSpecificPhoneNumber(textView.getContext(),sp,specificMatch);
        textView.setText(sp);
        // The movement method is what delivers taps to the click spans; without it the spans show
        // but never react.
        textView.setMovementMethod(CustomLinkMovementMethod.get());
    }


    static public void matchAll(TextView textView, String src) {
        if (textView == null){
            return;
        }
        if (TextUtils.isEmpty(src)){
            textView.setText("");
            return ;
        }
        textView.setText(src);//为了getText
        Spannable sp = null;
        if (!(textView.getText() instanceof Spannable)) {
            sp = new SpannableStringBuilder(src) ;
        } else {
            sp = (Spannable) textView.getText();
        }
        sp = matchPhoneNumber(textView.getContext(),sp);
        textView.setText(sp);
        textView.setMovementMethod(CustomLinkMovementMethod.get());
    }


    //返回没有被 ImageSpan 和 ClickSpan 依附的区域
    private static  ArrayList<Range>  getUnMatchStrings(Spannable sp){
        // After sorting by start, gaps are taken between spans, then the tail after the last span.
        // A length of 20 with one ImageSpan at 5..10 gives (0, 5) and (10, 20).
        ArrayList<Range> res =new ArrayList<>() ;
        ArrayList<Range> match =new ArrayList<>() ;
        ImageSpan[] its = sp.getSpans(0,sp.length()-1,ImageSpan.class);
        ClickSpan[] cl = sp.getSpans(0,sp.length()-1,ClickSpan.class);
        for (ImageSpan i : its){
            match.add(new Range(sp.getSpanStart(i),sp.getSpanEnd(i)));
        }
        for (ClickSpan i : cl){
            match.add(new Range(sp.getSpanStart(i),sp.getSpanEnd(i)));
        }
        // The ranges are sorted by start so the gaps can be collected in a single forward pass.
        Collections.sort(match, new Comparator<Range>() {
            @Override
            public int compare(Range range, Range t1) {
                return Integer.compare(range.start,t1.start);
            }
        });
        int index = 0 ;
        for (Range r : match){
            if (index<r.start) {
                res.add(new Range(index, r.start));
            }
            index = r.end;
        }
        // A tail made of only the final character, where index equals length minus 1, is not
        // returned.
        if (index<sp.length()-1){
            res.add(new Range(index, sp.length()));
        }
        return res;
    }

    //匹配当前string 的所有号码
    private static Spannable  matchPhoneNumber(final Context ct,Spannable sp){
        // ss copies the text so that each phone number can be read by its absolute position while
        // sp receives the new spans.
        SpannableString ss = new SpannableString(sp);
        //匹配的电话正则表达式
        Pattern pattern = Pattern.compile("(1\\d{10})|((0\\d{2,3}-?)?[1-9]\\d{6,7})");
        ArrayList<Range> testStrings = getUnMatchStrings(sp);
        for (Range range : testStrings){
            CharSequence src = sp.subSequence(range.start,range.end);
            if (pattern.matcher(src).find()){
                // A new matcher is made because the find above has already moved the first matcher
                // past the first hit.
                Matcher matcher = pattern.matcher(src);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // Match positions are relative to the range, so range.start is added to them;
                    // for example, range (10, 20) with a match at 2..9 gives 12..19.
                    final String phoneNumber = ss.subSequence(range.start+ start,range.start+ end).toString();
                    sp.setSpan(new MyClickSpan(new ClickSpanClickListener() {
                        @Override
                        public void click(View widget) {
                            // Without the CALL_PHONE permission the tap does nothing.
                            if (ActivityCompat.checkSelfPermission(ct, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            Util.goCallPhone(ct,"" + phoneNumber);
                        }
                    }),range.start+start,range.start+end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return sp;
    }

    //匹配当前string 中指定的号码
    private static Spannable  matchSpecificPhoneNumber(final Context ct, Spannable sp, final String specificNumber){
        SpannableString ss = new SpannableString(sp);
        //匹配的电话正则表达式
        Pattern pattern = Pattern.compile("(1\\d{10})|((0\\d{2,3}-?)?[1-9]\\d{6,7})");

        ArrayList<Range> testStrings = getUnMatchStrings(sp);
        for (Range range : testStrings){
            CharSequence src = sp.subSequence(range.start,range.end);
            if (pattern.matcher(src).find()){
                Matcher matcher = pattern.matcher(src);
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    final String phoneNumber = ss.subSequence(range.start+ start,range.start+ end).toString();
                    // specificNumber must not be null whenever the text contains a match, because
                    // equals is called on it.
                    if (!specificNumber.equals(phoneNumber)){
                        continue;
                    }
                    sp.setSpan(new MyClickSpan(new ClickSpanClickListener() {
                        @Override
                        public void click(View widget) {
                            if (ActivityCompat.checkSelfPermission(ct, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            Util.goCallPhone(ct,"" + phoneNumber);
                        }
                    }),range.start+start,range.start+end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return sp;
    }


    /**
     * One shared instance serves every TextView, so longClickPerformed and handler belong to
     * whichever gesture happened last.
     */
    static class CustomLinkMovementMethod extends LinkMovementMethod{
        boolean longClickPerformed ;
        long down ;
        Handler handler ;
        static  CustomLinkMovementMethod instance ;
        @Override
        public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {
            LogUtil.d(event.toString());
            final ViewParent parent = widget.getParent();
            // On each DOWN, any pending long-press message is cancelled and a new Handler is
            // created that, 500 ms later, performs a long click on the parent and sets
            // longClickPerformed.
            if (event.getAction()==MotionEvent.ACTION_DOWN){
                down = System.currentTimeMillis();
                //移除之前未触发的长按消息
                if (handler!=null){
                    handler.removeMessages(0);
                }
                handler = new Handler(){
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        ((ViewGroup)parent).performLongClick();
                        longClickPerformed = true;
                    }
                };
                handler.sendEmptyMessageDelayed(0,500);
                //除滑动外的其他事件（如抬起），不需要长按事件，做关闭
            } else if (MotionEvent.ACTION_MOVE != event.getAction()) {
                if (handler!=null){
                    handler.removeMessages(0);
                }
            }

            if (!longClickPerformed) {
                // While no long press has fired, LinkMovementMethod handles the event; an UP it
                // does not consume is passed on as a click on the parent ViewGroup.
                if (!super.onTouchEvent(widget, buffer, event) && ( event.getAction() == MotionEvent.ACTION_UP )) {
                    if (parent instanceof ViewGroup){
                        return ((ViewGroup) parent).performClick();
                    }
                }
            }
            // Clearing the flag on DOWN and UP means the UP that ends a long press skips the link
            // handling above, and the next gesture starts fresh.
            if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_UP == event.getAction()){
                longClickPerformed=false;
            }
            return false;
        }
        /**
         * A lazy singleton with no synchronization, so get is expected to be called on one thread.
         */
        public static CustomLinkMovementMethod get() {
            if (instance == null) {
                instance = new CustomLinkMovementMethod();
            }
            return instance;
        }
    }

    /**
     * start is inclusive and end is exclusive, matching how subSequence and setSpan use them.
     */
    static class Range{
        Range(int s,int e){
            start = s ;
            end = e ;
        }
        int start ;
        int end;
    }
}
