/*
 * Pages a shared list of reserve-car fragments in a pager, with the same shape as the exchange
 * adapter. getCount and getItem serve the pager, and getFragment lets callers reach a page
 * directly. setFragments swaps the list and calls notifyDataSetChanged so the pager asks for the
 * count again.
 */
package com.jaldelin.dalvivo.module.home.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.home.fragment.ReserveCarFragment;

import java.util.List;

public class ReserveSelectCarAdapter extends FragmentStatePagerAdapter {

	List<ReserveCarFragment> fragments;

	public ReserveSelectCarAdapter(FragmentManager fm, List<ReserveCarFragment> fragments) {
		super(fm);
		if (fragments != null) {
			if (this.fragments != null) {
				this.fragments.clear();
			}
			this.fragments = fragments;
		}
	}

	/**
	 * Any index from the size upward gives null, e.g. index 2 on a two-item list.
	 */
	public ReserveCarFragment getFragment(int index) {
		if (fragments != null && fragments.size() > index)
			return fragments.get(index);
		else
			return null;
	}

	/**
	 * Null is ignored. A new list clears the previous list object, which callers may still hold.
	 * Reusing the same list skips the clear so its items survive.
	 */
	public void setFragments(List<ReserveCarFragment> fragments) {
		if (fragments != null) {
			if (this.fragments != null && this.fragments != fragments) {
				this.fragments.clear();
			}
			this.fragments = fragments;
			notifyDataSetChanged();
		}
	}

	@Override
	public Fragment getItem(int position) {
		if (fragments != null && fragments.size() > 0)
			return fragments.get(position);
		return null;
	}

	@Override
	public int getCount() {
					// Returns 0 when no list has been set.
					return fragments == null ? 0 : fragments.size();
	}

}
