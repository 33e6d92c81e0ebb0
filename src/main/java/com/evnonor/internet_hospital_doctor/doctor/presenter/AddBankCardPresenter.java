/*
 * Manages the doctor's bank cards: add, list, delete, and a lookup of card details by number. Each
 * request shows a loading dialog except the lookup, runs off the main thread and reports back to
 * the view. Adding or deleting a card posts a RefreshMineEvent on the default EventBus so other
 * subscribers can refresh. Add failures appear in a confirm dialog; the other failures appear as
 * toasts.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import androidx.fragment.app.FragmentActivity;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshMineEvent;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCard;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResBankCardInfo;
import com.evnonor.internet_hospital_doctor.common.util.AESUtil;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddBankCardContract;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardPresenter extends BasePresenterImpl<AddBankCardContract.View, MVPModel> implements AddBankCardContract.Presenter {

    @Override
    protected MVPModel createModel() {
        return new MVPModel();
    }

    @Override
    public void addBankCard(HashMap<String, Object> params) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000l);
        mModel.getCommonService().addBankCard(params)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResBankCard>(getView(), this) {
                               @Override
                               protected void onFailure(int code, String failureMsg) {
                                   // The view's activity is cast to FragmentActivity to reach its
                                   // fragment manager, so this path requires the hosting activity
                                   // to be one; otherwise the cast throws.
                                   new CommonDialogConfirm.Builder()
                                           .content(failureMsg)
                                           .positiveMenuText("确认")
                                           .build()
                                           .show(((FragmentActivity) getView().getActivity()).getSupportFragmentManager(), "DialogConfirm");
                               }

                               @Override
                               protected void onSuccess(ResBankCard bank, int code, String message) {
                                   // A reply with a null body or null data counts as not added,
                                   // and the server message is shown instead of the success toast.
                                   if (bank != null && bank.getData() != null) {
                                       getView().showToast("添加成功");
                                       getView().onGetListSuccess(bank.getData());
                                       // Posted after the view has the new list, so listeners
                                       // refresh once the card is in place.
                                       EventBus.getDefault().post(new RefreshMineEvent());
                                   } else {
                                       getView().showToast(message);
                                   }
                               }
                           }
                );
    }


    @Override
    public void getBankCardList() {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000l);
        mModel.getCommonService().getBankCardList()
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResBankCard>(getView(), this) {
                               @Override
                               protected void onFailure(int code, String failureMsg) {
                                   getView().showToast(failureMsg);
                               }

                               @Override
                               protected void onSuccess(ResBankCard bank, int code, String message) {
                                   // The same null checks as in addBankCard apply: without data,
                                   // only the message is shown and the list is left as it was.
                                   if (bank != null && bank.getData() != null) {
                                       getView().onGetListSuccess(bank.getData());
                                   } else {
                                       getView().showToast(message);
                                   }
                               }
                           }
                );
    }

    @Override
    public void deleteBankCard(int id) {
        getView().showLoadingTextDialog(R.string.text_loading, 30 * 1000l);
        mModel.getCommonService().deleteBankCard(id)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResRawBean>(getView(), this) {
                               @Override
                               protected void onFailure(int code, String failureMsg) {
                                   getView().showToast(failureMsg);
                               }

                               @Override
                               protected void onSuccess(ResRawBean resRawBean, int code, String message) {
                                   getView().onDeleteSuccess();
                                   // The response body is not inspected; reaching onSuccess alone
                                   // counts as a successful delete.
                                   EventBus.getDefault().post(new RefreshMineEvent());
                               }
                           }
                );
    }


    @Override
    public void getBankCardInfo(String cardNo) {
        HashMap<String, Object> params = new HashMap<>();
        // The card number is encrypted with AESUtil before it leaves the device and is sent under
        // the key account.
        params.put("account", AESUtil.encrypt(cardNo));
        // No loading dialog is shown for this lookup.
        mModel.getCommonService().getBankCardInfo(params)
                .compose(RxUtils.io2Main())
                .subscribe(new HttpSubscriber<ResBankCardInfo>(getView(), this) {
                               @Override
                               protected void onFailure(int code, String failureMsg) {
                                   getView().showToast(failureMsg);
                                   // Fail callback lets the view reset whatever depended on the
                                   // lookup, after the toast.
                                   getView().onGetBankCardInfoFail();
                               }

                               @Override
                               protected void onSuccess(ResBankCardInfo resBank, int code, String message) {
                                   // resBank is dereferenced directly, so a null body here would
                                   // throw.
                                   getView().onGetBankCardInfoSuccess(resBank.getData());
                               }
                           }
                );
    }
}
