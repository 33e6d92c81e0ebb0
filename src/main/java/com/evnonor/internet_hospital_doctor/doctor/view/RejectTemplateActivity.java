/*
 * Lists reusable rejection reasons for an audit and submits one of them, or a typed reason,
 * through the presenter. A caller starts it for a result with an audit id. On start, initView
 * builds the list and calls mPresenter.get, which later delivers the items through setData. In the
 * first mode, tapping a row confirms and rejects with that row's text. The header button switches
 * on edit mode, which shows per-row edit and delete actions and turns later header taps into
 * adding a template. Once a rejection completes, afterReject returns RESULT_OK to the caller and
 * closes the screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fingdo.statelayout.StateLayout;
import com.netease.nim.doctor.common.widget.dialog.DialogUtil;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.view.RecyclerViewVerticalDivider;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.HttpLogoutObserver;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.widget.LoadingAdapter;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogEditConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.RejectTemplateContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.RejectTemplatePresenter;

import java.util.List;

public class RejectTemplateActivity extends MVPActivityImpl<RejectTemplatePresenter> implements RejectTemplateContract.View {

  /**
   * Intent extra key shared by launcher and initView, so the audit id written by one is the one
   * read by the other.
   */
  private static final String AUDIT_ID = "audit_id";
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.stateLayout)
  StateLayout stateLayout;
  @BindView(R.id.tv_head_right_text)
  TextView tvHeadRightText;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  private LoadingAdapter<ResDenyReason.DataBean, BaseViewHolder> mAdapter;
  private String mAuditId;
  /**
   * Starts false and is only ever set true in the shown code. The adapter's convert reads it for
   * every row to decide whether edit and delete are visible.
   */
  private boolean mIsEditable;

  @Override
  protected RejectTemplatePresenter createPresenter() {
    return new RejectTemplatePresenter();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_reject_template;
  }

  /**
   * Uses startActivityForResult so the caller's result handler, keyed by requestCode, receives
   * RESULT_OK from afterReject.
   */
  public static void launcher(Activity activity, String auditId, int requestCode){
    Intent intent = new Intent(activity, RejectTemplateActivity.class);
    intent.putExtra(AUDIT_ID, auditId);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void initView() {
    super.initView();
    tvTitle.setText("驳回原因");
    tvHeadRightText.setText("管理模板");
    tvHeadRightText.setVisibility(View.VISIBLE);
    setupBackBtn();
    mAuditId = getIntent().getStringExtra(AUDIT_ID);
    // Starts with no data; rows arrive later through setData.
    mAdapter = new LoadingAdapter<ResDenyReason.DataBean, BaseViewHolder>(R.layout.list_item_chat_words, null) {
      @Override
      protected void convert(BaseViewHolder helper, ResDenyReason.DataBean item) {
        helper.setText(R.id.tv_words, item.getMsg());
        helper.setVisible(R.id.tv_delete, mIsEditable);
        helper.setVisible(R.id.tv_edit, mIsEditable);
        // Registering the child ids is what routes taps on delete and edit to the item-child
        // listener below instead of the row's item listener.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_edit);
      }
    };
    mAdapter
        .setOnItemClickListener((adapter, view, position) -> {
          // In edit mode, a tap on the row body does nothing, so a template cannot be submitted
          // while it is being managed.
          if (!mIsEditable){
            DialogUtil.showMsgDialog(RejectTemplateActivity.this, "确定驳回？", "返回", "确定", (dialog, which) -> {
              if (which == 1){
                // The template is looked up by position at click time from the adapter's current
                // data.
                mPresenter.reject(mAuditId, ((ResDenyReason.DataBean)adapter.getData().get(position)).getMsg());
              }
            });
          }
        });
    mAdapter
        .setOnItemChildClickListener((adapter, view, position) -> {
          switch (view.getId()) {
            // Delete asks for confirmation first, then sends the template's id, not its text, to
            // the presenter.
            case R.id.tv_delete:
              CommonDialogConfirm dialog = new CommonDialogConfirm.Builder()
                  .title("删除")
                  .content("确认删除该模板？")
                  .positiveMenuText("确认")
                  .negativeMenuText("取消")
                  .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                      super.buttonRight(view);
                      mPresenter.delete(((ResDenyReason.DataBean)adapter.getData().get(position)).getId());
                    }
                  })
                  .build();
              dialog.show(getSupportFragmentManager(), "showUserCertificationDialog");
              break;
            case R.id.tv_edit:
              // Type 2 selects the edit branch of showEditDialog, which sends the template's id
              // together with the new text.
              showEditDialog(((ResDenyReason.DataBean)adapter.getData().get(position)),2);
              break;
            default:
              break;
          }
        });
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    RecyclerViewVerticalDivider itemDecoration = new RecyclerViewVerticalDivider(this);
    itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_gray_divider));
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setAdapter(mAdapter);
    // Pressing retry on the error view repeats the same load that initView starts.
    stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
      @Override
      public void refreshClick() {
        mPresenter.get();
      }

      @Override
      public void loginClick() {
      }
    });
    mPresenter.get();
  }

  /**
   * type picks the mode: 1 gives the add title and calls presenter.add, and any other value calls
   * presenter.edit with words' id. The dialog is prefilled with words' message.
   */
  private void showEditDialog(ResDenyReason.DataBean words, int type) {
    final DialogEditConfirm dialog = new DialogEditConfirm.Builder()
        .title(type==1?"添加":"修改")
        .negativeMenuText("取消")
        .positiveMenuText("确定")
        .outsideCancelable(false)
        .content(words.getMsg())
        .toastTxt("请输入常用语")
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View view) {
            super.buttonRight(view);
            // The entered text is read from the clicked view's tag and cast to String.
            String text = (String) view.getTag();
            if (type==1){
              mPresenter.add(text);
            }else {
              mPresenter.edit(words.getId(), text);
            }
          }
        })
        .build();
    dialog.show(getSupportFragmentManager(), "DialogEditConfirm");
  }

  /**
   * Free-text rejection, limited to 200 characters in the input, submitted for the same audit id
   * as a template tap.
   */
  private void showRefuseDialog() {
    final DialogEditConfirm dialog = new DialogEditConfirm.Builder()
        .title("拒绝原因")
        .negativeMenuText("取消")
        .positiveMenuText("确认提交")
        .edittextHint("请输入拒绝原因（不超过200字）")
        .setEdtInputMaxLength(200)
        .toastTxt("请输入驳回原因")
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View view) {
            super.buttonRight(view);
            String text = (String) view.getTag();
            mPresenter.reject(mAuditId, text);
          }
        })
        .build();
    dialog.show(getSupportFragmentManager(), "DialogEditConfirm");
  }

  @OnClick({R.id.tv_head_right_text,R.id.tv_write})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_head_right_text:
        // The first tap only enters edit mode and redraws every row so the edit and delete actions
        // appear; later taps open the add dialog.
        if (!mIsEditable){
          mIsEditable = true;
          tvHeadRightText.setText("添加模板");
          mAdapter.notifyDataSetChanged();
        }else {
          // An empty DataBean leaves the add dialog's input empty, since its message becomes the
          // prefilled content.
          showEditDialog(new ResDenyReason.DataBean(""),1);
        }
        break;
      case R.id.tv_write:
        showRefuseDialog();
        break;
    }
  }

  @Override
  public void refresh() {

  }

  @Override
  public void setData(List<ResDenyReason.DataBean> result) {
    // A null result shows the no-network view and leaves the current list in the adapter
    // unchanged.
    if (result==null){
      stateLayout.showNoNetworkView();
      return;
    }
    stateLayout.showContentView();
    // Replaces the whole list rather than appending, so each load shows exactly the latest result.
    mAdapter.replaceData(result);
  }

  @Override
  public void showNetErrorView(int code, String msg) {
    // Besides showing the error view, the HTTP status code is passed to the logout observer.
    stateLayout.showNoNetworkView();
    HttpLogoutObserver.get()
        .onInterceptHttpStatusCode(code);
  }

  @Override
  public void afterReject() {
    // The result is set before leaving so it is delivered to the caller when the activity
    // finishes.
    setResult(RESULT_OK);
    onBackPressed();
  }
}
