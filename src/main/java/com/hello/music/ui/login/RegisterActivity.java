/*
 * Registration and phone-binding screen: it shows the list of country prefixes fetched from the
 * server, turns the links in the agreement text into in-app web links, and reacts to view model
 * events. The type extra chooses register mode (0) or bind mode; bind mode also passes the
 * third-party openids to RegisterAndBindPhoneViewModel. When the view model raises sendCodeEvent,
 * the activity itself requests the SMS code. On success it runs a one-second countdown on a shared
 * Timer that updates getCondeStr and disables the get-code view until the count ends.
 */
package com.hello.music.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.AppViewModelFactory;
import com.hello.music.databinding.ActivityRegisterBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.widget.WebActivity;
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
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterAndBindPhoneViewModel> {

    /**
     * Seconds left in the countdown. It is reset to 60 when it reaches zero, so the next send
     * starts fresh.
     */
    int index = 60;
    /**
     * One Timer serves the whole activity. Every send answered before onDestroy schedules a task
     * on it, and onDestroy cancels it, after which it accepts no more tasks.
     */
    Timer timer = new Timer();

    int type = 0;
    String wechat_openid;
    String qq_openid;


    /**
     * Holds the prefixes in server order, filled by the initData request. The index the picker
     * returns maps straight into this list.
     */
    List<String> typeList = new ArrayList<>();

    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this).
                navigationBarColor(R.color.white).
                statusBarDarkFont(false).init();
    }

    @Override
    public void initData() {
        super.initData();

        NetworkManager.INSTANCE.get(Apis.countryMobilePrefix, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                List<PrefixEntity> beans = GsonUtils.jsonToBeanList(data, new TypeToken<List<PrefixEntity>>() {
                }.getType());
                for (int i = 0; i < beans.size(); i++) {
                    // Only the first entry is shown as the default, with a '+' in front. An empty
                    // list leaves the view's text unchanged.
                    if (i == 0) {
                        binding.preFix.setText("+" + beans.get(i).getMobile_prefix());
                    }
                    typeList.add(beans.get(i).getMobile_prefix());
                }

            }

            @Override
            public void onError(int errId, String data) {

            }
        });

        binding.preFix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until the prefix request has filled the list.
                if (typeList.size() == 0) return;
                InputMethodUtils.hideSoftInput(v);
                OptionsPickerView pickView = new OptionsPickerBuilder(RegisterActivity.this, (options1, option2, options3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    String pref = "";
                    // Guards against an index past the end of the list. In that case pref stays
                    // empty and the view shows just '+'.
                    if (typeList.size() > options1) {
                        pref = typeList.get(options1);
                    }
                    binding.preFix.setText("+" + pref);
                })
                        .setTextColorCenter(ContextCompat.getColor(RegisterActivity.this, R.color.textColor))
                        .setCancelColor(Color.parseColor("#9DA0A4"))
                        .setSubmitColor(Color.parseColor("#222222"))
                        .setSubCalSize(15)
                        .setTitleSize(17)
                        .setTitleBgColor(ContextCompat.getColor(RegisterActivity.this, R.color.white))
                        .build();

                pickView.setPicker(typeList);
                pickView.setTitleText(getString(R.string.mobile_prefix));
                pickView.show();
            }
        });
        String str = getString(R.string.login_agreement);

        // The resource text is parsed as HTML so that its anchor tags become URLSpans.
        Spanned sp = Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY);
        if (sp instanceof Spannable) {
            Spannable spannable = (Spannable) sp;
            final URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            // The copy keeps the text, but clearSpans drops every span, including any styling.
            // Only the ClickableSpans added below remain, placed at the offsets read from the
            // original.
            SpannableStringBuilder style = new SpannableStringBuilder(sp);
            style.clearSpans();
            for (final URLSpan urlSpan : urlSpans) {
                final int start = spannable.getSpanStart(urlSpan);
                final int end = spannable.getSpanEnd(urlSpan);
                style.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the anchor's own URL inside WebActivity instead of using the
                        // default URLSpan handling.
                        WebActivity.launch(widget.getContext(), urlSpan.getURL(), true);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Removes the underline that the base span draws.
                        ds.setUnderlineText(false);
                    }
                }, start,
                        end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            binding.agreementText.setText(style);
            // LinkMovementMethod routes taps on the TextView to the ClickableSpans. Without it the
            // links render but do not respond.
            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void initParam() {
        super.initParam();
        // Missing extras give type 0, which is register mode, and null openids.
        this.type = getIntent().getIntExtra("type", 0);
        this.wechat_openid = getIntent().getStringExtra("wechat_openid");
        this.qq_openid = getIntent().getStringExtra("qq_openid");
    }

    @Override
    public RegisterAndBindPhoneViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(RegisterAndBindPhoneViewModel.class);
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

        // The view model only emits the event and this activity sends the request. A failed
        // request therefore leaves the label and the view untouched.
        viewModel.uc.sendCodeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                HashMap<String, String> params = new HashMap<>();
                params.put("mobile", viewModel.userName.get());
                NetworkManager.INSTANCE.get(Apis.send_sms_code, params, new OnRequestCallBack() {
                    @Override
                    public void onOk(String data) {
                        // onDestroy has cancelled the timer, which takes no more tasks.
                        if (isDestroyed()) {
                            return;
                        }
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the Timer's own thread, so the changes to the
                                // view and the binding are posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The count drops before it is shown, so the first tick,
                                        // at delay 0, shows "59s". After 60 ticks index reaches 0,
                                        // the default label is restored and the view is enabled
                                        // again.
                                        index--;
                                        viewModel.getCondeStr.set( index+ "s");
                                        binding.tvGetCode.setEnabled(false);
                                        if (index <= 0) {
                                            binding.tvGetCode.setEnabled(true);
                                            viewModel.getCondeStr.set(RegisterActivity.this.getString(R.string.login_string_14));
                                            // This cancel() is the TimerTask's and stops only this
                                            // task. The Timer stays usable for the next send.
                                            cancel();
                                            index = 60;
                                        }
                                    }
                                });
                            }
                        };
                        timer.schedule(timerTask, 0, 1000);
                    }

                    @Override
                    public void onError(int errId, String data) {

                    }
                });
            }
        });
        // Any non-zero type means bind mode, which hands the openids read in initParam to the view
        // model.
        if (type == 0) {
            viewModel.isRegister.set(true);
        } else {
            viewModel.isRegister.set(false);
            viewModel.wechat_openid.set(wechat_openid);
            viewModel.qq_openid.set(qq_openid);
        }

        viewModel.uc.jumpWeb.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The value is checked, so a false emission does not open the page.
                if (aBoolean) {
                    WebActivity.launch(RegisterActivity.this, Apis.agreement_user, getString(R.string.login_string_11));
                }
            }
        });

        viewModel.uc.jumpWeb1.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    WebActivity.launch(RegisterActivity.this, Apis.agreement_privacy, getString(R.string.login_string_12));
                }
            }
        });

        viewModel.uc.agreeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.showShort(R.string.read_and_agree_agreement);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending countdown ticks, so no task touches the binding after the activity is
        // gone.
        timer.cancel();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public int initVariableId() {
        return 3;
    }


}
