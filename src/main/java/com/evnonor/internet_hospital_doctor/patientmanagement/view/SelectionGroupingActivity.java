/*
 * Shows the doctor's patient groups as a single-choice list and works in one of two modes, chosen
 * by whether a patient id was passed. Without an id, Save returns the chosen group's name and id
 * to the caller as the activity result. With an id, Save asks the presenter to move that patient
 * to the chosen group, and changeGroupSucceed then posts RefreshPatientGroup and returns the new
 * name. The group name passed in at launch preselects the matching row once the groups load.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshPatientGroup;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeGroup;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.SelectionGroupingAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.SelectionGrouping;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.SelectionGroupingPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectionGroupingActivity extends MVPActivityImpl<SelectionGroupingPresenter> implements SelectionGrouping.View {
  /**
   * Intent extra keys shared with callers: KEY_PID and KEY_GROUP_NAME are read on launch, and
   * KEY_GROUP_NAME and KEY_GROUP_ID are written into the result.
   */
  public static final String KEY_PID = "pid";
  public static final String KEY_GROUP_ID = "Group_id";
  public static final String KEY_GROUP_NAME = "Group_name";
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_head_right_text)
  TextView tvHeadRightText;
  @BindView(R.id.iv_edit)
  ImageView ivEdit;
  @BindView(R.id.rv_group)
  RecyclerView rvGroup;
  @BindView(R.id.st_save)
  SuperTextView stSave;
  @BindView(R.id.st_draft)
  StateLayout stDraft;
  private SelectionGroupingAdapter mSelectionGroupingAdapter;
  /**
   * Holds -1 when no pid extra was passed. That value selects the return-only mode on Save.
   */
  private int mPid;
  /**
   * The group name given at launch. It drives the initial selection and lets Save finish without a
   * request when the choice is unchanged.
   */
  private String mGroupName;

  public static void launcher(Activity context, int requestCode,String groupName) {
    Intent intent = new Intent(context, SelectionGroupingActivity.class);
    intent.putExtra(KEY_GROUP_NAME, groupName);
    context.startActivityForResult(intent, requestCode);
  }
  public static void launcher(Activity context, int requestCode, String groupName, long pid) {
    Intent intent = new Intent(context, SelectionGroupingActivity.class);
    intent.putExtra(KEY_GROUP_NAME,groupName);
    // stored as int because initData reads it with getIntExtra
    intent.putExtra(KEY_PID, (int) pid);
    context.startActivityForResult(intent, requestCode);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_selection_grouping;
  }

  @Override
  protected SelectionGroupingPresenter createPresenter() {
    return new SelectionGroupingPresenter();
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initView() {
    tvTitle.setText("选择分组");
    mSelectionGroupingAdapter = new SelectionGroupingAdapter();
    rvGroup.setLayoutManager(new LinearLayoutManager(this));
    rvGroup.setAdapter(mSelectionGroupingAdapter);
    rvGroup.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
        .color(ContextCompat.getColor(this, R.color.color_EBF2FD))
        .sizeResId(R.dimen.line_size_1)
        .marginResId(R.dimen.dp_size_10, R.dimen.dp_size_10).build());
    // Tapping a row's checkbox selects that row and clears every other row, which keeps at most
    // one group selected. The whole list is then redrawn.
    mSelectionGroupingAdapter.setOnItemChildClickListener(( adapter, view, position ) -> {
      switch (view.getId()) {
        case R.id.cb_group_name:
          for (int i = 0; i < mSelectionGroupingAdapter.getData().size(); i++) {
            if (i == position) {
              mSelectionGroupingAdapter.getData().get(i).setSelect(true);
            } else {
              mSelectionGroupingAdapter.getData().get(i).setSelect(false);
            }
          }
          mSelectionGroupingAdapter.notifyDataSetChanged();
          break;
      }
    });
  }

  @Override
  protected void initData( Intent intent ) {
    mPresenter.getGroups();
    mPid = intent.getIntExtra(KEY_PID, -1);
    mGroupName=intent.getStringExtra(KEY_GROUP_NAME);
  }

  @Override
  public void showRequestError( int error, String message ) {
    if (!TextUtils.isEmpty(message)) {
      showToast(message);
    }
    // On failure the Save button is hidden and the no-network view is shown, so Save cannot act on
    // an empty list.
    stSave.setVisibility(View.GONE);
    stDraft.showNoNetworkView();
  }

  @Override
  public void showGroups( ResGroups resGroups ) {
    stSave.setVisibility(View.VISIBLE);
    stDraft.showContentView();
    List<ResGroups.DataBean> dataBeans = resGroups.getData();
    // Only the first group whose name equals the launch name is preselected. A null launch name
    // matches only a group with a null name, because TextUtils.equals treats two nulls as equal.
    for (ResGroups.DataBean dataBean:dataBeans){
        if (TextUtils.equals(dataBean.getName(),mGroupName)){
          dataBean.setSelect(true);
          break;
        }
    }
    mSelectionGroupingAdapter.setNewData(dataBeans);
  }

  @OnClick({R.id.iv_back, R.id.st_save})
  public void onViewClicked( View view ) {
    if (CheckDoubleClick.isFastDoubleClick()) return;
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.st_save:
        // Patient mode changes the group on the server. Otherwise, the choice is simply returned
        // to the caller.
        if (-1 != mPid) {
          List<ResGroups.DataBean> dataBeans = mSelectionGroupingAdapter.getData();
          int selectGroupPosition = -1;
          // The loop keeps the last selected index it finds. The checkbox handler allows only one
          // selection, so that is normally the only one.
          for (int i = 0; i < dataBeans.size(); i++) {
            if (dataBeans.get(i).isSelect()) {
              selectGroupPosition = i;
            }
          }
          if (selectGroupPosition == -1) {
            showToast("请选择分组");
            return;
          }
          int group_id = dataBeans.get(selectGroupPosition).getGroup_id();
          String groupName=dataBeans.get(selectGroupPosition).getName();
          // Choosing the group the patient is already in closes the screen without a request or a
          // result.
          if (TextUtils.equals(groupName,mGroupName)){//相同的分组
            finish();
            return;
          }
          // The group name is passed along so the presenter can hand it back to changeGroupSucceed
          // for the result intent.
          mPresenter.changeGroup(String.valueOf(mPid), groupName, new ReqChangeGroup(group_id));//修改分组
        } else {
          returnChooseGroupInfo();
        }
        break;
    }
  }

  private void returnChooseGroupInfo() {
    List<ResGroups.DataBean> dataBeans = mSelectionGroupingAdapter.getData();
    // An empty list (for example after a failed load) produces the same prompt as having no
    // selection.
    if (dataBeans.isEmpty()){
      showToast("请选择分组");
      return;
    }
    int selectGroupPosition = -1;
    for (int i = 0; i < dataBeans.size(); i++) {
      if (dataBeans.get(i).isSelect()) {
        selectGroupPosition = i;
      }
    }
    if (selectGroupPosition == -1) {
      showToast("请选择分组");
      return;
    }
    Intent intent = new Intent();
    intent.putExtra(KEY_GROUP_NAME, dataBeans.get(selectGroupPosition).getName());
    intent.putExtra(KEY_GROUP_ID, dataBeans.get(selectGroupPosition).getGroup_id());
    // The caller receives both the name and the numeric group_id under KEY_GROUP_NAME and
    // KEY_GROUP_ID.
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  public void changeGroupSucceed(String groupName) {
    // Posting RefreshPatientGroup lets subscribed screens, such as the special-concern list,
    // reload after the patient's group has changed.
    EventBus.getDefault().post(new RefreshPatientGroup());
    Intent intent = new Intent();
    intent.putExtra(KEY_GROUP_NAME, groupName);
    setResult(RESULT_OK, intent);
    finish();
  }
}
