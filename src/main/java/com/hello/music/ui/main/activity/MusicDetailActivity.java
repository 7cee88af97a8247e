/*
 * Shows one piece of music fetched by its id: the cover, the uploader, like, comment and play
 * counts, a ranking preview, the comments and the collections that contain it. It also offers
 * actions to like, comment, share, practise and download the score. The detail request fills
 * musicDetailEntity and only then starts the comment and collection requests, so most handlers
 * return early while that field is still null. The detail is fetched again on every resume and
 * after each like, and the field is replaced each time. A download passes a login check, a VIP
 * check, a storage permission check and a file existence check before DownloadUtil runs. A finished download then
 * writes a MusicItemEntity to the local database on a ThreadManager worker.
 */
package com.hello.music.ui.main.activity;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.app.UserHelper;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.databinding.ActivityMusicDetailLayoutBinding;
import com.hello.music.databinding.DialogIntrodutionBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.ShareDialog;
import com.hello.music.ui.main.adapter.CollectionAdapter;
import com.hello.music.ui.main.entity.CollectionItemEntity;
import com.hello.music.ui.main.entity.CommentEntity;
import com.hello.music.ui.main.entity.MusicDetailEntity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.practice.dialog.VipDialog;
import com.hello.music.utils.DialogUtils;
import com.hello.music.utils.DownloadUtil;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.InputMethodUtils;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.PracticeActivityUtils;
import com.hello.music.utils.ThreadManager;
import com.hello.music.utils.UIUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Uses BaseViewModel as it is. All requests are made from the activity through NetworkManager, and
 * their results are written straight into the binding.
 */
public class MusicDetailActivity extends BaseActivity<ActivityMusicDetailLayoutBinding, BaseViewModel> {

    /**
     * Music id read from the "id" extra, or 0 when the extra is absent. It is the key for the
     * detail and like requests, while the comment and collection requests use the id returned in
     * the detail.
     */
    private int id;
    /**
     * Null until the first detail response parses. The share, practice, introduction, like and
     * download handlers all check it before use.
     */
    MusicDetailEntity musicDetailEntity;
    CollectionAdapter collectionAdapter;
    //权限请求码
    protected final int REQUEST_CODE_LOAD_FILE = 0x01;
    /**
     * Both storage permissions are checked and requested together as one array by
     * checkReadWritePermission.
     */
    private final String[] readWritePer = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Created on the first showVipDialog call and reused after that.
     */
    private VipDialog vipDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_music_detail_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        super.initData();
        id = getIntent().getIntExtra("id",0);
        // The header starts transparent over the cover image. Once scrolling passes 350 px it
        // turns white and gets a title and tinted icons, and it reverts when scrolling back. Only
        // crossings trigger a change, because each branch needs the old and new positions strictly
        // on opposite sides of 350, so ordinary scrolling does not reset the drawables on every
        // event.
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if(scrollY > 350 && oldScrollY < 350){
                    binding.headerLayout.setBackgroundColor(getColor(R.color.white));
                    binding.titleTv.setText(getString(R.string.collection_string_2));
                    binding.ivBack.setImageDrawable(UIUtil.getTintDrawable(getApplicationContext(),R.mipmap.ic_nav_back_white, R.color.textColor));
                    binding.share.setImageDrawable(UIUtil.getTintDrawable(getApplicationContext(),R.mipmap.ic_nav_share, R.color.textColor));
                }
                if(scrollY < 350 && oldScrollY > 350){
                    binding.headerLayout.setBackgroundColor(getColor(R.color.transparent));
                    binding.titleTv.setText("");
                    binding.ivBack.setImageDrawable(getDrawable(R.mipmap.ic_nav_back_white));
                    binding.share.setImageDrawable(getDrawable(R.mipmap.ic_nav_share));
                }
            }
        });
        binding.inputEditView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter sends the comment. comment() reads the text before the next line clears
                // the field; in the reverse order nothing would be sent, because comment() skips
                // empty input. Returning false leaves the key event to the default handling.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER: //回车键
                        comment();
                        binding.inputEditView.setText("");
                        break;
                }
                return false;
            }
        });

        binding.inputEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input while logged out opens the login screen with type 1, the same
                // bundle the like and download buttons use.
                if(hasFocus){
                    if(!UserHelper.isLogin()){
                        Bundle bundle = new Bundle();
                        bundle.putInt("type",1);
                        startActivity(LoginActivity.class, bundle);
                    }
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.localRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpRank();
            }
        });
        binding.allRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 // Sharing needs the loaded name, description and
                                                 // cover, so taps before the detail arrives are
                                                 // ignored.
                                                 if(musicDetailEntity == null){
                                                     return;
                                                 }
                                                 ShareDialog shareDialog = new ShareDialog(MusicDetailActivity.this, R.style.dialog_center);
                                                 shareDialog.share(musicDetailEntity.getName(),musicDetailEntity.getDescribe(), musicDetailEntity.getCover_path_url(), Apis.share_url);
                                             }
                                         }
        );
        // Collections show as a horizontal strip. Tapping an item opens CollectionDetailActivity
        // with that item's collection id, taken from the adapter data at the tapped position.
        collectionAdapter = new CollectionAdapter(R.layout.item_collection_layout);
        collectionAdapter.addChildClickViewIds(R.id.root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.collectionRly.setLayoutManager(layoutManager);
        binding.collectionRly.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionDetailActivity.newInstance(MusicDetailActivity.this,collectionAdapter.getData().get(position).getId());
        });
        collectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectionDetailActivity.newInstance(MusicDetailActivity.this,collectionAdapter.getData().get(position).getId());
            }
        });
        // Starts the first detail fetch. The handlers registered below all read musicDetailEntity
        // only when tapped, so they can be set up before the response arrives.
        initMusicDetailData();
        // Both practice entries wrap the loaded detail in a new MusicItemEntity. This card passes
        // mode 1 and the score practice view below passes 0; the card is hidden when the
        // instrument type is 2.
        binding.kalaCardView.setOnClickListener(v->{
            if(musicDetailEntity== null){
                return;
            }
            PracticeActivityUtils.startActivity(this, new MusicItemEntity(musicDetailEntity), 1);
        });
        binding.introduction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(musicDetailEntity == null){
                    return;
                }
                // Inflates a new dialog binding on every tap, so the text shown is the description
                // from the most recently loaded detail.
                DialogIntrodutionBinding dialogBinding = DialogIntrodutionBinding.inflate(getLayoutInflater());
                dialogBinding.introduction.setText(musicDetailEntity.getDescribe());
                DialogUtils.createDialog(MusicDetailActivity.this, dialogBinding.getRoot()).show();
            }
        });

        binding.scorePracticeView.setOnClickListener(v->{
            if(musicDetailEntity== null){
                return;
            }
            PracticeActivityUtils.startActivity(this, new MusicItemEntity(musicDetailEntity), 0);
        });
        binding.downloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloading requires login. When the user is logged in and the detail is loaded,
                // a VIP song needs a VIP user, then checkFile handles the empty url, permission and
                // existing-file cases.
                if(!UserHelper.isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    startActivity(LoginActivity.class, bundle);
                }else {
                    if(musicDetailEntity != null){
                        if(checkPermission()){
                            checkFile(musicDetailEntity.getMusic_file_url());
                        }else {
                            showVipDialog();
                        }
                    }
                }
            }
        });


    }

    private void jumpRank(){
        // getId() returns an object that putInt has to unbox, hence the null check. The rank
        // screen receives both the music id and its display name.
        if(musicDetailEntity != null && musicDetailEntity.getId()!=null){
            Bundle bundle = new Bundle();
            bundle.putInt("music_id",musicDetailEntity.getId());
            bundle.putString("music_name",musicDetailEntity.getName());
            startActivity(RankActivity.class,bundle);
        }
    }

    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
    }


    /**
     * Fetches the detail for id and fills every view from it. The comment and collection requests
     * start only inside onOk after a non-null parse, because both read musicDetailEntity.getId().
     * Errors are ignored, so the previous content stays on screen.
     */
    private void initMusicDetailData() {
        // 封装请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        // 发送请求
        NetworkManager.INSTANCE.get(Apis.music_music_detail, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                musicDetailEntity = GsonUtils.jsonToBean(data,MusicDetailEntity.class);
                if(musicDetailEntity == null){
                    return;
                }

                // Instrument type 2 hides the kala practice card. Nothing here makes the card
                // visible again, so once hidden it stays hidden for this screen.
                if(musicDetailEntity.getMusical_instrument() == 2){
                    binding.kalaCardView.setVisibility(View.GONE);
                }

                GlideHelper.INSTANCE.loadImage(binding.topBg,musicDetailEntity.getCover_path_url());
                if(musicDetailEntity.getUser_info() != null){
                    // An empty avatar url hides the avatar view, but the image load below still
                    // runs.
                    if(musicDetailEntity.getUser_info().getHead_portrait_url().isEmpty()){
                        binding.avatar.setVisibility(View.INVISIBLE);
                    }
                    GlideHelper.INSTANCE.loadCircleImage(binding.avatar,musicDetailEntity.getUser_info().getHead_portrait_url());
                    binding. name.setText(musicDetailEntity.getUser_info().getNick_name());
                }else{
                    binding.avatar.setVisibility(View.INVISIBLE);
                }

                GlideHelper.INSTANCE.loadRoundImage(binding.cover,musicDetailEntity.getCover_path_url(),12);
                binding.compose.setText(getString(R.string.music_string_6,musicDetailEntity.getAuthor()));
                binding.introduction.setText(musicDetailEntity.getDescribe());
                binding.likeNumTv.setText(String.valueOf(musicDetailEntity.getLike_num()));
                binding.commentNumTv.setText(String.valueOf(musicDetailEntity.getComment_num()));
                binding.playNumTv.setText(String.valueOf(musicDetailEntity.getHit_num()));
                binding.musicName.setText(musicDetailEntity.getName());

                // The local rank label uses the most specific non-empty place of the logged-in
                // user: city, then province, then country. For example, an empty city with a
                // province set shows the province name. Logged-out users keep the layout's default
                // label.
                if(UserHelper.isLogin()){
                    if(!UserHelper.getUser().getCity_name().isEmpty() ){
                        binding.localRank.setCenterString(UserHelper.getUser().getCity_name());
                    }else if(!UserHelper.getUser().getProvince_name().isEmpty() ){
                        binding.localRank.setCenterString(UserHelper.getUser().getProvince_name());
                    }else{
                        binding.localRank.setCenterString(UserHelper.getUser().getCountry_name());
                    }
                }

                // Ranking info supplies the top user's avatar and name, plus the city and country
                // position numbers shown above the two rank labels.
                if(musicDetailEntity.getRankingInfo() != null){
                    GlideHelper.INSTANCE.loadCircleImage(binding.userAvatar,musicDetailEntity.getRankingInfo().getHead_portrait_url());
                    binding.userName.setText(musicDetailEntity.getRankingInfo().getNick_name());
                    binding.localRank.setCenterTopString(musicDetailEntity.getRankingInfo().getCity_num()+"");
                    binding.allRank.setCenterTopString(musicDetailEntity.getRankingInfo().getCountry_num()+"");
                }
                // is_like 0 means not liked; any other value shows the selected icons on both the
                // like button and the count.
                if(musicDetailEntity.getIs_like() == 0){
                    binding.like.setBackground(ContextCompat.getDrawable(MusicDetailActivity.this,R.mipmap.ic_detail_like_nor));
                    binding.likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,ContextCompat.getDrawable(MusicDetailActivity.this,R.mipmap.ic_num_like_nor),null,null);
                }else{
                    binding.like.setBackground(ContextCompat.getDrawable(MusicDetailActivity.this,R.mipmap.ic_detail_like_sel));
                    binding.likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null,ContextCompat.getDrawable(MusicDetailActivity.this,R.mipmap.ic_num_like_sel_big),null,null);
                }
                initComment();
                initCollection();
            }

            @Override
            public void onError(int code, String errorMesg) {
            }
        });
        // Registered again on every detail fetch. setOnClickListener replaces the previous
        // listener, so only one like handler is active at a time.
        binding.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!UserHelper.isLogin()){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",1);
                    startActivity(LoginActivity.class, bundle);
                    return;
                }
                // 详情尚未加载时无法判断点赞状态
                if(musicDetailEntity == null){
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("id", ""+id);
                // The requested status is always the opposite of the current is_like value.
                if(musicDetailEntity.getIs_like() == 0){
                    map.put("status", "1");//点赞状态，1--点赞，2--取消点赞
                }else {
                    map.put("status", "2");//点赞状态，1--点赞，2--取消点赞
                }

                NetworkManager.INSTANCE.post(Apis.music_music_like, map, new OnRequestCallBack() {
                    @Override
                    public void onOk(String data) {
                        // Success fetches the whole detail again instead of flipping the icon
                        // locally, so both the icon and the like count come from the server.
                        initMusicDetailData();
                    }

                    @Override
                    public void onError(int code, String errorMesg) {
                    }
                });


            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the login-dependent parts, such as the rank label and
        // the like state, after returning from the login or practice screens.
        initMusicDetailData();
    }

    /**
     * Posts the input text as a comment on the loaded music. It needs the detail for its id and
     * skips empty text.
     */
    private void comment(){
        if(musicDetailEntity == null){
            return;
        }
        if(TextUtils.isEmpty(binding.inputEditView.getText().toString())){
            return;
        }
        // 封装请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("music_id", String.valueOf(musicDetailEntity.getId()));
        map.put("content", binding.inputEditView.getText().toString());//content--评论/回复内容，不能为空（string）

        // 发送请求
        NetworkManager.INSTANCE.post(Apis.music_comment_publish, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                // The count is raised locally from the number on screen instead of fetching the
                // detail again, so "12" becomes "13". The comment list itself is reloaded below.
                int commentNum = Integer.valueOf(binding.commentNumTv.getText().toString());
                binding.commentNumTv.setText(String.valueOf(commentNum+1));
                InputMethodUtils.hideSoftInput(binding.commentNumTv);
                initComment();
            }

            @Override
            public void onError(int code, String errorMesg) {
            }
        });
    }
    /**
     * Loads the comment list for the music. It must only be called once musicDetailEntity is set,
     * because it reads that entity's id.
     */
    private void initComment() {
        // 封装请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("music_id", String.valueOf(musicDetailEntity.getId()));
        // 发送请求
        NetworkManager.INSTANCE.get(Apis.music_comment_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                CommentEntity commentEntity = GsonUtils.jsonToBean(data,CommentEntity.class);
                initCommentView(commentEntity);
            }

            @Override
            public void onError(int code, String errorMesg) {
            }
        });
    }

    /**
     * Rebuilds the comment list from scratch: it removes the previous rows, then inflates one row
     * per comment in response order. noCommentTv inside the last row is made visible as an end
     * marker, so with three comments only the third row shows it. An empty list leaves the
     * container empty.
     */
    private void initCommentView(CommentEntity commentEntity){
        binding.commentLly.removeAllViews();

        for(int i = 0; i< commentEntity.getComments().size(); i++){
            CommentEntity.CustomComment customComment = commentEntity.getComments().get(i);
            View item = View.inflate(this,R.layout.custom_item_comment,null);
            ImageView ico = item.findViewById(R.id.ico);
            GlideHelper.INSTANCE.loadCircleImage(ico,customComment.getUser_info().getHead_portrait_url());
            TextView user = item.findViewById(R.id.user);
            user.setText(customComment.getUser_info().getShowName());
            TextView time = item.findViewById(R.id.time);
            time.setText(customComment.getCreated_at());
            TextView data = item.findViewById(R.id.data);
            data.setText(customComment.getContent());
            TextView noCommentTv = item.findViewById(R.id.noCommentTv);
            if(i == commentEntity.getComments().size()-1){
                noCommentTv.setVisibility(View.VISIBLE);
            }
            binding.commentLly.addView(item);
        }
    }

    /**
     * Builds a layout listener that pads the bottom of contentView by the height covered at the
     * bottom of the window, for example by the soft keyboard, plus 10dp. With a window height of
     * 2000 px, a visible frame ending at 1200 px and 10dp equal to 30 px, diff is 2000 - 1200 + 30
     * = 830.
     */
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View decorView, final View contentView) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                final int diff  = UIUtil.getWindowHeight(decorView.getContext()) - rect.bottom + UIUtil.dp2px(MusicDetailActivity.this,10f);
                LogUtil.i("MusicDetail","diff is "+diff);
                if(diff != 0){
                    // Padding is set only when it differs from the current value, which avoids
                    // repeated padding updates on every global layout pass.
                    if(contentView.getPaddingBottom() != diff){
                        contentView.setPadding(0,0,0, diff);
                    }
                } else {
                    if(contentView.getPaddingBottom() != 0){
                        contentView.setPadding(0,0,0,0);
                    }
                }
            }
        };
    }

    /**
     * Loads the collections that contain this music. The list sits in the response's "data" field
     * and replaces the adapter's data.
     */
    private void initCollection(){
        // 封装请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("music_id", String.valueOf(musicDetailEntity.getId()));
        // 发送请求
        NetworkManager.INSTANCE.get(Apis.music_collection_list, map, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                String result = GsonUtils.getStringFromJSON(data,"data");
                List<CollectionItemEntity> collectionItemEntityList = GsonUtils.jsonToBeanList(result, new TypeToken<List<CollectionItemEntity>>(){}.getType());
                collectionAdapter.setNewInstance(collectionItemEntityList);
                collectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMesg) {
            }
        });
        collectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectionDetailActivity.newInstance(MusicDetailActivity.this,collectionAdapter.getData().get(position).getId());
        });
    }

    private boolean checkPermission(){
        // Returns false only when the music has is_free 2 and the user's is_vip is not 1; every
        // other case returns true.
        if(musicDetailEntity.getIs_free() == 2 && UserHelper.getUser().getIs_vip() != 1){
            return false;
        }
        return true;
    }

    /**
     * Reuses a single VipDialog and fills it with the current name, author and cover each time it
     * is shown.
     */
    private void showVipDialog(){
        if(vipDialog == null){
            vipDialog = new VipDialog(this);
        }
        vipDialog.show(musicDetailEntity.getName(),musicDetailEntity.getAuthor(),musicDetailEntity.getCover_path_url());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passes the same Runnable instance that saveDownloadRecord() hands to ThreadManager, so
        // the pending task can be matched for cancelling.
        ThreadManager.getInstance().cancel(saveDownloadRecord);
    }

    /**
     * Starts a download unless the url is empty, the storage permission is missing or the file
     * already exists locally. When the permission is missing, the system request is shown and this
     * call ends without downloading.
     */
    protected void checkFile(String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(R.string.music_file_not_found);
            return;
        }
        if (!checkReadWritePermission(REQUEST_CODE_LOAD_FILE))
            return;
        try {
            // The local file name is the part after the last '/': "x/scores/song.pdf" gives
            // "song.pdf". A url with no '/' gives lastIndexOf -1, so the whole url is used.
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            if (FileUtil.checkFile(this, fileName)) {
                // A file that already exists only produces a toast; no new download starts.
                ToastUtils.showShort(getString(R.string.class_string_13));
            } else {
                //file not exist
                requestDownloadFile(url, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 检查读写权限
    protected boolean checkReadWritePermission(int requestCode) {
        // Returns true only when both storage permissions are already granted. Otherwise it shows
        // the request with its rationale, tagged with requestCode, and returns false so the caller
        // stops.
        if (!EasyPermissions.hasPermissions(this, readWritePer)) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, requestCode, readWritePer)
                            .setRationale(R.string.rationale_read_and_write)
                            .setPositiveButtonText(R.string.rationale_ask_ok)
                            .setNegativeButtonText(R.string.rationale_ask_cancel)
                            .build());
            return false;
        }
        return true;
    }

    // 下载资源文件
    protected void requestDownloadFile(String url, String fileName) {
        // Saves the file into the app's cache dir under fileName. The toasts are posted through
        // runOnUiThread. saveDownloadRecord is called straight from the callback, because it only
        // schedules work. Download progress is ignored.
        DownloadUtil.get().download(url, FileUtil.getCacheDir(this), fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // 切换到主UI线程
                runOnUiThread(() -> {
                    ToastUtils.showShort(getString(R.string.download_music_score_success));
                });
                saveDownloadRecord();
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception ex) {
                runOnUiThread(() -> {
                    ToastUtils.showShort(getString(R.string.download_music_score_fail));
                });
            }
        });
    }

    //保存乐谱下载记录到本地，仅尝试保存，而不验证保存是否成功
    void saveDownloadRecord() {
        // No record is saved until a detail with an id has loaded.
        if (musicDetailEntity == null || null == musicDetailEntity.getId())
            return;

        //确保保存到下载列表
        ThreadManager.getInstance().execute(saveDownloadRecord);
    }

    /**
     * Runs on a ThreadManager worker, so the database insert stays off the main thread. It copies
     * the field into a local variable first, because a detail fetch on the main thread can replace
     * musicDetailEntity between scheduling and running, and it repeats the null checks on that
     * copy.
     */
    private final Runnable saveDownloadRecord = new Runnable() {
        @Override
        public void run() {
            MusicDetailEntity info = musicDetailEntity;
            if (null == info || null == info.getId())
                return;
            // The stored record is built from the same copy that passed the checks, so it always
            // has a non-null id.
            MusicItemEntity musicItemEntity = new MusicItemEntity(info);
            DataBase.getInstance(MainApplication.getInstance()).getMusicDao().addMusicItemEntity(musicItemEntity);
        }
    };
}
