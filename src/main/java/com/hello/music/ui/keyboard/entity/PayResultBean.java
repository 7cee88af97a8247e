/*
 * Pairs a payment outcome flag with its order id, both set by the constructor.
 */
package com.hello.music.ui.keyboard.entity;

public class PayResultBean {

    public boolean result;
    public Integer orderId;

    public PayResultBean(boolean result, Integer orderId) {
        this.result = result;
        this.orderId = orderId;
    }
}
