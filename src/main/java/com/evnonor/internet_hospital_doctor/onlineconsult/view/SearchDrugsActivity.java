/*
 * Lets a doctor search the drug catalogue of one category, page through the results and open one
 * drug in the editor screen, then hands the edited drug back to the caller. The launchers put the
 * category and the ids already on the prescription into the intent, and initData reads them.
 * initView wires the list, pull-to-refresh, load-more and a debounced text listener that restarts
 * the search at page 1. The presenter answers through showDrugsInfo, which marks drugs already
 * prescribed and either replaces or appends rows. Row taps and the add icon both go through
 * openDrugEditor, and the editor's result is returned to the caller through onBackPressed.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyDrugsBean;
import com.evnonor.internet_hospital_doctor.common.util.SerializableMap;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.SearchUrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索药品
 */
public class SearchDrugsActivity extends MVPActivityImpl<SearchDrugsInfoPresenter> implements SearchDrugsInfoContract.View, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.st_doctor_my_orders)
    StateLayout stDoctorMyOrders;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Intent keys shared with callers: KEY_CATEGORY and KEY_DRUGS_IDS are read in initData, while
     * KEY_DRUG and KEY_ONE_DRUG are written into the result in onBackPressed.
     */
    public static final String KEY_DRUG = "KEY_DRUG";
    public static final String KEY_DRUGS_IDS = "KEY_DRUGS_IDS";
    public static final String KEY_CATEGORY = "KEY_CATEGORY";
    public static final String KEY_ONE_DRUG = "key_one_drug";

    private int searchCategory = 0; // 查询药的类别。3：东药 ; 1：西药
    /**
     * Copied from the last pagination the server returned; load-more asks for currentPage + 1 only
     * while currentPage is below totalPage.
     */
    private int currentPage;
    private int totalPage;
    /**
     * 已经开的药品id list
     */
    private ArrayList<String> mDrugsIds;
    private SearchUrugsAdapter adapter;
    /**
     * Disposable of the latest request, handed over through setDisposable and disposed before each
     * new debounced search so the earlier request is cancelled.
     */
    private Disposable subscription;
    /**
     * 已经点选了的list
     */
    private ArrayList<DrugsInfo.DataBean> dataBeans = new ArrayList<>();

    /**
     * Set only when the editor started with KEY_EDIT_DRUGS returns RESULT_OK, and added to the
     * result only when non-null.
     */
    private ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean mOneDrugsBean;

    /**
     * Request code used to start the editor and matched again in onActivityResult.
     */
    public final static int KEY_EDIT_DRUGS = 18;

    /**
     * West entry passes category 1 plus the ids already prescribed, so matching results are marked
     * as added and the five-drug limit counts them.
     */
    public static void launcherSearchWest(Activity activity, int requestCode, ArrayList<String> drugsIds) {
        Intent intent = new Intent(activity, SearchDrugsActivity.class);
        intent.putExtra(KEY_CATEGORY, 1);
        intent.putStringArrayListExtra(KEY_DRUGS_IDS, drugsIds);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * East entry passes category 3 and no ids, so initData substitutes an empty list and no result
     * is pre-marked.
     */
    public static void launcherSearchEast(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchDrugsActivity.class);
        intent.putExtra(KEY_CATEGORY, 3);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    @Override
    protected void initData(Intent bundle) {
        super.initData(bundle);
        // A missing category falls back to 0.
        searchCategory = bundle.getIntExtra(KEY_CATEGORY, 0);
        mDrugsIds = bundle.getStringArrayListExtra(KEY_DRUGS_IDS);
        // 未传入已开药品时按空列表处理
        if (mDrugsIds == null) {
            mDrugsIds = new ArrayList<>();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_drugs;
    }

    /**
     * The query is trimmed, and the category and page are sent as strings, e.g. category 1 becomes
     * "1".
     */
    private void requestData(String page) {
        mPresenter.searchDrugsInfo(etSearch.getText().toString().trim(), searchCategory + "", page);
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加药品");
        adapter = new SearchUrugsAdapter();
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        stDoctorMyOrders.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // Retry from the error state reloads the first page for the current text.
                requestData("1");
            }
        });


        // Load-more stays off while the rows do not fill the screen.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshlayout -> {
            requestData("1");
        });
        srLayout.setOnLoadMoreListener(refreshlayout -> {
            // If the layout is still finishing an earlier refresh or load, this load-more is
            // closed at once without a request.
            if (refreshlayout.getState().isFinishing) {
                refreshlayout.finishLoadMore();
                return;
            }
            // 如果当前请求的页数小于总页数，请求更多数据
            if (currentPage < totalPage) {
                // E.g. currentPage 2 of totalPage 5 requests page "3"; at page 5 of 5 the footer
                // is simply closed.
                requestData((currentPage + 1) + "");
            } else {
                refreshlayout.finishLoadMore();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.icon_add:
                        // The add icon takes the same path as tapping the whole row.
                        DrugsInfo.DataBean dataBean = (DrugsInfo.DataBean) adapter.getData().get(position);
                        openDrugEditor(dataBean);
                        break;
                }
            }
        });

        // Each text change, including clearing the field, waits for 500 ms of quiet before
        // searching, so typing "abc" quickly sends one query for "abc"; RxBinding also emits the
        // current text on subscription, which loads the first page when the screen opens.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etSearch)
                .debounce(500, TimeUnit.MILLISECONDS) // default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(textViewTextChangeEvent -> {
                    String inputKey = etSearch.getText().toString().trim();
                    if (this.subscription != null) {
                        this.subscription.dispose();
                    }
                    //开始请求
                    currentPage = 1;
                    mPresenter.searchDrugsInfo(inputKey, searchCategory + "", currentPage + "");
                }));
    }


    /**
     * A null pagination leaves both counters unchanged; when the current page equals the total,
     * e.g. page 1 of 1, the footer switches to no more data.
     */
    private void updatePageInfo(ResMyDrugsBean.Pagination pagination) {
        if (pagination != null) {
            currentPage = pagination.getCurrent_page();
            totalPage = pagination.getTotal_page();
            if (currentPage == totalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> dataBeans, ResMyDrugsBean.Pagination pagination) {
        // Loading indicators are closed first, then the page numbers are updated, because the
        // replace-or-append choice below reads currentPage.
        stDoctorMyOrders.showContentView();
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        updatePageInfo(pagination);
        if (dataBeans.isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_search_drugs_data, null, false);
            adapter.setEmptyView(emptyView);
        }

        for (int i = 0; i < dataBeans.size(); i++) {
            // Ids from the caller are strings, so each drug id is converted with String.valueOf
            // before the lookup.
            if (mDrugsIds.contains(String.valueOf(dataBeans.get(i).getId()))) {
                dataBeans.get(i).setAdd_status(true);
            }
        }
        if (currentPage == 1) {
            adapter.setNewData(dataBeans);
        } else {
            adapter.addData(dataBeans);
        }
    }

    @Override
    public void setDisposable(Disposable subscription) {
        this.subscription = subscription;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        openDrugEditor((DrugsInfo.DataBean) adapter.getData().get(position));
    }

    /**
     * A drug already on the prescription, or a prescription that already has five ids, is refused
     * with a dialog; e.g. four ids opens the editor, five shows the limit tip. The count comes
     * only from the ids passed at launch.
     */
    private void openDrugEditor(DrugsInfo.DataBean drugs) {
        if (drugs.isAdd_status()) {
            showTip("处方单中已有该药品");
            return;
        }

        if (mDrugsIds.size() < 5) {
            // The search result is converted to the editor's bean before launch, and the editor's
            // answer arrives in onActivityResult under KEY_EDIT_DRUGS.
            AddWestMedicineActivity.launcher(this, KEY_EDIT_DRUGS, 0, AddWestPrescriptionActivity.drugsInfo2DrugsBean(drugs), new SerializableMap(), 0);
            return;
        }

        showTip("一张处方最多可添加5种药品");
    }

    /**
     * 弹出提示框
     */
    private void showTip(String tips) {
        CommonDialogConfirm.Builder builder = new CommonDialogConfirm.Builder();
        CommonDialogConfirm dialogConfirm = builder.content(tips).positiveMenuText("知道了").build();
        dialogConfirm.show(getSupportFragmentManager(), "DialogConfirm");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (KEY_EDIT_DRUGS == requestCode && Activity.RESULT_OK == resultCode) {
            // A cancelled editor or any other result leaves this page open for another choice.
            mOneDrugsBean = (ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean) data.getSerializableExtra("ext_drugs");
            //添加药品成功后关闭当前页面
            onBackPressed();
        }
    }

    /**
     * Every exit path (back icon, system back, editor success) sets RESULT_OK, so an OK result
     * alone does not mean a drug was picked; KEY_ONE_DRUG is present only after the editor
     * succeeded.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(KEY_DRUG, dataBeans);
        if (mOneDrugsBean != null) {
            intent.putExtra(KEY_ONE_DRUG, mOneDrugsBean);
        }
        setResult(Activity.RESULT_OK, intent);
        // The result is set before finishing so it is delivered to the caller.
        super.onBackPressed();
    }
}
