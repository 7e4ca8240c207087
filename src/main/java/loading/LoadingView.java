package loading;

import mapcenter.MapCenterState;

/**
 * 1.定义一个View的接口类
 * 2.定义View中需要操作的业务，比如显示/隐藏加载条
 * 3.定义一个get当前Presenter的方法
 */
public interface LoadingView {

    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void hideLoading();

    /**
     * 加载数据为空
     */
    void showEmpty();

    /**
     * 显示重试页面
     */
    void showRetry();

    /**
     * 取消动画
     */
    void cancelAnimation();

    /**
     * @return 获取当前的Presenter
     */
    MapCenterState getPresenter();
}
