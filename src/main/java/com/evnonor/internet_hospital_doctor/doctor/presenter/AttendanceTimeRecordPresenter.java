/*
 * Requests the attendance record list once and gives it to the view. A loading dialog is shown
 * while the request runs through RxUtils.io2Main, and it is closed on both success and failure.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceRecordBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeRecordContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AttendanceTimeRecordModel;


public class AttendanceTimeRecordPresenter extends BasePresenterImpl<AttendanceTimeRecordContract.View, AttendanceTimeRecordContract.Model> implements AttendanceTimeRecordContract.Presenter {

    @Override
    protected AttendanceTimeRecordContract.Model createModel() {
        return new AttendanceTimeRecordModel();
    }

    @Override
    public void getAttendanceRecord() {
        // The dialog opened here is closed in both callbacks below.
        getView().showLoadingTextDialog(R.string.text_loading, 15_000_000);
        mModel.getAttendanceRecord()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ReqAttendanceRecordBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // On failure the dialog is closed and the server message is shown. The
                        // list is not touched, so any earlier data stays on screen.
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ReqAttendanceRecordBean data, int code, String msg) {
                        // The list is set before the dialog is hidden.
                        getView().setListData(data.getData());
                        getView().hideLoadingTextDialog();
                    }
                });
    }
}
