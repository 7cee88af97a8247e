/*
 * Shows a course's checkout page and pays for it with music points. initData reads the course id
 * from the intent, requests the course detail to fill in cover, name and prices, and wires the
 * recharge and pay buttons. The detail request and the payment request both use that same id.
 * onResume refreshes the user record every time the page comes back to the foreground, so the
 * point balance and the VIP-only price rows reflect any recharge done in between. A successful
 * payment opens the result page and closes this one.
 */
package com.hello.music.ui.classroom.activity;

import android.os.Bundle;
import android.view.View;

import com.hello.music.R;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityBuyCourseBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.classroom.entity.ClassRoomItemEntity;
import com.hello.music.ui.mine.activity.MusicPointRechargeActivity;
import com.hello.music.ui.mine.activity.PayResultActivity;
import com.hello.music.utils.GlideHelper;
import com.hello.music.utils.GsonUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 购买课程
 */
public class BuyCourseActivity extends BaseActivity<ActivityBuyCourseBinding, BaseViewModel> {
    /**
     * Course id from the "id" int extra, 0 when the extra is absent; read once in initData and
     * reused later by the pay button's click handler.
     */
    int id;
    @Override
    public void initData() {
        super.initData();
        binding.titleTv.setTitle(getString(R.string.buy_course_12));
        binding.titleTv.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        id = getIntent().getIntExtra("id",0);
        Map<String ,String> params = new HashMap<>();
        params.put("id",String.valueOf(id));
        NetworkManager.INSTANCE.get(Apis.curriculum_curriculum_detail, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                ClassRoomItemEntity entity = GsonUtils.jsonToBean(data,ClassRoomItemEntity.class);
                GlideHelper.INSTANCE.loadImage(binding.coverIv,entity.getCover_path_url(),5);
                binding.nameTv.setText(entity.getName());
                binding.priceTv.setText(entity.getPrice());
                // The original price line shows the full price through the buy_course_17 format;
                // the VIP and final price views keep their layout text unless a discount is
                // present.
                binding.originPrice.setText(getString(R.string.buy_course_17,entity.getPrice()));
                if(entity.getDiscount() != null){
                    // The VIP saving is price minus discount price, both parsed from their string
                    // forms as BigDecimal so decimal amounts subtract exactly: price 100 and
                    // discount price 80 give 20, shown as "-" followed by 20 in the buy_course_17
                    // format. A value whose string form isn't numeric makes the BigDecimal
                    // constructor throw.
                    BigDecimal subtract = new BigDecimal(String.valueOf(entity.getPrice())).subtract(new BigDecimal(String.valueOf(entity.getDiscount().getDiscount_price())));
                    binding.vipPrice.setText("-"+getString(R.string.buy_course_17,subtract));
                    String discount_price = entity.getDiscount().getDiscount_price();
                    binding.finalPrice.setText(getString(R.string.buy_course_17,discount_price));
                }

            }

            @Override
            public void onError(int code, String error) {

            }
        });
        binding.rechargeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MusicPointRechargeActivity.class);
            }
        });
        binding.payActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String ,String> params = new HashMap<>();
                // Pays with pay_type "1" for the course id captured in initData.
                params.put("pay_type","1");
                params.put("curriculum_id", String.valueOf(id));
                NetworkManager.INSTANCE.post(Apis.curriculum_curriculum_payment, params, new OnRequestCallBack() {
                    @Override
                    public void onOk(String data) {
                        // Success opens the result page in its success state and finishes this
                        // page, so Back doesn't return to a checkout that is already paid.
                        PayResultActivity.startActivity(BuyCourseActivity.this,true,true);
                        finish();
                    }

                    @Override
                    public void onError(int code, String error) {
                        // Failure shows the result page with its failure flag but keeps this page
                        // open underneath, so the user can try again or recharge.
                        PayResultActivity.startActivity(BuyCourseActivity.this,true,false);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the recharge page reloads the balance.
        NetworkManager.INSTANCE.get(Apis.user_info, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                UserBean entity = GsonUtils.jsonToBean(data, UserBean.class);
                // The fresh record is stored through UserHelper first, and the point text and VIP
                // check then read it back from UserHelper.getUser().
                UserHelper.syncCurrentUserInfo(entity);
                binding.point.setText(getString(R.string.buy_course_8,UserHelper.getUser().getPoint()));
                // Only is_vip == 1 shows the VIP tip and the VIP saving row; any other value hides
                // both.
                if(UserHelper.getUser().getIs_vip() == 1){
                    binding.vipTips.setVisibility(View.VISIBLE);
                    binding.vipPrice.setVisibility(View.VISIBLE);
                }else{
                    binding.vipTips.setVisibility(View.GONE);
                    binding.vipPrice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_course;
    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
