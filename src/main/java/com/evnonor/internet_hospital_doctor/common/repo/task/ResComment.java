/*
 * One page of comments. Each row pairs the comment text and time with the content item it belongs
 * to, stored as a whole ResMediaContentListBean row, and the shared paging counters sit alongside.
 * No nested PaginationBean is declared, so that name means the package class.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResComment extends BaseApiEntity<List<ResComment.DataBean>> {
    private PaginationBean pagination;

    public PaginationBean getPagination() {
        return pagination;
    }

    public void setPagination(PaginationBean pagination) {
        this.pagination = pagination;
    }

    public static class DataBean {
        /**
         * Nests a full ResMediaContentListBean row, so any change to that class changes what this
         * row holds. The field is null when absent.
         */
        private ResMediaContentListBean.DataBean content;
        private String comment;
        /**
         * The time is kept as text and is not parsed here.
         */
        private String create_time;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public ResMediaContentListBean.DataBean getContent() {
            return content;
        }

        public void setContent(ResMediaContentListBean.DataBean content) {
            this.content = content;
        }
    }
}
