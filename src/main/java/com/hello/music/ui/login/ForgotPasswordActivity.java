/*
 * Screen for resetting a password: it binds its layout to ForgotPasswordViewModel, loads mobile
 * prefixes into a picker and runs the resend-code countdown. initData fetches the prefixes once,
 * shows the first as the default and fills typeList, which the prefix click handler reads; clicks
 * do nothing until that list has entries. The countdown starts when the ViewModel fires
 * sendCodeEvent. It writes each tick back into the ViewModel's getCondeStr, which the ViewModel
 * reads to block new code requests while counting. The shared Timer is cancelled in onDestroy.
 */
package com.hello.music.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.AppViewModelFactory;
import com.hello.music.databinding.ActivityPswBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.InputMethodUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ForgotPasswordActivity extends BaseActivity<ActivityPswBinding, ForgotPasswordViewModel> {

    /**
     * Seconds left on the resend countdown; decremented before each display, so the first tick
     * shows 59, and restored to 60 once it hits 0 so the next request starts over.
     */
    private int index = 60;

    /**
     * One Timer runs every countdown task for this screen; it is cancelled in onDestroy.
     */
    private Timer timer = new Timer();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_psw;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Prefix strings in response order; picker positions index straight into this list.
     */
    List<String> typeList = new ArrayList<>();

    @Override
    public void initData() {
        super.initData();
        NetworkManager.INSTANCE.get(Apis.countryMobilePrefix, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(String response) {
                List<PrefixEntity> typeBeans = GsonUtils.jsonToBeanList(response,
                        new TypeToken<List<PrefixEntity>>() {}.getType());
                for (int i = 0; i < typeBeans.size(); i++) {
                    if (i == 0) {
                        // The first entry becomes the shown default, with a plus sign in front.
                        binding.preFix.setText("+" + typeBeans.get(i).getMobile_prefix());
                    }
                    typeList.add(typeBeans.get(i).getMobile_prefix());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
        binding.preFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to pick until the prefix request has filled the list.
                if (typeList.size() == 0) {
                    return;
                }
                // Hides the keyboard so it does not cover the picker.
                InputMethodUtils.hideSoftInput(v);
                OptionsPickerView pvOptions = new OptionsPickerBuilder(ForgotPasswordActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = typeList.size() > options1 ? typeList.get(options1) : "";
                        // Shows the picked prefix with a plus sign, matching the default set when
                        // the list loaded; the size check above guards against a position past the
                        // list end.
                        binding.preFix.setText("+" + tx);
                    }
                }).setTextColorCenter(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.textColor))
                        .setCancelColor(Color.parseColor("#9DA0A4"))
                        .setSubmitColor(Color.parseColor("#222222")).setSubCalSize(15)
                        .setTitleSize(17)
                        .setTitleBgColor(ContextCompat.getColor(ForgotPasswordActivity.this, R.color.white))//标题背景颜色
                        .build();
                // The picker is rebuilt from typeList on every click, so it shows whatever
                // prefixes have loaded.
                pvOptions.setPicker(typeList);
                pvOptions.setTitleText(getString(R.string.mobile_prefix));
                pvOptions.show();
            }
        });

    }

    @Override
    public ForgotPasswordViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // Goes through the app factory because the ViewModel's constructor takes a repository as
        // well as the Application.
        return ViewModelProviders.of(this, factory).get(ForgotPasswordViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        //点击获取验证码
        viewModel.uc.sendCodeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Each tick fires on the Timer thread but posts its work to the UI thread, since
                // it touches views and the bound field.
                TimerTask task = new TimerTask() {
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                index--;
                                viewModel.getCondeStr.set(index + "s");
                                // Keeps the button disabled on every tick while counting.
                                binding.tvGetCode.setEnabled(false);
                                if (index <= 0) {
                                    binding.tvGetCode.setEnabled(true);
                                    viewModel.getCondeStr.set(getString(R.string.login_string_14));
                                    // stops the enclosing countdown task
                                    cancel();
                                    index = 60;
                                }

                            }
                        });
                    }
                };

                // First tick fires at once, then one every 1000 ms; with index starting at 60 the
                // button is re-enabled on the 60th tick, about 59 seconds later.
                timer.schedule(task, 0, 1000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running countdown so no task touches views after the screen is destroyed.
        timer.cancel();
    }
}
