/*
 * Read-only order record: fields are exposed through getters only, and nothing in the class
 * assigns them, so they are null unless filled reflectively.
 */
package com.hello.music.ui.mine.entity;

public class OrderEntity {
    private Integer id;
    private String order_no;
    private Integer user_id;
    /**
     * The status and type codes are boxed Integer values that may be null; compare with equals or
     * check for null rather than unboxing.
     */
    private Integer status;
    private Integer pay_status;
    private Integer pay_type;
    private Integer type;
    /**
     * Money values are held as strings, so any arithmetic on total, amount or discount needs
     * parsing first.
     */
    private String total;
    private String amount;
    private String discount;
    private String content;
    private String callback_json;
    private String created_at;
    private String pay_type_str;

    public Integer getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getPay_status() {
        return pay_status;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public Integer getType() {
        return type;
    }

    public String getTotal() {
        return total;
    }

    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCallback_json() {
        return callback_json;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPay_type_str() {
        return pay_type_str;
    }

    public String getContent() {
        return content;
    }
}
