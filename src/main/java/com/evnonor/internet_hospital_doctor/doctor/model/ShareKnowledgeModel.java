/*
 * Sends the same two requests as ShareHealthModel with the same parameters: the column list with a
 * null argument, and one page of a column's contents by section_id. The two copies are separate,
 * so a change to one does not reach the other.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResColumnList;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.doctor.contract.ShareKnowledgeContract;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * The column navigation (all columns) and the contents of one column, ten a page.
 */
public class ShareKnowledgeModel extends MVPModel implements ShareKnowledgeContract.Model {
    @Override
    public Observable<ResColumnList> getColumnList() {
        return getCommonService().getColumnList(null);
    }

    @Override
    public Observable<ResMediaContentListBean> getContentList(String columnId, int pageNum) {
        HashMap<String, Object> params = new HashMap<>();
        // columnId goes in as given, null included.
        params.put("section_id", columnId);
        params.put("page", pageNum);
        params.put("limit", 10);
        return getCommonService().getContentList(params);
    }
}
