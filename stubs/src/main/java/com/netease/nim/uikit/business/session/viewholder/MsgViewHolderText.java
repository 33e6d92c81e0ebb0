/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

/** Text messages, and any message whose attachment has no registered view holder. */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView textView;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_stub_message_item_text;
    }

    @Override
    protected void inflateContentView() {
        textView = view.findViewById(R.id.nim_stub_item_text);
    }

    @Override
    protected void bindContentView() {
        String text = message.getContent();
        if (message.getMsgType() == MsgTypeEnum.file && message.getAttachment() instanceof FileAttachment) {
            text = "[文件] " + ((FileAttachment) message.getAttachment()).getDisplayName();
        } else if (message.getMsgType() != MsgTypeEnum.text && TextUtils.isEmpty(text)) {
            text = "[" + message.getMsgType() + "]";
        }
        MoonUtil.identifyFaceExpressionAndATags(context, textView, text, 0);
    }
}
