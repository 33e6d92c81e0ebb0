/*
 * Connects the doctor's chat sessions to the UI kit and routes the requests they raise. init
 * registers the custom attachment parser, one view holder per attachment class, and the P2P and
 * team input actions. It then keeps a single ActionRouter per Application, which listens on the
 * default EventBus and tracks the last resumed activity. Events posted by actions and message
 * cards reach ActionRouter, which opens the matching screen over that activity or calls
 * MainPresenter, acting as the presenter's view. startTeamSession records the current group and
 * loads its patient into DoctorBusinessManager; getOrderInfo and updateOrderInfo read and write
 * the team extension as Gson JSON.
 */
package com.netease.nim.doctor.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.RecommendGoodsWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddWestMedicineActivity;
import com.netease.nim.uikit.common.util.PrescriptionReceiveMessage;
import com.netease.nim.uikit.common.util.QualificationReceiveMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogLoading;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MainPresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ComplainChoiceActivity;
import com.evnonor.internet_hospital_doctor.common.global.TransparentActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;

import com.evnonor.internet_hospital_doctor.im.ChatTemplateActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.AddWestPrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.OnlineAskMedicalActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionDetailActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ArticleSelectActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ConsultationHistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.ConsultationHistoricalPrescriptionActivity;
import com.google.gson.Gson;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.session.action.ComplainAction;
import com.netease.nim.doctor.session.action.FileAction;
import com.netease.nim.doctor.session.action.FreeClinicAction;
import com.netease.nim.doctor.session.action.GoodsAction;
import com.netease.nim.doctor.session.action.MedicalRecordAction;
import com.netease.nim.doctor.session.action.MsgQuickReplyAction;
import com.netease.nim.doctor.session.action.MsgTemplateAction;
import com.netease.nim.doctor.session.action.PrescriptionAction;
import com.netease.nim.doctor.session.action.RefundAction;
import com.netease.nim.doctor.session.action.SendArticleAction;
import com.netease.nim.doctor.session.extension.ArticleAttachment;
import com.netease.nim.doctor.session.extension.CommonAttachment;
import com.netease.nim.doctor.session.extension.CustomAttachParser;
import com.netease.nim.doctor.session.extension.FreeClinicAttachment;
import com.netease.nim.doctor.session.extension.GoodsAttachment;
import com.netease.nim.doctor.session.extension.HiddenAttachment;
import com.netease.nim.doctor.session.extension.InvestigationReportAttachment;
import com.netease.nim.doctor.session.extension.MedicalAttachment;
import com.netease.nim.doctor.session.extension.MedicalRecordAttachment;
import com.netease.nim.doctor.session.extension.NoticeAttachment;
import com.netease.nim.doctor.session.extension.PrescribeMedicineAttachment;
import com.netease.nim.doctor.session.extension.PrescriptionAttachment;
import com.netease.nim.doctor.session.extension.QuestionnaireAttachment;
import com.netease.nim.doctor.session.extension.QuestionnaireConfirmAttachment;
import com.netease.nim.doctor.session.extension.RedPacketAttachment;
import com.netease.nim.doctor.session.extension.RedPacketOpenedAttachment;
import com.netease.nim.doctor.session.extension.RefferalAttachment;
import com.netease.nim.doctor.session.extension.VisionReportAttachment;
import com.netease.nim.doctor.session.extension.WzYongYaoZiXunAttachment;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderArticle;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderCommon;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderFreeClinic;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderGoods;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderHidden;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderInvestigationReport;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderMedical;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderMedicalRecord;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderNotice;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderOpenRedPacket;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderPrescribeMedicine;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderPrescription;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderQuestionnaire;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderQuestionnaireResult;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderRedPacket;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderReffal;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderVisionReport;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderWzYongYaozixun;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.OrderInfo;
import com.netease.nim.uikit.business.session.request.DoctorBusinessManager;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The doctor's chat sessions: registers the custom message parser and view holders, gives the P2P
 * and team sessions their input actions, opens sessions and keeps the group being chatted in.
 * A team's extension holds its order as the JSON of OrderInfo.
 */
public class SessionHelper {

    /** The group of the team session opened last; the app's screens send into it. */
    private static String currentGroupId;
    /**
     * One shared Gson instance, used both to parse and to write the OrderInfo JSON kept in a
     * team's extension.
     */
    private static final Gson GSON = new Gson();
    /**
     * The only live router. init replaces it only when the Application behind NimUIKit changes, so
     * one router stays registered with EventBus and the lifecycle callbacks.
     */
    private static ActionRouter router;

    /**
     * init may be called more than once. Each call registers the parser, the view holders and both
     * customizations again. The router is rebuilt only when it is missing or bound to a different
     * Application.
     */
    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        registerViewHolders();
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(teamCustomization());
        Context app = NimUIKit.getContext();
        // The router is built only when the kit's context is an Application. On a second init with
        // the same Application the existing router is kept. This avoids registering a second
        // subscriber with EventBus, and the greenrobot EventBus throws if the same object
        // registers twice.
        if (app instanceof Application && (router == null || router.application != app)) {
            // The old router is unregistered from both EventBus and its own Application first.
            // Otherwise it would keep opening screens and tracking activities alongside the new
            // one.
            if (router != null) {
                EventBus.getDefault().unregister(router);
                router.application.unregisterActivityLifecycleCallbacks(router);
            }
            router = new ActionRouter((Application) app);
            // Until some activity resumes, resumed stays empty and onCommonEvent drops every
            // event. Registering the lifecycle callbacks is what makes routing possible at all.
            router.application.registerActivityLifecycleCallbacks(router);
            EventBus.getDefault().register(router);
        }
    }

    /**
     * Opens the screens the session's actions, its message cards and the Flutter pages ask for by
     * CommonEvent code, over the screen in front. The order requests (free clinic, refund, the
     * record of an order, an article) go through the main screen's presenter, shown on the screen in
     * front. Codes whose target is not known here (22, 23, 108, 109) are left alone; 38 and 99 only
     * refresh screens that subscribe themselves. The doctor's prescription switch and qualification,
     * posted at each sign-in, go to DoctorBusinessManager, which the session's actions read.
     */
    public static class ActionRouter implements Application.ActivityLifecycleCallbacks, MainContract.View {
        /**
         * Fallback context for the presenter and for toasts when no screen has been resumed.
         */
        private final Application application;
        /**
         * Only onActivityResumed updates this reference. It holds the last resumed screen until
         * another one resumes or the screen is garbage collected. Being weak, it does not keep a
         * finished activity alive.
         */
        private WeakReference<Activity> resumed = new WeakReference<>(null);
        /**
         * Created on the first order request, not in the constructor. Events that never need it do
         * not build a presenter.
         */
        private MainPresenter presenter;
        /**
         * The one loading dialog this router tracks. Each show first hides the previous dialog and
         * then replaces this reference.
         */
        private DialogLoading loading;
        /**
         * Request code handed to AddWestMedicineActivity for the drug edited from the Flutter drug
         * page.
         */
        private static final int REQUEST_EDIT_DRUG = 0x65;

        ActionRouter(Application application) {
            this.application = application;
        }

        /**
         * Binds the presenter to the Application context and to this router as its view, then
         * reuses it for the router's lifetime. All of its feedback therefore goes through
         * getContext and resumed.
         */
        private MainPresenter presenter() {
            if (presenter == null) {
                presenter = new MainPresenter(application);
                presenter.attachView(this);
            }
            return presenter;
        }

        /**
         * Runs on the main thread, so screens can be started directly. An event that arrives while
         * no screen has ever resumed, or after that screen was collected, is dropped.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        @SuppressWarnings("unchecked")
        public void onCommonEvent(CommonEvent event) {
            Activity a = resumed.get();
            if (a == null) {
                return;
            }
            DoctorBusinessManager business = DoctorBusinessManager.getInstance();
            // extend is viewed as a map only when it is one, and is null otherwise. The cases that
            // read map (clinic detail, the drug requests, the ask page, the drug edit and the
            // article detail) need the poster to send a Map.
            Map<String, Object> map = event.extend instanceof Map ? (Map<String, Object>) event.extend : null;
            switch (event.event) {
                case CommonEvent.SELECT_ARTICLE:
                    ArticleSelectActivity.launcher(a, ArticleSelectActivity.FROM_CHAT, CommonEvent.SELECT_ARTICLE);
                    break;
                case CommonEvent.MSG_TEMPLATE:
                    ChatTemplateActivity.launcher(a);
                    break;
                case CommonEvent.FREE_CLINIC:
                    presenter().sendFreeClinic();
                    break;
                case CommonEvent.MEDICAL_RECORD:
                    // {order status, order id}: a signed record opens read-only, an open order's editable
                    presenter().getMissionDetail((int[]) event.extend);
                    break;
                case CommonEvent.PRESCRIPTION_DETAIL:
                    // extend is the prescription id. The patient passed along is the one loaded by
                    // the last startTeamSession, or null if that lookup failed.
                    PrescriptionDetailActivity.launcher(a, (String) event.extend, PrescriptionDetailActivity.KEY_DOCTOR, business.getPatientInfo());
                    break;
                case CommonEvent.CLINIC_DETAIL:
                    // String.valueOf accepts the order id whether it was posted as a number or a
                    // string. inquiry_type must be an Integer.
                    MissionDetailsActivity.launcher(a, String.valueOf(map.get("orderId")), (Integer) map.get("inquiry_type"));
                    break;
                case CommonEvent.PRESCRIPTION:
                    // extend must be the patient bean itself.
                    PrescriptionActivity.launcher(a, (ResImPatientInfo.DataBean) event.extend);
                    break;
                case CommonEvent.NO_CA_AUTHORITY:
                    // Asks first; its confirm opens CertifyWebViewActivity.
                    TransparentActivity.launcher(a, TransparentActivity.TYPE_NO_CA_AUTHORITY);
                    break;
                case CommonEvent.NO_PRESCRIPTION_AUTHORITY:
                    // Asks first; its confirm opens DoctorServerActivity.
                    TransparentActivity.launcher(a, TransparentActivity.TYPE_NO_PRESCRIPTION_AUTHORITY);
                    break;
                case CommonEvent.NO_PRESCRIPTION_AUTHORITY_ONLINE:
                    // Posted when PlatformComplianceUtil refuses (a 医士, or a 医师 under three years): its notice.
                    TransparentActivity.launcher(a, TransparentActivity.TYPE_NO_PRESCRIPTION_AUTHORITY_3YEAR);
                    break;
                case CommonEvent.REPLY_PATIENT:
                    // extend is the team id of the patient's group. The chat opens through
                    // IMLoginManager, not startTeamSession.
                    IMLoginManager.get().startGroupChat(a, (String) event.extend);
                    break;
                case CommonEvent.QRCODE:
                    a.startActivity(new Intent(a, QRCodeActivity.class));
                    break;
                case CommonEvent.COMPLAIN:
                    // Files a complaint about the current patient. A user id that is not numeric
                    // is passed as 0 by toLong.
                    ComplainChoiceActivity.launcher(a, business.getmPatientId(), toLong(business.getmUserId()));
                    break;
                case CommonEvent.HISTORICAL_PRESCRIPTION:
                    ConsultationHistoricalPrescriptionActivity.launcher(a, (String) event.extend);
                    break;
                case CommonEvent.HISTORICAL_MEDICALRECORD:
                    ConsultationHistoricalMedicalRecordActivity.launcher(a, (String) event.extend);
                    break;
                case CommonEvent.AUTHENTICATION:
                    // Opens the qualification page with the id held by UserManager. The false flag
                    // is passed to the launcher as it stands.
                    AuthenticationActivity.launcher(a, false, UserManager.getQualificationId());
                    break;
                case CommonEvent.REFUND:
                    // String.valueOf lets the order id arrive either as a number or as a string.
                    presenter().refundOrder(String.valueOf(event.extend));
                    break;
                case CommonEvent.JUMP_MEDICAL:
                // Both codes fall through to the same launch. A missing prescription_id becomes
                // the empty string. order_id, is_over and activityType are cast as a String, a
                // Boolean and an Integer.
                case CommonEvent.USE_MEDICAL_PRESCRIPTION:
                    // the drug request of an order, read-only once the order is over
                    AddWestPrescriptionActivity.launcher(a, (ResImPatientInfo.DataBean) map.get("data"),
                            map.containsKey("prescription_id") ? (String) map.get("prescription_id") : "",
                            (String) map.get("order_id"), (Boolean) map.get("is_over"), false, "", (Integer) map.get("activityType"));
                    break;
                case CommonEvent.JUMP_ASK_MEDICAL:
                    // Opens the medication inquiry page for the order, with the same patient,
                    // order_id and is_over keys as the prescription request.
                    OnlineAskMedicalActivity.launcher(a, (ResImPatientInfo.DataBean) map.get("data"),
                            (String) map.get("order_id"), (Boolean) map.get("is_over"));
                    break;
                // The event's map is written to JSON with fastjson and parsed back as a DrugsBean.
                // Only keys that match the bean's fields carry over. The search flag counts only
                // when it is exactly Boolean.TRUE; a missing or false value gives false.
                case CommonEvent.NATIVE_EDIT_DRAGS_EVENT:
                    // the drug picked on the Flutter drug page (its fields): edited as a new drug (index -1); the
                    // save posts AddDrugEvent to the prescription or template that opened the page
                    AddWestMedicineActivity.launcher(a, REQUEST_EDIT_DRUG, -1,
                            JSON.parseObject(JSON.toJSONString(map), ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean.class),
                            new SerializableMap(), Boolean.TRUE.equals(map.get(AddWestMedicineActivity.KEY_ISFROM_SEARCH)), 0);
                    break;
                case CommonEvent.RECOMMEND_GOODS_LIST:
                    // the mall's page; a goods item it recommends comes back as info://recommend
                    a.startActivity(new Intent(a, RecommendGoodsWebViewActivity.class).putExtra("url",
                            SharedPreUtil.getString(a, Constants.HTTP_MALL_H5__BASE_SP, Constants.HTTP_MALL_H5_BASE_PRODUCT)));
                    break;
                case CommonEvent.TOARTICLEDETAIL:
                    // The article id is taken from the map's "id" key as text and handed to the
                    // presenter.
                    presenter().goArticleDetail(String.valueOf(map.get("id")));
                    break;
                case CommonEvent.PATIENT_REPORT_DETAIL:
                    // The register id is copied into a new HashMap, as the single entry
                    // register_id, before it is handed to the Flutter page.
                    FlutterJumpUtil.nativeJumpToFlutter(FlutterJumpUtil.PATIENT_REPORT_DETAIL,
                            new HashMap<>(Collections.singletonMap("register_id", event.extend)));
                    break;
                case CommonEvent.USE_MEDICAL_OPEN_WEB_VIEW:
                    // the answers of the order's questionnaire, as the order detail opens them
                    a.startActivity(new Intent(a, CommonWebViewActivity.class).putExtra("title", "乐托品问卷调查")
                            .putExtra("url", App.getH5V2BaseUrl() + "#/article/doctorQues?answerId=" + event.extend));
                    break;
                // Any other code is ignored, including those that other screens subscribe to
                // themselves.
                default:
                    break;
            }
        }

        /** The chat's quick-reply panel: 管理 and 添加常用语 post ImEvent(36), the quick-reply page the workbench opens. */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onImEvent(ImEvent event) {
            // Every other ImEvent code is left to its other subscribers.
            if (event.event == 36) {
                FlutterJumpUtil.nativeJumpToFlutter(FlutterJumpUtil.QUICK_REPLY_MANAGE, null);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPrescriptionReceive(PrescriptionReceiveMessage message) {
            // Stored for the session's prescription actions to read when they are tapped. It is
            // overwritten by each new message.
            DoctorBusinessManager.getInstance().setPrescriptionOn(message.isPrescriptionOn());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onQualificationReceive(QualificationReceiveMessage message) {
            // Records whether the doctor's qualification is complete, for the actions that check
            // it. It is overwritten by each new message.
            DoctorBusinessManager.getInstance().setAuthorityComplete(message.isComplete());
        }

        /**
         * Long.parseLong throws NumberFormatException for null as well as for text that is not a
         * number, so both give 0. For example, "123" gives 123 and "12a" gives 0.
         */
        private static long toLong(String value) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        // MainContract.View: the presenter's feedback goes to the screen in front.
        @Override
        public Context getContext() {
            // Falls back to the Application when no screen is held, so toasts can still be shown.
            Activity a = resumed.get();
            return a != null ? a : application;
        }

        @Override
        public Activity getActivity() {
            // May be null before the first resume or after the held screen is collected.
            return resumed.get();
        }

        @Override
        public void showToast(String message) {
            // Uses the screen in front when there is one, otherwise the Application.
            ToastUtil.showToast(getContext(), message);
        }

        @Override
        public void showToast(int resId) {
            ToastUtil.showToast(getContext(), resId);
        }

        @Override
        public void showToastLong(String message) {
            // Shows the same toast as showToast.
            showToast(message);
        }

        @Override
        public void startToActivity(Intent intent) {
            // Starts the screen from the held activity, or from the Application when none is held.
            getContext().startActivity(intent);
        }

        @Override
        public void showLoadingTextDialog(int resId, long timeout) {
            // The dialog is not cancelable and has no callback. It appears only when the screen in
            // front is a FragmentActivity.
            showLoadingTextDialog(resId, timeout, false, null);
        }

        @Override
        public void showLoadingTextDialog(int resId, long timeout, FragmentManager fragmentManager) {
            // Any dialog already shown is hidden first, so only one is tracked at a time.
            hideLoadingTextDialog();
            loading = DialogLoading.newInstance(resId, timeout, false);
            loading.show(fragmentManager, DialogLoading.class.getSimpleName());
        }

        @Override
        public void showLoadingTextDialog(int resId, long timeout, boolean cancelable, BaseDialogFragment.BaseDialogCallback callback) {
            // When the screen in front is not a FragmentActivity, nothing is shown, loading keeps
            // its previous value and the callback is dropped.
            if (resumed.get() instanceof FragmentActivity) {
                showLoadingTextDialog(resId, timeout, ((FragmentActivity) resumed.get()).getSupportFragmentManager());
                // Attached after show, to the dialog that the call above has just created.
                loading.setDialogCallback(callback);
            }
        }

        @Override
        public void hideLoadingTextDialog() {
            // Only a dialog that is still added is dismissed. dismissAllowingStateLoss also works
            // after the screen has saved its state.
            if (loading != null && loading.isAdded()) {
                loading.dismissAllowingStateLoss();
            }
        }

        @Override
        public void showWarningDialog(int resId) {
            // The warning is shown as a toast instead of a dialog.
            showToast(resId);
        }

        /**
         * Has no effect here, because the router has no screen of its own to act on.
         */
        @Override
        public void abnormalStart() {
        }

        /**
         * Update results are not shown through the router.
         */
        @Override
        public void checkUpdateResult(ApkUpdateInfo dataBean) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Each resume replaces the reference, so the routed target is always the screen that
            // resumed last.
            resumed = new WeakReference<>(activity);
        }

        /**
         * The remaining lifecycle callbacks are empty. Only resumes are tracked.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Maps each attachment class to the view holder that draws its chat card. The class
     * CustomAttachParser produces for a message picks the holder.
     */
    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(ArticleAttachment.class, MsgViewHolderArticle.class);
        NimUIKit.registerMsgItemViewHolder(CommonAttachment.class, MsgViewHolderCommon.class);
        NimUIKit.registerMsgItemViewHolder(FreeClinicAttachment.class, MsgViewHolderFreeClinic.class);
        NimUIKit.registerMsgItemViewHolder(GoodsAttachment.class, MsgViewHolderGoods.class);
        NimUIKit.registerMsgItemViewHolder(HiddenAttachment.class, MsgViewHolderHidden.class);
        NimUIKit.registerMsgItemViewHolder(InvestigationReportAttachment.class, MsgViewHolderInvestigationReport.class);
        NimUIKit.registerMsgItemViewHolder(MedicalAttachment.class, MsgViewHolderMedical.class);
        NimUIKit.registerMsgItemViewHolder(MedicalRecordAttachment.class, MsgViewHolderMedicalRecord.class);
        NimUIKit.registerMsgItemViewHolder(NoticeAttachment.class, MsgViewHolderNotice.class);
        NimUIKit.registerMsgItemViewHolder(PrescribeMedicineAttachment.class, MsgViewHolderPrescribeMedicine.class);
        NimUIKit.registerMsgItemViewHolder(PrescriptionAttachment.class, MsgViewHolderPrescription.class);
        NimUIKit.registerMsgItemViewHolder(QuestionnaireAttachment.class, MsgViewHolderQuestionnaire.class);
        // Questionnaire confirmations are drawn by the questionnaire result holder.
        NimUIKit.registerMsgItemViewHolder(QuestionnaireConfirmAttachment.class, MsgViewHolderQuestionnaireResult.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        // Opened red packets have their own holder, separate from the unopened packet card.
        NimUIKit.registerMsgItemViewHolder(RedPacketOpenedAttachment.class, MsgViewHolderOpenRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(RefferalAttachment.class, MsgViewHolderReffal.class);
        NimUIKit.registerMsgItemViewHolder(VisionReportAttachment.class, MsgViewHolderVisionReport.class);
        NimUIKit.registerMsgItemViewHolder(WzYongYaoZiXunAttachment.class, MsgViewHolderWzYongYaozixun.class);
    }

    /**
     * One-to-one consultations (the pharmacist's): files. No message templates or articles:
     * ChatTemplateActivity and ArticleSelectActivity send a picked one into the current team. No
     * quick replies: DoctorBusinessManager loads them only once a team chat's getImPatientInfo
     * has built its server.
     */
    private static SessionCustomization p2pCustomization() {
        // The one-to-one panel gets a single action: sending a file.
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new FileAction());
        customization.actions = actions;
        return customization;
    }

    /** The doctor's inquiry groups: the order actions come first. */
    private static SessionCustomization teamCustomization() {
        // A fresh list and customization are built on each call. FileAction is the only action
        // this panel shares with the one-to-one panel.
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new MsgQuickReplyAction());
        actions.add(new PrescriptionAction());
        actions.add(new MedicalRecordAction());
        actions.add(new FreeClinicAction());
        actions.add(new MsgTemplateAction());
        actions.add(new SendArticleAction());
        actions.add(new GoodsAction());
        actions.add(new RefundAction());
        actions.add(new ComplainAction());
        actions.add(new FileAction());
        customization.actions = actions;
        return customization;
    }

    /**
     * Passes straight to the kit. It neither changes currentGroupId nor loads a patient, so the
     * app's screens still send into the last team.
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        // Set before the lookup starts, so it names the new group even if the lookup fails.
        currentGroupId = teamId;
        // The session's actions read the order and patient behind the group.
        DoctorBusinessManager.getInstance().getImPatientInfo(context, teamId, new DoctorBusinessManager.ImPatientInfoCallback() {
            @Override
            public void onSucceed(ResImPatientInfo.DataBean patientInfo, boolean inConsultation, String message) {
                // Replaces the patient that the session's actions and the prescription detail
                // read.
                DoctorBusinessManager.getInstance().setPatientInfo(patientInfo);
                // the prescription, record and refund actions read the order from the "preference" file
                SharedPreUtil.putInt(context, "orderId", patientInfo.getOrder_id());
                // Each call overwrites the three preference values of the previous team.
                SharedPreUtil.putInt(context, "inquiry_type", patientInfo.getInquiry_type());
                SharedPreUtil.putInt(context, "order_source", patientInfo.getOrder_source());
            }

            @Override
            public void onError(String message) {
                // the group's order is unknown: drop the previous team's patient
                DoctorBusinessManager.getInstance().setPatientInfo(null);
            }
        });
        // Opens the chat screen whatever the patient lookup later returns.
        NimUIKit.startTeamSession(context, teamId);
    }

    /**
     * Null until the first team session opened in this process.
     */
    public static String getCurrentGroupId() {
        return currentGroupId;
    }

    /** The order kept in the team's extension, or null when the team or its order is unknown. */
    public static OrderInfo getOrderInfo(String groupId) {
        // Reads the team from the local store. It is null when the team is not known there.
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(groupId);
        if (team == null || TextUtils.isEmpty(team.getExtension())) {
            return null;
        }
        // Malformed extension JSON makes Gson throw a RuntimeException subclass. That case returns
        // null, the same as a team with no order.
        try {
            return GSON.fromJson(team.getExtension(), OrderInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Writes the order back into the team's extension. */
    public static void updateOrderInfo(OrderInfo orderInfo, String groupId) {
        // A null order or an empty group id is ignored without any call to the service.
        if (orderInfo == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        // The whole extension is replaced by the order's JSON, so anything else stored in it is
        // lost. The returned result is not observed.
        NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Extension, GSON.toJson(orderInfo));
    }
}
