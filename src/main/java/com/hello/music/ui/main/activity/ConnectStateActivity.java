/*
 * Shows whether a MIDI piano or drum kit of the requested type is connected and, when it is, lets
 * the user play it, change its sound and record audio. initData reads the device type, starts
 * MidiHelper auto-connect and calls checkConnectState, which builds either the success or the
 * failure layout. Connection callbacks, EventBus events and a device chosen in the scanner later
 * lead back to checkConnectState. Incoming MIDI data goes to the piano controller and is printed
 * on screen. A lazily created MediaPlayer and MediaRecorder back the public play, pause, volume,
 * sendCommand and recording methods.
 */
package com.hello.music.ui.main.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.midi.MidiDeviceInfo;
import android.media.midi.MidiInputPort;
import android.media.midi.MidiOutputPort;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hello.music.R;
import com.hello.music.databinding.ActivityConnectStateBinding;
import com.hello.music.databinding.LayoutConnectFailOptionBinding;
import com.hello.music.ui.main.DrumKitCtrl;
import com.hello.music.ui.main.PianoKeyCtrl;
import com.hello.music.ui.mine.activity.MallActivity;
import com.hello.music.ui.practice.activity.ScanMidiDeviceActivity;
import com.hello.music.ui.practice.dialog.InstrumentDialog;
import com.hello.music.ui.practice.event.MidiDeviceEvent;
import com.hello.music.ui.practice.event.MidiDeviceStateEvent;
import com.hello.music.utils.AnimationUtils;
import com.hello.music.utils.ConnectDeviceManager;
import com.hello.music.utils.LogUtil;
import com.lorberio.miditools.midi.MidiEvent;
import com.lorberio.miditools.midi.MidiHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 设备连接详情界面
 * 1.显示设备的连接状态
 * 2.支持修改设备音色
 * 3.连接成功3秒后将连接成功状态布局隐藏
 */
public class ConnectStateActivity extends BaseActivity<ActivityConnectStateBinding, BaseViewModel> implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = ConnectStateActivity.class.getSimpleName();

    private static final String PARAM_TYPE = "type";

    /**
     * Main-looper handler used for the delayed hiding of the success banner. It holds the activity
     * only through a weak reference.
     */
    private WeakHandler handler;
    /**
     * Created on first use and then reused, so the selection listener is set only once. onDestroy
     * dismisses and clears it.
     */
    private InstrumentDialog instrumentDialog;

    /**
     * 设备类型
     */
    private int deviceType;
    /**
     * Only one of these two controllers is created, by addDeviceOptionLayout, depending on
     * deviceType. Both stay null while no matching device is connected.
     */
    private PianoKeyCtrl pianoKeyCtrl;
    private DrumKitCtrl drumKitCtrl;
    private MediaPlayer mediaPlayer;
    private MediaRecorder mediaRecorder;
    private MidiHelper midiHelper;
    /**
     * Every one of these must be granted before startRecord goes ahead.
     */
    private final String[] pers = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Both autoConnect and openBluetoothDevice get this same listener, so every connect result
     * reaches onConnectSuccess or onConnectFail.
     */
    private final MidiStateListener midiStatusListener = new MidiStateListener(this);
    private boolean appSilent;
    /**
     * Set true once startRecord has started the recorder and false in stopRecord. It is read
     * through isRecording().
     */
    private boolean isRecording = false;


    /**
     * @param context 上下文
     * @param type    设备类型
     */
    public static void startActivity(Context context, int type) {
        // initData reads this extra back and uses 1 when it is absent, which falls into the piano
        // branches.
        Intent intent = new Intent(context, ConnectStateActivity.class);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        super.initData();
        // Must exist before checkConnectState, which posts to it.
        handler = new WeakHandler(this, Looper.getMainLooper());

        //获取设备类型
        deviceType = getIntent().getIntExtra(PARAM_TYPE, 1);

        binding.titleText.setText(getTitleByType());
        // Type 2 uses the drum-kit title and layouts and hides the timbre button.
        binding.ivTimbre.setVisibility(deviceType == 2 ? View.GONE : View.VISIBLE);

        // midiHelper must be set here before checkConnectState queries it.
        initMiniHelper();
        initListener();
        initSettings();
        checkConnectState();
    }

    private void initSettings() {
        appSilent = SPUtils.getInstance().getBoolean("appSilent", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while the activity is started. Sticky events posted while it is stopped
        // are delivered on the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMidiMsg(MidiEvent event) {
        // Removing the sticky event keeps the same message from being delivered again at the next
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        onReceiveMsg(event.msg, event.offset, event.count, event.timestamp);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMidiDeviceStateEvent(MidiDeviceStateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Status 1 leads to the connected path and 2 to the failed path. Any other value is
        // ignored.
        if (event.status == 1) {
            onConnectSuccess(null, null);
        } else if (event.status == 2) {
            onConnectFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMidiDeviceEvent(MidiDeviceEvent event) {
        // State 1 is a device added and 2 a device removed. Other values do nothing.
        if (event.state == 1) {
            onMidiDeviceAdd(event.device);
        } else if (event.state == 2) {
            onMidiDeviceRemoved(event.device);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRecord();
        if (instrumentDialog != null) {
            instrumentDialog.dismiss();
            instrumentDialog = null;
        }

        // The player is reset before release and the field is nulled, so any later play call
        // creates a new one.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void initMiniHelper() {
        midiHelper = MidiHelper.getInstance(this);
        midiHelper.autoConnect(midiStatusListener);
    }

    /**
     * Creates the player only once. setVolume runs after the field is assigned because it returns
     * early while the field is null.
     */
    private void createMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setScreenOnWhilePlaying(true);
            setVolume(1);
            mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        }
    }


    private int getTitleByType() {
        switch (deviceType) {
            case 2:
                return R.string.dialog_device_drum;
            default:
                return R.string.dialog_device_piano;
        }
    }

    private void initListener() {
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        binding.ivTimbre.setOnClickListener(v -> showInstrumentDialog());
    }

    /**
     * On selection, the drum kit gets a message through sendCommand, and the piano forwards the
     * instrument to pianoKeyCtrl if one exists.
     */
    private void showInstrumentDialog() {
        if (instrumentDialog == null) {
            instrumentDialog = new InstrumentDialog(this);
            instrumentDialog.setOnSelectedListener(instrument -> {
                if (deviceType == 2) {
                    setDrumKitInstrument(instrument);
                } else {
                    if (pianoKeyCtrl != null) {
                        pianoKeyCtrl.setInstrument(instrument);
                    }
                }
            });
        }
        instrumentDialog.show();
    }

    /**
     * 设置架子鼓乐器
     */
    private void setDrumKitInstrument(int instrument) {
        // Five-byte message with the chosen instrument at index 2 and every other byte fixed. The
        // int is cast to byte, so only its low 8 bits are sent.
        byte[] data = new byte[5];
        data[0] = (byte) 0xF0;
        data[1] = (byte) 0xC9;
        data[2] = (byte) instrument;
        data[3] = (byte) 0x01;
        data[4] = (byte) 0xF7;
        sendCommand(data);
    }

    /**
     * Counts as connected only when MidiHelper reports a connection and ConnectDeviceManager maps
     * the connected product to this screen's type. A drum kit attached while this screen is of
     * type 1 therefore shows the failed layout.
     */
    private void checkConnectState() {
        String productName = midiHelper.getConnectedDeviceProduct();
        boolean connected = midiHelper.isConnected() && (deviceType == ConnectDeviceManager.getInstance().getConnectedDeviceType(productName));
        binding.stateLayout.stateImage.setImageResource(getDeviceConnectImage(connected));
        binding.stateLayout.stateText.setText(getDeviceConnect(connected));
        binding.stateLayout.msgText.setText(getDeviceConnectMsg(connected));
        // One panel at a time: the one for the previous state is replaced.
        binding.container.removeAllViews();
        handler.removeCallbacksAndMessages(null);
        if (connected) {
            // Three seconds after success the status banner slides up over 300 ms. In the other
            // branch it is made visible again, because an earlier success may have hidden it.
            handler.postDelayed(() -> AnimationUtils.showAndHiddenAnimation(binding.stateLayout.rootLayout, AnimationUtils.AnimationState.STATE_HIDDEN_UP, 300), 3000);
            addDeviceOptionLayout();
            createMediaPlayer();
        } else {
            binding.stateLayout.rootLayout.setVisibility(View.VISIBLE);
            addConnectFailLayout();
        }
    }

    /**
     * 根据设备类型添加设备操作布局
     */
    private void addDeviceOptionLayout() {
        switch (deviceType) {
            case 2:
                addDrumOptionLayout();
                break;
            default:
                addPianoOptionLayout();
                break;
        }
    }

    /**
     * 架子鼓，添加操作布局
     */
    private void addDrumOptionLayout() {
        drumKitCtrl = new DrumKitCtrl(this, binding.container);
    }

    /**
     * 钢琴，添加操作布局
     */
    private void addPianoOptionLayout() {
        pianoKeyCtrl = new PianoKeyCtrl(this, binding.container);
    }

    /**
     * 设备未连接时，添加操作布局
     */
    private void addConnectFailLayout() {
        // The layout is inflated and attached to binding.container in one step. The mall link and
        // the scan button are wired to their screens.
        LayoutConnectFailOptionBinding layoutBinding = LayoutConnectFailOptionBinding.inflate(getLayoutInflater(), binding.container, true);
        layoutBinding.mallText.setText(getMallText());
        layoutBinding.mallText.setOnClickListener(v -> toMallActivity());
        layoutBinding.connectBtn.setOnClickListener(v -> ScanMidiDeviceActivity.startActivityForResult(this));
    }


    /**
     * 跳转到商城
     */
    private void toMallActivity() {
        startActivity(MallActivity.class);
    }

    private int getMallText() {
        switch (deviceType) {
            case 2:
                return R.string.keyboard_mall_about_drum;
            default:
                return R.string.keyboard_mall_about_piano;
        }
    }


    private int getDeviceConnectImage(boolean connected) {
        switch (deviceType) {
            case 2:
                return connected ? R.mipmap.pic_keyboard_drumkit_connect_success : R.mipmap.pic_keyboard_drumkit_connect_fail;
            default:
                return connected ? R.mipmap.pic_keyboard_piano_connect_success : R.mipmap.pic_keyboard_piano_connect_fail;
        }
    }

    /**
     * Writes raw bytes to the device through the shared MidiHelper. It is public so other code
     * holding this activity can send commands.
     */
    public void sendCommand(byte[] source) {
        midiHelper.send(source);
    }

    /**
     * reset returns the player to its idle state so that it accepts a new data source even while
     * playing. Any failure in set-up or start is reported only with a generic toast.
     */
    public void play(AssetFileDescriptor assetFileDescriptor) {
        if (mediaPlayer == null) {
            createMediaPlayer();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(assetFileDescriptor);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            ToastUtils.showLong(getString(R.string.unknown_error));
        }
    }

    public void play(String filePath) {
        if (mediaPlayer == null) {
            createMediaPlayer();
        }
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            ToastUtils.showLong(getString(R.string.unknown_error));
        }
    }


    /**
     * Does nothing when no player exists or nothing is playing, so disconnect handlers can call it
     * without checks.
     */
    public void pause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


    /**
     * Applies the same level to the left and right channels. It is ignored until the player
     * exists.
     */
    public void setVolume(float volume) {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setVolume(volume, volume);
    }

    /**
     * Returns at once, without recording, if any permission in pers is missing. checkPermissions
     * has then already asked the user for it.
     */
    public void startRecord(File file) {
        if (!checkPermissions()) {
            return;
        }

        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }

        try {
            // MediaRecorder needs the source, then the output format, then the encoder, in this
            // order before prepare. Here it records the microphone as AMR narrowband.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // setOutputFile(File) exists only from API 26, so on older systems nothing is prepared
            // or started.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                mediaRecorder.setOutputFile(file);
                //准备、开始
                mediaRecorder.prepare();
                mediaRecorder.start();
                isRecording = true;
                ToastUtils.showShort(R.string.connect_state_start_record);
            } else {
                mediaRecorder.reset();
                ToastUtils.showLong(getString(R.string.unknown_error));
            }
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.reset();
            ToastUtils.showLong(getString(R.string.unknown_error));
        }

    }


    /**
     * Listeners and the preview display are cleared before stop. stop can throw, for example when
     * called right after start, so the exception is only logged and the recorder is still reset,
     * released and nulled.
     */
    public void stopRecord() {
        if (mediaRecorder != null) {
            isRecording = false;
            try {
                mediaRecorder.setOnErrorListener(null);
                mediaRecorder.setOnInfoListener(null);
                mediaRecorder.setPreviewDisplay(null);
                mediaRecorder.stop();
            } catch (Exception e) {
                LogUtil.e(TAG, e.toString());
            }
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            ToastUtils.showShort(R.string.connect_state_stop_record);
        }
    }

    public boolean isRecording() {
        return isRecording;
    }


    /**
     * 录音之前进行权限检查
     *
     * @return 是否已获得全部权限
     */
    private boolean checkPermissions() {
        //查询用户是否认证了对应的权限
        if (!EasyPermissions.hasPermissions(this, pers)) {
            // 如果没有获得授权，就申请（系统弹出授予对应权限的对话框，让用户选择）
            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, 1, pers)
                    .setRationale(R.string.rationale_record)
                    .setPositiveButtonText(R.string.rationale_ask_ok)
                    .setNegativeButtonText(R.string.rationale_ask_cancel)
                    .build());
            // false tells startRecord to give up. Recording has to be started again after the user
            // grants access.
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 with RESULT_OK carries a BluetoothDevice extra. It is opened with the
        // shared status listener, so its result arrives through onConnectSuccess or onConnectFail.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                BluetoothDevice bluetoothDevice = data.getParcelableExtra("bluetoothDevice");
                midiHelper.openBluetoothDevice(bluetoothDevice, midiStatusListener);
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //将请求结果传递EasyPermission库处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //权限申请成功回调

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void onMidiDeviceAdd(MidiDeviceInfo deviceInfo) {

    }

    /**
     * Closes the removed device if one is given, rebuilds the connection layout and stops
     * playback.
     */
    private void onMidiDeviceRemoved(MidiDeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            midiHelper.closeDevice(deviceInfo);
        }
        checkConnectState();
        pause();
    }

    /**
     * Passes the raw bytes to the piano controller on the calling thread, then posts the text dump
     * to the UI thread.
     */
    private void onReceiveMsg(byte[] msg, int start, int count, long timestamp) {
        if (pianoKeyCtrl != null) {
            pianoKeyCtrl.onPianoKeyPressed(msg, start, count, timestamp);
        }
        runOnUiThread(() -> {
            String text = midiData2Str(msg, start, count, timestamp);
            binding.keyText.setText(text);
        });
    }

    /**
     * Builds a timestamp line, an offset line and one line per byte as "index value is n". Bytes
     * print as signed Java values, so 0x90 shows as -112.
     */
    private String midiData2Str(byte[] data, int offset, int count, long ts) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("timestamp ").append(ts).append("\n").append("offset ").append(offset).append("\n");
        for (int i = offset; i < offset + count; i++) {
            stringBuilder.append(i).append(" value is ").append(data[i]).append("\n");
        }
        return stringBuilder.toString();
    }

    /**
     * The ports are unused. The toast, the stored type and the layout rebuild run on the UI
     * thread, while setVolume runs on the calling thread.
     */
    private void onConnectSuccess(MidiInputPort inputPort, MidiOutputPort outputPort) {
        runOnUiThread(() -> {
            ToastUtils.showShort("MidiDevice connect success");
            ConnectDeviceManager.getInstance().setDeviceType(deviceType);
            checkConnectState();
        });
        setVolume(1);
    }

    /**
     * Stores device type 0, rebuilds the layout on the UI thread and pauses any playback.
     */
    private void onConnectFail() {
        runOnUiThread(() -> {
            ToastUtils.showShort("MidiDevice connect fail");
            ConnectDeviceManager.getInstance().setDeviceType(0);
            checkConnectState();
        });
        setVolume(1);
        pause();
    }

    private int getDeviceConnect(boolean connected) {
        return connected ? R.string.keyboard_device_connected : R.string.keyboard_device_connect_fail;
    }

    private int getDeviceConnectMsg(boolean connected) {
        return connected ? R.string.keyboard_device_connected_msg : R.string.keyboard_device_connect_fail_msg;
    }


    /**
     * 初始化布局
     *
     * @return 布局id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_connect_state;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Static nested class holding only a weak reference, so keeping the listener does not keep the
     * activity reachable. Callbacks that arrive after the activity is collected are dropped.
     */
    private static final class MidiStateListener implements MidiHelper.IMidiStatusListener {

        private final WeakReference<ConnectStateActivity> weakReference;

        public MidiStateListener(ConnectStateActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onConnectSuccess(MidiInputPort midiInputPort, MidiOutputPort midiOutputPort) {
            ConnectStateActivity activity = weakReference.get();
            if (activity != null) {
                activity.onConnectSuccess(midiInputPort, midiOutputPort);
            }
        }

        @Override
        public void onConnectFail() {
            ConnectStateActivity activity = weakReference.get();
            if (activity != null) {
                activity.onConnectFail();
            }
        }

        @Override
        public void onSend(byte[] msg, int offset, int count, long timestamp) {

        }
    }


    /**
     * Messages reach the default handling only while the activity is still reachable. Runnables
     * from post or postDelayed are run by dispatchMessage and do not pass through handleMessage.
     */
    private static final class WeakHandler extends Handler {
        private WeakReference<ConnectStateActivity> weakReference;

        public WeakHandler(ConnectStateActivity activity, Looper looper) {
            super(looper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ConnectStateActivity activity = weakReference.get();
            if (activity != null) {
                super.handleMessage(msg);
            }
        }
    }

}
