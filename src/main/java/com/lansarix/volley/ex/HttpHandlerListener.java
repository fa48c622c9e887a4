/*
 * Serves as the base callback for the requests in this package: it receives both results and
 * errors and chooses how to parse the raw response from the class given to the constructor.
 * onStart, onFinish, onResponse and onErrorResponse do nothing unless a subclass overrides them.
 */
package com.lansarix.volley.ex;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.smilehacker.exvolley.utils.ConvertUtils;

public abstract class HttpHandlerListener<T> implements Response.Listener<T>,
		Response.ErrorListener {
	final Class<T> mResponseType;

	public HttpHandlerListener(Class<T> responseType) {

		this.mResponseType = responseType;
	}

	public void onStart() {

	}

	public void onFinish() {

	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}

	@Override
	public void onResponse(T t) {

	}

	/**
	 * String, JSONObject and JSONArray each select their matching converter; any other type is
	 * parsed as a string.
	 */
	public Response<T> onParse(NetworkResponse response) {

		if (String.class.equals(mResponseType)) {
			return (Response<T>) ConvertUtils.parseToString(response);
		}
		if (JSONObject.class.equals(mResponseType)) {
			return (Response<T>) ConvertUtils.parseToJsonObject(response);
		}
		if (JSONArray.class.equals(mResponseType)) {
			return (Response<T>) ConvertUtils.parseToJsonArray(response);
		}
		return (Response<T>) ConvertUtils.parseToString(response);
	}

}
