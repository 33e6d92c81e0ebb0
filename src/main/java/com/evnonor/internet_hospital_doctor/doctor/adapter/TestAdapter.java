/*
 * Shows login entries as one line each, "phone（desc）", through a single layout. LoginBean holds
 * phone, pwd and desc, and only phone and desc are displayed.
 */
package com.evnonor.internet_hospital_doctor.doctor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.internet_hospital_doctor.R;

public class TestAdapter extends BaseQuickAdapter<TestAdapter.LoginBean, BaseViewHolder> {
    public static class LoginBean {

        public String phone;
        public String pwd;
        public String desc;

        /**
         * Setting desc to "" makes the row read "phone（）" instead of "phone（null）".
         */
        public LoginBean(String phone, String pwd) {
            desc = "";
            this.phone = phone;
            this.pwd = pwd;
        }

        public LoginBean(String phone, String pwd, String desc) {
            this.phone = phone;
            this.pwd = pwd;
            this.desc = desc;
        }
    }

    public TestAdapter() {
        super(R.layout.item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginBean item) {
        // For phone "123" and desc "a", the row reads "123（a）".
        helper.setText(R.id.tv_item, item.phone + "（" + item.desc + "）");
    }
}
