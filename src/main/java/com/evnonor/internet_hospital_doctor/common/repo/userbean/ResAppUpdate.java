/*
 * Declares the payload used with BaseApiEntity for an app update check: the package URL, whether
 * an update exists, whether it is forced, size, time, version string and description lines. The
 * values are kept exactly as received and are not validated.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResAppUpdate extends BaseApiEntity<ResAppUpdate.DataBean> {

    public static class DataBean {
        private String apk_url;
        /**
         * Primitive, so it is false when the payload omits it, and the same holds for constraint.
         */
        private boolean is_update;
        private String update_time;
        /**
         * Kept as a String, so any size unit stays as the server wrote it and is never parsed into
         * a number here.
         */
        private String file_size;
        private String cur_virsion;
        private boolean constraint;//是否强制更新
        /**
         * May be null when the payload has no description. The getter returns the stored list
         * itself.
         */
        private List<String> update_description;

        public String getApk_url() {
            return apk_url;
        }

        public void setApk_url(String apk_url) {
            this.apk_url = apk_url;
        }

        /**
         * Uses the boolean is-prefix convention, which produces the doubled name isIs_update.
         */
        public boolean isIs_update() {
            return is_update;
        }

        public void setIs_update(boolean is_update) {
            this.is_update = is_update;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getCur_virsion() {
            return cur_virsion;
        }

        public void setCur_virsion(String cur_virsion) {
            this.cur_virsion = cur_virsion;
        }

        public List<String> getUpdate_description() {
            return update_description;
        }

        public void setUpdate_description(List<String> update_description) {
            this.update_description = update_description;
        }

        public boolean isConstraint() {
            return constraint;
        }

        public void setConstraint(boolean constraint) {
            this.constraint = constraint;
        }
    }
}
