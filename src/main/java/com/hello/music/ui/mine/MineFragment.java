/*
 * Profile tab screen that, for a logged-in user, renders the cached profile and then refreshes it
 * from the server. It also reloads the music counters whenever the screen resumes or becomes
 * visible in a pager. Counters come from two places: a server request for likes, uploads and
 * history, and a Room query on a background thread for downloads. Nearly every tappable row shares
 * one click handler that routes by view id to an activity, a web page or the keyboard dialog.
 */
package com.hello.music.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hello.music.R;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.data.source.local.room.DataBase;
import com.hello.music.databinding.FragmentMineBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.net.MarketApis;
import com.hello.music.ui.keyboard.BridgeWebActivity;
import com.hello.music.ui.main.dialog.KeyboardDialog;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.activity.MessageNotificationListActivity;
import com.hello.music.ui.mine.activity.MusicPointRechargeActivity;
import com.hello.music.ui.mine.activity.MyClassActivity;
import com.hello.music.ui.mine.activity.MyCommunityActivity;
import com.hello.music.ui.mine.activity.MyFocusActivity;
import com.hello.music.ui.mine.activity.MyMusicActivity;
import com.hello.music.ui.mine.activity.OrderActivity;
import com.hello.music.ui.mine.activity.SettingActivity;
import com.hello.music.ui.mine.activity.UserInfoEditActivity;
import com.hello.music.ui.mine.activity.VIPActivity;
import com.hello.music.ui.widget.WebActivity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Implements the click listener itself, so most rows register this one instance and are told apart
 * in onClick by id.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, BaseViewModel> implements View.OnClickListener {
    @Override
    public void initData() {
        super.initData();
        // Only a logged-in user has cached profile data to render; logged-out users see the layout
        // defaults, and onResume applies the same guard.
        if (UserHelper.isLogin()) {
            updateUserInfo();
            getMusicData();
        }

        binding.icMyFunctionSet.setOnClickListener(this);
        binding.vipLayout.setOnClickListener(this);
        binding.pay.setOnClickListener(this);

        //收藏
        binding.collectionMusicTv.setOnClickListener(this);
        //下载
        binding.downloadMusicTv.setOnClickListener(this);
        //投稿
        binding.uploadMusicTv.setOnClickListener(this);
        //历史
        binding.historyTv.setOnClickListener(this);
        //我的课程
        binding.classContent.setOnClickListener(this);
        //消息
        binding.message.setOnClickListener(this);
        //评论
        binding.icMyPostComment.setOnClickListener(this);
        //点赞
        binding.myPostLike.setOnClickListener(this);
        //发表的文章
        binding.myPostPublish.setOnClickListener(this);
        //关注
        binding.myFunctionFollow.setOnClickListener(this);
        //订单
        binding.myFunctionConsumption.setOnClickListener(this);
        //我的商城
        binding.myFunctionShop.setOnClickListener(this);
        //我的订单
        binding.myFunctionConsumption.setOnClickListener(this);
        //联系客服
        binding.customer.setOnClickListener(this);
        //编辑头像和名称
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UserInfoEditActivity.class);
            }
        });

        binding.myClassDownload.setOnClickListener(this);
        binding.myClassBrowse.setOnClickListener(this);

        binding.keyboardView.setOnClickListener(this);

        binding.myFunctionOrder.setOnClickListener(this);
        binding.myFunctionCollection.setOnClickListener(this);
    }

    private void updateUserInfo() {
        // Guards against network callbacks that arrive after the fragment is detached, when
        // getString would throw.
        if (!isAdded()) {
            return;
        }

        UserBean userBean = UserHelper.getUser();
        GlideHelper.INSTANCE.loadCircleImage(binding.avatar, userBean.getHead_portrait_url());
        // TextUtils.isEmpty treats null and the empty string alike, so either falls back to the
        // user name.
        binding.name.setText(TextUtils.isEmpty(userBean.getNick_name()) ? userBean.getUser_name() : userBean.getNick_name());
        String phone = userBean.getUser_name();
        // Masks the middle four digits of any eleven-digit run, e.g. 12345678901 becomes
        // 123****8901; a shorter user name passes through unchanged.
        phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        binding.phone.setText(getString(R.string.mine_string_1, phone));
        binding.point.setText(userBean.getPoint());
        //是否开通会员
        if (userBean.getIs_vip() == 1) {
            binding.action.setText(getString(R.string.vip_string_10));
            binding.vipLayout.setVisibility(View.VISIBLE);
        } else {
            binding.action.setText(getString(R.string.mine_string_4));
            binding.vipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserHelper.isLogin()) {
            // The fresh profile is stored through UserHelper before re-rendering, so later reads
            // of the cached user see the same data; a failed request leaves the current view as
            // is.
            NetworkManager.INSTANCE.get(Apis.user_info, new HashMap<>(), new OnRequestCallBack() {
                @Override
                public void onOk(String s) {
                    // A reply that comes after the user signed out is dropped.
                    if (!UserHelper.isLogin()) return;
                    UserBean userBean = GsonUtils.jsonToBean(s, UserBean.class);
                    UserHelper.syncCurrentUserInfo(userBean);
                    updateUserInfo();
                }

                @Override
                public void onError(int i, String s) {

                }
            });

            // Counters are fetched alongside the profile request, not after it, so the two
            // callbacks may land in either order.
            getMusicData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rerunning the resume logic when the tab becomes visible refreshes the profile and
        // counters on every switch back to it, not only when the host resumes.
        if (isVisibleToUser) {
            onResume();
        }
    }

    private void getMusicData() {
        // Each counter shows the raw string under likeNum, uploadNum or historyNum in the
        // response; on error the earlier values remain.
        NetworkManager.INSTANCE.get(Apis.my_music_count, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(String s) {
                binding.collectionMusicTv.setCenterString(GsonUtils.getStringFromJSON(s, "likeNum"));
                binding.uploadMusicTv.setCenterString(GsonUtils.getStringFromJSON(s, "uploadNum"));
                binding.historyTv.setCenterString(GsonUtils.getStringFromJSON(s, "historyNum"));
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        // The download count comes from the local database instead; the query runs on the io
        // scheduler and the result arrives on the main thread, where touching the binding is
        // allowed.
        Observable.create(new ObservableOnSubscribe<List<MusicItemEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MusicItemEntity>> emitter) throws Exception {
                emitter.onNext(DataBase.getInstance(getContext()).getMusicDao().queryAllDownloadMusic(1));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MusicItemEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MusicItemEntity> item) {
                        // The counter shows how many rows the query returned.
                        binding.downloadMusicTv.setCenterString(String.valueOf(item.size()));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onClick(View view) {
        // Branches compare the id in order and at most one matches; a view with no branch does
        // nothing.
        int id = view.getId();
        if (view.getId() == R.id.ic_my_function_set) {
            startActivity(SettingActivity.class);
        }
        //会员页面
        else if (view.getId() == R.id.vipLayout) {
            startActivity(VIPActivity.class);
        }
        // 我的下载跳转
        else if (id == R.id.my_class_download) {
            // MyClassActivity and MyMusicActivity take an integer chosen per tapped row; these
            // values are the only link between a row and what those screens open with.
            MyClassActivity.starActivity(getActivity(), 1);
        }
        // 我的浏览跳转
        else if (id == R.id.my_class_browse) {
            MyClassActivity.starActivity(getActivity(), 3);
        }
        //消息通知
        else if (id == R.id.message) {
            startActivity(MessageNotificationListActivity.class);
        }
        //我的收藏
        else if (id == R.id.collectionMusicTv) {
            MyMusicActivity.starActivity(getActivity(), 0);
        }
        //历史
        else if (id == R.id.historyTv) {
            MyMusicActivity.starActivity(getActivity(), 3);
        }
        //下载管理
        else if (id == R.id.downloadMusicTv) {
            MyMusicActivity.starActivity(getActivity(), 1);
        }
        //我的上传
        else if (id == R.id.uploadMusicTv) {
            MyMusicActivity.starActivity(getActivity(), 2);
        } else if (id == R.id.pay) {
            startActivity(MusicPointRechargeActivity.class);
        }
        // 我的发帖
        else if (id == R.id.my_post_publish) {
            MyCommunityActivity.starActivity(getContext(), 0);
        }
        // 我的赞过
        else if (id == R.id.my_post_like) {
            MyCommunityActivity.starActivity(getContext(), 1);
        }
        // 我的评论
        else if (id == R.id.ic_my_post_comment) {
            MyCommunityActivity.starActivity(getContext(), 2);
        } else if (id == R.id.my_function_follow) {
            startActivity(MyFocusActivity.class);
        } else if (id == R.id.my_function_consumption) {
            startActivity(OrderActivity.class);
        } else if (id == R.id.my_function_shop) {
            // Shop, order and collection pages open in BridgeWebActivity, while customer service
            // uses WebActivity with false as its extra flag.
            BridgeWebActivity.start(requireContext(), MarketApis.cartUrl);
        } else if (id == R.id.customer) {
            WebActivity.launch(getActivity(), Apis.serverHead + "/kefu/YOUR_MERCHANT_ID", false);
        } else if (id == R.id.keyboardView) {
            // Each tap builds a new dialog from the fragment's context.
            showKeyBoardDialog();
        } else if (id == R.id.my_function_order) {
            BridgeWebActivity.start(requireContext(), MarketApis.orderUrl);
        } else if (id == R.id.my_function_collection) {
            BridgeWebActivity.start(requireContext(), MarketApis.collectUrl);
        }
    }

    private void showKeyBoardDialog() {
        new KeyboardDialog(requireContext()).show();
    }
}
