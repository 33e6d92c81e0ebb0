/*
 * Response payload is a list of DataBean records. Each holds its own id, an active_task_id and a
 * nested TaskInfoBean with the pop-up values. The ids are ints that read 0 when unset, and
 * task_info stays null until assigned, so it must be checked before calling getPop_up.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

public class ResActivityPop extends BaseApiEntity<List<ResActivityPop.DataBean>> {
    public static class DataBean {

        private TaskInfoBean task_info;
        private int id;
        private int active_task_id;

        public TaskInfoBean getTask_info() {
            return task_info;
        }

        public void setTask_info(TaskInfoBean task_info) {
            this.task_info = task_info;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActive_task_id() {
            return active_task_id;
        }

        public void setActive_task_id(int active_task_id) {
            this.active_task_id = active_task_id;
        }

        /**
         * pop_up is a String, but pop_up_url is declared as an int, so it reads 0 when unset and
         * cannot hold text.
         */
        public static class TaskInfoBean {

            private String pop_up;
            private int pop_up_url;

            public String getPop_up() {
                return pop_up;
            }

            public void setPop_up(String pop_up) {
                this.pop_up = pop_up;
            }

            public int getPop_up_url() {
                return pop_up_url;
            }

            public void setPop_up_url(int pop_up_url) {
                this.pop_up_url = pop_up_url;
            }
        }
    }
}
