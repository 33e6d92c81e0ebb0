/*
 * Loads the address book list when the screen gets its intent and again on each refresh, through
 * one shared request method. Each load shows a loading dialog and hides it on both outcomes. The
 * list goes to the view on success; a failure shows a toast and marks the load as failed.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import android.content.Intent;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResAddressListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddressBookContract;
import com.evnonor.internet_hospital_doctor.doctor.model.AddressBookModel;


public class AddressBookPresenter extends BasePresenterImpl<AddressBookContract.View, AddressBookModel>
        implements AddressBookContract.Presenter {

    @Override
    protected AddressBookModel createModel() {
        return new AddressBookModel();
    }

    @Override
    public void refresh() {
        subscribeLoadList();
    }

    @Override
    public void loadData(Intent intent) {
        // The base handling of the intent runs before the list request starts.
        super.loadData(intent);
        subscribeLoadList();
    }

    /** 通讯录列表 */
    private void subscribeLoadList() {
        // Passes 15000000 as the loading dialog's long argument, a much larger value than the 30 *
        // 1000 used elsewhere.
        getView().showLoadingTextDialog(R.string.text_loading, 15000000l);
        mModel.getAddressList()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResAddressListBean>(getView(), this) {

                               @Override
                               protected void onFailure(int code, String failureMsg) {
                                   getView().hideLoadingTextDialog();
                                   getView().showToast(failureMsg);
                                   // Reported after the toast so the view can switch to its failed
                                   // state.
                                   getView().setLoadFail();
                               }

                               @Override
                               protected void onSuccess(ResAddressListBean resAdressList, int code, String message) {
                                   getView().hideLoadingTextDialog();
                                   // getData is called on the reply directly, so a null body here
                                   // would throw.
                                   getView().setData(resAdressList.getData());
                               }
                           }

                );

    }

}
