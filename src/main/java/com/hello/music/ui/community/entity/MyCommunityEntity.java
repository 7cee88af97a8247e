/*
 * Holds a record with the same fields as CommunityEntity, except the top-level video_cover_url and
 * the user is_follow. Every number here is a boxed Integer, and there are no setters. Any getter
 * can therefore return null for an absent value, and a caller that unboxes that result into an int
 * throws NullPointerException. Its nested CommentListBean classes are also the user_info and
 * answer_info types of CommunityEntity.CommentListBean, so changing them changes both classes.
 */
package com.hello.music.ui.community.entity;

import java.util.List;

public class MyCommunityEntity {

    /**
     * Integer fields start null, whereas CommunityEntity's int fields start at 0. An absent id
     * therefore reads null here but 0 there.
     */
    private Integer id;
    private Integer recommend;
    private Integer post_type_id;
    private Integer user_id;
    private String content;
    private Integer like_num;
    private Integer comment_num;
    private String video_path;
    private Integer share_num;
    private String created_at;
    private String video_path_url;
    private VideoInfoBean video_info;
    private UserInfoBean user_info;
    private Integer is_like;
    /**
     * Starts null and no method assigns it; the nested beans follow the same rule, as none has a
     * setter or constructor.
     */
    private List<CommentListBean> comment_list;

    public Integer getId() {
        return id;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public Integer getPost_type_id() {
        return post_type_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getContent() {
        return content;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public Integer getComment_num() {
        return comment_num;
    }

    public String getVideo_path() {
        return video_path;
    }

    public Integer getShare_num() {
        return share_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getVideo_path_url() {
        return video_path_url;
    }

    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public Integer getIs_like() {
        return is_like;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this object; null when nothing
     * was stored.
     */
    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    /**
     * Unlike CommunityEntity.UserInfoBean, it has no is_follow field and no setters, so it is
     * read-only from outside.
     */
    public static class UserInfoBean {

        private Integer id;
        private String user_name;
        private String nick_name;
        private String head_portrait;
        private String head_portrait_url;

        public Integer getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getHead_portrait_url() {
            return head_portrait_url;
        }
    }

    /**
     * Comment entry whose top_id and pid are returned as stored; no code here checks that they
     * point at existing entries.
     */
    public static class CommentListBean {

        private Integer id;
        private Integer post_id;
        private Integer user_id;
        private Integer answer_user_id;
        private String content;
        private Integer like_num;
        private Integer comment_num;
        private Integer top_id;
        private Integer pid;
        private String created_at;
        /**
         * Inside CommentListBean, the simple names UserInfoBean and AnswerInfoBean resolve to the
         * classes nested below. Those inner declarations shadow the outer
         * MyCommunityEntity.UserInfoBean in this scope.
         */
        private UserInfoBean user_info;
        private AnswerInfoBean answer_info;

        public Integer getId() {
            return id;
        }

        public Integer getPost_id() {
            return post_id;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public Integer getAnswer_user_id() {
            return answer_user_id;
        }

        public String getContent() {
            return content;
        }

        public Integer getLike_num() {
            return like_num;
        }

        public Integer getComment_num() {
            return comment_num;
        }

        public Integer getTop_id() {
            return top_id;
        }

        public Integer getPid() {
            return pid;
        }

        public String getCreated_at() {
            return created_at;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public AnswerInfoBean getAnswer_info() {
            return answer_info;
        }

        /**
         * Shadows the outer UserInfoBean within CommentListBean; it is also the type
         * CommunityEntity.CommentListBean.getUser_info returns.
         */
        public static class UserInfoBean {

            private Integer id;
            private String user_name;
            private String nick_name;
            private String head_portrait;
            private String head_portrait_url;

            public Integer getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_portrait() {
                return head_portrait;
            }

            public String getHead_portrait_url() {
                return head_portrait_url;
            }
        }

        /**
         * Same fields as the user bean; it is the type of answer_info both here and in
         * CommunityEntity.CommentListBean.
         */
        public static class AnswerInfoBean {

            private Integer id;
            private String user_name;
            private String nick_name;
            private String head_portrait;
            private String head_portrait_url;

            public Integer getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getHead_portrait() {
                return head_portrait;
            }

            public String getHead_portrait_url() {
                return head_portrait_url;
            }
        }
    }

    /**
     * Same layout as CommunityEntity.VideoInfoBean but a distinct class, so values are not
     * assignable between the two. updated_at and deleted_at are Object and need a runtime type
     * check before use.
     */
    public static class VideoInfoBean {

        private Integer id;
        private String file_name;
        private String path;
        private String created_at;
        private Object updated_at;
        private Object deleted_at;
        private Integer type;
        private String width;
        private String height;
        private String video_time;
        private String video_cover;
        private String file_type;
        private Integer create_user;
        private Integer update_user;
        private String video_cover_url;

        public Integer getId() {
            return id;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getPath() {
            return path;
        }

        public String getCreated_at() {
            return created_at;
        }

        public Object getUpdated_at() {
            return updated_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public Integer getType() {
            return type;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public String getFile_type() {
            return file_type;
        }

        public Integer getCreate_user() {
            return create_user;
        }

        public Integer getUpdate_user() {
            return update_user;
        }

        public String getVideo_cover_url() {
            return video_cover_url;
        }
    }

}
