/*
 * Turns the search arguments into a parameter map for the shared content-list call and returns its
 * Observable untouched.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.ArticleSearchContract;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Searches the media contents of one channel, ten a page. An empty channel searches all.
 */
public class ArticleSearchModel extends MVPModel implements ArticleSearchContract.Model {
    @Override
    public Observable<ResMediaContentListBean> getContentList(String mediaId, String search, int page) {
        HashMap<String, Object> params = new HashMap<>();
        // A null or an empty id both leave channel_id out of the map.
        if (mediaId != null && !mediaId.isEmpty()) {
            params.put("channel_id", mediaId);
        }
        // search is always sent, with null turned into an empty string.
        params.put("search", search == null ? "" : search);
        // page goes through unchecked; the caller picks the first page number.
        params.put("page", page);
        params.put("limit", 10);
        return getCommonService().getContentList(params);
    }
}
