/*
 * Models the payload of a points (integral) response for one month: DataBean carries the month,
 * settlement time, completed total and status, and IntegralInfoBean groups the entries into eleven
 * lists by order kind. Each entry class extends IntegralDetailAdapter.IntegralAdapterBean and
 * overrides getIntegral, getItemType and toString. getIntegral hands back the entry's stored point
 * string. getItemType returns 1 or 2. toString builds the entry's multi-line display text,
 * formatting times through TimerUtils.getTimeAccurateToTheMinute. VideoOrderBean backs eight of
 * the lists and is the only entry class whose item type and text depend on an optional title.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;
import com.evnonor.internet_hospital_doctor.common.util.TimerUtils;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IntegralDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the generic BaseApiEntity to DataBean, so the wrapper's payload is typed as one DataBean
 * rather than as a list.
 */
public class ResIntegralService extends BaseApiEntity<ResIntegralService.DataBean> {
    /**
     * Plain holder filled through its setters. Nothing here checks or derives any field, so each
     * one keeps its Java default (null, 0 or 0f) until it is set.
     */
    public static class DataBean {
        private String month;
        private String settlement_time;
        /**
         * Held as a float, while every entry below keeps its points as a String. No code in this
         * class links the two or sums the entries into this total.
         */
        private float integral_completed;
        private int status;
        /**
         * Stays null until setIntegral_info is called, so callers must null-check it before
         * reaching the lists.
         */
        private IntegralInfoBean integral_info;

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getSettlement_time() {
            return settlement_time;
        }

        public void setSettlement_time(String settlement_time) {
            this.settlement_time = settlement_time;
        }

        public float getIntegral_completed() {
            return integral_completed;
        }

        public void setIntegral_completed(float integral_completed) {
            this.integral_completed = integral_completed;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public IntegralInfoBean getIntegral_info() {
            return integral_info;
        }

        public void setIntegral_info(IntegralInfoBean integral_info) {
            this.integral_info = integral_info;
        }

        /**
         * Groups the entries into lists by order kind. Each setter stores the caller's list
         * reference and each getter returns that same reference, so changes made through either
         * side show up in this bean. A list that was never set stays null rather than empty.
         */
        public static class IntegralInfoBean {
            /**
             * Typed as List<VideoOrderBean>, like the three lists after it: the video order entry
             * type is shared by these kinds.
             */
            private List<VideoOrderBean> physician_order;

            private List<VideoOrderBean> refill_prescription_order;

            private List<VideoOrderBean> wz_drug_consultation_order;

            private List<VideoOrderBean> free_text_order;

            /**
             * This field and the next three are declared as ArrayList, not List, so their setters
             * accept only an ArrayList.
             */
            private ArrayList<VideoOrderBean> consult_order;

            private ArrayList<VideoOrderBean> text_order;

            private ArrayList<VideoOrderBean> video_order;

            private ArrayList<VideoOrderBean> fast_text_order;

            /**
             * Unlike the eight lists before it, this list and the two after it each use their own
             * entry class.
             */
            private List<PatientRegisterBean> patient_register;

            private List<PrescriptionOrderBean> prescription_order;

            private List<CommodityServiceBean> commodity_service;


            public List<VideoOrderBean> getPhysician_order() {
                return physician_order;
            }

            public void setPhysician_order(List<VideoOrderBean> physician_order) {
                this.physician_order = physician_order;
            }

            public List<VideoOrderBean> getRefill_prescription_order() {
                return refill_prescription_order;
            }

            public void setRefill_prescription_order(List<VideoOrderBean> refill_prescription_order) {
                this.refill_prescription_order = refill_prescription_order;
            }

            public List<VideoOrderBean> getWz_drug_consultation_order() {
                return wz_drug_consultation_order;
            }

            public void setWz_drug_consultation_order(List<VideoOrderBean> wz_drug_consultation_order) {
                this.wz_drug_consultation_order = wz_drug_consultation_order;
            }

            public List<VideoOrderBean> getFree_text_order() {
                return free_text_order;
            }

            public void setFree_text_order(List<VideoOrderBean> free_text_order) {
                this.free_text_order = free_text_order;
            }

            public ArrayList<VideoOrderBean> getConsult_order() {
                return consult_order;
            }

            public void setConsult_order(ArrayList<VideoOrderBean> consult_order) {
                this.consult_order = consult_order;
            }

            public ArrayList<VideoOrderBean> getText_order() {
                return text_order;
            }

            public void setText_order(ArrayList<VideoOrderBean> text_order) {
                this.text_order = text_order;
            }

            public ArrayList<VideoOrderBean> getVideo_order() {
                return video_order;
            }

            public void setVideo_order(ArrayList<VideoOrderBean> video_order) {
                this.video_order = video_order;
            }

            public ArrayList<VideoOrderBean> getFast_text_order() {
                return fast_text_order;
            }

            public void setFast_text_order(ArrayList<VideoOrderBean> fast_text_order) {
                this.fast_text_order = fast_text_order;
            }

            public List<PatientRegisterBean> getPatient_register() {
                return patient_register;
            }

            public void setPatient_register(List<PatientRegisterBean> patient_register) {
                this.patient_register = patient_register;
            }

            public List<PrescriptionOrderBean> getPrescription_order() {
                return prescription_order;
            }

            public void setPrescription_order(List<PrescriptionOrderBean> prescription_order) {
                this.prescription_order = prescription_order;
            }

            public List<CommodityServiceBean> getCommodity_service() {
                return commodity_service;
            }

            public void setCommodity_service(List<CommodityServiceBean> commodity_service) {
                this.commodity_service = commodity_service;
            }


            /**
             * Entry for a commodity order. Its display text shows the patient name, order number,
             * creation time and finish time. Its point value comes from payment_integral.
             */
            public static class CommodityServiceBean extends IntegralDetailAdapter.IntegralAdapterBean {
                private String create_time;
                private String finish_time;
                /**
                 * The point value is kept as a String, exactly as stored, and no class in this
                 * file parses or validates it.
                 */
                private String payment_integral;
                private String order_no;
                private String patient_name;
                private String title;

                public String getPatient_name() {
                    return patient_name;
                }

                public void setPatient_name(String patient_name) {
                    this.patient_name = patient_name;
                }

                public String getOrder_no() {
                    return order_no;
                }

                public void setOrder_no(String order_no) {
                    this.order_no = order_no;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public String getFinish_time() {
                    return finish_time;
                }

                public void setFinish_time(String finish_time) {
                    this.finish_time = finish_time;
                }

                public String getPayment_integral() {
                    return payment_integral;
                }

                public void setPayment_integral(String payment_integral) {
                    this.payment_integral = payment_integral;
                }

                /**
                 * Builds four lines joined with "\n". The two time fields are passed straight to
                 * the formatter, so whatever it does with a null time decides what those lines
                 * show.
                 */
                @Override
                public String toString() {
                    return "就诊患者：" + patient_name + "\n订单号：" + order_no + "\n下单时间：" + TimerUtils.getTimeAccurateToTheMinute(create_time) + "\n收货时间：" + TimerUtils.getTimeAccurateToTheMinute(finish_time);
                }

                /**
                 * Returns the raw payment_integral string, which is null if it was never set.
                 */
                @Override
                public String getIntegral() {
                    return payment_integral;
                }

                /**
                 * Always 2, whatever the field values are.
                 */
                @Override
                public int getItemType() {
                    return 2;
                }
            }

            /**
             * Entry for a prescription order. The title can be set only through the one-argument
             * constructor, because there is no setter for it. The no-argument constructor leaves
             * every field null.
             */
            public static class PrescriptionOrderBean extends IntegralDetailAdapter.IntegralAdapterBean {
                private String title;

                public PrescriptionOrderBean(String title) {
                    this.title = title;
                }

                public PrescriptionOrderBean() {
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Returns the integral field declared further down. Java lets a method use a field
                 * declared after it in the class.
                 */
                @Override
                public String getIntegral() {
                    return integral;
                }

                private String patient_name;
                private String order_no;
                private String prescription_no;
                private String integral;
                private String create_time;

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public String getPatient_name() {
                    return patient_name;
                }

                public void setPatient_name(String patient_name) {
                    this.patient_name = patient_name;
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

                public String getCreate_time() {
                    return create_time;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                /**
                 * Four lines: the patient, order number, prescription number and formatted
                 * creation time. The title is not part of the text.
                 */
                @Override
                public String toString() {
                    return "就诊患者：" + patient_name + "\n订单号：" + order_no + "\n处方编号：" + prescription_no + "\n下单时间：" + TimerUtils.getTimeAccurateToTheMinute(create_time);
                }

                /**
                 * Returns 2 even for an entry built with a title, unlike VideoOrderBean, which
                 * switches to 1 when it has a title.
                 */
                @Override
                public int getItemType() {
                    return 2;
                }
            }

            /**
             * Entry for a patient registration. It carries the patient's name, ID card value,
             * register time and audit time, and its point value is taken from the integral field.
             */
            public static class PatientRegisterBean extends IntegralDetailAdapter.IntegralAdapterBean {
                private String patient_name;
                private String patient_id_card;
                private String integral;
                private String register_time;
                private String audit_time;

                @Override
                public String getIntegral() {
                    return integral;
                }

                public void setIntegral(String integral) {
                    this.integral = integral;
                }

                public String getPatient_name() {
                    return patient_name;
                }

                public void setPatient_name(String patient_name) {
                    this.patient_name = patient_name;
                }

                public String getPatient_id_card() {
                    return patient_id_card;
                }

                public void setPatient_id_card(String patient_id_card) {
                    this.patient_id_card = patient_id_card;
                }

                public String getRegister_time() {
                    return register_time;
                }

                public void setRegister_time(String register_time) {
                    this.register_time = register_time;
                }

                public String getAudit_time() {
                    return audit_time;
                }

                public void setAudit_time(String audit_time) {
                    this.audit_time = audit_time;
                }

                /**
                 * Four lines. Both register_time and audit_time go through the minute-level
                 * formatter, and patient_id_card is printed as it is stored.
                 */
                @Override
                public String toString() {
                    return "就诊患者：" + patient_name + "\n就诊人编号：" + patient_id_card + "\n报到时间：" + TimerUtils.getTimeAccurateToTheMinute(register_time) + "\n通过时间：" + TimerUtils.getTimeAccurateToTheMinute(audit_time);
                }

                /**
                 * Always 2.
                 */
                @Override
                public int getItemType() {
                    return 2;
                }
            }

            /**
             * Shared entry class for the eight order lists. It serves both as a plain order row
             * and, when built with a title, as a row that carries only that title. Only its
             * toString and getItemType tell the two apart.
             */
            public static class VideoOrderBean extends IntegralDetailAdapter.IntegralAdapterBean {
                private String title;

                /**
                 * Gives a title-only row. For example, new VideoOrderBean("X") reports item type 1
                 * and displays just "X", even if order fields are set later.
                 */
                public VideoOrderBean(String title) {
                    this.title = title;
                }

                /**
                 * Leaves title null, so the entry is an ordinary order row with item type 2.
                 */
                public VideoOrderBean() {
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                private String patient_name;
                /**
                 * inquiry_type and order_type are stored and exposed as ints, but none of this
                 * class's overrides reads them.
                 */
                private int inquiry_type;
                private int order_type;
                private String finish_time;
                private String create_time;
                private String payment_integral;
                private String order_no;

                public String getPatient_name() {
                    return patient_name;
                }

                public void setPatient_name(String patient_name) {
                    this.patient_name = patient_name;
                }

                public int getInquiry_type() {
                    return inquiry_type;
                }

                public void setInquiry_type(int inquiry_type) {
                    this.inquiry_type = inquiry_type;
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

                public String getPayment_integral() {
                    return payment_integral;
                }

                public void setPayment_integral(String payment_integral) {
                    this.payment_integral = payment_integral;
                }

                public int getOrder_type() {
                    return order_type;
                }

                public void setOrder_type(int order_type) {
                    this.order_type = order_type;
                }

                public String getOrder_no() {
                    return order_no;
                }

                public void setOrder_no(String order_no) {
                    this.order_no = order_no;
                }

                /**
                 * Returns payment_integral even for a titled row, so a row built only from a title
                 * yields null here unless the setter is called.
                 */
                @Override
                public String getIntegral() {
                    return payment_integral;
                }

                /**
                 * A non-null title gives 1, and anything else gives 2. An empty-string title is
                 * still non-null, so it gives 1.
                 */
                @Override
                public int getItemType() {
                    return title == null ? 2 : 1;
                }

                /**
                 * Chooses among three outputs in order: the title, then the full order text, then
                 * a fixed message. With title null and finish_time set, the result is four lines:
                 * patient, order number, formatted creation time and formatted finish time.
                 */
                @Override
                public String toString() {
                    if (title != null) {
                        return title;
                    } else if (finish_time != null) {
                        return "就诊患者：" + patient_name + "\n订单号：" + order_no + "\n下单时间：" + TimerUtils.getTimeAccurateToTheMinute(create_time) + "\n完成时间：" + TimerUtils.getTimeAccurateToTheMinute(finish_time);
                    } else
                        return "未获得工分";
                }
            }
        }
    }
}
