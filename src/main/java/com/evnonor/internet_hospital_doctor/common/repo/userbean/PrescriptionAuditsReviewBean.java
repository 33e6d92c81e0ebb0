/*
 * Carries a prescription review decision as four plain fields: an int face-recognition flag, an
 * int status, a rejection reason and a CA password. It has no base class and no logic; each getter
 * returns the stored value unchanged, so unset strings read as null and unset ints as 0.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

public class PrescriptionAuditsReviewBean {
    /**
     * 该审方处方是否需要人脸识别
     */
    private int is_face;
    /**
     * 审方状态
     */
    private int status;
    /**
     * 驳回原因
     */
    private String unpass_reason;
    /**
     * 用户ca密码
     */
    private String ca_password;

    public int getIs_face() {
        return is_face;
    }

    public void setIs_face(int is_face) {
        this.is_face = is_face;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUnpass_reason() {
        return unpass_reason;
    }

    public void setUnpass_reason(String unpass_reason) {
        this.unpass_reason = unpass_reason;
    }

    public String getCa_password() {
        return ca_password;
    }

    public void setCa_password(String ca_password) {
        this.ca_password = ca_password;
    }
}
