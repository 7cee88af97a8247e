/*
 * Like the request callback, plus integer progress reports during a file upload.
 */
package com.hello.music.net.interfaces;

public interface OnUpLoadCallBack {
    /**
     * code码error
     */
    void onError(int code, String result);

    /**
     * 请求成功
     */
    void onOk(String result);


    void upProgress(int i);
}
