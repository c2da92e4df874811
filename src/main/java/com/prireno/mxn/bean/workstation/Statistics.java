/*
 * Nests two data blocks under one object: Order, with five Result entries, and Base, with six
 * summary values. Each Result pairs a title and an int count with a percentage kept as a String,
 * so nothing here computes a ratio from the counts. All accessors store and return values
 * unchanged, and both blocks and every Result stay null until set.
 */
package com.prireno.mxn.bean.workstation;

public class Statistics {


    /**
     * Both blocks are null until set, so statistics.getOrder().getOrder() throws
     * NullPointerException unless an Order object was assigned first.
     */
    private Order order;//订单管理
    private Base base;

    public Base getBase() {
        return base;
    }

    public void setBase(Base base) {
        this.base = base;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Its fields have no access modifier, so code in this package can read them directly as well
     * as through the accessors.
     */
    public static class Order {//订单管理
        /**
         * The field named order sits inside class Order: Statistics.getOrder() returns this block,
         * and the block's own getOrder() returns the Result for order count.
         */
        Result order;//订单量
        Result browse;//浏览量
        Result cart;//加购数
        Result pay;//支付数
        Result complete;//完成交易量

        public Result getBrowse() {
            return browse;
        }

        public void setBrowse(Result browse) {
            this.browse = browse;
        }

        public Result getCart() {
            return cart;
        }

        public void setCart(Result cart) {
            this.cart = cart;
        }

        public Result getOrder() {
            return order;
        }

        public void setOrder(Result order) {
            this.order = order;
        }

        public Result getPay() {
            return pay;
        }

        public void setPay(Result pay) {
            this.pay = pay;
        }

        public Result getComplete() {
            return complete;
        }

        public void setComplete(Result complete) {
            this.complete = complete;
        }

        /**
         * No format is enforced on percentage, and num is a primitive int that defaults to 0.
         */
        public static class Result {
            private String title;//标题
            private int num;//数量
            private String percentage;//百分比

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }
        }
    }

    /**
     * averagePrice is not derived from payMoney and orderPayNum; each value is whatever was set.
     * liveDuration is a String with no fixed unit.
     */
    public static class Base {
        private int orderPayNum;
        private double payMoney;
        private double averagePrice;
        private String liveDuration;
        private int averagePopularity;
        private int averageChat;

        public int getOrderPayNum() {
            return orderPayNum;
        }

        public void setOrderPayNum(int orderPayNum) {
            this.orderPayNum = orderPayNum;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public double getAveragePrice() {
            return averagePrice;
        }

        public void setAveragePrice(double averagePrice) {
            this.averagePrice = averagePrice;
        }

        public String getLiveDuration() {
            return liveDuration;
        }

        public void setLiveDuration(String liveDuration) {
            this.liveDuration = liveDuration;
        }

        public int getAveragePopularity() {
            return averagePopularity;
        }

        public void setAveragePopularity(int averagePopularity) {
            this.averagePopularity = averagePopularity;
        }

        public int getAverageChat() {
            return averageChat;
        }

        public void setAverageChat(int averageChat) {
            this.averageChat = averageChat;
        }
    }


}
