/*
 * Shows the signed-in user's phone number with its middle digits masked and runs the countdown on
 * the get-code button. initData fills the view model's two phone fields from the user held by
 * UserHelper and wires the back button. initViewObservable listens to two view-model events: next
 * swaps the header icon, and sendCodeEvent starts or stops a one-second Timer. The countdown state
 * lives in index and timer, which the timer task, the stop branch and onDestroy all share.
 */
package com.hello.music.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityBindPhoneBinding;
import com.hello.music.ui.mine.viewmodel.BindPhoneViewModel;

import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel> {

    /**
     * Seconds left in the countdown; set to 60 before each start and again once it reaches zero.
     */
    int index = 60;
    Timer timer = new Timer();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_bind_phone;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        String oldNumber = UserHelper.getUser().getUser_name();
        // Keeps the first three and last four digits of an eleven-digit run and masks the four
        // between, e.g. 12345678901 becomes 123****8901; a string with no such run is left
        // unchanged.
        String newNumber = oldNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        viewModel.oldPhone.set(newNumber);
        // oldPhone1 holds the unmasked number next to the masked copy shown on screen.
        viewModel.oldPhone1.set(UserHelper.getUser().getUser_name());
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.next.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    binding.icon.setImageResource(R.mipmap.ic_forget_phone);
                }
            }
        });
        viewModel.uc.sendCodeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                // true starts a fresh countdown from 60; false stops the current one and restores
                // the button text and enabled state.
                if (aBoolean) {
                    index = 60;
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            // A TimerTask runs on the Timer's own thread, so the counter and the
                            // views are changed on the UI thread instead.
                            runOnUiThread(new Runnable() {//每次需要执行的代码放到这里面。
                                public void run() {
                                    // Decremented before it is shown, so the first tick at time 0
                                    // shows 59s, and the button stays disabled until index reaches
                                    // 0 about 60 seconds later.
                                    index--;
                                    viewModel.getCondeStr.set(index + "s");
                                    binding.tvGetCode.setEnabled(false);
                                    if (index <= 0) {
                                        binding.tvGetCode.setEnabled(true);
                                        viewModel.getCondeStr.set(getString(R.string.login_string_14));
                                        // Resolves to the enclosing TimerTask's cancel, so only
                                        // this task stops firing; the Timer itself is not
                                        // cancelled here.
                                        cancel();
                                        index = 60;
                                    }
                                }
                            });
                        }
                    };
                    // A new Timer for each countdown, because a Timer that has been cancelled
                    // cannot schedule again; the stop branch and onDestroy cancel only the Timer
                    // held in this field.
                    timer.cancel();
                    timer = new Timer();
                    timer.schedule(task, 0, 1000); //立即开始，每秒执行一次run()中的代码。
                } else {
                    if (timer != null) {
                        timer.cancel();
                        binding.tvGetCode.setEnabled(true);
                        viewModel.getCondeStr.set(getString(R.string.login_string_14));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer held in the field so its task does not keep posting updates to this
        // screen's views after it is destroyed.
        timer.cancel();
    }
}
