/*
 * Payment result screen: inflates activity_pay, binds it to a PayViewModel and, while wiring
 * observers, writes a result icon into the view model's icon field, the success image when the
 * intent's result extra is true, else the fail image.
 */
package com.hello.music.ui.pay;

import android.os.Bundle;

import com.hello.music.R;
import com.hello.music.databinding.ActivityPayBinding;
import com.hello.music.ui.mine.viewmodel.PayViewModel;

import me.goldze.mvvmhabit.base.BaseActivity;

public class PayResultActivity extends BaseActivity<ActivityPayBinding, PayViewModel> {
    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        if (getIntent().getBooleanExtra("result", false)) {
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
