/*
 * Model for the knowledge editor; it declares nothing and relies only on what MVPModel supplies.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.KnowledgeEditorContract;

public class KnowledgeEditorModel extends MVPModel implements KnowledgeEditorContract.Model {
}
