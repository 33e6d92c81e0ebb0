/*
 * Types the BaseApiEntity payload as a list of attendance records, each a DataBean holding a visit
 * type code, a label describing the attendance type and a sign time kept as text. Each record is
 * also a MultiItemEntity, so a multi-type list adapter can show it.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ReqAttendanceRecordBean extends BaseApiEntity<List<ReqAttendanceRecordBean.DataBean>> {

    public static class DataBean implements MultiItemEntity {
        /**
         * 接诊类型
         */
        private int visit_type;
        /**
         * 考勤类型说明
         */
        private String type_show;
        /**
         * 考勤时间
         */
        private String sign_time;

        public int getVisit_type() {
            return visit_type;
        }

        public void setVisit_type(int visit_type) {
            this.visit_type = visit_type;
        }

        public String getType_show() {
            return type_show;
        }

        public void setType_show(String type_show) {
            this.type_show = type_show;
        }

        public String getSign_time() {
            return sign_time;
        }

        public void setSign_time(String sign_time) {
            this.sign_time = sign_time;
        }

        /**
         * Fixed at 1 for every record, whatever visit_type holds, so all records share one adapter
         * layout type.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
