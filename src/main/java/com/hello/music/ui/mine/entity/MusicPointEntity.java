/*
 * A music-point package that can be bought.
 */
package com.hello.music.ui.mine.entity;

public class MusicPointEntity {
    private Integer id;
    private String point;
    private String price;

    public Integer getId() {
        return id;
    }

    public String getPoint() {
        return point;
    }

    public String getPrice() {
        return price;
    }
}
