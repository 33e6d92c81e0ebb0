/*
 * Holds one shared instance, created the first time get() is called, that stores a doctor id, an
 * rp_id string and several flags. Other code sets them and reads them back through plain
 * accessors.
 */
package com.evnonor.internet_hospital_doctor.common;

import android.content.Context;

import org.json.JSONObject;

public class SensorDataUtil {
    private boolean isOpen = false;
    /**
     * Starts as an empty string, whereas doctorId starts null, so a check for "not set yet" must
     * differ between the two.
     */
    private String rp_id = "";
    private boolean is_preferential;
    private boolean isHandChoose = false;
    private boolean isImportClinicTemp;

    private static class SensorDataUtilWrapper {
        /**
         * The JVM initializes the holder class once, on the first get(), so exactly one instance
         * is built without explicit locking.
         */
        private static final SensorDataUtil mInstance = new SensorDataUtil();
    }

    public boolean isOpen() {
        return isOpen;
    }

    /**
     * sensor 医生id
     */
    private String doctorId;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public boolean isIs_preferential() {
        return is_preferential;
    }

    public void setIs_preferential(boolean is_preferential) {
        this.is_preferential = is_preferential;
    }

    public boolean isHandChoose() {
        return isHandChoose;
    }

    public void setHandChoose(boolean handChoose) {
        isHandChoose = handChoose;
    }

    public String getRp_id() {
        return rp_id;
    }

    public void setRp_id(String rp_id) {
        this.rp_id = rp_id;
    }

    public boolean isImportClinicTemp() {
        return isImportClinicTemp;
    }

    public void setImportClinicTemp(boolean importClinicTemp) {
        isImportClinicTemp = importClinicTemp;
    }

    public static SensorDataUtil get() {
        return SensorDataUtilWrapper.mInstance;
    }

    public void init(Context context) {

    }

    public void registerPublic() {

    }

    public void track(JSONObject jsonObject, String eventName) {

    }
}
