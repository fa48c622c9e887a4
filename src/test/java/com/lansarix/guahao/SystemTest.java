/*
 * Tests the system tab, the fourth page of the home pager, whose rows open the usage guide, update
 * check, feedback form and contact page. Feedback and update checks go to the server, and the test
 * reads the stored feedback back. A separate test fakes the installed version to check that the
 * latest version is not offered again.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.ui.system.ContactUsActivity;
import com.lansarix.guahao.ui.system.FeedbackActivity;
import com.lansarix.guahao.ui.system.SoftwareAboutActivity;
import com.lansarix.guahao.ui.system.SoftwareUpdateActivity;
import com.lansarix.guahao.ui.system.SystemFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The system tab: usage guide, update check, feedback and contact. */
public class SystemTest extends AppDriver {

    /**
     * Tab index 3 is the system page. Rows 0 to 3 open the usage guide, update, feedback and
     * contact screens.
     */
    private static <A extends Activity> A open(HomeTabActivity home, int position, Class<A> screen) {
        return openEntry(home, 3, SystemFragment.class, position, screen);
    }

    @Test
    public void usageGuideFeedbackAndContactUs() {
        HomeTabActivity home = login("zhangsan", "abc12345");
        SoftwareAboutActivity about = open(home, 0, SoftwareAboutActivity.class);
        // The about screen reuses the guide's enter action, which here finishes the screen instead
        // of going on.
        enterGuide(about);
        assertTrue("the guide's enter button returns", about.isFinishing());

        FeedbackActivity feedback = open(home, 2, FeedbackActivity.class);
        assertFalse(feedback.findViewById(R.id.btn_Submit).isEnabled());
        type(feedback, R.id.suggest_etxt, "挂号很方便");
        // The counter shows how many characters are left. 挂号很方便 is five characters, so 200 − 5
        // gives 195字.
        assertEquals("195字", text(feedback, R.id.txt_number_tv));
        type(feedback, R.id.tv_contact, "13800000001");
        tap(feedback, R.id.btn_Submit);
        toast("发送成功！！");
        // A sent message clears both fields and reaches the server with its content and sender.
        // Emptying the text disables submit again.
        assertEquals("", text(feedback, R.id.suggest_etxt));
        assertEquals("", text(feedback, R.id.tv_contact));
        assertEquals("挂号很方便", server.feedback().get(0).getString("content"));
        assertEquals("13800000001", server.feedback().get(0).getString("sender"));
        type(feedback, R.id.suggest_etxt, "");
        assertFalse(feedback.findViewById(R.id.btn_Submit).isEnabled());

        ContactUsActivity contact = open(home, 3, ContactUsActivity.class);
        // The website text is linkified, and its first URLSpan holds the hospital site address.
        URLSpan[] links = ((Spanned) ((TextView) contact.findViewById(R.id.tv_wz)).getText())
                .getSpans(0, text(contact, R.id.tv_wz).length(), URLSpan.class);
        assertEquals("http://www.hospital.example/", links[0].getURL());
        // Tapping the e-mail address starts a chooser. It wraps a mail intent whose EXTRA_EMAIL
        // array holds exactly the address shown.
        contact.findViewById(R.id.tv_email1).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] { text(contact, R.id.tv_email1) }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void theLatestVersionIsNotOfferedAgain() {
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // The installed package is set to versionCode 2 before the screen is built. The version
        // label then shows versionName, and the server's answer disables the update button instead
        // of offering 2.0.
        installed.versionCode = 2;
        installed.versionName = "2.0";
        SoftwareUpdateActivity update = Robolectric.buildActivity(SoftwareUpdateActivity.class).setup().get();
        assertEquals("2.0", text(update, R.id.tv_version));
        waitFor("the answer turns the button off", () -> !update.findViewById(R.id.btn_update).isEnabled());
    }

    @Test
    public void updateOffersTheNewVersionDownloadsItAndTheSignatureCheckRefusesIt() {
        HomeTabActivity home = login("zhangsan", "abc12345");
        SoftwareUpdateActivity update = open(home, 1, SoftwareUpdateActivity.class);
        assertEquals("1.0", text(update, R.id.tv_version));
        // At the default 1.0, the check offers 2.0. Accepting it brings the signature-failure
        // toast, leaves no guahao.apk in external storage and starts no installer.
        tap(update, R.id.btn_update);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本:2.0 ,是否更新？", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("安装包校验失败，请稍候再试！！");
        assertFalse("the refused file is deleted",
                new File(Environment.getExternalStorageDirectory(), "guahao.apk").exists());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
