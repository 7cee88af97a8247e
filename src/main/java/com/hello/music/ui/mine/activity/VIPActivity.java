/*
 * Runs the VIP membership screen: it loads the purchasable plans into a three-column grid, pages a
 * list of non-free music below it, shows the user's avatar, name and VIP state, and turns the
 * agreement text into in-app links. The plan the user selects in VipAdapter feeds the buy button,
 * which opens PayHelper's pay dialog, posts a payment request and hands the returned pay_info to
 * the WeChat or Alipay flow. WeChat results can also arrive as a WechatPayEvent, so the activity
 * registers with EventBus in initData and unregisters in onDestroy. The header is first drawn from
 * the cached user, then redrawn from fresh user info on every onResume.
 */
package com.hello.music.ui.mine.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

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
import com.hello.music.databinding.ActivityVipLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.main.adapter.MusicAdapter;
import com.hello.music.ui.main.entity.HiddenConfigEntity;
import com.hello.music.ui.main.entity.MusicItemEntity;
import com.hello.music.ui.mine.entity.VipEntity;
import com.hello.music.ui.pay.PayHelper;
import com.hello.music.ui.pay.PayListener;
import com.hello.music.ui.pay.event.WechatPayEvent;
import com.hello.music.ui.widget.WebActivity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.UIUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPActivity extends BaseActivity<ActivityVipLayoutBinding, BaseViewModel> {
    @Override
    public void initBar() {
        initBarEnable();
        super.initBar();
        // Applied after super.initBar(), so the transparent status bar with light icons is the
        // last setting made.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }
    /**
     * Holds both the plan list and the selected index that the buy button reads back.
     */
    private VipAdapter vipAdapter;
    MusicAdapter musicAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip_layout;
    }

    /**
     * Filled from the plan-list response; it is the same list handed to vipAdapter.
     */
    List<VipEntity> vipEntityList;
    /**
     * One-based page number for the music list; load-more increments it before each request and
     * nothing resets it.
     */
    int page = 1;

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        vipAdapter = new VipAdapter(R.layout.item_vip);
        // Three spans per row, matching the three plan indices (0 to 2) that the buy button's
        // switch handles.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.vipData.setLayoutManager(gridLayoutManager);
        binding.vipData.setAdapter(vipAdapter);
        binding.vipData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only a right offset is set, so every cell, including the last one in a row, gets
                // a 10dp gap on its right.
                outRect.right = UIUtil.dp2px(VIPActivity.this, 10f);
            }
        });
        HashMap<String, String> param = new HashMap<>();
        NetworkManager.INSTANCE.get(Apis.vip_config_list, param, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                vipEntityList = GsonUtils.jsonToBeanList(result, new TypeToken<List<VipEntity>>() {
                }.getType());
                vipAdapter.setNewInstance(vipEntityList);
                // Chained after setNewInstance so that setRecommendPlan's item-count check sees
                // the loaded plans and can refresh the third cell.
                initRecPlanData();
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
        vipAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap only moves the highlight; setSelect rebinds every row so the previous
            // highlight is cleared.
            vipAdapter.setSelect(position);
        });
        musicAdapter = new MusicAdapter(R.layout.item_music_layout);
        binding.musicRly.setAdapter(musicAdapter);
        binding.musicRly.setLayoutManager(new LinearLayoutManager(this));
        // Loads the first page in replace mode; later pages come from the load-more listener with
        // isMore set to true.
        initMusicList(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index defaults to 0, so before any plans load (count 0) the tap returns here
                // instead of failing in get().
                if (vipAdapter.getItemCount() <= vipAdapter.getSelected()) {
                    return;
                }
                VipEntity vipEntity = vipAdapter.getData().get(vipAdapter.getSelected());
                String title = "";
                String des = "";
                // Indices 0, 1 and 2 each take the plan name and a days text built from getDay();
                // any other index leaves title and des as empty strings.
                switch (vipAdapter.getSelected()) {
                    case 0:
                        title = vipEntity.getName();
                        des = getString(R.string.vip_string_17, vipEntity.getDay().toString());
                        break;
                    case 1:
                        title = vipEntity.getName();
                        des = getString(R.string.vip_string_17, vipEntity.getDay().toString());
                        break;
                    case 2:
                        title = vipEntity.getName();
                        des = getString(R.string.vip_string_17, vipEntity.getDay().toString());
                        break;
                }
                PayHelper.showPayVipDialog(VIPActivity.this, String.valueOf(vipEntity.getPrice()), title, des, new PayHelper.OnPayChoseImpl() {
                    @Override
                    public void onChoose(int payType) {
                        // Looks the selected plan up again when a pay type is chosen, rather than
                        // using the one captured when the dialog opened.
                        VipEntity vipEntity = vipAdapter.getData().get(vipAdapter.getSelected());
                        HashMap<String, String> userParam = new HashMap<>();
                        userParam.put("vip_config_id", String.valueOf(vipEntity.getId()));
                        // A payType of 1 sends pay_type "3" and takes the WeChat path; any other
                        // value sends "2" and takes the Alipay path.
                        if (payType == 1) {
                            userParam.put("pay_type", "3");
                            NetworkManager.INSTANCE.post(Apis.user_vip_payment, userParam, new OnRequestCallBack() {
                                @Override
                                public void onOk(String result) {
                                    // The pay_info field of the payment response is passed
                                    // unchanged to weChatPay.
                                    String code_url = GsonUtils.getStringFromJSON(result, "pay_info");
                                    PayHelper.INSTANCE.weChatPay(VIPActivity.this, code_url, new PayListener() {
                                        @Override
                                        public void paySuccess(String successPayType) {
                                            PayHelper.hideDialog();
                                            // The WeChat path opens the result page with two
                                            // arguments; the Alipay path below passes a third
                                            // true.
                                            PayResultActivity.startActivity(VIPActivity.this, true);
                                        }

                                        @Override
                                        public void payFail(String failPayType, String reason) {
                                            PayHelper.hideDialog();


                                        }

                                        @Override
                                        public void payCancel(String cancelPayType) {

                                        }

                                        @Override
                                        public void payStart(String curStartPayType, String logText) {

                                        }
                                    });
                                }

                                @Override
                                public void onError(int code, String errorMsg) {
                                    PayHelper.hideDialog();
                                }
                            });
                        } else {
                            userParam.put("pay_type", "2");
                            NetworkManager.INSTANCE.post(Apis.user_vip_payment, userParam, new OnRequestCallBack() {
                                @Override
                                public void onOk(String result) {
                                    // The Alipay path hides the dialog on success, failure and
                                    // cancel, and shows a failure toast only on failure.
                                    PayHelper.INSTANCE.aliPay(VIPActivity.this,
                                            GsonUtils.getStringFromJSON(result, "pay_info"), new PayListener() {
                                                @Override
                                                public void paySuccess(String successPayType) {
                                                    PayHelper.hideDialog();
                                                    PayResultActivity.startActivity(VIPActivity.this, true, true);
                                                }

                                                @Override
                                                public void payFail(String failPayType, String reason) {
                                                    PayHelper.hideDialog();
                                                    ToastUtils.showShort("支付失败");
                                                }

                                                @Override
                                                public void payCancel(String cancelPayType) {
                                                    PayHelper.hideDialog();
                                                }

                                                @Override
                                                public void payStart(String curStartPayType, String logText) {
                                                }
                                            });

                                }

                                @Override
                                public void onError(int code, String errorMsg) {
                                    PayHelper.hideDialog();
                                }
                            });
                        }
                    }
                });
            }
        });
        // Draws the header from the cached user right away; onResume redraws it once fresh user
        // info arrives.
        refreshVipData(UserHelper.getUser().getIs_vip() == 1);
        Spanned agreementString = Html.fromHtml(getString(R.string.vip_agreement), Html.FROM_HTML_MODE_LEGACY);
        if (agreementString instanceof Spannable) {
            Spannable spannable = (Spannable) agreementString;
            // The URL spans are collected from the parsed text before the builder's spans are
            // cleared, so their positions can still be read.
            URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            SpannableStringBuilder ssb = new SpannableStringBuilder(agreementString);
            ssb.clearSpans();  // should clear old spans
            for (URLSpan urlSpan : urlSpans) {
                // Offsets come from the original spannable; the builder holds the same characters,
                // so they line up one to one.
                int spanStart = spannable.getSpanStart(urlSpan);
                int spanEnd = spannable.getSpanEnd(urlSpan);

                ssb.setSpan(new ClickableSpan() {

                    public void onClick(View view) {
                        // Each link opens its own URL inside WebActivity.
                        WebActivity.launch(view.getContext(), urlSpan.getURL(), true);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The superclass sets the link colour, and only the underline is then
                        // removed.
                        ds.setUnderlineText(false);
                    }
                }, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            binding.agreementText.setText(ssb);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Only load-more is enabled; pull-to-refresh stays off.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request, so initMusicList sends the next
                // page and appends its results.
                page += 1;
                initMusicList(true);
            }
        });
        // Registered at the end of setup; the subscriber method is studentEventBus below.
        EventBus.getDefault().register(this);
        setVipInfo();
    }

    /**
     * Does nothing when the cached user has no id; otherwise it fills the title with the plan name
     * and picks the theme through select().
     */
    private void setVipInfo() {
        UserBean userBean = UserHelper.getUser();
        if (userBean.getId() == null) {
            return;
        }

        binding.title1.setText(getString(R.string.vip_string_13, userBean.getVip_config_name()));
        // A null config id becomes 0, which select() sends to its default theme.
        int configId = userBean.getVip_config_id() != null ? userBean.getVip_config_id() : 0;
        select(configId);
    }

    /**
     * Runs on the main thread. "ok" hides the dialog and opens the result page, "error" shows a
     * failure toast, and any other status, including null, shows a cancelled toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void studentEventBus(WechatPayEvent event) {
        if ("ok".equals(event.getPayStatus())) {
            PayHelper.hideDialog();
            PayResultActivity.startActivity(this, true);
        } else if ("error".equals(event.getPayStatus())) {
            PayHelper.hideDialog();
            ToastUtils.showShort("支付失败");
        } else {
            PayHelper.hideDialog();
            ToastUtils.showShort("已取消");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so a destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * isVip decides the buy button label and the tips text; the avatar and name are shown in both
     * cases.
     */
    private void refreshVipData(boolean isVip) {
        GlideHelper.INSTANCE.loadCircleImage(binding.avatar, UserHelper.getUser().getHead_portrait_url());
        // Falls back to the user name when the nickname is null or empty, since TextUtils.isEmpty
        // covers both.
        String name = TextUtils.isEmpty(UserHelper.getUser().getNick_name()) ? UserHelper.getUser().getUser_name() : UserHelper.getUser().getNick_name();
        binding.name.setText(name);
        if (isVip) {
            binding.action.setText(getString(R.string.vip_string_10));
            binding.tips.setText(getString(R.string.vip_string_11, UserHelper.getUser().getEffective_date()));
        } else {
            binding.action.setText(getString(R.string.vip_string_3));
            binding.tips.setText(getString(R.string.vip_string_12));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from PayResultActivity, so a finished
        // purchase shows up in the header.
        HashMap<String, String> params = new HashMap<>();
        NetworkManager.INSTANCE.get(Apis.user_info, params, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                UserBean userBean = GsonUtils.jsonToBean(result, UserBean.class);
                // The fresh user is stored first and then read back through getUser(), so the
                // header uses the synced copy.
                UserHelper.syncCurrentUserInfo(userBean);
                boolean isVip = UserHelper.getUser().getIs_vip() == 1;
                refreshVipData(isVip);
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    private void select(int selectVip) {
        // Config id 2 gets bg_vip_2 with ic_vip_3 and id 3 gets bg_vip_3 with ic_vip_2; every
        // other id, including 0 and 1, gets the first theme.
        switch (selectVip) {
            case 2:
                binding.vipBg.setBackground(getDrawable(R.mipmap.bg_vip_2));
                binding.title1.setTextColor(Color.parseColor("#636567"));
                binding.title1.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.ic_vip_3), null, null, null);
                break;
            case 3:
                binding.vipBg.setBackground(getDrawable(R.mipmap.bg_vip_3));
                binding.title1.setTextColor(Color.parseColor("#826433"));
                binding.title1.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.ic_vip_2), null, null, null);
                break;
            default:
                binding.vipBg.setBackground(getDrawable(R.mipmap.bg_vip_1));
                binding.title1.setTextColor(Color.parseColor("#222222"));
                binding.title1.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.ic_vip_1), null, null, null);
                break;
        }
    }


    /**
     * An inner (non-static) class, so convert() can call the activity's getString.
     */
    class VipAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {

        /**
         * Starts at 0, so the first plan is highlighted before any tap; it is not checked against
         * the list size.
         */
        private int selected;
        /**
         * Set only by setRecommendPlan and never cleared, so the tag stays on once shown.
         */
        private boolean isRecommend = false;

        public VipAdapter(int layoutResId) {
            super(layoutResId);
        }

        public void setSelect(int select) {
            this.selected = select;
            notifyDataSetChanged();
        }

        public int getSelected() {
            return selected;
        }

        @Override
        protected void convert(BaseViewHolder helper, VipEntity item) {
            helper.setText(R.id.name, item.getName());
            helper.setText(R.id.newPrice, String.valueOf(item.getPrice()));
            helper.setText(R.id.oldPrice, getString(R.string.vip_string_9, item.getShow_price()));
            TextView oldPrice = (TextView) helper.findView(R.id.oldPrice);
            // OR-ing the flag keeps the existing paint flags and adds the strike-through.
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The position is found from the item itself and compared with selected to choose the
            // highlighted or normal background.
            int position = getItemPosition(item);
            if (position == selected) {
                helper.setBackgroundResource(R.id.rootView, R.drawable.shape_vip_select);
            } else {
                helper.setBackgroundResource(R.id.rootView, R.drawable.shape_vip_nor);
            }
            // The recommended tag shows only on the third plan (index 2), and only after
            // setRecommendPlan has run.
            helper.getView(R.id.tag_view).setVisibility(isRecommend && position == 2 ? View.VISIBLE : View.GONE);
        }

        public void setRecommendPlan() {
            isRecommend = true;
            // With fewer than three plans there is no index 2 to refresh, so the notify is
            // skipped.
            if (getItemCount() >= 3) {
                notifyItemChanged(2);
            }
        }
    }

    /**
     * Requests pages of 10 with is_free "2"; isMore chooses between appending (and ending the
     * load-more spinner) and replacing the list.
     */
    private void initMusicList(boolean isMore) {
        HashMap<String, String> userParam = new HashMap();
        userParam.put("is_free", "2");
        userParam.put("page", "" + page);
        userParam.put("limit", 10 + "");
        NetworkManager.INSTANCE.get(Apis.music_music_list, userParam, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                String data = GsonUtils.getStringFromJSON(result, "data");
                List<MusicItemEntity> musicItemEntities = GsonUtils.jsonToBeanList(data,
                        new TypeToken<List<MusicItemEntity>>() {
                        }.getType());
                if (isMore) {
                    musicAdapter.addData(musicItemEntities);
                    binding.refreshLayout.finishLoadMore();
                } else {
                    musicAdapter.setNewInstance(musicItemEntities);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (isMore) {
                    page -= 1;
                    binding.refreshLayout.finishLoadMore(false);
                }
            }
        });

        // Set again on each call, replacing the previous listener; it passes the tapped song's id
        // under key "id" to MusicDetailActivity.
        musicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", musicAdapter.getItem(position).getId());
                startActivity(MusicDetailActivity.class, bundle);
            }
        });
        musicAdapter.addItemChildClickListener(this);
    }

    /**
     * Turns on the recommended tag unless the response says the community is hidden.
     */
    private void initRecPlanData() {
        HashMap<String, String> userParam = new HashMap<>(1);
        NetworkManager.INSTANCE.get(Apis.hiddenConfig, userParam, new OnRequestCallBack() {
            @Override
            public void onOk(String result) {
                // An empty response or one that does not parse leaves the tag off.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                HiddenConfigEntity hiddenConfigEntity = GsonUtils.jsonToBean(result, HiddenConfigEntity.class);
                if (hiddenConfigEntity == null) {
                    return;
                }
                if (!hiddenConfigEntity.isHiddenCommunity()) {
                    vipAdapter.setRecommendPlan();
                }
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }
}
