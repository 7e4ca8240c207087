package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * SZDailyRentRulesAdapter 的 ViewHolder View绑定类
 * 用于绑定 item 布局中的控件
 */
public class SZDailyRentRulesAdapter$ViewHolder_ViewBinding implements Unbinder {
    // 绑定的目标 ViewHolder
    public SZDailyRentRulesAdapter.ViewHolder target;

    /**
     * 构造函数
     * @param target 目标 ViewHolder
     * @param source 源视图（即 item 的根视图）
     */
    @UiThread
    public SZDailyRentRulesAdapter$ViewHolder_ViewBinding(SZDailyRentRulesAdapter.ViewHolder target, View source) {
        // ButterKnife.bind reaches this class through the holder's binary name plus
        // "_ViewBinding", so the constructor must keep its (holder, View) signature.
        this.target = target;
        
        // 绑定 tv_CostRentRule 控件
        // 对应 item 布局中的 @id/tv_CostRentRule 文本控件
        target.tv_CostRentRule = Utils.findRequiredViewAsType(source, R.id.tv_CostRentRule, "field 'tv_CostRentRule'", TypefaceTextView.class);
    }

    /**
     * 解绑方法，清除控件引用
     */
    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException. Afterwards tv_CostRentRule is null, and
        // the holder must not be bound again.
        SZDailyRentRulesAdapter.ViewHolder holder = target;
        
        // 检查绑定是否已被清除
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        
        // 清除控件引用
        holder.tv_CostRentRule = null;
        
        // 清除 target 引用
        target = null;
    }
}
