/*
 * Supplies RecommendDetailsFragment pages to a pager from a list that the adapter keeps by
 * reference, not by copy. The constructor and setFragments both swap that list in, and
 * setFragments then calls notifyDataSetChanged so the pager reads the count and pages again.
 * Position lookups return null instead of throwing when the list is missing.
 */
package com.jaldelin.dalvivo.module.recommenbuild.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.recommenbuild.fragment.RecommendDetailsFragment;

import java.util.List;

public class RecommendDetailsPagerAdapter extends FragmentStatePagerAdapter {
  public List<RecommendDetailsFragment> fragments;

  public RecommendDetailsPagerAdapter(FragmentManager fm, List<RecommendDetailsFragment> fragments) {
    super(fm);

    if (fragments != null) {
      // During construction the field has not been assigned yet, so this clear never runs here.
      if (this.fragments != null) {
        this.fragments.clear();
      }

      this.fragments = fragments;
    }
  }

  /**
   * Returns null for a position at or past the end, e.g. position 3 in a list of three fragments.
   */
  public RecommendDetailsFragment getFragment(int position) {
    if (fragments != null && fragments.size() > position) {
      return fragments.get(position);
    }

    return null;
  }

  public void setFragments(List<RecommendDetailsFragment> fragments) {
    if (fragments != null) {
      // The old list is cleared before being replaced, so a caller still holding it sees it
      // emptied; passing the same list again leaves it as it is.
      if (this.fragments != null && this.fragments != fragments) {
        this.fragments.clear();
      }

      this.fragments = fragments;

      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public Fragment getItem(int position) {
    // An empty list gives null here, so the pager receives no fragment.
    if (fragments != null && fragments.size() > 0) {
      return fragments.get(position);
    }

    return null;
  }
}
