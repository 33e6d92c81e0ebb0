/*
 * Holds the fields of the password login request. Nothing here encrypts or hashes anything, so the
 * caller must prepare username and password before calling the setters.
 */
package com.evnonor.internet_hospital_doctor.common.repo.userbean;

/**
 * Body of the password login; username is the AES-encrypted phone, password the salted hash.
 */
public class ReqLoginBean {
    private String username;
    private String password;
    /**
     * pic_verify_code and uuid go together: the typed picture code and the uuid under which that
     * picture was requested, as in ReqCheckCode.
     */
    private String pic_verify_code;
    private String uuid;
    /**
     * A primitive int that stays 0 unless setVersion is called.
     */
    private int version;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPic_verify_code() {
        return pic_verify_code;
    }

    public void setPic_verify_code(String pic_verify_code) {
        this.pic_verify_code = pic_verify_code;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
