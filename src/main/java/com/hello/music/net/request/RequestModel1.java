/*
 * Sends GET, POST and multipart upload requests through OkGo and turns each reply into
 * OnRequestCallBack or OnUpLoadCallBack calls. Every request gets a client=android parameter and,
 * when a user is logged in, a Bearer Authorization header from UserHelper. GET and POST share
 * success and error: transport failures are mapped to fixed negative codes by matching the
 * exception text, while replies are parsed as JSON whose errorCode 0 means success and whose data
 * field is handed back. Uploads handle their own reply, reading a code field instead, and report
 * progress as a whole percentage. Each exchange is written to the log.
 */
package com.hello.music.net.request;

import com.hello.music.app.MainApplication;
import com.hello.music.app.UserHelper;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.interfaces.OnUpLoadCallBack;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;
import com.hello.music.utils.ValidateUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Single-constant enum used as a singleton; it keeps no fields, so calls from different places
 * share no state here.
 */
public enum  RequestModel1 {
    INSTANCE;


    /**
     * The params map is written to before sending and kept for logging, so it must be non-null and
     * mutable; the tag is handed to OkGo to identify the request.
     */
    public void post(Object tag, final String api, final Map<String, String> params, final OnRequestCallBack callBack) {

        // Puts client=android into the caller's own map, overwriting any client value already
        // there.
        params.put("client", "android");
        HttpHeaders headers = new HttpHeaders();
        // Anonymous requests go out without an Authorization header; the token is read on each
        // call, so a login between requests takes effect at once.
        if (UserHelper.isLogin()) {
            headers.put("Authorization", "Bearer " +  UserHelper.getCurrentToken());
        }
        PostRequest<String> request = OkGo.<String>post(api)//
                .tag(tag)//
                .headers(headers)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A null body can reach success, which reports it as -1000.
                success(response.body(), api, callBack, params, "post");
            }

            @Override
            public void onError(Response<String> response) {
                // Only the exception's toString reaches error, which classifies the failure by
                // substrings of that text.
                error(response.getException().toString(), api, params, callBack, "post");
            }
        });
    }

    /**
     * Same flow as post, but sent as a GET; the header and the client parameter are both set
     * before execute, so their order here does not matter.
     */
    public void get(Object tag, final String api, final Map<String, String> params, final OnRequestCallBack callBack) {
        HttpHeaders headers = new HttpHeaders();
        if (UserHelper.isLogin()) {
            headers.put("Authorization", "Bearer " + UserHelper.getCurrentToken());
        }
        params.put("client", "android");
        GetRequest<String> request = OkGo.<String>get(api)//
                .tag(tag)//
                .headers(headers)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                success(response.body(),api,callBack,params,"get");
            }

            @Override
            public void onError(Response<String> response) {
                error(response.getException().toString(),api,params,callBack,"get");
            }
        });
        }

    /**
     * Checks run in order and the first match wins: for example "java.net.SocketTimeoutException:
     * timeout" matches neither the host nor the connect phrases and yields -997, while text
     * holding both "Failed to connect" and "timed out" yields -998. The callback fires before the
     * failure is logged.
     */
    private void error(String error, String api, Map<String, String> params, OnRequestCallBack callBack,String mode){
        if(error.contains("Unable to resolve host")){
            callBack.onError(-999,"网络连接失败，请检查您的网络");
        }else if(error.contains("Failed to connect") || error.contains("failed to connect")){
            callBack.onError(-998, "服务器连接失败，请稍后再试或联系客服");//服务器连接失败
        }else if(error.contains("timed out") || error.contains("timeout")){
            callBack.onError(-997, "请求超时,请重试");//请求超时
        }else{
            // Any other failure passes the raw exception text as the message with code -996.
            callBack.onError(-996, error);//请求异常
        }
        LogUtil.e("okhttp:", "*---------------------------------------------------------------------------*");
        LogUtil.e("okhttp:", "requestUrl("+mode+"-mode1)= " + api);
        LogUtil.e("okhttp:", "isSuccess = " + "请求错误"+error);
        LogUtil.e("okhttp:", "requestParams： " + GsonUtils.serializedToJson(params));
        LogUtil.e("okhttp:", "response= " +  error);
        LogUtil.e("okhttp:", "*                                                                      *");
    }

    private void success(String body, String api, OnRequestCallBack callBack, Map<String, String> params,String mode){
        LogUtil.e("okhttp:", "*---------------------------------------------------------------------------*");
        LogUtil.e("okhttp:", "requestUrl("+mode+"-mode1)= " + api);
        // A null body is reported as -1000 without any JSON parsing.
        if(body==null){
            LogUtil.e("okhttp:", "isSuccess = " + true+" 数据返回失败");
            print(body,params);
            callBack.onError(-1000,"数据返回空");
            return;
        }
        print(body,params);
        // errorCode is read with GsonUtils; 0 selects the success branch, and any other value is
        // passed on unchanged as the error code.
        int isSuccess = GsonUtils.getIntFromJSON(body,"errorCode");
        if(isSuccess == 0){
            LogUtil.e("okhttp:", "isSuccess = " + true+" 数据返回正常");
            callBack.onOk(GsonUtils.getStringFromJSON(body, "data"));
        }else{
            String message = GsonUtils.getStringFromJSON(body,"message");
            // The exact message 请登录 shows the app-wide token hint, and the callback still gets the
            // server's code.
            if("请登录".equals(message)){
                MainApplication.showTokenInvalidHint();
                callBack.onError(isSuccess, "请登录");
            }else if (ValidateUtils.isValidate(message)) {
                LogUtil.e("okhttp:", "isSuccess = " + true+" 数据返回失败:" + message);
                callBack.onError(isSuccess, message);
                ToastUtils.showShort(message);
            } else {
                callBack.onError(isSuccess, message);
            }
        }
    }
    /**
     * Closes a log block whose URL line the caller prints first; params are logged as JSON.
     */
    private void print(String body, Map<String, String> params){
        LogUtil.e("okhttp:", "requestParams： " + GsonUtils.serializedToJson(params));
        LogUtil.e("okhttp:", "response= " + body);
        LogUtil.e("okhttp:", "*----------------------------------------------------------------------------*");
    }

    /**
     * type is both the multipart field name of the file and the request tag; a fresh params map is
     * built here, so the caller passes none.
     */
    public void upLoadFile(String api, String type,File file,final OnUpLoadCallBack callBack){
        final Map<String, String> params = new HashMap<String, String>();
        HttpHeaders headers = new HttpHeaders();
        if (UserHelper.isLogin()) {
            headers.put("Authorization", "Bearer " +  UserHelper.getCurrentToken());
        }
        params.put("client", "android");
        OkGo.<String>post(api)
                .headers(headers)
                .isMultipart(true)
                .params(params)
                .params(type, file)         //这里可以上传参数
                .tag(type)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {

                        String body = response.body();
                        // Upload replies carry their status in code, not errorCode as in success;
                        // 0 returns the data field through onOk.
                        int isSuccess = GsonUtils.getIntFromJSON(body,"code");
                        if(isSuccess == 0){
                            LogUtil.e("okhttp:", "isSuccess = " +  "请求成功 数据返回正常");
                            print(body,params);
                            callBack.onOk(GsonUtils.getStringFromJSON(body, "data"));
                        }else{
                            LogUtil.e("okhttp:", "isSuccess = " + "请求成功 数据返回失败");
                            print(body,params);
                            callBack.onError(isSuccess,GsonUtils.getStringFromJSON(body, "data","error"));
                        }
                    }
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        LogUtil.e("okhttp:", "progress="+progress.toString());
                        // fraction runs from 0 to 1; multiplying by 100 and casting truncates, so
                        // 0.457 reports 45 and only a finished upload reports 100.
                        callBack.upProgress((int)(progress.fraction*100.0F));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String error = response.getException() == null ? response.body() : response.getException().toString();
                        LogUtil.e("okhttp:", "onUpError="+error);
                        // Every transport failure reports -1, with the exception text (or the response body) as the text.
                        callBack.onError(-1, error);
                    }
                });
    }

}
