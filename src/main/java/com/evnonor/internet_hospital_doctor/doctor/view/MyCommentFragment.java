/*
 * Shows the doctor's own comments in a paged list with pull-to-refresh. The first page is
 * requested from the presenter in initView and again on refresh, and further pages come through
 * onLoadMoreRequested. The presenter reports back through setCommentListData or
 * setCommentLoadMoreFail. The other contract callbacks are left empty here. Tapping reply opens
 * the content the comment belongs to.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.common.widget.MyRecycleViewDivider;
import com.evnonor.internet_hospital_doctor.doctor.adapter.CommentAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.KnowledgeHomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.KnowledgeHomePresenter;

import java.util.List;

/**
 * @Description: 我的评论
 */
public class MyCommentFragment extends MVPCompatFragmentImpl<KnowledgeHomePresenter> implements KnowledgeHomeContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {


    @BindView(R.id.rv_my_comment)
    RecyclerView rvMyComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    private CommentAdapter mCommentAdapter;

    @Override
    public void onLoadMoreRequested() {
        // Page tracking is kept in the presenter; this only asks it for the next page.
        mPresenter.filterLoadMoreComment();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_comment;
    }

    @Override
    protected KnowledgeHomePresenter createPresenter() {
        return new KnowledgeHomePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);

        mCommentAdapter = new CommentAdapter();
        mCommentAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        mCommentAdapter.setLoadMoreView(new ListLoadMoreView());
        rvMyComment.setAdapter(mCommentAdapter);
        rvMyComment.setHasFixedSize(false);
        rvMyComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10dp divider in the eeeeee colour between comment rows.
        rvMyComment.addItemDecoration(new MyRecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, DensityUtils.dp2px(getActivity(), 10),
                getResources().getColor(R.color.color_eeeeee)));
        mCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_reply) {
                    // Each comment row wraps the content it was written on, and the detail page is
                    // opened for that content.
                    ResMediaContentListBean.DataBean dataBean = ((ResComment.DataBean) adapter.getData().get(position)).getContent();
                    StudioFragment.jump2DetailPage(getActivity(), dataBean);
                }
            }
        });

        mPresenter.getComment();
    }

    /**
     * Page 1 replaces the list and stops the refresh spinner. It turns on paging only if more
     * pages exist and scrolls to the top when there are rows.
     */
    @Override
    public void setCommentListData(List<ResComment.DataBean> data, int currentPage, int totalPage) {
        if (currentPage == 1) {
            mCommentAdapter.replaceData(data);
            refreshLayout.finishRefresh();
            if (currentPage < totalPage) {
                mCommentAdapter.setOnLoadMoreListener(this, rvMyComment);
                mCommentAdapter.setEnableLoadMore(true);
            }
            if (data.size() > 0) {
                rvMyComment.scrollToPosition(0);
            }
        } else {
            mCommentAdapter.addData(data);
        }
        // Example: on page 2 of 4 the footer is reset for the next page. With totalPage 1,
        // loadMoreEnd(true) hides the end footer, while a later last page keeps it visible.
        if (currentPage < totalPage) {
            mCommentAdapter.loadMoreComplete();
        } else {
            mCommentAdapter.loadMoreEnd(currentPage == 1);
        }
    }

    @Override
    public void setArticleListData(List<ResMediaContentListBean.DataBean> dataList, int currentPage, int totalPage) {

    }

    @Override
    public void showUserInfo(ResUserCenter.DataBean dataBean) {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void setArticleLoadMoreFail() {

    }

    @Override
    public void setCommentLoadMoreFail() {
        mCommentAdapter.loadMoreFail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views after the base class inflates the layout, so the fields are set before
        // use.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getComment();
    }
}
