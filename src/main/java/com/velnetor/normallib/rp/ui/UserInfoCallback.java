/*
 * Receives the sender's name and avatar from the host's AccountProvider and writes them into views
 * found inside the detail screen's list. Empty values and views that are not found are skipped.
 */
package com.velnetor.normallib.rp.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.provider.AccountProvider;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.StringUtil;

/** Shows the sender as the host app knows them, in the detail header. */
class UserInfoCallback implements AccountProvider.Callback {

    private final RpDetailActivity activity;

    UserInfoCallback(RpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(String userName, String avatarUrl) {
        // The answer can arrive after the screen has started finishing, and then nothing is
        // touched.
        if (activity.isFinishing()) {
            return;
        }
        // The views are looked up in the list on each call. One that is not currently in the list
        // yields null, and its part is skipped.
        TextView name = activity.listView.findViewById(R.id.tv_username);
        ImageView avatar = activity.listView.findViewById(R.id.iv_avatar);
        if (name != null && StringUtil.isNotEmpty(userName)) {
            name.setText(String.format(activity.getString(R.string.who_rp), userName));
        }
        if (avatar != null && StringUtil.isNotEmpty(avatarUrl)) {
            ImageLoader.getInstance().load(avatar, avatarUrl);
        }
    }
}
