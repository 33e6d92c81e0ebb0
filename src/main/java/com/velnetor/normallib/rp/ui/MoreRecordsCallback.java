/*
 * Handles the answer to a request for a further page of receivers on the red-packet detail screen,
 * writing straight into that screen's fields. It refreshes the header, advances the page counter
 * and rebuilds the list's tail so the footer stays last. onFinish clears the screen's isLoading
 * flag on success and failure alike.
 */
package com.velnetor.normallib.rp.ui;

import android.content.Context;

import com.velnetor.normallib.base.utils.ToastUtil;
import com.velnetor.normallib.rp.http.BaseCallBack;
import com.velnetor.normallib.rp.http.model.RpInfoModel;

/** Adds the next page of receivers above the footer; the footer spins while pages remain. */
class MoreRecordsCallback extends BaseCallBack<RpInfoModel> {

    private final RpDetailActivity activity;

    MoreRecordsCallback(RpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Context context, RpInfoModel data) {
        // A null answer leaves the page counter and the list unchanged.
        if (data == null) {
            return;
        }
        activity.bindRpInfo(data, true);
        activity.maxPage = data.totalPage;
        activity.page++;
        if (activity.footer != null) {
            // The footer is taken out before the new rows are appended and put back afterwards, so
            // it stays the last item.
            activity.items.remove(activity.footer);
        }
        if (data.receivers != null) {
            activity.items.addAll(data.receivers);
        }
        if (activity.footer != null) {
            // page was just incremented. With maxPage 3, the footer keeps spinning while page is 3
            // or less and stops once page reaches 4.
            activity.footer.loading = activity.page <= activity.maxPage;
            activity.items.add(activity.footer);
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Context context, int retCode, String retMsg) {
        ToastUtil.showToast(activity, retMsg);
    }

    @Override
    public void onFinish(Context context) {
        activity.isLoading = false;
    }
}
