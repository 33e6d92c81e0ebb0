/*
 * Collects the text of a complaint and up to nine photos, then hands a ReqAddComplains built from
 * them to the presenter. The complaint type and the patient and user ids come from the launch
 * intent that ComplainChoiceActivity fills. Images picked in the grid go to the presenter's
 * uploadFiles. Only appendPhotoData adds to mPhotosList, which the photo grid's adapter was built
 * from; deletions come back from the preview screen as indices. goBack closes this screen and
 * posts an event that closes the chooser as well.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.netease.nim.uikit.common.eventbus.ImEvent;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddComplains;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.doctor.contract.ComplainContentContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.ComplainContentPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComplainContentActivity extends MVPActivityImpl<ComplainContentPresenter> implements
        ComplainContentContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private PhotosAdapter mPhotosAdapter;
    /**
     * Holds the photos in display order; appendPhotoData adds to it and then notifies the adapter
     * that was built from it, and submission reads each item's path from it.
     */
    private List<ImageItem> mPhotosList = new ArrayList<>();

    /**
     * Cap on photos: the picker limit is this minus the current count, so with 4 photos attached
     * the picker allows 5 more.
     */
    private final int MAX_PHOTO_ITEMS = 9;
    private LoadingDialog mLoadingDialog;

    private static final String KEY_USERID_ID = "USER_ID";
    private static final String KEY_PATIENT_ID = "PATIENT_ID";
    /**
     * Carries the category code chosen in ComplainChoiceActivity, which becomes the request's
     * complaint type.
     */
    private static final String KEY_TYPE = "TYPE";

    private long mUserId;
    private long mPatientId;
    private int mType;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected ComplainContentPresenter createPresenter() {
        return new ComplainContentPresenter();
    }

    /**
     * Opens the screen without extras, so type and both ids are 0 in the request.
     */
    public static void launcher(Context context) {
        Intent i = new Intent(context, ComplainContentActivity.class);
        context.startActivity(i);
    }

    /**
     * The arguments are type, then patientId, then userId; ComplainChoiceActivity passes them in
     * this order.
     */
    public static void launcher(Context context, int type, long patientId, long userId) {
        Intent i = new Intent(context, ComplainContentActivity.class);
        i.putExtra(KEY_PATIENT_ID, patientId);
        i.putExtra(KEY_USERID_ID, userId);
        i.putExtra(KEY_TYPE, type);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_complain_content;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Unlike ComplainChoiceActivity, reads from the intent parameter; any missing extra
        // defaults to 0.
        mPatientId = intent.getLongExtra(KEY_PATIENT_ID, 0);
        mUserId = intent.getLongExtra(KEY_USERID_ID, 0);
        mType = intent.getIntExtra(KEY_TYPE, 0);
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText("投诉");
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter always shows the current length: it is grey at 0 and in the primary
                // color otherwise, so typing "abc" shows "3" in the primary color.
                if (etContent.getText().toString().length() == 0) {
                    tvCount.setText("" + etContent.getText().toString().length());
                    tvCount.setTextColor(getResources().getColor(R.color.color_black_ff999999));
                } else {
                    tvCount.setText("" + etContent.getText().toString().length());
                    tvCount.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
            }
        });

        mPhotosAdapter = new PhotosAdapter(getActivity(), mPhotosList);
        // Three-column grid with 8 dp of spacing, converted to pixels for the device.
        rvPhoto.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhoto.setAdapter(mPhotosAdapter);
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setItemAnimator(new DefaultItemAnimator());

        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));
        mPhotosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAddItem) {
                if (isAddItem) {
                    // The add tile is refused once the adapter holds 9 items; this checks the
                    // adapter's data, while the picker limit is computed from mPhotosList.
                    if (MAX_PHOTO_ITEMS - mPhotosAdapter.getData().size() == 0) {
                        showToast("最多添加" + MAX_PHOTO_ITEMS + "张图片");
                        return;
                    }
                    addPhoto();
                } else {
                    openImagePreview(position);
                }
            }

            @Override
            public void onDeleteClick(final int position) {
                // Only the positive button removes the photo, at the position captured when delete
                // was tapped, and then the counter is updated.
                new CommonDialogConfirm.Builder()
                        .title("删除确认")
                        .content("确认删除这张图片？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确定")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {

                            @Override
                            public void buttonRight(View view) {
                                mPhotosAdapter.removeData(position);
                                updatePhotoListView();
                            }
                        }).build()
                        .show(getSupportFragmentManager(), "DialogConfirm");
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                checkAndSub();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Rejects only empty text, so whitespace alone passes; the request gets the text, both ids,
     * the type and the image paths in display order, and an empty list when there are no photos.
     */
    private void checkAndSub() {
        String txt = etContent.getText().toString();
        if (txt.isEmpty()) {
            showToast("具体投诉内容不能为空");
            return;
        }
        ReqAddComplains req = new ReqAddComplains();
        req.setContent(txt);
        req.setBe_complained_user_id(mUserId);
        req.setBe_complained_id(mPatientId);
        req.setComplaint_type(mType);

        List<String> list = new ArrayList<>();
        if (!mPhotosList.isEmpty()) {
            for (ImageItem item : mPhotosList) {
                list.add(item.path);
            }
        }
        req.setImages(list);
        mPresenter.addComplains(req);
        // Shown as soon as the request is handed to the presenter, before any result is known.
        showToast("准备提交");
    }

    private void openImagePreview(int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - mPhotosList.size());
        Intent intent1 = new Intent(getActivity(), ImagePreviewActivity.class);
        // The preview gets a copy of the list, so it cannot change mPhotosList directly; deletions
        // come back as indices under request code 201.
        intent1.putExtra("extra_image_items", new ArrayList<ImageItem>(mPhotosList));
        intent1.putExtra("selected_image_position", position);
        intent1.putExtra("extra_from_items", true);
        startActivityForResult(intent1, 201);
    }

    private void addPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setShowCamera(true);
        // The picker starts with no selection, so it returns only new picks and its selection
        // list is a separate object from mPhotosList.
        imagePicker.setSelectedImages(new ArrayList<ImageItem>());
        // Remaining slots, so with 2 photos attached the picker allows 7 more.
        imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - mPhotosList.size());
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent i = new Intent(getActivity(), ImageGridActivity.class);
        // The result arrives in onActivityResult under request code 200.
        startActivityForResult(i, 200);
    }

    private void updatePhotoListView() {
        // Counts the adapter's data, so with three photos the label reads "3/9".
        int count = mPhotosAdapter.getData().size();
        tvPhotoCount.setText(count + "/" + MAX_PHOTO_ITEMS);
    }

    // 200: images picked from the grid, 201: images deleted in the preview
    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {
            if (data != null) {
                // Picked items are not added here; they go to uploadFiles, and the grid grows only
                // when appendPhotoData is called.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    mPresenter.uploadFiles(images);
                }
            }
        } else if (requestCode == 201 && data != null) {
            // Indices refer to positions in the copy that openImagePreview passed to the preview.
            ArrayList<Integer> deleteList = data.getIntegerArrayListExtra("extra_image_delete_items");
            if (deleteList != null) {
                for (int i : deleteList) {
                    mPhotosList.remove(i);
                }
                // Hands the changed list back to the adapter, then refreshes the counter.
                mPhotosAdapter.setData(mPhotosList);
                updatePhotoListView();
                rvPhoto.requestFocus();
            }
        }
    }

    @Override
    public void showLoading() {
        // Created on first use and reused by later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.AddGroupDialog);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Expects showLoading to have run first, because mLoadingDialog is only created there.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void appendPhotoData(ImageItem item) {
        // Adds one uploaded photo, refreshes the whole grid, moves focus to it and updates the
        // counter.
        mPhotosList.add(item);
        mPhotosAdapter.notifyDataSetChanged();
        rvPhoto.requestFocus();
        updatePhotoListView();
    }

    @Override
    public void goBack() {
        // This screen closes before the event is posted, so the chooser under it closes next and
        // the user leaves the complaint flow.
        onBackPressed();
        // Tells ComplainChoiceActivity to close as well
        EventBus.getDefault().post(new ImEvent(ImEvent.COMPLAIN_SUCCESS));
    }
}
