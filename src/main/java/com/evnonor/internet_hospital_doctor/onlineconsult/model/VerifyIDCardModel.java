/*
 * Adds no members, so whatever VerifyIDCardContract.Model requires must come from MVPModel or the
 * interface.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.VerifyIDCardContract;

public class VerifyIDCardModel extends MVPModel implements VerifyIDCardContract.Model {
}
