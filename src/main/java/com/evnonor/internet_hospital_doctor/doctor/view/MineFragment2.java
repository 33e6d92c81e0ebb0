/*
 * Builds the doctor's personal-center screen. It shows a header with name, title, hospital,
 * avatar, medal and a certification badge, an income figure that can be masked, and two icon grids
 * of menu entries. requestUserCenter asks the MinePresenter for data on first load, on
 * pull-to-refresh, on state-layout retry and on a RefreshMineEvent, and results come back through
 * the MineContract.View callbacks. onUserCenterLoaded fills the header and writes the
 * certification fields into AppConfig, which interceptIfUncertified, updateVerifyVisibility and
 * startAuthentication then read. Menu taps are matched by item name, and several entries are
 * blocked behind a certification dialog until AppConfig reports the user as qualified.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.mvp.MvpPresenter;
import com.evnonor.framework.util.PreferenceUtil;
import com.evnonor.framework.view.GridItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.AppConfig;
import com.evnonor.internet_hospital_doctor.common.event.AvatarUpdateEvent;
import com.evnonor.internet_hospital_doctor.common.event.QualificationPassedEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.ErrorHandler;
import com.evnonor.internet_hospital_doctor.common.global.TaskDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.utils.ClickUtil;
import com.evnonor.internet_hospital_doctor.common.utils.ImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.MineContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MinePresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.DoctorOrderActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class MineFragment2 extends MVPCompatFragmentImpl implements OnRefreshListener, MineContract.View {


    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qualification_tips)
    TextView tvQualificationTips;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.rv_tool)
    RecyclerView rvTool;
    @BindView(R.id.tv_bank_unbound)
    TextView tvBankUnbound;
    @BindView(R.id.tv_num_of_inquiry_order)
    TextView tvNumOfInquiryOrder;
    @BindView(R.id.tv_verify)
    TextView tvVerify;
    @BindView(R.id.st_doctor_mine)
    StateLayout stDoctorMine;
    @BindView(R.id.refreshLayout_mine)
    SmartRefreshLayout refreshLayoutMine;
    @BindView(R.id.view_red_dot)
    View viewRedDot;
    /**
     * Holds the ButterKnife binding created in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;

    /**
     * Last income string taken from onStatisticsLoaded; once set there it is never empty, because
     * empty input becomes "0". updateIncomeText either shows it or masks it.
     */
    private String income;

    private BaseQuickAdapter<MineItem, BaseViewHolder> mineAdapter;
    private BaseQuickAdapter<MineItem, BaseViewHolder> toolAdapter;

    private final int defaultType = 1;
    /**
     * Whether income is shown in clear text. It starts from the "mine_show_income" preference
     * (default true), and the eye-icon toggle keeps the field and the preference in step.
     */
    private boolean showIncome = true;
    /**
     * Last user-center payload, null until onUserCenterLoaded runs. While it is null, the
     * authentication and activity red-dot rules in the menu grid are skipped.
     */
    private ResUserCenter.DataBean userData;


    /**
     * Delegates so the presenter is a MinePresenter; requestUserCenter casts mPresenter to that
     * type and would throw with any other presenter.
     */
    @Override
    protected MvpPresenter createPresenter() {
        return createDoctorPresenter();
    }


    /**
     * Overridable factory; an override must still return a MinePresenter so the cast in
     * requestUserCenter holds.
     */
    protected MinePresenter createDoctorPresenter() {
        return new MinePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the superclass inflates the layout, because ButterKnife needs the
        // root view that holds the @BindView ids.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // First load requests only the user center.
        requestUserCenter();
    }

    /**
     * Requests the user center for the logged-in user id held by AppConfig; the result arrives in
     * onUserCenterLoaded, or onLoadFailed on error. Refresh, retry and RefreshMineEvent reuse this
     * call.
     */
    private void requestUserCenter() {
        ((MinePresenter) mPresenter).getUserCenter(AppConfig.getUserInfo().getUserId());
    }

    @Override
    protected void initView() {
        super.initView();
        initStateLayout();
        initMenuItems();
        updateVerifyVisibility();

        refreshLayoutMine.setOnRefreshListener(this);

        // Restores the saved income-visibility choice and sets the eye icon to match; the income
        // text itself is written later by updateIncomeText.
        showIncome = PreferenceUtil.getBoolean(getActivity(), "mine_show_income", true);
        if (showIncome) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
        }
    }

    /**
     * Only ever makes the badge visible; when AppConfig is not qualified it leaves the current
     * visibility alone. onUserCenterLoaded calls it again after storing the new qualification
     * flag.
     */
    private void updateVerifyVisibility() {
        if (AppConfig.isQualified()) {
            tvVerify.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds both grids. The order of the main list matters: onStatisticsLoaded reaches the task
     * entry by index 1, which holds only while the bill item comes first and the mission item
     * second.
     */
    private void initMenuItems() {

        MineItem itemBill = new MineItem("我的诊单", R.mipmap.icon_mine_trial_bule);
        MineItem itemMission = new MineItem("我的任务", R.mipmap.icon_mine_service_bule);
        MineItem itemQR = new MineItem("我的二维码", R.mipmap.icon_mine_code);
        MineItem itemIncome = new MineItem("工分收入", R.mipmap.icon_mine_income_bule);
        MineItem itemPublish = new MineItem("我的发布", R.mipmap.icon_mine_publish);
        MineItem itemCollection = new MineItem("我的收藏", R.mipmap.icon_mine_collection);
        MineItem itemActivity = new MineItem("我的活动", R.mipmap.icon_mine_activity);
        MineItem itemMedal = new MineItem("我的徽章", R.mipmap.icon_mine_medal);
        MineItem itemSetting = new MineItem("设置", R.mipmap.icon_me_set);
        MineItem itemAuthentication = new MineItem("我的认证", R.mipmap.icon_mine_authentication);
        MineItem itemPrescriptionTemplate = new MineItem("处方模板", R.mipmap.icon_mine_template);
        MineItem itemAddress = new MineItem("收货地址", R.mipmap.icon_mine_location);
        List<MineItem> menuItems = new ArrayList<>();
        menuItems.add(itemBill);
        menuItems.add(itemMission);
        menuItems.add(itemIncome);
        menuItems.add(itemAuthentication);
        menuItems.add(itemCollection);
        menuItems.add(itemPublish);
        menuItems.add(itemActivity);
        menuItems.add(itemMedal);
        // The QR entry depends on the qualified flag at build time; onUserCenterLoaded does not
        // rebuild this list, so a change of that flag reaches the grid only when initMenuItems
        // runs again.
        if (AppConfig.isQualified()) {
            menuItems.add(itemQR);
        }
        menuItems.add(itemPrescriptionTemplate);
        menuItems.add(itemAddress);


        List<MineItem> menuTools = new ArrayList<>();
        menuTools.add(itemSetting);
        mineAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical, null) {
            @Override
            protected void convert(BaseViewHolder helper, MineItem item) {
                helper.a(R.id.tv_name, item.itemName);
                helper.a(R.id.iv_icon, item.resId);
                helper.b(R.id.view_red_dot, item.isShowRedPoint);

                if(TextUtils.equals(item.itemName, "设置")){
                    helper.b(R.id.view_red_dot, !AppConfig.isSettingsRead());
                }

                // Name-specific rules for the view_red_dot argument. The authentication entry gets
                // true while qualification_status is not 2 (status 1 gives true, 2 gives false),
                // and the activities entry gets true while is_active is false. Both rules wait
                // until userData is loaded.
                if ("我的认证".equals(item.itemName)) {
                    if (userData != null) {
                        helper.a(R.id.view_red_dot,userData.getQualification_status() != 2);
                    }
                } else if ("我的活动".equals(item.itemName)) {

                    if (userData != null) {
                        helper.a(R.id.view_red_dot, userData.isIs_active()?false:true);
                    }
                } else {
                    // All other names fall back to the settings-read flag for the settings entry,
                    // or else the item's own isShowRedPoint, which onStatisticsLoaded sets for the
                    // task entry.
                    helper.a(R.id.view_red_dot, TextUtils.equals(item.itemName, "设置") ? !AppConfig.isSettingsRead() : item.isShowRedPoint);
                }
            }
        };
        mineAdapter.a(menuItems);
        // Four columns: the main list has 10 entries, or 11 with the QR entry, so it fills three
        // rows.
        GridLayoutManager menuLayoutManager = new GridLayoutManager(getActivity(), 4);
        menuLayoutManager.setSmoothScrollbarEnabled(true);
        menuLayoutManager.setAutoMeasureEnabled(true);
        rvMine.setLayoutManager(menuLayoutManager);
        rvMine.setAdapter(mineAdapter);
        rvMine.setHasFixedSize(true);
        rvMine.addItemDecoration(new GridItemDecoration(getContext(), 30, 0, false, false));
        // Taps go to onMainItemClick with the adapter and the tapped position.
        mineAdapter.a((adapter, view, position) -> onMainItemClick(adapter, view, position));

        // Second grid holding only the settings entry; its view_red_dot argument is set only for
        // that name, from AppConfig.isSettingsRead.
        toolAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical, null) {
            @Override
            protected void convert(BaseViewHolder helper, MineItem item) {
                helper.a(R.id.tv_name, item.itemName);
                helper.a(R.id.iv_icon, item.resId);

                if ("设置".equals(item.itemName)) {
                    helper.b(R.id.view_red_dot, !AppConfig.isSettingsRead());
                }

            }
        };
        toolAdapter.a(menuTools);
        GridLayoutManager toolLayoutManager = new GridLayoutManager(getActivity(), 4);
        toolLayoutManager.setSmoothScrollbarEnabled(true);
        toolLayoutManager.setAutoMeasureEnabled(true);
        rvTool.setLayoutManager(toolLayoutManager);
        rvTool.setAdapter(toolAdapter);
        rvTool.setHasFixedSize(true);
        toolAdapter.a((adapter, view, position) -> onToolItemClick(adapter, view, position));

    }

    /**
     * Dispatches on itemName, so these strings must match the ones given in initMenuItems exactly;
     * a name that matches no branch does nothing.
     */
    private void onMainItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap for which ClickUtil.isFastClick returns true is dropped before any lookup.
        if (ClickUtil.isFastClick()) {
            return;
        }
        MineItem item = (MineItem) adapter.i().get(position);

        if ("我的诊单".equals(item.itemName)) {
            // Gated entries return right after interceptIfUncertified shows the dialog, so the
            // target screen opens only for qualified users.
            if (interceptIfUncertified()) return;
            DoctorOrderActivity.start(getContext());
            return;
        }
        // Not gated by certification; opens the task screen only when AppConfig.hasTask() is true,
        // otherwise shows a toast.
        if ("我的任务".equals(item.itemName)) {
            if (AppConfig.hasTask()) {
                TaskDetailActivity.start(getActivity());
            } else {
                showToast("当前没有任务");
            }
            return;
        }
        if ("我的二维码".equals(item.itemName)) {
            if (interceptIfUncertified()) return;
            startActivity(new Intent(getActivity(), QRCodeActivity.class));
            return;
        }
        if ("工分收入".equals(item.itemName)) {
            if (interceptIfUncertified()) return;
            IntegralActivity.start(getActivity());
            return;
        }
        if ("我的发布".equals(item.itemName)) {
            if (interceptIfUncertified()) return;
            HealthKnowledgeActivity.start(getContext());
            return;
        }
        // The collection, authentication, prescription-template and address entries open without
        // the certification check.
        if ("我的收藏".equals(item.itemName)) {
            MyCollectionActivity.start(getContext());
            return;
        }
        if ("我的活动".equals(item.itemName)) {
            if (interceptIfUncertified()) return;
            ActivityWebViewActivity.start(getActivity());
            return;
        }
        if ("我的徽章".equals(item.itemName)) {
            if (interceptIfUncertified()) return;

            CommonWebViewActivity.start(getActivity(), 7);
            return;
        }
        // Opens the certification flow directly, with no gate in front of it.
        if ("我的认证".equals(item.itemName)) {
            startAuthentication(getContext());
        }
        if ("处方模板".equals(item.itemName)) {
            DoctorPrescriptionTemplateActivity.start(getContext());
            return;
        }
        if ("收货地址".equals(item.itemName)) {
            AddressBookActivity.start(getContext(), 1);
            return;
        }
    }

    /**
     * Same fast-tap guard and name matching as onMainItemClick, for the one-entry tool grid.
     */
    private void onToolItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        MineItem item = (MineItem) adapter.i().get(position);

        if ("设置".equals(item.itemName)) {
            DoctorSettingsActivity.start(getContext());
            return;
        }
    }

    /**
     * 未认证时不能使用的功能、拦截返回true
     * 已认证放开所有功能，且不拦截返回false
     */
    private boolean interceptIfUncertified() {
        // Reads the flag that onUserCenterLoaded stores through AppConfig.setQualified; before the
        // first load it reflects whatever AppConfig already holds.
        if (!AppConfig.isQualified()) {
            showAuthDialog();
            return true;
        }
        return false;
    }

    /**
     * Sets the state layout's callbacks: the first re-requests the user center, the second is
     * empty.
     */
    private void initStateLayout() {
        // statelayout 重试回调
        stDoctorMine.setRefreshListener(new StateLayout.b_2() {
            @Override
            public void ae_() {
                requestUserCenter();
            }

            @Override
            public void b() {

            }
        });
    }

    /**
     * 去身份认证
     */
    public static void startAuthentication(Context context) {

        // Routing: a qualified user with an empty qualification id goes to VerifyEmptyActivity,
        // and one with an id goes to AuthenticationActivity with that id. An unqualified user goes
        // to AuthenticationActivity with the stored id. Being static, it can be called from other
        // classes with any Context.
        if (AppConfig.isQualified()) {

            if (TextUtils.isEmpty(AppConfig.getQualificationId())) {
                VerifyEmptyActivity.start(context);
            } else {
                AuthenticationActivity.start(context, false, AppConfig.getQualificationId());
            }
        } else {
            if ("0".equals(AppConfig.getQualificationStatus())) {
                AuthenticationActivity.start(context, false,AppConfig.getQualificationId());
            } else {
                AuthenticationActivity.start(context, false, AppConfig.getQualificationId());
            }
        }
    }

    /**
     * Dialog shown by interceptIfUncertified. Its positive button calls startAuthentication with
     * this fragment's context, and it is shown in the fragment manager under DialogConfirm's
     * simple name as tag.
     */
    private void showAuthDialog() {
        new CommonDialogConfirm.Builder().setTitle("身份认证未完成")
                .setContent("您的个人资料尚未通过审核，请尽快完成身份认证。").setConfirmText("前往认证").setCancelText("暂不认证").setOnClickListener(
                new BaseDialogFragment.OnDialogClickListener() {
                    @Override
                    public void onPositiveClick(View view) {
                        super.onPositiveClick(view);
                        startAuthentication(MineFragment2.this.getContext());

                    }

                }
        ).build().show(getFragmentManager(), DialogConfirm.class.getSimpleName()
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the superclass tears down the view; the bound view fields must not be used
        // after this.
        unbinder.unbind();

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onUserCenterLoaded(ResUserCenter.DataBean resDoctorInfo) {
        // Fills the header from the payload, then stores the certification fields in AppConfig; a
        // null payload leaves both the screen and AppConfig unchanged.
        if (resDoctorInfo == null) return;
        this.userData = resDoctorInfo;
        tvUserName.setText("" + resDoctorInfo.getName());
        tvTitle.setText("" + resDoctorInfo.getTitle_show());
        // Null parts become empty strings joined by one space; for example, a hospital name with a
        // null department gives the name followed by a trailing space.
        tvHospital.setText((resDoctorInfo.getHospital_name() == null ? "" : resDoctorInfo.getHospital_name()) + " "
                + (resDoctorInfo.getClinical_department() == null ? "" : resDoctorInfo.getClinical_department()));
        ImageLoader.loadAvatar(getContext(), resDoctorInfo.getPortrait(), ivAvatar);

        EventBus.a().c(new AvatarUpdateEvent(resDoctorInfo.getPortrait()));

        // The tips view is hidden here when is_qualification is true, but the switch below runs
        // afterwards, so status 0 shows it again even in that case.
        if (resDoctorInfo.isIs_qualification()) {
            tvQualificationTips.setVisibility(View.GONE);
        }
        if (!resDoctorInfo.isIs_account()) {
            tvBankUnbound.setVisibility(View.VISIBLE);
        } else {
            tvBankUnbound.setVisibility(View.GONE);
        }

        // Status codes: 0 unverified, 1 under review, 2 verified, 3 not passed, and any other
        // value gets the unverified text. Only status 2 changes the badge background and text
        // colour, and no other case resets them.
        switch (resDoctorInfo.getQualification_status()) {
            case 0:
                //未认证
                tvQualificationTips.setVisibility(View.VISIBLE);
                tvVerify.setText("未认证");

                break;
            case 1:
                //审核中
                tvVerify.setText("审核中");

                break;
            case 2:
                //已认证
                tvVerify.setText("已认证");
                EventBus.a().c(new QualificationPassedEvent());
                tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_bg));
                tvVerify.setTextColor(getResources().getColor(R.color.app_color));

                break;
            case 3:

                tvVerify.setText("未通过");

                break;
            default:
                //未认证
                tvVerify.setText("未认证");
                break;
        }

        // Certification fields are written before updateVerifyVisibility runs, because it reads
        // AppConfig.isQualified; interceptIfUncertified and startAuthentication read the same
        // values later.
        AppConfig.setQualified(resDoctorInfo.isIs_qualification());
        AppConfig.setQualificationId(resDoctorInfo.getQualification_id());
        AppConfig.setFullCertificates(resDoctorInfo.isIs_full_certificates());


        // Stored as a string, so status 2 becomes "2"; startAuthentication compares this value
        // against "0".
        AppConfig.setQualificationStatus(""+resDoctorInfo.getQualification_status());

        updateVerifyVisibility();

        // The medal is loaded with Glide and shown only for a non-empty URL; otherwise the image
        // view is hidden.
        if (!TextUtils.isEmpty(resDoctorInfo.getMedal_url())) {
            Glide.with(getActivity()).load(resDoctorInfo.getMedal_url()).into(ivMedal);
            ivMedal.setVisibility(View.VISIBLE);
        } else {
            ivMedal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatisticsLoaded(ResDoctorStatistics.DataBean data) {
        // A null payload takes the same state-layout and refresh-layout calls as onLoadFailed and
        // leaves the counters untouched; both this path and the normal path end with the same
        // refreshLayoutMine call.
        if (data == null) {
            stDoctorMine.b();
            refreshLayoutMine.e();
            return;
        }
        stDoctorMine.c();
        tvNumOfInquiryOrder.setText(String.valueOf(data.getNum_of_inquiry_order()));
        income = data.getIncome();
        // A null or empty income is shown as "0".
        if (TextUtils.isEmpty(income)) {
            income = "0";
        }
        updateIncomeText();

        // The header red dot is visible only when integral equals "0"; null or any other value
        // hides it.
        if ("0".equals(data.getIntegral())) {
            viewRedDot.setVisibility(View.VISIBLE);
        } else {
            viewRedDot.setVisibility(View.GONE);
        }
        // Index 1 is the mission entry, given the order in initMenuItems. Setting its flag and
        // notifying the adapter makes convert recompute that entry's red dot from isShowRedPoint.
        mineAdapter.i().get(1).isShowRedPoint = !data.isTask_is_read();
        mineAdapter.notifyDataSetChanged();
        refreshLayoutMine.e();
    }

    @Override
    public void onLoadFailed(int errorType, String msg) {
        // Each failure resets the loading, state and refresh views, then passes errorType to
        // ErrorHandler.
        hideLoading();
        stDoctorMine.b();
        refreshLayoutMine.e();
        ErrorHandler.getInstance().handle(errorType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh re-requests only the user center.
        requestUserCenter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineEvent(RefreshMineEvent event) {
        // Type 1 re-reads the stored income preference and redraws the income text without any
        // request; every other type reloads the user center.
        if (event.type == 1) {
            showIncome = PreferenceUtil.getBoolean(getActivity(), "mine_show_income", true);
            updateIncomeText();
        } else {
            requestUserCenter();
        }
    }

    @OnClick({R.id.iv_qr_code, R.id.iv_captcha, R.id.iv_avatar, R.id.tv_service, R.id.tv_num_of_inquiry_order,
            R.id.tv_income, R.id.tv_bank, R.id.rl_user_info, R.id.tv_qualification_tips, R.id.tv_info, R.id.tv_hospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                if (interceptIfUncertified()) {
                    return;
                }
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.iv_captcha:
                // Flips the mask, redraws, and stores the new choice under the same key that
                // initView and onRefreshMineEvent read.
                showIncome = !showIncome;
                updateIncomeText();
                PreferenceUtil.putBoolean(getActivity(), "mine_show_income", showIncome);
                break;
            case R.id.iv_avatar:
            case R.id.rl_user_info:
            case R.id.tv_hospital:
            case R.id.tv_qualification_tips:
                // These four header areas open the certification flow without the gate.
                startAuthentication(getContext());
                break;
            case R.id.tv_service:
                if (interceptIfUncertified()) {
                    return;
                }
                DoctorServerActivity.start(getContext());
                break;
            case R.id.tv_info:
                ImprovingDataActivity.start(getContext(), 0,false);
                break;
            case R.id.tv_num_of_inquiry_order:
                if (interceptIfUncertified()) {
                    return;
                }
                DoctorOrderActivity.start(getContext());
                break;
            case R.id.tv_income:
                if (interceptIfUncertified()) {
                    return;
                }
                IntegralActivity.start(getActivity());
                break;
            case R.id.tv_bank:
                if (interceptIfUncertified()) {
                    return;
                }
                // Records the "bank_card" analytics event through MobclickAgent before opening the
                // bank-card screen; because the gate returns first, the event fires only for
                // qualified users.
                MobclickAgent.onEvent(getActivity(), "bank_card");
                MyBankCardActivity.start(getContext());

                break;
            default:
                break;
        }
    }

    private void updateIncomeText() {
        // Keeps the eye icon and the income text in agreement: shown means the
        // icon_login_open_grey icon with the income value, and hidden means the
        // icon_login_hide_grey icon with "****".
        if (showIncome) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
            tvIncome.setText(income);
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
            tvIncome.setText("****");
        }
    }

    @Override
    protected boolean isAutoLoad() {
        return true;
    }
}
