/*
 * Response carrying one URL string in DataBean, which is returned exactly as received with no
 * checks.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * The page that starts the CA identity check.
 */
public class ResGetCAAuthUrlBean extends BaseApiEntity<ResGetCAAuthUrlBean.DataBean> {
    public static class DataBean {
        /**
         * Null until set, so check it before loading the page.
         */
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
