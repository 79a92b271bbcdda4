/*
 * Converts dp to pixels and reads the screen width from the system display metrics, and turns a
 * view's tag into a string, with an empty string for a null tag.
 */
package com.syrovik.question.falvzyzgz.utils;

import android.content.res.Resources;
import android.view.View;

public class AndroidUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static String getViewStringTag(View view) {
        Object tag = view.getTag();
        return tag == null ? "" : tag.toString();
    }
}
