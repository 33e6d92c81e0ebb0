/*
 * Shows a doctor's personal page: profile header, statistics, income and two grids of shortcut
 * items, each leading to another screen or a Flutter page. initData calls requestData, which asks
 * the presenter for user info and the storage config; the presenter answers through the
 * MeContract.View callbacks showUserInfo, showDoctorStatistics and showErrorView, and showUserInfo
 * copies qualification fields into the shared UserManager state. That state then gates several
 * taps through checkNotVerify and goAuthentication. Pull-to-refresh, the state layout's retry
 * button, RefreshMineEvent and becoming visible again each rerun requestData, while the
 * show-income flag lives in shared preferences.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fingdo.statelayout.StateLayout;
import com.netease.nim.uikit.common.util.PrescriptionReceiveMessage;
import com.netease.nim.uikit.common.util.QualificationReceiveMessage;
import com.netease.nim.uikit.common.util.QualificationSendMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.framework.view.GridDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskHeadPicEvent;
import com.evnonor.internet_hospital_doctor.common.event.UpdateNameEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.global.TaskDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.UserTypeUtil;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.QualificationNotCompleteDialog;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MinePresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ReferralRecordActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MVPCompatFragmentImpl<MinePresenter> implements MeContract.View,
    OnRefreshListener {

  /**
   * Display labels for the grid items; the click handlers and convert methods tell items apart by
   * comparing these strings, so each must stay unique.
   */
  private final static String KEY_MY_ORDER = "我的诊单";
  private final static String KEY_MY_TASK = "我的任务";
  private final static String KEY_MY_INCOME = "工分收入";
  private final static String KEY_MY_ADDRESS = "收货地址";
  private final static String KEY_MY_AUTHENTICATION = "我的认证";
  private final static String KEY_MY_PUBLISH = "我的发布";
  private final static String KEY_MY_ACTIVITY = "我的活动";
  private final static String KEY_TRANSFER_RECORD = "转诊记录";
  private final static String KEY_MY_PRESCRIPTION_TEMPLATE = "处方模版";
  private final static String KEY_MY_DRUGS = "平台药品库";
  private final static String KEY_MY_PRESCRIPTION = "我的处方";
  private final static String KEY_MY_INSPECTION = "我的检验";

  private final static String KEY_MY_CODE = "我的二维码";
  private final static String KEY_MY_COLLECTION = "我的收藏";
  private final static String KEY_MY_MEDAL = "我的徽章";
  private final static String KEY_FEEDBACK = "反馈与建议";
  private final static String KEY_SETTINGS = "设置";


  /**
   * Index into mMineAdapter's data whose isShowRedPoint flag showDoctorStatistics sets from the
   * task read state; it depends on the order items are added in initAdapter.
   */
  private final int MY_TASK_ITEM_POSITION = 1;
  /**
   * Shared-preference key for whether income is shown in plain text; every read here defaults to
   * true.
   */
  public static final String SHOW_INCOME = "mine_show_income";

  @BindView(R.id.rv_mine)
  RecyclerView rvMine;
  @BindView(R.id.rv_tool)
  RecyclerView rvTool;
  @BindView(R.id.st_doctor_mine)
  StateLayout stDoctorMine;
  @BindView(R.id.tv_num_of_inquiry_order)
  TextView tvNumOfInquiryOrder;
  @BindView(R.id.tv_bank_unbound)
  TextView tvBankUnbound;
  @BindView(R.id.iv_captcha)
  ImageView ivCaptcha;
  @BindView(R.id.tv_num_of_patient_count)
  TextView patientEvaluateCountTv;
  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_hospital)
  TextView tvHospital;
  @BindView(R.id.tv_verify)
  TextView tvVerify;
  @BindView(R.id.verify_success)
  ImageView verifySuccess;
  @BindView(R.id.refreshLayout_mine)
  SmartRefreshLayout refreshLayoutMine;
  @BindView(R.id.tv_income)
  TextView tvIncome;
  @BindView(R.id.view_red_dot)
  View viewRedDot;
  @BindView(R.id.tv_mine_title)
  TextView tvMineTitle;
  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;
  private BaseQuickAdapter<MineItem, BaseViewHolder> mToolAdapter;
  private BaseQuickAdapter<MineItem, BaseViewHolder> mMineAdapter;

  /**
   * Mirrors the SHOW_INCOME preference; showIncome reads it to choose between the real amount and
   * a mask.
   */
  private boolean mIsShowIncome = true;
  /**
   * Last income string from the statistics response, never empty once set because empty becomes
   * "0".
   */
  private String mIncome;
  /**
   * Null until the first showUserInfo, so the mine adapter's convert skips the authentication and
   * activity dot rules until then.
   */
  private ResUserCenter.DataBean mUserInfo;

  /**
   * Lets setUserVisibleHint skip the first visibility call, since initData already starts a
   * request.
   */
  private boolean isFirst = true;

  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override
  protected MinePresenter createPresenter() {
    return new MinePresenter();
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Views are bound after the base class builds the root view, so the @BindView fields are null
    // until this returns.
    View rootView = super.onCreateView(inflater, container,savedInstanceState);
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_me;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Starts both requests as soon as the fragment's data setup runs.
    requestData();
  }

  /**
   * Fires two independent presenter requests; their results come back through the view callbacks,
   * not through a return value.
   */
  private void requestData() {
    mPresenter.getUserInfo(UserManager.get().getDoctorId());
    mPresenter.getOssConfig();
  }

  @Override
  protected void initView() {
    super.initView();
    findViews();
    // Adapters are created before the refresh listener and income icon are set, and the grids are
    // filled from the item lists built there.
    initAdapter();
    refreshLayoutMine.setOnRefreshListener(this);
    // Restores the income visibility choice so the eye icon matches before any statistics arrive.
    mIsShowIncome = SharedPreUtil
        .getBoolean(getActivity(), SHOW_INCOME, true);
    if (mIsShowIncome) {
      ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
    } else {
      ivCaptcha
          .setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
    }
  }


  /**
   * Builds both item lists and their adapters, layouts and click handlers. The mine grid always
   * holds order, prescription, income, authentication, publish, activity, template, transfer
   * record and drugs, plus inspection only when the stored user's profession is 4, giving 9 or 10
   * items; the tool grid holds code, collection, medal and address.
   */
  private void initAdapter() {
    MineItem configItem0 = new MineItem(KEY_MY_ORDER, R.mipmap.icon_mine_trial_bule);
    MineItem configItem1 = new MineItem(KEY_MY_PUBLISH, R.mipmap.icon_mine_publish);
    MineItem configItem2 = new MineItem(KEY_MY_AUTHENTICATION, R.mipmap.icon_mine_authentication);
    MineItem configItem3 = new MineItem(KEY_MY_INCOME, R.mipmap.icon_mine_income_bule);
    MineItem configItem4 = new MineItem(KEY_MY_ACTIVITY, R.mipmap.icon_mine_activity);
    MineItem configItem5 = new MineItem(KEY_TRANSFER_RECORD, R.mipmap.icon_mine_template);
    MineItem configItem6 = new MineItem(KEY_MY_PRESCRIPTION_TEMPLATE,
        R.mipmap.icon_mine_prescription_template);
    MineItem configItem7 = new MineItem(KEY_MY_DRUGS, R.mipmap.icon_mine_drugs);
    MineItem configItem10 = new MineItem(KEY_MY_PRESCRIPTION, R.mipmap.icon_my_prescription);
    MineItem configItem11 = new MineItem(KEY_MY_INSPECTION, R.mipmap.icon_my_inspection);
    List<MineItem> transformUserCenterList = new ArrayList<>();
    transformUserCenterList.add(configItem0);
    transformUserCenterList.add(configItem10);
    // Inserted right after prescription, so for profession 4 every later item moves one index
    // down.
    if (UserManager.get().getUserInfo().getProfession() == 4) {
      transformUserCenterList.add(configItem11);
    }
    transformUserCenterList.add(configItem3);
    transformUserCenterList.add(configItem2);
    transformUserCenterList.add(configItem1);
    transformUserCenterList.add(configItem4);
    transformUserCenterList.add(configItem6);
    transformUserCenterList.add(configItem5);
    transformUserCenterList.add(configItem7);

    List<MineItem> transformToolList = new ArrayList<>();
    MineItem configItem8 = new MineItem(KEY_MY_CODE, R.mipmap.icon_mine_code);
    MineItem configItem9 = new MineItem(KEY_MY_COLLECTION, R.mipmap.icon_mine_collection);
    MineItem configItem12 = new MineItem(KEY_MY_MEDAL, R.mipmap.icon_mine_medal);
    MineItem configItem13 = new MineItem(KEY_MY_ADDRESS, R.mipmap.icon_mine_location);
    transformToolList.add(configItem8);
    transformToolList.add(configItem9);
    transformToolList.add(configItem12);
    transformToolList.add(configItem13);

    (mMineAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical,
        null) {
      @Override
      protected void convert(BaseViewHolder holder, MineItem item) {
        holder.setText(R.id.tv_name, item.itemName);
        holder.setImageResource(R.id.iv_icon, item.resId);
        holder.setVisible(R.id.view_red_dot, item.isShowRedPoint);
        if (TextUtils.equals(item.itemName, KEY_SETTINGS)) {
          holder.setVisible(R.id.view_red_dot, !UserManager.isInfoComplete());
        }
        // setGone with true hides the dot, so it stays visible only while qualification_status is
        // not 2, for example status 1 or 3.
        if (KEY_MY_AUTHENTICATION.equals(item.itemName)) {
          if (mUserInfo != null) {
            holder.setGone(R.id.view_red_dot, mUserInfo.getQualification_status() == 2 ? false : true);
          }
        } else if (KEY_MY_ACTIVITY.equals(item.itemName)) {
          if (mUserInfo != null) {
            // The dot shows while the user has not joined the activity (is_active false).
            holder.setGone(R.id.view_red_dot, !mUserInfo.isIs_active());
          }
        } else {
          // All other items end with the dot not gone, after the earlier setVisible call.
          holder.setGone(R.id.view_red_dot, false);
        }
      }
    }).setNewData(transformUserCenterList);
    // Four columns; with 10 items that gives three rows of 4, 4 and 2.
    GridLayoutManager gridLayoutManager = (new GridLayoutManager(getActivity(), 4));
    gridLayoutManager.setSmoothScrollbarEnabled(true);
    gridLayoutManager.setAutoMeasureEnabled(true);
    rvMine.setLayoutManager(gridLayoutManager);
    rvMine.setAdapter(mMineAdapter);
    rvMine.setHasFixedSize(true);
    rvMine.addItemDecoration(new GridDividerItemDecoration(getContext(), 20, 0, false, false));
    // Fast repeated taps are dropped before any navigation, and items that need a verified account
    // return early through checkNotVerify, which also shows the dialog.
    mMineAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (CheckDoubleClick.isFastDoubleClick()) {
        return;
      }
      // Items are matched by label, so reordering the list does not change what a tap opens.
      MineItem userCenterItem = (MineItem) adapter.getData().get(position);
      if (KEY_MY_ORDER.equals(userCenterItem.itemName)) {
        if (checkNotVerify()) {
          return;
        }
        FlutterJumpUtil.nativeJumpToFlutter("my_order", null);
      } else if (KEY_MY_TASK.equals(userCenterItem.itemName)) {
        if (UserManager.hasTask()) {
          TaskDetailActivity.launcher(getActivity());
        } else {
          DoctorTaskActivity.start(getContext());
        }
      } else if (KEY_MY_INCOME.equals(userCenterItem.itemName)) {
        FlutterJumpUtil.nativeJumpToFlutter("my_work_point", null);
      } else if (KEY_MY_PUBLISH.equals(userCenterItem.itemName)) {
        if (checkNotVerify()) {
          return;
        }
        HealthKnowledgeActivity.launcher(getContext());
      } else if (KEY_MY_ACTIVITY.equals(userCenterItem.itemName)) {
        if (checkNotVerify()) {
          return;
        }
        ActivityWebViewActivity.start(getActivity());
      } else if (KEY_MY_AUTHENTICATION.equals(userCenterItem.itemName)) {
        // Identity 0 takes the plain authentication launcher path in jumpAuthenticationActivity.
        goAuthentication(getContext(), 0);
      } else if (KEY_MY_PRESCRIPTION_TEMPLATE.equals(userCenterItem.itemName)) {
        DoctorPrescriptionTemplateActivity.launcher(getContext());
      } else if (KEY_TRANSFER_RECORD.equals(userCenterItem.itemName)) {
        ReferralRecordActivity.launcher(getContext());
      } else if (KEY_MY_DRUGS.equals(userCenterItem.itemName)) {
        // The drug library page receives a type parameter of 3.
        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        FlutterJumpUtil.nativeJumpToFlutter("SearchMedicineTabPage", params);
      } else if (KEY_MY_PRESCRIPTION.equals(userCenterItem.itemName)) {
        FlutterJumpUtil.nativeJumpToFlutter("my_prescription", null);
      } else if (KEY_MY_INSPECTION.equals(userCenterItem.itemName)) {
        FlutterJumpUtil.nativeJumpToFlutter("my_inspection", null);
      }
    });

    (mToolAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical,
        null) {
      @Override
      protected void convert(BaseViewHolder holder, MineItem item) {
        holder.setText(R.id.tv_name, item.itemName);
        holder.setImageResource(R.id.iv_icon, item.resId);
        if (KEY_SETTINGS.equals(item.itemName)) {
          holder.setVisible(R.id.view_red_dot, !UserManager.isInfoComplete());
        } else {
          holder.setVisible(R.id.view_red_dot, false);
        }
      }
    }).setNewData(transformToolList);
    GridLayoutManager gridTool = (new GridLayoutManager(getActivity(), 4));
    gridTool.setSmoothScrollbarEnabled(true);
    gridTool.setAutoMeasureEnabled(true);
    rvTool.setLayoutManager(gridTool);
    rvTool.setAdapter(mToolAdapter);
    rvTool.setHasFixedSize(true);

    // Same double-click guard as the mine grid; the switch on the label string needs the labels to
    // be compile-time constants, which they are.
    mToolAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (CheckDoubleClick.isFastDoubleClick()) {
        return;
      }
      MineItem userCenterItem = (MineItem) adapter.getData().get(position);
      switch (userCenterItem.itemName) {
        case KEY_SETTINGS: {
          DoctorSettingsActivity.launcher(getContext());
        }
        break;
        case KEY_MY_MEDAL:
          // The medal page and QR code both require a verified account; collection and address do
          // not.
          if (checkNotVerify()) {
            return;
          }
          CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_MEDAL);
          break;
        case KEY_MY_ADDRESS:
          // The address book is opened with an argument of 1.
          AddressBookActivity.launcher(getContext(), 1);
          break;
        case KEY_FEEDBACK:
          final String version = "3.27.0";
          if (TextUtils.isEmpty(version)) {
            return;
          }
          Map<String, Object> data = new HashMap<>();
          data.put("version", "3.27.0");
          FlutterJumpUtil.nativeJumpToFlutter("feedback", data);
          break;
        case KEY_MY_CODE: {
          if (checkNotVerify()) {
            return;
          }
          startActivity(new Intent(getActivity(), QRCodeActivity.class));
        }
        break;
        case KEY_MY_COLLECTION: {
          MyCollectionActivity.launcher(getContext());
        }
        break;
        default:
          break;
      }
    });
  }

  /**
   * Returns true when the account is not qualified, after showing the dialog that offers to start
   * authentication, so callers just return; returns false when they may go on.
   */
  private boolean checkNotVerify() {
    if (!UserManager.isIsQualification()) {
      //未认证
      showNoQualificationDialog();
      return true;
    }
    return false;
  }

  private void findViews() {
    // The state layout's retry button reruns both requests; the login callback is left empty.
    stDoctorMine.setRefreshListener(new StateLayout.OnViewRefreshListener() {
      @Override
      public void refreshClick() {
        requestData();
      }

      @Override
      public void loginClick() {
      }
    });
  }

  /**
   * Picks the authentication screen from UserManager state. A qualified account with an empty
   * qualification id opens VerifyEmptyActivity; every other case opens the authentication screen
   * through jumpAuthenticationActivity with the given identity.
   */
  public static void goAuthentication(Context context, int operatingIdentity) {
    if (UserManager.isIsQualification()) {
      if (TextUtils.isEmpty(UserManager.getQualificationId())) {
        VerifyEmptyActivity.launcher(context);
      } else {
        jumpAuthenticationActivity(context, operatingIdentity);
      }
    } else {
      if ("0".equals(UserManager.getQualification_status())) {
        jumpAuthenticationActivity(context, operatingIdentity);
      } else {
        jumpAuthenticationActivity(context, operatingIdentity);
      }
    }
  }

  /**
   * Identity 0 uses the plain launcher. Any other value is passed on through launcherWithType.
   */
  private static void jumpAuthenticationActivity(Context context, int operatingIdentity) {
    if (operatingIdentity == 0) {
      AuthenticationActivity.launcher(context, false, UserManager.getQualificationId());
    } else {
      AuthenticationActivity.launcherWithType(context, false, UserManager.getQualificationId(),
          operatingIdentity);
    }
  }

  /**
   * The confirm button calls goAuthentication with identity 0; the other button only closes the
   * dialog.
   */
  private void showNoQualificationDialog() {
    CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder();
    builder.title("身份认证未完成")
        .content("您的个人资料尚未通过审核，请尽快完成身份认证。")
        .positiveMenuText("前往认证")
        .negativeMenuText("暂不认证")
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View dialogFragment) {
            super.buttonRight(dialogFragment);
            goAuthentication(MineFragment.this.getContext(), 0);
          }
        })
        .build()
        .show(getFragmentManager(), "DialogConfirm");
  }

  /**
   * Shown for qualification messages of type 1, on the fragment manager carried by the event, with
   * the certificate and signature states as read from UserManager.
   */
  private void showNoQualificationNotCompleteDialog(FragmentManager fragmentManager) {
    QualificationNotCompleteDialog.Builder builder = new QualificationNotCompleteDialog.Builder();
    builder.qualificationPassed(UserManager.isFullCertificates())
        .signaturePassed(UserManager.isIs_ca_passed())
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View dialogFragment) {
            super.buttonRight(dialogFragment);
            // Missing certificates lead to authentication with identity 1, which takes the
            // launcherWithType path; with certificates in place, the sign status is requested only
            // if the signature is not passed and the presenter is not already loading it.
            if (!UserManager.isFullCertificates()) {
              goAuthentication(MineFragment.this.getContext(), 1);
            } else {
              if (!UserManager.isIs_ca_passed() && !mPresenter.isLoadStatus) {
                mPresenter.getSignStatus();
              }
            }
          }
        }).build()
        .show(fragmentManager, "DialogConfirm");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the ButterKnife bindings made in onCreateView.
    unbinder.unbind();
  }

  @Override
  public void logoutFailure(String errorMsg) {
    // Shows the server message after a fixed prefix.
    showToast("退出登录失败," + errorMsg);
  }

  @Override
  public void logoutSuccess() {
    // After logout the login screen is opened and this activity finished, so the user cannot go
    // back to it.
    QYLoginActivity.launcher(getContext());
    getActivity().finish();
  }

  /**
   * Fills the header and stores the user and qualification fields in UserManager, which
   * checkNotVerify, goAuthentication and the qualification dialogs read later. A null user leaves
   * everything as it was, and any exception inside is printed and swallowed, so fields set before
   * the throw keep their new values.
   */
  @Override
  public void showUserInfo(ResUserCenter.DataBean userInfo) {
    if (userInfo == null) {
      return;
    }
    try {
      // Other subscribers get the name update through the event bus before the views are touched.
      EventBus.getDefault().post(new UpdateNameEvent(userInfo.getName()));
      mUserInfo = userInfo;
      UserManager.setIs_ca_passed(userInfo.isIs_ca_passed());
      UserManager.get().setDoctorName(userInfo.getName());
      UserManager.setDoctorCard(userInfo.getId_card_number());
      // Concatenating with an empty string turns a null name or title into the text "null".
      tvUserName.setText("" + userInfo.getName());
      tvTitle.setText("" + userInfo.getTitle_show());
      // With either part null that part is left empty, for example " Cardiology".
      tvHospital.setText(textOrEmpty(userInfo.getHospital_name()) + " "
          + textOrEmpty(userInfo.getClinical_department()));

      if (userInfo == null) {
        return;
      }
      EventBus.getDefault().post(new UpdateNameEvent(userInfo.getName()));
      mUserInfo = userInfo;
      UserManager.setIs_ca_passed(userInfo.isIs_ca_passed());
      UserManager.setDoctorCard(userInfo.getId_card_number());
      tvUserName.setText("" + userInfo.getName());
      tvTitle.setText("" + userInfo.getTitle_show());
      tvHospital.setText(textOrEmpty(userInfo.getHospital_name()) + " "
          + textOrEmpty(userInfo.getClinical_department()));
      // The portrait is loaded into the header and also broadcast so other screens can refresh
      // their avatar.
      GlideUtils.loadDoctorImage(getContext(), userInfo.getPortrait(), ivAvatar);
      EventBus.getDefault().post(new RefreshingTaskHeadPicEvent(userInfo.getPortrait()));

      // The unbound-bank label is shown only when is_account is false.
      if (!userInfo.isIs_account()) {
        tvBankUnbound.setVisibility(View.VISIBLE);
      } else {
        tvBankUnbound.setVisibility(View.GONE);
      }
      // 认证
      verifySuccess.setVisibility(View.GONE);
      tvVerify.setVisibility(View.VISIBLE);
      switch (userInfo.getQualification_status()) {
        case 2:
          //认证通过
          tvVerify.setVisibility(View.GONE);
          verifySuccess.setVisibility(View.VISIBLE);
          break;
        case 3:
          //认证不通过
          tvVerify.setText("未通过");
          tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_not_pass_bg));
          tvVerify.setTextColor(getResources().getColor(R.color.white));

          break;
        case 1:
          //审核中
          tvVerify.setText("审核中");
          tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_not_pass_bg));
          tvVerify.setTextColor(getResources().getColor(R.color.white));

          break;
        default:
          //未认证
          tvVerify.setText("未认证");
          tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_not_bg));
          tvVerify.setTextColor(getResources().getColor(R.color.white));
      }
      // The qualification fields are stored last, so an exception in the views above leaves the
      // previous values in UserManager.
      UserManager.setIsQualification(userInfo.isIs_qualification());
      UserManager.setQualificationId(userInfo.getQualification_id());
      UserManager.setIsFullCertificates(userInfo.isIs_full_certificates());
      // Stored as a string; goAuthentication compares it with "0".
      UserManager.setQualification_status(userInfo.getQualification_status() + "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fills the statistics area and always ends the pull-to-refresh. A null response shows the
   * no-network view and stops there.
   */
  @Override
  public void showDoctorStatistics(ResDoctorStatistics.DataBean data) {
    if (null == data) {
      stDoctorMine.showNoNetworkView();
      refreshLayoutMine.finishRefresh();
      return;
    }
    stDoctorMine.showContentView();
    tvNumOfInquiryOrder.setText(String.valueOf(data.getNum_of_inquiry_order()));

    // The rate is shown only above 90: 95 becomes "95%", while 90 or 72 both show "≤90%".
    if (data.getGood_mark_rate() > 90) {
      patientEvaluateCountTv.setText(data.getGood_mark_rate() + "%");
    } else {
      patientEvaluateCountTv.setText("≤90%");
    }
    // An empty or null income becomes "0" so showIncome always has text to display.
    mIncome = data.getIncome();
    if (TextUtils.isEmpty(mIncome)) {
      mIncome = "0";
    }
    showIncome();

    // The red dot next to the points entry is shown only when integral is exactly the string "0".
    if ("0".equals(data.getIntegral())) {
      viewRedDot.setVisibility(View.VISIBLE);
    } else {
      viewRedDot.setVisibility(View.GONE);
    }
    // Sets the dot flag on the item at index 1 to the inverse of task_is_read, then redraws every
    // item.
    mMineAdapter.getData().get(MY_TASK_ITEM_POSITION).isShowRedPoint = !data.isTask_is_read();
    mMineAdapter.notifyDataSetChanged();

    refreshLayoutMine.finishRefresh();
  }

  /**
   * Sets the eye icon and the income text together from mIsShowIncome; when hidden, the text is
   * four asterisks whatever the amount.
   */
  private void showIncome() {
    if (mIsShowIncome) {
      ivCaptcha
          .setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
      tvIncome.setText(mIncome);
    } else {
      ivCaptcha
          .setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
      tvIncome.setText("****");
    }
  }

  /**
   * Maps null to an empty string; any other value, empty included, passes through unchanged.
   */
  private static String textOrEmpty(String text) {
    return text == null ? "" : text;
  }

  /**
   * Besides the no-network view, the status code goes to HttpLogoutObserver, which decides whether
   * it forces a logout.
   */
  @Override
  public void showErrorView(int code, String message) {
    hideLoadingTextDialog();
    stDoctorMine.showNoNetworkView();
    refreshLayoutMine.finishRefresh();
    HttpLogoutObserver.get().onInterceptHttpStatusCode(code);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    requestData();
  }

  /**
   * UPDATE_SHOW_INCOME only re-reads the preference and redraws the income without a network call;
   * every other event type reloads everything.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshMineEvent(RefreshMineEvent event) {
    if (event.event == RefreshMineEvent.UPDATE_SHOW_INCOME) {
      mIsShowIncome = SharedPreUtil
          .getBoolean(getActivity(), SHOW_INCOME, true);
      showIncome();
    } else {
      requestData();
    }
  }

  @OnClick({
      R.id.income_ll, R.id.tv_bank, R.id.setting_rl, R.id.tv_service,
      R.id.my_order_ll, R.id.iv_qr_code, R.id.tv_num_of_patient_count_ll, R.id.tv_income,
      R.id.fragment_work_top_ll, R.id.tv_renwu, R.id.fragment_work_info_ll, R.id.iv_captcha, R.id.advice_rl})
  public void onViewClicked(View view) {
    // Taps on the header and shortcut views, dispatched by view id; several targets require a
    // verified account or block nurse and staff accounts first.
    switch (view.getId()) {
      case R.id.iv_captcha:
        // Flips the flag, redraws, then saves it so the choice survives a restart and matches the
        // value RefreshMineEvent reads back.
        mIsShowIncome = !mIsShowIncome;
        showIncome();
        SharedPreUtil.putBoolean(
            getActivity(), SHOW_INCOME, mIsShowIncome);
        break;
      case R.id.income_ll:
      case R.id.tv_income:
        FlutterJumpUtil.nativeJumpToFlutter("my_work_point", null);
        break;
      case R.id.fragment_work_top_ll:
        goAuthentication(getContext(), 0);
        break;
      case R.id.fragment_work_info_ll:
        // Opens the profile page with arguments 0, false and 1.
        ImprovingDataActivity.launcherShowInfo(getContext(), 0, false, 1);
        return;
      case R.id.advice_rl:
        final String version = "3.27.0";
        if (TextUtils.isEmpty(version)) {
          return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("version", "3.27.0");
        FlutterJumpUtil.nativeJumpToFlutter("feedback", data);
        break;
      case R.id.tv_bank:
        MyBankCardActivity.launcher(this.getContext());
        break;
      case R.id.setting_rl: {
        DoctorSettingsActivity.launcher(getContext());
      }
      break;
      case R.id.tv_service:
        // Nurse or staff accounts get a no-permission toast before the verification check is even
        // made.
        if (UserTypeUtil.checkIsNurseOrStaff()) {
          ToastUtil.showToast(getActivity(), R.string.this_account_no_permissions);
          return;
        }
        if (checkNotVerify()) {
          return;
        }
        DoctorServerActivity.launcher(getContext());
        break;
      case R.id.my_order_ll:
        if (checkNotVerify()) {
          return;
        }
        FlutterJumpUtil.nativeJumpToFlutter("my_order", null);
        break;
      case R.id.iv_qr_code:
        if (UserTypeUtil.checkIsNurseOrStaff()) {
          ToastUtil.showToast(getActivity(), R.string.this_account_no_permissions);
          return;
        }
        if (checkNotVerify()) {
          return;
        }
        startActivity(new Intent(getActivity(), QRCodeActivity.class));
        break;
      case R.id.tv_num_of_patient_count_ll: {
        // The evaluation page is given the current doctor id under extra_doctor_id.
        final Map<String, Object> params = new HashMap<>();
        params.put("extra_doctor_id", UserManager.get().getDoctorId());
        FlutterJumpUtil.nativeJumpToFlutter(
            "doctorEvalutePage",
            params);
      }
      break;
      case R.id.tv_renwu:
        // With a pending task the task detail opens; otherwise the task list does.
        if (UserManager.hasTask()) {
          TaskDetailActivity.launcher(getActivity());
        } else {
          DoctorTaskActivity.start(getContext());
        }
        break;
      default:
    }
  }

  /**
   * Type 1 shows the incomplete-qualification dialog. Any other type answers with two events:
   * qualification is true only when certificates are complete and the signature is passed, and
   * prescription carries UserManager's prescription authority.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onQualificationSendMessage(QualificationSendMessage event) {
    if (event.getType() == 1) {
      showNoQualificationNotCompleteDialog(event.getManager());
    } else {
      boolean qualification = true;
      if (UserManager.isFullCertificates() && UserManager.isIs_ca_passed()) {
        qualification = true;
      } else {
        qualification = false;
      }
      EventBus.getDefault().post(new QualificationReceiveMessage(qualification));
      boolean prescription = true;
      prescription = UserManager.hasPrescriptionAuthority();
      EventBus.getDefault().post(new PrescriptionReceiveMessage(prescription));
    }
  }

  /**
   * Reloads when the fragment becomes visible again, but not on the first call and not before the
   * presenter exists; the first call of any kind clears isFirst.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    if (isVisibleToUser && !isFirst && mPresenter != null) {
      requestData();
    }
    isFirst = false;
  }

  @Override
  protected void lazyLoadData() {

  }

  public void setUpdateDotRedShow(boolean show) {
  }
}
