/*
 * Runs a two-step change of the bound phone number. In step one the user requests an SMS code for
 * the old number in oldPhone1, types the code and submits it; a successful check stores the
 * returned pass_code and switches isFirst to false. In step two the user enters the new number,
 * requests a code for it and submits; the reset request carries that code plus the stored
 * pass_code. On success the new token and number are saved to the current user and the screen
 * closes. isFirst is the shared switch that picks the branch in every command, and enable is
 * recomputed from the code and phone fields.
 */
package com.hello.music.ui.mine.viewmodel;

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
import com.hello.music.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BindPhoneViewModel extends BaseViewModel<DemoRepository> {
    /**
     * The submit button is enabled only when the typed code is exactly this long: "12345" or
     * "1234567" both leave enable false.
     */
    private static final int codeLength = 6;

    //是否是第一步 true  跳转到第二步
    public ObservableField<Boolean> isFirst = new ObservableField<>(true);
    //是否可以提交
    public ObservableField<Boolean> enable = new ObservableField<>(false);
    //旧手机号
    public ObservableField<String> oldPhone = new ObservableField<>();
    //旧手机号
    public ObservableField<String> oldPhone1 = new ObservableField<>();
    //新手机号
    public ObservableField<String> phone = new ObservableField<>();
    //输入的验证码
    public ObservableField<String> codeNum = new ObservableField<>("");

    //旧手机号验证通过后返回的凭证
    public ObservableField<String> oldCodeNum = new ObservableField<>("");
    //获取验证码
    public ObservableField<String> getCondeStr = new ObservableField<>(getApplication().getString(R.string.login_string_14));
    //封装一个界面发生改变的观察者
    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events the view observes: sendCodeEvent is set true after a code is sent and false
     * once step one passes, and next fires once on the move to step two.
     */
    public class UIChangeObservable {

        public SingleLiveEvent<Boolean> pSwitchEvent = new SingleLiveEvent<>();

        //获取验证码点击
        public SingleLiveEvent<Boolean> sendCodeEvent = new SingleLiveEvent<>();

        //下一步
        public SingleLiveEvent<Boolean> next = new SingleLiveEvent<>();


    }

    //构造方法
    public BindPhoneViewModel(Application application) {
        super(application);

    }


    /**
     * 获取验证码的点击事件
     */
    public BindingCommand getCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Step one always sends to oldPhone1, not oldPhone, and an empty number sends nothing.
            if (Boolean.TRUE.equals(isFirst.get()) && !TextUtils.isEmpty(oldPhone1.get())) {
                Map<String, String> map = new HashMap<>();
                map.put("area_code", "86");
                map.put("mobile", oldPhone1.get());
                NetworkManager.INSTANCE.get(Apis.send_sms_code, map, new OnRequestCallBack() {
                    @Override
                    public void onOk(String result) {
                        uc.sendCodeEvent.setValue(true);
                    }

                    @Override
                    public void onError(int err, String msg) {
                        ToastUtils.showShort(msg);
                    }
                });

            }
            // isFirst must equal TRUE for the first test and FALSE for this one, so one click
            // sends at most one request, and a null isFirst sends none.
            if (Boolean.FALSE .equals(isFirst.get())&& !TextUtils.isEmpty(phone.get())){
                Map<String, String> map = new HashMap<>();
                map.put("area_code", "86");
                map.put("mobile", phone.get());
                NetworkManager.INSTANCE.get(Apis.send_sms_code, map, new OnRequestCallBack() {
                    @Override
                    public void onOk(String result) {
                        uc.sendCodeEvent.setValue(true);
                    }

                    @Override
                    public void onError(int err, String msg) {

                    }
                });
            }

        }
    });

    /**
     * 手机号验证码输入框改变的监听
     */
    public BindingCommand onTextChangeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Step one needs only a full-length code; step two also needs a new number, so
            // "123456" with an empty phone still leaves enable false.
            if (isFirst.get()) {
                enable.set(codeNum.get().length() == codeLength ? true : false);
            }else {
                enable.set(codeNum.get().length() == codeLength&&!TextUtils.isEmpty(phone.get()) ? true : false);
            }
        }
    });
    //    确定事件
    public BindingCommand onClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            // Step one checks the typed code against oldPhone1 by GET; nothing changes locally
            // until the server accepts it.
            if (isFirst.get()) {
                Map<String,String> map=new HashMap<>();
                map.put("mobile",oldPhone1.get());
                map.put("sms_code",codeNum.get());
                NetworkManager.INSTANCE.get(Apis.check_sms_code, map, new OnRequestCallBack() {
                    @Override
                    public void onOk(String s) {
                        // pass_code is what proves the old number was verified; it is kept in
                        // oldCodeNum and sent with the step-two reset.
                        String passCode = GsonUtils.getStringFromJSON(s, "pass_code");
                        // isFirst is flipped first so that later text changes and clicks follow
                        // the step-two rules. The code is cleared and enable reset so a new code
                        // for the new number must be typed. The false sendCodeEvent lets the view
                        // reset its code button.
                        isFirst.set(false);
                        uc.next.setValue(true);
                        enable.set(false);
                        oldCodeNum.set(passCode);
                        codeNum.set("");
                        uc.sendCodeEvent.setValue(false);

                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShort(s);
                    }
                });
            } else {
                // The reset is a POST with the new number, the second code and the pass_code from
                // step one; without a prior step one the pass_code is still the empty string.
                HashMap<String,String > map=new HashMap<>();
                map.put("area_code","86");
                map.put("new_mobile",phone.get());
                map.put("code",codeNum.get());
                map.put("pass_code",oldCodeNum.get());
                NetworkManager.INSTANCE.post(Apis.reset_mobile, map, new OnRequestCallBack() {
                    @Override
                    public void onOk(String s) {

                        // The server returns a new token, which replaces the stored one, and the
                        // user name becomes the new number; both are saved before finish() closes
                        // the screen.
                        String token=GsonUtils.getStringFromJSON(s,"token");
                        UserBean userBean = UserHelper.getUser();
                        userBean.setToken(token);
                        userBean.setUser_name(phone.get());
                        UserHelper.saveCurrentUserInfo(userBean);
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtils.showShort(s);
                    }
                });
            }



        }
    });

}
