/*
 * Backs the main screen. It loads drug frequency, usage and unit configs, the paged system message
 * list, mission details and CA sign status. It also pulls the user config, whose IM credentials
 * saveUserConfig copies into UserManager, and loginReset clears the stored token. The model has no
 * fields, so all persisted values live in the UserManager singleton.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.push.ResSystemMsgListBean;
import com.evnonor.internet_hospital_doctor.common.repo.req.ConfigFreq;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUnit;
import com.evnonor.internet_hospital_doctor.common.repo.task.ConfigUsage;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMissionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResCASignStatusBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserConfig;
import com.evnonor.internet_hospital_doctor.doctor.contract.MainContract;

import io.reactivex.Observable;

public class MainModel extends MVPModel implements MainContract.Model {
    @Override
    public Observable<ConfigFreq> getFreq() {
        return getCommonService().getFreq();
    }

    @Override
    public Observable<ConfigUsage> getUsage() {
        return getCommonService().getUsage();
    }

    @Override
    public Observable<ConfigUnit> getUnit() {
        return getCommonService().getDrugUnits();
    }

    @Override
    public Observable<ResUserConfig> getUserConfig() {
        return getUserService().getUserConfig();
    }

    @Override
    public void saveUserConfig(ResUserConfig resUserConfig) {
        // Assumes getData() is non-null: a response without data makes the next line throw a
        // NullPointerException. Call this only with a successful getUserConfig result.
        ResUserConfig.DataBean data = resUserConfig.getData();

        // The three writes happen one after another with no rollback: uniform_id becomes the IM
        // account, wangyi_token the IM password, and wangyi_im_sadkappid the IM app key.
        UserManager.get().setImAccount(data.getUniform_id());
        UserManager.get().setIMPassword(data.getWangyi_token());
        UserManager.get().setImAppKey(data.getWangyi_im_sadkappid());
    }

    @Override
    public void loginReset() {
        // This method itself only calls clearToken. It does not touch the IM values written by
        // saveUserConfig.
        UserManager.get().clearToken();
    }

    @Override
    public Observable<ResSystemMsgListBean> getSystemMsgList(int pageNum, int pageSize) {
        // pageNum and pageSize go to the service untouched, so the caller owns the paging
        // arithmetic.
        return getHomeService().getSystemMsgList(pageNum, pageSize);
    }

    @Override
    public Observable<ResMissionDetail> getMissionDetail(String id) {
        return getHomeService().getMissionDetail(id);
    }

    @Override
    public Observable<ResCASignStatusBean> getSignStatus() {
        return getUserService().queryCASignStatus();
    }
}
