package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcast;
import com.evnonor.internet_hospital_doctor.livebroadcast.adapter.LiveBroadcastAdapter;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastListContract;
import com.evnonor.internet_hospital_doctor.livebroadcast.presenter.LiveBroadcastListPresenter;

import java.util.List;

/**
 * 直播列表: broadcasts filtered by status tab (all, live, upcoming, replay) and title keyword,
 * refreshed by pull-down and paged by pull-up. A row opens the broadcast's page.
 */
public class LiveBroadcastListActivity extends MVPActivityImpl<LiveBroadcastListPresenter> implements LiveBroadcastListContract.View {

    /** Status sent for each tab; 0 lists every status (the request always carries one). */
    private static final Integer[] TAB_STATUS = {0, 1, 2, 5};
    private static final String[] TAB_TITLES = {"全部", "直播中", "预告", "回放"};

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LiveBroadcastAdapter mAdapter;
    private Integer mStatus = TAB_STATUS[0];

    public static void launcher(Context context) {
        context.startActivity(new Intent(context, LiveBroadcastListActivity.class));
    }

    @Override
    protected LiveBroadcastListPresenter createPresenter() {
        return new LiveBroadcastListPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_live_broadcast_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("直播");
        for (String title : TAB_TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mStatus = TAB_STATUS[tab.getPosition()];
                filter();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                filter();
                return true;
            }
            return false;
        });
        mAdapter = new LiveBroadcastAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        srLayout.setEnableLoadMoreWhenContentNotFull(false);
        srLayout.setOnRefreshListener(refreshLayout -> filter());
        srLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.filterLoadMore());
    }

    @Override
    protected void initData(Intent intent) {
        filter();
    }

    /** An empty search box drops the title filter. */
    private void filter() {
        String keyword = etSearch.getText().toString().trim();
        mPresenter.filterData(mStatus, keyword.isEmpty() ? null : keyword);
    }

    @Override
    public void showBroadcastList(List<ResLiveBroadcast.DataBean> data, int page, int totalPage) {
        endRefresh();
        if (page == 1) {
            mAdapter.setNewData(data);
        } else if (data != null) {
            mAdapter.addData(data);
        }
        if (page >= totalPage) {
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            srLayout.resetNoMoreData();
        }
    }

    @Override
    public void endRefresh() {
        srLayout.finishRefresh();
        srLayout.finishLoadMore();
    }

    @Override
    public void setLoadMoreFail() {
        srLayout.finishLoadMore();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
