package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

/**
 * CXKViewHolder 的视图绑定实现类
 * 用于绑定 CXKViewHolder 中使用 @BindView 注解标记的视图字段
 */
public class RZJHBottomAdapter$CXKViewHolder_ViewBinding implements Unbinder {
    // 绑定的目标 ViewHolder
    public RZJHBottomAdapter.CXKViewHolder target;

    /**
     * 构造函数：用于 ButterKnife 框架注入
     * @param holder 目标 CXKViewHolder 实例
     * @param source 源 View（即 itemView）
     */
    @UiThread
    public RZJHBottomAdapter$CXKViewHolder_ViewBinding(RZJHBottomAdapter.CXKViewHolder holder, View source) {
        // ButterKnife finds this class by the holder's binary name plus "_ViewBinding" and calls
        // it with (holder, View). Renaming CXKViewHolder requires renaming this class too.
        this.target = holder;

        // 绑定 rl_showTravelCard - 显示出行卡的布局容器
        // 通过 id R.id.rl_showTravelCard 查找对应的 View
        holder.rlShowTravelCard = Utils.findRequiredViewAsType(source, R.id.rl_showTravelCard, "field 'rlShowTravelCard'", RelativeLayout.class);

        // 绑定 img_TravelCard - 出行卡图片
        // 通过 id R.id.img_TravelCard 查找对应的 ImageView
        holder.imgTravelCard = Utils.findRequiredViewAsType(source, R.id.img_TravelCard, "field 'imgTravelCard'", ImageView.class);
    }

    /**
     * 解绑方法：清除绑定的视图引用，防止内存泄漏
     */
    @Override
    @CallSuper  // 要求子类必须调用父类的 unbind 方法
    public void unbind() {
        // A second unbind throws IllegalStateException. After unbind both fields are null, so
        // binding the holder again would fail on them.
        RZJHBottomAdapter.CXKViewHolder holder = target;

        // 检查绑定是否已经被清除
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        // 清除所有绑定的视图引用，帮助垃圾回收
        holder.rlShowTravelCard = null;
        holder.imgTravelCard = null;

        // 清除目标引用
        target = null;
    }
}
