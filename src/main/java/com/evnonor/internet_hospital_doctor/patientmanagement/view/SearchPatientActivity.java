/*
 * Lets a doctor search their patients by keyword and send an SMS reminder to patients who have not
 * registered. Text changes in the search box are debounced and sent to the presenter. The
 * presenter hands back its request subscription through addDisposable and delivers results to
 * searchSucceed. A confirmed reminder goes through sendRegisterMsg, and on success sendMsgSucceed
 * marks the row, posts a SendMsgSucceed event and redraws that row.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.SendMsgSucceed;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchPatient;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.SearchPatientAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SearchPatient;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.SearchPatientPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SearchPatientActivity extends MVPActivityImpl<SearchPatientPresenter> implements SearchPatient.View {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_head_right_text)
  TextView tvHeadRightText;
  @BindView(R.id.iv_edit)
  ImageView ivEdit;
  @BindView(R.id.et_search)
  ClearableEditText etSearch;
  @BindView(R.id.tv_cancel)
  TextView tvCancel;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.rv_user)
  RecyclerView rvUser;
  private SearchPatientAdapter mSearchPatientAdapter;
  /**
   * Holds the search request subscription last passed in through addDisposable. It is disposed
   * whenever new text settles, so an older, slower search cannot overwrite the results of a newer
   * one.
   */
  private Disposable mDisposable;
  /**
   * Maps the row position at confirmation time to the row object, so sendMsgSucceed updates the
   * exact patient even if a newer search has replaced the list. Confirming the same position twice
   * keeps only the later row.
   */
  private final Map<Integer, ResSearchPatient.DataBean> mPendingSms = new HashMap<>();

  public static void launcher(Context context) {
    Intent intent = new Intent(context, SearchPatientActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected SearchPatientPresenter createPresenter() {
    return new SearchPatientPresenter();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_serach_patient;
  }

  @Override
  protected void initView() {
    tvTitle.setText("患者管理");
    // skip(1) drops the current-text event RxBinding emits on subscription. debounce waits for 600
    // ms without typing, so quickly typing three letters yields one search. observeOn returns to
    // the main thread because debounce emits on a background scheduler. The adapter is assigned
    // below, but it exists before this callback can first run.
    mPresenter.addSubscription(RxTextView.textChangeEvents(etSearch)
            .skip(1)
            .debounce(600, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(event -> {
              String keyword = etSearch.getText().toString().trim();
              if (mDisposable != null) {
                mDisposable.dispose();
              }
              // The previous request has already been disposed at this point, so clearing the box
              // empties the list and no late reply can refill it.
              if (TextUtils.isEmpty(keyword)) {
                mSearchPatientAdapter.setNewData(null);
                return;
              }
              mPresenter.searchPatient(keyword);
            }));
    mSearchPatientAdapter = new SearchPatientAdapter();
    rvUser.setLayoutManager(new LinearLayoutManager(this));
    rvUser.setAdapter(mSearchPatientAdapter);
    mSearchPatientAdapter.setOnItemClickListener(( adapter, view, position ) -> {
      if (CheckDoubleClick.isFastDoubleClick()) return;
      PatientDetailActivity.launcher(SearchPatientActivity.this, mSearchPatientAdapter.getData().get(position).getPatient_id());
      finish();
    });
    mSearchPatientAdapter.setOnItemChildClickListener(( adapter, view, position ) -> {
      if (CheckDoubleClick.isFastDoubleClick()) return;
      switch (view.getId()) {
        case R.id.tv_unregister:
          ResSearchPatient.DataBean dataBean = mSearchPatientAdapter.getData().get(position);
          // A row already flagged as sent ignores further taps, which limits it to one reminder
          // while that row object stays loaded.
          if (dataBean.isIs_send_sms()) {
            return;
          }
          showSendRegisterDialog(dataBean, position);
          break;
        default:
          break;
      }
    });
    etSearch.setFocusable(true);
    etSearch.setFocusableInTouchMode(true);
    etSearch.requestFocus();

  }

  private void showSendRegisterDialog( ResSearchPatient.DataBean dataBean, int position ) {
    CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
            .title("发送消息")
            .content("该患者尚未注册,是否给他发送短信提醒？")
            .negativeMenuText("取消")
            .positiveMenuText("确定")
            .callback(new BaseDialogFragment.BaseDialogCallback() {

              @Override
              public void buttonRight( View view ) {
                // The row is recorded before the request is made so that the reply can find it by
                // position.
                mPendingSms.put(position, dataBean);
                mPresenter.sendRegisterMsg(dataBean.getPatient_id(), position);
              }
            })
            .build();
    dialog.show(getSupportFragmentManager(), "DialogConfirm");
  }


  @Override
  public void showRequestError( int error, String message ) {
    if (!TextUtils.isEmpty(message)) {
      showToast(message);
    }
  }

  @Override
  public void searchSucceed( String name, List<ResSearchPatient.DataBean> dataBeans ) {
    // An empty result clears the list. The keyword is passed to the adapter through showSearchKey
    // only when there are rows to show.
    if (dataBeans.isEmpty()) {
      mSearchPatientAdapter.setNewData(null);
    } else {
      mSearchPatientAdapter.showSearchKey(name);
      mSearchPatientAdapter.setNewData(dataBeans);
    }
  }

  @Override
  public void addDisposable( Disposable disposable ) {
    mDisposable = disposable;
  }

  @Override
  public void sendMsgSucceed( int position ) {
    // Uses the row recorded when the dialog was confirmed, since the list may have been replaced.
    ResSearchPatient.DataBean dataBean = mPendingSms.remove(position);
    // Without a recorded entry, the row currently at that position in the list is used instead.
    if (dataBean == null) {
      dataBean = mSearchPatientAdapter.getData().get(position);
    }
    dataBean.setIs_send_sms(true);
    EventBus.getDefault().post(new SendMsgSucceed(dataBean.getPatient_id()));
    // If the row is no longer in the current list, indexOf gives -1. In that case only the flag
    // and the event are applied, and no row is redrawn.
    int index = mSearchPatientAdapter.getData().indexOf(dataBean);
    if (index >= 0) {
      mSearchPatientAdapter.notifyItemChanged(index);
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_cancel})
  public void onViewClicked( View view ) {
    switch (view.getId()) {
      case R.id.iv_back:
      case R.id.tv_cancel:
        finish();
        break;
    }
  }
}
