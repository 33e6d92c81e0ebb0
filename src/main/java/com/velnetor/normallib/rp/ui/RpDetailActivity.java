/*
 * Shows one red packet's details: a header with the sender's name, avatar, blessing, the viewer's
 * own amount and a summary line, above a list of receivers that ends in a footer row. Callers open
 * it through either start method, which put the packet id, tokens and a fromKey into the intent
 * extras, along with either a ready RpInfoModel or the user's name and icon. onInitData either
 * binds the passed model or asks BankCardApi for the detail through RpDetailCallback. bindRpInfo
 * then fills the header and seeds the items list that DetailAdapter renders. Scrolling to the
 * bottom during a user scroll asks for another page through MoreRecordsCallback, guarded by page,
 * maxPage and isLoading.
 */
package com.velnetor.normallib.rp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.SdkConfig;
import com.velnetor.normallib.base.adapter.BaseListAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.provider.AccountProvider;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.SpUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.utils.ViewUtil;
import com.velnetor.normallib.rp.bean.ListFooter;
import com.velnetor.normallib.rp.http.BankCardApi;
import com.velnetor.normallib.rp.http.model.RpInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 红包详情页
 */
public class RpDetailActivity extends BaseActivity implements AbsListView.OnScrollListener {
    /**
     * Header views are looked up in the inflated header layout in initViews, not in the activity
     * layout, so they scroll away with the list rows.
     */
    private ImageView avatarView;
    private TextView usernameView;
    private TextView blessView;
    private TextView recAmountView;
    private TextView rpNumView;
    ListView listView;
    /**
     * Clicking it opens MyRpActivity only while canOpenHistory is true; showNoGrabTip turns it
     * into a plain gray notice instead.
     */
    private TextView tvLookHistory;

    /**
     * The first load-more asks for page 2, because bindRpInfo already puts the receivers that come
     * with the detail into the list.
     */
    int page = 2;
    /**
     * Stays 0 unless the first batch has more than 9 receivers, in which case bindRpInfo sets it
     * to 2. Page 2 then passes the page <= maxPage check in onScroll; with 0, 2 <= 0 fails and no
     * request is sent.
     */
    int maxPage;
    // 是否有加载更多的请求未返回
    boolean isLoading;
    DetailAdapter adapter;
    /**
     * Rows for DetailAdapter: RpReceiver entries, with a ListFooter appended after them by
     * bindRpInfo.
     */
    List<Object> items;

    /**
     * onScroll requires this flag, so layout passes that call onScroll without any user movement
     * do not trigger a load.
     */
    private boolean isScrolling = false;
    private boolean canOpenHistory = true;

    /**
     * Stays -1 until it is read from the bundle. 0 means the model came with the intent, and 2
     * selects the alternate tip texts.
     */
    private int fromKey = -1;
    private String rpId;
    /**
     * Copied from the last bound model; the adapter shows the best badge only when this is 0.
     */
    private int rpStatus = -1;
    /**
     * Kept so that onScroll can switch its loading flag off in place once no pages remain.
     */
    ListFooter footer;

    /**
     * @param activity 上下文
     * @param rpInfo   红包信息
     */
    public static void start(Activity activity, int fromKey, RpInfoModel rpInfo,
                             String userId, String thirdToken, String rpId) {
        // Puts the caller's model under rpInfoModel so that the fromKey 0 path in onInitData can
        // show it without a request; putSerializable requires RpInfoModel to be Serializable.
        Intent intent = new Intent(activity, RpDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        bundle.putString("userId", userId);
        bundle.putString("thirdToken", thirdToken);
        bundle.putString("rpId", rpId);
        bundle.putSerializable("rpInfoModel", rpInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 跳转至红包详情页面
     *
     * @param activity 上下文
     * @param rpId     红包id
     */
    public static void start(Activity activity, int fromKey, String userId, String thirdToken, String rpId,
                             String userName, String userIcon) {
        // No model travels with this variant, so the detail has to be fetched, which onInitData
        // does for any fromKey other than 0.
        Intent intent = new Intent(activity, RpDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fromKey", fromKey);
        bundle.putString("userId", userId);
        bundle.putString("thirdToken", thirdToken);
        bundle.putString("rpId", rpId);
        bundle.putString("userName", userName);
        bundle.putString("userIcon", userIcon);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jrmf_rp_activity_rp_detail;
    }

    @Override
    public void initViews() {
        listView = findViewById(R.id.listView);
        tvLookHistory = findViewById(R.id.tv_look_rp_history);

        // The header is inflated with a null parent and added through addHeaderView, so the
        // adapter positions used in getView do not count it.
        View header = View.inflate(RpDetailActivity.this, R.layout.jrmf_rp_header_rp_detail, null);
        avatarView = header.findViewById(R.id.iv_avatar);
        usernameView = header.findViewById(R.id.tv_username);
        blessView = header.findViewById(R.id.tv_bless);
        recAmountView = header.findViewById(R.id.tv_rec_amount);
        rpNumView = header.findViewById(R.id.tv_rp_num);
        listView.addHeaderView(header);

    }

    @Override
    public void initListeners() {
        // This activity is the click target; onClick(int) below branches on the back and history
        // ids.
        actionBar.getIvBack().setOnClickListener(this);
        tvLookHistory.setOnClickListener(this);
        listView.setOnScrollListener(this);

        //求listView的高度
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(RpDetailActivity.this));
    }

    @Override
    protected void onInitData(Bundle savedInstanceState) {
        // The title comes from the partner_name preference, or an empty string when it is unset.
        actionBar.setTitle(SpUtils.getInstance().getString(RpDetailActivity.this, "partner_name", ""));
        items = new ArrayList<>();
        // The list and adapter exist before any bind, because bindRpInfo appends to items and
        // notifies the adapter.
        adapter = new DetailAdapter(this, items);

        // Everything below runs only with a non-null bundle; with null, only the title and the
        // empty list are set up.
        if (savedInstanceState != null) {
            fromKey = savedInstanceState.getInt("fromKey");
            thirdToken = savedInstanceState.getString("thirdToken");
            rpId = savedInstanceState.getString("rpId");
            if (fromKey == 0) {//红包信息已随页面传入
                RpInfoModel rpInfo = (RpInfoModel) savedInstanceState.getSerializable("rpInfoModel");
                bindRpInfo(rpInfo, false);
            } else {
                if (fromKey == 2) {
                    // nextInt(10) gives 0 to 9, so an even index picks tip1 and an odd one picks
                    // tip2, five values each; for example, 7 gives tip2.
                    int index = new Random().nextInt(10);
                    int strId;
                    if (index % 2 == 0) {
                        strId = R.string.rp_receive_grab_tip1;
                    } else {
                        strId = R.string.rp_receive_grab_tip2;
                    }
                    tvLookHistory.setText(getString(strId));
                    tvLookHistory.setTextColor(getResources().getColor(R.color.jrmf_rp_gray));
                    tvLookHistory.setClickable(false);
                }
                // Shows the loading dialog and requests the detail; the result comes back through
                // RpDetailCallback.
                loadRpDetail(userId, thirdToken, rpId, userName, userIcon);
            }
            // The adapter attached here wraps the same items list, so the rows bindRpInfo appended
            // above show through it.
            adapter = new DetailAdapter(this, items);
            listView.setAdapter(adapter);
        }
    }

    /**
     * 显示红包详情
     */
    void bindRpInfo(RpInfoModel rpInfo, boolean isLoadMore) {
        // Stored first, so the adapter's badge check sees the status from the latest bind,
        // including load-more binds.
        rpStatus = rpInfo.status;
        // Sender info, blessing, amount and the first receiver batch are set only on the first
        // bind; a load-more bind refreshes only rpStatus and the summary line.
        if (!isLoadMore) {
            AccountProvider accountProvider = SdkConfig.getAccountProvider();
            if (accountProvider != null) {//显示第三方提供的用户信息
                // With a provider, the name and avatar arrive later through UserInfoCallback;
                // without one, the server fields are used and each empty field is skipped.
                accountProvider.fetchUserInfo(rpInfo.senderId, new UserInfoCallback(this));
            } else {//显示服务器提供的用户信息
                if (StringUtil.isNotEmpty(rpInfo.senderName))
                    usernameView.setText(String.format(getString(R.string.who_rp), rpInfo.senderName));
                if (StringUtil.isNotEmpty(rpInfo.senderAvatar))
                    ImageLoader.getInstance().load(avatarView, rpInfo.senderAvatar);
            }

        }

        //祝福语
        if (!isLoadMore) {
            blessView.setText(rpInfo.blessing);
            // The pin icon beside the name is switched on only when pinFlag is 1.
            if (rpInfo.pinFlag == 1) {
                ViewUtil.setTextDrawable(activity, usernameView, R.drawable.jrmf_rp_ic_pin, true);
            } else {
                ViewUtil.setTextDrawable(activity, usernameView, R.drawable.jrmf_rp_ic_pin, false);
            }

            // For example, myAmount "8.88" becomes "8.88元", which has length 5. The span over 0..4
            // draws "8.88" at 100 pixels, while 元 keeps the default size.
            if (StringUtil.isValidAmount(rpInfo.myAmount) && StringUtil.toFloat(rpInfo.myAmount) > 0f) {
                String strAmount = rpInfo.myAmount + "元";
                SpannableString spanAmount = new SpannableString(strAmount);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(100);
                spanAmount.setSpan(sizeSpan, 0, spanAmount.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                recAmountView.setText(spanAmount);
            } else {
                recAmountView.setVisibility(View.GONE);
            }
        }

        // When the detail is opened by someone other than the sender, the summary is blank.
        if (rpInfo.groupFlag == 0) {// 个人红包
            if (rpInfo.selfFlag == 1) {//由自己打开详情
                if (rpInfo.status == 0) {//已领完
                    rpNumView.setText(String.format(getString(R.string.single_rp_done), rpInfo.totalCount, rpInfo.totalAmount));
                } else {
                    rpNumView.setText(String.format(getString(R.string.single_rp), rpInfo.totalAmount));
                    showNoGrabTip();
                }
            } else {
                rpNumView.setText("");
            }

        } else {
            // A pinFlag 0 group packet with one share follows the personal rules. With more
            // shares, the sender sees the plain total while nobody has claimed, and claimed/total
            // counts and amounts until status is 0; for example, 3 of 5 claimed passes 3, 5,
            // receivedAmount and totalAmount.
            if (rpInfo.pinFlag == 0) {
                if (rpInfo.totalCount == 1) {// 只有1个红包,显示与个人红包相同
                    if (rpInfo.selfFlag == 1) {//由自己打开详情
                        if (rpInfo.status == 0) {//已领完
                            rpNumView.setText(String.format(getString(R.string.single_rp_done), rpInfo.totalCount, rpInfo.totalAmount));
                        } else {
                            rpNumView.setText(String.format(getString(R.string.single_rp), rpInfo.totalAmount));
                            showNoGrabTip();
                        }
                    } else {
                        rpNumView.setText("");
                    }
                } else {//多个红包
                    if (rpInfo.selfFlag == 1) {//由自己打开详情
                        if (rpInfo.receivedCount == 0) {//领取个数为0
                            rpNumView.setText(String.format(getString(R.string.single_rp), rpInfo.totalAmount));
                            showNoGrabTip();
                        } else {
                            if (rpInfo.status == 0) {//已领完
                                rpNumView.setText(String.format(getString(R.string.single_rp_done), rpInfo.totalCount, rpInfo.totalAmount));
                            } else {//未领完
                                rpNumView.setText(String.format(getString(R.string.self_rp_has_left), rpInfo.receivedCount, rpInfo.totalCount, rpInfo.receivedAmount, rpInfo.totalAmount));
                                showNoGrabTip();
                            }
                        }
                    } else {
                        rpNumView.setText("");
                    }
                }
            } else {
                // In this branch, viewers other than the sender still see counts.
                if (rpInfo.selfFlag == 1) {//由自己打开详情
                    // pin_rp_done is given the received amount and the finish time rather than
                    // totalAmount.
                    if (rpInfo.status == 0) {//已领完
                        rpNumView.setText(String.format(getString(R.string.pin_rp_done), rpInfo.totalCount, rpInfo.receivedAmount, rpInfo.finishTime));
                    } else {
                        rpNumView.setText(String.format(getString(R.string.self_rp_has_left), rpInfo.receivedCount, rpInfo.totalCount, rpInfo.receivedAmount, rpInfo.totalAmount));
                        showNoGrabTip();
                    }
                } else {//由他人打开详情
                    // Other viewers of a pin packet get the count and finish time once status is
                    // 0, otherwise claimed/total counts, and never the no-grab tip.
                    if (rpInfo.status == 0) {//已领完
                        rpNumView.setText(String.format(getString(R.string.pin_rp_other_done), rpInfo.totalCount, rpInfo.finishTime));
                    } else {
                        rpNumView.setText(String.format(getString(R.string.pin_rp_other), rpInfo.receivedCount, rpInfo.totalCount));
                    }
                }
            }
        }

        if (!isLoadMore) {
            // Only the first batch is added here; a null or empty receiver list adds no footer
            // either, so the list stays empty.
            if (rpInfo.receivers != null && rpInfo.receivers.size() > 0) {
                items.addAll(rpInfo.receivers);
                footer = new ListFooter();
                // 10 or more receivers start the footer in its loading state and allow page 2; 9
                // or fewer show the finished state straight away.
                if (rpInfo.receivers.size() > 9) {
                    footer.loading = true;
                    maxPage = 2;//加载下一页
                } else {
                    footer.loading = false;
                }
                items.add(footer);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示没有抢的提示语
     */
    private void showNoGrabTip() {
        // Turns the history link into a gray notice and blocks opening the history; fromKey 2 uses
        // the w_ wording.
        tvLookHistory.setVisibility(View.VISIBLE);
        if (fromKey == 2) {
            tvLookHistory.setText(getString(R.string.w_rp_no_grab_tip));
        } else {
            tvLookHistory.setText(getString(R.string.rp_no_grab_tip));
        }
        tvLookHistory.setTextColor(getResources().getColor(R.color.jrmf_rp_gray));
        canOpenHistory = false;
    }

    /**
     * 红包详情列表
     */
    private void loadRpDetail(String userId, String thirdToken, String rpId, String userName, String userIcon) {
        LoadingDialog.getInstance().show(activity, getString(R.string.loading));
        BankCardApi.getRpDetail(activity, userId, thirdToken, rpId, userName, userIcon, new RpDetailCallback(this));
    }

    /**
     * 加载更多记录
     */
    private void loadMoreRecords() {
        // Set before the request so that onScroll starts no second request while this flag is
        // true; the request carries the current page value.
        isLoading = true;
        BankCardApi.getRpRecords(activity, userId, thirdToken, rpId, userName, userIcon, page, new MoreRecordsCallback(this));
    }

    @Override
    public void onClick(int viewId) {
        if (R.id.iv_back == viewId) {
            finish();
        } else if (R.id.tv_look_rp_history == viewId) {// 查看红包记录
            if (canOpenHistory) {
                // Ignored once showNoGrabTip has cleared canOpenHistory.
                MyRpActivity.start(this, userId, thirdToken);
            }
        }
    }

    /*************************监听滑动底部******************************/
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // 当不滚动时
        if (scrollState == SCROLL_STATE_IDLE) {
            // Any state other than idle, whether a touch scroll or a fling, counts as scrolling.
            isScrolling = false;
        } else {
            isScrolling = true;
        }
    }


    /**
     * onScroll compares the last child's bottom edge with this value by equality, so a row that
     * ends at any other offset does not trigger a load.
     */
    int listBottom;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Runs only when the last row is on screen and the user is moving the list; totalItemCount
        // here includes the header view.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount && isScrolling) {
            View lastChild = listView.getChildAt(listView.getChildCount() - 1);
            if (lastChild != null && lastChild.getBottom() == listBottom) {
                if (page <= maxPage) {//需要发请求加载更记录
                    // A page still on its way is not asked for again.
                    if (!isLoading) {
                        loadMoreRecords();
                    }
                } else {//已经加载了所有数据
                    // Once page is past maxPage (for example 2 > 0), the footer is flipped to
                    // finished a single time; the footer.loading check stops repeated scroll
                    // events from notifying again.
                    if (footer != null && footer.loading) {
                        footer.loading = false;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }


    /*************************列表适配器******************************/

    class DetailAdapter extends BaseListAdapter<Object> {

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView recycle receiver rows and the footer separately;
            // getItemViewType must stay within 0 and 1.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof ListFooter) {
                return 1;
            } else
                return 0;
        }

        public DetailAdapter(Context context, List<Object> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (getItemViewType(position) == 0) {
                // Type 0 is cast to RpReceiver, so every item that is not a footer must be a
                // receiver.
                RpInfoModel.RpReceiver rpReceiver = (RpInfoModel.RpReceiver) items.get(position);
                ViewHolder holder;

                holder = ViewHolder.get(activity, convertView, parent, R.layout.jrmf_rp_item_rp_detail, position);
                TextView tvName = (TextView) holder.getView(R.id.tv_name);
                TextView tvTime = (TextView) holder.getView(R.id.tv_time);
                TextView tvAmount = (TextView) holder.getView(R.id.tv_amount);
                TextView tvBest = (TextView) holder.getView(R.id.tv_best);

                tvName.setText(rpReceiver.name);
                tvTime.setText(rpReceiver.time);
                tvAmount.setText(rpReceiver.amount + "元");
                // The badge shows for the receiver with bestFlag 1 only after rpStatus is 0;
                // INVISIBLE keeps the space it takes up.
                if (rpReceiver.bestFlag == 1 && rpStatus == 0)
                    tvBest.setVisibility(View.VISIBLE);
                else
                    tvBest.setVisibility(View.INVISIBLE);
                return holder.getConvertView();
            } else {
                ViewHolder footerHolder = ViewHolder.get(activity, convertView, parent, R.layout.jrmf_rp_item_list_buttom, position);

                ListFooter footerItem = (ListFooter) items.get(position);
                ImageView view = (ImageView) footerHolder.getView(R.id.imageview_progress_spinner);
                TextView tvText = (TextView) footerHolder.getView(R.id.tv_title);

                // A loading footer shows the spinner and starts its frame animation, so the
                // image's drawable must be an AnimationDrawable for the cast to succeed.
                if (footerItem.loading) {
                    //加载中
                    view.setVisibility(View.VISIBLE);
                    tvText.setText(getString(R.string.loading));
                    AnimationDrawable animationDrawable = (AnimationDrawable) view.getDrawable();
                    animationDrawable.start();
                } else {
                    view.setVisibility(View.GONE);
                    // items counts the footer too, so 9 receivers plus the footer (size 10)
                    // already show the to_buttom text; with fewer, the text is blank.
                    if (items != null && items.size() > 9)
                        tvText.setText(getString(R.string.to_buttom));
                    else
                        tvText.setText("");
                }
                return footerHolder.getConvertView();
            }
        }
    }
}
