/*
 * Drives the attendance sign screen. initView asks the presenter for the current status,
 * getAttendanceStatus stores the flag and the seconds count, and changeStatus swaps the sign image
 * and label. While the status is false, a handler redraws the counter once a second, advancing
 * baseTimer as h:m:ss. Setting the status to true stops the ticking. Tapping the sign image posts
 * 1 or 2 depending on the stored flag. onDestroy removes pending ticks.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.global.CommonWebViewActivity;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceBean;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AttendanceTimePresenter;

import java.text.DecimalFormat;

public class AttendanceTimeActivity extends MVPActivityImpl<AttendanceTimeContract.Presenter> implements AttendanceTimeContract.View{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.to_view_task_work_points)
    TextView toViewTaskWorkPoints;
    @BindView(R.id.attendance_sign_time)
    TextView attendanceSignTime;
    @BindView(R.id.img_attendance_sign)
    ImageView imgAttendanceSign;
    @BindView(R.id.text_attendance_sign_status)
    TextView textAttendanceSignStatus;
    @BindView(R.id.attendance_sign_record)
    TextView attendanceSignRecord;

    /**
     * 签到状态
     */
    boolean status = false;

    public static void launcher(Context context){
        Intent intent = new Intent(context, AttendanceTimeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AttendanceTimePresenter createPresenter() {
        return new AttendanceTimePresenter();
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.text_attendance_title));
        setupBackBtn();

        ivEdit.setVisibility(View.VISIBLE);
        // The question icon in the header opens the attendance help page through the iv_edit case
        // in onClick.
        ivEdit.setImageBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_question_white));

        String text = getString(R.string.text_view_task_work_points);
        // The string resource holds HTML markup, which is rendered rather than shown as raw text.
        toViewTaskWorkPoints.setText(Html.fromHtml(text));
        attendanceSignTime.setVisibility(View.VISIBLE);

        attendanceSignTime.setText(getString(R.string.text_attendance_no_sign_time));

        // The presenter's answer arrives in getAttendanceStatus, and until then the no-sign text
        // set above stays on screen.
        mPresenter.getAttendanceStatus();
    }

    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.to_view_task_work_points, R.id.img_attendance_sign, R.id.attendance_sign_record})
    public void onClick(View v){

        // Only three of the five bound views have cases here, so clicks on the other two do
        // nothing.
        switch (v.getId()){
            case R.id.attendance_sign_record:
                AttendanceTimeRecordActivity.launcher(this);
                break;
            case R.id.img_attendance_sign:
                // Maps the current flag to the request code: true sends 1, false sends 2.
                mPresenter.postAttendance((status == true) ? 1 : 2);
                break;
            case R.id.iv_edit:
                CommonWebViewActivity.start(getActivity(),CommonWebViewActivity.TYPE_ATTENDANCE_TIME);
                break;
        }
    }

    /**
     * 显示签到的时间
     */
    private int baseTimer;
    /**
     * Built with the no-argument constructor, so the handler runs on the looper of the thread that
     * creates the activity. Each message redraws and then schedules the next one 1000 ms later, so
     * the chain keeps running until removeMessages(0) is called.
     */
    Handler myhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Post-increment shows the current value before advancing it; for example, baseTimer
            // 59 shows 0:0:59 and then becomes 60.
            setAttendanceTimeText(baseTimer ++);
            Message message=Message.obtain(this, 0);
            sendMessageDelayed(message, 1000);
        }
    };

    /**
     * 设置签到状态和时间
     */
    private void setAttendanceTimeText(int seconds) {
        // Example: 3725 seconds gives hours 1, minutes 2 and seconds 5, which format to "1", "2"
        // and "05".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int mSeconds = seconds %60;
        // The pattern "0" gives hours and minutes with no padding, while "00" pads seconds to two
        // digits.
        String hour = new DecimalFormat("0").format(hours);
        String minute = new DecimalFormat("0").format(minutes);
        String second = new DecimalFormat("00").format( mSeconds);
        // The bound fields are nulled by unbind in the binding class, so this check skips ticks
        // that arrive after the views are gone.
        if (attendanceSignTime != null) {
            final String timeStr = getString(R.string.text_attendance_sign_time, hour,minute,second);
            attendanceSignRecord.setVisibility(View.VISIBLE);
            // Only a count of zero shows the no-sign text and hides the record link; any positive
            // count shows the formatted time.
            if("0".equals(hour) &&"0".equals(minute) &&"00".equals(second) && seconds == 0){
                attendanceSignRecord.setVisibility(View.GONE);
                attendanceSignTime.setText(Html.fromHtml(getString(R.string.text_attendance_no_sign_time)));
            }else {
                attendanceSignTime.setText(Html.fromHtml(timeStr));
            }
        }

    }

    /**
     * 获取签到状态和查询时间
     */
    @Override
    public void getAttendanceStatus(ReqAttendanceBean.DataBean bean) {
        // Both the flag and the starting seconds come from the server's data bean.
        status = bean.getVisit_status();
        baseTimer = bean.getVisit_time();

        // When true, the stored time is drawn once. When false, changeStatus starts the ticking
        // from baseTimer.
        if (status) {
            setAttendanceTimeText(baseTimer);
        }
        changeStatus(status);
    }

    /**
     * 根据签到状态修改签到状态图片
     */
    @Override
    public void changeStatus(boolean status) {
        this.status = status;
        if (status == true) {
            // Stops the once-a-second redraw, freezing the counter at its last value.
            myhandler.removeMessages(0);
            imgAttendanceSign.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.attendance_sign_in_bg));
            textAttendanceSignStatus.setText(getString(R.string.text_attendance_sign_in));
        } else {
            imgAttendanceSign.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.attendance_sign_out_bg));
            textAttendanceSignStatus.setText(getString(R.string.text_attendance_sign_out));
            Message message=Message.obtain(myhandler, 0);
            // A delay of 0 starts the tick chain immediately from the current baseTimer.
            myhandler.sendMessageDelayed(message, 0);
        }
    }

    /**
     * 显示提示弹窗
     */
    @Override
    public void showTipDialog() {
        // Confirm dialog whose right button opens the doctor service screen; the left button only
        // closes it.
        new CommonDialogConfirm.Builder()
                .content("您尚未开通问诊服务,请先开通服务")
                .negativeMenuText("暂不开通").positiveMenuText("前往开通")
                .callback(new BaseDialogFragment.BaseDialogCallback(){
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        DoctorServerActivity.launcher(AttendanceTimeActivity.this);
                    }
                })
                .build().show(getSupportFragmentManager(), "CommonDialogConfirm");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_attendance_time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the handler stops posting to this activity once it is destroyed.
        myhandler.removeMessages(0);
    }
}
