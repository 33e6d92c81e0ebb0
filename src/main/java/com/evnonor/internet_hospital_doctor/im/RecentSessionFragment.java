/*
 * Builds the message tab from two sources. One is the IM SDK's recent contacts, reloaded in full
 * on every change the SDK reports. The other is a header of system message, notice and interaction
 * rows. The system row is fed by SysMsgCacheManager, whose observer is added in initView and
 * removed in onDestroyView along with the SDK observer. The notice and interaction rows come from
 * the presenter, which answers through showNotice and showInterActive. An optional
 * RecentContactsCallback, when set, takes over item clicks, learns of each load and its unread
 * total, and may supply digests for custom messages.
 */
package com.evnonor.internet_hospital_doctor.im;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPCompatFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.im.bean.LastSystemMsgBean;
import com.evnonor.internet_hospital_doctor.im.contract.RecentSessionContract;
import com.evnonor.internet_hospital_doctor.im.presenter.RecentSessionPresenter;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;
import com.netease.nim.doctor.event.RefreshSystemMsg;
import com.netease.nim.doctor.session.SessionHelper;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The message tab: the latest system message, the latest notice and the latest interaction on
 * top (each opening its list), then the doctor's chats, newest first, with their unread counts.
 */
public class RecentSessionFragment extends MVPCompatFragmentImpl<RecentSessionPresenter>
        implements RecentSessionContract.View {

    private TextView tvSystemMsg;
    private TextView tvSystemUnread;
    private TextView tvNotice;
    private TextView tvInterActive;
    private View emptyView;
    /**
     * Each row shows a name, a digest, a time and an unread badge that is hidden when the count is
     * 0.
     */
    private BaseQuickAdapter<RecentContact, BaseViewHolder> adapter;
    /**
     * Null unless setCallback is called; every use below checks for null.
     */
    private RecentContactsCallback callback;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_recent_session;
    }

    @Override
    protected RecentSessionPresenter createPresenter() {
        return new RecentSessionPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Set this before initView runs if the first load's unread total should reach the callback. A
     * callback set later hears only from the next reload.
     */
    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        // getView() is dereferenced at once, so this throws if the fragment's view does not exist
        // yet.
        View root = getView();
        tvSystemMsg = root.findViewById(R.id.tv_system_msg);
        tvSystemUnread = root.findViewById(R.id.tv_system_msg_unread);
        tvNotice = root.findViewById(R.id.tv_notice_msg);
        tvInterActive = root.findViewById(R.id.tv_interactive_msg);
        emptyView = root.findViewById(R.id.tv_recent_empty);
        root.findViewById(R.id.rl_system_msg).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), SystemMsgListActivity.class)));
        root.findViewById(R.id.rl_notice_msg).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), NoticeListActivity.class)));
        root.findViewById(R.id.rl_interactive_msg).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), InterActiveMsgListActivity.class)));

        adapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_recent_session) {
            @Override
            protected void convert(BaseViewHolder helper, RecentContact item) {
                helper.setText(R.id.tv_nickname, getSessionName(item))
                        .setText(R.id.tv_message, getDigest(item))
                        .setText(R.id.tv_date_time, TimeUtil.getTimeShowString(item.getTime()))
                        .setText(R.id.tv_unread, String.valueOf(item.getUnreadCount()))
                        .setGone(R.id.tv_unread, item.getUnreadCount() > 0);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onItemClick(adapter.getItem(position)));
        RecyclerView list = root.findViewById(R.id.recycler_recent);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);

        // Registered before the first load, so a change reported after registration triggers a
        // reload instead of being missed. true registers here, and the false call in onDestroyView
        // unregisters.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        SysMsgCacheManager.get().addSysMsgObserver(sysMsgObserver);
        loadRecentContacts();
        // Seeds the system row from the cache; later updates arrive through sysMsgObserver.
        showSystemMsg(SysMsgCacheManager.get().getLastUnReadSystemMsg(getContext()));
    }

    @Override
    public void onResume() {
        // The header rows are fetched again on every resume as well as on lazy load, so both paths
        // can request the same data.
        super.onResume();
        refreshNoticesAndInterActive();
    }

    @Override
    protected void lazyLoadData() {
        refreshNoticesAndInterActive();
    }

    @Override
    public void onDestroyView() {
        // Must mirror the registrations in initView, or the SDK and the cache would keep calling
        // into a fragment whose views are gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        SysMsgCacheManager.get().removeSysMsgObserver(sysMsgObserver);
        super.onDestroyView();
    }

    /** Fetches the latest notice and interaction again. */
    public void refreshNoticesAndInterActive() {
        // Skips the request when no presenter exists or the view is gone, since the answers write
        // to the header TextViews.
        if (mPresenter != null && getView() != null) {
            mPresenter.getNotices();
            mPresenter.getInterActive();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSystemMsg(RefreshSystemMsg event) {
        // Ignored while the fragment has no view. The host activity's type picks the refresh: a
        // QYMainActivity host refetches the last system message, a PharmacistMainActivity host
        // refreshes its red dots, and any other host does neither.
        if (getView() != null) {
            // the home fetches the last system message again; sysMsgObserver shows its unread count
            if (getActivity() instanceof QYMainActivity) {
                ((QYMainActivity) getActivity()).fetchLastSystemMsg();
            } else if (getActivity() instanceof PharmacistMainActivity) {
                ((PharmacistMainActivity) getActivity()).initRedDotState();
            }
            refreshNoticesAndInterActive();
        }
    }

    @Override
    public void showNotice(ResMessage response) {
        // Only the first entry's title is shown. A null response, null data or an empty list shows
        // the no-message text.
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            tvNotice.setText(response.getData().get(0).getTitle());
        } else {
            tvNotice.setText(R.string.im_no_message);
        }
    }

    @Override
    public void showInterActive(ResInteractiveMessage response) {
        if (response != null && response.getData() != null && !response.getData().isEmpty()) {
            ResInteractiveMessage.DataBean first = response.getData().get(0);
            // Category 3 gives the new-question prompt, followed by the description when it is
            // non-empty. Any other category builds the name, then 医生 (doctor) when liker_type is
            // 1, then "liked your answer" for category 1 or "picked your answer as helpful"
            // otherwise. For example, liker_type 1 with category 2 yields the name followed by
            // 医生将你的回答选为有帮助.
            tvInterActive.setText(first.getCategory() == 3 ? "咨询平台有新问题啦！" + (TextUtils.isEmpty(first.getQuestion_description()) ? "" : first.getQuestion_description())
                    : first.getName() + (first.getLiker_type() == 1 ? "医生" : "") + (first.getCategory() == 1 ? "赞了你的回答" : "将你的回答选为有帮助"));
        } else {
            tvInterActive.setText(R.string.im_no_message);
        }
    }

    private void showSystemMsg(LastSystemMsgBean msg) {
        // Returns early when the views have not been looked up yet.
        if (tvSystemMsg == null) {
            return;
        }
        boolean has = msg != null && !TextUtils.isEmpty(msg.getTitle());
        tvSystemMsg.setText(has ? msg.getTitle() : getString(R.string.im_no_message));
        // A null message counts as 0 unread, which hides the badge; the badge text is still set,
        // to "0".
        int unread = msg == null ? 0 : msg.getUnreadCount();
        tvSystemUnread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        tvSystemUnread.setText(String.valueOf(unread));
    }

    private void loadRecentContacts() {
        // queryRecentContactsBlock is the SDK's blocking query and runs on the calling thread.
        List<RecentContact> recents = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        adapter.setNewData(recents);
        // An empty result shows the empty view instead of a blank list.
        emptyView.setVisibility(recents.isEmpty() ? View.VISIBLE : View.GONE);
        int unread = 0;
        // Sums the unread counts of all contacts; counts of 2, 0 and 5 report 7 to the callback.
        for (RecentContact r : recents) {
            unread += r.getUnreadCount();
        }
        if (callback != null) {
            callback.onRecentContactsLoaded();
            callback.onUnreadCountChange(unread);
        }
    }

    /**
     * Ignores the changed list it is given and queries everything again, so row order and counts
     * always come from one fresh query. It does nothing while the view is gone.
     */
    private final Observer<List<RecentContact>> recentObserver = changed -> {
        if (getView() != null) {
            loadRecentContacts();
        }
    };

    private final SysMsgCacheManager.SysMsgObserver sysMsgObserver = new SysMsgCacheManager.SysMsgObserver() {
        @Override
        public void onSystemMsgInComing(LastSystemMsgBean msgBean) {
            showSystemMsg(msgBean);
        }

        @Override
        public void onNormalMsgUnreadCountChange(int msgUnreadCount) {
        }

        @Override
        public void onSystemMsgRead() {
            // Only hides the badge; the title text stays as it was.
            tvSystemUnread.setVisibility(View.GONE);
        }
    };

    private void onItemClick(RecentContact recent) {
        // A callback takes precedence. Without one, team and P2P sessions open through
        // SessionHelper, and other session types do nothing.
        if (callback != null) {
            callback.onItemClick(recent);
        } else if (recent.getSessionType() == SessionTypeEnum.Team) {
            SessionHelper.startTeamSession(getActivity(), recent.getContactId());
        } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
            SessionHelper.startP2PSession(getActivity(), recent.getContactId());
        }
    }

    private String getSessionName(RecentContact recent) {
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            // Falls back to the contact id when the team is not cached or has an empty name.
            Team team = TeamDataCache.getInstance().getTeamById(recent.getContactId());
            return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : recent.getContactId();
        }
        return UserInfoHelper.getUserDisplayName(recent.getContactId());
    }

    /** Text messages show their text; custom ones the callback's digest, else their content. */
    private String getDigest(RecentContact recent) {
        if (recent.getMsgType() == MsgTypeEnum.custom) {
            // With no callback, or a null digest from it, the content is used instead. Empty
            // content falls back to the [自定义消息] (custom message) label.
            String digest = callback == null ? null : callback.getDigestOfAttachment(recent, recent.getAttachment());
            if (digest != null) {
                return digest;
            }
            return TextUtils.isEmpty(recent.getContent()) ? "[自定义消息]" : recent.getContent();
        }
        // Files show the [文件] (file) label; every other type returns the SDK's content unchanged.
        if (recent.getMsgType() == MsgTypeEnum.file) {
            return "[文件]";
        }
        return recent.getContent();
    }
}
