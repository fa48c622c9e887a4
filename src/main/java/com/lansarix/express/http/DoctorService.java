/*
 * Wraps the doctor endpoints of the server in OExVolley requests. Each call takes the base URL
 * from HttpConstant.url and adds a path and form parameters. getDoctors runs synchronously and
 * returns the parsed Response, parsed through HttpJsonListener. The other two start the request
 * and return it at once; their result reaches the caller's listener.
 */
package com.lansarix.express.http;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;
import com.lansarix.volley.ex.OExRequestBuilder;
import com.lansarix.volley.ex.OExVolley;

public class DoctorService {
    // 基础baseBuilder
    public static <T> OExRequestBuilder<T> baseBuilder(Class<T> clas) {
        // Returns a fresh builder per call, so parameters from one request never leak into
        // another.
        return OExVolley.builder(clas);
    }

    /**
     * 获取所有doctors
     * 
     * @param page
     * @param cookie
     * @return json格式的返回值
     * @throws VolleyError
     */
    public static Response<JSONObject> getDoctors(String page, String cookie)
            throws VolleyError {
        // excuteSync yields the Response directly rather than through a callback. Failures surface
        // as the declared VolleyError. Two separate HttpJsonListener instances are created, one
        // set on the builder and one passed to excuteSync.
        return baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/doctor/doctorList")
                .setParam("page", page).setParam("cookie", cookie)
                .setListener(new HttpJsonListener())
                .excuteSync(new HttpJsonListener());
    }

    /**
     * 获取doctor的信息
     * 
     * @param doctorCode
     * @return json
     */
    public static OExRequest<JSONObject> getDoctor(String doctorCode,
            HttpHandlerListener<JSONObject> listener) {
        // Sends only doctorCode, with no cookie, unlike the list and search calls.
        return baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/doctor/doctorInfo")
                .setParam("doctorCode", doctorCode).setListener(listener)
                .excute();
    }

    /**
     * 搜索doctor的信息
     * 
     * @param doctorName
     * @param cookie
     * @return json
     */
    public static OExRequest<JSONObject> souSuoDoctors(String doctorName,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // The search sends the name and session cookie. The returned request lets the caller hold
        // or cancel it while the listener gets the result.
        return baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/doctor/souSuoDoctors")
                .setParam("doctorName", doctorName).setParam("cookie", cookie)
                .setListener(listener).excute();
    }

}
