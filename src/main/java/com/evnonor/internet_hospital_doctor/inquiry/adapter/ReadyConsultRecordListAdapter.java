/*
 * Binds a list of question-and-answer entries to rows, one row per question, showing the question
 * text and its answer text in a fixed item layout.
 */
package com.evnonor.internet_hospital_doctor.inquiry.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResReadyConsultRecordList;

import java.util.List;

public class ReadyConsultRecordListAdapter extends BaseQuickAdapter<ResReadyConsultRecordList.DataBean.QuestionBean, BaseViewHolder> {

    public ReadyConsultRecordListAdapter(List<ResReadyConsultRecordList.DataBean.QuestionBean> data) {
        super(R.layout.item_ready_consult_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResReadyConsultRecordList.DataBean.QuestionBean item) {
        // Each bind sets both text views, so a recycled row never keeps text from its previous
        // item.
        helper.setText(R.id.tv_question, item.getQuestionContent())
        .setText(R.id.tv_ans, item.getAnswerPopuContent());
    }
}
