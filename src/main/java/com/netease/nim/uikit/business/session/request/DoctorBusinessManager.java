/*
 * Keeps the doctor-side state of the current IM consultation in one lazily created shared instance
 * and fills it from the server. getImPatientInfo builds a Retrofit client from the base URL stored
 * in preferences, saves the service in a static field, and copies the group's first patient record
 * into the fields the getters read. The two quick-reply methods reuse that static service, so
 * before getImPatientInfo has run they send nothing and never call back. Every request sends the
 * stored token as "jwt <token>" with the platform header "android", and results come back through
 * the small callback interfaces declared here.
 */
package com.netease.nim.uikit.business.session.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.CrashReportUtil;
import com.evnonor.framework.util.SharedPreUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * <p>医生相关业务</p>
 **/
public class DoctorBusinessManager {

    /**
     * Static and assigned only in getImPatientInfo; the quick-reply methods check it for null and
     * skip the request while it is unset.
     */
    private static IDoctorServer iDoctorServer;
    /**
     * Rebuilt on every getImPatientInfo call, so a changed httpBaseUrl preference takes effect on
     * the next patient fetch.
     */
    private Retrofit retrofit;
    private static volatile DoctorBusinessManager instance;
    /**
     * Code-to-label tables filled once in the constructor; keys are the numeric codes written as
     * strings.
     */
    private Map<String, String> inquiryTypeMap = new HashMap<>();
    private Map<String, String> orderTypeMap = new HashMap<>();
    //当前患者问诊状态
    private Integer mOrderStatus;
    private static final String TAG = "TokenClient";
    //是否具有普通就诊权限
    private boolean mFreeClinicAuthority = true;
    private boolean mTrefferial = true;
    //订单Id
    private String mOrderId;
    //用户Id
    private String mUserId;
    //处方权
    private boolean mHasPrescription = true;
    //病历权
    private boolean mHasMedical = true;
    private String mPatientName;
    private String mDoctorName;
    private ResImPatientInfo.DataBean patientInfo;
    private int mPatientPage;
    private long mPatientId;
    /**
     * Compared with String.valueOf(mOrderStatus), so only the integer status 3 matches.
     */
    private final static String KEY_VALID = "3";
    private final Gson gson;


    public ResImPatientInfo.DataBean getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(ResImPatientInfo.DataBean patientInfo) {
        this.patientInfo = patientInfo;
    }

    public int getmPatientPage() {
        return mPatientPage;
    }

    public void setmPatientPage(int mPatientPage) {
        this.mPatientPage = mPatientPage;
    }

    public String getmPatientName() {
        return mPatientName;
    }

    public String getDoctorName() {
        return mDoctorName;
    }

    public void setDoctorName(String doctorName) {
        this.mDoctorName = doctorName;
    }

    private DoctorBusinessManager() {
        // One Gson instance parses every response body in this class.
        gson = new Gson();
        inquiryTypeMap.put("1", "图文问诊");
        inquiryTypeMap.put("2", "视语问诊");
        inquiryTypeMap.put("3", "慢病续方");
        inquiryTypeMap.put("4", "新冠咨询");
        inquiryTypeMap.put("5", "极速图文问诊");
        orderTypeMap.put("1", "问诊订单");
        orderTypeMap.put("2", "用药咨询");
    }


    /**
     * Creates the instance on the first call and hands back the same one afterwards; all the
     * consultation state below lives on it.
     */
    public static DoctorBusinessManager getInstance() {
        if (instance == null) {
            instance = new DoctorBusinessManager();
        }
        return instance;
    }


    /**
     * Unknown ids give "", e.g. "2" gives 视语问诊 but "9" gives ""; a null id also gives "" because
     * no null key is ever stored.
     */
    public String getInquiryType(String id) {
        if (inquiryTypeMap == null) return "";
        if (inquiryTypeMap.containsKey(id)) return inquiryTypeMap.get(id);
        return "";
    }

    public String getOrderType(String id) {
        if (orderTypeMap == null) return "";
        if (orderTypeMap.containsKey(id)) return orderTypeMap.get(id);
        return "";
    }

    public Integer getOrderStatus() {
        return mOrderStatus;
    }

    public boolean hasFreeClinicAuthority() {
        return mFreeClinicAuthority;
    }

    public void setOrderStatus(Integer mOrderStatus) {
        this.mOrderStatus = mOrderStatus;
    }

    public boolean ismTrefferial() {
        return mTrefferial;
    }

    public void setmTrefferial(boolean mTrefferial) {
        this.mTrefferial = mTrefferial;
    }

    public String getmOrderId() {
        return mOrderId;
    }

    public void setmOrderId(String mOrderId) {
        this.mOrderId = mOrderId;
    }

    public String getmUserId() {
        return mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public long getmPatientId() {
        return mPatientId;
    }

    public void setmPatientId(long mPatientId) {
        this.mPatientId = mPatientId;
    }

    public interface ImPatientInfoCallback {
        void onSucceed(ResImPatientInfo.DataBean patientInfo, boolean inConsultation, String message);

        void onError(String message);
    }

    public interface ImQuickReplyInfoCallback {
        void onSucceed(ResQuickReplyGroupBean bean);

        void onError(String message);
    }

    public interface ImQuickReplyItemCallback {
        void onSucceed(ResQuickReplySearchBean bean);

        void onError(String message);
    }


    /**
     * Fetches patient info for one IM group and stores it here before calling back; onSucceed's
     * second argument tells whether the status is 3, and each failure reaches onError through
     * requestError, which tolerates a null callback.
     */
    public void getImPatientInfo(Context context, String nimGroupId, final ImPatientInfoCallback callback) {
        String url = SharedPreUtil.getString(context, "httpBaseUrl", "https://api.medical.example");
        // Callbacks on the main thread, as Retrofit's Android platform runs them (this host is not detected as one).
        retrofit = new Retrofit.Builder().baseUrl(url).callbackExecutor(new Handler(Looper.getMainLooper())::post)
        .build();
        iDoctorServer = retrofit.create(IDoctorServer.class);
        // Only the status and these two flags are reset before the request; order id, user id,
        // patient fields and the prescription and medical flags keep their old values until a
        // response is parsed.
        mOrderStatus = null;
        mFreeClinicAuthority = true;
        mTrefferial = true;
        // The body is a JSON array with one string, e.g. group 123 becomes ["123"].
        String param = "[\"" + nimGroupId + "\"]";
        // With no stored token the header is just "jwt ".
        String sp_token = "jwt " + getString(context, "sp_token", "");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), param);
        Log.e(TAG, "->> groupId: " + nimGroupId);
        Call<ResponseBody> responseBodyCall = iDoctorServer.getImPatientInfo(sp_token, "android", body);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx HTTP reply is reported to the crash util with code -1 and passed on as
                // onError(null).
                if (response == null || !response.isSuccessful()) {
                    Log.i(TAG, "onResponse: " + response.toString());
                    CrashReportUtil.postError("获取患者信息错误:--->",-1,response.toString(), TAG);
                    requestError(callback, null);
                    return;
                }
                try {
                    // Reading the body can throw IOException, which is caught below.
                    String result = response.body().string();
                    Log.e(TAG, "->> onResponse: " + result);
                    ResImPatientInfo bean = gson.fromJson(result, ResImPatientInfo.class);
                    if (bean == null) {
                        CrashReportUtil.postError("获取患者信息错误:--->",-2,"data is null", TAG);
                        requestError(callback, null);
                        return;
                    }
                    // An empty data list is an error even on HTTP success; the server's desc
                    // becomes the error message.
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        requestError(callback, bean.getDesc());
                        CrashReportUtil.postError("获取患者信息错误:--->",-1,"data is null", TAG);
                        return;
                    }
                    // Only the first record is used; its fields overwrite the shared state before
                    // the status is checked.
                    ResImPatientInfo.DataBean data = bean.getData().get(0);
                    mOrderStatus = data.getStatus();
                    mFreeClinicAuthority = data.isJurisdiction();
                    mHasPrescription = data.isHas_prescription();
                    mHasMedical = data.isHas_medical();
                    mTrefferial = data.isUse_preferential();
                    // Appending "" stores the order id in its text form.
                    mOrderId = data.getOrder_id() + "";
                    mUserId = data.getUser_id();
                    mPatientId = data.getPatient_id();
                    mPatientPage = data.getPatient_age();
                    setInquiry_type(data.getInquiry_type() + "");
                    mPatientName = data.getPatient_name();
                    // Status 0 is reported as an error with the server's desc, while the fields
                    // copied above stay set.
                    if (mOrderStatus == 0) {
                        requestError(callback, bean.getDesc());
                        return;
                    }
                    // Status "3" (问诊中) is reported as inConsultation true; any other nonzero status
                    // as false.
                    if (KEY_VALID.equals(String.valueOf(mOrderStatus))) {
                        callback.onSucceed(data, true, "");
                    } else {
                        callback.onSucceed(data, false, "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    requestError(callback, null);
                    CrashReportUtil.postError("获取患者信息错误:--->",-3,e.getMessage(), TAG);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures pass the throwable's message, which may itself be
                // null.
                requestError(callback, t.getMessage());
            }


            private void requestError(ImPatientInfoCallback callback, String info) {
                if (null != callback) {
                    callback.onError(info);
                }
            }
        });
    }

    /**
     * Loads the quick-reply groups through the service built by getImPatientInfo; a null callback
     * is tolerated via requestError.
     */
    public void getImQuickReplyGroup(Context context, final ImQuickReplyInfoCallback callback) {
        String sp_token = "jwt " + getString(context, "sp_token", "");
        if (null != iDoctorServer) {
           iDoctorServer
                    .getQuickReplyGroup(sp_token, "android")
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!response.isSuccessful()) {
                                Log.i(TAG, "onResponse: " + response.toString());
                                requestError(callback, null);
                                return;
                            }
                            try {
                                String result = response.body().string();
                                Log.e(TAG, "->> onResponse: " + result);
                                ResQuickReplyGroupBean bean = gson.fromJson(result, ResQuickReplyGroupBean.class);
                                // A body code of 400000 or more counts as failure, e.g. 200000
                                // passes and 400001 fails; a missing payload then yields the
                                // server's desc.
                                if (bean == null || bean.getCode() >= 400000) {
                                    requestError(callback, null);
                                    return;
                                }
                                if (bean.getData() == null) {
                                    requestError(callback, bean.getDesc());
                                    return;
                                }
                                callback.onSucceed(bean);
                            } catch (IOException e) {
                                e.printStackTrace();
                                requestError(callback, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            requestError(callback, t.getMessage());
                        }

                        private void requestError(ImQuickReplyInfoCallback callback, String info) {
                            if (null != callback) {
                                callback.onError(info);
                            }
                        }
                    });
        }
    }


    /**
     * Searches quick replies, sending searchKey as the search query parameter. Unlike the group
     * call, callback is used directly and must be non-null; a missing payload gives onError(null)
     * and a network failure the fixed text 请求失败.
     */
    public void getQuickReplyItem(Context context, final String searchKey, final ImQuickReplyItemCallback callback) {
        String sp_token = "jwt " + getString(context, "sp_token", "");
        if (null != iDoctorServer) {
           iDoctorServer
                    .getQuickReplyBySearch(sp_token, "android", searchKey)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (!response.isSuccessful()) {
                                Log.i(TAG, "onResponse: " + response.toString());
                                callback.onError(null);
                                return;
                            }
                            try {
                                String result = response.body().string();
                                Log.e(TAG, "->> onResponse: " + result);
                                ResQuickReplySearchBean bean = gson.fromJson(result, ResQuickReplySearchBean.class);
                                if (bean == null || bean.getCode() >= 400000) {
                                    callback.onError(null);
                                    return;
                                }
                                if (bean.getData() == null) {
                                    callback.onError(null);
                                    return;
                                }
                                callback.onSucceed(bean);
                            } catch (IOException e) {
                                e.printStackTrace();
                                callback.onError(e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            callback.onError("请求失败");
                        }
                    });
        }
    }

    public static String getString(Context context, String key, String def) {
        // Reads the private preferences file named "preference"; def comes back when the key is
        // absent.
        SharedPreferences pref = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
        return pref.getString(key, def);
    }

    /**
     * 根据订单类型获取消息标题
     */
    public String getMessageTitle(int orderType, String inquiryType) {
        //订单类型；1：问诊订单
        if (1 == orderType) {
            //问诊类型；1：图文问诊，2：视语问诊
            return getInquiryType(inquiryType);
        } else {
            // Every orderType other than 1 gets this fixed title, e.g. (1, "3") gives 慢病续方 while
            // (2, any) gives 用药咨询.
            return "用药咨询";
        }
    }


    /**
     * Backed by the field declared at the end of the class; false until setAuthorityComplete
     * changes it.
     */
    public boolean isAuthorityComplete() {
        return isAuthorityComplete;
    }

    public void setAuthorityComplete(boolean authorityComplete) {
        isAuthorityComplete = authorityComplete;
    }


    public boolean ismHasPrescription() {
        return mHasPrescription;
    }

    public void setmHasPrescription(boolean mHasPrescription) {
        this.mHasPrescription = mHasPrescription;
    }

    public boolean ismHasMedical() {
        return mHasMedical;
    }

    public void setmHasMedical(boolean mHasMedical) {
        this.mHasMedical = mHasMedical;
    }

    /**
     * Set on each successful patient-info response to the text of the inquiry type code, which
     * fits as a key for getInquiryType.
     */
    private String inquiry_type;

    public String getInquiry_type() {
        return inquiry_type;
    }

    public void setInquiry_type(String inquiry_type) {
        this.inquiry_type = inquiry_type;
    }

    /**
     * Starts false and changes only through its setter.
     */
    private boolean isPrescriptionOn;

    public boolean isPrescriptionOn() {
        return isPrescriptionOn;
    }

    public void setPrescriptionOn(boolean prescriptionOn) {
        isPrescriptionOn = prescriptionOn;
    }

    /**
     * Static although read and written through instance methods, so the title and issue date
     * belong to the class rather than to one instance.
     */
    private static String mTitle;
    private static String mDateOfIssue;

    public String getTitle() {
        return mTitle;
    }
    public void setTitle(String title) {
        DoctorBusinessManager.mTitle = title;
    }

    public String getDateOfIssue() {
        return mDateOfIssue;
    }

    public void setDateOfIssue(String dateOfIssue) {
        DoctorBusinessManager.mDateOfIssue = dateOfIssue;
    }

    private boolean isAuthorityComplete;


}
