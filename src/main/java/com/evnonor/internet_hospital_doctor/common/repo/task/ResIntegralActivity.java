/*
 * Models a per-month integral response: DataBean holds the month summary plus an IntegralInfoBean
 * that groups earned entries into one list per category. The row classes extend
 * IntegralDetailAdapter.IntegralAdapterBean and override getItemType, getIntegral and toString, so
 * each row carries both a view type and its own display text. ActivityEmrBean and ActiveBean act
 * as section headers when built with a title and as item rows otherwise. ActiveOrderBean and
 * PrescriptionBean are always item rows of type 2. Patient registration and commodity service
 * entries reuse nested types from ResIntegralService instead of declaring their own.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;

import java.util.List;

/**
 * The BaseApiEntity type argument makes the response payload a DataBean, so callers get the month
 * summary without a cast.
 */
public class ResIntegralActivity extends BaseApiEntity<ResIntegralActivity.DataBean> {

    /**
     * Summary for one month. month and settlement_time stay as raw strings. integral_completed is
     * a float here, while ResIntegralDetail.DataBean holds the same-named value as an int. status
     * is an int whose codes are not interpreted in this class.
     */
    public static class DataBean {
        private String month;
        private float integral_completed;
        private String settlement_time;
        private IntegralInfoBean integral_info;
        private int status;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public float getIntegral_completed() {
            return integral_completed;
        }

        public void setIntegral_completed(float integral_completed) {
            this.integral_completed = integral_completed;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
        }

        public IntegralInfoBean getIntegral_info() {
            return integral_info;
        }

        public void setIntegral_info(IntegralInfoBean integral_info) {
            this.integral_info = integral_info;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Each list field corresponds to one category of earned entries, and any of them stays
         * null when it is never set. The text, fast text and prescription order lists all share
         * ActiveOrderBean, so a change to that class changes how all three render.
         */
        public static class IntegralInfoBean {
            private List<ActivityEmrBean> emr_activity;
            private List<ActiveBean> active;
            private List<ActiveOrderBean> text_order;
            private List<ActiveOrderBean> fast_text_order;
            /**
             * Element types come from ResIntegralService's nested classes, so any change to those
             * classes also changes what this response can hold.
             */
            private List<ResIntegralService.DataBean.IntegralInfoBean.PatientRegisterBean> patient_register;
            private List<ActiveOrderBean> prescription_order;
            private List<ResIntegralService.DataBean.IntegralInfoBean.CommodityServiceBean> commodity_service;

            public List<ActivityEmrBean> getEmr_activity() {
                return emr_activity;
            }

            public void setEmr_activity(List<ActivityEmrBean> emr_activity) {
                this.emr_activity = emr_activity;
            }

            public List<ActiveBean> getActive() {
                return active;
            }

            public void setActive(List<ActiveBean> active) {
                this.active = active;
            }

            public List<ActiveOrderBean> getText_order() {
                return text_order;
            }

            public void setText_order(List<ActiveOrderBean> text_order) {
                this.text_order = text_order;
            }

            public List<ActiveOrderBean> getFast_text_order() {
                return fast_text_order;
            }

            public void setFast_text_order(List<ActiveOrderBean> fast_text_order) {
                this.fast_text_order = fast_text_order;
            }

            public List<ResIntegralService.DataBean.IntegralInfoBean.PatientRegisterBean> getPatient_register() {
                return patient_register;
            }

            public void setPatient_register(List<ResIntegralService.DataBean.IntegralInfoBean.PatientRegisterBean> patient_register) {
                this.patient_register = patient_register;
            }

            public List<ActiveOrderBean> getPrescription_order() {
                return prescription_order;
            }

            public void setPrescription_order(List<ActiveOrderBean> prescription_order) {
                this.prescription_order = prescription_order;
            }

            public List<ResIntegralService.DataBean.IntegralInfoBean.CommodityServiceBean> getCommodity_service() {
                return commodity_service;
            }

            public void setCommodity_service(List<ResIntegralService.DataBean.IntegralInfoBean.CommodityServiceBean> commodity_service) {
                this.commodity_service = commodity_service;
            }

            /**
             * Serves as both a section header and a data row. The only thing that tells the two
             * apart is whether title is null, which both getItemType and toString test first.
             */
            public static class ActivityEmrBean extends IntegralDetailAdapter.IntegralAdapterBean {
                private String activity_name;

                public String getActivity_name() {
                    return activity_name;
                }

                public void setActivity_name(String activity_name) {
                    this.activity_name = activity_name;
                }

                public ActivityEmrBean() {
                }

                /**
                 * Builds a header row. With a non-null title, getItemType returns 1 and toString
                 * prints only the title.
                 */
                public ActivityEmrBean(String title) {
                    this.title = title;
                }

                /**
                 * These fields are declared after the constructors but are ordinary instance
                 * fields. title stays null for data rows created through the no-arg constructor
                 * unless setTitle is called.
                 */
                private String title;
                private String integral;
                private String finish_time;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }


                public String getFinish_time() {
                    return finish_time;
                }

                public void setFinish_time(String finish_time) {
                    this.finish_time = finish_time;
                }


                /**
                 * A null title gives item type 2 (data row); any non-null title, even an empty
                 * string, gives type 1 (header).
                 */
                @Override
                public int getItemType() {
                    return title == null ? 2 : 1;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                /**
                 * Text is chosen in priority order. Example: title "Header" returns "Header". With
                 * title null, activity_name "A" and finish_time "T", it returns "A", a newline,
                 * then the 完成时间 (completion time) label and "T". If either of those two fields is
                 * null, it returns the fixed 未获得工分 (no points earned) text.
                 */
                @Override
                public String toString() {
                    if (title != null)
                        return title;
                    else if (activity_name != null && finish_time != null)
                        return activity_name + "\n完成时间：" + finish_time;
                    else
                        return "未获得工分";
                }
            }

            /**
             * Same header-or-row contract as ActivityEmrBean: the title constructor makes a type 1
             * header and the no-arg constructor makes a type 2 row. Only the field declaration
             * order differs.
             */
            public static class ActiveBean extends IntegralDetailAdapter.IntegralAdapterBean {
                public ActiveBean() {
                }

                public ActiveBean(String title) {
                    this.title = title;
                }

                private String title;
                private String integral;
                private String finish_time;
                private String activity_name;

                public String getActivity_name() {
                    return activity_name;
                }

                public void setActivity_name(String activity_name) {
                    this.activity_name = activity_name;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getFinish_time() {
                    return finish_time;
                }

                public void setFinish_time(String finish_time) {
                    this.finish_time = finish_time;
                }


                /**
                 * Must stay in step with toString, which also treats a non-null title as a header.
                 */
                @Override
                public int getItemType() {
                    return title == null ? 2 : 1;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                /**
                 * Worked example: title null, activity_name "A" and finish_time null fall through
                 * to the fixed fallback text, not "A". A header built with a title prints that
                 * title even if the other fields are also set.
                 */
                @Override
                public String toString() {
                    // Same as ActivityEmrBean: the second branch needs both activity_name and
                    // finish_time to be non-null.
                    if (title != null)
                        return title;
                    else if (activity_name != null && finish_time != null)
                        return activity_name + "\n完成时间：" + finish_time;
                    else
                        return "未获得工分";
                }
            }

            /**
             * One order entry in the text, fast text or prescription order lists. It has no title
             * or header form, so getItemType is fixed at 2 and toString always builds a multi-line
             * order description.
             */
            public static class ActiveOrderBean extends IntegralDetailAdapter.IntegralAdapterBean {

                private String order_no;
                private String integral;
                private String patient_name;
                private String create_time;
                private String finish_time;
                private String prescription_no;

                public String getPatient_name() {
                    return patient_name;
                }

                public void setPatient_name(String patient_name) {
                    this.patient_name = patient_name;
                }


                public String getFinish_time() {
                    return finish_time;
                }

                public void setFinish_time(String finish_time) {
                    this.finish_time = finish_time;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getOrder_no() {
                    return order_no;
                }

                public void setOrder_no(String order_no) {
                    this.order_no = order_no;
                }

                public String getPrescription_no() {
                    return prescription_no;
                }

                public void setPrescription_no(String prescription_no) {
                    this.prescription_no = prescription_no;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                @Override
                public String getIntegral() {
                    return integral;
                }

                /**
                 * Nested prescription details. toString does not read this field; they are reached
                 * only through getPrescription.
                 */
                private PrescriptionBean prescription;

                public PrescriptionBean getPrescription() {
                    return prescription;
                }

                public void setPrescription(PrescriptionBean prescription) {
                    this.prescription = prescription;
                }

                /**
                 * finish_time selects one of two layouts. When it is null, the text shows patient,
                 * order number, prescription number and order time. When it is set, the
                 * prescription number is dropped and a completion time line is appended. Both
                 * layouts format their times with TimerUtils.getTimeAccurateToTheMinute. Because
                 * this is Java string concatenation, a null patient_name or order_no prints as the
                 * word null.
                 */
                @Override
                public String toString() {
                    if (finish_time == null)
                        return "就诊患者：" + patient_name
                                + "\n订单号：" + order_no
                                + "\n处方编号：" + prescription_no
                                + "\n下单时间：" + TimerUtils.getTimeAccurateToTheMinute(create_time);
                    else
                        return "就诊患者：" + patient_name
                                + "\n订单号：" + order_no
                                + "\n下单时间：" + TimerUtils.getTimeAccurateToTheMinute(create_time)
                                + "\n完成时间：" + TimerUtils.getTimeAccurateToTheMinute(finish_time);
                }

                /**
                 * Fixed at 2 because order entries never act as headers.
                 */
                @Override
                public int getItemType() {
                    return 2;
                }

                /**
                 * Prescription detail nested inside an order, also shaped as an adapter row of
                 * type 2. Its ids are ints, so they read 0 when never set.
                 */
                public static class PrescriptionBean extends IntegralDetailAdapter.IntegralAdapterBean {

                    private int order_id;
                    private int prescription_id;
                    private String create_time;
                    private String audit_time;
                    private String integral;

                    public int getOrder_id() {
                        return order_id;
                    }

                    public void setOrder_id(int order_id) {
                        this.order_id = order_id;
                    }

                    public int getPrescription_id() {
                        return prescription_id;
                    }

                    public void setPrescription_id(int prescription_id) {
                        this.prescription_id = prescription_id;
                    }

                    public String getCreate_time() {
                        return create_time;
                    }

                    public void setCreate_time(String create_time) {
                        this.create_time = create_time;
                    }

                    public String getAudit_time() {
                        return audit_time;
                    }

                    public void setAudit_time(String audit_time) {
                        this.audit_time = audit_time;
                    }

                    public void setIntegral(String integral) {
                        this.integral = integral;
                    }

                    @Override
                    public String getIntegral() {
                        return integral;
                    }

                    /**
                     * Always three lines: the prescription id, then issue and approval times, both
                     * passed through TimerUtils. Example: prescription_id 0 (never set) still
                     * prints 0 after the 处方编号 label.
                     */
                    @Override
                    public String toString() {
                        return "处方编号：" + prescription_id
                                + "\n开方时间：" + TimerUtils.getTimeAccurateToTheMinute(create_time)
                                + "\n通过时间：" + TimerUtils.getTimeAccurateToTheMinute(audit_time);
                    }

                    @Override
                    public int getItemType() {
                        return 2;
                    }
                }
            }
        }

    }
}
