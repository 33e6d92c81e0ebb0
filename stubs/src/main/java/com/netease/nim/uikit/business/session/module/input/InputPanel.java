/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.module.input;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The input of a session screen: a text box with its send button, and a button per action, in rows as the layout's grid has columns. */
public class InputPanel {
    private final Container container;
    private final EditText input;
    private final List<BaseAction> actions;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this.container = container;
        this.actions = actions == null ? new ArrayList<>() : actions;
        input = view.findViewById(R.id.nim_stub_input);
        view.findViewById(R.id.nim_stub_send).setOnClickListener(v -> send());
        GridLayout bar = view.findViewById(R.id.nim_stub_actions);
        for (int i = 0; i < this.actions.size(); i++) {
            BaseAction action = this.actions.get(i);
            action.setContainer(container);
            action.setIndex(i);
            TextView button = new TextView(view.getContext());
            button.setGravity(Gravity.CENTER);
            button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
            button.setText(action.getTitleId());
            button.setOnClickListener(v -> action.onClick());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            bar.addView(button, params);
        }
        bar.setVisibility(this.actions.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Sends the typed text; blank text is not sent. The box is emptied once sent. */
    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(message)) {
            input.setText("");
        }
    }

    public void setInputText(String text) {
        input.setText(text);
        input.setSelection(input.getText().length());
    }

    public void requestInput() {
        input.requestFocus();
    }

    /** Hands a result back to the action whose makeRequestCode made the code; false if none did. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= actions.size()) {
            return false;
        }
        // A cancelled screen hands nothing back: the actions read their data without checking.
        if (resultCode == android.app.Activity.RESULT_OK) {
            actions.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        }
        return true;
    }
}
