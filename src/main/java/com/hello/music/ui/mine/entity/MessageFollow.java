/*
 * A follow notification: who and when.
 */
package com.hello.music.ui.mine.entity;

import com.hello.music.app.UserBean;

/**
 * Read-only holder; created_at is kept as a plain string, not a date.
 */
public class MessageFollow {
    private int id;
    private String created_at;
    /**
     * The follower's profile; null if never filled.
     */
    private UserBean user_follow_info;

    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public UserBean getUser_follow_info() {
        return user_follow_info;
    }
}
