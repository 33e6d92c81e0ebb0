/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * One message row. The kit's row (sender name, head images, a bubble) holds the subclass's content
 * layout; a subclass finds its views in inflateContentView and fills them in bindContentView.
 * Middle items (notices) are centred without head or bubble.
 */
public abstract class MsgViewHolderBase {
    private static final int BUBBLE_IN = Color.parseColor("#FFFFFF");
    private static final int BUBBLE_OUT = Color.parseColor("#D5F5C8");

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The whole row; the content layout is inside it. */
    protected View view;
    protected IMMessage message;
    protected BaseViewHolder holder;
    private FrameLayout contentContainer;
    private LinearLayout row;
    private TextView nameText;
    private View headLeft;
    private View headRight;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    /** A tap on the content. */
    protected void onItemClick() {
    }

    public BaseMultiItemFetchLoadAdapter getAdapter() {
        return adapter;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public void convert(BaseViewHolder holder, IMMessage message, int position, boolean isScrolling) {
        if (view == null) {
            this.holder = holder;
            view = holder.getConvertView();
            context = view.getContext();
            inflate();
        }
        this.message = message;
        layout();
        bindContentView();
    }

    private void inflate() {
        contentContainer = view.findViewById(R.id.nim_stub_item_content);
        row = view.findViewById(R.id.nim_stub_item_row);
        nameText = view.findViewById(R.id.nim_stub_item_name);
        headLeft = view.findViewById(R.id.nim_stub_item_head_left);
        headRight = view.findViewById(R.id.nim_stub_item_head_right);
        if (getContentResId() != 0) {
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
        }
        contentContainer.setOnClickListener(v -> onItemClick());
        inflateContentView();
    }

    private void layout() {
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        boolean head = !middle && isShowHeadImage();
        // This stub only shows or hides the head views and loads no avatar into either, unlike the
        // kit, which loads the sender's avatar into the visible one.
        headLeft.setVisibility(head && received ? View.VISIBLE : View.GONE);
        headRight.setVisibility(head && !received ? View.VISIBLE : View.GONE);
        if (!middle && received) {
            nameText.setVisibility(View.VISIBLE);
            nameText.setText(UserInfoHelper.getUserDisplayName(message.getFromAccount()));
        } else {
            nameText.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) row.getLayoutParams();
        lp.gravity = middle ? Gravity.CENTER_HORIZONTAL : (received ? Gravity.START : Gravity.END);
        row.setLayoutParams(lp);
        // The bubble here is a flat background colour picked by direction, where the kit sets a
        // left or right bubble drawable as the content's background.
        if (!middle && isShowBubble()) {
            contentContainer.setBackgroundColor(received ? BUBBLE_IN : BUBBLE_OUT);
        } else {
            contentContainer.setBackground(null);
        }
    }
}
