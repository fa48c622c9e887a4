/*
 * Drives the account screens from app start against a test server. It covers login with remembered
 * credentials, captcha checks on login and registration, registration field rules, two-step
 * password recovery, and behaviour without a network or a server. Captcha sessions are tracked
 * through the static CodeCookieHttp.COOKIE, which several tests read to tell whether a fetch
 * happened.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.HttpConstant;
import com.lansarix.guahao.ui.guide.FirstTimeGuideActivity;
import com.lansarix.guahao.ui.personal.FindPaswdFirstActivity;
import com.lansarix.guahao.ui.personal.FindPaswdSecendActivity;
import com.lansarix.guahao.ui.personal.LoginActivity;
import com.lansarix.guahao.ui.personal.RegisteActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Log in, register and recover a password, from the app's start on the stand-in server. */
public class AccountTest extends AppDriver {

    @Test
    public void loginReachesTheHomeTabsFetchesTheUserAndRemembersThePassword() {
        // Logging in as zhangsan must fill in the user data that HttpConstant serves to the rest
        // of the app.
        login("zhangsan", "abc12345", true);
        assertEquals("张三", HttpConstant.getUser().getName());
        assertEquals("zhangsan@mail.example", HttpConstant.getEmail());
        assertEquals("10001", HttpConstant.getNumber());
        assertEquals("zhangsan", HttpConstant.getUsername());

        // The first run stored the guide flag, so a new launch is expected to land on login with
        // the saved account and password filled in.
        LoginActivity again = (LoginActivity) launch();
        assertEquals("zhangsan", text(again, R.id.login_edit_account));
        assertEquals("abc12345", text(again, R.id.login_edit_password));
    }

    @Test
    public void loginRefusesAnEmptyCaptchaAndAWrongPasswordGetsANewCaptcha() {
        LoginActivity login = startToLogin();
        type(login, R.id.login_edit_account, "zhangsan");
        type(login, R.id.login_edit_password, "wrong-password");
        // The cookie must be unchanged after the tap, showing that an empty captcha stops the
        // login before anything is sent.
        String session = CodeCookieHttp.COOKIE;
        tap(login, R.id.login_btn);
        toast("请输入验证码！！");
        assertEquals("no request was sent", session, CodeCookieHttp.COOKIE);

        String first = captcha();
        type(login, R.id.edt_code, first);
        tap(login, R.id.login_btn);
        toast("输入有错误！！");
        newCaptcha(first);
        // No screen was started, so a wrong password keeps the user on login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registerFollowsItsRulesAndTheNewUserCanLogIn() {
        LoginActivity login = startToLogin();
        tap(login, R.id.login_registe_btn);
        RegisteActivity registe = captchaLoaded(next(RegisteActivity.class));
        // The first username and phone belong to zhangsan, so leaving each field must report it as
        // taken.
        type(registe, R.id.registe_edit_username, "zhangsan");
        registe.findViewById(R.id.registe_edit_password).requestFocus();
        toast("用户名已存在！！");
        type(registe, R.id.registe_edit_phone, "13800000001");
        registe.findViewById(R.id.registe_edt_code).requestFocus();
        toast("手机号已使用！！");
        type(registe, R.id.registe_edit_email, "xiaoming@mail.example");
        type(registe, R.id.registe_edit_username, "xiaoming");
        type(registe, R.id.registe_edit_password, "pass1234");
        type(registe, R.id.re_registe_edit_password, "pass1234");
        type(registe, R.id.registe_edit_phone, "13900000009");
        // With the captcha field still empty, the button stays disabled. Filling it enables the
        // button, and a differing repeat password disables it again.
        assertFalse("all six fields needed", registe.findViewById(R.id.register_btn).isEnabled());
        type(registe, R.id.registe_edt_code, "0000");
        assertTrue(registe.findViewById(R.id.register_btn).isEnabled());
        type(registe, R.id.re_registe_edit_password, "pass12345");
        assertFalse("passwords differ", registe.findViewById(R.id.register_btn).isEnabled());
        type(registe, R.id.re_registe_edit_password, "pass1234");

        String first = captcha();
        type(registe, R.id.registe_edt_code, wrongCaptcha());
        tap(registe, R.id.register_btn);
        toast("验证码错误!");
        newCaptcha(first);

        String second = captcha();
        type(registe, R.id.registe_edit_email, "zhangsan@mail.example");
        type(registe, R.id.registe_edt_code, second);
        tap(registe, R.id.register_btn);
        toast("邮箱已被使用!");
        newCaptcha(second);

        type(registe, R.id.registe_edit_email, "xiaoming@mail.example");
        type(registe, R.id.registe_edt_code, captcha());
        tap(registe, R.id.register_btn);
        toast("注册成功！！请登录邮箱激活账户。");

        // The new account must then log in and report its own email.
        login("xiaoming", "pass1234");
        assertEquals("xiaoming@mail.example", HttpConstant.getEmail());
    }

    @Test
    public void recoverAPasswordInTwoStepsThenBackToLogin() {
        LoginActivity login = startToLogin();
        tap(login, R.id.login_forget_password);
        FindPaswdFirstActivity first = captchaLoaded(next(FindPaswdFirstActivity.class));
        String code = captcha();
        type(first, R.id.edt_email, "nobody@mail.example");
        type(first, R.id.edt_code, code);
        tap(first, R.id.findpaswd_submit_btn);
        toast("用户不存在");
        newCaptcha(code);

        type(first, R.id.edt_email, "lisi@mail.example");
        type(first, R.id.edt_code, captcha());
        tap(first, R.id.findpaswd_submit_btn);
        FindPaswdSecendActivity second = next(FindPaswdSecendActivity.class);
        // The second step shows the account masked: l***i for the name, and l***@mail.example for
        // the email entered above.
        assertEquals("l***i", text(second, R.id.tv_username));
        assertEquals("l***@mail.example", text(second, R.id.tv_email));
        tap(second, R.id.findpaswd_submit_btn);
        toast("发送成功！！");
        next(LoginActivity.class);
        // Exactly one reset mail must reach the server once the second step is submitted.
        assertEquals(1, server.resetMails().size());
    }

    @Test
    public void withoutANetworkTheLoginScreenSaysSoAndSendsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Common.isConnect gets null info and returns false, so the login
        // screen shows the no-network alert.
        shadowOf(manager).setActiveNetworkInfo(null);
        enterGuide((FirstTimeGuideActivity) launch());
        next(LoginActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("当前没有可用的网络，请检查网络设置！", shadowOf(dialog).getMessage().toString());
        // COOKIE must still be null, because no captcha was fetched.
        assertNull(CodeCookieHttp.COOKIE);
    }

    @Test
    public void theCaptchaRefreshSurvivesAnOfflineStartAndAFailedFetch() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline start.
        NetworkInfo online = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        enterGuide((FirstTimeGuideActivity) launch());
        LoginActivity login = next(LoginActivity.class);
        tap(login, R.id.login_registe_btn);
        tap(next(RegisteActivity.class), R.id.tvFuzzy);
        shadowOf(manager).setActiveNetworkInfo(online);
        // Once back online, refreshing the captcha on the login screen must show the server-error
        // toast rather than fail.
        tap(login, R.id.tvFuzzy);
        toast("服务器网络异常！！");

        ShadowToast.reset();
        tap(login, R.id.login_registe_btn);
        RegisteActivity registe = captchaLoaded(next(RegisteActivity.class));
        // With the server stopped, CodeCookieHttp.fetch catches the IOException and returns null,
        // and the refresh must again end in the same toast.
        server.stop();
        tap(registe, R.id.tvFuzzy);
        toast("服务器网络异常！！");
        // The server is started again on port 80 and stored back in the field, so whatever runs
        // after this test finds it running.
        server = StandInServer.start(80);
    }
}
