/*
 * Read-only holder for one mall entry: nothing in the class assigns its fields, so they keep
 * values only if filled reflectively and otherwise stay null.
 */
package com.hello.music.ui.mine.entity;

public class MallEntity {
    private Integer id;
    private String name;
    private String cover_path;
    private String jump_url;
    /**
     * Boxed, so it may be null; unboxing it into an int without a check would throw.
     */
    private Integer put_on_status;
    private String put_on_time;
    private String created_at;
    private String cover_path_url;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_path() {
        return cover_path;
    }

    public String getJump_url() {
        return jump_url;
    }

    public Integer getPut_on_status() {
        return put_on_status;
    }

    public String getPut_on_time() {
        return put_on_time;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCover_path_url() {
        return cover_path_url;
    }
}
