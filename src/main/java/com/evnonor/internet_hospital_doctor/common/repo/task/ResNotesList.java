/*
 * Models a paged list of notes: PageListBean receives PageData as the row type and the package's
 * PaginationBean as its paging type. Each row carries a remark and a picture list, the same
 * content the single-note response holds, plus an id and a creation time.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import java.util.List;

public class ResNotesList extends PageListBean<ResNotesList.PageData, PaginationBean> {

    public static class PageData {
        private List<String> pictures;
        private String remark;
        private String create_time;
        private int id;

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
