/*
 * Decodes a Volley network response body as a fastjson object, using the charset from the response
 * headers. Any body whose "code" field is not 200 becomes an error, so callers only see successful
 * payloads.
 */
package com.lansarix.guahao.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * read as JsonObject
 */
public final class DataParseUtils {

	public static Response<JSONObject> parseToJsonObject(NetworkResponse response) {
		Response<JSONObject> parsed;
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			// A missing code reads as 0, so such a body is also an error; for example,
			// {"code":500,"message":"busy"} yields a VolleyError with the message busy.
			parsed = Response.success(JSON.parseObject(json), HttpHeaderParser.parseCacheHeaders(response));
			// 服务端返回码不是200时作为错误处理
			if (parsed.result.getIntValue("code") != 200) {
				String message = parsed.result.getString("message");
				parsed = Response.error(new VolleyError(message));
			}
		} catch (UnsupportedEncodingException e) {
			parsed = Response.error(new ParseError(e));
		} catch (JSONException je) {
			parsed = Response.error(new ParseError(je));
		}
		return parsed;
	}
}
