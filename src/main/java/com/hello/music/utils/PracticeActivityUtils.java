/*
 * Decides how a music item is opened for practice. A logged-out user is sent to the login screen.
 * A non-free item for a non-VIP user shows a VIP dialog. An empty file URL shows a toast. Missing
 * storage permission starts a permission request. Otherwise, a local copy of the file opens
 * PracticeActivity, and a missing one starts a download. Two startActivity overloads run the same
 * steps for an Activity or a Fragment host.
 */
package com.hello.music.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.DownloadMusicService;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.practice.activity.PracticeActivity;
import com.hello.music.ui.practice.dialog.VipDialog;

import me.goldze.mvvmhabit.utils.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PracticeActivityUtils {

    public static final int STAFF = 0;
    public static final int KALA = 1;
    /**
     * Request code for the storage permission request, so the host's permission callback can
     * recognise it.
     */
    public static final int REQUEST_CODE_LOAD_FILE = 1;

    /**
     * Read and write are checked and requested together, so both must be granted before a file is
     * opened.
     */
    private static final String[] PERMISSION_READ_WRITE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Looks up the local file by the text after the last '/', so "a/b/song.mid" checks "song.mid".
     * A URL with no '/' is used whole. An empty URL or any exception gives false.
     */
    public static boolean isFileDownload(Context context, String url) {
        if (TextUtils.isEmpty(url)) return false;
        try {
            int index = url.lastIndexOf("/");
            String musicName = url.substring(index + 1);
            return FileUtil.checkFile(context, musicName);
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * The checks run in a fixed order: login, VIP access, URL, storage permission, then local
     * file. A null musicItem does nothing once the user is logged in.
     */
    public static void startActivity(Activity context, MusicItemEntity musicItem, int type) {
        if (!UserHelper.isLogin()) {
            Bundle bundle = new Bundle();
            // Passes a "type" extra of 1 to LoginActivity; after login, nothing here resumes
            // opening the item.
            bundle.putInt("type", 1);
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (musicItem != null) {
            // This is the VIP access check from checkPermission, not a runtime permission check.
            if (checkPermission(musicItem)) {
                String url = musicItem.getMusic_file_url();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(R.string.music_file_not_found);
                    return;
                }
                if (EasyPermissions.hasPermissions(context, PERMISSION_READ_WRITE)) {
                    try {
                        int index = url.lastIndexOf("/");
                        String musicName = url.substring(index + 1);
                        // Uses the same last-segment file-name rule as isFileDownload, so both
                        // agree on whether the file exists.
                        if (FileUtil.checkFile(context, musicName)) {
                            PracticeActivity.startActivity(context, musicItem, type);
                        } else {
                            DownloadMusicService.downloadMusic(context, musicItem, type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only asks for permission and never retries opening the item; the caller has
                    // to call again after the grant.
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(context, PracticeActivityUtils.REQUEST_CODE_LOAD_FILE, PERMISSION_READ_WRITE)
                            .setRationale(R.string.rationale_read_and_write)
                            .setPositiveButtonText(R.string.rationale_ask_ok)
                            .setNegativeButtonText(R.string.rationale_ask_cancel)
                            .build());
                }
            } else {
                new VipDialog(context).show(musicItem.getName(), musicItem.getAuthor(), musicItem.getCover_path_url());
            }
        }
    }

    /**
     * Same steps as the Activity overload. requireContext throws if the fragment is not attached,
     * so call it only while the fragment is added.
     */
    public static void startActivity(Fragment fragment, MusicItemEntity musicItem, int type) {
        if (!UserHelper.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            Intent intent = new Intent(fragment.requireContext(), LoginActivity.class);
            intent.putExtras(bundle);
            fragment.startActivity(intent);
        } else if (musicItem != null) {
            if (checkPermission(musicItem)) {
                String url = musicItem.getMusic_file_url();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(R.string.music_file_not_found);
                    return;
                }
                if (EasyPermissions.hasPermissions(fragment.requireContext(), PERMISSION_READ_WRITE)) {
                    try {
                        int index = url.lastIndexOf("/");
                        String musicName = url.substring(index + 1);
                        if (FileUtil.checkFile(fragment.requireContext(), musicName)) {
                            PracticeActivity.startActivity(fragment.requireContext(), musicItem, type);
                        } else {
                            DownloadMusicService.downloadMusic(fragment.requireContext(), musicItem, type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The request is built on the fragment, so the fragment gets the permission
                    // result, not its activity.
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(fragment, PracticeActivityUtils.REQUEST_CODE_LOAD_FILE, PERMISSION_READ_WRITE)
                            .setRationale(R.string.rationale_read_and_write)
                            .setPositiveButtonText(R.string.rationale_ask_ok)
                            .setNegativeButtonText(R.string.rationale_ask_cancel)
                            .build());
                }
            } else {
                new VipDialog(fragment.requireContext()).show(musicItem.getName(), musicItem.getAuthor(), musicItem.getCover_path_url());
            }
        }
    }

    /**
     * Access is denied only when is_free is 2 and is_vip is not 1; e.g. is_free 2 with is_vip 0
     * gives false and the VIP dialog. Short-circuiting means the user is read only for items where
     * is_free is 2.
     */
    private static boolean checkPermission(MusicItemEntity musicItem) {
        return musicItem.getIs_free() != 2 || UserHelper.getUser().getIs_vip() == 1;
    }
}
