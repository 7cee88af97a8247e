/*
 * Shares a ShareBean as a web page to WeChat, WeChat Moments, QQ, QZone or Sina Weibo through
 * ShareSDK. Each target builds Platform.ShareParams from the bean, looks up the platform by name,
 * attaches a listener and calls share. The two-argument overloads supply an inner ShareListener,
 * which posts codes 0, 1 and 2 to a Handler that toasts cancel, success or failure; passing a
 * custom listener skips those toasts.
 */
package com.hello.music.sharesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.hello.music.sharesdk.bean.ShareBean;

import java.util.HashMap;

import me.goldze.mvvmhabit.utils.ToastUtils;

public enum  ShareHelper {
    INSTANCE;
    /**
     * Context and bean from the most recent WeChat, Moments, QQ or QZone call; the Weibo call
     * leaves them untouched.
     */
    private Context context;
    private ShareBean shareBean;

    public void shareToWeChat(Context context, ShareBean shareBean){
        shareToWeChat(context,shareBean,new ShareListener());
    }

    /**
     * Fields are stored before the null check, so a null bean clears shareBean and returns without
     * sharing or calling the listener.
     */
    public void shareToWeChat(Context context, ShareBean shareBean, PlatformActionListener platformActionListener){
        this.context=context;
        this.shareBean=shareBean;
        if(shareBean==null){
            return;
        }
        // WeChat takes the page link through setUrl and also gets setComment with the same text as
        // setText.
        Platform.ShareParams sp = new Platform.ShareParams();
        //设置分享类型为网页分享
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(shareBean.getText());
        sp.setUrl(shareBean.getLinkUrl());
        sp.setTitle(shareBean.getTitle());
        sp.setImageUrl(shareBean.getImageUrl());
        sp.setComment(shareBean.getText());
        //调用微信
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.setPlatformActionListener(platformActionListener);
        wx.share(sp);
    }

    public void shareToWeChatMoments(Context context, ShareBean shareBean){
        shareToWeChatMoments(context,shareBean,new ShareListener());
    }


    public void shareToWeChatMoments(Context context, ShareBean shareBean, PlatformActionListener platformActionListener){
        this.context=context;
        this.shareBean=shareBean;
        if(shareBean==null){
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        //设置分享类型为网页分享
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(shareBean.getText());
        sp.setUrl(shareBean.getLinkUrl());
        sp.setImageUrl(shareBean.getImageUrl());
        sp.setTitle(shareBean.getTitle());
        sp.setComment(shareBean.getText());
        //调用微信朋友圈
        Platform wxm= ShareSDK.getPlatform(WechatMoments.NAME);
        wxm.setPlatformActionListener(platformActionListener);
        wxm.share(sp);
    }

    public void shareToQQ(Context context, ShareBean shareBean){
        shareToQQ(context,shareBean,new ShareListener());
    }


    /**
     * Unlike the WeChat methods, QQ takes the link through setTitleUrl and sets no comment.
     */
    public void shareToQQ(Context context, ShareBean shareBean, PlatformActionListener platformActionListener){
        this.context=context;
        this.shareBean=shareBean;

        if(shareBean==null){
            return;
        }
        Platform.ShareParams qp = new Platform.ShareParams();
        qp.setShareType(Platform.SHARE_WEBPAGE);
        qp.setTitleUrl(shareBean.getLinkUrl()); // 标题的超链接
        qp.setTitle(shareBean.getTitle());
        qp.setText(shareBean.getText());
        qp.setImageUrl(shareBean.getImageUrl());
        //调用QQ
        Platform fb = ShareSDK.getPlatform(QQ.NAME);
        // 执行图文分享
        fb.setPlatformActionListener(platformActionListener);
        fb.share(qp);
    }
    public void shareToQZone(Context context, ShareBean shareBean){
        shareToQZone(context,shareBean,new ShareListener());
    }

    /**
     * Same parameters as shareToQQ, sent to QZone.
     */
    public void shareToQZone(Context context, ShareBean shareBean, PlatformActionListener platformActionListener){
        this.context=context;
        this.shareBean=shareBean;

        if(shareBean==null){
            return;
        }
        Platform.ShareParams qp = new Platform.ShareParams();
        qp.setShareType(Platform.SHARE_WEBPAGE);
        qp.setTitleUrl(shareBean.getLinkUrl()); // 标题的超链接
        qp.setTitle(shareBean.getTitle());
        qp.setText(shareBean.getText());
        qp.setImageUrl(shareBean.getImageUrl());
        //调用QQZone
        Platform fb = ShareSDK.getPlatform(QZone.NAME);
        // 执行图文分享
        fb.setPlatformActionListener(platformActionListener);
        fb.share(qp);
    }

    public void shareToSinaWeibo(ShareBean shareBean){
        shareToSinaWeibo(shareBean,new ShareListener());
    }

    /**
     * Takes no context: it does not update the stored fields.
     */
    public void shareToSinaWeibo(ShareBean shareBean, PlatformActionListener platformActionListener){
        if(shareBean==null){
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        //设置分享类型为网页分享
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(shareBean.getText());
        sp.setUrl(shareBean.getLinkUrl());
        sp.setTitle(shareBean.getTitle());
        sp.setImageUrl(shareBean.getImageUrl());
        //调Sina
        Platform wx = ShareSDK.getPlatform(SinaWeibo.NAME);
        wx.setPlatformActionListener(platformActionListener);
        wx.share(sp);
    }



    /**
     * The no-argument Handler binds to the Looper of the thread that first touches INSTANCE; every
     * ShareListener posts to it, so toasts appear on that thread.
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

    /**
     * Inner class, so each instance reaches the enum's handler; every callback only posts a code,
     * leaving the toast to the Handler's thread.
     */
    public class ShareListener implements PlatformActionListener {

        public ShareListener() {
        }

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
            handler.sendEmptyMessage(2);
        }
    }
}
