/*
 * Reject-reason quick words and bank cards are tested through their presenters with recording
 * views, while the card photo is tested on MyBankCardActivity itself. Each view keeps only the
 * callback data its test reads, and each wait polls those fields or the toast list. The card test
 * runs in a fixed order: look up the bank for a plain number, bind the card with the number
 * encrypted by AESUtil, read the list, then query the user center directly through the user
 * service. The photo test writes a JPEG to the camera's output path, returns it as the camera
 * result and destroys the screen before idling, so the recognition reply is handled only after the
 * activity is gone.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCard;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCardInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddBankCardContract;
import com.evnonor.internet_hospital_doctor.doctor.contract.RejectTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddBankCardPresenter;
import com.evnonor.internet_hospital_doctor.doctor.presenter.RejectTemplatePresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.MyBankCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/** Reject-reason quick words are added and listed; a bank card's bank and region are looked up, and it is
 * bound, listed with a masked number and shown bound in the user center; a card photo's reading that comes after the
 * screen is left is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class QuickWordsAndBankCardTest extends LoggedInTestBase {

    /**
     * setData stores the list, so words turns non-null once a successful add brings the list back.
     */
    static class WordsView extends RecordingView implements RejectTemplateContract.View {
        List<ResDenyReason.DataBean> words;

        @Override public void setData(List<ResDenyReason.DataBean> data) { words = data; }
        @Override public void showNetErrorView(int errcode, String errmsg) { }
        @Override public void refresh() { }
        @Override public void afterReject() { }
    }

    /**
     * Keeps the card list and the lookup result; the failure and delete callbacks do nothing, so a
     * failure shows up only as a toast or a timed-out wait.
     */
    static class CardView extends RecordingView implements AddBankCardContract.View {
        List<ResBankCard.DataBean> cards;
        ResBankCardInfo.DataBean found;

        @Override public void onGetListSuccess(List<ResBankCard.DataBean> dataList) { cards = dataList; }
        @Override public void onDeleteSuccess() { }
        @Override public void onGetBankCardInfoSuccess(ResBankCardInfo.DataBean cardInfo) { found = cardInfo; }
        @Override public void onGetBankCardInfoFail() { }
        @Override public void onAddSuccess() { }
        @Override public void onLoadError() { }
    }

    @Test
    public void anAddedRejectReasonIsListedAndAnEmptyOneRefused() throws Exception {
        WordsView view = new WordsView();
        RejectTemplatePresenter presenter = new RejectTemplatePresenter();
        presenter.attachView(view);
        presenter.add("用药剂量超出常规范围");
        // The wait also ends on a toast, so a refused add does not hang the test; the get on the
        // next line would then fail instead.
        AppTestSupport.waitFor(() -> view.words != null || !view.toasts.isEmpty());
        assertEquals("用药剂量超出常规范围", view.words.get(0).getMsg());

        // A lone space is expected to be refused as empty input.
        presenter.add(" ");
        AppTestSupport.waitFor(() -> !view.toasts.isEmpty());
        // Index 0 is the first toast this view ever recorded, so the assertion also proves the
        // first add produced no toast.
        assertEquals("请输入内容", view.toasts.get(0));
    }

    @Test
    public void aBoundCardIsListedMasked() throws Exception {
        CardView view = new CardView();
        AddBankCardPresenter presenter = new AddBankCardPresenter();
        presenter.attachView(view);
        // the number typed: its bank and region are looked up
        presenter.getBankCardInfo("6222020200112233");
        AppTestSupport.waitFor(() -> view.found != null);
        assertEquals("中国工商银行", view.found.getBank_name());
        assertEquals("杭州市", view.found.getCity());
        HashMap<String, Object> card = new HashMap<>();
        card.put("user_name", "张明");
        // The account field goes to the backend as AESUtil ciphertext, not as digits.
        card.put("account", AESUtil.encrypt("6222020200112233"));
        card.put("bank_name", "工商银行");
        card.put("bank_branch", "杭州文三路支行");
        card.put("province", "浙江省");
        card.put("city", "杭州市");
        presenter.addBankCard(card);
        AppTestSupport.waitFor(() -> view.cards != null);
        assertTrue(view.toasts.contains("添加成功"));
        // Only the last four digits, 2233 of the number bound above, come back, behind three
        // masked groups.
        assertEquals("**** **** **** 2233", view.cards.get(0).getAccount());
        assertEquals("工商银行", view.cards.get(0).getBank_name());
        // the mine tab's user center now has the account bound
        Object[] center = AppTestSupport.call(new MVPModel().getUserService().getUserCenterInfo());
        // is_account set to true shows the card binding reached the account record that the user
        // center reads.
        assertTrue(((ResUserCenter) center[1]).getData().isIs_account());
    }

    /** The card's photo is taken, then the screen is left before its recognition answers. */
    @Test
    public void aCardPhotoReadAfterTheScreenIsLeftIsDropped() throws Exception {
        // All three permissions are granted before the click, after which the camera intent is
        // expected as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<MyBankCardActivity> screen = Robolectric.buildActivity(MyBankCardActivity.class).setup();
        MyBankCardActivity cards = screen.get();
        AppTestSupport.click(cards, R.id.btn_photo);
        Intent camera = shadowOf(cards).getNextStartedActivity();
        // A blank 86 by 54 RGB image is written to the path the camera intent carries under
        // outputFilePath; assertTrue checks that ImageIO had a JPEG writer and wrote the file.
        assertTrue(ImageIO.write(new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.getStringExtra("outputFilePath"))));
        // Returning RESULT_OK with an empty intent hands the photo at that path to the screen,
        // which sends it for recognition.
        shadowOf(cards).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The screen is taken through pause, stop and destroy before the looper runs, so the reply
        // can only come afterwards.
        screen.pause().stop().destroy();
        AppTestSupport.idle(); // the answer arrives
        // An exception thrown while handling the late reply during idle would fail the test before
        // this line is reached.
        assertTrue(cards.isDestroyed());
    }
}
