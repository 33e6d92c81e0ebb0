/*
 * Carries one drug entry from a prescription detail response and an int index; the constructor
 * stores both in public fields.
 */
package com.evnonor.internet_hospital_doctor.common.event;

import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionDetail;

public class AddDrugEvent {
    public ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean ext_drugs;
    public int ext_index;

    public AddDrugEvent(ResPrescriptionDetail.DataBean.PrescriptionInfoBean.PrescriptionDrugsBean.DrugsBean drugs,int index) {
        ext_drugs=drugs;
        ext_index=index;
    }
}
