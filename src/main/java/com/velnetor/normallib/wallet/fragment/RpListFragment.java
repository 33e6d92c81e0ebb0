/*
 * Shows one page of red packets for the user named in its arguments and opens a packet's detail
 * when a row is tapped. The arguments bundle supplies userId, thirdToken and index, and index is
 * passed as the list type to WalletApi.getRpList, always for page 1. The rows live in items, which
 * the adapter draws and the click handler indexes, so both see the same list. Each successful
 * response replaces that list completely and toggles the empty text, and a failure only shows a
 * toast with the service's message.
 */
package com.velnetor.normallib.wallet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.adapter.SingleTypeAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.RpItem;
import com.velnetor.normallib.wallet.ui.RpDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** Received (index 0) or sent (index 1) red packets; a tap opens the packet's detail. */
public class RpListFragment extends Fragment {

    /**
     * The adapter's backing list. It is changed only inside onSuccess, which HttpClient runs on
     * the main thread, and each change is followed by notifyDataSetChanged.
     */
    private final List<RpItem> items = new ArrayList<>();
    private SingleTypeAdapter<RpItem> adapter;
    private TextView emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Final so that the click listener can read it later. With no arguments, an empty bundle
        // makes every string null and index 0, so type 0 is requested.
        final Bundle args = getArguments() == null ? new Bundle() : getArguments();
        View view = inflater.inflate(R.layout.jrmf_w_fragment_list, container, false);
        ListView listView = view.findViewById(R.id.listView);
        emptyView = view.findViewById(R.id.tv_empty);
        // Each row shows name, time and amount, with 元 appended to the amount.
        adapter = new SingleTypeAdapter<RpItem>(getActivity(), items, R.layout.jrmf_w_item_rp_list) {
            @Override
            public void convert(ViewHolder holder, RpItem item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item.name);
                ((TextView) holder.getView(R.id.tv_time)).setText(item.time);
                ((TextView) holder.getView(R.id.tv_amount)).setText(item.amount + "元");
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // position indexes items directly, because the list has no header rows added.
                RpItem item = items.get(position);
                // Opens the detail with the same user and token, and identifies the packet by its
                // rpId.
                RpDetailActivity.start(getActivity(), 1, args.getString("userId"), args.getString("thirdToken"),
                        item.rpId, null, null);
            }
        });
        // The request is made each time the view is created, so a view rebuilt from the back stack
        // loads again.
        WalletApi.getRpList(getActivity(), args.getString("userId"), args.getString("thirdToken"),
                args.getInt("index"), 1, new HttpCallback<List<RpItem>>() {
                    @Override
                    public void onSuccess(List<RpItem> list) {
                        // Clearing before adding means a null list empties the screen and shows
                        // the empty text instead of keeping old rows.
                        items.clear();
                        if (list != null) {
                            items.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showToast(getActivity(), msg);
                    }
                });
        return view;
    }
}
