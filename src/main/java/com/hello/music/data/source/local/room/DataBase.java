/*
 * The app's local database: downloaded scores and courses. No annotation processor runs, so
 * DataBase_Impl and the *Dao_Impl classes beside it are written out in Room's generated form.
 */
package com.hello.music.data.source.local.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.hello.music.ui.classroom.entity.ClassChapterDataBase;
import com.hello.music.ui.classroom.entity.ClassRoomDataBase;
import com.hello.music.ui.main.entity.MusicItemEntity;

@Database(entities = {MusicItemEntity.class, ClassRoomDataBase.class, ClassChapterDataBase.class}, version = 1, exportSchema = false)
public abstract class DataBase extends RoomDatabase {

    private static volatile DataBase instance;

    public static DataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (DataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DataBase.class, "music.db").build();
                }
            }
        }
        return instance;
    }

    public abstract MusicDao getMusicDao();

    public abstract ClassDao getClassDao();

    public abstract ClassChapterDao getClassChapterDao();
}
