/*
 * Takes a card item's root view, looks up the views the RZActivityCardAdapter.ViewHolder needs by
 * id, and stores each one in the matching holder field; unbind later sets those fields back to
 * null. The ViewHolder's constructor calls ButterKnife.bind, and that call reaches this
 * constructor, so the fields are filled before any bind code touches them. unbind works only once:
 * it also clears target, so a second call throws.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * RZActivityCardAdapter 的 ViewHolder 的视图绑定类
 */
public class RZActivityCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    // 绑定的目标 ViewHolder
    public RZActivityCardAdapter.ViewHolder target;

    /**
     * 构造函数：用于 ButterKnife 注入
     * @param holder 目标 ViewHolder
     * @param source 源视图（即 itemView）
     */
    @UiThread
    public RZActivityCardAdapter$ViewHolder_ViewBinding(RZActivityCardAdapter.ViewHolder holder, View source) {
        // The holder is kept in target so unbind can reach the same instance later. Each lookup
        // throws if its id is missing from the layout or its view is not of the given class, so a
        // broken card layout fails when the holder is created rather than at bind time.
        this.target = holder;
        
        // 绑定所有使用 @BindView 注解的控件
        // 根据 id 查找对应的 View，并赋值给 ViewHolder 中的对应字段
        
        // rl_card - 卡片容器（相对布局）
        holder.rl_card = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
        
        // tv_activity_name - 活动名称文本视图
        holder.tv_activity_name = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'tv_activity_name'", TypefaceTextView.class);
        
        // tv_price - 价格文本视图
        holder.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TypefaceTextView.class);
        
        // tv_price_unit - 价格单位文本视图
        holder.tv_price_unit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tv_price_unit'", TypefaceTextView.class);
        
        // tv_content_desc - 内容描述文本视图
        holder.tv_content_desc = Utils.findRequiredViewAsType(source, R.id.tv_content_desc, "field 'tv_content_desc'", TypefaceTextView.class);
        
        // iv_content_line - 内容分隔线图片视图
        holder.iv_content_line = Utils.findRequiredViewAsType(source, R.id.iv_content_line, "field 'iv_content_line'", ImageView.class);
    }

    /**
     * 解绑方法：清空绑定的控件引用
     */
    @Override
    @CallSuper  // 子类必须调用 super.unbind()
    public void unbind() {
        // A local copy is taken so target can be checked and cleared in one pass. A null target
        // means unbind already ran on this binding.
        RZActivityCardAdapter.ViewHolder holder = target;
        
        // 检查是否已绑定，防止重复解绑
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        
        // 清空所有绑定的引用，帮助垃圾回收
        holder.rl_card = null;
        holder.tv_activity_name = null;
        holder.tv_price = null;
        holder.tv_price_unit = null;
        holder.tv_content_desc = null;
        holder.iv_content_line = null;
        
        // 同时清除 target 引用
        target = null;
    }
}
