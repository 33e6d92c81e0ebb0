/*
 * Model for one medication consultation: it fetches the consultation by id and sends order status
 * changes, and both calls answer with ResMedicationConsultation.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultation;

import io.reactivex.Observable;

public class MedicationConsultationModel extends MVPModel implements MedicationConsultation.Model {
    @Override
    public Observable<ResMedicationConsultation> getMedicationConsultation(int id) {
        return getHomeService().getMedicationConsultation(id);
    }

    /**
     * Routes to the consultation-specific operation endpoint, not the extended-order one, even
     * though the arguments match.
     */
    @Override
    public Observable<ResMedicationConsultation> orderOperation(String orderId, String status, String reason) {
        return getHomeService().orderOperationFromConsultation(orderId,status,reason);
    }
}
