/*
 * Public-field holder for one goods record. Counts, flags and ids are nullable Integers, while
 * both prices and image fields are kept as Strings.
 */
package com.hello.music.ui.keyboard.entity;

public class GoodsBean {

    public Integer goods_id;
    public String goods_name;
    public String goods_image;
    public Integer goods_type;
    public Integer goods_status;
    public Integer createtime;
    public Integer is_hot;
    public Integer is_new;
    public Integer category_id;
    public Integer show_score;
    public Integer goods_sales;
    public String goods_price;
    public String line_price;
    public Integer spec_type;
    public Integer goods_integral;
    public String img_show;

}
