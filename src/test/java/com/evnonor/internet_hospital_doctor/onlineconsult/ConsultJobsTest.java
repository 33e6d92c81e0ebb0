/*
 * Runs the consultation work end to end under Robolectric against a local BackendServer that is
 * started logged in before each test and shut down after it. Some tests call the app's model
 * classes through call or callPage, which block and keep the outcome in the shared result field.
 * Others open screens from their launch intents and poll with waitFor until the server's answer
 * shows. Assertions compare what the screens or results show with rows in the server's store,
 * which tests also seed or edit beforehand. verifiedDoctor sets UserManager's static CA flags, and
 * stopServer clears them; tests that switch accounts call logIn and resetApp before opening
 * screens.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqCreateMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.AddDrugsItem;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGeneratePrescriptions;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderBean;
import com.evnonor.internet_hospital_doctor.authvalid.view.AuthUtil;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorWorkPlatformActivity;
import com.evnonor.internet_hospital_doctor.inquiry.view.ReadyConsultMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MedicalRecordModel;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.SearchDrugsInfoModel;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.WestPrescriptionModel;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ElectronicMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.GrabOrderActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MyOrderFragment;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionHistoryDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ReferralRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.SearchDrugsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.SearchMedicalActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.model.PrescriptionAuditsModel;
import com.evnonor.internet_hospital_doctor.pharmacist.view.AuditPrescriptionsFragment;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.MedicationConsultationActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PrescriptionAuditsActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import backend.BackendServer;
import io.reactivex.Observable;

import testsupport.AppTestSupport;

/**
 * The consultation jobs against the backend stand-in, through the app's screens, models and HTTP stack: the order
 * list, a prescription and its detail, the drug search, a medical record, the pre-consultation record and the
 * referral records; plus the rules they rest on (the sign password that gates signed prescriptions, required fields).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ConsultJobsTest {

    /**
     * Classes the screen test needs that nothing names in code (library R classes, the fragment's binding, found by
     * reflection); named here so /work/bin/jt, which compiles only what is referenced, compiles them too.
     */
    static final Class<?>[] LOADED_BY_NAME = {androidx.recyclerview.R.class, androidx.appcompat.R.class,
            androidx.fragment.R.class, androidx.core.R.class, com.google.android.material.R.class,
            com.bumptech.glide.R.class, com.scwang.smartrefresh.layout.SmartRefreshLayout.class,
            com.evnonor.internet_hospital_doctor.onlineconsult.view.MyOrderFragment_ViewBinding.class};

    /**
     * A fresh server for each test; its store holds the seed data and is also what the assertions
     * read.
     */
    private BackendServer server;
    /** {"ok"|"fail", entity, code, message} of the last call. */
    private Object[] result;

    @Before
    public void startServer() throws IOException {
        server = AppTestSupport.startBackendLoggedIn();
    }

    @After
    public void stopServer() throws IOException {
        // The server is shut down first, then the two CA flags that verifiedDoctor sets are turned
        // off, because UserManager keeps them across tests.
        server.shutdown();
        AppTestSupport.leaveNothingBehind();
        UserManager.setIs_ca_passed(false);
        UserManager.setIsFullCertificates(false);
    }

    /**
     * Blocks on the request through AppTestSupport.call and keeps the four-slot outcome in result.
     * The entity in slot 1 is cast to the caller's type unchecked, so callers check result[0]
     * before trusting what comes back.
     */
    private <T extends BaseApiEntity> T call(Observable<T> request) {
        result = AppTestSupport.call(request);
        @SuppressWarnings("unchecked") T entity = (T) result[1];
        return entity;
    }

    /** Like call, for the paged answers (drug search). */
    private <T extends BasePageEntity> T callPage(Observable<T> request) {
        // Same pattern as call, but for answers built on BasePageEntity; the outcome again lands
        // in result.
        result = AppTestSupport.callPage(request);
        @SuppressWarnings("unchecked") T entity = (T) result[1];
        return entity;
    }

    /**
     * A one-drug Western prescription for order 302; only the diagnosis varies, and an empty one
     * is what the refusal test sends.
     */
    private static ReqGeneratePrescriptions westPrescription(String diagnosis) {
        AddDrugsItem drug = new AddDrugsItem();
        drug.setDrug_id("101");
        drug.setNumber("2");
        ReqGeneratePrescriptions req = new ReqGeneratePrescriptions();
        req.setOrder_id(302);
        req.setClinical_diagnosis(diagnosis);
        req.setPrescription_category(1); // Western, as AddWestPrescriptionActivity sends it
        req.setDrugs(Collections.singletonList(drug));
        return req;
    }

    @Test
    public void orderListScreenLoadsTheDoctorsOrders() throws InterruptedException {
        AppTestSupport.Host host = AppTestSupport.host(MyOrderFragment.newInstance(""));
        RecyclerView list = host.findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits for the first load, then compares the list with every order and extended order of
        // doctor 1001 in the store, so all of them must arrive in that load.
        waitFor(() -> !adapter.getData().isEmpty());
        ResMyOrderBean.DataBean first = (ResMyOrderBean.DataBean) adapter.getData().get(0);
        long mine = server.store().where("orders", o -> o.getLongValue("doctor_id") == 1001).size()
                + server.store().where("extended_orders", o -> o.getLongValue("doctor_id") == 1001).size();
        assertEquals(mine, adapter.getData().size());
        assertTrue(first.getPatient_name().length() > 0);
        assertEquals("头痛两天，伴轻度恶心", first.getDescription()); // 主诉 of the newest, order 301
    }

    @Test
    public void orderDetailScreenShowsThePatient() throws InterruptedException {
        AppTestSupport.resetApp(); // as after the launch screen
        // The launcher starts the screen from the application context, so the started intent is
        // read from the application's shadow.
        MissionDetailsActivity.launcher(RuntimeEnvironment.getApplication(), "302", 2);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MissionDetailsActivity screen = Robolectric.buildActivity(MissionDetailsActivity.class, open).setup().get();
        TextView name = screen.findViewById(R.id.tv_user_name);
        // getData turns non-null once the order has loaded, so the text checks after it read bound
        // values.
        waitFor(() -> screen.getData() != null);
        assertEquals("陈刚", name.getText().toString());
        assertEquals("陈刚", AppTestSupport.textOf(screen.getWindow().getDecorView(), R.id.tv_user)); // 提交人
        // 进入问诊 opens the order's chat group
        AppTestSupport.click(screen, R.id.btn_record_of_inquiry);
        // The chat account the test expects for order 302 is 2302, the same group id the
        // free-clinic test uses.
        assertEquals("2302", shadowOf(screen).getNextStartedActivity().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
    }

    @Test
    public void savedPrescriptionShowsInItsDetail() throws InterruptedException {
        WestPrescriptionModel model = new WestPrescriptionModel();
        // Saves through the model rather than a screen; the new row is then looked up in the store
        // by its order.
        ResGeneratePrescriptions created = call(model.generatePrescriptions(westPrescription("高血压")));
        assertEquals("ok", result[0]);
        assertNotNull(created);
        // Takes the first prescription of order 302, which this test relies on being the one just
        // saved.
        long id = server.store().where("consult_prescriptions", p -> p.getLongValue("order_id") == 302).get(0).getLongValue("id");

        ResPrescriptionDetail detail = call(model.getPrescriptionDetail(String.valueOf(id), "302"));
        assertEquals("高血压", detail.getData().getClinical_diagnosis());
        List<ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean> groups =
                detail.getData().getPrescription_info().getPrescription_drugs();
        assertEquals(1, groups.get(0).getDrugs().size());

        // 本次处方 lists it among the order's Western prescriptions
        ResImPatientInfo.DataBean patient = new ResImPatientInfo.DataBean();
        patient.setOrder_id(302);
        AppTestSupport.resetApp();
        // The patient carries only the order id; the screen loads that order's prescriptions, and
        // the wait checks that the saved diagnosis shows.
        PrescriptionActivity screen = openFrom(h -> PrescriptionActivity.launcher(h, patient), PrescriptionActivity.class);
        waitFor(() -> AppTestSupport.text(screen.getWindow().getDecorView()).contains("高血压"));
    }

    @Test
    public void aSentPrescriptionWaitingForItsAuditIsRecalled() throws InterruptedException {
        // The stored sign password and the one sent below are the same string, so the signed save
        // succeeds.
        server.store().accountByPhone("13800000001").put("_sign_password", "right");
        ReqGeneratePrescriptions req = westPrescription("高血压");
        req.setIs_sign(true);
        req.setCa_password("right");
        call(new WestPrescriptionModel().generatePrescriptions(req));
        long id = server.store().where("consult_prescriptions", p -> p.getLongValue("order_id") == 302).get(0).getLongValue("id");
        AppTestSupport.resetApp(); // as after the launch screen
        PrescriptionDetailActivity.launcher(RuntimeEnvironment.getApplication(), String.valueOf(id), PrescriptionDetailActivity.KEY_DOCTOR);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PrescriptionDetailActivity screen = Robolectric.buildActivity(PrescriptionDetailActivity.class, open).setup().get();
        // The wait holds until the recall button shows, which needs the detail to have loaded.
        waitFor(() -> screen.findViewById(R.id.btn_cancel).isShown());
        AppTestSupport.click(screen, R.id.btn_cancel);
        waitFor("the recall", () -> "撤回处方成功".equals(AppTestSupport.toast()));
        assertEquals(4, server.store().find("consult_prescriptions", id).getIntValue("status")); // 本次处方 reopens it to edit
        // and the pharmacists no longer have it to audit
        assertTrue(server.store().where("prescription_audits", a -> a.getJSONObject("prescription").getLongValue("id") == id).isEmpty());
    }

    /**
     * Two prescriptions the doctor signs and sends wait in the pharmacist's 审方 list under their 处方ID, with their drugs;
     * she passes one with her sign password and refuses the other, and the doctor's screens show each verdict.
     */
    @Test
    public void sentPrescriptionsAreAuditedByThePharmacistAndTheDoctorSeesTheVerdicts() {
        // Both accounts store the trimmed encPwd output, while the passwords sent below are
        // untrimmed encPwd output with its trailing newline, and the test expects them to be
        // accepted.
        server.store().accountByPhone("13800000001").put("_sign_password", AuthUtil.encPwd("111111").trim());
        server.store().accountByPhone("13800000002").put("_sign_password", AuthUtil.encPwd("222222").trim());
        for (String diagnosis : new String[]{"高血压", "糖尿病"}) {
            ReqGeneratePrescriptions req = westPrescription(diagnosis);
            req.setIs_sign(true);
            req.setCa_password(AuthUtil.encPwd("111111")); // as WestPrescriptionPresenter sends the typed password
            call(new WestPrescriptionModel().generatePrescriptions(req));
        }
        // Ids of the two saved prescriptions; the test takes index 0 to be the first one sent and
        // index 1 the second.
        List<Long> sent = server.store().where("consult_prescriptions", p -> p.getLongValue("order_id") == 302).stream()
                .map(p -> p.getLongValue("id")).collect(Collectors.toList());

        // Switches to the second account and resets the app so that the audit list loads as that
        // user.
        AppTestSupport.logIn(server, "13800000002");
        AppTestSupport.resetApp();
        AppTestSupport.Host task = AppTestSupport.host(AuditPrescriptionsFragment.newInstance("1", true)); // her 审方 list
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) task.<RecyclerView>findViewById(R.id.rv_list).getAdapter();
        // The wait is for the later prescription's id in the list text.
        waitFor(() -> AppTestSupport.text(task.getWindow().getDecorView()).contains("处方ID：" + sent.get(1)));
        // Maps each sent prescription id to the audit id of its row in the list, keeping the order
        // of sent, so index 0 audits the first prescription.
        List<String> audits = sent.stream().map(id -> rows.getData().stream().map(r -> (ResAditListBean.DataBean) r)
                .filter(r -> r.getPrescription_id() == id).findFirst().get().getAudit_id() + "").collect(Collectors.toList());
        PrescriptionAuditsActivity audit = openFrom(h -> PrescriptionAuditsActivity.launcher(h, audits.get(0)),
                PrescriptionAuditsActivity.class);
        waitFor(() -> AppTestSupport.text(audit.getWindow().getDecorView()).contains("硝苯地平控释片"));
        assertEquals("(处方ID：" + sent.get(0) + ")", AppTestSupport.textOf(audit.getWindow().getDecorView(), R.id.tv_prescription_id));
        // her verdicts, as PrescriptionAuditsPresenter sends them
        call(new PrescriptionAuditsModel().auditPrescriptionsRefuseOrAdopt(audits.get(0), "2", "", AuthUtil.encPwd("222222"), false, false));
        // With the call above: status "2" plus the encoded password passes the first prescription,
        // and status "3" with a reason and a null password refuses the second.
        call(new PrescriptionAuditsModel().auditPrescriptionsRefuseOrAdopt(audits.get(1), "3", "剂量超出常规", null, false, false));

        // Back as the doctor, the order's list must show both verdict labels, and the refused
        // prescription's detail must show the reason given above.
        AppTestSupport.logIn(server, "13800000001");
        ResImPatientInfo.DataBean patient = new ResImPatientInfo.DataBean();
        patient.setOrder_id(302);
        PrescriptionActivity mine = openFrom(h -> PrescriptionActivity.launcher(h, patient), PrescriptionActivity.class);
        waitFor(() -> {
            String shown = AppTestSupport.text(mine.getWindow().getDecorView());
            return shown.contains("已通过") && shown.contains("未通过");
        });
        PrescriptionDetailActivity refused = openFrom(h -> PrescriptionDetailActivity.launcher(h, String.valueOf(sent.get(1)),
                PrescriptionDetailActivity.KEY_DOCTOR), PrescriptionDetailActivity.class);
        waitFor(() -> AppTestSupport.text(refused.getWindow().getDecorView()).contains("剂量超出常规"));
    }

    /** A Chinese prescription's drug stored without a special requirement shows in its detail under its own name. */
    @Test
    public void chinesePrescriptionDetailShowsItsDrugsByName() {
        server.store().find("consult_prescriptions", 2711).put("prescription_category", 2); // the seed's, as a Chinese one
        AppTestSupport.resetApp();
        PrescriptionDetailActivity screen = openFrom(h -> PrescriptionDetailActivity.launcher(h, "2711",
                PrescriptionDetailActivity.KEY_DOCTOR), PrescriptionDetailActivity.class);
        // The name is expected to come from the seeded prescription's drug, even with the category
        // changed to 2.
        waitFor(() -> AppTestSupport.text(screen.getWindow().getDecorView()).contains("阿莫西林胶囊"));
        assertNotNull(AppTestSupport.viewWithText(screen.getWindow().getDecorView(), "阿莫西林胶囊"));
    }

    @Test
    public void signedPrescriptionNeedsTheRightSignPassword() throws InterruptedException {
        // as settings store it (trimmed); AuthUtil.encPwd's Base64 ends in a newline
        server.store().accountByPhone("13800000001").put("_sign_password", AuthUtil.encPwd("123456").trim());
        // The account stores one password while the request sends a different one, so the first
        // save must fail.
        ReqGeneratePrescriptions req = westPrescription("糖尿病");
        req.setIs_sign(true);
        req.setCa_password(AuthUtil.encPwd("654321"));
        call(new WestPrescriptionModel().generatePrescriptions(req));
        // A wrong password fails with code 400486 in result[2] and saves nothing for the order;
        // the retry changes only the password, so the failure came from the password alone.
        assertEquals("fail", result[0]);
        assertEquals(400486, result[2]);
        assertTrue(server.store().where("consult_prescriptions", p -> p.getLongValue("order_id") == 302).isEmpty());

        req.setCa_password(AuthUtil.encPwd("123456"));
        call(new WestPrescriptionModel().generatePrescriptions(req));
        assertEquals("ok", result[0]);
    }

    @Test
    public void prescriptionWithoutDiagnosisIsRefused() throws InterruptedException {
        // An empty diagnosis fails, and the server's message is read from result[3].
        call(new WestPrescriptionModel().generatePrescriptions(westPrescription("")));
        assertEquals("fail", result[0]);
        assertEquals("请输入诊断", result[3]);
    }

    @Test
    public void drugSearchFindsSeedDrugsByName() throws InterruptedException {
        // Page "1" of a search whose keyword matches exactly one seeded drug.
        ResMyDrugsBean found = callPage(new SearchDrugsInfoModel().searchDrugsInfo("二甲双胍", "1"));
        assertEquals(1, found.getData().size());
        assertEquals("二甲双胍缓释片", found.getData().get(0).getName());
    }

    /** A pull-to-refresh of the drug search screen reloads the drugs of the keyword still in its box. */
    @Test
    public void drugSearchScreenKeepsItsKeywordOnRefresh() {
        AppTestSupport.resetApp();
        SearchDrugsActivity screen = openFrom(h -> SearchDrugsActivity.launcherSearchWest(h, 1, new ArrayList<>()),
                SearchDrugsActivity.class);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) screen.<RecyclerView>findViewById(R.id.rv_search_result).getAdapter();
        // With the box empty, the screen lists more than one drug; typing narrows the list to the
        // one match.
        waitFor(() -> list.getData().size() > 1);
        AppTestSupport.type(screen, R.id.et_search, "二甲双胍");
        waitFor(() -> list.getData().size() == 1);
        SmartRefreshLayout refresh = screen.findViewById(R.id.sr_layout);
        // The refresh must reuse the typed keyword: after it ends, the list still holds the single
        // match, not the full list.
        refresh.autoRefresh();
        waitFor(() -> refresh.getState() != RefreshState.Refreshing);
        assertEquals(1, list.getData().size());
        // Rows on this screen are DrugsInfo.DataBean, not the ResMyDrugsBean type the model search
        // returns.
        assertEquals("二甲双胍缓释片", ((DrugsInfo.DataBean) list.getData().get(0)).getName());
    }

    @Test
    public void medicalRecordIsSavedForTheOrder() throws InterruptedException {
        ReqCreateMedicalRecord req = new ReqCreateMedicalRecord();
        req.setInquiry_order_id("302");
        req.setChief_complaint("头晕三天");
        req.setClinical_diagnosis("高血压");
        // Saves, then reads back by the same order id, checking that both fields round-trip.
        call(new MedicalRecordModel().createMedicalRecord(req));
        assertEquals("ok", result[0]);

        ResMedicalRecord saved = call(new MedicalRecordModel().getMedicalRecord("302"));
        assertEquals("头晕三天", saved.getData().getChief_complaint());
        assertEquals("高血压", saved.getData().getClinical_diagnosis());
    }

    @Test
    public void savedMedicalRecordShowsInItsDetailScreen() throws InterruptedException {
        ReqCreateMedicalRecord req = new ReqCreateMedicalRecord();
        req.setInquiry_order_id("302");
        req.setChief_complaint("头晕三天");
        req.setHistory_of_present_illness("晨起加重");
        req.setClinical_diagnosis("高血压；糖尿病");
        ResMedicalRecord saved = call(new MedicalRecordModel().createMedicalRecord(req));

        AppTestSupport.resetApp(); // as after the launch screen
        // Opens the detail by the id the save returned; media_type is passed as the test sets it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class)
                .putExtra("id", saved.getData().getId()).putExtra("media_type", "media_id");
        RecordDetailActivity screen = Robolectric.buildActivity(RecordDetailActivity.class, open).setup().get();
        TextView complaint = screen.findViewById(R.id.tv_chief_complaint);
        waitFor(() -> complaint.getText().length() > 0);
        // Each field is shown with its label prefix, so exact strings are compared.
        assertEquals("主诉：头晕三天", complaint.getText().toString());
        assertEquals("现病史：晨起加重", ((TextView) screen.findViewById(R.id.tv_history_of_present_illness)).getText().toString());
        assertEquals("诊断：高血压；糖尿病", ((TextView) screen.findViewById(R.id.tv_clinical_diagnosis)).getText().toString());
    }

    @Test
    public void aReopenedRecordShowsItsDiagnosesWithoutTheAddHint() {
        AppTestSupport.resetApp();
        // Once the complaint field fills, the add hint tv_tips must be GONE for this reopened
        // record.
        ElectronicMedicalRecordActivity screen = openFrom(h -> ElectronicMedicalRecordActivity.launcher(h, 303, false, 1),
                ElectronicMedicalRecordActivity.class);
        waitFor(() -> ((TextView) screen.findViewById(R.id.et_chief_complaint)).getText().length() > 0);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void medicalRecordWithoutChiefComplaintIsRefused() throws InterruptedException {
        ReqCreateMedicalRecord req = new ReqCreateMedicalRecord();
        req.setInquiry_order_id("302");
        req.setClinical_diagnosis("高血压");
        // Without a chief complaint the save fails, and result[3] holds the server's message.
        call(new MedicalRecordModel().createMedicalRecord(req));
        assertEquals("fail", result[0]);
        assertEquals("请输入主诉", result[3]);
    }

    @Test
    public void referralRecordsScreenListsTheDoctorsReferrals() {
        JSONObject referral = new JSONObject();
        referral.put("order_id", 303);
        referral.put("after_transfer_department", "心内科");
        referral.put("transfer_explain", "血压控制不佳");
        // The referral is tied to order 303; the list must show that order's patient and order
        // number next to the inserted fields.
        server.store().insert("order_transfers", referral);
        AppTestSupport.resetApp();
        // Built with no extras: the screen lists the logged-in doctor's referrals.
        ReferralRecordActivity screen = Robolectric.buildActivity(ReferralRecordActivity.class).setup().get();
        waitFor(() -> AppTestSupport.text(screen.getWindow().getDecorView()).contains("心内科"));
        String shown = AppTestSupport.text(screen.getWindow().getDecorView());
        assertTrue(shown.contains("赵小雨") && shown.contains("IHD202404190001") && shown.contains("血压控制不佳"));
    }

    @Test
    public void preConsultationRecordShowsTheOrdersComplaint() {
        AppTestSupport.resetApp();
        // The order id goes in as a string extra; the screen then shows the complaint stored for
        // that order.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadyConsultMedicalRecordActivity.class)
                .putExtra("bundle_key_id", "302").putExtra("bundle_key_type", false); // as the order detail opens it
        ReadyConsultMedicalRecordActivity screen = Robolectric.buildActivity(ReadyConsultMedicalRecordActivity.class, open)
                .setup().get();
        TextView complaint = screen.findViewById(R.id.cb_main_complaint);
        waitFor(() -> complaint.getText().toString().contains("头晕三天，血压偏高"));
    }

    /** What the mine tab sets for the seeded doctor once CA is passed: accepting an order needs it. */
    private static void verifiedDoctor() {
        // UserManager keeps these as static values; stopServer clears the first two after each
        // test.
        UserManager.setIs_ca_passed(true);
        UserManager.setIsFullCertificates(true);
        UserManager.setIs_face_on(false);
    }

    /** The screen that launch starts from a host screen, opened. */
    private static <T extends Activity> T openFrom(Consumer<Activity> launch, Class<T> type) {
        // A bare Activity serves as the launching context. The intent the launcher starts is read
        // back from its shadow and built with setup(), so the screen gets exactly the launcher's
        // extras.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(host);
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void waitingOrderIsAcceptedIntoItsChatThenFinished() {
        verifiedDoctor();
        AppTestSupport.resetApp();
        MissionDetailsActivity screen = openFrom(h -> MissionDetailsActivity.launcher(h, "301", 1), MissionDetailsActivity.class);
        waitFor(() -> screen.getData() != null);
        // Accepting starts the order's chat at once; the store row is then expected at status 3.
        AppTestSupport.click(screen, R.id.btn_accept);
        JSONObject order = server.store().find("orders", 301);
        assertEquals("2301", AppTestSupport.nextStarted(screen).getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        assertEquals(3, order.getIntValue("status"));

        AppTestSupport.click(screen, R.id.tv_action_complete); // 结束问诊, then its confirm
        // The confirm dialog is a DialogFragment tagged CommonDialogConfirm, and its positive
        // button is clicked on the dialog itself.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommonDialogConfirm")).getDialog()
                .findViewById(R.id.btn_positive).performClick();
        // The store's status must reach 5 before the screen's label is checked.
        waitFor("the finish", () -> order.getIntValue("status") == 5);
        waitFor(() -> "已完成".equals(AppTestSupport.textOf(screen.getWindow().getDecorView(), R.id.tv_status)));
    }

    @Test
    public void poolOrderOpensInFullAndIsGrabbed() {
        verifiedDoctor();
        AppTestSupport.resetApp();
        GrabOrderActivity screen = openFrom(h -> GrabOrderActivity.launcher(h, "304"), GrabOrderActivity.class);
        // getData turns non-null once the pool order has loaded in full, so the complaint text can
        // be checked.
        waitFor(() -> screen.getData() != null);
        assertTrue(AppTestSupport.text(screen.getWindow().getDecorView()).contains("发热伴咽痛一天"));
        // The grab assigns the order to doctor 1001 at status 3, checked in the store.
        AppTestSupport.click(screen, R.id.btn_grab);
        JSONObject order = server.store().find("orders", 304);
        waitFor("the grab", () -> order.getLongValue("doctor_id") == 1001);
        assertEquals(3, order.getIntValue("status"));
        // The button then reads 问诊. The hint after it must be the label followed by at least one
        // character other than '<', so raw markup fails the match.
        waitFor(() -> "问诊".equals(AppTestSupport.textOf(screen.getWindow().getDecorView(), R.id.btn_grab)));
        // the remaining time as text, its markup read
        assertTrue(AppTestSupport.textOf(screen.getWindow().getDecorView(), R.id.tv_accept_hint).matches("问诊剩余时间[^<]+"));
    }

    @Test
    public void diagnosisSearchNarrowsTheDictionary() {
        AppTestSupport.resetApp();
        SearchMedicalActivity screen = AppTestSupport.open(SearchMedicalActivity.class, new Intent());
        AppTestSupport.type(screen, R.id.et_search, "高血压");
        AppTestSupport.pastTapGuard(); // the search waits 500 ms after typing
        // The wait needs a match and also the absence of an unrelated entry, so an unfiltered
        // dictionary never passes.
        waitFor(() -> {
            String shown = AppTestSupport.text(screen.getWindow().getDecorView());
            return shown.contains("原发性高血压") && !shown.contains("2型糖尿病");
        });
    }

    @Test
    public void historyPrescriptionsListThePatientsEarlierPrescriptions() {
        AppTestSupport.resetApp();
        HistoricalPrescriptionActivity screen = openFrom(h -> HistoricalPrescriptionActivity.launcher(h, "303", 1, true),
                HistoricalPrescriptionActivity.class);
        waitFor(() -> AppTestSupport.text(screen.getWindow().getDecorView()).contains("急性上呼吸道感染"));
        // its detail: the fields it reads, none left out
        RecyclerView rows = screen.findViewById(R.id.rv_list);
        // Clicks each visible row whose text contains the diagnosis; the intent started from it
        // opens the history detail.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppTestSupport.text(rows.getChildAt(i)).contains("急性上呼吸道感染")) rows.getChildAt(i).performClick();
        }
        PrescriptionHistoryDetailActivity detail = AppTestSupport.open(PrescriptionHistoryDetailActivity.class,
                AppTestSupport.nextStarted(screen));
        waitFor(() -> AppTestSupport.text(detail.getWindow().getDecorView()).contains("阿莫西林胶囊"));
        String shown = AppTestSupport.text(detail.getWindow().getDecorView());
        // shown doubles as the failure message; the text must carry the labelled fields and no
        // literal "null" from a missing value.
        assertTrue(shown, shown.contains("疾病分类:急性病") && shown.contains("科室:全科医学科") && !shown.contains("null"));
    }

    /** The work platform's 问诊中 filters 未开方, 已驳回 and 已开方 list the orders in that prescription state. */
    @Test
    public void workPlatformFiltersListOrdersByPrescriptionState() {
        AppTestSupport.resetApp();
        DoctorWorkPlatformActivity screen = AppTestSupport.open(DoctorWorkPlatformActivity.class, new Intent().putExtra("type", 1));
        // The underway page is the fragment whose param_state argument is "3".
        View underway = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "3".equals(f.getArguments().getString("param_state"))).findFirst().get().getView();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) underway.findViewById(R.id.rv_list)).getAdapter();
        waitFor("the underway orders", () -> !list.getData().isEmpty()); // or that answer might land after a filter's
        underway.findViewById(R.id.rb_no_open).performClick();
        // Each filter replaces the list's data: one patient under 未开方, another under 已驳回.
        waitFor(() -> "[陈刚]".equals(names(list)));
        underway.findViewById(R.id.rb_reject).performClick(); // order 305, its prescription refused
        waitFor(() -> "[王芳]".equals(names(list)));
        // Saving a prescription for order 302 moves its patient under 已开方, the same name that
        // showed under 未开方.
        call(new WestPrescriptionModel().generatePrescriptions(westPrescription("高血压")));
        underway.findViewById(R.id.rb_has_opened).performClick();
        waitFor(() -> "[陈刚]".equals(names(list)));
    }

    /** A 慢病续方 order waiting in the work platform opens in its own screen, is received and finished; its chat is the patient's. */
    @Test
    public void extendedOrderFromTheListIsReceivedFinishedAndChattedIn() {
        AppTestSupport.resetApp();
        DoctorWorkPlatformActivity screen = AppTestSupport.open(DoctorWorkPlatformActivity.class, new Intent().putExtra("type", 1));
        // The waiting page is the fragment whose param_state argument is "2".
        RecyclerView waiting = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "2".equals(f.getArguments().getString("param_state"))).findFirst().get().getView()
                .findViewById(R.id.rv_list);
        waitFor(() -> AppTestSupport.text(waiting).contains("慢病续方"));
        for (int i = 0; i < waiting.getChildCount(); i++) {
            if (AppTestSupport.text(waiting.getChildAt(i)).contains("慢病续方")) waiting.getChildAt(i).performClick();
        }
        ExtendedOrderActivity order = AppTestSupport.open(ExtendedOrderActivity.class, AppTestSupport.nextStarted(screen));
        // The bottom bar shows once the order has loaded; the accept tap needs it.
        waitFor(() -> order.findViewById(R.id.bottom).getVisibility() == View.VISIBLE);
        AppTestSupport.click(order, R.id.btn_accept);
        JSONObject stored = server.store().find("extended_orders", 2501);
        waitFor("the receive", () -> order.findViewById(R.id.ll_action_group).getVisibility() == View.VISIBLE);
        // Receiving sets order_status to 6 in the store, and finishing sets it to 12, as the test
        // expects.
        assertEquals(6, stored.getIntValue("order_status"));

        AppTestSupport.click(order, R.id.tv_action_complete); // 结束问诊, then its confirm
        // This screen tags its confirm dialog DialogConfirm, not CommonDialogConfirm like the
        // other order screen.
        waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("DialogConfirm") != null);
        ((DialogFragment) order.getSupportFragmentManager().findFragmentByTag("DialogConfirm")).getDialog()
                .findViewById(R.id.btn_positive).performClick();
        waitFor("the finish", () -> order.findViewById(R.id.st_record_of_inquiry).getVisibility() == View.VISIBLE);
        assertEquals(12, stored.getIntValue("order_status"));
        AppTestSupport.click(order, R.id.st_record_of_inquiry); // 问诊记录: the chat with the patient
        P2PMessageActivity chat = AppTestSupport.open(P2PMessageActivity.class, AppTestSupport.nextStarted(order));
        // The chat opened from 问诊记录 is titled with the patient's name.
        assertEquals("王芳", chat.getTitle().toString());
    }

    /**
     * Patient names in list order, printed by List.toString: one row gives "[name]", so the tests
     * compare with bracketed strings.
     */
    private static String names(BaseQuickAdapter<?, ?> list) {
        return list.getData().stream().map(o -> ((ResMyOrderBean.DataBean) o).getPatient_name())
                .collect(Collectors.toList()).toString();
    }

    @Test
    public void freeClinicIsGivenInTheOrdersChatOnly() {
        // The body names the chat group and a send time.
        HashMap<String, Object> body = new HashMap<>();
        body.put("group_id", "2302");
        body.put("send_time", 1L);
        call(new MVPModel().getCommonService().sendFreeClinic(body));
        assertEquals("ok", result[0]);
        // The stored free clinic records order 302 for group 2302.
        assertEquals(302, server.store().list("free_clinics").get(0).getLongValue("order_id"));

        // An unknown group id is refused.
        body.put("group_id", "9999");
        call(new MVPModel().getCommonService().sendFreeClinic(body));
        assertEquals("fail", result[0]);
    }

    @Test
    public void medicationConsultationShowsItsOrderAndPatient() {
        AppTestSupport.logIn(server, "13800000002");
        // A new order for doctor 1002, inserted as the second account just logged in. Its id is
        // later read from this same object, so the test relies on insert writing the id into it.
        JSONObject order = new JSONObject();
        order.put("doctor_id", 1002);
        order.put("patient_id", 203);
        order.put("status", 2);
        order.put("inquiry_type", 6);
        order.put("price", 20);
        order.put("order_no", "IHD202404210009");
        order.put("menstruation_history", "布洛芬能否与阿莫西林同服");
        server.store().insert("orders", order);
        AppTestSupport.resetApp();
        // Opens the screen by the store-assigned id; the wait is for the inserted order number to
        // show.
        MedicationConsultationActivity screen = openFrom(h -> MedicationConsultationActivity.launcher(h,
                order.getIntValue("id")), MedicationConsultationActivity.class);
        waitFor(() -> AppTestSupport.text(screen.getWindow().getDecorView()).contains("IHD202404210009"));
        String shown = AppTestSupport.text(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("赵小雨") && shown.contains("布洛芬能否与阿莫西林同服"));
    }
}
