package com.netease.nim.doctor.session;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evnonor.internet_hospital_doctor.im.ChatTemplateActivity;
import com.google.gson.Gson;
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
import com.netease.nim.doctor.session.viewholder.MsgViewHolderPrescribeMedicine;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderPrescription;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderQuestionnaire;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderQuestionnaireResult;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderReffal;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderVisionReport;
import com.netease.nim.doctor.session.viewholder.MsgViewHolderWzYongYaozixun;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.OrderInfo;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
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

/**
 * The doctor's chat sessions: registers the custom message parser and view holders, gives the P2P
 * and team sessions their input actions, opens sessions and keeps the group being chatted in.
 * A team's extension holds its order as the JSON of OrderInfo.
 */
public class SessionHelper {

    /** The group of the team session opened last; the app's screens send into it. */
    private static String currentGroupId;
    private static final Gson GSON = new Gson();
    private static ActionRouter router;

    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        registerViewHolders();
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(teamCustomization());
        Context app = NimUIKit.getContext();
        if (app instanceof Application && (router == null || router.application != app)) {
            if (router != null) {
                EventBus.getDefault().unregister(router);
                router.application.unregisterActivityLifecycleCallbacks(router);
            }
            router = new ActionRouter((Application) app);
            router.application.registerActivityLifecycleCallbacks(router);
            EventBus.getDefault().register(router);
        }
    }

    /**
     * Opens the screens the session's actions ask for by event, over the screen in front (the
     * session): the message template action opens the chat templates.
     */
    public static class ActionRouter implements Application.ActivityLifecycleCallbacks {
        private final Application application;
        private WeakReference<Activity> resumed = new WeakReference<>(null);

        ActionRouter(Application application) {
            this.application = application;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCommonEvent(CommonEvent event) {
            Activity activity = resumed.get();
            if (activity != null && event.event == CommonEvent.MSG_TEMPLATE) {
                ChatTemplateActivity.launcher(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
        }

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
        NimUIKit.registerMsgItemViewHolder(QuestionnaireConfirmAttachment.class, MsgViewHolderQuestionnaireResult.class);
        NimUIKit.registerMsgItemViewHolder(RefferalAttachment.class, MsgViewHolderReffal.class);
        NimUIKit.registerMsgItemViewHolder(VisionReportAttachment.class, MsgViewHolderVisionReport.class);
        NimUIKit.registerMsgItemViewHolder(WzYongYaoZiXunAttachment.class, MsgViewHolderWzYongYaozixun.class);
    }

    /** One-to-one consultations (the pharmacist's): quick replies, templates, articles and files. */
    private static SessionCustomization p2pCustomization() {
        SessionCustomization customization = new SessionCustomization();
        ArrayList<BaseAction> actions = new ArrayList<>();
        actions.add(new MsgQuickReplyAction());
        actions.add(new MsgTemplateAction());
        actions.add(new SendArticleAction());
        actions.add(new FileAction());
        customization.actions = actions;
        return customization;
    }

    /** The doctor's inquiry groups: the order actions come first. */
    private static SessionCustomization teamCustomization() {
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

    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }

    public static void startTeamSession(Context context, String teamId) {
        currentGroupId = teamId;
        NimUIKit.startTeamSession(context, teamId);
    }

    public static String getCurrentGroupId() {
        return currentGroupId;
    }

    /** The order kept in the team's extension, or null when the team or its order is unknown. */
    public static OrderInfo getOrderInfo(String groupId) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(groupId);
        if (team == null || TextUtils.isEmpty(team.getExtension())) {
            return null;
        }
        try {
            return GSON.fromJson(team.getExtension(), OrderInfo.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Writes the order back into the team's extension. */
    public static void updateOrderInfo(OrderInfo orderInfo, String groupId) {
        if (orderInfo == null || TextUtils.isEmpty(groupId)) {
            return;
        }
        NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Extension, GSON.toJson(orderInfo));
    }
}
