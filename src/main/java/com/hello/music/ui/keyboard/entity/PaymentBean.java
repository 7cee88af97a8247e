/*
 * Gson-mapped payment reply: form carries the order id and a pay_info block of signing fields, and
 * type is a plain string.
 */
package com.hello.music.ui.keyboard.entity;

import com.google.gson.annotations.SerializedName;

public class PaymentBean {

    public OrderInfoBean form;
    public String type;

    public class OrderInfoBean {

        public Integer order_id;
        public PayInfoBean pay_info;

    }

    public class PayInfoBean {

        public String appid;
        public String body;
        public String partnerid;
        public String prepayid;

        /**
         * The JSON key is the Java keyword package, so Gson maps it onto mPackage through this
         * annotation.
         */
        @SerializedName("package")
        public String mPackage;
        public String noncestr;
        public Integer timestamp;
        public String sign;
    }
}
