/*
 * Defines the contract for turning a raw Volley network response into a typed result.
 */
package com.lansarix.volley.ex;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public interface IConvert<T> {

	Response<T> parseNetworkResponse(NetworkResponse response);
}
