// Bottom tab bar: a ViewPager of the given fragments above a divider line and a row of icon+text
// tabs. Set it up with the chained setters, then build(). Only the plain tab mode (0) is built.
package com.hello.music.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hello.music.R;

import java.util.List;

/**
 * Everything is set through the chained setters and takes effect only in build(), apart from
 * canScroll, which reaches the pager at once.
 */
public class EasyNavigationBar extends LinearLayout {
    /**
     * Cast from the inflated layout, so navigation_pager there must be a Pager or the constructor
     * throws.
     */
    private final Pager viewPager;
    private final View line;
    private final LinearLayout tabLayout;
    /**
     * One tab is built per title, so this array sets the tab count.
     */
    private String[] titleItems;
    /**
     * Indexed by tab position in updateTabs, so it needs at least as many entries as titleItems,
     * as does selectIconItems.
     */
    private int[] normalIconItems;
    private int[] selectIconItems;
    /**
     * Sets the page count, which is taken independently of the title count.
     */
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    /**
     * Default sizes: iconSize, tabTextTop, lineHeight and navigationHeight are in dp, tabTextSize
     * in sp, all converted in build().
     */
    private float iconSize = 24;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int normalTextColor = Color.GRAY;
    private int selectTextColor = Color.BLACK;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int navigationBackground = Color.WHITE;
    private int lineHeight = 1;
    private int lineColor = Color.LTGRAY;
    private int navigationHeight = 48;
    /**
     * Used only when a tab tap changes the page; swipes are unaffected.
     */
    private boolean smoothScroll;
    private OnTabClickListener onTabClickListener;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_easy_navigation_bar, this);
        viewPager = findViewById(R.id.navigation_pager);
        line = findViewById(R.id.navigation_line);
        tabLayout = findViewById(R.id.navigation_tabs);
        // Runs on both swipes and selectTab, so the highlight follows the page either way.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }
        });
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Tab text size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Gap between icon and text in dp. */
    public EasyNavigationBar tabTextTop(int tabTextTop) {
        this.tabTextTop = tabTextTop;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public EasyNavigationBar navigationBackground(int navigationBackground) {
        this.navigationBackground = navigationBackground;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /** Divider height in dp. */
    public EasyNavigationBar lineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
        return this;
    }

    public EasyNavigationBar lineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /** Tab row height in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
        return this;
    }

    /** Whether the pages can be changed by swiping. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        // Writes Pager's private field directly, which works because Pager is nested in this
        // class.
        viewPager.canScroll = canScroll;
        return this;
    }

    /**
     * Only checks the value; nothing is stored, since mode 0 is the only layout build() makes.
     */
    public EasyNavigationBar mode(int mode) {
        if (mode != 0) {
            throw new IllegalArgumentException("only mode 0 is supported");
        }
        return this;
    }

    /**
     * Needs titleItems, both icon arrays, fragmentList and fragmentManager set first, or it throws
     * NullPointerException. Calling it again clears the old tabs and sets a new adapter.
     */
    public void build() {
        float dp = getResources().getDisplayMetrics().density;
        // dp to px with rounding: a 1 dp line at density 3.0 is 3 px; at 0.75 it rounds to 1 px.
        line.getLayoutParams().height = Math.round(lineHeight * dp);
        line.setBackgroundColor(lineColor);
        // A 48 dp row at density 2.75 gives 132 px.
        tabLayout.getLayoutParams().height = Math.round(navigationHeight * dp);
        tabLayout.setBackgroundColor(navigationBackground);
        // Clears tabs from any earlier build() so they are not doubled.
        tabLayout.removeAllViews();
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            // Icons are square: 24 dp at density 3.0 is 72 px a side.
            int size = Math.round(iconSize * dp);
            // LayoutParams here is LinearLayout.LayoutParams, inherited as this class extends
            // LinearLayout.
            tab.addView(icon, new LayoutParams(size, size));
            TextView text = new TextView(getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setText(titleItems[i]);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = Math.round(tabTextTop * dp);
            tab.addView(text, textParams);
            // The loop index is copied because a lambda can only capture an effectively final
            // local.
            int position = i;
            tab.setOnClickListener(v -> onTabClick(v, position));
            // Zero width with weight 1 gives each tab an equal share of the row.
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The single-argument adapter keeps setUserVisibleHint calls, which some tabs rely on.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Hands back the very fragment instances given; the adapter asks only when it has
                // no fragment already attached for that position.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        // A limit equal to the page count keeps every page alive: with 4 fragments, all 4 stay.
        // Math.max keeps the value at least 1 for an empty list.
        viewPager.setOffscreenPageLimit(Math.max(1, fragmentList.size()));
        // The listener does not fire for the page shown at first, so the starting highlight is set
        // here.
        updateTabs(viewPager.getCurrentItem());
    }

    /**
     * A tap on the current tab only notifies the listener; a tap on another tab moves the pager
     * unless onTabSelectEvent returns true.
     */
    private void onTabClick(View view, int position) {
        if (position == viewPager.getCurrentItem()) {
            if (onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(view, position);
            }
        } else if (onTabClickListener == null || !onTabClickListener.onTabSelectEvent(view, position)) {
            selectTab(position, smoothScroll);
        }
    }

    /**
     * Relies on build()'s order inside each tab: child 0 is the icon, child 1 the text. With
     * selected 2 of 4, tab 2 gets its select icon and colour and tabs 0, 1 and 3 their normal
     * ones.
     */
    private void updateTabs(int selected) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabLayout.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == selected ? selectIconItems[i] : normalIconItems[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == selected ? selectTextColor : normalTextColor);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The tab highlight changes through the page listener, only when the position actually
     * changes.
     */
    public void selectTab(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
    }

    /**
     * Callbacks run before any page change.
     */
    public interface OnTabClickListener {
        /** Returns true to keep the current tab. */
        boolean onTabSelectEvent(View view, int position);

        /**
         * Its return value is ignored.
         */
        boolean onTabReSelectEvent(View view, int position);
    }

    /**
     * With canScroll false both touch methods return false, so swipes do nothing while
     * setCurrentItem still changes pages.
     */
    public static class Pager extends ViewPager {
        private boolean canScroll = true;

        /**
         * Only the two-argument constructor exists, the one used when inflating from XML.
         */
        public Pager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return canScroll && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return canScroll && super.onTouchEvent(ev);
        }
    }
}
