/*
 * Backs the login screen: two-way bound fields hold the phone number, password, SMS code and
 * agreement flag, and binding commands read them to validate input, request an SMS code or post
 * the login. One second after construction it either opens MainActivity for a user who is already
 * logged in, or signals the view through uc.startPageGone. Switching modes flips isLoginByPwd and
 * isLoginByCode together, and check() and login() both read those flags to decide which secret is
 * required and sent. One-off view actions, such as the password toggle, web pages, third-party
 * logins and the agreement prompt, go out as SingleLiveEvent values in uc for the activity to
 * observe.
 */
package com.hello.music.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.data.DemoRepository;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class LoginViewModel extends BaseViewModel<DemoRepository> {

    //用户名的观察者
    public ObservableField<String> userName = new ObservableField<>("");
    /**
     * SMS code typed in code mode. It is cleared when switching back to password mode, and check()
     * requires it only in code mode.
     */
    public ObservableField<String> codeNum = new ObservableField<>("");
    //密码的观察者
    public ObservableField<String> password = new ObservableField<>("");
    //是否同意条款
    public ObservableField<Boolean> agreement = new ObservableField<>(false);
    public ObservableInt clearBtnVisibility = new ObservableInt();//控制清除按钮的显示或隐藏的观察者
    //是否可以点击
    public ObservableField<Boolean> isLoginAble = new ObservableField<>(false);
    /**
     * Only the value 1 changes the success path in login(): it then fetches user info and finishes
     * instead of starting MainActivity. Nothing shown here sets it, so it stays 0 unless a caller
     * sets it.
     */
    public ObservableField<Integer> type = new ObservableField<>(0);
    /**
     * 0 and 8 are the values of View.VISIBLE and View.GONE. The two flags are always set as a
     * pair, so exactly one of them is 0.
     */
    public ObservableField<Integer> isLoginByPwd = new ObservableField<>(0);//0密码登录   8验证码登录
    public ObservableField<Integer> isLoginByCode = new ObservableField<>(8);//0验证码登录  8密码登录
    /**
     * Starts as the default get-code label. getCodeCommand sends a request only while the label
     * equals that text, so anything that replaces it, such as a countdown, blocks repeat sends
     * until the label is restored.
     */
    public ObservableField<String> getCondeStr = new ObservableField<>(getApplication().getString(R.string.login_string_14));
    public ObservableField<String> loginStyleStr = new ObservableField<>(MainApplication.getInstance().getString(R.string.login_string_7));


    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();
    /**
     * SingleLiveEvent delivers each value once to an observer, so these fields act as one-shot
     * commands to the view rather than as lasting state.
     */
    public class UIChangeObservable {
        //密码开关观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> sendCodeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> startPageGone = new SingleLiveEvent<>();     /**启动页隐藏*/
        public SingleLiveEvent<Boolean> jumpWeb = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> jumpWeb1 = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> weChatLogin = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> qqChatLogin = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> agreeEvent = new SingleLiveEvent<>();

    }

    public LoginViewModel(Application application, DemoRepository repository) {
        super(application, repository);
        //从DemoRepository中获取用户名和密码
        userName.set(model.getUserName());
        password.set(model.getPassword());
        // new Handler() binds to the looper of the thread that builds the view model, and the
        // check runs after one second. finish() after startActivity closes this screen, so back
        // does not return to login.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserHelper.isLogin()) {
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    uc.startPageGone.setValue(true);
                }
            }
        }, 1000);
    }

    //密码开关的点击事件
    public BindingCommand passwordShowSwitchOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A null value counts as false, so the first press emits true and each later press
            // flips the last value.
            uc.pSwitchEvent.setValue(uc.pSwitchEvent.getValue() == null || !uc.pSwitchEvent.getValue());
        }
    });

    //输入框焦点改变的回调事件
    public BindingCommand<Boolean> onFocusChangeCommand = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            if (aBoolean) {
                clearBtnVisibility.set(View.VISIBLE);
            } else {
                // INVISIBLE keeps the button's layout space, so hiding it on focus loss does not
                // shift the field.
                clearBtnVisibility.set(View.INVISIBLE);
            }
        }
    });

    //登录按钮的点击事件
    public BindingCommand loginOnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // check() ignores the agreement, so consent is enforced only here at press time, where
            // pressing without it just raises agreeEvent.
            if (agreement.get()) {
                login();
            } else {
                uc.agreeEvent.setValue(true);
            }

        }
    });

    //忘记密码按钮的点击事件
    public BindingCommand forgetPwdCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
        }
    });
    public BindingCommand getCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only an 11-character number passes. For example, a 10-digit entry shows the error
            // toast and sends nothing; non-digit characters are not rejected.
            if (TextUtils.isEmpty(userName.get()) || userName.get().length() != 11) {
                ToastUtils.showShort(getApplication().getString(R.string.login_string_17));
                return;
            }
            if (!TextUtils.equals(getCondeStr.get(),getApplication().getString(R.string.login_string_14))){
                return;
            }
            // The view sends the one request of this tap and starts the countdown on success.
            uc.sendCodeEvent.setValue(true);
        }
    });
    //注册按钮的点击事件
    public BindingCommand registerCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // type 0 opens RegisterActivity in register mode rather than bind mode.
            bundle.putInt("type", 0);
            startActivity(RegisterActivity.class,bundle);
        }
    });
    public BindingCommand QQCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (agreement.get()) {
                // Third-party login is left to the view through the event. Without agreement only
                // a toast is shown, unlike loginOnClickCommand, which raises agreeEvent.
                uc.qqChatLogin.setValue(true);
            } else {
                ToastUtils.showShort(getApplication().getString(R.string.read_and_agree_agreement));
            }
        }
    });

    public BindingCommand weChatCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (agreement.get()) {
                uc.weChatLogin.setValue(true);
            } else {
                ToastUtils.showShort(getApplication().getString(R.string.read_and_agree_agreement));
            }
        }
    });

    public BindingCommand agreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.jumpWeb.setValue(true);

        }
    });

    public BindingCommand privateCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            uc.jumpWeb1.setValue(true);
        }
    });
    //切换登录方式
    public BindingCommand loginByCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
//            清空相关输入框：密码登录切换到验证码登录时，删除LOGIN PASSWORD中用户已经输入的内容；
//            验证码登录切换到密码登录时，删除LOGIN CODE中用户已经输入的内容；
            if (isLoginByPwd.get() == 0) {
                // Both flags change together, so check() and login() always see exactly one active
                // mode.
                isLoginByPwd.set(8);
                isLoginByCode.set(0);
                loginStyleStr.set(MainApplication.getInstance().getString(R.string.login_string_15));
                password.set("");
            } else {
                isLoginByPwd.set(0);
                isLoginByCode.set(8);
                loginStyleStr.set(MainApplication.getInstance().getString(R.string.login_string_7));
                codeNum.set("");
            }
        }
    });
    public BindingCommand onTextChangeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            check();
        }
    });
    public BindingCommand<Boolean> onCheckChange = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean change) {
            // check() does not read agreement, so after this recheck isLoginAble still depends
            // only on the text fields.
            agreement.set(change);
            check();
        }
    });

    /**
     * 输入框检查
     */
    private void check() {
        // Login is enabled when the phone number and the secret for the current mode are both
        // non-empty. For example, in code mode a filled password with an empty codeNum still gives
        // false.
        if (isLoginByPwd.get() == 0) {
            if (TextUtils.isEmpty(userName.get()) || TextUtils.isEmpty(password.get())) {
                isLoginAble.set(false);
            } else {
                isLoginAble.set(true);
            }
        } else {
            if (TextUtils.isEmpty(userName.get()) || TextUtils.isEmpty(codeNum.get())) {
                isLoginAble.set(false);
            } else {
                isLoginAble.set(true);
            }
        }
    }

    /**
     * 登录
     */
    private void login() {
        // Validation runs in order: phone first, then the secret for the active mode. The first
        // failure shows a toast and returns before any dialog or request.
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils.showShort(MainApplication.getInstance().getString(R.string.login_string_19));
            return;
        } else if (TextUtils.isEmpty(password.get()) && isLoginByPwd.get() == 0) {
            ToastUtils.showShort(MainApplication.getInstance().getString(R.string.login_string_20));
            return;
        } else if (TextUtils.isEmpty(codeNum.get()) && isLoginByCode.get() == 0) {
            ToastUtils.showShort(MainApplication.getInstance().getString(R.string.login_string_20));
            return;
        } else {
            showDialog();
            HashMap<String, String> params = new HashMap<>();
            params.put("user_name", userName.get());
            // type "1" sends the password and "2" sends the code. The flags are exclusive, so only
            // one branch runs.
            if (isLoginByPwd.get() == 0) {
                params.put("type", "1");
                params.put("password", password.get());
            }
            if (isLoginByCode.get() == 0) {
                params.put("type", "2");
                params.put("code", codeNum.get());
            }
            NetworkManager.INSTANCE.post(Apis.login, params, new OnRequestCallBack() {
                @Override
                public void onOk(String data) {
                    dismissDialog();
                    // These values are what the constructor reads back to prefill the fields. In
                    // code mode the password was cleared by the mode switch, so an empty password
                    // is stored.
                    model.savePassword(password.get());
                    model.saveUserName(userName.get());
                    // The response carries the token and the user separately. The token is copied
                    // into the UserBean before UserHelper.login stores it as the current user.
                    String token = GsonUtils.getStringFromJSON(data, "token");
                    String userJsonStr = GsonUtils.getStringFromJSON(data, "user");
                    UserBean bean = GsonUtils.jsonToBean(userJsonStr, UserBean.class);
                    bean.setToken(token);
                    UserHelper.login(bean);

                    if (type.get() == 1) {
                        Map<String, String> params = new HashMap<>();
                        NetworkManager.INSTANCE.get(Apis.user_info, params, new OnRequestCallBack() {
                            @Override
                            public void onOk(String data) {
                                UserHelper.syncCurrentUserInfo(GsonUtils.jsonToBean(data, UserBean.class));
                                finish();
                            }

                            // Errors from the info request are ignored, which leaves this screen
                            // open with the user already logged in.
                            @Override
                            public void onError(int errId, String data) {

                            }
                        });
                    } else {
                        // Unlike the constructor path, this branch does not call finish(), so the
                        // login screen stays below MainActivity.
                        startActivity(MainActivity.class);
                    }

                }

                @Override
                public void onError(int errId, String data) {
                    // On failure only the dialog is closed here; the request layer shows the
                    // server's message.
                    dismissDialog();
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //ViewModel销毁
    }
}
