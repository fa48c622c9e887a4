/*
 * Returns the installed version code through Common.getVerCode, which gives 0 when the package is
 * not found.
 */
package com.lansarix.guahao.utils;

import android.content.Context;

import com.lansarix.express.http.Common;

public class AppUtils {

	public static int getVersionCode(Context context) {
		return Common.getVerCode(context);
	}
}
