/*
 * Downloads a music file in the background when started with a MusicItemEntity and a type.
 * downloadMusic packs both into an Intent; onStartCommand unpacks them, and requestDownload hands
 * the URL to DownloadUtil, saving into the cache directory. On success a toast is shown and the
 * entity is stored in the Room database on a ThreadManager thread. On failure a toast is shown and
 * a DownloadMusicEvent is posted on EventBus. Toasts go through a main-looper Handler that is
 * created in onCreate before any command arrives.
 */
package com.hello.music.ui.main;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.ui.main.entity.DownloadMusicEvent;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.utils.DownloadUtil;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.ThreadManager;

import java.io.File;
import java.io.Serializable;

import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * This Description is 下载乐谱
 */
public class DownloadMusicService extends Service {
    private static final String PARAM_MUSIC = "music";
    private static final String PARAM_TYPE = "type";
    private Handler handler;


    /**
     * The entity travels as an extra, and onStartCommand reads it back with getSerializableExtra,
     * ignoring anything that is not a MusicItemEntity.
     */
    public static void downloadMusic(Context context, MusicItemEntity music, int type) {
        Intent intent = new Intent(context, DownloadMusicService.class);
        intent.putExtra(PARAM_MUSIC, music);
        intent.putExtra(PARAM_TYPE, type);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent, and then nothing is downloaded; a missing
        // type extra reads as 0.
        if (intent != null) {
            Serializable object = intent.getSerializableExtra(PARAM_MUSIC);
            int type = intent.getIntExtra(PARAM_TYPE, 0);
            if (object instanceof MusicItemEntity) {
                requestDownload((MusicItemEntity) object, type);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    protected void requestDownload(MusicItemEntity musicItemEntity, int type) {
        String url = musicItemEntity.getMusic_file_url();
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.music_file_not_found);
            return;
        }
        try {
            // Takes the text after the last slash, so .../scores/song.mid gives song.mid; a URL
            // with no slash gives index -1 + 1 = 0, so the whole URL becomes the name.
            String filename = url.substring(url.lastIndexOf("/") + 1);
            DownloadUtil.get().download(url, FileUtil.getCacheDir(this), filename, new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    // Posted to the main looper so the toast is shown from the main thread,
                    // whichever thread calls this listener.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(getString(R.string.download_music_score_success));
                        }
                    });
                    // Only the success path writes to the database, and the entity is saved as
                    // received.
                    saveDownloadRecord(musicItemEntity);
                }

                @Override
                public void onDownloading(int progress) {
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort(getString(R.string.download_music_score_fail));
                        }
                    });
                    // Only the failure path posts an event, with 1 as its first argument and the
                    // caller's type passed through unchanged.
                    EventBus.getDefault().post(new DownloadMusicEvent(1, musicItemEntity, type));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveDownloadRecord(MusicItemEntity musicItemEntity) {
        // The Room insert is queued to run off the calling thread.
        ThreadManager.getInstance().execute(() -> {
            DataBase.getInstance(MainApplication.getInstance()).getMusicDao().addMusicItemEntity(musicItemEntity);
        });
    }
}
