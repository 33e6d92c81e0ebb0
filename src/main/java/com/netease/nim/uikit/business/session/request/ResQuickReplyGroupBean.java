package com.netease.nim.uikit.business.session.request;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the quick-reply group list: each group with its name, id and its common expressions.
 */
public class ResQuickReplyGroupBean extends QuickReplyListResponse<ResQuickReplyGroupBean.DataBean> {

    public static class DataBean implements Serializable {
        private int group_id;
        private String group_name;
        private List<CommonExpressionList> expression_list;

        public int getGroup_id() {
            return group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public List<CommonExpressionList> getExpression_list() {
            return expression_list;
        }

        /** One common expression (quick reply) of the group. */
        public static class CommonExpressionList implements Serializable {
            private int id;
            private String msg;

            public String getMsg() {
                return msg;
            }
        }
    }
}
