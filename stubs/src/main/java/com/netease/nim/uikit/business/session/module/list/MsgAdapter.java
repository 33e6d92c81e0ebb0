/* Stand-in for the NetEase IM UI kit (com.netease.nim.uikit, the parts not in this repo; not served by the registry here): only the members this app calls. */
package com.netease.nim.uikit.business.session.module.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/** The messages of a session, each row shown by the view holder registered for its attachment. */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    private final List<Class<? extends MsgViewHolderBase>> holderTypes = new ArrayList<>();

    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
        super(recyclerView, data);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> type = NimUIKit.getMsgItemViewHolder(getItem(position).getAttachment());
        if (type == null) {
            type = MsgViewHolderText.class;
        }
        int index = holderTypes.indexOf(type);
        if (index < 0) {
            holderTypes.add(type);
            index = holderTypes.size() - 1;
        }
        return index;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_stub_message_item, parent, false));
        try {
            holder.tag = holderTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + holderTypes.get(viewType), e);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((MsgViewHolderBase) holder.tag).convert(holder, getItem(position), position, false);
    }

    /** Replaces the row of a message with the same uuid, or adds it; false if it was there. */
    public boolean putMessage(IMMessage message) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isTheSame(message)) {
                data.set(i, message);
                notifyItemChanged(i);
                return false;
            }
        }
        addData(message);
        return true;
    }
}
