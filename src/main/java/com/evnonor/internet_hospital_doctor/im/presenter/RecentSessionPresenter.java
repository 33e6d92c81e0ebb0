/*
 * Fetches two previews for the recent-session screen. getNotices() asks for one notice (page 1,
 * limit 1, category "2") and hands the whole response to showNotice. getInterActive() asks for the
 * first 10 interactive messages and hands the response to showInterActive. The two calls are
 * independent and can run in any order. Failures show nothing to the user.
 */
package com.evnonor.internet_hospital_doctor.im.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInteractiveMessage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMessage;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.im.contract.RecentSessionContract;
import com.evnonor.internet_hospital_doctor.im.model.RecentSessionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class RecentSessionPresenter
        extends BasePresenterImpl<RecentSessionContract.View, RecentSessionContract.Model>
        implements RecentSessionContract.Presenter {
    
    @Override
    protected RecentSessionContract.Model createModel() {
        // The presenter is typed to the contract's Model interface, and RecentSessionModel is the
        // concrete model behind it.
        return new RecentSessionModel();
    }
    
    @Override
    public void getNotices() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        // A limit of 1 means only the latest notice is fetched, enough to fill a single preview
        // row.
        map.put("limit", 1);
        map.put("category", "2");
        
        mModel.getCommonService()
                .getMessageNotices(map)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResMessage>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                    
                    }
                    
                    @Override
                    protected void onSuccess(ResMessage resMessage, int code, String msg) {
                        getView().showNotice(resMessage);
                    }
                });
    }
    
    @Override
    public void getInterActive() {
        
        
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("limit", 10);
        mModel.getCommonService().getMessageInteractive(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<ResInteractiveMessage>(getView(), this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        // This method never shows a loading dialog, but it hides one on both
                        // failure and success.
                        getView().hideLoadingTextDialog();
                    }
                    
                    @Override
                    protected void onSuccess(ResInteractiveMessage resMessage, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showInterActive(resMessage);
                    }
                });
    }
}
