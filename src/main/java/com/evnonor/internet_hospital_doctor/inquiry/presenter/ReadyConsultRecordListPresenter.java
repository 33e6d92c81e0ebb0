/*
 * Loads the question records for one order awaiting consultation and hands them to the view as a
 * list. loadData stores the order ID from the Intent and requests page 1.
 * getPatientMedicalRecordList shows a loading dialog and runs the model's Observable through
 * RxUtils.io2Main. It closes the dialog on both outcomes before showing an error, empty or list
 * state.
 */
package com.evnonor.internet_hospital_doctor.inquiry.presenter;

import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.inquiry.contract.ReadyConsultRecordListContract;
import com.evnonor.internet_hospital_doctor.inquiry.model.ReadyConsultRecordListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 待会诊就诊人问诊记录 列表
 */
public class ReadyConsultRecordListPresenter extends BasePresenterImpl<ReadyConsultRecordListContract.View, ReadyConsultRecordListContract.Model> implements ReadyConsultRecordListContract.Presenter {

    /**
     * Order ID taken from the Intent's bundle_key_id extra; it is set in loadData and read by each
     * request.
     */
    private String orderId;

    @Override
    protected ReadyConsultRecordListContract.Model createModel() {
        return new ReadyConsultRecordListModel();
    }

    @Override
    public void loadData(Intent intent) {
        super.loadData(intent);
        orderId = intent.getStringExtra("bundle_key_id");
        // The first load always asks for page 1.
        getPatientMedicalRecordList(1);
    }

    @Override
    public void getPatientMedicalRecordList(int loadPager) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getPatientMedicalRecordList(orderId, loadPager).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResReadyConsultRecordList>(getView(), this) {
                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errMsg);
                        getView().showErrView();
                    }

                    @Override
                    protected void onSuccess(ResReadyConsultRecordList info, int status, String desc) {
                        getView().hideLoadingTextDialog();
                        if (info == null || info.getData() == null) {
                            getView().showEmpty();
                        } else {
                            List<ResReadyConsultRecordList.DataBean.QuestionBean> questions = info.getData().getQuestion();
                            // A response with data but no question list becomes an empty list, so
                            // the view gets a non-null list rather than the empty state. Only a
                            // null body or null data shows the empty state.
                            if (questions == null) {
                                questions = new ArrayList<>();
                            }
                            getView().showPatientMedicalRecordList(questions);
                        }
                    }
                });
    }
}
