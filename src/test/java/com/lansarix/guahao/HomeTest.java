/*
 * Logs in as zhangsan and walks the home screen's four tabs by paging the ViewPager to each index.
 * Each tab must show its label and a left icon, become selected, and set the custom action bar
 * title. It then sends a back key and accepts the confirmation dialog, expecting the activity to
 * finish. Last, it selects the manual exit menu item and expects LoginActivity to start next.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.ui.personal.LoginActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home tabs after logging in. */
public class HomeTest extends AppDriver {

    @Test
    public void fourTabsWithTitlesAndIconsEachTitlingTheBarBackAsksAndLogoutLeadsToLogin() {
        HomeTabActivity home = login("zhangsan", "abc12345");
        // The indicator's first child holds the tab views. Child i is cast to TextView and checked
        // against titles[i], so the order of tabs in the layout must match both arrays.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.titlePageIndicator)).getChildAt(0);
        String[] titles = { "出诊医生", "挂号信息", "我的资料", "系统关于" };
        String[] barTitles = { "医生列表", "挂号信息", "我的资料", "系统关于" };
        ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            assertNotNull("icon of " + titles[i], tab.getCompoundDrawables()[0]);
            // Paging to i must select tab i and retitle the bar. Two arrays are needed because
            // index 0 reads 出诊医生 on the tab but 医生列表 in the bar.
            pager.setCurrentItem(i);
            settle();
            assertTrue(tab.isSelected());
            TextView bar = (TextView) home.getSupportActionBar().getCustomView()
                    .findViewById(R.id.custom_action_bar_title);
            assertEquals(barTitles[i], bar.getText().toString());
        }

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要退出吗?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(home.isFinishing());

        // onCreatePanelMenu fills a RoboMenu so that findItem can return the real exit item to
        // pass to onMenuItemSelected.
        RoboMenu menu = new RoboMenu(home);
        home.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        home.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(R.id.m_manual_exit));
        next(LoginActivity.class);
    }
}
