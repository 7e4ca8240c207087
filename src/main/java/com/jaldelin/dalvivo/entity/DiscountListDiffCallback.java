/*
 * Lets DiffUtil compute the changes between two lists of ResultListBean. A null list counts as
 * size 0. Two items are the same entry when their car ids are equal by TextUtils.equals. Matching
 * entries then have their contents compared with ResultListBean.equals.
 */
package com.jaldelin.dalvivo.entity;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.jaldelin.dalvivo.module.discountsCar.model.ResultListBean;

import java.util.List;

public class DiscountListDiffCallback extends DiffUtil.Callback {
    private final List<ResultListBean> mOldList;
    private final List<ResultListBean> mNewList;

    public DiscountListDiffCallback(List<ResultListBean> mOldList, List<ResultListBean> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }

    @Override
    public int getOldListSize() {
        return null != mOldList ? mOldList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return null != mNewList ? mNewList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // 两个集合都不空的情况下，判断id
        if (null != mOldList && null != mNewList) {
            // A null element on either side makes the pair different. Two non-null items whose ids
            // are both null count as the same, because TextUtils.equals treats two nulls as equal.
            if (mOldList.get(oldItemPosition) != null && mNewList.get(newItemPosition) != null) {
                return TextUtils.equals(mOldList.get(oldItemPosition).getCarId(), mNewList.get(newItemPosition).getCarId());
            }
        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // 这个方法当 areItemsTheSame 方法返回 true 的时候才会被调用
        // 具体的比较逻辑要视具体的使用情况而定
        ResultListBean oldData = mOldList.get(oldItemPosition);
        ResultListBean newData = mNewList.get(newItemPosition);
        // Returns false when either element is null, so DiffUtil treats that pair as changed.
        if (oldData != null && newData != null) {
            return newData.equals(oldData);
        }
        return false;
    }
}
