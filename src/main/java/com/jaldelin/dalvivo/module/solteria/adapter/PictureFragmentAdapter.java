/*
 * Pages a list of picture fragments through a FragmentStatePagerAdapter. setFragments swaps in a
 * new list and redraws, and getFragment gives range-checked access to a page.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.jaldelin.dalvivo.module.solteria.fragement.LookAtPictureFragment;

import java.util.List;

public class PictureFragmentAdapter extends FragmentStatePagerAdapter{
	
	private List<LookAtPictureFragment> fragments;

	public PictureFragmentAdapter(FragmentManager fm,List<LookAtPictureFragment> fragments) {
		super(fm);
		if(null!=fragments){
			if(null!=this.fragments){
				this.fragments.clear();
			}
			this.fragments = fragments;
		}
	}
	
	/**
	 * Returns null when the list is null or the position is past its end.
	 */
	public LookAtPictureFragment getFragment(int posotion){
		if(null !=fragments && fragments.size()>posotion){
			return  fragments.get(posotion);
		}
		return null;
	}
	
	/**
	 * A null argument is ignored, which keeps the current list and skips the refresh.
	 */
	public void setFragments(List<LookAtPictureFragment> fragments){
		if(null!=fragments){
			// Clears the old list in place before replacing it; if the caller passes the same
			// list, it is kept as it is.
			if(null!=this.fragments && this.fragments!=fragments){
				this.fragments.clear();
			}
			this.fragments = fragments;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// The list must have been set to a non-null value before the pager asks for the count.
		return fragments.size();
	}

	@Override
	public Fragment getItem(int arg0) {
		// An empty or null list yields null instead of an index error.
		if(null!=fragments&&fragments.size()>0){
			return fragments.get(arg0);
		}
		return null;
	}

}
