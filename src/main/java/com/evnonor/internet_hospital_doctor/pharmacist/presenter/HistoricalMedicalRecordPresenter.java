/*
 * Loads one page of historical medical records for an audit id and gives the view a list that is
 * never null. The isDoctor flag picks one of two model requests, both taking the page as a string.
 * A plain Observer is used, so this class hides the loading dialog itself in onError and
 * onComplete and registers the subscription with addSubscription. An empty first page is replaced
 * by a single placeholder item; an empty later page becomes an empty list.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResHistMedicalRecord;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.HistoricalMedicalRecordContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.HistoricalMedicalRecordModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HistoricalMedicalRecordPresenter extends BasePresenterImpl<HistoricalMedicalRecordContract.View,
        HistoricalMedicalRecordModel> implements HistoricalMedicalRecordContract.Presenter{
    @Override
    protected HistoricalMedicalRecordModel createModel() {
        return new HistoricalMedicalRecordModel();
    }

    @Override
    public void getRecordList(String auditId, final int page, boolean isDoctor) {
        getView().showLoadingTextDialog(R.string.text_loading,30000);
        // true uses getMedicalRecordListFromDoctor, false uses getMedicalRecordList; both yield
        // the same response type, so the subscriber below serves either.
        Observable<ResHistMedicalRecord> observable = isDoctor ?
                mModel.getMedicalRecordListFromDoctor(auditId,String.valueOf(page)):
                mModel.getMedicalRecordList(auditId,String.valueOf(page));
        observable.compose(RxUtils.io2Main())
                .subscribe(new Observer<ResHistMedicalRecord>() {
                    @Override
                    public void onError(Throwable throwable) {
                        getView().hideLoadingTextDialog();
                        // The dialog is hidden for every error, but showError is reached only when
                        // a throwable is actually present.
                        if(throwable!=null){
                            getView().showError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Handing the disposable to the base class ties the request's lifetime to
                        // this presenter's subscription tracking.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onNext(ResHistMedicalRecord resHistMedicalRecord) {
                        // getData may return null; the branches below turn null into a list so the
                        // view callbacks always receive one.
                        List<ResHistMedicalRecord.DataBean> list = resHistMedicalRecord.getData();
                        if(page==1){
                            if(list==null||list.isEmpty()){
                                list = new ArrayList<>();
                                // single placeholder item shown for an empty first page
                                ResHistMedicalRecord.DataBean dataBean = new ResHistMedicalRecord.DataBean();
                                dataBean.itemType=1;
                                list.add(dataBean);
                            }
                            getView().showRefreshRecordList(list,resHistMedicalRecord.getPagination());
                        }else{
                            // A later page with no records yields an empty list rather than a
                            // placeholder, so nothing extra is appended after the existing rows.
                            if(list==null||list.isEmpty()){
                                list = new ArrayList<>();
                            }
                            getView().showLoadMoreRecordList(list,resHistMedicalRecord.getPagination());
                        }
                    }
                });

    }
}
