/*
 * Checks the download store's insert, paging, update and delete through the app's Room database,
 * with each DAO call run on one worker thread. setUp clears every table first, so counts start
 * from zero in each test. io blocks the test until the worker finishes, so the asserts see writes
 * that have completed. Fifty-one rows are inserted so that page 1 holds 50 and page 2 holds the
 * one left over. Re-adding an existing id then replaces that row instead of adding another.
 */
package com.hello.music.data;

import static org.junit.Assert.assertEquals;

import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.data.source.local.room.MusicDao;
import com.hello.music.ui.main.entity.MusicItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloaded scores through the app's database (Room refuses the main thread, so calls run on a
 * worker, as the app does).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicDaoTest {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private DataBase db;

    /**
     * Submits the task and waits on get, so an exception thrown by the DAO comes back here wrapped
     * in an ExecutionException and fails the test.
     */
    private <T> T io(Callable<T> task) throws Exception {
        return worker.submit(task).get();
    }

    @Before
    public void setUp() throws Exception {
        // This is the app-wide instance, so clearing its tables keeps rows left by one test from
        // showing up in the next.
        db = DataBase.getInstance(RuntimeEnvironment.getApplication());
        io(() -> {
            db.clearAllTables();
            return null;
        });
    }

    @After
    public void tearDown() {
        // Only the executor is stopped; the shared database instance stays in place for the next
        // test.
        worker.shutdown();
    }

    @Test
    public void insertPageAndDelete() throws Exception {
        MusicDao dao = db.getMusicDao();
        io(() -> {
            // Fifty-one rows is one past a page of 50, so the second page holds exactly the last
            // row.
            for (int i = 1; i <= 51; i++) {
                MusicItemEntity item = new MusicItemEntity();
                item.setId(i);
                item.setName("song " + i);
                item.setMusic_file_url("http://127.0.0.1/f/" + i + ".xml");
                dao.addMusicItemEntity(item);
            }
            return null;
        });
        // Pages are numbered from 1: with 51 rows, page 1 returns 50 rows and page 2 returns only
        // song 51.
        List<MusicItemEntity> page1 = io(() -> dao.queryAllDownloadMusic(1));
        List<MusicItemEntity> page2 = io(() -> dao.queryAllDownloadMusic(2));
        assertEquals(50, page1.size());
        assertEquals(1, page2.size());
        assertEquals("song 51", page2.get(0).getName());

        MusicItemEntity again = page1.get(0);
        again.setName("renamed");
        io(() -> {
            // Re-adding a row whose id already exists replaces it. After this and the delete, the
            // count is 51 − 1 = 50, not 51, and the first row of page 1 carries the new name.
            dao.addMusicItemEntity(again);
            dao.deleteMusicItemEntity(page2.get(0));
            return null;
        });
        assertEquals(50, (int) io(dao::queryDownloadCount));
        assertEquals(0, io(() -> dao.queryAllDownloadMusic(2)).size());
        assertEquals("renamed", io(() -> dao.queryAllDownloadMusic(1)).get(0).getName());
    }
}
