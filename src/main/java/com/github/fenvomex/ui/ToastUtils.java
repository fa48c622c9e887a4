package com.github.fenvomex.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.github.kevinsawicki.wishlist.Toaster;

/**
 * Toast utility methods
 */
public class ToastUtils {

    /**
     * Show toast
     * 
     * @param activity
     * @param message
     */
    public static void show(final Activity activity, final String message) {
        // Always uses the long toast duration.
        Toaster.showLong(activity, message);
    }

    /**
     * Show toast
     * 
     * @param activity
     * @param messageId
     */
    public static void show(final Activity activity, final int messageId) {
        // With a null activity no string is resolved and nothing is shown.
        if (activity != null)
            show(activity, activity.getString(messageId));
    }

    /**
     * Show toast
     * 
     * @param activity
     * @param error
     * @param fallbackMessageId
     */
    public static void show(final Activity activity, final VolleyError error,
            final int fallbackMessageId) {
        if (activity != null) {
            String message = error != null ? error.getMessage() : null;
            // A null error, or one with a null or empty message, shows the fallback resource
            // instead.
            if (TextUtils.isEmpty(message))
                message = activity.getString(fallbackMessageId);
            show(activity, message);
        }
    }
}
