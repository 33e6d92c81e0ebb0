/*
 * Model for prescription audits: it fetches a prescription's detail and submits a pass or refuse
 * decision as one request body.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResAudistAction;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.PrescriptionAuditsReviewBean;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.PrescriptionAuditsContract;

import io.reactivex.Observable;

public class PrescriptionAuditsModel extends MVPModel implements PrescriptionAuditsContract.Model {

    @Override
    public Observable<ResPrescriptionDetail> getPrescriptionAudits(String id) {
        return getHomeService().getPrescriptionAudits(id);
    }

    /**
     * Builds a PrescriptionAuditsReviewBean from the arguments and posts it with the prescription
     * id. passOrRefuse must be a decimal integer string, because Integer.parseInt throws
     * NumberFormatException otherwise, before any request is made.
     */
    @Override
    public Observable<ResAudistAction> auditPrescriptionsRefuseOrAdopt(String id, String passOrRefuse, String refuseReason,String caPwd,boolean isClaimed,boolean isFace) {
        PrescriptionAuditsReviewBean bean = new PrescriptionAuditsReviewBean();
        bean.setStatus(Integer.parseInt(passOrRefuse));
        // is_face becomes 1 when either flag is true (isClaimed=true with isFace=false still sets
        // 1); with both false, setIs_face is never called.
        if(isClaimed){
            bean.setIs_face(1);
        }
        if(isFace){
            bean.setIs_face(1);
        }
        bean.setCa_password(caPwd);
        bean.setUnpass_reason(refuseReason);
        return getHomeService().auditPrescriptionsRefuseOrAdopt(id,bean);
    }
}
