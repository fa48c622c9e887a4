/*
 * Static helpers that open common system screens from an activity and hide the on-screen keyboard;
 * the image picker and the camera return their result to the caller's onActivityResult under the
 * request code passed in.
 */
package com.lansarix.guahao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtils {

	/**
	 * Hides the keyboard for the view's window and returns the same view so calls can be chained.
	 */
	public static View hideSoftInput(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		return view;

	}

	/**
	 * Brings the launcher home screen to the front; the calling activity is not finished.
	 */
	public static void goHome(Activity activity) {
		final Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		activity.startActivity(intent);
	}

	public static void goImageLibraries(Activity activity, int requestCodeImage)
			throws Exception {
		Intent intent = new Intent();
		/* 开启Pictures画面Type设定为image */
		intent.setType("image/*");
		/* 使用Intent.ACTION_GET_CONTENT这个Action */
		intent.setAction(Intent.ACTION_GET_CONTENT);
		/* 取得相片后返回本画面 */
		activity.startActivityForResult(intent, requestCodeImage);

	}

	public static void goCamera(Activity activity, int reqCode) throws Exception {
		Intent intent = new Intent();
		intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		activity.startActivityForResult(intent, reqCode);

	}
}
