/*
 * Holds the forgot-password form state and runs its network steps: request an SMS code, verify it,
 * then reset the password. The text fields are bound ObservableFields, and every text change calls
 * check() to toggle isRegisterAble. Sending a code fires uc.sendCodeEvent so the activity starts
 * its countdown, which writes back into getCondeStr. Resetting chains two requests: the code check
 * returns a pass_code that resetPassword(String) must send, and one loading dialog spans both
 * calls.
 */
package com.hello.music.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.hello.music.R;
import com.hello.music.data.DemoRepository;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ForgotPasswordViewModel extends BaseViewModel<DemoRepository> {
    //用户名
    public ObservableField<String> userName = new ObservableField<>("");
    //验证码
    public ObservableField<String> codeNum = new ObservableField<>("");
    //密码
    public ObservableField<String> password = new ObservableField<>("");
    //请再次输入密码
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    //获取验证码
    public ObservableField<String> getCondeStr = new ObservableField<>(getApplication().getString(R.string.login_string_14));
    //注册按钮可用
    public ObservableField<Boolean> isRegisterAble = new ObservableField<>(false);


    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Groups the events the activity observes.
     */
    public class UIChangeObservable {
        //密码开关观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();
        //获取验证码
        public SingleLiveEvent<Boolean> sendCodeEvent = new SingleLiveEvent<>();
    }

    public ForgotPasswordViewModel(@NonNull Application application, DemoRepository model) {
        super(application, model);
    }

    //输入框的文字改变监听
    public BindingCommand onTextChangeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Runs on every edit of a bound field, keeping the button state current.
            check();
        }
    });

    //获取验证码
    public BindingCommand getCodeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Requires exactly 11 characters; an empty number and a wrong-length number show the
            // same toast.
            if (TextUtils.isEmpty(userName.get()) || userName.get().length() != 11) {
                ToastUtils.showShort(getApplication().getString(R.string.login_string_17));
                return;
            }
            // getCondeStr equals the default label only when no countdown runs, because the
            // activity overwrites it with seconds while counting; any other text means a code was
            // sent recently, so the tap is ignored.
            if (!TextUtils.equals(getCondeStr.get(), getApplication().getString(R.string.login_string_14))) {
                return;
            }
            showDialog();
            // The countdown starts here, before the request returns, so it runs even if sending
            // fails.
            uc.sendCodeEvent.setValue(true);
            Map<String, String> map = new HashMap<>();
            map.put("mobile", userName.get());
            NetworkManager.INSTANCE.get(Apis.send_sms_code, map, new OnRequestCallBack() {
                @Override
                public void onOk(String response) {
                    // A successful send needs no parsing; only the dialog is closed.
                    dismissDialog();
                }

                @Override
                public void onError(int errorCode, String msg) {
                    dismissDialog();
                    ToastUtils.showShort(msg);
                }
            });
        }
    });


    public BindingCommand resetPassword = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // contentEquals compares the two entries character by character; a mismatch stops
            // before any request is made.
            if (!password.get().contentEquals(confirmPassword.get())) {
                ToastUtils.showShort(getApplication().getString(R.string.login_string_18));
                return;
            }
            // The dialog opened here stays up through both requests and closes only on the final
            // reply or on either error.
            showDialog();
            checkSmsCode();
        }
    });

    private void checkSmsCode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", userName.get());
        map.put("sms_code", codeNum.get());
        NetworkManager.INSTANCE.get(Apis.check_sms_code, map, new OnRequestCallBack() {
            @Override
            public void onOk(String response) {
                // The pass_code from the check reply is the token the reset request must send
                // back, so the reset runs only after this succeeds.
                String code = GsonUtils.getStringFromJSON(response, "pass_code");
                resetPassword(code);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showShort(msg);
                dismissDialog();
            }
        });
    }

    private void resetPassword(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", userName.get());
        map.put("password", password.get());
        map.put("password2", confirmPassword.get());
        map.put("pass_code", code);
        // Sends the mobile number, both password entries and the pass code as a POST; success
        // closes the screen.
        NetworkManager.INSTANCE.post(Apis.reset_password, map, new OnRequestCallBack() {
            @Override
            public void onOk(String response) {
                dismissDialog();
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showShort(msg);
                dismissDialog();
            }
        });
    }


    /**
     * Enables the reset button only when all four fields are non-empty; a filled form with an
     * empty code field, for example, keeps it disabled.
     */
    private void check() {
        if (!TextUtils.isEmpty(userName.get()) && !TextUtils.isEmpty(codeNum.get()) && !TextUtils.isEmpty(password.get())
                && !TextUtils.isEmpty(confirmPassword.get())) {
            isRegisterAble.set(true);
        } else {
            isRegisterAble.set(false);
        }
    }

}
