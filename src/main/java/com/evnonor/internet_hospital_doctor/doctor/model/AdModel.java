package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.AdContract;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Counts a tap on a rotation (start-up ad or carousel picture) by its id.
 */
public class AdModel extends MVPModel implements AdContract.Model {
    @Override
    public Observable<ResRawBean> statisticsRotation(int id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rotation_id", id);
        return getCommonService().statisticsRotation(map);
    }
}
