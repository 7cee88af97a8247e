/*
 * Wraps a single history record's course under curriculum_info; the getter returns null until set.
 */
package com.hello.music.ui.classroom.entity;

public class HistoryClassEntity {

    private ClassRoomItemEntity curriculum_info;

    public ClassRoomItemEntity getCurriculum_info() {
        return curriculum_info;
    }

    public void setCurriculum_info(ClassRoomItemEntity curriculum_info) {
        this.curriculum_info = curriculum_info;
    }
}
