/*
 * Asks the server whether a newer app build exists for this device's brand and installed version
 * name, and hands the answer to the view. A loading dialog covers the request. The request goes
 * through the service of a MainModel that is created alongside the contract model. Errors surface
 * as a toast built from the context given at construction.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Context;
import android.widget.Toast;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ApkUpdateInfo;
import com.evnonor.internet_hospital_doctor.common.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AboutContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AboutModel;
import com.evnonor.internet_hospital_doctor.doctor.model.MainModel;

public class AboutPresenter extends BasePresenterImpl<AboutContract.View, AboutContract.Model> implements AboutContract.Presenter {
    private Context context;
    /**
     * Assigned only in createModel, so checkUpdate needs createModel to have run first or the
     * service call starts from null.
     */
    private MainModel mainModel;

    public AboutPresenter(Context context) {
        this.context = context;
    }

    @Override
    protected AboutContract.Model createModel() {
        mainModel = new MainModel();
        return new AboutModel();
    }

    @Override
    public void checkUpdate() {
        String brand = DeviceUtil.getDeviceBrand();
        String currentVersion = DeviceUtil.getVersionName();
        // The dialog is hidden again in onComplete or onFailure below.
        getView().showLoadingTextDialog(R.string.text_loading,15000000L);
        // The version name goes first and the brand second, in the order the service method takes
        // them.
        mainModel.getHomeService().checkUpdateApk(currentVersion, brand)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ApkUpdateInfo>() {

                    @Override
                    protected void onSuccess(ApkUpdateInfo apkUpdateInfo, int code, String message) {
                        getView().checkUpdateResult(apkUpdateInfo);
                    }

                    @Override
                    public void onComplete() {
                        // Runs the base completion handling before the dialog is closed.
                        super.onComplete();
                        getView().hideLoadingTextDialog();
                    }

                    @Override
                    protected void onFailure(int code, String failureMsg) {
                        // Under RxJava an error ends the stream without reaching onComplete, so
                        // this path has to hide the dialog itself.
                        getView().hideLoadingTextDialog();
                        Toast.makeText(context, failureMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
