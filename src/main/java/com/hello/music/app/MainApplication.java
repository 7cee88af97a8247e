/*
 * The application: keeps the instance for static access, hands itself to the network layer and,
 * once the user has accepted the policy, starts the third-party SDKs.
 */
package com.hello.music.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.hello.music.R;
import com.hello.music.net.NetworkManager;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.entity.LogoutEvent;
import com.mob.MobSDK;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.Utils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MainApplication extends Application {

    private static MainApplication instance;

    static {
        // Pull to refresh and load more need a header and footer; the layouts name none.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        NetworkManager.INSTANCE.init(this);
        // GuildActivity starts the SDKs right after consent; later launches start them here.
        if (SPUtils.getInstance().getBoolean("isAgree")) {
            initThirdSdk();
        }
    }

    public void initThirdSdk() {
        MobSDK.init(this);
    }

    /**
     * The server no longer accepts the token: the user is signed out and sent to the login screen.
     */
    public static void showTokenInvalidHint() {
        if (!UserHelper.isLogin()) {
            return;
        }
        UserHelper.loginOut();
        EventBus.getDefault().postSticky(new LogoutEvent());
        ToastUtils.showShort(R.string.token_invalid);
        Intent intent = new Intent(instance, LoginActivity.class);
        intent.putExtra("type", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instance.startActivity(intent);
    }
}
