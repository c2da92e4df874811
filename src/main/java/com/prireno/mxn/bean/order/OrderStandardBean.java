package com.prireno.mxn.bean.order;

import java.io.Serializable;

/**
 * The order summary the server prepares before an order is placed (OrderStandardInterface, Gson).
 * Serializable: OrderStandardActivity hands it on as the "OrderStandardBean" extra.
 */
public class OrderStandardBean implements Serializable {
}
