/*
 * Holds one course record as plain fields with getters and setters, and no accessor validates or
 * derives anything. Price and counts are kept as strings. is_buy is a primitive int that reads 0
 * until set, while the boxed and object fields stay null until set. Implementing Serializable lets
 * a whole instance be written into an Intent or Bundle extra and read back as one object.
 */
package com.hello.music.ui.classroom.entity;

import java.io.Serializable;

public class ClassRoomItemEntity implements Serializable {

    private Integer id;
    private String name;
    private String cover_path;
    private Integer recommend_level;
    private Integer difficulty_level;
    private String price;
    /**
     * A separate value from cover_path; ClassAdapter loads row covers from this one.
     */
    private String cover_path_url;
    private String comment_num;
    private String bar_num;
    private int is_buy;

    /**
     * Reached only through getDiscount and setDiscount, whose names differ from the field's. Null
     * until a discount is set, so callers must check before reading its values.
     */
    private Discount discount_info;


    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public Discount getDiscount() {
        return discount_info;
    }

    public void setDiscount(Discount discount) {
        this.discount_info = discount;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public Integer getRecommend_level() {
        return recommend_level;
    }

    public void setRecommend_level(Integer recommend_level) {
        this.recommend_level = recommend_level;
    }

    public Integer getDifficulty_level() {
        return difficulty_level;
    }

    public void setDifficulty_level(Integer difficulty_level) {
        this.difficulty_level = difficulty_level;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCover_path_url() {
        return cover_path_url;
    }

    public void setCover_path_url(String cover_path_url) {
        this.cover_path_url = cover_path_url;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public String getBar_num() {
        return bar_num;
    }

    public void setBar_num(String bar_num) {
        this.bar_num = bar_num;
    }

    /**
     * A non-static inner class, so creating a Discount by hand needs an enclosing
     * ClassRoomItemEntity instance. Both the ratio and the discounted price are kept as strings,
     * with no parsing here.
     */
    public class Discount implements Serializable{
        private String discount;
        private String discount_price;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }
    }
}
