/*
 * Shows the user's shipping addresses in one of two modes: managing them (type 1) or picking one
 * to hand back to the caller (type 2). The presenter loads the list and reports through setData or
 * setLoadFail, and the adapter renders it. Tapping a row or its check box clears every other mark
 * before marking the tapped row. The add buttons open AddressEditActivity with request 200, and
 * the edit icon opens it with request 201. Any RESULT_OK coming back sets hasModify and reloads
 * through the presenter; in pick mode the commit button returns the marked row's id with result
 * code 100 and closes.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.common.util.StatusBarUtil;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AddressBookAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressBookContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddressBookPresenter;

import java.util.List;

/**
 * mPresenter comes from createPresenter, and the presenter answers through the contract's setData
 * and setLoadFail.
 */
public class AddressBookActivity extends MVPActivityImpl<AddressBookPresenter> implements AddressBookContract.View {

    /*这个页面有两种使用场景
     * 1.添加地址
     * 2.选择地址
     * */

    private static int mActiveType = 1;
    /**
     * Compared with the loaded list size before the add form opens: with 5 addresses loaded, each
     * of the three add buttons only shows a toast.
     */
    private final int MAX_ADDRESS_NUM = 5;
    public static final String ACTIVE_TYPE = "active_type";
    public static final String RESULT_ADDRESS = "result_address";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.tv_activity_tip)
    TextView tvActivityTip;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_add_address_2)
    TextView tvAddAddress2;
    @BindView(R.id.tv_activity_tips)
    TextView tvActivityTips;
    @BindView(R.id.tv_commit_address)
    TextView tvCommitAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    ConstraintLayout layoutEmpty;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.stateLayout)
    StateLayout stateLayout;

    AddressBookAdapter adapter;
    private boolean isSelectAddressMode = false;

    public static final String EXTRA_ADDRESS_ID = "result_address";
    public static final String EXTRA_SELECTED_ADDRESS_ID = "extra_selected_address_id";//进入地址列表前选中的地址id，int类型
    public static final String EXTRA_SELECT_ADDRESS = "extra_select_address";//boolean类型
    private int selectedItemId = -1;//已选地址
    private int addressItemId = -1;
    private boolean hasModify = false;//是否有过修改

    public static final int RESULT_CANCEL_MODIFY = 200;

    /**
     * Pass 2 for pick mode; any other value gets the manage layout, because initView tests only
     * for 2.
     */
    public static void launcher(Context context, int activiveType) {
        Intent intent = new Intent(context, AddressBookActivity.class);
        intent.putExtra(ACTIVE_TYPE, activiveType);
        context.startActivity(intent);
    }

    /**
     * Without ACTIVE_TYPE, initView falls back to 1, the manage layout.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, AddressBookActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AddressBookPresenter createPresenter() {
        return new AddressBookPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        isSelectAddressMode = intent.getBooleanExtra(EXTRA_SELECT_ADDRESS, false);
        // Keeps -1 when the extra is missing; the adapter receives this id so it can mark that
        // row.
        selectedItemId = intent.getIntExtra(EXTRA_SELECTED_ADDRESS_ID, selectedItemId);
        adapter.setSelectedItemId(selectedItemId);
    }


    @Override
    protected void initView() {
        super.initView();
        // The retry action on the error view reloads through the presenter; loginClick has nothing
        // to do on this screen.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                mPresenter.refresh();
            }

            @Override
            public void loginClick() {

            }
        });

        StatusBarUtil.setStatusColor(this, R.color.white);
        // Stored in a static field, so the value is shared by every instance of this screen.
        mActiveType = getIntent().getIntExtra(ACTIVE_TYPE, 1);
        // 2: 选择地址
        if (mActiveType == 2) {
            // Pick mode moves the add action into the header text and shows the commit button; the
            // large add button is INVISIBLE rather than GONE, so it still takes up its space.
            tvTitle.setText("选择收货地址");
            tvActivityTip.setVisibility(View.VISIBLE);
            tvHeadRightText.setText("添加新地址");
            tvHeadRightText.setVisibility(View.VISIBLE);
            tvCommitAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.INVISIBLE);
            tvActivityTips.setVisibility(View.VISIBLE);
        } else {
            setTitleText("收货地址");
            tvActivityTip.setVisibility(View.GONE);
            tvActivityTips.setVisibility(View.GONE);
            tvCommitAddress.setVisibility(View.GONE);
        }

        // List and empty view both start hidden until the presenter's first answer decides which
        // one to show.
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressBookAdapter(getActivity(), mActiveType);
        // A row tap toggles the chosen address. Tapping the marked row clears it; tapping another
        // row clears every row first and then marks only that one. For example, with A marked,
        // tapping B leaves A off and B on, and the whole list is redrawn because two rows changed.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ResAddressListBean.DataBean item = (ResAddressListBean.DataBean) adapter.getData().get(position);
            if (item.isThis_use()) {
                item.setThis_use(false);
                adapter.notifyItemChanged(position);
            } else {
                for (ResAddressListBean.DataBean datum : (List<ResAddressListBean.DataBean>) adapter.getData()) {
                    datum.setThis_use(false);
                }
                item.setThis_use(true);
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ResAddressListBean.DataBean item = (ResAddressListBean.DataBean) adapter.getData().get(position);
                // The edit icon opens the form for this row's id with request 201; FROM is
                // forwarded only when this screen was itself started with it, and the form uses it
                // to show its delete button.
                if (view.getId() == R.id.iv_edit) {
                    Intent intent = new Intent(AddressBookActivity.this, AddressEditActivity.class);
                    intent.putExtra(AddressEditActivity.EXTRA_ADDRESS_ID, item.getId());
                    if (getIntent().hasExtra(AddressEditActivity.FROM)) {
                        intent.putExtra(AddressEditActivity.FROM, 1);
                    }
                    startActivityForResult(intent, 201);
                } else if (view.getId() == R.id.cb_check) {
                    if (item.isThis_use()) {
                        item.setThis_use(false);
                        adapter.notifyItemChanged(position);
                    } else {
                        for (ResAddressListBean.DataBean datum : (List<ResAddressListBean.DataBean>) adapter.getData()) {
                            datum.setThis_use(false);
                        }
                        item.setThis_use(true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Takes the first row marked this_use and returns its id under RESULT_ADDRESS with result code
     * 100, not RESULT_OK.
     */
    private void checkAddress() {
        ResAddressListBean.DataBean item = null;
        for (ResAddressListBean.DataBean data : adapter.getData()) {
            if (data.isThis_use()) {
                item = data;
                break;
            }
        }

        // With no marked row, including an empty list, the screen stays open and shows a toast.
        if (item == null) {
            showToast("请选择收货地址");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RESULT_ADDRESS, item.getId());
        setResult(100, intent);
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_add_address, R.id.tv_head_right_text, R.id.tv_commit_address, R.id.tv_add_address_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_add_address:
            case R.id.tv_add_address_2:
            case R.id.tv_head_right_text:
                // Counts the last loaded list, so the limit is only as current as the last
                // refresh.
                if (adapter.getData().size() >= MAX_ADDRESS_NUM) {
                    showToast("收货地址不能大于5个");
                    return;
                }
                Intent intent = new Intent(this, AddressEditActivity.class);
                // No address id is passed, so the form opens blank for a new address.
                startActivityForResult(intent, 200);
                break;
            case R.id.tv_commit_address:
                checkAddress();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both requests (200 add, 201 edit) are handled alike; only RESULT_OK counts, so a
        // cancelled form leaves the list as it is.
        if (resultCode == RESULT_OK) {
            hasModify = true;
            mPresenter.refresh();
        }
    }

    @Override
    public void setData(List<ResAddressListBean.DataBean> list) {
        // Empty or null hides the whole stateLayout and shows the empty view. The adapter is
        // emptied too.
        if (list == null || list.size() == 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            tvActivityTips.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
        } else {
            // Data makes the state layout visible again and switches it back from any error view
            // before the adapter's rows are replaced.
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showContentView();
            layoutEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.replaceData(list);

        }
    }

    @Override
    public void setLoadFail() {
        // Hides both list and empty view so only the state layout's no-network view, with its
        // retry action, remains.
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        stateLayout.showNoNetworkView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_address_book;
    }
}
