// Course video player: the standard player with its own control layout, a top padding for the
// status bar, a one-line title and a start button that can be hidden.
package com.hello.music.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.hello.music.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyGsyVideoPlayer extends StandardGSYVideoPlayer {
    public MyGsyVideoPlayer(Context context) {
        super(context);
    }

    public MyGsyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_my_video_player;
    }

    public void setHeader(int px) {
        mTopContainer.setPadding(mTopContainer.getPaddingLeft(), px, mTopContainer.getPaddingRight(), mTopContainer.getPaddingBottom());
    }

    public void setSingleTitle() {
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void showStartButton(int visibility) {
        mStartButton.setVisibility(visibility);
    }
}
