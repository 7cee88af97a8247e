/*
 * Changes the user's password from three input fields. A text-change command enables the submit
 * button only when all the fields are filled. On submit the new password and its confirmation must
 * match exactly before anything is sent. The change is then posted, and success closes the screen
 * while an error shows the server's message.
 */
package com.hello.music.ui.mine.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.hello.music.R;
import com.hello.music.data.DemoRepository;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ChangePwdViewModel extends BaseViewModel<DemoRepository> {
    //旧密码
    public ObservableField<String> originPwd = new ObservableField<>("");
    //新密码
    public ObservableField<String> password = new ObservableField<>("");
    //确认新密码
    public ObservableField<String> confirmPassword = new ObservableField<>("");
    //获取验证码
    public ObservableField<String> getCondeStr = new ObservableField<>(getApplication().getString(R.string.login_string_14));
    //能否修改密码
    public ObservableField<Boolean> isChangeAble = new ObservableField<>(false);

    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();

        //获取验证码点击
        public SingleLiveEvent<Boolean> sendCodeEvent = new SingleLiveEvent<>();
    }

    //构造方法
    public ChangePwdViewModel(Application application) {
        super(application);

    }

    /**
     * Passes the repository to the base class for code that needs the data layer.
     */
    public ChangePwdViewModel(Application application, DemoRepository repository) {
        super(application, repository);
    }

    /**
     * 密码输入框改变的监听
     */
    public BindingCommand onTextChangeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // isChangeAble is true only when none of the checked fields is empty; text content
            // itself is not validated here.
            if (TextUtils.isEmpty(originPwd.get())
                    || TextUtils.isEmpty(confirmPassword.get())
                    || TextUtils.isEmpty(password.get())
                    || TextUtils.isEmpty(confirmPassword.get())
            ) {
                isChangeAble.set(false);
            } else {
                isChangeAble.set(true);
            }
        }
    });
    public BindingCommand changePwd = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // contentEquals compares exactly, character by character, so "abc" against "abc "
            // counts as a mismatch, shows a toast and sends no request.
            if (!password.get().contentEquals(confirmPassword.get())) {
                ToastUtils.showShort(getApplication().getString(R.string.login_string_18));

            } else {
                Map<String, String> params = new HashMap<>();
                params.put("old_password", originPwd.get());
                params.put("password", password.get());
                // Both the new password and its confirmation are sent, even though they were
                // already checked to be equal.
                params.put("password2", confirmPassword.get());
                NetworkManager.INSTANCE.post(Apis.edit_password, params, new OnRequestCallBack() {
                    @Override
                    public void onOk(String reuslt) {
                        finish();
                    }

                    @Override
                    public void onError(int err, String msg) {
                        // On failure the server's message is shown and the screen stays open so
                        // the user can retry.
                        ToastUtils.showShort(msg);
                    }
                });


            }


        }
    });
}
