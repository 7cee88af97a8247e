// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer: keeps the
// URL, title and play/pause state and the controls (views named back, title, start, loading,
// fullscreen, layout_top, layout_bottom, thumb), and can take over the window; it decodes nothing.
// A subclass may give its own layout through getLayoutId() holding views with those id names.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ImageView mStartButton;
    protected TextView mTitleTextView;
    protected View mLoadingProgressBar;
    protected String mUrl;
    protected boolean mPlaying;
    protected boolean mLooping;
    private ViewGroup oldParent;
    private int oldIndex;
    private ViewGroup.LayoutParams oldParams;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        int m = LayoutParams.MATCH_PARENT, w = LayoutParams.WRAP_CONTENT;
        mThumbImageViewLayout = find("thumb", (ViewGroup) new FrameLayout(context), this, new LayoutParams(m, m));
        mTopContainer = find("layout_top", (ViewGroup) new LinearLayout(context), this, new LayoutParams(m, w, Gravity.TOP));
        mBackButton = find("back", new ImageView(context), mTopContainer, new LayoutParams(w, w));
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTitleTextView = find("title", new TextView(context), mTopContainer, new LayoutParams(w, w));
        mStartButton = find("start", new ImageView(context), this, new LayoutParams(w, w, Gravity.CENTER));
        mLoadingProgressBar = find("loading", (View) new ProgressBar(context), this, new LayoutParams(w, w, Gravity.CENTER));
        mLoadingProgressBar.setVisibility(GONE);
        mBottomContainer = find("layout_bottom", (ViewGroup) new LinearLayout(context), this, new LayoutParams(m, w, Gravity.BOTTOM));
        mFullscreenButton = find("fullscreen", new ImageView(context), mBottomContainer, new LayoutParams(w, w));
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        mStartButton.setOnClickListener(v -> {
            if (mPlaying) onVideoPause();
            else if (mUrl != null) startPlayLogic();
        });
        updateStartButton();
    }

    protected int getLayoutId() {
        return 0;
    }

    /** The view with this id name from the layout, or the given one added to parent. */
    @SuppressWarnings("unchecked")
    private <V extends View> V find(String name, V made, ViewGroup parent, ViewGroup.LayoutParams lp) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View found = id == 0 ? null : findViewById(id);
        if (found != null) return (V) found;
        made.setId(id == 0 ? View.generateViewId() : id);
        parent.addView(made, lp);
        return made;
    }

    /**
     * cacheWithPlay is ignored here, whereas the library caches the stream while playing when it
     * is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mUrl = url;
        mTitleTextView.setText(title);
        return true;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        if (mUrl == null) return;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.current != null && manager.current != this) manager.current.release();
        manager.current = this;
        mPlaying = true;
        mThumbImageViewLayout.setVisibility(GONE);
        updateStartButton();
    }

    public void onVideoPause() {
        mPlaying = false;
        updateStartButton();
    }

    /**
     * seek is ignored because no position is kept, whereas the library seeks back to the paused
     * position when it is true.
     */
    public void onVideoResume(boolean seek) {
        if (mUrl != null && GSYVideoManager.instance().current == this) {
            mPlaying = true;
            updateStartButton();
        }
    }

    public void release() {
        mPlaying = false;
        GSYVideoManager manager = GSYVideoManager.instance();
        if (manager.current == this) manager.current = null;
        mThumbImageViewLayout.setVisibility(VISIBLE);
        updateStartButton();
    }

    private void updateStartButton() {
        mStartButton.setImageResource(mPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    /** Moves this player over the activity's content, in landscape. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored, and this same view is moved and returned, whereas
        // the library hides the bars as asked and returns a new full-screen copy of the player.
        if (!(context instanceof Activity) || oldParent != null || !(getParent() instanceof ViewGroup)) return this;
        Activity activity = (Activity) context;
        ViewGroup content = activity.findViewById(android.R.id.content);
        oldParent = (ViewGroup) getParent();
        oldIndex = oldParent.indexOfChild(this);
        oldParams = getLayoutParams();
        oldParent.removeView(this);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        GSYVideoManager.instance().fullScreen = this;
        return this;
    }

    /** Puts the player back where it was before startWindowFullscreen. */
    public void exitWindowFullscreen() {
        GSYVideoManager.instance().fullScreen = null;
        if (oldParent == null) return;
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, oldIndex, oldParams);
        oldParent = null;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
            boolean actionBar, boolean statusBar) {
        boolean land = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (land && oldParent == null) startWindowFullscreen(activity, actionBar, statusBar);
        else if (!land && oldParent != null) exitWindowFullscreen();
    }
}
