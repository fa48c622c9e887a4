/*
 * Parses Volley network responses into fastjson objects for the service classes' synchronous
 * calls.
 */
package com.lansarix.express.http;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.lansarix.guahao.utils.DataParseUtils;
import com.lansarix.volley.ex.HttpHandlerListener;

public class HttpJsonListener extends HttpHandlerListener<JSONObject> {

    public HttpJsonListener() {
        super(JSONObject.class);
    }

    @Override
    public Response<JSONObject> onParse(NetworkResponse response) {
        // All parsing and error handling are left to DataParseUtils.parseToJsonObject.
        return DataParseUtils.parseToJsonObject(response);
    }

}
