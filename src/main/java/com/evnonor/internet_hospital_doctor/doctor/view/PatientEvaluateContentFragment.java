/*
 * One page of patient evaluations in a vertical list. Its mode comes from the STATE_KEY argument.
 * For ALL_STATE the list is filled with five empty HoursBean items. For any other value, a missing
 * one included, it gets two.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyFragmentImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.HoursBean;
import com.evnonor.internet_hospital_doctor.doctor.adapter.PatientEvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

public class PatientEvaluateContentFragment extends QyFragmentImpl {
    @BindView(R.id.fragment_patient_evaluate)
    RecyclerView recyclerView;
    private PatientEvaluateAdapter adapter;
    /**
     * Value sent by PatientEvaluateActivity for the "all" option.
     */
    public static final String ALL_STATE ="all";
    /**
     * Value sent for the "time" option.
     */
    public static final String TIME_STATE ="time";
    public static final String STATE_KEY = "state_key";
    private String state;
    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_patient_evaluate;
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void showLoadingTextDialog(int loyout, long progressCircleSweepTime, FragmentManager fragmentManager) {

    }

    @Override
    protected void initView() {
        // The fragment must be created with an arguments bundle, as PatientEvaluateActivity does.
        // A missing key gives null here and takes the two-item branch.
        state=getArguments().getString(STATE_KEY);
        adapter=new PatientEvaluateAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        List<HoursBean> lists = new ArrayList<>();
        if (ALL_STATE.equals(state)){
            for (int i=0;i<5;i++){
                lists.add(new HoursBean());
            }
        }else {
            for (int i=0;i<2;i++){
                lists.add(new HoursBean());
            }
        }

        adapter.setNewData(lists);
    }
}
