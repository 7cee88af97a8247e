/*
 * A review notification: the outcome (type_status 2 = approved) of a post the user published.
 */
package com.hello.music.ui.mine.entity;

public class MessageExamine {
    private int id;
    private String created_at;
    private String content;
    private int type_status;

    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public int getType_status() {
        return type_status;
    }
}
