// Stand-in for the share SDK's cn.sharesdk.framework.ShareSDK: one Platform per known name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (PLATFORMS.isEmpty()) {
            // Only these five names resolve. Other platforms of the real SDK give null here.
            for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new QQ(), new QZone(), new SinaWeibo()}) {
                PLATFORMS.put(p.getName(), p);
            }
        }
        return PLATFORMS.get(name);
    }
}
