/*
 * Edit screen for a health-knowledge post, made of a text box, a grid of up to nine photos and an
 * agreement line whose bracketed title opens a web page. New photos are picked with the image
 * picker and handed to the presenter's uploadFiles rather than added directly, while
 * appendPhotoData adds one photo at a time to the grid. Photos are removed either through a
 * confirm dialog on a grid item or through index lists returned by the preview screen. photosList
 * is the list given to the adapter, and it also drives the picker limit and the count label.
 * initView, which sets mActivity, and initData, which creates photosAdapter, must both have run
 * before content is filled in or clicks are handled.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.CustomLinkMovementMethod;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.ArticleEditContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.ArticleEditPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 图文编辑页
 */
public class ArticleEditFragment extends MVPCompatFragmentImpl<ArticleEditPresenter> implements ArticleEditContract.View {

    /**
     * Preference key that is set to true once the REQ_CODE_STATEMENT result comes back as
     * RESULT_OK.
     */
    public static final String PUBLISH_READ_ARTICLE = "publish_read_article";

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    public static final int KEY_UPLOADING = 3;
    private final int REQ_CODE_PAY = 400;
    private final int REQ_CODE_DELETE = 201;
    private final int REQ_CODE_SELECT = 200;
    private final int REQ_CODE_STATEMENT = 202;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Backing list for the grid; setCoverInfo and appendPhotoData only append to it and never
     * clear it, and the picker limit keeps it at MAX_PHOTO_ITEMS or fewer.
     */
    private List<ImageItem> photosList = new ArrayList<>();

    private PhotosAdapter photosAdapter;


    private final int MAX_PHOTO_ITEMS = 9;
    private LoadingDialog mLoadingDialog;
    /**
     * Host activity, cast in initView, used for back handling and for submitting content.
     */
    private PublishBaseActivity mActivity;
    private int editStatus = 0;

    public static ArticleEditFragment newInstance() {
        Bundle args = new Bundle();
        ArticleEditFragment fragment = new ArticleEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_article_edit;

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("编辑健康知识");
        // The fragment must be hosted by a PublishBaseActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (PublishBaseActivity) getActivity();
        initAgreement();
    }


    private void initAgreement() {
        //部分字体设置超链接
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The prefix before 《 is 12 characters long, so the span range 12..23 covers indexes 12
        // through 22, which is the whole bracketed title from 《 to the closing 》.
        spannableString.append("发布即表示您已知悉并同意《知识产权与免责声明》");

        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                // Opens the publishing statement page in the shared web view screen.
                CommonWebViewActivity.start(getActivity(), CommonWebViewActivity.TYPE_PUBLISH);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the underline, so the link is shown only by the colour span added below.
                ds.setUnderlineText(false);
            }
        }, 12, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAgreement.setText(spannableString);


        // TextView.setText stores its own copy of spanned text, so this colour span shows only
        // after the text is set again two lines down.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_1773FC)), 12, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Touches go through CustomLinkMovementMethod's listener so that taps on the span reach
        // its onClick.
        tvAgreement.setOnTouchListener(CustomLinkMovementMethod.getInstance());
        tvAgreement.setText(spannableString);

    }


    public String getContent() {
        // The text is trimmed, so text made only of spaces counts as empty (length 0).
        return etContent.getText().toString().trim();
    }

    public List<ImageItem> getPhotosList() {
        // Returns the field itself, not a copy, so callers see later additions and removals.
        return photosList;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhotos.setAdapter(photosAdapter);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three columns with an 8dp gap converted to pixels for the current device.
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));

        // The adapter gets the same cap of 9 that the picker limit below is based on.
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAdd) {
                if (isAdd) {//添加图片元素
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    imagePicker.setCrop(false);
                    imagePicker.setShowCamera(true);
                    // The picker starts with no selection, so it returns only new picks and
                    // changes to its selection do not touch photosList.
                    imagePicker.setSelectedImages(new ArrayList<>());
                    // The limit is the room that is left; for example, with 4 photos already
                    // present the limit is 9 - 4 = 5.
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    imagePicker.setImageLoader(new GlideImageLoader());

                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    // The picked images come back in onActivityResult under REQ_CODE_SELECT.
                    startActivityForResult(intent, REQ_CODE_SELECT);
                } else {
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setCrop(false);
                    imagePicker.setImageLoader(new GlideImageLoader());
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());

                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    // A copy of the list is sent, so the preview screen cannot change photosList
                    // itself; deletions come back as indexes under REQ_CODE_DELETE.
                    intent.putExtra("extra_image_items", new ArrayList<>(photosList));
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQ_CODE_DELETE);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Only the confirm (right) button removes the photo and refreshes the counter;
                // cancelling leaves both as they were.
                new DialogConfirm.Builder().content("确认删除这张图片？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                photosAdapter.removeData(position);
                                updatePhotoCountText();
                            }
                        })
                        .build()
                        .show(getFragmentManager(), "DialogConfirm");
            }
        });
    }

    /**
     * Fills the editor from saved content. It needs initData to have created photosAdapter, and
     * info.getImages() must not be null because size() is called on it. Each server image becomes
     * an ImageItem with big_url as path and sm_url as pathSmall, appended after any photos already
     * present. When there are no images, the adapter and counter are not touched.
     */
    public void setCoverInfo(ResContentInfo.DataBean info) {
        etContent.setText(info.getContent());
        List<ReqSubmitReview.ImageItem> images = info.getImages();
        if (images.size() != 0) {
            for (ReqSubmitReview.ImageItem image : images) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = image.big_url;
                imageItem.pathSmall = image.sm_url;
                photosList.add(imageItem);
            }
            photosAdapter.notifyDataSetChanged();
            updatePhotoCountText();
        }

    }

    private void updatePhotoCountText() {
        // Shows, for example, 3/9; the fixed 9 matches MAX_PHOTO_ITEMS.
        tvPhotoCount.setText(photosList.size() + "/9");
    }

    @Override
    protected ArticleEditPresenter createPresenter() {
        return new ArticleEditPresenter();
    }

    @Override
    public void appendPhotoData(ImageItem imageItem) {
        // Adds one photo, refreshes the grid and the counter, and moves focus to the grid.
        photosList.add(imageItem);
        photosAdapter.notifyDataSetChanged();
        rvPhotos.requestFocus();
        updatePhotoCountText();
    }

    @Override
    public void showLoading() {
        // The dialog is created once and reused on later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(),
                    R.style.AddGroupDialog);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * Bound only to iv_back, which passes the tap to the host's onBackPressed.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right_text:
                //提交内容发起审核
                if (getContent().length() == 0 && photosList.isEmpty()) {
                    showToast("请输入正文内容或上传图片");
                } else {
                    new CommonDialogConfirm.Builder()
                            .title("发布确认")
                            .content("审核期间无法查看提交内容，发布后不能删除，请确认无误再提交点击")
                            .negativeMenuText("取消")
                            .positiveMenuText("确认提交 ")
                            .callback(new BaseDialogFragment.BaseDialogCallback() {
                                @Override
                                public void buttonRight(View view) {
                                    mActivity.submitContent();
                                }

                                @Override
                                public void buttonLeft(View view) {
                                    super.buttonLeft(view);
                                    mActivity.confirmSave();

                                }

                            })
                            .build().show(getFragmentManager(), "DialogConfirm");
                }
                break;
            case R.id.iv_back:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch ignores resultCode and acts only on a non-null result list, which goes to
        // the presenter for upload instead of straight into photosList.
        if (requestCode == REQ_CODE_SELECT) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    mPresenter.uploadFiles(images);
                }

            }
        } else if (requestCode == REQ_CODE_DELETE) {
            if (data != null) {
                ArrayList<Integer> deleteItems = data.getIntegerArrayListExtra("extra_image_delete_items");
                //处理删除的图片
                if (deleteItems != null) {
                    for (Integer index : deleteItems) {
                        photosList.remove(index.intValue());
                    }
                    // After all removals the adapter gets the list again, and the counter and
                    // focus are refreshed.
                    photosAdapter.setData(photosList);
                    updatePhotoCountText();
                    rvPhotos.requestFocus();
                }

            }
        } else if (requestCode == REQ_CODE_PAY) {
            // A successful result closes the host activity.
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        } else if (requestCode == REQ_CODE_STATEMENT) {
            // On RESULT_OK the content is submitted and the preference is saved, so the statement
            // is recorded as read.
            if (resultCode == Activity.RESULT_OK) {
                mActivity.submitContent();
                SharedPreUtil.putBoolean(getActivity(), PUBLISH_READ_ARTICLE, true);
            }
        }
    }
}
