/*
 * Binds quick-reply strings into item_quick_reply rows and, when a search key is set, colours the
 * first match of that key in each row.
 */
package com.netease.nim.uikit.business.session.quick;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;

public class QuickReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String searchKey;

    public QuickReplyAdapter() {
        super(R.layout.item_quick_reply);
    }

    /**
     * Does not refresh the list; the key applies to rows bound after it is set.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (TextUtils.isEmpty(searchKey)) {
            helper.setText(R.id.tv_content, item);
        } else {
            final int textColor = Color.parseColor("#3F9FFF");
            SpannableString spannableString = new SpannableString(item);
            // Case-sensitive and first match only, e.g. item "hello world" with key "wor" gives
            // start 6 and end 9, so only "wor" is coloured.
            int start = item.indexOf(searchKey);
            if (start >= 0) {
                int end = start + searchKey.length();
                spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            helper.setText(R.id.tv_content, spannableString);
        }
    }
}
