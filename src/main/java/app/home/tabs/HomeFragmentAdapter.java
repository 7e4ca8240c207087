/*
 * Feeds a list of fragments to a ViewPager through a state-saving pager adapter and lets the whole
 * set be swapped at runtime. replaceFragments first tears down the fragments the manager holds,
 * sparing any UserCenterFragment, and then copies in the new list and notifies the pager.
 * getItemPosition answers POSITION_NONE, so every page is rebuilt after each notify. The adapter
 * keeps its own list, so later changes to the caller's list are not seen.
 */
package app.home.tabs;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.jaldelin.dalvivo.module.hometab.scsm.TabSCSMFragment;
import com.jaldelin.dalvivo.module.usercenter.UserCenterFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Page order is index order here; getCount and getItem read this list directly.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;

    public HomeFragmentAdapter(FragmentManager fm, List<Fragment> fragers) {
        super(fm);
        this.fragmentManager = fm;
        if (fragers != null) {
            fragments.clear();
            fragments.addAll(fragers);
        } else {
            fragments.clear();
        }
    }


    public void replaceFragments(List<Fragment> fragers) {
        try {
            // The manager's fragments are walked rather than this adapter's list, so anything it
            // holds is removed unless it is a UserCenterFragment.
            List<Fragment> oldFragmens = fragmentManager.getFragments();
            // With no fragments attached, nothing is removed.
            if (oldFragmens.size() > 0) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : oldFragmens) {
                    if (fragment != null && !(fragment instanceof UserCenterFragment)) {
                        if (fragment instanceof TabSCSMFragment) {
                            ((TabSCSMFragment) fragment).destroyMap();
                        }
                        // onDestroy is called by hand before removal, and a TabSCSMFragment first
                        // releases its map through destroyMap.
                        fragment.onDestroy();
                        transaction.remove(fragment);
                    }
                }
                transaction.commitAllowingStateLoss();
                // Running pending transactions now makes the removals take effect before the list
                // is cleared and the pager is notified.
                fragmentManager.executePendingTransactions();
                fragments.clear();
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.w("HomeFragmentAdapter", "replaceFragments teardown failed", e);
        }

        // The list is replaced with the new fragments even if the teardown above threw part way.
        if (fragers != null) {
            fragments.clear();
            fragments.addAll(fragers);
            notifyDataSetChanged();
        }
    }


    @Override
    public void finishUpdate(ViewGroup container) {
        // With a null container the superclass is skipped; an exception from super.finishUpdate,
        // which commits the adapter's fragment transaction, is swallowed.
        if(container == null){
            return;
        }
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }


    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be in 0 to getCount()-1, or get throws.
        return fragments == null ? null : fragments.get(position);
    }

    /**
     * 重新该方法，防止切换时，数据不刷新
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page reports POSITION_NONE, so each notifyDataSetChanged drops all pages and
        // recreates them from getItem.
        return POSITION_NONE;
    }

    public void release(){

    }
}
