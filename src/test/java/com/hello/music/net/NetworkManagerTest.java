/*
 * Sends requests through NetworkManager.INSTANCE.get to a local MockWebServer and records which
 * callback fired and with what, as a single string. A JSON body with errorCode 0 reaches onOk with
 * its data part. A non-zero errorCode reaches onError with that code and message, a refused
 * connection gives -998, and an empty body gives -1. setUp logs out so each test starts without a
 * token; the Authorization header appears only after UserHelper.login.
 */
package com.hello.music.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.hello.music.app.UserBean;
import com.hello.music.app.UserHelper;
import com.hello.music.net.interfaces.OnRequestCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * The request layer against a local HTTP server: how replies and failures reach the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private MockWebServer server;
    private String outcome;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        UserHelper.loginOut();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Clears outcome, starts the request and polls every 10 ms for up to ten seconds, idling the
     * main Robolectric looper so callbacks posted to it run; returns null if neither callback
     * fired in that time.
     */
    private String get(String url) throws InterruptedException {
        outcome = null;
        NetworkManager.INSTANCE.get(url, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onError(int code, String result) {
                outcome = "error " + code + " " + result;
            }

            @Override
            public void onOk(String result) {
                outcome = "ok " + result;
            }
        });
        long end = System.currentTimeMillis() + 10_000;
        while (outcome == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome;
    }

    @Test
    public void successHandsDataToOnOk() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"message\":\"\",\"data\":{\"token\":\"t1\"}}"));
        assertEquals("ok {\"token\":\"t1\"}", get(server.url("/api/x").toString()));
        // The request must carry client=android as a query parameter even though the test passes
        // no parameters.
        assertEquals("android", server.takeRequest().getRequestUrl().queryParameter("client"));
    }

    @Test
    public void serverErrorCodeReachesOnErrorWithMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errorCode\":1001,\"message\":\"验证码错误\",\"data\":null}"));
        assertEquals("error 1001 验证码错误", get(server.url("/api/x").toString()));
    }

    @Test
    public void refusedConnectionIsMinus998() throws Exception {
        String url = server.url("/api/x").toString();
        // Shutting the server down before the request makes the connection fail.
        server.shutdown();
        assertEquals("error -998 服务器连接失败，请稍后再试或联系客服", get(url));
    }

    @Test
    public void emptyBodyIsAnError() throws Exception {
        server.enqueue(new MockResponse().setBody(""));
        // An empty body gives code -1 with no message, which the string shows as "null".
        assertEquals("error -1 null", get(server.url("/api/x").toString()));
    }

    @Test
    public void bearerHeaderOnlyWhenLoggedIn() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"data\":\"a\"}"));
        server.enqueue(new MockResponse().setBody("{\"errorCode\":0,\"data\":\"b\"}"));
        get(server.url("/api/x").toString());
        RecordedRequest anonymous = server.takeRequest();
        // The first request is sent while logged out, so it must carry no Authorization header.
        assertNull(anonymous.getHeader("Authorization"));

        UserBean user = new UserBean();
        user.setToken("tok-42");
        UserHelper.login(user);
        get(server.url("/api/x").toString());
        assertEquals("Bearer tok-42", server.takeRequest().getHeader("Authorization"));
        // Logs out so the token does not reach later tests.
        UserHelper.loginOut();
    }
}
