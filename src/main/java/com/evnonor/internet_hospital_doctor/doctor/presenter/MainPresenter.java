/*
 * Backs the doctor's main screen: it loads dictionary settings (frequency, usage, unit) into
 * DefaultConfigManager, fetches the user config that drives push registration and IM login, caches
 * the newest system message, and runs order, medical-record and article actions. Every request
 * follows the same path: an Observable from MainModel or one of its services, switched to a
 * background thread and back to the main thread, then an HttpSubscriber whose onSuccess or
 * onFailure acts on the result. Results reach the screen either directly through getView() or
 * indirectly through EventBus events such as ImEvent, ImLoginEvent and RefreshingTaskList. The
 * only state held here is the Context, which only requestRtcToken reads.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.doctor.session.extension.CommonAttachment;
import com.netease.nim.doctor.session.extension.FreeClinicAttachment;
import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.bugly.crashreport.CrashReport;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.event.ImLoginEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUnit;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.common.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;
import com.evnonor.internet_hospital_doctor.doctor.model.MainModel;
import com.evnonor.internet_hospital_doctor.im.PushManager;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ElectronicMedicalRecordActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.RecordDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenterImpl<MainContract.View, MainModel> implements MainContract.Presenter {
    /**
     * Used only to obtain the main Looper in requestRtcToken.
     */
    private Context context;

    public MainPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected MainModel createModel() {
        return new MainModel();
    }

    @Override
    public void getFreq() {
        // Failures are silently ignored, so nothing is saved and the frequency settings held by
        // DefaultConfigManager stay as they were; getUsage and getUnit below follow the same
        // pattern for their own settings.
        mModel.getFreq()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ConfigFreq>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {

                    }

                    @Override
                    protected void onSuccess(ConfigFreq result, int retCode, String desc) {
                        DefaultConfigManager.getInstance().saveFreqConfig(result.getData());
                    }
                });
    }

    @Override
    public void getUsage() {
        mModel.getUsage()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ConfigUsage>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {

                    }

                    @Override
                    protected void onSuccess(ConfigUsage result, int retCode, String desc) {
                        DefaultConfigManager.getInstance().saveUsage(result.getData());
                    }
                });
    }

    @Override
    public void getUnit() {
        mModel.getUnit()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ConfigUnit>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {

                    }

                    @Override
                    protected void onSuccess(ConfigUnit result, int retCode, String desc) {
                        DefaultConfigManager.getInstance().saveUnit(result.getData());
                    }
                });
    }

    @Override
    public void getUserConfig() {
        // Returns without any request when no model is attached, so neither push registration nor
        // IM login is attempted.
        if (mModel == null) {
            return;
        }
        mModel.getUserConfig()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResUserConfig>() {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        // Besides the toast and the log line, the failure is sent to Bugly as a
                        // caught exception whose message joins retCode and desc.
                        getView().showToast("获取im信息失败");
                        Log.e("getUserConfig", "getUserConfig: " + desc);
                        CrashReport.postCatchedException(new Throwable("获取im登录信息失败--->" + "code--->" + retCode + "desc--->" + desc));
                    }

                    @Override
                    protected void onSuccess(ResUserConfig result, int retCode, String desc) {
                        // Logs the data, or a placeholder when it is null, before handing off;
                        // handlerImLogin does its own null checks on the result and its data.
                        Log.e("getUserConfig", "result--" + (result.getData() != null ? result.getData().toString() : "resultData为空"));
                        handlerImLogin(result);
                    }
                });
    }

    @Override
    public void fetchLastSystemMsg() {
        // Both arguments are 1, and only the first element of the returned list is used; an empty
        // or null list leaves the cache untouched.
        mModel.getSystemMsgList(1, 1)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResSystemMsgListBean>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {

                    }

                    @Override
                    protected void onSuccess(ResSystemMsgListBean result, int retCode, String desc) {
                        if (result.getData() != null && result.getData().size() > 0) {
                            ResSystemMsgListBean.DataBean datum = result.getData().get(0);
                            // message_body is itself a JSON string; the title and start fields
                            // come from it, while the creation time and identify come from the
                            // outer record.
                            JSONObject msgBody = JSON.parseObject(datum.getMessage_body());
                            LastSystemMsgBean systemMsg = new LastSystemMsgBean(
                                    msgBody.getString("title"),
                                    msgBody.getString("start"),
                                    datum.getCreate_time(),
                                    datum.getIdentify()
                            );
                            // The unread count comes from the response as a whole, not from the
                            // single record that was read.
                            systemMsg.setUnreadCount(result.getNot_read_num());
                            SysMsgCacheManager.get().onRestGetSystemMsgRecord(systemMsg);
                        }
                    }
                });
    }

    @Override
    public void loginReset() {
        mModel.loginReset();
    }

    @Override
    public void sendFreeClinic() {
        // The dialog is closed in onComplete below.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000);
        HashMap<String, Object> request = new HashMap<>();
        // One timestamp is captured here and reused: it is sent to the server as send_time and
        // written as createTime into both IM attachments, so the server record and the two chat
        // messages carry the same time.
        long currentTimeMillis = System.currentTimeMillis();
        request.put("group_id", SessionHelper.getCurrentGroupId());
        request.put("send_time", currentTimeMillis);
        // Subscribes on the io scheduler and observes on the Android main thread, so the callbacks
        // below can touch the view and post messages.
        mModel.getCommonService().sendFreeClinic(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                    }

                    @Override
                    protected void onSuccess(ResRawBean result, int retCode, String desc) {
                        // Builds the card for the free-clinic package with fixed title and
                        // description, an empty image and isUse set to false.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("desc", "24小时/免费咨询");
                        jsonObject.put("image", "");
                        jsonObject.put("isUse", false);
                        jsonObject.put("createTime", currentTimeMillis);
                        jsonObject.put("title", "义诊免费服务包");
                        FreeClinicAttachment freeClinicAttachment = new FreeClinicAttachment();
                        freeClinicAttachment.setJSONObject(jsonObject);
                        // Addressed to the current group as a team session with empty text;
                        // posting a SendMessageEvent hands the actual sending to whichever
                        // EventBus subscriber handles it.
                        IMMessage message = MessageBuilder.createCustomMessage(SessionHelper.getCurrentGroupId(), SessionTypeEnum.Team, "", freeClinicAttachment);
                        EventBus.getDefault().post(new SendMessageEvent(message));
                        // A second notice message follows the card: a CommonAttachment of type 1
                        // that carries separate texts for the patient side and the doctor side.
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("createTime", currentTimeMillis);
                        jsonObj.put("title", "发送义诊包");
                        jsonObj.put("type", 1);
                        jsonObj.put("msg_patient", "医生已送您24小时义诊包，点击使用即可与医生继续交流");
                        jsonObj.put("msg_doctor", "您已向患者赠送24小时义诊包，患者使用后即可继续交流");
                        CommonAttachment commonAttachment = new CommonAttachment();
                        commonAttachment.setJSONObject(jsonObj);
                        IMMessage iMMessage = MessageBuilder.createCustomMessage(SessionHelper.getCurrentGroupId(), SessionTypeEnum.Team, "", commonAttachment);
                        EventBus.getDefault().post(new SendMessageEvent(iMMessage));
                    }

                    // Closes the loading dialog once the stream finishes, after the base class's
                    // onComplete has run.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                    }
                });
    }

    @Override
    public void getMissionDetail(int[] missionInfo) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getMissionDetail(String.valueOf(missionInfo[1]))
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMissionDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                    }

                    @Override
                    protected void onSuccess(ResMissionDetail result, int retCode, String desc) {
                        if (null != result) {
                            ResMissionDetail.DataBean data = result.getData();
                            // A signed record opens the read-only RecordDetailActivity with a
                            // fixed title and media_type "current", whatever missionInfo[0] holds.
                            if (data.isMedical_record_is_sign()) {
                                Intent intent = new Intent(getView().getContext(), RecordDetailActivity.class);
                                intent.putExtra("id", data.getId());
                                intent.putExtra("title", "本次病历");
                                intent.putExtra("media_type", "current");
                                getView().getActivity().startActivity(intent);
                            } else {
                                if (missionInfo[0] == 3) {
                                    ElectronicMedicalRecordActivity.launcher(getView().getContext(), data.getId(), data.isIs_treat(), data.getInquiry_type());
                                } else {
                                    getView().showToast("没有在进行中的订单");
                                }
                            }
                        } else {
                            getView().showToast(desc);
                        }
                    }
                });
    }

    /**
     * Checks the result and its data in turn; if either is null it reports to Bugly and stops
     * before push or IM login start. Otherwise it starts push with uniform_id, saves the config
     * through the model, and logs into IM with uniform_id, the token and the app key. A successful
     * login posts ImLoginEvent, and a failed one is only reported.
     */
    private void handlerImLogin(ResUserConfig result) {
        if (result == null) {
            CrashReport.postCatchedException(new Throwable("登录im失败---> result = null "));
            return;
        }
        ResUserConfig.DataBean resultData = result.getData();
        if (resultData == null) {
            CrashReport.postCatchedException(new Throwable("登录im失败---> data = null "));
            return;
        }
        PushManager.startPush(getView().getContext(), resultData.getUniform_id());
        // Saving is skipped when no model is attached, but the IM login below still runs.
        if (mModel != null) {
            mModel.saveUserConfig(result);
        }
        IMLoginManager.get().login(resultData.getUniform_id(), resultData.getWangyi_token(), resultData.getWangyi_im_sadkappid(), true, new IMLoginManager.ILoginListener() {
            @Override
            public void onSuccess(LoginInfo info) {
                EventBus.getDefault().post(new ImLoginEvent());
            }

            @Override
            public void onFailed() {
                CrashReport.postCatchedException(new Throwable("im登录失败--->"));
            }
        });
    }

    @Override
    public void getSignStatus() {
        // On success the two flags are written to SharedPreferences under ca_authority and
        // ca_password_set, where other code can read them; a failure only shows a toast and leaves
        // the stored flags as they were.
        mModel.getSignStatus()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResCASignStatusBean>() {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                    }

                    @Override
                    protected void onSuccess(ResCASignStatusBean result, int retCode, String desc) {
                        SharedPreUtil.putBoolean(App.getContext(), "ca_authority", result.getData().isIs_certification());
                        SharedPreUtil.putBoolean(App.getContext(), "ca_password_set", result.getData().isIs_ca_password_seted());
                    }
                });
    }

    @Override
    public void goArticleDetail(String id) {
        // Only the first element of the returned list is used; an empty list opens nothing.
        mModel.getCommonService().getArticleDetail(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMediaContentListBean>() {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                    }

                    @Override
                    protected void onSuccess(ResMediaContentListBean result, int retCode, String desc) {
                        if (!result.getData().isEmpty()) {
                            ResMediaContentListBean.DataBean dataBean = result.getData().get(0);
                            Intent intent = new Intent(getView().getActivity(), ArticleWebViewActivity.class);
                            String url;
                            // Status 7 formats CONTENT_DETAIL_PAGE with genre and uid. Any other
                            // status formats CONTENT_DETAIL_PAGE_NOT_PASS with uid alone, and
                            // status 3 also marks the entity for re-editing before it is passed as
                            // an extra. For example, status 3 with uid "u1" gives the not-pass URL
                            // for "u1" and sets reedit to true.
                            if (dataBean.getLicense_status() == 7) {
                                url = String.format(H5BaseConfig.CONTENT_DETAIL_PAGE, dataBean.getGenre(), dataBean.getUid());
                            } else {
                                url = String.format(H5BaseConfig.CONTENT_DETAIL_PAGE_NOT_PASS, dataBean.getUid());
                                if (dataBean.getLicense_status() == 3) {
                                    dataBean.setReedit(true);
                                }
                            }
                            intent.putExtra("url", url);
                            intent.putExtra("title", dataBean.getTitle());
                            intent.putExtra("extra_article_entity", dataBean);
                            getView().getActivity().startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public void changeMedicalStatus(FragmentManager fragmentManager, int status, String id) {
        // The dialog is shown through the given FragmentManager, and both callbacks close it.
        getView().showLoadingTextDialog(R.string.text_loading, 30000, fragmentManager);
        HashMap<String, Object> request = new HashMap<>();
        request.put("status", status);
        mModel.getCommonService().changeMedical(id, request)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>() {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ResRawBean result, int retCode, String desc) {
                        getView().hideLoadingTextDialog();
                        // Tells event listeners to hide the medical-record button.
                        EventBus.getDefault().post(new ImEvent(ImEvent.HIDE_MEDICAL_BTN));
                    }
                });
    }

    @Override
    public void refundOrder(String id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // Sends the action "refund" with an empty third argument. On success the server's order
        // status text is shown as a toast, and ImEvent(5) plus RefreshingTaskList are posted so
        // other screens refresh.
        mModel.getHomeService().orderOperation(id, "refund", "")
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMissionDetail>() {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ResMissionDetail result, int retCode, String desc) {
                        getView().showToast(result.getData().getOrder_status_show());
                        getView().hideLoadingTextDialog();
                        EventBus.getDefault().post(new ImEvent(5));
                        EventBus.getDefault().post(new RefreshingTaskList());
                    }
                });
    }

    @Override
    public void checkZhenduanDetail(String id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getHomeService().checkZhendanDetail(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMissionDetail>() {
                    @Override
                    protected void onFailure(int retCode, String desc) {
                        getView().showToast(desc);
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ResMissionDetail result, int retCode, String desc) {
                        getView().hideLoadingTextDialog();
                        // The response body is not used: on success the activity opens with the
                        // given id as a string and the TEXT_DIAGNOSE inquiry code.
                        MissionDetailsActivity.launcher(getView().getContext(), id + "", Mapping.INQUIRY_TYPE.TEXT_DIAGNOSE.getCode());
                    }
                });
    }

    @Override
    public void finishOrder(String orderId, boolean isYizhen) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        // isYizhen only picks the endpoint: grabOrderOperation with action "finish", or
        // orderFinish. Both branches then handle the result the same way, with a centred toast,
        // closing the dialog, and the same two events.
        if (isYizhen) {
            HashMap<String, Object> req = new HashMap<>();
            req.put("action", "finish");
            mModel.getHomeService().grabOrderOperation(orderId, req)
                    .compose(RxUtils.io2Main())
                    .subscribe(new HttpSubscriber<ResMissionDetail>() {
                        @Override
                        protected void onFailure(int retCode, String desc) {
                            ToastUtil.showCenterToast(getView().getContext(), desc);
                            getView().hideLoadingTextDialog();
                        }

                        @Override
                        protected void onSuccess(ResMissionDetail result, int retCode, String desc) {
                            ToastUtil.showCenterToast(getView().getContext(), result.getData().getOrder_status_show());
                            getView().hideLoadingTextDialog();
                            EventBus.getDefault().post(new ImEvent(5));
                            EventBus.getDefault().post(new RefreshingTaskList());
                        }
                    });
        } else {
            mModel.getHomeService().orderFinish(orderId)
                    .compose(RxUtils.io2Main())
                    .subscribe(new HttpSubscriber<ResMissionDetail>() {
                        @Override
                        protected void onFailure(int retCode, String desc) {
                            ToastUtil.showCenterToast(getView().getContext(), desc);
                            getView().hideLoadingTextDialog();
                        }

                        @Override
                        protected void onSuccess(ResMissionDetail result, int retCode, String desc) {
                            ToastUtil.showCenterToast(getView().getContext(), result.getData().getOrder_status_show());
                            getView().hideLoadingTextDialog();
                            EventBus.getDefault().post(new ImEvent(5));
                            EventBus.getDefault().post(new RefreshingTaskList());
                        }
                    });
        }
    }

    @Override
    public void checkUpdate() {
        // Sends the app version name and the device brand; the result goes to the view's
        // checkUpdateResult, and a failure is ignored.
        String brand = DeviceUtil.getDeviceBrand();
        String versionName = DeviceUtil.getVersionName();
        mModel.getHomeService().checkUpdateApk(versionName, brand)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ApkUpdateInfo>() {
                    @Override
                    protected void onSuccess(ApkUpdateInfo result, int retCode, String desc) {
                        getView().checkUpdateResult(result);
                    }

                    @Override
                    protected void onFailure(int retCode, String desc) {

                    }
                });
    }

    /**
     * Registers an online-status observer that removes itself the first time the status is
     * LOGINED; until then it stays registered and ignores every other status.
     */
    private void initCallUIOption(final String accountId) {
        Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                if (code == StatusCode.LOGINED) {
                    NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(this, false);
                }
            }
        };
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
    }

    /**
     * Posts to the main Looper, so the callback runs later on the main thread even when the caller
     * is already there. It always calls onSuccess with the token from UserManager and never
     * reports a failure.
     */
    private void requestRtcToken(final RequestCallback<String> callback) {
        Handler handler = new Handler(context.getMainLooper());
        handler.post(() -> callback.onSuccess(UserManager.get().getToken()));
    }
}
