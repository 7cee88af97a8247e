/*
 * Downloaded scores kept on the device.
 */
package com.hello.music.data.source.local.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hello.music.ui.main.entity.MusicItemEntity;

import java.util.List;

@Dao
public interface MusicDao {

    /**
     * REPLACE means an entity that clashes with a stored row on its key or a unique constraint
     * overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addMusicItemEntity(MusicItemEntity musicItem);

    @Delete
    void deleteMusicItemEntity(MusicItemEntity musicItem);

    /**
     * Pages start at 1 and hold 50 rows each: page 1 gives offset 0 (rows 0–49), and page 3 gives
     * offset 100. There is no ORDER BY, so the query does not fix row order across pages.
     */
    @Query("select * from musicitementity limit 50 offset ((:page - 1) * 50)")
    List<MusicItemEntity> queryAllDownloadMusic(int page);

    /**
     * count(id) skips rows whose id is null. Divided by 50 and rounded up, it gives the page
     * count, so 120 rows make 3 pages.
     */
    @Query("select count(id) from musicitementity")
    int queryDownloadCount();
}
