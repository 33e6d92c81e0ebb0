/*
 * Lets the user pick a hospital from the list loaded for one city and returns the choice to the
 * caller. launcher starts this screen for result with REQ_CITY, passing the current hospital and
 * the city. initData reads both and asks the presenter for the list. showHospitalList keeps the
 * full list and, if it is non-empty, subscribes to search-box changes. Those changes are debounced
 * and filter the kept list by name. Tapping a row returns the name and id with RESULT_OK and
 * closes the screen.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHospitalList;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.doctor.adapter.AddHospitalAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddHospitalContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddHospitalPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sj.mblog.L;

public class AddHospitalActivity extends MVPActivityImpl<AddHospitalPresenter> implements AddHospitalContract.View {

    private static final String KEY_HOSPITAL = "hospital";
    private static final String KEY_CITY = "city";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.rl_left)
    RelativeLayout rlLeft;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.rv_hospital)
    RecyclerView rvHospital;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    private AddHospitalAdapter addHospitalAdapter;

    private String hospital;
    private String city;
    private List<ResHospitalList.DataBean> mList;
    public static final int REQ_CITY = 100;
    public static final String RESULT_HOSPITAL_NAME = "result_hospital_name";
    public static final String RESULT_HOSPITAL_ID = "result_hospital_id";

    /**
     * With a fragment, the result goes to that fragment's onActivityResult; without one, context
     * must be an Activity.
     */
    public static void launcher(Context context, Fragment fragment, String hospital, String city) {
        Intent intent = new Intent(context, AddHospitalActivity.class);
        intent.putExtra(KEY_HOSPITAL, hospital);
        intent.putExtra(KEY_CITY, city);
        if (fragment != null) {
            fragment.startActivityForResult(intent, REQ_CITY);
        } else {
            ((Activity) context).startActivityForResult(intent, REQ_CITY);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected AddHospitalPresenter createPresenter() {
        return new AddHospitalPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("选择医院");
        addHospitalAdapter = new AddHospitalAdapter();
        rvHospital.setLayoutManager(new LinearLayoutManager(this));
        rvHospital.setAdapter(addHospitalAdapter);
        addHospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which may be a filtered list, so
                // the returned item is the row the user saw.
                ResHospitalList.DataBean dataBean = addHospitalAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra(RESULT_HOSPITAL_NAME, dataBean.getName());
                intent.putExtra(RESULT_HOSPITAL_ID, dataBean.getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        hospital = intent.getStringExtra(KEY_HOSPITAL);
        city = intent.getStringExtra(KEY_CITY);
        tvCity.setText("" + city);
        // The outcome is handled by showHospitalList or showRequestError.
        mPresenter.getHospitalList(city);
    }

    private void searchFromList(String key) {
        // Filtering reads a copy of mList, the full unfiltered list. An empty list returns early
        // and leaves the adapter as it is.
        List<ResHospitalList.DataBean> hospitals = new ArrayList<>(mList);
        if (hospitals.isEmpty()) return;
        List<ResHospitalList.DataBean> result = new ArrayList<>();
        for (ResHospitalList.DataBean dataBean : hospitals) {
            // Case-sensitive substring match: the key "人民" matches "市人民医院".
            if (dataBean.getName().contains(key)) {
                result.add(dataBean);
            }
        }
        addHospitalAdapter.showSearchKey(key);
        // Only the adapter's data is replaced; mList stays whole, so clearing the search can
        // restore every row.
        addHospitalAdapter.setNewData(result);
    }

    @Override
    public void showRequestError(int requestCode, String message) {
        // Errors with an empty message are silently dropped.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void showHospitalList(List<ResHospitalList.DataBean> list) {
        // Kept as the source for every later search and for restoring the full list.
        this.mList = list;
        addHospitalAdapter.setCurrentHospital(hospital);
        addHospitalAdapter.setNewData(list);
        // The search subscription is added only for a non-empty list, so for a city without
        // hospitals typing has no effect.
        if (list.isEmpty()) {
            showToast("该城市没有合作医院");
        } else {
            // Waits for 500 ms without typing before filtering, so quick typing causes one search.
            // debounce emits off the main thread, which is why observeOn switches back before the
            // adapter is touched. The subscription is registered with the presenter via
            // addSubscription.
            mPresenter.addSubscription(RxTextView.textChangeEvents(etSearch).
                    debounce(500, TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Consumer<TextViewTextChangeEvent>() {
                        @Override
                        public void accept(TextViewTextChangeEvent textViewTextChangeEvent) throws Exception {
                            // Reads the box's current text rather than the event. An empty key
                            // clears the highlight key and shows the full list again.
                            String key = etSearch.getText().toString().trim();
                            L.e("key: " + key);
                            if (TextUtils.isEmpty(key)) {
                                addHospitalAdapter.showSearchKey("");
                                addHospitalAdapter.setNewData(mList);
                            } else {
                                searchFromList(key);
                            }
                        }
                    }));
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_hospital;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes without setResult, so the caller receives RESULT_CANCELED and no hospital extras.
        finish();
    }
}
