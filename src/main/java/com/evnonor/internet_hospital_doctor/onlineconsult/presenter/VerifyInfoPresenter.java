/*
 * Loads the department list and the title list for the verification screen and passes the results
 * to the view. createModel supplies a VerifyInfoModel, and each request goes through mModel. Every
 * call is composed with RxUtils.io2Main, and the result is split into onFailure and onSuccess by
 * an HttpSubscriber that the view methods are called from.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.presenter;

import com.lzy.imagepicker.bean.ImageItem;
import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.model.VerifyInfoModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class VerifyInfoPresenter extends
		BasePresenterImpl<VerifyInfoContract.View, VerifyInfoContract.Model>
		implements VerifyInfoContract.Presenter {
	int succeedCount = 0;
	private Disposable uploadSubscription;

	@Override
	protected VerifyInfoContract.Model createModel() {
		return new VerifyInfoModel();
	}

	@Override
	public void uploadFiles(ArrayList<ImageItem> ary) {
	}

	@Override
	public void getDepartments() {
		mModel.getDepartments()
				.compose(RxUtils.io2Main())
				.subscribe(new HttpSubscriber<ResDeptInfo>(getView(), this) {
					@Override
					protected void onFailure(int code, String msg) {
						getView().getDepartmentsError(code, msg);
					}

					@Override
					protected void onSuccess(ResDeptInfo resDeptInfo, int code, String msg) {
						// A null body goes to the same error callback as a failed request, so the
						// view gets exactly one of setDepartments or getDepartmentsError for each
						// call.
						if(null!=resDeptInfo) {
							getView().setDepartments(resDeptInfo.getData());
						}else {
							getView().getDepartmentsError(code, msg);
						}
					}
				});
	}

    @Override
    public void getTitleList(String hospital_layer) {
        mModel.getTitleList(hospital_layer).compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResTitlesInfo>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // A failed title request is shown only as a toast. No error callback
                        // reaches the view, so the current title list stays as it is.
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResTitlesInfo resTitlesInfo, int code, String msg) {

                        // A null response, null data or null title_list all fall back to an empty
                        // list. On success, showTitleInfo therefore always receives a non-null
                        // list the view can bind directly.
                        if (null != resTitlesInfo && null != resTitlesInfo.getData()) {
                            if (resTitlesInfo.getData().title_list != null) {
                                getView().showTitleInfo(resTitlesInfo.getData().title_list);
                            }else{
                                getView().showTitleInfo(new ArrayList<>());
                            }
                        }else{
                            getView().showTitleInfo(new ArrayList<>());
                        }

                    }
                });

    }
}
