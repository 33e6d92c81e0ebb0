/*
 * Shows the doctor's personal-centre screen for a user who is not logged in. The header is
 * switched to its logged-out form, and two four-column grids list the feature entries. Every grid
 * item and every bound header or menu view only asks the host activity to show its privacy dialog.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, and initView
 * works on those bound views. The statistics and user-info presenter callbacks are empty; only the
 * logout and error callbacks act, by opening the login screen or showing the no-network view.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.netease.nim.uikit.common.util.QualificationSendMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.framework.view.GridDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.doctor.contract.MeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MinePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineNoLoginFragment extends MVPCompatFragmentImpl<MinePresenter> implements MeContract.View, OnRefreshListener {
    /**
     * The labels are shown as the grid item text, and KEY_SETTINGS is also compared by value in
     * both adapters' convert methods, so editing a string changes both the label and that match.
     */
    private static final String KEY_MY_ORDER = "我的诊单"; //我的诊单
    private static final String KEY_MY_TASK = "我的任务"; //我的任务
    private static final String KEY_MY_PUBLISH = "我的发布"; //我的发布
    private static final String KEY_MY_AUTHENTICATION = "我的认证"; //我的认证
    private static final String KEY_MY_INCOME = "工分收入"; //工分收入
    private static final String KEY_MY_ACTIVITY = "我的活动"; //我的活动
    private static final String KEY_TRANSFER_RECORD = "转诊记录"; //转诊记录
    private static final String KEY_MY_PRESCRIPTION_TEMPLATE = "处方模板"; //处方模板
    private static final String KEY_MY_DRUGS = "平台药品库"; //平台药品库

    private static final String KEY_MY_CODE = "我的二维码"; //我的二维码
    private static final String KEY_MY_COLLECTION = "我的收藏"; //我的收藏
    private static final String KEY_MY_MEDAL = "我的徽章"; //我的徽章
    private static final String KEY_MY_ADDRESS = "收货地址"; //收货地址

    private static final String KEY_SETTINGS = "设置"; //设置
    private static final String KEY_FEEDBACK = "反馈与建议"; //反馈与建议

    /**
     * Kept from ButterKnife.bind in onCreateView so that onDestroyView can clear the view fields
     * and click listeners through it.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout_mine)
    SmartRefreshLayout refreshLayoutMine;
    @BindView(R.id.st_doctor_mine)
    StateLayout stDoctorMine;
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.rv_tool)
    RecyclerView rvTool;
    @BindView(R.id.iv_captcha)
    ImageView ivCaptcha;

    @BindView(R.id.mine_head_right)
    LinearLayout mineRightLl;
    @BindView(R.id.iv_avatar)
    ImageView headView;
    @BindView(R.id.mine_head_right_no_login)
    TextView noLoginTv;
    private BaseQuickAdapter<MineItem, BaseViewHolder> mMineAdapter;
    private BaseQuickAdapter<MineItem, BaseViewHolder> mToolAdapter;
    /**
     * Preference key read through SharedPreUtil in initView, with true used when nothing is
     * stored.
     */
    public static final String SHOW_INCOME = "mine_show_income";
    /**
     * Holds the stored SHOW_INCOME value after initView reads it; on this screen it only selects
     * the eye icon.
     */
    private boolean mIsShowIncome = true;

    public static MineNoLoginFragment newInstance() {
        return new MineNoLoginFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_me;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the view the base class returns, so the @BindView fields and click
        // handlers refer to this fragment's own layout, and keeps the Unbinder for onDestroyView.
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // Logged-out header: the sign-in prompt replaces the right-hand profile block, and the
        // avatar is reset to the default image.
        this.noLoginTv.setVisibility(View.VISIBLE);
        this.mineRightLl.setVisibility(View.GONE);
        this.headView.setBackground(getResources().getDrawable(R.drawable.nim_avatar_default));

        initAdapter();
        refreshLayoutMine.setOnRefreshListener(this);
        // With the default of true, a missing preference shows the open-eye icon. The icon is
        // chosen only here, because tapping iv_captcha opens the dialog and does not toggle the
        // value.
        mIsShowIncome = SharedPreUtil.getBoolean(getActivity(), SHOW_INCOME, true);
        if (mIsShowIncome) {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_open_grey));
        } else {
            ivCaptcha.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_login_hide_grey));
        }
    }

    /**
     * Every grid tap and header or menu click ends here. The cast requires the host to be
     * NoLoginMainActivity; any other host throws ClassCastException.
     */
    private void showDialog() {
        ((NoLoginMainActivity) getActivity()).showPrivacyDialog();
    }


    private void initAdapter() {

        // Insertion order, not the mine01..mine08 numbering, sets the grid order: order, income,
        // authentication, publish, activity, prescription template, transfer record, drugs. With 4
        // columns these 8 entries fill 2 rows.
        List<MineItem> mineDatas = new ArrayList<>();
        MineItem mine01 = new MineItem(KEY_MY_ORDER, R.mipmap.icon_mine_trial_bule);
        MineItem mine02 = new MineItem(KEY_MY_PUBLISH, R.mipmap.icon_mine_publish);
        MineItem mine03 = new MineItem(KEY_MY_AUTHENTICATION, R.mipmap.icon_mine_authentication);
        MineItem mine04 = new MineItem(KEY_MY_INCOME, R.mipmap.icon_mine_income_bule);
        MineItem mine05 = new MineItem(KEY_MY_ACTIVITY, R.mipmap.icon_mine_activity);
        MineItem mine06 = new MineItem(KEY_TRANSFER_RECORD, R.mipmap.icon_mine_template);
        MineItem mine07 = new MineItem(KEY_MY_PRESCRIPTION_TEMPLATE, R.mipmap.icon_mine_template);
        MineItem mine08 = new MineItem(KEY_MY_DRUGS, R.mipmap.icon_mine_drugs);
        mineDatas.add(mine01);
        mineDatas.add(mine04);
        mineDatas.add(mine03);
        mineDatas.add(mine02);
        mineDatas.add(mine05);
        mineDatas.add(mine07);
        mineDatas.add(mine06);
        mineDatas.add(mine08);
        // Four tool entries fill exactly one row of the four-column grid.
        List<MineItem> toolDatas = new ArrayList<>();
        MineItem action01 = new MineItem(KEY_MY_CODE, R.mipmap.icon_mine_code);
        MineItem action02 = new MineItem(KEY_MY_COLLECTION, R.mipmap.icon_mine_collection);
        MineItem action03 = new MineItem(KEY_MY_MEDAL, R.mipmap.icon_mine_medal);
        MineItem action05 = new MineItem(KEY_MY_ADDRESS, R.mipmap.icon_mine_location);
        toolDatas.add(action01);
        toolDatas.add(action02);
        toolDatas.add(action03);
        toolDatas.add(action05);
        (mMineAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical, null) {
            @Override
            protected void convert(BaseViewHolder helper, MineItem item) {
                helper.setText(R.id.tv_name, item.itemName);
                helper.setImageResource(R.id.iv_icon, item.resId);
                // The dot follows the item's own isShowRedPoint flag. A settings entry instead
                // shows the dot while UserManager reports the user's info as incomplete.
                helper.setVisible(R.id.view_red_dot, item.isShowRedPoint);
                if (TextUtils.equals(item.itemName, KEY_SETTINGS)) {//设置
                    helper.setVisible(R.id.view_red_dot, !UserManager.isInfoComplete());
                }
            }
        }).setNewData(mineDatas);
        // Span count 4 puts list position i at row i/4, column i%4. For example, position 5
        // (prescription template) lands at row 1, column 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvMine.setLayoutManager(layoutManager);
        rvMine.setAdapter(mMineAdapter);
        rvMine.setHasFixedSize(true);

        rvMine.addItemDecoration(new GridDividerItemDecoration(getContext(), 20, 0, false, false));
        // A fast second tap, as judged by CheckDoubleClick, is dropped. The position is not read,
        // because every entry leads to the same dialog.
        mMineAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            showDialog();
        });
        (mToolAdapter = new BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_icon_text_vertical, null) {
            @Override
            protected void convert(BaseViewHolder helper, MineItem item) {
                helper.setText(R.id.tv_name, item.itemName);
                helper.setImageResource(R.id.iv_icon, item.resId);
                // Unlike the first grid, this one ignores isShowRedPoint: only a settings entry
                // can show a dot, and every other tool item has it hidden.
                if (KEY_SETTINGS.equals(item.itemName)) {
                    helper.setVisible(R.id.view_red_dot, !UserManager.isInfoComplete());
                } else {
                    helper.setVisible(R.id.view_red_dot, false);
                }
            }
        }).setNewData(toolDatas);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rvTool.setLayoutManager(manager);
        rvTool.setAdapter(mToolAdapter);
        rvTool.setHasFixedSize(true);

        mToolAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }
            showDialog();
        });
    }


    @Override
    protected void lazyLoadData() {

    }


    /**
     * Both event subscribers receive on the main thread and do nothing with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQualificationSendMessage(QualificationSendMessage qualificationSendMessage) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMineEvent(RefreshMineEvent refreshMineEvent) {
    }

    /**
     * Empty override with no super call, so visibility changes have no effect on this fragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; the Unbinder throws IllegalStateException if it is asked
        // to unbind a second time.
        unbinder.unbind();
    }


    @Override
    public void showDoctorStatistics(ResDoctorStatistics.DataBean mine) {
    }


    @Override
    public void showUserInfo(ResUserCenter.DataBean userInfo) {
    }


    @Override
    public void logoutFailure(String errorMsg) {
        showToast("退出登录失败," + errorMsg);
    }

    @Override
    public void logoutSuccess() {
        // Opens the login screen and finishes the host activity, so pressing back does not return
        // to this logged-out screen.
        QYLoginActivity.launcher(getContext());
        getActivity().finish();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Nothing is reloaded; the pull-to-refresh indicator is closed right away.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showErrorView(int status, String errmsg) {
        // Hides any loading dialog first, then switches the state layout to its no-network view,
        // and only then passes the status code on to the shared handler.
        hideLoadingTextDialog();

        stDoctorMine.showNoNetworkView();
        //注销账号
        HttpLogoutObserver.get().onInterceptHttpStatusCode(status);
    }

    @OnClick({R.id.my_order_ll, R.id.tv_hospital, R.id.tv_renwu,
            R.id.doctor_info_rl, R.id.setting_rl, R.id.tv_bank, R.id.tv_service,
            R.id.advice_rl, R.id.income_ll, R.id.iv_qr_code, R.id.tv_income,
            R.id.tv_num_of_patient_count_ll, R.id.fragment_work_info_ll, R.id.iv_captcha,
            R.id.mine_head_right_no_login})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list falls through to one showDialog call. An id added to the
        // annotation without a matching case label here would be bound but do nothing.
        switch (view.getId()) {
            case R.id.my_order_ll://我的诊单
            case R.id.tv_hospital:
            case R.id.tv_renwu://[任务广场]
            case R.id.doctor_info_rl://医生信息
            case R.id.setting_rl://系统设置
            case R.id.tv_bank://[绑卡]
            case R.id.tv_service://[客服a]
            case R.id.advice_rl://意见反馈
            case R.id.income_ll://链接到工分页面
            case R.id.iv_qr_code://名片(二维码)
            case R.id.tv_income://收入
            case R.id.tv_num_of_patient_count_ll://接诊量
            case R.id.fragment_work_info_ll://查看工作站页面
            case R.id.iv_captcha://显示隐藏工分收入
            case R.id.mine_head_right_no_login://登录/注册
                showDialog();
                break;
        }
    }

    /**
     * Empty, so a caller asking to show or hide the red dot sees no change on this screen.
     */
    public void setUpdateDotRedShow(boolean b) {

    }
}
