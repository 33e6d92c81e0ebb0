/*
 * Loads income data for a month, either for a doctor or for a pharmacist, and hands it to
 * IncomeContract.View. Both methods follow the same steps: show a loading dialog, build the query
 * map, call the common service on MVPModel, move the stream to the main thread, then show the data
 * or a toast. They differ only in the service method called. Both give their result to the same
 * showIncomeInfo.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.IncomeBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.IncomeContract;

import java.util.HashMap;

public class IncomePresenter extends BasePresenterImpl<IncomeContract.View, MVPModel> implements IncomeContract.Presenter {

    @Override
    protected MVPModel createModel() {
        // Supplies the plain MVPModel as mModel, and its getCommonService gives access to both
        // income endpoints.
        return new MVPModel();
    }

    @Override
    public void getIncomeInfo(String month) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        HashMap<String, Object> params = new HashMap<>();
        // A null month leaves the "month" key out of the request entirely, so the request is sent
        // with an empty parameter map.
        if (month != null) {
            params.put("month", month);
        }
        mModel.getCommonService().getIncome(params)
                .compose(RxUtils.<IncomeBean>io2Main())
                .subscribe(new HttpSubscriber<IncomeBean>(getView(), this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(IncomeBean bean, int errorCode, String msg) {
                        // A successful call with a null body or null data is shown as a toast with
                        // the server message instead of being passed to the view.
                        if (bean == null || bean.getData() == null) {
                            getView().showToast(msg);
                            return;
                        }
                        getView().showIncomeInfo(bean.getData());
                    }
                });
    }

    @Override
    public void getPharmacistIncomeInfo(String month) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000);
        HashMap<String, Object> params = new HashMap<>();
        if (month != null) {
            params.put("month", month);
        }
        // Same flow as getIncomeInfo, but it calls getPharmacistIncome. The result still goes to
        // showIncomeInfo as an IncomeBean.
        mModel.getCommonService().getPharmacistIncome(params)
                .compose(RxUtils.<IncomeBean>io2Main())
                .subscribe(new HttpSubscriber<IncomeBean>(getView(), this) {
                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(IncomeBean bean, int errorCode, String msg) {
                        if (bean == null || bean.getData() == null) {
                            getView().showToast(msg);
                            return;
                        }
                        getView().showIncomeInfo(bean.getData());
                    }
                });
    }
}
