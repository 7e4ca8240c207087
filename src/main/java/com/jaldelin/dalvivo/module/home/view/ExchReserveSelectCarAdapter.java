/*
 * Shows a caller-supplied list of exchange reserve-car fragments as pages of a pager, using
 * FragmentStatePagerAdapter. The adapter holds the caller's list by reference, so getCount,
 * getItem and getFragment read the same list that setFragments later replaces.
 */
package com.jaldelin.dalvivo.module.home.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.home.fragment.ExchReserveCarFragment;

import java.util.List;

public class ExchReserveSelectCarAdapter extends FragmentStatePagerAdapter {

	List<ExchReserveCarFragment> fragments;

	public ExchReserveSelectCarAdapter(FragmentManager fm, List<ExchReserveCarFragment> fragments) {
		super(fm);
		if (fragments != null) {
			if (this.fragments != null) {
				this.fragments.clear();
			}
			this.fragments = fragments;
		}
	}

	/**
	 * Returns null instead of throwing once the index reaches the size, e.g. a list of 3 and index
	 * 3.
	 */
	public ExchReserveCarFragment getFragment(int index) {
		if (fragments != null && fragments.size() > index)
			return fragments.get(index);
		else
			return null;
	}

	/**
	 * A null argument is ignored and the pager is not notified. A different list clears the old
	 * one first, which also empties the caller's old list because it is shared. Passing the same
	 * list skips the clear so it isn't wiped before reassignment.
	 */
	public void setFragments(List<ExchReserveCarFragment> fragments) {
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
					// Returns 0 if the adapter was built with a null list and no list was set since.
					return fragments != null ? fragments.size() : 0;
	}

}
