/*
 * Declares the MVP roles of a live broadcast's detail screen. The presenter fetches the detail,
 * signs up, records plays and replays, sends likes and loads questionnaires. The view receives the
 * detail, a failure callback and the questionnaire list.
 */
package com.evnonor.internet_hospital_doctor.livebroadcast.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveBroadcastDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResLiveQuestionnaire;

import java.util.List;

public interface LiveBroadcastContract {

    interface Model extends IRepoModel{
    }

    interface View extends IBaseView{

        /**
         * bindOnLine is false when the detail is reloaded after a successful sign-up.
         */
        void showBroadcast(ResLiveBroadcastDetail.DataBean dataBean, boolean bindOnLine);

        /**
         * Called both when a like fails and when a sign-up fails.
         */
        void onLikeFail();

        void afterGetQuestionnaires(List<ResLiveQuestionnaire.DataBean> data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * isFirst reaches the view unchanged as showBroadcast's bindOnLine argument.
         */
        void getBroadcastDetail(int id, boolean isFirst);

        /**
         * 报名
         * @param id
         */
        void applyLive(int id);

        void recordReplay(int id);

        void recordPlay(int id);

        void liveLike(int id, String action);

        void getQuestionnaire(int id);
    }
}
