/*
 * Runs the pharmacist's personal-centre screen. On initData, pull-to-refresh, the state layout's
 * retry and every RefreshMineEvent it asks the presenter for user info for the doctor id held by
 * UserManager. showUserInfo fills the profile header, copies the qualification fields into
 * UserManager and redraws the tile grid. showDoctorStatistics fills the counters and income and
 * stops the refresh indicator. Two grids of MineItem tiles, each identified by its display name,
 * route taps to activities or Flutter pages. The income can be masked, and that choice is saved in
 * shared preferences; the shared state is mUserInfo, income and mIsShowIncome.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.view.GridDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskHeadPicEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MinePresenter;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorSettingsActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.ImprovingDataActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MyBankCardActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.VerifyEmptyActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.DoctorOrderActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for MinePresenter that also serves as the refresh listener of its own
 * SmartRefreshLayout. Views are bound with ButterKnife in onCreateView and released in
 * onDestroyView.
 */
public class PharmacistMineFragment extends MVPCompatFragmentImpl<MinePresenter> implements MeContract.View,
        OnRefreshListener {

    /**
     * Main tile grid. showUserInfo and showDoctorStatistics both notify it, and the order of its
     * data fixes what MY_TASK_ITEM_POSITION points at.
     */
    private BaseQuickAdapter<MineItem, BaseViewHolder> mMineAdapter;
    /**
     * These display names are also the identifiers that convert and the click handlers compare, so
     * editing a label's text also changes how that tile behaves.
     */
    private static final String KEY_ORDER_PUSH = "订单发货";
    private static final String KEY_MY_INCOME = "工分收入";
    private static final String KEY_MY_DRUGS = "平台药品库";
    private static final String KEY_MY_AUTHENTICATION = "我的认证";
    private static final String KEY_MY_CHECK = "我的审方";
    private static final String KEY_MY_CODE = "我的二维码";
    private static final String KEY_SETTINGS = "设置";
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.st_doctor_mine)
    StateLayout stDoctorMine;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num_of_audit)
    TextView tvNumOfInquiryAudit;
    @BindView(R.id.tv_num_of_order)
    TextView tvNumOfOrder;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_info_status)
    TextView tvInfoStatus;
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.rv_tool)
    RecyclerView rvTool;
    @BindView(R.id.refreshLayout_mine)
    SmartRefreshLayout refreshLayoutMine;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.tv_qualification_tips)
    TextView tvQualificationTips;
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;

    /**
     * Second grid, holding the settings and drug-library tiles.
     */
    private BaseQuickAdapter<MineItem, BaseViewHolder> mToolAdapter;
    /**
     * Index into mMineAdapter's data. With the list built in initAdapter (KEY_MY_CHECK,
     * KEY_ORDER_PUSH, KEY_MY_INCOME, optional QR tile, KEY_MY_AUTHENTICATION), index 1 is the
     * KEY_ORDER_PUSH tile whether or not the QR tile is present, because the QR tile is added
     * later in the list.
     */
    private final int MY_TASK_ITEM_POSITION = 1;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    /**
     * True means the real income is shown. initView reloads it from SHOW_INCOME, and the
     * iv_captcha click flips it.
     */
    private boolean mIsShowIncome = true;
    /**
     * Income text from the last statistics response, with an empty value replaced by "0". It is
     * null until the first response arrives.
     */
    private String income;
    /**
     * Preference key under which the show/hide income choice is stored.
     */
    public static final String SHOW_INCOME = "mine_show_income";
    /**
     * Null until the first non-null showUserInfo call. Until then the authentication tile keeps
     * the dot state set by setVisible.
     */
    private ResUserCenter.DataBean mUserInfo;

    public PharmacistMineFragment() {
    }

    public static PharmacistMineFragment newInstance() {
        return new PharmacistMineFragment();
    }

    @Override
    protected MinePresenter createPresenter() {
        return  new MinePresenter();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_pharmacist_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First load. Only user info is requested here; counters and income arrive through
        // showDoctorStatistics.
        requestData();
    }

    private void requestData() {
        // Every reload path goes through here, using the doctor id currently stored in
        // UserManager.
        mPresenter.getUserInfo(UserManager.get().getDoctorId());
    }

    @Override
    protected void initView() {
        super.initView();
        // Wires the state layout's retry, builds both grids, and applies the cached qualification
        // flag before any server data arrives.
        findViews();
        initAdapter();
        handlerVerify();
        refreshLayoutMine.setOnRefreshListener(this);

        // Defaults to true when the key is absent. Only the eye icon is set here; the income text
        // is written later by showIncome.
        mIsShowIncome = SharedPreUtil.getBoolean(getActivity(), SHOW_INCOME, true);
        if (mIsShowIncome) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
        }
    }

    /**
     * Only makes tvVerify visible when UserManager reports the user as qualified, and leaves it
     * unchanged otherwise. showUserInfo calls it again once the flag is refreshed.
     */
    private void handlerVerify() {
        if (UserManager.isIsQualification()) {
            tvVerify.setVisibility(View.VISIBLE);
        }
    }

    private void showIncome() {
        // Returns early when the fragment is detached, because getActivity is needed to load the
        // drawables.
        if (getActivity() == null) {
            return;
        }
        if (mIsShowIncome) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
            tvIncome.setText(income);
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
            // Masked mode hides the value. For example, income "128.5" with mIsShowIncome false
            // displays "****".
            tvIncome.setText("****");
        }
    }

    /**
     * Builds both grids once. The mine list has four tiles, or five when the user is already
     * qualified at this moment; a later change in qualification does not add the QR tile, because
     * this list is not rebuilt anywhere else.
     */
    private void initAdapter() {
        MineItem item2 = new MineItem(KEY_MY_CHECK, R.mipmap.icon_mine_trial_bule);
        MineItem item4 = new MineItem(KEY_MY_CODE, R.mipmap.icon_mine_code);
        MineItem item5 = new MineItem(KEY_ORDER_PUSH, R.mipmap.icon_mine_order_push);
        MineItem item6 = new MineItem(KEY_MY_INCOME, R.mipmap.icon_mine_income_bule);
        MineItem item7 = new MineItem(KEY_SETTINGS, R.mipmap.icon_me_set);
        MineItem item8 = new MineItem(KEY_MY_AUTHENTICATION, R.mipmap.icon_mine_authentication);
        MineItem item9 = new MineItem(KEY_MY_DRUGS, R.mipmap.icon_mine_drugs_pha);

        List<MineItem> mineItemsList = new ArrayList<>();
        mineItemsList.add(item2);
        mineItemsList.add(item5);
        mineItemsList.add(item6);
        if (UserManager.isIsQualification()) {
            // The QR-code tile is offered only to users that UserManager marks as qualified.
            mineItemsList.add(item4);
        }
        mineItemsList.add(item8);

        List<MineItem> mineItemsToolList = new ArrayList<>();
        mineItemsToolList.add(item7);
        mineItemsToolList.add(item9);

        // The red dot is first set from the item's isShowRedPoint, then overridden by the later
        // setGone calls. For the authentication tile it follows whether qualification_status
        // equals 2; for every other tile setGone is called with false.
        mMineAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MineItem item) {
                helper.setText(R.id.tv_name, item.itemName);
                helper.setImageResource(R.id.iv_icon, item.resId);
                helper.setVisible(R.id.view_red_dot, item.isShowRedPoint);
                if (TextUtils.equals(item.itemName, KEY_SETTINGS)) {
                    helper.setVisible(R.id.view_red_dot, !UserManager.isInfoComplete());
                }
                if (KEY_MY_AUTHENTICATION.equals(item.itemName)) {
                    // mUserInfo is null before the first showUserInfo. In that case only the
                    // earlier setVisible call decides the dot for this tile.
                    if (mUserInfo != null) {
                        boolean isVerify = (mUserInfo.getQualification_status() == 2);
                        helper.setGone(R.id.view_red_dot, !isVerify);
                    }
                } else {
                    helper.setGone(R.id.view_red_dot, false);
                }
            }
        };
        mMineAdapter.setNewData(mineItemsList);
        // Four columns, so five tiles wrap onto a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvMine.setLayoutManager(gridLayoutManager);
        rvMine.setAdapter(mMineAdapter);
        rvMine.setHasFixedSize(true);
        // Adds grid spacing with GridDividerItemDecoration; the arguments are passed through
        // unchanged.
        rvMine.addItemDecoration(new GridDividerItemDecoration(getContext(), 30, 0, false, false));
        mMineAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores a tap that CheckDoubleClick reports as a fast double click, so one tap
            // cannot open a screen twice.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            MineItem mineItem = (MineItem) adapter.getData().get(position);
            if (KEY_MY_CHECK.equals(mineItem.itemName)) {
                PharmacistOrderActivity.launcher(getContext());
            } else if (KEY_ORDER_PUSH.equals(mineItem.itemName)) {
                // Flutter pages are opened by route name. These two routes get null arguments.
                FlutterJumpUtil.nativeJumpToFlutter("voucher_list", null);
            } else if (KEY_MY_CODE.equals(mineItem.itemName)) {
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
            } else if (KEY_MY_INCOME.equals(mineItem.itemName)) {
                FlutterJumpUtil.nativeJumpToFlutter("my_work_point", null);
            } else if (KEY_MY_AUTHENTICATION.equals(mineItem.itemName)) {
                // Goes through the same routing as tapping the avatar or the header.
                goAuthentication(getContext());
            }
        });

        // The tool grid's dot appears only on the settings tile, and only while UserManager says
        // the profile is incomplete.
        mToolAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, MineItem item) {
                helper.setText(R.id.tv_name, item.itemName);
                helper.setImageResource(R.id.iv_icon, item.resId);
                if (KEY_SETTINGS.equals(item.itemName)) {
                    helper.setVisible(R.id.view_red_dot, !UserManager.isInfoComplete());
                } else {
                    helper.setVisible(R.id.view_red_dot, false);
                }
            }
        };
        mToolAdapter.setNewData(mineItemsToolList);
        GridLayoutManager gridLayoutManagerTool = new GridLayoutManager(getActivity(), 4);
        gridLayoutManagerTool.setSmoothScrollbarEnabled(true);
        gridLayoutManagerTool.setAutoMeasureEnabled(true);
        rvTool.setLayoutManager(gridLayoutManagerTool);
        rvTool.setAdapter(mToolAdapter);
        rvTool.setHasFixedSize(true);
        // Applies the same double-click guard and name-based routing as the main grid.
        mToolAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            MineItem mineItem = (MineItem) adapter.getData().get(position);
            if (KEY_SETTINGS.equals(mineItem.itemName)) {
                DoctorSettingsActivity.launcher(getContext());
            } else if (KEY_MY_DRUGS.equals(mineItem.itemName)) {
                // Double-brace initialisation creates an anonymous HashMap subclass holding a
                // single "type" entry for the Flutter search page.
                FlutterJumpUtil.nativeJumpToFlutter("SearchMedicineTabPage", new HashMap<String, Object>() {{
                    put("type", 3);
                }});
            }
        });
    }

    /**
     * Returns true when the action must be blocked, and shows the authentication prompt at the
     * same time. Callers return right away on true.
     */
    private boolean checkNotVerify() {
        if (!UserManager.isIsQualification()) {
            showNoQualificationDialog();
            return true;
        }
        return false;
    }

    private void findViews() {
        // The retry button of the no-network view re-runs requestData; the login callback is not
        // used here.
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
     * Static so that other screens can reuse it; it reads only UserManager. A qualified user with
     * an empty qualification id goes to VerifyEmptyActivity. Every other case opens
     * AuthenticationActivity with the stored id. For example, an unqualified user with status "3"
     * gets the same launch as one with status "0".
     */
    public static void goAuthentication(Context context) {
        if (UserManager.isIsQualification()) {
            // 已认证
            if (TextUtils.isEmpty(UserManager.getQualificationId())) {
                // 身份信息
                VerifyEmptyActivity.launcher(context);
            } else {
                // 认证信息
                AuthenticationActivity.launcher(context, false, UserManager.getQualificationId());
            }
        } else {
            // 未认证
            if ("0".equals(UserManager.getQualification_status())) {
                // 未认证
                AuthenticationActivity.launcher(context, false, UserManager.getQualificationId());
            } else {
                // 其他状态
                AuthenticationActivity.launcher(context, false, UserManager.getQualificationId());
            }
        }
    }

    //未认证提示弹窗
    private void showNoQualificationDialog() {
        // Only the positive button has a handler here, and it reuses goAuthentication. The dialog
        // is shown with the tag "DialogConfirm".
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请尽快完成身份认证。")
                .positiveMenuText("前往认证")
                .negativeMenuText("暂不认证")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        goAuthentication(getContext());
                    }
                })
                .build()
                .show(getFragmentManager(), "DialogConfirm");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void logoutFailure(String errorMsg) {
        // Shows the server's error message appended to a fixed prefix.
        showToast("退出登录失败," + errorMsg);
    }


    @Override
    public void logoutSuccess() {
        // Opens the login screen with an empty argument, then finishes the host activity so the
        // user cannot go back into the logged-in screens.
        QYLoginActivity.launcher(getContext(), "");
        getActivity().finish();
    }

    @Override
    public void showUserInfo(ResUserCenter.DataBean dataBean) {
        // A null response is ignored. No state changes, and the refresh indicator is not stopped
        // here.
        if (dataBean == null) {
            return;
        }
        // Kept so that the authentication tile's dot can read qualification_status when the grid
        // redraws.
        mUserInfo = dataBean;
        tvUserName.setText("" + dataBean.getName());
        tvTitle.setText("" + dataBean.getTitle_show());
        UserManager.get().setDoctorName(dataBean.getName());
        UserManager.setDoctorCard(dataBean.getId_card_number());
        // Joins hospital and department with a space, with nulls written as empty text. For
        // example, hospital "A" with a null department gives "A ".
        tvHospital.setText((dataBean.getHospital_name() == null ? "" : dataBean.getHospital_name()) + " "
                + (dataBean.getClinical_department() == null ? "" : dataBean.getClinical_department()));
        // Profile completeness comes from UserManager, not from this response.
        tvInfoStatus.setText(UserManager.isInfoComplete() ? "已完善" : "未完善");

        GlideUtils.loadDoctorImage(getContext(), dataBean.getPortrait(), ivAvatar);
        // Passes the portrait URL to other EventBus subscribers as a RefreshingTaskHeadPicEvent.
        EventBus.getDefault().post(new RefreshingTaskHeadPicEvent(dataBean.getPortrait()));
        // Qualified users get the tips banner hidden. Status 0 below shows it again, and other
        // statuses leave it as it is.
        if (dataBean.isIs_qualification()) {
            tvQualificationTips.setVisibility(View.GONE);
        }
        // Maps the numeric qualification status to the badge text, and unknown values fall back to
        // the status-0 wording. Only status 2 posts VerifySucceedEvent and changes the badge
        // background and text colour.
        switch (dataBean.getQualification_status()) {
            case 0: //未认证
                tvQualificationTips.setVisibility(View.VISIBLE);
                tvVerify.setText("未认证");
                break;
            case 1: //审核中
                tvVerify.setText("审核中");
                break;
            case 2: //已认证
                tvVerify.setText("已认证");
                EventBus.getDefault().post(new VerifySucceedEvent());
                tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_bg));
                tvVerify.setTextColor(getResources().getColor(R.color.app_color));
                break;
            case 3: //未通过
                tvVerify.setText("未通过");
                break;
            default:
                tvVerify.setText("未认证");
                break;
        }
        // Writes the response's qualification fields into UserManager after the header is drawn.
        // The status is stored as a string, so 2 becomes "2", the form that goAuthentication
        // compares against.
        UserManager.setIsQualification(dataBean.isIs_qualification());
        UserManager.setIsFullCertificates(dataBean.isIs_full_certificates());
        UserManager.setQualificationId(dataBean.getQualification_id());
        UserManager.setQualification_status(dataBean.getQualification_status() + "");
        // handlerVerify runs again with the new flag, and the grid is redrawn so the
        // authentication tile's dot uses the fresh mUserInfo.
        handlerVerify();
        mMineAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDoctorStatistics(ResDoctorStatistics.DataBean dataBean) {
        // A null statistics response is treated like a network failure: the no-network view is
        // shown and the pull-to-refresh indicator is stopped.
        if (dataBean == null) {
            stDoctorMine.showNoNetworkView();
            refreshLayoutMine.finishRefresh();
            return;
        }
        stDoctorMine.showContentView();
        // The counts are converted to text by string concatenation.
        tvNumOfInquiryAudit.setText(dataBean.getNum_of_precriptions() + "");
        tvNumOfOrder.setText(dataBean.getNum_of_drugadvise() + "");
        income = dataBean.getIncome();
        if (TextUtils.isEmpty(income)) {
            income = "0";
        }
        tvIncome.setText(income);
        // Applies the mask state, so a masked income is overwritten with "****" straight after the
        // raw value is set.
        showIncome();

        // Sets isShowRedPoint to the inverse of task_is_read on the tile at MY_TASK_ITEM_POSITION,
        // then redraws the grid.
        MineItem mineItem = mMineAdapter.getData().get(MY_TASK_ITEM_POSITION);
        mineItem.isShowRedPoint = !dataBean.isTask_is_read();
        mMineAdapter.notifyDataSetChanged();
        // The pull-to-refresh indicator is stopped here and on the failure paths.
        refreshLayoutMine.finishRefresh();
    }

    @Override
    public void showErrorView(int httpCode, String toastMsg) {
        // Clears the loading dialog, shows the no-network view, stops refresh, and passes the HTTP
        // code to HttpLogoutObserver for status-code handling.
        hideLoadingTextDialog();
        stDoctorMine.showNoNetworkView();
        refreshLayoutMine.finishRefresh();
        HttpLogoutObserver.get().onInterceptHttpStatusCode(httpCode);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads through the same path as the first load.
        requestData();
    }

    @Override
    protected boolean useEventBus() {
        // Returns true for the base fragment's EventBus opt-in. The subscriber below reloads on
        // the main thread whenever a RefreshMineEvent is posted.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineEvent(RefreshMineEvent event) {
        requestData();
    }

    public void setUpdateDotRedShow(boolean isHide) {

    }


    /**
     * Avatar, header, hospital and tips all lead to the authentication flow. Service, order and
     * bank-card entries require qualification first, and the income-eye toggle flips the mask.
     */
    @OnClick({R.id.iv_avatar, R.id.iv_qr_code, R.id.rl_user_info, R.id.iv_captcha, R.id.vg_income, R.id.ll_left,  R.id.ll_order, R.id.tv_service,R.id.tv_info, R.id.tv_bank, R.id.tv_qualification_tips, R.id.tv_hospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qualification_tips:
            case R.id.rl_user_info:
            case R.id.iv_avatar:
            case R.id.tv_hospital:
                goAuthentication(getContext());
                break;
            case R.id.tv_service:
                // On true, checkNotVerify has already shown the prompt, so the screen does not
                // open.
                if (checkNotVerify()) {
                    return;
                }
                PharmacistServerActivity.launcher(getContext());
                break;
            case R.id.ll_order:
                if (checkNotVerify()) {
                    return;
                }
                DoctorOrderActivity.launcher(getContext());
                break;
            case R.id.iv_qr_code:
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.ll_left:
                PharmacistOrderActivity.launcher(getContext());
                break;
            case R.id.tv_info:
                ImprovingDataActivity.launcherShowInfo(getContext(), 0, false);
                break;
            case R.id.tv_bank:
                if (checkNotVerify()) {
                    return;
                }
                MyBankCardActivity.launcher(getContext());
                break;
            case R.id.iv_captcha:
                // The order of steps is flip, redraw, then persist. For example, a visible income
                // becomes "****" and false is stored under SHOW_INCOME, so the next initView
                // starts masked.
                mIsShowIncome = !mIsShowIncome;
                showIncome();
                SharedPreUtil.putBoolean(getActivity(), SHOW_INCOME, mIsShowIncome);
                break;
            case R.id.vg_income:
                // The same Flutter route as the KEY_MY_INCOME tile.
                FlutterJumpUtil.nativeJumpToFlutter("my_work_point", null);
                break;
            default:
        }
    }
}
