/*
 * A downloaded course: its id and the course JSON.
 */
package com.hello.music.ui.classroom.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ClassRoomDataBase {
    @PrimaryKey
    private int id;
    /**
     * Holds the raw course JSON string.
     */
    private String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
