/*
 * Shows a paged list of prescription audits for the type string given at creation. The list runs
 * in either a home mode or a full mode. In full mode the first page loads lazily, pull-to-refresh
 * is on and failures show the no-network view. In home mode the first page loads from initData,
 * pull-to-refresh is off and failures leave the view unchanged. Both modes share currentPage and
 * totalPage, which the presenter's pagination replies update. Refresh requests page 1, load-more
 * requests currentPage + 1, and tapping a row opens that audit's detail screen.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.pharmacist.adapter.AuditListAdapter;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AuditPrescriptionsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.AuditPrescriptionsPresenter;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class AuditPrescriptionsFragment
    extends MVPCompatFragmentImpl<AuditPrescriptionsPresenter>
    implements AuditPrescriptionsContract.View {

  private static final String ARG_PARAM_TYPE = "param_preType";
  private static final String ARG_PARAM_HOME = "param_is_home";

  private String preType;
  private boolean isHome;
  Unbinder unbinder;
  /**
   * Starts at 1 and is then replaced by the server's current page after each response, so
   * load-more always continues from the last page received.
   */
  private int currentPage = 1;
  private int totalPage;
  private AuditListAdapter adapter;

  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.st_ph_orders)
  StateLayout stPhOrders;

  private String state;

  public static AuditPrescriptionsFragment newInstance(String preType, boolean isHome) {
    AuditPrescriptionsFragment fragment = new AuditPrescriptionsFragment();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM_TYPE, preType);
    args.putBoolean(ARG_PARAM_HOME, isHome);
    fragment.setArguments(args);
    return fragment;

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, preType stays null and isHome stays false, so the fragment behaves as a
    // full-mode list.
    if (getArguments() != null) {
      preType = getArguments().getString(ARG_PARAM_TYPE);
      isHome = getArguments().getBoolean(ARG_PARAM_HOME, false);
    }
  }

  @Override
  protected AuditPrescriptionsPresenter createPresenter() {
    return new AuditPrescriptionsPresenter();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.fragment_audit_orders;
  }

  @Override
  protected void lazyLoadData() {
    // Home-mode instances skip this and load from initData instead, so each mode has a single path
    // for its first request.
    if (!isHome) {
      requestData(preType, 1);
    }
  }

  @Override
  protected void initView() {
    super.initView();
    // Retry on the error view reloads from page 1.
    stPhOrders.setRefreshListener(new StateLayout.OnViewRefreshListener() {
      @Override
      public void refreshClick() {
        requestData(preType, 1);
      }

      @Override
      public void loginClick() {
      }
    });
    adapter = new AuditListAdapter(new ArrayList<>(), isHome);
    rvList.setLayoutManager(new LinearLayoutManager(getContext()));
    rvList.setAdapter(adapter);
    if (isHome) {
      refreshLayout.setEnableRefresh(false);
    } else {
      refreshLayout.setEnableRefresh(true);
      refreshLayout.setOnRefreshListener(refreshLayout1 -> requestData(preType, 1));
    }
    // Load-more is wired in both modes. After page 2 has loaded, the next request is for page 3.
    refreshLayout.setOnLoadMoreListener(refreshLayout12 -> requestData(preType, currentPage + 1));
    adapter.setOnItemClickListener((adapter, view, position) -> {
      ResAditListBean.DataBean item = (ResAditListBean.DataBean) adapter.getData().get(position);
      // Rows with itemType 1 do not respond to taps; other rows pass their audit id as a string to
      // the detail screen.
      if (item.itemType == 1) return;
      if (item != null) {
        int id = item.getAudit_id();
        PrescriptionAuditsActivity.launcher(getContext(), String.valueOf(id));
      }
    });
  }

  @Override
  protected void initData(@Nullable Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    if (isHome) {
      // currentPage is still 1 here on the first load.
      requestData(preType, currentPage);
    }
  }

  public void onRestart() {

  }

  public void requestData(String preType, int pageNum) {
    // The page number goes to the presenter as a string.
    mPresenter.getAduitList(preType, "" + pageNum);

  }

  /**
   * A null pagination object leaves the page state and footer untouched. When the current page
   * equals the total, the footer shows no more data; otherwise it is reset. For example, page 3 of
   * 3 ends loading, while page 2 of 3 keeps load-more open.
   */
  private void updatePageInfo(ResAditListBean.PaginationBean pageBean) {
    if (pageBean != null) {
      currentPage = pageBean.getCurrent_page();
      totalPage = pageBean.getTotal_page();
      if (currentPage == totalPage) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        refreshLayout.resetNoMoreData();
      }
    }

  }

  @Override
  public void showRefreshList(List<ResAditListBean.DataBean> mData, ResAditListBean.PaginationBean pageBean) {
    refreshLayout.finishRefresh();
    stPhOrders.showContentView();
    // A refresh replaces the whole list, while showLoadMoreList appends to it.
    adapter.setNewData(mData);
    updatePageInfo(pageBean);

  }

  @Override
  public void showLoadMoreList(List<ResAditListBean.DataBean> mData, ResAditListBean.PaginationBean pageBean) {
    stPhOrders.showContentView();
    refreshLayout.finishLoadMore();
    adapter.addData(mData);
    updatePageInfo(pageBean);
  }

  @Override
  public void getAduitListError(Throwable error) {
    if (error != null) {
      L.e(error);
    }
    // Both the refresh and load-more animations are ended because the failed request could have
    // come from either.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    if (!isHome) {
      stPhOrders.showNoNetworkView();
    }
  }

  @Override
  public void showNoMoreData() {
    stPhOrders.showContentView();
    refreshLayout.finishLoadMore();
    refreshLayout.finishLoadMoreWithNoMoreData();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The Unbinder is kept so that onDestroyView can release the view bindings.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }
}
