package com.jaldelin.dalvivo.module.home.thumbtack;

/*
大头针的状态，
-1代表隐藏，
0代表停止，
1代表移动中,
2 代表加载中*/
public enum ThumbtackStatus{
  hiding(-1)
 ,standing(0)
 ,moving(1)
 ,loading(2);
  /**
   * Numeric code for each state, from -1 for hiding up to 2 for loading.
   */
  public int status;
  private ThumbtackStatus(int status){
    this.status = status;
  }




}
