package com.jaldelin.dalvivo.module.home.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;
import java.util.List;

/**
 * The car search conditions of the filter panel: pages (car model, seats, mileage...), each with
 * its groups of choices.
 */
public class FilterBean extends BaseRespBean implements Serializable {

    private List<SearchListBean> searchList;

    public List<SearchListBean> getSearchList() {
        return searchList;
    }

    /** One page of the filter: its title and its groups. */
    public static class SearchListBean implements Serializable {
        private String title;
        private List<SearchConditionBean> searchCondition;

        public String getTitle() {
            return title;
        }

        public List<SearchConditionBean> getSearchCondition() {
            return searchCondition;
        }

        /** One group of choices, with its title. */
        public static class SearchConditionBean implements Serializable {
            private String title;
            private List<ItemBean> item;

            public String getTitle() {
                return title;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            /** One choice: its text, and whether the user has picked it. */
            public static class ItemBean implements Serializable {
                private String desc;
                private boolean click;

                public String getDesc() {
                    return desc;
                }

                public boolean isClick() {
                    return click;
                }

                public void setClick(boolean click) {
                    this.click = click;
                }
            }
        }
    }
}
