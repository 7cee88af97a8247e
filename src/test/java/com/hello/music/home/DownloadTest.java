/*
 * Tests score downloads from the music detail and my-downloads screens, and the order of checks in
 * PracticeActivityUtils, against MusicServer's in-memory state. Each test starts with an empty
 * database and with the cached score files removed. Downloads are stored in the app cache
 * directory under the last path segment of the score URL. Database checks run through io on one
 * worker thread, while screens are built with Robolectric and polled with Screens.waitFor. The one
 * test that edits the server's music list restores the entry in a finally block, so later tests
 * see the original data.
 */
package com.hello.music.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.community.Social;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.data.source.local.room.MusicDao;
import com.hello.music.ui.main.DownloadMusicService;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.mine.MineFragment;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.activity.MyMusicActivity;
import com.hello.music.ui.mine.activity.VIPActivity;
import com.hello.music.ui.mine.fragment.DownloadMusicFragment;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.practice.activity.KalaPracticeActivity;
import com.hello.music.ui.practice.activity.StaffPracticeActivity;
import com.hello.music.ui.practice.dialog.VipDialog;
import com.hello.music.utils.PracticeActivityUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import musicserver.MusicServer;

/** Song downloads (music detail, my downloads) and the practice gate against the server stand-in. */
public class DownloadTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * Checked failures are rethrown as RuntimeException, so io can be called inside the waitFor
     * lambdas without a throws clause.
     */
    private <T> T io(Callable<T> task) {
        try {
            return worker.submit(task).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private MusicDao dao() {
        // The database is looked up on each call instead of being held in a field.
        return DataBase.getInstance(app).getMusicDao();
    }

    private File file(String name) {
        return new File(app.getCacheDir(), name);
    }

    /**
     * Both storage permissions must be granted. Without them, the practice gate starts no download
     * service, as practiceGateChecksInOrder checks before it calls this.
     */
    private void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * An empty path gives an empty file URL, which is the case the gate reports as file not found.
     * Otherwise the URL points at the server's files route; for example, song(1, 1,
     * "score/piano_1.xml") gives server + "files/score/piano_1.xml".
     */
    private MusicItemEntity song(int id, int isFree, String path) {
        MusicItemEntity item = new MusicItemEntity();
        item.setId(id);
        item.setName("song " + id);
        item.setIs_free(isFree);
        item.setMusic_file_url(path.isEmpty() ? "" : server + "files/" + path);
        return item;
    }

    @Before
    public void emptyStore() {
        // Room refuses access from the main thread, so clearing the tables also goes through the
        // worker.
        io(() -> {
            DataBase.getInstance(app).clearAllTables();
            return null;
        });
        // Removes the files an earlier test may have downloaded, so the length and exists checks
        // only reflect this test. Deleting a file that is not there just returns false.
        for (String name : new String[]{"piano_1.xml", "piano_2.xml", "drum_1.xml"}) file(name).delete();
    }

    private MusicDetailActivity detail(int id) {
        Intent open = new Intent(app, MusicDetailActivity.class).putExtra("id", id);
        MusicDetailActivity detail = Robolectric.buildActivity(MusicDetailActivity.class, open).setup().get();
        // Waits until the detail screen has loaded: more than five texts and a non-empty song
        // name. Only then does the download button act on a loaded song.
        assertTrue(Screens.waitFor(() -> Screens.texts(detail).size() > 5 && detail.findViewById(R.id.musicName) != null
                && ((android.widget.TextView) detail.findViewById(R.id.musicName)).length() > 0));
        return detail;
    }

    @Test
    public void downloadFromMusicDetailStoresFileAndRow() {
        login(USER, PASSWORD);
        grant();
        // Song 1's score is expected as piano_1.xml in the cache directory, plus one database row
        // with id 1.
        detail(1).findViewById(R.id.downloadTv).performClick();
        assertTrue(Screens.waitFor(() -> app.getString(R.string.download_music_score_success).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(file("piano_1.xml").length() > 0);
        assertTrue(Screens.waitFor(() -> io(() -> dao().queryDownloadCount()) == 1));
        assertEquals(1, (int) io(() -> dao().queryAllDownloadMusic(1).get(0).getId()));

        // The third entry of the server's musics list is edited, and detail(3) is opened below.
        // Its music_file is pointed at a path the download is expected to fail on.
        JsonObject music = MusicServer.state().getAsJsonArray("musics").get(2).getAsJsonObject();
        String was = music.get("music_file").getAsString();
        music.addProperty("music_file", "score/missing.xml");
        try {
            detail(3).findViewById(R.id.downloadTv).performClick();
            assertTrue(Screens.waitFor(() -> app.getString(R.string.download_music_score_fail).equals(ShadowToast.getTextOfLatestToast())));
            // A failed fetch must leave neither a file nor a new row, so the count stays at 1,
            // from song 1.
            assertFalse(file("missing.xml").isFile());
            assertEquals(1, (int) io(() -> dao().queryDownloadCount()));
        } finally {
            // The path is restored even when an assert fails, because MusicServer state lasts
            // beyond this test.
            music.addProperty("music_file", was);
        }
    }

    @Test
    public void detailDownloadOfAVipSongAsksANonVipToJoinAndFetchesNothing() {
        login(USER, PASSWORD);
        grant();
        MusicDetailActivity detail = detail(2);
        // Cleared after the screen has loaded, so only requests caused by the click are checked.
        MusicServer.HITS.clear();
        detail.findViewById(R.id.downloadTv).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog && vip.isShowing());
        // The VIP dialog must show before any fetch, so the score path is never requested and no
        // file is written.
        assertFalse(MusicServer.HITS.contains("/files/score/piano_2.xml"));
        assertFalse(file("piano_2.xml").exists());
    }

    @Test
    public void myDownloadsListsRowsAndDeletes() throws Exception {
        // Seeds two rows and matching empty files directly, without going through the download
        // flow.
        for (int id = 1; id <= 2; id++) {
            MusicItemEntity item = song(id, 1, "score/piano_" + id + ".xml");
            io(() -> {
                dao().addMusicItemEntity(item);
                return null;
            });
            assertTrue(file("piano_" + id + ".xml").createNewFile());
        }
        login(USER, PASSWORD);
        MainActivity main = Social.main();
        // The mine tab shows the stored count; waiting for "2" confirms it has read both seeded
        // rows.
        View count = Social.tab(main, MineFragment.class).getView().findViewById(R.id.downloadMusicTv);
        assertTrue(Screens.waitFor(() -> Screens.texts(count).contains("2")));
        count.performClick();
        MyMusicActivity mine = Social.next(main, MyMusicActivity.class);
        Fragment page = null;
        // Keeps the last DownloadMusicFragment found among the activity's fragments.
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) if (f instanceof DownloadMusicFragment) page = f;
        RecyclerView list = page.getView().findViewById(R.id.musicRly);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertTrue(Screens.waitFor(() -> adapter.getData().size() == 2 && list.getChildCount() > 0));
        Screens.write("my_downloads", mine);
        // The file name comes from the URL's last segment; for example, files/score/piano_1.xml
        // gives piano_1.xml, which is where the row's file was created.
        String first = ((MusicItemEntity) adapter.getData().get(0)).getMusic_file_url();
        // Deleting a row takes it out of the adapter at once and removes its file. The database
        // row goes later, so that check waits.
        list.getChildAt(0).findViewById(R.id.delete_view).performClick();
        assertEquals(1, adapter.getData().size());
        assertFalse(file(first.substring(first.lastIndexOf('/') + 1)).exists());
        assertTrue(Screens.waitFor(() -> io(() -> dao().queryDownloadCount()) == 1));
        // After the list screen closes and the mine tab is selected again, its count is expected
        // to drop from 2 to 1.
        mine.finish();
        Social.tab(main, MineFragment.class);
        assertTrue(Screens.waitFor(() -> Screens.texts(count).contains("1")));
    }

    @Test
    public void practiceGateChecksInOrder() {
        // A bare FragmentActivity host lets the test read back the activity each gate call starts.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // While logged out, the gate sends the user to login, with type 1 on the intent, before
        // any VIP check.
        PracticeActivityUtils.startActivity(host, song(2, 2, "score/piano_2.xml"), 0);
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("type", 0));

        login(USER, PASSWORD);
        // When logged in without VIP, a song with is_free 2 opens the VIP dialog, and its confirm
        // button starts VIPActivity.
        PracticeActivityUtils.startActivity(host, song(2, 2, "score/piano_2.xml"), 0);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog && vip.isShowing());
        vip.findViewById(R.id.sure_view).performClick();
        assertEquals(VIPActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A song with an empty file URL stops with the file-not-found toast.
        PracticeActivityUtils.startActivity(host, song(3, 1, ""), 0);
        assertEquals(app.getString(R.string.music_file_not_found), ShadowToast.getTextOfLatestToast());

        // Without storage permission, no download service is started.
        PracticeActivityUtils.startActivity(host, song(1, 1, "score/piano_1.xml"), 1);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(shadowOf(host).getLastRequestedPermission() != null || ShadowDialog.getLatestDialog() != vip);

        grant();
        // With permission and no local file, the gate starts DownloadMusicService. The test builds
        // and runs the service itself from the recorded intent, with flags 0 and start id 1.
        PracticeActivityUtils.startActivity(host, song(1, 1, "score/piano_1.xml"), 1);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DownloadMusicService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(DownloadMusicService.class, service).create().startCommand(0, 1);
        assertTrue(Screens.waitFor(() -> file("piano_1.xml").isFile() && io(() -> dao().queryDownloadCount()) == 1));

        // The file and row now exist, so the gate opens practice directly. A last argument of 1
        // gives KalaPracticeActivity and 0 gives StaffPracticeActivity, and the song is passed
        // along as the music_item extra.
        PracticeActivityUtils.startActivity(host, song(1, 1, "score/piano_1.xml"), 1);
        Intent kala = shadowOf(app).getNextStartedActivity();
        assertEquals(KalaPracticeActivity.class.getName(), kala.getComponent().getClassName());
        assertEquals(1, ((MusicItemEntity) kala.getSerializableExtra("music_item")).getId());
        PracticeActivityUtils.startActivity(host, song(1, 1, "score/piano_1.xml"), 0);
        assertEquals(StaffPracticeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
