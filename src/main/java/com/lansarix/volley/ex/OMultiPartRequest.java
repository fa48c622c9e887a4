/*
 * Sends a POST multipart request that routes parsing, results and errors to one
 * HttpHandlerListener. Each delivery, whether success or error, ends by cancelling the request,
 * and every cancel call runs the listener's onFinish, so onFinish follows onResponse or
 * onErrorResponse.
 */
package com.lansarix.volley.ex;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.MultiPartRequest;

import java.util.Map;

public class OMultiPartRequest<T> extends MultiPartRequest<T> {
	final HttpHandlerListener<T> mListener;
	private Map<String, String> mFiles;
	private Map<String, String> mParams;

	public OMultiPartRequest(String url, HttpHandlerListener<T> listener) {
		// The listener goes to the parent as both the success and the error listener, but delivery
		// runs through the overrides below.
		super(Method.POST, url, listener, listener);
		mListener = listener;
	}

	public void setFiles(Map<String, String> files) {
		this.mFiles = files;
	}

	@Override
	public Map<String, String> getFilesToUpload() {
		// Files and params set on this request take precedence; when they are null, the parent's
		// values are used.
		return mFiles != null ? mFiles : super.getFilesToUpload();
	}

	@Override
	public void setParams(Map<String, String> params) {
		this.mParams = params;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams != null ? mParams : super.getParams();
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		// The listener's onParse chooses the converter from the listener's response type.
		return mListener.onParse(response);
	}

	@Override
	protected void deliverResponse(T t) {
		if (mListener != null) {
			mListener.onResponse(t);
		}
		cancel();
	}

	@Override
	public void deliverError(VolleyError error) {
		if (mListener != null) {
			mListener.onErrorResponse(error);
		}
		cancel();
	}

	@Override
	public void cancel() {
		super.cancel();
		if (mListener != null) {
			mListener.onFinish();
		}
	}
}
