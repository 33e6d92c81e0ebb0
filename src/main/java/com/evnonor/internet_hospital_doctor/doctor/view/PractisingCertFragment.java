/*
 * Shows and edits the practising-certificate step of a doctor verification flow inside
 * AuthenticationInformationActivity, working on a ReqDoctorVerifyBean handed in through setDetail.
 * fillTable copies that entity into the form and asks the presenter for the practising-scope list,
 * which comes back through setScopeList. Photos picked in the image picker go to the presenter's
 * uploadFiles, appendPhotoData adds one image to photosList, and the preview screen returns
 * deleted positions. collectInfo writes the form back into the same entity, and the host activity
 * then submits it or saves it as a draft. setDetail must supply the entity before collectInfo
 * runs, because collectInfo and the profession checks dereference it.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResPractisingScopeListBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.RemindTextView;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogDatePicker;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.LoadingDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PictureSampleDialog;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.PractisingCertContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.PractisingCertPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.adapter.PhotosAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the MVP view for PractisingCertPresenter and reaches its host by casting getActivity()
 * to AuthenticationInformationActivity, so it only works inside that activity.
 */
public class PractisingCertFragment extends MVPCompatFragmentImpl<PractisingCertContract.Presenter> implements PractisingCertContract.View {

    /**
     * Bundle keys for the two flags that newInstance stores and onCreate reads back.
     */
    private static final String ARG_PARAM_CREATE = "param_create";
    private static final String ARG_PARAM_REFUSE = "param_refuse";
    @BindView(R.id.view_head)
    ConstraintLayout toolBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.rootView)
    ViewGroup rootView;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.tv_upload_title)
    RemindTextView tvUploadTitle;
    @BindView(R.id.edt_practising_city)
    EditText edtPractisingCity;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_cer_number)
    TextView tvCerNumber;
    @BindView(R.id.edit_practising_num)
    EditText editPractisingNum;
    @BindView(R.id.tv_award_date)
    TextView tvAwardDate;
    @BindView(R.id.iv_award_date_arrow)
    ImageView ivAwardDateArrow;
    @BindView(R.id.rl_award_date)
    RelativeLayout rlAwardDate;
    @BindView(R.id.tv_join_work_date)
    TextView tvJoinWorkDate;
    @BindView(R.id.iv_join_work_date_arrow)
    ImageView ivJoinWorkDateArrow;
    @BindView(R.id.rl_join_work_date)
    RelativeLayout rlJoinWorkDate;
    @BindView(R.id.tv_practising_scope)
    TextView tvPractisingScope;
    @BindView(R.id.iv_practising_scope_arrow)
    ImageView ivPractisingScopeArrow;
    @BindView(R.id.rl_practising_scope)
    RelativeLayout rlPractisingScope;
    @BindView(R.id.tv_practising_city)
    TextView tvPractisingCity;
    @BindView(R.id.tv_label_award_date)
    TextView tvLabelAwardDate;
    @BindView(R.id.tv_label_practising_scope)
    TextView tvLabelPractisingScope;
    @BindView(R.id.st_previous)
    Button stPrevious;
    @BindView(R.id.st_submit)
    Button stSubmit;
    /**
     * Both date pickers are created on the first tap and reused, so each keeps its own selection
     * listener.
     */
    private DialogDatePicker mDialogAwardDatePicker;
    private DialogDatePicker mDialogAttendWorkDatePicker;
    private LoadingDialog mLoadingDialog;
    /**
     * Shared with the host activity through setDetail. fillTable reads it, collectInfo writes it
     * and onActivityResult sets the scope id on it, so each of them relies on it being non-null.
     */
    private ReqDoctorVerifyBean mEntity;

    private PhotosAdapter photosAdapter;
    /**
     * Defaults to true, so photos stay required until setIsDoctor passes false.
     */
    private boolean mIsDoctor = true;
    private boolean isCertification;
    private boolean isCreate;
    private List<ResPractisingScopeListBean.DataBean> scopeList;
    private boolean mRefuse;
    /**
     * Scope entries handed to ItemSelectorActivity. The list stays empty until setScopeList has
     * run with a non-null entity.
     */
    private ArrayList<ItemSelectorActivity.ItemSelectorBean> mScopeItems = new ArrayList<>();
    /**
     * Upper bound for certificate photos. The adapter cap and the picker select limit are both
     * derived from it.
     */
    private final int MAX_PHOTO_ITEMS = 6;
    private List<ImageItem> photosList = new ArrayList<>();
    /**
     * The three request codes let onActivityResult tell picker, preview and scope-selector results
     * apart.
     */
    private final int REQ_CODE_SELECT = 200;
    private final int REQ_CODE_DELETE = 201;
    private final int REQ_CODE_SCOPE = 202;


    //传递参数
    public static PractisingCertFragment newInstance(boolean create, boolean refuse) {
        // Flags go into the arguments bundle because Android restores fragment arguments when it
        // recreates the fragment, so onCreate can read them again.
        PractisingCertFragment fragment = new PractisingCertFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM_CREATE, create);
        args.putBoolean(ARG_PARAM_REFUSE, refuse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing bundle or key leaves both flags false.
        if (getArguments() != null) {
            isCreate = getArguments().getBoolean(ARG_PARAM_CREATE, false);
            mRefuse = getArguments().getBoolean(ARG_PARAM_REFUSE,false);
        }
    }

    @Override
    protected PractisingCertContract.Presenter createPresenter() {
        return new PractisingCertPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("执业证信息");
        tvHeadRightText.setText("暂时略过");
        tvHeadRightText.setVisibility(View.VISIBLE);

        // The adapter is built on photosList, and the other methods change that same list object
        // and then refresh the adapter.
        photosAdapter = new PhotosAdapter(getActivity(), photosList);
        rvPhotos.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvPhotos.setAdapter(photosAdapter);
        rvPhotos.setNestedScrollingEnabled(false);
        rvPhotos.setItemAnimator(new DefaultItemAnimator());
        // Item spacing of 8dp is converted to pixels for the current screen before it is passed to
        // the decoration.
        rvPhotos.addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtil.dip2px(getActivity(), 8), false));

        // Caps the grid at MAX_PHOTO_ITEMS entries.
        photosAdapter.setMaxPhotoItem(MAX_PHOTO_ITEMS);
        photosAdapter.setOnItemClickListener(new PhotosAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean isMultiMode) {
                if (isMultiMode) {   //点击添加按钮,多选图片
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setMultiMode(true);
                    imagePicker.setCrop(false);        //不进行裁剪
                    imagePicker.setShowCamera(true);  //显示拍照按钮
                    // The picker starts with no selection and may add only the remaining
                    // slots. For example, 4 photos leave 6 - 4 = 2 more. Picked images go to the
                    // presenter for upload rather than straight into photosList.
                    imagePicker.setSelectedImages(new ArrayList<>());
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());  //选中数量限制
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                    startActivityForResult(intent, REQ_CODE_SELECT);
                } else {    //点击索引位置查看
                    //点击放大查看,单选图片
                    ImagePicker imagePicker = ImagePicker.getInstance();
                    imagePicker.setCrop(false);        //不进行裁剪
                    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                    //起始数量限制
                    imagePicker.setSelectLimit(MAX_PHOTO_ITEMS - photosList.size());
                    Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
                    //传递已选列表数据
                    intent.putExtra("extra_image_items", new ArrayList<>(photosList));
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    startActivityForResult(intent, REQ_CODE_DELETE);    //requestCode标识请求码
                }
            }

            @Override
            public void onDeleteClick(int position) {
                DialogConfirm.Builder deleteBuilder = new DialogConfirm.Builder()
                        .content("确认删除这张图片？")
                        .negativeMenuText("取消")
                        .positiveMenuText("确认")
                        .callback(new BaseDialogFragment.BaseDialogCallback() {
                            @Override
                            public void buttonRight(View v) {
                                super.buttonRight(v);
                                // Runs only when the user confirms with the right-hand button.
                                // Cancelling leaves the photo in place.
                                photosAdapter.removeData(position);
                            }
                        });

                deleteBuilder.build().show(getFragmentManager(), "DialogConfirm");
            }
        });

        // Only applies the title once the view is bound. Before that, setIsDoctor just records
        // mIsDoctor.
        setupIsDoctorView(mIsDoctor);
    }


    /**
     * Can be called before the view exists. The flag is stored either way, and collectInfo reads
     * it to decide whether photos are required.
     */
    public void setIsDoctor(boolean isDoctor) {
        mIsDoctor = isDoctor;
        setupIsDoctorView(isDoctor);
    }


    /**
     * 根据身份创建上传图片内容
     */
    private void setupIsDoctorView(boolean isDoctor) {
        // The guard keeps reset from running before the view is bound.
        if (tvUploadTitle != null){
            tvUploadTitle.reset(isDoctor);
        }
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_practising_cert;
    }


    /**
     * Only the positive button continues to submitInfo. Choosing to keep editing closes the dialog
     * with nothing sent.
     */
    private void showSubmitDialog() {
        CommonDialogConfirm.Builder deleteBuilder = new CommonDialogConfirm.Builder()
                .title("提交审核")
                .content("提交前请确认您各项资料准确无误")
                .negativeMenuText("继续完善")
                .positiveMenuText("确认提交")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View v) {
                        super.buttonRight(v);
                        // The entity was already filled by collectInfo(true) before this dialog
                        // opened.
                        submitInfo();
                    }
                });
        deleteBuilder.build().show(getFragmentManager(), "DialogConfirm");
    }


    /**
     * 提交
     */
    public void submitInfo() {
        ((AuthenticationInformationActivity) getActivity()).submit();
    }

    @OnClick({R.id.iv_back, R.id.st_previous, R.id.st_submit, R.id.tv_award_date, R.id.tv_join_work_date, R.id.tv_practising_scope,R.id.tv_sample, R.id.tv_head_right_text})
    public void onViewClicked(View view) {
        // Hides the soft keyboard on every handled tap unless the tapped view is itself an
        // EditText.
        if (!(view instanceof EditText)) {
            ImeUtil.hideSoftKeyboard(getActivity(), view);
        }
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.st_previous:
                ((AuthenticationInformationActivity) getActivity()).toCertificates();
                break;
            case R.id.st_submit:
                // The confirmation dialog opens only if collectInfo(true) returns true. A doctor
                // with no photos gets a toast and no dialog.
                if (collectInfo(true)) {
                    showSubmitDialog();
                }
                break;
            case R.id.tv_award_date://发证日期
                if (null == mDialogAwardDatePicker) {
                    mDialogAwardDatePicker = new DialogDatePicker();
                    // The chosen date is formatted with DateUtil.getYMDDate into the label, and
                    // collectInfo later reads it back as the award date.
                    mDialogAwardDatePicker.setOnTimeSelectListener((date, v) ->
                            tvAwardDate.setText(DateUtil.getYMDDate(date.getTime())));
                }
                mDialogAwardDatePicker.show(getActivity(), rootView);
                break;
            case R.id.tv_join_work_date://首次参加工作日期
                if (null == mDialogAttendWorkDatePicker) {
                    mDialogAttendWorkDatePicker = new DialogDatePicker();
                    mDialogAttendWorkDatePicker.setOnTimeSelectListener((date, v) ->
                            tvJoinWorkDate.setText(DateUtil.getYMDDate(date.getTime())));
                }
                mDialogAttendWorkDatePicker.show(getActivity(), rootView);
                break;
            case R.id.tv_practising_scope:
                // Passes the current mScopeItems. The selector returns one chosen bean under
                // "result", which REQ_CODE_SCOPE handles.
                Intent intent = new Intent(getActivity(), ItemSelectorActivity.class);
                intent.putExtra("title", "选择执业范围");
                intent.putExtra("item_values", mScopeItems);
                startActivityForResult(intent, REQ_CODE_SCOPE);
                break;
            case R.id.tv_sample:
                //示例
                new PictureSampleDialog.Builder()
                        .title("执业证示例")
                        .content(R.mipmap.sample4)
                        .positiveMenuText("知道了")
                        .build()
                        .show(getFragmentManager(), "PictureSampleDialog");
                break;
            // The skip action closes the screen for users who already hold a qualification or
            // whose application was refused. Otherwise it collects the form as a draft and asks
            // the host to save it.
            case R.id.tv_head_right_text://暂时不填写
                //已认证直接关闭
                if (UserManager.isIsQualification()){
                    getActivity().finish();
                } else {
                    if (mRefuse){
                        getActivity().finish();
                    } else if (collectInfo(false)) {
                        ((AuthenticationInformationActivity) getActivity()).saveDraft();
                    }
                }
                break;
            default:
        }
    }

    private boolean collectInfo(boolean isSubmit) {
        // Both profession checks read mEntity, so collectInfo depends on setDetail having supplied
        // it.
        boolean isDoctorOrNurse = isDoctorOrNurse();
        isDoctor();
        /*证号：非必填*/
        String cerNum = editPractisingNum.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(cerNum) && isDoctorOrNurse) {
            cerNum = "";
        }

        /*发证日期：非必填*/
        String awardDate = tvAwardDate.getText().toString().trim();
        if (isSubmit && TextUtils.isEmpty(awardDate) && isDoctorOrNurse) {
            awardDate = "";
        }

        /*本地市：非必填*/
        String practisingCity = edtPractisingCity.getText().toString().trim();

        /*执业范围*/
        tvPractisingScope.getText().toString().trim();

        /*参加工作日期：非必填*/
        String workDate = tvJoinWorkDate.getText().toString().trim();

        /*证书图片：医生必填*/
        if (mIsDoctor) {
            // This is the only check that can stop collection. It applies only when mIsDoctor is
            // true, and in that case it returns false after the toast so neither submit nor draft
            // continues.
            if (photosList.isEmpty()) {
                showToast("请上传职业证书图片");
                return false;
            }
        }

        //图片
        List<String> photoUrls = new ArrayList<>();
        // Each photo's path goes into the URL list. These are the uploaded paths, or the saved
        // URLs that fillTable copied into both path fields.
        for (ImageItem imageItem : photosList) {
            photoUrls.add(imageItem.path);
        }

        /*在mEntity的结果*/
        mEntity.setLicence_or_badge_urls(photoUrls);
        //参加工作时间
        if (!TextUtils.isEmpty(workDate))
            mEntity.setStart_work_date(workDate);

        //本地市
        mEntity.setPracticing_place(practisingCity);
        //执业范围类型
        if (TextUtils.isEmpty(tvPractisingScope.getText()))
            mEntity.setPracticing_range_id(null);

        //证号
        mEntity.setLicence_certificate_num(cerNum);

        //发证日期
        if (TextUtils.isEmpty(awardDate)) {
            // An empty award date is stored as null rather than as an empty string. A non-empty
            // start-work date overwrites the old one, but an empty one leaves the earlier value on
            // the entity.
            mEntity.setPracticing_certificate_date(null);
        } else {
            mEntity.setPracticing_certificate_date(awardDate);
        }
        //是否提交
        mEntity.setIs_submit(isSubmit ? 1 : 0);
        // Reached whenever the photo check passes. By this point is_submit is 1 for a submit and 0
        // for a draft, and the callers use the true result to go on to the dialog or the draft
        // save.
        return true;
    }

    /**
     * Compares the entity's profession code with the DOCTOR and NURSE codes from
     * Mapping.Profession.
     */
    private boolean isDoctorOrNurse() {
        return mEntity.getProfession() == Mapping.Profession.DOCTOR.getCode()
                || mEntity.getProfession() == Mapping.Profession.NURSE.getCode();
    }

    /**
     * True only for the DOCTOR code.
     */
    private boolean isDoctor() {
        return mEntity.getProfession() == Mapping.Profession.DOCTOR.getCode();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's selection is not added here. It goes to the presenter's uploadFiles, and
        // appendPhotoData is the view method that adds one image at a time.
        if (requestCode == REQ_CODE_SELECT) {   //拍照或添加完
            if (data != null){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null){
                    mPresenter.uploadFiles(images);
                }
            }

        } else if (requestCode == REQ_CODE_DELETE) {    //删除图片
            if (data != null) {
                ArrayList<Integer> deletedPosition = data.getIntegerArrayListExtra("extra_image_delete_items");
                if (deletedPosition != null) {  //删除执行
                    for (Integer pos : deletedPosition) {
                        // Calling intValue selects List.remove(int), so the entry is removed by
                        // index rather than by searching for an Integer object.
                        photosList.remove(pos.intValue());
                    }
                    // Hands the changed list back to the adapter and moves focus to the grid.
                    photosAdapter.setData(photosList);
                    rvPhotos.requestFocus();
                }
            }
        } else if (requestCode == REQ_CODE_SCOPE) {//执业范围
            // Only an OK result changes anything. The label shows the chosen name, and the id goes
            // straight onto the entity without waiting for collectInfo.
            if (resultCode == Activity.RESULT_OK) {
                ItemSelectorActivity.ItemSelectorBean itemSelectorBean = data.getParcelableExtra("result");
                tvPractisingScope.setText(itemSelectorBean.name);
                mEntity.setPracticing_range_id(itemSelectorBean.id);
            }
        }
    }

    /**
     * 对比设置获取执业范围的值
     */
    @Override
    public void setScopeList(ResPractisingScopeListBean bean) {
        // The list is stored even when mEntity is still null. In that case the method returns
        // before building selector items or labelling the current scope.
        scopeList = bean.getData();
        if (mEntity == null) return;
        //对比获取中文
        if (scopeList == null) return;
        mScopeItems.clear();
        for (int i = 0; i < scopeList.size(); i++) {
            ResPractisingScopeListBean.DataBean dataBean = scopeList.get(i);
            // Skips the match when the entity has no range id. Otherwise the entry with the equal
            // id puts its name on the scope label.
            if (mEntity.getPracticing_range_id()!=null && dataBean.getId() == mEntity.getPracticing_range_id()) {
                tvPractisingScope.setText(dataBean.getName());
            }
            ItemSelectorActivity.ItemSelectorBean itemSelectorBean = new ItemSelectorActivity.ItemSelectorBean(
                    dataBean.getId(),
                    dataBean.getName()
            );
            // Every entry becomes a selector bean, matched or not, so the selector offers the
            // whole list.
            mScopeItems.add(itemSelectorBean);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fillTable runs here because the bound views exist by now. If setDetail came earlier
        // while the fragment was not visible, this is where the form gets filled.
        fillTable();
    }

    /**
     * 填写表格
     */
    private void fillTable() {
        // Does nothing until setDetail has stored an entity. The certificate number is passed
        // through AESUtil.decrypt before it is shown in the edit field.
        if (mEntity == null) return;
        /*证号*/
        editPractisingNum.setText(AESUtil.decrypt(mEntity.getLicence_certificate_num()));

        /*发证日期*/
        tvAwardDate.setText(mEntity.getPracticing_certificate_date());

        /*本地市*/
        edtPractisingCity.setText(mEntity.getPracticing_place());

        /*参加工作日期*/
        tvJoinWorkDate.setText(mEntity.getStart_work_date());

        /*执业范围类型*/
        mPresenter.getScopeList();
        // The scope label is filled later, once setScopeList receives the list requested just
        // above.
        List<String> urls = mEntity.getLicence_or_badge_urls();
        // With no saved URLs, photosList is left as it is, so images already in it stay.
        if (urls ==null || urls.size()==0)
            return;
        // Each saved URL serves as both the full and the small path. The items replace the contents of
        // photosList, which the adapter was built on.
        photosList.clear();
        for (String url : urls) {
            ImageItem item = new ImageItem();
            item.path = url;
            item.pathSmall = url;
            photosList.add(item);
        }
        // Redraws the grid after photosList was replaced with the saved URLs.
        photosAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), R.style.AddGroupDialog);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Expects showLoading to have created mLoadingDialog earlier, and dismisses it only while
        // it is showing.
        if (mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void appendPhotoData(ImageItem imageItem) {
        // Adds one image at a time. The total stays within MAX_PHOTO_ITEMS through the picker's
        // select limit, which was set to the remaining slots before picking.
        photosList.add(imageItem);
        photosAdapter.notifyDataSetChanged();
        rvPhotos.requestFocus();
    }


    /**
     * 重新设置数据
     */
    public void setDetail(ReqDoctorVerifyBean mEntity, boolean isCertification) {
        // Replaces the shared entity and certification flag.
        this.mEntity = mEntity;
        this.isCertification = isCertification;
        // Refills the form at once only when the fragment is visible. Otherwise fillTable runs
        // when onActivityCreated calls it.
        if (isVisible()) {
            fillTable();
        }
    }
}
