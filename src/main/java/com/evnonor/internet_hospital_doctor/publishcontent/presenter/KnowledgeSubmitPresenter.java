/*
 * Fetches the column list through the nested model, moves delivery to the main thread, and shows a
 * loading dialog while the request runs. Success and failure both hide the dialog first. The view
 * then gets either the columns or the error code and message.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeSubmitContract;

import io.reactivex.Observable;

/**
 * Loads every column (no content id) for the submit step's list.
 */
public class KnowledgeSubmitPresenter extends BasePresenterImpl<KnowledgeSubmitContract.View, KnowledgeSubmitPresenter.Model>
        implements KnowledgeSubmitContract.Presenter {

    public static class Model extends MVPModel implements KnowledgeSubmitContract.Model {
        @Override
        public Observable<ResColumnList> getColumnList() {
            return getCommonService().getColumnList(null);
        }
    }

    @Override
    protected Model createModel() {
        return new Model();
    }

    @Override
    public void getColumnList() {
        // The dialog is hidden in both callbacks below, whichever way the request ends.
        getView().showLoadingTextDialog(R.string.text_loading, 30000);
        mModel.getColumnList()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResColumnList>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showRequestError(code, msg);
                    }

                    @Override
                    protected void onSuccess(ResColumnList bean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // A null response body yields showColumnList(null) rather than an
                        // exception, so the view must handle null; a non-null body passes
                        // getData() as is, which may itself be null.
                        getView().showColumnList(bean == null ? null : bean.getData());
                    }
                });
    }
}
