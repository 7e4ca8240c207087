/*
 * Releases the subclass's view bindings when the fragment's view is destroyed, after the base
 * teardown, and skips this when getUnbinder returns null.
 */
package com.jaldelin.dalvivo.core;

import butterknife.Unbinder;

import com.dalvivo.framework.android.fragment.BaseFragment;

public abstract class BaseButterKnifeFragment extends BaseFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getUnbinder() != null)
            getUnbinder().unbind();
    }

    protected abstract Unbinder getUnbinder();
}
