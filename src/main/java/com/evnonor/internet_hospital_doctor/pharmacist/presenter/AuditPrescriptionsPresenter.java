/*
 * Presenter for the paged prescription audit list. It fetches a page through
 * AuditPrescriptionsModel with a plain Observer rather than HttpSubscriber and registers the
 * Disposable with the presenter. Each reply becomes a refreshed list, an appended page, or a
 * no-more-data signal.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAditListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AuditPrescriptionsContract;
import com.evnonor.internet_hospital_doctor.pharmacist.model.AuditPrescriptionsModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import sj.mblog.L;

public class AuditPrescriptionsPresenter extends BasePresenterImpl<AuditPrescriptionsContract.View,AuditPrescriptionsModel> implements AuditPrescriptionsContract.Presenter{

    @Override
    protected AuditPrescriptionsModel createModel() {
        return new AuditPrescriptionsModel();
    }

    @Override
    public void getAduitList(String pageNum,String pageSize) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        mModel.getAudistList(pageNum,pageSize).compose(RxUtils.io2Main()).subscribe(new Observer<ResAditListBean>() {

            @Override
            public void onError(Throwable e) {
                // Errors hide the dialog and pass the raw Throwable to the view, since no
                // HttpSubscriber maps it to a code and message here.
                getView().hideLoadingTextDialog();
                getView().getAduitListError(e);
            }

            @Override
            public void onComplete() {
                getView().hideLoadingTextDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the Disposable to addSubscription so the request is tracked with the
                // presenter's other subscriptions.
                addSubscription(d);
            }

            @Override
            public void onNext(ResAditListBean resAditListBean) {
                getView().hideLoadingTextDialog();
                // Code 400112 is only logged; processing continues, so such a reply still goes
                // through the list handling below.
                if(resAditListBean!=null&&400112==resAditListBean.getCode()){
                    L.i("数据查询失败");
                }
                // The refresh or load-more choice depends on pageSize being "1". In that case a
                // null or empty reply becomes a single DataBean with itemType 1 and null
                // pagination, and any other reply replaces the list with its data and pagination.
                if("1".equals(pageSize)){
                    if(resAditListBean==null||resAditListBean.getData()==null||resAditListBean.getData().isEmpty()){
                        // placeholder item for the empty view
                        List<ResAditListBean.DataBean> list = new ArrayList<>();
                        ResAditListBean.DataBean dataBean = new ResAditListBean.DataBean();
                        dataBean.itemType = 1;
                        list.add(dataBean);
                        getView().showRefreshList(list,null);
                    }else {
                        getView().showRefreshList(resAditListBean.getData(),resAditListBean.getPagination());
                    }
                }else {
                    // For any other pageSize, a null or empty reply ends paging through
                    // showNoMoreData; otherwise the data and pagination are appended.
                    if(resAditListBean==null||resAditListBean.getData()==null||resAditListBean.getData().isEmpty()){
                        getView().showNoMoreData();
                    }else {
                        getView().showLoadMoreList(resAditListBean.getData(),resAditListBean.getPagination());
                    }
                }
            }
        });
    }
}
