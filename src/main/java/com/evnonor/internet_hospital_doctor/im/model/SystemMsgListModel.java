/*
 * Supplies pages of system messages by delegating to the home service inherited from the shared
 * base model.
 */
package com.evnonor.internet_hospital_doctor.im.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.im.contract.SystemMsgListContract;

import io.reactivex.Observable;

public class SystemMsgListModel extends MVPModel implements SystemMsgListContract.Model {
    @Override
    public Observable<ResSystemMsgListBean> getSystemMsgList(int page) {
        // Page size is fixed at 10; only the page number varies per call.
        return getHomeService().getSystemMsgList(page, 10);
    }
}
