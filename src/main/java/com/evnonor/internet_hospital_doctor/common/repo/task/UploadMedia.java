package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * Answer of the file upload: data.url_path is where the uploaded file can be fetched.
 */
public class UploadMedia extends BaseApiEntity<UploadMedia.DataBean> {
    public static class DataBean {
        private String url_path;

        public String getUrl_path() {
            return url_path;
        }

        public void setUrl_path(String url_path) {
            this.url_path = url_path;
        }
    }
}
