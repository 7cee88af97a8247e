/*
 * Tests the VIP page, the music point recharge page, WeChat pay answers and the pay result screen,
 * against MusicServer's shared state. Every Alipay payment comes back unpaid: an order is stored,
 * but the user gains neither VIP time nor points. The helpers count list items, count the user's
 * stored orders, press through the Alipay sheet and read the first seeded user. A test that edits
 * the server's user restores it in finally.
 */
package com.hello.music.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hello.music.AppTest;
import com.hello.music.R;
import com.hello.music.Screens;
import com.hello.music.ui.mine.activity.MusicPointRechargeActivity;
import com.hello.music.ui.mine.activity.PayResultActivity;
import com.hello.music.ui.mine.activity.VIPActivity;
import com.hello.music.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import musicserver.MusicServer;

/** VIP page, music points and the pay result screen; every payment comes back unpaid. */
public class VipTest extends AppTest {

    /**
     * 0 while the list has no adapter, so polling can compare before the data arrives.
     */
    static int count(Activity a, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Counts user 1's orders with this type and pay_type. Here a VIP buy is type 1 and a points
     * order is type 2; a VIP Alipay buy adds one to orders(1, 2), as checked after paying.
     */
    static int orders(int type, int payType) {
        int n = 0;
        for (var e : MusicServer.state().getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("user_id").getAsInt() == 1 && o.get("type").getAsInt() == type && o.get("pay_type").getAsInt() == payType) n++;
        }
        return n;
    }

    /** Clicks the screen's buy button, picks Alipay in the pay sheet and pays. */
    static void payWithAlipay(Activity a) {
        a.findViewById(R.id.action).performClick();
        // The latest dialog is the pay sheet that the action click just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.aLiPayCheckBox).performClick();
        sheet.findViewById(R.id.payActionTv).performClick();
    }

    /**
     * The first seeded user. The tests read and change this object itself inside the server state.
     */
    static JsonObject user() {
        return MusicServer.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    @Test
    public void vipPageListsPlansAndSongsAndAnUnpaidBuyLeavesUserNonVip() {
        login(USER, PASSWORD);
        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
        // Plan count comes from server state, so the page must list every seeded plan.
        int plans = MusicServer.state().getAsJsonArray("vip_configs").size();
        assertTrue(Screens.waitFor(() -> count(vip, R.id.vip_data) == plans && count(vip, R.id.musicRly) > 0
                && Screens.texts(vip).contains(vip.getString(R.string.vip_string_3))));
        assertTrue(Screens.texts(vip).contains(vip.getString(R.string.vip_string_12)));
        Screens.write("vip_01_page", vip);

        // Taken before paying, so the check depends only on the one new order, not on the seed.
        int before = orders(1, 2);
        payWithAlipay(vip);
        assertTrue(Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, orders(1, 2));
        // An empty effective_date means the unpaid buy gave no VIP time.
        assertEquals("", user().get("effective_date").getAsString());
        RecyclerView songs = vip.findViewById(R.id.musicRly);
        songs.getChildAt(0).performClick();
        assertEquals("com.hello.music.ui.main.activity.MusicDetailActivity", shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipUserSeesRenewLabelAndExpiry() {
        JsonObject u = user();
        // Changed before login so the user data the app loads carries the VIP date and plan.
        u.addProperty("effective_date", "2099-12-31 00:00:00");
        u.addProperty("vip_config_id", 3);
        try {
            login(USER, PASSWORD);
            VIPActivity vip = Robolectric.buildActivity(VIPActivity.class).setup().get();
            assertTrue(Screens.waitFor(() -> Screens.texts(vip).contains(vip.getString(R.string.vip_string_10))));
            assertTrue(Screens.texts(vip).contains(vip.getString(R.string.vip_string_11, "2099-12-31 00:00:00")));
        } finally {
            // Restores the empty date and drops the plan id so later tests see a non-VIP user
            // again.
            u.addProperty("effective_date", "");
            u.remove("vip_config_id");
        }
    }

    @Test
    public void pointsPageListsPlansAndAnUnpaidBuyShowsTheRechargeFailure() {
        login(USER, PASSWORD);
        MusicPointRechargeActivity points = Robolectric.buildActivity(MusicPointRechargeActivity.class).setup().get();
        int plans = MusicServer.state().getAsJsonArray("point_configs").size();
        // The history list shows points orders of both pay types 2 and 3.
        int history = orders(2, 2) + orders(2, 3);
        // Also waits until the balance text is filled.
        assertTrue(Screens.waitFor(() -> count(points, R.id.point_rly) == plans && count(points, R.id.detail_rly) == history
                && ((TextView) points.findViewById(R.id.point)).length() > 0));
        Screens.write("vip_02_points", points);

        payWithAlipay(points);
        assertTrue(Screens.waitFor(() -> shadowOf(points).peekNextStartedActivity() != null));
        Intent next = shadowOf(points).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        assertTrue(Screens.texts(result).contains(result.getString(R.string.pay_string_8)));
        // pay_string_7 is the text a paid points result shows, as the last test checks, so it must
        // be absent here.
        assertFalse(Screens.texts(result).contains(result.getString(R.string.pay_string_7)));
        assertEquals(R.mipmap.ic_pay_fail, icon(result));
        // Points stay 0 after the unpaid order.
        assertEquals(0, user().get("point").getAsInt());

        MusicPointRechargeActivity again = Robolectric.buildActivity(MusicPointRechargeActivity.class).setup().get();
        // A fresh page must show the new unpaid order as one more history row, with 60 as that
        // row's formatted value.
        assertTrue(Screens.waitFor(() -> count(again, R.id.detail_rly) == history + 1));
        assertTrue(Screens.texts(again.findViewById(R.id.detail_rly)).contains(again.getString(R.string.music_icon_recharge_7, "60")));
    }

    /** WeChat answers a pay with errCode: the SDK's message channel takes the response to WXPayEntryActivity. */
    static void weChatPayAnswers(int errCode) {
        // Acts the part of WeChat: packs a PayResp with the given errCode into a bundle and sends
        // it through the SDK's message channel. The channel starts an activity, whose intent is
        // then run through WXPayEntryActivity.
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The bundle also carries the SDK's token key, under the name the channel uses.
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(app, args));
        Intent sent = shadowOf(app).getNextStartedActivity();
        // The entry activity must be exported, because it is started from outside the app.
        assertTrue(app.getPackageManager().resolveActivity(sent, 0).activityInfo.exported);
        // The entry activity must finish once it has passed the result on.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get().isFinishing());
    }

    @Test
    public void weChatPayResultsReachTheVipPage() {
        login(USER, PASSWORD);
        // The VIP page is built and left open so that it is alive to show the toasts.
        Robolectric.buildActivity(VIPActivity.class).setup();
        weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertTrue(Screens.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
        weChatPayAnswers(BaseResp.ErrCode.ERR_COMM);
        assertTrue(Screens.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static PayResultActivity result(Intent intent) {
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    private static int icon(Activity a) {
        // The result icon is the sibling at index 1 of the header's parent. Its drawable's source
        // resource id identifies which mipmap was set.
        ImageView icon = (ImageView) ((android.view.ViewGroup) a.findViewById(R.id.headerLayout).getParent()).getChildAt(1);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void payResultShowsEachCallersTextsAndIcon() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayResultActivity.startActivity(host, true);
        PayResultActivity vip = result(shadowOf(host).getNextStartedActivity());
        assertTrue(Screens.texts(vip).containsAll(java.util.List.of(vip.getString(R.string.pay_string_20), vip.getString(R.string.pay_string_21))));
        assertEquals(R.mipmap.ic_pay_success, icon(vip));

        PayResultActivity.startActivity(host, true, false);
        PayResultActivity course = result(shadowOf(host).getNextStartedActivity());
        // Comparing the whole text list shows that this result shows no other text.
        assertEquals(java.util.List.of(course.getString(R.string.pay_string_14)), Screens.texts(course));
        assertEquals(R.mipmap.ic_pay_fail, icon(course));

        PayResultActivity.startActivity(host, false, true);
        PayResultActivity points = result(shadowOf(host).getNextStartedActivity());
        assertEquals(java.util.List.of(points.getString(R.string.pay_string_7), points.getString(R.string.pay_string_5)), Screens.texts(points));
        assertEquals(R.mipmap.ic_pay_success, icon(points));
        // The activity of the same name in the ui.pay package, given result true, must also show
        // the success icon.
        Intent paid = new Intent(host, com.hello.music.ui.pay.PayResultActivity.class).putExtra("result", true);
        assertEquals(R.mipmap.ic_pay_success, icon(Robolectric.buildActivity(com.hello.music.ui.pay.PayResultActivity.class, paid).setup().get()));
        points.findViewById(R.id.iv_back).performClick();
        // The back button must finish the screen.
        assertTrue(points.isFinishing());
    }
}
