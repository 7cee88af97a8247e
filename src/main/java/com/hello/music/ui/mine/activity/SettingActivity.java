/*
 * Settings screen with account actions and links to the agreements. initData attaches click
 * handlers: back closes the screen, three entries open the phone, password and language screens,
 * logout signs out at once, and account cancellation goes through a confirmation dialog and a POST
 * before signing out. Logout and a successful cancellation run the same sequence: clear the local
 * user, post a sticky LogoutEvent, open LoginActivity and finish this screen. initAgreement sets
 * the three agreement labels from trimmed string resources, and each label opens its page in
 * WebActivity with the label's text as the title.
 */
package com.hello.music.ui.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivitySettingLayoutBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.entity.LogoutEvent;
import com.hello.music.ui.widget.WebActivity;
import com.hello.music.utils.DialogUtils;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity<ActivitySettingLayoutBinding, BaseViewModel> {

    @Override
    public void initBar() {
        super.initBar();
    }

    @Override
    public void initData() {
        super.initData();
        // Signs out immediately, with no confirmation and no server request, unlike the
        // cancellation flow.
        binding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出
                UserHelper.loginOut();
                // Because the event is posted as sticky, an EventBus subscriber that registers
                // later still receives the latest LogoutEvent.
                EventBus.getDefault().postSticky(new LogoutEvent());
                startActivity(LoginActivity.class);
                SettingActivity.this.finish();
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.changePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(BindPhoneActivity.class);
            }
        });

        binding.changePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改密码
                startActivity(ChangePwdActivity.class);
            }
        });

        binding.changeLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ChangeLanguageActivity.class);
            }
        });

        //注销
        binding.logoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogoff();
            }
        });

        initAgreement();
    }

    /**
     * Each label's displayed text doubles as the title passed to WebActivity. The title therefore
     * always matches the resource string without its first and last characters.
     */
    private void initAgreement(){
        binding.agreement1.setText(croppingAgreement(R.string.vip_string_6));
        binding.agreement2.setText(croppingAgreement(R.string.vip_string_7));
        binding.agreement3.setText(croppingAgreement(R.string.vip_string_5));
        //《服务协议》
        binding.agreement1.setOnClickListener(v -> {
            //注册协议
            WebActivity.launch(SettingActivity.this, Apis.agreement_user, binding.agreement1.getText().toString());
        });
        //《隐私政策》
        binding.agreement2.setOnClickListener(v -> {
            //隐私协议
            WebActivity.launch(SettingActivity.this, Apis.agreement_privacy, binding.agreement2.getText().toString());
        });
        //《会员协议》
        binding.agreement3.setOnClickListener(v -> {
            //vip协议
            WebActivity.launch(SettingActivity.this, Apis.agreement_vip, binding.agreement3.getText().toString());
        });
    }

    /**
     * Drops the first and last characters of the resource string. For example, a 6-character
     * string returns the 4 characters at indexes 1 to 4. The string needs at least two characters,
     * or substring throws.
     */
    private String croppingAgreement(int id){
        String text = getString(id);
        return text.substring(1, text.length() - 1);
    }

    /**
     * Reuses a generic confirm-dialog layout and replaces its title and body with the cancellation
     * texts. Cancel only dismisses the dialog; OK hands the dialog to requestLogoff, which closes
     * it on success.
     */
    private void onLogoff() {
        View view = View.inflate(this, R.layout.dialog_delete_music, null);
        TextView title = view.findViewById(R.id.titleTv);
        TextView content = view.findViewById(R.id.content);
        title.setText(R.string.setting_logoff);
        content.setText(R.string.setting_logoff_warning);
        View cancelButton = view.findViewById(R.id.cancel);
        View submit = view.findViewById(R.id.ok);
        Dialog dialog = DialogUtils.createDialog(this, view);
        dialog.show();
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestLogoff(dialog);
            }
        });
    }

    /**
     * Sends a POST with no parameters to the cancellation endpoint. On success it closes the
     * dialog and runs the same sign-out sequence as the logout button. On error it shows the
     * server's error text and leaves the dialog open, so the user can try again or cancel.
     */
    private void requestLogoff(Dialog dialog){
        HashMap<String, String> params = new HashMap<>();

        NetworkManager.INSTANCE.post(Apis.logoff, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                dialog.dismiss();

                //退出
                UserHelper.loginOut();
                EventBus.getDefault().postSticky(new LogoutEvent());
                startActivity(LoginActivity.class);
                SettingActivity.this.finish();
            }

            @Override
            public void onError(int code, String errorData) {
                ToastUtils.showShort(errorData);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_layout;
    }

    @Override
    public int initVariableId() {
        return 3;
    }
}
