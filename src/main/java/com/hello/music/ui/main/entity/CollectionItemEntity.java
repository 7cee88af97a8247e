/*
 * A music collection in a list.
 */
package com.hello.music.ui.main.entity;

/**
 * Has getters only, so values come from whatever fills the private fields; fields never filled
 * stay 0 or null.
 */
public class CollectionItemEntity {
    private int id;
    private String name;
    private String author;
    private String cover_path_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getCover_path_url() {
        return cover_path_url;
    }
}
