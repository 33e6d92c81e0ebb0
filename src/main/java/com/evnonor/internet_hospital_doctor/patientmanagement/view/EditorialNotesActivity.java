/*
 * Lets the doctor write a new remark for a patient, or edit an existing one, with text and up to
 * nine photos. launcher puts the patient id, an edit flag and a note id into the intent. initData
 * reads them back and, in edit mode, asks the presenter for the note, which returns through
 * showNotesInfo. Photos chosen in the ImagePicker grid (request 200) go to the presenter's
 * uploadFiles, and appendPhotoData adds single items. The preview screen (request 201) returns
 * positions to remove. On save, the paths of mPhotosList go into an add or change request, and
 * addSucceed posts RefreshNotes and closes the screen.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshNotes;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqAddRemarks;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeNotes;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.EditorialNotesContract;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.EditorialNotesPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditorialNotesActivity extends MVPActivityImpl<EditorialNotesPresenter> implements EditorialNotesContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_photo_count)
    TextView tvPhotoCount;
    @BindView(R.id.st_save)
    SuperTextView stSave;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.tv_title_content_count)
    TextView tvTitleContentCount;
    @BindView(R.id.st_draft)
    StateLayout stDraft;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Intent extra keys. launcher writes them and initData reads them, so both sides must use the
     * same key and the same extra type.
     */
    private static final String KEY_PID = "PID";
    private static final String KEY_NOTES_ID = "Notes_ID";
    private static final String KEY_IS_EDIT = "IS_EDIT";

    /**
     * Patient id from the intent. -1 means the extra was absent.
     */
    private int mPid;
    /**
     * Id of the note being edited. It is used only when mIsEdit is true, to load the note and to
     * send the change.
     */
    private int mNotesId;
    private boolean mIsEdit;
    private LoadingDialog mLoadingDialog;

    private PhotosAdapter mPhotosAdapter;
    /**
     * Photo items in display order. On save, each item's path field becomes one entry of the
     * request's pictures list.
     */
    private List<ImageItem> mPhotosList = new ArrayList<>();
    /**
     * Photo cap. The same nine also appears as literals in the counter text and in the limit
     * toast.
     */
    private final int MAX_PHOTO_ITEMS = 9;

    public EditorialNotesActivity() {
    }

    /**
     * noteId only matters when isEdit is true. In create mode initData still reads it, but nothing
     * uses it.
     */
    public static void launcher(Context context, long pid, boolean isEdit, int noteId) {
        Intent intent = new Intent(context, EditorialNotesActivity.class);
        // initData reads the id back as an int extra
        intent.putExtra(KEY_PID, (int) pid);
        intent.putExtra(KEY_IS_EDIT, isEdit);
        intent.putExtra(KEY_NOTES_ID, noteId);
        context.startActivity(intent);
    }

    @Override
    protected EditorialNotesPresenter createPresenter() {
        return new EditorialNotesPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {
        // A default of -1 separates a missing PID extra from a real id.
        mPid = intent.getIntExtra(KEY_PID, -1);
        if (mPid == -1) {
            showToast("ID 错误");
            finish();
        }
        mIsEdit = intent.getBooleanExtra(KEY_IS_EDIT, false);
        mNotesId = intent.getIntExtra(KEY_NOTES_ID, -1);
        // Edit mode loads the stored note. Its text and pictures arrive later through
        // showNotesInfo.
        if (mIsEdit) {
            tvTitle.setText("编辑备注");
            mPresenter.getNotesInfo(mNotesId);
        } else {
            tvTitle.setText("添加备注");
        }

    }

    @Override
    protected void initView() {
        // The adapter is built over mPhotosList in a three-column grid. The 8dp spacing is
        // converted to pixels for the item decoration.
        mPhotosAdapter = new PhotosAdapter(getActivity(), mPhotosList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvPhoto.setLayoutManager(gridLayoutManager);
        rvPhoto.setAdapter(mPhotosAdapter);
        rvPhoto.setNestedScrollingEnabled(false);//禁止滑动
        rvPhoto.setItemAnimator(new DefaultItemAnimator());
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));
        // Passes the nine-photo cap to the adapter.
        mPhotosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        mPhotosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAddItem) {
                // The add tile opens the picker, and any other tile opens the preview at its
                // position.
                if (isAddItem) {
                    // Free slots equal the cap minus the adapter's item count. With 4 photos, 5
                    // slots remain. With 9 photos the result is 0, so a toast is shown and the
                    // picker never opens.
                    int count = MAX_PHOTO_ITEMS - mPhotosAdapter.getData().size();
                    if (count == 0) {
                        showToast("最多添加9张图片");
                        return;
                    }
                    addPhoto();
                } else {
                    openImagePreview(position);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Removal happens only when the confirm dialog's right button is pressed. The
                // photo counter is then recomputed from the adapter.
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
                        })
                        .build()
                        .show(getSupportFragmentManager(), "DialogConfirm");
            }
        });
    }

    /**
     * Opens ImagePreviewActivity with a new ArrayList copy of the photos and the tapped position.
     * The extra_from_items flag is set to true. The result comes back as request 201 in
     * onActivityResult.
     */
    private void openImagePreview(int position) {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);                        //不使用剪切功能
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - mPhotosList.size());
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        intent.putExtra("extra_image_items", new ArrayList(mPhotosList));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, 201);
    }

    @OnClick({R.id.iv_back, R.id.st_save})
    public void onViewClicked(View view) {
        // A quick second tap is ignored, so one save tap sends at most one request.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.st_save:
                if (mIsEdit) {
                    editNotes();
                } else {
                    createNotes();
                }
                break;
        }
    }

    /**
     * Trimmed text that is empty shows a toast and sends nothing. Otherwise the text and the photo
     * paths, in display order, go to changeNotes under mNotesId.
     */
    private void editNotes() {
        String content = etNotes.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入备注说明");
            return;
        }

        ReqChangeNotes reqChangeNotes = new ReqChangeNotes();
        reqChangeNotes.setRemark(content);

        // With no photos, an empty list is sent rather than null.
        List<String> files = new ArrayList<>();
        if (!mPhotosList.isEmpty()) {
            for (ImageItem imageItem : mPhotosList) {
                files.add(imageItem.path);
            }
        }
        reqChangeNotes.setPictures(files);
        mPresenter.changeNotes(mNotesId, reqChangeNotes);

    }

    /**
     * Uses the same empty-text check as editNotes. It also sets the patient id, and sends through
     * addRemarks instead of changeNotes.
     */
    private void createNotes() {
        String content = etNotes.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入备注说明");
            return;
        }

        ReqAddRemarks reqAddRemarks = new ReqAddRemarks();
        reqAddRemarks.setRemark(content);
        reqAddRemarks.setPatient_id(mPid);

        List<String> files = new ArrayList<>();
        if (!mPhotosList.isEmpty()) {
            for (ImageItem imageItem : mPhotosList) {
                files.add(imageItem.path);
            }
        }
        reqAddRemarks.setPictures(files);
        mPresenter.addRemarks(reqAddRemarks);
    }

    @Override
    public void addSucceed() {
        EventBus.getDefault().post(new RefreshNotes());
        finish();
    }

    @Override
    public void appendPhotoData(ImageItem imageItem) {
        mPhotosList.add(imageItem);
        mPhotosAdapter.notifyDataSetChanged();
        rvPhoto.requestFocus(); //设置焦点，防止EditText自动获取焦点
        updatePhotoListView();
    }

    @Override
    public void showNotesInfo(ResNotesInfo.DataBean data) {
        etNotes.setText(data.getRemark());

        List<String> pics = data.getPictures();
        if (!pics.isEmpty()) {
            for (String pic : pics) {
                ImageItem imageItem = new ImageItem();
                imageItem.path = pic;
                mPhotosList.add(imageItem);
            }
            mPhotosAdapter.setData(mPhotosList);
            updatePhotoListView();
            rvPhoto.requestFocus(); //设置焦点，防止EditText自动获取焦点
        }
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused for later loads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.AddGroupDialog);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Relies on showLoading having run first, because mLoadingDialog is created only there.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Opens the multi-select grid with the camera button shown and cropping off. The result comes
     * back as request 200.
     */
    private void addPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(true);                   //开启多选模式
        imagePicker.setCrop(false);                       //不使用剪切功能
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        // The picker starts with no selection, and the limit is the free slots. For example, with 3
        // photos up to 6 more can be chosen.
        imagePicker.setSelectedImages(new ArrayList<ImageItem>());
        imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - mPhotosList.size());
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 is the picker result. The chosen items go to the presenter's uploadFiles. A
        // null intent or a null list, such as when the user backs out, changes nothing.
        if (requestCode == 200) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    mPresenter.uploadFiles(images);
                }
            }
        } else if (requestCode == 201) {
            if (data != null) {
                // Request 201 is the preview result. Each value unboxes to int, so
                // List.remove(int) removes by index. The indexes are applied in the order
                // received, and afterwards the adapter is reloaded and the counter redrawn.
                ArrayList<Integer> deletePositions = data.getIntegerArrayListExtra("extra_image_delete_items");
                if (deletePositions != null) {
                    for (int delPosition : deletePositions) {
                        mPhotosList.remove(delPosition);
                    }
                    mPhotosAdapter.setData(mPhotosList);
                    updatePhotoListView();

                    rvPhoto.requestFocus(); //设置焦点，防止EditText自动获取焦点
                }
            }
        }
    }

    /**
     * Counter text is the adapter's item count over nine. For example, 4 photos shows "4/9".
     */
    private void updatePhotoListView() {
        int imageCount = mPhotosAdapter.getData().size();
        tvPhotoCount.setText(imageCount + "/9");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_editorial_notes;
    }
}
