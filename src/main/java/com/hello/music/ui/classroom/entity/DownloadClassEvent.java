/*
 * Reports the download outcome for one class id, with state holding SUCCESS or FAIL.
 */
package com.hello.music.ui.classroom.entity;

public class DownloadClassEvent {
    public static final int SUCCESS = 0x00;
    public static final int FAIL = 0x01;
    public Integer id;
    public int state;

    public DownloadClassEvent(Integer id,int state){
        this.id = id;
        this.state = state;
    }
}
