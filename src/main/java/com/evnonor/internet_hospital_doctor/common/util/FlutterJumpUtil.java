/*
 * Opens Flutter pages from native code through FlutterBoost and forwards native events to Flutter.
 * nativeJumpToFlutter fills an argument map with session and environment values: the base URLs
 * from App, an optional stored proxy, and the token, user, department and IM ids from UserManager,
 * plus the app version and the doctor title. It then asks FlutterBoost to open the named route.
 * The string constants are route names passed as pageName. sendMessageToFlutter copies its map
 * with string keys before sending an event.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterJumpUtil {

  /**
   * Route names passed as pageName; FlutterBoost receives the string value, not the Java constant
   * name.
   */
  public static final String FLUTTER_WEB_VIEW = "baseWebView";
  public static final String PHONE_BINDING = "bindingChoose";
  public static final String PATIENT_MANAGE_MENT = "patientManagement";
  public static final String DOCTOR_HOME_PAGE = "doctorInfoPage";
  public static final String MEDICAL_SUBMIT_DATA_LIST = "medicalSubmitDataList";
  public static final String MEDICAL_SUBMIT = "medicalSubmit";
  public static final String MY_ORDER = "my_order";
  public static final String MY_INSPECTION = "my_inspection";
  public static final String MY_PRESCRIPTION = "my_prescription";
  public static final String DOCTOR_EVALUATE = "doctorEvalutePage";
  public static final String PATIENT_REPORT_DETAIL = "reportDetail";
  public static final String FEED_BACK = "feedback";
  public static final String CASE_ACTIVITY_LIST = "caseActivityList";
  public static final String SHOPPING_DETAIL_WORK_POINT = "shoppingDetailWorkPoint";
  public static final String SEND_GROUP_MESSAGE_EDU_TEMPLATE = "sendGroupMessageEduTemplate";
  public static final String QUICK_REPLY_MANAGE = "quick_reply_manage";
  public static final String QUICK_REPLY_SINGLE_LIST = "quick_reply_single_list";
  public static final String SEARCH_MEDICINE = "SearchMedicineTabPage";

  public static OssConfigBean ossConfigBean;

  /**
   * 原生打开flutter的页面
   */
  public static void nativeJumpToFlutter(String pageName, Map<String, Object> arguments) {
    // A null map is replaced by a fresh one. A non-null map is changed in place, so the caller
    // sees the added keys, and any of its keys with the same names are overwritten.
    if (arguments == null) {
      arguments = new HashMap<>();
    }

    String baseApi = App.getHttpBaseUrl();
    // Only one trailing slash is removed: a base URL ending in "/api/" becomes "/api". The base
    // URL must be non-empty, because substring(length - 1) on an empty string throws.
    String endChar = baseApi.substring(baseApi.length() - 1);
    if (endChar.contains("/")) {
      baseApi = baseApi.substring(0, baseApi.length() - 1);
    }
    String proxyAddress = SharedPreUtil.getString(App.getContext(), "proxy_address");
    // proxyUrl is added only when a non-empty proxy address has been stored.
    if (proxyAddress != null && !proxyAddress.equals("")) {
      arguments.put("proxyUrl", proxyAddress);
    }
    arguments.put("baseUrl", baseApi);
    arguments.put("h5Url", App.getH5BaseUrl());
    arguments.put("h5UrlV2", App.getH5V2BaseUrl());
    arguments.put("token", UserManager.get().getToken());
    // getUserInfo() is dereferenced directly, so a logged-in user with user info is required here.
    arguments.put("userId", UserManager.get().getUserInfo().getId());
    arguments.put("departmentId", UserManager.get().getUserInfo().getDepartment_id());
    arguments.put("imUid", UserManager.get().getIMAccount());
    arguments.put("version", DeviceUtil.getVersionName());
    arguments.put("profession", UserManager.get().getUserInfo().getProfession());
    //医生职称，为空时传0
    String title = UserManager.get().getUserInfo().getTitle();
    if (title == null || title.isEmpty()) {
      title = "0";
    }
    // A numeric title such as "12" is sent as the integer 12. A non-numeric title throws
    // NumberFormatException, which is swallowed, so doctor_title is left unset.
    try {
      arguments.put("doctor_title", Integer.parseInt(title));
    } catch (Exception e) {

    }
    arguments.put("shoppingApi", App.getMallHttpBaseUrl());

    FlutterBoost.instance().open(
        new FlutterBoostRouteOptions.Builder().arguments(arguments).pageName(pageName).build());
  }

  /**
   * 向Flutter发送消息
   */
  public static void sendMessageToFlutter(String eventName, Map<Object, Object> arguments) {
    // Keys are converted with String.valueOf: key 5 becomes "5" and a null key becomes "null".
    // Keys with the same text, such as 1 and "1", collapse into one entry, and the later one wins.
    // arguments must be non-null.
    Map<String, Object> copyArgs = new LinkedHashMap<>();
    for (Map.Entry<Object, Object> entry : arguments.entrySet()) {
      copyArgs.put(String.valueOf(entry.getKey()), entry.getValue());
    }
    FlutterBoost.instance().sendEventToFlutter(eventName, copyArgs);
  }

}
