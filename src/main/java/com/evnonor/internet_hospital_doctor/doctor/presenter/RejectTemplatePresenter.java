/*
 * Lists, adds, edits and deletes the saved rejection reasons and sends a prescription rejection,
 * all through MVPModel's services. add, edit and delete each send one request and, on success,
 * call get, so the view's list is always reloaded from the server rather than changed locally. get
 * hands the fetched list to the view through setData. reject posts a review with status 3 and the
 * chosen reason, then reports back through afterReject. Every request runs off the main thread and
 * delivers its callbacks on the Android main thread, where the view can be touched.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResDenyReason;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PrescriptionAuditsReviewBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.RejectTemplateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RejectTemplatePresenter extends BasePresenterImpl<RejectTemplateContract.View, MVPModel> implements RejectTemplateContract.Presenter {
	@Override
	protected MVPModel createModel() {
		return new MVPModel();
	}

	/**
	 * Sends the new text as "msg" along with a fixed "purpose" field; the reply body is never
	 * read, only whether the call succeeded.
	 */
	@Override
	public void add(String msg) {
		getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
		HashMap<String, Object> params = new HashMap<>();
		params.put("msg", msg);
		params.put("purpose", 1);
		mModel.getCommonService().addDenyReason(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
					@Override
					protected void onFailure(int code, String msg) {
						// A failure shows the server's own message and leaves the list as it was,
						// because get runs only on success.
						getView().showToast(msg);
					}

					@Override
					protected void onSuccess(ResRawBean bean, int code, String msg) {
						get();
					}

					@Override
					public void onComplete() {
						// super.onComplete stays ahead of hiding the dialog so the base
						// subscriber's completion handling still runs.
						super.onComplete();
						getView().hideLoadingTextDialog();
					}
				});

	}

	/**
	 * Deletes a reason by its server id; as with add, a success calls get so the list is redrawn
	 * without the removed reason.
	 */
	@Override
	public void delete(int id) {
		getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
		mModel.getCommonService().deleteDenyReason(id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
					@Override
					protected void onFailure(int code, String msg) {
						getView().showToast(msg);
					}

					@Override
					protected void onSuccess(ResRawBean bean, int code, String msg) {
						get();
					}

					@Override
					public void onComplete() {
						super.onComplete();
						getView().hideLoadingTextDialog();
					}
				});
	}

	/**
	 * Loads the reasons list; every successful add, edit or delete ends with this refresh.
	 */
	@Override
	public void get() {
		getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
		mModel.getCommonService().getDenyReason(1)
				.compose(RxUtils.io2Main())
				.subscribe(new HttpSubscriber<ResDenyReason>(getView(),this) {
					@Override
					protected void onFailure(int code, String msg) {
						// Unlike the other calls, a failure here shows a fixed message instead of
						// the server's msg.
						getView().showToast("获取驳回原因失败");
					}

					@Override
					protected void onSuccess(ResDenyReason bean, int code, String msg) {
						getView().setData(bean.getData());
					}
				});
	}

	/**
	 * Only the new text is sent, keyed by the reason's id; no purpose field goes with an edit.
	 */
	@Override
	public void edit(int id, String msg) {
		getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
		HashMap<String, Object> params = new HashMap<>();
		params.put("msg", msg);
		mModel.getCommonService().editDenyReason(id, params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new HttpSubscriber<ResRawBean>(getView(),this) {
					@Override
					protected void onFailure(int code, String msg) {
						getView().showToast(msg);
					}

					@Override
					protected void onSuccess(ResRawBean bean, int code, String msg) {
						get();
					}

					@Override
					public void onComplete() {
						super.onComplete();
						getView().hideLoadingTextDialog();
					}
				});
	}

	/**
	 * Rejects one prescription through the shared audit endpoint, sending status 3 with the reason
	 * as unpass_reason.
	 */
	@Override
	public void reject(String id,String reason) {
		getView().showLoadingTextDialog(R.string.text_loading, 15000000L);
		PrescriptionAuditsReviewBean bean = new PrescriptionAuditsReviewBean();
		bean.setStatus(3);
		bean.setUnpass_reason(reason);
		// The ca_password field is set to null for a rejection.
		bean.setCa_password(null);
		mModel.getHomeService().auditPrescriptionsRefuseOrAdopt(id, bean)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new HttpSubscriber<ResAudistAction>(getView(),this) {
					@Override
					protected void onFailure(int code, String msg) {
						getView().showToast(msg);
					}

					@Override
					protected void onSuccess(ResAudistAction bean, int code, String msg) {
						getView().showToast("已驳回");
						getView().afterReject();
					}

					@Override
					public void onComplete() {
						super.onComplete();
						getView().hideLoadingTextDialog();
					}
				});
	}
}
