/*
 * Models a payload in which the outer class binds BaseApiEntity's data type to DataBean, a
 * Serializable bean holding apk_url, the is_update and constraint flags, an update_description
 * array, three more strings and an int warn_type. All members are plain accessors except toString,
 * which prints every field including the array contents.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.Arrays;

public class ApkUpdateInfo extends BaseApiEntity<ApkUpdateInfo.DataBean> {

    /**
     * DataBean is Serializable, and all its fields are Strings, a String array, booleans or an
     * int, so its whole state can go through Java serialization.
     */
    public static class DataBean implements Serializable {

        private String apk_url;
        private boolean is_update;
        /**
         * The array is stored and returned by reference, so changing its elements through a getter
         * result changes this bean.
         */
        private String[] update_description;
        private String update_time;
        private String cur_virsion;
        private String file_size;

        private int warn_type;

        @Override
        public String toString() {
            // Arrays.toString prints the array elements, or null when the array is unset, instead
            // of the array's identity hash.
            return "DataBean{" +
                    "apk_url='" + apk_url + '\'' +
                    ", is_update=" + is_update +
                    ", update_description=" + Arrays.toString(update_description) +
                    ", update_time='" + update_time + '\'' +
                    ", cur_virsion='" + cur_virsion + '\'' +
                    ", file_size='" + file_size + '\'' +
                    ", warn_type=" + warn_type +
                    ", constraint=" + constraint +
                    '}';
        }

        public int getWarn_type() {
            return warn_type;
        }

        public void setWarn_type(int warn_type) {
            this.warn_type = warn_type;
        }

        public boolean isConstraint() {
            return constraint;
        }

        public void setConstraint(boolean constraint) {
            this.constraint = constraint;
        }

        /**
         * constraint is declared after its accessors but is an ordinary field defaulting to false.
         */
        private boolean constraint;

        public String getApk_url() {
            return apk_url;
        }

        public void setApk_url(String apk_url) {
            this.apk_url = apk_url;
        }

        public boolean isIs_update() {
            return is_update;
        }

        public void setIs_update(boolean is_update) {
            this.is_update = is_update;
        }

        public String[] getUpdate_description() {
            return update_description;
        }

        public void setUpdate_description(String[] update_description) {
            this.update_description = update_description;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getCur_virsion() {
            return cur_virsion;
        }

        public void setCur_virsion(String cur_virsion) {
            this.cur_virsion = cur_virsion;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }
    }
}
