/*
 * Builds a query of search text, page number and a fixed page size, and passes it to the common
 * service's getContentForSend. The returned Observable is handed back unsubscribed, so the caller
 * decides when the request runs.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.patientmanagement.contract.ArticleSelectContract;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * Articles a doctor may send to patients, searched by title, ten a page. An empty condition lists
 * all.
 */
public class ArticleSelectModel extends MVPModel implements ArticleSelectContract.Model {
    private static final int PAGE_SIZE = 10;

    @Override
    public Observable<ResMediaContentListBean> getContentList(String condition, int page) {
        HashMap<String, Object> params = new HashMap<>();
        // A null condition is sent as "", so the "search" key is always present.
        params.put("search", condition == null ? "" : condition);
        // The page is passed through unchanged, so the caller decides which number is the first
        // page.
        params.put("page", page);
        params.put("limit", PAGE_SIZE);
        return getCommonService().getContentForSend(params);
    }
}
