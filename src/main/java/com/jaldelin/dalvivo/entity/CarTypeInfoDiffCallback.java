/*
 * Tells DiffUtil how two lists of CarTypeInfoEntity differ, so a RecyclerView refreshes only
 * changed rows. Two items count as the same when their cartypeid strings match. DiffUtil asks
 * areContentsTheSame only for such pairs, and that check relies on CarTypeInfoEntity.equals. A
 * null list counts as size 0. A null element never matches, so it is treated as removed and
 * inserted.
 */
package com.jaldelin.dalvivo.entity;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;

import java.util.List;

/**
 * @Description : RecyclerView DiffUtil 自动局部刷新
 */


public class CarTypeInfoDiffCallback extends DiffUtil.Callback {

    private final List<CarTypeInfoEntity> mOldList;
    private final List<CarTypeInfoEntity> mNewList;

    public CarTypeInfoDiffCallback(List<CarTypeInfoEntity> oldList, List<CarTypeInfoEntity> newList) {
        this.mOldList = oldList;
        this.mNewList = newList;
    }


    /**
     * No null check on the lists is needed here: with a null list the size is 0, so DiffUtil never
     * asks for a position in it.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final CarTypeInfoEntity carListBean = mOldList.get(oldItemPosition);
        final CarTypeInfoEntity carListBean1 = mNewList.get(newItemPosition);
        if (carListBean == null || carListBean1 == null) return false;
        return carListBean1.equals(carListBean);
    }


    @Override
    public boolean areItemsTheSame(int oldItemPosition, final int newItemPosition) {
        if (mOldList == null || mNewList == null) return false;
        if (mOldList.get(oldItemPosition) == null || mNewList.get(newItemPosition) == null)
            return false;
        // TextUtils.equals accepts nulls and treats two null ids as equal, so two entries that
        // both lack an id count as the same item.
        return TextUtils.equals(mOldList.get(oldItemPosition).getCartypeid(),
                mNewList.get(newItemPosition).getCartypeid());
    }

    @Override
    public int getNewListSize() {
        return mNewList != null ? mNewList.size() : 0;
    }

    @Override
    public int getOldListSize() {
        return mOldList != null ? mOldList.size() : 0;
    }
}
