/*
 * Hosts the screen for creating or editing a video or voice health-knowledge item. The launch
 * extras decide which editor fragment goes into a pager the user cannot swipe. When a content id
 * is given, the presenter fetches the saved item, which returns through showContentInfo and is
 * pushed into that fragment after a delay. Saving a draft and submitting both collect the
 * fragment's fields into one ReqSubmitReview through getInfo; they differ only in license status
 * and in which presenter call handles an existing id. Leaving runs through onBackPressed, which
 * defers to an active upload, offers a save-or-exit dialog when anything was entered, and
 * otherwise calls preDestroy.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.DestroyHealthKnowledgeEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.PublishPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：发布编辑页面
 */
public class PublishBaseActivity extends MVPActivityImpl<PublishPresenter> implements PublishBaseContract.View {

    /** 根据类型进入发布页面 */
    private static final String KEY_PUBLISH_TYPE = "publish_type";
    /** 视频类型 */
    public static final int TYPE_VIDEO = 1;
    /** 图文类型 */
    public static final int TYPE_ARTICLE = 2;
    /** 语音类型 */
    public static final int TYPE_AUDIO = 3;

    /**
     * Intent extra keys read in initView: the content id chooses between creating and editing, and
     * the action string is passed unchanged to every presenter save or submit call.
     */
    private static final String KEY_CONTENT_ID = "content_id";
    private static final String KEY_CONTENT_ACTION = "key_content_action";

    public static final String KEY_H5_PAGE = "key_h5_page";
    public static final String KEY_DRAFT = "key_draft";



    /**
     * These views are bound by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Switches between the content view and the no-network view; its retry click fetches the
     * content again.
     */
    @BindView(R.id.sl_content)
    StateLayout slContent;
    /**
     * Tab strip attached to the pager in initView.
     */
    @BindView(R.id.sl_empty)
    SlidingTabLayout slEmpty;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    /**
     * Set only when the launch intent carries a publish type; otherwise it stays 0, which matches
     * no TYPE_ constant, so every check below for TYPE_VIDEO falls through to the voice-editor
     * branch.
     */
    private int mPublishType;
    /** 进入页面模式  创建、编辑  */
    private String mEntryAction;
    /**
     * Holds the last index passed to switchToPage.
     */
    private int currentPage;
    /**
     * Last item loaded by showContentInfo; updateVideoInfo does nothing while it is null.
     */
    private ResContentInfo.DataBean data;
    /**
     * Null or empty means a new item (see isCreate); otherwise draft saves and submits address
     * this id.
     */
    private String contentId;
    /**
     * initView creates at most one of these two fragments, chosen by the publish type; the other
     * stays null.
     */
    private RecordEditFragment mRecordEditFragment;
    private VideoEditFragment videoEditFragment;

    /**
     * Used both as the pager adapter's titles and as the offscreen page limit (3).
     */
    private String[] tabTitleArray = new String[]{"全 部", "已发布", "审核中"};

    /**
     * Opens an existing item without a publish type extra, so initView adds no editor fragment.
     */
    public static void launcher(Context context, String contentId ,String action) {
        Intent intent = new Intent(context, PublishBaseActivity.class);
        intent.putExtra(KEY_CONTENT_ID, contentId);
        intent.putExtra(KEY_CONTENT_ACTION, action);
        context.startActivity(intent);
    }

    /**
     * Also passes the publish type, so initView adds the matching editor fragment before fetching
     * the item.
     */
    public static void launcher(Context context, String contentId ,String action,int type) {
        Intent intent = new Intent(context, PublishBaseActivity.class);
        intent.putExtra(KEY_CONTENT_ID, contentId);
        intent.putExtra(KEY_CONTENT_ACTION, action);
        intent.putExtra(KEY_PUBLISH_TYPE,type);
        context.startActivity(intent);
    }

    /**
     * Opens an empty editor of the given type; with no content id nothing is fetched, and saves
     * create a new item.
     */
    public static void launcher(Context context,int type) {
        Intent intent = new Intent(context, PublishBaseActivity.class);
        intent.putExtra(KEY_PUBLISH_TYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑健康知识");
        // The retry action uses contentId, which is read just below; the listener runs only later,
        // after that field is set.
        slContent.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.getContentInfo(contentId);
            }
        });
        Intent intent = getIntent();
        contentId = intent.getStringExtra(KEY_CONTENT_ID);
        mEntryAction = intent.getStringExtra(KEY_CONTENT_ACTION);
        List<Fragment> list = new ArrayList<>();
        // Without this extra the switch is skipped and mPublishType keeps its default of 0.
        if(intent.hasExtra(KEY_PUBLISH_TYPE)){
            // The assignment inside the switch stores the type. TYPE_ARTICLE and unknown values
            // add no fragment, so the pager gets an empty list.
            switch (mPublishType = intent.getIntExtra(KEY_PUBLISH_TYPE, 0)) {
                case TYPE_VIDEO:
                    tvTitle.setText("发布视频");
                    videoEditFragment = VideoEditFragment.newInstance();
                    list.add(videoEditFragment);
                    break;
                case TYPE_AUDIO:
                    tvTitle.setText("发布语音");
                    mRecordEditFragment = RecordEditFragment.newInstance();
                    list.add(mRecordEditFragment);
                    break;
                case TYPE_ARTICLE:
                    default:
                    break;
            }
        }
        // The adapter gets the one-item or empty fragment list together with the three tab titles.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), list, tabTitleArray);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(tabTitleArray.length);
        slEmpty.setViewPager(viewPager);
        viewPager.setNoScroll(true);
        viewPager.setDisableScrollAnimator(false);
        // Only an existing item is fetched; the result arrives in showContentInfo or
        // showRequestError.
        if(!TextUtils.isEmpty(contentId)) {
            mPresenter.getContentInfo(contentId);
        }
    }

    public void switchToPage(int page){
        currentPage = page;
        viewPager.setCurrentItem(page);
    }

    /**
     * Returns false without showing anything when title, abstract, big cover, file URL and keyword
     * are all empty. Otherwise it shows the bottom dialog and returns true, so the caller must not
     * finish the activity itself.
     */
    public boolean confirmSave() {
        KnowledgeEditorFragment.CoverInfo pageInfo;
        if(mPublishType == TYPE_VIDEO) {
            pageInfo = videoEditFragment.getPageInfo();
        } else {
            pageInfo = mRecordEditFragment.getPageInfo();
        }
        if(TextUtils.isEmpty(pageInfo.title) && TextUtils.isEmpty(pageInfo.content)
                && TextUtils.isEmpty(pageInfo.bigPhotoUrl) && TextUtils.isEmpty(pageInfo.fileUrl)
                && TextUtils.isEmpty(pageInfo.keyword)) {
            return false;
        }
        // Exit discards through preDestroy; save stores a draft through createContent with license
        // status 0.
        BottomDialogFragment dialogFragment = new BottomDialogFragment();
        dialogFragment.setBackAction(new BottomDialogFragment.IBackAction() {
            @Override
            public void exit() {
                preDestroy();
            }

            @Override
            public void save() {
                createContent();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "DF");
        return true;
    }

    @Override
    public void onBackPressed() {
        // A non-video screen with no voice editor (an article or a missing type) has nothing to
        // guard, so it leaves at once.
        if(mPublishType != TYPE_VIDEO && mRecordEditFragment == null) {
            preDestroy();
            return;
        }
        final int editStatus = mPublishType == TYPE_VIDEO ? videoEditFragment.getEditStatus() :
            mRecordEditFragment.getEditStatus();
        // 3: still recording
        if(editStatus == VideoEditFragment.KEY_UPLOADING) {
            // During an upload the active editor shows its own interrupt dialog and the activity
            // stays open.
            if(mPublishType == TYPE_VIDEO) {
                videoEditFragment.showInterruptDialog();
            } else {
                mRecordEditFragment.showInterruptDialog();
            }
        }  else if(!confirmSave()) {
            // Reached only when confirmSave found every field empty and showed no dialog.
            preDestroy();
        }
    }

    /**
     * Shows the message if there is one, then the no-network view, whose retry click fetches the
     * item again.
     */
    @Override
    public void showRequestError(int what, String msg) {
        if(!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        slContent.showNoNetworkView();
    }

    @Override
    public void showContentInfo(ResContentInfo resContentInfo) {
        // A null response or body is treated like a network failure, so the user gets the retry
        // view.
        if(resContentInfo == null || resContentInfo.getData() == null) {
            slContent.showNoNetworkView();
            return;
        }
        data = resContentInfo.getData();

        slContent.showContentView();
        // Fields are filled 800 ms after the content view appears. Items with genre 1 are skipped
        // entirely, so neither the media URL nor the cover is applied to them.
        slContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(data.getGenre() != 1) {
                    updateVideoInfo();
                    if(mPublishType == TYPE_VIDEO) {
                        videoEditFragment.setCoverInfo(data);
                    } else {
                        mRecordEditFragment.setCoverInfo(data);
                    }

                }
            }
        },800);
    }

    /**
     * Passes the stored item's content field as the media URL, along with its big cover and
     * length, to the active editor; does nothing before an item has loaded.
     */
    public void updateVideoInfo() {
        if(data != null) {
            if(mPublishType == TYPE_VIDEO) {
                videoEditFragment.setVideoUrl(data.getContent(),data.getCover_big_img_url(),data.getLength_time());
            } else {
                mRecordEditFragment.setVideoUrl(data.getContent(),data.getCover_big_img_url(),data.getLength_time());
            }
        }
    }

    public boolean isCreate() {
        return TextUtils.isEmpty(contentId);
    }

    /**
     * Finishes this screen first, then opens the draft list.
     */
    @Override
    public void openDraftList() {
        finish();
        DraftListActivity.launcher(this);
    }

    /**
     * Posts DestroyHealthKnowledgeEvent, opens the health-knowledge screen with argument 1, then
     * closes this screen.
     */
    @Override
    public void submitSucceed() {
        EventBus.getDefault().post(new DestroyHealthKnowledgeEvent());
        HealthKnowledgeActivity.launcher(getContext(), 1);
        finish();
    }

    @Override
    public void exitActivity() {
        finish();
    }

    /**
     * The dialog cannot be cancelled, so its button, which finishes this activity, is the only way
     * out.
     */
    @Override
    public void showNotice(String notice) {
        CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder().content(notice).positiveMenuText("知道了")
            .callback(new BaseDialogFragment.BaseDialogCallback() {
                @Override
                public void buttonRight(View view) {
                    super.buttonRight(view);
                    PublishBaseActivity.this.finish();
                }
        }).build();
        dialogConfirm.setDialogCancelable(false);
        dialogConfirm.show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * Saves a draft with license status 0: a new item goes to createContent, and an existing id is
     * updated through changeDraft.
     */
    public void createContent() {
        ReqSubmitReview param = new ReqSubmitReview();
        getInfo(param);
        param.setLicense_status(0);
        if(TextUtils.isEmpty(contentId)) {
            mPresenter.createContent(param,mEntryAction);
            } else {
            mPresenter.changeDraft(param,contentId,mEntryAction);
        }
    }

    /**
     * Sends the same payload with license status 1; a new item still goes to createContent, and
     * only an existing id uses submitContent.
     */
    public void submitContent() {
        ReqSubmitReview param = new ReqSubmitReview();
        getInfo(param);
        param.setLicense_status(1);
        if(TextUtils.isEmpty(contentId)) {
            mPresenter.createContent(param,mEntryAction);
        } else {
            mPresenter.submitContent(param,contentId,mEntryAction);
        }
    }

    /**
     * Copies the active editor's fields into param. For genre 1 the genre and content URL stay
     * unset, while the length is always sent as its decimal string (95 becomes "95").
     */
    private void getInfo(ReqSubmitReview param) {
        String url;
        KnowledgeEditorFragment.CoverInfo pageInfo;
        int lengthTime;
        if(mPublishType == TYPE_VIDEO) {
            pageInfo = videoEditFragment.getPageInfo();
            url = videoEditFragment.getVideoUrl();
            lengthTime = videoEditFragment.getLengthTime();
        } else {
            pageInfo = mRecordEditFragment.getPageInfo();
            url = mRecordEditFragment.getVideoUrl();
            lengthTime = mRecordEditFragment.getLengthTime();
        }
        // The section list is always sent empty.
        ArrayList<String> section = new ArrayList<>();
        if(pageInfo.genre != 1) {
            param.setGenre(pageInfo.genre);
            param.setContent(url);
        }
        param.setLength_time(String.valueOf(lengthTime));
        param.setTitle(pageInfo.title);
        param.setAbstract_ctn(pageInfo.content);
        param.setCover_big_img_url(pageInfo.bigPhotoUrl);
        param.setCover_sm_img_url(pageInfo.smallPhotoUrl);
        param.setSection(section);
        param.setKeyword(pageInfo.keyword);
        param.setView_permission(pageInfo.permission);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish_base;
    }

    /**
     * Binds the annotated views and the iv_back click after the base onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The top back icon finishes directly and skips the upload and unsaved-changes checks in
     * onBackPressed.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reapplies the editor's own big cover URL to that editor's cover.
     */
    public void updateCover() {
        KnowledgeEditorFragment.CoverInfo pageInfo;
        if(mPublishType == TYPE_VIDEO) {
            pageInfo = videoEditFragment.getPageInfo();
        } else {
            pageInfo = mRecordEditFragment.getPageInfo();
        }
        if(mPublishType == TYPE_VIDEO) {
            videoEditFragment.setCoverUrl(pageInfo.bigPhotoUrl);
        } else {
            mRecordEditFragment.setCoverUrl(pageInfo.bigPhotoUrl);
        }
    }

    /**
     * When the voice editor has fromOther set, this posts DestroyHealthKnowledgeEvent and
     * relaunches the health-knowledge screen; in every case the activity then finishes.
     */
    public void preDestroy() {
        if(mRecordEditFragment != null && mRecordEditFragment.fromOther) {
            EventBus.getDefault().post(new DestroyHealthKnowledgeEvent());
            HealthKnowledgeActivity.launcher(getContext());
        }
        finish();
    }


}
