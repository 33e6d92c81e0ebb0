/*
 * Drives the doctor's task screen: a header with the doctor's profile, today's processed and
 * unprocessed counts and a tappable online/busy/offline status, then two paged lists, the doctor's
 * own orders and orders open for grabbing. The presenter does the loading and answers through the
 * TaskContract.View callbacks, which fill the adapters, store paging state and update the red
 * dots. Pull-to-refresh, the state layout's retry button, EventBus events and update() all feed
 * requestData, requestHeadInfo and mPresenter.filterData. Shared fields mFinish, mIsOrder and
 * currentPage decide which order filter and which list a load-more request goes to. On resume the
 * fragment also checks for an app update and for notification permission.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.RedPointEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskHeadPicEvent;
import com.evnonor.internet_hospital_doctor.common.event.RefreshingTaskList;
import com.evnonor.internet_hospital_doctor.common.event.UpdateRedDotEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResOrdersToday;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.HomeInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorStatus;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAppUpdate;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorStatistics;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTodayUserInfo;
import com.evnonor.internet_hospital_doctor.common.update.UpdateManager;
import com.evnonor.internet_hospital_doctor.common.update.service.DownloadService;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.DataEmptyView;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PushMessageDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.UpdateDialog;
import com.evnonor.internet_hospital_doctor.common.widget.pop.CommonPopupWindow;
import com.evnonor.internet_hospital_doctor.doctor.adapter.GrabOrderAdapter;
import com.evnonor.internet_hospital_doctor.doctor.adapter.OrderTodayAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.TaskContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.TaskPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.GrabOrderActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.MissionDetailsActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.ExtendedOrderActivity;
import com.evnonor.lib_multi_push.handler.NotificationMgr;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

/**
 * Uses KEY_ONLINE, KEY_PAUSE and KEY_STOP as the status codes it sends to the presenter and
 * matches when colouring the status views.
 */
public class TaskFragment extends MVPCompatFragmentImpl<TaskPresenter> implements TaskContract.View, OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    //在线
    private static final int KEY_ONLINE = 1;

    //忙碌
    private static final int KEY_PAUSE = 2;

    //离线
    private static final int KEY_STOP = 3;


    @BindView(R.id.iv_pic)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_current_status)
    TextView tvCurrentStatus;
    @BindView(R.id.tv_num_of_unprocess)
    TextView tvUnProcess;
    @BindView(R.id.tv_rob)
    TextView tvRob;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_num_of_processed)
    TextView tvProcessed;
    @BindView(R.id.st_doctor_task_layout)
    StateLayout stDoctorTaskLayout;
    @BindView(R.id.view_red_dot_order)
    View viewRedDotOrder;
    @BindView(R.id.view_red_dot_rob)
    View viewRedDotRob;
    @BindView(R.id.tv_reservationr)
    TextView tvReservation;
    @BindView(R.id.rv_orders)
    RecyclerView rvOrders;
    @BindView(R.id.rv_rob)
    RecyclerView rvRob;
    @BindView(R.id.refreshLayout_orders)
    SmartRefreshLayout refreshLayoutOrders;
    @BindView(R.id.vg_tab)
    ViewGroup vgTab;
    @BindView(R.id.view_order_bottom)
    View viewOrderBottom;
    @BindView(R.id.view_rob_bottom)
    View viewRobBottom;

    /**
     * Stays null until showTodayUserInfo runs, and update() reads a null here as "header not
     * loaded yet".
     */
    ResTodayUserInfo.DataBean mUserInfo;
    Unbinder unbinder;

    private GrabOrderAdapter grabOrderAdapter;
    private OrderTodayAdapter adapter;
    private CommonPopupWindow popupWindow;
    private TextView tvOnLine, tvPause, tvStop;
    /**
     * Together with currentPage, copied from the server's pagination in savePageInfo; the order
     * list's load-more asks for currentPage + 1.
     */
    private int totalPage;
    private int currentPage = 1;
    private int mNumOfUntreatedOrder;    // 待处理订单数
    private int mNumOfUntreatedGrabOrder;// 待抢单数

    private int mFinish = 0;// 1 已处理 0 未处理
    /**
     * True while the "my orders" tab is selected and false while the grab tab is; onViewClicked
     * flips it, and both onClick and onLoadMoreRequested read it.
     */
    private boolean mIsOrder = true;
    private Drawable updateDotDrawable;

    /**
     * Holds the last status code applied; getStatus and switchStatus both write it, and onClick
     * compares against it so that picking the status already shown sends no request.
     */
    private int currentStatus;

    //通知权限弹窗
    private PushMessageDialog dialogNoticePermission;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_task;
    }

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * Always loads with the current mFinish filter, so the caller must set mFinish first; page 1
     * means a refresh and a higher page means load-more.
     */
    private void requestData(int page) {
        mPresenter.getOrders(page, mFinish);
    }

    /**
     * Skips the statistics request when no doctor id is stored yet, so nothing is sent before
     * login data exists.
     */
    private void requestHeadInfo() {
        String doctorId = UserManager.get().getDoctorId();
        if (!TextUtils.isEmpty(doctorId))
            mPresenter.getDoctorTodayStatistics(doctorId);
    }

    /**
     * Wires both lists and the retry button; the status views and header click listeners are
     * attached later in showTodayUserInfo, once data has arrived.
     */
    @Override
    protected void initView() {
        super.initView();

        updateDotDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.shape_circle_blue_dot);
        // The retry button on the no-network view, which getUserInfoError shows, reruns the update
        // check and a full reload.
        stDoctorTaskLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                checkUpdate();
                refreshData();
            }

            @Override
            public void loginClick() {

            }
        });

        refreshLayoutOrders.setOnRefreshListener(this);
        // With this off, a first page too short to fill the screen does not set off an immediate
        // load-more.
        refreshLayoutOrders.setEnableLoadMoreWhenContentNotFull(false);

        //我的诊单
        DataEmptyView dataEmptyView = new DataEmptyView(getContext());
        dataEmptyView.setText("暂无诊单");
        // Starts with an empty list, so the empty view reading "暂无诊单" (no orders) shows until
        // showRefreshOrders supplies data.
        adapter = new OrderTodayAdapter(new ArrayList<>());
        adapter.setEmptyView(dataEmptyView);
        adapter.setLoadMoreView(new ListLoadMoreView());
        rvOrders.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrders.setAdapter(adapter);
        // The lambda's own adapter parameter is the one clicked, which here is always the order
        // adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> orderClick(adapter, position));


        //抢单
        DataEmptyView grabOrderEmptyView= new DataEmptyView(getContext());
        grabOrderEmptyView.setText("暂无诊单");
        // The grab list gets its own adapter and empty view; its load-more listener is attached
        // only in showGrabOrders, once the first page has arrived.
        grabOrderAdapter = new GrabOrderAdapter(new ArrayList<>());
        grabOrderAdapter.setEmptyView(grabOrderEmptyView);
        grabOrderAdapter.setLoadMoreView(new ListLoadMoreView());
        rvRob.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRob.setAdapter(grabOrderAdapter);

        // Opens the grab screen for the tapped order, passing its numeric id as a string, with no
        // double-click guard unlike orderClick.
        grabOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ResOrdersToday.DataBean dataBean = (ResOrdersToday.DataBean) adapter.getItem(position);
                GrabOrderActivity.launcher(getContext(),dataBean.getId()+"");
            }
        });
    }

    /**
     * Routes a tap on a "my orders" row: itemType 1 rows do nothing, chronic-prescription (续方)
     * orders open the extended-order screen, and all other inquiry types open the mission details
     * screen with the id and the type.
     */
    private void orderClick(BaseQuickAdapter adapter, int position) {
        ResOrdersToday.DataBean dataBean = (ResOrdersToday.DataBean) adapter.getData().get(position);
        if(dataBean.itemType==1){

        }else {
            // Fast repeated taps return here so one row cannot open its screen twice.
            if (CheckDoubleClick.isFastDoubleClick()) return;
            if (Mapping.INQUIRY_TYPE.CHRONIC_PRESCRIPTION.getCode()==dataBean.getInquiry_type()){//续方
                ExtendedOrderActivity.launcher(getContext(),dataBean.getId());
            }else {
                MissionDetailsActivity.launcher(getContext(),String.valueOf(dataBean.getId()),dataBean.getInquiry_type());
            }



        }
    }


    /**
     * Lets another screen swap the avatar straight away by posting the new image URL, with no
     * reload of the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHeadPic(RefreshingTaskHeadPicEvent event) {
        GlideUtils.loadDoctorImage(getContext(), event.imgUrl, ivAvatar);
    }

    /**
     * Takes page-1 results: it ends any pending load-more spinner, replaces the whole list, then
     * updates the paging state.
     */
    @Override
    public void showRefreshOrders(List<ResOrdersToday.DataBean> data, ResOrdersToday.PaginationBean paginationBean) {
        adapter.loadMoreComplete();
        adapter.setNewData(data);

        savePageInfo(paginationBean);
    }

    /**
     * Keeps load-more available only while pages remain; a null pagination leaves the previous
     * page state untouched.
     */
    private void savePageInfo(ResOrdersToday.PaginationBean paginationBean) {
        if (paginationBean != null) {
            currentPage = paginationBean.getCurrent_page();
            totalPage = paginationBean.getTotal_page();

            // For example, current_page 3 of total_page 3 disables load-more and shows the end
            // footer, while current_page 1 of 4 keeps it enabled so the next request asks for page
            // 2.
            if (currentPage == totalPage) {
                adapter.setOnLoadMoreListener(this, rvOrders);
                adapter.setEnableLoadMore(false);
                adapter.loadMoreEnd(false);
                adapter.loadMoreComplete();
            } else {
                adapter.setOnLoadMoreListener(this, rvOrders);
                adapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Appends a later page to the order list rather than replacing it, then updates the paging
     * state the same way as a refresh.
     */
    @Override
    public void showLoadMoreOrders(List<ResOrdersToday.DataBean> data, ResOrdersToday.PaginationBean paginationBean) {
        adapter.loadMoreComplete();

        adapter.addData(data);
        savePageInfo(paginationBean);
    }

    /**
     * Here currentCount is the page just loaded and totalPageCount the page count; page 1 replaces
     * the list and sets up load-more, and any later page appends.
     */
    @Override
    public void showGrabOrders(List<ResOrdersToday.DataBean> list, int currentCount, int totalPageCount) {
        // A refresh with rows scrolls back to the top, so a new first page is not shown scrolled
        // down from an earlier position.
        if (currentCount == 1) {//刷新操作
            grabOrderAdapter.replaceData(list);
            if (list.size() > 0) {
                rvRob.scrollToPosition(0);
            }
            // With one page in all, for example 1 of 1, it returns at once with load-more off and
            // the end footer shown, skipping the footer logic below.
            if (currentCount >= totalPageCount) {
                // 数据全部加载完毕
                grabOrderAdapter.setOnLoadMoreListener(this, rvRob);
                grabOrderAdapter.setEnableLoadMore(false);
                grabOrderAdapter.loadMoreEnd(false);
                return;
            } else {
                // 成功获取更多数据
                grabOrderAdapter.setOnLoadMoreListener(this, rvRob);
                grabOrderAdapter.setEnableLoadMore(true);
            }
        } else {//加载更多操作
            grabOrderAdapter.addData(list);
        }
        // For later pages, 2 of 3 only clears the loading footer, while 3 of 3 shows the end
        // footer; the loadMoreEnd argument is false here because currentCount is never 1 on this
        // path.
        if (currentCount < totalPageCount) {
            grabOrderAdapter.loadMoreComplete();
        } else {
            grabOrderAdapter.loadMoreEnd(currentCount == 1);
        }
    }

    /**
     * Shows today's counts and keeps the unprocessed and grab-pending numbers, which setupPoint
     * turns into red dots and a total badge count.
     */
    @Override
    public void showTodayStatistics(ResDoctorStatistics.DataBean dataBean) {
        tvUnProcess.setText(dataBean.getNum_of_unprocess() + "");
        tvProcessed.setText(dataBean.getNum_of_processed() + "");

        mNumOfUntreatedOrder = dataBean.getNum_of_unprocess();
        mNumOfUntreatedGrabOrder = dataBean.getNum_of_quick();

        setupPoint();
    }

    /**
     * Shows the order dot whenever unprocessed orders exist, and the grab dot only when grab
     * orders exist and the doctor's title is neither of the two titles the rules exclude.
     */
    private void setupPoint() {
        if (mNumOfUntreatedOrder == 0) {
            viewRedDotOrder.setVisibility(View.GONE);
        } else {
            viewRedDotOrder.setVisibility(View.VISIBLE);
        }

        // The stored title is a numeric code in string form; it is compared with
        // Mapping.DoctorTitle codes, not with display text.
        int code = Integer.parseInt(UserManager.get().getUserInfo().getTitle());
        //无待抢单或职称不满足时隐藏抢单小红点
        if (mNumOfUntreatedGrabOrder == 0 || code == Mapping.DoctorTitle.MEDICAL_PRACTITIONER.getCode() || code == Mapping.DoctorTitle.PHYSICIAN.getCode()) {
            viewRedDotRob.setVisibility(View.GONE);
        } else {
            viewRedDotRob.setVisibility(View.VISIBLE);
        }

        // Posts the sum even when the grab dot is hidden for the doctor's title; for example 2
        // unprocessed plus 3 grab-pending posts 5.
        EventBus.getDefault().post(new RedPointEvent(mNumOfUntreatedOrder + mNumOfUntreatedGrabOrder));
    }

    /**
     * Fills the header and attaches the click listeners for the status and count views; calling it
     * again only replaces the same listeners.
     */
    @Override
    public void showTodayUserInfo(ResTodayUserInfo.DataBean dataBean) {
        this.mUserInfo = dataBean;
        tvUserName.setText(dataBean.getName());
        tvDoctorTitle.setText(dataBean.getTitle_show());
        // A missing hospital or department becomes an empty string, so a null hospital with
        // department "内科" shows " 内科" with a leading space.
        tvHospital.setText((dataBean.getHospital_name() == null ? "" : dataBean.getHospital_name()) + " "
                + (dataBean.getClinical_department() == null ? "" : dataBean.getClinical_department()));
        switchStatus(dataBean.getStatus());
        tvCurrentStatus.setOnClickListener(this);
        tvUnProcess.setOnClickListener(this);
        tvProcessed.setOnClickListener(this);
        // tv_d and tv_d2 are not bound fields, so they are looked up on the root view; onClick
        // lets them fall through to the same cases as the two count views.
        getView().findViewById(R.id.tv_d).setOnClickListener(this);
        getView().findViewById(R.id.tv_d2).setOnClickListener(this);
        GlideUtils.loadDoctorImage(getContext(), dataBean.getPortrait(), ivAvatar);
    }

    /**
     * Called once the presenter reports a status, for example after updateStatus, so the label and
     * its colour change only when that report arrives.
     */
    @Override
    public void showDoctorStatus(int status) {
        switchStatus(status);
    }

    /**
     * Success callback for the combined header load: it stops the pull-to-refresh and load-more
     * indicators and leaves the error view before filling the header.
     */
    @Override
    public void showHomeInfo(HomeInfo datas) {
        refreshLayoutOrders.finishRefresh();
        adapter.loadMoreComplete();
        stDoctorTaskLayout.showContentView();
        if (datas != null) {
            showTodayUserInfo(datas.getResTodayUserInfo().getData());
            showTodayStatistics(datas.getResTodayStatistics().getData());
        } else {
            showToast("获取用户信息失败");
        }
    }

    /**
     * Only stops the spinners and logs; the list keeps whatever it showed before, and no error
     * view appears.
     */
    @Override
    public void getOrdersError(Throwable throwable) {
        refreshLayoutOrders.finishRefresh();
        adapter.loadMoreComplete();
        if (throwable != null) {
            L.e(throwable.toString());
        }
    }

    /**
     * Unlike an order error, a header failure replaces the content with the no-network view, whose
     * retry reloads everything.
     */
    @Override
    public void getUserInfoError(String message) {
        refreshLayoutOrders.finishRefresh();
        adapter.loadMoreComplete();
        stDoctorTaskLayout.showNoNetworkView();
        if (!TextUtils.isEmpty(message)) {
            L.i(message);
        }
    }

    /**
     * Holds the latest update info so the dialog button and the download connection read the
     * download URL when they run, not when they were built; onDestroy clears it.
     */
    private ResAppUpdate.DataBean updateDataBean;
    /**
     * Update checks run only while this is true, and the first update dialog shown clears it, so
     * at most one update dialog appears per fragment instance.
     */
    private boolean isFirstShowDialog = true;

    /**
     * Marks a new version as available through a sticky event, the main activity's dot and
     * UpdateManager, then shows the dialog; a forced update (isConstraint) makes the dialog not
     * cancelable.
     */
    @Override
    public void showUpdateDialog(ResAppUpdate.DataBean dataBean) {
        String cur_virsion = dataBean.getCur_virsion();
        List<String> msg = dataBean.getUpdate_description();
        updateDataBean = dataBean;
        // Cleared before the dialog is built, so an onResume during the dialog does not ask the
        // presenter for another update check.
        isFirstShowDialog = false;
        EventBus.getDefault().postSticky(new UpdateRedDotEvent(true));
        ((QYMainActivity) getActivity()).setUpdateDotShow(true);
        //更新的时候一直显示红点
        UpdateManager.get().setIsHasNewVersion(true);
        UpdateDialog dialog = new UpdateDialog.Builder()
                .title("发现新版本" + cur_virsion)
                .content(UpdateDialog.updateDescList2Spannable(msg, updateDotDrawable))
                .cancelable(!dataBean.isConstraint())
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // Opens the download URL with a VIEW intent, so the system picks an app to
                        // handle the link.
                        Uri content_url = Uri.parse(updateDataBean.getApk_url());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                })
                .build();
        dialog.show(getFragmentManager(), "DialogConfirm");
    }

    /**
     * Once bound to the download service, starts the APK download into a file under external
     * storage named from the version and file size, then unbinds at once.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            // With no update data, as after onDestroy clears it, there is nothing to download and
            // the callback returns.
            if (updateDataBean == null) return;
            //版本号-大小
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/com.quanyi.internet_hospital_doctor",
                    updateDataBean.getCur_virsion() + "_" + updateDataBean.getFile_size() + ".apk");

            ((DownloadService.DownloadServiceBinder) service).getService()
                    .start("update_app_task_id", updateDataBean.getApk_url(), f, "App更新", true,
                            203, true, null);

            // Unbinding throws if the service is no longer bound, and that exception is ignored
            // here.
            try {
                getActivity().unbindService(mConnection);
            } catch (Exception e) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    /**
     * Returns the installed versionCode, or 0 if the package lookup fails.
     */
    @Override
    public int getVersionCode() {
        PackageManager manager = getActivity().getPackageManager();
        int code = 0;
        try {
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Only the grab list has a failure footer hook; the presenter calls this when a grab page
     * fails to load.
     */
    @Override
    public void setLoadMoreFail() {
        grabOrderAdapter.loadMoreFail();
    }

    /**
     * Maps 1, 2 and 3 to online (在线), busy (忙碌) and offline (离线) and records the code in
     * currentStatus; any other code gives an empty label.
     */
    private String getStatus(int status) {
        currentStatus = status;
        switch (status) {
            case 1:
                return "在线";
            case 2:
                return "忙碌";
            case 3:
                return "离线";
        }
        return "";
    }

    /**
     * Binds the ButterKnife views on the view the base class inflates; each bound field is usable
     * only between this call and onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views must not be touched, so late presenter callbacks have
        // to arrive before this point.
        unbinder.unbind();
    }

    /**
     * The refreshLayout argument is not used, which lets update() call this with null.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        checkUpdate();
        refreshData();
        // filterData reloads the grab list, so a pull refreshes both tabs as well as the header.
        mPresenter.filterData();
    }

    /**
     * Always reloads page 1 of the order list under the current mFinish filter and shows a loading
     * dialog with a 60 000 ms limit.
     */
    private void refreshData() {
        requestHeadInfo();
        requestData(1);
        showLoadingTextDialog(R.string.text_loading, 60 * 1000);
    }

    /**
     * Returns the installed versionName, or "" on any failure, and that value is what the update
     * check sends to the presenter.
     */
    private String getVersionName() {
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo;
        String version = "";
        try {
            packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Handles the header's count views and the status pop-up's three options; the double-click
     * guard covers all of them.
     */
    @Override
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) return;

        switch (view.getId()) {
            // Has no body of its own and falls through, so tapping tv_d acts exactly like tapping
            // the unprocessed count.
            case R.id.tv_d:

            case R.id.tv_num_of_unprocess:
                // While the grab tab is selected, shows the grab list and hides the order list.
                if (!mIsOrder) {
                    rvOrders.setVisibility(View.GONE);
                    rvRob.setVisibility(View.VISIBLE);
                }

                // Switches the order filter to unprocessed and reloads page 1 only when the filter
                // actually changes, so a repeat tap sends no request.
                if (mFinish == 1) {
                    mFinish = 0;
                    requestData(1);
                }
                vgTab.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_current_status:
                showUpdateStatusPop(view);
                break;
            case R.id.tv_online:
                // Each status option dismisses the pop-up and sends an update only when it differs
                // from currentStatus; the label changes later through showDoctorStatus.
                if (currentStatus != KEY_ONLINE) {
                    dismissChangeStatusDialog();
                    mPresenter.updateStatus(new ReqDoctorStatus(KEY_ONLINE));
                }
                break;
            case R.id.tv_pause:
                if (currentStatus != KEY_PAUSE) {
                    dismissChangeStatusDialog();
                    mPresenter.updateStatus(new ReqDoctorStatus(KEY_PAUSE));
                }
                break;
            case R.id.tv_stop:
                if (currentStatus != KEY_STOP) {
                    dismissChangeStatusDialog();
                    mPresenter.updateStatus(new ReqDoctorStatus(KEY_STOP));
                }
                break;
            // Falls through to the processed-count case, so tv_d2 acts like tapping the processed
            // count.
            case R.id.tv_d2:

            case R.id.tv_num_of_processed:
                if (!mIsOrder) {
                    rvOrders.setVisibility(View.VISIBLE);
                    rvRob.setVisibility(View.GONE);
                }
                if (mFinish == 0) {
                    mFinish = 1;
                    requestData(1);
                }
                // Hiding vgTab is what onLoadMoreRequested reads to send load-more to the order
                // list while the processed filter is active.
                vgTab.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Uses the popupWindow field that showUpdateStatusPop sets; the status options that call this
     * exist only inside that pop-up.
     */
    private void dismissChangeStatusDialog() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds a fresh pop-up on each tap and wires its three options to onClick, so tvOnLine,
     * tvPause and tvStop point at the views of the newest pop-up.
     */
    private void showUpdateStatusPop(View view) {
        popupWindow = new CommonPopupWindow.Builder(getContext())
                .setView(R.layout.pop_doctor_status_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setBackGroundLevel(0.7f)//取值范围0.0f-1.0f 值越小越暗
                .setViewOnclickListener((view1, layoutResId) -> {
                    tvOnLine = view1.findViewById(R.id.tv_online);
                    tvPause = view1.findViewById(R.id.tv_pause);
                    tvStop = view1.findViewById(R.id.tv_stop);
                    tvOnLine.setOnClickListener(this);
                    tvPause.setOnClickListener(this);
                    tvStop.setOnClickListener(this);
                    // Colours the new pop-up's options to match the status already held.
                    switchStatus(currentStatus);
                })
                .setOutsideTouchable(true)
                .create();
        // Opens the pop-up just below the tapped status label.
        popupWindow.showAsDropDown(view);
    }

    /**
     * Applies a status code everywhere: it closes any pop-up, highlights the matching option blue
     * and greys the other two, sets the label's background and text.
     */
    private void switchStatus(int status) {
        // The option views are null until a pop-up has been built, and the colour helpers skip
        // null views, so this works before any pop-up exists.
        if (popupWindow != null)
            popupWindow.dismiss();
        currentStatus = status;
        switch (status) {
            case KEY_ONLINE:
                setBlueStatus(tvOnLine);
                setGrayStatus(tvPause, tvStop);
                tvCurrentStatus.setBackgroundResource(R.drawable.shape_green_rect);
                break;
            case KEY_PAUSE:
                setBlueStatus(tvPause);
                setGrayStatus(tvOnLine, tvStop);
                tvCurrentStatus.setBackgroundResource(R.drawable.shape_round_rect_yellow);
                break;
            case KEY_STOP:
                setBlueStatus(tvStop);
                setGrayStatus(tvOnLine, tvPause);
                tvCurrentStatus.setBackgroundResource(R.drawable.shape_gray_rect);
                break;
        }
        // For a code outside 1 to 3, no case matches, so colours and background stay as they were
        // and the label becomes empty.
        tvCurrentStatus.setText(getStatus(currentStatus));
    }

    /**
     * Null-safe, so it can be called for option views that have not been created yet.
     */
    private void setBlueStatus(TextView textView) {
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1773FC));
        }
    }

    /**
     * Greys each view it is given and skips null entries, for the same reason as setBlueStatus.
     */
    private void setGrayStatus(TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_adb3be));
            }
        }
    }

    /**
     * Reloads page 1 of the orders, the grab list and the header counts, with no loading dialog
     * and no update check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshingTaskList(RefreshingTaskList event) {
        requestData(1);
        mPresenter.filterData();
        requestHeadInfo();
    }

    /**
     * Releases resources tied to this fragment: clears the update data the dialog button and the
     * download connection read, and closes the notification dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        updateDataBean = null;
        if (dialogNoticePermission != null) {
            dialogNoticePermission.dismiss();
        }
        // The connection may not be bound at this point, and the exception thrown in that case is
        // ignored.
        try {
            App.getContext().unbindService(mConnection);
        } catch (Exception e) {

        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Re-checks notification permission each time the fragment resumes, then rechecks for an
     * update while no update dialog has yet been shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkNotificationPermit();

        checkUpdate();
    }

    /**
     * Runs only when the global flag allows update dialogs and none has been shown yet; the
     * presenter answers through showUpdateDialog.
     */
    private void checkUpdate() {
        //true-需要弹框更新
        if (Constants.IS_SHOW_UPDATE_DIALOG && isFirstShowDialog) {
            mPresenter.checkUpdate(getVersionName());
        }
    }

    /**
     * Showing the fragment again after it was hidden, as when the user switches back to it,
     * re-checks notification permission.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        checkNotificationPermit();
    }

    /**
     * Shows the notification-permission dialog while notifications are off and the user has not
     * yet answered it; once they are on, the dialog is dismissed.
     */
    private void checkNotificationPermit() {
        // A hidden fragment returns early, so the dialog never pops up over another screen.
        if (isHidden()) {
            return;
        }
        boolean status = NotificationMgr.isNotificationOpen(getActivity());
        // The dialog is built only once and reused on later checks.
        if (dialogNoticePermission == null) {
            dialogNoticePermission = new PushMessageDialog(getActivity(), R.style.AddGroupDialog);
            dialogNoticePermission.setCanceledOnTouchOutside(false);
            dialogNoticePermission.setOnDialogClick(new PushMessageDialog.OnDialogClickListener() {
                @Override
                public void onOpen() {
                    // Either answer sets the global Constants.isNotificationAlert flag, which
                    // stops the dialog from appearing again on later checks.
                    Constants.isNotificationAlert = true;
                    NotificationMgr.jumpToNotificationSetting(getActivity());
                }

                @Override
                public void onCancel() {
                    Constants.isNotificationAlert = true;
                }
            });
        }

        // With notifications off, the dialog appears only if the flag is still unset.
        if (!status) {
            if (!Constants.isNotificationAlert) {
                dialogNoticePermission.show();
            }
        } else {
            dialogNoticePermission.dismiss();
        }
    }

    /**
     * A public entry point for a full load that does nothing once the header has loaded or before
     * the presenter exists, so repeated calls reload only until data arrives.
     */
    public void update() {
        if (mPresenter != null && mUserInfo == null) {
            onRefresh(null);
            mPresenter.filterData();
        }
    }

    /**
     * Switches between the "my orders" and grab tabs; the grab tab is gated by department and,
     * while the quick_active flag is on, by title.
     */
    @OnClick({R.id.vg_order, R.id.vg_rob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.vg_order:
                // Re-selecting the tab already shown changes nothing.
                if (!mIsOrder) {
                    mIsOrder = true;

                    tvOrder.setTextColor(getResources().getColor(R.color.app_color));
                    tvRob.setTextColor(getResources().getColor(R.color.color_545454));
                    viewOrderBottom.setVisibility(View.VISIBLE);
                    viewRobBottom.setVisibility(View.GONE);
                    rvOrders.setVisibility(View.VISIBLE);
                    rvRob.setVisibility(View.GONE);
                }
                break;
            case R.id.vg_rob:

                /**
                 * 抢单规则
                 * 1. 仅限指定科室
                 * 2. 抢单开启时，职称需为主治医师及以上
                 */
                if (UserManager.get().getUserInfo().getDepartment_id()!=58){
                    showToast("功能暂未开放");
                    return;
                }

                // The title must parse as an integer code for the comparison with
                // Mapping.DoctorTitle below.
                int code = Integer.parseInt(UserManager.get().getUserInfo().getTitle());
                boolean quick_active = UserManager.get().getUserInfo().isQuick_active();
                // Blocks the two excluded titles only while quick_active is on; with it off, any
                // title in the allowed department can open the grab tab.
                if (quick_active && (code == Mapping.DoctorTitle.MEDICAL_PRACTITIONER.getCode() || code == Mapping.DoctorTitle.PHYSICIAN.getCode())) {
                    showToast("主治医师及以上方可抢单参与活动");
                    return;
                }

                // Switching to the grab tab starts a fresh grab-list load through filterData;
                // re-selecting the grab tab sends no request.
                if (mIsOrder) {
                    mIsOrder = false;
                    tvOrder.setTextColor(getResources().getColor(R.color.color_545454));
                    tvRob.setTextColor(getResources().getColor(R.color.app_color));
                    viewOrderBottom.setVisibility(View.GONE);
                    viewRobBottom.setVisibility(View.VISIBLE);
                    rvOrders.setVisibility(View.GONE);
                    rvRob.setVisibility(View.VISIBLE);
                    mPresenter.filterData();
                }
                break;
        }
    }

    /**
     * Registered on both adapters, so this one callback has to decide which list is asking.
     */
    @Override
    public void onLoadMoreRequested() {
            // This one listener serves both lists, and it routes by the selected tab and whether
            // vgTab is shown. vgTab is hidden only while the processed filter is active; while the
            // order tab is selected or vgTab is hidden, the order list asks for currentPage + 1;
            // otherwise the request goes to filterLoadMore.
            if (mIsOrder || !vgTab.isShown()) {
                requestData(currentPage + 1);
            }else {
                mPresenter.filterLoadMore();
            }
    }




}
