/*
 * Package-private model, visible only inside the entity package, describing one published item
 * with its author and video details held in nested beans.
 */
package com.hello.music.ui.mine.entity;

class MyPublishComEntity {

    private Integer id;
    private Integer post_type_id;
    private Integer recommend;
    private Integer user_id;
    private String content;
    private String created_at;
    private Integer share_num;
    private Integer comment_num;
    private Integer like_num;
    private Integer is_like;
    private UserInfoBean user_info;
    private String video_path_url;
    private String video_path;
    private VideoInfoBean video_info;

    /**
     * Neither the nested beans nor the outer class declare accessors, so their private fields can
     * only be read or written reflectively.
     */
    public static class UserInfoBean {
        private Integer id;
        private String nick_name;
        private String user_name;
        private String head_portrait;
        private String head_portrait_url;
        private String region_str;
    }

    public static class VideoInfoBean {
        private String file_type;
        private String video_time;
        private String video_cover;
        private String video_cover_url;
        private String width;
        private String height;
    }
}
