package com.jaldelin.dalvivo.entity;

import java.util.List;

/**
 * The pre-bill of a finished order as the settlement screen (OrderSettlementActivity) reads it:
 * the fee details, the other expenses not covered by the deductible, the reductions and the
 * totals. Parsed from the order pre-bill response.
 */
public class OrderPreBill {

    public String state;
    public String packageDesc;
    public String ableUseCoupon;
    public String userCouponId;
    public String couponName;
    public AmountDetailsBean amountDetails;
    public OtherExpensesBean otherExpenses;
    public AmountReductionsBean amountReductions;
    public TotalExpensesBean totalExpenses;
    public String balanceAmount;
    public String payAmount;
    public int isShowAfterPicture;
    public int takePictureForce;

    public String getState() {
        return state;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public String getAbleUseCoupon() {
        return ableUseCoupon;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public AmountDetailsBean getAmountDetails() {
        return amountDetails;
    }

    public OtherExpensesBean getOtherExpenses() {
        return otherExpenses;
    }

    public AmountReductionsBean getAmountReductions() {
        return amountReductions;
    }

    public TotalExpensesBean getTotalExpenses() {
        return totalExpenses;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getIsShowAfterPicture() {
        return isShowAfterPicture;
    }

    public int getTakePictureForce() {
        return takePictureForce;
    }

    /** One fee row: its name, amount and, when it has one, the page explaining it. */
    public static class NodeBean {
        public String name;
        public String value;
        public String url;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The fees of the order: their sum in value and the rows in node. */
    public static class AmountDetailsBean {
        public String name;
        public String value;
        public List<NodeBeanX> node;

        public String getValue() {
            return value;
        }

        public List<NodeBeanX> getNode() {
            return node;
        }

        public static class NodeBeanX extends NodeBean {
        }
    }

    /** The expenses the deductible does not cover. */
    public static class OtherExpensesBean {
        public String name;
        public String value;
        public List<NodeBeanXX> node;

        public String getValue() {
            return value;
        }

        public List<NodeBeanXX> getNode() {
            return node;
        }

        public static class NodeBeanXX extends NodeBean {
        }
    }

    /** The reductions (coupons, packages) taken off the fees. */
    public static class AmountReductionsBean {
        public String name;
        public String value;
        public List<NodeBeanXXX> node;

        public String getValue() {
            return value;
        }

        public List<NodeBeanXXX> getNode() {
            return node;
        }

        public static class NodeBeanXXX extends NodeBean {
        }
    }

    /** The total of the order. */
    public static class TotalExpensesBean {
        public String name;
        public String value;

        public String getValue() {
            return value;
        }
    }
}
