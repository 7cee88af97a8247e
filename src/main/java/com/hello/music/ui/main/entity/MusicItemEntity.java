/*
 * Serializable flat copy of a music record. It is built either empty, through the no-argument
 * constructor and the setters, or from a MusicDetailEntity. Most numeric fields are primitive int,
 * so unlike in the detail record they read as 0 when never set; only hit_num stays a nullable
 * Integer. The detail record is not Serializable and keeps its nested uploader and ranking
 * objects, while this copy holds only the flat fields and can go wherever Java serialization is
 * used.
 */
package com.hello.music.ui.main.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class MusicItemEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    /**
     * Stored as text. The copy constructor turns the detail record's Integer into its decimal
     * string.
     */
    private String musical_instrument;
    private String music_type_id;
    private String music_collection_id;
    private String author;
    private int is_free;
    private String describe;
    private String cover_path;
    private String music_file;
    private String bgm_file;
    /**
     * Boxed, so a missing hit count from the detail record stays null instead of failing during
     * the copy.
     */
    private Integer hit_num;
    private int put_on_status;
    private String put_on_time;
    private int examine_status;
    private int is_recommendation;
    private int like_num;
    private int comment_num;
    private String created_at;
    private String cover_path_url;
    private String music_file_url;
    private String bgm_file_url;
    private int is_like;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMusical_instrument() {
        return musical_instrument;
    }

    public String getMusic_type_id() {
        return music_type_id;
    }

    public String getMusic_collection_id() {
        return music_collection_id;
    }

    public String getAuthor() {
        return author;
    }

    public int getIs_free() {
        return is_free;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCover_path() {
        return cover_path;
    }

    public String getMusic_file() {
        return music_file;
    }

    public String getBgm_file() {
        return bgm_file;
    }

    public Integer getHit_num() {
        return hit_num;
    }

    public int getPut_on_status() {
        return put_on_status;
    }

    public String getPut_on_time() {
        return put_on_time;
    }

    public int getExamine_status() {
        return examine_status;
    }

    public int getIs_recommendation() {
        return is_recommendation;
    }

    public int getLike_num() {
        return like_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCover_path_url() {
        return cover_path_url;
    }

    public String getMusic_file_url() {
        return music_file_url;
    }

    public String getBgm_file_url() {
        return bgm_file_url;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMusical_instrument(String musical_instrument) {
        this.musical_instrument = musical_instrument;
    }

    public void setMusic_type_id(String music_type_id) {
        this.music_type_id = music_type_id;
    }

    public void setMusic_collection_id(String music_collection_id) {
        this.music_collection_id = music_collection_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setCover_path(String cover_path) {
        this.cover_path = cover_path;
    }

    public void setMusic_file(String music_file) {
        this.music_file = music_file;
    }

    public void setBgm_file(String bgm_file) {
        this.bgm_file = bgm_file;
    }

    public void setHit_num(Integer hit_num) {
        this.hit_num = hit_num;
    }

    public void setPut_on_status(int put_on_status) {
        this.put_on_status = put_on_status;
    }

    public void setPut_on_time(String put_on_time) {
        this.put_on_time = put_on_time;
    }

    public void setExamine_status(int examine_status) {
        this.examine_status = examine_status;
    }

    public void setIs_recommendation(int is_recommendation) {
        this.is_recommendation = is_recommendation;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCover_path_url(String cover_path_url) {
        this.cover_path_url = cover_path_url;
    }

    public void setMusic_file_url(String music_file_url) {
        this.music_file_url = music_file_url;
    }

    public void setBgm_file_url(String bgm_file_url) {
        this.bgm_file_url = bgm_file_url;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    /**
     * Leaves every int field at 0 and every reference at null, to be filled through the setters.
     */
    public MusicItemEntity() {
    }

    /**
     * Copies the fields one by one. detailEntity must be non-null. Its id, is_free, put_on_status,
     * examine_status, is_recommendation, like_num, comment_num and is_like must also be non-null,
     * because each is unboxed into an int field and a null throws NullPointerException. user_info,
     * ranking and is_play are not copied.
     */
    @Ignore
    public MusicItemEntity(MusicDetailEntity detailEntity) {
        this.id = detailEntity.getId();
        this.name = detailEntity.getName();
        // String.valueOf receives an Integer and so takes the Object overload: 3 becomes "3", and
        // null becomes the four-letter string "null" rather than a null reference.
        this.musical_instrument = String.valueOf(detailEntity.getMusical_instrument());
        this.music_type_id = detailEntity.getMusic_type_id();
        // The detail record offers only a getter for this field, and this line is where its value
        // enters the copy.
        this.music_collection_id = detailEntity.getMusic_collection_id();
        this.author = detailEntity.getAuthor();
        this.is_free = detailEntity.getIs_free();
        this.describe = detailEntity.getDescribe();
        this.cover_path = detailEntity.getCover_path();
        this.music_file = detailEntity.getMusic_file();
        this.bgm_file = detailEntity.getBgm_file();
        // Assigns Integer to Integer with no unboxing, so a null hit count is kept.
        this.hit_num = detailEntity.getHit_num();
        this.put_on_status = detailEntity.getPut_on_status();
        this.put_on_time = detailEntity.getPut_on_time();
        this.examine_status = detailEntity.getExamine_status();
        this.is_recommendation = detailEntity.getIs_recommendation();
        this.like_num = detailEntity.getLike_num();
        this.comment_num = detailEntity.getComment_num();
        this.created_at = detailEntity.getCreated_at();
        this.cover_path_url = detailEntity.getCover_path_url();
        this.music_file_url = detailEntity.getMusic_file_url();
        this.bgm_file_url = detailEntity.getBgm_file_url();
        this.is_like = detailEntity.getIs_like();
    }
}
