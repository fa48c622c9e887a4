/*
 * Passes a network response to ConvertUtils to be read as a fastjson JSON array.
 */
package com.lansarix.volley.ex;

import com.alibaba.fastjson.JSONArray;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.smilehacker.exvolley.utils.ConvertUtils;

public class JsonArrayConvert implements IConvert<JSONArray> {
	@Override
	public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		return ConvertUtils.parseToJsonArray(response);
	}
}
