/*
 * Static helpers around a Context: whether a network is connected, a no-network alert shown on the
 * main thread, and the installed version code and name read from the package manager.
 */
package com.lansarix.express.http;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Network state and the installed version.
 */
public class Common {

    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline, so isConnect
        // returns false in either case.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tells the user there is no network. Loaders call it from their background thread, so the
     * dialog is shown on the main thread.
     */
    public static void Dialog(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(context).setTitle("网络提示")
                        .setMessage("当前没有可用的网络，请检查网络设置！")
                        .setPositiveButton("确定", null).show();
            }
        });
    }

    public static int getVerCode(Context context) {
        try {
            // Asks the package manager about this app's own package. If it is not found, the code
            // is 0 and the name below is the empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
