package shared.app.core.module.home.presenter;

public class HomePresenter { }
