/*
 * Shows one live broadcast to a doctor, with a video player or cover image on top and a row of
 * tabs below whose set depends on the broadcast's data. initView takes the id from a deep-link
 * query parameter or the launch extra and asks the presenter for the detail. showBroadcast then
 * rebuilds the tabs, the pager, chat-room membership, the MQTT watch subscription and the player
 * from that detail. A LIVE_START event, or a dropped stream during a live, reloads the detail
 * through the same path. mBroadcastDetail is the state every click handler reads, and it stays
 * null until the first load returns.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.event.MQTTEvent;
import com.evnonor.internet_hospital_doctor.common.event.MQTTSubscribeEvent;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcastDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveQuestionnaire;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.util.GlideUtils;
import com.evnonor.internet_hospital_doctor.common.util.TabLayoutUtils;
import com.evnonor.internet_hospital_doctor.common.util.Tools;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.livebroadcast.contract.LiveBroadcastContract;
import com.evnonor.internet_hospital_doctor.livebroadcast.presenter.LiveBroadcastPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.BottomSelectorDialogFragment;
import com.evnonor.internet_hospital_doctor.publishcontent.QuestionnaireDialogFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveBroadcastActivity extends MVPActivityImpl<LiveBroadcastPresenter> implements
        LiveBroadcastContract.View, SuperPlayerView.OnSuperPlayerViewCallback {
    /**
     * Intent extra key for the id that launcher writes; initView reads it only when no deep-link
     * id was parsed.
     */
    private final static String ID = "id";
    @BindView(R.id.iv_loading_view)
    ImageView iv_loading_view;
    @BindView(R.id.iv_playing)
    ImageView ivPlaying;
    @BindView(R.id.vg_title)
    ViewGroup vgTitle;
    @BindView(R.id.v_top_margin)
    View vTopMargin;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.vg_like)
    LinearLayout vgLike;
    @BindView(R.id.superVodPlayerView)
    SuperPlayerView mSuperPlayerView;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    /**
     * Last loaded detail, replaced on every showBroadcast; the like handler and onLikeFail change
     * its like flag and count locally.
     */
    private ResLiveBroadcastDetail.DataBean mBroadcastDetail;
    /**
     * fragments and mTitles are parallel lists, where index i holds the page and the title of tab
     * i, so they are changed in pairs before setUpViewPager builds the adapter from both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * Pending chat-room entry, set by enterRoom and cleared by each of its callbacks;
     * showBroadcast checks it so a reload does not start a second entry, and logoutChatRoom aborts
     * it.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    /**
     * Cached questionnaires; null makes the next question tap fetch them again, and the dialog's
     * back action resets it to null.
     */
    private List<ResLiveQuestionnaire.DataBean> mQuestionnaires;
    private CountDownTimer countDownTimer;
    /**
     * Room id as text, set before enterRoom and reused by logoutChatRoom to exit the same room.
     */
    private String mRoomId;
    /**
     * True only after a successful entry, so logoutChatRoom exits only a room that was actually
     * joined.
     */
    private boolean mIsInChatRoom;

    /**
     * Only its length is read, as the pager's offscreen limit; six covers the most pages
     * showBroadcast can add, so every page stays alive.
     */
    private final String[] tabFirstList = {"简介", "聊天", "嘉宾", "日程", "评论", "课件"};

    /**
     * These page fragments are created once and reused across reloads, except the comment
     * fragment, which showBroadcast recreates for the current broadcast id.
     */
    private LiveBroadcastIntroFragment mLiveBroadcastIntroFragment = new LiveBroadcastIntroFragment();
    private ChatRoomMessageFragment mChatRoomMessageFragment = new ChatRoomMessageFragment();
    private LiveBroadcastGuestFragment mLiveBroadcastGuestFragment = new LiveBroadcastGuestFragment();
    private LiveBroadcastScheduleFragment mLiveBroadcastScheduleFragment = new LiveBroadcastScheduleFragment();
    private LiveBroadcastCommentFragment mLiveBroadcastCommentFragment = new LiveBroadcastCommentFragment();
    private LiveBroadcastCoursewareFragment mLiveBroadcastCoursewareFragment = new LiveBroadcastCoursewareFragment();

    private int time;

    /**
     * Request code whose results onActivityResult forwards to the courseware fragment.
     */
    public static final int REQUEST_FULL = 110;

    @Override
    protected LiveBroadcastPresenter createPresenter() {
        return new LiveBroadcastPresenter();
    }

    /**
     * The context is cast to Activity, so it must be one; the request code is 0, and initView sets
     * RESULT_OK up front for the caller.
     */
    public static void launcher(Context context, int id) {
        Intent intent = new Intent(context, LiveBroadcastActivity.class);
        intent.putExtra(ID, id);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(MQTTEvent event) {
        // Runs on the main thread because it updates views. A watch-count event carries the new
        // count in extend.
        if (event.event == MQTTEvent.LIVE_WATCH_COUNT) {
            showWatchCount((int) event.extend);
        } else if (event.event == MQTTEvent.LIVE_START){
            // A start event with extend 1 reloads the detail with bindOnLine false, so the watch
            // topic is not subscribed a second time.
            if((int) event.extend==1){
                mPresenter.getBroadcastDetail(mBroadcastDetail.getId(), false);
            }
        }
    }

    /**
     * Counts of 10000 or more are shown in units of ten thousand with one optional decimal: 12345
     * gives 1.2345, which formats as "1.2"; 10000 formats as "1"; 9999 is shown in full; zero or
     * negative hides the text.
     */
    private void showWatchCount(int watchCount) {
        if (watchCount > 0) {
            if (watchCount >= 10000) {
                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                tvWatchCount.setText(decimalFormat.format((float) watchCount / 10000) + "万次观看");
            } else {
                tvWatchCount.setText(watchCount + "次观看");
            }
            tvWatchCount.setVisibility(View.VISIBLE);
        } else {
            tvWatchCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // setUpViewPager turns off swiping, so tab taps are the only way pages change here; the
        // keyboard is hidden so input from one page does not stay over the next.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any exception from switching pages is printed and ignored, so the keyboard is
                // still hidden afterwards.
                try {
                    viewPager.setCurrentItem(tab.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImeUtil.hideSoftKeyboard(getContext(), tabLayout);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //跳转获取id
        Integer id = null;
        Intent intent = getIntent();
        String action = intent.getAction();
        // A deep link (ACTION_VIEW) carries the broadcast id as the query parameter named id.
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String idParam = uri.getQueryParameter("id");
                // parseInt throws on a missing or non-numeric value; id then stays null and the
                // launch extra is used instead.
                try {

                    id = Integer.parseInt(idParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // true marks this as the first load, so showBroadcast subscribes to the watch topic;
        // without an extra the id falls back to 0.
        if (id != null) {
            mPresenter.getBroadcastDetail(id, true);
        } else {
            mPresenter.getBroadcastDetail(getIntent().getIntExtra(ID, 0), true);
        }
        // Registers this activity for the player view's callbacks, all of which are empty below.
        mSuperPlayerView.setPlayerViewCallback(this);
        setResult(RESULT_OK);
    }

    /**
     * Needs mRoomId set first, since both the entry request and the chat fragment use it.
     */
    private void enterRoom() {
        // 进入聊天室
        EnterChatRoomData data = new EnterChatRoomData(mRoomId);
        ResLoginBean.DataBean userInfo = UserManager.get().getUserInfo();
        if (userInfo != null) {
            // The nickname shown in the room is the user's name and hospital name joined by a
            // space; with no user info the request goes out without a nick.
            data.setNick(userInfo.getName() + " " + userInfo.getHospital_name());
        }
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // Marks the room as joined and clears the pending request before binding the chat
                // fragment to this room, so a later logoutChatRoom knows to exit.
                mIsInChatRoom = true;
                enterRequest = null;
                NimUIKit.enterChatRoomSuccess(result, false); // 登录聊天室
                mChatRoomMessageFragment.init(mRoomId);
            }

            @Override
            public void onFailed(int code) {
                // Clearing the pending request lets a later showBroadcast try again; the activity
                // stays open, and codes other than the two handled ones show the raw code.
                enterRequest = null;
                if (code == 13003) {
                    ToastHelper.showToast(LiveBroadcastActivity.this, "你已被拉入黑名单，不能再进入");
                } else if (code == 404) {
                    ToastHelper.showToast(LiveBroadcastActivity.this, "聊天室不存在");
                } else {
                    ToastHelper.showToast(LiveBroadcastActivity.this, "enter chat room failed, code=" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // Unlike a failure code, an exception closes the screen after the toast.
                enterRequest = null;
                ToastHelper.showToast(LiveBroadcastActivity.this, "enter chat room exception, e=" + exception.getMessage());
                finish();
            }
        });
    }

    /**
     * Can run any number of times: it aborts a pending entry, and exits only when the flag is set,
     * clearing it first so a second call does nothing.
     */
    private void logoutChatRoom() {
        if (enterRequest != null) {
            enterRequest.abort();
            enterRequest = null;
        }
        if (mIsInChatRoom) {
            mIsInChatRoom = false;
            NIMClient.getService(ChatRoomService.class).exitChatRoom(mRoomId);
            NimUIKit.exitedChatRoom(mRoomId);
        }
    }

    @OnClick({R.id.tv_question, R.id.iv_back, R.id.vg_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_question:
                // Uses the cached questionnaires when present; otherwise the presenter fetches
                // them and afterGetQuestionnaires shows the dialog.
                if (mBroadcastDetail != null) {
                    if (mQuestionnaires == null) {
                        mPresenter.getQuestionnaire(mBroadcastDetail.getId());
                    } else {
                        showQuestionnaires();
                    }
                }
                break;
            case R.id.vg_like:
                if (mBroadcastDetail != null) {
                    // Optimistic toggle: the flag, icon and count change before the server
                    // answers, e.g. count 7 and not liked becomes liked with 8; onLikeFail undoes
                    // it if the request fails.
                    mBroadcastDetail.setIs_like(!mBroadcastDetail.isIs_like());
                    if (mBroadcastDetail.isIs_like()) {
                        mPresenter.liveLike(mBroadcastDetail.getId(), "like");
                        ivLike.setBackgroundResource(R.mipmap.live_broadcast_liked);
                        mBroadcastDetail.setLike_count(mBroadcastDetail.getLike_count() + 1);
                    } else {
                        mPresenter.liveLike(mBroadcastDetail.getId(), "dislike");
                        ivLike.setBackgroundResource(R.mipmap.live_broadcast_like);
                        mBroadcastDetail.setLike_count(mBroadcastDetail.getLike_count() - 1);
                    }
                    tvLikeNum.setText(String.valueOf(mBroadcastDetail.getLike_count()));

                } else {
                    // Before the first load there is nothing to like.
                    showToast("直播不存在");
                }
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_live_broadcast;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSuperPlayerView == null) {
            return;
        }
        // The player resumes only if it was playing, so a paused or stopped player stays as it
        // was.
        if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
            mSuperPlayerView.onResume();
        }
        // In fullscreen mode the immersive flags are set again on return, so the system bars stay
        // hidden while the fullscreen player shows.
        if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Views may not be bound yet, so a null player is skipped.
        if(mSuperPlayerView==null)return;
        mSuperPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // 销毁播放器
        if(mSuperPlayerView!=null) {
            mSuperPlayerView.release();
            mSuperPlayerView.resetPlayer();
        }
        super.onDestroy();
        if (mBroadcastDetail != null) {
            EventBus.getDefault().post(new MQTTSubscribeEvent(0, "internet_hospital/doctor/live/watch/" + mBroadcastDetail.getId()));
        }
    }

    @Override
    public void onBackPressed() {
        // The chat fragment gets the back press first; only when it does not consume it does the
        // activity leave the chat room and close.
        if (mChatRoomMessageFragment == null || !mChatRoomMessageFragment.onBackPressed()) {
            logoutChatRoom();
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and shows the top margin view; any other orientation
        // restores the title bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            vgTitle.setVisibility(View.GONE);
            vTopMargin.setVisibility(View.VISIBLE);
        } else {
            vgTitle.setVisibility(View.VISIBLE);
            vTopMargin.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBroadcast(ResLiveBroadcastDetail.DataBean broadcastDetail, boolean bindOnLine) {
        mBroadcastDetail = broadcastDetail;
        tvTitle.setText(broadcastDetail.getTitle());
        mTitles.clear();
        fragments.clear();
        tabLayout.removeAllTabs();
        mTitles.add("简介");
        // A new comment fragment is made for this id each time, so the comment tab always matches
        // the loaded broadcast.
        mLiveBroadcastCommentFragment = LiveBroadcastCommentFragment.newInstance(broadcastDetail.getId());
        fragments.add(mLiveBroadcastIntroFragment);
        // Tab order is fixed: intro always, then chat (status 1 with a nonzero room), guests,
        // schedule, comments and courseware, each only when its data is present; e.g. status 1,
        // room 5, comments on and no images gives intro, chat, comment.
        if ((mBroadcastDetail.getStatus() == 1) && (mBroadcastDetail.getRoom_id() != 0)) {
            fragments.add(mChatRoomMessageFragment);
            mTitles.add("聊天");
        }
        if ((mBroadcastDetail.getGuest_image() != null) && (mBroadcastDetail.getGuest_image().size() > 0)) {
            fragments.add(mLiveBroadcastGuestFragment);
            mTitles.add("嘉宾");
        }
        if ((mBroadcastDetail.getSchedule_image() != null) && (mBroadcastDetail.getSchedule_image().size() > 0)) {
            fragments.add(mLiveBroadcastScheduleFragment);
            mTitles.add("日程");
        }
        if (mBroadcastDetail.isComment()) {
            fragments.add(mLiveBroadcastCommentFragment);
            mTitles.add("评论");
        }
        if ((mBroadcastDetail.getFile_image() != null) && (mBroadcastDetail.getFile_image().size() > 0)) {
            fragments.add(mLiveBroadcastCoursewareFragment);
            mTitles.add("课件");
        }
        // Tabs are added in the same order as mTitles, so tab i matches page i of the pager.
        for (int i = 0; i < mTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(mTitles.get(i));
            tabLayout.addTab(tab);
        }
        setUpViewPager();
        // Image pages get their images only when they were added, after setUpViewPager has
        // attached them to the pager.
        if (fragments.contains(mLiveBroadcastCoursewareFragment)) {
            mLiveBroadcastCoursewareFragment.showImage(mBroadcastDetail.getFile_image());
        }
        if (fragments.contains(mLiveBroadcastGuestFragment)) {
            mLiveBroadcastGuestFragment.showImage(mBroadcastDetail.getGuest_image());
        }
        if (fragments.contains(mLiveBroadcastScheduleFragment)) {
            mLiveBroadcastScheduleFragment.showImage(mBroadcastDetail.getSchedule_image());
        }
        // Enters the room only when not joined and no entry is pending; any other status or a zero
        // room leaves the room.
        if ((mBroadcastDetail.getStatus() == 1) && (mBroadcastDetail.getRoom_id() != 0)) {
            if (!mIsInChatRoom && enterRequest == null) {
                mRoomId = String.valueOf(mBroadcastDetail.getRoom_id());
                enterRoom();
            }
        } else {
            logoutChatRoom();
        }
        // On the first load (bindOnLine), subscribes to this broadcast's watch topic (type 1).
        // onDestroy posts the matching unsubscribe (type 0), so the topic strings must stay identical.
        if (bindOnLine) {
            EventBus.getDefault().post(new MQTTSubscribeEvent(1, "internet_hospital/doctor/live/watch/" + mBroadcastDetail.getId()));
        }
        mLiveBroadcastIntroFragment.showDetail(mBroadcastDetail);
        // Status 2 shows the cover image in place of the player and starts no playback.
        if (mBroadcastDetail.getStatus() == 2) {
            mSuperPlayerView.setVisibility(View.GONE);
            iv_cover.setVisibility(View.VISIBLE);
            GlideUtils.loadCornerImage(this, mBroadcastDetail.getCover_big_img_url(), iv_cover);
        } else {
            mSuperPlayerView.setVisibility(View.VISIBLE);
            iv_cover.setVisibility(View.GONE);
            // Status 1 records a play and shows the playing indicator; every other status hides
            // it.
            if (mBroadcastDetail.getStatus() == 1) {
                mPresenter.recordPlay(mBroadcastDetail.getId());
                ivPlaying.setVisibility(View.VISIBLE);
            } else {
                ivPlaying.setVisibility(View.GONE);
            }
            showWatchCount(mBroadcastDetail.getRead_show_count());
            SuperPlayerModel superPlayerModel = new SuperPlayerModel();
            superPlayerModel.appId = 1252463788;
            superPlayerModel.title = mBroadcastDetail.getTitle();
            // Status 5 plays video_url and records a replay; every other status that reaches here
            // plays media_url.
            if (mBroadcastDetail.getStatus() == 5) {
                superPlayerModel.url = mBroadcastDetail.getVideo_url();
                mPresenter.recordReplay(mBroadcastDetail.getId());
            } else {
                superPlayerModel.url = mBroadcastDetail.getMedia_url();
            }
            mSuperPlayerView.playWithModel(superPlayerModel);
        }

        // The like count and icon are set from the detail on every load, overwriting any local
        // change made by the like handler.
        tvLikeNum.setText(String.valueOf(mBroadcastDetail.getLike_count()));
        ivLike.setBackgroundResource(mBroadcastDetail.isIs_like() ? R.mipmap.live_broadcast_liked : R.mipmap.live_broadcast_like);
    }

    private void addChatRoom() {
        if (!fragments.contains(mChatRoomMessageFragment)) {
            mChatRoomMessageFragment = new ChatRoomMessageFragment();
            fragments.add(1, mChatRoomMessageFragment);
            mTitles.add(1, "聊天");
            setUpViewPager();
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText("聊天");
            tabLayout.addTab(tab, 1);
            if ((mBroadcastDetail.getStatus() == 1) && (mBroadcastDetail.getRoom_id() != 0)) {
                enterRoom();
            }
        }
    }

    private void removeChatRoom() {
        if (fragments.contains(mChatRoomMessageFragment)) {
            fragments.remove(mChatRoomMessageFragment);
            mTitles.remove("聊天");
            setUpViewPager();
            tabLayout.removeTabAt(1);
            TabLayoutUtils.setTabWidth(tabLayout, 60);
            logoutChatRoom();
        }
    }

    /**
     * A new adapter is built from the current lists each time they change, and swiping is turned
     * off so only tab taps switch pages.
     */
    private void setUpViewPager() {
        String arr[] = new String[mTitles.size()];
        mTitles.toArray(arr);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, arr);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(tabFirstList.length);
        viewPager.setDisableScrollAnimator(false);
        viewPager.setNoScroll(true);
    }

    /**
     * Toggles the like state back and moves the count the other way, e.g. liked with 8 returns to
     * not liked with 7.
     */
    @Override
    public void onLikeFail() {
        mBroadcastDetail.setIs_like(!mBroadcastDetail.isIs_like());
        if (mBroadcastDetail.isIs_like()) {
            ivLike.setBackgroundResource(R.mipmap.live_broadcast_liked);
            mBroadcastDetail.setLike_count(mBroadcastDetail.getLike_count() + 1);
        } else {
            ivLike.setBackgroundResource(R.mipmap.live_broadcast_like);
            mBroadcastDetail.setLike_count(mBroadcastDetail.getLike_count() - 1);
        }
        tvLikeNum.setText(String.valueOf(mBroadcastDetail.getLike_count()));
    }

    /**
     * Caches the result so later taps skip the fetch, then shows it at once.
     */
    @Override
    public void afterGetQuestionnaires(List<ResLiveQuestionnaire.DataBean> data) {
        mQuestionnaires = data;
        showQuestionnaires();
    }

    private void showQuestionnaires() {
        // A null or empty list only shows a toast that there are no questionnaires.
        if (mQuestionnaires != null && mQuestionnaires.size() > 0) {
            QuestionnaireDialogFragment questionnaireDialogFragment = new QuestionnaireDialogFragment();
            questionnaireDialogFragment.setItems(mQuestionnaires);
            questionnaireDialogFragment.show(getSupportFragmentManager(), "DF");
            // Any back action clears the cache, so the next tap fetches a fresh list.
            questionnaireDialogFragment.setBackAction(new BottomSelectorDialogFragment.IBackAction() {
                @Override
                public void click(int index, String key) {
                    mQuestionnaires = null;
                }
            });
        } else {
            showToast("暂无问卷");
        }
    }

    /**
     * Needs a loaded detail, since it reads the broadcast id.
     */
    public void applyLive() {
        mPresenter.applyLive(mBroadcastDetail.getId());
    }

    @Override
    public void onStartFullScreenPlay() {

    }


    @Override
    public void onStopFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    @Override
    public void onClickSmallReturnBtn() {

    }

    @Override
    public void onStartFloatWindowPlay() {

    }

    private ITXLivePlayListener mITXLivePlayListener = new ITXLivePlayListener() {
        @Override
        public void onPlayEvent(int event, Bundle bundle) {
            LiveBroadcastActivity.this.onPlayEvent(event, bundle);
        }

        @Override
        public void onNetStatus(Bundle bundle) {

        }
    };
    private ITXVodPlayListener mITXVodPlayListener = new ITXVodPlayListener() {
        @Override
        public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
            LiveBroadcastActivity.this.onPlayEvent(event, bundle);
        }

        @Override
        public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

        }
    };

    /**
     * One event shows and starts the loading animation, four others hide and stop it, and -2301
     * may end the live view; all other events are ignored.
     */
    private void onPlayEvent(int event, Bundle bundle) {
        if (event == 2007) {
            iv_loading_view.setVisibility(View.VISIBLE);
            ((AnimationDrawable) iv_loading_view.getDrawable()).start();
        } else if (event == 2003 ||
                event == 2004 ||
                event == 2014 ||
                event == 2013) {
            iv_loading_view.setVisibility(View.GONE);
            ((AnimationDrawable) iv_loading_view.getDrawable()).stop();
        }else if (event == -2301) {
            // 网络仍在但直播流断开，视为直播已结束
            if(Tools.isNetworkConnected(this)&&mBroadcastDetail.getStatus() == 1){
                mSuperPlayerView.setVisibility(View.GONE);
                iv_cover.setVisibility(View.VISIBLE);
                GlideUtils.loadCornerImage(this, mBroadcastDetail.getCover_big_img_url(), iv_cover);
                new CommonDialogConfirm.Builder().content("直播已结束").positiveMenuText("知道了").callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                    }
                }).build().show(getSupportFragmentManager(), "DialogConfirm");
                iv_loading_view.setVisibility(View.GONE);
                ivPlaying.setVisibility(View.GONE);
                ((AnimationDrawable) iv_loading_view.getDrawable()).stop();
                // Reloads with bindOnLine false, so the screen shows the new status without
                // subscribing to the watch topic again.
                mPresenter.getBroadcastDetail(mBroadcastDetail.getId(), false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_FULL results go to the courseware fragment; other request codes stop at the
        // superclass.
        if (requestCode == REQUEST_FULL) {
            mLiveBroadcastCoursewareFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
