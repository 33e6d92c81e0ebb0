/*
 * Shows the doctor's patient groups in a drag-sortable list and lets them add, rename and delete
 * groups. initData calls refreshData, which asks the presenter for the groups. showGroups then
 * fills the adapter or shows the empty view. When a drag ends at a different position from where
 * it started, saveSort sends every group id in the new order. Add, rename and delete go through
 * dialogs to the presenter, and the success callbacks reload the list from the server.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqGroupInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResGroups;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.AddGroupDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.EditGroupDialog;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.SpannableStringDialogConfirm;
import com.evnonor.internet_hospital_doctor.patientmanagement.adapter.GroupItemDragAdapter;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.GroupManager;
import com.evnonor.internet_hospital_doctor.patientmanagement.presenter.GroupManagerPresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupManagerActivity extends MVPActivityImpl<GroupManagerPresenter> implements GroupManager.View {

    private static final String TAG = "GroupManagerActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.st_concern)
    StateLayout stConcern;
    @BindView(R.id.st_save)
    SuperTextView stSave;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    private GroupItemDragAdapter mGroupDragAdapter;
    /**
     * Position where the current drag began. onItemDragEnd compares the drop position with it.
     */
    private int mDragStartIndex;
    /**
     * The latest group list from the server, also handed to the adapter in showGroups.
     */
    private List<ResGroups.DataBean> mGroupsData;

    public static void launcher(Context context) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected GroupManagerPresenter createPresenter() {
        return new GroupManagerPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("分组管理");
        ivEdit.setImageResource(R.mipmap.icon_management_puls);
        ivEdit.setVisibility(View.VISIBLE);
        // The adapter starts empty and is filled in showGroups. setViewClickListener runs after it
        // and needs this adapter to exist.
        mGroupDragAdapter = new GroupItemDragAdapter(R.layout.item_group_manager_layout, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setViewClickListener();
    }

    @Override
    protected void initData(Intent intent) {
        refreshData();
    }

    private void setViewClickListener() {
        OnItemDragListener itemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                mDragStartIndex = pos; //记录初始index
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                //排序结束比较排序前后是否一致
                if (pos == mDragStartIndex) {
                    // A drop at the start position, such as picking up item 2 and releasing it at
                    // 2, sends no request.
                    return;
                }
                saveSort();
            }
        };
        // ItemDragAndSwipeCallback drives ItemTouchHelper against the adapter. enableDragItem
        // gives the helper to the adapter so items can be dragged.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mGroupDragAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        mGroupDragAdapter.enableDragItem(touchHelper);
        mGroupDragAdapter.setOnItemDragListener(itemDragListener);
        recyclerView.setAdapter(mGroupDragAdapter);
        // Child clicks inside a row: the delete icon opens the delete confirm, and the group name
        // opens the rename dialog.
        mGroupDragAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_delete) {
                deleteGroup(position);
            } else if (view.getId() == R.id.tv_group_name) {
                editGroupInfo(((ResGroups.DataBean) adapter.getData().get(position)));
            }
        });
    }

    /**
     * The dialog is prefilled with the current name. Confirming an unchanged name sends nothing;
     * any other text goes to editGroup with the group's id.
     */
    private void editGroupInfo(ResGroups.DataBean dataBean) {
        EditGroupDialog customDialog = new EditGroupDialog(this, R.style.AddGroupDialog);
        customDialog.setMessage(dataBean.getName());
        customDialog.setYesOnclickListener("确认", content -> {
            if (TextUtils.equals(dataBean.getName(), content)){
                return;
            }
            mPresenter.editGroup(dataBean.getGroup_id(), new ReqGroupInfo(content));
        });
        customDialog.show();
    }

    /**
     * The group is looked up by position only when the user confirms, and it is then deleted by
     * its group_id.
     */
    private void deleteGroup(int position) {
        new SpannableStringDialogConfirm.Builder()
                .title("删除确认")
                .content("若该分组下还有患者存在, 删除后患者会放到[未分组]")
                .negativeMenuText("取消")
                .positiveMenuText("确认")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        ResGroups.DataBean groupInfo = mGroupDragAdapter.getData().get(position);
                        mPresenter.deleteGroups(groupInfo.getGroup_id());
                    }
                })
                .build()
                .show(getSupportFragmentManager(), "DialogConfirm");
    }

    /**
     * The dialog's text goes to addGroup unchanged. The list reloads through the presenter's
     * success callback.
     */
    private void addGroup() {
        AddGroupDialog customDialog = new AddGroupDialog(this, R.style.AddGroupDialog);
        customDialog.setYesOnclickListener("确认", content -> mPresenter.addGroup(new ReqGroupInfo(content)));
        customDialog.show();
    }


    @Override
    public void showRequestError(int code, String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            showToast(errorMsg);
        }
        stSave.setVisibility(View.GONE);
        stConcern.showNoNetworkView();
    }

    @Override
    public void updateGroupSucceed() {
        refreshData();
    }

    private void refreshData() {
        mPresenter.getGroups();
    }

    @Override
    public void showGroups(ResGroups data) {
        stConcern.showContentView();
        mGroupsData = data.getData();
        if (mGroupsData == null || mGroupsData.isEmpty()) {
            stConcern.showEmptyView();
            stSave.setVisibility(View.GONE);
        } else {
            mGroupDragAdapter.setNewData(mGroupsData);
            stSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void editSucceed() {
        refreshData();
    }

    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.st_save})
    public void onViewClicked(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
            // Save and back both just close the screen. Any new order was already sent when the
            // drag ended.
            case R.id.st_save:
                finish();
                break;
            case R.id.iv_edit:
                addGroup();
                break;
        }
    }

    /**
     * 保存排序
     */
    private void saveSort() {
        // Sends every group id as a string, in the adapter's current order. For example, ids 5, 3
        // and 8 become ["5","3","8"]. An empty list sends nothing.
        List<ResGroups.DataBean> data = mGroupDragAdapter.getData();
        if (data.isEmpty()) {
            return;
        }
        List<String> changeGroupSort = new ArrayList<>();
        for (ResGroups.DataBean datum : data) {
            changeGroupSort.add(String.valueOf(datum.getGroup_id()));
        }
        mPresenter.saveGroupInfo(changeGroupSort);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_group_manager;
    }

}
