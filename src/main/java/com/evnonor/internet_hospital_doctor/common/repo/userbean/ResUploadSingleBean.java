/*
 * Models a single-file upload response: the class only sets BaseApiEntity's type argument to
 * DataBean, which holds the file path, an attribute string and the uploading user's id as plain
 * values.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResUploadSingleBean extends BaseApiEntity<ResUploadSingleBean.DataBean>{

    public static class DataBean {
        /**
         * file : 上传后的文件路径
         * attr : 文件标识
         * user_id : 上传用户ID
         */

        private String file;
        private String attr;
        /**
         * A long that reads 0 when never set, and nothing here checks it against any other user
         * id.
         */
        private long user_id;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }
}
