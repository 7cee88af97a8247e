/*
 * Event object carrying a WeChat payment status string, set once through the constructor and read
 * back with getPayStatus.
 */
package com.hello.music.ui.pay.event;

public class WechatPayEvent{

    /**
     * 支付的状态
     */
    private String PayStatus;

    public String getPayStatus() {
        return PayStatus;
    }

    public void setPayStatus(String payStatus) {
        PayStatus = payStatus;
    }

    public WechatPayEvent(String status) {
        setPayStatus(status);
    }
}
