/*
 * Builds the doctor's home dashboard: a banner carousel, a rotating notice strip, a knowledge
 * article list, verification status cards and floating activity badges, all filled from a
 * StudioPresenter. getData starts every presenter request at once, and the presenter's answers
 * come back through the StudioContract.View callbacks, which write the shared fields (bannerData,
 * mNotices, columnList) that later click handlers read. initView must run with a logged-in user,
 * because it and showEyeDialog read UserManager's user info without further null checks.
 * Pull-to-refresh, onResume, visibility changes and the sticky EventBus subscription each
 * re-request part of the data, and scroll state is pushed to the floating views in floatLl.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.niv.NiceImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RedPointEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshStudioStatisticsEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifySucceedEvent;
import com.evnonor.internet_hospital_doctor.common.global.ActivityRoute;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.global.TaskDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.OssConfigBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResActivityPop;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResStudioStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.FlutterJumpUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.UserTypeUtil;
import com.evnonor.internet_hospital_doctor.common.widget.FloatingView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.ActivityPopDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.EyeActivityDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.dialogregionpicker.ActivityDialog;
import com.evnonor.internet_hospital_doctor.doctor.adapter.KnowledgeMultiListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.StudioContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.StudioPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudioFragment extends MVPCompatFragmentImpl<StudioPresenter> implements StudioContract.View, OnRefreshListener {
    private final String TAG = StudioFragment.class.getName();
    public OssConfigBean getOssConfigBean() {
        return ossConfigBean;
    }

    public static StudioFragment newInstance() {
        return new StudioFragment();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayoutMine;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.iv_avatar)
    ImageView headView;
    @BindView(R.id.tv_user_name)
    TextView doctorName;
    @BindView(R.id.tv_title)
    TextView doctorTitle;
    @BindView(R.id.view_red_dot)
    View redDot;

    @BindView(R.id.verify_not_rl)
    RelativeLayout verifyNotRl;

    @BindView(R.id.verify_not_success_rl)
    RelativeLayout verifyNotSuccessRl;

    @BindView(R.id.verify_ing_rl)
    RelativeLayout verifyIngRl;

    @BindView(R.id.tv_verify)
    TextView tvVerify;

    @BindView(R.id.verify_success)
    ImageView verifySuccess;

    @BindView(R.id.card1_number)
    TextView card1Num;

    @BindView(R.id.card2_number)
    TextView card2Num;

    @BindView(R.id.card3_number)
    TextView card3Num;

    @BindView(R.id.iv_integral)
    ImageView ivIntegral;

    @BindView(R.id.img_to_attendance)
    ImageView imgToAttendance;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    private KnowledgeMultiListAdapter adapter;

    @BindView(R.id.banner_home)
    MZBannerView bannerHome;

    @BindView(R.id.vf_notice)
    ViewFlipper vfNotice;

    @BindView(R.id.vg_title)
    RelativeLayout vgTitle;

    @BindView(R.id.vg_notice)
    LinearLayout vgNotice;

    @BindView(R.id.fragment_work_float_ll)
    LinearLayout floatLl;

    /**
     * Last banner list received; the page click listener indexes into it by position, so it must
     * stay in the same order as the pages given to bannerHome.
     */
    private List<ResRotation.DataBean> bannerData;

    /**
     * Column list from the presenter with a synthetic "hot" column inserted at index 0 by
     * setColumnData.
     */
    ArrayList<ResColumnList.DataBean> columnList = null;

    /**
     * Notice titles kept in the same order as the TextViews in vfNotice, so a clicked view's id
     * can be used as an index here.
     */
    private List<String> mNotices = new ArrayList<>();

    /**
     * True while the list is dragging or settling; used so floating views are told only when
     * scrolling starts or stops, not on every state change.
     */
    private  boolean isScrolling = false;

    /**
     * Lets setUserVisibleHint skip its very first call, so user info is not re-requested before
     * the page has loaded once.
     */
    private boolean isFirst = true;
    /**
     * Set only when the hosting context implements OnFragmentInteractionListener; cleared in
     * onDetach so no detached host is called.
     */
    private OnFragmentInteractionListener mListener;

    private OssConfigBean ossConfigBean;

    @Override
    protected void initView() {
        // Without user info the whole setup is skipped, which also keeps showEyeDialog from
        // reading a null user.
        if(UserManager.get().getUserInfo() == null) {
            return;
        }
        refreshLayoutMine.setOnRefreshListener(this);
        // Banner pages advance every 3000 ms.
        bannerHome.setDelayedTime(3000);
        bannerHome.setIndicatorRes(R.drawable.shape_banner_no_select_indicator, R.drawable.shape_banner_select_indicator);
        // 设置页码小圆点距离底部位置
        ViewGroup viewGroup = (ViewGroup)bannerHome.getIndicatorContainer().getParent();
        // The indicator container's parent is assumed to sit in a RelativeLayout; its bottom
        // margin becomes 10dp converted to pixels for this screen's density.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewGroup.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DeviceUtil.dip2px(bannerHome.getContext(), 10f));
        bannerHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Guards clicks that arrive before any banner data has been stored.
                if (bannerData == null || bannerData.size() <= 0) return;
                ResRotation.DataBean dataBean =  bannerData.get(position);
                // Pages of type 3 are not clickable and are also not counted in the statistics
                // call below.
                if (dataBean.getPage_type() == 3){
                    return;
                }
                // Pages with a detail open the H5 poster detail page built from the H5 base URL
                // and the banner id; others are routed by ActivityRoute from the bean itself.
                // Either way the click is then reported via statisticsRotation.
                if (dataBean.has_detail()){
                    String url = App.getH5BaseUrl() + "#/doctorApp/pages/poster/detail?id=" + dataBean.getId();
                    CommonWebViewActivity.start(getContext(),url,false);
                }else {
                    ActivityRoute.goByDataBean(getActivity(),dataBean);
                }
                mPresenter.statisticsRotation(dataBean.getId());
            }
        });

        // 知识列表
        adapter = new KnowledgeMultiListAdapter(getActivity());
        // 空布局
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        recyclerView.setAdapter(adapter);
        // Item heights vary, so the RecyclerView is not told its size is fixed.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // 添加底部view
        View footView = getLayoutInflater().inflate(R.layout.footer_view_show_more, null, false);
        // The footer opens the full knowledge sharing screen, the same target as the "more"
        // button.
        footView.setOnClickListener(view -> ShareKnowledgeActivity.launcher(getContext()));
        adapter.setFooterView(footView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position comes from the adapter's data list; the item is opened through the
                // shared static jump2DetailPage.
                ResMediaContentListBean.DataBean info = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                jump2DetailPage(getActivity(), info);
            }
        });
        // The points entry stays hidden unless the user has tasks.
        if (UserManager.hasTask()) {
            Glide.with(getActivity()).load(R.drawable.bg_integral).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivIntegral);
            ivIntegral.setVisibility(View.VISIBLE);
        }
        // Runs after the list is set up; it may show a dialog only for users who pass all of its
        // checks.
        showEyeDialog();
        scrollListener();
    }

    private void scrollListener() {
        // Only two transitions call changeFloatStatus: entering idle, and the first non-idle state
        // after idle. Dragging followed by settling therefore notifies the floating views once,
        // not twice.
        recyclerView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            isScrolling = false;
                            changeFloatStatus();
                        } else {
                            if (!isScrolling) {
                                isScrolling = true;
                                changeFloatStatus();
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_work1;
    }

    /**
     * 加载
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fresh data is loaded each time; the saved state is not used, which is why onRefresh can
        // pass null.
        getData();
    }

    @Override
    protected void lazyLoadData() {

    }

    public void getData() {
            // All eight requests are started together with no ordering between them, so the view
            // callbacks may arrive in any order and each must stand on its own.
            mPresenter.getCarouselFigures();
            mPresenter.getColumnList("15577201033590001017331");
            mPresenter.getMessage();
            mPresenter.getStatistics();
            mPresenter.getPop();
            mPresenter.getActivityInfo();
            mPresenter.getUserInfos();
            mPresenter.getOssConfig();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface leave mListener null, and the online reception
        // click then does nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected StudioPresenter createPresenter() {
        return new StudioPresenter();
    }

    private boolean hasQualification() {
        // Returns true when qualified; otherwise shows the certification dialog and returns false.
        // checkNotVerify gives the opposite boolean with its own dialog.
        if (!UserManager.isIsQualification()) {
            showUserCertificationDialog();
            return false;
        }
        return true;
    }

    private void showEyeDialog(){
        // The dialog appears only when quick activation is on, the user is in it, the department
        // id is 58, and the title is one of the three listed codes.
        if (!UserManager.get().getUserInfo().isQuick_active()) {
            return;
        }
        if (!UserManager.get().getUserInfo().isIn_quick_active()) {
            return;
        }
        if (UserManager.get().getUserInfo().getDepartment_id() != 58) {
            return;
        }
        try {
            // The title is stored as a string; a non-numeric value throws NumberFormatException,
            // which is caught below so the page still loads and no dialog is shown.
            int title = Integer.parseInt(UserManager.get().getUserInfo().getTitle());
            if(title == Mapping.DoctorTitle.ATTENDING_DOCTOR.getCode() ||
                    title == Mapping.DoctorTitle.DEPUTY_CHIEF_PHYSICIAN.getCode() ||
                    title == Mapping.DoctorTitle.CHIEF_PHYSICIAN.getCode()){
                EyeActivityDialog dialog = new EyeActivityDialog();
                dialog.show(getFragmentManager(), "DialogConfirm");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showUserCertificationDialog() {
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请\n尽快完成身份认证。")
                .positiveMenuText("前往认证")
                .negativeMenuText("暂不认证")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // Confirming jumps to the authentication flow with mode 0, the same call
                        // used by the verify banners.
                        MineFragment.goAuthentication(getActivity(),0);
                    }
                });
        CommonDialogConfirm dialog = builder.build();
        dialog.show(getFragmentManager(), "showUserCertificationDialog");
    }

    @OnClick({2131298967, 2131298966, 2131298965, 2131298919, 2131297125, 2131297120, 2131298946, 2131297026,
            2131296936, 2131296935, 2131296937, 2131296979, 2131296978, 2131296593, 2131296596, 2131296599,
            2131298918, 2131298379})
    public void onViewClicked(View view) {
        // Taps repeated too quickly are dropped before any routing, so a double tap cannot open
        // two screens.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_to_attendance:
                AttendanceTimeActivity.launcher(getContext());
                break;
            case R.id.tv_check:
                CommonWebViewActivity.start(getActivity(),CommonWebViewActivity.TYPE_QUALIFICATION);
                break;
            case R.id.vg_online_reception: // 在线接诊
                if (mListener != null)
                    mListener.onFragmentInteraction();
                break;
            case R.id.home_verify_not:
            case R.id.home_verify_not_success:
                MineFragment.goAuthentication(getContext(),0);
                break;
            case R.id.card1_rl: // 快速接诊
                // Permission is checked before verification, so nurse or staff accounts get the
                // no-permission toast and never see the verification dialog.
                if(UserTypeUtil.checkIsNurseOrStaff()){
                    ToastUtil.showToast(getActivity(), R.string.this_account_no_permissions);
                    return;
                }
                if (checkNotVerify()) {
                    return;
                }
                this.startActivity(new Intent(getContext(), DoctorQuickActivity.class));
                break;
            case R.id.card2_rl: // 管家工作台
                if (checkNotVerify()) {
                    return;
                }
                this.startActivity(new Intent(getContext(), DoctorWorkPlatformActivity.class));
                break;
            case R.id.card3_rl: // 待处理
                if (checkNotVerify()) {
                    return;
                }
                Intent intent = new Intent(getContext(), DoctorWorkPlatformActivity.class);
                // The pending card opens the same work platform screen as card2, with extra "type"
                // set to 1 to select a different view of it.
                intent.putExtra("type", 1);
                this.startActivity(intent);
                break;
            case R.id.fragment_work_info_ll: // 完善资料
                  ImprovingDataActivity.launcherShowInfo(getContext(),0,false,1);
                break;
            case R.id.fragment_work_service_ll: // 我的服务
                if (checkNotVerify()) {
                    return;
                }
                DoctorServerActivity.launcher(getContext());
                break;
            case R.id.fragment_work_qr_ll: // 我的二维码
                if(UserTypeUtil.checkIsNurseOrStaff()){
                    ToastUtil.showToast(getActivity(), R.string.this_account_no_permissions);
                    return;
                }
                if (checkNotVerify()) {
                    return;
                }
                startActivity(new Intent(getActivity(), QRCodeActivity.class));
                break;
            case R.id.iv_integral:{
                TaskDetailActivity.launcher(getActivity());
                break;
            }
            case R.id.vg_share_zixun:
                // The profession check runs only when user info is present; with no user info the
                // screen opens without it.
                if (UserManager.get() != null && UserManager.get().getUserInfo() != null) {
                    int TYPE_NURSE = 3; //护士账号
                    int TYPE_ADMINISTRATION = 4; //行政
                    if (UserManager.get().getUserInfo().getProfession() ==  TYPE_NURSE
                            || UserManager.get().getUserInfo().getProfession() == TYPE_ADMINISTRATION){
                        showToast("当前账号没有权限");
                        return;
                    }
                }
                this.startActivity(new Intent(getActivity(), DoctorMyAnswerActivity.class));
                break;
            case R.id.vg_ai_diagnose: // 处方模板
                DoctorPrescriptionTemplateActivity.launcher(getContext());
                break;
            case R.id.vg_live: // 快捷回复
                // Unqualified users get the certification dialog instead of the Flutter quick
                // reply page.
                if (hasQualification()) {
                    FlutterJumpUtil.nativeJumpToFlutter("quick_reply_manage", null);
                }
                break;
            case R.id.vg_activity:
                ActivityWebViewActivity.start(getContext());
                break;
            case R.id.vg_share_health: // 一键健康分享
                ShareHealthActivity.launcher(getContext());
                break;
            case R.id.iv_knowledge_more: // 知识分享 - 更多
                this.startActivity(new Intent(getContext(), ShareKnowledgeActivity.class));
                break;
            case R.id.vg_share_knowledge: // 知识分享
                ShareKnowledgeActivity.launcher(getContext());
                break;
            default:
                break;
        }
    }

    private boolean checkNotVerify() {
        // Returns true when the caller must stop: the user is not qualified and the dialog has
        // been shown.
        if (!UserManager.isIsQualification()) {
            showNoQualificationDialog();
            return true;
        }
        return false;
    }

    private void showNoQualificationDialog() {
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请尽快完成身份认证。")
                .positiveMenuText("前往认证")
                .negativeMenuText("暂不认证")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        MineFragment.goAuthentication(getContext(),0);
                    }
                });
        CommonDialogConfirm dialog = builder.build();
        dialog.show(getFragmentManager(), "DialogConfirm");
    }

    @Override
    public void checkUpdateResult(ApkUpdateInfo result) {
    }

    @Override
    public void showRequestError(int code, String msg) {
        // Errors with an empty or null message are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
    }

    @Override
    public void showCarouselFigures(ResRotation rotation) {
        // A null or empty response returns early, so the banner keeps showing its previous pages.
        if (rotation == null || rotation.getData() == null || rotation.getData().isEmpty()){
            return;
        }
        bannerData = rotation.getData();
        // The banner is paused before its pages are replaced and restarted after, so auto-play
        // runs over the new list; a new BannerViewHolder is made for each page.
        bannerHome.pause();
        bannerHome.setPages(rotation.getData(), () -> new BannerViewHolder());
        bannerHome.start();
    }

    @Override
    public void setColumnData(List<ResColumnList.DataBean> columnData) {
        // The presenter's list is cast and then modified in place, not copied.
        columnList = (ArrayList<ResColumnList.DataBean>) columnData;
        ResColumnList.DataBean hotInfo = new ResColumnList.DataBean();
        hotInfo.setUid("0");
        hotInfo.setName_cn("热门内容");
        // The synthetic hot column gets uid "0" and goes first, so the content request below
        // always asks for uid "0". For example, server columns [A, B] become [hot, A, B].
        columnList.add(0, hotInfo);
        mPresenter.getContentList(columnList.get(0).getUid());
    }

    @Override
    public void setListData(List<ResMediaContentListBean.DataBean> updateData) {
        // 更新数组
        adapter.replaceData(updateData);
    }

    @Override
    public void setLoadMoreFail() {
        adapter.loadMoreFail();
    }

    @Override
    public void showMessage(List<ResMessage.DataBean> messages) {
        // Old notices are cleared before the empty check, so an empty response removes stale
        // notices and hides the strip.
        mNotices.clear();
        vfNotice.removeAllViews();
        if (messages == null || messages.size() == 0) {
            vgNotice.setVisibility(View.GONE);
            return;
        }
        vgNotice.setVisibility(View.VISIBLE);
        int i = 0;
        for (ResMessage.DataBean message : messages) {
            TextView view = new TextView(getContext());
            view.setTextSize(13);
            view.setLines(1);
            view.setText(message.getTitle());
            // view id is the index into mNotices
            view.setId(i);
            view.setOnClickListener(mNoticeClickListener);
            vfNotice.addView(view);
            mNotices.add(message.getTitle());
            i++;
        }
        vfNotice.setInAnimation(getContext(), R.anim.push_up_in);
        vfNotice.setOutAnimation(getContext(), R.anim.push_up_out);
        // Each notice stays up for 5 seconds before the next slides in.
        vfNotice.setFlipInterval(5 * 1000);
        vfNotice.startFlipping();
    }

    View.OnClickListener mNoticeClickListener = view -> {
        // Reads the title back by the view id set in showMessage and shows it in a one-button
        // dialog.
        String id = mNotices.get(view.getId());
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder()
                .title("系统消息")
                .content(id)
                .positiveMenuText("确认");
        CommonDialogConfirm dialog = builder.build();
        dialog.show(getFragmentManager(), "DialogConfirm");
    };


    @Override
    public void showStatisticsNum(ResStudioStatistics.DataBean dataBean) {
        // The badge count is quick orders plus unprocessed items, for example 2 + 3 posts a
        // RedPointEvent of 5.
        EventBus.getDefault().post(new RedPointEvent(dataBean.getNum_of_quick() + dataBean.getNum_of_unprocess()));
    }

    @Override
    public void showActivityPop(List<ResActivityPop.DataBean> data) {
        ResActivityPop.DataBean dataBean = null;
        // Picks the first entry whose task has a non-empty pop-up text; later ones are ignored.
        for (ResActivityPop.DataBean datum : data) {
            if (!TextUtils.isEmpty(datum.getTask_info().getPop_up())) {
                dataBean = datum;
                break;
            }
        }

        if (dataBean != null) {
            SharedPreferences sp = getActivity().getSharedPreferences("preference", Context.MODE_PRIVATE);
            String strId = sp.getString("pop_ids", "");
            // Each shown pop-up is recorded as "#taskId-doctorId" appended to the "pop_ids"
            // string. For task 12 and doctor 7 the key is "#12-7", and once stored that pop-up is
            // not shown again for that doctor.
            String pop = "#" + dataBean.getActive_task_id() + "-" + UserManager.get().getDoctorId();
            if (!strId.contains(pop)) {
                ActivityPopDialog dialog = new ActivityPopDialog();
                dialog.setPopData(dataBean);
                dialog.show(getFragmentManager(), "ActivityPopDialog");
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("pop_ids", strId + pop);
                // commit writes synchronously, so the key is stored before any later
                // showActivityPop call reads it.
                editor.commit();
            }
        }
    }
    @Override
    public void setActivityData(ActivityBean activityBean) {
        // Unlike showActivityPop, this dialog is not recorded, so it appears on every response
        // that carries pop data.
        if (activityBean.getData().getPop_data() != null) {
            ActivityDialog dialog = new ActivityDialog();
            dialog.setPopData(activityBean.getData().getPop_data());
            dialog.show(getFragmentManager(), "ActivityPopDialog");
        }
        // Floating badges are rebuilt from the same response even when no pop-up was shown.
        setFloatData(activityBean.getData().getFloat_data());
    }

    @Override
    public void setOssConfig(OssConfigBean bean) {
    }
    /**
     * Each holder keeps the image view it inflated in createView, so onBind loads the picture into
     * that page's own view.
     */
    public class BannerViewHolder implements MZViewHolder<ResRotation.DataBean> {
        private NiceImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = getLayoutInflater().inflate(R.layout.layout_banner_item, null, false);
            mImageView = view.findViewById(R.id.iv_pic);
            return view;
        }

        @Override
        public void onBind(Context context, int i, ResRotation.DataBean bean) {
            GlideUtils.loadBannerImage(context, bean.getImage(), mImageView);
        }
    }

    @Override
    public void setUserInfo(ResUserCenter  resUserCenter) {
        // Every status view is first reset to its default state, then the switch turns on only the
        // views for the current qualification status, so a status change never leaves an old
        // banner visible.
        GlideUtils.loadDoctorImage(getContext(), resUserCenter.getData().getPortrait(), headView);
        doctorName.setText(resUserCenter.getData().getName());
        doctorTitle.setText(resUserCenter.getData().getClinical_department() + "  " + resUserCenter.getData().getTitle_show());
        verifyNotRl.setVisibility(View.GONE);
        verifyNotSuccessRl.setVisibility(View.GONE);
        // Counts are turned into text by string concatenation, so an int 0 shows as "0" instead of
        // being read as a resource id.
        card1Num.setText(resUserCenter.getData().getQuick_orders_num() + "");
        card2Num.setText(resUserCenter.getData().getTo_treat_num() + "");
        card3Num.setText(resUserCenter.getData().getUnderway_num() + "");
        tvVerify.setVisibility(View.VISIBLE);
        verifySuccess.setVisibility(View.GONE);
        verifyIngRl.setVisibility(View.GONE);
        redDot.setVisibility(resUserCenter.getData().isConsultTag()? View.VISIBLE:View.GONE);
        // 1审核中 2已认证 3未通过 其他未认证
        switch (resUserCenter.getData().getQualification_status()) {
            case 1: // 审核中
                verifyIngRl.setVisibility(View.VISIBLE);
                tvVerify.setText("审核中");
                tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_not_pass_bg));
                tvVerify.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2: // 已认证
                tvVerify.setVisibility(View.GONE);
                verifySuccess.setVisibility(View.VISIBLE);
                // Reaching status 2 posts VerifySucceedEvent on every user info refresh that
                // returns it, not only on the first one.
                EventBus.getDefault().post(new VerifySucceedEvent());
                break;
            case 3: //未通过
                tvVerify.setText("未通过");
                verifyNotSuccessRl.setVisibility(View.VISIBLE);
                tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_not_pass_bg));
                tvVerify.setTextColor(getResources().getColor(R.color.white));
                break;
            default: //未认证
                tvVerify.setText("未认证");
                verifyNotRl.setVisibility(View.VISIBLE);
                tvVerify.setBackground(getResources().getDrawable(R.drawable.shape_verify_not_bg));
                tvVerify.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-runs every request through initData; the refresh spinner is closed right away, not
        // when the requests come back.
        initData(null);
        refreshLayout.finishRefresh();
    }

    public static void jump2DetailPage(Context context, ResMediaContentListBean.DataBean bean) {
        Intent intent = new Intent(context, ArticleWebViewActivity.class);
        // The URL and title go in as separate extras, and the whole bean is also passed for the
        // article screen.
        intent.putExtra("url", bean.getH5_url());
        intent.putExtra("title", bean.getTitle());
        intent.putExtra("extra_article_entity", bean);
        context.startActivity(intent);
    }

    /**
     * Sticky delivery means an event posted before this fragment subscribed is still handled once
     * it registers; it only re-requests statistics, which in turn posts a new RedPointEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void redDotShowChange(RefreshStudioStatisticsEvent event) {
        mPresenter.getStatistics();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-play is paused while the page is hidden and restarted in onResume.
        bannerHome.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerHome.start();
        // 刷新用户信息
        mPresenter.getUserInfos();
        mPresenter.getOssConfig();
    }

    private void setFloatData(List<ActivityBean.FloatBean> data){
        // A null or empty list returns before clearing, so floating views from an earlier response
        // stay in place.
        if (data == null || data.size() ==0){
            return;
        }
        floatLl.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            // Each FloatingView is given this fragment along with its data item.
            FloatingView floatingView = new FloatingView(getContext(),this,data.get(i));
            floatLl.addView(floatingView);
        }
    }

    private void changeFloatStatus(){
        // Every child of floatLl is cast to FloatingView, which holds as long as only setFloatData
        // adds views to it.
        for (int i =0; i < floatLl.getChildCount(); i++){
            FloatingView floatingView = (FloatingView) floatLl.getChildAt(i);
            floatingView.changeStatus(isScrolling);
        }
    }

    /**
     * Public so that code holding this fragment, such as a FloatingView built in setFloatData, can
     * take a floating view out of floatLl; errors are printed, not thrown.
     */
    public void removeChildFloatView(FloatingView floatingView) {

        try {
            floatLl.removeView(floatingView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Re-requests user info when the page becomes visible again, skipping the first call and
        // any call made before the presenter exists.
        if (isVisibleToUser && !isFirst) {
            if (mPresenter != null) {
                mPresenter.getUserInfos();
            }
        }
        isFirst = false;
    }
}
