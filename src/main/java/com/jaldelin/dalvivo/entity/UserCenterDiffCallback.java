/*
 * Feeds DiffUtil the old and new UserCenterBean lists: rows are first matched by id in
 * areItemsTheSame, and only matched pairs are then checked with equals in areContentsTheSame to
 * decide whether a row needs rebinding.
 */
package com.jaldelin.dalvivo.entity;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public class UserCenterDiffCallback extends DiffUtil.Callback {
    /**
     * Both lists are kept by reference, not copied, and either may be null.
     */
    private final List<UserCenterBean> mOldList, mNewList;

    public UserCenterDiffCallback(List<UserCenterBean> oldList, List<UserCenterBean> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty, so a null old list against three new items gives three
        // inserts.
        if (mOldList != null) {
            return mOldList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getNewListSize() {
        if (mNewList != null) {
            return mNewList.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // A null list or a null entry never matches, so it is diffed as a removal plus an
        // insertion.
        return mOldList != null && mNewList != null
                && mOldList.get(oldItemPosition) != null
                && mNewList.get(newItemPosition) != null
                && (mOldList.get(oldItemPosition).getId() == mNewList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final UserCenterBean oldItem = mOldList.get(oldItemPosition);
        final UserCenterBean newItem = mNewList.get(newItemPosition);
        boolean result = false;
        if (oldItem != null && newItem != null) {
            result = newItem.equals(oldItem);
        }
        return result;
    }
}
