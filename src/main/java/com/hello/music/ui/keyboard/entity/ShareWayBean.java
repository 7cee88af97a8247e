/*
 * Public-field holder for share data; goods_id is a String here.
 */
package com.hello.music.ui.keyboard.entity;

public class ShareWayBean {

    public String callbackId;
    public String goods_id;
    public String goods_name;
    public String type;
}
