/*
 * Launch screen that gates the app on policy consent, shows guide banners once, then routes to the
 * main or login screen. initData reads the isAgree flag: without it a non-dismissable policy
 * dialog opens, and only its confirm button lets the flow continue. init then checks isFirst. On
 * the first run the guide banner is fetched and shown; otherwise, or if the fetch fails,
 * toNextActivity waits one second and opens MainActivity for a logged-in user or LoginActivity for
 * anyone else. Both flags are stored with SPUtils, so each step's outcome persists across
 * launches.
 */
package com.hello.music.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hello.music.R;
import com.hello.music.app.MainApplication;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityGuideBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.ui.main.activity.MainActivity;
import com.hello.music.ui.main.entity.BannerEntity;
import com.hello.music.ui.widget.WebActivity;
import com.hello.music.utils.DialogUtils;
import com.hello.music.utils.GlideRoundTransform;
import com.hello.music.utils.GsonUtils;
import com.hello.music.utils.LogUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 应用启动页
 */
public class GuildActivity extends BaseActivity<ActivityGuideBinding, BaseViewModel> {


    /**
     * Mirrors the stored consent flag; read once in initData.
     */
    private boolean isAgree = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        super.initData();
        isAgree = SPUtils.getInstance().getBoolean("isAgree", false);
        if (isAgree) {
            init();
        } else {
            showPolicyDialog();
        }
    }

    private void init() {
        // Defaults to true, so a fresh install sees the guide banner.
        boolean isFirst = SPUtils.getInstance().getBoolean("isFirst", true);
        if (isFirst) {
            initBanner();
        } else {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        // Shows the splash image during the one-second wait.
        binding.startPage.setVisibility(View.VISIBLE);
        binding.startPage.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the logged-in route passes on the launching intent's data URI, so a link
                // that opened the app reaches MainActivity; LoginActivity gets none.
                if (UserHelper.isLogin()) {
                    Intent intent = new Intent(GuildActivity.this, MainActivity.class);
                    Uri data = getIntent().getData();
                    if (data != null) {
                        LogUtil.i("GuildActivity", data.toString());
                        intent.setData(data);
                    }
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                // Finishing removes the launch screen so Back does not return to it.
                finish();
            }
        }, 1000);
    }

    private void initBanner() {
        // Cleared before the request, so the guide is attempted once per install even if the fetch
        // fails.
        SPUtils.getInstance().put("isFirst", false);
        HashMap<String, String> map = new HashMap<>();
        NetworkManager.INSTANCE.get(Apis.guideBanner, map, new OnRequestCallBack() {
            @Override
            public void onOk(String response) {
                // The banner list sits under the data key of the reply.
                String data = GsonUtils.getStringFromJSON(response, "data");
                List<BannerEntity> bannerEntities = GsonUtils.jsonToBeanList(data, new TypeToken<List<BannerEntity>>() {
                }.getType());
                binding.banner.addBannerLifecycleObserver(GuildActivity.this).setAdapter(new BannerImageAdapter<BannerEntity>(bannerEntities) {
                    @Override
                    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.ic_start_piano)
                                .centerCrop()
                                .transform(new GlideRoundTransform(MainApplication.getAppContext(), 0));
                        // Each slide loads its path_url image, with the piano image as placeholder
                        // while loading.
                        Glide.with(MainApplication.getAppContext()).load(bannerEntities.get(position).getPath_url()).apply(options).into(holder.imageView);
                    }
                }).setIndicator(new RectangleIndicator(GuildActivity.this)).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Tapping any slide opens login without checking the login state, and ends
                        // this screen.
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }).start();
                // Hides the splash overlay so the banner is visible.
                binding.startPage.setVisibility(View.GONE);
            }

            @Override
            public void onError(int errorCode, String msg) {
                // On fetch failure the guide is skipped and the normal route runs.
                toNextActivity();
            }
        });
    }

    private void showPolicyDialog() {
        final View view = LayoutInflater.from(GuildActivity.this).inflate(R.layout.dialog_policy, null);
        TextView textView = view.findViewById(R.id.content);
        Spanned spanned = Html.fromHtml(getString(R.string.dialog_policy_content), Html.FROM_HTML_MODE_LEGACY);
        if (spanned instanceof Spannable) {
            Spannable spannable = (Spannable) spanned;
            // Collects the link spans from the parsed text before the copy's spans are cleared.
            URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
            // Removes the copied spans, the original links included, so only the click spans added
            // below react to taps.
            spannableStringBuilder.clearSpans();
            for (final URLSpan url : urlSpans) {
                // Offsets come from the original spannable, which keeps its spans; the copy holds
                // the same text, so the ranges line up.
                final int start = spannable.getSpanStart(url);
                final int end = spannable.getSpanEnd(url);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Opens the link's URL in WebActivity.
                        WebActivity.launch(widget.getContext(), url.getURL(), true);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Drops the underline and keeps the rest of the default link styling.
                        ds.setUnderlineText(false);
                    }
                };
                spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(spannableStringBuilder);
            // Without LinkMovementMethod, taps would not reach the clickable spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        Dialog dialog = DialogUtils.createDialog(this, view, Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps are blocked, so the user must choose cancel or confirm.
        dialog.setCancelable(false);
        dialog.show();
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Declining closes the launch screen; isAgree stays false, so the dialog returns
                // on the next launch.
                finish();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is saved before init and the third-party SDK setup, which run only after
                // agreement.
                SPUtils.getInstance().put("isAgree", true);
                init();
                MainApplication.getInstance().initThirdSdk();
                dialog.dismiss();
            }
        });
    }
}
