/*
 * Loads the department list once and passes it to the view, keeping the fetched departments in the
 * presenter's own list. checkLoadData fetches only while that list is empty, so later calls reuse
 * what was loaded. A fetch shows a loading dialog, requests the list from DepartmentListModel and
 * composes it with RxUtils.io2Main. On success the dialog is hidden and the list contents are
 * replaced; on failure the dialog is hidden and the error text is toasted.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDepartmentListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.DepartmentListContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.DepartmentListModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DepartmentListPresenter extends BasePresenterImpl<DepartmentListContract.View, DepartmentListModel>
        implements DepartmentListContract.Presenter {

    /**
     * Filled by onSuccess; this same list instance is what setDepartmentList receives on every
     * load.
     */
    List<ResDepartmentListBean.DataBean> list = new ArrayList<>();

    @Override
    protected DepartmentListModel createModel() {
        return new DepartmentListModel();
    }

    @Override
    public void checkLoadData() {
        // If a previous load returned no departments, the list is still empty and the next call
        // fetches again.
        if(list.size()==0){
            subscribeLoadData();
        }
    }

    private void subscribeLoadData() {
        // 30 * 1000L, that is 30000, is passed as the dialog's second argument.
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000L);
        mModel.getDepartmentList().compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResDepartmentListBean>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ResDepartmentListBean response, int code, String message) {
                        getView().hideLoadingTextDialog();
                        // Clearing first makes a reload replace the old departments instead of
                        // appending duplicates.
                        list.clear();
                        // The raw Collection cast lets addAll accept getData's result without a
                        // generic type check.
                        list.addAll((Collection) response.getData());
                        getView().setDepartmentList(list);
                    }
                });
    }
}
