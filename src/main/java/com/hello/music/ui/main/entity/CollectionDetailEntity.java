/*
 * Holds the details of one collection: scalar fields, two string lists and a nested UserInfoBean,
 * each with a getter and a setter that store or return the reference unchanged. No method
 * validates, converts or derives anything, so every value is exactly what was last set. Numeric
 * fields are boxed Integer, so any of them may be null if never set.
 */
package com.hello.music.ui.main.entity;

import java.util.List;

public class CollectionDetailEntity {

    /**
     * Boxed Integer ids and counts start out null. Unboxing a null into an int throws
     * NullPointerException, so callers reading into primitives must check first.
     */
    private Integer id;
    private String name;
    private Integer user_id;
    private Integer admin_id;
    private Integer musical_instrument;
    /**
     * music_type_id and music_collection_id are single strings kept apart from music_type_arr and
     * music_collection_arr below, and no code here keeps each pair in step.
     */
    private String music_type_id;
    private String music_collection_id;
    private String author;
    /**
     * is_free accepts any Integer, including null, and nothing here restricts it to particular
     * values.
     */
    private Integer is_free;
    private String describe;
    /**
     * cover_path and cover_path_url are stored independently, so setting one never updates the
     * other. The same holds for the music_file and bgm_file pairs.
     */
    private String cover_path;
    private String music_file;
    private String bgm_file;
    /**
     * hit_num, like_num and comment_num are stored as given, and nothing here increments them or
     * keeps them non-negative.
     */
    private Integer hit_num;
    private Integer put_on_status;
    /**
     * put_on_time and created_at are raw strings with no parsing or format check.
     */
    private String put_on_time;
    private Integer examine_status;
    private Integer is_recommendation;
    private Integer like_num;
    private Integer comment_num;
    private String created_at;
    /**
     * is_like and is_play are Integer rather than boolean, so they hold whatever number was set,
     * or null when unset.
     */
    private Integer is_like;
    private Integer is_play;
    private String cover_path_url;
    private String music_file_url;
    private String bgm_file_url;
    /**
     * This is the nested UserInfoBean below, not the ones in CommentEntity, even though the fields
     * look alike.
     */
    private UserInfoBean user_info;
    /**
     * Both lists start null, not empty, so callers must check before iterating.
     */
    private List<String> music_type_arr;
    private List<String> music_collection_arr;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(Integer admin_id) {
        this.admin_id = admin_id;
    }

    public Integer getMusical_instrument() {
        return musical_instrument;
    }

    public void setMusical_instrument(Integer musical_instrument) {
        this.musical_instrument = musical_instrument;
    }

    public String getMusic_type_id() {
        return music_type_id;
    }

    public void setMusic_type_id(String music_type_id) {
        this.music_type_id = music_type_id;
    }

    public String getMusic_collection_id() {
        return music_collection_id;
    }

    public void setMusic_collection_id(String music_collection_id) {
        this.music_collection_id = music_collection_id;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Integer getIs_free() {
        return is_free;
    }

    public void setIs_free(Integer is_free) {
        this.is_free = is_free;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCover_path() {
        return cover_path;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public String getMusic_file() {
        return music_file;
    }

    public void setMusic_file(String music_file) {
        this.music_file = music_file;
    }

    public String getBgm_file() {
        return bgm_file;
    }

    public void setBgm_file(String bgm_file) {
        this.bgm_file = bgm_file;
    }

    public Integer getHit_num() {
        return hit_num;
    }

    public void setHit_num(Integer hit_num) {
        this.hit_num = hit_num;
    }

    public Integer getPut_on_status() {
        return put_on_status;
    }

    public void setPut_on_status(Integer put_on_status) {
        this.put_on_status = put_on_status;
    }

    public String getPut_on_time() {
        return put_on_time;
    }

    public void setPut_on_time(String put_on_time) {
        this.put_on_time = put_on_time;
    }

    public Integer getExamine_status() {
        return examine_status;
    }

    public void setExamine_status(Integer examine_status) {
        this.examine_status = examine_status;
    }

    public Integer getIs_recommendation() {
        return is_recommendation;
    }

    public void setIs_recommendation(Integer is_recommendation) {
        this.is_recommendation = is_recommendation;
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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Integer getIs_like() {
        return is_like;
    }

    public void setIs_like(Integer is_like) {
        this.is_like = is_like;
    }

    public Integer getIs_play() {
        return is_play;
    }

    public void setIs_play(Integer is_play) {
        this.is_play = is_play;
    }

    public String getCover_path_url() {
        return cover_path_url;
    }

    public void setCover_path_url(String cover_path_url) {
        this.cover_path_url = cover_path_url;
    }

    public String getMusic_file_url() {
        return music_file_url;
    }

    public void setMusic_file_url(String music_file_url) {
        this.music_file_url = music_file_url;
    }

    public String getBgm_file_url() {
        return bgm_file_url;
    }

    public void setBgm_file_url(String bgm_file_url) {
        this.bgm_file_url = bgm_file_url;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this entity.
     */
    public List<String> getMusic_type_arr() {
        return music_type_arr;
    }

    public void setMusic_type_arr(List<String> music_type_arr) {
        this.music_type_arr = music_type_arr;
    }

    public List<String> getMusic_collection_arr() {
        return music_collection_arr;
    }

    public void setMusic_collection_arr(List<String> music_collection_arr) {
        this.music_collection_arr = music_collection_arr;
    }

    /**
     * Returns null if user_info was never set, so callers reading the author through it must
     * check.
     */
    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * Holds an author summary with the same fields as the comment user beans but no display-name
     * helper, and every getter returns the raw field.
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
