/*
 * Models a paged order-list response: the outer bean carries a code, a description, a list of
 * order rows and a Pagination block, and hands its code and description to BasePageEntity through
 * two overrides. Each order row, DataBean, implements MultiItemEntity so a multi-type list adapter
 * can pick its layout from itemType, which starts as TYPE_ORDER. getOrderStatusText builds a
 * status label from the int order_status on its own, separately from the order_status_show text
 * stored in the row. The other accessors store and return values unchanged.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evnonor.internet_hospital_doctor.common.http.BasePageEntity;

import java.util.List;

/**
 * Declares code, desc and data itself rather than through a type argument, and exposes the first
 * two to the base class through the overrides below.
 */
public class ResMyOrderBean extends BasePageEntity {
    private int code;
    private String desc;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns "" for a null description, and getEntityDesc passes that same defaulted value to the
     * base class.
     */
    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Gives BasePageEntity the code stored here, so the base class sees whatever value setCode
     * last stored, or 0 if none.
     */
    @Override
    protected int getEntityCode() {
        return getCode();
    }

    /**
     * Routes through getDesc, so the base class never receives null here.
     */
    @Override
    protected String getEntityDesc() {
        return getDesc();
    }

    /**
     * Null until setPagination is called; getPagination returns it without a default.
     */
    private Pagination pagination;

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public Pagination getPagination() {
        return pagination;
    }

    /**
     * Four int fields that default to 0 and are not checked against each other, so, for example,
     * current_page may exceed total_page if the source says so.
     */
    public static class Pagination {
        /**
         * total_page : 总页数
         * current_page : 当前页
         * page_pieces : 每页条数
         * total_pieces : 总共条数
         */

        private int total_page;
        private int current_page;
        private int page_pieces;
        private int total_pieces;

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPage_pieces() {
            return page_pieces;
        }

        public void setPage_pieces(int page_pieces) {
            this.page_pieces = page_pieces;
        }

        public int getTotal_pieces() {
            return total_pieces;
        }

        public void setTotal_pieces(int total_pieces) {
            this.total_pieces = total_pieces;
        }
    }


    /**
     * MultiItemEntity comes from BaseRecyclerViewAdapterHelper; its multi-type adapter reads
     * getItemType to choose which layout each row uses.
     */
    public static class DataBean implements MultiItemEntity {
        public static final int TYPE_ORDER = 0;
        /**
         * The only item types declared; itemType can still be given any int because it is a public
         * field.
         */
        public static final int TYPE_EMPTY = 1;

        /**
         * id : 15
         * order_type : 1
         * gender : 1
         * submitter_id : 8
         * age : 30
         */

        private int id;
        private String description;//是否是新用户
        private String submitter_nickname;//提交人姓名
        private String patient_name;
        private int order_type;
        private String order_no;
        private int gender;
        private int submitter_id;
        private String submitter_phone;
        /**
         * Stored as a String, so it is not parsed or range-checked here.
         */
        private String age;

        /**
         * order_type_show : 新增处方单
         * payment : ¥5700
         * income : 收益¥5000
         * order_status : 2
         * order_status_show : 待接诊
         * patient_portrait :
         * order_source : 接诊来源
         */

        private String order_type_show;//处方类型
        private String create_time;
        /**
         * Both amounts are kept as display strings; no arithmetic is done on them in this class.
         */
        private String payment;//收入金额 收益
        private String income; //收益
        private int order_status;
        private String order_status_show;
        private String patient_portrait;//头像
        private String uniform_id;//就诊人唯一ID
        /**
         * An int code with no mapping to text in this class, unlike order_status.
         */
        private int order_source;


        private boolean is_allergy;
        private boolean is_free;//免费问诊
        private boolean is_treat;//是否有治疗建议
        /**
         * Public and without a setter, so callers assign it directly; without an assignment each
         * row reports TYPE_ORDER.
         */
        public int itemType = TYPE_ORDER;
        private boolean is_e_order;//是否是电子处方
        /**
         * 收诊方式 1图文 2视频
         * 1 适用于电子处方 图文 视频
         */
        private int inquiry_type;

        public int getOrder_source() {
            return order_source;
        }

        public void setOrder_source(int order_source) {
            this.order_source = order_source;
        }

        /**
         * Reads the is_patient_first field declared just below; it defaults to false.
         */
        public boolean isIs_patient_first() {
            return is_patient_first;
        }

        public void setIs_patient_first(boolean is_patient_first) {
            this.is_patient_first = is_patient_first;
        }

        private boolean is_patient_first;

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isIs_free() {
            return is_free;
        }

        public void setIs_free(boolean is_free) {
            this.is_free = is_free;
        }

        public boolean isIs_allergy() {
            return is_allergy;
        }

        public void setIs_allergy(boolean is_allergy) {
            this.is_allergy = is_allergy;
        }

        public String getSubmitter_nickname() {
            return submitter_nickname;
        }

        public void setSubmitter_nickname(String submitter_nickname) {
            this.submitter_nickname = submitter_nickname;
        }

        public boolean isIs_e_order() {
            return is_e_order;
        }

        public void setIs_e_order(boolean is_e_order) {
            this.is_e_order = is_e_order;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPatient_name() {
            return patient_name;
        }

        public void setPatient_name(String patient_name) {
            this.patient_name = patient_name;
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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getSubmitter_id() {
            return submitter_id;
        }

        public void setSubmitter_id(int submitter_id) {
            this.submitter_id = submitter_id;
        }

        public String getSubmitter_phone() {
            return submitter_phone;
        }

        public void setSubmitter_phone(String submitter_phone) {
            this.submitter_phone = submitter_phone;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getOrder_type_show() {
            return order_type_show;
        }

        public void setOrder_type_show(String order_type_show) {
            this.order_type_show = order_type_show;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public int getOrder_status() {
            return order_status;
        }

        /**
         * Builds the label from order_status alone and ignores order_status_show, so the two can
         * disagree when the stored text does not match the code.
         */
        public String getOrderStatusText() {
            String txt = "未知";
            // The switch has no default branch, so any unlisted code, such as 0 or 9, keeps the
            // preset "未知"; for example, order_status 3 returns "问诊中" and 8 returns "退款中".
            switch (order_status) {
                case 1:
                    txt = "待支付";
                    break;
                case 2:
                    txt = "待接诊";
                    break;
                case 3:
                    txt = "问诊中";
                    break;
                case 4:
                    txt = "已拒绝";
                    break;
                case 5:
                    txt = "已完成";
                    break;
                case 6:
                    txt = "已退款";
                    break;
                case 7:
                    txt = "已取消";
                    break;
                case 8:
                    txt = "退款中";
                    break;
            }
            return txt;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_show() {
            return order_status_show;
        }

        public void setOrder_status_show(String order_status_show) {
            this.order_status_show = order_status_show;
        }

        public String getPatient_portrait() {
            return patient_portrait;
        }

        public void setPatient_portrait(String patient_portrait) {
            this.patient_portrait = patient_portrait;
        }

        public boolean isIs_treat() {
            return is_treat;
        }

        public void setIs_treat(boolean is_treat) {
            this.is_treat = is_treat;
        }

        public int getInquiry_type() {
            return inquiry_type;
        }

        public void setInquiry_type(int inquiry_type) {
            this.inquiry_type = inquiry_type;
        }

        public String getUniform_id() {
            return uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        /**
         * Reports the public itemType field, so a change to that field changes the layout the
         * adapter picks for this row.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
