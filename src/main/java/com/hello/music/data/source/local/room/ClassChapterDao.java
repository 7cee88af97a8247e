/*
 * The chapter lists of downloaded courses, each as its chapter JSON, keyed by course id.
 */
package com.hello.music.data.source.local.room;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hello.music.ui.classroom.entity.ClassChapterDataBase;

@Dao
public interface ClassChapterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addClassChapterItemEntity(ClassChapterDataBase classChapter);

    @Query("select * from classchapterdatabase where id = :id")
    ClassChapterDataBase queryClassChapter(int id);

    @Query("delete from classchapterdatabase where id = :id")
    void deleteClass(int id);
}
