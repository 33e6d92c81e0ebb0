/*
 * Models a response whose payload is one note, a remark text plus a list of picture strings;
 * unlike the list responses nearby, the base's type argument here is a single DataBean, not a
 * list.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResNotesInfo extends BaseApiEntity<ResNotesInfo.DataBean> {
    public static class DataBean {
        private String remark;
        private List<String> pictures;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<String> getPictures() {
            return pictures;
        }

        public void setPictures(List<String> pictures) {
            this.pictures = pictures;
        }
    }
}
