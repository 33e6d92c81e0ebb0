/*
 * Defines the MVP contract for a chat template screen. The presenter loads the list and adds,
 * deletes and edits templates, which it addresses by integer id. The view receives the template
 * list, shows network errors with a code and message, or is told to refresh at once.
 */
package com.evnonor.internet_hospital_doctor.im.contract;

import com.evnonor.framework.mvp.IBasePresenter;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.internet_hospital_doctor.im.bean.ResChatTemplate;

import java.util.List;

public interface ChatTemplateContract {
    interface View extends IBaseView {
        void setData(List<ResChatTemplate.DataBean> data);

        void showNetErrorView(int code, String msg);

        /**
         * 立即刷新
         */
        void refresh();
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取列表
         */
        void get();

        /**
         * 增加
         */
        void add(String template);

        /**
         * 删除
         */
        void delete(int id);

        /**
         * 编辑
         */
        void edit(int id, String template);
    }

}
