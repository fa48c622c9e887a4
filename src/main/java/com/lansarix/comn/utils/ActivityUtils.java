/*
 * Two static helpers: one hides the soft keyboard for a view's window, the other brings the device
 * home screen forward.
 */
package com.lansarix.comn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtils {

    /**
     * 隐藏键盘
     */
    public static View hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard regardless of how it was shown. The view's window token picks
        // the window to act on.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returns the same view so calls can be chained.
        return view;
    }

    public static void goHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Only starts the home intent and does not finish the calling activity, which stays in its
        // task.
        activity.startActivity(intent);
    }
}
