package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.alibaba.fastjson.JSONArray;
import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.util.List;

/**
 * Answer of the file upload: data.url_path is where the uploaded file can be fetched.
 */
public class UploadMedia extends BaseApiEntity<UploadMedia.DataBean> {
    /**
     * The url_path of an answer given as JSON: an array gives its first item's, an object its
     * own. Null when there is no item or the item has no data.
     */
    public static String urlPathOf(String json) {
        UploadMedia media;
        if (json.startsWith("[")) {
            List<UploadMedia> medias = JSONArray.parseArray(json, UploadMedia.class);
            media = medias == null || medias.isEmpty() ? null : medias.get(0);
        } else {
            media = JSONArray.parseObject(json, UploadMedia.class);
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
