/*
 * Checks that a first launch shows the guide, and that entering it leads to a login screen with
 * its title and three input hints. A second launch must open login directly.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lansarix.guahao.ui.guide.FirstTimeGuideActivity;
import com.lansarix.guahao.ui.personal.LoginActivity;

import org.junit.Test;

public class StartTest extends AppDriver {

    @Test
    public void firstStartShowsTheGuideThenLoginAndLaterStartsGoStraightToLogin() {
        Activity first = launch();
        assertTrue(first instanceof FirstTimeGuideActivity);
        enterGuide((FirstTimeGuideActivity) first);
        LoginActivity login = captchaLoaded(next(LoginActivity.class));
        assertTrue(visibleTexts(login.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "登录", "[请输入用户名]", "[请输入密码]", "[请输入验证码]")));

        assertTrue(launch() instanceof LoginActivity);
    }
}
