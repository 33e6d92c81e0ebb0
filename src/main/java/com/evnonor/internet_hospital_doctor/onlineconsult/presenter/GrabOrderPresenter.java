/*
 * Drives a doctor's order-detail screen. It loads an order, runs order actions such as accepting
 * it, and sets up the instant-messaging team for an order. It also fills image grids and drug
 * rows, and routes to record and prescription screens. Network results go back through the one
 * ResultCallBack given to the constructor, tagged with an integer request type that the view must
 * switch on: 1 detail, 24 accept, 3 other actions, 2 team upload, 5 or 6 team created or not, 8
 * group check failed. createImGroup creates the team, writes order and profile data into it, then
 * uploadImGroup registers it with the server. A failure midway dismisses the team, and lastTime is
 * the only mutable state, used to debounce orderOperation.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.team.TeamCreateHelper;
import com.netease.nim.uikit.business.session.module.OrderInfo;
import com.netease.nim.uikit.business.session.request.ResImPatientInfo;
import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.netease.nim.uikit.common.util.QualificationSendMessage;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.tencent.bugly.crashreport.CrashReport;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.HttpRequestImpl;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.presenter.BasePresenter;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivity;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.util.FaceJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ElectronicMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.GrabOrderActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.PrescriptionActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.HistoricalPrescriptionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps no view reference; each method takes the activity as a parameter, which lets the image
 * preview also serve MissionDetailsActivity.
 */
public class GrabOrderPresenter extends BasePresenter {
    /**
     * Carries both the detail load and order actions; results from the two differ only by the
     * request type passed to request().
     */
    private final HttpRequestImpl<ResMissionDetail> detailHttpRequest;
    /**
     * Separate helper for registering a created team with the server (type 2); onDestroy releases
     * it along with the detail helper.
     */
    private final HttpRequestImpl<ResRawBean> uploadHttpRequest;
    private final MVPModel model;

    /**
     * Both helpers report to the same callback as the base class, so the view sees every result
     * through one onSuccess/onFail pair keyed by request type.
     */
    public GrabOrderPresenter(ResultCallBack callBack) {
        super(callBack);
        detailHttpRequest = new HttpRequestImpl<>(callBack);
        uploadHttpRequest = new HttpRequestImpl<>(callBack);
        model = new MVPModel();
    }

    /**
     * 获取任务详情
     */
    public void getMissionDetail(GrabOrderActivity activity, String id) {
        // The loading dialog gets a 30-second limit (30 * 1000 ms); the result arrives as request
        // type 1.
        activity.showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        detailHttpRequest.request(1,
                model.getHomeService().getGrabOrderDetail1(id));
    }

    /**
     * 订单操作（2秒内重复点击不处理）
     *
     * @param id 订单id
     */
    public void orderOperation(GrabOrderActivity activity, String id, String action) {
        // The first call always passes because lastTime starts at 0. Example: taps at t=10000 and
        // t=11500 ms leave the second ignored (1500 is not above 2000). A tap at 13000 is ignored
        // too, since lastTime is now 11500. A tap at 14000 passes (2500).
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > 2000) {
            activity.showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
            // With face verification on, only the face screen opens and no order request is sent
            // here; requestOrderOperation is the public step that sends it. The loading dialog is
            // shown in both branches.
            if (UserManager.isIs_face_on()) {//是否跳转人脸识别
                FaceJumpUtil.jumpToFace(activity);
            } else {
                requestOrderOperation(id, action);
            }
        }
        // Updated on ignored taps as well, so the 2-second window counts from the most recent tap.
        lastTime = currentTime;
    }

    /**
     * action must be non-null because equals is called on it. Both branches hit the same endpoint
     * with {"action": action}. Accepting ("receive") is tagged 24 so showDetailFail can tell it
     * apart from other actions, which are tagged 3.
     */
    public void requestOrderOperation(String id, String action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        //接单
        if (action.equals("receive")) {
            detailHttpRequest.request(24,
                    model.getHomeService().grabOrderOperation(id, map));
        } else {
            detailHttpRequest.request(3,
                    model.getHomeService().grabOrderOperation(id, map));
        }
    }

    public void uploadImGroup(long doctorId, ResMissionDetail.DataBean mData, String groupId) {
        // Sends the team id with the doctor, patient and admin ids; the result comes back as
        // request type 2.
        HashMap<String, Object> params = new HashMap<>();
        params.put("doctor_id", doctorId);
        params.put("patient_id", mData.getPatient_id());
        params.put("group_id", groupId);
        params.put("admin_id", mData.getAdmin_id());
        uploadHttpRequest.request(2, model.getCommonService().uploadImGroup(params));
    }

    public void showDetailFail(int requestType, GrabOrderActivity activity, int code, String msg) {
        // Maps a failed request's server code to the UI. Code 400000 on an accept (type 24) only
        // shows the server message, while 400000 on any other type posts a
        // QualificationSendMessage. Codes 400001 and 400002 refresh task lists and show a dialog
        // that leaves the page. Any other code shows a toast.
        switch (code) {
            case 400000:
                //接单的时候,某些条件未达成就去接单了
                if (requestType == 24) {
                    activity.showToast(msg);
                    return;
                }
                // The event carries type 1 and this activity's fragment manager for its
                // subscribers.
                EventBus.getDefault()
                        .post(new QualificationSendMessage(1,
                                activity.getSupportFragmentManager()));
                break;
            case 400001:
            case 400002:
                // Posted before the dialog appears, so subscribed lists refresh whatever the user
                // does with the dialog.
                EventBus.getDefault().post(new RefreshingTaskList());
                showDialog(activity, msg);
                break;
            default://其他错误
                activity.showToast(msg);
                break;
        }
    }

    public void showDialog(GrabOrderActivity activity, String msg) {
        // The dialog can't be dismissed by back or an outside touch; its confirm button calls the
        // activity's onBackPressed to leave the page.
        CommonDialogConfirm confirmDialog = new CommonDialogConfirm.Builder()
                .content(msg)
                .setCancelable(false)
                .positiveMenuText("确定")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        activity.onBackPressed();
                    }

                    @Override
                    public void buttonLeft(View v) {
                        super.buttonRight(v);
                    }
                })
                .build();
        confirmDialog.show(activity.getSupportFragmentManager(), "CommonDialogConfirm");
    }

    /**
     * 接单后进入群聊，群id为空时上报异常
     */
    public void afterAccept(GrabOrderActivity activity, String groupId, ResMissionDetail.DataBean mData, boolean foregroundTeam) {
        // An empty id is only reported to the crash service, with no toast and no chat opened.
        if (TextUtils.isEmpty(groupId)) {
            CrashReport.postCatchedException(new Throwable(TAG + "groupId is empty"));
        } else {
            startChat(activity, groupId, mData, foregroundTeam);
        }
    }

    public void startChat(GrabOrderActivity activity, String groupId, ResMissionDetail.DataBean mData, boolean foregroundTeam) {
        // An empty id shows a toast saying the patient was deleted and reports the case instead of
        // opening the team chat.
        if (TextUtils.isEmpty(groupId)) {
            activity.showToast("该患者已删除，暂时无法随访；");
            CrashReport.postCatchedException(new Throwable(TAG + "groupId is empty"));
            return;
        }
        IMLoginManager.get().startGroupChat(activity, groupId);
    }

    /**
     * Time in ms of the last orderOperation call; 0 until the first call.
     */
    private long lastTime;

    /**
     * 检查用户是否还在群
     */
    public void checkGroup(QyActivity qyActivity, String imGroupId) {
        // Asks the IM helper whether the current user is still in the team. On success the team
        // chat opens. Failure or exception is reported and sent to the view as onFail with request
        // type 8 and no data.
        TeamCreateHelper.checkInGroupStatus(imGroupId, new RequestCallbackWrapper<Team>() {

            @Override
            public void onResult(int code, Team result, Throwable exception) {

            }

            @Override
            public void onSuccess(Team team) {
                IMLoginManager.get().startGroupChat(qyActivity, imGroupId);
            }

            @Override
            public void onFailed(int code) {
                CrashReportUtil.postError("查询是否在群失败:--->", code, "", TAG);
                mCallBack.onFail(8, null, 0, null);
            }

            @Override
            public void onException(Throwable exception) {
                // The exception's message is read only when the exception is non-null, falling
                // back to an empty string.
                CrashReportUtil.postError("查询是否在群失败:--->", -1, exception == null ? "" : exception.getMessage(), TAG);
                mCallBack.onFail(8, null, 0, null);
            }
        });
    }

    /**
     * 创建群聊
     */
    public void createImGroup(GrabOrderActivity activity, ResMissionDetail.DataBean mData, boolean foregroundTeam) {
        // Nothing happens when foregroundTeam is true. Otherwise the team is created with the
        // doctor's phone and a member list of the patient's uniform id and the admin id.
        if (!foregroundTeam) {
            List<String> uids = new ArrayList<>();
            uids.add(mData.getPatient_info().getUniform_id());
            uids.add(mData.getAdmin_id());
            TeamCreateHelper.createAdvancedTeam(activity, UserManager.get().getUserPhone(), uids,
                    new RequestCallback<CreateTeamResult>() {

                        @Override
                        public void onSuccess(CreateTeamResult result) {
                            // The view receives the new id as request type 5 before the fields
                            // below are written; if any step fails, type 6 follows and the team is
                            // dismissed.
                            String groupId = result.getTeam().getId();
                            mCallBack.onSuccess(5, groupId, 0, "");
                            try {
                                // An empty doctor id gives 0 here, but the Integer.parseInt a few
                                // lines below then throws NumberFormatException, which lands in
                                // the catch block.
                                long doctorId = TextUtils.isEmpty(UserManager.get().getDoctorId()) ? 0 : Long.parseLong(UserManager.get().getDoctorId());
                                // Order data is stored as JSON in the team's Extension field: type
                                // 1, order status 3, send_times 3, plus doctor, patient and order
                                // ids and the receive time.
                                OrderInfo orderinfo = new OrderInfo();
                                orderinfo.setType(1);
                                orderinfo.setDoctor_id(Integer.parseInt(UserManager.get().getDoctorId()));
                                orderinfo.setPatient_id(mData.getPatient_id());
                                orderinfo.setOrder_status(3);
                                orderinfo.setOrder_id(mData.getId());
                                orderinfo.setSend_times(3);
                                orderinfo.setReceive_time(mData.getReceive_time());
                                NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Extension, new Gson().toJson(orderinfo));
                                // Names and avatars of patient and doctor go into the team's
                                // Introduce field as a JSON string built with fastjson.
                                ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("patient_name", mData.getPatient_info().getPatient_name());
                                jsonObject.put("doctor_name", userInfo.getName());
                                jsonObject.put("patient_avatar", mData.getPatient_info().getPortrait());
                                jsonObject.put("doctor_avatar", userInfo.getPortrait());
                                NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Introduce, jsonObject.toJSONString());
                                // Called right after both updateTeam calls are issued; their
                                // results are not waited for.
                                uploadImGroup(doctorId, mData, groupId);
                            } catch (Exception e) {
                                // Any exception above, such as a number parse or a null patient or
                                // user info, dismisses the new team, shows a network error toast,
                                // reports type 6 to the view and logs code -2.
                                e.printStackTrace();
                                dismissTeam(groupId);
                                activity.showToast("网络错误，请稍后再试");
                                mCallBack.onSuccess(6, "", 0, "");
                                CrashReportUtil.postError("创建群错误:--->", -2, "", TAG);
                            }
                        }


                        @Override
                        public void onFailed(int code) {
                            // Creation failure and exception both report request type 6 with an
                            // empty id and show the same toast.
                            mCallBack.onSuccess(6, "", 0, "");
                            activity.showToast("网络错误，请稍后再试");
                            CrashReportUtil.postError("创建群错误:--->", code, "", TAG);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            mCallBack.onSuccess(6, "", 0, "");
                            activity.showToast("网络错误，请稍后再试");
                            CrashReportUtil.postError("创建群错误:--->", -1, exception.getMessage(), TAG);
                        }
                    });
        }
    }

    /**
     * 解散群聊
     */
    public void dismissTeam(String groupId) {
        // Null or empty ids skip the network call and only report error code -2; a successful
        // dismissal does nothing further.
        if (!TextUtils.isEmpty(groupId)) {
            TeamCreateHelper.dismissTeam(groupId, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                }

                @Override
                public void onFailed(int code) {
                    CrashReportUtil.postError("解散群错误:--->", code, "", TAG);
                }

                @Override
                public void onException(Throwable exception) {
                    CrashReportUtil.postError("解散群错误:--->", -1, exception.getMessage(), TAG);
                }
            });
        } else {
            CrashReportUtil.postError("解散群错误:--->", -2, "exception,groupId is null!", TAG);
        }
    }

    public void showRecord(GrabOrderActivity activity, ResMissionDetail.DataBean data) {
        //如果是问诊中或者已完成
        //查看当前病例
        if (Mapping.ORDER_STATUS.INTERROGATION.getCode() == data.getStatus() || Mapping.ORDER_STATUS.COMPLETE.getCode() == data.getStatus()) {
            Intent intent = new Intent(activity, RecordDetailActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("title", "本次病历");
            intent.putExtra("order_id", data.getId());
            intent.putExtra("media_type", "current");
            activity.startActivity(intent);
        } else {
            HistoricalMedicalRecordActivity.launcher(activity, "" + data.getId(), true);
        }
    }

    private void showMedicalRecord(GrabOrderActivity activity, ResMissionDetail.DataBean data) {
        //查看病例(先判断是否具备CA认证后病历)
        if (!SharedPreUtil.getBoolean(activity, "ca_authority")) {
            CommonDialogConfirm confirmDialog = new CommonDialogConfirm.Builder()
                    .content("您尚未完成CA实名认证，请前往【CA实名认证】进行认证，方可开具病历")
                    .positiveMenuText("前往认证")
                    .negativeMenuText("暂不认证")
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            super.buttonRight(v);
                            //启动CA认证
                            Intent intent = new Intent(activity, CertifyWebViewActivity.class);
                            activity.startActivity(intent);
                        }

                        @Override
                        public void buttonLeft(View v) {
                            super.buttonRight(v);
                        }
                    })
                    .build();
            confirmDialog.setCancelable(false);
            confirmDialog.show(activity.getSupportFragmentManager(), "showUserCertificationDialog");
        } else if (data.isMedical_record_is_sign()) {
            //查看当前病例
            Intent intent = new Intent(activity, RecordDetailActivity.class);
            intent.putExtra("id", data.getId());
            intent.putExtra("title", "本次病历");
            intent.putExtra("media_type", "current");
            activity.startActivity(intent);
        } else {
            ElectronicMedicalRecordActivity.launcher(activity, data.getId(), data.isIs_treat(), data.getInquiry_type());
        }
    }


    //历史处方
    public void show_historical_prescription(GrabOrderActivity activity, ResMissionDetail.DataBean data, String orderId) {
        //如果是问诊中,就是开具处方
        if (Mapping.ORDER_STATUS.INTERROGATION.getCode() == data.getStatus()) {
            // In consultation, openPrescription checks prescription authority before opening the
            // prescription screen.
            openPrescription(activity, orderId);
        } else if (Mapping.ORDER_STATUS.COMPLETE.getCode() == data.getStatus()) {
            // Completed orders go straight to the prescription screen, without the authority
            // check.
            requestPatientInfo(activity, orderId);
        } else {
            // Any other status lists historical prescriptions, passing the id as a string and type
            // 1.
            HistoricalPrescriptionActivity.launcher(activity, "" + data.getId(), 1, true);
        }
    }

    private void requestPatientInfo(GrabOrderActivity activity, String orderId) {
        // Fills the prescription input from activity.getData() rather than a parameter, so the
        // activity's loaded detail must be present. orderId, gender and age must parse as ints, or
        // NumberFormatException is thrown.
        ResImPatientInfo.DataBean dataBean = new ResImPatientInfo.DataBean();
        dataBean.setDoc_uniform_id(activity.getData().getPatient_info().getUniform_id());
        dataBean.setPatient_name(activity.getData().getPatient_info().getPatient_name());
        dataBean.setOrder_id(Integer.parseInt(orderId));
        dataBean.setGender(Integer.parseInt(activity.getData().getPatient_info().getGender()));
        String age = activity.getData().getPatient_info().getAge();
        // Age may carry the 岁 suffix: "35岁" becomes 35, and a bare "35" parses as is.
        if (age.contains("岁")) {
            dataBean.setPatient_age(Integer.parseInt(age.replace("岁", "")));
        } else {
            dataBean.setPatient_age(Integer.parseInt(age));
        }
        PrescriptionActivity.launcher(activity, dataBean);
    }

    private void openPrescription(GrabOrderActivity activity, String orderId) {
        //判断是否有开具处方的权限
        if (!UserManager.hasPrescriptionAuthority()) {
            CommonDialogConfirm confirmDialog = new CommonDialogConfirm.Builder()
                    .content("您尚未开通在线处方权，暂时无法开具处方，是否开通？")
                    .positiveMenuText("前往开通")
                    .negativeMenuText("暂不开通")
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View v) {
                            super.buttonRight(v);
                            //启动医生服务的页面
                            DoctorServerActivity.launcher(activity);
                        }

                        @Override
                        public void buttonLeft(View v) {
                            super.buttonRight(v);
                        }
                    })
                    .build();
            confirmDialog.setCancelable(false);
            confirmDialog.show(activity.getSupportFragmentManager(), "showUserCertificationDialog");
            return;
        }
        requestPatientInfo(activity, orderId);
    }

    /**
     * 患者上传病情图片
     */
    public void showPic(GrabOrderActivity activity, ResMissionDetail.DataBean data,
                        RecyclerView recyclerViewDisease) {
        // Filled in the same order as the adapter data, so a click's position points to the same
        // URL in the preview list.
        List<ImageItem> images = new ArrayList<>();
        recyclerViewDisease.setLayoutManager(new GridLayoutManager(activity, 3));
        // Each call adds another decoration, so calling this twice on one RecyclerView adds the
        // 8dp spacing again.
        recyclerViewDisease.addItemDecoration(
                new GridSpacingItemDecoration(3, DeviceUtil.dip2px(activity, 8), false));
        PhotographsOfIllnessAdapter picAdapter = new PhotographsOfIllnessAdapter();
        recyclerViewDisease.setAdapter(picAdapter);
        List<String> pictureUrls = data.getPicture_list();
        // A null or empty list hides the grid and leaves images empty; the click listener is still
        // attached.
        if (null == pictureUrls || pictureUrls.isEmpty()) {
            recyclerViewDisease.setVisibility(View.GONE);
        } else {
            recyclerViewDisease.setVisibility(View.VISIBLE);
            picAdapter.setNewData(pictureUrls);
            for (String s : pictureUrls) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = s;
                images.add(imageItem);
            }
        }
        picAdapter.setOnItemClickListener(
                (adapter, view, position) -> launcherPreviewView(activity, images, position));

    }


    /**
     * 医师信息中的图片
     */
    public void showPhysicianPictures(GrabOrderActivity activity, ResMissionDetail.DataBean data, LinearLayout llDiseasePic,
                         RecyclerView recyclerViewDisease) {
        // Unlike showPic, llDiseasePic is only ever made visible here, never hidden. A null
        // physicianInfo returns before the click listener is set.
        List<ImageItem> images = new ArrayList<>();
        recyclerViewDisease.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerViewDisease.addItemDecoration(
                new GridSpacingItemDecoration(3, DeviceUtil.dip2px(activity, 8), false));
        PhotographsOfIllnessAdapter picAdapter = new PhotographsOfIllnessAdapter();
        recyclerViewDisease.setAdapter(picAdapter);
        ResMissionDetail.PhysicianInfo physicianInfo = data.getPhysicianInfo();
        if (physicianInfo == null) {
            return;
        }
        List<String> pictureUrls = physicianInfo.getImages();
        if (null != pictureUrls && pictureUrls.size() > 0) {
            llDiseasePic.setVisibility(View.VISIBLE);
            picAdapter.setNewData(pictureUrls);
            for (String s : pictureUrls) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = s;
                images.add(imageItem);
            }
        }
        picAdapter.setOnItemClickListener(
                (adapter, view, position) -> launcherPreviewView(activity, images, position));
    }

    public void showDrugInfo(GrabOrderActivity activity, ResMissionDetail.DataBean data, LinearLayout llHistoricalDrugsInfo,
                             LinearLayout llDrugsInfo) {
        // Returns without touching any view when there are no drugs, leaving visibility as the
        // layout set it.
        if (data.getPhysicianInfo() == null || data.getPhysicianInfo().getDrugs_info() == null
                || data.getPhysicianInfo().getDrugs_info().size() <= 0) {
            return;
        }
        llHistoricalDrugsInfo.setVisibility(View.VISIBLE);
        // Clears earlier rows so a repeat call doesn't duplicate them.
        llDrugsInfo.removeAllViews();
        for (ResMissionDetail.DataBean.DrugsInfo drug : data.getPhysicianInfo().getDrugs_info()) {
            View viewDrugInfo = LayoutInflater.from(activity).inflate(R.layout.detail_drugs_info, null);
            TextView tvDrugName = viewDrugInfo.findViewById(R.id.drugs_name);
            TextView tvCount = viewDrugInfo.findViewById(R.id.drugs_count);
            // Each row shows the drug name and specification separated by two spaces.
            tvDrugName.setText(drug.getName() + "  " + drug.getSpecification());
            llDrugsInfo.addView(viewDrugInfo);
        }
    }

    /**
     * 图片预览
     */
    public void launcherPreviewView(GrabOrderActivity activity, List<ImageItem> images, int position) {
        // ImagePicker is a singleton, so crop off and the Glide loader stay set for later users of
        // it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // Copied into an ArrayList, which is Serializable, for the intent extra; the preview opens
        // read-only at the tapped position.
        intent.putExtra("extra_image_items", new ArrayList<>(images));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Releases both request helpers after the base class cleanup.
        super.onDestroy();
        uploadHttpRequest.onDestroy();
        detailHttpRequest.onDestroy();
    }

    /**
     * Same grid setup as showPic but for physician images, and it hides or shows llImage rather
     * than the RecyclerView.
     */
    public void setAdapter1(GrabOrderActivity activity, ResMissionDetail.DataBean data, LinearLayout llImage, RecyclerView rvImage) {
        List<ImageItem> images = new ArrayList<>();
        rvImage.setLayoutManager(new GridLayoutManager(activity, 3));
        rvImage.addItemDecoration(
                new GridSpacingItemDecoration(3, DeviceUtil.dip2px(activity, 8), false));
        PhotographsOfIllnessAdapter picAdapter = new PhotographsOfIllnessAdapter();
        rvImage.setAdapter(picAdapter);
        // Unlike showPhysicianPictures, there is no null check on physicianInfo, so it must be present.
        List<String> pictureUrls = data.getPhysicianInfo().getImages();
        if (null == pictureUrls || pictureUrls.isEmpty()) {
            llImage.setVisibility(View.GONE);
        } else {
            llImage.setVisibility(View.VISIBLE);
            picAdapter.setNewData(pictureUrls);
            for (String s : pictureUrls) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = s;
                images.add(imageItem);
            }
        }
        picAdapter.setOnItemClickListener(
                (adapter, view, position) -> launcherPreviewView(activity, images, position));
    }

    /**
     * Same as the GrabOrderActivity overload, for MissionDetailsActivity.
     */
    public void launcherPreviewView(MissionDetailsActivity activity, List<ImageItem> images, int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("extra_image_items", new ArrayList<>(images));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        activity.startActivity(intent);
    }

    /**
     * Instance field initializers run before the constructor body, so TAG is set before any method
     * uses it even though it is declared last.
     */
    private final String TAG = GrabOrderPresenter.class.getName();
}
