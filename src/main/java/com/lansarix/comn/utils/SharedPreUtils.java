/*
 * Reads, clears and saves private SharedPreferences, with key names for login data and
 * verification times held as constants. Every write goes through save. Save picks the asynchronous
 * apply on API 9 and up, and the blocking commit below that. deletePreference is one such write:
 * it stages clear() and passes the editor to save.
 */
package com.lansarix.comn.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * SharedPreferences工具类
 */
@SuppressLint("CommitPrefEdits")
public class SharedPreUtils {
    /**
     * preference info
     */
    public static final String KEY_INFO = "info";
    public static final String KEY_NAME = "name";
    public static final String KEY_PASSWD = "passwd";
    public static final String KEY_USERID = "userid";
    /**
     * 找回登录密码验证时间
     */
    public static final String KEY_FINDPASWD_IDENTIFY = "findpaswd_last_time";

    /**
     * 注册验证时间
     */
    public static final String KEY_REGISTE_IDENTIFY = "registe_identify_time";

    @SuppressLint("CommitPrefEdits")
    public static String getString(SharedPreferences sp, String key) {
        // Null is the default, so a caller gets null for a missing key and must check for it.
        return sp.getString(key, null);
    }

    /**
     * 清空preference文件
     *
     * @param sp SharedPreferences
     */
    public static void deletePreference(SharedPreferences sp) {
        // clear() only stages removal of every key; nothing changes on disk until save applies or
        // commits the editor.
        SharedPreferences.Editor editor = sp.edit().clear();
        save(editor);
    }

    /**
     * 获取SharedPreferences
     *
     * @param preferenceName preference文件名
     */
    public static SharedPreferences getPreferences(Context context, String preferenceName) {
        // MODE_PRIVATE limits the file to this app; the same name always maps to the same
        // preference file.
        return context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    private static boolean isEditorApplyAvailable() {
        /*
         * android推荐使用apply()代替commit(),因为apply()是异步提交并立刻返回，且在版本为2.3之后才有的API接口
		 */
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    @SuppressLint("NewApi")
    public static void save(SharedPreferences.Editor editor) {
        if (isEditorApplyAvailable()) {
            editor.apply();
        } else {
            // commit blocks until written and returns a success flag, which is dropped here.
            editor.commit();
        }
    }

}
