/*
 * Shows one patient's profile and paged notes, and lets the doctor manage the patient from there.
 * The patient id arrives as an intent extra; initData reads it and asks PatientDetailPresenter for
 * the profile and the first page of notes. The presenter answers through the PatientDetail.View
 * callbacks, which fill the header, the follow switch and the note list, and track paging for
 * load-more. Other flows keep the screen in sync: a RefreshNotes event on the EventBus reloads the
 * notes, the group picker result updates the group label, and delete or follow changes go through
 * the presenter and return here.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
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
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.netease.nim.doctor.hospital.IMLoginManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshNotes;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqChangeAttention;
import com.evnonor.internet_hospital_doctor.common.repo.task.PaginationBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResNotesList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPatientInfo;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.GlideImageLoader;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.ImagePreviewActivity;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.NotesAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.PatientDetail;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.PatientDetailPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.BottomDialogFragment2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatientDetailActivity extends MVPActivityImpl<PatientDetailPresenter> implements PatientDetail.View {

    /**
     * Intent extra key for the patient id passed by launcher and read back in initData.
     */
    private static final String KEY_PID = "PID";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_choose_group)
    TextView tvChooseGroup;
    @BindView(R.id.st_special)
    SuperTextView stSpecial;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st_save)
    TextView stSave;
    @BindView(R.id.iv_hospital_arrow)
    ImageView ivHospitalArrow;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rv_notes)
    RecyclerView rvNotes;
    @BindView(R.id.tv_add_notes)
    TextView tvAddNotes;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.tv_not_notes)
    TextView tvNotNotes;
    @BindView(R.id.st_layout)
    StateLayout stLayout;
    @BindView(R.id.tv_temp_record)
    TextView tvTempRecord;

    private NotesAdapter mNotesAdapter;

    private long mPid;
    private boolean mRequestError = false;


    /**
     * Request code for the group picker, matched in onActivityResult to read the chosen group
     * name.
     */
    public static final int KEY_GROUP_INFO = 0x0200;
    /**
     * IM team id from the profile; the chat button does nothing until the profile has loaded and
     * set it.
     */
    private String mGroupId;
    /**
     * Paging state from the last notes response; load-more asks for mCurrentPage + 1.
     */
    private int mTotalPage;
    private int mCurrentPage;

    public static void launcher(Context context, long patient_id) {
        Intent intent = new Intent(context, PatientDetailActivity.class);
        intent.putExtra(KEY_PID, patient_id);
        context.startActivity(intent);
    }

    @Override
    protected PatientDetailPresenter createPresenter() {
        return new PatientDetailPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patient_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent) {
        // -1 marks a missing id; in that case no request is made and the screen stays as laid out.
        mPid = intent.getLongExtra(KEY_PID, -1);
        if (mPid == -1) {
            showToast("id错误");
            return;
        }
        requestData();
    }

    /**
     * Loads the profile and restarts notes at page 1; also used by the retry button of the error
     * state layout.
     */
    private void requestData() {
        mPresenter.getPatientInfo(mPid);
        requestNotes(1);
    }

    @Override
    protected void initView() {
        tvTitle.setText("患者详情");

        mNotesAdapter = new NotesAdapter(this, new ArrayList<>(), 0);
        rvNotes.setLayoutManager(new LinearLayoutManager(this));
        rvNotes.setAdapter(mNotesAdapter);

        srLayout.setOnLoadMoreListener(refreshLayout -> {
            requestNotes(mCurrentPage + 1);
        });

        // A long press opens the edit/delete sheet for that note; a tap on a note image opens the
        // full-screen preview at that image.
        mNotesAdapter.setOnNotesLongClickListener((notes, position) -> longClickActionDialog(notes, position));
        mNotesAdapter.setOnNotesClickListener((imgList, position) -> photoClick(imgList, position));

        stLayout.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                requestData();
            }
        });
    }

    /**
     * The sheet's exit action leads to the delete confirmation and its save action opens the note
     * editor for this note, passing true and the note id where the add button passes false and 0.
     */
    private void longClickActionDialog(ResNotesList.PageData notes, int position) {
        BottomDialogFragment2 dialogFragment = new BottomDialogFragment2();
        dialogFragment.show(getSupportFragmentManager(), "DF");
        dialogFragment.setBackAction(new BottomDialogFragment2.IBackAction() {
            @Override
            public void exit() {
                showDeleteDialog(notes, position);
            }

            @Override
            public void save() {
                EditorialNotesActivity.launcher(PatientDetailActivity.this, mPid, true, notes.getId());
            }
        });


    }

    private void showDeleteDialog(ResNotesList.PageData notes, int position) {
        new CommonDialogConfirm.Builder()
               .title("删除确认")
               .content("确认删除该备注吗？")
               .negativeMenuText("取消")
               .positiveMenuText("确定")
               .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View contentView) {
                            // The adapter position travels through the presenter so
                            // deleteNotesSucceed can remove the same row afterwards.
                            mPresenter.deleteNotes(String.valueOf(notes.getId()), position);
                        }
                    })
               .build()
               .show(getSupportFragmentManager(),"DialogConfirm");
    }

    /**
     * Wraps each image path in an ImageItem, the type the preview screen expects, keeping the
     * tapped position.
     */
    private void photoClick(List<String> imgList, int position) {
        List<ImageItem> results = new ArrayList<>();
        for (String path : imgList) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = path;
            results.add(imageItem);
        }

        launcherPreviewView(position, results);
    }
    private void launcherPreviewView(int position, List<ImageItem> results) {
        // ImagePicker is a shared singleton, so crop and loader set here stay in effect for any
        // later use of the instance.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setCrop(false);
        imagePicker.setImageLoader(new GlideImageLoader());
        Intent intent = new Intent(getActivity(), ImagePreviewActivity.class);
        // Read-only preview that opens on the tapped image.
        intent.putExtra("extra_image_items", new ArrayList<>(results));
        intent.putExtra("selected_image_position", position);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_read_only", true);
        startActivity(intent);
    }

    private void requestNotes(int pageIndex) {
        mPresenter.getNotesList(mPid, pageIndex);
    }

    @OnClick({R.id.iv_back, R.id.tv_choose_group, R.id.btn_chat, R.id.st_media, R.id.st_history_prescription, R.id.tv_add_notes})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped so a screen is not launched twice.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_group:
                // Passes the current group label so the picker can show the present group.
                SelectionGroupingActivity.launcher(this, KEY_GROUP_INFO, tvChooseGroup.getText().toString().trim(), mPid);
                break;
            case R.id.btn_chat:
                if (!TextUtils.isEmpty(mGroupId)) {
                    IMLoginManager.get().startGroupChat(this, mGroupId);
                }
                break;
            case R.id.st_media:
                ConsultationHistoricalMedicalRecordActivity.launcher(this, String.valueOf(mPid));
                break;
            case R.id.st_history_prescription:
                ConsultationHistoricalPrescriptionActivity.launcher(this, String.valueOf(mPid));
                break;
            case R.id.tv_add_notes:
                EditorialNotesActivity.launcher(this, mPid, false, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case KEY_GROUP_INFO:
                // The picker returns the new group's name under Group_name; only the label is
                // updated here.
                tvChooseGroup.setText(data.getStringExtra("Group_name"));
                break;
        }
    }

    @Override
    public void showPatientInfo(ResPatientInfo patientInfo) {
        // A successful profile load swaps the state layout back from an error view to the content.
        mRequestError = false;
        stLayout.showContentView();
        ResPatientInfo.DataBean data = patientInfo.getData();
        if (data != null) {
            tvUserName.setText(data.getName());
            tvGender.setText(data.getGender_display());
            tvAge.setText(data.getPatient_age());

            tvChooseGroup.setText(data.getGroup_info().getGroup_name());
            // The switch state is set before the listener is attached so showing the stored value
            // does not send a follow request.
            stSpecial.setSwitchIsChecked(data.isIs_attention());
            stSpecial.setSwitchCheckedChangeListener(switchCheckedChangeListener);
            setGrayTextView(tvPhone, "手机号码: " + data.getPhone_num());

            mGroupId = data.getGroup_id();
        }
    }

    private void setGrayTextView(TextView textView, String content) {
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        // Colours the first 4 characters, which cover the phone label but not the number.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_1c1c1c)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    @Override
    public void showRequestError(int errorType, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) showToast(errorMsg);
        mRequestError = true;
        // Any failed request replaces the content with the no-network view, whose retry runs
        // requestData again.
        stSave.setVisibility(View.GONE);
        stLayout.showNoNetworkView();
    }

    @Override
    public void showRefreshList(ResNotesList notesList) {
        stLayout.showContentView();
        List<ResNotesList.PageData> data = notesList.getData();
        // An empty first page shows the no-notes placeholder instead of the list; otherwise the
        // adapter's rows are replaced.
        if (data.isEmpty()) {
            tvNotNotes.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        } else {
            tvNotNotes.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
            mNotesAdapter.setNewData(data);
        }
        updatePageInfo(notesList.getPagination());
    }

    @Override
    public void showLoadMoreList(ResNotesList notesList) {
        srLayout.finishLoadMore();
        stLayout.showContentView();
        List<ResNotesList.PageData> data = notesList.getData();
        if (data.isEmpty()) {
            // An empty extra page ends loading and marks that no further pages exist.
            srLayout.finishLoadMoreWithNoMoreData();
        } else {
            mNotesAdapter.addData(data);
        }
        updatePageInfo(notesList.getPagination());
    }

    @Override
    public void deleteNotesSucceed(int index) {
        mNotesAdapter.removeItem(index);
        // After removal, the placeholder and list visibility are set again so deleting the last
        // note shows the empty text.
        if (mNotesAdapter.isEmptyList()) {
            tvNotNotes.setVisibility(View.VISIBLE);
            rvNotes.setVisibility(View.GONE);
        } else {
            tvNotNotes.setVisibility(View.GONE);
            rvNotes.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread because it triggers view updates; it is delivered only while
     * useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNotes(RefreshNotes refreshNotes) {
        requestNotes(1);
    }

    /**
     * Detaches itself before calling the presenter so further flips do not start overlapping
     * requests; the fail and success callbacks attach it again.
     */
    private SuperTextView.OnSwitchCheckedChangeListener switchCheckedChangeListener = new SuperTextView.OnSwitchCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            stSpecial.setSwitchCheckedChangeListener(null);
            mPresenter.changeAttention(mPid, new ReqChangeAttention(isChecked));
        }
    };

    @Override
    public void changeAttentionFail(boolean isChecked) {
        // Sets the switch back to the value passed in while the listener is still detached, so the
        // revert does not send another request.
        stSpecial.setSwitchIsChecked(isChecked);
        stSpecial.setSwitchCheckedChangeListener(switchCheckedChangeListener);
    }

    @Override
    public void changeAttentionSucceed() {
        stSpecial.setSwitchCheckedChangeListener(switchCheckedChangeListener);
    }

    /**
     * When the current page equals the total, load-more is turned off, and otherwise it is turned
     * back on; for example page 3 of 3 stops, page 1 of 3 allows more. A null pagination leaves
     * the paging state as it was.
     */
    private void updatePageInfo(PaginationBean bean) {
        if (bean != null) {
            mCurrentPage = bean.getCurrent_page();
            mTotalPage = bean.getTotal_page();

            if (mCurrentPage == mTotalPage) {
                srLayout.finishLoadMoreWithNoMoreData();
            } else {
                srLayout.resetNoMoreData();
            }
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
