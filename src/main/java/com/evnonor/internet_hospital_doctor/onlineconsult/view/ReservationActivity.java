/*
 * Shows a paged list of reservations that can be filtered by type, refreshed by pulling and
 * extended by loading more. Every request goes through the presenter with a type code read from
 * the filter label and a page number, and the presenter answers through displayRefreshList,
 * displayLoadMoreList or displayRequestError. The text in tvReservationType is the shared filter
 * state: the popup writes it, getType reads it and resetPopData highlights from it. mCurrentPage
 * holds the last page the server reported, and load-more asks for the page after it. Tapping a row
 * opens ReservationDetailsActivity with that row's data.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ReservationListAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReservationContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.ReservationPresenter;
import com.zyyoona7.popup.EasyPopup;

/**
 * @Package: com.evnonor.internet_hospital_doctor.onlineconsult.view
 * @Description: 预约
 */
public class ReservationActivity extends MVPActivityImpl<ReservationPresenter> implements ReservationContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_reservation)
    RecyclerView rvReservation;
    @BindView(R.id.st_reservation)
    StateLayout stReservation;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.line_pop)
    View linePop;
    @BindView(R.id.tv_reservation_type)
    TextView tvReservationType;
    @BindView(R.id.iv_type)
    ImageView ivType;
    //页码
    private int mCurrentPage = 1;
    /**
     * Adapter whose data list decides emptiness in displayRequestError and supplies the row passed
     * on item click.
     */
    private ReservationListAdapter mReservationListAdapter;
    /**
     * Drop-down filter popup, built once in initPop; onViewClicked checks it for null before
     * showing it.
     */
    private EasyPopup mAbovePop;
    private TextView tvAll;
    private TextView tvNormal;
    private TextView tvExpert;
    /**
     * These label texts double as filter keys: they are shown in tvReservationType and compared
     * against its trimmed text in getType, resetPopData and the popup handlers, so changing one
     * means keeping all of those in step.
     */
    private static final String KEY_ALL = "全部预约";
    private static final String KEY_NORMAL = "普通号";
    private static final String KEY_EXPERT = "专家号";

    /**
     * Starts this screen from any Context; no extras are needed.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, ReservationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ReservationPresenter createPresenter() {
        return new ReservationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的预约");
        // Keeps load-more off while the list does not fill the screen, so a short first page
        // cannot trigger a second request.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Pull-to-refresh always re-requests page 1.
        srLayout.setOnRefreshListener((refreshLayout) -> httpRefreshList(1));
        // Asks for the page after the last one the server reported; mCurrentPage itself changes
        // only when a response arrives, in updatePageInfo or on an empty first page.
        srLayout.setOnLoadMoreListener((refreshLayout) -> httpRefreshList(mCurrentPage + 1));
        stReservation.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                // The retry on the error view repeats mCurrentPage, the last page recorded, which
                // is not necessarily the page whose request failed.
                httpRefreshList(mCurrentPage);
            }
        });
        rvReservation.setLayoutManager(new LinearLayoutManager(this));
        mReservationListAdapter = new ReservationListAdapter();
        rvReservation.setAdapter(mReservationListAdapter);
        // The clicked position indexes the adapter's current data, so the row passed on is the one
        // displayed.
        mReservationListAdapter.setOnItemClickListener((adapter, view, position) ->
                ReservationDetailsActivity.launcher(ReservationActivity.this, mReservationListAdapter.getData().get(position)));
        //初始化pop
        initPop();
    }

    private void initPop() {
        // The popup is full width and 150dp tall, dims stReservation while open and closes on an
        // outside touch; its dismiss listener restores the down arrow that onViewClicked swapped
        // to up.
        mAbovePop = EasyPopup.create()
                .setContentView(this, R.layout.pop_reservation_item,
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 150f))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimView(stReservation)
                .setDimColor(Color.parseColor("#040E1C"))
                .setOnDismissListener(() -> ivType.setImageResource(R.mipmap.icon_medicine_down_bule))
                .apply();
        tvAll = mAbovePop.findViewById(R.id.tv_all);
        tvNormal = mAbovePop.findViewById(R.id.tv_normal);
        tvExpert = mAbovePop.findViewById(R.id.tv_expert);
        // Each option dismisses first, which also resets the arrow, then returns early when it is
        // already the active filter so no duplicate request is sent.
        tvAll.setOnClickListener(v -> {
            mAbovePop.dismiss();
            if (KEY_ALL.equals(tvReservationType.getText().toString().trim())) {
                return;
            }
            // The label must be set before httpRefreshList, since getType reads the filter from
            // this text; a new filter always starts again at page 1.
            tvReservationType.setText(KEY_ALL);
            httpRefreshList(1);
        });
        tvNormal.setOnClickListener(v -> {
            mAbovePop.dismiss();
            if (KEY_NORMAL.equals(tvReservationType.getText().toString().trim())) {
                return;
            }
            tvReservationType.setText(KEY_NORMAL);
            httpRefreshList(1);
        });
        tvExpert.setOnClickListener(v -> {
            mAbovePop.dismiss();
            if (KEY_EXPERT.equals(tvReservationType.getText().toString().trim())) {
                return;
            }
            tvReservationType.setText(KEY_EXPERT);
            httpRefreshList(1);
        });
    }

    @Override
    protected void initData(Intent savedIntent) {
        // The first load uses page 1 with whatever filter the label shows at this point.
        mPresenter.httpGetReservationList(getType(), 1);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_reservation;
    }

    /**
     * 获取type
     * 帅选类型：1普通号2专家号
     */
    private String getType() {
        // Example: 普通号 gives 1, 全部预约 gives an empty code meaning no filter, and any other text,
        // including one that matches no key, falls through to 2.
        String typeStr = tvReservationType.getText().toString().trim();
        if (KEY_ALL.equals(typeStr)) {
            return "";
        } else if (KEY_NORMAL.equals(typeStr)) {
            return "1";
        } else {
            return "2";
        }
    }

    private void httpRefreshList(int currentPage) {
        mPresenter.httpGetReservationList(getType(), currentPage);
    }

    @Override
    public void displayRequestError(int type, String reason) {
        if (!TextUtils.isEmpty(reason)) {
            showToast(reason);
        }
        // An error ends on the no-network view only when the list is empty. The toast appears only
        // for a non-empty reason.
        srLayout.finishRefresh();
        // Stopping both indicators covers a failure of either a refresh or a load-more request;
        // the type argument is not used here.
        srLayout.finishLoadMore();
        if (mReservationListAdapter.getData().isEmpty()) {
            stReservation.showNoNetworkView();
        }
    }

    @Override
    public void displayRefreshList(ResReservationList result) {
        // A null result is handled like a failed request and leaves the list as it is.
        if (result == null) {
            stReservation.showNoNetworkView();
            return;
        }
        // An empty first page shows the empty view, clears the adapter data and resets mCurrentPage
        // to 1.
        if (result.getData().isEmpty()) {
            srLayout.finishRefresh();
            mReservationListAdapter.setNewData(result.getData());
            mCurrentPage = 1;
            srLayout.resetNoMoreData();
            stReservation.showEmptyView();
            return;
        }
        // A non-empty page replaces the whole list, so a refresh after paging drops the earlier
        // pages, and updatePageInfo then sets mCurrentPage from the response.
        stReservation.showContentView();
        srLayout.finishRefresh();
        mReservationListAdapter.setNewData(result.getData());
        updatePageInfo(result.getPagination());
    }

    @Override
    public void displayLoadMoreList(ResReservationList result) {
        if (result == null) {
            stReservation.showNoNetworkView();
            return;
        }
        stReservation.showContentView();
        srLayout.finishLoadMore();
        // Load-more appends to the existing rows rather than replacing them; an empty page adds
        // nothing but still updates the paging state.
        mReservationListAdapter.addData(result.getData());
        updatePageInfo(result.getPagination());
    }

    /**
     * Copies the server's current page into mCurrentPage and sets the no-more-data footer.
     * Example: page 2 of 3 keeps loading enabled and the next pull asks for page 3, while page 3
     * of 3 marks no more data. A null pagination leaves both unchanged.
     */
    private void updatePageInfo(PaginationBean paginationBean) {
        if (paginationBean != null) {
            mCurrentPage = paginationBean.getCurrent_page();
            if (paginationBean.getCurrent_page() == paginationBean.getTotal_page()) {
                //无更多数据了
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                //还有更多数据
                srLayout.resetNoMoreData();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_type})
    public void onViewClicked(View view) {
        // Ignores taps that CheckDoubleClick reports as too close together, on top of the
        // binding's own debouncing.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_type:
                if (mAbovePop != null) {
                    // The arrow flips up and the current option is highlighted before the popup is
                    // anchored below linePop.
                    ivType.setImageResource(R.mipmap.icon_medicine_up_bule);
                    resetPopData();
                    mAbovePop.showAsDropDown(linePop);
                }
                break;
        }
    }

    /**
     * 重置pop中的数据
     */
    private void resetPopData() {
        // Highlights exactly one option with color_1773FC and greys the others with color_575757.
        // It uses the same label-to-option mapping as getType, so unknown text highlights the
        // expert option.
        String typeStr = tvReservationType.getText().toString().trim();
        if (KEY_ALL.equals(typeStr)) {
            tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
            tvNormal.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            tvExpert.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
        } else if (KEY_NORMAL.equals(typeStr)) {
            tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            tvNormal.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
            tvExpert.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
        } else {
            tvAll.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            tvNormal.setTextColor(ContextCompat.getColor(this, R.color.color_575757));
            tvExpert.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        }
    }

}
