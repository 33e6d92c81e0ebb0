package com.evnonor.internet_hospital_doctor.common.repo.task;

/**
 * The content draft/submit request under the name PublishBaseActivity2 imports. It is the same
 * body as {@link com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview}, which the
 * presenter and IHomeService take, so it only extends that class.
 */
public class ReqSubmitReview extends com.evnonor.internet_hospital_doctor.common.repo.req.ReqSubmitReview {
}
