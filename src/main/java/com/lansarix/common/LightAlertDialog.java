/*
 * Creates alert dialogs and dialog builders that use the light Holo theme on Ice Cream Sandwich
 * and later, and the platform default theme on older releases. The constructors are private, so
 * the static create methods are the only entry points.
 */
package com.lansarix.common;

import android.app.AlertDialog;
import android.content.Context;

public class LightAlertDialog extends AlertDialog {

    public static AlertDialog create(final Context context) {
        // The SDK check picks the themed constructor on API level 14 and above; older devices get
        // the default constructor.
        int sdk = android.os.Build.VERSION.SDK_INT;
        if(sdk >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            return new LightAlertDialog(context, AlertDialog.THEME_HOLO_LIGHT);
        else
            return new LightAlertDialog(context);
    }

    private LightAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    private LightAlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends AlertDialog.Builder {

        public static Builder create(final Context context) {
            int sdk = android.os.Build.VERSION.SDK_INT;
            if(sdk >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                return new Builder(context, AlertDialog.THEME_HOLO_LIGHT);
            else
                return new Builder(context);
        }
        
        private Builder(Context context) {
            super(context);
        }
        
        private Builder(Context context, int theme) {
            super(context, theme);
        }

    }
}
