/*
 * Loads one medical record detail for the view. getMedicalRecordsDetail shows a loading dialog,
 * picks one of three model requests by a string flag, applies RxUtils.io2Main() and subscribes
 * with an HttpSubscriber. That subscriber sends the result to displayRecordDetail or
 * showRequestError. The KEY_ constants are the flag values callers pass in.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResRecordDetail;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.RecordDetail;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.RecordDetailModel;

import io.reactivex.Observable;

public class RecordDetailPresenter extends BasePresenterImpl<RecordDetail.View, RecordDetailModel> implements RecordDetail.Presenter {
    public static final String KEY_CURRENT = "current";
    public static final String KEY_MEDIA_ID = "media_id";
    public static final String KEY_PRE_ID = "pre_id";

    @Override
    protected RecordDetailModel createModel() {
        return new RecordDetailModel();
    }

    @Override
    public void getMedicalRecordsDetail(int id, String flag) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        Observable<ResRecordDetail> observable;
        // Comparing from the constant's side means a null flag raises no exception and falls
        // through to the default request. An unrecognised flag such as "other" also ends up
        // calling getMedicalRecordsDetail, the same as KEY_MEDIA_ID.
        if (KEY_CURRENT.equals(flag)) {
            observable=mModel.getCurrentMedicalRecordsDetail(id);
        }else if(KEY_MEDIA_ID.equals(flag)){
            observable=mModel.getMedicalRecordsDetail(id);
        }else if(KEY_PRE_ID.equals(flag)){
            observable=mModel.getMedicalRecordsDetail2(id);
        }else{
            observable=mModel.getMedicalRecordsDetail(id);
        }
        observable.compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRecordDetail>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        RecordDetailPresenter.this.getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResRecordDetail resData, int code, String msg) {
                        // A successful callback with a null body is still reported as an error,
                        // using the code and message it carried. A non-null body passes getData()
                        // on with no further check.
                        if (null != resData) {
                            RecordDetailPresenter.this.getView().displayRecordDetail(resData.getData());
                        } else {
                            RecordDetailPresenter.this.getView().showRequestError(code, msg);
                        }
                    }
                });
    }
}
