package com.evnonor.internet_hospital_doctor.im.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.im.contract.RecentSessionContract;

/**
 * Adds no members; the presenter reaches the common service through what MVPModel provides.
 */
public class RecentSessionModel extends MVPModel implements RecentSessionContract.Model {

}
