/*
 * Runs a phone-number registration form that also binds a phone to an account reached through an
 * openid login, chosen by isRegister. Data-bound fields hold the input, and the text and checkbox
 * commands recompute isRegisterAble. getCodeCommand asks for an SMS code, and registerCommand
 * posts the whole form. Events in uc pass one-shot work such as the countdown and web pages to the
 * view. On success, plain registration saves the password through the repository and closes the
 * screen, while binding logs in the returned user and opens MainActivity.
 */
package com.hello.music.ui.login;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.hello.music.R;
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

public class RegisterAndBindPhoneViewModel extends BaseViewModel<DemoRepository> {
    /**
     * True means plain registration; false means the non-null openid values are added to the form
     * and a successful reply logs the user in instead of closing the screen.
     */
    public ObservableField<Boolean> isRegister = new ObservableField<>(true);          //注册 / 第三方绑定

    public ObservableField<String> userName = new ObservableField<>("");          //用户名
    public ObservableField<String> codeNum = new ObservableField<>("");          //验证码
    public ObservableField<String> password = new ObservableField<>("");               //密码
    public ObservableField<String> confirmPassword = new ObservableField<>("");        //二次密码确认
    public ObservableField<Boolean> agreement = new ObservableField<>(false);          //协议

    /**
     * Also acts as a guard: getCodeCommand only sends a request while this text still equals the
     * login_string_14 label, so any other text blocks repeat requests.
     */
    public ObservableField<String> getCondeStr = new ObservableField<>(getApplication().getString(R.string.login_string_14));       //获取验证码按钮文字

    /**
     * Set only by check(), from the four text fields; the agreement box is checked separately when
     * registerCommand runs.
     */
    public ObservableField<Boolean> isRegisterAble = new ObservableField<>(false);       //注册登录

    public ObservableField<String> wechat_openid = new ObservableField<>("");
    public ObservableField<String> qq_openid = new ObservableField<>("");

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Signals the view observes for work it must do itself; every value set in this class is true.
     */
    public class UIChangeObservable {
        //密码开关观察者
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> sendCodeEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> jumpWeb = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> jumpWeb1 = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> agreeEvent = new SingleLiveEvent<>();
    }

    /**
     * Bound to the inputs' text-change events, so the enabled state follows every edit.
     */
    public BindingCommand onTextChangeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            check();
        }
    });

    /**
     * Stores the box state before calling check(), so registerCommand later reads the current
     * agreement value.
     */
    public BindingCommand<Boolean> onCheckChange = new BindingCommand<>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
            agreement.set(aBoolean);
            check();
        }
    });

    /**
     * Example: userName "13800000000", codeNum "1234", password "abc" and an empty confirmPassword
     * give false; filling confirmPassword gives true.
     */
    private void check() {
        if (!TextUtils.isEmpty(userName.get()) && !TextUtils.isEmpty(codeNum.get()) && !TextUtils.isEmpty(password.get()) && !TextUtils.isEmpty(confirmPassword.get()))
            isRegisterAble.set(true);
        else isRegisterAble.set(false);
    }

    public BindingCommand getCodeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // Needs exactly 11 characters; any other length shows login_string_17 and sends
            // nothing.
            if (!TextUtils.isEmpty(userName.get()) && userName.get().length() == 11) {

                if (!TextUtils.equals(getCondeStr.get(), getApplication().getString(R.string.login_string_14))) {
                    return;
                }
                // The view sends the one request of this tap and starts the countdown on success.
                uc.sendCodeEvent.setValue(true);
            } else {
                ToastUtils.showShort(getApplication().getString(R.string.login_string_17));
            }
        }
    });

    public BindingCommand registerCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {


            // If the agreement box is unchecked, every other step is skipped and agreeEvent is
            // raised for the view.
            if (agreement.get()) {

                // A mismatch returns before showDialog(), so there is no dialog left to dismiss.
                if (!password.get().contentEquals(confirmPassword.get())) {
                    ToastUtils.showShort(getApplication().getString(R.string.login_string_18));
                    return;
                }
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("user_name", userName.get());      //手机号
                map.put("password", password.get());        //密码
                map.put("password2", confirmPassword.get());        //再次输入密码
                map.put("sms_code", codeNum.get());            //验证码

                // Openids are sent only when binding; a null value is left out, while the default
                // empty string is still sent.
                if (!isRegister.get()) {
                    if (qq_openid.get() != null) {
                        map.put("qq_openid", qq_openid.get());
                    }

                    if (wechat_openid.get() != null) {
                        map.put("wechat_openid", wechat_openid.get());
                    }
                }

                NetworkManager.INSTANCE.post(Apis.register, map, new OnRequestCallBack() {
                    @Override
                    public void onOk(String result) {

                        // Binding path: reads "token" and "user" from the reply, attaches the
                        // token to the parsed UserBean, logs in through UserHelper and opens the
                        // main screen.
                        if (!isRegister.get()) {
                            //第三方绑定手机号
                            String token_str = GsonUtils.getStringFromJSON(result, "token");

                            String user_str = GsonUtils.getStringFromJSON(result, "user");
                            UserBean user = GsonUtils.jsonToBean(user_str, UserBean.class);
                            user.setToken(token_str);

                            UserHelper.login(user);
                            dismissDialog();
                            startActivity(MainActivity.class);
                        } else {
                            // Registration path: saves the entered password through the
                            // repository, then closes this screen.
                            model.savePassword(password.get());

                            dismissDialog();
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                        // Shows the server's message and keeps the form as it is, so the user can
                        // retry.
                        ToastUtils.showShort(msg);
                        dismissDialog();
                    }
                });

            } else {
                uc.agreeEvent.setValue(true);
            }
        }
    });

    /**
     * Asks the view to open the agreement page.
     */
    public BindingCommand agreeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.jumpWeb.setValue(true);
        }
    });

    /**
     * Asks the view to open the second web page through jumpWeb1.
     */
    public BindingCommand privateCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            uc.jumpWeb1.setValue(true);
        }
    });

    /**
     * Field initializers run after super(application), so getApplication() already works when
     * getCondeStr is built.
     */
    public RegisterAndBindPhoneViewModel(Application application) {
        super(application);
    }

    /**
     * The repository passed here becomes the model that registerCommand uses to save the password.
     */
    public RegisterAndBindPhoneViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }
}
