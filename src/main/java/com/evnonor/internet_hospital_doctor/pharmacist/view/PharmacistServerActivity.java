/*
 * Lets a pharmacist switch the medication consultation service on or off and set its price.
 * `initData` asks the presenter for the service list. `showDoctorServer` picks the entry whose
 * service is "medi_consult" into `consultBean` and fills the switch, price box and minimum-price
 * hint from it. Save checks the typed price against the upper cap, the entry's minimum and zero
 * before sending a change request through the same presenter. A failed or null load shows the
 * no-network view, whose refresh button repeats the load.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.DoctorServerPresenter;

import java.util.List;

/**
 * 药师图文问诊
 */
public class PharmacistServerActivity extends MVPActivityImpl<DoctorServerPresenter> implements DoctorServerContract.View {

  private static final String TAG = "DoctorServerActivity";

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_head_right_text)
  TextView tvHeadRightText;
  @BindView(R.id.iv_edit)
  ImageView ivEdit;
  @BindView(R.id.tv_text)
  TextView tvText;
  @BindView(R.id.rl_price_text)
  RelativeLayout rlPriceText;
  @BindView(R.id.et_input_text)
  EditText etInputText;
  @BindView(R.id.ll_photo)
  LinearLayout llPhoto;
  @BindView(R.id.st_save_server)
  SuperTextView stSaveServer;
  @BindView(R.id.st_consultation)
  SuperTextView stConsultation;
  @BindView(R.id.st_doctor_server)
  StateLayout stDoctorServer;

  /**
   * Stays null until a loaded list contains the "medi_consult" entry. `displayServerInfo` then
   * does nothing, and saving only shows an error toast.
   */
  private ResDoctorServer.DataBean consultBean = null;

  private static final String KEY_MEDI_CONSULT = "medi_consult";//用药咨询
  private static final String KEY_MEDI_CONSULT_TXT = "用药咨询";
  /**
   * `KEY_MAX` limits input as it is typed through the filter in `initView`. `KEY_MAX1` is the
   * separate ceiling checked only in `saveServer`.
   */
  private static final double KEY_MAX = 999.99;
  private static final double KEY_MAX1 = 99999.99;

  /**
   * Format is a prefix, then the minimum. With `("", "10")` it reads "请设置大于或等于10". With the
   * service name as prefix it becomes the validation toast.
   */
  private String hint = "%s请设置大于或等于%s";

  public static void launcher(Context context) {
    Intent intent = new Intent(context, PharmacistServerActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void initData(Intent intent) {
    mPresenter.getDoctorServer("");

  }


  @Override
  protected void initView() {
    tvTitle.setText("用药咨询");
    etInputText.setFilters(new EditTextUtils.NumRangeInputFilter[]{new EditTextUtils.NumRangeInputFilter(KEY_MAX)});
    // The refresh button on the error view repeats the same load as `initData`. Login clicks are
    // ignored here.
    stDoctorServer.setRefreshListener(new StateLayout.OnViewRefreshListener() {
      @Override
      public void refreshClick() {
        mPresenter.getDoctorServer("");
      }

      @Override
      public void loginClick() {

      }
    });
    // Keeps the price row visible only while the service is switched on, matching what
    // `displayServerInfo` sets from the loaded state.
    stConsultation.setSwitchCheckedChangeListener((buttonView, isChecked) -> {
      rlPriceText.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    });
  }

  @Override
  protected DoctorServerPresenter createPresenter() {
    return new DoctorServerPresenter();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_pharmacist_server;
  }

  @Override
  public void showDoctorServer(List<ResDoctorServer.DataBean> resDoctorServer) {
    // A non-null list without the "medi_consult" entry still shows content but leaves
    // `consultBean` null. The fields then keep their layout defaults.
    if (resDoctorServer != null) {
      stDoctorServer.showContentView();
      getTextDiagnose(resDoctorServer);
      displayServerInfo();
    } else {
      getDoctorServerError();
    }
  }

  @Override
  public void getDoctorServerError() {
    stDoctorServer.showNoNetworkView();
  }

  @Override
  public void showCAPasswordWrong(boolean wrong) {

  }

  @Override
  public void showPrescriptionOn(boolean isOn) {

  }

  @Override
  public void showCertificationDialog() {

  }

  /**
   * 显示服务信息
   */
  private void displayServerInfo() {
    if (consultBean != null) {
      boolean isIsOn = consultBean.isIs_on();
      String price = consultBean.getPrice();
      stConsultation.setSwitchIsChecked(isIsOn);
      rlPriceText.setVisibility(isIsOn ? View.VISIBLE : View.GONE);
      etInputText.setText(price);
      // Uses the raw minimum string from the server. The save toast instead prints the parsed
      // double, such as "10.0".
      etInputText.setHint(String.format(hint, "", consultBean.getMin_price()));
    }
  }

  /**
   * 获取用药咨询服务对象
   */
  private void getTextDiagnose(List<ResDoctorServer.DataBean> data) {
    // The first entry whose service equals "medi_consult" wins. Entries with a null or empty
    // service are skipped.
    for (ResDoctorServer.DataBean info : data) {
      String service = info.getService();
      if (!TextUtils.isEmpty(service) && service.equals(KEY_MEDI_CONSULT)) {
        consultBean = info;
        break;
      }
    }
  }

  @OnClick({R.id.iv_back, R.id.st_save_server})
  public void onViewClicked(View view) {
    // Ignores a click that comes too soon after the previous one, so save cannot send two requests
    // from a double tap.
    if (CheckDoubleClick.isFastDoubleClick()) return;
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.st_save_server:
        saveServer();
        break;
    }
  }

  /**
   * 校验并提交服务设置
   */
  private void saveServer() {
    if (consultBean == null) {
      showToast("数据错误,请重新打开页面");
    } else {
      // Checks run in order: empty, above `KEY_MAX1`, below the minimum, then not above zero. With
      // minimum "10" and input "5", the third check shows "用药咨询请设置大于或等于10.0" and nothing is sent.
      if (stConsultation.getSwitchIsChecked()) {
        String edString = etInputText.getText().toString().trim();
        if (TextUtils.isEmpty(edString)) {
          showToast(KEY_MEDI_CONSULT_TXT + "价格不能为空");
          return;
        }
        if (Double.valueOf(edString) > KEY_MAX1) {
          showToast(KEY_MEDI_CONSULT_TXT + "价格不能大于" + KEY_MAX1 + "元");
          return;
        }
        String minPrice = consultBean.getMin_price();//最低价格
        double min = 0;
        // A missing minimum counts as 0. Input "0" then passes the minimum check and is rejected
        // by the zero check that follows.
        if (!TextUtils.isEmpty(minPrice)) {
          min = Double.valueOf(minPrice);
        }
        if (Double.valueOf(edString) < min) {
          showToast(String.format(hint, KEY_MEDI_CONSULT_TXT, min + ""));
          return;
        }
        if (Double.valueOf(edString) <= 0.0) {
          showToast("服务价格不能为0元");
          return;
        }
        ReqChangeDoctorServer cache = getCurrentServerInfo(consultBean, stConsultation, etInputText);
        mPresenter.changeDoctorServer(cache);

      } else {

        // Turning the service off keeps the stored price rather than whatever was typed. An
        // unsaved edit to the box is discarded.
        ReqChangeDoctorServer cache = new ReqChangeDoctorServer();
        cache.setService(consultBean.getService());
        cache.setIs_on(false);
        cache.setPrice(consultBean.getPrice());
        mPresenter.changeDoctorServer(cache);
      }
    }
  }

  /**
   * Only called with the switch on, so the request carries `is_on` true and the trimmed typed
   * price. The stored price is used only if the switch is off.
   */
  private ReqChangeDoctorServer getCurrentServerInfo(ResDoctorServer.DataBean data, SuperTextView stService, EditText text) {
    ReqChangeDoctorServer cache = new ReqChangeDoctorServer();
    cache.setService(data.getService());
    cache.setIs_on(stService.getSwitchIsChecked() ? true : false);
    cache.setPrice(stService.getSwitchIsChecked() ? text.getText().toString().trim() : data.getPrice());
    return cache;
  }

}
