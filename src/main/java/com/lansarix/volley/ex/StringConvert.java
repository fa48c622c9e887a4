/*
 * Passes a network response to ConvertUtils to be read as a plain string.
 */
package com.lansarix.volley.ex;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.smilehacker.exvolley.utils.ConvertUtils;

public class StringConvert implements IConvert<String> {

	@Override
	public Response<String> parseNetworkResponse(NetworkResponse response) {
		return ConvertUtils.parseToString(response);
	}
}
