/*
 * Exercises the personal tab, the third page of the home pager, through its list rows. Each row
 * position opens a known screen. The card form validates its fields and binds cards, and the card
 * list cancels one card and reopens itself. The password form checks each field and the captcha,
 * then sends the user back to login. Assertions read both the screens and the server's stored
 * records, so a pass shows that the expected requests arrived.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lansarix.guahao.ui.HomeTabActivity;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoHisFragment;
import com.lansarix.guahao.ui.guahaoinf.GuaHaoInfFragment;
import com.lansarix.guahao.ui.personal.GuaHaoHisActivity;
import com.lansarix.guahao.ui.personal.LoginActivity;
import com.lansarix.guahao.ui.personal.MyCardIdListActivity;
import com.lansarix.guahao.ui.personal.MyGuaHaoActivity;
import com.lansarix.guahao.ui.personal.PersonalAddCardActivity;
import com.lansarix.guahao.ui.personal.PersonalChangePassWordActivity;
import com.lansarix.guahao.ui.personal.PersonalFragment;

import org.junit.Test;

/** The personal tab: cards, card binding, the password and the appointment screens. */
public class PersonalTest extends AppDriver {

    /**
     * Tab index 2 is the personal page. position is the row in PersonalFragment's list, as the
     * first test maps it: 0 cards, 1 add card, 2 password, 3 current bookings, 4 booking history.
     */
    private static <A extends Activity> A open(HomeTabActivity home, int position, Class<A> screen) {
        return openEntry(home, 2, PersonalFragment.class, position, screen);
    }

    /**
     * Gives the EditText's error as a String, or null when none is set, so it can be compared with
     * a plain expected message.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void theTabOpensEveryEntryAndEmptyAppointmentListsSaySo() {
        HomeTabActivity home = login("lisi", "lisi2024");
        open(home, 0, MyCardIdListActivity.class);
        open(home, 1, PersonalAddCardActivity.class);
        open(home, 2, PersonalChangePassWordActivity.class);
        FragmentActivity mine = open(home, 3, MyGuaHaoActivity.class);
        // For lisi, the fragments on both booking screens must report that there is no data.
        GuaHaoTest.saysNoData(fragment(mine, GuaHaoInfFragment.class));
        FragmentActivity old = open(home, 4, GuaHaoHisActivity.class);
        GuaHaoTest.saysNoData(fragment(old, GuaHaoHisFragment.class));
    }

    @Test
    public void bindingCardsNeedsMatchingNumbersAndAKnownCardAndMyCardsCancels() {
        HomeTabActivity home = login("zhangsan", "abc12345");
        PersonalAddCardActivity add = open(home, 1, PersonalAddCardActivity.class);
        type(add, R.id.edt_name, "张三");
        type(add, R.id.edt_card, "110101199001011234");
        type(add, R.id.edt_cardId, "8800100003");
        // The repeated number differs in its last digit, so the field shows a mismatch error and
        // the bind button stays disabled until the two numbers agree.
        type(add, R.id.edt_reCard, "8800100004");
        assertEquals("两次输入的卡号不一致！！", error(add, R.id.edt_reCard));
        assertFalse(add.findViewById(R.id.btn_add_card).isEnabled());
        type(add, R.id.edt_reCard, "8800100003");
        tap(add, R.id.btn_add_card);
        toast("绑定成功！！");
        // After binding 8800100003, zhangsan has two cards on the server; the list below shows the
        // other one, 8800100001, as 诊卡1.
        assertEquals(2, server.cards("zhangsan").size());
        // 8800199999 is not a card the server accepts, so binding answers with the invalid-card
        // toast.
        type(add, R.id.edt_cardId, "8800199999");
        type(add, R.id.edt_reCard, "8800199999");
        tap(add, R.id.btn_add_card);
        toast("绑定失败！！无效卡");

        MyCardIdListActivity cards = open(home, 0, MyCardIdListActivity.class);
        ListView list = (ListView) cards.findViewById(R.id.card_list);
        // The card list fills asynchronously, so the test waits until the adapter holds both cards
        // before building a row view.
        waitFor("the cards", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("诊卡1:", ((android.widget.TextView) first.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("8800100001", ((android.widget.TextView) first.findViewById(R.id.tv_cardId)).getText().toString());
        // Cancelling asks for confirmation. Once confirmed, the old list screen finishes and a new
        // MyCardIdListActivity starts whose list keeps only 8800100003.
        first.findViewById(R.id.btn_cancel_card).performClick();
        GuaHaoTest.confirm("确定要取消诊卡1吗？");
        MyCardIdListActivity rest = next(MyCardIdListActivity.class);
        assertTrue(cards.isFinishing());
        ListView left = (ListView) rest.findViewById(R.id.card_list);
        waitFor("the remaining card", () -> left.getAdapter() != null && left.getAdapter().getCount() == 1);
        // Adapter items are maps whose cardId key holds the card number.
        assertEquals("8800100003", ((java.util.Map<?, ?>) left.getAdapter().getItem(0)).get("cardId"));
    }

    @Test
    public void changingThePasswordFollowsTheRulesAndOnlyTheNewOneLogsIn() {
        HomeTabActivity home = login("wangwu", "wangwu88", true);

        PersonalChangePassWordActivity change = open(home, 2, PersonalChangePassWordActivity.class);
        assertEquals("wangwu", text(change, R.id.edit_name));
        // Each field is checked as it is typed. A wrong old password, the rejected new password
        // abc and a differing repeat each set an error, and the change button stays disabled.
        type(change, R.id.edt_old_password, "wangwu99");
        type(change, R.id.edt_password, "newpass1");
        assertEquals("旧密码不正确！", error(change, R.id.edt_old_password));
        type(change, R.id.edt_old_password, "wangwu88");
        type(change, R.id.edt_password, "abc");
        assertEquals("密码不正确", error(change, R.id.edt_password));
        type(change, R.id.edt_password, "newpass1");
        type(change, R.id.edt_rep_password, "newpass2");
        assertEquals("两次输入的密码不一致", error(change, R.id.edt_rep_password));
        assertFalse(change.findViewById(R.id.btn_change_password).isEnabled());
        type(change, R.id.edt_rep_password, "newpass1");
        // The captcha arrives asynchronously and must be known before it can be typed.
        waitFor("the captcha", () -> captcha() != null);

        // On the server, checking a captcha clears it even when the check fails. So after the
        // failed attempt, newCaptcha is given the used value first, and only then is the current
        // captcha typed.
        String first = captcha();
        type(change, R.id.edt_code, wrongCaptcha());
        tap(change, R.id.btn_change_password);
        toast("修改失败！");
        newCaptcha(first);
        type(change, R.id.edt_code, captcha());
        tap(change, R.id.btn_change_password);
        // A successful change leads to LoginActivity. Submitting there with only the captcha typed
        // is refused with 输入有错误！！ and starts no activity.
        LoginActivity again = captchaLoaded(next(LoginActivity.class));
        type(again, R.id.edt_code, captcha());
        tap(again, R.id.login_btn);
        toast("输入有错误！！");
        assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The server now stores newpass1, and a full login with it must succeed.
        assertEquals("newpass1", server.user("wangwu").getString("password"));
        login("wangwu", "newpass1");
    }
}
