/*
 * Holds one record as private fields, along with three kinds of nested beans: an author
 * UserInfoBean, a VideoInfoBean, and a list of CommentListBean entries. The user details of those
 * comment entries are typed with MyCommunityEntity's nested classes. Top-level counters and flags
 * are stored as int but exposed through Integer getters and setters, so reads are never null while
 * writes unbox. comment_list, video_info and every field of the comment and video beans have
 * getters but no setters or constructor. They can only be filled by code that writes private
 * fields directly, such as reflection.
 */
package com.hello.music.ui.community.entity;

import java.util.List;

public class CommunityEntity {

    /**
     * Unset int fields default to 0, so a record built without these values reads 0, never null,
     * from the Integer getters below.
     */
    private int id;
    private int recommend;
    private int post_type_id;
    private int user_id;
    private String content;
    private int like_num;
    private int comment_num;
    private String video_path;
    private int  share_num;
    private String created_at;
    private UserInfoBean user_info;
    private VideoInfoBean video_info;
    private int  is_like;
    /**
     * video_path_url and video_cover_url are stored apart from video_path and from video_info's
     * own video_cover_url. Nothing here derives one from another, and each getter returns exactly
     * what was stored.
     */
    private String  video_path_url;
    private String video_cover_url;

    /**
     * Returns the stored reference, which stays null unless something writes the private field,
     * since no setter exists for it.
     */
    public VideoInfoBean getVideo_info() {
        return video_info;
    }

    /**
     * Declared between methods but still an ordinary instance field; it starts null and no method
     * in this class assigns it.
     */
    private List<CommentListBean> comment_list;

    /**
     * Hands out the list itself, not a copy, so changes a caller makes show up in this object;
     * when nothing was stored it returns null rather than an empty list.
     */
    public List<CommentListBean> getComment_list() {
        return comment_list;
    }

    /**
     * Boxes the int field, so the result is never null; an unset value gives 0.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Takes an Integer but stores into an int, so passing null throws NullPointerException on
     * unboxing. The same holds for every Integer setter at this level.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRecommend() {
        return recommend;
    }

    public void setRecommend(Integer recommend) {
        this.recommend = recommend;
    }

    public Integer getPost_type_id() {
        return post_type_id;
    }

    public void setPost_type_id(Integer post_type_id) {
        this.post_type_id = post_type_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getLike_num() {
        return like_num;
    }

    public void setLike_num(Integer like_num) {
        this.like_num = like_num;
    }

    public Integer getComment_num() {
        return comment_num;
    }

    public void setComment_num(Integer comment_num) {
        this.comment_num = comment_num;
    }

    public String getVideo_path() {
        return video_path;
    }

    public void setVideo_path(String video_path) {
        this.video_path = video_path;
    }

    public Integer getShare_num() {
        return share_num;
    }

    public void setShare_num(Integer share_num) {
        this.share_num = share_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getVideo_path_url() {
        return video_path_url;
    }

    public void setVideo_path_url(String video_path_url) {
        this.video_path_url = video_path_url;
    }

    /**
     * Returns whatever int was stored; no range is enforced, so a caller testing a flag must
     * decide how values other than 0 and 1 are treated.
     */
    public Integer getIs_like() {
        return is_like;
    }

    public void setIs_like(Integer is_like) {
        this.is_like = is_like;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getVideo_cover_url() {
        return video_cover_url;
    }

    public void setVideo_cover_url(String video_cover_url) {
        this.video_cover_url = video_cover_url;
    }



    /**
     * Mixes an Integer id, which reads null when unset, with an int is_follow, which reads 0 when
     * unset. Unlike the other user beans in these files, it has setters and the is_follow field.
     */
    public static class UserInfoBean {

        private Integer id;
        private String user_name;
        private String nick_name;
        private String head_portrait;
        private String head_portrait_url;
        private int  is_follow;

        public Integer getId() {
            return id;
        }
        public void setId(Integer id) {
            this.id = id;
        }
        public String getUser_name() {
            return user_name;
        }
        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
        public String getNick_name() {
            return nick_name;
        }
        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }
        public String getHead_portrait() {
            return head_portrait;
        }
        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }
        public String getHead_portrait_url() {
            return head_portrait_url;
        }

        public void setHead_portrait_url(String head_portrait_url) {
            this.head_portrait_url = head_portrait_url;
        }

        /**
         * Plain int in and out, so there is no boxing and no null case; any int is stored without
         * a range check.
         */
        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }
    }



    /**
     * Every field is boxed and read-only from outside, so any getter may return null when the
     * value is absent. top_id and pid are kept as stored, and nothing here links entries into a
     * tree.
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
         * These types come from MyCommunityEntity, not from the UserInfoBean and AnswerInfoBean
         * declared inside this class. The pairs are distinct types with the same fields, so values
         * cannot be assigned across them without copying, and a change to the sibling classes
         * changes what these getters return.
         */
        private MyCommunityEntity.CommentListBean.UserInfoBean user_info;
        private MyCommunityEntity.CommentListBean.AnswerInfoBean answer_info;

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

        public MyCommunityEntity.CommentListBean.UserInfoBean getUser_info() {
            return user_info;
        }

        public MyCommunityEntity.CommentListBean.AnswerInfoBean getAnswer_info() {
            return answer_info;
        }


        /**
         * Has the same five fields as the type user_info actually holds, but it is a separate
         * class, so objects from getUser_info are not instances of it.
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
         * Mirrors the user bean field for field, but it is likewise distinct from the type stored
         * in answer_info.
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
     * width, height and video_time come back as String, so callers needing numbers must parse them
     * and handle null or non-numeric text themselves.
     */
    public static class VideoInfoBean {

        private Integer id;
        private String file_name;
        private String path;
        private String created_at;
        /**
         * Typed Object, so the getter can return any kind of value or null; callers must check the
         * runtime type before casting.
         */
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
        /**
         * Stored separately from video_cover and from the outer record's video_cover_url; none is
         * computed from another.
         */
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
