/*
 * Holds the full record of one piece of music, with its uploader and ranking details, as plain
 * mutable fields behind getters and setters. The scalar fields are boxed Integer, so any of them
 * may be null, and callers must check before unboxing. Two nested static classes describe the
 * uploader (UserInfoBean) and the piece's ranking (RankingInfo). Both fall back from an empty nick
 * name to the user name. MusicItemEntity copies most flat fields from an instance of this class
 * into a serializable form and leaves behind the nested objects and is_play.
 */
package com.hello.music.ui.main.entity;

import android.text.TextUtils;

public class MusicDetailEntity {

    /**
     * Read only through its getter, since no setter in this class writes it. MusicItemEntity's
     * copy constructor passes it on unchanged.
     */
    private String music_collection_id;
    private UserInfoBean user_info;
    private Integer id;
    private String name;
    /**
     * Kept as an Integer here, but MusicItemEntity stores it as text, so 1 becomes "1" and null
     * becomes "null" there.
     */
    private Integer musical_instrument;
    private String music_type_id;
    private String author;
    private Integer is_free;
    private String describe;
    private String cover_path;
    private String music_file;
    private String bgm_file;
    /**
     * Stays a boxed Integer in MusicItemEntity too, so a null count passes through the copy
     * unchanged.
     */
    private Integer hit_num;
    private Integer put_on_status;
    private String put_on_time;
    private Integer examine_status;
    private Integer is_recommendation;
    private Integer like_num;
    private Integer comment_num;
    private String created_at;
    private String cover_path_url;
    private String music_file_url;
    private String bgm_file_url;
    /**
     * MusicItemEntity unboxes this into an int, so it must be non-null before that copy is made.
     */
    private Integer is_like;
    /**
     * Not carried into MusicItemEntity, so the copy has no play flag.
     */
    private Integer is_play;
    /**
     * Has no setter. Both getRankingInfo and getRanking return this same reference.
     */
    private RankingInfo ranking;


    /**
     * Returns the same object as getRanking, so the two are interchangeable.
     */
    public RankingInfo getRankingInfo() {
        return ranking;
    }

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

    /**
     * The uploader object is not copied by MusicItemEntity, so it is reachable only from this
     * record.
     */
    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public String getMusic_collection_id() {
        return music_collection_id;
    }

    public RankingInfo getRanking() {
        return ranking;
    }

    /**
     * Uploader identity and avatar. head_portrait and head_portrait_url are independent strings,
     * and neither is derived from the other here.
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

        /**
         * Falls back to user_name when nick_name is null or zero-length, as TextUtils.isEmpty
         * decides. For example, nick_name "" with user_name "abc" returns "abc". A whitespace-only
         * nick name is not empty, so it is returned as it is. If both fields are unset, the result
         * is null.
         */
        public String getNick_name() {
            if (TextUtils.isEmpty(nick_name)) {
                return user_name;
            }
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


    /**
     * city_num and country_num are primitive ints, so a value that was never set reads as 0 rather
     * than null, unlike the boxed fields of the outer record.
     */
    public static class RankingInfo {
        private int city_num;
        private int country_num;
        private String user_name;
        private String nick_name;
        private String head_portrait_url;

        public int getCity_num() {
            return city_num;
        }

        public void setCity_num(int city_num) {
            this.city_num = city_num;
        }

        public int getCountry_num() {
            return country_num;
        }

        public void setCountry_num(int country_num) {
            this.country_num = country_num;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * Uses the same fallback as UserInfoBean.getNick_name: a null or empty nick_name yields
         * user_name, which may itself be null.
         */
        public String getNick_name() {
            if (TextUtils.isEmpty(nick_name)) {
                return user_name;
            }
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getHead_portrait_url() {
            return head_portrait_url;
        }

        public void setHead_portrait_url(String head_portrait_url) {
            this.head_portrait_url = head_portrait_url;
        }
    }
}
