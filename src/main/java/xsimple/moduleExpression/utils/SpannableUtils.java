/*
 * Turns plain strings into styled text for TextViews: emoji images, keyword highlights, and
 * tappable links for mail addresses, URLs and phone numbers. matchAll runs emoji replacement
 * first, then the mail, URL and phone passes. Each link pass asks getUnMatchStrings for the gaps
 * between existing image and click spans, so a later pattern never covers text already claimed. A
 * tapped link opens a mail chooser, a routed web page, or a menu to dial (through showCallDialog),
 * copy, or save a number (through addContact). CustomLinkMovementMethod is one shared instance
 * that delivers link taps and passes long presses and unclaimed clicks to the TextView's parent.
 */
package xsimple.moduleExpression.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import cn.feng.skin.manager.loader.SkinManager;

import com.lorrilin.router.CorRouter;
import com.lorrilin.router.RouterCallback;
import com.lorrilin.router.uri.CorUri;
import com.selvono.xsimple.MenuDialog;

import cor.com.module.R;
import cor.com.module.util.LogUtil;
import cor.com.module.util.PingYinUtil;
import cor.com.module.views.PromptDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import xsimple.moduleExpression.widget.ClickSpan;

public class SpannableUtils {

    public static void matchAll(TextView textView, String originStr) {
        if (textView == null) return;
        if (TextUtils.isEmpty(originStr)) {
            textView.setText("");
        } else {

            // Setting the text and reading it back reuses the TextView's stored text when it is
            // already Spannable; otherwise a new builder is made from the string.
            textView.setText(originStr);

            CharSequence charSequence = textView.getText();

            Spannable spannable;

            if (charSequence instanceof Spannable) {
                spannable = (Spannable) charSequence;
            } else {
                spannable = new SpannableStringBuilder(originStr);
            }

            spannable = EmojiDisplay.spannableFilter(textView.getContext(), spannable, getFontHeight(textView));

            spannable = matchMail(textView.getContext(), spannable);

            spannable = matchUrlString(textView.getContext(), spannable);

            spannable = matchPhoneNumber(textView.getContext(), spannable);

            textView.setText(spannable);
            // Without this movement method the ClickSpans set above would never receive taps.
            textView.setMovementMethod(CustomLinkMovementMethod.get());
        }
    }

    /**
     * 只处理Emoji表情
     *
     * @param textView   要设置的TextView
     * @param originStr 原始字符串
     */
    public static void matchEmoji(TextView textView, String originStr) {
        // Only emoji are converted; no movement method is set, so no links become tappable here.
        if (textView == null) return;

        if (TextUtils.isEmpty(originStr)) {
            textView.setText("");
        } else {
            Spannable spannable = new SpannableStringBuilder(originStr);
            textView.setText(EmojiDisplay.spannableFilter(textView.getContext(), spannable, getFontHeight(textView)));
        }
    }

    /**
     * 高亮显示+id
     *
     * @param originStr  原始字符串
     * @param keyWord    高亮字段
     * @param startOfset 起始偏移量
     * @param endOfset   结束偏移量
     * @return spannable
     */
    public static SpannableString getHightLightText(String originStr, String keyWord, int startOfset, int endOfset) {
        // Each case-insensitive occurrence is colored, widened by the offsets: in "hello world"
        // with keyword "wor" and offsets 1 and 0, the span covers 5..9 instead of 6..9. Callers
        // must keep start minus startOfset at or above 0, and end plus endOfset within the length,
        // because setSpan rejects out-of-range bounds. keyWord must not be null.
        if (TextUtils.isEmpty(originStr)) {
            return new SpannableString("");
        } else {
            // Escaping makes the keyword match literally, so "a.b" matches only a real dot.
            // Lowercasing both sides makes the match ignore case and leaves the added backslashes
            // unchanged.
            keyWord = replaceEscapeChar(keyWord);
            SpannableString spannable = new SpannableString(originStr);
            Pattern pattern = Pattern.compile(keyWord.toLowerCase());
            Matcher matcher = pattern.matcher(originStr.toLowerCase());
            while (matcher.find()) {
                // A new span object is needed for each match, because setting the same span object
                // again moves it rather than adding a second highlight.
                CharacterStyle span = new ForegroundColorSpan(SkinManager.getInstance().getColor(R.color.blue_0028a0));
                spannable.setSpan(span, matcher.start() - startOfset, matcher.end() + endOfset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
    }

    /**
     * Same as getHightLightText, except color is a resource id resolved through the skin manager
     * rather than a fixed blue.
     */
    public static SpannableString getHightLightTextWithColor(String originStr, String keyWord, int startOfset, int endOfset, int color) {
        if (TextUtils.isEmpty(originStr)) {
            return new SpannableString("");
        } else {
            keyWord = replaceEscapeChar(keyWord);
            SpannableString spannable = new SpannableString(originStr);
            Pattern pattern = Pattern.compile(keyWord.toLowerCase());
            Matcher matcher = pattern.matcher(originStr.toLowerCase());
            while (matcher.find()) {
                CharacterStyle span = new ForegroundColorSpan(SkinManager.getInstance().getColor(color));
                spannable.setSpan(span, matcher.start() - startOfset, matcher.end() + endOfset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
    }

    /**
     * 名字高亮显示+id。原始字符串中可能包含中文、数字、字母，要关键字可能是拼音全拼、简拼、英文。
     * 所以，需要识别关键字和原文。规则如下：
     * <p>
     * 1.关键字如果包含数字或者是特殊字符，直接调用getHightLightText
     * 2.如果关键是都是字母，则先将原始字符串全部转为英文。
     *
     * @param originStr  原始字符串
     * @param keyWord    高亮字段
     * @param startOfset 起始偏移量
     * @param endOfset   结束偏移量
     * @return SpannableString
     */
    public static SpannableString getHightLightTextForName(String originStr, String keyWord, int startOfset, int endOfset) {
        // A keyword with any character that is not an ASCII letter (a digit, space or Chinese
        // character) takes the plain substring path. An all-letter keyword is matched against the
        // pinyin of the name.
        String regex = "[^a-zA-Z]";
        Pattern sPattern = Pattern.compile(regex);
        Matcher sMatcher = sPattern.matcher(keyWord.toLowerCase());
        if (sMatcher.find()) {
            return getHightLightText(originStr, keyWord, startOfset, endOfset);
        } else {
            SpannableString spannable = new SpannableString(originStr);
            // No escaping is needed here, because this branch is reached only when the keyword is
            // all letters.
            Pattern pattern = Pattern.compile(keyWord.toLowerCase());
            // 先获取每一个字符的英文，用于和关键字进行匹配
            String[] pinyinArr = new String[originStr.length()];
            for (int i = 0; i < pinyinArr.length; i++) {
                // Converting one character at a time keeps array index equal to character index,
                // so a pinyin match maps back to character positions. If two characters convert to
                // "zhang" and "san", the keyword "gsa" matches the joined window "zhangsan" of
                // length 2, and characters 0..2 are highlighted.
                pinyinArr[i] = PingYinUtil.getPingYin(originStr.substring(i, i + 1)).toLowerCase();
            }
            CharacterStyle span = new ForegroundColorSpan(SkinManager.getInstance().getColor(R.color.blue_0028a0));
            boolean isFind = false;
            // i is the window length in characters, growing from 1, and j slides the window start.
            // The search stops after the first length at which any window matched, so the shortest
            // run of characters whose joined pinyin contains the keyword wins.
            for (int i = 1; i <= pinyinArr.length && !isFind; i++) {
                for (int j = 0; j <= originStr.length() - i; j++) {
                    // 每次都从pinyinArr第一个成员开始匹配，依次增加1
                    StringBuilder sb = new StringBuilder();
                    for (int k = 0; k < i; k++) {
                        sb.append(pinyinArr[j + k]);
                    }

                    if (pattern.matcher(sb.toString()).find()) {
                        int start = j;
                        int end = j + i;
                        // Bounds are character indices in originStr, not positions in the joined
                        // pinyin, which keeps the highlight aligned with the visible name.
                        spannable.setSpan(span, start - startOfset, end + endOfset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        isFind = true;
                    }
                }
            }
            return spannable;
        }
    }

    /**
     * 高亮显示+id，并转换emoji
     *
     * @param view 显示控件
     * @param originStr  原始字符串
     * @param keyWord    高亮字段
     * @param startOfset 起始偏移量
     * @param endOfset   结束偏移量
     * @return Spannable
     */
    public static Spannable getHighLightAndMatchEmoji(TextView view, String originStr, String keyWord, int startOfset, int endOfset) {
        // Unlike the other highlight methods, this one matches case-sensitively. Emoji conversion
        // runs after the coloring, on the already highlighted text.
        keyWord = replaceEscapeChar(keyWord);
        SpannableString spannable = new SpannableString(originStr);
        Pattern pattern = Pattern.compile(keyWord);
        Matcher matcher = pattern.matcher(originStr);
        while (matcher.find()) {
            CharacterStyle span = new ForegroundColorSpan(SkinManager.getInstance().getColor(R.color.blue_0028a0));
            spannable.setSpan(span, matcher.start() - startOfset, matcher.end() + endOfset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return EmojiDisplay.spannableFilter(view.getContext(), spannable, getFontHeight(view));
    }

    /**
     * The backslash must be replaced first; otherwise the backslashes added by the later
     * replacements would themselves be doubled. A closing "]" or "}" is left alone, since Java
     * regex treats it as a literal once the opening bracket is escaped.
     */
    private static String replaceEscapeChar(String string) {
        return string.replace("\\", "\\\\")
                .replace("^", "\\^")
                .replace("$", "\\$")
                .replace("(", "\\(")
                .replace(")", "\\)")
                .replace("*", "\\*")
                .replace("+", "\\+")
                .replace("?", "\\?")
                .replace(".", "\\.")
                .replace("[", "\\[")
                .replace("{", "\\{")
                .replace("|", "\\|")
                .replace("@", "\\@");
    }

    /**
     * A half-open interval [start, end), in the same form subSequence and setSpan take.
     */
    static class Range {
        int start;
        int end;

        Range(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    /**
     * Returns the text gaps between ImageSpan and ClickSpan ranges as start and end for
     * subSequence. The sort is needed because the walk assumes ascending starts. With length 10
     * and one span at 3..5, the gaps are (0,3) and (5,10).
     */
    private static ArrayList<Range> getUnMatchStrings(Spannable spannable) {
        ArrayList<Range> unMatchRangeList = new ArrayList<>();

        int pos = 0;

        ArrayList<Range> matchRangeList = new ArrayList<>();
        ImageSpan[] imageSpans = spannable.getSpans(0, spannable.length() - 1, ImageSpan.class);

        for (ImageSpan imageSpan : imageSpans) {
            matchRangeList.add(new Range(spannable.getSpanStart(imageSpan), spannable.getSpanEnd(imageSpan)));
        }

        ClickSpan[] clickSpans = spannable.getSpans(0, spannable.length() - 1, ClickSpan.class);

        for (ClickSpan clickSpan : clickSpans) {
            matchRangeList.add(new Range(spannable.getSpanStart(clickSpan), spannable.getSpanEnd(clickSpan)));
        }

        // 由小到大排序
        Collections.sort(matchRangeList, new Comparator<Range>() {
            @Override
            public int compare(Range o1, Range o2) {
                return Integer.compare(o1.start, o2.start);
            }
        });

        // Each gap from pos up to the next span's start is recorded, and pos then jumps to that
        // span's end, so text inside spans is skipped.
        for (Range range : matchRangeList) {
            if (pos < range.start) {
                unMatchRangeList.add(new Range(pos, range.start));
            }
            pos = range.end;
        }

        // After the last span, the remaining text up to the end becomes the final gap.
        if (pos < spannable.length() - 1) {
            unMatchRangeList.add(new Range(pos, spannable.length()));
        }

        return unMatchRangeList;
    }

    private static Spannable matchUrlString(final Context ct, Spannable spannable) {
        // The copy fixes the link text before new spans are added. spannable itself is changed in
        // place and returned.
        SpannableString destSpannable = new SpannableString(spannable);
        final String matchUrlRegex = "(http://|ftp://|https://|www){0,1}[^\u4e00-\u9fa5\\s]*?\\.[^\u4e00-\u9fa5\\s]*";
        Pattern pattern = Pattern.compile(matchUrlRegex);

        ArrayList<Range> unMatchRangeList = getUnMatchStrings(spannable);

        for (Range range : unMatchRangeList) {

            CharSequence subSequence = spannable.subSequence(range.start, range.end);

            Matcher matcher = pattern.matcher(subSequence);
            // The first matcher only tests whether any match exists; a fresh matcher then walks
            // every match from the start. Match offsets are relative to the gap, so range.start is
            // added: a gap at (5,20) with a match at 2..9 yields a span at 7..14.
            if (matcher.find()) {
                Matcher matcher1 = pattern.matcher(subSequence);
                while (matcher1.find()) {
                    final int start = matcher1.start();
                    final int end = matcher1.end();

                    final String htmlUrl = destSpannable.subSequence(range.start + start, range.start + end).toString();

                    // SPAN_EXCLUSIVE_INCLUSIVE extends the link over text inserted at its end but
                    // not over text inserted at its start.
                    spannable.setSpan(new ClickSpan() {

                        @Override
                        public void onClick(View textView) {
                            // The matched text is passed unchanged as the page URL to the home
                            // component's web activity. A non-zero router result shows its message
                            // as a toast.
                            CorUri corUri = new CorUri("CorComponentHome", CorUri.Patten.ENUM.activity, "startWebActivity",
                                    new CorUri.Param("HTML_URL", htmlUrl), new CorUri.Param("SHOW_NAVIGATION", "1"),
                                    new CorUri.Param("pageParams", ""));
                            CorRouter.getCorRouter().getmClient().invoke(ct, corUri, new RouterCallback() {
                                @Override
                                public void callback(Result result) {
                                    if (result.getCode() != 0) {
                                        Toast.makeText(ct, result.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }, range.start + start, range.start + end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
            }
        }
        return spannable;
    }

    private static Spannable matchMail(final Context ct, Spannable spannable) {
        SpannableString destSpannable = new SpannableString(spannable);
        // The pattern takes a local part of word characters and common address symbols, optionally
        // split by dots, then "@" and one or more dot-terminated labels, each starting and ending
        // with a word character, with a final label in the same form.
        final String matchMailRegex = "[\\w!#$%&'*+/=?^_`{|}~-]+(?:\\.[\\w!#$%&'*+/=?^_`{|}~-]+)*@(?:[\\w](?:[\\w-]*[\\w])?\\.)+[\\w](?:[\\w-]*[\\w])?";
        Pattern pattern = Pattern.compile(matchMailRegex);

        ArrayList<Range> unMatchRangeList = getUnMatchStrings(spannable);

        for (Range range : unMatchRangeList) {

            CharSequence subSequence = spannable.subSequence(range.start, range.end);

            Matcher matcher = pattern.matcher(subSequence);
            if (matcher.find()) {

                Matcher matcher1 = pattern.matcher(subSequence);
                while (matcher1.find()) {

                    final int start = matcher1.start();
                    final int end = matcher1.end();

                    final String mail = destSpannable.subSequence(range.start + start, range.start + end).toString();

                    spannable.setSpan(new ClickSpan() {

                        @Override
                        public void onClick(View textView) {
                            // ACTION_SENDTO with a mailto URI targets mail apps, and the chooser
                            // lets the user pick one each time.
                            Uri uri = Uri.parse("mailto:" + mail);
                            Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                            ct.startActivity(Intent.createChooser(it, ct.getString(com.solsavan.R.string.business_choose_mail)));
                        }

                    }, range.start + start, range.start + end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return spannable;
    }

    /**
     * 匹配电话号码
     *
     * @param spannable
     */
    private static Spannable matchPhoneNumber(final Context ct, Spannable spannable) {
        SpannableString destSpannable = new SpannableString(spannable);
        // The first alternative matches 11 digits starting with 1, such as 13800000000. The second
        // matches an optional area code (0 plus 2 or 3 digits, optional hyphen) and then 7 or 8
        // digits not starting with 0, such as 010-12345678.
        final String matchPhoneNumberRegex = "(1\\d{10})|((0\\d{2,3}-?)?[1-9]\\d{6,7})";
        Pattern pattern = Pattern.compile(matchPhoneNumberRegex);

        ArrayList<Range> unMatchRangeList = getUnMatchStrings(spannable);

        for (Range range : unMatchRangeList) {

            CharSequence subSequence = spannable.subSequence(range.start, range.end);

            Matcher matcher = pattern.matcher(subSequence);
            if (matcher.find()) {

                Matcher matcher1 = pattern.matcher(subSequence);
                while (matcher1.find()) {

                    final int start = matcher1.start();
                    final int end = matcher1.end();

                    final String phoneNumber = destSpannable.subSequence(range.start + start, range.start + end).toString();

                    spannable.setSpan(new ClickSpan() {

                        @Override
                        public void onClick(View textView) {

                            // Menu positions 0, 1 and 2 follow this array's order; reordering it
                            // requires changing the which checks below to match.
                            String[] menuStrs = new String[]{ct.getString(com.solsavan.R.string.business_call),
                                    ct.getString(com.solsavan.R.string.business_copy_number),
                                    ct.getString(com.solsavan.R.string.business_save_contact)};

                            MenuDialog.Builder builder = new MenuDialog.Builder(ct);
                            builder.setHintText(phoneNumber + ct.getString(com.solsavan.R.string.business_maybe_phone_number));
                            builder.setMenus(menuStrs);
                            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == 0)// 拨号
                                    {
                                        // Dialing goes through a confirmation dialog rather than
                                        // calling at once.
                                        showCallDialog(ct, phoneNumber);
                                    } else if (which == 1)// 复制
                                    {
                                        ClipboardManager cbManager = (ClipboardManager) ct.getSystemService(Context.CLIPBOARD_SERVICE);
                                        // The clip gets a null label; only the number text is
                                        // copied.
                                        ClipData cd = ClipData.newPlainText(null, phoneNumber);
                                        cbManager.setPrimaryClip(cd);
                                    } else if (which == 2)// 保存到通讯录
                                    {
                                        // The name is left empty, so the contact editor opens with
                                        // just the number filled in.
                                        addContact(ct, "", phoneNumber);
                                    }

                                }
                            }).show();
                        }
                    }, range.start + start, range.start + end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }

            }
        }
        return spannable;
    }

    /**
     * The call is placed only if CALL_PHONE is already granted. Otherwise the positive button
     * returns without asking for permission, so nothing happens.
     */
    public static void showCallDialog(final Context ct, final String phone) {
        PromptDialog.Builder builder = new PromptDialog.Builder(ct);
        builder.setNoTitle(true);
        builder.setMessage(phone);
        // 确认
        builder.setPositiveButton(com.solsavan.R.string.business_call, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                if (ActivityCompat.checkSelfPermission
                        (ct, android.Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                ct.startActivity(intent);
            }
        });
        // 取消
        builder.setNegativeButton(com.solsavan.R.string.cancel, new DialogInterface.OnClickListener() {
            // The cancel listener does nothing itself; the button is there only to let the user
            // back out.
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * 添加到通讯录
     */
    public static void addContact(Context ct, String name, String phone) {
        // ACTION_INSERT on the contacts URI opens the system contact editor prefilled with the
        // extras, and the contact is saved only if the user confirms there.
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_INSERT, uri);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        ct.startActivity(intent);
    }

    /**
     * 获取emojifont的大小
     */
    private static int getFontHeight(TextView tv) {
        // The height is measured from the font's top to its bottom at the TextView's text size,
        // rounded up, and sized the emoji images. For example, top -19.0 and bottom 5.2 give 24.2,
        // which becomes 25.
        Paint p = new Paint();
        p.setTextSize(tv.getTextSize());
        Paint.FontMetrics fm = p.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }

    static class CustomLinkMovementMethod extends LinkMovementMethod {

        /**
         * Created lazily and shared by every TextView using it, so the handler and flags below
         * hold the state of one gesture at a time across all of them.
         */
        static CustomLinkMovementMethod instance = null;

        public static CustomLinkMovementMethod get() {
            if (null == instance) {
                instance = new CustomLinkMovementMethod();
            }
            return instance;
        }

        /**
         * The handler fires the long press; longClickPerformed records that it fired, so the link
         * click is suppressed for the rest of the gesture.
         */
        Handler handler;
        long down;
        boolean longClickPerformed;

        @Override
        public boolean onTouchEvent(final TextView widget, Spannable buffer, MotionEvent event) {

            LogUtil.d(event.toString());

            final ViewParent parent = widget.getParent();

            // On press, any pending long press is cancelled and message 0 is posted for 500 ms
            // later. If it fires, the parent receives performLongClick and the flag is set.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                down = System.currentTimeMillis();
                if (null != handler) {
                    handler.removeMessages(0);
                }
                handler = new Handler() {
                    @Override
                    public void dispatchMessage(Message msg) {
                        super.dispatchMessage(msg);
                        ((ViewGroup) parent).performLongClick();
                        longClickPerformed = true;
                    }
                };
                handler.sendEmptyMessageDelayed(0, 500);
            } else if (MotionEvent.ACTION_MOVE != event.getAction()) {
                if (null != handler) {
                    handler.removeMessages(0);
                }
            }

            // 长按事件优先

            if (!longClickPerformed && !super.onTouchEvent(widget, buffer, event)) {
                // 若没有处理跳转则交由系统处理点击事件
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Reached only on UP when no long press fired and the link handling found no
                    // span to click, so a tap on plain text becomes a click on the parent.
                    if (parent instanceof ViewGroup) {
                        return ((ViewGroup) parent).performClick();
                    }
                }
            }

            // The flag is cleared on both press and release, so a long press blocks links only
            // until its own gesture ends.
            if (MotionEvent.ACTION_DOWN == event.getAction() || MotionEvent.ACTION_UP == event.getAction()) {
                longClickPerformed = false;
            }

            // Returns false even when a link handled the tap, so the event is never reported as
            // consumed here.
            return false;
        }
    }
}
