/*
 * Runs the article-writing page inside a PublishBaseActivity host. It collects the summary text,
 * keyword, cover image and view permission, and hands each draft, save and submit action to the
 * host. Picking a cover opens ImagePicker. Its result comes back through onActivityResult and goes
 * to the presenter's uploadImage, and uploadSucceed then stores the returned big and small URLs.
 * The host reads the page through getPageInfo and can prefill it from server data with
 * setCoverInfo. Permission is kept as a list position in mPermission and converted to the server
 * value only when the page is read.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.app.Activity;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.PublishConfirmDialog;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeEditorContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.KnowledgeEditorPresenter;

import java.util.ArrayList;

public class KnowledgeEditorFragment extends MVPCompatFragmentImpl<KnowledgeEditorPresenter> implements KnowledgeEditorContract.View {
    /**
     * Bundle keys under which newInstance stores the two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Request codes matched in onActivityResult: 200 marks an image-picker result, and 201 with
     * RESULT_OK closes the page through the host's back handling.
     */
    private static final int KEY_SELECT_PHOTO = 200;
    private static final int KEY_STATEMENT = 201;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.iv_cover_publish)
    ImageView ivCoverPublish;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.tv_permission_hint)
    TextView tvPermissionHint;
    Unbinder unbinder;

    /**
     * Host activity, set by a cast in initView. The save, submit, back and cover-update calls all
     * go through it.
     */
    private PublishBaseActivity activity;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public KnowledgeEditorFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment KnowledgeEditorFragment.
     */
    public static KnowledgeEditorFragment newInstance(String param1, String param2) {
        // The arguments go into a Bundle rather than fields so that the fragment framework can
        // restore them when it recreates the fragment.
        KnowledgeEditorFragment fragment = new KnowledgeEditorFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected KnowledgeEditorPresenter createPresenter() {
        return (new KnowledgeEditorPresenter());
    }

    /**
     * Forwards the Uri only when the attached context implements the listener. Otherwise the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, which
        // onButtonPressed tolerates.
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
    public void uploadSucceed(String bigUrl, String smallUrl) {
        showToast("上传图片成功");
        mBigPhotoUrl = bigUrl;
        mSmallUrl = smallUrl;
        activity.updateCover();
        GlideUtils.loadCornerImage(getContext(), mBigPhotoUrl, ivCoverPublish);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root= super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the root the base class inflated from getLayoutResID.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references, since the fragment can outlive its view.
        unbinder.unbind();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_knowledge_editor;
    }

    @Override
    protected void initView() {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (PublishBaseActivity) getActivity();
        tvTitle.setText("撰写文章");
        setRedTextView(tvCover, "*封面图");
    }

    /**
     * Colours only the first character red, because the span covers index 0 to 1. With "*封面图" the
     * asterisk becomes red. The value needs at least one character for the span range to be valid.
     */
    private void setRedTextView(TextView textView, String value) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(value);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f44652));
        spannableStringBuilder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    @Override
    protected void lazyLoadData() {

    }

    @OnClick({R.id.vg_permission, R.id.iv_cover_publish, R.id.iv_back, R.id.tv_save, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Fast repeat clicks, as judged by the shared double-click check, are ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                activity.onBackPressed();
                break;
            case R.id.vg_permission:
                // 弹出底部选择框
                BottomSelectorDialogFragment permissionDF= new BottomSelectorDialogFragment();
                // The selector reads its items from the "values" key. These are the same
                // PERMISSION_ITEMS that setCoverInfo indexes, so positions agree on both paths.
                Bundle bundle= new Bundle();
                bundle.putStringArray("values", VideoEditFragment.PERMISSION_ITEMS);
                permissionDF.setArguments(bundle);
                permissionDF.show(getFragmentManager(), "DF");
                // Preselects the current list position. It is -1 until a permission has been
                // chosen or prefilled.
                permissionDF.setSelectPosition(mPermission);
                permissionDF.setBackAction(new BottomSelectorDialogFragment.IBackAction() {
                    @Override
                    public void click(int position, String value) {
                        // The callback stores the list position, not the server value.
                        // getPermissionForParam converts it when the page is read.
                        tvPermission.setText(value);
                        tvPermissionHint.setVisibility(View.INVISIBLE);
                        mPermission= position;
                    }
                });
                break;
            case R.id.iv_cover_publish:
                launcherImagePicker();
                break;
            case R.id.tv_save:
                // 保存草稿
                activity.createContent();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks the cover first, then the permission, and toasts only the first failure. Only when
     * both pass does the confirmation dialog open.
     */
    private void submit() {
        if(TextUtils.isEmpty(mBigPhotoUrl)) {
            showToast("请上传封面图片");
            return;
        }

        if(mPermission == -1) {
            showToast("请选择权限");
            return;
        }

        PublishConfirmDialog dialog= new PublishConfirmDialog();
        // The right button submits through the host. The left button runs the base handling and
        // then asks the host to save a draft.
        dialog.setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
            @Override
            public void buttonRight(View view) {
                activity.submitContent();
            }

            @Override
            public void buttonLeft(View view) {
                super.buttonLeft(view);
                activity.confirmSave();
            }
        });
        dialog.show(getFragmentManager(), "DialogConfirm");
    }

    /**
     * ImagePicker is a shared singleton, so every option is set again before each launch. It picks
     * a single image, crops it with a 700 by 450 focus box and allows the camera.
     */
    private void launcherImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);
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
        // A null Intent, as when the picker is closed without a result, is ignored. Only the first
        // picked item is uploaded.
        if (requestCode == KEY_SELECT_PHOTO && data != null) {
            ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (items != null && items.size() > 0) {
                mPresenter.uploadImage(items.get(0).path);
            }
        } else if(requestCode == KEY_STATEMENT && resultCode == Activity.RESULT_OK) {
            activity.onBackPressed();
        }
    }

    /**
     * Value holder that getPageInfo fills for the host. Its permission field holds the server
     * value (1 to 4), not the list position.
     */
    public static class CoverInfo {
        public String title, bigPhotoUrl, smallPhotoUrl, keyword, fileUrl, content;
        // 权限
        public int permission= 0;
        public int genre;
    }

    /**
     * Maps the server's view_permission to a list position: 1→1, 2→2, 3→0, 4→3. Any other value
     * leaves mPermission unchanged. A position with no list item (3, or a -1 left unchanged)
     * leaves the permission text as it is.
     */
    public void setCoverInfo(ResContentInfo.DataBean dataBean) {
        etContent.setText(dataBean.getAbstract_ctn());
        etKeyword.setText(dataBean.getKeyword());
        switch (dataBean.getView_permission()) {
            case 1:
                mPermission= 1;
                break;
            case 2:
                mPermission= 2;
                break;
            case 3:
                mPermission= 0;
                break;
            case 4:
                mPermission= 3;
                break;
        }
        if (mPermission >= 0 && mPermission < VideoEditFragment.PERMISSION_ITEMS.length) {
            tvPermission.setText(VideoEditFragment.PERMISSION_ITEMS[mPermission]);
            tvPermissionHint.setVisibility(View.INVISIBLE);
        }
        // Both URLs are overwritten even when the server sends them empty. The preview is reloaded
        // only when the big URL is non-empty, so an empty URL leaves the previous image on screen.
        mBigPhotoUrl = dataBean.getCover_big_img_url();
        mSmallUrl = dataBean.getCover_sm_img_url();
        if (!TextUtils.isEmpty(mBigPhotoUrl)) {
            GlideUtils.loadCornerImage(getContext(), mBigPhotoUrl, ivCoverPublish);
        }
    }

    /**
     * List position into PERMISSION_ITEMS, where -1 means nothing is chosen yet and blocks submit.
     */
    private int mPermission= -1;
    private String mBigPhotoUrl, mSmallUrl;
    /**
     * Builds the snapshot the host sends. Title is always empty and genre is always 1. Content and
     * keyword are trimmed, and the stored list position is converted to the server value.
     */
    public CoverInfo getPageInfo() {
        String content= etContent.getText().toString().trim();
        CoverInfo coverInfo= new CoverInfo();
        coverInfo.title= "";
        coverInfo.content= content;
        coverInfo.bigPhotoUrl= mBigPhotoUrl;
        coverInfo.smallPhotoUrl= mSmallUrl;
        coverInfo.keyword= etKeyword.getText().toString().trim();
        coverInfo.genre= 1;
        coverInfo.permission = getPermissionForParam(mPermission);
        return coverInfo;
    }

    /**
     * 修改权限后对应的参数
     * @param permission
     * @return
     */
    private int getPermissionForParam(int permission) {
        // Inverts the mapping in setCoverInfo. For example, position 0 gives 3 and position 3
        // gives 4. Any other position, including -1, falls through to 1.
        switch (permission) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 0:
                return 3;
            case 3:
                return 4;
        }
        return 1;
    }
}
