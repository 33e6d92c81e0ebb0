/*
 * Pages through referral records. offset and limit are passed unchanged with no range checks, so
 * negative or zero values reach the service as given.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRerralRecordBean;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.ReferralRecordContract;

import io.reactivex.Observable;

public class ReferralRecordModel extends MVPModel implements ReferralRecordContract.Model {
    @Override
    public Observable<ResRerralRecordBean> getResferralList(int offset, int limit) {
        return getHomeService().getResferralList(offset,limit);
    }
}
