/*
 * A VIP plan: price, list price and length in days.
 */
package com.hello.music.ui.mine.entity;

/**
 * Read-only holder; the boxed Integer fields can be null where an int could not.
 */
public class VipEntity {
    private Integer id;
    private String name;
    private String price;
    /**
     * List price kept beside the actual price, both as strings.
     */
    private String show_price;
    /**
     * Plan length in days; null if absent.
     */
    private Integer day;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getShow_price() {
        return show_price;
    }

    public Integer getDay() {
        return day;
    }
}
