/*
 * Declares the payload used with BaseApiEntity, made up of four boolean status flags whose keys
 * match the sample in the Javadoc below. The flags are independent fields, and the class neither
 * combines them nor implies any order between them.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResCASignStatusBean extends BaseApiEntity<ResCASignStatusBean.DataBean> {
    public static class DataBean {

        /**
         * is_certification : true
         * is_sign_collected : true
         * is_ca_password_seted : true
         * is_effective_flow_id : true
         */

        private boolean is_certification;
        /**
         * Like the other three flags, this is a primitive, so a key missing from the payload reads
         * as false rather than null.
         */
        private boolean is_sign_collected;
        private boolean is_ca_password_seted;
        private boolean is_effective_flow_id;

        /**
         * The generated getter name repeats the is-prefix, giving isIs_certification, and the
         * other three flags follow the same pattern.
         */
        public boolean isIs_certification() {
            return is_certification;
        }

        public void setIs_certification(boolean is_certification) {
            this.is_certification = is_certification;
        }

        public boolean isIs_sign_collected() {
            return is_sign_collected;
        }

        public void setIs_sign_collected(boolean is_sign_collected) {
            this.is_sign_collected = is_sign_collected;
        }

        public boolean isIs_ca_password_seted() {
            return is_ca_password_seted;
        }

        public void setIs_ca_password_seted(boolean is_ca_password_seted) {
            this.is_ca_password_seted = is_ca_password_seted;
        }

        public boolean isIs_effective_flow_id() {
            return is_effective_flow_id;
        }

        public void setIs_effective_flow_id(boolean is_effective_flow_id) {
            this.is_effective_flow_id = is_effective_flow_id;
        }
    }
}
