/*
 * Callback receiving a dialog's request code, result code and argument bundle.
 */
package com.lansarix.common;

import android.os.Bundle;

public interface DialogResultListener {
    public void onDialogResult(int requestCode, int resultCode, Bundle arguments);
}
