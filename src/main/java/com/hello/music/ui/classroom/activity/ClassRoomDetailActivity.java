/*
 * Plays a course's videos and hosts its chapter, comment and introduction tabs. Callers go through
 * the static startActivity overloads, which send logged-out users to the login page instead.
 * initData resolves the course id, sets up the GSY player, then loads the course detail to build
 * the tabs, rating stars, title and cover thumbnail. A chapter item posted on the EventBus
 * switches the player to that item's video, preferring a locally stored copy. Lifecycle callbacks
 * pause, resume and release the player, and route Back and rotation through the player's
 * full-screen handling.
 */
package com.hello.music.ui.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityClassRoomDetailBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.classroom.ClassChapterFragment;
import com.hello.music.ui.classroom.ClassCommentFragment;
import com.hello.music.ui.classroom.ClassRoomIntroduceFragment;
import com.hello.music.ui.classroom.entity.ClassChapterEntity;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.TabUtil;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课堂详情页面
 */
public class ClassRoomDetailActivity extends BaseActivity<ActivityClassRoomDetailBinding, BaseViewModel> {
    /**
     * Course id as a string, taken from the passed course or from the "id" extra; it keys the
     * detail request, the chapter and comment tabs and the chapter list.
     */
    String id;
    /**
     * Passes the whole course as JSON in the "data" extra. As with the id overload, a logged-out
     * user gets LoginActivity with type 1 and the detail page isn't opened.
     */
    public static void startActivity(Context context, ClassRoomItemEntity entity){
        if (!UserHelper.isLogin()) {
            Intent intent1 = new Intent(context, LoginActivity.class);
            intent1.putExtra("type", 1);
            context.startActivity(intent1);
            return;
        }
        Intent intent = new Intent(context, ClassRoomDetailActivity.class);
        intent.putExtra("data",GsonUtils.serializedToJson(entity));
        context.startActivity(intent);
    }
    /**
     * Passes only the course id as the "id" string extra; initData falls back to it when no "data"
     * extra decodes to a course.
     */
    public static void startActivity(Context context,String id){
        if (!UserHelper.isLogin()) {
            Intent intent1 = new Intent(context, LoginActivity.class);
            intent1.putExtra("type", 1);
            context.startActivity(intent1);
            return;
        }
        Intent intent = new Intent(context, ClassRoomDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    //orientation
    OrientationUtils orientationUtils;
    //视频适配
    GSYVideoOptionBuilder gsyVideoOption;
    //播放模块的引擎类型
    GSYVideoViewBridge manager;
    //是否播放了
    boolean isPlay;
    //是否暂停了
    boolean isPause;
    // 课程详情数据
    ClassRoomItemEntity entity;

    /**
     * Stays null until the detail response builds the tabs; initChapter's non-VIP branch calls
     * into it, so that branch needs the detail loaded first.
     */
    ClassChapterFragment classChapterFragment;

    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Configures the player from currentPlayUrl, which is still null on the first call from
     * initData. It runs again after the detail arrives and from initChapter, each time building a
     * new OrientationUtils and option builder for the same view.
     */
    private void initVideo(){
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, binding.detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Sets up locked, landscape-only full screen with automatic rotation that ignores the
        // system rotation setting; caching is off for URLs applied through this builder.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setOnlyRotateLand(true)
                .setRotateWithSystem(false)
                .setLockLand(true)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(currentPlayUrl)
                .setCacheWithPlay(false)
                .setShowPauseCover(false)
                .build(binding.detailPlayer);

        //设置返回键
        binding.detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        //标题头
        binding.detailPlayer.setHeader(UIUtil.dp2px(this,24));
        binding.detailPlayer.setSingleTitle();
        binding.detailPlayer.showStartButton(View.GONE);
        // isPlay is set here and gates the release calls in onChooseInstrument and onDestroy as
        // well as the rotation handling.
        isPlay = true;
        manager = binding.detailPlayer.getGSYVideoManager();
        //设置全屏按键功能
        binding.detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直接横屏
                binding.detailPlayer.startWindowFullscreen(ClassRoomDetailActivity.this, true, true);
            }
        });
        //设置返回按键功能
        binding.detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's back button goes through onBackPressed, so it first leaves full
                // screen instead of closing the page.
                onBackPressed();
            }
        });
    }

    //课程详情
    @Override
    public void initData() {
        super.initData();
        // A course passed in the "data" extra wins, and its id replaces any "id" extra.
        entity = GsonUtils.jsonToBean(getIntent().getStringExtra("data"),ClassRoomItemEntity.class);
        if(entity != null){
            id = entity.getId().toString();
        }else {
            id = getIntent().getStringExtra("id");
        }
        initVideo();
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        NetworkManager.INSTANCE.get(Apis.curriculum_curriculum_detail, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(getString(R.string.class_string_6));
                strings.add(getString(R.string.class_string_7));
                strings.add(getString(R.string.class_string_8));
                ArrayList<BaseFragment> baseFragmentList = new ArrayList<>();
                classChapterFragment = ClassChapterFragment.newInstance(id);
                baseFragmentList.add(classChapterFragment);
                baseFragmentList.add(ClassCommentFragment.newInstance(id));
                // The introduction tab receives only the "describe" field, read straight from the
                // raw response.
                baseFragmentList.add(ClassRoomIntroduceFragment.newInstance(GsonUtils.getStringFromJSON(data,"describe")));
                TabUtil tabUtil = new TabUtil();
                tabUtil.initTabAndFragment(ClassRoomDetailActivity.this,binding.tabLayout,binding.viewPage, strings, baseFragmentList);
                // entity is replaced by the full detail, whose id initChapter later hands to
                // BuyCourseActivity.
                entity = GsonUtils.jsonToBean(data,ClassRoomItemEntity.class);
                binding.star1.setCount(entity.getDifficulty_level());
                binding.star2.setCount(entity.getRecommend_level());
                binding.titleTv.setText(entity.getName());
                initVideo();
                // An empty cover path leaves the player's default thumbnail in place.
                if(!TextUtils.isEmpty(entity.getCover_path_url())){
                    ImageView imageView = new ImageView(ClassRoomDetailActivity.this);
                    GlideHelper.INSTANCE.loadImage(imageView,entity.getCover_path_url());
                    binding.detailPlayer.setThumbImageView(imageView);
                }
            }

            @Override
            public void onError(int code, String error) {
                Toast.makeText(ClassRoomDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
        // Registration pairs with the unregister in onDestroy; chapter selections are only
        // received after this point.
        EventBus.getDefault().register(this);
    }

    // 当前正在播放的链接
    private String currentPlayUrl;

    /**
     * Runs on the main thread for each chapter item posted on the EventBus: it releases the
     * current player, points it at the item's video and starts playback with the item's name as
     * the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseInstrument(ClassChapterEntity.DataDTO.BarListDTO data){
        if(isPlay)
            binding.detailPlayer.getCurrentPlayer().release();
        currentPlayUrl = data.getVideoPathUrl();
        // The option builder keeps the remote URL even when a local copy is played below.
        gsyVideoOption.setUrl(currentPlayUrl);
        //判断文件是否存在
        int start = currentPlayUrl.lastIndexOf("/");
        String fileName = currentPlayUrl.substring(start+1);
        if(FileUtil.checkFile(getApplicationContext(),fileName)){
            currentPlayUrl = FileUtil.getFilePath(getApplicationContext(),fileName);
        }
        // The second argument turns on the player's cache for this URL, whether it is remote or
        // local.
        binding.detailPlayer.setUp(currentPlayUrl,true,data.getName());
        binding.detailPlayer.startPlayLogic();
        binding.detailPlayer.getTitleTextView().setText(data.getName());
    }

    //课堂的第一课
    private void initChapter(){
        // Loads up to 1000 chapters on one page and acts on the first item of the first chapter;
        // it does nothing when either list is empty.
        Map<String, String> dd = new HashMap<>();
        dd.put("id", id);
        dd.put("page", "1");
        dd.put("limit","1000");
        NetworkManager.INSTANCE.get(Apis.curriculum_chapter_list, dd, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                ClassChapterEntity entity = GsonUtils.jsonToBean(data,ClassChapterEntity.class);
                if(entity.getData().size() > 0 && entity.getData().get(0).getBarList().size() > 0){
                    ClassChapterEntity.DataDTO.BarListDTO barListDTO = entity.getData().get(0).getBarList().get(0);
                    // An item plays when is_free or is_buy is 1; VIP status alone doesn't unlock
                    // it.
                    if(barListDTO.getIs_free() == 1 || (UserHelper.getUser().getIs_vip() == 1 && barListDTO.getIs_buy() == 1) || barListDTO.getIs_buy() == 1){
                        currentPlayUrl = barListDTO.getVideoPathUrl();
                        initVideo();
                        binding.detailPlayer.startPlayLogic();
                        binding.detailPlayer.getTitleTextView().setText(barListDTO.getName());
                    }else{
                        if(UserHelper.getUser().getIs_vip() == 1){
                            if(barListDTO.getIs_buy() != 1){
                                Bundle bundle = new Bundle();
                                bundle.putInt("id",ClassRoomDetailActivity.this.entity.getId());
                                startActivity(BuyCourseActivity.class,bundle);
                            }
                        }else{
                            if(barListDTO.getIs_buy() != 1){
                                classChapterFragment.showDialog();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null)
            orientationUtils.backToProtVideo();
        // When the player is in window full screen, Back only leaves full screen and the page
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // The player is paused before super, and isPause is set after, so onConfigurationChanged
        // won't go full screen while the page is in the background.
        binding.detailPlayer.getCurrentPlayer().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes without seeking; clearing isPause turns rotation handling back on.
        binding.detailPlayer.getCurrentPlayer().onVideoResume(false);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, the orientation listener and the EventBus subscription, so no
        // chapter event reaches a destroyed page.
        if(isPlay)
            binding.detailPlayer.getCurrentPlayer().release();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        EventBus.getDefault().unregister(this);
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
        return R.layout.activity_class_room_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

}
