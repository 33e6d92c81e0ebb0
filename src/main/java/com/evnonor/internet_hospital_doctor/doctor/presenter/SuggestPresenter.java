/*
 * Posts the entered text through the common service's feedback call and leaves the screen once the
 * server accepts it. It is typed against the generic IBaseView, so it uses only that view's
 * loading, toast and activity methods.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.SuggestContract;

import java.util.HashMap;

public class SuggestPresenter extends BasePresenterImpl<IBaseView, MVPModel> implements SuggestContract.Presenter {

    /**
     * The text is sent under the "content" key; success and failure both hide the loading dialog
     * before showing a toast.
     */
    @Override
    public void submit(String content) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("content", content);
        mModel.getCommonService().feedback(params)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<BaseApiEntity>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity entity, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(R.string.submitted_successfully);
                        // After the confirmation toast, onBackPressed closes the screen just as
                        // the back key would.
                        getView().getActivity().onBackPressed();
                    }
                });
    }

    /**
     * Supplies the shared MVPModel, whose getCommonService provides the feedback call.
     */
    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }
}
