/*
 * Lets the user publish a video post with text and a category. On start it fetches the category
 * list, fills the picker and preselects the first name. The add button opens a bottom sheet for
 * recording or choosing one video, and upload() sends it to the file endpoint; the returned url
 * becomes video_path and a cover preview is shown. The publish button requires text, video_path
 * and a category name, maps the chosen name back to its id through dataList, and posts all three.
 * typeList and dataList are parallel lists kept in the same order.
 */
package com.hello.music.ui.community.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.databinding.ActivityPublishBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.interfaces.OnUpLoadCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.community.entity.CommunityTypeEntity;
import com.hello.music.utils.ActivityManagerUtils;
import com.hello.music.utils.GlideRoundTransform;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.InputMethodUtils;
import com.hello.music.utils.UIUtil;
import com.hello.music.utils.picture.GlideEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class PublishActivity extends BaseActivity<ActivityPublishBinding, BaseViewModel> {

    /**
     * Category names shown in the picker, in the same order as dataList.
     */
    List<String> typeList = new ArrayList<>();
    /**
     * Full category entities, replaced wholesale by the list response and used to turn the picked
     * name back into its id.
     */
    List<CommunityTypeEntity> dataList = new ArrayList<>();
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_publish;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        binding.titleTv.setText(getString(R.string.community_string_2));
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any of the three values is missing, the tap does nothing and no message is
                // shown.
                if (TextUtils.isEmpty(binding.content.getText().toString())){
                    return;
                }if (TextUtils.isEmpty(video_path)){
                    return;
                }if (TextUtils.isEmpty(binding.value.getText().toString())){
                    return;
                }
                String id = "";
                // Linear name match. If names repeat, the last match wins, and if none matches the
                // id is sent as an empty string.
                for (int i = 0; i < dataList.size(); i++) {
                    if (binding.value.getText().toString().equals(dataList.get(i).getName())) {
                        id = dataList.get(i).getId().toString();
                    }
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("video_path", video_path);
                params.put("content", binding.content.getText().toString());
                params.put("post_type_id", id);
                NetworkManager.INSTANCE.post(Apis.community_post_publish, params, new OnRequestCallBack() {
                    @Override
                    public void onOk(String json) {
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        if (ActivityManagerUtils.isRunning(PublishActivity.this)) {
                            Toast.makeText(PublishActivity.this, s, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        binding.content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length filter below caps input at 500, so this guard keeps the counter at or
                // below that.
                if (s.length() > 500) {
                    return;
                }
                // The counter string is formatted with the current character count.
                binding.numTv.setText(getString(R.string.community_string_6, s.toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hard cap of 500 characters on the post text.
        binding.content.setFilters(new InputFilter[]
                {new InputFilter.LengthFilter(500)});
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so it does not cover the bottom sheet.
                InputMethodUtils.hideSoftInput(binding.content);
                showDialog();
            }
        });
        binding.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only after the categories have loaded.
                if (typeList.size() == 0) {
                    return;
                }
                InputMethodUtils.hideSoftInput(view);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(PublishActivity.this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = "";
                    // An out-of-range selection clears the field to empty text instead of
                    // throwing.
                    if (typeList.size() > options1) {
                        tx = typeList.get(options1);
                    }
                    binding.value.setText(tx);
                }).setTextColorCenter(ContextCompat.getColor(PublishActivity.this, R.color.textColor))
                        .setCancelColor(Color.parseColor("#9DA0A4"))
                        .setSubmitColor(Color.parseColor("#222222"))
                        .setSubCalSize(15)
                        .setTitleSize(17)
                        .setTitleBgColor(ContextCompat.getColor(PublishActivity.this, R.color.white))
                        .build();
                pvOptions.setPicker(typeList);
                pvOptions.setTitleText(getString(R.string.social_string_5));
                pvOptions.show();
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // Categories are fetched once per activity. On failure typeList stays empty, so the picker
        // never opens.
        NetworkManager.INSTANCE.get(Apis.community_post_type_list, params, new OnRequestCallBack() {
            @Override
            public void onOk(String json) {
                String dataJson = GsonUtils.getStringFromJSON(json, "data");
                dataList = GsonUtils.jsonToBeanList(dataJson, new TypeToken<List<CommunityTypeEntity>>() {
                }.getType());
                for (int i = 0; i < dataList.size(); i++) {
                    // The first category is shown as the default choice, so publishing works
                    // without ever opening the picker.
                    if (i == 0) {
                        binding.value.setText(dataList.get(i).getName());
                    }
                    typeList.add(dataList.get(i).getName());
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.coverRly.setVisibility(View.GONE);
                video_path = null;
            }
        });
    }

    /**
     * Server url of the uploaded video, set by upload(); publishing is refused while it is empty.
     */
    String video_path;

    /**
     * Bottom sheet with a cancel row, menu1 for recording a video with the camera, and any other
     * clickable view for picking one video from the gallery. Both video paths dismiss the sheet
     * first and pass their result to upload().
     */
    public void showDialog() {
        int margin = UIUtil.dp2px(PublishActivity.this, 16.0F);
        ViewHolder holder = new ViewHolder(R.layout.layout_pulish_choose);
        DialogPlus
                .newDialog(PublishActivity.this)
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(holder)
                .setMargin(margin, margin, margin, margin)
                .setContentBackgroundResource(R.drawable.shape_f8f8f8_radius_18)
                .setOnClickListener((dialog, view) -> {
                    if (view.getId() == R.id.cancel) {
                        dialog.dismiss();
                    } else if (view.getId() == R.id.menu1) {
                        dialog.dismiss();
                        PictureSelector.create(PublishActivity.this)
                                .openCamera(SelectMimeType.ofVideo())
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        upload(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else {
                        dialog.dismiss();
                        PictureSelector.create(PublishActivity.this)
                                .openGallery(SelectMimeType.ofVideo())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setMaxSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        upload(result);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                })
                .create()
                .show();
    }

    /**
     * Uploads only the first item's real path, under the form field "upload", and shows a loading
     * dialog until a callback arrives. A null or empty result does nothing.
     */
    final void upload(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        showDialog(getString(R.string.string_dialog_loading));
        NetworkManager.INSTANCE.upLoadFile(Apis.uploadImage, "upload", new File(result.get(0).getRealPath()), new OnUpLoadCallBack() {
            @Override
            public void onOk(String json) {
                // The callback can arrive after the activity is gone, so the dialog and views are
                // touched only while it is still running.
                if (ActivityManagerUtils.isRunning(PublishActivity.this)) {
                    dismissDialog();
                    // url is kept for publishing, while show_url is used only for the preview
                    // image.
                    video_path = GsonUtils.getStringFromJSON(json, "url");
                    String cover = GsonUtils.getStringFromJSON(json, "show_url");
                    binding.coverRly.setVisibility(View.VISIBLE);
                    // frame(0) asks Glide for the video frame at time zero, centre-cropped and
                    // passed through GlideRoundTransform with 8.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.rectangle_default_image)
                            .centerCrop()
                            .frame(0)
                            .transform(new GlideRoundTransform(MainApplication.getAppContext(), 8));
                    Glide.with(PublishActivity.this)
                            .setDefaultRequestOptions(options)
                            .load(cover)
                            .into(binding.cover);
                }
            }

            @Override
            public void onError(int i, String s) {
                // On failure only the dialog is dismissed, and video_path keeps any earlier value.
                if (ActivityManagerUtils.isRunning(PublishActivity.this)) {
                    dismissDialog();
                }
            }

            @Override
            public void upProgress(int p) {

            }
        });


    }
}
