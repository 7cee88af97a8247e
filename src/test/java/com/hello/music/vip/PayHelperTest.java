/*
 * Tests how PayHelper turns a payment answer into PayListener calls. The AnswerPayTask shadow
 * returns the status stored in the static answer, and aliPay sets that status, clears the record,
 * pays and waits for a listener call. Seen mappings: 9000 gives success, 6001 gives cancel, 4000
 * and 6002 give fail. A WeChat payment without appid fails at once; with an appid, no listener
 * call follows.
 */
package com.hello.music.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.hello.music.AppTest;
import com.hello.music.Screens;
import com.hello.music.ui.pay.PayHelper;
import com.hello.music.ui.pay.PayListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

/** PayHelper turns Alipay's answer into a listener call; WeChat without pay info fails at once. */
@Config(shadows = PayHelperTest.AnswerPayTask.class)
public class PayHelperTest extends AppTest {
    /**
     * Read by the shadow on each payV2 call, so it must be set before PayHelper pays.
     */
    static String answer;

    /** Test-only PayTask answering the status the test sets. */
    @Implements(PayTask.class)
    public static class AnswerPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            // Only resultStatus varies; result and memo are empty.
            return Map.of("resultStatus", answer, "result", "", "memo", "");
        }
    }

    /**
     * Listener calls are recorded as text in call order; payStart is left out so that only
     * outcomes show.
     */
    private final StringBuilder calls = new StringBuilder();
    private final PayListener listener = new PayListener() {
        @Override
        public void payStart(String type, String log) {
        }

        @Override
        public void paySuccess(String type) {
            calls.append("success:").append(type);
        }

        @Override
        public void payFail(String type, String reason) {
            calls.append("fail:").append(type).append(':').append(reason);
        }

        @Override
        public void payCancel(String type) {
            calls.append("cancel:").append(type);
        }
    };

    private String aliPay(Activity activity, String status) {
        answer = status;
        calls.setLength(0);
        PayHelper.INSTANCE.aliPay(activity, "order", listener);
        // The waitFor result is ignored; if no call comes, the empty string returned fails the
        // caller's assertion.
        Screens.waitFor(() -> calls.length() > 0);
        return calls.toString();
    }

    @Test
    public void alipayAnswersMapToSuccessCancelOrFail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("success:alipay", aliPay(activity, "9000"));
        assertEquals("cancel:alipay", aliPay(activity, "6001"));
        // For failures only the prefix is checked, since the reason text is left to PayHelper.
        assertTrue(aliPay(activity, "4000").startsWith("fail:alipay"));
        assertTrue(aliPay(activity, "6002").startsWith("fail:alipay"));
    }

    @Test
    public void wechatWithoutAppIdFailsAndWithOneWaitsForWechat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayHelper.INSTANCE.weChatPay(activity, "{\"prepayid\":\"wx1\"}", listener);
        // The failure comes synchronously, before any looper runs.
        assertEquals("fail:wechat:支付信息不可用", calls.toString());
        calls.setLength(0);
        PayHelper.INSTANCE.weChatPay(activity, "{\"appid\":\"wx0000000000000000\",\"prepayid\":\"wx1\"}", listener);
        // Running the main looper lets any posted callback fire, so the empty record shows that
        // PayHelper waits for WeChat's answer.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("", calls.toString());
    }
}
