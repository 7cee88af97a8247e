/*
 * Shows a swipeable pager with two instrument pages, piano and drum kit, and a separate dot
 * indicator that is kept in step through page-change callbacks. The "instrument" intent extra
 * picks the page shown first. On back, the id of the page on screen is posted as a sticky
 * ChooseInstrument event before the activity closes. The nested adapter maps page positions to
 * fixed ids, and each page fragment reads its id from its arguments to choose its image and texts.
 */
package com.hello.music.ui.main.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.hello.music.R;
import com.hello.music.databinding.ActivityChooseInstrumentBinding;
import com.hello.music.databinding.ItemChooseInstrumentBinding;
import com.hello.music.ui.main.entity.ChooseInstrument;
import com.hello.music.utils.UIUtil;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

public class ChooseInstrumentActivity extends BaseActivity<ActivityChooseInstrumentBinding, BaseViewModel> {

    private int instrument;
    private ViewPagerAdapter pagerAdapter;

    @Override
    public void initData() {
        super.initData();
        // Defaults to 1 when the extra is absent; only the value 2 moves the start to the second
        // page.
        instrument = getIntent().getIntExtra("instrument", 1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                onBackPressed();
            }
        });

        // Only this list's size is read, to size the indicator and in the page callback.
        final List<Integer> instrumentArray = new ArrayList<>();
        instrumentArray.add(1);
        instrumentArray.add(2);
        pagerAdapter = new ViewPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageTransformer(new ScaleInTransformer());

        int normalWidth = UIUtil.dp2px(this, 24);
        int spaceWidth = UIUtil.dp2px(this, 12);

        // Example: instrument 2 gives index 1 (drum kit); 1 or any other value gives index 0
        // (piano).
        int currentIndex = 0;
        if (instrument == 2) {
            currentIndex = 1;
        }

        final IndicatorConfig config = binding.indicator.getIndicatorConfig();
        config.setIndicatorSize(instrumentArray.size());
        config.setCurrentPosition(currentIndex);
        config.setIndicatorSpace(spaceWidth);
        // The indicator is not bound to a banner, so it only moves through the callback registered
        // below.
        config.setAttachToBanner(false);
        config.setNormalWidth(normalWidth);
        config.setSelectedWidth(normalWidth);
        config.setNormalColor(ContextCompat.getColor(this, R.color.colorIndicator));
        config.setSelectedColor(ContextCompat.getColor(this, R.color.colorPrimary));

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.indicator.onPageChanged(instrumentArray.size(), position);
            }
        });
        // The callback is registered before this jump so a move to page 1 reaches the indicator;
        // page 0 is already set in the config.
        binding.viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onBackPressed() {
        int currentIndex = binding.viewPager.getCurrentItem();
        // The position maps to its fixed id, e.g. page 1 gives 2 (drum kit); both ids fit in an
        // int.
        long currentId = pagerAdapter.getItemId(currentIndex);
        // Sticky, so a subscriber that registers after this post still receives the choice; it is
        // posted before the activity finishes.
        EventBus.getDefault().postSticky(new ChooseInstrument((int) currentId));
        super.onBackPressed();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_instrument;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public static class InstrumentFragment extends Fragment {

        private ItemChooseInstrumentBinding binding;

        public static InstrumentFragment newInstance(long instrumentType) {
            InstrumentFragment f = new InstrumentFragment();
            Bundle args = new Bundle();
            // Kept in the arguments so a fragment recreated by the system still knows its
            // instrument.
            args.putLong("instrument_type", instrumentType);
            f.setArguments(args);
            return f;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            binding = ItemChooseInstrumentBinding.inflate(inflater);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Any id other than drumKitId, including the default 1, shows the piano.
            long instrumentType = getArguments().getLong("instrument_type", 1);
            if (instrumentType == ViewPagerAdapter.drumKitId) {
                binding.instrumentImage.setImageResource(R.mipmap.pic_musical_drumkit);
                binding.nameText.setText(R.string.choose_instrument_drumkit);
                binding.enNameText.setText(R.string.choose_instrument_drumkit_en);
            } else {
                binding.instrumentImage.setImageResource(R.mipmap.pic_musical_piano);
                binding.nameText.setText(R.string.choose_instrument_piano);
                binding.enNameText.setText(R.string.choose_instrument_piano_en);
            }
        }
    }

    private static class ViewPagerAdapter extends FragmentStateAdapter {

        private static final long pianoId = 1;
        private static final long drumKitId = 2;

        /**
         * Indexed by page position: position 0 holds pianoId and position 1 holds drumKitId.
         */
        private long[] ids = new long[2];
        /**
         * Records every id a fragment was created for; containsItem answers from it, so an id
         * counts as present only after createFragment ran for it. A page created again adds a
         * duplicate, which does not change the membership answer.
         */
        private List<Long> createIds = new ArrayList<>(2);

        public ViewPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            ids[0] = pianoId;
            ids[1] = drumKitId;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            createIds.add(ids[position]);
            return InstrumentFragment.newInstance(ids[position]);
        }

        @Override
        public int getItemCount() {
            return ids.length;
        }

        @Override
        public long getItemId(int position) {
            return ids[position];
        }

        /**
         * FragmentStateAdapter asks this with ids from getItemId to decide whether a kept fragment
         * still belongs to the data set.
         */
        @Override
        public boolean containsItem(long itemId) {
            return createIds.contains(itemId);
        }
    }
}
