/*
 * Public-field holder for one category record; numeric fields are nullable Integers.
 */
package com.hello.music.ui.keyboard.entity;

public class CategoryBean {

    public Integer id;
    public String name;
    public String image;
    public Integer createtime;
    public String img_show;
}
