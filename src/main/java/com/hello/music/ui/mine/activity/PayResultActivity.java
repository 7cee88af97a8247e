/*
 * Shows the outcome of a payment, a recharge or a VIP purchase. Callers launch it through one of
 * the two startActivity helpers, which pack flags into the intent. initData reads the flags back
 * and picks the texts pushed into the PayViewModel observable fields. initViewObservable then
 * picks the success or failure icon from the result flag read earlier.
 */
package com.hello.music.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hello.music.R;
import com.hello.music.databinding.ActivityPayBinding;
import com.hello.music.ui.mine.viewmodel.PayViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 支付/充值结果页面
 */
public class PayResultActivity extends BaseActivity<ActivityPayBinding, PayViewModel> {
    /**
     * Both fields are filled from intent extras in initData. result is read again in
     * initViewObservable, so that method relies on initData having run first.
     */
    boolean isVip;
    boolean result;

    public static void startActivity(Context context, boolean isPayOrRecharge, boolean result) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("isPayOrRecharge", isPayOrRecharge);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    /**
     * The VIP launcher always reports success and never sets isPayOrRecharge, so that flag reads
     * as false.
     */
    public static void startActivity(Context context, boolean isVip) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("isVip", isVip);
        intent.putExtra("result", true);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        boolean isPayOrRecharge = getIntent().getBooleanExtra("isPayOrRecharge", false);
        isVip = getIntent().getBooleanExtra("isVip", false);
        result = getIntent().getBooleanExtra("result", false);

        // The VIP case takes priority over isPayOrRecharge and fills both action fields with the
        // same string. Otherwise, isPayOrRecharge true and false select different sets of three
        // strings.
        if(isVip){
            viewModel.actionStr.set(getString(R.string.pay_string_20));
            viewModel.actionStr2.set(getString(R.string.pay_string_20));
            viewModel.tipsStr.set(getString(R.string.pay_string_21));
        }
        else{
            if (isPayOrRecharge) {
                viewModel.actionStr.set(getString(R.string.pay_string_12));
                viewModel.tipsStr.set(getString(R.string.pay_string_13));
                viewModel.actionStr2.set(getString(R.string.pay_string_14));
            } else {
                viewModel.actionStr.set(getString(R.string.pay_string_5));
                viewModel.tipsStr.set(getString(R.string.pay_string_7));
                viewModel.actionStr2.set(getString(R.string.pay_string_8));
            }
        }

        // Both flags reach the view model whichever text branch ran.
        viewModel.isPayOrRecharge.set(isPayOrRecharge);
        viewModel.result.set(result);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayResultActivity.this.finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // An intent without a result extra defaults to false and shows the failure icon.
        if (result) {
            viewModel.icon.set(R.mipmap.ic_pay_success);
        } else {
            viewModel.icon.set(R.mipmap.ic_pay_fail);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pay;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
