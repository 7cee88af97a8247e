/*
 * A user the current user follows.
 */
package com.hello.music.ui.mine.entity;

import com.hello.music.app.UserBean;

public class FollowEntity {
    private UserBean follow_user_info;

    public UserBean getFollow_user_info() {
        return follow_user_info;
    }
}
