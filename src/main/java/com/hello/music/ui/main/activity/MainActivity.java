/*
 * Hosts the app's bottom-tab home screen. On start it registers with EventBus, starts MidiService,
 * sends a product-details deep link to BridgeWebActivity, and asks the server which sections to
 * hide. The fragment list and the navigation bar are built only in that request's callback, so
 * mFragments stays null until the reply or failure arrives. Sticky ChooseInstrument events record
 * the chosen instrument and pass it to the home and classroom pages. LogoutEvent moves the bar
 * back to the first tab, and the back key needs two presses within two seconds to end the process.
 */
package com.hello.music.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.hello.music.R;
import com.hello.music.app.UserHelper;
import com.hello.music.databinding.ActivityTabBarBinding;
import com.hello.music.net.NetworkManager;
import com.hello.music.net.interfaces.OnRequestCallBack;
import com.hello.music.net.Apis;
import com.hello.music.net.MarketApis;
import com.hello.music.ui.classroom.ClassRoomHomeFragment;
import com.hello.music.ui.community.CommunityFragment;
import com.hello.music.ui.keyboard.BridgeWebActivity;
import com.hello.music.ui.keyboard.KeyBoardFragment;
import com.hello.music.ui.login.LoginActivity;
import com.hello.music.ui.main.dialog.KeyboardDialog;
import com.hello.music.ui.main.entity.ChooseInstrument;
import com.hello.music.ui.main.entity.HiddenConfigEntity;
import com.hello.music.ui.main.entity.LogoutEvent;
import com.hello.music.ui.main.fragment.HomeFragment;
import com.hello.music.ui.mine.MineFragment;
import com.hello.music.ui.practice.MidiService;
import com.hello.music.ui.widget.EasyNavigationBar;
import com.hello.music.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityTabBarBinding, BaseViewModel> {

    /**
     * Pages of the bottom bar, in tab order. It stays null until the hidden-config request
     * answers, which is why onChooseInstrument checks it before use.
     */
    private List<Fragment> mFragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
     * the first press always take the toast branch, since the current time is far above 2000.
     */
    private long exitTime = 0L;
    /**
     * Last instrument value received from a ChooseInstrument event. It starts at 0, so an event
     * carrying 0 is dropped as unchanged. toChooseInstrument hands it to the picker screen.
     */
    private int musical_instrument;

    @Override
    public void initBar() {
        super.initBar();
        // White status and navigation bars need the dark status-bar font, or the icons would not
        // stand out against the background.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_tab_bar;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Registration comes first, so sticky events posted earlier are delivered during register. The
     * isRegistered guard matters because EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Tabs are not built here but later, inside the request callback.
        requestConfig();
        startService(new Intent(this, MidiService.class));

        handleIntentData();
    }

    private KeyboardDialog keyboardDialog;

    /**
     * Acts only when the opening URI's path is exactly "/#/productDetails". Its "id" query
     * parameter is concatenated into the web page address, so a missing id becomes the text
     * "null".
     */
    private void handleIntentData(){
        Uri uri = getIntent().getData();
        if(uri != null){
            String path = uri.getPath();
            if("/#/productDetails".equals(path)){
                BridgeWebActivity.start(this,MarketApis.goodsDetailUrl+uri.getQueryParameter("id")+"&open=app");
            }
        }
    }

    private void requestConfig() {
        HashMap<String,String> params = new HashMap<>(1);
        // No parameters are sent. Either callback branch that calls initFragment is the only place
        // the pages and bar get built.
        NetworkManager.INSTANCE.get(Apis.hiddenConfig, params, new OnRequestCallBack() {

            @Override
            public void onOk(String result) {
                // An empty body builds no tabs. A body that parses to null counts as hiding both
                // the community page and the drum content.
                if (!TextUtils.isEmpty(result)) {
                    HiddenConfigEntity entity = GsonUtils.jsonToBean(result, HiddenConfigEntity.class);
                    boolean isHiddenCommunity = (entity == null || entity.isHiddenCommunity());
                    boolean is_hidden_drum = (entity == null || entity.isIs_hidden_drum());
                    initFragment(isHiddenCommunity, is_hidden_drum);
                }
            }

            // Failure builds the bar the same way a null entity does, so the screen still gets its
            // tabs when the request fails.
            @Override
            public void onError(int code, String msg) {
                //默认隐藏
                initFragment(true, true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops sticky events from reaching this activity and its binding after
        // destruction.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(keyboardDialog != null){
            keyboardDialog.dismiss();
            keyboardDialog = null;
        }
    }

    /**
     * Builds the page list and the bar together, so the title and icon arrays must match
     * mFragments in length and order: four entries when the community page is hidden, five
     * otherwise. Example: with isHiddenCommunity false, positions 0 to 4 are Home, ClassRoom,
     * Community, KeyBoard and Mine. With it true, Community is dropped, so KeyBoard moves to 2 and
     * Mine to 3.
     */
    private void initFragment(boolean isHiddenCommunity, boolean is_hidden_drum) {
        mFragments = new ArrayList<>();
        // The drum flag is handed to both the home and classroom pages, which are the two pages
        // that later receive instrument changes.
        mFragments.add(HomeFragment.newInstance(is_hidden_drum));
        mFragments.add(ClassRoomHomeFragment.newInstance(is_hidden_drum));
        if (!isHiddenCommunity) {
            mFragments.add(new CommunityFragment());
        }
        mFragments.add(new KeyBoardFragment());
        mFragments.add(new MineFragment());

        int[] iconDefaultArray;
        int[] iconSelectedArray;
        String[] titleArray;
        // The two branches differ only by the community entries at index 2. That keeps every array
        // aligned with the conditional add above.
        if (isHiddenCommunity) {
            iconDefaultArray = new int[]{R.mipmap.ic_home_nor, R.mipmap.ic_class_nor,
                    R.mipmap.ic_market_nor, R.mipmap.ic_my_nor};
            iconSelectedArray = new int[]{R.mipmap.ic_home_sel, R.mipmap.ic_class_sel,
                    R.mipmap.ic_market_sel, R.mipmap.ic_my_sel};
            titleArray = new String[]{getString(R.string.tab_string_1), getString(R.string.tab_string_2),
                    getString(R.string.tab_string_6), getString(R.string.tab_string_5)};
        } else {
            iconDefaultArray = new int[]{R.mipmap.ic_home_nor, R.mipmap.ic_class_nor, R.mipmap.ic_social_nor,
                    R.mipmap.ic_market_nor, R.mipmap.ic_my_nor};
            iconSelectedArray = new int[]{R.mipmap.ic_home_sel, R.mipmap.ic_class_sel, R.mipmap.ic_social_sel_selected,
                    R.mipmap.ic_market_sel,  R.mipmap.ic_my_sel};
            titleArray = new String[]{getString(R.string.tab_string_1), getString(R.string.tab_string_2),
                    getString(R.string.tab_string_3),
                    getString(R.string.tab_string_6), getString(R.string.tab_string_5)};
        }
        binding.navigationBar.titleItems(titleArray)
                .normalIconItems(iconDefaultArray)
                .selectIconItems(iconSelectedArray)
                .fragmentList(mFragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(24f)
                .tabTextSize(11)
                .tabTextTop(1)
                .normalTextColor(Color.parseColor("#BBC3CA"))
                .selectTextColor(Color.parseColor("#222222"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#FFFFFF"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Mine is the last tab: position 4 of five, or 3 of four. When no user is
                        // logged in, tapping it opens LoginActivity with "type" 1 and returns
                        // true; every other tap returns false.
                        if (!UserHelper.isLogin()
                                && position == mFragments.size() - 1
                        ) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            startActivity(LoginActivity.class, bundle);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .lineHeight(1)
                .lineColor(Color.parseColor("#F4F6F9"))
                .navigationHeight(48)
                .smoothScroll(true)
                .canScroll(true)
                .mode(0)
                .build();

        binding.navigationBar.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Deprecated
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new ClassRoomHomeFragment());
        mFragments.add(new CommunityFragment());
        mFragments.add(new KeyBoardFragment());
        mFragments.add(new MineFragment());
    }

    @Deprecated
    private void initBottomTab() {
        String[] titleArray = new String[]{getString(R.string.tab_string_1), getString(R.string.tab_string_2),
                getString(R.string.tab_string_3),
                getString(R.string.tab_string_4), getString(R.string.tab_string_5)};
        binding.navigationBar.titleItems(titleArray)
                .normalIconItems(new int[]{R.mipmap.ic_home_nor, R.mipmap.ic_class_nor, R.mipmap.ic_social_nor,
                        R.mipmap.ic_keyboard_nor, R.mipmap.ic_my_nor})
                .selectIconItems(new int[]{R.mipmap.ic_home_sel, R.mipmap.ic_class_sel, R.mipmap.ic_social_sel_selected,
                        R.mipmap.ic_class_nor, R.mipmap.ic_my_sel})
                .fragmentList(mFragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(24f)
                .tabTextSize(11)
                .tabTextTop(1)
                .normalTextColor(Color.parseColor("#BBC3CA"))
                .selectTextColor(Color.parseColor("#222222"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#FFFFFF"))
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        if (!UserHelper.isLogin()
                                && position == 4
                        ) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            startActivity(LoginActivity.class, bundle);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .lineHeight(1)
                .lineColor(Color.parseColor("#F4F6F9"))
                .navigationHeight(48)
                .smoothScroll(true)
                .canScroll(true)
                .mode(0)
                .build();

        binding.navigationBar.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int currentPosition;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void hideAllFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("" + i);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Every back-key press goes to exit() and never reaches super.onKeyDown. All other keys keep
     * the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Two presses within 2000 ms end the app. Example: a press at t=10000 shows the toast and
     * stores 10000. A press at 11500 gives a difference of 1500, not above 2000, so the process is
     * killed. A press at 12500 would instead give 2500, show the toast again and store 12500.
     */
    private void exit() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.main_exit_app),
                    Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }

    }


    /**
     * Sticky delivery means an event posted before registration still arrives when this activity
     * registers. Removing it at once keeps a later registration from receiving the same event
     * again. The main thread is used because this calls into fragments.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChooseInstrument(ChooseInstrument chooseInstrument) {
        EventBus.getDefault().removeStickyEvent(chooseInstrument);

        if(musical_instrument == chooseInstrument.instrument){
            return;
        }
        musical_instrument = chooseInstrument.instrument;

        // The instrument is stored before this check. A choice that arrives before the tabs exist
        // is therefore kept for toChooseInstrument, but only pages already in mFragments are told
        // about it.
        if(mFragments == null || mFragments.isEmpty()){
            return;
        }
        // Only HomeFragment and ClassRoomHomeFragment instances receive the change; every other
        // page in the list is passed over.
        for (Fragment fragment : mFragments) {
            if(fragment instanceof HomeFragment){
                ((HomeFragment) fragment).onChooseInstrument(chooseInstrument);
            }else if(fragment instanceof ClassRoomHomeFragment){
                ((ClassRoomHomeFragment) fragment).onChooseInstrument(chooseInstrument);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        Log.i("MainActivity","onLogout event");
        // Removing the sticky event means a later registration does not select the first tab again
        // for the same logout.
        EventBus.getDefault().removeStickyEvent(event);

        binding.navigationBar.selectTab(0, false);
    }

    public void toChooseInstrument(){
        Bundle bundle = new Bundle();
        // Sends the current choice under "instrument", which is 0 if no ChooseInstrument event has
        // changed it yet.
        bundle.putInt("instrument", musical_instrument);
        startActivity(ChooseInstrumentActivity.class, bundle);
    }

}
