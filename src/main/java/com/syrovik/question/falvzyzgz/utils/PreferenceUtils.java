/*
 * A lazily created singleton that keeps login state, the membership flag and the user's current
 * subject, question-type and course choices in one private SharedPreferences file. Each accessor
 * looks up the file through the application's global context on every call, so that context must
 * exist before any getter or setter runs. String values default to an empty string, except the
 * user id, which falls back to the guest id. Both boolean flags default to false. Writes use
 * apply, so they reach memory at once and disk later.
 */
package com.syrovik.question.falvzyzgz.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.syrovik.question.falvzyzgz.QuestionApplication;

public class PreferenceUtils {
    private static final String PREFERENCE_NAME = "question_bank_preference";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_LOGIN = "login";
    private static final String KEY_VIP = "vip";
    private static final String KEY_LOGIN_FLOW = "loginFlow";
    private static final String KEY_CACHE_KE_MU_CODE = "cacheKeMuCode";
    private static final String KEY_DEFAULT_TYPE_CODE = "defaultTypeCode";
    private static final String KEY_DEFAULT_TYPE_ID = "defaultTypeId";
    private static final String KEY_DEFAULT_TYPE_NAME = "defaultTypeName";
    private static final String KEY_TYPE_ID = "typeId";
    private static final String KEY_VIDEO_CODE = "videoCode";
    private static final String KEY_COURSE_DETAIL = "courseDetail";
    //未登录用户的编号
    private static final String GUEST_USER_ID = "0";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile PreferenceUtils instance = null;

    private PreferenceUtils() {
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check, under the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static PreferenceUtils getInstance() {
        if (instance == null) {
            synchronized (PreferenceUtils.class) {
                if (instance == null)
                    instance = new PreferenceUtils();
            }
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // The file is looked up on each call rather than cached; the platform returns the same
        // SharedPreferences object for the same name within a process.
        return QuestionApplication.Companion.getGlobalContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values immediately, so a get that follows sees the new value
        // even before the disk write finishes.
        preferences().edit().putString(key, value).apply();
    }

    public String getUserId() {
        // Returns the guest id until an id is stored. Storing null removes the key, which also
        // brings the guest id back.
        return getString(KEY_USER_ID, GUEST_USER_ID);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public boolean isLogin() {
        return preferences().getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean login) {
        preferences().edit().putBoolean(KEY_LOGIN, login).apply();
    }

    public boolean isVip() {
        return preferences().getBoolean(KEY_VIP, false);
    }

    public void setVip(boolean vip) {
        preferences().edit().putBoolean(KEY_VIP, vip).apply();
    }

    public String getLoginFlow() {
        return getString(KEY_LOGIN_FLOW, "");
    }

    public void setLoginFlow(String loginFlow) {
        putString(KEY_LOGIN_FLOW, loginFlow);
    }

    public String getCacheKeMuCode() {
        return getString(KEY_CACHE_KE_MU_CODE, "");
    }

    public void setCacheKeMuCode(String keMuCode) {
        putString(KEY_CACHE_KE_MU_CODE, keMuCode);
    }

    public String getDefaultTypeCode() {
        return getString(KEY_DEFAULT_TYPE_CODE, "");
    }

    public void setDefaultTypeCode(String typeCode) {
        putString(KEY_DEFAULT_TYPE_CODE, typeCode);
    }

    public String getDefaultTypeId() {
        return getString(KEY_DEFAULT_TYPE_ID, "");
    }

    public void setDefaultTypeId(String typeId) {
        putString(KEY_DEFAULT_TYPE_ID, typeId);
    }

    public String getDefaultTypeName() {
        return getString(KEY_DEFAULT_TYPE_NAME, "");
    }

    public void setDefaultTypeName(String typeName) {
        putString(KEY_DEFAULT_TYPE_NAME, typeName);
    }

    public String getTypeId() {
        return getString(KEY_TYPE_ID, "");
    }

    public void setTypeId(String typeId) {
        putString(KEY_TYPE_ID, typeId);
    }

    public String getVideoCode() {
        return getString(KEY_VIDEO_CODE, "");
    }

    public void setVideoCode(String videoCode) {
        putString(KEY_VIDEO_CODE, videoCode);
    }

    public String getCourseDetail() {
        return getString(KEY_COURSE_DETAIL, "");
    }

    public void setCourseDetail(String courseDetail) {
        putString(KEY_COURSE_DETAIL, courseDetail);
    }
}
