/*
 * Binds music entries into list rows and starts practice screens from their icons. convert fills
 * in the cover, name, author and play count. It shows the practice icon and the VIP marker
 * according to the entry's instrument and free flag. In upload mode it replaces the play count and
 * icons with a colored examine-status label. One of the three addItemChildClickListener overloads
 * must be called to make the icons clickable; each registers the child view ids and installs one
 * listener that maps the tapped icon to a practice type.
 */
package com.hello.music.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.practice.dialog.VipDialog;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.PracticeActivityUtils;

public class MusicAdapter extends BaseQuickAdapter<MusicItemEntity, BaseViewHolder> {

    /**
     * When true, rows show the examine status instead of the play count and practice icons. It is
     * read on every bind, so rows already on screen change only after a refresh.
     */
    private boolean isUpload;
    private VipDialog vipDialog;

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public VipDialog getVipDialog() {
        return vipDialog;
    }

    public void setVipDialog(VipDialog vipDialog) {
        this.vipDialog = vipDialog;
    }

    public MusicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MusicItemEntity item) {
        ImageView imageView = helper.getView(R.id.cover);
        // A null cover URL skips the image load entirely.
        if (item.getCover_path_url() !=null) {
            GlideHelper.INSTANCE.loadRoundImage(imageView, item.getCover_path_url(), 12.0F);
        }
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.anchor, item.getAuthor());
        helper.setText(R.id.playNumTv, String.valueOf(item.getHit_num()));
        ImageView kalaIv = helper.findView(R.id.kalaIv);
        // The instrument is compared as a string: "2" hides the kalaIv icon, and any other value,
        // including null, shows it.
        if ("2".equals(item.getMusical_instrument())) {
            kalaIv.setVisibility(View.GONE);
        } else {
            kalaIv.setVisibility(View.VISIBLE);
        }
        ImageView staffIv = helper.findView(R.id.staffIv);
        SuperTextView statusTv = helper.findView(R.id.statusTv);
        // Upload mode overrides the instrument rule above and hides both practice icons and the
        // play count.
        if (isUpload()) {
            //已上传的
            helper.setVisible(R.id.playNumTv, false);
            kalaIv.setVisibility(View.GONE);
            staffIv.setVisibility(View.GONE);

            statusTv.setVisibility(View.VISIBLE);
            // Status 1 and status 2 each get their own label and color; every other value,
            // including 0, falls through to class_status_1. Each background uses the text color
            // with alpha 0x0D, about 5% opacity, for a faint tint.
            if (item.getExamine_status() == 1) {
                statusTv.setCenterString(getContext().getString(R.string.class_status_3));
                statusTv.setCenterTextColor(Color.parseColor("#71CC8A"));
                statusTv.getShapeBuilder().setShapeSolidColor(Color.parseColor("#0D71CC8A")).into(statusTv);
            } else if (item.getExamine_status() == 2){
                statusTv.setCenterString(getContext().getString(R.string.class_status_2));
                statusTv.getShapeBuilder().setShapeSolidColor(Color.parseColor( "#0DD7AE6B")).into(statusTv);
                statusTv.setCenterTextColor(Color.parseColor("#D7AE6B"));
            } else {
                statusTv.setCenterString(getContext().getString(R.string.class_status_1));
                statusTv.getShapeBuilder().setShapeSolidColor(Color.parseColor( "#0DF07863")).into(statusTv);
                statusTv.setCenterTextColor(Color.parseColor("#F07863"));
            }
        } else {
            statusTv.setVisibility(View.GONE);
        }

        // Only is_free == 1 hides the VIP marker; any other value shows it.
        if (item.getIs_free() == 1) {
            helper.findView(R.id.vipFlag).setVisibility(View.GONE);
        } else {
            helper.findView(R.id.vipFlag).setVisibility(View.VISIBLE);
        }
    }

    /**
     * When no user is logged in, this opens LoginActivity with extra type 1 and returns false, so
     * callers should abandon their action on false.
     */
    private boolean checkLogin() {
        if (!UserHelper.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    //检测是否有权限
    private boolean checkPermission(MusicItemEntity item) {
        // Only entries with is_free == 2 require the current user's is_vip to be 1; every other
        // value is allowed.
        if (item.getIs_free() == 2) {
            return UserHelper.getUser().getIs_vip() == 1;
        } else {
            return true;
        }
    }

    private void showVipDialog(MusicItemEntity item){
        // The dialog is created on first use and reused afterwards, unless one was already
        // supplied through setVipDialog.
        if (vipDialog == null) vipDialog = new VipDialog(getContext());
        vipDialog.show(item.getName(),item.getAuthor(),item.getCover_path_url());
    }

    /**
     * Hands deletion to the caller, which receives the adapter position of the tapped row and
     * decides how to remove the data.
     */
    public interface ItemClickCallback {
        void onDelete(int position);
    }

    /**
     * The Activity and Fragment overloads differ only in the context they pass to
     * PracticeActivityUtils. Each call replaces the previous item-child listener, so only the last
     * overload used is active.
     */
    public void addItemChildClickListener(Activity context) {
        addChildClickViewIds(R.id.kalaIv,
                R.id.staffIv
        );
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    MusicItemEntity item = (MusicItemEntity) adapter.getItem(position);
                    // kalaIv maps to practice type 1; staffIv, the only other registered id, maps
                    // to 0.
                    int practiceType = view.getId() == R.id.kalaIv ? 1 : 0;
                    PracticeActivityUtils.startActivity(context, item, practiceType);
                } catch (Exception e) {
                    LogUtil.e("MusicAdapter", e.toString());
                }
            }
        });
    }

    public void addItemChildClickListener(Fragment context) {
        addChildClickViewIds(R.id.kalaIv,
                R.id.staffIv
        );
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    MusicItemEntity item = (MusicItemEntity) adapter.getItem(position);
                    int practiceType = view.getId() == R.id.kalaIv ? 1 : 0;
                    PracticeActivityUtils.startActivity(context, item, practiceType);
                } catch (Exception e) {
                    LogUtil.e("MusicAdapter", e.toString());
                }
            }
        });
    }

    /**
     * Also registers delete_view as clickable. A tap there goes to clickCallback.onDelete with the
     * row position instead of starting practice, and a null callback throws inside the try and is
     * only logged.
     */
    public void addItemChildClickListener(Fragment context, ItemClickCallback clickCallback) {
        addChildClickViewIds(R.id.kalaIv,
                R.id.staffIv,
                R.id.delete_view);
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    if (view.getId() == R.id.delete_view) {
                        clickCallback.onDelete(position);
                    } else if (view.getId() == R.id.kalaIv || view.getId() == R.id.staffIv) {
                        MusicItemEntity item = (MusicItemEntity) adapter.getItem(position);
                        int practiceType = view.getId() == R.id.kalaIv ? 1 : 0;
                        PracticeActivityUtils.startActivity(context, item, practiceType);
                    }
                } catch (Exception e) {
                    LogUtil.e("MusicAdapter", e.toString());
                }
            }
        });
    }
}
