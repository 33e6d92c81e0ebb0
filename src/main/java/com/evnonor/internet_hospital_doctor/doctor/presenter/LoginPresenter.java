/*
 * Drives the doctor login screen: it checks the user's input, then sends password login, SMS-code
 * login, phone check, SMS code, image captcha and admin config requests. Each request goes through
 * its own HttpRequestImpl, and all of them report to the activity's shared ResultCallBack tagged
 * with a Constants type id. The activity hands each result back to the matching success or fail
 * handler. Those handlers store the user data through LoginModel and UserManager and open the next
 * screen, or turn server codes into dialogs and toasts. The uuid field links the captcha fetched
 * by getCheckImageCode to the later login and SMS requests that carry its answer.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.ExitRegisterActivityEvent;
import com.evnonor.internet_hospital_doctor.common.manager.VerifyCodeManager;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.HttpRequestImpl;
import com.evnonor.internet_hospital_doctor.common.mvp2.http.ResultCallBack;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqLoginVerifyCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqSmsVerify;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAdminConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckCode;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCheckPhoneBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResSmsVerify;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.LoginUtils;
import com.evnonor.internet_hospital_doctor.common.util.RestartUtil;
import com.evnonor.internet_hospital_doctor.common.util.Sha256;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.TestAdapter;
import com.evnonor.internet_hospital_doctor.doctor.model.LoginModel;
import com.evnonor.internet_hospital_doctor.doctor.view.ChangePasswordActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterAboutActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends TimerPresenter {

	private final String TAG = LoginPresenter.class.getName();
	/**
	 * One request object per call type, so each can be released separately in onDestroy; all
	 * report through the ResultCallBack given to the constructor.
	 */
	private final HttpRequestImpl<ResLoginBean> httpLoginRequest;
	private final HttpRequestImpl<ResCheckPhoneBean> httpLoginCheckRequest;
	private final HttpRequestImpl<ResSmsVerify> httpSmsVerifyRequest;
	private final HttpRequestImpl<ResAdminConfigBean> httpGetAdminConfigRequest;
	private final HttpRequestImpl<ResCheckCode> httpGetImageCodeRequest;
	private final LoginModel model;
	/**
	 * Server result codes compared with the code argument of loginFail, loginVerifyFail and
	 * checkPhoneFail; KEY_PHONE_NUM and KEY_FAIL_PASSWORD hold the same number, so its meaning
	 * depends on which handler receives it.
	 */
	private static final int KEY_PHONE_NUM = 400000;    //手机号未注册
	private static final int KEY_UNREGISTER = 400002;   //未注册
	private static final int KEY_FAIL_PASSWORD = 400000;    //密码输入错误
	private static final int KEY_PHONE_LIMIT = 400006;  //手机号格式错误
	/**
	 * Set by getCheckImageCode and sent alongside pic_verify_code; it stays null until the first
	 * captcha is requested.
	 */
	private String uuid;

	public LoginPresenter(ResultCallBack resultCallBack) {
		super(resultCallBack);
		httpLoginRequest = new HttpRequestImpl<>(resultCallBack);
		httpLoginCheckRequest = new HttpRequestImpl<>(resultCallBack);
		httpSmsVerifyRequest = new HttpRequestImpl<>(resultCallBack);
		httpGetImageCodeRequest = new HttpRequestImpl<>(resultCallBack);
		httpGetAdminConfigRequest = new HttpRequestImpl<>(resultCallBack);
		model = new LoginModel();
	}

	/**
	 * 手机号登陆
	 */
	public void login(QyActivityImpl impl, String userPhoneNum, String userPasswordMd5, String imageCode, boolean isShowImageCode) {
		// Clears any stored token before the new login request is built.
		UserManager.get().clearToken();
		impl.showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
		ReqLoginBean reqLoginBean = new ReqLoginBean();
		// The username field carries the AES-encrypted phone number rather than the plain number.
		reqLoginBean.setUsername(AESUtil.encrypt(userPhoneNum));
		// The password is hashed as SHA-256 of input + reversed input + input; for example
		// "abc12345" is hashed as "abc1234554321cbaabc12345".
		String userPasswordMD5Add = Sha256.getSHA256(userPasswordMd5 + (new StringBuilder(userPasswordMd5)).reverse() + userPasswordMd5);
		reqLoginBean.setPassword(userPasswordMD5Add);
		// Captcha answer, uuid and version 2 are attached only when the image captcha is on
		// screen; otherwise the request carries just the username and password.
		if (isShowImageCode) {
			reqLoginBean.setPic_verify_code(imageCode);
			reqLoginBean.setUuid(uuid);
			reqLoginBean.setVersion(2);
		}
		// The result reaches the shared callback tagged TYPE_LOGIN_LOGIN.
		httpLoginRequest.request(Constants.TYPE_LOGIN_LOGIN, model.getUserService().login(reqLoginBean));
	}

	/**
	 * 验证码登陆
	 */
	public void loginVerifyCode(QyActivityImpl impl, ReqLoginVerifyCode req) {
		impl.showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
		// Reuses httpLoginRequest, so password login and code login share one request object and
		// are told apart only by the type id.
		httpLoginRequest.request(Constants.TYPE_LOGIN_VERIFY, model.loginVerifyCode(req));
	}

	/**
	 * 手机号查询
	 */
	private void loginPhoneNum(QyActivityImpl impl, ReqCheckPhoneBean req) {
		impl.showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
		// Reached only through loginPhoneNumRequest, after the number has passed the empty and
		// length checks.
		httpLoginCheckRequest.request(Constants.TYPE_CHECK_LOGIN_PHONE_NUM, model.loginPhoneNum(req));
	}

	/**
	 * 获取后台配置
	 */
	public void getAdminConfig(QyActivityImpl impl){
		impl.showLoadingTextDialog(R.string.text_loading, 15 * 1000 * 1000);
		httpGetAdminConfigRequest.request(Constants.TYPE_ADMIN_CONFIG,model.getAdminConfig());
	}

	/**
	 * 获取验证码
	 */
	public void getSmsVerify(ReqSmsVerify verifyCode) {
		// Shows no loading dialog, unlike the other requests; the result comes back as
		// TYPE_GET_VERIFY_CODE.
		httpSmsVerifyRequest.request(Constants.TYPE_GET_VERIFY_CODE, model.getSmsVerify(verifyCode));
	}

	/**
	 * 获取图形验证码base64
	 */
	public void getCheckImageCode() {
		// A fresh random uuid replaces the old one on each call, so later requests always send the
		// uuid of the most recently requested image.
		uuid = UUID.randomUUID().toString();
		httpGetImageCodeRequest.request(Constants.TYPE_LOGIN_GET_IMAGE_CODE, model.getCheckCode(uuid));
	}

	/**
	 * 验证手机号码
	 */
	public void loginPhoneNumRequest(QyActivityImpl impl, String phoneNum) {
		if (TextUtils.isEmpty(phoneNum)) {
			impl.showToast("请输入手机号码");
			return;
		}
		// The number must have exactly Constants.KEY_PHONE_LEN characters; shorter and longer
		// input both get the format-error toast.
		if (phoneNum.length() != Constants.KEY_PHONE_LEN) {
			impl.showToast(R.string.toast_phone_format_error);
			return;
		}
		ReqCheckPhoneBean reqCheckPhoneBean = new ReqCheckPhoneBean();
		reqCheckPhoneBean.setPhone_num(phoneNum);
		loginPhoneNum(impl, reqCheckPhoneBean);
	}

	/**
	 * 显示图形验证码
	 */
	public void getCheckImageCodeSuccess(Object result, ImageView uiImage) {
		if (result != null) {
			ResCheckCode resCheckCode = (ResCheckCode) result;
			if (resCheckCode.getData() != null) {
				// The base64 text is decoded to bytes and then to a Bitmap; a null result or
				// missing data leaves the current image unchanged.
				byte[] decode = Base64.decode(resCheckCode.getData().getBase64_image(), Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
				uiImage.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * 登录注册
	 */
	public void loginSuccess(QYLoginActivity activity, Object result, String userPasswordMd5) {
		ResLoginBean resLoginBean = (ResLoginBean) result;
		ResLoginBean.DataBean dataBean = resLoginBean.getData();
		// If the response has no data, nothing is saved and the screen stays as it is.
		if (dataBean != null) {
			UserManager.get().setAutoLogin(true);
			UserManager.get().setGuideIsShow(false);
			model.saveUserInfo(dataBean);
			// savePwd receives the password as the user typed it, not the SHA-256 value sent to
			// the server.
			model.savePwd(userPasswordMd5);
			handleUserInfo(activity, dataBean);
		}
	}

	/**
	 * 登录-注册-忘记密码判断
	 */
	public void loginFail(QyActivityImpl impl, String phoneNum, int code, String msg) {
		// KEY_FAIL_PASSWORD offers a retry or the forgot-password screen, KEY_UNREGISTER offers
		// registration, KEY_PHONE_LIMIT shows a format toast, and any other code shows the server
		// message.
		if (KEY_FAIL_PASSWORD == code) {
			showPasswordDialog(impl, phoneNum);
		} else if (KEY_UNREGISTER == code) {
			showRegisterDialog(impl, phoneNum);
		} else if (KEY_PHONE_LIMIT == code) {
			impl.showToast(R.string.user_number_format_error);
		} else {
			impl.showToast(msg);
		}
	}

	/**
	 * 验证码登录或注册
	 */
	public void loginVerifySuccess(QyActivityImpl impl, Object result, String phoneNum) {
		//保存手机号
		if (!phoneNum.equals(UserManager.get().getUserPhone())) {
			UserManager.get().setUserPhone(phoneNum);
			UserManager.get().setSavePwd(false);
		}
		ResLoginBean resLoginBean = (ResLoginBean) result;
		ResLoginBean.DataBean dataBean = resLoginBean.getData();
		// A response without data or with an empty token counts as an unregistered number and
		// opens the register dialog instead of logging in.
		if (dataBean != null && !TextUtils.isEmpty(dataBean.getToken())) {
			UserManager.get().setAutoLogin(true);
			UserManager.get().setGuideIsShow(false);
			model.saveUserInfo(dataBean);
			handleUserInfo(impl, dataBean);
		} else {
			showRegisterDialog(impl, phoneNum);
		}
	}

	/**
	 * After a failed code login, only the KEY_PHONE_NUM code opens the register dialog; every
	 * other code shows the server message.
	 */
	public void loginVerifyFail(QyActivityImpl impl, String phoneNum, int code, String msg) {
		if (code == KEY_PHONE_NUM) {
			showRegisterDialog(impl, phoneNum);
		} else {
			impl.showToast(msg);
		}
	}

	/**
	 * Runs after the phone check succeeds and asks for an SMS code; when the captcha is shown, its
	 * answer and uuid must go with the request.
	 */
	public void checkPhoneSuccess(QyActivityImpl impl, String phoneNum, boolean isShowImageCode, String imageCode) {
		ReqSmsVerify reqSmsVerify = new ReqSmsVerify();
		reqSmsVerify.phone = phoneNum;
		// The check returns early, so no SMS request is sent while the captcha field is empty.
		if (isShowImageCode && TextUtils.isEmpty(imageCode)) {
			impl.showToast("请输入图形验证码");
			return;
		}
		if (isShowImageCode) {
			reqSmsVerify.setUuid(uuid);
			reqSmsVerify.setPic_verify_code(imageCode);
		}
		getSmsVerify(reqSmsVerify);
	}

	public void checkPhoneFail(QyActivityImpl impl, String phoneNum, int code, String msg) {
		// The message text must match the server's wording exactly; the register dialog
		// additionally needs the KEY_PHONE_NUM code, otherwise the message is shown as a toast.
		if ("手机号格式不正确".equals(msg)) {
			impl.showToast(R.string.toast_phone_format_error);
		} else if ("该号码尚未注册，是否立即注册？".equals(msg)) {
			if (KEY_PHONE_NUM == code) {
				showRegisterDialog(impl, phoneNum);
			} else {
				impl.showToast(msg);
			}
		} else {
			impl.showToast(msg);
		}
	}

	/**
	 * 获取验证码成功
	 */
	public void getSmsVerifySuccess(QYLoginActivity activity, Object ret) {
		// Passes 59 and the response to the inherited getCodeSucceed.
		getCodeSucceed(activity, 59, ret);
		// Each successful SMS send loads a new captcha, which also replaces uuid.
		getCheckImageCode();
	}

	/**
	 * 获取验证码失败
	 */
	public void getSmsVerifyFail(QYLoginActivity activity, int code, String message) {
		// Code-specific handling of SMS failures is delegated entirely to VerifyCodeManager.
		VerifyCodeManager.handleCode(activity, code, message);
	}

	/**
	 * 用户信息处理
	 */
	private void handleUserInfo(QyActivityImpl impl, ResLoginBean.DataBean result) {
		// The event is posted before any navigation, in both the complete and the incomplete
		// profile branch.
		EventBus.getDefault().post(new ExitRegisterActivityEvent());
		int profession = result.getProfession();
		// Both callers run model.saveUserInfo before this method, and the token is read from
		// UserManager afterwards.
		String token = UserManager.get().getToken();
		// A complete profile goes to LoginUtils with the profession and qualification flag; an
		// incomplete one opens RegisterActivity with the current token.
		if (result.isIs_intact()) {
			// 信息已完善用户
			LoginUtils.loginSucceed(impl, profession, result.isIs_qualification(), "");
		} else {
			// 信息未完善用户
			RegisterActivity.launcher(impl, false, token);
		}
	}
	
	/**
	 * 显示密码错误弹窗
	 */
	private void showPasswordDialog(QyActivityImpl activity, String phoneNum) {
		CommonDialogConfirm.Builder b = new CommonDialogConfirm.Builder();
		// The right-hand button opens ChangePasswordActivity for this number; the left one only
		// closes the dialog.
		CommonDialogConfirm dialog = b.title("")
				.content("账户密码输入有误，\n您还有2次输入机会")
				.negativeMenuText("再试一次")
				.positiveMenuText("忘记密码")
				.callback(new BaseDialogFragment.BaseDialogCallback() {
					@Override
					public void buttonRight(View view) {
						//忘记密码
						ChangePasswordActivity.launcher(activity, phoneNum, true);
					}
				}).build();
		// Both dialogs use the fragment tag "DialogConfirm".
		dialog.show(activity.getSupportFragmentManager(), "DialogConfirm");
	}

	/**
	 * 显示未注册弹窗
	 */
	private void showRegisterDialog(QyActivityImpl activity, String phoneNum) {
		CommonDialogConfirm.Builder b = new CommonDialogConfirm.Builder();
		CommonDialogConfirm dialog = b
				.content("该号码尚未注册，是否立即注册？")
				.negativeMenuText("暂不注册")
				.positiveMenuText("立即注册")
				.callback(new BaseDialogFragment.BaseDialogCallback() {
					@Override
					public void buttonRight(View view) {
						//注册
						RegisterAboutActivity.launcher(activity, false, phoneNum);
					}
				}).build();
		// Not cancelable, so the user must choose register or not-now to close it.
		dialog.setCancelable(false);
		dialog.show(activity.getSupportFragmentManager(), "DialogConfirm");
	}

	/**
	 * Checks run in a fixed order: phone number, agreement checkbox, then the fields of the chosen
	 * login mode; the first failed check shows one toast and stops.
	 */
	public void checkLoginInfo(QyActivityImpl impl, String phoneNum, String password, String verifyCode, String imageCode, boolean isShowImageCode, boolean isVerifyCodeLogin, boolean isSelect) {
		if (TextUtils.isEmpty(phoneNum)) {
			impl.showToast("请输入手机号码");
			return;
		}
		//是否同意了首页隐私协议
		if (!isSelect) {
			impl.showToast("请阅读并勾选页面协议");
			return;
		}
		if (!isVerifyCodeLogin) {
			//非验证码登录
			if (TextUtils.isEmpty(password)) {
				impl.showToast("请输入密码");
				return;
			}
			// Only the length is checked here, against Constants.KEY_PWD_LEN, even though the
			// toast text also mentions letters or digits.
			if (password.length() < Constants.KEY_PWD_LEN) {
				impl.showToast("账号密码不能低于8位字母或数字");
				return;
			}
			if (isShowImageCode && TextUtils.isEmpty(imageCode)) {
				impl.showToast("请输入图形验证码");
				return;
			}
			login(impl, phoneNum, password, imageCode, isShowImageCode);
		} else {
			//验证码登录
			if (TextUtils.isEmpty(verifyCode)) {
				impl.showToast("请输入验证码");
				return;
			}
			if (isShowImageCode && TextUtils.isEmpty(imageCode)) {
				impl.showToast("请输入图形验证码");
				return;
			}
			// The code-login request sends the phone number in plain text, unlike password login,
			// which encrypts the username.
			ReqLoginVerifyCode req = new ReqLoginVerifyCode();
			req.setPhone_number(phoneNum);
			req.setVerify_code(verifyCode);
			if (isShowImageCode) {
				req.setPic_verify_code(imageCode);
				req.setUuid(uuid);
				req.setVersion(2);
			}
			loginVerifyCode(impl, req);
		}
	}

	/**
	 * Returns the installed app's versionName, or an empty string if the package lookup throws.
	 */
	public String getVersionName(QyActivityImpl impl) {
		// 获取packagemanager的实例
		PackageManager packageManager = impl.getPackageManager();
		// 按当前应用包名获取包信息
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(impl.getPackageName(), 0);
			return packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 测试账号登陆
	 */
	public void testAccount(QyActivityImpl impl, ImageView uiTest, RecyclerView uiTestList) {
		// Shows the test entry and fills the list with fixed accounts; choosing one is reported
		// through the inherited mCallBack.
		uiTest.setVisibility(View.VISIBLE);
		uiTestList.setLayoutManager(new LinearLayoutManager(impl));

		List<TestAdapter.LoginBean> list = new ArrayList<>();
		// Only the first account's password depends on App.isAlpha().
		String passwordTest = App.isAlpha() ? "TEST_PASSWORD_A" : "TEST_PASSWORD_B";
		list.add(new TestAdapter.LoginBean("10000000001", passwordTest, "测试甲"));
		list.add(new TestAdapter.LoginBean("10000000002", "TEST_PASSWORD_A", "测试乙"));
		list.add(new TestAdapter.LoginBean("10000000003", "TEST_PASSWORD_A", "未认证"));
		list.add(new TestAdapter.LoginBean("10000000004", "TEST_PASSWORD_A", "测试丙"));
		list.add(new TestAdapter.LoginBean("10000000005", "TEST_PASSWORD_A", "测试丁-药师"));
		list.add(new TestAdapter.LoginBean("10000000006", "TEST_PASSWORD_A", "测试戊"));
		list.add(new TestAdapter.LoginBean("10000000007", "TEST_PASSWORD_A", "测试己"));
		list.add(new TestAdapter.LoginBean("10000000008", "TEST_PASSWORD_A", "测试庚"));
		list.add(new TestAdapter.LoginBean("10000000009", "TEST_PASSWORD_A", "测试辛"));
		list.add(new TestAdapter.LoginBean("10000000010", "TEST_PASSWORD_C", "测试丙-药师"));
		list.add(new TestAdapter.LoginBean("10000000011", "TEST_PASSWORD_A", "测试壬-药师"));

		TestAdapter adapter = new TestAdapter();
		uiTestList.setAdapter(adapter);
		adapter.setNewData(list);
		// Selecting a row hides the list and sends the chosen LoginBean as
		// TYPE_TEST_ACCOUNT_SELECT with code 0.
		adapter.setOnItemClickListener((adapter1, view, position) -> {
			uiTestList.setVisibility(View.GONE);
			TestAdapter.LoginBean data = (TestAdapter.LoginBean) adapter1.getData().get(position);
			mCallBack.onSuccess(Constants.TYPE_TEST_ACCOUNT_SELECT, data, 0, "");
		});
	}

	/**
	 * 版本号与注册按钮文字
	 */
	public void initTvAgreement(QyActivityImpl impl, TextView uiVersion, TextView uiRegister) {
		// With versionName "1.2.0" the label reads the fixed prefix, "V1.2.0", and the version
		// suffix; a failed lookup leaves an empty version.
		uiVersion.setText("全一e诊医生端V" + getVersionName(impl) + "版本");
		uiRegister.setText("注  册");
	}

	/**
	 * 手机号和保存密码处理
	 */
	public void initEditText(String phone, EditText uiPhone, EditText uiPassword, CheckBox uiSaver) {
		// A phone number passed in takes precedence over the one stored in UserManager.
		if (phone != null) {
			uiPhone.setText(phone);
		} else {
			uiPhone.setText(UserManager.get().getUserPhone());
		}
		// The password is filled and the box checked only when saving is on and a non-empty
		// password is stored.
		if (UserManager.get().getSavePwd()) {
			String pwd = UserManager.get().getPwd();
			if (!TextUtils.isEmpty(pwd)) {
				uiPassword.setText(pwd);
				uiSaver.setChecked(true);
			}
		}
	}

	/**
	 * 设置服务器地址
	 */
	public void saveServerUrl(QyActivityImpl impl, String http, String httpMall, String H5Mall, String netUrlH5, String httpH5V2BaseUrl) {
		// Writes the five base URLs under fixed preference keys, then restarts the app through
		// RestartUtil.
		SharedPreUtil.putString(App.getContext(), "httpBaseUrl", http);
		SharedPreUtil.putString(App.getContext(), "httpMallBaseUrlSpKey", httpMall);
		SharedPreUtil.putString(App.getContext(), "httpMallBaseUrlH5SpKey", H5Mall);
		SharedPreUtil.putString(App.getContext(), "httpH5Url", netUrlH5);
		SharedPreUtil.putString(App.getContext(), "httpH5V2BaseUrl", httpH5V2BaseUrl);
		RestartUtil.RestartApp(App.getContext());
		impl.showLoadingTextDialog(R.string.text_loading, 3000);
		RestartUtil.RestartApp(App.getContext());
		impl.showLoadingTextDialog(R.string.text_loading, 2000);
	}

	@Override
	public void onDestroy() {
		// Releases every request object after the parent presenter has cleaned up.
		super.onDestroy();
		httpLoginRequest.onDestroy();
		httpLoginCheckRequest.onDestroy();
		httpSmsVerifyRequest.onDestroy();
		httpGetImageCodeRequest.onDestroy();
		httpGetAdminConfigRequest.onDestroy();
	}
}
