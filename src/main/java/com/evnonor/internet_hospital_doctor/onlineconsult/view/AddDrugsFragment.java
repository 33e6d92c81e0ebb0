/*
 * Shows drug search results for one category page by page and lets the doctor pick a drug to add
 * to a prescription. initView reads the category and the ids already on the prescription from the
 * arguments that newInstance builds. It then wires pull-to-refresh, load-more, the error-view
 * retry and item taps, and each of these asks the presenter for a page. The presenter answers
 * through showDrugsInfo, which updates the page counters from the server's pagination, marks
 * results already prescribed, and replaces or extends the list. Picking a drug opens the medicine
 * editor unless that drug is already marked or the prescription already holds five drugs.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.SearchUrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AddDrugsFragment extends MVPCompatFragmentImpl<SearchDrugsInfoPresenter> implements SearchDrugsInfoContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;
    /**
     * Sent with every request; read from the arguments in initView.
     */
    private int searchCategory = 0;
    /**
     * Set from the server's pagination in updatePageInfo, not from the page that was requested; it
     * starts at 1, so lazyLoadData asks for the first page.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until the first pagination arrives, so load-more before then sees 1 >= 0 and sends
     * no request.
     */
    private int totalPage;
    private ArrayList<DrugsInfo.DataBean> dataBeans = new ArrayList<>();

    private SearchUrugsAdapter adapter;
    /**
     * Ids of drugs already on the prescription, stored as strings; each result's id is converted
     * to a string before it is compared, and the list size enforces the five-drug cap.
     */
    private ArrayList<String> mDrugsIds;
    /**
     * Empty until search() is called, so refresh and load-more keep using the last searched name.
     */
    private String searchName = "";

    public ArrayList<DrugsInfo.DataBean> getDataBeans() {
        return this.dataBeans;
    }

    /**
     * Keys must match the ones initView reads back; a null id list is allowed and becomes empty
     * there.
     */
    public static AddDrugsFragment newInstance(int category, ArrayList<String> drugsIds) {
        AddDrugsFragment fragment = new AddDrugsFragment();
        Bundle args = new Bundle();
        args.putInt("KEY_CATEGORY", category);
        args.putStringArrayList("KEY_DRUGS_IDS",drugsIds);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the page held in currentPage, which is 1 on the first call.
     */
    @Override
    protected void lazyLoadData() {
        requestData(currentPage + "");
    }


    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    /**
     * 发起请求
     *
     * @param pageNum 页数
     */
    private void requestData(String pageNum) {
        // The drug name is the one last passed to search(), empty until then, so only the category filters.
        mPresenter.searchDrugsInfo(searchName, searchCategory + "", pageNum);
    }


    /**
     * Must run before any request result arrives, because showDrugsInfo relies on adapter and
     * mDrugsIds being set here.
     */
    @Override
    protected void initView() {
        searchCategory = getArguments().getInt("KEY_CATEGORY");
        mDrugsIds = getArguments().getStringArrayList("KEY_DRUGS_IDS");
        // Replaced by an empty list so the later contains and size checks never see null.
        if (mDrugsIds == null) {
            mDrugsIds = new ArrayList<>();
        }
        adapter = new SearchUrugsAdapter();
        this.rvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.rvSearchResult.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Retry from the error view restarts at page 1 with the current search name.
        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData("1");
            }
        });
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> {
            requestData("1");
        });

        // Both guards close the spinner without a request; for example, after page 3 of 3,
        // currentPage 3 >= totalPage 3 stops here.
        srLayout.setOnLoadMoreListener(refreshLayout -> {
            if (refreshLayout.getState().isFinishing) {
                refreshLayout.finishLoadMore();
                return;
            }

            if (currentPage >= totalPage) {
                refreshLayout.finishLoadMore();
                return;
            }
            requestData((currentPage + 1) + "");

        });

        // The add icon does the same as tapping the row.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.icon_add) {
                openDrugEditor((DrugsInfo.DataBean) adapter.getData().get(position));
            }
        });
    }

    /**
     * A null pagination leaves the counters and the no-more-data state as they were, so the next
     * load-more reuses the old page numbers.
     */
    private void updatePageInfo(ResMyDrugsBean.Pagination pagination) {
        if (pagination != null) {
            this.currentPage = pagination.getCurrent_page();
            this.totalPage = pagination.getTotal_page();
            // Page 2 of 2 turns load-more off; page 1 of 3 turns it back on after a new search or
            // refresh.
            if(currentPage == totalPage){
                srLayout.finishLoadMoreWithNoMoreData();
            }else {
                srLayout.resetNoMoreData();
            }
        }
    }

    /**
     * Closes both refresh and load-more, because this one callback serves refresh, retry,
     * load-more and new searches.
     */
    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> data, ResMyDrugsBean.Pagination pagination) {
        stDoctorMyOrders.showContentView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        updatePageInfo(pagination);
        if (data.isEmpty()) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_search_drugs_data, null, false));
        }
        // Mark drugs that are already on the prescription
        for (int i = 0; i < data.size(); i++) {
            if(mDrugsIds.contains(String.valueOf(data.get(i).getId()))){
                data.get(i).setAdd_status(true);
            }
        }
        // currentPage already holds this response's page, so page 1 replaces the list and any
        // later page is appended.
        if (currentPage == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openDrugEditor((DrugsInfo.DataBean) adapter.getData().get(position));
    }

    /**
     * Stores the name first so that later load-more pages use the same filter, then starts again
     * from page 1.
     */
    public void search(String drugsName) {
        searchName = drugsName;
        mPresenter.searchDrugsInfo(drugsName, searchCategory + "", "1");
    }

    /**
     * The duplicate check comes first, so a drug that is already marked shows that tip even when
     * the five-drug cap is reached.
     */
    private void openDrugEditor(DrugsInfo.DataBean dataBean) {
        if(dataBean.isAdd_status()){
            showTip("处方单中已有该药品");
            return;
        }
        // mDrugsIds is assigned only in initView, so the count is the one passed to newInstance.
        if(mDrugsIds.size()<5){
            AddWestMedicineActivity.launcher(getActivity(), AddDrugsActivity.KEY_EDIT_DRUGS,
                    0,
                    AddWestPrescriptionActivity.drugsInfo2DrugsBean(dataBean),
                    new SerializableMap(),
                    0);
        }else {
            showTip("一张处方最多可添加5种药品");
        }

    }

    /**
     * Shows a one-button dialog with the given text.
     */
    private void showTip(String tips) {
        CommonDialogConfirm.Builder builder1 = new CommonDialogConfirm.Builder();
        builder1.content(tips)
                .positiveMenuText("知道了")
                .build()
                .show(getFragmentManager(), "DialogConfirm");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_search_drugs;
    }

    /**
     * Disposables handed to this view are not kept.
     */
    @Override
    public void setDisposable(Disposable d) {

    }
}
