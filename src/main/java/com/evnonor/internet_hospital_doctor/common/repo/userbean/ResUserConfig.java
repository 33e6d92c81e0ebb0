/*
 * Carries the user-config response payload: ResUserConfig binds BaseApiEntity to a DataBean of
 * seven fields, each with a getter and setter that store and return the value unchanged. toString
 * prints all seven fields, including user_sig, video_user_sig and wangyi_token.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

public class ResUserConfig extends BaseApiEntity<ResUserConfig.DataBean> {


    public static class DataBean {
        private String uniform_id;
        /**
         * The two *_sdkappid values are ints that default to 0, while wangyi_im_sadkappid is
         * stored as a String.
         */
        private int im_sdkappid;
        private int video_sdkappid;
        private String user_sig;
        private String video_user_sig;
        private String wangyi_im_sadkappid;

        /**
         * Builds one line from every field: String values go inside single quotes and ints are
         * printed bare. A null String prints as 'null'; for example, an empty bean gives
         * uniform_id='null', im_sdkappid=0.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "uniform_id='" + uniform_id + '\'' +
                    ", im_sdkappid=" + im_sdkappid +
                    ", video_sdkappid=" + video_sdkappid +
                    ", user_sig='" + user_sig + '\'' +
                    ", video_user_sig='" + video_user_sig + '\'' +
                    ", wangyi_im_sadkappid='" + wangyi_im_sadkappid + '\'' +
                    ", wangyi_token='" + wangyi_token + '\'' +
                    '}';
        }

        /**
         * Declared after toString but still included in its output.
         */
        private String wangyi_token;

        public String getUniform_id() {
            return uniform_id;
        }

        public void setUniform_id(String uniform_id) {
            this.uniform_id = uniform_id;
        }

        public int getIm_sdkappid() {
            return im_sdkappid;
        }

        public void setIm_sdkappid(int im_sdkappid) {
            this.im_sdkappid = im_sdkappid;
        }

        public int getVideo_sdkappid() {
            return video_sdkappid;
        }

        public void setVideo_sdkappid(int video_sdkappid) {
            this.video_sdkappid = video_sdkappid;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        public String getVideo_user_sig() {
            return video_user_sig;
        }

        public void setVideo_user_sig(String video_user_sig) {
            this.video_user_sig = video_user_sig;
        }

        public String getWangyi_im_sadkappid() {
            return wangyi_im_sadkappid;
        }

        public void setWangyi_im_sadkappid(String wangyi_im_sadkappid) {
            this.wangyi_im_sadkappid = wangyi_im_sadkappid;
        }

        public String getWangyi_token() {
            return wangyi_token;
        }

        public void setWangyi_token(String wangyi_token) {
            this.wangyi_token = wangyi_token;
        }


    }
}
