/*
 * Model for article editing with no members of its own; it uses only what MVPModel provides.
 */
package com.evnonor.internet_hospital_doctor.publishcontent.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.ArticleEditContract;

public class ArticleEditModel extends MVPModel implements ArticleEditContract.Model {
}
