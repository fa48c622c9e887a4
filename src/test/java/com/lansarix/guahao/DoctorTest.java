/*
 * Tests the doctors tab, the doctor search and booking through AppDriver, with server data giving
 * fixed counts: a first page of 10 doctors, a second of 3, then an empty page. The row helpers
 * convert between doctor indices and list-view positions, because the pull-to-refresh list has
 * header rows. openFirstSlot is shared with GuaHaoTest and leaves the chosen time in the static
 * field slot. Failures are provoked by stopping the server, after which a new one is started and
 * assigned to AppDriver.server.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.CacheDispatcher;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lansarix.express.http.CodeCookieHttp;
import com.lansarix.guahao.entitys.Doctor;
import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.ui.doctor.DocGuahaoActivity;
import com.lansarix.guahao.ui.doctor.DoctorFragment;
import com.lansarix.guahao.ui.doctor.DoctorInfoActivity;
import com.lansarix.guahao.ui.doctor.DoctorSouSuoActivity;
import com.lansarix.guahao.ui.doctor.DoctorSouSuoListFragment;
import com.lansarix.guahao.ui.doctor.ReturnActivity;
import com.lansarix.guahao.ui.personal.SubscribeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/** The doctors tab, the doctor search and booking. */
public class DoctorTest extends AppDriver {

    static PullToRefreshListView pullList(Fragment fragment) {
        return (PullToRefreshListView) fragment.getView().findViewById(R.id.pull_list);
    }

    /** The doctors a list shows (the first row of the list view is the pull header). */
    static int rows(Fragment fragment) {
        ListView list = pullList(fragment).getRefreshableView();
        // The adapter count includes header and footer rows; e.g. 10 doctors under one header give
        // a count of 11 and a result of 10.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static Doctor row(Fragment fragment, int index) {
        ListView list = pullList(fragment).getRefreshableView();
        // Doctor index 0 sits at adapter position headerCount.
        return (Doctor) list.getAdapter().getItem(index + list.getHeaderViewsCount());
    }

    /** Taps the 挂号 button of a row. */
    static void bookRow(Fragment fragment, int index) {
        ListView list = pullList(fragment).getRefreshableView();
        // Builds a fresh row view (convertView null) rather than the one on screen; clicking its
        // button runs the adapter's listener for that position.
        View rowView = list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
        rowView.findViewById(R.id.btn_guahao).performClick();
    }

    static Doctor extra(Activity activity, String name) {
        return (Doctor) activity.getIntent().getSerializableExtra(name);
    }

    static long queues() {
        // Each started Volley RequestQueue runs one CacheDispatcher thread, so this counts live
        // queues.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof CacheDispatcher).count();
    }

    @Test
    public void theDoctorsTabPagesOpensDetailsWithPhotoAndBothBookButtonsOpenBooking() throws Exception {
        HomeTabActivity home = login("zhangsan", "abc12345");
        DoctorFragment doctors = fragment(home, DoctorFragment.class);
        waitFor("the first page", () -> rows(doctors) == 10);
        assertEquals("王建国", row(doctors, 0).getDoctorName());

        // With the server stopped, the next page load fails; the wait is for the loading dialog to
        // close.
        server.stop();
        doctors.onPullUpToRefresh(pullList(doctors));
        waitFor("the failed load ends", () -> !latestDialog().isShowing());
        server = StandInServer.start(80);
        // After the failure a retry gives 10 + 3 = 13 rows, so the failed attempt did not skip the
        // second page.
        doctors.onPullUpToRefresh(pullList(doctors));
        waitFor("the second page appended", () -> rows(doctors) == 13);
        // The third page is empty: its dialog closes, the count stays 13, and the first and last
        // rows are unchanged.
        doctors.onPullUpToRefresh(pullList(doctors));
        waitFor("the empty page's dialog closes", () -> !latestDialog().isShowing());
        assertEquals(13, rows(doctors));
        assertEquals("王建国", row(doctors, 0).getDoctorName());
        assertEquals("朱红梅", row(doctors, 12).getDoctorName());

        ListView list = pullList(doctors).getRefreshableView();
        // Baseline count of Volley queues before the detail screen opens, so its photo queue can
        // be seen to stop after destroy.
        long queues = queues();
        // Position 1 is doctor 0, because position 0 is the pull header.
        list.performItemClick(null, 1, 0);
        DoctorInfoActivity info = next(DoctorInfoActivity.class);
        assertEquals("王建国", text(info, R.id.doctor_name));
        assertEquals(extra(info, "doctor").getDoctorDept(), text(info, R.id.doctor_dept));
        ImageView photo = (ImageView) info.findViewById(R.id.img_doctor);
        waitFor("the photo", () -> photo.getDrawable() instanceof BitmapDrawable);
        assertEquals(96, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());
        info.getTitleRightV().performClick();
        assertEquals("D001", extra(next(DocGuahaoActivity.class), "doctor").getDoctorCode());
        // Destroying the screen must bring the queue count back to the baseline taken above.
        new Instrumentation().callActivityOnDestroy(info);
        waitFor("the photo queue stops", () -> queues() == queues);

        // Position 13 is doctor 12, the last one; its detail screen shows the img_head background.
        list.performItemClick(null, 13, 0);
        DoctorInfoActivity noPhoto = next(DoctorInfoActivity.class);
        assertEquals(R.drawable.img_head, shadowOf(((ImageView) noPhoto.findViewById(R.id.img_doctor))
                .getBackground()).getCreatedFromResId());

        // bookRow takes a doctor index, so 12 is the same last doctor, with code D013.
        bookRow(doctors, 12);
        assertEquals("D013", extra(next(DocGuahaoActivity.class), "doctor").getDoctorCode());
    }

    @Test
    public void searchRefusesAnEmptyQueryListsMatchesAndBooksAFoundDoctor() {
        HomeTabActivity home = login("zhangsan", "abc12345");
        home.getTitleRightV().performClick();
        DoctorSouSuoActivity search = next(DoctorSouSuoActivity.class);
        DoctorSouSuoListFragment results = fragment(search, DoctorSouSuoListFragment.class);
        // A whitespace-only query is refused; the toast is read at once, with no waiting.
        search.getSouSuoEditText().setText("  ");
        search.getSouSuoButton().performClick();
        assertEquals("请输入搜索条件", ShadowToast.getTextOfLatestToast());

        search.getSouSuoEditText().setText("晓");
        search.getSouSuoButton().performClick();
        // The search opens ReturnActivity, which finishes itself; Robolectric does not deliver its
        // result, so the test hands RESULT_OK back to the search screen, and only then do the
        // results load.
        ReturnActivity back = next(ReturnActivity.class);
        assertTrue(back.isFinishing());
        shadowOf(search).receiveResult(back.getIntent(), Activity.RESULT_OK, new Intent());
        waitFor("the found doctors", () -> rows(results) == 2);
        assertEquals("陈晓燕", row(results, 0).getDoctorName());
        assertEquals("马晓东", row(results, 1).getDoctorName());

        // Position 2 is the second match.
        pullList(results).getRefreshableView().performItemClick(null, 2, 0);
        DoctorInfoActivity info = next(DoctorInfoActivity.class);
        info.getTitleRightV().performClick();
        assertEquals("马晓东", text(next(DocGuahaoActivity.class), R.id.tv_docName));
    }

    /**
     * Set by openFirstSlot and read by the booking test to compare against the confirmation
     * screen.
     */
    static String slot;

    /** From the doctors tab to the confirmation screen of the first open slot of the first doctor. */
    static SubscribeActivity openFirstSlot(HomeTabActivity home) {
        DoctorFragment doctors = fragment(home, DoctorFragment.class);
        waitFor("the first page", () -> rows(doctors) == 10);
        bookRow(doctors, 0);
        DocGuahaoActivity slots = next(DocGuahaoActivity.class);
        ListView slotList = (ListView) slots.findViewById(R.id.slot_list);
        // The list has no adapter until the open slots have loaded.
        waitFor("the open slots", () -> slotList.getAdapter() != null);
        slot = (String) slotList.getAdapter().getItem(0);
        slotList.performItemClick(null, 0, 0);
        SubscribeActivity subscribe = next(SubscribeActivity.class);
        // The confirmation screen is ready only when the name is filled in and a captcha exists on
        // the server.
        waitFor("the booking details and captcha", () -> text(subscribe, R.id.tv_name).length() > 0 && captcha() != null);
        return subscribe;
    }

    @Test
    public void bookingASlotShowsItsDetailsAndMakesTheAppointment() {
        SubscribeActivity subscribe = openFirstSlot(login("wangwu", "wangwu88"));
        assertEquals("王五", text(subscribe, R.id.tv_name));
        assertEquals("王建国", text(subscribe, R.id.tv_doctor));
        assertEquals(slot, text(subscribe, R.id.tv_time));
        assertTrue(text(subscribe, R.id.tv_add).length() > 0);
        assertEquals("50", text(subscribe, R.id.tv_price));
        type(subscribe, R.id.edt_code, captcha());
        tap(subscribe, R.id.subsctibe_btn);
        // The appointment is checked on the server's record for the user, not on the screen.
        waitFor("the appointment", () -> server.appointments("wangwu").size() == 1);
        assertEquals("王建国", server.appointments("wangwu").get(0).getString("doctorName"));
        waitFor("the screen closes", subscribe::isFinishing);
    }

    @Test
    public void aWrongBookingCaptchaFailsAndTheUserRetriesWithANewOne() {
        SubscribeActivity subscribe = openFirstSlot(login("lisi", "lisi2024"));
        String first = captcha();
        // A wrong answer must give the failure toast, a new captcha, no appointment, and a screen
        // left open for a retry.
        type(subscribe, R.id.edt_code, wrongCaptcha());
        tap(subscribe, R.id.subsctibe_btn);
        toast("预约失败！！");
        newCaptcha(first);
        assertTrue(server.appointments("lisi").isEmpty());
        assertFalse("the screen stays for a retry", subscribe.isFinishing());
        // The retry uses the right answer to the newly fetched captcha.
        type(subscribe, R.id.edt_code, captcha());
        tap(subscribe, R.id.subsctibe_btn);
        waitFor("the appointment", () -> server.appointments("lisi").size() == 1);
    }
}
