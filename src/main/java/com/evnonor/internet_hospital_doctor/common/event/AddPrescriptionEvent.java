/*
 * Wraps one prescription template list entry in a public field so it can be passed around as a
 * single event object.
 */
package com.evnonor.internet_hospital_doctor.common.event;

import com.evnonor.internet_hospital_doctor.common.repo.task.ResPrescriptionsTemplateList;

public class AddPrescriptionEvent {
    public ResPrescriptionsTemplateList.DataBean dataBean;

    public AddPrescriptionEvent(ResPrescriptionsTemplateList.DataBean bean){
        dataBean=bean;
    }

}
