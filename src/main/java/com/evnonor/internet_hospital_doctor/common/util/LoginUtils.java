/*
 * Sends a logged-in user to the main screen for their role, and maps the HTTP base URL to an
 * environment code.
 */
package com.evnonor.internet_hospital_doctor.common.util;

import android.app.Activity;

import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;

public class LoginUtils {

  /**
   * 获取 1001：是代表测试环境，1002:是代表uat环境 1003:是代表正式环境
   */
  public static final int SERVER_TEST = 1001;
  public static final int SERVER_UAT = 1002;
  public static final int SERVER_PRODUCT = 1003;

  /**
   * 登录成功后医生流程和药师流程不一样
   */
  public static void loginSucceed(Activity context, int roleType, boolean activate,
      String doctorId) {

    // Both values are stored before the launch, so they are set when the new screen starts.
    UserManager.setIsQualification(activate);
    UserManager.get().setUserType(roleType);
    // Doctor, nurse and staff go to QYMainActivity with doctorId, and pharmacists go to
    // PharmacistMainActivity. Any other role launches nothing and leaves this activity open.
    switch (roleType) {
      case Constants.KEY_USER_TYPE_DOCTOR:
      case Constants.KEY_USER_TYPE_NURSE:
      case Constants.KEY_USER_TYPE_STAFF:
        QYMainActivity.launcher(context, doctorId);
        context.finish();
        break;
      case Constants.KEY_USER_TYPE_PHARMACIST:
        PharmacistMainActivity.launcher(context);
        context.finish();
        break;
    }
  }

  public static int getServerType() {
    // Stays -1 unless the base URL equals one of the three strings exactly; a trailing slash gives
    // -1.
    int serverType = -1;
    String serverApi = App.getHttpBaseUrl();
    switch (serverApi) {
      case "https://test-api.example":
        serverType = SERVER_TEST;
        break;
      case "https://uat-api.example":
        serverType = SERVER_UAT;
        break;
      case "https://api.example":
        serverType = SERVER_PRODUCT;
        break;
    }
    return serverType;
  }
}
