/*
 * Profile page for an unregistered user: it shows the phone number it was created with and a fixed
 * list of five profile entries, none of which opens its own screen. newInstance stores the phone
 * in the arguments, onCreate copies it to mPhone, and onViewCreated fills the views. A click on
 * any list entry or on the header, or a call from the activity, shows a confirm dialog whose right
 * button launches RegisterAboutActivity with that phone. View bindings are made in onCreateView
 * and released in onDestroyView.
 */
package com.evnonor.internet_hospital_doctor.tourist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.MineItem;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.MineItemAdapter;
import com.evnonor.internet_hospital_doctor.doctor.view.RegisterAboutActivity;

import java.util.ArrayList;
import java.util.List;

public class TouristFragment extends Fragment {

    private static final String ARG_PHONE = "phone";
    @BindView(R.id.cl_tourist_head)
    ConstraintLayout clTouristHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_mine_title)
    TextView tvMineTitle;
    @BindView(R.id.rv_mine_list)
    RecyclerView rvMineList;

    private String mPhone;

    /**
     * Holds the ButterKnife binding made in onCreateView. It is released in onDestroyView so the
     * bound views are not kept past the view's life.
     */
    Unbinder unbinder;

    /**
     * Kept public and empty so the system can recreate the fragment; the phone then comes back
     * through the saved arguments.
     */
    public TouristFragment() {
    }

    public static TouristFragment newInstance(String phone) {
        TouristFragment fragment = new TouristFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPhone stays null, and the user name shows as empty text.
        if (getArguments() != null) {
            mPhone = getArguments().getString(ARG_PHONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_tourist, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.tvUserName.setText(mPhone);
        MineItem serviceItem = new MineItem("我的服务", R.mipmap.icon_mine_service_bule);
        MineItem diagnosisItem = new MineItem("我的诊单", R.mipmap.icon_mine_trial_bule);
        MineItem presubscriptionItem = new MineItem("我的预约", R.mipmap.icon_mine_reservation_bule);
        MineItem operationItem = new MineItem("运营统计", R.mipmap.icon_mine_statistics_bule);
        MineItem setItem = new MineItem("设置", R.mipmap.icon_me_set);

        List<MineItem> mineItemList = new ArrayList<>();
        mineItemList.add(serviceItem);
        mineItemList.add(diagnosisItem);
        mineItemList.add(presubscriptionItem);
        mineItemList.add(operationItem);
        mineItemList.add(setItem);
        MineItemAdapter itemAdapter = new MineItemAdapter();
        rvMineList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMineList.setAdapter(itemAdapter);
        itemAdapter.setNewData(mineItemList);
        // The clicked position is ignored: every entry leads to the same register prompt.
        itemAdapter.setOnItemClickListener((adapter, view1, position) -> {
            this.displayRegisterDialog();
        });

        this.clTouristHead.setOnClickListener(view1 -> this.displayRegisterDialog());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Public so TouristActivity can trigger it from its tab listener. It uses getFragmentManager,
     * so the fragment must be attached when it is called.
     */
    public void displayRegisterDialog() {
        new CommonDialogConfirm.Builder()
                .title("尚未注册")
                .content("您尚未注册，是否前往注册？")
                .negativeMenuText("取消")
                .positiveMenuText("去注册")
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        // The right button starts registration with false and the stored phone;
                        // the left button has only its text set here.
                        RegisterAboutActivity.launcher(TouristFragment.this.getContext(), false, mPhone);
                    }
                })
                .build().show(this.getFragmentManager(), "DialogConfirm");
    }
}
