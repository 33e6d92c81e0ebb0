/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** The session screen of a one-to-one chat: a MessageFragment for the account in EXTRA_ACCOUNT. */
public class P2PMessageActivity extends FragmentActivity {
    public static final String EXTRA_ACCOUNT = "account";

    protected String sessionId;

    protected SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    protected String getSessionTitle() {
        return UserInfoHelper.getUserDisplayName(sessionId);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_stub_message_activity);
        sessionId = getIntent().getStringExtra(EXTRA_ACCOUNT);
        setTitle(getSessionTitle());
        ((TextView) findViewById(R.id.nim_stub_title)).setText(getTitle());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.nim_stub_message_container, MessageFragment.newInstance(sessionId, getSessionType()))
                    .commitNow();
        }
    }

    public MessageFragment getMessageFragment() {
        return (MessageFragment) getSupportFragmentManager().findFragmentById(R.id.nim_stub_message_container);
    }

    /** Actions start activities from here; their results go on to the message fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Fragment fragment = getMessageFragment();
        if (fragment != null && (requestCode >> 8) > 0) {
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
