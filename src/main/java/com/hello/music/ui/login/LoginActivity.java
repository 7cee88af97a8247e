/*
 * Drives the login screen: it loads mobile prefixes from the server into a picker, turns the
 * agreement HTML's links into in-app web pages, and reacts to LoginViewModel events for the
 * password toggle, SMS code countdown, agreement pages and WeChat or QQ login. Third-party login
 * goes through ShareSdkLoginApi with this activity as listener, so results come back to
 * onShareLoginCallBack. On success the platform profile is posted to the server, which replies
 * either with a user and token, stored through UserHelper before MainActivity opens, or with an
 * openid handed to RegisterActivity. The countdown uses one Timer and one counter across taps, and
 * onDestroy cancels that Timer.
 */
package com.hello.music.ui.login;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.AppViewModelFactory;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityLoginBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.sharesdk.ShareSdkLoginApi;
import com.hello.music.ui.main.activity.MainActivity;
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

public class LoginActivity  extends BaseActivity<ActivityLoginBinding, LoginViewModel> implements ShareSdkLoginApi.ShareLoginListener {
    @Override
    public void initBar() {
        super.initBar();
        ImmersionBar.with(this).navigationBarColor(R.color.white)
                .statusBarDarkFont(false).init();
    }

    /**
     * Entry mode from the "type" extra, 0 when absent; it is copied into the view model and read
     * by the title bar's back button, where 1 finishes this screen and any other value opens
     * MainActivity.
     */
    int  type;
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        viewModel.type.set(type);
        // The prefix request starts before the click listener exists; until its response fills
        // typeList, taps on the prefix view return at once.
        getTypeList();
        binding.preFix.setOnClickListener(v->{
            if(typeList.size() == 0){return;}
            InputMethodUtils.hideSoftInput(v);
            // 弹出框
            OptionsPickerView pvOptions = new OptionsPickerBuilder(LoginActivity.this, (options1, option2, options3, v1) -> {
                // options1 is the picked row; the size check keeps an out-of-range index from
                // throwing and falls back to a bare "+".
                String tx = (typeList.size() > options1) ? ((String) typeList.get(options1)) : "";
                binding.preFix.setText("+" + tx);

            }).setTextColorCenter(ContextCompat.getColor(this, R.color.textColor))
                    .setCancelColor(Color.parseColor("#9DA0A4"))
                    .setSubmitColor(Color.parseColor("#222222"))
                    .setSubCalSize(15)
                    .setTitleSize(17).setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                    .build();
            pvOptions.setPicker(typeList);//一级选择器
            pvOptions.setTitleText(getString(R.string.mobile_prefix));
            pvOptions.show();
        });

        Spanned spanned =  Html.fromHtml(getString(R.string.login_agreement), Html.FROM_HTML_MODE_LEGACY);

        // The agreement text and its links are only set inside this branch, so a non-Spannable
        // result leaves agreementText as it was.
        if (spanned instanceof Spannable) {
            Spannable spannable = (Spannable) spanned;
            // 通过这种方式获取到HTML当中所有的链接
            URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);
            //SpannableStringBuilder来代替Spannable
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            //清除所有Span
            spannableStringBuilder.clearSpans();
            //重新设置链接的点击事件
            for (URLSpan url : urls) {
                // Offsets come from the original spannable because the builder's spans were
                // cleared; both hold the same characters, so the positions match.
                int start =spannable.getSpanStart(url);
                int end = spannable.getSpanEnd(url);

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the link's href in WebActivity instead of leaving it to the
                        // removed URLSpan's default handling.
                        WebActivity.launch(widget.getContext(),url.getURL(),true);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        //不显示下划线
                        ds.setUnderlineText(false);
                    }
                };

               // SPAN_EXCLUSIVE_INCLUSIVE would let text inserted right after a link join the
               // span, but no text is added after this point.
               spannableStringBuilder.setSpan(clickableSpan,start,end,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            }
            //使链接可点击
            binding.agreementText.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView would not route touches to the
            // ClickableSpans, so the links would not respond.
            binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
    /**
     * Prefix strings in server order, filled only by getTypeList's success callback and read by
     * the picker; nothing clears it, so each successful response appends.
     */
    List<String> typeList = new ArrayList<>();

    private void getTypeList() {
        NetworkManager.INSTANCE.get(Apis.countryMobilePrefix,
                new HashMap<>(), new OnRequestCallBack() {
                    // Failures are ignored: typeList stays empty and the prefix picker never
                    // opens.
                    @Override
                    public void onError(int error, String msg) {
                        
                    }

                    @Override
                    public void onOk(String data) {
                        // The response is parsed as a JSON array of PrefixEntity; the first entry
                        // becomes the shown default, so a reply whose prefixes are "44" and "1"
                        // shows "+44" and lists both in the picker.
                        List<PrefixEntity> prefixEntities = GsonUtils.jsonToBeanList(data, new TypeToken<List<PrefixEntity>>() {
                        }.getType());
                        for (int i = 0; i < prefixEntities.size(); i++) {
                            if (i == 0) {
                                binding.preFix.setText("+" + prefixEntities.get(i).getMobile_prefix());
                            }

                            typeList.add(
                                    prefixEntities.get(i).getMobile_prefix()
                            );

                        }
                    }
                });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public LoginViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建LoginViewModel
        Application application = getApplication();
        AppViewModelFactory factory = AppViewModelFactory.getInstance(application);
        // The factory supplies LoginViewModel's constructor arguments, and ViewModelProviders
        // keeps the same instance across configuration changes.
        LoginViewModel viewModel = ViewModelProviders.of(this, factory).get(LoginViewModel.class);
        return viewModel;
    }

    @Override
    public void initViewObservable() {
        //观察开关密码可见状态的变化
        viewModel.uc.pSwitchEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reads the LiveData's current value rather than the parameter; true shows the
                // password as plain text with the show_psw icon, false masks it with the pressed
                // icon.
                if (viewModel.uc.pSwitchEvent.getValue()) {
                    binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw);
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.ivSwichPasswrod.setImageResource(R.mipmap.show_psw_press);
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        viewModel.uc.sendCodeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The number typed into the userName field is sent as "mobile"; request errors are
                // dropped, so no countdown starts and the button stays enabled.
                HashMap<String,String> parms = new HashMap<>();
                parms.put("mobile",viewModel.userName.get());
                NetworkManager.INSTANCE.get(Apis.send_sms_code,
                        parms, new OnRequestCallBack() {
                            @Override
                            public void onError(int error, String msg) {

                            }

                            @Override
                            public void onOk(String data) {
                                // onDestroy has cancelled the timer, which takes no more tasks.
                                if (isDestroyed()) {
                                    return;
                                }
                                // Each tick posts to the UI thread because Timer runs tasks on its
                                // own background thread, while the views touched here belong to
                                // the UI thread.
                                TimerTask task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // With index at 60, the first tick runs at once and
                                                // shows "59s"; on the sixtieth tick index reaches 0,
                                                // so the button is re-enabled, its label restored,
                                                // the task cancelled and index reset for the next
                                                // send.
                                                index--;
                                                viewModel.getCondeStr.set(index + "s");
                                                binding.tvGetCode.setEnabled(false);
                                                if (index <= 0) {
                                                    binding.tvGetCode.setEnabled(true);
                                                    viewModel.getCondeStr.set(getString(R.string.login_string_14));
                                                    // Resolves to the enclosing TimerTask's cancel,
                                                    // which stops only this countdown and leaves the
                                                    // shared Timer able to take later tasks.
                                                    cancel();
                                                    index = 60;
                                                }
                                            }
                                        });


                                    }
                                };
                                // Delay 0 and period 1000 ms give one tick per second, starting
                                // immediately.
                                timer.schedule(task, 0, 1000);
                            }
                        });
            }
        });
        viewModel.uc.startPageGone.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
            }
        });

        // 启动用户授权服务页面
        viewModel.uc.jumpWeb.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value opens the user agreement page, titled with login_string_11.
                if(aBoolean){
                    WebActivity.launch(LoginActivity.this,Apis.agreement_user,getString(R.string.login_string_11));
                }
            }
        });
        // 启动用户隐私服务
        viewModel.uc.jumpWeb1.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Same as jumpWeb, but for the privacy page, titled with login_string_12.
                if(aBoolean){
                    WebActivity.launch(LoginActivity.this,Apis.agreement_privacy,getString(R.string.login_string_12));
                }
            }
        });
        // 标题栏的点击事件
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {

                if(type  == 1){
                    finish();
                }else{
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
            @Override
            public void onTitleClick(TitleBar titleBar) {

            }
            @Override
            public void onRightClick(TitleBar titleBar) {
                // 忘记密码页面
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });

        // 微信登陆
        viewModel.uc.weChatLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    // Social login does nothing, with no message, until the agreement field in the
                    // view model is true.
                    if(!viewModel.agreement.get()){return;}
                    // A new ShareSdkLoginApi is built per tap with this activity as listener, so
                    // its result reaches onShareLoginCallBack.
                    ShareSdkLoginApi sdkLoginApi = new ShareSdkLoginApi(LoginActivity.this);
                    sdkLoginApi.setPlatform(Wechat.NAME);
                    sdkLoginApi.login(LoginActivity.this);
                }
            }
        });
        //qq登陆
        viewModel.uc.qqChatLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    if(!viewModel.agreement.get()){return;}
                    ShareSdkLoginApi sdkLoginApi = new ShareSdkLoginApi(LoginActivity.this);
                    sdkLoginApi.setPlatform(QQ.NAME);
                    sdkLoginApi.login(LoginActivity.this);
                }

            }
        });
        //阅读并同意协议
        viewModel.uc.agreeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    // A true value shows the read-and-agree reminder; the code that posts this
                    // event is in the view model.
                    ToastUtils.showShort(getString(R.string.read_and_agree_agreement));

                }
            }
        });
    }

    /**
     * One Timer thread serves every countdown during this activity's life; index holds the seconds
     * left and is reset to 60 whenever a countdown ends.
     */
    Timer timer = new Timer();
    int index = 60;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so no further tick runs after the activity is gone.
        timer.cancel();
    }

    @Override
    public void onShareLoginCallBack(int flag, String platform, ShareSdkLoginApi.ShareLoginBean shareLoginBean) {
        // Dismisses any dialog first; the 1534 and 510 branches then show a new one with their own
        // text.
        dismissDialog();
        runOnUiThread(()->{

            // Flags without a case here do nothing beyond the dismissal above.
            switch (flag){
                case 1022:
                    dismissDialog();
                    ToastUtils.showShort("取消登录");
                    break;
                case 1534:
                    showDialog("正在授权..");
                    break;
                case 766:
                    ToastUtils.showShort("授权失败,请稍后再试");
                    dismissDialog();
                    break;
                case 510:
                    showDialog("授权成功，正在登陆...");
                    // Platform names must match these strings exactly; any other name leaves the
                    // 510 dialog showing, and for these two the dialog stays up until the server
                    // login replies.
                    switch (platform){
                        case "Wechat":
                            startWeChatLogin(shareLoginBean);
                            break;
                        case "QQ":
                            startQQLogin(shareLoginBean);
                            break;
                    }
                    break;
                case 1278:
                    dismissDialog();
                    ToastUtils.showShort("初始化失败");
                    break;
            }

        });

    }

    /**
     * Sends the WeChat profile to the server; on status 1 the user is logged in and MainActivity
     * opens, while any other status passes the returned wechat_openid to RegisterActivity with
     * type 1.
     */
    private void startWeChatLogin(ShareSdkLoginApi.ShareLoginBean shareLoginBean) {
        HashMap<String,String> params = new HashMap<>();
        params.put("headimgurl",shareLoginBean.getAvatar());
        params.put("nickname",shareLoginBean.getNickname());
        params.put("wechat_openid",shareLoginBean.getOpenid());
        params.put("client","android");
        NetworkManager.INSTANCE.post(Apis.weChatLogin,
                params, new OnRequestCallBack() {
                    @Override
                    public void onError(int error, String msg) {
                        // Failure only closes the dialog, with no message, leaving the user on
                        // this screen.
                        dismissDialog();
                    }

                    @Override
                    public void onOk(String data) {
                        dismissDialog();
                        int status = GsonUtils.getIntFromJSON(data,"status");
                        if(status == 1){
                            String token = GsonUtils.getStringFromJSON(data,"token");
                            UserBean userBean = GsonUtils.jsonToBean(GsonUtils.getStringFromJSON(data,"user"),UserBean.class);
                            // The token arrives next to "user" rather than inside it, so it is
                            // copied onto the bean before UserHelper.login stores it.
                            userBean.setToken(token);
                            UserHelper.login(userBean);
                            startActivity(MainActivity.class);

                        }else{
                            String  wechat_openid = GsonUtils.getStringFromJSON(data,"wechat_openid");

                            Bundle bundle  = new Bundle();
                            bundle.putInt("type",1);
                            bundle.putString("wechat_openid",wechat_openid);

                            startActivity(RegisterActivity.class,bundle);
                        }
                    }
                });
    }

    /**
     * Same flow as startWeChatLogin against the QQ endpoint, with the openid carried as qq_openid
     * in both the request and the RegisterActivity extras.
     */
    private void startQQLogin(ShareSdkLoginApi.ShareLoginBean shareLoginBean) {
        HashMap<String,String> params = new HashMap<>();
        params.put("headimgurl",shareLoginBean.getAvatar());
        params.put("nickname",shareLoginBean.getNickname());
        params.put("qq_openid",shareLoginBean.getOpenid());
        params.put("client","android");
        NetworkManager.INSTANCE.post(Apis.qqLogin,
                params, new OnRequestCallBack() {
                    @Override
                    public void onError(int error, String msg) {
                        dismissDialog();
                    }

                    @Override
                    public void onOk(String data) {
                        dismissDialog();
                        int status = GsonUtils.getIntFromJSON(data,"status");
                        if(status == 1){
                            String token = GsonUtils.getStringFromJSON(data,"token");
                            UserBean userBean = GsonUtils.jsonToBean(GsonUtils.getStringFromJSON(data,"user"),UserBean.class);
                            userBean.setToken(token);
                            UserHelper.login(userBean);
                            startActivity(MainActivity.class);

                        }else{
                            String  qq_openid = GsonUtils.getStringFromJSON(data,"qq_openid");

                            Bundle bundle  = new Bundle();
                            bundle.putInt("type",1);
                            bundle.putString("qq_openid",qq_openid);
                            startActivity(RegisterActivity.class,bundle);
                        }
                    }
                });
    }



}
