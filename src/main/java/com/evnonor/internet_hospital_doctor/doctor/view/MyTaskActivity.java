/*
 * Lists the doctor's tasks and lets the user filter them by status. Opening the screen asks the
 * presenter for status 0, which matches the first label and the stored position. Picking a label
 * in the bottom dialog asks the presenter again with that label's index. The presenter answers
 * through showTaskList, which turns each task object into its title for the adapter and shows the
 * empty-state text when nothing comes back.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.doctor.adapter.DialogTextAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.MyTaskContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.MyTaskPresenter;
import com.evnonor.internet_hospital_doctor.publishcontent.BottomSelectorDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends MVPActivityImpl<MyTaskPresenter> implements MyTaskContract.View{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vg_content)
    LinearLayout vgContent;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_type)
    TextView tvType;

    /**
     * Status labels for all, unfinished and finished tasks. A label's index is the value sent to
     * the presenter, so changing this order changes which tasks each label loads.
     */
    private String[] mTypes = {"全部","未完成","已完成"};
    /**
     * Index into mTypes of the current filter. It starts at 0 to match the label set in initView
     * and the first request.
     */
    private int mSelectPosition = 0;
    /** One row a task, showing its title. */
    private final DialogTextAdapter mTaskAdapter = new DialogTextAdapter();

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("我的任务");
        setupBackBtn();
        tvType.setText(mTypes[0]);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mTaskAdapter);
        // Loads the "all" filter, matching the starting value of mSelectPosition.
        mPresenter.getTaskList(0);
    }

    /**
     * Starts this screen from any Context. It passes no extras, so the screen always opens on the
     * "all" filter.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, MyTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected MyTaskPresenter createPresenter() {
        return new MyTaskPresenter();
    }

    @Override
    public void showTaskList(List<JSONObject> tasks) {
        // Only the "title" field of each task is kept, in the order the presenter gave them.
        List<String> titles = new ArrayList<>();
        for (JSONObject task : tasks) {
            titles.add(task.getString("title"));
        }
        mTaskAdapter.setNewData(titles);
        // An empty result shows the no-data text. Any result with at least one item hides it
        // again, so the text never stays up after a later non-empty load.
        tvNoData.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_task;
    }


    @OnClick({R.id.tv_type})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_type) {
            BottomSelectorDialogFragment dialog = new BottomSelectorDialogFragment();
            Bundle bundle = new Bundle();
            // The dialog reads its choices under the "values" key, so its positions line up with
            // the mTypes indexes.
            bundle.putStringArray("values",mTypes);

            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(),"DF");
            // Hands the stored index to the dialog so it opens on the filter already in use.
            dialog.setSelectPosition(mSelectPosition);
            // Updates both the text and the stored position, so the next opening highlights the
            // new choice, and lists the tasks of that status.
            dialog.setBackAction((selPosition,content) -> {
                tvType.setText(content);
                mSelectPosition = selPosition;
                mPresenter.getTaskList(selPosition);
            });

        }
    }


}
