/*
 * Carries the object-storage settings from the server (endpoint, bucket, URL, temporary access key
 * pair, security token and expiration) as the payload of BaseApiEntity. toMap repackages six of
 * these values under camelCase keys for code that expects a flat Map. The outer class and DataBean
 * both implement Serializable, so the whole response can be serialized with its payload.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

import com.evnonor.internet_hospital_doctor.common.http.BaseApiEntity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class OssConfigBean extends BaseApiEntity<OssConfigBean.DataBean> implements Serializable {
    /**
     * Returns null when getData() is null, so callers must check before use. Otherwise it builds a
     * new HashMap on each call with exactly six keys: accessKeyId, accessKeySecret, securityToken,
     * expiration, ossUrl and bucketName. endpoint is not among them. Values are copied as they
     * are, so a null field becomes a null entry.
     */
    public Map<String,Object> toMap(){
        if (getData() != null) {
            Map<String,Object> map=new HashMap<>();
            map.put("accessKeyId",getData().getAccess_key_id());
            map.put("accessKeySecret",getData().getAccess_key_secret());
            map.put("securityToken",getData().getSecurity_token());
            map.put("expiration",getData().getExpiration());
            map.put("ossUrl",getData().getOss_url());
            map.put("bucketName",getData().getBucket_name());
            return map;
        }
        return null;
    }

    /**
     * Plain holder whose String fields stay null until set. toMap reads it through its getters.
     */
    public static class DataBean implements Serializable {

        private String endpoint;
        private String bucket_name;
        private String oss_url;
        private String access_key_id;
        private String access_key_secret;
        private String security_token;
        private String expiration;

        public String getEndpoint() {
            return endpoint;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public String getBucket_name() {
            return bucket_name;
        }

        public void setBucket_name(String bucket_name) {
            this.bucket_name = bucket_name;
        }

        public String getAccess_key_id() {
            return access_key_id;
        }

        public void setAccess_key_id(String access_key_id) {
            this.access_key_id = access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public void setAccess_key_secret(String access_key_secret) {
            this.access_key_secret = access_key_secret;
        }

        public String getSecurity_token() {
            return security_token;
        }

        public void setSecurity_token(String security_token) {
            this.security_token = security_token;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public String getOss_url() {
            return oss_url;
        }

        public void setOss_url(String oss_url) {
            this.oss_url = oss_url;
        }
    }
}
