/*
 * Drives a doctor's response to one patient registration request: refusing with a reason,
 * accepting, and then setting up the patient's IM team group. Network calls go through two
 * HttpRequestImpl instances bound to the ResultCallBack given to the constructor, each with a
 * numeric tag. IM SDK results come back through mCallBack with tags 4, 5 and 6. An accept ends in
 * afterAccept. That sets a time-limited registration flag in SharedPreferences, sets the activity
 * result, and either creates a group or updates and messages an existing one. createImGroup needs
 * the IM admin account id that getImAdminId fetches. uploadImGroup and uploadGroupIdSuccess then
 * record a new group id on the server and on the team itself.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.doctor.session.extension.NoticeAttachment;
import com.netease.nim.doctor.session.extension.CustomAttachmentType;
import com.netease.nim.doctor.team.TeamCreateHelper;
import com.netease.nim.uikit.business.session.module.OrderInfo;
import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.netease.nim.uikit.common.util.string.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.tencent.bugly.crashreport.CrashReport;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshStudioStatisticsEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.HttpRequestImpl;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.presenter.BasePresenter;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientReceive;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientRegistration;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.ActivityPopDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MissionDetailsModel;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientRegistrationInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;

public class PatientRegistrationInfoPresenter extends BasePresenter {

    /**
     * Sends the requests whose responses parse as ResRawBean, tagged 2 (group upload), 9 (refuse)
     * and 11 (admin id).
     */
    private final HttpRequestImpl<ResRawBean> httpRequest;
    /**
     * A separate instance is needed because the accept response parses into a different type,
     * ResPatientReceive. It is tagged 10.
     */
    private final HttpRequestImpl<ResPatientReceive> acceptHttpRequest;
    private final MVPModel model;
    private final String TAG = PatientRegistrationInfoPresenter.class.getName();
    /**
     * Static, so it is shared by every presenter instance. Only the reset thread started by the
     * most recent afterAccept in the process may clear the registration flag.
     */
    private static final AtomicInteger registrationGeneration = new AtomicInteger();

    public PatientRegistrationInfoPresenter(ResultCallBack resultCallBack) {
        super(resultCallBack);
        httpRequest = new HttpRequestImpl<>(resultCallBack);
        acceptHttpRequest = new HttpRequestImpl<>(resultCallBack);
        model = new MVPModel();
    }

    public void refuse(PatientRegistrationInfoActivity activity, int registrationId, String reason) {
        activity.showLoadingTextDialog(R.string.text_loading, 30000l);
        HashMap<String, Object> params = new HashMap<>();
        params.put("refuse_cause", reason);
        // The reason travels in the body under refuse_cause, and the registration id is passed
        // separately. A success is expected to lead the caller to afterRefuse.
        httpRequest.request(9, model.getHomeService().refuseRegistration(registrationId, params));
    }

    public void uploadImGroup(ResPatientRegistration.DataBean registration, String groupId, String imAdminId) {
        // An empty doctor id falls back to 0. A non-empty, non-numeric id makes Long.parseLong
        // throw NumberFormatException.
        long doctorId = TextUtils.isEmpty(UserManager.get().getDoctorId()) ? 0 : Long.parseLong(UserManager.get().getDoctorId());
        HashMap<String, Object> params = new HashMap<>();
        params.put("doctor_id", doctorId);
        params.put("patient_id", registration.getPatient_id());
        params.put("group_id", groupId);
        params.put("admin_id", imAdminId);
        // The group id and admin id are usually the ones produced by createImGroup and
        // getImAdminId. Tag 2 marks this request's result.
        httpRequest.request(2, new MissionDetailsModel().uploadImGroup(params));

    }

    private void acceptOrder(PatientRegistrationInfoActivity activity, int registrationId) {
        activity.showLoadingTextDialog(R.string.text_loading, 30000l);
        acceptHttpRequest.request(10, model.getHomeService().acceptRegistration(registrationId));
    }

    public void getImAdminId(PatientRegistrationInfoActivity activity) {
        activity.showLoadingTextDialog(R.string.text_loading, 30000l);
        // The returned admin account is later passed to createImGroup as the group's second
        // member.
        httpRequest.request(11, model.getCommonService().getImAdminId());
    }

    public void showRefuseDialog(PatientRegistrationInfoActivity activity, int registrationId) {
        DialogEditConfirm.Builder builder = new DialogEditConfirm.Builder()
                .title("拒绝原因")
                .negativeMenuText("取消")
                .positiveMenuText("确定")
                .outsideCancelable(false)
                .edittextHint(activity.getString(R.string.dialog_hint_refuse_reason))
                .toastTxt("请输入拒绝原因")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        // The dialog passes the entered text on through the button view's tag, so
                        // the tag is cast to String here.
                        String reason = (String) view.getTag();
                        refuse(activity, registrationId, reason);
                    }
                });
        DialogEditConfirm dialog = builder.build();
        dialog.show(activity.getSupportFragmentManager(), "DialogEditConfirm");
    }

    public void afterRefuse(PatientRegistrationInfoActivity activity) {
        activity.showToast("已拒绝患者的报到请求");
        Intent intent = new Intent();
        // Status 3 tells the calling screen the registration was refused; afterAccept reports 2.
        intent.putExtra("registration_status", 3);
        activity.setResult(Activity.RESULT_OK, intent);
        // The result must be set before onBackPressed finishes the activity, or the caller would
        // not receive it.
        activity.onBackPressed();
    }

    public void uploadGroupIdSuccess(PatientRegistrationInfoActivity activity,ResPatientRegistration.DataBean data, String groupId,boolean isNeedSendMsg) {
        OrderInfo extension = new OrderInfo();
        // Integer.parseInt here has no empty-id fallback, unlike uploadImGroup, so the doctor id
        // must be a numeric string.
        extension.setDoctor_id(Integer.parseInt(UserManager.get().getDoctorId()));
        extension.setPatient_id(data.getPatient_id());
        // Status 3 and type 0 are the same values afterAccept writes into the order info of an
        // existing group.
        extension.setOrder_status(3);
        extension.setType(0);
        extension.setOrder_id(0);
        extension.setSend_times(0);
        extension.setReceive_time(TimeUtil.getCurrentTimeString());
        // The team extension field holds the order info as Gson JSON, and the introduce field
        // below holds both parties' names and avatars as fastjson JSON.
        NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Extension, new Gson().toJson(extension));

        ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
        JSONObject object = new JSONObject();
        object.put("patient_name",data.getPatient_info().getPatient_name());
        object.put("doctor_name",userInfo.getName());
        object.put("doctor_avatar",userInfo.getPortrait());
        object.put("patient_avatar",data.getPatient_info().getPatient_partrait());
        NIMClient.getService(TeamService.class).updateTeam(groupId, TeamFieldEnum.Introduce, object.toJSONString());

        // Messages are sent only after both team updates have been issued. The updates are not
        // awaited, because no callback is attached.
        sendImMsg(activity, isNeedSendMsg, groupId);
    }

    private void sendImMsg(PatientRegistrationInfoActivity activity, boolean isNeedSendMsg, String groupId) {
        // When isNeedSendMsg is false, nothing is sent and no chat is opened.
        if (isNeedSendMsg) {
            //发送通过报到的文本消息
            String content = "我通过了你的报到申请，现在我们可以开始交流了。";
            IMMessage customMessage = MessageBuilder.createTextMessage(groupId, SessionTypeEnum.Team, content);
            NIMClient.getService(MsgService.class).sendMessage(customMessage, false);
            //发送通知消息并拉起聊天界面
            NoticeAttachment attachment = new NoticeAttachment(CustomAttachmentType.PatientRegistration);
            // The notice is a custom message with empty text. Its meaning is carried by the
            // PatientRegistration attachment type.
            IMMessage message = MessageBuilder.createCustomMessage(groupId, SessionTypeEnum.Team, "", attachment);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            // The chat is opened after both messages are handed to the SDK, so they sit in the
            // group the doctor lands in.
            IMLoginManager.get().startGroupChat(activity, groupId);
        }
    }

    private void showAfterAcceptActivityDialog(PatientRegistrationInfoActivity activity, ResPatientReceive.DataBean dataBean) {
        // The accept response carries an optional completion pop-up. When finish is empty, no
        // dialog is shown.
        if (!TextUtils.isEmpty(dataBean.getFinish())) {
            // The accept response's fields are copied into the ResActivityPop shape because
            // ActivityPopDialog only takes that type.
            ResActivityPop.DataBean.TaskInfoBean taskinfo = new ResActivityPop.DataBean.TaskInfoBean();
            taskinfo.setPop_up(dataBean.getFinish());
            taskinfo.setPop_up_url(dataBean.getFinish_url());
            ResActivityPop.DataBean data = new ResActivityPop.DataBean();
            data.setId(dataBean.getId());
            data.setActive_task_id(dataBean.getActive_task_id());
            data.setTask_info(taskinfo);
            ActivityPopDialog popDialog = new ActivityPopDialog();
            popDialog.setPopData(data);
            popDialog.show(activity.getSupportFragmentManager(), "ActivityPopDialog");
        }
    }

    public void afterAccept(PatientRegistrationInfoActivity activity,ResPatientReceive.DataBean dataBean, String groupId, String patientUniform_id, boolean isNeedSendMsg,
                            boolean isCreatingGroup, String imAdminId) {
        SharedPreferences sp = activity.getSharedPreferences("preference", Context.MODE_PRIVATE);
        //记录报到状态，20秒后重置
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isRegistration", true);
        // commit writes synchronously, so the flag is already stored before the reset thread
        // starts.
        edit.commit();
        // Each accept starts its own reset thread, and only the thread of the latest accept
        // clears the flag.
        final int generation = registrationGeneration.incrementAndGet();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The 20 s wait runs on this background thread, so the UI is not blocked.
                SystemClock.sleep(20 * 1000);
                if (edit != null && generation == registrationGeneration.get()) {
                    edit.putBoolean("isRegistration", false);
                    edit.commit();
                }
            }
        }).start();

        Intent intent = new Intent();
        intent.putExtra("registration_status", 2);
        // Status 2 marks an accepted registration for the calling screen. It is set here, while
        // the activity stays open for the chat or group creation.
        activity.setResult(Activity.RESULT_OK, intent);

        if (TextUtils.isEmpty(groupId)) {
            // With no group yet, creation is asynchronous. The new id arrives through mCallBack
            // tag 5, and messages are not sent from this path.
            createImGroup(activity, patientUniform_id, isCreatingGroup, imAdminId);
        } else {
            // For an existing group, the locally cached order info is updated, if any is cached,
            // and the messages are sent right away.
            OrderInfo orderInfo = SessionHelper.getOrderInfo(groupId);
            if (orderInfo != null) {
                orderInfo.setOrder_status(3);
                orderInfo.setType(0);
                SessionHelper.updateOrderInfo(orderInfo, groupId);
            }
            sendImMsg(activity, isNeedSendMsg, groupId);
        }

        // It is posted sticky so that a statistics screen that subscribes later still receives the
        // refresh.
        EventBus.getDefault().postSticky(new RefreshStudioStatisticsEvent());

        showAfterAcceptActivityDialog(activity, dataBean);
    }

    /**
     * 根据YXGroupId 判断医生是否在群里
     * 未在群里执行createImGroup,在群里直接跳转
     */
    public void checkGroup(PatientRegistrationInfoActivity activity,
                           final String groupId, final String patientUniform_id,
                           final boolean isCreatingGroup,final String imAdminId) {
        // A successful lookup means the doctor can open the group directly. Failure or an
        // exception both fall back to creating a new group and report the error code, with -1 for
        // exceptions.
        TeamCreateHelper.checkInGroupStatus(groupId, new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int i, Team team, Throwable throwable) {

            }

            @Override
            public void onSuccess(Team team) {
                IMLoginManager.get().startGroupChat(activity, groupId);
            }

            @Override
            public void onFailed(int code) {
                createImGroup(activity, patientUniform_id, isCreatingGroup,imAdminId);
                CrashReportUtil.postError("查询是否在群错误:--->", code, "", TAG);
            }

            @Override
            public void onException(Throwable throwable) {
                createImGroup(activity, patientUniform_id, isCreatingGroup,imAdminId);
                CrashReportUtil.postError("查询是否在群错误:--->", -1, throwable == null ? "" : throwable.getMessage(), TAG);
            }
        });
    }

    /**
     * 解散群
     */
    public void dismissTeam(String teamId) {
        // With an empty id, no SDK call is made and mCallBack is never invoked. Only a crash
        // report with code -2 and a log line result.
        if (!TextUtils.isEmpty(teamId)) {
            TeamCreateHelper.dismissTeam(teamId, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Log.e(TAG, "success,dismissTeam is onSuccess!");
                    // Tag 4 tells the caller the team was dismissed. On failure the caller gets no
                    // callback at all.
                    mCallBack.onSuccess(4, null, 0, "");
                }

                @Override
                public void onFailed(int code) {
                    Log.e(TAG, "exception,dismissTeam is onFailed!");
                    CrashReportUtil.postError("解散群失败:--->", code, "", TAG);
                }

                @Override
                public void onException(Throwable throwable) {
                    Log.e(TAG, "exception,dismissTeam is onException!");
                    CrashReportUtil.postError("解散群失败:--->", -1, throwable.getMessage(), TAG);
                }
            });
        } else {
            CrashReportUtil.postError("解散群失败:--->", -2, "", "exception,groupId is null!--->" + TAG);
            Log.e(TAG, "exception,groupId is null!");
        }
    }


    public void createImGroup(PatientRegistrationInfoActivity activity, String patientUniform_id, boolean isCreatingGroup, String imAdminId) {
        // Nothing happens when isCreatingGroup is true, not even a callback.
        if (!isCreatingGroup) {
            // The group's members are the patient's IM account and the admin account; the creator
            // is identified by the doctor's phone.
            List<String> accounts = new ArrayList<>();
            accounts.add(patientUniform_id);
            accounts.add(imAdminId);
            TeamCreateHelper.createAdvancedTeam(activity, UserManager.get().getUserPhone(), accounts, new RequestCallback<CreateTeamResult>() {
                @Override
                public void onSuccess(CreateTeamResult createTeamResult) {
                    String yxGroupId = createTeamResult.getTeam().getId();
                    // Tag 5 hands the new group id back. The caller can then pass it to
                    // uploadImGroup and uploadGroupIdSuccess.
                    mCallBack.onSuccess(5, yxGroupId, 0, "");
                }

                @Override
                public void onFailed(int code) {
                    CrashReportUtil.postError("创建群错误:--->", code, "", TAG);
                    activity.showToast("网络错误，请稍后再试");
                    // Both failure paths report through tag 6 with no data, after a toast.
                    mCallBack.onFail(6, null, 0, null);
                }

                @Override
                public void onException(Throwable throwable) {
                    CrashReportUtil.postError("创建群错误:--->", -1, throwable.getMessage(), TAG);
                    activity.showToast("网络错误，请稍后再试");
                    mCallBack.onFail(6, null, 0, null);
                }
            });
        }
    }

    private void showImagePicker(PatientRegistrationInfoActivity activity, List<ImageItem> illness_photo, int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        // The list is copied into an ArrayList so it can be put in the intent as a serializable
        // extra.
        intent.putExtra("extra_image_items", new ArrayList<>(illness_photo));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        // The preview opens read-only with request code 201, so the activity's onActivityResult
        // can recognise its return.
        intent.putExtra("extra_read_only", true);
        activity.startActivityForResult(intent, 201);
    }

    public void showCommonDialog(PatientRegistrationInfoActivity activity, String patient_name){
        // The patient name is formatted into a fixed notice for a repeat registration.
        String content = String.format("患者%s，向您申请患者报到（非首次报到患者），您可通过申请，但不计入您的活动工分！",patient_name);
        CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                .content(content)
                .positiveMenuText("知道了")
                .build();
        dialog.show(activity.getSupportFragmentManager(),"showUserCertificationDialog");
    }

    public void setImageAdapterData(PatientRegistrationInfoActivity activity,ResPatientRegistration.DataBean data, RecyclerView recyclerView) {
        // With no images the RecyclerView is left untouched, so no adapter or layout manager is
        // set.
        if (data.getImage_list() != null && data.getImage_list().size() > 0) {
            BaseQuickAdapter<ImageItem, BaseViewHolder> adapterPatientCase = new BaseQuickAdapter<ImageItem, BaseViewHolder>(R.layout.item_grid_photo, null) {
                @Override
                protected void convert(BaseViewHolder helper, final ImageItem item) {
                    GlideUtils.loadCornerImage(activity, item.path, (ImageView) helper.itemView.findViewById(R.id.iv_illness_photo));
                }
            };
            adapterPatientCase.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A copy of the adapter data is passed, so the preview cannot change the list
                    // the adapter shows.
                    showImagePicker(activity, new ArrayList<ImageItem>(adapter.getData()), position);
                }
            });

            List<ImageItem> photoPaths = new ArrayList<>();
            // Each URL is wrapped in an ImageItem whose path is the URL, because the adapter and
            // the preview both work on ImageItem.
            for (String url : data.getImage_list()) {
                ImageItem path = new ImageItem();
                path.path = url;
                photoPaths.add(path);
            }
            adapterPatientCase.setNewData(photoPaths);
            // Nested scrolling is turned off so the grid scrolls along with the page that contains
            // it.
            recyclerView.setNestedScrollingEnabled(false);
            // The spacing is 8 dp converted to pixels, across 3 columns without edge spacing, to
            // match the 3-column GridLayoutManager.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(activity, 8), false));
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            recyclerView.setAdapter(adapterPatientCase);
        }
    }

    public void startChat(PatientRegistrationInfoActivity activity,String groupId, String patientUniform_id,
                          boolean isCreatingGroup, String imAdminId) {
        // An empty group id means there is no group to open. The doctor gets a toast, a handled
        // exception is reported, and no group is created.
        if (TextUtils.isEmpty(groupId)) {
            activity.showToast("该患者已删除，暂时无法随访；");
            CrashReport.postCatchedException(new Throwable(TAG + "groupId is empty"));
        } else {
            checkGroup(activity, groupId, patientUniform_id, isCreatingGroup,imAdminId);
        }
    }

    public void accept(PatientRegistrationInfoActivity activity, String registrationStatus, int registrationId) {
        // Only the registration id is used. The status argument has no effect on this path.
        acceptOrder(activity, registrationId);
    }

    public void setImAdminId(PatientRegistrationInfoActivity activity, int registrationId, String patientUniform_id,
                             int registrationStatus, boolean isCreatingGroup, String imAdminId) {
        // Status 1 means the registration still needs accepting. Any other status goes straight to
        // group creation with the admin id just received.
        if(registrationStatus == 1){
            acceptOrder(activity, registrationId);
        }else{
            createImGroup(activity, patientUniform_id, isCreatingGroup, imAdminId);
        }
    }

    @Override
    public void onDestroy() {
        // Both request objects are torn down after the base presenter's own cleanup.
        super.onDestroy();
        httpRequest.onDestroy();
        acceptHttpRequest.onDestroy();
    }
}
