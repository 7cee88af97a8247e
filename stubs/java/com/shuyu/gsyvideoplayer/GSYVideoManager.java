// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: tracks the player now
// playing and the one shown full screen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    public GSYBaseVideoPlayer current;
    public GSYBaseVideoPlayer fullScreen;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /**
     * The context is ignored and only the player recorded in fullScreen is sent back, whereas the
     * library searches the activity's window for its full-screen player.
     */
    public static boolean backFromWindowFull(Context context) {
        GSYBaseVideoPlayer full = INSTANCE.fullScreen;
        if (full == null) return false;
        full.exitWindowFullscreen();
        return true;
    }

    @Override
    public void start() {
        if (current != null) current.onVideoResume(false);
    }

    @Override
    public void pause() {
        if (current != null) current.onVideoPause();
    }
}
