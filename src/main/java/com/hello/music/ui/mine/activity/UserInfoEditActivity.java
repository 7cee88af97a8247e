/*
 * Loads the current user's profile into an edit screen, lets the user change nickname, gender,
 * region and avatar, and posts the edited values back. initData fetches the profile and seeds the
 * string fields country_id, province_id, city_id, sex and head_portrait. The gender picker, the
 * three-level region picker and the avatar upload then overwrite those fields as the user edits.
 * The save button sends whatever the fields hold at click time. The region picker only opens once
 * the region list request has filled the three parallel option lists.
 */
package com.hello.music.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityUserInfoLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.interfaces.OnUpLoadCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.LocationEntity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.InputMethodUtils;
import com.hello.music.utils.UIUtil;
import com.hello.music.utils.picture.GlideEngine;
import com.hello.music.utils.picture.ImageFileCompressEngine;
import com.hello.music.utils.picture.ImageFileCropEngine;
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

/**
 * 编辑个人信息
 */
public class UserInfoEditActivity extends BaseActivity<ActivityUserInfoLayoutBinding, BaseViewModel> {
    /**
     * Parallel picker columns built from entities: top-level names, then per-top-level child
     * names, then per-child grandchild names. They keep the same indexing as entities, so a picker
     * position maps straight back to an entity id.
     */
    List<String> options1Items = new ArrayList<>();
    List<List<String>> options2Items = new ArrayList<>();
    List<List<List<String>>> options3Items = new ArrayList<>();

    /**
     * Filled in initData with two strings; the picker callback maps position 0 to sex "1" and any
     * other position to "2".
     */
    List<String> genderList = new ArrayList<>();

    /**
     * Values for the edit request, kept as strings. They are seeded from the profile response and
     * overwritten by the pickers, where an empty string means no province or city was resolved.
     */
    String country_id;
    String province_id;
    String city_id;
    String sex;
    /**
     * Sent on save. After an upload it takes the response's url field, while the separate show_url
     * field is only used for the on-screen preview.
     */
    String head_portrait;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_info_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initData() {
        super.initData();

        NetworkManager.INSTANCE.get(Apis.user_info, new HashMap<String, String>(), new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                UserBean bean = GsonUtils.jsonToBean(result, UserBean.class);
                UserHelper.syncCurrentUserInfo(bean);
                // String.valueOf turns each id into its text form, so an id of 86 is sent on save
                // as "86".
                country_id = String.valueOf(bean.getCountry_id());
                province_id = String.valueOf(bean.getProvince_id());
                city_id = String.valueOf(bean.getCity_id());
                sex = String.valueOf(bean.getSex());
                head_portrait = bean.getHead_portrait();
                GlideHelper.INSTANCE.loadCircleImage(binding.avatar, bean.getHead_portrait_url());
                binding.nameTv.setText(bean.getNick_name());
                // The three names are concatenated with no separator, so names A, B and C show as
                // ABC; the region picker callback builds its label the same way.
                binding.locationEdt.setText(bean.getCountry_name() + bean.getProvince_name() + bean.getCity_name());
                // A sex value of 1 shows the first gender string, and any other value, including
                // 0, shows the second.
                binding.genderTv.setText(bean.getSex() == 1 ? getString(R.string.info_edit_string_6) : getString(R.string.info_edit_string_7));
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
        // This order must match the gender picker callback, which turns index 0 into sex "1" and
        // any other index into "2".
        genderList.add(getString(R.string.info_edit_string_6));
        genderList.add(getString(R.string.info_edit_string_7));
        // Both calls only attach listeners, and for location also start the region list request;
        // neither reads the profile fields.
        initGender();
        initLocation();
        // The request is built when the button is clicked, so it includes any earlier picker
        // choices and the url from a finished avatar upload.
        binding.save.setOnClickListener((v) -> {
            InputMethodUtils.hideSoftInput(v);
            HashMap<String, String> params = new HashMap<>();
            params.put("nick_name", binding.nameTv.getText().toString());
            params.put("sex", sex);
            params.put("head_portrait", head_portrait);
            params.put("country_id", country_id);
            params.put("province_id", province_id);
            params.put("city_id", city_id);
            NetworkManager.INSTANCE.post(Apis.user_user_edit, params, new OnRequestCallBack() {
                @Override
                public void onOk(String result) {
                    // On success the caller receives result code 1001 and the screen closes; on
                    // error the screen stays open.
                    setResult(1001);
                    finish();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        });
        binding.ivBack.setOnClickListener((v) -> {
            InputMethodUtils.hideSoftInput(v);
            finish();
        });
        binding.uploadAvatar.setOnClickListener((v) -> {
            InputMethodUtils.hideSoftInput(v);
            showGalleryDialog();
        });
    }

    private void showGalleryDialog() {
        // 16dp converted to pixels and used as the margin on all four sides of the sheet.
        int margin = UIUtil.dp2px(this, 16);
        ViewHolder holderPager = new ViewHolder(R.layout.layout_pulish_choose);
        DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentHolder(holderPager)
                .setMargin(margin, margin, margin, margin)
                .setContentBackgroundResource(R.drawable.shape_f8f8f8_radius_18)
                .setOnClickListener((dialog, view) -> {
                    // Cancel and menu1 are matched by id; any other clicked view in the sheet
                    // falls to the last branch and opens the gallery.
                    if (view.getId() == R.id.cancel) {
                        dialog.dismiss();
                    } else if (view.getId() == R.id.menu1) {
                        dialog.dismiss();
                        // Camera capture goes through the same crop and compress engines as the
                        // gallery path before its result reaches upload.
                        PictureSelector.create(this)
                                .openCamera(SelectMimeType.ofImage())
                                .setCropEngine(new ImageFileCropEngine(this))
                                .setCompressEngine(new ImageFileCompressEngine())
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
                        // The selection is limited to one image, matching upload, which only reads
                        // the first item.
                        PictureSelector.create(this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setCropEngine(new ImageFileCropEngine(this))
                                .setCompressEngine(new ImageFileCompressEngine())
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
                .create().show();
    }


    /**
     * Uploads the cropped file of the first selected item under the form field "upload", with a
     * loading dialog that both outcomes dismiss. It reads index 0 and its cut path, so it expects
     * a non-empty list of cropped media. The new avatar reaches the profile only when save is
     * pressed afterwards.
     */
    final void upload(ArrayList<LocalMedia> result) {
        showDialog(getString(R.string.string_dialog_loading));
        NetworkManager.INSTANCE.upLoadFile(Apis.uploadImage, "upload", new File(result.get(0).getCutPath()), new OnUpLoadCallBack() {
            @Override
            public void onOk(String result) {
                // show_url drives the preview, while url is what gets stored in head_portrait for
                // the save request.
                String file = GsonUtils.getStringFromJSON(result, "show_url");
                head_portrait = GsonUtils.getStringFromJSON(result, "url");
                GlideHelper.INSTANCE.loadCircleImage(binding.avatar, file);
                dismissDialog();
            }

            @Override
            public void upProgress(int progress) {

            }

            @Override
            public void onError(int code, String msg) {
                dismissDialog();
            }
        });
    }

    private void initGender() {
        binding.genderTv.setOnClickListener((v) -> {
            InputMethodUtils.hideSoftInput(v);
            // The picker is rebuilt on every tap, and only the first column index is used.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (int options1, int option2, int options3, View view) -> {
                String genderStr = "";
                // The bounds check leaves the label empty for an out-of-range index, though sex is
                // still set from that index below.
                if (genderList.size() > options1) {
                    genderStr = genderList.get(options1);
                }
                binding.genderTv.setText(genderStr);
                // Index 0 gives "1" and any other index gives "2", mirroring how the profile
                // response is displayed.
                sex = options1 == 0 ? "1" : "2";
            })//选中项取消按钮、提交按钮文字颜色
                    .setTextColorCenter(ContextCompat.getColor(this, R.color.textColor))//设置选中项滚轮文字颜色
                    .setCancelColor(Color.parseColor("#9DA0A4"))
                    .setSubmitColor(Color.parseColor("#222222"))
                    .setSubCalSize(15)
                    .setTitleSize(17)
                    .setTitleBgColor(ContextCompat.getColor(this, R.color.white)).build();
            pvOptions.setPicker(genderList);
            pvOptions.setTitleText(getString(R.string.info_edit_string_3));
            pvOptions.show();
        });
    }

    /**
     * Region tree from the region list request. onOk replaces it as a whole, and the location
     * picker reads it to turn wheel indexes into ids.
     */
    List<LocationEntity> entities = new ArrayList<>();

    private void initLocation() {

        // Maps the three wheel indexes back through entities to ids. The top-level id is set
        // whenever the first index is in range, and the province and city ids are cleared to empty
        // when their column has no real entry.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (int options1, int options2, int options3, View v) -> {
            String locationSrt1 = "";
            String locationSrt2 = "";
            String locationSrt3 = "";
            if (options1Items.size() > options1) {
                locationSrt1 = options1Items.get(options1);
                country_id = String.valueOf(entities.get(options1).getId());
                try {
                    // A top level with no children has one empty placeholder, so options2 0 passes
                    // this check. Its getChildren() then has no element at 0, the lookup below
                    // throws, and the catch clears both ids while the label keeps only the
                    // top-level name.
                    if (options2Items.get(options1).size() <= options2) {
                        province_id = "";
                        city_id = "";
                    } else {
                        locationSrt2 = options2Items.get(options1).get(options2);
                        province_id = String.valueOf(entities.get(options1).getChildren().get(options2).getId());
                        // A province with no cities has an empty list in options3Items, so any
                        // options3 falls to the else branch and city_id becomes empty.
                        if (options3Items.get(options1).get(options2).size() > options3) {
                            locationSrt3 = options3Items.get(options1).get(options2).get(options3);
                            city_id = String.valueOf(entities.get(options1).getChildren().get(options2).getChildren().get(options3).getId());
                        } else {
                            city_id = "";
                        }
                    }
                } catch (Exception e) {
                    province_id = "";
                    city_id = "";
                }
            }
            String tx = locationSrt1 + locationSrt2 + locationSrt3;
            binding.locationEdt.setText(tx);
        })//选中项取消按钮、提交按钮文字颜色
                .setTextColorCenter(ContextCompat.getColor(this, R.color.textColor))//设置选中项滚轮文字颜色
                .setCancelColor(Color.parseColor("#9DA0A4"))
                .setSubmitColor(Color.parseColor("#222222"))
                .setSubCalSize(15)
                .setTitleSize(17)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white)).build();
        binding.locationEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtils.hideSoftInput(v);
                // Nothing happens until the region list has loaded and filled the first column.
                if (options1Items.size() == 0) {
                    return;
                }
                pvOptions.setTitleText(getString(R.string.info_edit_string_8));
                // setPicker runs on each tap, so the wheels use the lists as the region request
                // left them.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
            }
        });
        NetworkManager.INSTANCE.get(Apis.user_region_all_list, new HashMap<String, String>(), new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // Each top-level entity adds exactly one entry to each of the three lists, keeping
                // their indexes aligned with entities.
                entities = GsonUtils.jsonToBeanList(result, new TypeToken<List<LocationEntity>>() {
                }.getType());

                for (int i = 0; i < entities.size(); i++) {
                    options1Items.add(entities.get(i).getName());
                    // With no children, one placeholder list holding an empty string serves as
                    // both the province column and the only city column, so each wheel still shows
                    // one row.
                    if (entities.get(i).getChildren().size() == 0) {
                        List<String> s2 = new ArrayList<>();
                        s2.add("");
                        options2Items.add(s2);
                        List<List<String>> items3 = new ArrayList<>();
                        items3.add(s2);
                        options3Items.add(items3);
                    } else {
                        List<String> items2 = new ArrayList<>();
                        for (int j = 0; j < entities.get(i).getChildren().size(); j++) {
                            items2.add(entities.get(i).getChildren().get(j).getName());
                        }
                        options2Items.add(items2);
                        List<List<String>> items3 = new ArrayList<>();
                        // Cities are collected per province in the same order as items2, so
                        // options3Items[i][j] lines up with province j of entity i.
                        for (int j = 0; j < entities.get(i).getChildren().size(); j++) {
                            List<String> city = new ArrayList<>();
                            for (int k = 0; k < entities.get(i).getChildren().get(j).getChildren().size(); k++) {
                                city.add(entities.get(i).getChildren().get(j).getChildren().get(k).getName());
                            }
                            items3.add(city);
                        }
                        options3Items.add(items3);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
