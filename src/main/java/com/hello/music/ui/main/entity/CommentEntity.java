/*
 * Models one page of comments for the comment view library: CommentEntity is the page,
 * CustomComment a top-level comment and CustomReply a reply under it. The library reads the page
 * through getComments and each comment's replies through getReplies. These return the same lists
 * that getData and getComment_list expose, so edits made through either path are seen by both.
 * Lists start empty rather than null, while boxed ids and paging numbers start null. There are two
 * separate UserInfoBean classes, one on comments and one on replies.
 */
package com.hello.music.ui.main.entity;

import android.text.TextUtils;

import com.jidcoo.android.widget.commentview.model.AbstractCommentModel;
import com.jidcoo.android.widget.commentview.model.CommentEnable;
import com.jidcoo.android.widget.commentview.model.ReplyEnable;

import java.util.ArrayList;
import java.util.List;

public class CommentEntity extends AbstractCommentModel<CommentEntity.CustomComment> {

    /**
     * Paging numbers are stored as given, and nothing checks that page is within total_page or
     * that data holds at most limit items.
     */
    private Integer page;
    private Integer total_page;
    private Integer count;
    private Integer limit;
    /**
     * Starts as an empty list, so getComments returns null only if setData was given null.
     */
    private List<CustomComment> data= new ArrayList<>();

    /**
     * Returns the same list object as getData, so replacing it through setData changes what the
     * library gets on its next read.
     */
    @Override
    public List<CustomComment> getComments() {
        return data;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getTotal_page() {
        return total_page;
    }

    public void setTotal_page(Integer total_page) {
        this.total_page = total_page;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public List<CustomComment> getData() {
        return data;
    }

    public void setData(List<CustomComment> data) {
        this.data = data;
    }

    public static class CustomComment extends CommentEnable {

        private Integer id;
        private Integer music_collection_id;
        private Integer user_id;
        private Integer answer_user_id;
        private String content;
        /**
         * top_id and pid are stored as given, and no code here links a comment to a parent or
         * checks them against id.
         */
        private Integer top_id;
        private Integer pid;
        private String created_at;
        private UserInfoBean user_info;
        /**
         * These counts are primitive ints, unlike the Integer ids, so they read 0 when never set
         * and need no null check.
         */
        private int comment_num;
        private int is_like;
        private int like_num;
        /**
         * Initialised empty so getReplies returns a list even for a comment with no replies.
         */
        private List<CustomReply> comment_list = new ArrayList<>();

        public int getComment_num() {
            return comment_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public int getLike_num() {
            return like_num;
        }

        /**
         * Of the counts, only is_like and like_num have setters. Nothing keeps like_num in step
         * with is_like, so a caller that toggles a like must update both.
         */
        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        /**
         * Returns comment_list itself, cast to the requested list type. Its elements stay
         * CustomReply, so a caller that asks for a different ReplyEnable subtype gets a
         * ClassCastException when reading an element.
         */
        @Override
        public <T extends ReplyEnable> List<T> getReplies() {
            return (List<T>) comment_list;
        }

        /**
         * isExpand and showReplyNum default to false and 0, and only setExpand and setShowReplyNum
         * change them.
         */
        private boolean isExpand;
        private int showReplyNum;

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public int getShowReplyNum() {
            return showReplyNum;
        }

        public void setShowReplyNum(int showReplyNum) {
            this.showReplyNum = showReplyNum;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getMusic_collection_id() {
            return music_collection_id;
        }

        public void setMusic_collection_id(Integer music_collection_id) {
            this.music_collection_id = music_collection_id;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public Integer getAnswer_user_id() {
            return answer_user_id;
        }

        public void setAnswer_user_id(Integer answer_user_id) {
            this.answer_user_id = answer_user_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getTop_id() {
            return top_id;
        }

        public void setTop_id(Integer top_id) {
            this.top_id = top_id;
        }

        public Integer getPid() {
            return pid;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public List<CustomReply> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CustomReply> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * Has getters only, so its fields can be set only from inside the class or by reflection.
         * answer_info uses its own AnswerInfoBean type rather than UserInfoBean.
         */
        public static class CustomReply extends ReplyEnable {

            private Integer id;
            private Integer music_collection_id;
            private Integer user_id;
            private Integer answer_user_id;
            private String content;
            private Integer top_id;
            private Integer pid;
            private String created_at;
            private UserInfoBean user_info;
            private AnswerInfoBean answer_info;

            public Integer getId() {
                return id;
            }

            public Integer getMusic_collection_id() {
                return music_collection_id;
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

            public static class UserInfoBean {

                private Integer id;
                private String user_name;
                private String nick_name;
                private String head_portrait;
                private String head_portrait_url;
                private String showName;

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

                /**
                 * Returns nick_name unless it is null or empty, otherwise user_name. For nick_name
                 * "" and user_name "u1" it gives "u1", and it returns null when both are null.
                 */
                public String getShowName() {
                    if(!TextUtils.isEmpty(nick_name)){
                       return nick_name;
                    }else {
                        return user_name;
                    }
                }
            }

            /**
             * Has the same fields as UserInfoBean but with setters and no display-name helper, so
             * callers must choose between nick_name and user_name themselves.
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
            }
        }

        /**
         * Holds the comment-side user. It is a different class from the reply-side UserInfoBean,
         * so one cannot be assigned to the other even though the field names match.
         */
        public static class UserInfoBean {

            private Integer id;
            private String user_name;
            private String nick_name;
            private String head_portrait;
            private String head_portrait_url;
            private String showName;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getUser_name() {
                if(!TextUtils.isEmpty(nick_name)){
                    return nick_name;
                }else {
                    return user_name;
                }
            }

            /**
             * Uses the same fallback as the reply-side getShowName: a non-empty nick_name wins,
             * otherwise user_name is returned, which may be null.
             */
            public String getShowName() {
                if(!TextUtils.isEmpty(nick_name)){
                    return nick_name;
                }else {
                    return user_name;
                }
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
        }
    }
}
