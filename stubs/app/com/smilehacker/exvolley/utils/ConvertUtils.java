/*
 * Stand-in for ExVolley's ConvertUtils, which no registry serves: it turns a Volley
 * NetworkResponse into a String, or a fastjson JSONObject or JSONArray, in the charset the response
 * names.
 */
package com.smilehacker.exvolley.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class ConvertUtils {

    public static Response<String> parseToString(NetworkResponse response) {
        try {
            return Response.success(text(response), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }

    public static Response<JSONObject> parseToJsonObject(NetworkResponse response) {
        try {
            return Response.success(JSON.parseObject(text(response)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    public static Response<JSONArray> parseToJsonArray(NetworkResponse response) {
        try {
            return Response.success(JSON.parseArray(text(response)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    private static String text(NetworkResponse response) throws UnsupportedEncodingException {
        return new String(response.data, HttpHeaderParser.parseCharset(response.headers));
    }
}
