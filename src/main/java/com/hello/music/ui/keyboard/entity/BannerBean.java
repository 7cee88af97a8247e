/*
 * Public-field holder for one banner record; numeric fields are nullable Integers.
 */
package com.hello.music.ui.keyboard.entity;

public class BannerBean {

    public Integer id;
    public String title;
    public String image;
    public Integer relation_id;
    public Integer createtime;
}
