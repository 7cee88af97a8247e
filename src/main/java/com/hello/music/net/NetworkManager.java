/*
 * Single shared entry point for network calls. init sets up OkGo with the application, and post,
 * get and upLoadFile pass their arguments straight to RequestModel1.INSTANCE.
 */
package com.hello.music.net;

import android.app.Application;

import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.interfaces.OnUpLoadCallBack;
import com.hello.music.net.request.RequestModel1;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.Map;

/**
 * <pre>
 *     @desc 网络请求管理对象
 * </pre>
 */
public enum NetworkManager {

    INSTANCE;

    public void init(Application application) {
        // Expected to run before any request, since this is where OkGo receives the application.
        OkGo.getInstance().init(application);
    }

    public void post(String url, Map<String, String> parameters, OnRequestCallBack onRequestCallBack) {
        // An empty string goes to RequestModel1 as the first argument on every post and get, and
        // the url is passed on unchanged.
        RequestModel1.INSTANCE.post("", url, parameters, onRequestCallBack);
    }

    public void get(String url, Map<String, String> parameters, OnRequestCallBack onRequestCallBack) {
        RequestModel1.INSTANCE.get("", url, parameters, onRequestCallBack);
    }

    public void upLoadFile(String url, String uploadKey, File file, OnUpLoadCallBack uploadCallBack) {
        RequestModel1.INSTANCE.upLoadFile(url, uploadKey, file, uploadCallBack);
    }
}
