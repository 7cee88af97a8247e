/*
 * Payment outcome callbacks, each carrying the channel name such as "alipay" or "wechat".
 */
package com.hello.music.ui.pay;

public interface PayListener {
    void payStart(String type, String msg);

    void payCancel(String type);

    void paySuccess(String type);

    void payFail(String type, String msg);
}
