/*
 * Shows the user's point balance, a three-column grid of point packages to buy and a list of past
 * point orders, and runs the purchase flow for the chosen package. initData wires both lists,
 * fires their two GET requests and hooks up the buy button, while onResume refetches user info so
 * the balance text is refreshed each time the screen comes back to the foreground. The grid and
 * the buy button share selectedPosition: a tap stores the index and redraws the grid, and the
 * button reads the package at that index. A purchase posts an order, hands the returned pay_info
 * to the WeChat or Alipay helper and reports the outcome through PayResultActivity. Results posted
 * as a WechatPayEvent on EventBus are handled too, which is why the activity registers itself at
 * the end of initData and unregisters in onDestroy.
 */
package com.hello.music.ui.mine.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityMusicIconBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.mine.entity.MusicPointEntity;
import com.hello.music.ui.mine.entity.PointDetailEntity;
import com.hello.music.ui.pay.PayHelper;
import com.hello.music.ui.pay.PayListener;
import com.hello.music.ui.pay.event.WechatPayEvent;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPointRechargeActivity
        extends BaseActivity<ActivityMusicIconBinding, BaseViewModel> {
    /**
     * Index of the highlighted package in the grid. It starts at 0, so the first package counts as
     * selected until the user taps another. PointAdapter.convert compares each item's position
     * with it, and the buy button reads the package at this index.
     */
    private int selectedPosition;

    @Override
    public void initBar() {
        initBarEnable();
        super.initBar();
        // White status and navigation bars need dark status-bar font so the system icons stay
        // visible against them.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        super.initData();
        binding.title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // Three columns. The same count is given to the spacing decoration below so its 10dp gaps
        // line up with the grid's columns.
        GridLayoutManager glm = new GridLayoutManager(this, 3);
        binding.pointRly.setLayoutManager(glm);
        PointAdapter pointAdapter = new PointAdapter(R.layout.item_music_point);
        binding.pointRly.setAdapter(pointAdapter);
        binding.pointRly.addItemDecoration(
                new GridSpacingItemDecoration(3, UIUtil.dp2px(this, 10), false));
        pointAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int i) {
                // notifyDataSetChanged rebinds every cell, because both the previously selected
                // cell and the newly tapped one must change their background's selected state, and
                // convert decides that from selectedPosition.
                selectedPosition = i;
                pointAdapter.notifyDataSetChanged();
            }
        });
        // The package response is parsed directly as a JSON array, unlike the order list below,
        // which is unwrapped from its data field first. Errors are ignored, so a failed request
        // leaves the grid empty.
        NetworkManager.INSTANCE.get(Apis.user_music_point_list, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(String json) {
                List<MusicPointEntity> pointList = GsonUtils.jsonToBeanList(json, new TypeToken<List<MusicPointEntity>>() {
                }.getType());
                pointAdapter.setNewInstance(pointList);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        // 详情
        binding.detailRly.setLayoutManager(new LinearLayoutManager(this));
        PointDetailAdapter pointDetailAdapter = new PointDetailAdapter(R.layout.item_point_detail);
        binding.detailRly.setAdapter(pointDetailAdapter);
        // Adds 10dp below every order row, including the last one, with no spacing on the other
        // sides.
        binding.detailRly.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = UIUtil.dp2px(MusicPointRechargeActivity.this, 10);
            }
        });
        NetworkManager.INSTANCE.get(Apis.user_point_order_list, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(String json) {
                // The order entries sit under the response's data field, so that field is
                // extracted before the list is parsed into entities.
                json = GsonUtils.getStringFromJSON(json, "data");
                List<PointDetailEntity> pointList = GsonUtils.jsonToBeanList(json, new TypeToken<List<PointDetailEntity>>() {
                }.getType());
                pointDetailAdapter.setNewInstance(pointList);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        binding.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is looked up in the adapter's current data, so the package list must
                // already have loaded when the button is pressed.
                if (selectedPosition >= pointAdapter.getData().size()) {
                    return;
                }
                MusicPointEntity entity = pointAdapter.getData().get(selectedPosition);
                // The package's point amount is formatted into the recharge_7 string to give the
                // item name shown in the pay dialog, alongside the price as text.
                String vipName = getString(R.string.music_icon_recharge_7, entity.getPoint());
                PayHelper.showPayVipDialog(MusicPointRechargeActivity.this, String.valueOf(entity.getPrice()), "", vipName, new PayHelper.OnPayChoseImpl() {
                    @Override
                    public void onChoose(int position) {
                        // Both payment branches send point_config_id set to the chosen package's
                        // id. Only pay_type and the pay helper that follows differ.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("point_config_id", String.valueOf(entity.getId()));
                        // Dialog position 1 sends pay_type 3 and continues with weChatPay. Any
                        // other position sends pay_type 2 and continues with aliPay.
                        if (position == 1) {
                            params.put("pay_type", "3");
                            NetworkManager.INSTANCE.post(Apis.user_buy_point, params, new OnRequestCallBack() {
                                @Override
                                public void onOk(String json) {
                                    // The order response's pay_info string goes to the WeChat pay
                                    // helper. Success and failure both close the pay dialog before
                                    // opening the result screen, while cancel and start do nothing
                                    // here.
                                    PayHelper.INSTANCE.weChatPay(MusicPointRechargeActivity.this, GsonUtils.getStringFromJSON(json, "pay_info"), new PayListener() {
                                        @Override
                                        public void paySuccess(@NonNull String platformPayOrder) {
                                            PayHelper.hideDialog();
                                            PayResultActivity.startActivity(MusicPointRechargeActivity.this, false, true);
                                        }

                                        @Override
                                        public void payFail(@NonNull String platformPayOrder, @NonNull String message) {
                                            PayHelper.hideDialog();
                                            PayResultActivity.startActivity(MusicPointRechargeActivity.this, false, false);
                                        }

                                        @Override
                                        public void payCancel(@NonNull String platformPayOrder) {

                                        }

                                        @Override
                                        public void payStart(@NonNull String thirdPartyOrder, @NonNull String order) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    PayHelper.hideDialog();
                                    PayResultActivity.startActivity(MusicPointRechargeActivity.this, false, false);
                                }
                            });
                        } else {
                            params.put("pay_type", "2");
                            NetworkManager.INSTANCE.post(Apis.user_buy_point, params, new OnRequestCallBack() {
                                @Override
                                public void onOk(String json) {
                                    // The same order response handling as the WeChat branch,
                                    // except that pay_info is passed to aliPay.
                                    PayHelper.INSTANCE.aliPay(MusicPointRechargeActivity.this, GsonUtils.getStringFromJSON(json, "pay_info"), new PayListener() {
                                        @Override
                                        public void paySuccess(@NonNull String platformPayOrder) {
                                            PayHelper.hideDialog();
                                            PayResultActivity.startActivity(MusicPointRechargeActivity.this, false, true);
                                        }

                                        @Override
                                        public void payFail(@NonNull String platformPayOrder, @NonNull String message) {
                                            PayHelper.hideDialog();
                                            PayResultActivity.startActivity(MusicPointRechargeActivity.this, false, false);
                                        }

                                        @Override
                                        public void payCancel(@NonNull String platformPayOrder) {

                                        }

                                        @Override
                                        public void payStart(@NonNull String thirdPartyOrder, @NonNull String order) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    PayHelper.hideDialog();
                                    PayResultActivity.startActivity(MusicPointRechargeActivity.this, false, false);
                                }
                            });
                        }
                    }
                });
            }
        });
        // Paired with the unregister in onDestroy. Without it, the bus would keep a reference to
        // this activity after it is destroyed and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so it can close the dialog, start an activity and show a toast. "ok"
     * and "error" open the result screen in the same way as the pay listeners. Any other status,
     * including null, is treated as a cancel: it only closes the dialog and shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(WechatPayEvent event) {
        if ("ok".equals(event.getPayStatus())) {
            PayHelper.hideDialog();
            PayResultActivity.startActivity(this, false, true);
        } else if ("error".equals(event.getPayStatus())) {
            PayHelper.hideDialog();
            PayResultActivity.startActivity(this, false, false);
        } else {
            // 已取消
            PayHelper.hideDialog();
            ToastUtils.showShort("已取消");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fetched again after returning from the result
        // screen or from elsewhere. The response is stored through UserHelper first, and
        // updateUserInfo then reads it back.
        NetworkManager.INSTANCE.get(Apis.user_info, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(String json) {
                UserBean userBean = GsonUtils.jsonToBean(json, UserBean.class);
                UserHelper.syncCurrentUserInfo(userBean);
                updateUserInfo();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    /**
     * Reads the cached user that onResume has just synced and shows its point value in the balance
     * text.
     */
    private void updateUserInfo() {
        UserBean userBean = UserHelper.getUser();
        binding.point.setText(userBean.getPoint());
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_music_icon;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    class PointAdapter extends BaseQuickAdapter<MusicPointEntity, BaseViewHolder> {
        public PointAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MusicPointEntity entity) {
            ImageView bgIv = holder.findView(R.id.bg);
            holder.setText(R.id.pointTv, entity.getPoint());
            holder.setText(R.id.priceTv, getString(R.string.music_icon_recharge_6, entity.getPrice()));
            if (getItemPosition(entity) == selectedPosition) {
                bgIv.setSelected(true);
            } else {
                bgIv.setSelected(false);
            }
        }
    }

    class PointDetailAdapter extends BaseQuickAdapter<PointDetailEntity, BaseViewHolder> {
        public PointDetailAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, PointDetailEntity entity) {
            holder.setText(R.id.name, entity.getName());
            holder.setText(R.id.time, entity.getCreated_at());
            holder.setText(R.id.numTv, getString(R.string.buy_course_17, entity.getPoint()));
        }
    }
}
