/*
 * Robolectric tests of the shop: the main screen's shop tab, the JavaScript bridge of
 * BridgeWebActivity, photo upload through that bridge, and shop links that open the app. Each test
 * logs in through AppTest first, builds activities, then polls with Screens.waitFor until data
 * from MusicServer arrives. The helpers work as a chain: main and tab reach the shop, count reads
 * list sizes, and opened pops the next started activity to check which page a click asked for.
 * Bridge calls are checked through answer, which reads the last script the WebView evaluated.
 */
package com.hello.music.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.app.UserHelper;
import com.hello.music.community.Social;
import com.hello.music.net.MarketApis;
import com.hello.music.ui.keyboard.BridgeWebActivity;
import com.hello.music.ui.keyboard.MainJavascriptInterface;
import com.hello.music.ui.login.GuildActivity;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.mine.activity.PayResultActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.goldze.mvvmhabit.utils.SPUtils;
import musicserver.MusicServer;

/** The shop tab, the web shop's bridge calls and shop links opening the app. */
public class ShopTest extends AppTest {

    /**
     * Gives 0 while the list has no adapter yet, so a polling condition can compare counts before
     * the data arrives instead of throwing.
     */
    static int count(View root, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Each call takes one intent off the shadow's started-activity queue, so calls must follow the
     * clicks one for one and in order. It also asserts the target was BridgeWebActivity before it
     * returns the url extra.
     */
    static String opened(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(BridgeWebActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("url");
    }

    static MainActivity main(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Ready means the navigation bar exists and the shop tab's label (tab_string_6) is among
        // the visible texts.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.navigation_bar) != null
                && Screens.texts(main).contains(main.getString(R.string.tab_string_6))));
        return main;
    }

    /**
     * A tab matches when it is a touchable ViewGroup whose child at index 1 is a TextView with
     * exactly this title. Throws AssertionError when no tab matches, so a renamed label fails
     * loudly.
     */
    static View tab(Activity main, String title) {
        for (View v : main.findViewById(R.id.navigation_bar).getTouchables()) {
            if (v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildAt(1) instanceof TextView
                    && title.contentEquals(((TextView) ((android.view.ViewGroup) v).getChildAt(1)).getText())) return v;
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void shopTabShowsTheShopAndOpensItsPages() {
        login(USER, PASSWORD);
        MainActivity main = main(new Intent());
        // Cleared just before the tab click, so the updateToken check below proves the shop tab
        // made that request and not startup.
        MusicServer.HITS.clear();
        tab(main, main.getString(R.string.tab_string_6)).performClick();
        View shop = null;
        // If several fragments are KeyBoardFragment, the last one wins. If none is, shop stays
        // null and the next line throws.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.hello.music.ui.keyboard.KeyBoardFragment) shop = f.getView();
        }
        Banner<?, ?> banner = shop.findViewById(R.id.banner);
        // The lambdas below need an effectively final variable, and shop is reassigned in the
        // loop, so it cannot be captured.
        View page = shop;
        // The expected sizes (3 banner items, 4 types, 10 hot, 7 new) are the seeded server data.
        assertTrue(Screens.waitFor(() -> banner.getAdapter() != null && banner.getRealCount() == 3 && count(page, R.id.typeRv) == 4
                && count(page, R.id.hotRv) == 10 && count(page, R.id.newRv) == 7));
        assertTrue(Screens.waitFor(() -> MusicServer.HITS.contains("/api/client/user/user/updateToken")));
        // Needs laid-out rows, not only an adapter count, because the clicks below reach rows by
        // child index.
        assertTrue(((RecyclerView) shop.findViewById(R.id.hotRv)).getChildCount() > 1);
        Screens.write("shop_01_tab", shop);

        shop.findViewById(R.id.searchView).performClick();
        assertEquals(MarketApis.searchUrl, opened(main));
        ((RecyclerView) shop.findViewById(R.id.typeRv)).getChildAt(1).performClick();
        // The second type row (index 1) opens type 2; the url is goodsTypeUrl plus the id plus
        // "&open=app". By the same rule, hot row 0 opens product 1 and new row 1 opens product 3.
        assertEquals(MarketApis.goodsTypeUrl + "2&open=app", opened(main));
        ((RecyclerView) shop.findViewById(R.id.hotRv)).getChildAt(0).performClick();
        assertEquals(MarketApis.goodsDetailUrl + "1&open=app", opened(main));
        ((RecyclerView) shop.findViewById(R.id.newRv)).getChildAt(1).performClick();
        assertEquals(MarketApis.goodsDetailUrl + "3&open=app", opened(main));
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertTrue(opened(main).startsWith(MarketApis.goodsDetailUrl));
    }

    static BridgeWebActivity page(String url) {
        Intent intent = new Intent().putExtra("url", url);
        return Robolectric.buildActivity(BridgeWebActivity.class, intent).setup().get();
    }

    static ShadowWebView web(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
    }

    /** Waits for the bridge's answer to the page's call by its callback id. */
    static String answer(Activity page, String callbackId) {
        // The bridge's reply is JSON inside a JavaScript string, so its quotes arrive escaped, as
        // in \"responseId\":\"cb1. Only the last evaluated script is read, so each call is awaited
        // before the next one is made.
        assertTrue(Screens.waitFor(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).contains("\\\"responseId\\\":\\\"" + callbackId)));
        return web(page).getLastEvaluatedJavascript();
    }

    @Test
    public void bridgeCallsFromTheShopPageReachTheApp() {
        login(USER, PASSWORD);
        BridgeWebActivity page = page(MarketApis.cartUrl);
        assertEquals(MarketApis.cartUrl, web(page).getLastLoadedUrl());
        MainJavascriptInterface bridge = (MainJavascriptInterface) web(page).getJavascriptInterface("WebViewJavascriptBridge");

        bridge.getToken("", "cb1");
        // The answer must carry the logged-in user's token.
        assertTrue(answer(page, "cb1").contains(UserHelper.getUser().getToken()));

        bridge.buyNowPay("{\"type\":\"zfb\",\"form\":{\"order_id\":12,\"pay_info\":{\"body\":\"app_id=1&biz_content={}\"}}}", "cb2");
        // The payment result sits one level deeper than the reply, so its quotes are escaped
        // twice. result false means the Alipay order came back unpaid.
        assertTrue(answer(page, "cb2").contains("\\\\\\\"result\\\\\\\":false"));

        bridge.orderPay("{\"type\":\"weixin\",\"form\":{\"order_id\":13,\"pay_info\":{\"prepayid\":\"wx1\"}}}", "cb3");
        assertTrue(answer(page, "cb3").contains("\\\\\\\"orderId\\\\\\\":13"));
        Intent result = shadowOf(page).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The extra defaults to true here, so the check passes only when the bridge put false
        // explicitly.
        assertTrue(!result.getBooleanExtra("result", true));

        bridge.shareProducts("{\"goods_id\":\"3\",\"goods_name\":\"商品3\",\"type\":\"qq\"}", "cb4");
        // The QQ share ends in the share failure toast in this environment.
        assertTrue(Screens.waitFor(() -> "分享失败，请检查分享内容".equals(ShadowToast.getTextOfLatestToast())));

        bridge.callUp("4000000000", "cb5");
        Intent dial = shadowOf(page).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer, with the number as a tel: URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        bridge.goBack("", "cb6");
        assertTrue(page.isFinishing());

        // A second page is used because goBack finished the first one. logAgain must log out, open
        // LoginActivity and finish the page.
        BridgeWebActivity again = page(MarketApis.orderUrl);
        ((MainJavascriptInterface) web(again).getJavascriptInterface("WebViewJavascriptBridge")).logAgain("", "cb7");
        assertTrue(!UserHelper.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void openPhotoPicksFromTheGalleryUploadsAndAnswersTheShownUrl() throws Exception {
        login(USER, PASSWORD);
        ActivityController<BridgeWebActivity> controller = Robolectric.buildActivity(BridgeWebActivity.class, new Intent().putExtra("url", MarketApis.cartUrl)).setup();
        BridgeWebActivity page = controller.get();
        ((android.webkit.WebView) page.findViewById(R.id.webView)).loadUrl(MarketApis.orderUrl); // the page moves on
        MainJavascriptInterface bridge = (MainJavascriptInterface) web(page).getJavascriptInterface("WebViewJavascriptBridge");
        // join only waits for openPhoto to return; the picker shows later, which is why the next
        // line polls.
        Thread javaBridge = new Thread(() -> bridge.openPhoto("photo", "cb8"), "JavaBridge"); // as a page's script calls it
        javaBridge.start();
        javaBridge.join();
        assertTrue(Screens.waitFor(() -> page.getWindow().getDecorView().findViewById(R.id.menu2) != null));
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2};
        Social.pickFile(page, ".png", png);
        controller.pause().resume(); // back from the gallery, the page stays where it was
        assertEquals(MarketApis.orderUrl, web(page).getLastLoadedUrl());
        // The answer must contain an uploaded file url under the test server's files/upload/ path,
        // made of word characters, dots and dashes.
        Matcher shown = Pattern.compile(Pattern.quote(server + "files/upload/") + "[\\w.-]+").matcher(answer(page, "cb8"));
        assertTrue(shown.find());
        // Downloading the url and comparing bytes proves the upload stored the picked file
        // unchanged.
        try (InputStream in = new URL(shown.group()).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
        page.finish();
    }

    @Test
    public void shopProductLinkOpensThatProductPage() {
        // Both preference flags are set before GuildActivity is built; the test then expects it to
        // start another activity.
        SPUtils.getInstance().put("isAgree", true);
        SPUtils.getInstance().put("isFirst", false);
        login(USER, PASSWORD);
        // %23 keeps the '#' inside the path. Product id 7 must come out as goodsDetailUrl +
        // "7&open=app".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shoph5.music.example/%23/productDetails?id=7"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // Restricting the lookup to the app's own package shows that the manifest routes this
        // browsable link to GuildActivity.
        android.content.pm.ResolveInfo target = host.getPackageManager().resolveActivity(new Intent(link).setPackage(host.getPackageName()), 0);
        assertEquals(GuildActivity.class.getName(), target.activityInfo.name);

        GuildActivity guide = Robolectric.buildActivity(GuildActivity.class, link).setup().get();
        assertTrue(Screens.waitFor(() -> shadowOf(guide).peekNextStartedActivity() != null));
        // The guide's next intent is given to MainActivity, which must forward the link to the
        // product page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();
        assertEquals(MarketApis.goodsDetailUrl + "7&open=app", opened(main));
    }
}
