/*
 * A community post category; the recommended and liked tabs are local entries flagged here.
 */
package com.hello.music.ui.community.entity;

/**
 * Category record; the two flags mark the locally added tabs.
 */
public class CommunityTypeEntity {
    /**
     * Boxed, so it stays null unless setId is called.
     */
    private Integer id;
    private String name;
    /**
     * Primitive booleans default to false, so a category is neither recommended nor liked unless
     * set.
     */
    private boolean is_recommend;
    private boolean my_like;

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

    /**
     * Getter name is built from the field name, hence isIs_recommend.
     */
    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public boolean isMy_like() {
        return my_like;
    }

    public void setMy_like(boolean my_like) {
        this.my_like = my_like;
    }
}
