/*
 * Carries one search key string, supplied at construction and read through getKey.
 */
package com.hello.music.ui.main.entity;

public class MusicSearchEvent {

    String key;

    public MusicSearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
