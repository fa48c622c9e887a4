/*
 * Tests the appointments tab, a GuaHaoFragment that holds the current and history lists as child
 * fragments in its own pager. Appointments are made through DoctorTest.openFirstSlot, and the
 * lists are refreshed by calling their pull callbacks directly. The main test cancels one
 * appointment from its detail screen and the other from its row button, then checks that both
 * appear in history. aFailedReloadSaysSo stops the server and starts a new one in finally, so the
 * class teardown has a running server to stop.
 */
package com.lansarix.guahao;

import static com.lansarix.guahao.DoctorTest.pullList;
import static com.lansarix.guahao.DoctorTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lansarix.guahao.entitys.GuaHao;
import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoDetailActivity;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoFragment;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoHisDetailActivity;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoHisFragment;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoInfFragment;
import com.lansarix.guahao.ui.personal.SubscribeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/** The appointments tab: current ones, history, details and cancelling. */
public class GuaHaoTest extends AppDriver {

    /**
     * The two lists live in the tab fragment's child manager, not the activity's, so fragment()
     * from AppDriver would not find them.
     */
    static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static GuaHao row(Fragment list, int index) {
        ListView view = pullList(list).getRefreshableView();
        // Offset by the header rows, as in DoctorTest.row.
        return (GuaHao) view.getAdapter().getItem(index + view.getHeaderViewsCount());
    }

    static void saysNoData(Fragment list) {
        TextView empty = (TextView) list.getView().findViewById(R.id.empty);
        // The text alone is not enough; the empty view must also be shown.
        waitFor("暂无数据", () -> "暂无数据".equals(empty.getText().toString()) && empty.isShown());
    }

    /** Confirms the latest alert dialog. */
    static void confirm(String message) {
        // The dialog's message is asserted before its positive button is clicked.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Drags a pager from right to left, as a finger does. */
    static void swipeLeft(View pager) {
        long now = SystemClock.uptimeMillis();
        // The drag runs along the vertical middle of the pager.
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, y, 0));
        // Moves in 10 px steps with event time rising 10 ms per step: x=290 at now+20 ms down to
        // x=20 at now+290 ms, then up at now+300, a 280 px drag to the left over 300 ms.
        for (int x = 290; x >= 20; x -= 10) {
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 310 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 20, y, 0));
        settle();
    }

    private static void book(HomeTabActivity home, int count) {
        SubscribeActivity subscribe = DoctorTest.openFirstSlot(home);
        type(subscribe, R.id.edt_code, captcha());
        tap(subscribe, R.id.subsctibe_btn);
        // The count-th booking is done when the server holds count appointments for the user.
        waitFor("appointment " + count, () -> server.appointments("zhangsan").size() == count);
    }

    @Test
    public void currentAndCancelledAppointmentsTheirDetailsAndCancelling() {
        HomeTabActivity home = login("zhangsan", "abc12345");
        GuaHaoFragment tab = fragment(home, GuaHaoFragment.class);
        GuaHaoInfFragment current = child(tab, GuaHaoInfFragment.class);
        GuaHaoHisFragment history = child(tab, GuaHaoHisFragment.class);
        saysNoData(current);
        saysNoData(history);

        book(home, 1);
        book(home, 2);
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        // After two bookings the outer pager is moved to the appointments tab, and the current
        // list is reloaded by calling its pull callback.
        current.onPullDownToRefresh(pullList(current));
        waitFor("two current appointments", () -> rows(current) == 2);

        // Position 1 is row 0, the first appointment, whose fields the detail screen must match.
        pullList(current).getRefreshableView().performItemClick(null, 1, 0);
        GuaHaoDetailActivity detail = next(GuaHaoDetailActivity.class);
        GuaHao first = row(current, 0);
        assertEquals("王建国", text(detail, R.id.tv_docname));
        assertEquals(first.getDept(), text(detail, R.id.tv_department));
        assertEquals(first.getTaketime(), text(detail, R.id.tv_take_time));
        assertEquals(first.getTakeadd(), text(detail, R.id.tv_take_add));
        assertEquals(first.getNumber(), text(detail, R.id.tv_number));
        assertEquals("50", text(detail, R.id.tv_price));
        assertEquals("手机APP", text(detail, R.id.tv_way));
        assertEquals("预约成功", text(detail, R.id.tv_state));
        // Cancelling from the detail screen needs the confirm dialog and ends with the success
        // toast.
        tap(detail, R.id.btn_cancel_appointment);
        confirm("确认取消吗？");
        toast("取消成功！！");

        current.onPullDownToRefresh(pullList(current));
        waitFor("one current appointment", () -> rows(current) == 1);
        ListView list = pullList(current).getRefreshableView();
        // Position 1 is the only remaining row; its cancel button goes through the same confirm
        // dialog.
        View rowView = list.getAdapter().getView(1, null, list);
        rowView.findViewById(R.id.btn_cancel_delete).performClick();
        confirm("确认取消吗？");
        toast("取消成功！！");
        waitFor("the list reloaded without it", () -> rows(current) == 0);
        saysNoData(current);

        // Swiping to the history page swaps the two tab label colors and moves the indicator line
        // right, seen as a positive leftMargin.
        swipeLeft(tab.getView().findViewById(R.id.viewpager));
        assertEquals(Color.argb(0xff, 0x2e, 0xcc, 0x71), ((TextView) tab.getView().findViewById(R.id.tv_his)).getCurrentTextColor());
        assertEquals(Color.argb(0xff, 0xa1, 0xa1, 0xa1), ((TextView) tab.getView().findViewById(R.id.tv_inf)).getCurrentTextColor());
        View line = tab.getView().findViewById(R.id.id_tab_line_iv);
        assertTrue(((LinearLayout.LayoutParams) line.getLayoutParams()).leftMargin > 0);
        history.onPullDownToRefresh(pullList(history));
        waitFor("two cancelled appointments", () -> rows(history) == 2);
        // Both cancelled appointments are in history, and position 2 (row 1) opens its detail.
        assertEquals("已作废", row(history, 0).getState());
        pullList(history).getRefreshableView().performItemClick(null, 2, 0);
        GuaHaoHisDetailActivity old = next(GuaHaoHisDetailActivity.class);
        assertEquals(row(history, 1).getNumber(), text(old, R.id.tv_number));
        assertEquals("已作废", text(old, R.id.tv_state));
        // The history detail hides the cancel button.
        assertEquals(View.INVISIBLE, old.findViewById(R.id.btn_cancel_appointment).getVisibility());
    }

    @Test
    public void aFailedReloadSaysSo() throws Exception {
        HomeTabActivity home = login("zhangsan", "abc12345");
        GuaHaoInfFragment current = child(fragment(home, GuaHaoFragment.class), GuaHaoInfFragment.class);
        saysNoData(current);
        // With the server stopped, the reload fails with a toast; the finally block starts a new
        // server and assigns it, so teardown stops a running one.
        server.stop();
        try {
            current.onPullDownToRefresh(pullList(current));
            toast("数据加载失败，请下拉刷新");
        } finally {
            server = StandInServer.start(80);
        }
    }
}
