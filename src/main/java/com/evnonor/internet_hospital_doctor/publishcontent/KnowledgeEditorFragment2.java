/*
 * Drives the first page of a health-knowledge publishing flow hosted by PublishBaseActivity2. The
 * page collects a title, summary, keyword, video-or-article format, a view permission and a cover
 * image. The cover is chosen with ImagePicker, returned through onActivityResult and uploaded by
 * the presenter, and uploadSucceed then stores the returned URLs. The "next" header text checks
 * that a title and cover exist before asking the activity to switch to page 1 for video or page 2
 * for article. The activity can prefill the page with setCoverInfo once views are bound and reads
 * it back with getPageInfo. The permission is kept as a list position and converted to the server
 * code only on the way out.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.EditTextUtils;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeEditorContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.KnowledgeEditorPresenter;

import java.util.ArrayList;

/**
 * MVP view for KnowledgeEditorPresenter; the presenter reports finished uploads back through
 * uploadSucceed.
 */
public class KnowledgeEditorFragment2 extends MVPCompatFragmentImpl<KnowledgeEditorPresenter> implements KnowledgeEditorContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code that onActivityResult matches to recognise the image picker's result.
     */
    private static final int KEY_SELECT_PHOTO = 200;
    /**
     * Set in onCreateView and released in onDestroyView so view fields do not outlive the view.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.et_title_content)
    EditText etTitleContent;
    @BindView(R.id.tv_title_content_count)
    TextView tvTitleContentCount;
    @BindView(R.id.tv_content_type)
    TextView tvContentType;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.rb_article)
    RadioButton rbArticle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.tv_summary_count)
    TextView tvSummaryCount;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Host activity, cast in initView; clicks, uploads and validation all call into it, so it must
     * be set before any of them run.
     */
    private PublishBaseActivity2 activity;
    /**
     * A non-empty value here is the only proof of a cover that checkAllData accepts.
     */
    private String mBigPhotoUrl;
    private String mSmallUrl;
    /**
     * Index into mPermissionItems, not the server value; 0 selects the first label.
     */
    private int mPermission = 0;
    /**
     * Order matters: getPermissionForParam and setCoverInfo map these positions to the server
     * codes 3, 1, 2 and 4.
     */
    private String[] mPermissionItems = {"患教（仅患者查看）", "患教（医生/患者均可查看）", "医教（仅医生查看）", "仅自己（可定向发送患者）"};

    public KnowledgeEditorFragment2() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment KnowledgeEditorFragment2.
     */
    public static KnowledgeEditorFragment2 newInstance(String param1, String param2) {
        // Arguments go in a Bundle so they are restored with the fragment after recreation.
        KnowledgeEditorFragment2 fragment = new KnowledgeEditorFragment2();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the empty constructor is used without newInstance, so both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected KnowledgeEditorPresenter createPresenter() {
        return new KnowledgeEditorPresenter();
    }

    /**
     * Nothing is loaded lazily; the page fills only from user input or setCoverInfo.
     */
    @Override
    protected void lazyLoadData() {
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the listener gets callbacks; otherwise onButtonPressed does
        // nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void uploadSucceed(String bigUrl, String smUrl) {
        showToast("上传图片成功");
        // The big URL is shown and validated, and the small URL is passed on only through
        // getPageInfo.
        this.mBigPhotoUrl = bigUrl;
        this.mSmallUrl = smUrl;
        activity.updateCover();
        //这里同时更新了封面图
        GlideUtils.loadImageOnly(getContext(), mBigPhotoUrl, ivCover);
    }

    /**
     * Optional callback to the host activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class inflates from getLayoutResID, so every @BindView
        // field is usable only after this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_knowledge_editor2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; touching them after this point finds null fields.
        unbinder.unbind();
    }

    @Override
    protected void initView() {
        // The host must be PublishBaseActivity2, or this cast throws ClassCastException.
        activity = (PublishBaseActivity2) getActivity();
        tvTitle.setText("健康知识编辑");
        tvHeadRightText.setText("下一步");
        tvHeadRightText.setVisibility(View.VISIBLE);
        setRedTextView(tvTitleContent, "*标题内容");
        setRedTextView(tvContentType, "*内容格式");
        setRedTextView(tvCover, "*封面图");

        // Counters for the title field (20) and the summary field (200).
        EditTextUtils.setTextStatistics(etTitleContent, tvTitleContentCount, 20);
        EditTextUtils.setTextStatistics(etContent,tvSummaryCount,200);

        // A new page starts at position 0, matching the mPermission default.
        tvPermission.setText(mPermissionItems[0]);
    }

    private void setRedTextView(TextView textView, String value) {
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f44652));
        // Span covers only index 0, so a label such as "*封面图" shows a red asterisk and plain text;
        // a value must be at least one character long.
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @OnClick({R.id.iv_back, R.id.iv_cover, R.id.tv_head_right_text, R.id.tv_permission})
    public void onViewClicked(View view) {
        // Fast repeat taps are dropped so the picker or dialog does not open twice.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.iv_cover:
                launcherImagePicker();
                break;
            case R.id.tv_head_right_text:
                checkAllData();
                break;
            case R.id.tv_permission:
                BottomSelectorDialogFragment dialogFragment = new BottomSelectorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putStringArray("values", mPermissionItems);
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(), "DF");
                // The current position is handed to the dialog so it opens on the existing choice.
                dialogFragment.setSelectPosition(mPermission);
                // The dialog reports the chosen position and label; both are saved so the label
                // and mPermission stay in step.
                dialogFragment.setBackAction(new BottomSelectorDialogFragment.IBackAction() {
                    @Override
                    public void click(int position, String value) {
                        tvPermission.setText(value);
                        mPermission = position;
                    }
                });
                break;
        }
    }

    public void setPublishType(int viewType) {
        // Only viewType 1 selects video; any other value selects article.
        if (viewType == 1) {
            rbVideo.setChecked(true);
        } else {
            rbArticle.setChecked(true);
        }
    }

    private void checkAllData() {
        // Whitespace-only titles count as empty because of the trim.
        if (TextUtils.isEmpty(etTitleContent.getText().toString().trim())) {
            showToast("请输入标题内容");
            return;
        }
        if (TextUtils.isEmpty(mBigPhotoUrl)) {
            showToast("请上传封面图片");
            return;
        }
        // Summary and keyword are optional; only the format decides which page comes next.
        if (rbVideo.isChecked()) {
            activity.switchToPage(1);
        } else {
            activity.switchToPage(2);
        }
    }

    private void launcherImagePicker() {
        // ImagePicker is a shared instance, so these settings are reapplied on every launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
        //裁剪框的宽和高
        imagePicker.setFocusWidth(700);
        imagePicker.setFocusHeight(450);
        imagePicker.setShowCamera(true);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImageGridActivity.class);
        startActivityForResult(intent, KEY_SELECT_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only for this request code; a result with no data, such as a cancelled
        // pick, is ignored.
        if (requestCode == KEY_SELECT_PHOTO && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (null != images && images.size() > 0) {
                // Single-select mode means only the first item is used; the URLs change later in
                // uploadSucceed, not here.
                mPresenter.uploadImage(images.get(0).path);
            }
        }
    }

    public void setCoverInfo(ResContentInfo.DataBean data) {
        etTitleContent.setText(data.getTitle());
        etContent.setText(data.getAbstract_ctn());
        etKeyword.setText(data.getKeyword());
        // Genre 3 selects video; every other genre selects article.
        if (data.getGenre() == 3) {
            rbVideo.setChecked(true);
        } else {
            rbArticle.setChecked(true);
        }
        // Inverse of getPermissionForParam, so server 3 becomes position 0 and server 4 becomes
        // position 3; any other value keeps the previous mPermission.
        switch (data.getView_permission()){
            case 1:
                mPermission = 1;
                break;
            case 2:
                mPermission = 2;
                break;
            case 3:
                mPermission = 0;
                break;
            case 4:
                mPermission = 3;
                break;
        }
        // mPermission is always 0 to 3 here, so the array index stays in range.
        tvPermission.setText(mPermissionItems[mPermission]);
        mBigPhotoUrl = data.getCover_big_img_url();
        mSmallUrl = data.getCover_sm_img_url();
        if (!TextUtils.isEmpty(mBigPhotoUrl)) {
            GlideUtils.loadImageOnly(getContext(), mBigPhotoUrl, ivCover);
        }
    }

    public CoverInfo getPageInfo() {
        String title = etTitleContent.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        CoverInfo coverInfo = new CoverInfo();
        coverInfo.title = title;
        coverInfo.content = content;
        coverInfo.bigPhotoUrl = mBigPhotoUrl;
        coverInfo.smallPhotoUrl = mSmallUrl;
        coverInfo.keyword = etKeyword.getText().toString().trim();
        coverInfo.isVideo = rbVideo.isChecked();
        // Turns the position into the server code: position 0 gives 3, and the result is stored in
        // permission.
        coverInfo.permission = getPermissionForParam(mPermission);
        return coverInfo;
    }

    // Maps the selected list position to the server's view_permission value
    private int getPermissionForParam(int position) {
        // Worked example: 0→3, 1→1, 2→2, 3→4; an out-of-range position falls back to 1.
        switch (position) {
            case 0:
                return 3;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Snapshot handed to the host activity; strings are trimmed and the URLs may be null when no
     * cover was set.
     */
    public static class CoverInfo {
        public String title;
        public String content;
        public String bigPhotoUrl;
        public String smallPhotoUrl;
        public String keyword;
        public boolean isVideo;
        /**
         * Holds the server view_permission code, not the list position.
         */
        public int permission = 0;
    }

}
