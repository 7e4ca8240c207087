package core.common.lib.module.home.model;

public class HomeDataModel { }
