/*
 * Shows the pharmacist's consultation document for one order and lets the pharmacist save or sign
 * the advice text. The order id from the launching intent is kept in mOrderId and reused for the
 * first load, the error-view retry, saving and signing. The presenter answers through the view
 * callbacks: displayInstrument fills the fields and decides whether editing stays open,
 * signSucceed locks the screen, and showCAPasswordWrong offers a retry or a password reset.
 * Pictures are shown in a three-column grid, and tapping one opens a read-only full-screen
 * preview.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.authvalid.view.ForgetSignPasswordActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.PhotographsOfIllnessAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AdvisoryInstrument;
import com.evnonor.internet_hospital_doctor.pharmacist.presenter.AdvisoryInstrumentPresenter;

import java.util.ArrayList;
import java.util.List;

public class AdvisoryInstrumentActivity
    extends MVPActivityImpl<AdvisoryInstrumentPresenter> implements AdvisoryInstrument.View {

  @BindView(R.id.iv_edit)
  ImageView ivEdit;
  @BindView(R.id.st_instrument)
  StateLayout stInstrument;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_head_right_text)
  TextView tvHeadRightText;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.tv_description)
  TextView tvDescription;
  @BindView(R.id.et_proposal)
  EditText etProposal;
  @BindView(R.id.rv_orders_photo)
  RecyclerView rvOrdersPhoto;
  @BindView(R.id.sb_save)
  TextView sbSave;
  @BindView(R.id.sb_send)
  TextView sbSend;
  @BindView(R.id.ll_bottom_layout)
  ConstraintLayout llBottomLayout;
  @BindView(R.id.tv_consult_time)
  TextView tvConsultTime;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.ll_photo_list)
  LinearLayout llPhotoList;
  /**
   * Extra key shared by launcher and initData; both sides must use the same key for the id to
   * arrive.
   */
  private static final String KEY_ORDER_ID = "ORDER_ID";
  /**
   * Holds -1 when the intent carried no id, because that is the default read in initData.
   */
  private int mOrderId;
  /**
   * ImageItem copies of the picture URLs in adapter order, so a tapped grid position indexes the
   * same picture here when the preview opens.
   */
  private List<ImageItem> mPhotosList = new ArrayList<>();
  private PhotographsOfIllnessAdapter mAdapter;

  public static void launcher(Context context, int id) {
    Intent intent = new Intent(context, AdvisoryInstrumentActivity.class);
    intent.putExtra(KEY_ORDER_ID, id);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler to this activity's views; they are
    // unusable before this call.
    ButterKnife.bind(this);
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_advisory_instrument;
  }

  @Override
  protected AdvisoryInstrumentPresenter createPresenter() {
    return new AdvisoryInstrumentPresenter();
  }

  @Override
  protected void initView() {
    tvTitle.setText("咨询文书");
    // Three columns with 8dp gaps; the false argument leaves no spacing on the outer edges.
    rvOrdersPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    rvOrdersPhoto.addItemDecoration(
        new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));
    // Created here but attached to the RecyclerView only in displayOrderPicture, and only when
    // there are pictures.
    mAdapter = new PhotographsOfIllnessAdapter();

    // Retry on the error view repeats the same load for the stored order id.
    stInstrument.setRefreshListener(new StateLayout.OnErrorClickListener() {
      @Override
      public void refreshClick() {
        mPresenter.httpGetConsultInstrument(mOrderId);
      }
    });
  }

  @Override
  protected void initData(Intent intent) {
    // A missing id stops here with a toast, so no request is made at all.
    mOrderId = intent.getIntExtra(KEY_ORDER_ID, -1);
    if (mOrderId == -1) {
      showToast("id 异常");
      return;
    }
    mPresenter.httpGetConsultInstrument(mOrderId);
  }

  @Override
  public void displayRequestError(int code, String error) {
    if (!TextUtils.isEmpty(error)) {
      showToast(error);
    }
  }

  @Override
  public void displayInstrument(ResInstrument.DataBean dataBean) {
    stInstrument.showContentView();
    tvTime.setText(dataBean.getConsult_time());
    tvDescription.setText(dataBean.getDescription());
    etProposal.setText(dataBean.getPharmacist_advice());
    displayOrderPicture(dataBean.getPictures());
    // A status of 5 locks the form before is_sign is checked, so the return skips the sign branch.
    // Otherwise is_sign alone decides. Each branch sets both the enabled flag and the bottom-bar
    // visibility, so a later reload overrides whatever an earlier load or signSucceed left behind.
    if (5 == dataBean.getOrder_status()) {
      etProposal.setEnabled(false);
      llBottomLayout.setVisibility(View.GONE);
      return;
    }
    if (dataBean.isIs_sign()){
      etProposal.setEnabled(false);
      llBottomLayout.setVisibility(View.GONE);
    }else {
      etProposal.setEnabled(true);
      llBottomLayout.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void displayNetWorkError(String error) {
    if (!TextUtils.isEmpty(error)) {
      showToast(error);
    }
    stInstrument.showNoNetworkView();
  }

  @Override
  public void signSucceed() {
    etProposal.setEnabled(false);
    llBottomLayout.setVisibility(View.GONE);
    showToast("签名发送成功");
  }

  @OnClick({R.id.iv_back, R.id.sb_save, R.id.sb_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.sb_save:
        saveInstrument(false);
        break;
      case R.id.sb_send:
        displaySignDialog();
        break;
      default:
        break;
    }
  }

  /**
   * Only the right-hand callback is overridden, so the other button just closes the dialog without
   * signing.
   */
  private void displaySignDialog() {
    new CommonDialogConfirm.Builder().title("签名发送确认")
        .content("是否要签名并发送给患者？")
        .negativeMenuText("取消")
        .positiveMenuText("确定")
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View view) {
            saveInstrument(true);
          }
        })
        .build()
        .show(getSupportFragmentManager(), "DialogConfirm");
  }

  /**
   * The text is trimmed first, so whitespace-only advice counts as empty and blocks both save and
   * sign. The sign flag picks between the presenter's sign and save requests.
   */
  private void saveInstrument(boolean sign) {
    String proposal = etProposal.getText().toString().trim();
    if (TextUtils.isEmpty(proposal)) {
      showToast("请输入药师建议");
      return;
    }
    if (sign) {
      mPresenter.httpSignConsultInstrument(mOrderId, proposal);
    } else {
      mPresenter.httpSaveConsultInstrument(mOrderId, proposal);
    }
  }

  @Override
  public void showCAPasswordWrong() {
    new CommonDialogConfirm.Builder().title("密码错误")
        .content("手写签章密码错误，请重试")
        .negativeMenuText("重试")
        .positiveMenuText("忘记密码")
        .callback(new BaseDialogFragment.BaseDialogCallback() {
          @Override
          public void buttonRight(View view) {
            super.buttonRight(view);
            startToActivity(new Intent(AdvisoryInstrumentActivity.this, ForgetSignPasswordActivity.class));
          }

          @Override
          public void buttonLeft(View view) {
            super.buttonLeft(view);
            saveInstrument(true);
          }
        })
        .build()
        .show(getSupportFragmentManager(), "CommonDialogConfirm");
  }

  /**
   * A null or empty list hides the whole picture section. Otherwise the adapter gets the URLs and
   * mPhotosList is rebuilt in the same order. For example, with three URLs, grid positions 0 to 2
   * open mPhotosList items 0 to 2.
   */
  private void displayOrderPicture(List<String> mPhotosUrls) {
    if (mPhotosUrls != null && !mPhotosUrls.isEmpty()) {
      rvOrdersPhoto.setAdapter(mAdapter);
      llPhotoList.setVisibility(View.VISIBLE);
      // Cleared before rebuilding so that a repeated load does not append duplicates behind the
      // old items.
      mPhotosList.clear();
      mAdapter.setNewData(mPhotosUrls);
      for (String path : mPhotosUrls) {
        ImageItem imageItem = new ImageItem();
        imageItem.path = path;
        mPhotosList.add(imageItem);
      }
      mAdapter.setOnItemClickListener((adapter, view, position) -> launcherPreviewView(position));
    } else {
      llPhotoList.setVisibility(View.GONE);
    }
  }

  private void launcherPreviewView(int position) {
    //打开预览
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setCrop(false);
    imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
    Intent intentPreview = new Intent(getActivity(), ImagePreviewActivity.class);
    intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>(mPhotosList));
    intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION,
        position);
    intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
    intentPreview.putExtra("extra_read_only", true);
    startActivity(intentPreview);
  }
}
