/*
 * A banner slide: its picture and where a tap leads (type 1 web page, 2 music, 3 course, 4 message).
 */
package com.hello.music.ui.main.entity;

public class BannerEntity {
    private String name;
    private String path_url;
    private Integer type;
    private Integer jump_id;
    private String jump_url;

    public String getName() {
        return name;
    }

    public String getPath_url() {
        return path_url;
    }

    public Integer getType() {
        return type;
    }

    public Integer getJump_id() {
        return jump_id;
    }

    public String getJump_url() {
        return jump_url;
    }
}
