/*
 * Stores one display entry: a layout type, a sort value, an image link and a routing link, with
 * plain getters and setters that return null for unset strings.
 */
package com.jaldelin.dalvivo.module.solteria.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

public class DistributionModel extends BaseRespBean {

     /**
      * type : 1 图片左  2 文字右图片左   3图片右
      */

     private String type;
     /**
      * Reads 0 until set; nothing here orders entries by it.
      */
     private int sort;
     private String imgUrl;
     private String routerUrl;

     /**
      * The type is a String, so callers compare it with "1", not with the int 1.
      */
     public String getType() {
          return type;
     }

     public void setType(String type) {
          this.type = type;
     }

     public int getSort() {
          return sort;
     }

     public void setSort(int sort) {
          this.sort = sort;
     }

     public String getImgUrl() {
          return imgUrl;
     }

     public void setImgUrl(String imgUrl) {
          this.imgUrl = imgUrl;
     }

     public String getRouterUrl() {
          return routerUrl;
     }

     public void setRouterUrl(String routerUrl) {
          this.routerUrl = routerUrl;
     }
}
