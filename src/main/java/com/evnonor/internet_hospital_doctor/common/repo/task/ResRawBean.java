package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

/**
 * 原始数据bean，用于处理返回为string类型的数据
 */
public class ResRawBean extends BaseApiEntity<String> {

}
