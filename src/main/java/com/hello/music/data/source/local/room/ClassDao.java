/*
 * Downloaded courses kept on the device, each as its course JSON.
 */
package com.hello.music.data.source.local.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hello.music.ui.classroom.entity.ClassRoomDataBase;

import java.util.List;

@Dao
public interface ClassDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addClassItemEntity(ClassRoomDataBase classRoom);

    @Query("delete from classroomdatabase where id = :id")
    void deleteClass(int id);

    /**
     * page counts from 1: page 1 gives offset 0 and rows 1 to 50, page 3 gives offset 100. With no
     * order by, which rows fall on each page is left to SQLite.
     */
    @Query("select * from classroomdatabase limit 50 offset ((:page - 1) * 50)")
    List<ClassRoomDataBase> queryAllDownloadClass(int page);
}
