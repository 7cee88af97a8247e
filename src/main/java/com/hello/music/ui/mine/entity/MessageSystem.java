/*
 * A system notice.
 */
package com.hello.music.ui.mine.entity;

/**
 * Read-only holder; unlike the other notices it carries no user, only a title and text.
 */
public class MessageSystem {
    private int id;
    /**
     * Nothing here forbids null or empty.
     */
    private String title;
    private String content;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
