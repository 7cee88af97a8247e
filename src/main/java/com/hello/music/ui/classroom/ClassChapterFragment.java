/*
 * Shows one course's chapters and lessons in a sectioned list and gates playing and downloading
 * behind free, VIP and purchase checks. onResume sends two independent requests: the course detail
 * fills `entity`, which drives the buy bar, the purchase dialog and every access check, and the
 * chapter list fills `classChapterEntity`, which is flattened into header and lesson rows for
 * ClassAdapter. Tapping an allowed lesson posts its BarListDTO on EventBus and rebinds the old and
 * new rows so the highlight moves. Tapping the status icon checks storage permission and starts
 * DownloadService. Download results arrive in onDownloadClassEvent only between onStart and
 * onStop. The two nested plain adapters repeat the same binding and access logic for a layout
 * where each chapter holds its own lesson list.
 */
package com.hello.music.ui.classroom;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.LayoutClassChapterBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.classroom.activity.BuyCourseActivity;
import com.hello.music.ui.classroom.entity.ClassChapterEntity;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.classroom.entity.ClassSection;
import com.hello.music.ui.classroom.entity.DownloadClassEvent;
import com.hello.music.ui.mine.activity.VIPActivity;
import com.hello.music.utils.DialogUtils;
import com.hello.music.utils.FileUtil;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class ClassChapterFragment extends BaseFragment<LayoutClassChapterBinding, BaseViewModel> {

    /**
     * Stores the course id under "id". onResume reads it back and skips both requests when it is
     * null or empty.
     */
    public static ClassChapterFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        ClassChapterFragment fragment = new ClassChapterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.layout_class_chapter;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Created in initView. The request callbacks, the event handler and the row handlers all use
     * it afterwards.
     */
    private ClassAdapter classAdapter;

    @Override
    public void initView() {
        super.initView();
        classAdapter = new ClassAdapter();
        binding.data.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.data.setAdapter(classAdapter);
        // Registering statusIv as a child-click view sends taps on it to the child listener below,
        // separate from the row click.
        classAdapter.addChildClickViewIds(R.id.statusIv);
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The adapter mixes chapter header rows and lesson rows, so headers and rows
                // without lesson info are ignored before any access check.
                ClassSection item = (ClassSection) baseQuickAdapter.getItem(i);
                if (item.isHeader()) return;
                if (item.getClassHourInfo() == null) {
                    return;
                }
                ClassChapterEntity.DataDTO.BarListDTO info = item.getClassHourInfo();
                // A free lesson (is_free == 1) always plays. Otherwise a VIP user is sent to
                // BuyCourseActivity with the course id when this lesson's is_buy is not 1. A
                // non-VIP user gets the buy/VIP dialog when the whole course's is_buy is not 1.
                // E.g. is_free 0, VIP, lesson is_buy 0 opens the purchase screen; is_free 0,
                // non-VIP, course is_buy 1 falls through and plays.
                if (info.getIs_free() != 1) {
                    if (UserHelper.getUser().getIs_vip() == 1) {
                        if (info.getIs_buy() != 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", entity.getId());
                            startActivity(BuyCourseActivity.class, bundle);
                            return;
                        }
                    } else {
                        if (entity.getIs_buy() != 1) {
                            showDialog();
                            return;
                        }
                    }
                }
                // Only a lesson that passes the gate reaches this point; it is handed to EventBus
                // subscribers before the highlight moves.
                EventBus.getDefault().post(info);
                // The previous position is kept so both rows rebind. convert colours the row whose
                // id equals currentPlayer, so the old row loses the highlight and the new one
                // gains it.
                int old = currentPlayPosition;
                currentPlayPosition = i;
                currentPlayer = info.getId();
                baseQuickAdapter.notifyItemChanged(old);
                baseQuickAdapter.notifyItemChanged(currentPlayPosition);
            }
        });

        // Same gate as the row click, but it only redirects to purchase or the dialog. When access
        // is allowed this listener does nothing further.
        classAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                ClassSection item = (ClassSection) baseQuickAdapter.getItem(i);
                if (item.isHeader()) return;
                if (item.getClassHourInfo() == null) {
                    return;
                }
                ClassChapterEntity.DataDTO.BarListDTO info = item.getClassHourInfo();
                if (info.getIs_free() != 1) {
                    if (UserHelper.getUser().getIs_vip() == 1) {
                        if (info.getIs_buy() != 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", entity.getId());
                            startActivity(BuyCourseActivity.class, bundle);
                            return;
                        }
                    } else {
                        if (entity.getIs_buy() != 1) {
                            showDialog();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs again after every onStop, and EventBus throws when an
        // already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Course detail from the first request. It is null until that request answers, and the click
     * gates, showDialog and download all read it.
     */
    ClassRoomItemEntity entity;

    /**
     * The parsed chapter list is kept so it can be passed whole to DownloadService as an extra.
     */
    ClassChapterEntity classChapterEntity;

    @Override
    public void onResume() {
        super.onResume();
        String id = getArguments().getString("id");
        if (TextUtils.isEmpty(id)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Course detail request. It and the chapter request below are independent and may finish
        // in either order.
        NetworkManager.INSTANCE.get(Apis.curriculum_curriculum_detail, params, new OnRequestCallBack() {

            @Override
            public void onOk(String str) {
                // Drops the response when the fragment has no host activity, because binding and
                // getString need one.
                if (getActivity() == null) return;
                entity = GsonUtils.jsonToBean(str, ClassRoomItemEntity.class);
                // The buy bar hides when the course is bought or its price string parses to zero.
                // E.g. "0.00" gives 0.0 and the bar hides; "29.9" shows the bar with that text as
                // the price.
                if (entity.getIs_buy() == 1 ||
                        (Double.valueOf(entity.getPrice()) == 0)) {
                    binding.buyLayout.setVisibility(View.GONE);
                } else {
                    binding.buyLayout.setVisibility(View.VISIBLE);
                    binding.priceTv.setText(entity.getPrice());
                    // The discount line is filled only when the detail carries a discount object;
                    // otherwise vipTv keeps its layout text.
                    if (entity.getDiscount() != null) {
                        binding.vipTv.setText(getString(R.string.buy_course_10, entity.getDiscount().getDiscount(),
                                entity.getDiscount().getDiscount_price()));
                    }
                    //购买
                    binding.buyTv.setOnClickListener(v -> {
                        // VIP users go straight to the purchase screen. Everyone else gets the
                        // dialog that offers either buying the course or becoming VIP.
                        if (UserHelper.getUser().getIs_vip() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", entity.getId());
                            startActivity(BuyCourseActivity.class, bundle);
                        } else {
                            showDialog();
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
        // Chapter request with page 1 and limit 1000, so up to 1000 chapters arrive in one page.
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("id", id);
        params1.put("page", "1");
        params1.put("limit", "1000");
        NetworkManager.INSTANCE.get(Apis.curriculum_chapter_list, params1, new OnRequestCallBack() {

            @Override
            public void onOk(String str) {
                classChapterEntity = GsonUtils.jsonToBean(str, ClassChapterEntity.class);
                // Flattens chapters into one list: a header section for each chapter, then its
                // non-null lessons, each with its index i in that chapter. convert shows i + 1, so
                // numbering restarts in each chapter. E.g. chapters A (2 lessons) and B (1) give
                // [A, A-0, A-1, B, B-0], shown as "1.", "2.", then "1.". The index is taken before
                // nulls are skipped, so a null entry leaves a gap in the numbering.
                List<ClassSection> list = new ArrayList<>();
                for (ClassChapterEntity.DataDTO dataDTO : classChapterEntity.getData()) {
                    list.add(new ClassSection(dataDTO.getName()));
                    List<ClassChapterEntity.DataDTO.BarListDTO> barList = dataDTO.getBarList();
                    if (barList != null && !barList.isEmpty()) {
                        for (int i = 0; i < dataDTO.getBarList().size(); i++) {
                            ClassChapterEntity.DataDTO.BarListDTO barListDTO = barList.get(i);
                            if (barListDTO != null) {
                                list.add(new ClassSection(barListDTO, i));
                            }
                        }
                    }
                }
                // setNewInstance replaces the adapter's whole list, so a repeated resume does not
                // add duplicate rows.
                classAdapter.setNewInstance(list);
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onStart, so download events reach this fragment only while it is started.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadClassEvent(DownloadClassEvent event) {
        // state 0: download finished, state 1: download failed
        if (event.state == 0) {
            classAdapter.notifyItemChanged(event.id);
            ToastUtils.showShort(getString(R.string.download_music_score_success));
        } else if (event.state == 1) {
            classAdapter.notifyItemChanged(event.id);
            ToastUtils.showShort(getString(R.string.download_class_score_fail));
        }
    }

    /**
     * Builds a centred dialog from `entity`: cover, course name, an underlined buy link, a VIP
     * button and a close icon. Each action dismisses the dialog before doing anything else.
     */
    public void showDialog() {
        View view = View.inflate(getContext(), R.layout.dialog_buy_course, null);
        Dialog dialog = DialogUtils.createDialog(getContext(), view, Gravity.CENTER);
        ImageView coverIv = view.findViewById(R.id.coverIv);
        GlideHelper.INSTANCE.loadImage(coverIv, entity.getCover_path_url(), 8);
        TextView titleTv = view.findViewById(R.id.titleTv);
        titleTv.setText(entity.getName());
        TextView buyTv = view.findViewById(R.id.buyTv);
        buyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        buyTv.getPaint().setAntiAlias(true);
        // The buy link opens BuyCourseActivity with the course id, the same screen the VIP
        // branches use.
        buyTv.setOnClickListener(v -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("id", entity.getId());
            startActivity(BuyCourseActivity.class, bundle);
        });
        SuperTextView vip = view.findViewById(R.id.vip);
        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(VIPActivity.class);
            }
        });
        TextView value = view.findViewById(R.id.value);
        // Two-colour text. The base string gets a grey span over its own length. If a discount
        // exists, its text is appended and a second colour is set from string.length() to the end.
        // The first span is inclusive at its end, so it also stretches over the appended text; the
        // second span is laid over that same range afterwards.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String string = getString(R.string.home_string_16);
        builder.append(string);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ff636567"));
        builder.setSpan(foregroundColorSpan1, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (entity.getDiscount() != null) {
            builder.append(getString(R.string.home_string_19, entity.getDiscount().getDiscount()));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D7AE6B"));
            builder.setSpan(foregroundColorSpan, string.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        value.setText(builder);
        view.findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * A lesson counts as downloaded when FileUtil finds a file named after the URL's last path
     * segment. E.g. ".../v/abc.mp4" gives "abc.mp4". An empty URL or any exception counts as not
     * downloaded.
     */
    protected boolean isDownloaded(String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            if (FileUtil.checkFile(getContext(), fileName)) return true;
        } catch (Exception e) {
        }
        return false;
    }

    protected void download(Integer id, ProgressBar downloadProgress, ImageView statusIv, String url) {
        // Without a URL, a bought or zero-priced course gets a not-found toast. Otherwise the user
        // is sent to purchase (VIP) or shown the dialog (non-VIP). Nothing is downloaded in either
        // case.
        if (TextUtils.isEmpty(url)) {
            if (entity.getIs_buy() == 1 ||
                    (Double.valueOf(entity.getPrice()) == 0)) {
                ToastUtils.showShort(R.string.class_file_not_found);
            } else {
                if (UserHelper.getUser().getIs_vip() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", entity.getId());
                    startActivity(BuyCourseActivity.class, bundle);
                } else {
                    showDialog();
                }
            }
            return;
        }
        // When permissions are missing, this only launches the permission request and returns, so
        // no download starts in this call.
        if (!checkReadWritePermission(REQUEST_CODE_LOAD_FILE)) return;
        String fileName;
        try {
            // The file name comes from the URL the same way as in isDownloaded, so a finished file
            // matches what isDownloaded looks for.
            fileName = url.substring(url.lastIndexOf("/") + 1);
            requestDownloadFile(id, downloadProgress, statusIv, url, fileName);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Request code handed to EasyPermissions so its callbacks can tell this storage request apart.
     */
    protected final int REQUEST_CODE_LOAD_FILE = 0x01;

    private final String[] readWritePer = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Returns true only when both storage permissions are already held. Otherwise it shows the
     * rationale/OK/cancel request and returns false.
     */
    protected boolean checkReadWritePermission(int requestCode) {
        if (!EasyPermissions.hasPermissions(getActivity(), readWritePer)) {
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

    /**
     * Hides the status icon, shows the row's progress bar, and starts DownloadService with the
     * lesson id, URL, file name and both course objects as extras.
     */
    protected void requestDownloadFile(Integer classHourId, ProgressBar downloadProgress, ImageView statusIv, String url, String fileName) {
        statusIv.setVisibility(View.GONE);
        downloadProgress.setVisibility(View.VISIBLE);
        Intent intent = new Intent(requireContext(), DownloadService.class);
        intent.putExtra("classHourId", classHourId);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        // putExtra with these objects compiles only because both entity types are Serializable or
        // Parcelable. They are the objects parsed by the two onResume requests.
        intent.putExtra("class", entity);
        intent.putExtra("classChapter", classChapterEntity);
        requireContext().startService(intent);
    }

    /**
     * Adapter position of the highlighted lesson, -1 until one is chosen. It is used only to pick
     * which rows to rebind.
     */
    int currentPlayPosition = -1;
    /**
     * Id of the selected lesson. Rows compare their own id to it to pick the highlight colour, so
     * the highlight is decided by id, not by position.
     */
    private Integer currentPlayer;

    /**
     * Sectioned adapter for the main list. Headers use the section layout and show the chapter
     * title; lesson rows use the sub layout.
     */
    private class ClassAdapter extends BaseSectionQuickAdapter<ClassSection, BaseViewHolder> {

        public ClassAdapter() {
            super(R.layout.item_class_section_layout, R.layout.item_chapter_sub_layout, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassSection section) {
            ClassChapterEntity.DataDTO.BarListDTO barListDTO = section.getClassHourInfo();
            // Number within the chapter (index + 1), then the name. The free tag is shown for
            // is_free == 1 and hidden otherwise.
            baseViewHolder.setText(R.id.numTv, section.getClassPosition() + 1 + ".");
            baseViewHolder.setText(R.id.nameTv, barListDTO.getName());
            if (barListDTO.getIs_free() == 1) {
                baseViewHolder.setGone(R.id.freeTv, false);
            } else {
                baseViewHolder.setGone(R.id.freeTv, true);
            }
            // video_time is a string of seconds, possibly fractional, truncated to whole seconds
            // before formatting. E.g. "125.7" gives 125, which gives "02:05".
            double v = Double.parseDouble(barListDTO.getVideo_info().getVideo_time());
            baseViewHolder.setText(R.id.durationTv, getString(R.string.chapter_duration, second2Time(Long.valueOf((long) v))));
            ImageView statusIv = baseViewHolder.findView(R.id.statusIv);
            // The icon is recomputed on every bind, so a rebind after a file appears switches it
            // to the completed image.
            statusIv.setVisibility(View.VISIBLE);
            baseViewHolder.setGone(R.id.downloadProgress, true);
            if (!isDownloaded(barListDTO.getVideoPathUrl())) {
                statusIv.setImageResource(R.mipmap.ic_class_download);
                statusIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusIv.setVisibility(View.VISIBLE);
                        // The progress bar is looked up from the same holder, so the download
                        // shows progress in the row that was tapped.
                        ProgressBar downloadProgress = baseViewHolder.findView(R.id.downloadProgress);
                        download(barListDTO.getId(), downloadProgress, statusIv, barListDTO.getVideoPathUrl());
                    }
                });
            } else {
                statusIv.setImageResource(R.mipmap.ic_download_completed);
                statusIv.setOnClickListener(null);
            }
            // Selected lesson in the primary colour, all others in the normal text colour.
            baseViewHolder.setTextColor(R.id.nameTv, ContextCompat.getColor(getContext(), barListDTO.getId().equals(currentPlayer) ? R.color.colorPrimary : R.color.textColor));
        }

        @Override
        protected void convertHeader(@NonNull BaseViewHolder baseViewHolder, ClassSection section) {
            baseViewHolder.setText(R.id.titleTv, section.getTitle());
        }

        /**
         * Finds a lesson by id rather than by position, skipping headers, then rebinds that row.
         * E.g. [A, A-0 (id 7), A-1 (id 9)] with id 9 gives index 2. When no row matches, index
         * stays -1.
         */
        public void notifyItemChanged(Integer id) {
            int index = -1;
            for (int i = 0; i < getItemCount(); i++) {
                ClassSection item = getItem(i);
                if (item.isHeader())
                    continue;
                if (item.getClassHourInfo().getId().equals(id)) {
                    index = i;
                    break;
                }
            }
            notifyItemChanged(index);
        }
    }

    /**
     * Alternative layout in which each chapter row hosts its own nested RecyclerView of lessons.
     */
    class ClassChapterAdapter extends BaseQuickAdapter<ClassChapterEntity.DataDTO, BaseViewHolder> {

        public ClassChapterAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Using the position as the view type gives every row its own type, so a holder is never
         * reused for a row at another position.
         */
        @Override
        protected int getDefItemViewType(int position) {
            return position;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassChapterEntity.DataDTO dataDTO) {
            baseViewHolder.setText(R.id.titleTv, dataDTO.getName());
            // A new nested adapter, layout manager and listener set is created on every bind of a
            // chapter row.
            ClassSubChapterAdapter classSubChapterAdapter = new ClassSubChapterAdapter(R.layout.item_chapter_sub_layout);
            RecyclerView subChapterRly = baseViewHolder.findView(R.id.subChapterRly);
            subChapterRly.setLayoutManager(new LinearLayoutManager(getContext()));
            subChapterRly.setAdapter(classSubChapterAdapter);
            classSubChapterAdapter.setNewInstance(dataDTO.getBarList());
            classSubChapterAdapter.addChildClickViewIds(R.id.statusIv);
            subChapterRly.setHasFixedSize(true);


            // Child-click gate identical to the main list's. Nothing happens when access is
            // allowed.
            classSubChapterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    ClassChapterEntity.DataDTO.BarListDTO info = (ClassChapterEntity.DataDTO.BarListDTO) baseQuickAdapter.getData().get(i);
                    if (info.getIs_free() != 1) {
                        if (UserHelper.getUser().getIs_vip() == 1) {
                            if (info.getIs_buy() != 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", entity.getId());
                                startActivity(BuyCourseActivity.class, bundle);
                                return;
                            }
                        } else {
                            if (entity.getIs_buy() != 1) {
                                showDialog();
                                return;
                            }
                        }
                    }
                }
            });

            // Same gate, EventBus post and highlight move as the main list. Positions here are
            // indices within this chapter's nested list, kept in the same fields the main list
            // uses.
            classSubChapterAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    ClassChapterEntity.DataDTO.BarListDTO info = (ClassChapterEntity.DataDTO.BarListDTO) baseQuickAdapter.getData().get(i);
                    if (info.getIs_free() != 1) {
                        if (UserHelper.getUser().getIs_vip() == 1) {
                            if (info.getIs_buy() != 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", entity.getId());
                                startActivity(BuyCourseActivity.class, bundle);
                                return;
                            }
                        } else {
                            if (entity.getIs_buy() != 1) {
                                showDialog();
                                return;
                            }
                        }
                    }
                    EventBus.getDefault().post(baseQuickAdapter.getData().get(i));

                    int old = currentPlayPosition;
                    currentPlayPosition = i;
                    currentPlayer = info.getId();
                    baseQuickAdapter.notifyItemChanged(currentPlayPosition);
                    baseQuickAdapter.notifyItemChanged(old);
                }
            });
        }
    }

    /**
     * Formats seconds as [HH:]MM:SS, padding each part to two digits. The hours part appears only
     * when it is nonzero, and null or negative input gives "00:00". E.g. 3725 gives hour 1, minute
     * 2, second 5, which gives "01:02:05"; 59 gives "00:59"; 360000 gives "100:00:00".
     */
    public static String second2Time(Long second) {
        if (second == null || second < 0) {
            return "00:00";
        }
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        long tempSecond = second % 60;
        StringBuilder builder = new StringBuilder();
        String hourPart = hour > 0 ? (hour < 10 ? "0" + hour : hour) + ":" : "";
        builder = builder.append(hourPart);
        String minutePart = (minute < 10 ? "0" + minute : minute) + ":";
        builder = builder.append(minutePart);
        // The conditional mixes a String and a long, so its result is an Object, and toString
        // renders either branch.
        String secondPart = (tempSecond < 10 ? "0" + tempSecond : tempSecond).toString();
        return builder.append(secondPart).toString();
    }

    /**
     * Lesson adapter for the nested lists. Rows are numbered by their position in their own
     * chapter's list through getItemPosition.
     */
    class ClassSubChapterAdapter extends BaseQuickAdapter<ClassChapterEntity.DataDTO.BarListDTO, BaseViewHolder> {

        public ClassSubChapterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected int getDefItemViewType(int position) {
            return position;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ClassChapterEntity.DataDTO.BarListDTO barListDTO) {
            baseViewHolder.setText(R.id.numTv, getItemPosition(barListDTO) + 1 + ".");
            baseViewHolder.setText(R.id.nameTv, barListDTO.getName());
            if (barListDTO.getIs_free() == 1) {
                baseViewHolder.setGone(R.id.freeTv, false);
            } else {
                baseViewHolder.setGone(R.id.freeTv, true);
            }
            double v = Double.parseDouble(barListDTO.getVideo_info().getVideo_time());
            baseViewHolder.setText(R.id.durationTv, getString(R.string.chapter_duration, second2Time(Long.valueOf((long) v))));
            ImageView statusIv = baseViewHolder.findView(R.id.statusIv);
            if (!isDownloaded(barListDTO.getVideoPathUrl())) {
                statusIv.setImageResource(R.mipmap.ic_class_download);

                statusIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusIv.setVisibility(View.VISIBLE);
                        ProgressBar downloadProgress = baseViewHolder.findView(R.id.downloadProgress);
                        download(barListDTO.getId(), downloadProgress, statusIv, barListDTO.getVideoPathUrl());
                    }
                });
            } else {
                statusIv.setImageResource(R.mipmap.ic_download_completed);
            }
            baseViewHolder.setTextColor(R.id.nameTv, ContextCompat.getColor(getContext(), barListDTO.getId().equals(currentPlayer) ? R.color.colorPrimary : R.color.textColor));
        }

        /**
         * Same id lookup as ClassAdapter's, over a flat lesson list with no headers to skip.
         */
        public void notifyItemChanged(Integer id) {
            int index = -1;
            for (int i = 0; i < getItemCount(); i++) {
                ClassChapterEntity.DataDTO.BarListDTO item = getItem(i);
                if (item.getId().equals(id)) {
                    index = i;
                    break;
                }
            }
            notifyItemChanged(index);
        }
    }
}
