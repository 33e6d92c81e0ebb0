/*
 * Wraps a single object as BaseApiEntity data, not a list, and its only value is a file path
 * string.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResDownLoadFile extends BaseApiEntity<ResDownLoadFile.DataBean> {
    public static class DataBean {
        /**
         * Null until setFile_path runs, so callers should check it before using the path.
         */
        private String file_path;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }
}
