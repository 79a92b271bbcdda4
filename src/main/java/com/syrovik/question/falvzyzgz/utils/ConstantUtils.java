/*
 * Holds app-wide constants: the app code sent when loading membership plans, a per-practice
 * question limit kept as a string, the default question mode and an order-title prefix.
 */
package com.syrovik.question.falvzyzgz.utils;

public class ConstantUtils {
    public static final String APP_CODE = "dsfks";
    //每次练习最多加载的题目数量
    public static final String DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT = "100";
    //默认出题模式：1 练习模式
    public static final int DEFAULT_QUESTION_TYPE_CURRENT_MODE = 1;
    //订单名称前缀
    public static final String TITLE_ORDER_PREFIX = "法考题库-";
}
