/*
 * Submits transfer details for one order, given by int id, to the home service from MVPModel. The
 * request body is passed unchanged and the Observable is returned as is.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqTransfer;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.TransferContract;

import io.reactivex.Observable;

public class TransferModel extends MVPModel implements TransferContract.Model {
    @Override
    public Observable<EmptyResponse> commitTransferDetail(int orderId, ReqTransfer reqTransfer) {
        return getHomeService().commitTransferDetail(orderId,reqTransfer);
    }
}
