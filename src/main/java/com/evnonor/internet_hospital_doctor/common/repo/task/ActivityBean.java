/*
 * Describes a response payload as plain mutable beans: the outer type binds BaseApiEntity's type
 * argument to DataBean, which holds one PopBean and a list of FloatBean entries. PopBean and
 * FloatBean carry the same title, image, jump and per-platform page fields, and FloatBean adds a
 * small image and three boolean flags. Every member is a bare getter or setter with no validation,
 * so unset values stay at Java defaults: null for strings and references, 0 for ints, false for
 * booleans.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Only the type argument is set here; whatever BaseApiEntity declares for its data is typed as
 * DataBean, and this class adds no members of its own.
 */
public class ActivityBean extends BaseApiEntity<ActivityBean.DataBean> {

    /**
     * Both fields start null and nothing forces them to be set, so readers must null-check
     * pop_data and float_data separately; an absent list and an empty list are different states.
     */
    public static class DataBean {
        private PopBean pop_data;
        private List<FloatBean> float_data;

        public PopBean getPop_data() {
            return pop_data;
        }

        public void setPop_data(PopBean pop_data) {
            this.pop_data = pop_data;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean.
         */
        public List<FloatBean> getFloat_data() {
            return float_data;
        }

        /**
         * The caller's list reference is kept as is, so later changes to that list show up here
         * too.
         */
        public void setFloat_data(List<FloatBean> float_data) {
            this.float_data = float_data;
        }
    }

    /**
     * PopBean and FloatBean are unrelated types despite sharing nine fields, so code that handles
     * both must read each one separately.
     */
    public static class PopBean {

        private String title;
        private String big_image;
        private String jump_url;
        /**
         * page_type and action_android are ints, so an unset value reads as 0 and cannot be told
         * apart from an explicit 0.
         */
        private int page_type;
        private String page_param;
        private int action_android;
        private String page_android;
        private String page_ios;
        private String page_wechat;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBig_image() {
            return big_image;
        }

        public void setBig_image(String big_image) {
            this.big_image = big_image;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public int getPage_type() {
            return page_type;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        public String getPage_param() {
            return page_param;
        }

        public void setPage_param(String page_param) {
            this.page_param = page_param;
        }

        public int getAction_android() {
            return action_android;
        }

        public void setAction_android(int action_android) {
            this.action_android = action_android;
        }

        public String getPage_android() {
            return page_android;
        }

        public void setPage_android(String page_android) {
            this.page_android = page_android;
        }

        public String getPage_ios() {
            return page_ios;
        }

        public void setPage_ios(String page_ios) {
            this.page_ios = page_ios;
        }

        public String getPage_wechat() {
            return page_wechat;
        }

        public void setPage_wechat(String page_wechat) {
            this.page_wechat = page_wechat;
        }
    }

    /**
     * FloatBean holds the same nine fields as PopBean plus small_image and the three flags below;
     * it is the element type of DataBean.float_data.
     */
    public static class FloatBean {

        private String title;
        private String big_image;
        private String small_image;
        private String jump_url;
        private int page_type;
        private String page_param;
        private int action_android;
        private String page_android;
        private String page_ios;
        private String page_wechat;
        /**
         * The three flags default to false, so an entry that never had them set behaves as if each
         * was turned off.
         */
        private boolean show_close;
        private boolean auto_shrink;
        private boolean auto_stretch;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBig_image() {
            return big_image;
        }

        public void setBig_image(String big_image) {
            this.big_image = big_image;
        }

        public String getSmall_image() {
            return small_image;
        }

        public void setSmall_image(String small_image) {
            this.small_image = small_image;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public int getPage_type() {
            return page_type;
        }

        public void setPage_type(int page_type) {
            this.page_type = page_type;
        }

        public String getPage_param() {
            return page_param;
        }

        public void setPage_param(String page_param) {
            this.page_param = page_param;
        }

        public int getAction_android() {
            return action_android;
        }

        public void setAction_android(int action_android) {
            this.action_android = action_android;
        }

        public String getPage_android() {
            return page_android;
        }

        public void setPage_android(String page_android) {
            this.page_android = page_android;
        }

        public String getPage_ios() {
            return page_ios;
        }

        public void setPage_ios(String page_ios) {
            this.page_ios = page_ios;
        }

        public String getPage_wechat() {
            return page_wechat;
        }

        public void setPage_wechat(String page_wechat) {
            this.page_wechat = page_wechat;
        }

        public boolean isShow_close() {
            return show_close;
        }

        public void setShow_close(boolean show_close) {
            this.show_close = show_close;
        }

        public boolean isAuto_shrink() {
            return auto_shrink;
        }

        public void setAuto_shrink(boolean auto_shrink) {
            this.auto_shrink = auto_shrink;
        }

        public boolean isAuto_stretch() {
            return auto_stretch;
        }

        public void setAuto_stretch(boolean auto_stretch) {
            this.auto_stretch = auto_stretch;
        }
    }
}
