package lib.mobile.app.module.navigation.callback;

/**
 * Told when the user changes the navigation settings: the map mode, and the route strategy.
 */
public interface NaviSettingListener {

    void onNaviModeChanged(boolean isStandardMode);

    void onRouteStrategyChanged(boolean hasNoHighWays, boolean hasNoBridges, boolean hasNoTolls, boolean hasNoFreeways);
}
