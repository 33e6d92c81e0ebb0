/*
 * Edits the doctor's qualification certificate step of a verification flow hosted by
 * AuthenticationInformationActivity: the certificate number, the qualification date and up to six
 * photos. The host hands over a ReqDoctorVerifyBean through setDetail, and fillTable copies it
 * into the views. collectInfo writes the views back into that same bean before moving to the next
 * step or saving a draft. Photos picked in the image picker go to the presenter's uploadFiles and
 * come back one at a time through appendPhotoData. The preview screen returns the positions to
 * delete, which are removed from the same photosList the adapter displays.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.evnonor.framework.util.DateUtil;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PictureSampleDialog;
import com.evnonor.internet_hospital_doctor.doctor.contract.CertificatesInfoContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.CertificatesInfoPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资格证信息
 **/
public class CertificatesInfoFragment extends
    MVPCompatFragmentImpl<CertificatesInfoContract.Presenter> implements
    CertificatesInfoContract.View {

    @BindView(R.id.tv_cer_number)
    TextView tvCerNumber;
    @BindView(R.id.edit_practising_num)
    EditText editPractisingNum;
    @BindView(R.id.tv_label_qualifications_date)
    TextView tvLabelQualificationsDate;
    @BindView(R.id.tv_qualifications_date)
    TextView tvQualificationsDate;
    @BindView(R.id.iv_qualifications_date_arrow)
    ImageView ivQualificationsDateArrow;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    /**
     * The same list instance is handed to PhotosAdapter in initView, so every change made here is
     * followed by a notify or setData call on the adapter.
     */
    private List<ImageItem> photosList = new ArrayList<>();
    private PhotosAdapter photosAdapter;
    @BindView(R.id.st_previous)
    Button stPrevious;
    @BindView(R.id.st_next)
    Button stNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.view_head)
    ConstraintLayout toolBar;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.rootView)
    ViewGroup rootView;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM_CREATE = "param_create";
    private static final String ARG_PARAM_REFUSE = "param_refuse";
    private String mParam1;
    private String mParam2;
    private boolean isCreate;
    /**
     * When true, the header "skip" action closes the activity without collecting or saving
     * anything.
     */
    private boolean refuse;
    private boolean isCertification;
    private DialogDatePicker mDialogDatePicker;
    /**
     * The host's bean, filled in by collectInfo. While it is null, collectInfo returns false, so
     * neither the next step nor the draft save can proceed.
     */
    private ReqDoctorVerifyBean mEntity;
    /**
     * Caps the grid and the picker. The picker limit is this minus the current count: with 4
     * photos already shown, 2 more can be picked.
     */
    private final int MAX_PHOTO_ITEMS = 6;
    /**
     * Request codes that onActivityResult uses to tell a pick result from a preview/delete result.
     */
    private final int REQ_CODE_SELECT = 200;
    private final int REQ_CODE_DELETE = 201;
    private LoadingDialog mLoadingDialog;

    public CertificatesInfoFragment() {
    }

    /**
     * The flags go into the arguments bundle, so they survive fragment recreation and are read in
     * onCreate.
     */
    public static CertificatesInfoFragment newInstance(boolean isCreate, boolean refuse) {
        CertificatesInfoFragment fragment = new CertificatesInfoFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_CREATE, isCreate);
        args.putBoolean(ARG_PARAM_REFUSE, refuse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags stay false when the fragment was created without arguments.
        if (getArguments() != null) {
            isCreate = getArguments().getBoolean(ARG_PARAM_CREATE, false);
            refuse = getArguments().getBoolean(ARG_PARAM_REFUSE, false);
        }
    }

    @Override
    protected CertificatesInfoContract.Presenter createPresenter() {
        return new CertificatesInfoPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("资格证信息");
        tvHeadRightText.setText("暂时略过");
        tvHeadRightText.setVisibility(View.VISIBLE);

        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        // Three columns with 8dp spacing, so the six-photo cap fills at most two rows.
        rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhotos.setAdapter(photosAdapter);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3,
                DeviceUtil.dip2px(getActivity(), 8), false));
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isAddButton) {
                // isAddButton marks the adapter's add cell rather than an existing photo.
                if (isAddButton) {

                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    //  不支持裁剪
                    imagePicker.setCrop(false);
                    imagePicker.setShowCamera(true);
                    // The picker starts with no images pre-selected, so it returns only new picks
                    // and its own changes do not touch photosList.
                    imagePicker.setSelectedImages(new ArrayList<>());
                    // Recomputed on every open, so the picker never lets the total pass
                    // MAX_PHOTO_ITEMS.
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    imagePicker.setImageLoader(new GlideImageLoader());
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, REQ_CODE_SELECT);
                } else {
                    // Tapping an existing photo opens the preview with a copy of the list and the
                    // tapped position; the result comes back under REQ_CODE_DELETE.
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    //  不支持裁剪
                    imagePicker.setCrop(false);
                    imagePicker.setImageLoader(new GlideImageLoader());
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    intent.putExtra("extra_image_items", new ArrayList(photosList));
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQ_CODE_DELETE);
                }
            }

            @Override
            public void onDeleteClick(final int position) {

                // The photo is removed from the adapter only after the user confirms in the
                // dialog.
                new DialogConfirm.Builder()
                        .content("确认删除这张图片？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View view) {
                                super.buttonRight(view);
                                photosAdapter.removeData(position);
                            }
                        })
                        .build()
                        .show(getFragmentManager(), "DialogConfirm");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.st_previous, R.id.st_next, R.id.tv_qualifications_date,
            R.id.tv_head_right_text, R.id.tv_sample})
    public void onViewClicked(View view) {
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            // Back and previous both go to the earlier step without calling collectInfo, so edits
            // still sitting in the views are not copied into mEntity.
            case R.id.st_previous:
            case R.id.iv_back:
                ((AuthenticationInformationActivity) getActivity()).toVerifyInfo();
                break;
            case R.id.st_next:
                // Advances only when collectInfo(true) succeeds, which needs a bean and at least
                // one photo.
                if (collectInfo(true)) {
                    ((AuthenticationInformationActivity) getActivity()).toPractisingCert();
                }
                break;
            // The header "skip" action closes the screen when UserManager reports the user already
            // qualified or when refuse is set. Otherwise it collects without checks and asks the
            // host to save a draft.
            case R.id.tv_head_right_text:
                if (UserManager.isIsQualification()) {
                    getActivity().finish();
                    return;
                }
                if (refuse) {
                    getActivity().finish();
                    return;
                }
                if (collectInfo(false)) {
                    ((AuthenticationInformationActivity) getActivity()).saveDraft();
                }
                break;
            case R.id.tv_sample:
                new PictureSampleDialog.Builder()
                        .title("资格证示例")
                        .content(R.mipmap.sample3)
                        .positiveMenuText("知道了")
                        .build()
                        .show(getFragmentManager(), "PictureSampleDialog");
                break;
            case R.id.tv_qualifications_date:
                // The picker is built once and reused. Its listener writes the chosen date,
                // formatted by DateUtil.getYMDDate, into the date text view.
                if (mDialogDatePicker == null) {
                    mDialogDatePicker = new DialogDatePicker();
                    mDialogDatePicker.setOnTimeSelectListener((date, v) -> {
                        tvQualificationsDate.setText(DateUtil.getYMDDate(date.getTime()));
                    });
                }
                mDialogDatePicker.show(getActivity(), rootView);
                break;
        }
    }

    /**
     * Copies the form into mEntity and returns whether that worked. Photos are required whether or
     * not check is set: an empty list shows a toast and returns false before the number and date
     * are written. check only changes how empty text is stored.
     */
    private boolean collectInfo(boolean check) {
        if (mEntity == null) {
            return false;
        }

        String practisingNum = editPractisingNum.getText().toString().trim();
        // With check set, an empty number is stored as an empty string. Without check, the trimmed
        // text is stored exactly as entered.
        if (check && TextUtils.isEmpty(practisingNum)) {
            practisingNum = "";
        }

        String qualificationsDate = tvQualificationsDate.getText().toString().trim();
        // With check set, an empty date is stored as null rather than as empty text.
        if (check && TextUtils.isEmpty(qualificationsDate)) {
            qualificationsDate = null;
        }
        if (!photosList.isEmpty()) {
            List<String> photoArray = new ArrayList<>();
            for (ImageItem imgData : photosList) {
                // Only each item's path is kept; pathSmall is not stored in the bean.
                photoArray.add(imgData.path);
            }
            mEntity.setQualification_urls(photoArray);
        } else {
            showToast("请上传资格证书图片");
            return false;
        }
        mEntity.setMedical_qualification_certificate_num(practisingNum);
        mEntity.setQualification_date(qualificationsDate);
        return true;
    }

    public void submitInfo(String imgId, boolean addDraft) {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_certificates_info;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void showLoading() {
        // The loading dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.AddGroupDialog);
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
     * Contract callback that adds one uploaded photo. The whole grid is refreshed, and focus moves
     * to the grid.
     */
    @Override
    public void appendPhotoData(ImageItem imageItem) {
        photosList.add(imageItem);
        photosAdapter.notifyDataSetChanged();
        rvPhotos.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its picks under "extra_result_items". They appear in the grid only
        // after the presenter uploads them and calls appendPhotoData. A missing intent or list is
        // ignored.
        if (requestCode == REQ_CODE_SELECT) {
            if (data != null) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data
                        .getSerializableExtra("extra_result_items");
                if (images != null) {
                    mPresenter.uploadFiles(images);
                }
            }
        } else if (requestCode == REQ_CODE_DELETE) {
            if (data != null) {
                ArrayList<Integer> arrayList = data
                        .getIntegerArrayListExtra("extra_image_delete_items");
                if (arrayList != null) {
                    for (Integer position : arrayList) {
                        // Calling intValue() makes this remove(int), which removes by index;
                        // passing the Integer itself would select remove(Object).
                        photosList.remove(position.intValue());
                    }
                    // Hands the shortened list back to the adapter so the grid redraws.
                    photosAdapter.setData(photosList);
                    rvPhotos.requestFocus();
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where setDetail ran before the views existed: the stored bean is applied
        // once the host activity is created.
        fillTable();
    }

    private void fillTable() {
        if (mEntity != null) {
            // The bean holds the certificate number encrypted; it is decrypted with AESUtil for
            // display. collectInfo later writes back the edited plain text.
            editPractisingNum.setText(AESUtil.decrypt(mEntity.getMedical_qualification_certificate_num()));
            tvQualificationsDate.setText(mEntity.getQualification_date());
            List<String> photoArray = mEntity.getQualification_urls();
            // A missing or empty URL list returns here, leaving any photos already in photosList
            // in place.
            if (photoArray == null || photoArray.size() == 0) {
                return;
            }
            // Clearing first means repeated fills replace the grid instead of appending
            // duplicates. Each URL is used as both the full and the small image path.
            photosList.clear();
            for (String photoUrl : photoArray) {
                ImageItem imgData = new ImageItem();
                imgData.path = photoUrl;
                imgData.pathSmall = photoUrl;
                photosList.add(imgData);
            }
            photosAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Stores the bean and fills the form right away only while the fragment is visible. Otherwise
     * the form is filled later from onActivityCreated.
     */
    public void setDetail(ReqDoctorVerifyBean entity, boolean certification) {
        mEntity = entity;
        isCertification = certification;
        if (isVisible()) {
            fillTable();
        }
    }

}
