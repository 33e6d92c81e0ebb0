/*
 * Lists shared knowledge content in scrollable column tabs with pull-to-refresh and load-more
 * paging. When initData runs, the presenter fetches columns. setColumnData puts a synthetic uid
 * "0" column first and adds one tab for each entry, so tab positions index columnList directly. A
 * tab selection triggers autoRefresh, then onRefresh and refresh(), which hand the column uid to
 * filterData. Paged results return through the contract callbacks setListData, setLoadMoreFail and
 * endRefresh. Home and publish taps open their screens only when the user's qualification check
 * passes.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Constants;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.TabLayoutUtils;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.KnowledgeMultiListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.ShareKnowledgeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ShareKnowledgePresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides the contract view, it implements the refresh and load-more listeners, so the activity
 * directly handles both gestures by calling the presenter.
 */
public class ShareKnowledgeActivity extends MVPActivityImpl<ShareKnowledgePresenter>
        implements ShareKnowledgeContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.vg_action)
    View vgAction;
    @BindView(R.id.vg_home)
    LinearLayout vgHome;
    @BindView(R.id.vg_publish)
    LinearLayout vgPublish;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Stays null until the columns arrive. After that, element 0 is the synthetic column and
     * element i backs tab i.
     */
    ArrayList<ResColumnList.DataBean> columnList = null;
    private KnowledgeMultiListAdapter adapter;

    @Override
    protected ShareKnowledgePresenter createPresenter() {
        return new ShareKnowledgePresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_share_knowledge;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.title_share_knowledge);
        // Hides the vg_action group for pharmacist users, which removes their home and publish
        // entry points.
        if (Constants.KEY_USER_TYPE_PHARMACIST == UserManager.get().getUserType()) {
            vgAction.setVisibility(View.GONE);
        }
        setupBackBtn();
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Starting the refresh animation leads to onRefresh and refresh(), so the first
                // tab added, a user tap and a result from the columns screen all reload the list.
                refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter = new KnowledgeMultiListAdapter(getActivity());
        // The adapter displays this layout when it holds no items, such as an empty first page.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        adapter.setLoadMoreView(new ListLoadMoreView());
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        recyclerView.addItemDecoration(divider);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling settles and the first item is completely visible, the app bar is
                // expanded with animation so the top area shows again.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                        appBarLayout.setExpanded(true, true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Both a manual pull and autoRefresh are delivered to onRefresh through this registration.
        refreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are always ResMediaContentListBean.DataBean because setListData is the
                // only source of adapter data.
                ResMediaContentListBean.DataBean dataBean = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                StudioFragment.jump2DetailPage(getActivity(), dataBean);
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Column loading comes first; list content is requested later, from setColumnData.
        mPresenter.getColumnList();
    }

    public static void launcher(Context context) {
        Intent intent = new Intent(context, ShareKnowledgeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_knowledge_more, R.id.vg_home, R.id.vg_publish, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // This constant id string goes to the search screen as is.
                ArticleSearchActivity.launcher(this, "15577201033590001017331");
                break;
            case R.id.iv_knowledge_more:
                // Taps before setColumnData has run do nothing.
                if (columnList != null) {
                    Intent intent = new Intent(getActivity(), EducationTotalColumnsActivity.class);
                    // The list sent still starts with the synthetic column, so the selected tab
                    // position passed below indexes it correctly.
                    intent.putExtra("extra_column_list", columnList);
                    intent.putExtra("extra_column_id",
                            tabLayout.getSelectedTabPosition());
                    // The other screen's selection is applied in onActivityResult using this
                    // request code.
                    startActivityForResult(intent, REQ_CODE_COLUMN);
                }
                break;
            case R.id.vg_home:
                // When the check fails, hasQualification has already shown the certification
                // dialog.
                if (hasQualification())
                    KnowledgeHomeActivity.launcher(this);
                break;
            case R.id.vg_publish:
                if (hasQualification())
                    HealthKnowledgeActivity.launcher(getContext());
                break;
        }
    }

    @Override
    public void setColumnData(List<ResColumnList.DataBean> columnList) {
        // Stores the caller's list itself, which the insertion below then modifies; a List of
        // another class throws ClassCastException at this cast.
        this.columnList = (ArrayList<ResColumnList.DataBean>) columnList;
        tabLayout.removeAllTabs();
        // The synthetic column is placed first with uid "0"; refresh() sends that uid whenever tab
        // 0 is selected.
        ResColumnList.DataBean chooseTag = new ResColumnList.DataBean();
        chooseTag.setUid("0");
        chooseTag.setName_cn("热门");
        this.columnList.add(0, chooseTag);
        // TabLayout selects the first tab added to an empty layout, so tab 0 ends up selected.
        for (int i = 0; i < this.columnList.size(); i++) {
            ResColumnList.DataBean data = this.columnList.get(i);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(data.getName_cn());
            tabLayout.addTab(tab);
        }
        TabLayoutUtils.setTabWidth(tabLayout, 32);
        // Requests content for the currently selected tab, position 0 after a rebuild.
        refresh();
    }

    @Override
    public void setListData(List<ResMediaContentListBean.DataBean> dataBeans,
                            int currentPage, int maxPage) {
        // The first page replaces existing items. For example, page 1 of 1 marks the end and
        // returns here, while page 1 of 4 enables paging and reaches loadMoreComplete.
        if (1 == currentPage) {
            adapter.replaceData(dataBeans);
            if (dataBeans.size() > 0) {
                recyclerView.scrollToPosition(0);
            }
            if (currentPage >= maxPage) {
                // Registering here means load-more can only be requested once a first page is
                // present.
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
                adapter.loadMoreEnd(false);
                return;
            } else {
                adapter.setOnLoadMoreListener(this, recyclerView);
                adapter.setEnableLoadMore(true);
            }
        } else {
            // Pages after the first are added after the current items.
            adapter.addData(dataBeans);
        }
        if (currentPage < maxPage) {
            adapter.loadMoreComplete();
        } else {
            // Page 1 never gets here, since its single-page case returned early, so the argument
            // is false. For example, page 4 of 4 calls loadMoreEnd(false).
            adapter.loadMoreEnd(1 == currentPage);
        }
    }

    @Override
    public void setLoadMoreFail() {
        // Marks the current page request as failed in the adapter's footer so it can be tried
        // again.
        adapter.loadMoreFail();
    }

    @Override
    public void endRefresh() {
        // Ends the pull-to-refresh animation, which refresh() also needs when it cannot load yet.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * Only ends the refresh indicator until setColumnData has run and a tab is selected. The
     * selected tab position is used directly as the index into columnList.
     */
    private void refresh() {
        if (columnList == null || tabLayout.getSelectedTabPosition() < 0) {
            endRefresh();
            return;
        }
        // For example, position 0 sends "0", while position 1 sends the uid of the first column
        // the presenter supplied.
        mPresenter.filterData(columnList.get(tabLayout.getSelectedTabPosition()).getUid());
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this once setListData has registered the listener; the presenter
        // receives no column id here.
        mPresenter.filterLoadMore();
    }

    private void showUserCertificationDialog() {
        // A handler is set only for the right button, which starts authentication from this
        // activity with argument 0.
        new CommonDialogConfirm.Builder()
                .title("身份认证未完成")
                .content("您的个人资料尚未通过审核，请\n尽快完成身份认证。")
                .positiveMenuText("前往认证")
                .negativeMenuText("暂不认证")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        MineFragment.goAuthentication(ShareKnowledgeActivity.this, 0);
                    }
                })
                .build().show(getSupportFragmentManager(), "showUserCertificationDialog");
    }

    /**
     * 判断是否通过资格审核
     */
    private boolean hasQualification() {
        // Without qualification the user gets the certification dialog and the caller does not
        // navigate.
        if (!UserManager.isIsQualification()) {
            showUserCertificationDialog();
            return false;
        }
        return true;
    }

    /**
     * onActivityResult compares against this to pick out results from the columns screen.
     */
    private final int REQ_CODE_COLUMN = 203;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires an OK result, this request code and a non-null data intent before anything
        // changes.
        if (Activity.RESULT_OK == resultCode && REQ_CODE_COLUMN == requestCode && null != data) {
            // Treated as a tab position, defaulting to 0 (the synthetic column) if the extra is
            // absent.
            int columnId = data.getIntExtra("result_selected_column_id", 0);
            // The selection fires the tab listener, which triggers a refresh for that column.
            tabLayout.getTabAt(columnId).select();
        }
    }
}
