// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.ListGSYVideoPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds nothing to the standard player, whereas the library's class plays a list of URLs in turn.
 */
public class ListGSYVideoPlayer extends StandardGSYVideoPlayer {
    public ListGSYVideoPlayer(Context context) {
        super(context);
    }

    public ListGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
