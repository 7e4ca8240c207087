/*
 * Holds a parsed deposit history response: one paged block whose list holds records of amount,
 * creation time, payment type description and payment title. The paging wrapper mirrors the one in
 * MyDepositBean but is a separate nested type, so the two are not assignable to each other.
 * Getters below the top level turn null strings into "" and a null list into a new empty list.
 * getMarginRecordList returns the stored block as is.
 */
package com.jaldelin.dalvivo.module.UserDeposit.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

public class MyDepositHistoryBean extends BaseRespBean {

    /**
     * marginRecordList : {"list":[{"amount":"string","createTime":"string","payTypeDesc":"string","paymentTitle":"string"}],"pageNum":"string","pageSize":"string","pages":"string","total":"string"}
     */

    private MyDepositHistoryBean.ListBeanX marginRecordList;

    public ListBeanX getMarginRecordList() {
        return marginRecordList;
    }

    public void setMarginRecordList(ListBeanX marginRecordList) {
        this.marginRecordList = marginRecordList;
    }

    public static class ListBeanX extends BaseRespBean {

        /**
         * 总记录数
         */
        @JSONField(name = "total")
        private String total;
        /**
         * 每页的数量
         */
        @JSONField(name = "pageSize")
        private String pageSize;
        /**
         * 当前页码
         */
        @JSONField(name = "pageNum")
        private String pageNum;

        @JSONField(name = "pages")
        private String pages;

        /**
         * 结果集列表
         */
        @JSONField(name = "list")
        private List<MyDepositHistoryBean.ListBeanX.ListBean> list;

        public List<MyDepositHistoryBean.ListBeanX.ListBean> getList() {
            // A null list returns a new ArrayList that is not stored, so additions to it are
            // dropped. Only a list passed through setList is shared with this bean.
            if (list == null) {
                return new ArrayList<>();
            } else {
                return list;
            }
        }

        public String getPageNum() {
            // An absent page number comes back as "". Check for empty before Integer.parseInt,
            // which throws NumberFormatException on "".
            if (pageNum == null) {
                return "";
            } else {
                return pageNum;
            }
        }

        public String getPageSize() {
            if (pageSize == null) {
                return "";
            } else {
                return pageSize;
            }
        }

        public String getPages() {
            if (pages == null) {
                return "";
            } else {
                return pages;
            }
        }

        public String getTotal() {
            if (total == null) {
                return "";
            } else {
                return total;
            }
        }

        public void setList(List<MyDepositHistoryBean.ListBeanX.ListBean> list){
            this.list = list;
        }


        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One history record. amount and createTime are kept as the server's strings, with no
         * number or date parsing here, so formatting and sorting by time are left to the caller.
         */
        public static class ListBean extends BaseRespBean{

            public String amount;
            public String createTime;
            public String payTypeDesc;
            public String paymentTitle;

            public String getAmount() {
                if (amount == null) {
                    return "";
                } else {
                    return amount;
                }
            }

            public String getCreateTime() {
                if (createTime == null) {
                    return "";
                } else {
                    return createTime;
                }
            }

            public String getPayTypeDesc() {
                if (payTypeDesc == null) {
                    return "";
                } else {
                    return payTypeDesc;
                }
            }

            public String getPaymentTitle() {
                if (paymentTitle == null) {
                    return "";
                } else {
                    return paymentTitle;
                }
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setPayTypeDesc(String payTypeDesc) {
                this.payTypeDesc = payTypeDesc;
            }

            public void setPaymentTitle(String paymentTitle) {
                this.paymentTitle = paymentTitle;
            }
        }
    }
}
