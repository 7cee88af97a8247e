/*
 * A like notification: who, when and what.
 */
package com.hello.music.ui.mine.entity;

import com.hello.music.app.UserBean;

/**
 * Read-only holder with no setters; created_at is the raw string as received.
 */
public class MessageLike {
    private int id;
    private String created_at;
    /**
     * What was liked, as text.
     */
    private String content;
    /**
     * Profile of the user who liked it; null if never filled.
     */
    private UserBean user_like_info;

    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public UserBean getUser_like_info() {
        return user_like_info;
    }
}
