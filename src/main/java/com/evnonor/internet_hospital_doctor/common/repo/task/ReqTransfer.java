/*
 * Request body for a transfer. It holds two department ids and an explanation text, with no base
 * class and no validation. The ids are ints that read 0 until set, and transfer_explain reads
 * null, so callers must fill in all three before sending.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ReqTransfer {

    private int medical_department_id;
    private int clinical_department_id;
    private String transfer_explain;

    public int getMedical_department_id() {
        return medical_department_id;
    }

    public void setMedical_department_id(int medical_department_id) {
        this.medical_department_id = medical_department_id;
    }

    public int getClinical_department_id() {
        return clinical_department_id;
    }

    public void setClinical_department_id(int clinical_department_id) {
        this.clinical_department_id = clinical_department_id;
    }

    public String getTransfer_explain() {
        return transfer_explain;
    }

    public void setTransfer_explain(String transfer_explain) {
        this.transfer_explain = transfer_explain;
    }
}
