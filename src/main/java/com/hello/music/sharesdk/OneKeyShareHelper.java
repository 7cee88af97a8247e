/*
 * Opens ShareSDK's one-key share panel for a title, text, image and link, and turns the platform's
 * cancel, success or failure into a short toast. The listener posts codes 0, 1 and 2 to a Handler,
 * which shows the matching message.
 */
package com.hello.music.sharesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.ToastUtils;

public enum  OneKeyShareHelper {
    INSTANCE;
    Context context;

    public void showShare(Context context,String title,String content,String imageUrl,String linkUrl) {
        this.context=context;
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(linkUrl);
        // text是分享文本
        oks.setText(content);
        //分享网络图片
        oks.setImageUrl(imageUrl);
        // 分享链接
        oks.setUrl(linkUrl);
        // site是分享此内容的网站名称
        oks.setSite(content);
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(linkUrl);
        // SDK callbacks only post message codes, so the toasts are shown from the Handler's thread
        // rather than the thread the SDK calls back on.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform arg0, int arg1) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                handler.sendEmptyMessage(2);;
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that first touches
     * INSTANCE, which therefore must have one.
     */
    Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
           switch (msg.what){
               case 0:
                   ToastUtils.showShort("分享取消");
                   break;
               case 1:
                   ToastUtils.showShort("分享成功");
                   break;
               // Falls into default, which only breaks.
               case 2:
                   ToastUtils.showShort("分享失败，请检查分享内容");
               default:
                   break;
           }
        }
    };
}
