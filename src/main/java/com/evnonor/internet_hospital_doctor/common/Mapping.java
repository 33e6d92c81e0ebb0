/*
 * Pairs fixed numeric or string codes with Chinese display labels in a set of enums, and lets
 * callers turn a code received from elsewhere back into a constant or label. Most lookups index
 * values() by position, which works only while the codes run 1, 2, 3 and so on in declaration
 * order. INQUIRY_TYPE, whose codes skip 7, searches instead. Out-of-range input is handled
 * differently per enum: some return a default constant, MedicineGroup and ComplainType return
 * null, and GENDER_TYPE returns an empty string.
 */
package com.evnonor.internet_hospital_doctor.common;

public class Mapping {

    /**
     * タイトル職業区分
     */
    public enum Profession {
        /**
         * Codes 1–3 equal Constants' KEY_USER_TYPE_DOCTOR, _PHARMACIST and _NURSE.
         * KEY_USER_TYPE_STAFF is 4, which no constant here has, so findByCode(4) gives UNKNOWN.
         */
        UNKNOWN(0, "未知"),
        DOCTOR(1, "医生"),
        PHARMACIST(2, "药师"),
        NURSE(3, "护士");

        private int code;
        private String name;

        Profession(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Example: 2 passes both checks and returns values()[2], PHARMACIST. The lower bound sends
         * 0 and negative codes to UNKNOWN and keeps a negative index out of values().
         */
        public static Profession findByCode(int code) {
            // code is used directly as the index, so it must stay below values().length
            if (code < DOCTOR.getCode() || code >= Profession.values().length) {
                return UNKNOWN;
            }
            return Profession.values()[code];
        }
    }

    /**
     * 医生等級
     */
    public enum DoctorTitleCategory {
        SENIOR(1, "正高"),
        DEPUTY_SENIOR(2, "副高"),
        MIDDLE(3, "中级"),
        ASSISTANT(4, "师级/助理"),
        SCHOLAR(5, "士级"),
        SPECIAL_APPOINTED(6, "特聘");

        private int code;
        private String name;

        DoctorTitleCategory(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * An unknown code returns SENIOR, the same as code 1, so a caller cannot tell a bad code
         * from a real one. Example: 4 gives values()[3], ASSISTANT; 7 exceeds the six constants
         * and gives SENIOR.
         */
        public static DoctorTitleCategory findByCode(int code) {
            if (code < SENIOR.getCode() || code > DoctorTitleCategory.values().length) {
                return SENIOR;
            }
            return DoctorTitleCategory.values()[code - 1];
        }

        /**
         * Matches the label exactly and returns its code. If nothing matches it returns 0, which
         * no constant uses; a null name also yields 0, since String.equals(null) is false.
         */
        public static int getCodeByName(String name) {
            for (DoctorTitleCategory titleCategory : values()) {
                if (titleCategory.getName().equals(name))
                    return titleCategory.code;
            }
            return 0;
        }
    }

    // 药品组号
    public enum MedicineGroup {
        Group1("1", "组号1"),
        Group2("2", "组号2"),
        Group3("3", "组号3"),
        Group4("4", "组号4"),
        Group5("5", "组号5");


        private String code;
        private String name;

        MedicineGroup(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Integer.parseInt throws NumberFormatException for null, blank or non-numeric text, so
         * only numeric strings reach the range check. Example: "3" gives index 2, Group3; "0" or
         * "6" gives null.
         */
        public static MedicineGroup findByCode(String code) {
            int index = Integer.parseInt(code) - 1;
            if (index < 0 || index > MedicineGroup.values().length - 1) {
                return null;
            }
            return MedicineGroup.values()[index];
        }

        /**
         * Compares against the display label, such as 组号2, not the code. A null name throws
         * NullPointerException because equals is called on it.
         */
        public static MedicineGroup findByName(String name) {
            for (MedicineGroup group : values()) {
                if (name.equals(group.name))
                    return group;
            }
            return null;
        }
    }

    /**
     * 职务
     */
    public enum DoctorTitle {
        //医生
        MEDICAL_PRACTITIONER(1, "医士"),
        PHYSICIAN(2, "医师"),
        ATTENDING_DOCTOR(3, "主治医师"),
        DEPUTY_CHIEF_PHYSICIAN(4, "副主任医师"),
        CHIEF_PHYSICIAN(5, "主任医师"),
        //药师
        ASSISTANT_PHARMACIST(6, "药士"),
        PHARMACIST(7, "药师"),
        PHARMACIST_IN_CHARGE(8, "主管药师"),
        DEPUTY_CHIEF_PHARMACIST(9, "副主任药师"),
        CHIEF_PHARMACIST(10, "主任药师");

        private int code;
        private String name;

        DoctorTitle(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Codes 1–5 and 6–10 form one sequence, so a single lookup covers both groups. Example: 8
         * gives values()[7], PHARMACIST_IN_CHARGE; 0 or 11 gives MEDICAL_PRACTITIONER.
         */
        public static DoctorTitle findByCode(int code) {
            if (code < MEDICAL_PRACTITIONER.getCode()
                    || code > DoctorTitle.values().length) {
                return MEDICAL_PRACTITIONER;
            }
            return DoctorTitle.values()[code - 1];
        }
    }


    public enum ORDER_STATUS {
        TO_BE_PAID(1, "待支付"),
        PENDING(2, "待处理"),
        INTERROGATION(3, "问诊中"),
        REJECTED(4, "已拒绝"),
        COMPLETE(5, "已完成"),
        REFUNDED(6, "已退款"),
        CANCEL(7, "已取消"),
        REFUND(8, "退款中");

        private int code;
        private String name;

        ORDER_STATUS(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Example: 7 gives values()[6], CANCEL; anything outside 1–8 becomes TO_BE_PAID.
         */
        public static ORDER_STATUS findByCode(int code) {
            if (code < TO_BE_PAID.getCode()
                    || code > ORDER_STATUS.values().length) {
                return TO_BE_PAID;
            }
            return ORDER_STATUS.values()[code - 1];
        }
    }

    /**
     * 性別
     */
    public enum GENDER_TYPE {
        GENDER_MAN(1, "男"),
        GENDER_WOMEN(2, "女");

        private int code;
        private String name;

        GENDER_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Returns the label, not the constant; GENDER_MAN's code 1 equals Constants.KEY_MAN.
         * Example: 2 gives values()[1].name, 女; 0 or 3 gives an empty string, not null.
         */
        public static String findByGender(int gender) {
            if (gender < GENDER_MAN.getCode() || gender > GENDER_TYPE.values().length) {
                return "";
            }
            return GENDER_TYPE.values()[gender - 1].name;
        }
    }

    /**
     * 処方区分
     */
    public enum DIANOSIS_TYPE {
        /**
         * Codes 21 and 11 are neither contiguous nor in declaration order, so values() positions
         * say nothing about codes, and the enum has no findByCode. They also differ from
         * Constants' KEY_PRESCRIPTION_CATEGORY_WEST (1) and _EAST (2), so values from the two sets
         * must not be mixed.
         */
        CHINESE(21, "中药"),
        WEST(11, "西药");

        private int code;
        private String name;

        DIANOSIS_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }
    }

    //問診区分
    public enum INQUIRY_TYPE {
        TEXT_DIAGNOSE(1, "图文问诊"),
        VIDEO_DIAGNOSE(2, "视语问诊"),
        CHRONIC_PRESCRIPTION(3, "慢病续方"),
        NCOV_2019_INQUIRY(4, "新冠咨询"),
        QUICK_TEXT_DIAGNOSE(5, "极速图文问诊"),
        MEDICATION_CONSULTATION(6, "用药咨询"),
        ASK_MEDICATION_CONSULTATION(8, "问诊开药");

        private int code;
        private String name;

        INQUIRY_TYPE(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Searches each constant because the codes skip 7: ASK_MEDICATION_CONSULTATION has code 8
         * but sits at index 6, so code minus one would miss it. Any unmatched code, 7 included,
         * returns TEXT_DIAGNOSE.
         */
        public static INQUIRY_TYPE findByCode(int code) {
            for (INQUIRY_TYPE type : INQUIRY_TYPE.values()) {
                if (type.getCode() == code) {
                    return type;
                }
            }
            return TEXT_DIAGNOSE;
        }
    }


    public enum PayType {
        TEXT_DIAGNOSE(1, "图文问诊"),
        VIDEO_DIAGNOSE(2, "视语问诊"),
        RESERVATION(3, "预约挂号"),
        MEDICINE_CONSULT(4, "用药咨询"),
        CHRONIC_PRESCRIPTION(5, "慢病续方"),
        BUY_PRESCRIPTION(6, "处方购买"),
        ADVISORY_PLATFORM(7, "健康咨询"),
        NCOV_2019_INQUIRY(8, "新冠咨询"),
        /**
         * These two have empty labels but fill codes 9 and 10, which keeps each later constant at
         * index code minus one.
         */
        UN_KNOW_09(9, ""),
        UN_KNOW_10(10, ""),
        TIPS_SEND_OUT_GOODS(11, "发货提醒"),
        /**
         * Shares its label with MEDICINE_CONSULT (code 4), so a label alone does not identify a
         * PayType.
         */
        MEDICAL_WUZHOU(12, "用药咨询"),
        MEDICAL_XUFANG(13, "续方开药");

        private int code;
        private String name;

        PayType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        /**
         * Example: 12 gives values()[11], MEDICAL_WUZHOU; 0 or 14 gives TEXT_DIAGNOSE.
         */
        public static PayType findByCode(int code) {
            if (code < TEXT_DIAGNOSE.getCode() || code > PayType.values().length) {
                return TEXT_DIAGNOSE;
            }
            return PayType.values()[code - 1];
        }
    }

    public enum MediaArticleType {
        TYPE_BIG(1),
        TYPE_SMALL(2);

        private int type;

        MediaArticleType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    /**
     * 媒体类型
     */
    public enum MediaType {
        TYPE_PICTURE(1),
        TYPE_AUDIO(2),
        TYPE_VIDEO(3);

        private int type;

        MediaType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum SITUATION_TYPE {
        //1病历, 2处方, 3咨询文书
        MEDICAL_RECORD(1, "病历"),
        PRESCRIPTION(2, "处方"),
        ADVISORY_INSTRUMENTS(3, "咨询文书");

        private int type;

        private String name;

        SITUATION_TYPE(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public int getType() {
            return type;
        }

        /**
         * Each enum constant is a single shared instance, so this changes the value for every user
         * of the constant for the rest of the process.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    // 投诉
    public enum ComplainType {
        OTHERS(1, "其它"),
        PUSH_CONTENT(2, "发布不适当内容对我造成骚扰"),
        CHEAT_MONEY(3, "存在欺诈骗钱行为"),
        BE_STEALED(4, "此账号可能被盗用了");

        private int code;
        private String type;

        ComplainType(int code, String type) {
            this.code = code;
            this.type = type;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Non-numeric input throws NumberFormatException, as in MedicineGroup.findByCode. Example:
         * "3" gives values()[2], CHEAT_MONEY; "5" gives null. The lookup is positional, so a code
         * changed through setCode is ignored.
         */
        public static ComplainType findByCode(String code) {
            int index = Integer.parseInt(code);
            if (index < OTHERS.getCode() || index > ComplainType.values().length) {
                return null;
            }
            return ComplainType.values()[index - 1];
        }

        /**
         * Exact match on the reason text; null input throws NullPointerException, and no match
         * returns null.
         */
        public static ComplainType findByType(String type) {
            for (ComplainType info : values()) {
                if (type.equals(info.type))
                    return info;
            }
            return null;
        }
    }
}
