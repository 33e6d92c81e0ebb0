/*
 * Shows the doctor's special-concern patient list with pull-to-refresh and paged loading. Refresh
 * and the initial load request page 1. Load-more requests the page after mCurrentPage, and the
 * error view's retry repeats mCurrentPage. The presenter replies through showRefreshList, which
 * replaces the list, or showLoadMoreList, which appends to it. Both update the paging state from
 * the server's pagination. A RefreshPatientGroup event also reloads page 1.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSpacial;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.SpecialConcernAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SpecialConcern;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.SpecialConcernPresenter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpecialConcernActivity extends MVPActivityImpl<SpecialConcernPresenter> implements SpecialConcern.View {


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_head_right_text)
  TextView tvHeadRightText;
  @BindView(R.id.iv_edit)
  ImageView ivEdit;
  @BindView(R.id.st_concern)
  StateLayout stConcern;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.sr_layout)
  SmartRefreshLayout srLayout;
  private SpecialConcernAdapter mSpecialConcernAdapter;
  /**
   * Both counters are overwritten from each response's pagination. Until the first response,
   * mCurrentPage stays at 1.
   */
  private int mTotalPage;
  private int mCurrentPage = 1;

  public static void launcher(Context context) {
    Intent intent = new Intent(context, SpecialConcernActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_special_concern;
  }

  @Override
  protected boolean useEventBus() {
    return true;
  }

  @Override
  protected SpecialConcernPresenter createPresenter() {
    return new SpecialConcernPresenter();
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    tvTitle.setText("特别关心");
    mSpecialConcernAdapter = new SpecialConcernAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(mSpecialConcernAdapter);
    // Load-more is not triggered while the list is shorter than the screen.
    srLayout.setEnableLoadMoreWhenContentNotFull(false);
    setViewClickListener();
  }

  @Override
  protected void initData( Intent intent ) {
    requestData(1);
  }

  private void setViewClickListener() {
    srLayout.setOnRefreshListener(refreshLayout -> {
      requestData(1);
    });
    srLayout.setOnLoadMoreListener(refreshLayout -> {
      requestData(mCurrentPage + 1);
    });
    stConcern.setRefreshListener(new StateLayout.OnErrorClickListener() {
      @Override
      public void refreshClick() {
        // Retry repeats the last page the server confirmed, not necessarily page 1.
        requestData(mCurrentPage);
      }
    });
    mSpecialConcernAdapter.setOnItemClickListener(( adapter, view, position ) -> {
      if (CheckDoubleClick.isFastDoubleClick()) return;
      PatientDetailActivity.launcher(this, mSpecialConcernAdapter.getData().get(position).getPatient_id());
    });
  }

  private void requestData( int page ) {
    mPresenter.getSpacial(page);
  }

  @Override
  public void showRequestError( int error, String message ) {
    stConcern.showNoNetworkView();
    srLayout.finishLoadMore();
    srLayout.finishRefresh();
    if (!TextUtils.isEmpty(message)) {
      showToast(message);
    }
  }

  @Override
  public void showRefreshList( ResSpacial resSpacial ) {
    List<ResSpacial.PageData> pageDatas = resSpacial.getData();
    stConcern.showContentView();
    srLayout.finishRefresh();
    // A null or empty page shows the empty view. The adapter's previous rows are not cleared here.
    if (pageDatas == null || pageDatas.isEmpty()) {
      stConcern.showEmptyView();
    } else {
      mSpecialConcernAdapter.setNewData(pageDatas);
    }
    updatePageInfo(resSpacial.getPagination());
  }

  @Override
  public void showLoadMoreList( ResSpacial resSpacial ) {
    stConcern.showContentView();
    srLayout.finishLoadMore();
    srLayout.finishRefresh();
    List<ResSpacial.PageData> pageDatas = resSpacial.getData();
    // An empty extra page adds nothing, but its pagination is still applied.
    if (pageDatas != null && !pageDatas.isEmpty()) {
      mSpecialConcernAdapter.addData(pageDatas);
    }
    updatePageInfo(resSpacial.getPagination());
  }

  private void updatePageInfo( PaginationBean pagination ) {
    if (pagination != null) {
      mCurrentPage = pagination.getCurrent_page();
      mTotalPage = pagination.getTotal_page();
      // Load-more is closed only when the current page equals the total. For example, page 2 of 3
      // re-enables it and page 3 of 3 closes it. A null pagination leaves the previous state
      // unchanged.
      if (mCurrentPage == mTotalPage) {
        srLayout.finishLoadMoreWithNoMoreData();
      } else {
        srLayout.resetNoMoreData();
      }
    }
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshPatientGroup( RefreshPatientGroup event ) {
    requestData(1);
  }
}
