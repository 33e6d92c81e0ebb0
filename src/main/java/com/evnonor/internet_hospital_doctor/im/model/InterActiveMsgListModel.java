/*
 * Gives the interactive message list presenter the shared MVPModel behaviour and adds no members
 * of its own.
 */
package com.evnonor.internet_hospital_doctor.im.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.im.contract.InterActiveMsgListContract;

public class InterActiveMsgListModel extends MVPModel implements InterActiveMsgListContract.Model {
}
