/*
 * One entry of the music-point history.
 */
package com.hello.music.ui.mine.entity;

/**
 * Read-only holder; all three fields are strings, shown as received.
 */
public class PointDetailEntity {
    private String name;
    private String created_at;
    /**
     * Held as a String, so any sign or number format is whatever arrived.
     */
    private String point;

    public String getName() {
        return name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPoint() {
        return point;
    }
}
