/*
 * Resolves a colour resource through the application's global context, using ContextCompat so the
 * lookup works across API levels.
 */
package com.syrovik.question.falvzyzgz.utils;

import androidx.core.content.ContextCompat;

import com.syrovik.question.falvzyzgz.QuestionApplication;

public class ResourceUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(QuestionApplication.Companion.getGlobalContext(), colorRes);
    }
}
