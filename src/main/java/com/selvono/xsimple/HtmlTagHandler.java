/*
 * Html.TagHandler for span and myspan tags. On an opening tag it pushes the current output length
 * and the style attribute onto two stacks. On the closing tag it pops both and applies colour and
 * font-size spans over the text written in between, so nested spans pair last-in, first-out. The
 * style is read by reflection from the parser, because Html passes no attributes to tag handlers.
 */
package com.selvono.xsimple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Gives the tags Html leaves alone (span, renamed MYSPAN by callers) their inline style: "color"
 * and "font-size" (px, pt or dp); the view's own text colours are kept where only a size is set.
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final Context mContext;
    private final ColorStateList mTextColors;
    /**
     * Parallel stacks: each opening tag pushes one entry onto both and each handled closing tag
     * pops one from both, so they stay at the same depth.
     */
    private final Deque<int[]> mStarts = new ArrayDeque<>();
    private final Deque<String> mStyles = new ArrayDeque<>();

    public HtmlTagHandler(Context context, ColorStateList textColors) {
        mContext = context;
        mTextColors = textColors;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tag.equalsIgnoreCase("myspan") && !tag.equalsIgnoreCase("span")) {
            return;
        }
        if (opening) {
            mStarts.push(new int[]{output.length()});
            String style = attribute(xmlReader, "style");
            mStyles.push(style == null ? "" : style);
            return;
        }
        // A closing tag with no recorded opening tag is ignored.
        if (mStarts.isEmpty()) {
            return;
        }
        int start = mStarts.pop()[0];
        String style = mStyles.pop();
        int end = output.length();
        // Tags that enclose no text get no span.
        if (start == end) {
            return;
        }
        // Records whether a color declaration came earlier. A later font-size then passes null
        // colours, so the view's own colours do not replace it; "color:#f00;font-size:14px" stays
        // red.
        boolean colored = false;
        for (String decl : style.split(";")) {
            int colon = decl.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = decl.substring(0, colon).trim().toLowerCase();
            // Values are lowercased before parsing, so both "RED" and "#FF0000" reach
            // Color.parseColor in lowercase.
            String value = decl.substring(colon + 1).trim().toLowerCase();
            // IllegalArgumentException also covers NumberFormatException from textSize, so a bad
            // size drops only that one declaration.
            try {
                if (name.equals("color")) {
                    output.setSpan(new ForegroundColorSpan(Color.parseColor(value)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colored = true;
                } else if (name.equals("font-size")) {
                    output.setSpan(new TextAppearanceSpan(null, 0, textSize(value), colored ? null : mTextColors, null), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (IllegalArgumentException e) {
                // a value the span cannot take is left out
            }
        }
    }

    /**
     * The unit comes from the suffix: pt is points, dp and sp are both scaled as sp, and anything
     * else is pixels. The size is then truncated to whole pixels; for example "16dp" at a scaled
     * density of 2 gives 32.
     */
    private int textSize(String value) {
        int unit = TypedValue.COMPLEX_UNIT_PX;
        if (value.endsWith("pt")) {
            unit = TypedValue.COMPLEX_UNIT_PT;
        } else if (value.endsWith("dp") || value.endsWith("sp")) {
            unit = TypedValue.COMPLEX_UNIT_SP;
        }
        // Keeps only digits and dots, so "12.5pt" parses as 12.5. A value like "large" leaves
        // nothing to parse and throws NumberFormatException.
        float size = Float.parseFloat(value.replaceAll("[^0-9.]", ""));
        return (int) TypedValue.applyDimension(unit, size, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Html hands the handler no attributes: they are read from the element the parser is opening.
     */
    private static String attribute(XMLReader reader, String name) {
        try {
            // Reads the parser's private fields theNewElement and theAtts. Any failure returns
            // null, which becomes an empty style and therefore no spans.
            Field element = reader.getClass().getDeclaredField("theNewElement");
            element.setAccessible(true);
            Object newElement = element.get(reader);
            Field atts = newElement.getClass().getDeclaredField("theAtts");
            atts.setAccessible(true);
            return ((Attributes) atts.get(newElement)).getValue(name);
        } catch (Exception e) {
            return null;
        }
    }
}
