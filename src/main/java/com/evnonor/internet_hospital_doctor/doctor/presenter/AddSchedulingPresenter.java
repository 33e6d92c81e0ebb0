/*
 * Loads, submits and copies a doctor's weekly schedule. Each request shows a loading dialog and
 * reports results to the view. After a successful submit, a RefreshHourListH5 event is posted. The
 * action string passed in then decides whether the screen closes or moves to another week.
 * Progress is logged under the class tag.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshHourListH5;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.req.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddSchedulingContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AddSchedulingMode;

import org.greenrobot.eventbus.EventBus;

import sj.mblog.L;

public class AddSchedulingPresenter extends BasePresenterImpl<AddSchedulingContract.View, AddSchedulingMode> implements AddSchedulingContract.Presenter {
    private static final String TAG = "AddSchedulingPresenter";

    @Override
    protected AddSchedulingMode createModel() {
        return new AddSchedulingMode();
    }

    @Override
    public void getWeekDetail(String doctorId, String date) {
        // date is only logged here and passed on to the model.
        L.e(TAG,"获取周数据 loading :"+ date);
        // 30 * 1000 is 30000, passed as a long.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000l);

        mModel.getWeekDetail(doctorId, date)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResWeekDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String failureMsg) {
                        getView().getWeekDetailError(code, failureMsg);
                    }

                    @Override
                    protected void onSuccess(ResWeekDetail resWeekDetail, int code, String message) {
                        L.e(TAG, "获取周数据:"+ date +"成功");
                        getView().showWeekDetail(resWeekDetail.getData(), false);
                    }
                });
    }

    @Override
    public void submitArrangement(ReqWeekInfo params, String weekNumber, String action) {
        L.e(TAG, "提交数据 loading :"+ weekNumber + " action :"+ action);
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000l);

        // Only params and weekNumber go to the model; action is used solely to choose what happens
        // after success.
        mModel.submitArrangement(params, weekNumber)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResWeekDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String failureMsg) {
                        // The dialog is hidden explicitly on both submit paths before the view is
                        // told the outcome.
                        getView().hideLoadingTextDialog();
                        getView().submitArrangementError(code, failureMsg);
                    }

                    @Override
                    protected void onSuccess(ResWeekDetail resWeekDetail, int code, String message) {
                        L.e(TAG, "提交数据成功: "+ weekNumber + " action "+ action);
                        getView().hideLoadingTextDialog();
                        /** 通知刷新小时列表  */
                        EventBus.getDefault().post(new RefreshHourListH5());

                        // params is read inside the callback, so it must stay non-null until the
                        // reply arrives.
                        if (params.is_draft) {
                            getView().showToast("本周排班提交成功");
                        }

                        // action must be non-null, or equals throws. save_current_week and
                        // submit_week both close the screen, and ext_week moves forward with the
                        // returned week. current_week and previous_week navigate without the
                        // reply. Any other value leaves the screen as it is.
                        if (action.equals("save_current_week")) {
                            getView().getActivity().finish();
                        } else if (action.equals("submit_week")) {
                            getView().getActivity().finish();
                        } else if(action.equals("ext_week")) {
                            L.i(TAG,"进入下周");
                            getView().entryNextWeek(resWeekDetail);
                        } else if(action.equals("current_week")){
                            getView().entryCurrentWeek();
                        } else if(action.equals("previous_week")) {
                            getView().entryPreviousWeek();
                        }
                    }
                });

    }

    @Override
    public void copyArrangements(String orginalWeek) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000l);

        // Sends the source week identifier. On success the copied schedule data goes to the view;
        // on failure the code and message do.
        mModel.copyArrangements(orginalWeek)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResWeekDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String failureMsg) {
                        getView().copyWeekDetailError(code, failureMsg);
                    }

                    @Override
                    protected void onSuccess(ResWeekDetail resWeekDetail, int code, String message) {
                        getView().requestCopySucceed(resWeekDetail.getData());
                    }
                });
    }
}
