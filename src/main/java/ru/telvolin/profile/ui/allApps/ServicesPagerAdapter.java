/*
 * Supplies a ViewPager2 with exactly two pages: a PersonalServicesFragment at position 0 and a
 * BusinessServicesFragment at position 1.
 */
package ru.telvolin.profile.ui.allApps;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ServicesPagerAdapter extends FragmentStateAdapter {
    public final List fragments;

    public ServicesPagerAdapter(ProfileAllServicesFragment fragment) {
        super(fragment);
        // Both fragments are created once, when the adapter is constructed, and createFragment
        // returns the same instance for a position every time it is called.
        fragments = CollectionsKt.listOf(new Fragment[]{new PersonalServicesFragment(), new BusinessServicesFragment()});
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        // Fixed at two to match the fragments list. Keep the two in step, because createFragment
        // indexes that list directly.
        return 2;
    }
}
