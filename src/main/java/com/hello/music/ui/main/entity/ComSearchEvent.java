/*
 * Wraps one search key string set by the constructor and returned by getKey.
 */
package com.hello.music.ui.main.entity;

public class ComSearchEvent {

    String key;

    public ComSearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
