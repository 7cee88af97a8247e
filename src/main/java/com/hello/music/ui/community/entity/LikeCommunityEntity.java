/*
 * Wraps one CommunityEntity as post_info; the getter and setter pass the same reference through,
 * never a copy.
 */
package com.hello.music.ui.community.entity;

public class LikeCommunityEntity {

    private CommunityEntity post_info;


    public CommunityEntity getPost_info() {
        return post_info;
    }

    public void setPost_info(CommunityEntity post_info) {
        this.post_info = post_info;
    }
}
