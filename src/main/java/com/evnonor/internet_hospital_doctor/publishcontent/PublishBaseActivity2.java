/*
 * Runs the screen for editing a health-knowledge item, as a four-page view pager: a cover editor,
 * a video editor, an article editor and a submit page. Pages change through switchToPage and the
 * back key. When the intent carries a content id, the presenter loads that item and
 * showContentInfo pushes it into the pages; without one, the screen creates a new item.
 * createContent and submitContent collect every page's state through getInfo into one request and
 * pass it to the presenter. The presenter answers through the contract's view methods, which show
 * errors, open the draft list or close the screen.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fingdo.statelayout.StateLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.PublishPresenter;

import java.util.ArrayList;
import java.util.List;

public class PublishBaseActivity2 extends MVPActivityImpl<PublishPresenter> implements
        PublishBaseContract.View {

    public static final String KEY_DRAFT = "key_draft";
    public static final String KEY_H5_PAGE = "key_h5_page";
    /**
     * Read in initView, where a value of 2 sets the publish type on the cover editor.
     */
    public static final String KEY_PUBLISH_TYPE = "publish_type";

    /**
     * Intent extras that launcher writes and initView reads back.
     */
    private static final String KEY_CONTENT_ID = "content_id";
    private static final String KEY_CONTENT_ACTION = "key_content_action";
    @BindView(R.id.sl_empty)
    SlidingTabLayout slEmpty;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.sl_content)
    StateLayout slContent;

    private KnowledgeEditorFragment2 knowledgeEditorFragment;
    private VideoEditFragment videoEditFragment;
    private ArticleEditFragment articleEditFragment;
    private KnowledgeSubmitFragment knowledgeSubmitFragment;

    /**
     * Titles for the tab strip; the array's length also sets the pager's offscreen page limit.
     */
    private String[] tabTitleArray = {"全 部", "已发布", "审核中"};
    /**
     * Null or empty means a new item, which decides whether data is loaded and whether saving
     * creates content or updates it.
     */
    private String contentId;
    private String mEntryAction;
    View toolBar;
    /**
     * Server copy of the item being edited, set only by a successful showContentInfo; it stays
     * null until then.
     */
    private ResContentInfo.DataBean data;

    /**
     * Pass a null or empty contentId to start a new item; entryAction is handed to every presenter
     * save or submit call.
     */
    public static void launcher(Context context, String contentId, String entryAction) {
        Intent intent = new Intent(context, PublishBaseActivity2.class);
        intent.putExtra(KEY_CONTENT_ID, contentId);
        intent.putExtra(KEY_CONTENT_ACTION, entryAction);
        context.startActivity(intent);
    }

    @Override
    protected PublishPresenter createPresenter() {
        return new PublishPresenter();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_publish_base;
    }

    @Override
    protected void initView() {
        tvTitle.setText("编辑健康知识");
        toolBar = findViewById(R.id.head);
        // The retry on the error view reloads by contentId, which is read below but set before any
        // click can happen.
        slContent.setRefreshListener(new StateLayout.OnErrorClickListener() {
            @Override
            public void refreshClick() {
                mPresenter.getContentInfo(contentId);
            }
        });

        contentId = getIntent().getStringExtra(KEY_CONTENT_ID);
        mEntryAction = getIntent().getStringExtra(KEY_CONTENT_ACTION);
        // Only an existing item is fetched; a new item starts with empty pages.
        if (!TextUtils.isEmpty(contentId)) {
            mPresenter.getContentInfo(contentId);
        }

        List<Fragment> fragments = new ArrayList<>();
        knowledgeEditorFragment = KnowledgeEditorFragment2.newInstance("", "");
        videoEditFragment = VideoEditFragment.newInstance();
        articleEditFragment = ArticleEditFragment.newInstance();
        knowledgeSubmitFragment = KnowledgeSubmitFragment.newInstance(contentId);
        fragments.add(knowledgeEditorFragment);
        fragments.add(videoEditFragment);
        fragments.add(articleEditFragment);
        fragments.add(knowledgeSubmitFragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitleArray);
        viewPager.setAdapter(adapter);
        // With four pages and a limit of three, every page stays alive, so getInfo can read all of
        // their state.
        viewPager.setOffscreenPageLimit(tabTitleArray.length);
        slEmpty.setViewPager(viewPager);

        viewPager.setNoScroll(true);
        viewPager.setDisableScrollAnimator(false);

        // A missing extra defaults to 0, so only an explicit 2 changes the cover editor.
        if (getIntent().getIntExtra(KEY_PUBLISH_TYPE, 0) == 2) {
            knowledgeEditorFragment.setPublishType(2);
        }
    }

    /**
     * Only switchToPage and onBackPressed update this, so it records the page chosen through those
     * paths.
     */
    private int currentPage;

    public void switchToPage(int page) {
        currentPage = page;
        viewPager.setCurrentItem(page);
    }

    @Override
    public void onBackPressed() {
        // On the video or article page (1 or 2), back returns to the cover page instead of
        // leaving. The exception is page 1 while a video is uploading, which shows the interrupt
        // dialog instead.
        if (currentPage == 1 || currentPage == 2) {
            if (currentPage == 1 && videoEditFragment.getEditStatus() == VideoEditFragment.KEY_UPLOADING) {
                videoEditFragment.showInterruptDialog();
            } else {
                currentPage = 0;
                viewPager.setCurrentItem(currentPage);
            }
            return;
        }

        // On the cover page, a typed title or abstract, or a chosen cover, opens a bottom dialog
        // to leave or save. A blank cover page, or page 3, falls through to normal back handling.
        KnowledgeEditorFragment2.CoverInfo info = knowledgeEditorFragment.getPageInfo();
        if (currentPage == 0 && (!TextUtils.isEmpty(info.title)
                || !TextUtils.isEmpty(info.content)
                || !TextUtils.isEmpty(info.bigPhotoUrl))) {
            final BottomDialogFragment dialogFragment = new BottomDialogFragment();
            dialogFragment.show(getSupportFragmentManager(), "DF");
            dialogFragment.setBackAction(new BottomDialogFragment.IBackAction() {
                @Override
                public void exit() {
                    finish();
                }

                @Override
                public void save() {
                    // Saving from the dialog goes through createContent, so the item is stored
                    // with license status 0.
                    createContent();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showRequestError(int code, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // A failed request shows the no-network view and makes the toolbar visible again; only a
        // successful load hides it.
        slContent.showNoNetworkView();
        toolBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentInfo(ResContentInfo data) {
        if (data == null || data.getData() == null) {
            slContent.showNoNetworkView();
            toolBar.setVisibility(View.VISIBLE);
        } else {
            this.data = data.getData();
            toolBar.setVisibility(View.GONE);
            slContent.showContentView();
            // Pages are filled 800 ms after the content view appears, in order: cover, then the
            // article or video editor, then the column list.
            slContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    knowledgeEditorFragment.setCoverInfo(PublishBaseActivity2.this.data);
                    // Genre 1 is text, matching the 1 that getInfo writes for text; any other
                    // genre, such as 3, loads the video editor.
                    if (PublishBaseActivity2.this.data.getGenre() == 1) {
                        articleEditFragment.setCoverInfo(PublishBaseActivity2.this.data);
                    } else {
                        updateVideoInfo();
                    }
                    knowledgeSubmitFragment.showColumnList(PublishBaseActivity2.this.data.getSection());
                }
            }, 800);
        }
    }

    /**
     * Does nothing until content has loaded, so it can be called on a new item.
     */
    public void updateVideoInfo() {
        if (data != null) {
            videoEditFragment.setVideoUrl(data.getContent(), data.getCover_big_img_url(),
                    data.getLength_time());
        }
    }

    public boolean isCreate() {
        return TextUtils.isEmpty(contentId);
    }

    @Override
    public void openDraftList() {
        DraftListActivity.launcher(this);
        finish();
    }

    @Override
    public void submitSucceed() {
        finish();
    }

    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    /**
     * Saves with license status 0: a new item is created, and an existing one has its draft
     * changed.
     */
    public void createContent() {
        ReqSubmitReview review = new ReqSubmitReview();
        getInfo(review);
        review.setLicense_status(0);

        if (TextUtils.isEmpty(contentId)) {
            mPresenter.createContent(review, mEntryAction);
        } else {
            mPresenter.changeDraft(review, contentId, mEntryAction);
        }
    }


    /**
     * Submits with license status 1; a new item is still sent through createContent, but carries
     * status 1.
     */
    public void submitContent() {
        ReqSubmitReview review = new ReqSubmitReview();
        getInfo(review);
        review.setLicense_status(1);

        if (TextUtils.isEmpty(contentId)) {
            mPresenter.createContent(review, mEntryAction);
        } else {
            mPresenter.submitContent(review, contentId, mEntryAction);
        }
    }

    /**
     * The cover page's isVideo flag picks the genre. Video gives genre 3, with the video URL as
     * content and no images set. Text gives genre 1, with the article content and the article's
     * photos, where each path becomes big_url and pathSmall becomes sm_url.
     */
    private void getInfo(ReqSubmitReview review) {
        KnowledgeEditorFragment2.CoverInfo info = knowledgeEditorFragment.getPageInfo();
        String videoUrl = videoEditFragment.getVideoUrl();
        int lengthTime = videoEditFragment.getLengthTime();

        if (info.isVideo) {
            review.setGenre(3); //视频
            review.setContent(videoUrl);
        } else {
            review.setGenre(1); //文本
            review.setContent(articleEditFragment.getContent());
            List<ImageItem> images = articleEditFragment.getPhotosList();
            List<ReqSubmitReview.ImageItem> imageList = new ArrayList<>();
            if (!images.isEmpty()) {
                for (ImageItem item : images) {
                    ReqSubmitReview.ImageItem image = new ReqSubmitReview.ImageItem();
                    image.big_url = item.path;
                    image.sm_url = item.pathSmall;
                    imageList.add(image);
                }
            }
            review.setImages(imageList);
        }
        // Length time comes from the video editor for both genres, so a text item sends whatever
        // value that page holds.
        review.setLength_time(String.valueOf(lengthTime));
        review.setTitle(info.title);
        review.setAbstract_ctn(info.content);
        review.setCover_big_img_url(info.bigPhotoUrl);
        review.setCover_sm_img_url(info.smallPhotoUrl);
        // The columns ticked on the submit page, an empty list when none is.
        review.setSection(knowledgeSubmitFragment.getSelectColumn());
        review.setKeyword(info.keyword);
        review.setView_permission(info.permission);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Copies the cover page's large picture URL into the video editor.
     */
    public void updateCover() {
        KnowledgeEditorFragment2.CoverInfo info = knowledgeEditorFragment.getPageInfo();
        videoEditFragment.setCoverUrl(info.bigPhotoUrl);
    }

}
