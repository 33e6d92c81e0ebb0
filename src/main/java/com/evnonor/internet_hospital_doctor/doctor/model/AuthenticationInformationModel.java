/*
 * Serves the doctor verification screen. It submits, creates and loads verification data, and
 * loads departments, titles and user info through the common and user services. It also converts
 * response or login beans into the ReqDoctorVerifyBean request form. Both converters copy matching
 * fields with fastjson by serialising the source to JSON and parsing that as the request type, so
 * a loaded record becomes a request bean.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDeptInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorVerifyBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResTitlesInfo;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResUserCenter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AuthenticationInformationContract;

import io.reactivex.Observable;

public class AuthenticationInformationModel extends MVPModel implements AuthenticationInformationContract.Model {

    @Override
    public Observable<ResDoctorVerifyBean> submitVerifyInfo(ReqDoctorVerifyBean doctorVerifyBean, String pageStatus) {
        // pageStatus is passed through with the bean, and the caller decides its value.
        return getCommonService().submitVerifyInfo(doctorVerifyBean, pageStatus);
    }

    @Override
    public Observable<ResDoctorVerifyBean> getVerifyDetail(String id) {
        return getCommonService().getVerifyDetail(id);
    }

    @Override
    public Observable<ResDoctorVerifyBean> createVerifyInfo(ReqDoctorVerifyBean doctorVerifyBean) {
        return getCommonService().createVerifyInfo(doctorVerifyBean);
    }

    @Override
    public ReqDoctorVerifyBean convertToRequestBean(ResDoctorVerifyBean.DataBean data) {

        // Null input gives null, so callers must check the result before using it.
        if (data == null) {
            return null;
        }
        //通过中间JSON串转换
        return JSON.parseObject(JSONObject.toJSONString(data), ReqDoctorVerifyBean.class);
    }

    @Override
    public ReqDoctorVerifyBean convertToRequestBean(ResLoginBean.DataBean data) {
        // Follows the same null rule as the other converter.
        if (data == null) {
            return null;
        }

        // The round trip carries only fields whose JSON names match in both beans. The setters
        // below then assign each listed field straight from the getters, so those fields match the
        // source whatever the JSON naming.
        ReqDoctorVerifyBean tempBean = JSONObject.parseObject(JSON.toJSONString(data), ReqDoctorVerifyBean.class);
        tempBean.setCity(data.getCity());
        tempBean.setProvince(data.getProvince());
        // The department id is set only when non-empty, so a null or empty value leaves whatever
        // the JSON copy put there.
        if (!TextUtils.isEmpty(data.getClinical_department_id())) {
            tempBean.setClinical_department_id(data.getClinical_department_id());
        }
        tempBean.setGender(data.getGender());
        tempBean.setHospital_name(data.getHospital_name());
        tempBean.setId_card_number(data.getId_card_number());
        tempBean.setLicence_certificate_num(data.getLicence_certificate_num());
        tempBean.setMedical_qualification_certificate_num(data.getMedical_qualification_certificate_num());
        tempBean.setProfession(data.getProfession());
        tempBean.setName(data.getName());
        tempBean.setTitle(data.getTitle());

        return tempBean;
    }

    @Override
    public Observable<ResDeptInfo> getDepartments() {
        // Always passes the fixed "0" argument, so the caller cannot choose it.
        return getCommonService().getDepartments("0");
    }

    @Override
    public Observable<ResTitlesInfo> getTitleList(String type) {
        return getCommonService().getTitleList(type);
    }

    @Override
    public Observable<ResUserCenter> getUserInfo() {
        return getUserService().getUserCenterInfo();
    }
}
