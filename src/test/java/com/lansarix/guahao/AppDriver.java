/*
 * Base class for Robolectric tests that drive the real app screens against a StandInServer on port
 * 80, which is started once per test class and stopped after it. Before each test the static HTTP
 * session (captcha cookie and user fields) is cleared, so every test starts logged out.
 * Robolectric records the activities an app starts instead of showing them, so tests move on by
 * polling the next started intent and building that activity themselves. The polling helpers keep
 * the main looper running while replies arrive. Multi-step paths (startToLogin, login, openEntry)
 * are built from launch and next plus the view helpers type, tap and text.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.express.http.HttpConstant;
import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.ui.guide.FirstTimeGuideActivity;
import com.lansarix.guahao.ui.guide.SplashActivity;
import com.lansarix.guahao.ui.personal.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Drives the app as its user does: starts it from the launcher activity with the stand-in server
 * on this machine, follows the screens it opens, types and taps.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the stand-in's HTTPS listener wants the JDK's TLS provider
public abstract class AppDriver {
    /**
     * Shared by every test in a class; subclasses that stop it start a new one and assign it here,
     * so stopServer stops whichever instance is current.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(80);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void forgetSession() {
        // Statics outlive a single test in the same JVM; without this reset captchaLoaded could
        // accept an earlier test's cookie, and login's wait on getNumber would pass at once.
        CodeCookieHttp.COOKIE = null;
        HttpConstant.setUser(null);
        HttpConstant.setUsername(null);
        HttpConstant.setEmail(null);
        HttpConstant.setNumber(null);
    }

    /** Runs the main looper until the condition holds; the network runs on other threads. */
    protected static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        // The deadline is wall-clock time, not looper time, because the replies come from real
        // threads.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Advances the paused main looper by 20 ms, running tasks posted to it so far,
            // including callbacks posted from worker threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // The short real sleep gives worker threads time to post their results before the
                // next round.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One last check after the deadline, so a condition that turned true during the final
        // sleep still counts.
        return condition.getAsBoolean();
    }

    protected static void waitFor(String what, BooleanSupplier condition) {
        // Every wait allows 15 s; on timeout the message names what was awaited.
        assertTrue("timed out waiting for " + what, idleUntil(condition, 15000));
    }

    /** Lets running work settle without a condition. */
    protected static void settle() {
        // The condition never holds, so this always runs the full 300 ms, idling the looper on
        // each round.
        idleUntil(() -> false, 300);
    }

    /** Waits for the next screen the app starts, checks its class, and brings it up. */
    protected static <A extends Activity> A next(Class<A> expected) {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so an unconsumed earlier start comes out first and fails
        // the class check below.
        Intent[] started = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        // Compared by full class name from the intent's component.
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its onCreate work runs
        // here.
        A activity = Robolectric.buildActivity(expected, started[0]).setup().get();
        // Lets the work the new screen posted while starting up run before the caller looks at it.
        settle();
        return activity;
    }

    /** Starts the app from its launcher screen and returns the first screen after the splash. */
    protected static Activity launch() {
        // Only the intent the splash starts matters, so the splash activity itself is not kept.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Intent started[] = new Intent[1];
        waitFor("the screen after the splash", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        // The first screen is not known in advance (startToLogin expects either the guide or
        // login), so its class is taken from the intent.
        Activity activity = Robolectric.buildActivity(classOf(started[0]), started[0]).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // A class name that cannot be loaded becomes an AssertionError, failing the test.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Pages to the guide's last page and taps its enter button. */
    protected static void enterGuide(FragmentActivity activity) {
        // The guide is a DialogFragment found by its tag "guide" in the support fragment manager.
        android.support.v4.app.DialogFragment guide = (android.support.v4.app.DialogFragment) activity
                .getSupportFragmentManager().findFragmentByTag("guide");
        assertNotNull("the guide shows", guide);
        ViewPager pager = (ViewPager) guide.getView().findViewById(R.id.viewpager);
        // Exactly five pages are expected, so index 4 is the last one.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(4);
        settle();
        // The settle before the tap lets the page change finish before the enter button is
        // clicked.
        guide.getView().findViewById(R.id.enter_btn).performClick();
        settle();
    }

    /** From a fresh start: the guide, then the login screen with its captcha loaded. */
    protected static LoginActivity startToLogin() {
        // launch lands on either the guide or login; after the guide, login must still be started
        // and picked up with next.
        Activity first = launch();
        if (first instanceof FirstTimeGuideActivity) {
            enterGuide((FirstTimeGuideActivity) first);
            return captchaLoaded(next(LoginActivity.class));
        }
        return captchaLoaded((LoginActivity) first);
    }

    protected static <A extends Activity> A captchaLoaded(A activity) {
        // Both halves are needed: the app holds a cookie, and the server has a captcha stored for
        // that cookie, meaning the captcha request was served.
        waitFor("a captcha session", () -> CodeCookieHttp.COOKIE != null && server.captchaOf(CodeCookieHttp.COOKIE) != null);
        return activity;
    }

    protected static String captcha() {
        // Reads the right answer from the server by the app's current cookie; callers treat null
        // as no captcha fetched yet.
        return server.captchaOf(CodeCookieHttp.COOKIE);
    }

    /** A captcha answer other than the right one. */
    protected static String wrongCaptcha() {
        // Only needs to differ from the right answer: a captcha of "0000" gives "1111", any other
        // gives "0000".
        return captcha().equals("0000") ? "1111" : "0000";
    }

    /** Waits until the screen has fetched a captcha other than the one given. */
    protected static void newCaptcha(String old) {
        // captcha() asks the server again on each call, so both checks see the latest captcha for
        // the cookie.
        waitFor("a new captcha", () -> captcha() != null && !captcha().equals(old));
    }

    /** Logs in from a fresh start and returns the home tabs. */
    protected static HomeTabActivity login(String user, String password) {
        // The default login leaves the remember box unchecked.
        return login(user, password, false);
    }

    protected static HomeTabActivity login(String user, String password, boolean remember) {
        // Every login starts the app from its launcher screen, relying on the reset done in
        // forgetSession.
        LoginActivity login = startToLogin();
        type(login, R.id.login_edit_account, user);
        type(login, R.id.login_edit_password, password);
        type(login, R.id.edt_code, captcha());
        ((CheckBox) login.findViewById(R.id.remb_pswd)).setChecked(remember);
        // tap fails the test if the login button is disabled.
        tap(login, R.id.login_btn);
        HomeTabActivity home = next(HomeTabActivity.class);
        // HomeTabActivity alone does not mean the user info has arrived, so this waits until
        // getNumber is filled before returning.
        waitFor("the user info", () -> HttpConstant.getNumber() != null);
        return home;
    }

    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Looks only in the activity's own manager, not in child managers, and returns the first
        // fragment of the type; none found fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens entry `position` of the list in home tab `tab`. */
    protected static <A extends Activity> A openEntry(HomeTabActivity home, int tab,
            Class<? extends Fragment> list, int position, Class<A> screen) {
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Lets the page switch finish before the list is looked up. position goes straight to
        // performItemClick, so it is a list-view position that counts any header rows.
        settle();
        ((ListView) fragment(home, list).getView().findViewById(R.id.list_sys)).performItemClick(null, position, 0);
        return next(screen);
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * performClick runs the listener even on a disabled view, so this check stops a tap no finger
     * could make; the message names the view by its resource entry name.
     */
    protected static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("enabled: " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
    }

    /**
     * The id must name a TextView or a subclass, or the cast fails.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast with this text. */
    protected static void toast(String expected) {
        // Only the latest toast is compared, so a matching toast followed by another before the
        // next poll is missed and the wait times out.
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts a screen shows, in view order. */
    public static List<String> visibleTexts(View root) {
        // Texts are collected depth-first in child order, parents before children.
        List<String> texts = new ArrayList<String>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false if the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too; a view's own text wins, and an empty one shows
        // its hint in brackets, e.g. an empty field with hint "Account" gives "[Account]".
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
