/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.chatroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

/** The messages of the chat room entered (init) and an input that sends text to it. */
public class ChatRoomMessageFragment extends Fragment {
    private String roomId;
    private final List<ChatRoomMessage> messages = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle state) {
        View view = inflater.inflate(R.layout.nim_stub_message_fragment, parent, false);
        view.findViewById(R.id.nim_stub_actions).setVisibility(View.GONE);
        RecyclerView list = view.findViewById(R.id.nim_stub_message_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(p.getContext())
                        .inflate(R.layout.nim_stub_message_item_text, p, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ChatRoomMessage m = messages.get(position);
                ((TextView) holder.itemView).setText(
                        UserInfoHelper.getUserDisplayName(m.getFromAccount()) + ": " + m.getContent());
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        };
        list.setAdapter(adapter);
        EditText input = view.findViewById(R.id.nim_stub_input);
        view.findViewById(R.id.nim_stub_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (roomId == null || TextUtils.isEmpty(text.trim())) {
                return;
            }
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
            NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
            input.setText("");
            reload();
        });
        // The list is filled only here, in init and after this screen's own send, because this
        // stub registers no observer for arriving room messages; the public fragment adds messages
        // from other members as they come in.
        reload();
        return view;
    }

    /** Shows the room entered (called once entering succeeded). */
    public void init(String roomId) {
        this.roomId = roomId;
        reload();
    }

    /** Nothing of its own to close on back, so the screen handles it. */
    public boolean onBackPressed() {
        // Always false here, whereas the public fragment first tries to collapse its open input
        // panels and returns true when it did.
        return false;
    }

    private void reload() {
        messages.clear();
        if (roomId != null) {
            messages.addAll(NIMClient.getService(ChatRoomService.class).queryRoomMessagesBlock(roomId));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
