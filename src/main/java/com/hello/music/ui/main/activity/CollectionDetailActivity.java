/*
 * Shows one music collection with its cover, name, author, counts, introduction, track list and
 * comments, and lets a signed-in user like it, comment on it and share it. The collection id comes
 * in the launching intent and is read in initParam. initData then wires the views and calls
 * initDetail, whose success callback stores the parsed entity and only then starts the track list
 * and comment requests. The like, share and comment actions return early while entity is still
 * null, so none of them acts before the first detail response. A like or a posted comment triggers
 * a fresh detail or comment fetch instead of editing state locally, except for the comment
 * counter.
 */
package com.hello.music.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityCollectionDetailLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.ShareDialog;
import com.hello.music.ui.main.adapter.MusicAdapter;
import com.hello.music.ui.main.entity.CollectionDetailEntity;
import com.hello.music.ui.main.entity.CommentEntity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.InputMethodUtils;
import com.hello.music.utils.UIUtil;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class CollectionDetailActivity extends BaseActivity<ActivityCollectionDetailLayoutBinding, BaseViewModel> {
    int music_type_id;
    /**
     * Id of the collection sent with every request here; it stays 0 if the extra is absent,
     * because initParam supplies 0 as the default.
     */
    int music_collection_id;
    /**
     * Last parsed detail response: null until the first detail request succeeds, and replaced on
     * each refresh, for example after a like.
     */
    CollectionDetailEntity entity;
    MusicAdapter musicAdapter;

    /**
     * Starts this screen for the given id, stored under the "music_collection_id" extra key that
     * initParam reads back, so the two keys must stay identical.
     */
    public static void newInstance(Context mContext, int music_type_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("music_collection_id", music_type_id);
        Intent intent = new Intent(mContext, CollectionDetailActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        // getExtras() is dereferenced directly, so the screen must be launched with a bundle, as
        // newInstance does.
        music_collection_id = getIntent().getExtras().getInt("music_collection_id", 0);
    }

    @Override
    public void initBar() {
        super.initBar();
        // A transparent status bar with dark icons lets the cover image show behind it while the
        // icons stay readable over the light header.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection_detail_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void initData() {
        super.initData();
        binding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The header switches only when a single scroll event crosses 350 px. Scrolling
                // from 300 to 400 turns it white with a title and tinted icons, and scrolling from
                // 400 to 300 restores the transparent look. Both tests are strict, so an event
                // that starts or ends exactly at 350 changes nothing.
                if (scrollY > 350 && oldScrollY < 350) {
                    binding.headerLayout.setBackgroundColor(getColor(R.color.white));
                    binding.titleTv.setText(getString(R.string.collection_string_1));
                    // The white back and share icons are tinted with the text color so they stay
                    // visible on the white background.
                    binding.ivBack.setImageDrawable(UIUtil.getTintDrawable(getApplicationContext(), R.mipmap.ic_nav_back_white, R.color.textColor));
                    binding.share.setImageDrawable(UIUtil.getTintDrawable(getApplicationContext(), R.mipmap.ic_nav_share, R.color.textColor));
                } else if (scrollY < 350 && oldScrollY > 350) {
                    binding.headerLayout.setBackgroundColor(getColor(R.color.transparent));
                    binding.titleTv.setText("");
                    binding.ivBack.setImageDrawable(getDrawable(R.mipmap.ic_nav_back_white));
                    binding.share.setImageDrawable(getDrawable(R.mipmap.ic_nav_share));
                }
            }
        });
        musicAdapter = new MusicAdapter(R.layout.item_music_layout);
        LinearLayoutManager pipLayoutManager = new LinearLayoutManager(this);
        pipLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.musicRly.setLayoutManager(pipLayoutManager);
        binding.musicRly.setAdapter(musicAdapter);
        // The detail is requested after the adapter is attached, because its callback fills
        // musicAdapter through initMusicList.
        initDetail();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps the comment input above the soft keyboard by padding it as the visible window
        // shrinks.
        binding.inputView.getViewTreeObserver().addOnGlobalLayoutListener(getGlobalLayoutListener(getWindow().getDecorView(), binding.inputView));
        binding.inputEditView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter submits the current text and then clears the field; returning false lets
                // the key event continue to the default handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // comment() reads the field's text, so it must run before the next line clears
                    // it.
                    comment();
                    binding.inputEditView.setText("");
                }
                return false;
            }
        });
        binding.inputEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                // Focusing the input without a session opens the login screen with type 1.
                if (isFocus && !UserHelper.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(LoginActivity.class, bundle);
                }
            }
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing can be shared until the detail has loaded, since the dialog needs the
                // name, description and cover.
                if (entity == null) {
                    return;
                }
                ShareDialog shareDialog = new ShareDialog(CollectionDetailActivity.this, R.style.dialog_center);
                shareDialog.share(entity.getName(), entity.getDescribe(), entity.getCover_path_url(), Apis.share_url);
            }
        });
        binding.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserHelper.isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(LoginActivity.class, bundle);
                } else {
                    if (entity == null) {
                        return;
                    }
                    HashMap<String, String> param = new HashMap<>();
                    param.put("id", "" + music_collection_id);
                    // The status flips the current state: 1 is sent when is_like is 0, and 2 for
                    // any other value.
                    if (entity.getIs_like() == 0) {
                        param.put("status", "1");
                    } else {
                        param.put("status", "2");
                    }
                    NetworkManager.INSTANCE.post(Apis.music_music_collection_like, param, new OnRequestCallBack() {
                        @Override
                        public void onOk(String result) {
                            // The detail is fetched again rather than patched, so the like count
                            // and icons come from the server; this also reloads the tracks and
                            // comments.
                            initDetail();
                        }

                        @Override
                        public void onError(int code, String msg) {

                        }
                    });
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initDetail() {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", String.valueOf(music_collection_id));
        NetworkManager.INSTANCE.get(Apis.music_collection_detail, param, new OnRequestCallBack() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onOk(String result) {
                // entity is replaced before the views are filled, so the like, share and comment
                // handlers always see the latest response.
                entity = GsonUtils.jsonToBean(result, CollectionDetailEntity.class);
                binding.introduction.setMaxLines(1000);
                binding.introduction.setText(entity.getDescribe());
                // An empty description hides the whole introduction block.
                if (TextUtils.isEmpty(entity.getDescribe())) {
                    binding.introductionLayout.setVisibility(View.GONE);
                }
                // An introduction longer than three lines is cut to three with an ellipsis and the
                // toggle label is shown; otherwise the toggle is hidden.
                if (binding.introduction.getLineCount() > 3) {
                    binding.showAllTv.setVisibility(View.VISIBLE);
                    binding.introduction.setMaxLines(3);
                    binding.introduction.setEllipsize(TextUtils.TruncateAt.END);
                    // A one-element array lets the anonymous listener change the state, where 1
                    // means collapsed and 2 means expanded. Each detail refresh installs a new
                    // listener that starts collapsed.
                    final int[] finalShowType = {1};
                    binding.showAllTv.setOnClickListener(new View.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        @Override
                        public void onClick(View view) {
                            if (finalShowType[0] == 1) {
                                // 1000 lines serves as a limit high enough to show the full text.
                                binding.introduction.setMaxLines(1000);
                                binding.showAllTv.setText(getString(R.string.home_string_15));
                                finalShowType[0] = 2;
                            } else {
                                binding.introduction.setMaxLines(3);
                                binding.showAllTv.setText(getString(R.string.home_string_14));
                                finalShowType[0] = 1;
                            }
                        }
                    });
                } else {
                    binding.showAllTv.setVisibility(View.GONE);
                }
                GlideHelper.INSTANCE.loadImage(binding.topBg, entity.getCover_path_url());
                // The small cover is loaded with the extra argument 12, while the top background
                // uses the plain call.
                GlideHelper.INSTANCE.loadImage(binding.cover, entity.getCover_path_url(), 12);
                binding.CollectionName.setText(entity.getName());
                binding.anchor.setText(entity.getAuthor());
                binding.likeNumTv.setText(String.valueOf(entity.getLike_num()));
                binding.commentNumTv.setText(String.valueOf(entity.getComment_num()));
                binding.playNumTv.setText(String.valueOf(entity.getHit_num()));
                // is_like 0 shows the normal like icons on both the button and the counter; any
                // other value shows the selected ones.
                if (entity.getIs_like() == 0) {
                    binding.like.setBackground(ContextCompat.getDrawable(CollectionDetailActivity.this, R.mipmap.ic_detail_like_nor));
                    binding.likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(CollectionDetailActivity.this, R.mipmap.ic_num_like_nor), null, null, null);
                } else {
                    binding.like.setBackground(ContextCompat.getDrawable(CollectionDetailActivity.this, R.mipmap.ic_detail_like_sel));
                    binding.likeNumTv.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(CollectionDetailActivity.this, R.mipmap.ic_num_like_sel), null, null, null);
                }
                // Both lists load only after the detail succeeds, so a failed detail request
                // leaves them empty.
                initMusicList();
                initComment();
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    private void initMusicList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("music_collection_id", String.valueOf(music_collection_id));
        // Up to 100 tracks are requested in one call, and no further pages are fetched.
        param.put("limit", "100");
        NetworkManager.INSTANCE.get(Apis.music_music_list, param, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // The track array is read from the "data" field of the response and replaces the
                // adapter's whole list.
                List<MusicItemEntity> entities = GsonUtils.jsonToBeanList(GsonUtils.getStringFromJSON(result, "data"),
                        new TypeToken<List<MusicItemEntity>>() {
                        }.getType());
                musicAdapter.setNewInstance(entities);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // Tapping a row opens MusicDetailActivity with that track's id under the key "id".
        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", musicAdapter.getItem(position).getId());
                startActivity(MusicDetailActivity.class, bundle);
            }
        });
        // Registers this activity for the adapter's child-view clicks.
        musicAdapter.addItemChildClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void initComment() {
        HashMap<String, String> param = new HashMap<>();
        param.put("music_collection_id", String.valueOf(music_collection_id));
        NetworkManager.INSTANCE.get(Apis.music_collection_comment_list, param, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // This local entity shadows the field, so a comment response never replaces the
                // collection detail.
                CommentEntity entity = GsonUtils.jsonToBean(result, CommentEntity.class);
                initCommentView(entity);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initCommentView(CommentEntity entity) {
        // Old rows are removed first, so each reload shows the current list without duplicates; an
        // empty list leaves the container empty.
        binding.commentLly.removeAllViews();
        for (int i = 0; i < entity.getComments().size(); i++) {
            CommentEntity.CustomComment customComment = entity.getComments().get(i);
            View view = View.inflate(this, R.layout.custom_item_comment, null);
            ImageView portraitView = view.findViewById(R.id.ico);
            GlideHelper.INSTANCE.loadCircleImage(portraitView, customComment.getUser_info().getHead_portrait_url());
            TextView nameTv = view.findViewById(R.id.user);
            nameTv.setText(customComment.getUser_info().getUser_name());
            TextView timeTv = view.findViewById(R.id.time);
            timeTv.setText(customComment.getCreated_at());
            TextView contentTv = view.findViewById(R.id.data);
            contentTv.setText(customComment.getContent());
            TextView noCommentView = view.findViewById(R.id.noCommentTv);
            // Only the last row's noCommentTv is made visible; with three comments, only index 2
            // shows it.
            if (i == entity.getComments().size() - 1) {
                noCommentView.setVisibility(View.VISIBLE);
            }
            binding.commentLly.addView(view);
        }
    }

    @SuppressLint("SetTextI18n")
    private void comment() {
        // Posting requires the detail to have loaded, because the id sent comes from entity rather
        // than from music_collection_id.
        if (entity == null) {
            return;
        }
        if (TextUtils.isEmpty(binding.inputEditView.getText().toString())) {
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("music_collection_id", String.valueOf(entity.getId()));
        param.put("content", binding.inputEditView.getText().toString());
        NetworkManager.INSTANCE.post(Apis.music_collection_comment_publish, param, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // On success the shown count is raised by parsing the current label, so "7"
                // becomes "8" without waiting for the server's count.
                int commentNum = Integer.valueOf(binding.commentNumTv.getText().toString());
                binding.commentNumTv.setText(String.valueOf(commentNum + 1));
                // Hides the soft keyboard, then fetches the comments again so the new one appears.
                InputMethodUtils.hideSoftInput(binding.commentNumTv);
                initComment();
            }

            @Override
            public void onError(int code, String msg) {
                binding.inputEditView.setText(param.get("content"));
                Toast.makeText(CollectionDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Pads the view at the bottom so it stays above the soft keyboard.
    private ViewTreeObserver.OnGlobalLayoutListener getGlobalLayoutListener(final View container, final View view) {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // r receives the part of the window not covered by the keyboard, and its bottom
                // moves up when the keyboard opens.
                final Rect r = new Rect();
                container.getWindowVisibleDisplayFrame(r);
                final int screenHeight = container.getContext().getResources().getDisplayMetrics().heightPixels;
                // The padding is the hidden height plus 10 dp. With a 2000 px screen, a visible
                // bottom at 1200 and 10 dp equal to 30 px, the input gets 830 px of bottom
                // padding. When the visible bottom equals the screen height, only the 10 dp gap
                // remains.
                int heightDifference = screenHeight - r.bottom + UIUtil.dp2px(CollectionDetailActivity.this, 10.0F);
                if (heightDifference != 0) {
                    // The padding is set only when the value changes, because changing it requests
                    // a new layout, which fires this listener again.
                    if (view.getPaddingBottom() != heightDifference) {
                        view.setPadding(0,0,0,heightDifference);
                    }
                } else {
                    // A zero difference clears any bottom padding, again only if it is not already
                    // zero.
                    if (view.getPaddingBottom() != 0) {
                        view.setPadding(0,0,0,0);
                    }
                }
            }
        };
    }
}
