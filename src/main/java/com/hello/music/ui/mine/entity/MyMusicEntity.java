/*
 * Wrapper whose single field carries one track; the list screens unwrap it with getMusic_info
 * after parsing.
 */
package com.hello.music.ui.mine.entity;

import com.hello.music.ui.main.entity.MusicItemEntity;

public class MyMusicEntity {
    private MusicItemEntity music_info;

    public MusicItemEntity getMusic_info() {
        return music_info;
    }

    public void setMusic_info(MusicItemEntity music_info) {
        this.music_info = music_info;
    }
}
