package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.alibaba.fastjson.JSONArray;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Answer of the file upload: data.url_path is where the uploaded file can be fetched.
 */
public class UploadMedia extends BaseApiEntity<UploadMedia.DataBean> {
    /**
     * The URL that an upload answer gives. An answer given as JSON gives its url_path: an array
     * its first item's, an object its own, and null when there is no item or the item has no
     * data. Any other answer is the URL itself.
     */
    public static String urlPathOf(String answer) {
        UploadMedia media;
        if (answer.startsWith("[")) {
            List<UploadMedia> medias = JSONArray.parseArray(answer, UploadMedia.class);
            media = medias == null || medias.isEmpty() ? null : medias.get(0);
        } else if (answer.startsWith("{")) {
            media = JSONArray.parseObject(answer, UploadMedia.class);
        } else {
            return answer;
        }
        return media == null || media.getData() == null ? null : media.getData().getUrl_path();
    }

    public static class DataBean {
        private String url_path;

        public String getUrl_path() {
            return url_path;
        }

        public void setUrl_path(String url_path) {
            this.url_path = url_path;
        }
    }
}
