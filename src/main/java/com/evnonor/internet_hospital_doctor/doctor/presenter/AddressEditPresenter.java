/*
 * Loads one address by id, deletes it, or creates or updates it, and sends each result to the
 * view. Every request shows a loading dialog, runs through RxUtils.io2Main and closes the dialog
 * in its failure or success callback. loadAddressDetailById stores the id in a field that
 * deleteAddress later reads. save takes its own addressId argument instead, so delete depends on a
 * prior load and save does not.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.app.Activity;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqUpdateAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressInfoBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressEditContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AddressEditModel;

import io.reactivex.Observable;

public class AddressEditPresenter extends BasePresenterImpl<AddressEditContract.View, AddressEditModel> implements AddressEditContract.Presenter{
    /**
     * Stays 0 until loadAddressDetailById runs. deleteAddress sends whatever value is stored here,
     * so calling delete before any load sends 0.
     */
    private int addressId = 0;
    @Override
    protected AddressEditModel createModel() {
        return new AddressEditModel();
    }

    @Override
    public void loadAddressDetailById(int addressId) {
        // The id is stored before the request starts, so a later delete targets this id even if
        // loading the details fails.
        this.addressId = addressId;
        getView().showLoadingTextDialog(R.string.text_loading, 15_000_000);
        mModel.getAddressInfo(addressId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResAddressInfoBean>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResAddressInfoBean data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().setData(data.getData());
                    }
                });
    }

    @Override
    public void deleteAddress() {
        // The target is the id from the last loadAddressDetailById call, not an argument.
        getView().showLoadingTextDialog(R.string.text_loading, 15_000_000);
        mModel.deleteAddress(addressId)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<BaseApiEntity>(getView(),this) {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // RESULT_OK is set before finish() so the activity that started this
                        // screen gets the result. The toast comes after finish() and still uses
                        // the view.
                        getView().getActivity().setResult(Activity.RESULT_OK);
                        getView().getActivity().finish();
                        getView().showToast("删除成功");
                    }
                });
    }

    @Override
    public void save(ReqUpdateAddressInfoBean bean, int addressId) {
        getView().showLoadingTextDialog(R.string.text_loading, 15_000_000);
        // Both branches produce the same response type, so a single subscriber below handles both
        // create and update.
        Observable<BaseApiEntity<ResAddressListBean.DataBean>> observable;
        // 根据addressId 判断新建地址还是修改地址
        if (addressId > 0) {
            // The phone number is replaced in the caller's bean with its AESUtil.encrypt form.
            // Pass a bean that holds the plain number on each call.
            bean.setPhone_num(AESUtil.encrypt(bean.getPhone_num()));
            observable = mModel.updateAddressInfo(addressId, bean);
        } else {
            bean.setPhone_num(AESUtil.encrypt(bean.getPhone_num()));
            observable = mModel.addAddress(bean);
        }
        observable.compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<BaseApiEntity<ResAddressListBean.DataBean>>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(BaseApiEntity<ResAddressListBean.DataBean> data, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // The address returned by the server is passed on, for a new record as
                        // well as an edited one.
                        getView().onSaveSucceed(data.getData());
                    }
                });
    }
}
