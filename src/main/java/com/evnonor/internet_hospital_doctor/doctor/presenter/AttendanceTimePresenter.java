/*
 * Submits an attendance action for a given visit_type and reads the current attendance status,
 * sending each result to the view. Both calls show a loading dialog first and go through
 * RxUtils.io2Main.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqAttendanceBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AttendanceTimeContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AttendanceTimeModel;

public class AttendanceTimePresenter extends BasePresenterImpl<AttendanceTimeContract.View, AttendanceTimeContract.Model> implements AttendanceTimeContract.Presenter{
    @Override
    protected AttendanceTimeContract.Model createModel() {
        return new AttendanceTimeModel();
    }

    @Override
    public void postAttendance(int visit_type) {
        getView().showLoadingTextDialog(R.string.text_loading, 15_000_000);
        // visit_type is passed to the model unchanged, and onSuccess reads it again.
        mModel.postAttendance(visit_type)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // The error code 400001 opens the view's tip dialog and does not hide the
                        // loading dialog here. Any other code hides the dialog and shows the
                        // server message.
                        if(code == 400001){
                            getView().showTipDialog();
                        }else {
                            getView().hideLoadingTextDialog();
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResRawBean data, int code, String msg) {
                        // changeStatus gets true only when visit_type is 2. Any other value gives
                        // false.
                        getView().changeStatus(visit_type == 2);
                        getView().showToast(msg);
                    }
                });
    }


    @Override
    public void getAttendanceStatus() {
        getView().showLoadingTextDialog(R.string.text_loading, 15_000_000);
        mModel.getAttendanceStatus()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ReqAttendanceBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failed status request closes the dialog silently, with no toast.
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onSuccess(ReqAttendanceBean data, int code, String msg) {
                        // The status payload is handed to the view unchanged.
                        getView().getAttendanceStatus(data.getData());
                    }
                });
    }
}
