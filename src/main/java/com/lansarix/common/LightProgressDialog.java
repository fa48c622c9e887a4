/*
 * Builds indeterminate progress dialogs in the light theme, with the message given as text or as a
 * string resource. The constructor is private, so the two static create methods are the only way
 * to get one.
 */
package com.lansarix.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Indeterminate progress dialog in the Holo light theme, made only by create.
 */
public class LightProgressDialog extends ProgressDialog {

    public static AlertDialog create(Context context, int resId) {
        return create(context, context.getResources().getString(resId));
    }

    public static AlertDialog create(Context context, CharSequence message) {
        ProgressDialog dialog = new LightProgressDialog(context);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        return dialog;
    }

    private LightProgressDialog(Context context) {
        super(context, AlertDialog.THEME_HOLO_LIGHT);
    }
}
