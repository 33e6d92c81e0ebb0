/*
 * Fetches a column list and then paged content for one column at a time, keeping only the newest
 * content request alive. Paging state moves forward only when a page loads. requestedSectionId
 * tracks the column most recently asked for, so load-more stays blocked until a newly chosen
 * column's first page has arrived.
 */
package com.evnonor.internet_hospital_doctor.doctor.presenter;

import com.evnonor.framework.mvp.BasePresenterImpl;
import com.evnonor.internet_hospital_doctor.common.http.HttpSubscriber;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.util.RxUtils;
import com.evnonor.internet_hospital_doctor.doctor.contract.ShareKnowledgeContract;
import com.evnonor.internet_hospital_doctor.doctor.model.ShareKnowledgeModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ShareKnowledgePresenter extends BasePresenterImpl<ShareKnowledgeContract.View, ShareKnowledgeModel>
		implements ShareKnowledgeContract.Presenter {

	@Override
	protected ShareKnowledgeModel createModel() {
		return new ShareKnowledgeModel();
	}

	/**
	 * Replaced as a whole on every successful column fetch.
	 */
	List<ResColumnList.DataBean> columnList = new ArrayList<>();
	private int currentPage = 1;

	@Override
	public void getColumnList() {
		mModel.getColumnList()
				.compose(RxUtils.io2Main())
				.subscribe(new HttpSubscriber<ResColumnList>(getView(), this) {
					@Override
					protected void onFailure(int code, String msg) {
						getView().showToast(msg);
					}

					@Override
					protected void onSuccess(ResColumnList bean, int code, String msg) {
						if (bean != null) {
							columnList.clear();
							columnList.addAll(bean.getData());
							getView().setColumnData(bean.getData());
						} else {
							getView().showToast(msg);
						}
					}
				});
	}

	/**
	 * 栏目点击时，查询栏目
	 *
	 * @param sectionId 栏目id
	 */
	@Override
	public void filterData(String sectionId) {
		// Throws on a null sectionId. Choosing the column already shown reloads its current page;
		// choosing a different column starts over at page 1.
		if (!sectionId.equals(currentSectionId)) {
			currentPage = 1;
		}
		subscribeLoadPageListData(currentPage, sectionId);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void filterLoadMore() {
		// Example: after page 4 loads this requests 5. A failure leaves currentPage at 4, so the
		// retry asks for 5 again.
		// While a newly selected column has no loaded first page, there is no next page to load.
		if (requestedSectionId != null && !requestedSectionId.equals(currentSectionId)) {
			getView().setLoadMoreFail();
			return;
		}
		subscribeLoadPageListData(currentPage + 1, currentSectionId);
	}


	//当前请求栏目id
	private String currentSectionId;

	//最近一次发起请求的栏目id
	private String requestedSectionId;

	//发起新请求时取消当前请求
	private Disposable mCurrentSubscription;

	/**
	 * 请求相应栏目列表
	 */
	private void subscribeLoadPageListData(int page, String sectionId) {
		// Set before the call so filterLoadMore knows which column the pending request belongs to.
		requestedSectionId = sectionId;
		// Cancels the previous content request so its late reply cannot change currentPage or
		// currentSectionId.
		if (mCurrentSubscription != null && !mCurrentSubscription.isDisposed()) {
			mCurrentSubscription.dispose();
		}
		mModel.getContentList(sectionId, page)
				.compose(RxUtils.io2Main())
				.subscribe(new HttpSubscriber<ResMediaContentListBean>(getView(), this) {
					@Override
					public void onSubscribe(Disposable d) {
						mCurrentSubscription = d;
					}

					@Override
					protected void onFailure(int code, String msg) {
						getView().endRefresh();
						getView().showToast(msg);
						// Only pages after the first report a load-more failure to the view.
						if (page > 1) {
							getView().setLoadMoreFail();
						}
					}

					@Override
					protected void onSuccess(ResMediaContentListBean bean, int code, String msg) {
						getView().endRefresh();
						// Example: page 2 of column "7" succeeds, so currentPage becomes 2 and
						// currentSectionId "7". The view then gets the items, the page number and
						// the server's total page count.
						currentPage = page;
						currentSectionId = sectionId;
						getView().setListData(bean.getData(), currentPage, bean.getPagination().getTotal_page());
					}
				});
	}

}
