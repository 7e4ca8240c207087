package app.home.tabs;

import com.jaldelin.dalvivo.entity.TabEntity;

/**
 * Callbacks from HomeTabController to its host fragment for tab switches, header visibility and
 * tab style.
 */
public interface HomeTabListener {
    /**
     * @param isLocal 本地
     * @param tabCode TAB CODE
     */
    void onTabSwitched(boolean isLocal, String tabCode);

    /**
     * @param isCanDrag 可以拖动
     */
    void setHeaderVisible(boolean isCanDrag);

    /**
     * @param type     样式
     * @param animated 动画
     */
    void setTabStyle(int type, boolean animated);

    /**
     * tab变化
     *
     * @param code code
     * @param entity entity
     */
    void onTabEntityChanged(String code, TabEntity entity);

}
