/*
 * Started service that downloads one file per start command into the app cache directory. It reads
 * the class hour id, URL, file name, class and chapter from the intent extras. On success it
 * stores the class and chapter as JSON rows keyed by the class id, then posts a DownloadClassEvent
 * with status 0. On failure it posts status 1 and writes nothing.
 */
package com.hello.music.ui.classroom;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.hello.music.app.MainApplication;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.ui.classroom.entity.ClassChapterDataBase;
import com.hello.music.ui.classroom.entity.ClassChapterEntity;
import com.hello.music.ui.classroom.entity.ClassRoomDataBase;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.classroom.entity.DownloadClassEvent;
import com.hello.music.utils.DownloadUtil;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped, so only commands with extras start a download.
        if (intent != null) {
            try {
                // Defaults to 0 when the extra is missing; the value is echoed in both events so
                // listeners can tell which download finished.
                Integer classHourId = intent.getIntExtra("classHourId", 0);
                String url = intent.getStringExtra("url");
                String fileName = intent.getStringExtra("fileName");
                ClassRoomItemEntity data = (ClassRoomItemEntity) intent.getSerializableExtra("class");
                ClassChapterEntity chapter = (ClassChapterEntity) intent.getSerializableExtra("classChapter");
                requestDownloadFile(classHourId, url, fileName, data, chapter);
            } catch (Exception e) {
                LogUtil.e(TAG, e.toString());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void requestDownloadFile(Integer classHourId, String url, String fileName, ClassRoomItemEntity data, ClassChapterEntity classChapterEntity) {
        DownloadUtil.get().download(url, FileUtil.getCacheDir(this), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // The database rows are written before the success event is posted, so listeners
                // that handle the event can already query them.
                saveDownloadRecord(data, classChapterEntity);
                EventBus.getDefault().post(new DownloadClassEvent(classHourId, 0));
            }

            // Progress updates are ignored.
            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Status 1 marks failure, and no database record is written.
                EventBus.getDefault().post(new DownloadClassEvent(classHourId, 1));
            }
        });
    }

    /**
     * 保存到缓存
     */
    void saveDownloadRecord(ClassRoomItemEntity entity, ClassChapterEntity classChapterEntity) {
        // Class row: id and JSON of the class entity; DownloadClassFragment decodes this data back
        // into ClassRoomItemEntity.
        ClassRoomDataBase dataBase = new ClassRoomDataBase();
        dataBase.setId(entity.getId());
        dataBase.setData(GsonUtils.serializedToJson(entity));
        DataBase.getInstance(MainApplication.getInstance()).getClassDao().addClassItemEntity(dataBase);
        // Chapter row under the same class id, which lets deletion look up the video URLs and
        // remove both rows together.
        ClassChapterDataBase dataBase1 = new ClassChapterDataBase();
        dataBase1.setId(entity.getId());
        dataBase1.setData(GsonUtils.serializedToJson(classChapterEntity));
        DataBase.getInstance(MainApplication.getInstance()).getClassChapterDao().addClassChapterItemEntity(dataBase1);

    }
}
