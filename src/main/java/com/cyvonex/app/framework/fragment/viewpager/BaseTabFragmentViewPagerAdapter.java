/*
 * Pager adapter that keeps every page as a fragment in one FragmentManager and switches pages by
 * showing and hiding them instead of detaching them. One transaction is opened lazily by
 * instantiateItem or destroyItem and committed in finishUpdate, following the pager's update
 * order. The fragments array maps positions to fragments. setPrimaryItem moves menu visibility and
 * the user-visible hint to the selected page, which is what drives BaseTabFragment's seen and hide
 * events.
 */
package com.cyvonex.app.framework.fragment.viewpager;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import logger.AppLogger;

public abstract class BaseTabFragmentViewPagerAdapter extends PagerAdapter {
    /**
     * Example: container id 100 and item id 2 give "vk:android:switcher:100:2". instantiateItem
     * uses this tag to find a fragment added earlier.
     */
    public static String makeFragmentTag(int viewId, int id) {
        return "vk:android:switcher:" + viewId + ":" + id;
    }

    /**
     * Neither fragmentManager nor fragments is assigned in this class, so both must be set before
     * the pager first calls instantiateItem.
     */
    public FragmentManager fragmentManager;
    public FragmentTransaction currentTransaction = null;
    public Fragment currentPrimaryItem = null;
    public SparseArray<Fragment> fragments;

    public abstract Fragment getItem(int position);

    /**
     * Tags are built from this id, so an override that returns stable ids lets a page be found
     * again after positions change.
     */
    public int getItemId(int position) {
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        // When a different fragment is recorded for this position, that stale fragment is dropped
        // from the array and removed from the manager.
        final Fragment fragment = fragments.get(position);
        if (fragment != object) {
            fragments.remove(position);
            if (fragment != null) {

                currentTransaction.remove(fragment);
            }
        }
        Fragment f = (Fragment) object;

        // The page is only hidden and stays added under its tag, so instantiateItem finds it and
        // shows it again instead of calling getItem.
        currentTransaction.hide(f);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Runs the batched operations synchronously and does not throw if state was already
            // saved. Clearing the field makes the next update start a fresh transaction.
            currentTransaction.commitNowAllowingStateLoss();
            currentTransaction = null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        final int id = getItemId(position);
        final String name = makeFragmentTag(container.getId(), id);
        Fragment f = fragmentManager.findFragmentByTag(name);
        if (f != null) {
            AppLogger.log("BaseTabFragmentViewPagerAdapter", "Attaching item @" + position + " #" + id + ": f=" + f);
            currentTransaction.show(f);
        } else {

            f = getItem(position);
            AppLogger.log("BaseTabFragmentViewPagerAdapter", "Adding item @" + position + " #" + id + ": f=" + f);
            currentTransaction.add(container.getId(), f, name);

        }

        // A page that is not primary gets a false hint, so it is not reported seen until
        // setPrimaryItem selects it.
        if (f != currentPrimaryItem) {
            f.setMenuVisibility(false);
            f.setUserVisibleHint(false);
        }
        Fragment old = fragments.get(position);
        if (f != old) {
            fragments.put(position, f);
            if (old != null) {
                currentTransaction.remove(old);
            }
        }

        return f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        // The old primary loses its hint before the new one gains it, so the hide is reported
        // before the seen event.
        if (f != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (f != null) {
                f.setMenuVisibility(true);
                f.setUserVisibleHint(true);
            }
            currentPrimaryItem = f;

        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

}
