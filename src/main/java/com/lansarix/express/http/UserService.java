/*
 * Wraps the user, password, medical-card, appointment and statistics endpoints of the server. Each
 * method builds a fresh OExVolley request on HttpConstant.url plus a path, with its arguments
 * added as form parameters. getUserSubscribe waits for the answer and returns it parsed. Every
 * other method starts the request and returns it at once, and its result reaches the caller's
 * listener. Most calls carry the session cookie; getLogin, getForget_password and getCardIdUrl
 * send no parameters at all. sendData posts to its own fixed address instead of the base URL.
 */
package com.lansarix.express.http;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lansarix.volley.ex.HttpHandlerListener;
import com.lansarix.volley.ex.OExRequest;
import com.lansarix.volley.ex.OExRequestBuilder;
import com.lansarix.volley.ex.OExVolley;

public class UserService {
    // 基础baseBuilder
    public static <T> OExRequestBuilder<T> baseBuilder(Class<T> clas) {
        // Each call returns a new builder, so no parameter state is shared between requests.
        return OExVolley.builder(clas);
    }

    /**
     * 登录方法
     */
    public static OExRequest<JSONObject> getLogin(
            HttpHandlerListener<JSONObject> listener) {
        // Sends no parameters, only the path, so the server answer depends on nothing the caller
        // passes.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/getLogin")
                .setListener(listener).excute();
    }

    /**
     * 登录方法
     */
    public static OExRequest<JSONObject> userLogin(String userName,
            String password, String code, String cookie, String login_url,
            HttpHandlerListener<JSONObject> listener) {
        // The argument login_url goes out under the camel-case key loginUrl, next to the
        // credentials, code and cookie.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/userLogin")
                .setParam("userName", userName).setParam("password", password)
                .setParam("code", code).setParam("cookie", cookie)
                .setParam("loginUrl", login_url).setListener(listener).excute();
    }

    /**
     * 忘记密码验证码获取
     */
    public static OExRequest<JSONObject> getPassword(String cookie,
            HttpHandlerListener<JSONObject> listener) {
        // Carries only the cookie; the response goes to the listener.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/getPassword")
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 修改密码
     */
    public static OExRequest<JSONObject> changePassword(String oldpassword,
            String newpassword, String code, String cookie, String change_url,
            HttpHandlerListener<JSONObject> listener) {
        // Sends old and new password, code and cookie. change_url goes out as changeUrl.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/changePassword")
                .setParam("oldpassword", oldpassword)
                .setParam("newpassword", newpassword).setParam("code", code)
                .setParam("cookie", cookie).setParam("changeUrl", change_url)
                .setListener(listener).excute();
    }

    /**
     * 获取用户更新信息次数
     */
    public static OExRequest<JSONObject> getUpdateUserInfo(String cookie,
            HttpHandlerListener<JSONObject> listener) {
        // Like getPassword, the cookie is the only parameter.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/getUpdateUserInfo")
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 更新用户信息
     */
    public static OExRequest<JSONObject> updateUserInfo(String username,
            String id, String realName, String idCard, String phone,
            String post, String address, String proImg, String update_url,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // Sends ten fields, each under the same name as its argument except update_url, which
        // becomes updateUrl. A null argument is passed to setParam as is.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/updateUserInfo")
                .setParam("username", username).setParam("id", id)
                .setParam("realName", realName).setParam("idCard", idCard)
                .setParam("phone", phone).setParam("post", post)
                .setParam("address", address).setParam("proImg", proImg)
                .setParam("updateUrl", update_url).setParam("cookie", cookie)
                .setListener(listener).excute();
    }

    /**
     * 获取忘记密码验证码
     */
    public static OExRequest<JSONObject> getForget_password(
            HttpHandlerListener<JSONObject> listener) {
        // No parameters and no cookie, the same shape as getLogin.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/getForget_password")
                .setListener(listener).excute();
    }

    /**
     * 忘记密码
     */
    public static OExRequest<JSONObject> forget_password(String email,
            String code, String forget_url, String cookie,
            HttpHandlerListener<JSONObject> listener) {
        // email, code and cookie pass through as named; forget_url goes out as forgetUrl.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/forget_password")
                .setParam("email", email).setParam("code", code)
                .setParam("forgetUrl", forget_url).setParam("cookie", cookie)
                .setListener(listener).excute();
    }

    /**
     * 重新获取用户密码
     */
    public static OExRequest<JSONObject> retrieve_password(String email,
            String send_url, String cookie,
            HttpHandlerListener<JSONObject> listener) {
        // send_url goes out as sendUrl, alongside email and cookie.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/retrieve_password")
                .setParam("email", email).setParam("sendUrl", send_url)
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 获取用户信息
     */
    public static OExRequest<JSONObject> getUserInfo(String cookie,
            HttpHandlerListener<JSONObject> listener) {
        // The path is /user/userInfo, not getUserInfo; the cookie is the only parameter.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/userInfo")
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 获取用户邮箱验证码
     */
    public static OExRequest<JSONObject> getRegister(String cookie,
            HttpHandlerListener<JSONObject> listener) {
        // Carries only the cookie, the same shape as getPassword and getUserInfo.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/getRegister")
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 用户注册
     */
    public static OExRequest<JSONObject> register(String email,
            String username, String password, String repassword,
            String telephoneNumber, String code, String register_url,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // The repeated password goes out as re_password, the only snake-case key here; the server
        // reads it under that exact name.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/register")
                .setParam("email", email).setParam("username", username)
                .setParam("password", password).setParam("re_password", repassword)
                .setParam("telephoneNumber", telephoneNumber)
                .setParam("code", code).setParam("registerUrl", register_url)
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 用户名唯一验证
     */
    public static OExRequest<JSONObject> getUsername(String username,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // The method name differs from its path: it posts to /user/username_unique with the
        // username and cookie.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/username_unique")
                .setParam("username", username).setParam("cookie", cookie)
                .setListener(listener).excute();
    }

    /**
     * 手机唯一验证
     */
    public static OExRequest<JSONObject> getPhone(String telephoneNumber,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // Posts to /user/phone_uniqueNew, whose name does not match the method's.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/phone_uniqueNew")
                .setParam("telephoneNumber", telephoneNumber)
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 获取用户就诊卡列表
     */
    public static OExRequest<JSONObject> getUserCardId(String cookie,
            HttpHandlerListener<JSONObject> listener) {
        // The path is /user/cardId; the cookie is the only parameter.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/cardId")
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 获取新增就诊卡地址
     */
    public static OExRequest<JSONObject> getCardIdUrl(
            HttpHandlerListener<JSONObject> listener) {
        // Sends no cookie, unlike the other card calls.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/getCardIdUrl")
                .setListener(listener).excute();
    }

    /**
     * 增加就诊卡
     */
    public static OExRequest<JSONObject> addCardId(String medicalname,
            String IdCardNumber, String medicalCardId, String cookie,
            String add_url, HttpHandlerListener<JSONObject> listener) {
        // The argument IdCardNumber is sent under the lower-camel key idCardNumber. add_url goes
        // out as addUrl.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/addCardId")
                .setParam("medicalname", medicalname)
                .setParam("idCardNumber", IdCardNumber)
                .setParam("medicalCardId", medicalCardId)
                .setParam("cookie", cookie).setParam("addUrl", add_url)
                .setListener(listener).excute();
    }

    /**
     * 删除就诊卡
     */
    public static OExRequest<JSONObject> cancelCardId(String cardId,
            String cookie, String cancel_url,
            HttpHandlerListener<JSONObject> listener) {
        // Sends the card id and cookie; cancel_url goes out as cancelUrl.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/cancelCardId")
                .setParam("cardId", cardId).setParam("cookie", cookie)
                .setParam("cancelUrl", cancel_url).setListener(listener)
                .excute();
    }

    /**
     * 获取用户预约单
     *
     * @param number
     * @param cookie
     */
    public static Response<JSONObject> getUserSubscribe(String number,
            String cookie) throws VolleyError {
        // Like DoctorService.getDoctors, excuteSync returns the parsed Response or throws
        // VolleyError. It creates two separate HttpJsonListener instances.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/subscribe")
                .setParam("number", number).setParam("cookie", cookie)
                .setListener(new HttpJsonListener())
                .excuteSync(new HttpJsonListener());
    }

    /**
     * 删除预约单
     */
    public static OExRequest<JSONObject> cancelGuaHao(String state_url,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // state_url is sent as stateUrl, the same key guaHaoInfo uses.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/cancelGuaHao")
                .setParam("stateUrl", state_url).setParam("cookie", cookie)
                .setListener(listener).excute();
    }

    /**
     * 获取预约单
     */
    public static OExRequest<JSONObject> guaHaoInfo(String state_url,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // Identical parameters to cancelGuaHao; only the path differs.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/guaHaoInfo")
                .setParam("stateUrl", state_url).setParam("cookie", cookie)
                .setListener(listener).excute();
    }

    /**
     * 同意预约单
     */
    public static OExRequest<JSONObject> okGuaHao(String resource,
            String idCard, String cardNumber, String captcha, String ok_url,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // Six parameters; ok_url goes out as okUrl and the others keep their argument names.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/okGuaHao")
                .setParam("resource", resource).setParam("idCard", idCard)
                .setParam("cardNumber", cardNumber).setParam("captcha", captcha)
                .setParam("okUrl", ok_url).setParam("cookie", cookie)
                .setListener(listener).excute();
    }

    /**
     * 默认就诊人就诊卡
     */
    public static OExRequest<JSONObject> selectCardId(String uid, String url,
            String cookie, HttpHandlerListener<JSONObject> listener) {
        // Unlike the other calls, the url argument is sent under the plain key url.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/selectCardId")
                .setParam("uid", uid).setParam("url", url)
                .setParam("cookie", cookie).setListener(listener).excute();
    }

    /**
     * 用户发送邮件
     */
    public static OExRequest<JSONObject> send_email(String content,
            String sender, HttpHandlerListener<JSONObject> listener) {
        // Sends no cookie, only the content and sender.
        return UserService.baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/send_email")
                .setParam("content", content).setParam("sender", sender)
                .setListener(listener).excute();
    }

    /**
     * 更新检测
     */
    public static OExRequest<JSONObject> selectUpdate(String vercode,
            HttpHandlerListener<JSONObject> listener) {
        // Sends only vercode; the listener receives the server's update answer.
        return UserService
                .baseBuilder(JSONObject.class)
                .load(HttpConstant.url + "/user/selectUpdate")
                .setParam("vercode", vercode).setListener(listener).excute();
    }

    /**
     * 发送数据统计
     */
    public static OExRequest<JSONObject> sendData(String model, String version
            ,HttpHandlerListener<JSONObject> listener) {
        // The address is a fixed plain-HTTP URL, not HttpConstant.url, so changing the base URL
        // does not move this call.
        return UserService
                .baseBuilder(JSONObject.class)
                .load("http://www.service.example/cos/app/add")
                .setParam("phoneModel", model)
                .setParam("phoneVersion", version)
                .setListener(listener).excute();
    }
}
