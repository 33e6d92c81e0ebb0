/*
 * Shows one status's health-knowledge items in a pull-to-refresh list that loads further pages on
 * pull-up. The status comes from the fragment arguments and is sent with every request through the
 * presenter, which answers through showRefreshList, showLoadMoreList or requestError. currentPage
 * and totalPage follow the pagination the server returns, while requestedPage records the last
 * page asked for so the error view can retry it. Tapping an item that has an H5 URL opens its
 * detail page with an entity built from the row.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshHealth;
import com.evnonor.internet_hospital_doctor.common.global.ArticleWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHealthContentList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.HealthInfoAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.HealthKnowledgeContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.HealthKnowledgePresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健康知识列表
 */
public class HealthKnowledgeFragment extends MVPCompatFragmentImpl<HealthKnowledgePresenter>
        implements HealthKnowledgeContract.View {

    private static final String ARG_PARAM_STATUS = "param_status";
    /**
     * Exactly one of initData and lazyLoadData requests page 1, chosen by comparing mStatus with
     * this value.
     */
    public static final String KEY_DEFAULT_STATUS = "7";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;

    /**
     * Last page number reported by the server; pull-up asks for the page after it.
     */
    private int currentPage = 1;
    private int totalPage;
    /**
     * Page of the most recent request, set before the presenter is called, so a failure can be
     * retried with that same page.
     */
    private int requestedPage = 1;

    private String mStatus;
    Unbinder unbinder;

    private HealthInfoAdapter healthInfoAdapter;

    public HealthKnowledgeFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HealthKnowledgeFragment.
     */
    public static HealthKnowledgeFragment newInstance(String status) {
        // The status travels in the arguments bundle, which onCreate reads back into mStatus.
        HealthKnowledgeFragment fragment = new HealthKnowledgeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and lazyLoadData call mStatus.equals, so the fragment needs the arguments set
        // by newInstance.
        if (getArguments() != null) {
            mStatus = getArguments().getString(ARG_PARAM_STATUS);
        }
    }

    @Override
    protected HealthKnowledgePresenter createPresenter() {
        return new HealthKnowledgePresenter();
    }

    @Override
    protected void lazyLoadData() {
        if (!mStatus.equals(KEY_DEFAULT_STATUS)) {
            requestData(1);
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_health_knowledge;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder kept here is released in onDestroyView when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void requestError(int code, String msg) {
        // Ends any pending refresh or load-more and swaps in the no-network view; its retry is
        // wired in initView.
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        stDoctorMyOrders.showNoNetworkView();
    }

    @Override
    public void showRefreshList(List<ResHealthContentList.PageData> dataList, PaginationBean page) {
        // An empty page shows the empty view and leaves the adapter's data as it was; otherwise
        // the new rows replace the list.
        srLayout.finishRefresh();
        if (dataList.isEmpty()) {
            stDoctorMyOrders.showEmptyView();
        } else {
            stDoctorMyOrders.showContentView();
            healthInfoAdapter.setNewData(dataList);
        }
        updatePageInfo(page);
    }

    @Override
    public void showLoadMoreList(List<ResHealthContentList.PageData> dataList, PaginationBean page) {
        // Appends to the rows already in the adapter.
        stDoctorMyOrders.showContentView();
        srLayout.finishLoadMore();
        healthInfoAdapter.addData(dataList);
        updatePageInfo(page);
    }

    /**
     * Example: current_page 1 of total_page 3 resets the no-more flag, so pull-up requests page 2,
     * while 3 of 3 marks no more data. A null page leaves both counters unchanged.
     */
    private void updatePageInfo(PaginationBean page) {
        if (page != null) {
            currentPage = page.getCurrent_page();
            totalPage = page.getTotal_page();

            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showEmptyView() {
        stDoctorMyOrders.showEmptyView();
    }

    @Override
    protected void initView() {
        currentPage = 1;
        // Refresh always restarts at page 1, while load-more asks for the page after the last one
        // the server reported.
        srLayout.setOnRefreshListener(refreshLayout -> requestData(1));
        srLayout.setOnLoadMoreListener(refreshLayout -> requestData(currentPage + 1));
        srLayout.setEnableLoadMoreWhenContentNotFull(false);

        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // Retry re-requests the page of the most recent request, which is the one that
                // failed.
                requestData(requestedPage);
            }
        });

        healthInfoAdapter = new HealthInfoAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(healthInfoAdapter);
        healthInfoAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResHealthContentList.PageData item = healthInfoAdapter.getData().get(position);
            // A row without an H5 URL cannot be opened; only a long toast is shown.
            if (TextUtils.isEmpty(item.getH5_url())) {
                showToastLong("文章尚未发布，不可查看详情");
            } else {
                // Copies the row into the entity passed to the detail screen as
                // extra_article_entity.
                ResMediaContentListBean.DataBean articleEntity = new ResMediaContentListBean.DataBean();
                articleEntity.setTitle(item.getTitle());
                articleEntity.setUid(item.getUid());
                articleEntity.setAbstractX(item.getAbstractX());
                articleEntity.setH5_url(item.getH5_url());
                articleEntity.setCover_sm_img_url(item.getCover_sm_img_url());
                // Only rows whose status display is 未通过 are marked for re-edit and carry their
                // genre.
                if ("未通过".equals(item.getLicense_status_display())) {
                    articleEntity.setUid(item.getUid());
                    articleEntity.setReedit(true);
                    articleEntity.setGenre(item.getGenre());
                }

                Intent intent = new Intent(getActivity(), ArticleWebViewActivity.class);
                intent.putExtra("url", articleEntity.getH5_url());
                intent.putExtra("title", articleEntity.getTitle());
                intent.putExtra("extra_article_entity", articleEntity);
                startToActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (mStatus.equals(KEY_DEFAULT_STATUS)) {
            requestData(1);
        }
    }

    private void requestData(int pageIndex) {
        // Records the page before calling the presenter; the page number is sent as a string
        // together with the status.
        requestedPage = pageIndex;
        mPresenter.getHealthContentList(mStatus, String.valueOf(pageIndex));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHealth(RefreshHealth event) {
        requestData(1);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
