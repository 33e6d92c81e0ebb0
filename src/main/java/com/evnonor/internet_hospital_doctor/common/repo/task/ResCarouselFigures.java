/*
 * Answer whose DataBean has no fields, so no figure data can be read from it.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResCarouselFigures extends BaseApiEntity<ResCarouselFigures.DataBean> {
    public static class DataBean {
    }
}
