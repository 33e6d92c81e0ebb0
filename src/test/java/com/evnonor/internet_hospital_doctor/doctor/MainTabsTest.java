/*
 * Exercises the doctor's home after a real sign-in. The Intent that signIn returns is used to
 * build QYMainActivity, and the fragment helper waits for each tab fragment to be attached before
 * it is used. The tests wait for backend data to appear in the tabs, compare counts with what the
 * server store holds, and follow the mine tab into the bank-card screen. Store contents drive the
 * expectations: open orders, ad click counts, bound cards and the advertised app version.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.signIn;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.doctor.view.AddBankCardFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.MineFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.MyBankCardActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.TaskFragment;
import com.evnonor.internet_hospital_doctor.im.RecentSessionFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AppTestSupport;

/**
 * After signing in, the doctor's home shows its tabs filled from the backend; a carousel tap is reported; a bank card is
 * bound from the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class MainTabsTest extends SignedOutTestBase {

    @Test
    public void tabsShowTheDoctorsData() throws InterruptedException {
        // signIn returns the Intent that login started; asserting its target first shows that
        // login led to the home screen.
        Intent home = signIn("13800000001", "Doctor123");
        assertEquals(QYMainActivity.class.getName(), home.getComponent().getClassName());
        QYMainActivity main = Robolectric.buildActivity(QYMainActivity.class, home).setup().get();
        // Each tab fragment is fetched only after the helper sees it attached, since the main
        // activity adds them after setup returns.
        TaskFragment task = fragment(main, TaskFragment.class);
        MineFragment mine = fragment(main, MineFragment.class);
        StudioFragment studio = fragment(main, StudioFragment.class);

        // task tab: the header from the backend, and the doctor's open orders (waiting 2 / under way 3; 慢病续方 waiting 4)
        long open = server.store().where("orders", o -> o.getLongValue("doctor_id") == 1001
                && (o.getIntValue("status") == 2 || o.getIntValue("status") == 3)).size()
                + server.store().where("extended_orders", o -> o.getIntValue("order_status") == 4).size();
        // rv_orders is read while loading is still under way; the wait below polls its adapter
        // count.
        RecyclerView orders = task.getView().findViewById(R.id.rv_orders);
        // The expected row count is taken from the store (doctor 1001's orders in status 2 or 3,
        // plus extended orders in status 4), so the check follows the data rather than a fixed
        // number.
        waitFor("the task tab", () -> "张明".equals(textOf(task.getView(), R.id.tv_user_name))
                && orders.getAdapter().getItemCount() == open);
        assertEquals("主治医师", textOf(task.getView(), R.id.tv_title));
        assertEquals("2", textOf(task.getView(), R.id.tv_num_of_unprocess)); // 待处理: 301 and 慢病续方 2501

        // The workbench and mine tabs load separately, so each gets its own wait.
        waitFor("the workbench", () -> text(studio.getView()).contains("张明"));
        waitFor("the mine tab", () -> text(mine.getView()).contains("张明"));
        assertTrue(text(mine.getView()).contains("示例互联网医院"));
        // 工分: the points of the doctor's latest month (2024-04: 42 + 8 + 70)
        waitFor("the points", () -> "120".equals(textOf(mine.getView(), R.id.tv_income)));
    }

    @Test
    public void aVerifiedDoctorAddsABankCardWithTheIdNumberFilledIn() throws InterruptedException {
        QYMainActivity main = Robolectric.buildActivity(QYMainActivity.class, signIn("13800000001", "Doctor123")).setup().get();
        MineFragment mine = fragment(main, MineFragment.class);
        waitFor("the mine tab", () -> text(mine.getView()).contains("张明"));
        // Called before the tap on tv_bank so that the click reaches its handler.
        AppTestSupport.pastTapGuard();
        mine.getView().findViewById(R.id.tv_bank).performClick();
        // nextStarted yields the Intent the mine tab launched; that Intent is opened below so its
        // extras reach MyBankCardActivity.
        Intent bank = AppTestSupport.nextStarted(main);
        MyBankCardActivity cards;
        // While the store's monitor is held, idleFor advances the main looper by 100 ms, so layout
        // and fragment transactions run inside the block.
        synchronized (server.store()) { // as on a phone, the form's page is laid out before the card list answers
            cards = AppTestSupport.open(MyBankCardActivity.class, bank);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // get() throws if no AddBankCardFragment is attached, which fails the test at this line.
        View form = cards.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddBankCardFragment).findFirst().get().getView();
        // The ID number field arrives already filled for a verified doctor.
        assertEquals("11010519491231002X", textOf(form, R.id.tv_id_card));
        AppTestSupport.type(cards, R.id.et_bank_card, "6222020200112233");
        // Typing a card number triggers a lookup of its bank; the bank name field fills
        // asynchronously, hence the wait.
        waitFor("the card's bank", () -> "中国工商银行".equals(textOf(form, R.id.et_bank_name)));
        AppTestSupport.type(cards, R.id.et_branch_name, "杭州文三路支行");
        AppTestSupport.click(cards, R.id.st_submit);
        // Binding succeeded once the store's doctor_bank_cards list holds an entry.
        waitFor("the bound card", () -> !server.store().list("doctor_bank_cards").isEmpty());
    }

    @Test
    public void aBankCardDigitBeforeAGroupingSpaceIsDeleted() throws InterruptedException {
        signIn("13800000001", "Doctor123");
        // A bare Intent is enough here, since only the card-number field's formatting is tested.
        MyBankCardActivity cards = AppTestSupport.open(MyBankCardActivity.class, new Intent());
        AppTestSupport.type(cards, R.id.et_bank_card, "6222020200112233");
        EditText card = cards.findViewById(R.id.et_bank_card);
        // The 16 digits are shown as four groups of four, so index 4 is the first space. Deleting
        // that space instead removes the digit before it, leaving 15 digits regrouped as 4+4+4+3.
        card.getText().delete(4, 5); // backspace with the cursor just after the first space
        assertEquals("6220 2020 0112 233", card.getText().toString());
    }

    @Test
    public void aCarouselTapIsCounted() throws InterruptedException {
        QYMainActivity main = Robolectric.buildActivity(QYMainActivity.class, signIn("13800000001", "Doctor123")).setup().get();
        StudioFragment studio = fragment(main, StudioFragment.class);
        // The banner's first child is the container of its pages; pages appear only after the ads
        // load.
        ViewGroup pages = (ViewGroup) ((ViewGroup) studio.getView().findViewById(R.id.banner_home)).getChildAt(0);
        waitFor("the carousel", () -> pages.getChildCount() > 0);
        assertTrue(pages.getChildAt(0).performClick());
        // The tap is reported to the backend, which counts it in the _clicks field of ad 401.
        waitFor("the tap counted", () -> server.store().find("ads", 401).getIntValue("_clicks") == 1);
    }

    @Test
    public void homeOffersANewerVersionShowsTheUnreadSystemMessageAndInstallsTheFaceCheck() throws Exception {
        // Advertising a version far above the installed one makes the home screen offer an update.
        server.store().object("app_version").put("cur_virsion", "99.0.0");
        // ZIMFacade's static installed flag is reset through reflection to false before the home
        // screen starts, so it is not already set when the main screen runs.
        Field installed = ZIMFacade.class.getDeclaredField("installed");
        installed.setAccessible(true);
        installed.setBoolean(null, false);
        QYMainActivity main = Robolectric.buildActivity(QYMainActivity.class, signIn("13800000001", "Doctor123")).setup().get();
        // The DialogConfirm fragment is added before its Dialog exists, so the test waits for the
        // fragment and then, separately, for the dialog.
        waitFor("the update offer", () -> main.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        DialogFragment offer = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogConfirm");
        waitFor("the update offer shown", () -> offer.getDialog() != null);
        assertTrue(text(offer.getDialog().getWindow().getDecorView()).contains("发现新版本99.0.0"));
        RecentSessionFragment messages = fragment(main, RecentSessionFragment.class);
        waitFor("the system message row", () -> "知识库审核结果提醒".equals(textOf(messages.getView(), R.id.tv_system_msg)));
        // tv_system_msg_unread shows the unread count for the system message row.
        assertEquals("1", textOf(messages.getView(), R.id.tv_system_msg_unread));
        // A one-element array lets the lambda store the response code, since a lambda cannot
        // assign a local variable.
        int[] code = new int[1];
        ZIMFacadeBuilder.create(main).verify("certify-1", true, null, response -> {
            code[0] = response.code;
            return true;
        });
        // The face check answers CODE_SERVICE_UNREACHABLE when verify runs here.
        assertEquals(ZIMFacade.CODE_SERVICE_UNREACHABLE, code[0]);
    }

    /**
     * Waits until a fragment of the given type is attached, then returns the first one found, cast
     * to that type.
     */
    private static <T> T fragment(QYMainActivity main, Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }
}
