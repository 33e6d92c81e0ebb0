/*
 * Fetches the order overview for one screen and hands it to the view. getOrderOverView shows the
 * loading dialog and subscribes to the model's overview stream through RxUtils.io2Main, so the
 * result arrives on the main thread. On failure it hides the dialog and shows a load error; the
 * model comes from createModel.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpPageSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResMyOrderOverViewBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MyOrderMainContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.MyOrderMainModel;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MyOrderMainPresenter extends BasePresenterImpl<MyOrderMainContract.View,
        MyOrderMainContract.Model> implements MyOrderMainContract.Presenter {
    private static final String TAG = "MyOrderPresenter";

    // Returns a new MyOrderMainModel, which getOrderOverView reaches through mModel.
    @Override
    protected MyOrderMainContract.Model createModel() {
        return new MyOrderMainModel();
    }

    @Override
    public void getOrderOverView() {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getMyOrderOverView().compose(RxUtils.io2Main())
                .subscribe(new HttpPageSubscriber<ResMyOrderOverViewBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errmsg) {
                        getView().hideLoadingTextDialog();
                        getView().showLoadError();
                    }

                    @Override
                    protected void onSuccess(ResMyOrderOverViewBean overViewBean, int code, String msg) {
                        // A null bean is dropped silently, so the view keeps whatever it showed
                        // before.
                        if (overViewBean != null) {
                            getView().showOrderOverView(overViewBean);
                        }
                    }
                });
    }
}
