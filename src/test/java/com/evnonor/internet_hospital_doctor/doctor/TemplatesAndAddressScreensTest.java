/*
 * Checks the prescription-template list and its form, the pharmacist's and the doctor's reason
 * templates, the grab-order area and the address book with its edit screen, under Robolectric,
 * against the server from LoggedInTestBase. Each screen is opened with the intent its caller would
 * use. Results are handed back with the shadow's receiveResult, and RecyclerViews are laid out
 * before a row is tapped. Assertions check both the text the views show and the server store rows,
 * mostly those whose _account_id is 1001. The prescription-authority flag in UserManager is
 * static, so tearDown clears it after every test.
 */
package com.evnonor.internet_hospital_doctor.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.click;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.open;
import static testsupport.AppTestSupport.pastTapGuard;
import static testsupport.AppTestSupport.text;
import static testsupport.AppTestSupport.textOf;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.type;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.AddDrugEvent;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CollectDialog;
import com.evnonor.internet_hospital_doctor.doctor.view.AddressBookActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AddressEditActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorCreatePrescriptionTemplateActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorPrescriptionTemplateActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorPrescriptionTemplateFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorQuickActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorRejectTemplateActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MineFragment;
import com.evnonor.internet_hospital_doctor.doctor.view.RejectTemplateActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.StudioFragment;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddWestMedicineActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.GrabOrderActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.SearchMedicalActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import testsupport.AppTestSupport;
import testsupport.LoggedInTestBase;

/**
 * The prescription-template list and its create/edit screen, the pharmacist's and the doctor's reject-reason
 * templates, the grab-order area and the address book with its edit screen (region picker), opened as their
 * callers open them and driven through their own views against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TemplatesAndAddressScreensTest extends LoggedInTestBase {

    /**
     * The grab-area tests set the static prescription-authority flag, so it is cleared here to
     * keep it from carrying into the next test.
     */
    @After
    public void tearDown() {
        UserManager.setHasPrescriptionAuthority(false);
    }

    /** Opens the screen the activity started last for a result. */
    private static <T extends Activity> T openAsked(Activity from, Class<T> type) {
        // This takes the pending for-result start off the shadow's queue. A second call returns
        // the next one, or null if there is none.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), asked.intent.getComponent().getClassName());
        return open(type, asked.intent);
    }

    /** Hands a finished screen's result back to the screen that asked for it. */
    private static void answer(Activity from, Activity done) {
        // The finished screen's own intent is the one its caller started, so passing it lets the
        // shadow match the pending request and deliver the result code and data.
        assertTrue(done.isFinishing());
        shadowOf(from).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Idling runs the caller's onActivityResult work, such as reloading its list, before the
        // test checks it.
        idle();
    }

    /**
     * Dialog fragments are added asynchronously, so the helper polls for the tag and then returns
     * the dialog window's decor view, where the dialog's buttons can be found.
     */
    private static View dialog(FragmentActivity host, String tag) {
        waitFor("dialog " + tag, () -> host.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    private static void tap(View root, int id) {
        pastTapGuard();
        // performClick returns false when no click listener is set, so the assertion fails on a
        // view the screen never wired up.
        assertTrue(root.findViewById(id).performClick());
        idle();
    }

    /** The view under root showing exactly this text. */
    /** Taps the list's row at this position, or the child view with this id in it (id 0: the row). */
    private static void tapInRow(RecyclerView list, int position, int id) {
        // Without a measure and a layout pass, the RecyclerView has created no view holders and
        // findViewHolderForAdapterPosition returns null. A 1080 by 1920 layout makes the first
        // rows exist.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        pastTapGuard();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 taps the whole row; any other id taps that child view inside the row.
        assertTrue((id == 0 ? row : row.findViewById(id)).performClick());
        idle();
    }

    /**
     * Address rows for account 1001, read straight from the server store, so the test can check
     * what the screens saved.
     */
    private List<JSONObject> addresses() {
        return server.store().where("doctor_addresses", r -> r.getLongValue("_account_id") == 1001);
    }

    @Test
    public void anAddressIsAddedThroughTheEditScreenAndShowsInTheBook() {
        // ACTIVE_TYPE 1 is the mode the mine tab opens, where addresses are managed. Type 2, used
        // further down, is the picker mode titled 选择收货地址.
        AddressBookActivity book = open(AddressBookActivity.class, new Intent().putExtra(AddressBookActivity.ACTIVE_TYPE, 1));
        waitFor("the empty book", () -> book.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        click(book, R.id.tv_add_address);
        AddressEditActivity edit = openAsked(book, AddressEditActivity.class);
        type(edit, R.id.edt_name, "王芳");
        type(edit, R.id.edt_phone, "13900001111");
        type(edit, R.id.edt_detail_address, "文三路1号");
        // Tapping the region field opens a picker inside rootView; confirming its 确定 with the
        // default choice fills the field.
        click(edit, R.id.tv_region);
        TextView ok = AppTestSupport.viewWithText(edit.findViewById(R.id.rootView), "确定");
        ok.performClick();
        idle();
        String region = textOf(edit.getWindow().getDecorView(), R.id.tv_region);
        // The region text joins three levels with "-", for example "浙江省-杭州市-西湖区", so the third
        // part is the district.
        assertEquals(3, region.split("-").length);
        click(edit, R.id.btn_save);
        waitFor("the saved address", () -> edit.isFinishing());
        assertEquals("王芳", addresses().get(0).getString("consignee"));
        // The district saved on the server must equal the third part of the text the picker
        // showed.
        assertEquals(region.split("-")[2], addresses().get(0).getString("district"));

        // The book started the edit screen for a result, and only after that result arrives does
        // it reload and show the new address.
        answer(book, edit);
        waitFor("the listed address", () -> text(book.getWindow().getDecorView()).contains("文三路1号"));
        assertTrue(text(book.getWindow().getDecorView()).contains("13900001111"));
    }

    /**
     * Returns the first of the account's templates with exactly this name, or null when there is
     * none. The collect tests rely on the null.
     */
    private JSONObject template(String name) {
        List<JSONObject> rows = server.store().where("doctor_templates",
                r -> r.getLongValue("_account_id") == 1001 && name.equals(r.getString("template_name")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The template list's page of this type (0 常用处方, 1 平台处方). */
    private static View page(DoctorPrescriptionTemplateActivity list, int type) {
        // Finds the template fragment whose "type" argument matches. The final get() throws if no
        // such page has been added.
        return list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoctorPrescriptionTemplateFragment && f.getArguments().getInt("type") == type)
                .findFirst().get().getView();
    }

    /** A drug as the drug page hands it to the template form (AddWestMedicineActivity's AddDrugEvent). */
    private static void drugChosen(String total) {
        // Fills only the fields the template form shows and checks. The dose total is a parameter
        // so that an empty total can trigger the form's dosage check.
        ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drug =
                new ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean();
        drug.group_id = "1";
        drug.setDrug_id(102);
        drug.setName("二甲双胍缓释片");
        drug.setUsage("口服");
        drug.setNumber("1");
        drug.setFreq("每日两次");
        drug.setDays_of_medication("7");
        drug.setDose_total(total);
        drug.setStock_price("18.0");
        // The form subscribes on the default EventBus. Idling lets it add the drug row before the
        // test reads the screen.
        EventBus.getDefault().post(new AddDrugEvent(drug, -1));
        idle();
    }

    /** Answers the form's diagnosis search with one diagnosis. */
    private static void diagnosisChosen(Activity form) {
        click(form, R.id.tv_add_dict);
        // The diagnosis search screen is not run; its result is built here with KEY_DICT and
        // diagnosis type 1 and delivered to the form directly.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SearchMedicalActivity.class.getName(), asked.intent.getComponent().getClassName());
        ResSearchMedicalDict.DataBean dict = new ResSearchMedicalDict.DataBean();
        dict.setName("2型糖尿病");
        dict.setCode("E11");
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(SearchMedicalActivity.KEY_DICT, dict).putExtra(SearchMedicalActivity.KEY_DIAGNOSIS_TYPE, 1));
        idle();
    }

    @Test
    public void aTemplateCreatedFromTheListIsSavedAndListed() {
        DoctorPrescriptionTemplateActivity list = open(DoctorPrescriptionTemplateActivity.class, new Intent());
        tap(page(list, 0), R.id.create_template);
        // The create button uses a plain start, not a start for a result, so the intent is read
        // with nextStarted.
        Intent next = nextStarted(list);
        assertEquals(DoctorCreatePrescriptionTemplateActivity.class.getName(), next.getComponent().getClassName());
        DoctorCreatePrescriptionTemplateActivity form = open(DoctorCreatePrescriptionTemplateActivity.class, next);
        assertEquals("新增处方模板", textOf(form.getWindow().getDecorView(), R.id.tv_title));
        type(form, R.id.et_template_name, "降糖常用方");
        diagnosisChosen(form);
        drugChosen("2");
        assertTrue(text(form.getWindow().getDecorView()).contains("二甲双胍缓释片"));
        click(form, R.id.sb_save);
        waitFor("the saved template", () -> form.isFinishing());
        JSONObject saved = template("降糖常用方");
        assertEquals("2型糖尿病", saved.getString("clinical_diagnosis"));
        assertEquals("E11", saved.getString("clinical_diagnosis_code"));
        assertEquals("二甲双胍缓释片", saved.getJSONArray("drugs").getJSONObject(0).getString("name"));

        // The list shows each row as 处方模板名称 followed by the name, and it refreshes on its own
        // after the form closes.
        waitFor("the listed template", () -> text(page(list, 0)).contains("处方模板名称: 降糖常用方"));
        // the search box filters the page shown
        type(list, R.id.search_temp, "感冒");
        waitFor("the filtered list", () -> !text(page(list, 0)).contains("降糖常用方"));
    }

    @Test
    public void aPlatformTemplateIsCollectedIntoMyTemplatesAndUncollected() {
        DoctorPrescriptionTemplateActivity list = open(DoctorPrescriptionTemplateActivity.class, new Intent());
        RecyclerView platform = page(list, 1).findViewById(R.id.rv_prescription_temp_list);
        waitFor("the platform templates", () -> text(page(list, 1)).contains("高血压基础方"));
        assertTrue(text(page(list, 1)).contains("收藏处方"));
        // On the platform page, the row button collects the template: the server copies it into
        // this account's templates under the same name.
        tapInRow(platform, 0, R.id.template_btn);
        waitFor("the copy", () -> template("高血压基础方") != null);
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() instanceof CollectDialog);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功收藏为我的常用处方"));
        waitFor("my templates", () -> text(page(list, 0)).contains("处方模板名称: 高血压基础方"));

        // The platform page is refreshed explicitly, because the row's 已收藏 mark shows only after a
        // reload.
        list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DoctorPrescriptionTemplateFragment && f.getArguments().getInt("type") == 1)
                .forEach(f -> ((DoctorPrescriptionTemplateFragment) f).refresh());
        waitFor("the collected mark", () -> text(page(list, 1)).contains("已收藏"));
        // Tapping the same button on a collected row removes the copy, and the notice then reads
        // 成功取消收藏.
        tapInRow(platform, 0, R.id.template_btn);
        waitFor("the copy taken out", () -> template("高血压基础方") == null);
        waitFor("the notice", () -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("成功取消收藏为我的常用处方"));
        waitFor("my templates again", () -> !text(page(list, 0)).contains("高血压基础方"));
    }

    @Test
    public void aListedTemplateIsEditedAndDeletedThroughItsForm() {
        DoctorPrescriptionTemplateActivity list = listWithThePlatformTemplateCollected();
        // The id is taken before the rename, because template() looks rows up by name.
        long id = template("高血压基础方").getLongValue("id");

        // On the my-templates page the same row button opens the edit form instead of collecting.
        tapInRow(page(list, 0).findViewById(R.id.rv_prescription_temp_list), 0, R.id.template_btn);
        Intent edit = nextStarted(list);
        DoctorCreatePrescriptionTemplateActivity form = open(DoctorCreatePrescriptionTemplateActivity.class, edit);
        assertEquals("编辑处方模板", textOf(form.getWindow().getDecorView(), R.id.tv_title));
        waitFor("the loaded template", () -> "高血压基础方".equals(textOf(form.getWindow().getDecorView(), R.id.et_template_name)));
        String shown = text(form.getWindow().getDecorView());
        // The full screen text is the assertion message, so a failure shows what the form actually
        // loaded.
        assertTrue(shown, shown.contains("原发性高血压") && shown.contains("硝苯地平控释片") && shown.contains("剂型：片剂"));
        type(form, R.id.et_template_name, "高血压基础方（改）");
        // the drug's days are changed on the drug screen its row opens
        tapInRow(form.findViewById(R.id.rv_prescription_list), 0, R.id.iv_edit);
        // The drug row's edit icon opens the drug screen for a result; the changed days only reach
        // the form through answer().
        AddWestMedicineActivity drug = openAsked(form, AddWestMedicineActivity.class);
        type(drug, R.id.et_day, "14");
        click(drug, R.id.st_save);
        answer(form, drug);
        click(form, R.id.sb_save);
        waitFor("the renamed template", () -> form.isFinishing());
        assertEquals("高血压基础方（改）", server.store().find("doctor_templates", id).getString("template_name"));
        // The days of medication are stored as the string "14", not as a number.
        assertEquals("14", server.store().find("doctor_templates", id).getJSONArray("drugs").getJSONObject(0).getString("days_of_medication"));
        waitFor("the list again", () -> text(page(list, 0)).contains("高血压基础方（改）"));

        // The saved edit intent is reused to open the form again. The name field is only checked
        // to be non-empty, since it now holds the renamed value.
        DoctorCreatePrescriptionTemplateActivity again = open(DoctorCreatePrescriptionTemplateActivity.class, edit);
        waitFor("the loaded template", () -> textOf(again.getWindow().getDecorView(), R.id.et_template_name).length() > 0);
        click(again, R.id.btn_delete);
        // Deleting asks for confirmation in a dialog tagged DialogConfirm. Nothing is removed
        // until its positive button is tapped.
        tap(dialog(again, "DialogConfirm"), R.id.btn_positive);
        waitFor("the screen to close", again::isFinishing);
        assertEquals(null, server.store().find("doctor_templates", id));
    }

    /** The template list, once the platform's 高血压基础方 is collected into my templates. */
    private DoctorPrescriptionTemplateActivity listWithThePlatformTemplateCollected() {
        DoctorPrescriptionTemplateActivity list = open(DoctorPrescriptionTemplateActivity.class, new Intent());
        waitFor("the platform templates", () -> text(page(list, 1)).contains("高血压基础方"));
        tapInRow(page(list, 1).findViewById(R.id.rv_prescription_temp_list), 0, R.id.template_btn);
        waitFor("my templates", () -> text(page(list, 0)).contains("高血压基础方"));
        return list;
    }

    @Test
    public void aTemplateLoadedWithoutItsDiagnosisIsSavedOnceOneIsAdded() {
        DoctorPrescriptionTemplateActivity list = listWithThePlatformTemplateCollected();
        // The stored row is changed in place, so the form loads a template without a diagnosis and
        // warns with a toast instead of loading it.
        template("高血压基础方").remove("clinical_diagnosis");

        tapInRow(page(list, 0).findViewById(R.id.rv_prescription_temp_list), 0, R.id.template_btn);
        DoctorCreatePrescriptionTemplateActivity form = open(DoctorCreatePrescriptionTemplateActivity.class, nextStarted(list));
        waitFor("the loaded template", () -> "处方诊断数据有误，请重新添加".equals(toast()));
        diagnosisChosen(form);
        click(form, R.id.sb_save);
        waitFor("the saved template", () -> form.isFinishing());
        assertEquals("2型糖尿病", template("高血压基础方").getString("clinical_diagnosis"));
    }

    @Test
    public void theTemplateFormRefusesAnIncompleteTemplate() {
        DoctorCreatePrescriptionTemplateActivity form = open(DoctorCreatePrescriptionTemplateActivity.class,
                new Intent().putExtra("page_status", 0));
        click(form, R.id.sb_save);
        assertEquals("请输入模板名称", toast());
        type(form, R.id.et_template_name, "空方");
        click(form, R.id.sb_save);
        assertEquals("请添加诊断", toast());
        diagnosisChosen(form);
        click(form, R.id.sb_save);
        assertEquals("请添加药品", toast());
        // A drug with an empty dose total counts as added but not fully edited, which triggers the
        // last check.
        drugChosen("");
        click(form, R.id.sb_save);
        assertEquals("请编辑药品的用法用量", toast());
        // None of the refused saves may leave a template on the server.
        assertTrue(server.store().where("doctor_templates", r -> true).isEmpty());
    }

    /**
     * Reason rows by purpose. In these tests the pharmacist's reject reasons are stored with
     * purpose 1 and the doctor's refusal reasons with purpose 5.
     */
    private List<JSONObject> words(int purpose) {
        return server.store().where("doctor_words", r -> r.getIntValue("purpose") == purpose);
    }

    /** Switches a reason screen to edit mode and adds a reason through the add dialog. */
    private static void addReason(FragmentActivity screen, String reason) {
        // The first tap switches the screen to edit mode, where the header button reads 添加模板. The
        // second tap opens the add dialog.
        click(screen, R.id.tv_head_right_text);
        assertEquals("添加模板", textOf(screen.getWindow().getDecorView(), R.id.tv_head_right_text));
        click(screen, R.id.tv_head_right_text);
        View add = dialog(screen, "DialogEditConfirm");
        ((TextView) add.findViewById(R.id.et_content)).setText(reason);
        tap(add, R.id.btn_positive);
    }

    @Test
    public void thePharmacistRejectsAnAuditWithASavedReason() {
        // The pharmacist's account is logged in, since this screen rejects an audit as that user.
        AppTestSupport.logIn(server, "13800000002");
        Intent fromAudit = new Intent().putExtra("audit_id", "2301");
        RejectTemplateActivity manage = open(RejectTemplateActivity.class, fromAudit);
        assertEquals("驳回原因", textOf(manage.getWindow().getDecorView(), R.id.tv_title));
        addReason(manage, "用药剂量超出常规范围");
        waitFor("the listed reason", () -> text(manage.getWindow().getDecorView()).contains("用药剂量超出常规范围"));
        assertEquals(1, words(1).size());

        // A second screen opened with the same intent loads the saved reason, and tapping it uses
        // that reason for the rejection.
        RejectTemplateActivity reject = open(RejectTemplateActivity.class, fromAudit);
        RecyclerView reasons = reject.findViewById(R.id.recyclerView);
        waitFor("the reasons", () -> reasons.getAdapter().getItemCount() > 0);
        tapInRow(reasons, 0, 0);
        TextView confirm = AppTestSupport.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        confirm.performClick();
        // Rejecting sets the audit's status to 3 and stores the reason as unpass_reason. The
        // server updates the row asynchronously, so the test polls.
        waitFor("the rejection", () -> server.store().find("prescription_audits", 2301).getIntValue("status") == 3);
        assertEquals("用药剂量超出常规范围", server.store().find("prescription_audits", 2301).getString("unpass_reason"));
        waitFor("the screen to close", reject::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reject).getResultCode());
    }

    @Test
    public void theDoctorsRefusalReasonIsSavedAndHandedBack() {
        // With needResult set, tapping a reason opens an edit dialog filled with that reason, and
        // the edited text is returned instead of being saved.
        Intent fromMission = new Intent().putExtra("needResult", true);
        DoctorRejectTemplateActivity manage = open(DoctorRejectTemplateActivity.class, fromMission);
        assertEquals("拒绝原因", textOf(manage.getWindow().getDecorView(), R.id.tv_title));
        addReason(manage, "请线下就医");
        waitFor("the listed reason", () -> text(manage.getWindow().getDecorView()).contains("请线下就医"));
        assertEquals(1, words(5).size());

        DoctorRejectTemplateActivity refuse = open(DoctorRejectTemplateActivity.class, fromMission);
        RecyclerView reasons = refuse.findViewById(R.id.recyclerView);
        waitFor("the reasons", () -> reasons.getAdapter().getItemCount() > 0);
        tapInRow(reasons, 0, 0);
        View edit = dialog(refuse, "DialogEditConfirm");
        assertEquals("请线下就医", textOf(edit, R.id.et_content));
        ((TextView) edit.findViewById(R.id.et_content)).setText("请线下就医，携带检查单");
        tap(edit, R.id.btn_positive);
        assertTrue(refuse.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(refuse).getResultCode());
        // The edited text, not the stored reason, comes back under REJECT_MSG.
        assertEquals("请线下就医，携带检查单", shadowOf(refuse).getResultIntent().getStringExtra(DoctorRejectTemplateActivity.REJECT_MSG));
    }

    @Test
    public void reasonsAreEditedAndDeletedAndARefusedRejectionKeepsTheScreen() {
        AppTestSupport.logIn(server, "13800000002");
        RejectTemplateActivity manage = open(RejectTemplateActivity.class, new Intent().putExtra("audit_id", "2301"));
        addReason(manage, "缺少诊断依据");
        RecyclerView reasons = manage.findViewById(R.id.recyclerView);
        waitFor("the listed reason", () -> reasons.getAdapter().getItemCount() == 1);
        // The row's edit link opens the same edit dialog as adding. Saving updates the stored msg
        // of the existing row instead of adding a new one.
        tapInRow(reasons, 0, R.id.tv_edit);
        View edit = dialog(manage, "DialogEditConfirm");
        ((TextView) edit.findViewById(R.id.et_content)).setText("缺少诊断依据，请补充");
        tap(edit, R.id.btn_positive);
        waitFor("the edited reason", () -> "缺少诊断依据，请补充".equals(words(1).get(0).getString("msg")));
        waitFor("the list again", () -> text(manage.getWindow().getDecorView()).contains("缺少诊断依据，请补充"));
        tapInRow(reasons, 0, R.id.tv_delete);
        // Deleting asks for confirmation in a dialog tagged showUserCertificationDialog.
        tap(dialog(manage, "showUserCertificationDialog"), R.id.btn_positive);
        waitFor("the deletion", () -> words(1).isEmpty());
        waitFor("the empty list", () -> reasons.getAdapter().getItemCount() == 0);

        // an audit another pharmacist has taken: the refusal is shown and the screen stays
        server.store().find("prescription_audits", 2301).put("status", 2);
        click(manage, R.id.tv_write);
        View write = dialog(manage, "DialogEditConfirm");
        // With empty content, the positive button only shows a toast, and the dialog stays open
        // for a second try.
        tap(write, R.id.btn_positive);
        assertEquals("请输入驳回原因", toast());
        ((TextView) write.findViewById(R.id.et_content)).setText("处方不规范");
        tap(write, R.id.btn_positive);
        waitFor("the refusal", () -> "该处方已被其他药师审核".equals(toast()));
        // The server's refusal is shown as a toast, and the screen stays open instead of finishing
        // with a result.
        assertTrue(!manage.isFinishing());
    }

    @Test
    public void theGrabAreaListsWaitingOrdersAndOpensOne() {
        DoctorQuickActivity none = open(DoctorQuickActivity.class, new Intent());
        // Without prescription authority the area shows only a notice.
        waitFor("the notice", () -> text(none.getWindow().getDecorView()).contains("抱歉，您暂不符合抢单条件！"));

        UserManager.setHasPrescriptionAuthority(true);
        DoctorQuickActivity quick = open(DoctorQuickActivity.class, new Intent());
        assertEquals("抢单专区", textOf(quick.getWindow().getDecorView(), R.id.tv_title));
        waitFor("the waiting order", () -> text(quick.getWindow().getDecorView()).contains("发热伴咽痛一天"));
        assertTrue(text(quick.getWindow().getDecorView()).contains("抢单接诊"));
        // Tapping a row starts GrabOrderActivity with the order id as a string extra, here "304".
        tapInRow(quick.findViewById(R.id.rv_list), 0, 0);
        Intent grab = nextStarted(quick);
        assertEquals(GrabOrderActivity.class.getName(), grab.getComponent().getClassName());
        assertEquals("304", grab.getStringExtra("EXTRA_ORDER_ID"));
        click(quick, R.id.quick_rule);
        // The rules link opens a page whose title extra reads 抢单规则.
        assertEquals("抢单规则", nextStarted(quick).getStringExtra("title"));
    }

    @Test
    public void aWaitingOrderWithoutAComplaintIsListed() {
        // Order 304 loses its menstruation_history field, and the list must still show the order
        // with its grab button.
        server.store().find("orders", 304).remove("menstruation_history");
        UserManager.setHasPrescriptionAuthority(true);
        DoctorQuickActivity quick = open(DoctorQuickActivity.class, new Intent());
        waitFor("the waiting order", () -> text(quick.getWindow().getDecorView()).contains("抢单接诊"));
    }

    /**
     * Inserts an address for account 1001 with a fixed phone and region. The store returns the row
     * with its assigned id.
     */
    private JSONObject address(String consignee, String detail) {
        JSONObject row = new JSONObject();
        row.put("_account_id", 1001);
        row.put("consignee", consignee);
        row.put("phone_num", "13900001111");
        row.put("province", "浙江省");
        row.put("city", "杭州市");
        row.put("district", "西湖区");
        row.put("address", detail);
        return server.store().insert("doctor_addresses", row);
    }

    @Test
    public void theWebPagePicksAnAddressFromTheBook() {
        address("王芳", "文三路1号");
        long second = address("陈刚", "天目山路2号").getLongValue("id");
        AddressBookActivity book = open(AddressBookActivity.class, new Intent().putExtra("active_type", 2));
        assertEquals("选择收货地址", textOf(book.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = book.findViewById(R.id.recyclerView);
        waitFor("the addresses", () -> list.getAdapter().getItemCount() == 2);
        // Confirming before anything is picked shows a toast and keeps the screen open.
        click(book, R.id.tv_commit_address);
        assertEquals("请选择收货地址", toast());
        tapInRow(list, 1, R.id.cb_check);
        click(book, R.id.tv_commit_address);
        assertTrue(book.isFinishing());
        // The picker finishes with result code 100, and RESULT_ADDRESS holds the picked row's id
        // as an int, which is widened to compare with the long id.
        assertEquals(100, shadowOf(book).getResultCode());
        assertEquals(second, shadowOf(book).getResultIntent().getIntExtra(AddressBookActivity.RESULT_ADDRESS, 0));
    }

    @Test
    public void anAddressIsEditedAndDeletedFromTheBook() {
        long id = address("王芳", "文三路1号").getLongValue("id");
        AddressBookActivity book = open(AddressBookActivity.class, new Intent().putExtra(AddressBookActivity.ACTIVE_TYPE, 1));
        RecyclerView list = book.findViewById(R.id.recyclerView);
        waitFor("the address", () -> list.getAdapter().getItemCount() == 1);
        tapInRow(list, 0, R.id.iv_edit);
        AddressEditActivity edit = openAsked(book, AddressEditActivity.class);
        assertEquals("编辑收货地址", textOf(edit.getWindow().getDecorView(), R.id.tv_title));
        waitFor("the loaded address", () -> "文三路1号".equals(textOf(edit.getWindow().getDecorView(), R.id.edt_detail_address)));
        assertEquals("浙江省-杭州市-西湖区", textOf(edit.getWindow().getDecorView(), R.id.tv_region));
        type(edit, R.id.edt_detail_address, "文三路99号");
        // Tapping the default option makes the save store is_default as true.
        click(edit, R.id.tv_default_address);
        click(edit, R.id.btn_save);
        waitFor("the saved address", edit::isFinishing);
        assertEquals("文三路99号", server.store().find("doctor_addresses", id).getString("address"));
        assertTrue(server.store().find("doctor_addresses", id).getBooleanValue("is_default"));
        answer(book, edit);
        waitFor("the list again", () -> text(book.getWindow().getDecorView()).contains("文三路99号"));

        // Both the edit and the delete are reached through the same form, each time opened from
        // the book for a result.
        AddressEditActivity delete = deleteTheFirstThroughItsForm(book, list);
        assertEquals(null, server.store().find("doctor_addresses", id));
        answer(book, delete);
        waitFor("the empty book", () -> book.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
    }

    /** Opens the first address's form from the book and deletes it there; the form has closed. */
    private AddressEditActivity deleteTheFirstThroughItsForm(AddressBookActivity book, RecyclerView list) {
        tapInRow(list, 0, R.id.iv_edit);
        AddressEditActivity delete = openAsked(book, AddressEditActivity.class);
        waitFor("the loaded address", () -> textOf(delete.getWindow().getDecorView(), R.id.edt_name).length() > 0);
        // On an existing address, the header's right-hand text deletes the address, after the
        // DialogConfirm dialog is confirmed.
        click(delete, R.id.tv_head_right_text);
        tap(dialog(delete, "DialogConfirm"), R.id.btn_positive);
        waitFor("the screen to close", delete::isFinishing);
        return delete;
    }

    /** The picked address is deleted and the book empties: confirming then picks nothing, not the deleted address. */
    @Test
    public void aDeletedAddressIsNoLongerPicked() {
        address("王芳", "文三路1号");
        AddressBookActivity book = open(AddressBookActivity.class, new Intent().putExtra("active_type", 2));
        RecyclerView list = book.findViewById(R.id.recyclerView);
        waitFor("the address", () -> list.getAdapter().getItemCount() == 1);
        tapInRow(list, 0, R.id.cb_check);
        AddressEditActivity delete = deleteTheFirstThroughItsForm(book, list);
        answer(book, delete);
        waitFor("the empty book", () -> book.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        click(book, R.id.tv_commit_address);
        assertEquals("请选择收货地址", toast());
    }

    @Test
    public void theEditScreenChecksItsFieldsAndTheBookItsLimit() {
        AddressEditActivity edit = open(AddressEditActivity.class, new Intent());
        assertEquals("添加收货地址", textOf(edit.getWindow().getDecorView(), R.id.tv_title));
        click(edit, R.id.btn_save);
        assertEquals("请输入姓名", toast());
        type(edit, R.id.edt_name, "王芳");
        click(edit, R.id.btn_save);
        assertEquals("请输入手机号", toast());
        type(edit, R.id.edt_phone, "1390000111");
        click(edit, R.id.btn_save);
        assertEquals("手机号码格式不正确", toast());
        type(edit, R.id.edt_phone, "13900001111");
        click(edit, R.id.btn_save);
        assertEquals("请选择所在地区", toast());
        // The region is typed straight into its field instead of using the picker, which is enough
        // to pass the region check.
        type(edit, R.id.tv_region, "浙江省-杭州市-西湖区");
        click(edit, R.id.btn_save);
        assertEquals("请输入详细地址", toast());
        assertTrue(addresses().isEmpty());

        // With five stored addresses, the second add button is refused with a toast, and no edit
        // screen is started.
        for (int i = 0; i < 5; i++) address("王芳", "文三路" + i + "号");
        AddressBookActivity book = open(AddressBookActivity.class, new Intent().putExtra(AddressBookActivity.ACTIVE_TYPE, 1));
        waitFor("the addresses", () -> ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 5);
        click(book, R.id.tv_add_address_2);
        assertEquals("收货地址不能大于5个", toast());
        assertEquals(null, shadowOf(book).getNextStartedActivityForResult());
    }

    /** Taps the tile of a grid that shows this name. */
    private static void tapTile(RecyclerView grid, String name) {
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        pastTapGuard();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i)).contains(name)) {
                assertTrue(grid.getChildAt(i).performClick());
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static <T> T fragment(QYMainActivity main, Class<T> type) {
        // The main screen adds its tab fragments asynchronously, so the helper polls until one of
        // this type exists and then returns the first.
        waitFor(type.getSimpleName(), () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().get();
    }

    @Test
    public void theMineTabAndTheWorkbenchOpenTheseScreens() {
        // signIn returns the intent for the home screen, and the main activity is built from it so
        // its tabs load this doctor.
        Intent home = AppTestSupport.signIn(AppTestSupport.DOCTOR_PHONE, "Doctor123");
        QYMainActivity main = Robolectric.buildActivity(QYMainActivity.class, home).setup().get();
        MineFragment mine = fragment(main, MineFragment.class);
        StudioFragment studio = fragment(main, StudioFragment.class);
        waitFor("the mine tab", () -> text(mine.getView()).contains("张明"));

        tapTile(mine.getView().findViewById(R.id.rv_mine), "处方模版");
        assertEquals(DoctorPrescriptionTemplateActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tapTile(mine.getView().findViewById(R.id.rv_tool), "收货地址");
        Intent book = nextStarted(main);
        assertEquals(AddressBookActivity.class.getName(), book.getComponent().getClassName());
        // The mine tab opens the address book with ACTIVE_TYPE 1, the management mode used by the
        // add and edit tests above.
        assertEquals(1, book.getIntExtra(AddressBookActivity.ACTIVE_TYPE, 0));

        // On the workbench, this tile also opens the template list, and card1_rl opens the grab
        // area.
        tap(studio.getView(), R.id.vg_ai_diagnose);
        assertEquals(DoctorPrescriptionTemplateActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(studio.getView(), R.id.card1_rl);
        assertEquals(DoctorQuickActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
