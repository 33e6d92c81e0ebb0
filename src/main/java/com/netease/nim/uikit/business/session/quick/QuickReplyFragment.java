/*
 * Shows the phrases of one quick-reply group, passed in through the constructor, as a divided
 * vertical list. Tapping a phrase hands its text to the owning MessageFragment to place in the
 * edit box. A null or empty group shows an empty view instead, whose button opens the Flutter page
 * "quick_reply_single_list" through a cached FlutterBoost engine, passing the group id, the stored
 * base URL and the stored token.
 */
package com.netease.nim.uikit.business.session.quick;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.containers.FlutterBoostActivity;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.request.ResQuickReplyGroupBean;
import com.evnonor.framework.util.SharedPreUtil;

import io.flutter.embedding.android.FlutterActivityLaunchConfigs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickReplyFragment extends Fragment{
    private int groupId;
    private List<ResQuickReplyGroupBean.DataBean.CommonExpressionList> contentList;
    private QuickReplyAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout llEmptyView;
    private MessageFragment messageFragment;

    /**
     * With this constructor contentList stays null, so onCreateView shows the empty state.
     */
    public QuickReplyFragment() {
    }

    public QuickReplyFragment(MessageFragment messageFragment, int groupId, List<ResQuickReplyGroupBean.DataBean.CommonExpressionList> list) {
        this.messageFragment = messageFragment;
        this.groupId = groupId;
        this.contentList = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.nim_fragment_quick_reply, container, false);
        recyclerView = view.findViewById(R.id.recycler_view_quick_reply);
        llEmptyView = view.findViewById(R.id.ll_no_quick_reply);
        TextView tvTitle = view.findViewById(R.id.tv_empty_title);
        TextView tvAdd = view.findViewById(R.id.tv_add);

        if (contentList == null || contentList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            tvTitle.setText("~ 您还没有添加常用语哦 ~");
            tvAdd.setText("添加常用语");
            tvAdd.setOnClickListener(v -> {
                String token = SharedPreUtil.getString(getContext(), "sp_token", "");
                // The default applies only when no base URL has been stored.
                String IM_BASIC_URL = SharedPreUtil.getString(getContext(), "httpBaseUrl", "https://api.example");
                // 去掉末尾的 "/"
                if (IM_BASIC_URL.substring(IM_BASIC_URL.length() - 1).contains("/")) {
                    IM_BASIC_URL = IM_BASIC_URL.substring(0, IM_BASIC_URL.length() - 1);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("id", groupId);
                params.put("baseUrl", IM_BASIC_URL);
                params.put("token", token);
                // Opaque background; the cached engine is kept alive after this activity is
                // destroyed.
                Intent intent = new FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity.class)
                        .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                        .destroyEngineWithActivity(false)
                        .url("quick_reply_single_list")
                        .urlParams(params)
                        .build(getActivity());
                // Started from the host activity, so its onActivityResult receives request code
                // 10086, not this fragment.
                getActivity().startActivityForResult(intent, 10086);
            });
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmptyView.setVisibility(View.GONE);

            adapter = new QuickReplyAdapter();
            // Only the message text of each entry is kept, in the same order as contentList.
            List<String> listData = new ArrayList<>();
            for (int i = 0; i < contentList.size(); i++) {
                listData.add(contentList.get(i).getMsg());
            }
            adapter.setNewData(listData);

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_gray_divider));
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view1, position) -> {
                // The position indexes the adapter's string list, which matches contentList order.
                String data = (String) adapter.getData().get(position);
                // The message fragment is told a quick reply was clicked before the text is put
                // into its edit box.
                messageFragment.setClickQuickState();
                messageFragment.setQuickReplyOnEdit(data);
            });
        }
        return view;
    }
}
