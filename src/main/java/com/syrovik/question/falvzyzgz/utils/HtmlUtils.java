/*
 * Builds styled text for TextViews in three ways: it parses HTML into a Spanned, colours text
 * appended after a plain prefix, or strikes through a whole string.
 */
package com.syrovik.question.falvzyzgz.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class HtmlUtils {

    public static CharSequence convertHtml(String html, Context context, TextView textView) {
        if (html == null) {
            return "";
        }
        // Legacy mode separates block elements with blank lines, which can leave trailing
        // newlines; the loop below removes them.
        CharSequence text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        int end = text.length();
        // Walks back from the end past whitespace; for example, "Ab\n\n" stops at end = 2 and
        // returns "Ab", and all-whitespace input becomes empty.
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    public static Spanned convertHtmlText(String prefix, String text, String colorHex) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        int start = builder.length();
        builder.append(text);
        // Only the appended text gets the colour, and the prefix keeps its default.
        // Color.parseColor throws IllegalArgumentException for an unparseable colorHex.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex)), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static Spanned convertHtmlDeleteLabel(String text) {
        // Null becomes an empty string, so the strikethrough covers the range 0..0 instead of
        // failing.
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        spannable.setSpan(new StrikethroughSpan(), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
