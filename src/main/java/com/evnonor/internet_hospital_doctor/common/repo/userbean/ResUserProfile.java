/*
 * Binds BaseApiEntity to a DataBean of four private String fields. DataBean declares no accessors,
 * so no method in it sets or reads them, and each stays null unless written some other way.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResUserProfile extends BaseApiEntity<ResUserProfile.DataBean>{
    public static class DataBean {

        /**
         * portrait : string
         * be_adapt_at : string
         * description : string
         * language : string
         */

        private String portrait;
        private String be_adapt_at;
        private String description;
        private String language;

    }
}
