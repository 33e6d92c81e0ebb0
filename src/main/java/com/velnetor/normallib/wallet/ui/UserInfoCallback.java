/*
 * Receives the host app's name and avatar for the red packet's sender and writes them into
 * RpDetailActivity's header views.
 */
package com.velnetor.normallib.wallet.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.callback.SdkCallback;
import com.velnetor.normallib.base.utils.ImageLoader;
import com.velnetor.normallib.base.utils.StringUtil;

/** The host app's name and avatar for the red packet's sender. */
class UserInfoCallback implements SdkCallback.UserInfoCallback {

    private final RpDetailActivity activity;

    UserInfoCallback(RpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(String userName, String avatarUrl) {
        // The answer can arrive after the screen is closing, so it is ignored then instead of
        // touching its views.
        if (activity.isFinishing()) {
            return;
        }
        // An empty name keeps whatever the header already shows.
        if (StringUtil.isNotEmpty(userName)) {
            ((TextView) activity.findViewById(R.id.tv_username))
                    .setText(String.format(activity.getString(R.string.jrmf_w_who_rp), userName));
        }
        // The avatar is passed to the loader even when the URL is null or empty.
        ImageLoader.getInstance().displayImage((ImageView) activity.findViewById(R.id.iv_avatar), avatarUrl);
    }
}
