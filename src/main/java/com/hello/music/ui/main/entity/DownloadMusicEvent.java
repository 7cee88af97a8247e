/*
 * Reports a download outcome, with code set to SUCCESS or FAIL and the music entity and type value
 * passed through unchanged.
 */
package com.hello.music.ui.main.entity;

public class DownloadMusicEvent {
    public static final int SUCCESS = 0;
    public static final int FAIL = 1;

    public int code;
    public MusicItemEntity entity;
    public int type;

    public DownloadMusicEvent(int code, MusicItemEntity entity, int type) {
        this.code = code;
        this.entity = entity;
        this.type = type;
    }
}
