/*
 * Response wrapper whose payload is a list of DataBean items; DataBean is an inner class that
 * declares no fields.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResLiveBroadcastComment extends BaseApiEntity<List<ResLiveBroadcastComment.DataBean>> {



    public class DataBean{
    }

}
