/*
 * Drives the consultation order detail screen: it loads the order detail and sends accept or
 * finish operations through one shared HTTP request object, tagged 1 and 3, and reports results to
 * the ResultCallBack given at construction. orderOperation stores the action string, and
 * changeOperationSuccess later reads it to either open the group chat ("receive") or mark the
 * cached session order as done ("finish"), so each success callback must follow the operation it
 * belongs to. Server failure codes are mapped to specific dialogs. The remaining methods open
 * related screens (medical record, prescription, image preview, history lists) and update or
 * dismiss the IM team of the order; dismissTeam reports success through the same callback with tag
 * 4.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.idlefish.flutterboost.FlutterBoost;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.doctor.team.TeamCreateHelper;
import com.netease.nim.uikit.business.session.PlatformComplianceUtil;
import com.netease.nim.uikit.business.session.module.OrderInfo;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.netease.nim.uikit.common.util.QualificationSendMessage;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.alog.ALog;
import com.tencent.bugly.crashreport.CrashReport;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.HttpRequestImpl;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.presenter.BasePresenter;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorRejectTemplateActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;
import com.evnonor.internet_hospital_doctor.inquiry.view.ReadyConsultMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MissionDetailsModel;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ElectronicMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MissionDetailPresenter extends BasePresenter {
    /**
     * Prefix for the messages sent to the crash reporter, so reports from this presenter can be
     * told apart.
     */
    private final String TAG = MissionDetailPresenter.class.getName();
    /**
     * One request object serves both the detail load (tag 1) and the order operations (tag 3); the
     * receiver tells the results apart by tag. It is released in onDestroy.
     */
    private final HttpRequestImpl<ResMissionDetail> detailHttpRequest;
    /**
     * Last action passed to orderOperation. It starts empty, so a success that arrives before any
     * operation matches no case in changeOperationSuccess and only posts the refresh events.
     */
    private String action = "";
    public MissionDetailPresenter(ResultCallBack callBack) {
        super(callBack);
        // Built with the same callback as the base presenter, so HTTP results and the tag 4 result
        // from dismissTeam all reach one ResultCallBack.
        detailHttpRequest = new HttpRequestImpl<>(callBack);
    }

    /**
     * 获取任务详情
     */
    public void getMissionDetail(MissionDetailsActivity activity, String id,int type) {
        // The loading dialog is shown before the request is made, with 30000 passed as its limit.
        activity.showLoadingTextDialog(R.string.text_loading, 30000);
        // Picks the endpoint by inquiry type: a medication consultation uses the WuZhou variant, a
        // quick text diagnosis uses the Quick variant, and every other type uses the default. All
        // three report under tag 1.
        if (type==Mapping.INQUIRY_TYPE.MEDICATION_CONSULTATION.getCode()){
            detailHttpRequest.request(1, new MissionDetailsModel().getMissionDetailWuZhou(id));
        }else if (type==Mapping.INQUIRY_TYPE.QUICK_TEXT_DIAGNOSE.getCode()){
            detailHttpRequest.request(1, new MissionDetailsModel().getMissionDetailQuick(id));
        }else {
            detailHttpRequest.request(1, new MissionDetailsModel().getMissionDetail(id));
        }
    }

    /**
     * 订单操作（接诊、结束问诊）
     */
    public void orderOperation(MissionDetailsActivity activity, String orderId, String action,String reason,int type) {
        activity.showLoadingTextDialog(R.string.text_loading, 30000);
        // Stored before the request is sent, because the success handler has no other way to know
        // which operation finished.
        this.action = action;// 接受 完成
        // Only medication consultations use a separate operation endpoint. Quick text diagnoses
        // fall into the default branch here, unlike in getMissionDetail. Both branches report
        // under tag 3.
        if (type==Mapping.INQUIRY_TYPE.MEDICATION_CONSULTATION.getCode()){
            detailHttpRequest.request(3, new MissionDetailsModel().orderOperationWuZhou(orderId, action,reason));
        }else {
            detailHttpRequest.request(3, new MissionDetailsModel().orderOperation(orderId, action,reason));
        }
    }

    /**
     * 订单操作成功回调
     */
    public void changeOperationSuccess(MissionDetailsActivity activity, String groupId,Object o) {
        // These three refresh events are posted for every successful operation, before the
        // action-specific branch runs.
        EventBus.getDefault().post(new RefreshingTaskList());// 刷新进行中和未开始的任务列表
        EventBus.getDefault().post(new RefreshMineEvent());
        EventBus.getDefault().post(new ImEvent(2));// 刷新会话列表

        switch (this.action) {
            case "receive":
                /***接诊*/
                if (o!=null){
                    try {
                        ResMissionDetail resMissionDetail= (ResMissionDetail) o;
                        ResMissionDetail.DataBean orderInfo=resMissionDetail.getData();
                        // The chat opens only when the returned order is now in the INTERROGATION
                        // status and has a group id. The chat itself is started with the groupId
                        // argument, and startChat checks that argument for emptiness.
                        if (Mapping.ORDER_STATUS.INTERROGATION.getCode()==orderInfo.getOrder_status()){
                            if (orderInfo.getGroup_id()!=null) {
                                startChat(activity, groupId);
                            }
                        }
                    }catch (Exception e){
                        // Any failure while reading the response is only logged, so accepting
                        // still counts as done and the Flutter event below is still sent.
                        ALog.e("跳转聊天失败");
                    }
                }
                break;
            case "finish":
                if (!TextUtils.isEmpty(groupId)) {
                    // Updates the OrderInfo that SessionHelper keeps for this group to status 5,
                    // so chat screens that read it see the order as completed without a reload.
                    OrderInfo orderInfo1 = SessionHelper.getOrderInfo(groupId);
                    if (orderInfo1 != null) {
                        orderInfo1.setOrder_status(5);// 订单变更为已完成
                    }
                } else {
                    // An empty group id is reported to the crash reporter as a caught exception,
                    // and processing continues.
                    CrashReport.postCatchedException(new Throwable(TAG + "groupId is empty"));
                }
                break;
        }
        // Runs after either branch and after an unknown action: the Flutter side is told with the
        // event "sendMessageOrderState" and null arguments.
        FlutterBoost.instance().sendEventToFlutter("sendMessageOrderState",null);

    }

    /**
     * 订单操作失败回调，处理失败提示
     */
    public void changeOperationFail(MissionDetailsActivity activity, String groupId,int code, String msg) {
        // Maps server error codes to responses: 400840 shows the unsigned-record dialog, 400115
        // the cannot-end-yet dialog, 400114 the modified dialog with a way to the prescription,
        // 400000 posts a QualificationSendMessage of type 1 with the fragment manager, 400328
        // shows a tip only when msg is non-empty (otherwise nothing appears), and any other code
        // shows msg as a toast.
        switch (code) {
            case 400840:
                showNoSignRecordDialog(activity,msg);
                break;
            case 400115:
                showTemporarilyUnableToEndDialog(activity,msg);
                break;
            case 400114:
                showModifiedDialog(activity,groupId,msg);
                break;
            case 400000:
                EventBus.getDefault().post(new QualificationSendMessage(1, activity.getSupportFragmentManager()));
                break;
            case 400328:
                if (!TextUtils.isEmpty(msg)) {
                    showTipDialog(activity,msg);
                }
                break;
            default:
                activity.showToast(msg);
                break;
        }
    }

    public void refuseClick(MissionDetailsActivity activity, String orderId,int type) {
        // Opens the reject-reason template screen for a result under REQUEST_CODE_REJECT, so the
        // chosen reason returns to the activity's result handling rather than to this presenter.
        DoctorRejectTemplateActivity.launcher(activity, true, MissionDetailsActivity.REQUEST_CODE_REJECT);
    }

    /***结束问诊弹窗*****/
    public void showCompleteDialog(MissionDetailsActivity activity, ResMissionDetail.DataBean orderInfo,int type) {
        // Orders for which isCovOrder is true get the shorter warning, which leaves out the part
        // about records and prescriptions. The dialog cannot be dismissed by tapping outside it.
        new CommonDialogConfirm.Builder()
                .title("结束问诊").content(isCovOrder(orderInfo) ? "结束问诊后，无法再与对方沟通，确定结束吗？" : "结束问诊后，无法再与对方沟通，且不能继续填写电子病历和处方，确定结束吗？")
                .negativeMenuText("取消").positiveMenuText("确定")
                .outsideCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Confirming sends "finish" with the reason "完成" through orderOperation.
                        // That sets the action, so the finish branch runs on success.
                        orderOperation(activity,String.valueOf(orderInfo.getId()), "finish","完成",type);
                    }
                })
                .build().show(activity.getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * 判断是否为新冠问诊订单
     *
     * @return true:新冠问诊订单 false:其他订单
     */
    public boolean isCovOrder(ResMissionDetail.DataBean data) {
        // A null order is treated as an ordinary order, so the caller shows the longer warning.
        if (data == null) {
            return false;
        }
        // Both conditions must hold: order_type equals 1, and the inquiry type is
        // NCOV_2019_INQUIRY.
        return data.getOrder_type() == 1 && data.getInquiry_type() == Mapping.INQUIRY_TYPE.NCOV_2019_INQUIRY.getCode();
    }

    /**
     * 查看电子病历
     */
    public void showMedicalRecord(MissionDetailsActivity activity, boolean isClosed, ResMissionDetail.DataBean dataBean) {
        // Accounts whose stored "ca_authority" flag is not true get a prompt that leads to the
        // certification web page. The method then returns without opening any record.
        if (!SharedPreUtil.getBoolean(activity, "ca_authority")) {//判断是ca认证账号
            CommonDialogConfirm dialog = new CommonDialogConfirm.Builder().content("您尚未完成CA实名认证，请前往【CA实名认证】进行认证，方可开具病历").positiveMenuText("前往认证").negativeMenuText("暂不认证")
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            super.buttonRight(v);
                            Intent intent = new Intent(activity, CertifyWebViewActivity.class);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void buttonLeft(View v) {
                            super.buttonRight(v);
                        }
                    }).build();
            // Made non-cancelable so the user has to pick one of the two buttons.
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(), "showUserCertificationDialog");
            return;
        }
        // A closed order opens the read-only current record detail. An open order opens the
        // editable electronic record screen with the order id, the treated flag and the inquiry
        // type.
        if (isClosed) {
            Intent intent = new Intent(activity, RecordDetailActivity.class);
            intent.putExtra("id", dataBean.getId());
            intent.putExtra("title", "本次病历");// 本次病历
            intent.putExtra("media_type", "current");
            activity.startActivity(intent);
        } else {
            ElectronicMedicalRecordActivity.launcher(activity, dataBean.getId(), dataBean.isIs_treat(),dataBean.getInquiry_type());
        }

    }


    /**
     * 处理病历未签名导致无法结束的提示
     */
    public void showNoSignRecordDialog(MissionDetailsActivity activity, String msg) {
        // The dialog has one confirm button and no callback, so it only informs the user; the
        // server message is the content.
        new CommonDialogConfirm.Builder()
                .title("结束问诊").content("" + msg)
                .positiveMenuText("确定")
                .build().show(activity.getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * 处理订单暂时无法结束弹窗
     */
    public void showTemporarilyUnableToEndDialog(MissionDetailsActivity activity, String msg) {
        // Same informational dialog as above, with the negative button text set to "".
        new CommonDialogConfirm.Builder()
                .title("结束问诊").content("" + msg)
                .negativeMenuText("")
                .positiveMenuText("确定")
                .build().show(activity.getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * 处理电子病历或处方已修改
     */
    public void showModifiedDialog(MissionDetailsActivity activity, String groupId, String msg) {
        // "确定" on the left only closes the dialog. "去修改" goes through openPrescription, so the
        // prescription authority check still applies before the editor opens.
        new CommonDialogConfirm.Builder()
                .title("结束问诊").content("" + msg)
                .negativeMenuText("确定").positiveMenuText("去修改")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        openPrescription(activity,groupId);
                    }
                }).build().show(activity.getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * 处理提示弹窗
     */
    public void showTipDialog(MissionDetailsActivity activity, String msg) {
        // A tip with no title and a single acknowledge button.
        new CommonDialogConfirm.Builder()
                .content(msg)
                .positiveMenuText("知道了")
                .build().show(activity.getSupportFragmentManager(), "CommonDialogConfirm");
    }


    /**
     * 开处方
     */
    public void openPrescription(MissionDetailsActivity activity,String groupId) {
        // Without prescription authority, the user is offered a way to open DoctorServerActivity,
        // and nothing else happens. With authority, the call goes on to build the patient info and
        // open the prescription screen.
        if (!UserManager.hasPrescriptionAuthority()) {
            CommonDialogConfirm dialog = new CommonDialogConfirm.Builder().content("您尚未开通在线处方权，暂时无法开具处方，是否开通？").positiveMenuText("前往开通").negativeMenuText("暂不开通")
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            super.buttonRight(v);
                            DoctorServerActivity.launcher(activity);
                        }

                        @Override
                        public void buttonLeft(View v) {
                            super.buttonRight(v);
                        }
                    }).build();
            dialog.setCancelable(false);
            dialog.show(activity.getSupportFragmentManager(), "showUserCertificationDialog");
            return;
        }
        // groupId is passed through and later parsed as the numeric order id.
        requestPatientInfo(activity,groupId);
    }


    /**
     * Lays out the patient's illness pictures in a three-column grid with 8dp spacing. With no
     * pictures the RecyclerView itself is hidden, but the adapter and click listener are still
     * set.
     */
    public void setAdapter(MissionDetailsActivity activity, ResMissionDetail.DataBean dataBean, RecyclerView rl_imageList) {
        List<ImageItem> imageItemList = new ArrayList<>();
        rl_imageList.setLayoutManager(new GridLayoutManager(activity, 3));
        rl_imageList.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(activity, 8), false));
        PhotographsOfIllnessAdapter photographsOfIllnessAdapter = new PhotographsOfIllnessAdapter();
        rl_imageList.setAdapter(photographsOfIllnessAdapter);

        List<String> imageList = dataBean.getPicture_list();
        if (imageList == null || imageList.isEmpty()) {
            rl_imageList.setVisibility(View.GONE);
        } else {
            rl_imageList.setVisibility(View.VISIBLE);
            photographsOfIllnessAdapter.setNewData(imageList);
            // Builds a list of ImageItem entries parallel to the URL list, so an adapter position
            // points to the same index in the preview list.
            for (String img_url : imageList) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = img_url;
                imageItemList.add(imageItem);
            }
        }
        // The lambda captures imageItemList, so taps open the preview at the tapped position
        // within the full list.
        photographsOfIllnessAdapter.setOnItemClickListener((adapter, view, position) -> {
            launcherPreviewView(activity,imageItemList,position);
        });
    }

    /**
     * 医师资料图片列表
     */
    public void showPhysicianPictures(MissionDetailsActivity activity,ResMissionDetail.DataBean dataBean,LinearLayout ll_patient_image, RecyclerView rl_imageList) {
        // Same grid setup as setAdapter, but the images come from the physician info, which must
        // be non-null. With no images the outer LinearLayout is hidden instead of the list.
        List<ImageItem> imageItemList = new ArrayList<>();
        rl_imageList.setLayoutManager(new GridLayoutManager(activity, 3));
        rl_imageList.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(activity, 8), false));
        PhotographsOfIllnessAdapter photographsOfIllnessAdapter = new PhotographsOfIllnessAdapter();
        rl_imageList.setAdapter(photographsOfIllnessAdapter);

        List<String> imageList = dataBean.getPhysicianInfo().getImages();
        if (imageList == null || imageList.isEmpty()) {
            ll_patient_image.setVisibility(View.GONE);
        } else {
            ll_patient_image.setVisibility(View.VISIBLE);
            photographsOfIllnessAdapter.setNewData(imageList);
            for (String img_url : imageList) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = img_url;
                imageItemList.add(imageItem);
            }
        }
        photographsOfIllnessAdapter.setOnItemClickListener((adapter, view, position) -> {
            launcherPreviewView(activity,imageItemList,position);
        });
    }
    //进入图片查看页面  adapter通用
    public void launcherPreviewView(MissionDetailsActivity activity,List<ImageItem> data, int position){
        // Configures the shared ImagePicker singleton (no cropping, Glide loader) before the
        // preview opens; these settings stay on that instance afterward.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);// 不允许裁剪
        imagePicker.setImageLoader(new GlideImageLoader());// 设置图片加载器
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The items are copied into a new ArrayList before being put as the extra, along with the
        // starting position.
        intent.putExtra("extra_image_items", new ArrayList<>(data));
        intent.putExtra("selected_image_position", position);
        // These two flags open the preview from an item list in read-only mode, so nothing can be
        // selected or changed.
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        activity.startActivity(intent);
    }

    public void startChat(MissionDetailsActivity activity, String groupId) {
        // An empty group id shows a toast and a crash report instead of opening the chat.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtil.showCenterToast(activity, "groupId 为空");
            CrashReport.postCatchedException(new Throwable(TAG + "groupId is empty"));
            return;
        }
        IMLoginManager.get().startGroupChat(activity,groupId);
    }

    public void checkGroup(QyActivity activity, String groupId) {
        // The chat is opened only in onSuccess, once the membership check for groupId succeeds. A
        // failure code is reported as is, and an exception is reported with code -1 and its
        // message, or "" when it is null.
        TeamCreateHelper.checkInGroupStatus(groupId, new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team result, Throwable exception) {
            }

            @Override
            public void onSuccess(Team team) {
                IMLoginManager.get().startGroupChat(activity,groupId);
            }

            @Override
            public void onFailed(int i) {
                CrashReportUtil.postError("查询是否在群失败:--->" + groupId, i, "", TAG);
            }

            @Override
            public void onException(Throwable exception) {
                CrashReportUtil.postError("查询是否在群失败:--->" + groupId, -1, exception == null ? "" : exception.getMessage(), TAG);
            }
        });
    }

    public void dismissTeam(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            // On success the callback gets tag 4 with null data. Failures are reported with the
            // SDK code, exceptions with -1, and an empty group id with -2 and no SDK call.
            TeamCreateHelper.dismissTeam(groupId, new RequestCallback<Void>() {

                @Override
                public void onSuccess(Void aVoid) {
                    mCallBack.onSuccess(4, null, 0, null);
                }

                @Override
                public void onFailed(int i) {
                    CrashReportUtil.postError("解散群失败:--->", i, "", TAG);
                }

                @Override
                public void onException(Throwable throwable) {
                    CrashReportUtil.postError("解散群失败:--->", -1, throwable.getMessage(), TAG);
                }
            });
        } else {
            CrashReportUtil.postError("解散群失败:--->", -2, "", "exception,groupId is null!--->" + TAG);
        }
    }

    /**
     * 点击历史处方
     */
    public void historical_prescription(MissionDetailsActivity activity, String groupId, ResMissionDetail.DataBean orderInfo) {
        // Unpaid or pending orders open the history prescription list with type 1. Orders in
        // INTERROGATION must pass the platform compliance check and the authority check in
        // openPrescription. Every other status goes straight to the prescription screen through
        // requestPatientInfo.
        if (Mapping.ORDER_STATUS.TO_BE_PAID.getCode() == orderInfo.getOrder_status() || Mapping.ORDER_STATUS.PENDING.getCode() == orderInfo.getOrder_status()) {
            HistoricalPrescriptionActivity.launcher(activity, "" + orderInfo.getId(), 1, true);
        } else {
            if (Mapping.ORDER_STATUS.INTERROGATION.getCode() == orderInfo.getOrder_status()) {
                if (!PlatformComplianceUtil.isOk()) {
                    // A failed compliance check only posts CommonEvent(31) for another subscriber
                    // to handle and then stops.
                    EventBus.getDefault().post(new CommonEvent(31));
                    return;
                }
                openPrescription(activity,groupId);
            } else {
                requestPatientInfo(activity,groupId);
            }
        }
    }

    /**
     * Builds the prescription screen's patient data from the detail held by the activity, which
     * must already be loaded. groupId and gender are parsed with Integer.parseInt outside the try
     * block, so non-numeric values throw to the caller.
     */
    private void requestPatientInfo(MissionDetailsActivity activity,String groupId){
        ResImPatientInfo.DataBean patientInfo = new ResImPatientInfo.DataBean();
        patientInfo.setOrder_id(Integer.parseInt(groupId));
        patientInfo.setDoc_uniform_id(activity.getData().getPatient_info().getUniform_id());
        patientInfo.setPatient_name(activity.getData().getPatient_info().getPatient_name());
        patientInfo.setGender(Integer.parseInt(activity.getData().getPatient_info().getGender()));
        try {
            // An age such as "35岁" is cut before "岁", which gives 35, and a plain "35" parses
            // directly. Any other form, such as "3个月", throws inside the try block, so the age is
            // left unset and the screen still opens.
            if (activity.getData().getPatient_info().getAge().contains("岁")){
                patientInfo.setPatient_age(Integer.parseInt(activity.getData().getPatient_info().getAge().substring(0,activity.getData().getPatient_info().getAge().indexOf("岁"))));
            }else {
                patientInfo.setPatient_age(Integer.parseInt(activity.getData().getPatient_info().getAge()));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        patientInfo.setInquiry_type(activity.getData().getInquiry_type());
        // The prescription screen opens with whatever fields were filled, including a missing age.
        PrescriptionActivity.launcher(activity, patientInfo);
    }

    /**
     * Opens the pre-consultation record for the given id, with bundle_key_type set to false.
     */
    public void startToReadyConsultMedicalRecordActivity(MissionDetailsActivity activity,String id) {
        Intent intent = new Intent(activity, ReadyConsultMedicalRecordActivity.class);
        intent.putExtra("bundle_key_id", id);
        intent.putExtra("bundle_key_type", false);
        activity.startActivity(intent);
    }

    /**
     * The same id is sent as both "id" and "order_id", with the title "本次病历" and media type
     * "current".
     */
    public void startToRecordDetailActivity(MissionDetailsActivity activity,int id) {
        Intent intent = new Intent(activity, RecordDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_id", id);// order_id
        intent.putExtra("title", "本次病历");// 本次病历
        intent.putExtra("media_type", "current");
        activity.startActivity(intent);
    }

    public void startToHistoricalPrescriptionActivity(MissionDetailsActivity activity,int orderId) {
        // Opens the prescription history for the order with the HISTORY_RELATION type.
        HistoricalPrescriptionActivity.launcher(activity, "" + orderId, HistoricalPrescriptionActivity.HISTORY_RELATION, true);
    }

    /**
     * 点击历史病历
     */
    public void historical_medical_record(MissionDetailsActivity activity, ResMissionDetail.DataBean orderInfo, boolean isTreat) {
        // Uses the same status split as historical_prescription: unpaid or pending orders open the
        // history record list. Any other status opens the current record detail, with the order id
        // sent as both "id" and "order_id".
        if (Mapping.ORDER_STATUS.TO_BE_PAID.getCode() == orderInfo.getOrder_status() || Mapping.ORDER_STATUS.PENDING.getCode() == orderInfo.getOrder_status()) {
            HistoricalMedicalRecordActivity.launcher(activity, "" + orderInfo.getId(), true);
        } else {
            Intent intent = new Intent(activity, RecordDetailActivity.class);
            intent.putExtra("id", orderInfo.getId());
            intent.putExtra("title", "本次病历");// 本次病历
            intent.putExtra("order_id", orderInfo.getId());
            intent.putExtra("media_type", "current");
            activity.startActivity(intent);
        }
    }

    /**
     * 更新群聊信息
     */
    public void updateTeamInfo(MissionDetailsActivity activity,ResMissionDetail.DataBean resData, String groupId) {
        // Without cached user info nothing is sent and a network-error toast is shown. Otherwise
        // two team fields are written, and neither call's result is observed here.
        if (UserManager.get().getUserInfo() != null) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setType(1);
            // The doctor id is stored as a string and parsed here, so a non-numeric value throws
            // before any update is sent.
            orderInfo.setDoctor_id(Integer.parseInt(UserManager.get().getDoctorId()));
            orderInfo.setPatient_id(resData.getPatient_id());
            // The extension records type 1, status 3 and send_times 3 together with the order,
            // patient and receive time. Gson serializes it into the team's Extension field.
            orderInfo.setOrder_status(3);
            orderInfo.setOrder_id(resData.getId());
            orderInfo.setSend_times(3);
            orderInfo.setReceive_time(resData.getReceive_time());
            Gson gson = new Gson();
            String extentionjson = gson.toJson(orderInfo);
            NIMClient.getService(TeamService.class)
                    .updateTeam(groupId, TeamFieldEnum.Extension, extentionjson);

            ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
            // The Introduce field holds a JSON object, built with fastjson, containing the
            // patient's and doctor's names and avatars.
            JSONObject introduceObject = new JSONObject();
            introduceObject.put("patient_name", resData.getPatient_info().getPatient_name());
            introduceObject.put("doctor_name", userInfo.getName());
            introduceObject.put("patient_avatar", resData.getPatient_info().getPortrait());
            introduceObject.put("doctor_avatar", userInfo.getPortrait());
            NIMClient.getService(TeamService.class)
                    .updateTeam(groupId, TeamFieldEnum.Introduce, introduceObject.toJSONString());
        } else {
            activity.showToast("网络异常，请稍后重试");
        }
    }

    public void afterAccept(MissionDetailsActivity activity, String orderId,int type) {
        // Accepting is the "receive" operation with an empty reason, so a successful accept can
        // open the group chat in changeOperationSuccess.
        orderOperation(activity,orderId, "receive","",type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared request object after the base presenter's own cleanup, so pending
        // responses no longer reach the callback from it.
        detailHttpRequest.onDestroy();
    }
}
