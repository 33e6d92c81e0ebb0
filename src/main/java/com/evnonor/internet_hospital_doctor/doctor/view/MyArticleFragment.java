/*
 * Shows the doctor's own articles as a paged, scrollable list. onCreateView binds the view fields,
 * then onActivityCreated runs initView, which sets up the adapter and RecyclerView and asks the
 * presenter for the first page. The presenter answers through setArticleListData or
 * setArticleLoadMoreFail. Further pages are fetched through onLoadMoreRequested only once a first
 * page reports more pages to come. The comment and user-info callbacks of the shared contract do
 * nothing here.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResComment;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.common.widget.ListLoadMoreView;
import com.evnonor.internet_hospital_doctor.doctor.adapter.KnowledgeMultiListAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.KnowledgeHomeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.KnowledgeHomePresenter;

import java.util.List;

/**
 * 我的文章时的文章列表界面
 */
public class MyArticleFragment extends MVPCompatFragmentImpl<KnowledgeHomePresenter> implements KnowledgeHomeContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbinder.unbind in
     * onDestroyView.
     */
    @BindView(R.id.rv_my_article)
    RecyclerView rvMyArticle;

    private KnowledgeMultiListAdapter mArticleAdapter;
    Unbinder unbinder;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_my_article;
    }

    @Override
    protected KnowledgeHomePresenter createPresenter() {
        return new KnowledgeHomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which inflates the layout from getLayoutResID;
        // the returned Unbinder is kept so onDestroyView can release the field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here, after binding, because it uses rvMyArticle and mPresenter; each time
        // the activity is created it requests the first page again.
        initView();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void initView() {
        mArticleAdapter = new KnowledgeMultiListAdapter(getActivity());

        // The adapter shows this layout in place of the list whenever it holds no items.
        mArticleAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_knowledge_data, null, false));
        mArticleAdapter.setLoadMoreView(new ListLoadMoreView());
        rvMyArticle.setAdapter(mArticleAdapter);
        rvMyArticle.setHasFixedSize(false);
        rvMyArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.shape_gray_divider));
        rvMyArticle.addItemDecoration(dividerItemDecoration);

        //设置点击事件
        mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds as long as the adapter's data are DataBean items, which
                // setArticleListData supplies through replaceData and addData.
                ResMediaContentListBean.DataBean dataBean = (ResMediaContentListBean.DataBean) adapter.getData().get(position);
                StudioFragment.jump2DetailPage(getActivity(), dataBean);
            }
        });

        mPresenter.getSelfArticle();
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.filterLoadMoreArticle();
    }

    @Override
    public void setArticleListData(List<ResMediaContentListBean.DataBean> data, int pageIndex, int pageTotal) {
        // Page 1 replaces the list and later pages are appended. With pageIndex=1 and pageTotal=3
        // the list is replaced, load-more is switched on and loadMoreComplete keeps it active.
        // Page 3 of 3 is appended and loadMoreEnd(false) stops further requests. Page 1 of 1 calls
        // loadMoreEnd(true), which hides the load-more footer.
        if (pageIndex == 1) {
            mArticleAdapter.replaceData(data);
            if (pageIndex < pageTotal) {
                // The listener is registered only when the first page says more pages exist, so a
                // single-page result never triggers onLoadMoreRequested.
                mArticleAdapter.setOnLoadMoreListener(this, rvMyArticle);
                mArticleAdapter.setEnableLoadMore(true);
            }
            // The list scrolls back to the top only when the first page has items.
            if (data.size() > 0) {
                rvMyArticle.scrollToPosition(0);
            }
        } else {
            mArticleAdapter.addData(data);
        }

        if (pageIndex < pageTotal) {
            mArticleAdapter.loadMoreComplete();
        } else {
            mArticleAdapter.loadMoreEnd(pageIndex == 1);
        }
    }

    @Override
    public void setArticleLoadMoreFail() {
        // Marks the pending load-more as failed, so the adapter's footer shows the failed state
        // instead of a spinner.
        mArticleAdapter.loadMoreFail();
    }

    @Override
    public void setCommentListData(List<ResComment.DataBean> data, int pageIndex, int pageTotal) {

    }

    @Override
    public void setCommentLoadMoreFail() {

    }

    @Override
    public void showUserInfo(ResUserCenter.DataBean dataBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvMyArticle after the view is gone; a second unbind would throw.
        unbinder.unbind();
    }

}
