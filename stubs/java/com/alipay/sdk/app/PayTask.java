// Stand-in for the payment SDK's com.alipay.sdk.app.PayTask: no payment app is reachable, so
// every order comes back unpaid (resultStatus 4000, order payment failed; never 9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "payment not completed: no payment app on this device");
        return result;
    }
}
