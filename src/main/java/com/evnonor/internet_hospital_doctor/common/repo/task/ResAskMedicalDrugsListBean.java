/*
 * Response whose payload is a list of AddDrugsItem records, with no fields of its own.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResAskMedicalDrugsListBean extends BaseApiEntity<List<AddDrugsItem>> {
}
