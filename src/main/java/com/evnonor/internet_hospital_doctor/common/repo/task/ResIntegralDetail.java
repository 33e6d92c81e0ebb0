/*
 * Models a per-month task integral response whose data payload groups task entries by category
 * under Chinese JSON keys. ResIntegralDetail declares its own data, code and desc fields and
 * overrides the BaseApiEntity accessors, so getData hands back a typed DataBean. DataBean carries
 * the month totals as ints and a TaskInfoBean whose three lists map the Chinese keys onto Java
 * names through fastjson's JSONField. Each DetailBean implements MultiItemEntity, and its title
 * decides which view type it reports. Optional per-entry details such as order number, patient and
 * times sit in RemarkBean.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Extends the raw BaseApiEntity rather than a parameterised one. It keeps the payload in its own
 * data field and overrides the accessors to read and write this class's fields.
 */
public class ResIntegralDetail extends BaseApiEntity {

    private DataBean data;
    private int code;
    private String desc;

    /**
     * Declared to return DataBean, so callers can read the month data without casting.
     */
    @Override
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Month-level totals. Every count here is an int, unlike ResIntegralActivity.DataBean, which
     * stores integral_completed as a float. Any number that is never set stays 0.
     */
    public static class DataBean {
        private int id;
        private String month_name;
        private int status;
        private int integral;
        private int unfinished;
        private int integral_all;
        private int integral_completed;
        private String settlement_time;

        /**
         * Holds the per-category task lists. It is null until setTask_info is called or the JSON
         * supplies it.
         */
        private TaskInfoBean task_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMonth_name() {
            return month_name;
        }

        public void setMonth_name(String month_name) {
            this.month_name = month_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getUnfinished() {
            return unfinished;
        }

        public void setUnfinished(int unfinished) {
            this.unfinished = unfinished;
        }

        public int getIntegral_all() {
            return integral_all;
        }

        public void setIntegral_all(int integral_all) {
            this.integral_all = integral_all;
        }

        public int getIntegral_completed() {
            return integral_completed;
        }

        public void setIntegral_completed(int integral_completed) {
            this.integral_completed = integral_completed;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
        }

        public TaskInfoBean getTask_info() {
            return task_info;
        }

        public void setTask_info(TaskInfoBean task_info) {
            this.task_info = task_info;
        }

        /**
         * The JSONField names bind the Java fields to the Chinese keys 义诊订单 (free-clinic orders),
         * 图文知识 (text knowledge) and 视频知识 (video knowledge). The Java field names alone would not
         * match those keys, so removing an annotation leaves its list null.
         */
        public static class TaskInfoBean {
            @JSONField(name = "义诊订单")
            private List<DetailBean> freeOrder;
            @JSONField(name = "图文知识")
            private List<DetailBean> textOrder;
            @JSONField(name = "视频知识")
            private List<DetailBean> videoOrder;

            public List<DetailBean> getFreeOrder() {
                return freeOrder;
            }

            public void setFreeOrder(List<DetailBean> freeOrder) {
                this.freeOrder = freeOrder;
            }

            public List<DetailBean> getTextOrder() {
                return textOrder;
            }

            public void setTextOrder(List<DetailBean> textOrder) {
                this.textOrder = textOrder;
            }

            public List<DetailBean> getVideoOrder() {
                return videoOrder;
            }

            public void setVideoOrder(List<DetailBean> videoOrder) {
                this.videoOrder = videoOrder;
            }

            /**
             * One task entry in a category list. remark carries optional order and content
             * details, while current_times and total_times are plain counters copied from the
             * JSON.
             */
            public static class DetailBean implements MultiItemEntity {
                private String title;
                private int task_type;
                private int related_id;
                private int integral;
                private RemarkBean remark;
                private int current_times;
                private int total_times;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getTask_type() {
                    return task_type;
                }

                public void setTask_type(int task_type) {
                    this.task_type = task_type;
                }

                public int getRelated_id() {
                    return related_id;
                }

                public void setRelated_id(int related_id) {
                    this.related_id = related_id;
                }

                public int getIntegral() {
                    return integral;
                }

                public void setIntegral(int integral) {
                    this.integral = integral;
                }

                public RemarkBean getRemark() {
                    return remark;
                }

                public void setRemark(RemarkBean remark) {
                    this.remark = remark;
                }

                public int getCurrent_times() {
                    return current_times;
                }

                public void setCurrent_times(int current_times) {
                    this.current_times = current_times;
                }

                public int getTotal_times() {
                    return total_times;
                }

                public void setTotal_times(int total_times) {
                    this.total_times = total_times;
                }

                /**
                 * The mapping is reversed compared with the beans in ResIntegralActivity: here a
                 * null title gives type 1 and any title gives type 2. Example: an entry with title
                 * "T" reports 2, and an entry without a title reports 1.
                 */
                @Override
                public int getItemType() {
                    if (title == null)
                        return 1;
                    else
                        return 2;
                }

                /**
                 * Optional detail block. Different entries may fill different fields, so
                 * content_id stays 0 and the strings stay null for any key the JSON leaves out.
                 */
                public static class RemarkBean {
                    private int content_id;
                    private String title;
                    private String order_no;
                    private String order_time;
                    private String finish_time;
                    private String update_time;
                    private String patient_name;

                    public int getContent_id() {
                        return content_id;
                    }

                    public void setContent_id(int content_id) {
                        this.content_id = content_id;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getUpdate_time() {
                        return update_time;
                    }

                    public void setUpdate_time(String update_time) {
                        this.update_time = update_time;
                    }

                    public String getPatient_name() {
                        return patient_name;
                    }

                    public void setPatient_name(String patient_name) {
                        this.patient_name = patient_name;
                    }



                    public String getOrder_time() {
                        return order_time;
                    }

                    public void setOrder_time(String order_time) {
                        this.order_time = order_time;
                    }

                    public String getFinish_time() {
                        return finish_time;
                    }

                    public void setFinish_time(String finish_time) {
                        this.finish_time = finish_time;
                    }

                    public String getOrder_no() {
                        return order_no;
                    }

                    public void setOrder_no(String order_no) {
                        this.order_no = order_no;
                    }
                }
            }
        }
    }
}
