/*
 * Keeps login state, remembered credentials, verification-code send times and version markers in
 * one private SharedPreferences file named by CACHE, opened through the application context. Every
 * write goes through save. The login helpers share KEY_USERID and KEY_LOGINSTATE: saveUser sets
 * both, and saveLoginOut clears only the state.
 */
package com.lansarix.guahao.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import com.lansarix.guahao.AppEpanel;

@SuppressLint("CommitPrefEdits")
public class PreferenceUtils {
	public static final String CACHE = "cache";
	public static final String KEY_VERSION = "version";
	public static final String KEY_INFO = "info";
	public static final String KEY_PASSWD = "passwd";
	public static final String KEY_NAME = "name";
	public static final String KEY_REGISTE_IDENTIFY = "registe_identify_time";
	public static final String KEY_FINDPASWD_IDENTIFY = "findpaswd_last_time";
	public static final String KEY_LOGINSTATE = "state";
	public static final String KEY_REMEMBERPASWD = "remenber";
	public static final String KEY_USERID = "userid";
	public static final String LAST_QUESTION_ID = "last_question_id";

	/**
	 * Returns the milliseconds left in a 120-second cooldown since the password-reset code was
	 * last sent, or 0 once it has passed. For example, a code saved at 1,000,000 and read at
	 * 1,050,000 gives 1,050,000 - 1,120,000 = -70,000, so 70,000 is returned.
	 */
	public static long getFindPaswdIdentifySendTime() {
		SharedPreferences cache = getCodePreferences();
		long lastTime = cache.getLong(KEY_FINDPASWD_IDENTIFY, 120 * 1000);
		lastTime = System.currentTimeMillis() - (lastTime + 120 * 1000);
		if (lastTime <= 0) {
			return Math.abs(lastTime);
		}
		return 0;
	}

	/**
	 * Uses the same 120-second countdown for the registration code; with no saved time, the
	 * default of -1 makes the difference positive at any current clock, so the method returns 0.
	 */
	public static long getRegistIdentifySendTime() {
		SharedPreferences cache = getCodePreferences();
		long lastTime = cache.getLong(KEY_REGISTE_IDENTIFY, -1);
		lastTime = System.currentTimeMillis() - (lastTime + 120 * 1000);
		if (lastTime <= 0) {
			return Math.abs(lastTime);
		}
		return 0;
	}

	public static void saveFindPaswdIdentifySendTime() {
		saveSendTime(KEY_FINDPASWD_IDENTIFY);
	}

	public static void updateRegistIdentifySendTime() {
		saveSendTime(KEY_REGISTE_IDENTIFY);
	}

	/**
	 * Stores the current time under the given key, which starts the cooldown that the two getters
	 * above measure.
	 */
	public static void saveSendTime(String key) {
		SharedPreferences cache = getCodePreferences();
		Editor cacheEdit = cache.edit().putLong(key,
				System.currentTimeMillis());
		save(cacheEdit);
	}

	/**
	 * A user counts as logged in only when a user id is stored and the state flag is nonzero;
	 * after saveLoginOut the id stays, so getUserId still returns it while this method returns
	 * false.
	 */
	public static boolean isLogined() {
		SharedPreferences cache = getCodePreferences();
		String userid = cache.getString(KEY_USERID, null);
		int state = cache.getInt(KEY_LOGINSTATE, 0);
		return userid != null && state != 0;
	}

	public static void saveLoginOut() {
		SharedPreferences cache = getCodePreferences();
		Editor cacheEdit = cache.edit();
		cacheEdit.putInt(KEY_LOGINSTATE, 0);
		save(cacheEdit);
	}

	public static String getUserId() {
		SharedPreferences cache = getCodePreferences();
		return cache.getString(KEY_USERID, null);
	}

	/**
	 * Writes the whole user record in one edit, sets the state flag to 1 and stores the current
	 * version code under KEY_VERSION.
	 */
	@SuppressLint("CommitPrefEdits")
	public static void saveUser(boolean remember, String userid, String passwd,
			String name, String info) {
		SharedPreferences cache = getCodePreferences();
		Editor cacheEdit = cache.edit();
		cacheEdit.putBoolean(KEY_REMEMBERPASWD, remember);
		cacheEdit.putString(KEY_USERID, userid);
		cacheEdit.putString(KEY_PASSWD, passwd);
		cacheEdit.putString(KEY_NAME, name);
		cacheEdit.putString(KEY_INFO, info);
		cacheEdit.putInt(KEY_LOGINSTATE, 1);
		cacheEdit
				.putInt(KEY_VERSION,
						AppUtils.getVersionCode(AppEpanel.getAppContext()));
		save(cacheEdit);
	}

	/**
	 * Returns {name, passwd} only when the remember flag is set and both values are stored; in
	 * every other case it returns null.
	 */
	public static String[] getUserInfo() {
		SharedPreferences cache = getCodePreferences();
		boolean isRemember = cache.getBoolean(KEY_REMEMBERPASWD, false);
		String info[] = null;
		if (isRemember) {
			String passwd = cache.getString(KEY_PASSWD, null);
			String name = cache.getString(KEY_NAME, null);
			if (passwd != null && name != null) {
				info = new String[] { name, passwd };
			}
		}
		return info;
	}

	public static String getString(String key) {
		SharedPreferences cache = getCodePreferences();
		return cache.getString(key, null);
	}

	public static void deletePreference(String name) {

		Editor editor = getCodePreferences().edit().clear();
		save(editor);
	}

	public static SharedPreferences getCodePreferences() {

		return AppEpanel.getAppContext().getSharedPreferences(CACHE,
				Context.MODE_PRIVATE);
	}

	private static boolean isEditorApplyAvailable() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	// 记录上一个问题id
	public static String getLastQuestionId() {
		SharedPreferences cache = getCodePreferences();
		return cache.getString(LAST_QUESTION_ID, "0");
	}

	public static void updateLastQuestionId(String qId) {
		SharedPreferences cache = getCodePreferences();
		Editor editor = cache.edit();
		editor.putString(LAST_QUESTION_ID, qId);
		save(editor);
	}

	private static final String KEY_APP_VERSION = "app_version";

	/**
	 * Compares the version code with the one under KEY_APP_VERSION, a key separate from
	 * KEY_VERSION. When they differ, it stores the new code at once and returns true, so later
	 * calls return false until the version changes again. A fresh install reads the default 0.
	 */
	public static boolean isFirstRun() {
		boolean isFirstRun = false;
		SharedPreferences preference = getCodePreferences();
		int savedVersion = preference.getInt(KEY_APP_VERSION, 0);
		int currentVersion = AppUtils.getVersionCode(AppEpanel.getAppContext());
		if (savedVersion != currentVersion) {
			Editor editor = preference.edit();
			editor.putInt(KEY_APP_VERSION, currentVersion);
			save(editor);// 保存现在的版本号
			isFirstRun = true;
		}
		return isFirstRun;
	}

	/**
	 * From API level 9 up, apply writes to disk in the background; older devices use commit, which
	 * blocks.
	 */
	@SuppressLint("NewApi")
	public static void save(Editor editor) {
		if (isEditorApplyAvailable()) {
			editor.apply();
		} else {
			editor.commit();
		}
	}

}
