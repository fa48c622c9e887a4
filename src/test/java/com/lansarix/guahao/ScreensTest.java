/*
 * Builds screens directly with Robolectric instead of reaching them through navigation, then
 * checks what each shows and where it leads. The validation screen gets a JSON result extra
 * holding a code and a phone number. The profile, test, express-profile and pull-list screens are
 * built with no extras.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lansarix.common.PullListActivity;
import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.ui.TestActivity;
import com.lansarix.guahao.ui.WebViewActivity;
import com.lansarix.guahao.ui.doctor.ExpressPostProfileActivity;
import com.lansarix.guahao.ui.personal.PersonalFragment;
import com.lansarix.guahao.ui.personal.ProfileActivity;
import com.lansarix.guahao.ui.personal.ValidateActivity;
import com.lansarix.guahao.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Screens no other screen opens: each opens and does what its code does. */
public class ScreensTest extends AppDriver {

    @Test
    public void validateMasksThePhoneCountsDownNeedsCodeAndAgreementAndLeadsOn() {
        // The send time is recorded before the screen is built, and the resend button must then
        // show a count from 101 to 120.
        PreferenceUtils.updateRegistIdentifySendTime();
        // verify is the code that submit accepts below (6543, not 6544). mobilephone is shown
        // masked as 138****5678, keeping its first three and last four digits.
        Intent intent = new Intent().putExtra("result", "{\"verify\":\"6543\",\"mobilephone\":\"13812345678\"}");
        ValidateActivity validate = Robolectric.buildActivity(ValidateActivity.class, intent).setup().get();
        assertEquals("已经向138****5678发送验证码", text(validate, R.id.register_send));
        int left = Integer.parseInt(text(validate, R.id.register_identify_btn));
        assertTrue(left > 100 && left <= 120);
        // Advancing the main looper three seconds must lower the count by at least two, which
        // proves it ticks without pinning exact timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("counts down", Integer.parseInt(text(validate, R.id.register_identify_btn)) <= left - 2);

        CheckBox agree = (CheckBox) validate.findViewById(R.id.register_agree);
        type(validate, R.id.register_edit_code, "6543");
        // Submit is enabled only when the code is right and the agreement is ticked; a wrong code
        // disables it again.
        assertFalse("agreement not ticked", validate.findViewById(R.id.register_submit_btn).isEnabled());
        agree.performClick();
        assertTrue(validate.findViewById(R.id.register_submit_btn).isEnabled());
        type(validate, R.id.register_edit_code, "6544");
        assertFalse("wrong code", validate.findViewById(R.id.register_submit_btn).isEnabled());
        type(validate, R.id.register_edit_code, "6543");

        // The agreement text carries a ClickableSpan. Clicking its first span opens
        // WebViewActivity, whose only content child is a WebView that loads the protocol page.
        Spanned protocol = (Spanned) agree.getText();
        protocol.getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(agree);
        WebViewActivity page = next(WebViewActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://www.service.example/guahaoServer/protocol.html", shadowOf(web).getLastLoadedUrl());

        // Submitting with the right code opens ProfileActivity and finishes the validation screen.
        tap(validate, R.id.register_submit_btn);
        next(ProfileActivity.class);
        assertTrue(validate.isFinishing());
    }

    @Test
    public void profileShowsItsPromptAndBothWaysLeadHome() {
        // A prompt dialog shows once the screen settles. Both its 以后完善 button and the screen's ok
        // button start HomeTabActivity.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        settle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("以后完善", ((android.widget.Button) prompt.findViewById(R.id.button2)).getText().toString());
        prompt.findViewById(R.id.button2).performClick();
        next(HomeTabActivity.class);
        profile.findViewById(R.id.ok_btn).performClick();
        next(HomeTabActivity.class);
    }

    @Test
    public void testScreenHoldsThePersonalListAndAClickShowsTheGuide() {
        // TestActivity hosts a PersonalFragment whose list has five rows. A click on the fragment
        // view adds a fragment tagged guide.
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        settle();
        PersonalFragment personal = fragment(test, PersonalFragment.class);
        assertEquals(5, ((ListView) personal.getView().findViewById(R.id.list_sys)).getCount());
        test.findViewById(R.id.fragment).performClick();
        settle();
        assertNotNull(test.getSupportFragmentManager().findFragmentByTag("guide"));
    }

    @Test
    public void theExpressProfileAndPullListLayoutsShow() {
        // ExpressPostProfileActivity is only checked for having one content view, and
        // PullListActivity for showing its pull_list view.
        ExpressPostProfileActivity express = Robolectric.buildActivity(ExpressPostProfileActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) express.findViewById(android.R.id.content)).getChildCount());
        PullListActivity pull = Robolectric.buildActivity(PullListActivity.class).setup().get();
        assertTrue(pull.findViewById(R.id.pull_list).isShown());
    }
}
