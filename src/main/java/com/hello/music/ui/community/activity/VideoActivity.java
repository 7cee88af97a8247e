/*
 * Plays one community post's video in a loop and overlays the post's author, text and its like,
 * share, comment and follow controls. initData parses the post passed as JSON in the "data" intent
 * extra and draws it at once through updateInfo. It then fetches the post detail and redraws from
 * the server copy, and onResume repeats that fetch each time the screen returns to the foreground.
 * The isPlay and isPause flags are shared by the tap handler, the lifecycle callbacks and
 * onConfigurationChanged to track the player's state. Every action that needs an account opens
 * LoginActivity with type 1 instead when no user is logged in.
 */
package com.hello.music.ui.community.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityVideoLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.community.comment.CommonCommentUtil;
import com.hello.music.ui.community.entity.CommunityEntity;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.ShareDialog;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.InputMethodUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class VideoActivity extends BaseActivity<ActivityVideoLayoutBinding, BaseViewModel> {

    /**
     * The post being shown. A successful detail fetch replaces it whole, so click handlers always
     * read the newest copy at click time.
     */
    CommunityEntity communityEntity;
    /**
     * Set once playback has been started, and again on each resume.
     */
    boolean isPlay;
    /**
     * True while paused, either by a tap on the touch overlay or by onPause.
     */
    boolean isPause;
    //全屏辅助类，重力感应
    OrientationUtils orientationUtils;
    /**
     * Taken from the player after build; the tap handler starts and pauses through it.
     */
    GSYVideoViewBridge manager;
    /**
     * Built with the post; it reports the new comment total through the listener set below.
     */
    CommonCommentUtil commentUtil;

    @Override
    public void initData() {
        super.initData();
        // If the extra is missing or cannot be parsed, the method returns before any view,
        // listener or player is set up, and isPlay stays false.
        communityEntity = GsonUtils.jsonToBean(getIntent().getStringExtra("data"), CommunityEntity.class);
        if (communityEntity == null)
            return;
        commentUtil = new CommonCommentUtil(this, communityEntity);
        // Draws from the intent copy first so the screen is filled while the detail request is in
        // flight.
        updateInfo();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(communityEntity.getId()));
        NetworkManager.INSTANCE.get(Apis.community_post_detail, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // A null parse keeps the current entity; request errors are ignored.
                CommunityEntity communityEntity1 = GsonUtils.jsonToBean(result, CommunityEntity.class);
                if (communityEntity1 != null) {
                    communityEntity = communityEntity1;
                    updateInfo();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        // Keeps the comment-count label in step with the total that the comment helper reports.
        commentUtil.setCommentListener((total) -> {
            binding.comment.setText(String.valueOf(total));
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideSoftInput(binding.share);
                ShareDialog shareDialog = new ShareDialog(VideoActivity.this, R.style.dialog_center);
                // Shares the post id, a fixed title, the post text and the video cover.
                shareDialog.share(communityEntity.getId().toString(),
                        "社区分享",
                        communityEntity.getContent(),
                        communityEntity.getVideo_cover_url(),
                        Apis.share_url);

            }
        });
        binding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same login gate is used for the comment action button below.
                if (!UserHelper.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(LoginActivity.class, bundle);
                } else {
                    commentUtil.showCommentDialog();
                }
            }
        });
        initVideo();
    }

    /**
     * Copies the entity's fields into the labels and binds the like and follow handlers again.
     * setOnClickListener replaces the previous handler, so running this after every fetch still
     * leaves one handler per view.
     */
    private void updateInfo() {
        binding.nameTv.setText("@" + communityEntity.getUser_info().getNick_name());
        binding.content.setText(communityEntity.getContent());
        binding.share.setText(String.valueOf(communityEntity.getShare_num()));
        binding.comment.setText(String.valueOf(communityEntity.getComment_num()));
        GlideHelper.INSTANCE.loadCircleImage(binding.avatar, communityEntity.getUser_info().getHead_portrait_url());
        binding.like.setText(String.valueOf(communityEntity.getLike_num()));
        // is_like 1 shows the selected icon; any other is_like value shows the normal icon.
        if (communityEntity.getIs_like() == 1)
            binding.like.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_social_like_sel), null, null);
        else
            binding.like.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_social_like_nor), null, null);
        if (communityEntity.getUser_info().getIs_follow() == 1) {
            binding.focus.setImageResource(R.mipmap.ic_social_focus);
        } else {
            binding.focus.setImageResource(R.mipmap.ic_social_follow);
        }
        binding.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserHelper.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(LoginActivity.class, bundle);
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", "" + communityEntity.getId());
                    // Sends the opposite state. For example, is_like 1 (liked) sends status "2",
                    // and on success is_like becomes 2 and the normal icon is shown; any other
                    // value sends "1".
                    params.put("status", communityEntity.getIs_like() == 1 ? "2" : "1");
                    NetworkManager.INSTANCE.post(Apis.community_post_like, params, new OnRequestCallBack() {
                        @Override
                        public void onOk(String result) {
                            // The label shows the server's like_num rather than a count kept on
                            // the device.
                            int like = GsonUtils.getIntFromJSON(result, "like_num");
                            binding.like.setText(String.valueOf(like));
                            if (communityEntity.getIs_like() == 1) {
                                communityEntity.setIs_like(2);
                                binding.like.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_social_like_nor), null, null);
                            } else {
                                communityEntity.setIs_like(1);
                                binding.like.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_social_like_sel), null, null);
                            }
                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    });
                }
            }
        });

        binding.focus.setOnClickListener((view) -> {
            if (!UserHelper.isLogin()) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(LoginActivity.class, bundle);
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("id", "" + communityEntity.getUser_info().getId());
                // The same toggle applies to following the post's author: is_follow 1 sends "2",
                // and anything else sends "1".
                params.put("status", communityEntity.getUser_info().getIs_follow() == 1 ? "2" : "1");
                NetworkManager.INSTANCE.post(Apis.community_post_user_follow, params, new OnRequestCallBack() {
                    @Override
                    public void onOk(String result) {
                        // Local state and the icon change only after a successful reply; a failed
                        // request leaves both as they were.
                        if (communityEntity.getUser_info().getIs_follow() == 1) {
                            communityEntity.getUser_info().setIs_follow(2);
                            binding.focus.setImageResource(R.mipmap.ic_social_follow);
                        } else {
                            communityEntity.getUser_info().setIs_follow(1);
                            binding.focus.setImageResource(R.mipmap.ic_social_focus);
                        }
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                });
            }

        });
    }

    @Override
    public void initBar() {
        super.initBar();
        // Transparent status bar with light icons over the video.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    private void initVideo() {
        // The orientation helper is created but disabled, so tilting the device does not rotate
        // the player. It is still passed to onBackPressed and onConfigurationChanged.
        orientationUtils = new OrientationUtils(this, binding.detailPlayer);
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // No touch gestures, looping playback and no caching while playing. The player is full
        // size and has no lock or fullscreen animation.
        gsyVideoOption.setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setDismissControlTime(0)
                .setLooping(true)
                .setNeedLockFull(false)
                .setUrl(communityEntity.getVideo_path_url())
                .setCacheWithPlay(false)
                .build(binding.detailPlayer);
        // Hides the player's own bottom bar, loading view and back button; the activity's touch
        // overlay and back icon take their place.
        ViewGroup viewGroup = binding.detailPlayer.findViewById(R.id.layout_bottom);
        viewGroup.setVisibility(View.GONE);
        View loading = binding.detailPlayer.findViewById(R.id.loading);
        loading.setVisibility(View.GONE);
        binding.detailPlayer.getBackButton().setVisibility(View.GONE);
        // isPlay is set right after the start request, before any playback callback.
        binding.detailPlayer.startPlayLogic();
        isPlay = true;
        manager = binding.detailPlayer.getGSYVideoManager();

        // A tap resumes when paused and pauses when playing. When neither flag is set, nothing
        // happens. Exceptions from the manager are only printed.
        binding.touch.setOnClickListener(((v) -> {
            try {
                if (isPause) {
                    isPlay = true;
                    isPause = false;
                    manager.start();
                } else if (isPlay) {
                    isPlay = false;
                    isPause = true;
                    manager.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }));
        binding.backIv.setOnClickListener((v -> {
            finish();
        }));
        binding.commentAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserHelper.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(LoginActivity.class, bundle);
                } else {
                    commentUtil.showCommentDialog();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Restores portrait first. If backFromWindowFull reports that it left a full-window
        // player, the back press is consumed there.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onPause() {
        // Pauses the player before super.onPause. Setting isPause lets the next tap resume it.
        binding.detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the player, then fetches the detail again so the counts are current.
        binding.detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
        // Skips the fetch when initData could not parse the post.
        if (communityEntity == null)
            return;
        isPlay = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(communityEntity.getId()));
        NetworkManager.INSTANCE.get(Apis.community_post_detail, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                CommunityEntity communityEntity1 = GsonUtils.jsonToBean(result, CommunityEntity.class);
                if (communityEntity1 != null) {
                    communityEntity = communityEntity1;
                    updateInfo();
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released whenever it was built, which never happens when initData
        // returned early.
        if (manager != null) {
            binding.detailPlayer.getCurrentPlayer().release();
        }
        // Null when initVideo never ran.
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            binding.detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_video_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
