package com.lansarix.volley.ex;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an OExRequest: load the URL, set its params and listener, then excute it on the queue or
 * excuteSync it on the calling thread.
 */
public class OExRequestBuilder<T> {
	private final RequestQueue mRequestQueue;
	private final Map<String, String> mParams = new HashMap<String, String>();
	private String mUrl;
	private HttpHandlerListener<T> mListener;

	public OExRequestBuilder(RequestQueue requestQueue) {
		mRequestQueue = requestQueue;
	}

	public OExRequestBuilder<T> load(String url) {
		mUrl = url;
		return this;
	}

	/**
	 * A null value leaves the param out.
	 */
	public OExRequestBuilder<T> setParam(String key, String value) {
		if (value != null) {
			mParams.put(key, value);
		}
		return this;
	}

	public OExRequestBuilder<T> setListener(HttpHandlerListener<T> listener) {
		mListener = listener;
		return this;
	}

	public OExRequest<T> excute() {
		OExRequest<T> request = new OExRequest<T>(mUrl, mParams, mListener);
		mListener.onStart();
		mRequestQueue.add(request);
		return request;
	}

	/**
	 * Blocks for the answer, parsed by the listener's onParse; a failed exchange throws.
	 */
	public Response<T> excuteSync(HttpHandlerListener<T> listener) throws VolleyError {
		OExRequest<T> request = new OExRequest<T>(mUrl, mParams, listener);
		return listener.onParse(new BasicNetwork(new HurlStack()).performRequest(request));
	}
}
