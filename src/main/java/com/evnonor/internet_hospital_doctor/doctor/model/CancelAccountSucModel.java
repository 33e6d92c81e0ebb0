/*
 * Declares no members; it only inherits MVPModel and marks the success screen's contract Model
 * type.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.doctor.contract.CancelAccountSucContract;

public class CancelAccountSucModel extends MVPModel implements CancelAccountSucContract.Model {
}
