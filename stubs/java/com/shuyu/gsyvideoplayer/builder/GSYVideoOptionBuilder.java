// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder: applies
// URL, cache flag and looping to a player; the touch, rotation and control-timing options only
// shape a real player's gestures and are accepted as given.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url;
    private boolean cacheWithPlay;
    private boolean looping;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setOnlyRotateLand(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateWithSystem(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setShowPauseCover(boolean on) {
        return this;
    }

    public GSYVideoOptionBuilder setDismissControlTime(int ms) {
        return this;
    }

    /**
     * Passes a null title, so setUp clears the title view, whereas the library's builder passes
     * its own video title.
     */
    public void build(GSYBaseVideoPlayer player) {
        player.setUp(url, cacheWithPlay, null);
        player.setLooping(looping);
    }
}
