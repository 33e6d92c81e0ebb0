/*
 * Loads task details and sends order actions, each in a plain and a WuZhou variant. It also offers
 * a quick detail lookup and an IM group upload. Every method forwards to a service from MVPModel
 * and returns its Observable untouched, and no state is kept, so calls may come in any order.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.MissionDetailsContract;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * The contract covers the detail and operation calls; the rest are used through this class.
 */
public class MissionDetailsModel extends MVPModel implements MissionDetailsContract.Model {

    public Observable<ResMissionDetail> getMissionDetail(String inquirId) {
        return getHomeService().getMissionDetail(inquirId);
    }

    public Observable<ResMissionDetail> orderOperation(String orderId, String operateCode, String status) {
        return getHomeService().orderOperation(orderId,operateCode, status);
    }

    public Observable<ResMissionDetail> getMissionDetailWuZhou(String id) {
        return getHomeService().getMissionDetailWuZhou(id);
    }

    /**
     * Quick detail is served by getGrabOrderDetail1 rather than the plain detail call, though the
     * result type is the same.
     */
    public Observable<ResMissionDetail> getMissionDetailQuick(String id) {
        return getHomeService().getGrabOrderDetail1(id);
    }

    public Observable<ResMissionDetail> orderOperationWuZhou(String orderId, String operateCode, String status) {
        return getHomeService().orderOperationWuZhou(orderId,operateCode, status);
    }

    /**
     * Posts the caller's map as given through the common service, not the home one; keys and
     * values are not checked here.
     */
    public Observable<ResRawBean> uploadImGroup(HashMap<String, Object> params) {
        return getCommonService().uploadImGroup(params);
    }
}
