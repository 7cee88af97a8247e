/*
 * A comment notification: who, when and what.
 */
package com.hello.music.ui.mine.entity;

import com.hello.music.app.UserBean;

/**
 * Fields are only read here; created_at stays the raw string it arrived as and is never parsed
 * into a date.
 */
public class MessageComment {
    private int id;
    private String created_at;
    private String content;
    /**
     * The commenter's profile; null when the data never filled it, since nothing here sets a
     * default.
     */
    private UserBean user_comment_info;

    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public UserBean getUser_comment_info() {
        return user_comment_info;
    }
}
