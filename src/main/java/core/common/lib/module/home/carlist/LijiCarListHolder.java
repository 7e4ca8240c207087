package core.common.lib.module.home.carlist;

public class LijiCarListHolder { }
