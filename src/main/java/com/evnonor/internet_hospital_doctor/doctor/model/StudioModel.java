/*
 * Each method turns its arguments into one call on the shared common or user service and returns
 * that Observable unchanged; nothing is cached or combined here, so the order of requests and how
 * their results fit together are left to the caller.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ActivityBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResCarouselFigures;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRawBean;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResRotation;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.doctor.contract.StudioContract;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The workbench's data: carousel, knowledge columns and the first contents of one column, the
 * activity entry and the user center.
 */
public class StudioModel extends MVPModel implements StudioContract.Model {

    /** The workbench shows a short list; "more" opens the full knowledge screen. */
    private static final int CONTENT_LIMIT = 5;

    @Override
    public Observable<ResColumnList> getColumnList(String doctorId) {
        // doctorId passes straight to the service, where the knowledge screens pass null.
        return getCommonService().getColumnList(doctorId);
    }

    @Override
    public Observable<ResMediaContentListBean> getContentList(String typeId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", typeId);
        // Always asks for the first page with at most CONTENT_LIMIT items, so this call has no
        // paging.
        params.put("page", 1);
        params.put("limit", CONTENT_LIMIT);
        return getCommonService().getContentList(params);
    }

    @Override
    public Observable<ResRawBean> statisticsRotation(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rotation_id", type);
        return getCommonService().statisticsRotation(map);
    }

    @Override
    public Observable<ResUserCenter> getUserInfo() {
        // The only call here that goes to the user service instead of the common one.
        return getUserService().getUserCenterInfo();
    }

    @Override
    public Observable<ActivityBean> getActivityList() {
        return getCommonService().getActivityInfo();
    }

    @Override
    public Observable<ResCarouselFigures> getCarouselFigures() {
        return getCommonService().getCarouselFigures();
    }

    /**
     * getCarouselFigures and getRotation are two separate endpoints, both taking no arguments.
     */
    @Override
    public Observable<ResRotation> getRotation() {
        return getCommonService().getRotation();
    }
}
