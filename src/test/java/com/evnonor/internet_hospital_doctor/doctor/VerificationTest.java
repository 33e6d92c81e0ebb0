package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.signIn;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.OSSUploadUtil;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AuthenticationInformationPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.VerifyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Store;
import testsupport.AppTestSupport;

/** The qualification form: a doctor's filled from the last review and submitted again; a new doctor's open to be
 * filled; a pharmacist's opened. The list of past reviews, page by page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class VerificationTest extends SignedOutTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command draws: pictures decode as on a device
    public void theFilledFormIsSubmittedForReview() throws Exception {
        server.store().accountByPhone("13800000001").put("is_full_certificates", false); // its ID photos can be retaken
        OSSUploadUtil.ENDPOINT = ""; // an earlier test's credentials
        // the home, as 我的 → 我的认证 is reached: it loads the upload credentials
        AppTestSupport.open(QYMainActivity.class, signIn("13800000001", "Doctor123"));
        waitFor("the upload credentials", () -> !OSSUploadUtil.ENDPOINT.isEmpty());
        // as 我的认证 opens it: with the qualification id of the profile, the last review
        assertEquals("9102", UserManager.getQualificationId());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("QUALIFICATIONID", UserManager.getQualificationId());
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        waitFor("the form", () -> "主治医师".equals(textOf(root, R.id.tv_post)) && "全科医学科".equals(textOf(root, R.id.tv_dept)));
        assertEquals("示例互联网医院", textOf(root, R.id.tv_hospital));
        // the seeded record's pictures (the stand-in's backend/media/content/d1001_*.jpg, one colour each) load
        waitFor("the seeded ID photos", () -> shows(root.findViewById(R.id.iv_id_card_face), 0x4A90D9)
                && shows(root.findViewById(R.id.iv_id_card_national), 0xE67E22));
        waitFor("the seeded avatar and certificates", () -> shows(root.findViewById(R.id.iv_avatar), 0x27AE60)
                && shows(root.findViewById(R.id.rv_photos_certificates), 0x8E44AD)
                && shows(root.findViewById(R.id.rv_photos_qualification), 0xF1C40F)
                && shows(root.findViewById(R.id.rv_photos_licence), 0xC0392B));
        // the ID card's front taken anew: past its sample, the camera's picture is read and uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a, R.id.iv_id_card_face);
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ActivityPopDialog")).getDialog()
                .findViewById(R.id.btn_positive).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertTrue(ImageIO.write(new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera.getStringExtra("outputFilePath"))));
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        AppTestSupport.idle();
        waitFor("the upload", () -> a.getSupportFragmentManager().findFragmentByTag("DialogLoading") == null);
        waitFor("the uploaded picture", () -> shows(a.findViewById(R.id.iv_id_card_face), 0x000000)); // the camera's, black

        click(a, R.id.btn_submit);
        waitFor("the confirmation", () -> a.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        DialogFragment confirm = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DialogConfirm");
        assertTrue(confirm.getDialog().findViewById(R.id.btn_positive).performClick());
        waitFor("the submission", () -> "审核资料提交成功".equals(toast()));
        assertTrue(a.isFinishing());
        // the profile's review (UserManager's qualification id) is sent again, in review now
        List<JSONObject> mine = server.store().where("doctor_verifications", v -> v.getLongValue("account_id") == 1001);
        assertEquals(2, mine.size());
        JSONObject latest = server.store().find("doctor_verifications", 9102);
        assertEquals("1", latest.getString("status"));
        assertEquals("11010519491231002X", latest.getString("id_card_number"));
        assertTrue(latest.getString("portrait").endsWith("/oss/media/content/d1001_portrait.jpg")); // the seeded one, as answered
        assertEquals(server.store().list("doctor_uploads").get(0).getString("name"),
                latest.getString("id_card_front").replaceAll(".*/", ""));
    }

    /** Whether the view, or one under it, shows a picture of this colour (at its middle, near as JPEG keeps it). */
    private static boolean shows(View view, int rgb) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), rgb)) return true;
        }
        if (!(view instanceof ImageView) || !(((ImageView) view).getDrawable() instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(c) - (rgb >> 16 & 255)) + Math.abs(Color.green(c) - (rgb >> 8 & 255))
                + Math.abs(Color.blue(c) - (rgb & 255)) < 24;
    }

    @Test
    public void aNewDoctorsFormOpensToBeFilled() {
        JSONObject doctor = server.store().register("13800000009", Store.passwordForm("Newdoc123"), 1);
        doctor.put("name", "周新");
        doctor.put("department_id", 11);
        doctor.put("is_intact", true);
        signIn("13800000009", "Newdoc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("QUALIFICATIONID", UserManager.getQualificationId()); // none yet: the form starts from the profile
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.VISIBLE, root.findViewById(R.id.btn_submit).getVisibility());
        // an ID number that another doctor's record holds is checked as it is typed
        for (char key : "11010519491231002X".toCharArray()) {
            ((android.widget.TextView) root.findViewById(R.id.edit_id)).append(String.valueOf(key));
        }
        waitFor("the used-ID dialog", () -> a.getSupportFragmentManager().findFragmentByTag("ActivityPopDialog") != null);
    }

    @Test
    public void aNewDoctorsFirstVerificationStoresTheUploadedAvatar() throws Exception {
        JSONObject doctor = server.store().register("13800000009", Store.passwordForm("Newdoc123"), 1);
        OSSUploadUtil.ENDPOINT = ""; // an earlier test's credentials
        AppTestSupport.open(QYMainActivity.class, signIn("13800000009", "Newdoc123"));
        waitFor("the upload credentials", () -> !OSSUploadUtil.ENDPOINT.isEmpty());
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get(); // no qualification id yet
        // the form as checkData fills it, with a picked avatar
        ReqDoctorVerifyBean form = new ReqDoctorVerifyBean();
        form.setName("周新");
        form.setId_card_number(AESUtil.encrypt("330106198503151238"));
        form.setId_card_front("media/content/front.jpg");
        form.setId_card_reverse("media/content/back.jpg");
        File avatar = File.createTempFile("avatar", ".jpg");
        assertTrue(ImageIO.write(new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB), "jpg", avatar));
        form.setAvatarFilePath(avatar.getPath());
        AuthenticationInformationPresenter submit = new AuthenticationInformationPresenter();
        submit.attachView(a);
        submit.createVerifyInfo(form); // as submitInfo does without a qualification id
        waitFor("the submission", () -> "审核资料提交成功".equals(toast()));
        JSONObject record = server.store().where("doctor_verifications", v -> v.getLongValue("account_id") == doctor.getLongValue("id")).get(0);
        assertEquals("/oss/media/content/" + server.store().list("doctor_uploads").get(0).getString("name"),
                String.valueOf(record.getString("portrait")).replaceAll("^https?://[^/]*", ""));
    }

    @Test
    public void aPharmacistsFormOpensWithTheFixedDepartment() {
        signIn("13800000002", "Pharma123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class)
                .putExtra("IS_VIP", true); // as VerifyEmptyActivity opens it (no qualification id yet)
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        assertEquals("药剂科", textOf(a.getWindow().getDecorView(), R.id.tv_dept));
    }

    @Test
    public void unbindingWithNoCardKnownSaysSoAndLeavesNoLoadingDialog() {
        signIn("13800000001", "Doctor123");
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        AppTestSupport.settle();
        AuthenticationInformationPresenter unbind = new AuthenticationInformationPresenter();
        unbind.attachView(a);
        unbind.deleteBankCard(); // before its getUserInfo has told it of a card
        AppTestSupport.idle();
        assertEquals("银行卡信息为空", toast());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("DialogLoading"));
    }

    @Test
    public void theReviewListLoadsItsFurtherPages() {
        for (int i = 0; i < 20; i++) { // with the seeded two, three pages of ten
            JSONObject review = new JSONObject(true);
            review.put("account_id", 1001);
            review.put("status", "3");
            review.put("licence_time", "2024-01-" + (10 + i) + " 09:00:00");
            server.store().insert("doctor_verifications", review);
        }
        AppTestSupport.logIn(server, AppTestSupport.DOCTOR_PHONE);
        VerifyListActivity a = AppTestSupport.open(VerifyListActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.rv_verify_list);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("the first page", () -> rows.getData().size() == 10);
        toTheEnd(list);
        waitFor("the second page", () -> rows.getData().size() == 20);
        toTheEnd(list);
        waitFor("the third page", () -> rows.getData().size() == 22);
    }

    /** Scrolls the list to its end, as the user does, once the last load has settled. */
    private static void toTheEnd(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        list.scrollBy(0, 100000);
        AppTestSupport.idle();
    }
}
