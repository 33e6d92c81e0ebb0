/*
 * One tab of a trade history, backed by WalletApi.getTradeList and built with newInstance, so
 * userId, thirdToken, type and freeze sit in its arguments. onCreateView loads once with the
 * stored type and freeze. refresh writes a new freeze into the arguments and loads again, so a
 * view created later reuses that mode. Each result replaces the items list behind the adapter and
 * toggles the empty text. Every finished request dismisses the shared LoadingDialog for the
 * activity it was started with, so a dialog shown before refresh closes on success and on failure
 * alike.
 */
package com.velnetor.normallib.wallet.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velnetor.normallib.R;
import com.velnetor.normallib.base.adapter.SingleTypeAdapter;
import com.velnetor.normallib.base.adapter.ViewHolder;
import com.velnetor.normallib.base.fragment.LoadingDialog;
import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.wallet.http.HttpCallback;
import com.velnetor.normallib.wallet.http.WalletApi;
import com.velnetor.normallib.wallet.http.model.TradeItem;

import java.util.ArrayList;
import java.util.List;

/** One tab of the trade history: all (type 0), income (1) or expense (2); freeze 1 lists frozen ones. */
public class TradeListFragment extends Fragment {

    /**
     * The adapter's backing list. Each successful load replaces its contents in place, so the
     * adapter keeps the same reference.
     */
    private final List<TradeItem> items = new ArrayList<>();
    private SingleTypeAdapter<TradeItem> adapter;
    private TextView emptyView;

    /**
     * The fragment reads everything from these arguments, which the framework keeps when it
     * re-creates the fragment.
     */
    public static TradeListFragment newInstance(String userId, String thirdToken, int type, int freeze) {
        TradeListFragment fragment = new TradeListFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("thirdToken", thirdToken);
        args.putInt("type", type);
        args.putInt("freeze", freeze);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jrmf_w_fragment_list, container, false);
        ListView listView = view.findViewById(R.id.listView);
        emptyView = view.findViewById(R.id.tv_empty);
        // Unlike the red-packet rows, the amount is shown exactly as the service sends it, with no
        // unit added.
        adapter = new SingleTypeAdapter<TradeItem>(getActivity(), items, R.layout.jrmf_w_item_trade) {
            @Override
            public void convert(ViewHolder holder, TradeItem item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item.title);
                ((TextView) holder.getView(R.id.tv_time)).setText(item.time);
                ((TextView) holder.getView(R.id.tv_amount)).setText(item.amount);
            }
        };
        listView.setAdapter(adapter);
        // With no arguments nothing is loaded, and the list stays empty.
        Bundle args = getArguments();
        if (args != null) {
            load(getActivity(), args.getInt("type"), args.getInt("freeze"));
        }
        return view;
    }

    /** Loads the records of this tab again, in the given mode (0 normal, 1 frozen). */
    public void refresh(Activity activity, int position, int freeze) {
        // The new mode is stored first so that it persists even when no load follows.
        if (getArguments() != null) {
            getArguments().putInt("freeze", freeze);
        }
        // A null adapter means onCreateView has not run yet. The loading dialog is closed here
        // because no request will close it, and the stored freeze is used once the view is
        // created.
        if (adapter == null) {
            LoadingDialog.getInstance().dismissLoading(activity);
            return;
        }
        // The type comes from the arguments, and position is used only when there are none.
        // Example: refresh(a, 2, 1) on a tab created with type 1 loads the frozen records of type
        // 1, not type 2.
        load(activity, getArguments() == null ? position : getArguments().getInt("type"), freeze);
    }

    /**
     * Takes the activity as a parameter so that refresh can pass the caller's activity, which both
     * the toast and the dialog dismissal use.
     */
    private void load(final Activity activity, int type, int freeze) {
        // Without arguments, userId and thirdToken are null, so the request goes out with no
        // userId parameter and no Authorization header.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        WalletApi.getTradeList(activity, args.getString("userId"), args.getString("thirdToken"), type, freeze,
                new HttpCallback<List<TradeItem>>() {
                    @Override
                    public void onSuccess(List<TradeItem> list) {
                        items.clear();
                        if (list != null) {
                            items.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        ToastUtil.showToast(activity, msg);
                    }

                    @Override
                    public void onFinish() {
                        // onFinish follows both onSuccess and onFailure, so the dialog closes on
                        // either path. It does not run if the activity was destroyed, because
                        // HttpClient then skips delivery altogether.
                        LoadingDialog.getInstance().dismissLoading(activity);
                    }
                });
    }
}
