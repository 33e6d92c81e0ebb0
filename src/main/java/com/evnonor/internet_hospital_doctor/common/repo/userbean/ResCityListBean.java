/*
 * Response whose payload is a three-level name tree: each DataBean holds a name and a list of
 * ChildrenBeanX, and each ChildrenBeanX holds a name and a list of ChildrenBean leaves. The
 * getters return the stored lists directly without copying, so callers must handle a children list
 * that was never set and is still null.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Provinces, their cities and their districts for the region picker.
 */
public class ResCityListBean extends BaseApiEntity<List<ResCityListBean.DataBean>> {
    /**
     * Top level of the tree, reached by iterating the payload list.
     */
    public static class DataBean {
        private String name;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /** The text the picker shows for this province. */
        public String getPickerViewText() {
            return name;
        }

        /**
         * Second level; its children list holds the third-level leaves.
         */
        public static class ChildrenBeanX {
            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf level, which holds only a name and no further children.
             */
            public static class ChildrenBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
