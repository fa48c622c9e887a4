package com.lansarix.volley.ex;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

/**
 * A form POST driven by an HttpHandlerListener: it parses with onParse, delivers to onResponse or
 * onErrorResponse, then calls onFinish.
 */
public class OExRequest<T> extends Request<T> {
	final HttpHandlerListener<T> mListener;
	private final Map<String, String> mParams;

	public OExRequest(String url, Map<String, String> params, HttpHandlerListener<T> listener) {
		super(Method.POST, url, listener);
		mListener = listener;
		mParams = params;
		// Answers depend on the session and the params, not only on the URL.
		setShouldCache(false);
	}

	@Override
	protected Map<String, String> getParams() {
		return mParams;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		return mListener.onParse(response);
	}

	@Override
	protected void deliverResponse(T t) {
		mListener.onResponse(t);
		cancel();
	}

	@Override
	public void deliverError(VolleyError error) {
		mListener.onErrorResponse(error);
		cancel();
	}

	@Override
	public void cancel() {
		super.cancel();
		mListener.onFinish();
	}
}
