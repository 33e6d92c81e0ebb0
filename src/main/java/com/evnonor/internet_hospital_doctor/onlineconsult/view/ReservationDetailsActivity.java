/*
 * Shows the details of one reservation passed in as a Parcelable extra. launcher is the entry
 * point and packs the row under KEY_RESERVATION_DETAILS. onCreate sets the layout, binds the views
 * and reads the extra back. It then either fills the fields through displayDetails or, when the
 * extra is missing, shows a toast and closes. The back button finishes the activity.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReservationList;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;

/**
 * @Package: com.evnonor.internet_hospital_doctor.onlineconsult.view
 * @Description: 预约详情
 */
public class ReservationDetailsActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_reservation_type)
    TextView tvReservationType;
    @BindView(R.id.tv_reservation_price)
    TextView tvReservationPrice;
    @BindView(R.id.tv_reservation_patient)
    TextView tvReservationPatient;
    @BindView(R.id.tv_patient_gender)
    TextView tvPatientGender;
    @BindView(R.id.tv_patient_age)
    TextView tvPatientAge;
    @BindView(R.id.tv_reservation_time)
    TextView tvReservationTime;

    /**
     * Extra key shared by launcher and onCreate; both sides must use the same value.
     */
    private static final String KEY_RESERVATION_DETAILS = "reservation_details";

    public static void launcher(Context context, ResReservationList.PageData reservationBean) {
        Intent intent = new Intent(context, ReservationDetailsActivity.class);
        intent.putExtra(KEY_RESERVATION_DETAILS, reservationBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up the views in it.
        setContentView(R.layout.activity_reservation_details);
        ButterKnife.bind(this);
        tvTitle.setText("预约详情");
        ResReservationList.PageData reservationBean = getIntent().getParcelableExtra(KEY_RESERVATION_DETAILS);
        // finish does not stop the rest of onCreate from running, which is why the display call
        // sits in the else branch.
        if (reservationBean == null) {
            ToastUtil.showToast(this, "数据异常");
            finish();
        } else {
            displayDetails(reservationBean);
        }
    }

    private void displayDetails(ResReservationList.PageData data) {
        tvNo.setText(data.getOrder_no());
        tvReservationType.setText(data.getReservation_type_show());
        // The price is shown with the currency unit appended, so a price of 50 becomes 50元.
        tvReservationPrice.setText(data.getPrice() + "元");
        tvReservationPatient.setText(data.getPatient_info().getPatient_name());
        tvPatientGender.setText(data.getPatient_info().getGender_show());
        tvPatientAge.setText(data.getPatient_info().getAge());
        // The reservation time is first prepared by the bean itself and then formatted by
        // DateFormatUtils.
        tvReservationTime.setText(DateFormatUtils.dealDefaultDate(data.processReservationTime()));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
