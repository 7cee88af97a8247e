/*
 * Receives a request's outcome: an error code with text, or the success string.
 */
package com.hello.music.net.interfaces;

public interface OnRequestCallBack {
     /**
      * code码error
      */
     void onError(int code,String result);

     /**
      * 请求成功
      */
     void onOk(String result);
}
