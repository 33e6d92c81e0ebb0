/*
 * Shows the detail of one packet: a header with the sender's name and avatar, the blessing, the
 * viewer's own amount and a status line, followed by a paged list of receipt records that ends in
 * a load-more footer. start passes the ids as extras, and initData builds the list adapter, shows
 * a loading dialog and sends the first requestDetail. bindRecord takes an RpDetailInfo, rewrites
 * the header and appends that page's records to the shared items list that the adapter renders.
 * The scroll callbacks ask for more once the user drags the last row to listBottom, while page is
 * within pageCount and no request is pending.
 */
package com.velnetor.normallib.wallet.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.SdkConfig;
import com.velnetor.normallib.base.adapter.MultiTypeAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.callback.SdkCallback;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.DrawableUtil;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.SpUtils;
import com.velnetor.normallib.base.utils.StringUtil;
import com.velnetor.normallib.base.view.TitleBar;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.LoadMoreItem;
import com.velnetor.normallib.wallet.http.model.RpDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The activity is its own scroll listener, so onScroll can read page, pageCount, isLoading and
 * loadMoreItem directly.
 */
public class RpDetailActivity extends BaseActivity implements AbsListView.OnScrollListener {

    private ImageView avatarView;
    private TextView usernameView;
    private TextView blessView;
    private TextView recAmountView;
    private TextView rpNumView;
    private TextView lookHistoryView;
    ListView listView;

    /**
     * Mixed list that the adapter reads directly: RecordItem entries, then at most one
     * LoadMoreItem, which is kept as the last element.
     */
    private List<Object> items;
    private RpDetailAdapter adapter;

    private String extraUserId;
    private String extraThirdToken;
    private String rpId;
    /**
     * Copied from detailInfo.status in bindRecord; rows show the best-luck badge only while this
     * is 0.
     */
    private int rpStatus;
    /**
     * totalPage from the latest response; onScroll requests more only while page is not above it.
     */
    private int pageCount;
    /**
     * Sent with every request; it starts at 1 for the first page.
     */
    int page = 1;
    // 是否有页面请求未返回
    boolean isLoading;
    /**
     * Created with the first non-empty batch of records and then reused; its loading flag picks
     * between the spinner and the end-of-list text.
     */
    private LoadMoreItem loadMoreItem;

    /**
     * Puts every argument into the extras under these keys; initData reads back only userId,
     * thirdToken and rpId.
     */
    public static void start(Activity activity, int fromKey, String userId, String thirdToken, String rpId, String userName, String userIcon) {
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
        return R.layout.jrmf_w_activity_rp_detail;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.titleBar);
        listView = findViewById(R.id.listView);
        lookHistoryView = findViewById(R.id.tv_look_rp_history);

        // Inflated with no parent, so the header's views are found on head rather than through the
        // activity's findViewById.
        View head = View.inflate(this, R.layout.jrmf_w_header_rp_detail, null);

        avatarView = head.findViewById(R.id.iv_avatar);
        usernameView = head.findViewById(R.id.tv_username);
        blessView = head.findViewById(R.id.tv_bless);
        recAmountView = head.findViewById(R.id.tv_rec_amount);
        rpNumView = head.findViewById(R.id.tv_rp_num);

        // The header is added here, before initData calls setAdapter, which is the order older
        // ListView versions require.
        listView.addHeaderView(head);
    }

    @Override
    public void initListeners() {
        titleBar.getIvBack().setOnClickListener(this);
        listView.setOnScrollListener(this);
        // The layout listener receives the activity itself, so it can reach the list and the
        // fields above.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new RpDetailLayoutListener(this));
    }

    @Override
    protected void initData(Bundle bundle) {
        // Title comes from the stored partner_name value, or an empty string if none is saved.
        titleBar.setTitle(SpUtils.getInstance().getString(this, "partner_name", ""));
        // Without extras no adapter is set and no request is sent, so the screen stays empty.
        if (bundle != null) {
            extraUserId = bundle.getString("userId");
            extraThirdToken = bundle.getString("thirdToken");
            rpId = bundle.getString("rpId");

            items = new ArrayList<>();
            adapter = new RpDetailAdapter(this, items);
            listView.setAdapter(adapter);

            // nextInt(10) gives 0 to 9; an even value picks tip1 and an odd one tip2, so 4 gives
            // tip1 and 7 gives tip2. showNoGrabTip may later replace this text.
            int random = new Random().nextInt(10);
            lookHistoryView.setText(getString(random % 2 == 0 ? R.string.jrmf_w_rp_receive_grab_tip1 : R.string.jrmf_w_rp_receive_grab_tip2));
            lookHistoryView.setTextColor(getResources().getColor(R.color.jrmf_w_gray));

            LoadingDialog.getInstance().showLoading(activity, getString(R.string.jrmf_w_loading), this);
            requestDetail(extraUserId, extraThirdToken, rpId);
        }
    }

    /**
     * Can run once per response: header fields are overwritten each time, while records pile up in
     * items.
     */
    void bindRecord(RpDetailInfo detailInfo) {
        rpStatus = detailInfo.status;
        SdkCallback sdkCallback = SdkConfig.getSdkCallback();
        // When an SdkCallback is configured, the name and avatar are requested through
        // requestUserInfo, and the response's userName and avatar are ignored.
        if (sdkCallback != null) {
            sdkCallback.requestUserInfo(detailInfo.userId, new UserInfoCallback(this));
        } else {
            if (StringUtil.isNotEmpty(detailInfo.userName)) {
                usernameView.setText(String.format(getString(R.string.jrmf_w_who_rp), detailInfo.userName));
            }

            if (StringUtil.isNotEmpty(detailInfo.avatar)) {
                ImageLoader.getInstance().displayImage(avatarView, detailInfo.avatar);
            }
        }

        blessView.setText(detailInfo.blessing);

        // The last argument to setTextDrawable is true only for pinType 1, so any other value
        // passes false.
        if (detailInfo.pinType == 1) {
            DrawableUtil.setTextDrawable(activity, usernameView, R.drawable.jrmf_w_ic_pin, true);
        } else {
            DrawableUtil.setTextDrawable(activity, usernameView, R.drawable.jrmf_w_ic_pin, false);
        }

        // The amount must parse as a number and be above zero; "0.00" or a non-numeric string
        // hides the view. Nothing in this method makes it visible again.
        if (StringUtil.isNumber(detailInfo.myAmount) && StringUtil.toFloat(detailInfo.myAmount) > 0) {
            SpannableString amount = new SpannableString(detailInfo.myAmount + "元");
            // The span covers every character except the last, so for "8.88元" the digits are drawn
            // at 100 px and "元" keeps the view's own size.
            amount.setSpan(new AbsoluteSizeSpan(100), 0, amount.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            recAmountView.setText(amount);
        } else {
            recAmountView.setVisibility(View.GONE);
        }

        // The status text depends on packet type, pin type, count, whether the viewer is the
        // sender (selfFlag 1) and whether status is 0. Where selfFlag is not 1 in a non-pin
        // packet, the status line is left empty.
        if (detailInfo.rpType == 0) {
            // A single-type packet shows a status only to the sender; status 0 uses the done text
            // with the count and total.
            if (detailInfo.selfFlag != 1) {
                rpNumView.setText("");
            } else {
                if (detailInfo.status == 0) {
                    rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp_done), detailInfo.totalCount, detailInfo.totalAmount));
                } else {
                    rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp), detailInfo.totalAmount));
                    showNoGrabTip();
                }
            }
        } else {
            // Other packet types split on pinType: 0 is the ordinary case, and any other value
            // takes the pin branch, where non-senders also get a status line.
            if (detailInfo.pinType == 0) {
                if (detailInfo.totalCount == 1) {
                    if (detailInfo.selfFlag != 1) {
                        rpNumView.setText("");
                    } else {
                        if (detailInfo.status == 0) {
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp_done), detailInfo.totalCount, detailInfo.totalAmount));
                        } else {
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp), detailInfo.totalAmount));
                            showNoGrabTip();
                        }
                    }
                } else {
                    if (detailInfo.selfFlag != 1) {
                        rpNumView.setText("");
                    } else {
                        // leftCount is checked before status, so a sender of a multi-share packet
                        // with no shares left sees the single text and the tip even when status is
                        // 0. For example, totalCount 5, leftCount 0 and status 0 take this branch.
                        if (detailInfo.leftCount == 0) {
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp), detailInfo.totalAmount));
                            showNoGrabTip();
                        } else if (detailInfo.status == 0) {
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_single_rp_done), detailInfo.totalCount, detailInfo.totalAmount));
                        } else {
                            rpNumView.setText(String.format(getString(R.string.jrmf_w_self_rp_has_left), detailInfo.leftCount, detailInfo.totalCount, detailInfo.receivedAmount, detailInfo.totalAmount));
                            showNoGrabTip();
                        }
                    }
                }
            } else {
                // In pin packets both the sender and others see a status, but only the sender gets
                // the no-grab tip.
                if (detailInfo.selfFlag == 1) {
                    if (detailInfo.status == 0) {
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_pin_rp_done), detailInfo.totalCount, detailInfo.receivedAmount, detailInfo.finishTime));
                    } else {
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_self_rp_has_left), detailInfo.leftCount, detailInfo.totalCount, detailInfo.receivedAmount, detailInfo.totalAmount));
                        showNoGrabTip();
                    }
                } else {
                    if (detailInfo.status == 0) {
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_pin_rp_other_done), detailInfo.totalCount, detailInfo.finishTime));
                    } else {
                        rpNumView.setText(String.format(getString(R.string.jrmf_w_pin_rp_other), detailInfo.leftCount, detailInfo.totalCount));
                    }
                }
            }
        }
        // Refreshed from every response, so onScroll always compares page with the newest total.
        this.pageCount = detailInfo.totalPage;
        // 显示记录
        if (detailInfo.records != null && detailInfo.records.size() > 0) {
            // The first batch is followed by the footer. Later batches are inserted at size - 1 to
            // keep the footer last: with 10 records plus the footer (size 11), the next batch
            // starts at index 10.
            if (loadMoreItem == null) {
                loadMoreItem = new LoadMoreItem();
                items.addAll(detailInfo.records);
                items.add(loadMoreItem);
            } else {
                items.addAll(items.size() - 1, detailInfo.records);
            }

            // A batch of 10 or more records keeps the spinner on for another page; a batch of 7
            // turns it off. Empty or null records leave the flag as it was.
            if (detailInfo.records.size() > 9) {
                loadMoreItem.loading = true;
            } else {
                loadMoreItem.loading = false;
            }
        }
        // Runs even when no records arrived, so the footer redraws with its current flag.
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the tip view and replaces the random grab tip set in initData with the no-grab text in
     * gray.
     */
    private void showNoGrabTip() {
        lookHistoryView.setVisibility(View.VISIBLE);
        lookHistoryView.setText(getString(R.string.jrmf_w_rp_no_grab_tip));
        lookHistoryView.setTextColor(getResources().getColor(R.color.jrmf_w_gray));
    }

    private void requestDetail(String userId, String thirdToken, String rpId) {
        // Set before the call; while it is true, onScroll sends no further request.
        isLoading = true;
        WalletApi.getRpDetail(activity, userId, thirdToken, rpId, page, new RpDetailCallback(this));
    }

    /**
     * Uses the extras saved by initData, with whatever value page holds at the time.
     */
    private void reload() {
        requestDetail(extraUserId, extraThirdToken, rpId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_look_rp_history) {

        }
    }

    // 是否滚动
    private boolean isScrolling = false;
    // 用于判断最后一项是否到达列表底部
    int listBottom;


    /**
     * Only a non-idle state counts as scrolling, so layout changes made by the code itself do not
     * trigger paging.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            isScrolling = false;
        } else {
            isScrolling = true;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // 判断是不是拉到底部了
        // && isScrolling 表示自己滑动而不是程序初始化到底部
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && isScrolling) {
            // The last visible child is usually the footer; its bottom must exactly equal
            // listBottom, so a row that is only partly shown does not count.
            View lastChildView = listView.getChildAt(listView.getChildCount()
                    - 1);
            if ((lastChildView != null)
                    && (lastChildView.getBottom() == listBottom)) {
                // While page does not exceed pageCount the next page is requested, unless a request
                // is still pending. Past that, the spinner is turned off once and the list is redrawn.
                if (page <= pageCount) {
                    if (!isLoading) {
                        reload();
                    }
                } else {
                    // The loading check lets this redraw happen once after the last page instead
                    // of on every scroll event.
                    if (loadMoreItem != null && loadMoreItem.loading) {
                        loadMoreItem.loading = false;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Two view types, indexed on the outer items list: 0 for a receipt record and 1 for the
     * load-more footer.
     */
    class RpDetailAdapter extends MultiTypeAdapter<Object> {
        public RpDetailAdapter(Context context, List<Object> list) {
            super(context, list);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (items.get(position) instanceof LoadMoreItem) {
                return 1;
            } else {
                return 0;// 否则就是领取记录
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                RpDetailInfo.RecordItem recordItem = (RpDetailInfo.RecordItem) items.get(position);
                // Reuses convertView through ViewHolder with the record layout; type 1 rows get
                // the footer layout instead.
                ViewHolder holder = ViewHolder.get(activity, convertView, parent,
                        R.layout.jrmf_w_item_rp_detail, position);

                TextView nameView = (TextView) holder.getView(R.id.tv_name);
                TextView timeView = (TextView) holder.getView(R.id.tv_time);
                TextView amountView = (TextView) holder.getView(R.id.tv_amount);
                TextView bestView = (TextView) holder.getView(R.id.tv_best);

                nameView.setText(recordItem.userName);
                timeView.setText(recordItem.time);
                amountView.setText(recordItem.amount + "元");

                // 1表示是手气最佳
                if (recordItem.isBest == 1) {
                    // The badge appears only when the record is marked best and rpStatus is 0.
                    // INVISIBLE rather than GONE keeps its space, so rows stay aligned.
                    if (rpStatus != 0) {
                        bestView.setVisibility(View.INVISIBLE);
                    } else {
                        bestView.setVisibility(View.VISIBLE);
                    }
                } else {
                    bestView.setVisibility(View.INVISIBLE);
                }

                return holder.getConvertView();
            } else {
                ViewHolder holder = ViewHolder.get(activity, convertView, parent,
                        R.layout.jrmf_w_item_list_buttom, position);
                LoadMoreItem item = (LoadMoreItem) items.get(position);
                ImageView imageview_progress_spinner = (ImageView) holder
                        .getView(R.id.imageview_progress_spinner);
                TextView loadMoreView = (TextView) holder.getView(R.id.tv_title);

                if (item.loading) {
                    imageview_progress_spinner.setVisibility(View.VISIBLE);
                    loadMoreView.setText(getString(R.string.jrmf_w_loading));
                    // Assumes the spinner's drawable is an AnimationDrawable; it is started on
                    // each bind while loading is true.
                    AnimationDrawable loadAnimation = (AnimationDrawable) imageview_progress_spinner
                            .getDrawable();
                    loadAnimation.start();
                } else {
                    imageview_progress_spinner.setVisibility(View.GONE);

                    // The size includes the footer: 9 records plus the footer makes 10 and shows
                    // the bottom text, while 8 records plus the footer shows nothing.
                    if (items != null && items.size() >= 10) {
                        loadMoreView.setText(getString(R.string.jrmf_w_to_buttom));
                    } else {
                        loadMoreView.setText("");
                    }
                }
                return holder.getConvertView();
            }
        }
    }
}
