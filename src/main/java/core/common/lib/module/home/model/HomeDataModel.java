package core.common.lib.module.home.model;

/**
 * The home data as the bottom car-list panel (HomeBottomFSView and its list holders) knows it;
 * the same shared data the home tab helpers read (com.jaldelin.dalvivo.module.home.model.HomeDataModel).
 */
public class HomeDataModel extends com.jaldelin.dalvivo.module.home.model.HomeDataModel {
}
