package com.jaldelin.dalvivo.module.home.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

/**
 * RZJHBottomAdapter.ViewHolder 的视图绑定实现类
 * 用于绑定 ViewHolder 中使用 @BindView 注解标记的视图字段
 */
public class RZJHBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RZJHBottomAdapter.ViewHolder target;

    /**
     * 构造函数：用于 ButterKnife 框架注入
     * @param holder 目标 ViewHolder 实例
     * @param source 源 View（即 itemView）
     */
    @UiThread
    public RZJHBottomAdapter$ViewHolder_ViewBinding(RZJHBottomAdapter.ViewHolder holder, View source) {
        // ButterKnife finds this class by the holder's binary name plus "_ViewBinding" and invokes
        // this constructor. mLinContent is fetched as a plain View because its field is declared
        // as View.
        this.target = holder;

        // 绑定 iv_car_img - 车辆图片
        holder.mIvCarImg = Utils.findRequiredViewAsType(source, R.id.iv_car_img, "field 'mIvCarImg'", ImageView.class);

        // 绑定 tv_price - 价格显示
        holder.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TypefaceTextView.class);

        // 绑定 tv_car_name - 车辆名称
        holder.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TypefaceTextView.class);

        // 绑定 tv_car_type - 车辆类型
        holder.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TypefaceTextView.class);

        // 绑定 flowLayout - 标签流式布局
        holder.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'mFlowLayout'", FlowLayout.class);

        // 绑定 lin_content - 内容容器
        holder.mLinContent = Utils.findRequiredView(source, R.id.lin_content, "field 'mLinContent'");
    }

    /**
     * 解绑方法：清除绑定的视图引用，防止内存泄漏
     */
    @Override
    @CallSuper  // 要求子类必须调用 super.unbind()
    public void unbind() {
        // A second call throws IllegalStateException. After unbind all six fields are null, so the
        // holder must not be bound again.
        RZJHBottomAdapter.ViewHolder holder = target;

        // 检查绑定是否已清除
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");

        // 清除所有视图引用，帮助垃圾回收
        holder.mIvCarImg = null;
        holder.mTvPrice = null;
        holder.mTvCarName = null;
        holder.mTvCarType = null;
        holder.mFlowLayout = null;
        holder.mLinContent = null;

        // 清除目标引用
        target = null;
    }
}
