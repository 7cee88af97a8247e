// Pager adapter over a prepared fragment list; fragments the pager restored on its own are
// dropped, so the pages shown are always the list's own instances.
package com.hello.music.ui.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.goldze.mvvmhabit.base.BaseFragment;

/**
 * Serves the fragments from a list passed in by the caller. Item ids are positions, and only
 * positions created by this adapter instance count as present.
 */
public class ViewPager2Adapter extends FragmentStateAdapter {
    private final ArrayList<BaseFragment> fragments;
    /**
     * Starts empty for each adapter instance. After a restore, containsItem returns false for the
     * saved ids, so FragmentStateAdapter removes the fragments it restored.
     */
    private final Set<Long> createdIds = new HashSet<>();

    public ViewPager2Adapter(@NonNull FragmentActivity activity, ArrayList<BaseFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    public ViewPager2Adapter(@NonNull Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Records the position before returning, so containsItem accepts this id from now on.
        createdIds.add((long) position);
        // Returns the instance from the list, so creating the same position again gives back the
        // same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Id equals position, so ids stay stable only while the list keeps its order.
        return position;
    }

    @Override
    public boolean containsItem(long itemId) {
        return createdIds.contains(itemId);
    }
}
