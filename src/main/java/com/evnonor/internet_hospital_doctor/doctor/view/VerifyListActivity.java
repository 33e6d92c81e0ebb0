/*
 * Shows a paged list of verification records that the doctor can scroll, refresh and open. Each
 * request goes through the presenter's getVerifyList, which answers with showRefreshList to
 * replace the rows, showLoadMoreList to append a page, or showRequestError. Both success callbacks
 * copy the server's pagination into currentPage and totalPage. The load-more listener builds the
 * next page number from currentPage, and the two counters decide whether the footer offers more
 * pages. EventBus events can force a reload from page 1 or close the screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshVerifyListEvent;
import com.evnonor.internet_hospital_doctor.common.event.VerifyCloseEvent;
import com.evnonor.internet_hospital_doctor.common.global.VerifyDetailActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResVerifyList;
import com.evnonor.internet_hospital_doctor.doctor.adapter.VerifyListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.VerifyListContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.VerifyListPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyListActivity extends MVPActivityImpl<VerifyListPresenter> implements VerifyListContract.View {

    /**
     * Starts at 1 so that the first request from initData asks for page 1. After that it holds the
     * page the server reports, not the page that was requested.
     */
    private int currentPage = 1;
    /**
     * Stays 0 until the first response that carries pagination arrives.
     */
    private int totalPage ;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.rv_verify_list)
    RecyclerView rvVerifyList;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.cf_footer)
    ClassicsFooter cfFooter;
    @BindView(R.id.st_verify_list)
    StateLayout stVerifyList;
    private VerifyListAdapter adapter;

    /**
     * 启动器
     *
     * @param context 上下文
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, VerifyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected VerifyListPresenter createPresenter() {
        return new VerifyListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("审核记录");
        // Stops a short first page from triggering a page-2 request as soon as it is shown.
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        adapter = new VerifyListAdapter();
        rvVerifyList.setLayoutManager(new LinearLayoutManager(this));
        rvVerifyList.setAdapter(adapter);

        // The lambda parameter named adapter hides the field, so the field is reached through
        // this.adapter. The row's numeric id is passed on as a string.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResVerifyList.DataBean item = this.adapter.getData().get(position);
            VerifyDetailActivity.launcher(getContext(),String.valueOf(item.getId()),false);
        });

        srLayout.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh always restarts from page 1, and showRefreshList then replaces all
            // rows.
            requestData(1);
        });

        srLayout.setOnLoadMoreListener(refreshLayout -> {
            // The next page comes from the last page the server reported. For example, after page
            // 2 of 5 this asks for page 3.
            requestData(currentPage + 1);
        });

        // The retry button on the state layout's error view also reloads from page 1.
        stVerifyList.setRefreshListener(() -> requestData(1));
    }

    @Override
    protected void initData(Intent data) {
        super.initData(data);
        requestData(currentPage);
    }

    private void requestData(int page) {
        mPresenter.getVerifyList(page);
    }

    @Override
    public void showRequestError(int code, String error) {
        // Concatenating with "" means a null message shows as the text "null". Both indicators are
        // stopped because the failure does not say which request failed.
        showToast("" + error);
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
        // The full-screen no-network view appears only when there are no rows. If rows are already
        // shown, they stay and only the toast appears.
        if (adapter.getData().isEmpty()) {
            stVerifyList.showNoNetworkView();
        }
    }

    @Override
    public void showRefreshList(ResVerifyList verifyList) {
        stVerifyList.showContentView();
        srLayout.finishRefresh();
        // A null body or null data leaves the previous rows untouched. A non-null empty list
        // clears them.
        if (verifyList != null && verifyList.getData() != null) {
            adapter.setNewData(verifyList.getData());
            if (verifyList.getPagination() != null) {
                currentPage = verifyList.getPagination().getCurrent_page();
                totalPage = verifyList.getPagination().getTotal_page();
                // For example, page 3 of 3 locks the footer with no more data, and page 2 of 3
                // calls resetNoMoreData to undo an earlier lock so paging works again after a
                // refresh.
                if (currentPage == totalPage) {
                    srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    srLayout.resetNoMoreData();
                }
            }
        }
    }

    @Override
    public void showLoadMoreList(ResVerifyList verifyList) {
        stVerifyList.showContentView();
        srLayout.finishLoadMore();
        if (verifyList != null && verifyList.getData() != null) {
            // Rows are appended, so the list follows the order in which pages arrive.
            adapter.addData(verifyList.getData());
            if (verifyList.getPagination() != null) {
                currentPage = verifyList.getPagination().getCurrent_page();

                totalPage = verifyList.getPagination().getTotal_page();
                if (currentPage == totalPage) {
                    srLayout.finishLoadMoreWithNoMoreData();
                } else {
                    srLayout.resetNoMoreData();
                }
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVerifyListEvent(RefreshVerifyListEvent event) {
        // Runs on the main thread because it triggers view updates, and it always reloads from
        // page 1.
        requestData(1);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exit(VerifyCloseEvent event) {
        // Any VerifyCloseEvent posted while this screen is subscribed closes it.
        finish();
    }
    @Override
    protected boolean useEventBus() {
        // The two @Subscribe handlers above depend on this returning true.
        return true;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_verify_list;
    }
}
