/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class ResCommentReplyBean {
}
