package com.hello.music;

import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.net.Apis;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.utils.GsonUtils;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashMap;
import java.util.Map;

import musicserver.MusicServer;
import okhttp3.Dispatcher;

/**
 * Base of the tests that run the app: one server stand-in for all of them, the app's base addresses
 * pointed at it, and nobody logged in at the start of a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    public static final String USER = "13800000000";
    public static final String PASSWORD = "123456";

    protected static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = MusicServer.start();
        System.setProperty("music.server", server);
        System.setProperty("music.shop.server", server);
        System.setProperty("music.shop.h5", server + "shop/");
    }

    @Before
    public void loggedOut() {
        UserHelper.loginOut();
    }

    /** Lets the requests a test started come back within it, not in the next test. */
    @After
    public void requestsDone() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        Screens.waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
    }

    /** Logs in through the app's request layer as the login screen does, and keeps the user as UserHelper does. */
    protected static void login(String user, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("user_name", user);
        params.put("type", "1");
        params.put("password", password);
        String[] reply = new String[1];
        NetworkManager.INSTANCE.post(Apis.login, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                reply[0] = data;
            }

            @Override
            public void onError(int code, String msg) {
                reply[0] = "";
            }
        });
        Screens.waitFor(() -> reply[0] != null);
        UserBean bean = GsonUtils.jsonToBean(GsonUtils.getStringFromJSON(reply[0], "user"), UserBean.class);
        bean.setToken(GsonUtils.getStringFromJSON(reply[0], "token"));
        UserHelper.login(bean);
    }
}
