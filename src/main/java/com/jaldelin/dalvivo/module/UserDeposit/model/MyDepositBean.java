/*
 * Holds a parsed deposit response as a tree of nested beans. The top level carries summary
 * amounts, a header title, an order number and an optional installment summary. It also holds one
 * paged block, whose list holds order entries; each entry holds balance groups, and each group
 * holds individual amount lines. Amounts, counts and page numbers are all kept as strings, so any
 * arithmetic is left to callers. Most getters turn a null field into an empty string or a new
 * empty list, so a view can walk the tree with few null checks; nothing here validates or derives
 * a value.
 */
package com.jaldelin.dalvivo.module.UserDeposit.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level bean. Only getHeadTitle and getOrderNum guard against null here, so the three amount
 * getters, getDepositDeductList and getInstallmentInfo can return null when the response leaves
 * those fields out.
 */
public class MyDepositBean extends BaseRespBean {

    private String cashPaymentsAmount;
    private String totalMarginAmount;
    /**
     * Paged block of order entries. Its own getters never return null, but this reference stays
     * null until setDepositDeductList runs, so callers must check it before reaching into it.
     */
    private ListBeanX depositDeductList;
    private String headTitle;
    private String alipayPreAuthorAmount;
    private String orderNum;
    /**
     * Optional installment summary. getInstallmentInfo returns it unguarded, so test for null
     * before reading its fields.
     */
    private MyDepositBean.InstallMentBean installmentInfo;

    /**
     * Returns the stored value as is, possibly null, unlike the guarded string getters that
     * substitute "".
     */
    public String getAlipayPreAuthorAmount() {
        return alipayPreAuthorAmount;
    }

    public String getCashPaymentsAmount() {
        return cashPaymentsAmount;
    }

    public ListBeanX getDepositDeductList() {
        return depositDeductList;
    }

    public String getHeadTitle() {
        // A null title becomes "", so a view can use the result as text directly. A blank title
        // from the server looks the same, so "" cannot tell an absent title from an empty one.
        if (headTitle == null) {
            return "";
        } else {
            return headTitle;
        }
    }

    public InstallMentBean getInstallmentInfo() {
        return installmentInfo;
    }

    public String getOrderNum() {
        // Follows the same null-to-empty rule as getHeadTitle. Callers testing for a missing order
        // number must check isEmpty(), because this never returns null.
        if (orderNum == null) {
            return "";
        } else {
            return orderNum;
        }
    }

    public String getTotalMarginAmount() {
        return totalMarginAmount;
    }

    public void setAlipayPreAuthorAmount(String alipayPreAuthorAmount) {
        this.alipayPreAuthorAmount = alipayPreAuthorAmount;
    }

    public void setCashPaymentsAmount(String cashPaymentsAmount) {
        this.cashPaymentsAmount = cashPaymentsAmount;
    }

    public void setDepositDeductList(ListBeanX depositDeductList) {
        this.depositDeductList = depositDeductList;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    public void setInstallmentInfo(InstallMentBean installmentInfo) {
        this.installmentInfo = installmentInfo;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setTotalMarginAmount(String totalMarginAmount) {
        this.totalMarginAmount = totalMarginAmount;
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

        /**
         * Page count, kept as a string like the other paging values. getPages yields "" when the
         * value is absent, and Integer.parseInt("") throws NumberFormatException, so code
         * comparing pageNum with pages must check for empty first.
         */
        @JSONField(name = "pages")
        private String pages;

        /**
         * 结果集列表
         */
        @JSONField(name = "list")
        private List<ListBean> list;

        public List<ListBean> getList() {
            // A null list yields a fresh ArrayList that is not stored back. Items added to it are
            // lost, and each call on a null field returns a different empty list. Once setList has
            // run, the stored list itself is returned, and changes to it are shared with this
            // bean.
            if (list == null) {
                return new ArrayList<>();
            } else {
                return list;
            }
        }

        public String getPageNum() {
            // The value is returned exactly as stored, with no trimming or numeric check. For
            // example, "2" comes back as "2", null comes back as "", and a non-numeric string
            // passes straight through.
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

        /**
         * Keeps the caller's list by reference. Passing null brings back the empty-list fallback
         * in getList.
         */
        public void setList(List<ListBean> list){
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
         * One order entry on the page, holding order id, type, state, plate number, two titles and
         * its balance groups. The fields are public, so code that reads them directly skips the
         * null-safe getters and can see raw nulls.
         */
        public static class ListBean extends BaseRespBean{

            public List<MyDepositDetailListBean> balanceDepositList;
            public String bottomTitle;
            public String installmentRefundTitle;
            /**
             * Starts false until set. The isOpen()/setOpen() pair follows the boolean bean naming
             * convention, so the property these accessors describe is named open, while the field
             * itself is isOpen.
             */
            public boolean isOpen;
            public String orderId;
            public String orderState;
            public String orderType;
            public String plateNum;

            public List<MyDepositDetailListBean> getBalanceDepositList() {
                // Uses the same unstored empty-list fallback as ListBeanX.getList, so writes to
                // the returned list survive only when the field is non-null.
                if (null == balanceDepositList) {
                    return new ArrayList<>();
                } else {
                    return balanceDepositList;
                }
            }

            public String getBottomTitle() {
                if (bottomTitle == null) {
                    return "";
                } else {
                    return bottomTitle;
                }
            }

            public String getInstallmentRefundTitle() {
                if (installmentRefundTitle == null) {
                    return "";
                } else {
                    return installmentRefundTitle;
                }
            }

            public String getOrderId() {
                if (orderId == null) {
                    return "";
                } else {
                    return orderId;
                }
            }

            public String getOrderState() {
                if (orderState == null) {
                    return "";
                } else {
                    return orderState;
                }
            }

            public String getOrderType() {
                if (orderType == null) {
                    return "";
                } else {
                    return orderType;
                }
            }

            public String getPlateNum() {
                if (plateNum == null) {
                    return "";
                } else {
                    return plateNum;
                }
            }

            public boolean isOpen() {
                return isOpen;
            }

            public void setBalanceDepositList(List<MyDepositDetailListBean> balanceDepositList) {
                this.balanceDepositList = balanceDepositList;
            }

            public void setBottomTitle(String bottomTitle) {
                this.bottomTitle = bottomTitle;
            }

            public void setInstallmentRefundTitle(String installmentRefundTitle) {
                this.installmentRefundTitle = installmentRefundTitle;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setOrderState(String orderState) {
                this.orderState = orderState;
            }

            public void setOrderType(String orderType) {
                this.orderType = orderType;
            }

            public void setPlateNum(String plateNum) {
                this.plateNum = plateNum;
            }

            /**
             * A balance group inside an order entry: a total amount, its description, and the
             * amount lines under it. totalAmount is taken as given; it is not summed from
             * detailList, so the two can disagree without any error here.
             */
            public static class MyDepositDetailListBean extends BaseRespBean {
                /**
                 * A separate flag from the entry-level isOpen. Each group keeps its own value,
                 * starting false.
                 */
                public boolean isOpen;
                public String totalAmountDesc;
                public String totalAmount;
                public List<MyDepositAmountDetailListBean> detailList;

                public List<MyDepositAmountDetailListBean> getDetailList() {
                    // When detailList is null, a new empty list is returned on every call, so
                    // iterating is safe but adding to the result changes nothing in this bean.
                    if (detailList == null) {
                        return new ArrayList<>();
                    } else {
                        return detailList;
                    }
                }

                public String getTotalAmount() {
                    if (totalAmount == null) {
                        return "";
                    } else {
                        return totalAmount;
                    }
                }

                public String getTotalAmountDesc() {
                    if (totalAmountDesc == null) {
                        return "";
                    } else {
                        return totalAmountDesc;
                    }
                }

                public boolean isOpen() {
                    return isOpen;
                }

                public void setDetailList(List<MyDepositAmountDetailListBean> detailList) {
                    this.detailList = detailList;
                }

                public void setOpen(boolean open) {
                    isOpen = open;
                }

                public void setTotalAmount(String totalAmount) {
                    this.totalAmount = totalAmount;
                }

                public void setTotalAmountDesc(String totalAmountDesc) {
                    this.totalAmountDesc = totalAmountDesc;
                }

                /**
                 * A single amount line: amount and description, type, jump URL, reason,
                 * calmetecId, and the order id, type and state it refers to, all as strings in
                 * public fields.
                 */
                public static class MyDepositAmountDetailListBean extends BaseRespBean{
                    public String amount;
                    public String amountDesc;
                    public String type;
                    public String jumpUrl;
                    public String calmetecId;
                    public String reason;
                    //订单类型
                    public String orderType;
                    public String orderId;
                    public String orderState;

                    public String getAmount() {
                        if (amount == null) {
                            return "";
                        } else {
                            return amount;
                        }
                    }


                    public String getAmountDesc() {
                        if (amountDesc == null) {
                            return "";
                        } else {
                            return amountDesc;
                        }
                    }

                    public String getJumpUrl() {
                        if (jumpUrl == null) {
                            return "";
                        } else {
                            return jumpUrl;
                        }
                    }

                    public String getOrderId() {
                        if (orderId == null) {
                            return "";
                        } else {
                            return orderId;
                        }
                    }

                    public String getOrderState() {
                        if (orderState == null) {
                            return "";
                        } else {
                            return orderState;
                        }
                    }

                    public String getOrderType() {
                        if (orderType == null) {
                            return "";
                        } else {
                            return orderType;
                        }
                    }

                    public String getCalmetecId() {
                        if (calmetecId == null) {
                            return "";
                        } else {
                            return calmetecId;
                        }
                    }

                    public String getReason() {
                        if (reason == null) {
                            return "";
                        } else {
                            return reason;
                        }
                    }

                    public void setJumpUrl(String jumpUrl) {
                        this.jumpUrl = jumpUrl;
                    }

                    /**
                     * Unlike every other getter in this class, this returns the raw field, so a
                     * missing type comes back null. A switch on a null String throws
                     * NullPointerException, so callers must handle null before switching on it.
                     */
                    public String getType() {
                        return type;
                    }

                    public void setAmount(String amount) {
                        this.amount = amount;
                    }

                    public void setAmountDesc(String amountDesc) {
                        this.amountDesc = amountDesc;
                    }


                    public void setOrderId(String orderId) {
                        this.orderId = orderId;
                    }

                    public void setOrderState(String orderState) {
                        this.orderState = orderState;
                    }

                    public void setOrderType(String orderType) {
                        this.orderType = orderType;
                    }

                    public void setCalmetecId(String calmetecId) {
                        this.calmetecId = calmetecId;
                    }

                    public void setReason(String reason) {
                        this.reason = reason;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }
    }

    /**
     * Installment summary of cash amount, total amount and order count, all kept as strings. Each
     * getter turns null into "", so a missing count and an empty one read the same.
     */
    public static class InstallMentBean extends BaseRespBean{
        public String cashAmount;
        public String totalAmount;
        public String totalOrderNum;

        public String getCashAmount() {
            if (cashAmount == null) {
                return "";
            } else {
                return cashAmount;
            }
        }


        public String getTotalAmount() {
            if (totalAmount == null) {
                return "";
            } else {
                return totalAmount;
            }
        }

        public String getTotalOrderNum() {
            // The count is returned as text. Turning it into a number is left to the caller, who
            // must handle "" first, since Integer.parseInt("") throws.
            if (totalOrderNum == null) {
                return "";
            } else {
                return totalOrderNum;
            }
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalOrderNum(String totalOrderNum) {
            this.totalOrderNum = totalOrderNum;
        }

    }
}
