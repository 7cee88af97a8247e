/*
 * The user record as the server sends it (data.user, user/info), plus the session token.
 */
package com.hello.music.app;

/**
 * Only token and user_name can be changed after construction; every other field keeps what it was
 * given when the record was read from JSON.
 */
public class UserBean {
    private Integer id;
    /**
     * UserHelper.isLogin tests this field alone, so a bean with profile data but no token still
     * counts as logged out.
     */
    private String token;
    private String user_name;
    private String nick_name;
    private String head_portrait;
    private String head_portrait_url;
    private int sex;
    private String point;
    /**
     * Starts at 0, so a fresh bean, as UserHelper makes after logout or when nothing is stored,
     * reports 0 here while the other Integer fields report null.
     */
    private Integer is_vip = 0;
    private String effective_date;
    private Integer vip_config_id;
    private String vip_config_name;
    private Integer country_id;
    private Integer province_id;
    private Integer city_id;
    private String country_name;
    private String province_name;
    private String city_name;

    /**
     * Null when the record had no id; unboxing it into an int would then throw a
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getHead_portrait_url() {
        return head_portrait_url;
    }

    /**
     * A primitive, so a missing value reads as 0 rather than null.
     */
    public int getSex() {
        return sex;
    }

    public String getPoint() {
        return point;
    }

    public Integer getIs_vip() {
        return is_vip;
    }

    public String getEffective_date() {
        return effective_date;
    }

    public Integer getVip_config_id() {
        return vip_config_id;
    }

    public String getVip_config_name() {
        return vip_config_name;
    }

    public Integer getCountry_id() {
        return country_id;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }
}
