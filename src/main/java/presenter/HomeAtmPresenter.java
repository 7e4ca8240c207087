package presenter;

public class HomeAtmPresenter { }
