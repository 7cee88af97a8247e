/*
 * Holds one search key string, set at construction and read through getKey.
 */
package com.hello.music.ui.main.entity;

public class ClassSearchEvent {

    String key;

    public ClassSearchEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
