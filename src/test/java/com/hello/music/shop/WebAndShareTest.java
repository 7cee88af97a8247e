/*
 * Tests of web pages opened from settings and of the music share sheet. The SeenPlatform shadow
 * stores what the app hands Platform.share in the static shared, then runs the real share, so the
 * app's own failure handling still produces its toast. webView walks the view tree to find the
 * page's WebView without knowing its id.
 */
package com.hello.music.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MusicDetailActivity;
import com.hello.music.ui.mine.activity.SettingActivity;
import com.hello.music.ui.widget.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.List;

import cn.sharesdk.framework.Platform;
import musicserver.MusicServer;

/** Web pages the app opens, and sharing through the share sheet. */
@Config(shadows = WebAndShareTest.SeenPlatform.class)
public class WebAndShareTest extends AppTest {
    /**
     * Static because the shadow instance writes it and the test reads it. It is never reset, so it
     * holds the last share made in the JVM.
     */
    static Platform.ShareParams shared;

    /** Notes what the app hands a platform, then lets the share stand-in answer. */
    @Implements(Platform.class)
    public static class SeenPlatform {
        /**
         * Robolectric injects the Platform instance that this shadow stands for.
         */
        @RealObject
        Platform real;

        @Implementation
        protected void share(Platform.ShareParams params) {
            shared = params;
            // directlyOn runs the real method body past this shadow, so the call does not come
            // back here and loop.
            Shadow.directlyOn(real, Platform.class, "share", ClassParameter.from(Platform.ShareParams.class, params));
        }
    }

    /**
     * Depth-first in child order, so the first WebView found wins. Gives null when the tree has
     * none.
     */
    static WebView webView(View root) {
        if (root instanceof WebView) return (WebView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) root).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void agreementOpensItsPageUnderItsTitle() {
        login(USER, PASSWORD);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.agreement1).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The title is read from the clicked row, so the check holds whatever text the string
        // resources give it.
        String title = ((android.widget.TextView) settings.findViewById(R.id.agreement1)).getText().toString();
        assertTrue(Screens.texts(web).contains(title));
        assertEquals(Apis.agreement_user, shadowOf(webView(web.getWindow().getDecorView())).getLastLoadedUrl());
    }

    @Test
    public void musicShareSheetHandsTheMusicToThePlatformAndShowsItsResult() {
        MusicDetailActivity music = Robolectric.buildActivity(MusicDetailActivity.class, new Intent().putExtra("id", 1)).setup().get();
        // The page was opened with id 1, and the test compares it against the first seeded music's
        // fields.
        JsonObject seeded = MusicServer.state().getAsJsonArray("musics").get(0).getAsJsonObject();
        String name = seeded.get("name").getAsString();
        assertTrue(Screens.waitFor(() -> Screens.texts(music).contains(name)));
        music.findViewById(R.id.share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(sheet).containsAll(List.of(music.getString(R.string.share_wechat), music.getString(R.string.share_moments), "QQ", music.getString(R.string.share_qzone), music.getString(R.string.share_weibo))));

        sheet.findViewById(R.id.share_qq).performClick();
        // The toast is awaited first so that shared has been set before it is read.
        assertTrue(Screens.waitFor(() -> "分享失败，请检查分享内容".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(name, shared.get("title"));
        assertEquals(seeded.get("describe").getAsString(), shared.get("text"));
        assertEquals(Apis.share_url, shared.get("titleUrl"));
        // Only the suffix is checked, because the app prefixes the cover path.
        assertTrue(String.valueOf(shared.get("imageUrl")).endsWith(seeded.get("cover_path").getAsString()));
        assertTrue(!sheet.isShowing());
    }
}
