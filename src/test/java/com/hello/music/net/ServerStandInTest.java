/*
 * Sends a real login through NetworkManager to the server set up by AppTest and checks both
 * outcomes. The login helper posts USER with type "1" and the given password to Apis.login, then
 * waits until either callback fills reply. The test first checks that Apis.login begins with
 * AppTest's server address.
 */
package com.hello.music.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hello.music.AppTest;
import com.hello.music.Screens;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.utils.GsonUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The app's request layer, pointed at the server stand-in by the setting, reaches it. */
public class ServerStandInTest extends AppTest {

    private String reply;

    private void login(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("user_name", USER);
        params.put("type", "1");
        params.put("password", password);
        reply = null;
        NetworkManager.INSTANCE.post(Apis.login, params, new OnRequestCallBack() {
            @Override
            public void onOk(String data) {
                reply = "ok " + data;
            }

            @Override
            public void onError(int code, String msg) {
                reply = "error " + msg;
            }
        });
        assertTrue(Screens.waitFor(() -> reply != null));
    }

    @Test
    public void loginWithSeededPasswordGivesTokenAndWrongOneTheServersMessage() {
        assertTrue(Apis.login.startsWith(server));
        login(PASSWORD);
        assertTrue(reply, reply.startsWith("ok "));
        // Strips the "ok " prefix to get the data JSON, whose token must be non-empty.
        assertFalse(GsonUtils.getStringFromJSON(reply.substring(3), "token").isEmpty());
        login("wrong");
        // A wrong password must reach onError carrying the server's own message.
        assertEquals("error 账号或密码错误", reply);
    }
}
