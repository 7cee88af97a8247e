/*
 * One entry of a sectioned chapter list: either a header with a title or a lesson row with its
 * BarListDTO and position. The constructor used decides the kind, and isHeader reports it to the
 * sectioned adapter.
 */
package com.hello.music.ui.classroom.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class ClassSection extends JSectionEntity {

    private boolean isHeader;
    private String title;

    private ClassChapterEntity.DataDTO.BarListDTO classHourInfo;
    /**
     * Set only by the lesson constructor, so it stays 0 on headers; likewise title stays null on
     * lesson entries.
     */
    private int classPosition;

    public ClassSection(String title) {
        this.isHeader = true;
        this.title = title;
    }

    public ClassSection(ClassChapterEntity.DataDTO.BarListDTO info, int classPosition) {
        this.isHeader = false;
        this.classHourInfo = info;
        this.classPosition = classPosition;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ClassChapterEntity.DataDTO.BarListDTO getClassHourInfo() {
        return classHourInfo;
    }

    public void setClassHourInfo(ClassChapterEntity.DataDTO.BarListDTO classHourInfo) {
        this.classHourInfo = classHourInfo;
    }

    public int getClassPosition() {
        return classPosition;
    }
}
