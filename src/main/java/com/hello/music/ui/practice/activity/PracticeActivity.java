/*
 * Base activity for practising a piece. It reads the chosen MusicItemEntity from the launching
 * intent, reports the play to the server and looks for the piece's file locally, passing its path
 * to subclasses through onFoundFile. The file lookup waits for storage permission; if the
 * permission is missing, a request is started and the check runs again from onPermissionsGranted.
 * MIDI connection results reach abstract hooks through a weakly held listener. Helpers build
 * Handler messages, write logs to the external cache, and fetch details, download files and store
 * a database record on a background thread.
 */
package com.hello.music.ui.practice.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiOutputPort;
import android.os.Message;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.entity.MusicDetailEntity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.utils.ActivityManagerUtils;
import com.hello.music.utils.DownloadUtil;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.ThreadManager;
import com.lorberio.miditools.midi.MidiHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import uk.co.braredor.sscore.playdata.Note;

/**
 * 乐曲练习统一处理类
 * 1.演奏
 * 2.进度
 * 3.转调
 * 4.设置
 * @param <V> ViewDataBinding的子类
 * @param <VM> ViewModel的子类
 */
public abstract class PracticeActivity<V extends ViewDataBinding,VM extends BaseViewModel>
        extends BaseActivity<V, VM>
        implements EasyPermissions.PermissionCallbacks{
    protected static final int BLUE_LED_CLOSE = 0x10;
    protected static final int BLUE_LED_LIGHT = 0x11;
    protected static final int RED_LED_CLOSE = 0x00;
    protected static final int RED_LED_LIGHT = 0x01;
    protected static final String PARAM_MUSIC_ITEM = "music_item";

    protected static final String PARAM_MUSIC_ID = "musicId";
    protected static final String PARAM_TYPE = "type";

    /**
     * Chooses the subclass by instrument_type: 1 opens KalaPracticeActivity and any other value
     * opens StaffPracticeActivity. NEW_TASK lets a non-activity Context start it, and SINGLE_TOP
     * reuses an instance already on top instead of stacking another.
     */
    public static void startActivity(Context context, MusicItemEntity musicItemEntity, int instrument_type){
        Intent intent = new Intent(context, instrument_type == 1 ? KalaPracticeActivity.class : StaffPracticeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARAM_MUSIC_ITEM, musicItemEntity);
        context.startActivity(intent);
    }

    /**
     * What-codes for control messages. They sit well above the 0–127 range of MIDI note numbers
     * that createMessage puts in what, so a handler can tell the two kinds apart.
     */
    protected final static int MESSAGE_WHAT_SPEED = 1000;
    protected final static int MESSAGE_WHAT_COUNT_IN = 1001;
    protected final static int MESSAGE_WHAT_TRANSPOSE = 1002;
    protected final static int MESSAGE_WHAT_NOTE_RESULT = 1003;

    /**
     * String keys for the practice settings; the first three share names with the appSilent,
     * ledEnable and pianoSilent flags declared below.
     */
    protected final String SETTINGS_LED = "ledEnable";
    protected final String SETTINGS_PIANO = "pianoSilent";
    protected final String SETTINGS_APP = "appSilent";
    protected final String SETTINGS_TRACK_LEFT_ENABLE = "trackLeftEnable";
    protected final String SETTINGS_TRACK_RIGHT_ENABLE = "trackRightEnable";
    protected final String SETTINGS_TRACK_LEFT_COLOR = "trackLeftColor";
    protected final String SETTINGS_TRACK_RIGHT_COLOR = "trackRightColor";


    /**
     * Both storage permissions must be granted for checkReadWritePermission to return true.
     */
    private final String[] readWritePer = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    protected final int REQUEST_CODE_LOAD_FILE = 1;
    /**
     * Instrument type. It defaults to 1 and initParam replaces it with the item's
     * musical_instrument value when that parses as an integer.
     */
    protected int type = 1;

    /**
     * 定义演奏音符数据结果message
     * @param playNoteData 演奏音符信息
     * @param scoreResult 音符分数
     * @return 返回一个message
     */
    protected Message createMessage(Note playNoteData, int scoreResult){
        // Packs a played note for a Handler: what carries its MIDI pitch, arg1 the score, arg2 the
        // staff index and obj the Note itself. Message.obtain takes pooled instances, so the
        // message should not be kept after it is handled.
        Message msg = Message.obtain();
        msg.what = playNoteData.midiPitch;
        msg.arg1 = scoreResult;
        msg.arg2 = playNoteData.staffindex;
        msg.obj = playNoteData;
        return msg;
    }

    /**
     * General form used with the MESSAGE_WHAT_* codes; obj stays null.
     */
    protected Message createMessage(int what, int arg1, int arg2) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        return msg;
    }

    /**
     * Holds the activity weakly so that whatever keeps this listener does not keep a finished
     * activity alive. Callbacks that arrive after the activity has been collected are dropped.
     */
    private static final class MidiStateListener implements MidiHelper.IMidiStatusListener{

        private WeakReference<PracticeActivity> weakReference;

        public MidiStateListener(PracticeActivity practice) {
            this.weakReference = new WeakReference<>(practice);
        }

        @Override
        public void onConnectSuccess(MidiInputPort inputPort, MidiOutputPort outputPort) {
            PracticeActivity activity = weakReference.get();
            if(null != activity){
                activity.onConnectSuccess();
            }
        }

        @Override
        public void onSend(byte[] buffer, int offset, int count, long timestamp) {

        }

        @Override
        public void onConnectFail() {
            PracticeActivity activity = weakReference.get();
            if(null != activity){
                activity.onConnectFail();
            }
        }
    }

    /**
     * Midi连接成功的回调
     */
    protected abstract void onConnectSuccess();

    /**
     * Midi连接失败的回调
     */
    protected abstract void onConnectFail();

    /**
     * 接受到Midi数据的回调
     */
    protected abstract void onReceiveMidiData(byte[] buffer, int offset, int count, long timestamp) ;

    /**
     * 设置获取到的乐曲详情
     */
    @Deprecated
    protected abstract void onMusicDetail(MusicDetailEntity musicDetail);

    /**
     * 转换成字符的midi数据
     */
    protected String midiData2Str(byte[] buffer, int offset, int count, long timestamp) {
        // Lists each byte index with its value. Java bytes are signed, so a byte of 144 prints as
        // -112.
        StringBuilder sb = new StringBuilder();
        sb.append("timestamp ").append(timestamp).append("\n");
        sb.append("offset ").append(offset).append("\n");
        for (int i = offset; i < offset + count; i++) {
            sb.append(i).append(" value is ").append(buffer[i]).append("\n");
        }
        return sb.toString();
    }

    /**
     * 初始化一些参数
     */
    @Override
    public void initParam(){
        super.initParam();
        // getSerializableExtra gives null when the extra is missing. The instanceof check then
        // leaves musicItemEntity null, and initData skips display and file checking.
        final Object music_item = getIntent().getSerializableExtra(PARAM_MUSIC_ITEM);
        //得到乐曲item
        if(music_item instanceof MusicItemEntity){
            this.musicItemEntity = (MusicItemEntity) music_item;
            try {
                // A null or non-numeric value throws, gets logged, and leaves type at its default
                // of 1.
                type = Integer.parseInt(musicItemEntity.getMusical_instrument());
            } catch (Exception e) {
                LogUtil.e("PracticeActivity", e.toString());
            }
        }
        // Keeps the display on while this window is visible during practice.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 初始化一些数据以及页面的显示
     */
    @Override
    public void initData() {
        // Relies on musicItemEntity from initParam, so initParam must have run first. Without an
        // item, nothing is reported, shown or loaded.
        super.initData();
        //midi连接助手
        midiHelper = MidiHelper.getInstance(this);
        requestReportPlay();
        if(null != musicItemEntity){
            showMusicInfo();
            //检查文件是否已存在
            checkFile(musicItemEntity.getMusic_file_url());
        }
    }

    protected boolean appSilent = false;//不播放app音乐
    protected boolean ledEnable;//打开闪灯
    protected boolean pianoSilent = false;//不播放piano音乐
    protected MusicItemEntity musicItemEntity;
    @Deprecated
    protected MusicDetailEntity musicDetailEntity;
    protected MidiHelper midiHelper;
    /**
     * Created during field initialisation with this, so it exists before any lifecycle method
     * runs.
     */
    protected final MidiStateListener midiStatusListener = new MidiStateListener(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending database save from ThreadManager so that it is not started after the
        // activity is destroyed.
        ThreadManager.getInstance().cancel(saveDownloadRecord);
    }

    /**
     * 显示乐曲的信息
     */
    protected abstract void showMusicInfo();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions sends the result on to onPermissionsGranted or onPermissionsDenied
        // below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only the file-loading request is handled. The check is repeated with the detail's URL
        // when a detail was fetched, otherwise with the item's URL.
        if(requestCode == REQUEST_CODE_LOAD_FILE){
            if(null != this.musicDetailEntity){
                checkFile(this.musicDetailEntity.getMusic_file_url());
            }else if(null != this.musicItemEntity){
                checkFile(this.musicItemEntity.getMusic_file_url());
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * 检测文件是否已经在本地
     */
    protected void checkFile(String downloadUrl){
        // A null or empty URL names no file, so the user sees a toast and nothing else happens.
        if(TextUtils.isEmpty(downloadUrl)){
            ToastUtils.showShort(R.string.music_file_not_found);
            return;
        }
        // Without permission, a request is started and this method returns; onPermissionsGranted
        // calls checkFile again once the user agrees.
        final boolean checkPermission = checkReadWritePermission(REQUEST_CODE_LOAD_FILE);
        if(!checkPermission){
            return;
        }
        try {
            // The file name is the text after the last slash. For "a/b/song.xml", lastIndexOf
            // gives 3, plus 1 is 4, leaving "song.xml". With no slash it is -1 + 1 = 0 and the
            // whole string is used.
            final int lastIndexOf = downloadUrl.lastIndexOf("/") + 1;
            String fileName = downloadUrl.substring(lastIndexOf);
            boolean exists = FileUtil.checkFile(this, fileName);
            // Only a file already present is reported. When it is missing, nothing is downloaded
            // here and onFoundFile is not called.
            if(exists){
                onFoundFile(FileUtil.getFilePath(this, fileName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 找到文件之后的回调
     * @param filePath 当前乐曲文件的绝对路径
     */
    protected abstract void onFoundFile(String filePath);

    /**
     * 检测读写权限
     */
    protected boolean checkReadWritePermission(int requestCode) {
        // Returns true only when both storage permissions are held. Otherwise it shows the
        // rationale dialog, starts the request under requestCode and returns false; the outcome
        // arrives later through the EasyPermissions callbacks.
        boolean hasPermissions = EasyPermissions.hasPermissions(this, readWritePer);
        if (!hasPermissions) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, requestCode,readWritePer)
                            .setRationale(R.string.rationale_read_and_write)
                            .setPositiveButtonText(R.string.rationale_ask_ok)
                            .setNegativeButtonText(R.string.rationale_ask_cancel)
                            .build());
            return false;
        }
        return true;
    }
    /**
     * 保存乐曲分析的结果log
     */
    protected boolean saveScoreLog(String scoreNodes, String playNodes) {
        // Writes two lines, the score notes and then the played notes, to a new UTF-8 file in the
        // external cache. The millisecond timestamp in the name gives each call its own file.
        StringBuilder sb = new StringBuilder();
        sb.append("play  note info:").append(scoreNodes).append("\n");
        sb.append("press note info:").append(playNodes).append("\n");
        String filePath = getExternalCacheDir().getAbsolutePath() + File.separator + "score_record_" + System.currentTimeMillis() + ".txt";
        FileOutputStream fos = null;
        try {
             fos = new FileOutputStream(filePath);
            byte[] bytes = sb.toString().getBytes("UTF-8");
            fos.write(bytes);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Flush and close sit in separate try blocks so that a failed flush still lets the
            // stream be closed.
            if (null != fos) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 保存演奏音符log
     */
    protected boolean savePlayNote(String sb) {
        // Follows the same pattern as saveScoreLog, writing the given text unchanged to a
        // play_note_ file.
        String filePath = getExternalCacheDir().getAbsolutePath() + File.separator + "play_note_" + System.currentTimeMillis() + ".txt";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(filePath);
            byte[] bytes = sb.getBytes("UTF-8");
            fos.write(bytes);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (null != fos) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * 上报音乐练习
      */
    protected void requestReportScore(){
        // Sends only the item id. Both callbacks are empty, so nothing is done with the reply or
        // with an error.
        if(null == this.musicItemEntity){
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(musicItemEntity.getId()));

       NetworkManager.INSTANCE.post(Apis.practice_score_upload, params, new OnRequestCallBack() {
           @Override
           public void onOk(@Nullable String json) {

           }

           @Override
           public void onError(int code, @Nullable String error) {

           }
       });
    }

    /**
     * 上报开始学习
     */
    private void requestReportPlay(){
        // Called from initData with the item's id. Like requestReportScore, it does nothing with
        // the response.
        if(null == this.musicItemEntity){
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(musicItemEntity.getId()));

         NetworkManager.INSTANCE.post(Apis.music_music_play, params, new OnRequestCallBack() {
            @Override
            public void onOk(@Nullable String json) {

            }

             @Override
             public void onError(int code, @Nullable String error) {

             }
         });
    }

    /**
     * 获取乐曲的详情，包括乐曲的下载链接
     */
    @Deprecated
    protected void requestMusicDetail(Integer musicId){
        // A null or 0 id is treated as no piece and skipped.
        if(musicId == null || musicId == 0){
            return;
        }
        
        HashMap<String, String> params = new HashMap<>();
        //乐曲id
        params.put("id", String.valueOf(musicId));
         NetworkManager.INSTANCE.get(Apis.music_music_detail, params, new OnRequestCallBack() {
             @Override
             public void onOk(@Nullable String json) {
                 // The parsed detail is stored before the null check. A failed parse therefore
                 // clears the field and skips onMusicDetail, while a stored detail is what
                 // onPermissionsGranted prefers over the item.
                 musicDetailEntity = GsonUtils.jsonToBean(json, MusicDetailEntity.class);
                 if(null == musicDetailEntity){
                     return;
                 }
                 //通知外部得到乐曲详情
                 onMusicDetail(musicDetailEntity);
             }

             @Override
             public void onError(int code, @Nullable String error) {

             }
         });
    }

    @Deprecated
    protected void requestDownloadFile(String downloadUrl, String fileName){

        // Saves the download into the app cache directory under the given fileName.
        DownloadUtil.get().download(downloadUrl, FileUtil.getCacheDir(this), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Download callbacks may arrive off the main thread, so UI work is posted with
                // runOnUiThread, and only while the activity is still running.
                if (ActivityManagerUtils.isRunning(PracticeActivity.this)) {
                    runOnUiThread(()->{
                        //回调并通知文件已经存在
                        onFoundFile(file.getAbsolutePath());
                        ToastUtils.showShort(getString(R.string.download_music_score_success));
                    });
                }

                // The database record is queued whether or not the activity is still showing.
                saveDownloadRecord();
            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                if (ActivityManagerUtils.isRunning(PracticeActivity.this)) {
                    runOnUiThread(() -> {
                        ToastUtils.showShort(getString(R.string.download_music_score_fail));
                    });
                }
            }
        });
    }

    @Deprecated
    void saveDownloadRecord() {
        // Skips scheduling when there is no detail id to record.
        if (this.musicDetailEntity == null || this.musicDetailEntity.getId() == null) {
            return;
        }
        ThreadManager.getInstance().execute(saveDownloadRecord);
    }

    /**
     * Kept as a single field so onDestroy can cancel this same instance. It re-checks the detail
     * because the field may change between scheduling and running, and it does the Room insert off
     * the main thread, where Room rejects queries by default.
     */
    private final Runnable saveDownloadRecord = new Runnable() {
        @Override
        public void run() {
            if (musicDetailEntity == null || musicDetailEntity.getId() == null) {
                return;
            }
            DataBase db = DataBase.getInstance(MainApplication.getInstance());
            // The stored list item is built from the fetched detail.
            MusicItemEntity entity = new MusicItemEntity(musicDetailEntity);
            db.getMusicDao().addMusicItemEntity(entity);
        }
    };
}
