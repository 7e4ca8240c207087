/*
 * Feeds a ViewPager with Fragments from a list that is given after the adapter is built.
 */
package ui.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

  public List<Fragment> fragments;

  public void setFragments(ArrayList<Fragment> fragmentArrayList) {
    // The list is stored by reference, not copied.
    this.fragments = fragmentArrayList;
  }

  public FragmentListPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override public int getCount() {
    // setFragments must be called before the pager asks for the count.
    return fragments.size();
  }

  @Override public Fragment getItem(int arg0) {
    return fragments.get(arg0);
  }

  @Nullable @Override public CharSequence getPageTitle(int position) {

    // Uses the parent's default title.
    return super.getPageTitle(position);
  }
}
