package com.prireno.mxn.bean.market;

import com.prireno.mxn.bean.MerchantInfo;
import java.io.Serializable;

/**
 * A package ticket in MyMarketTicketBean.list (MyTicketInterface, Gson): the same fields as a
 * merchant's TicketInfoDTO.
 */
public class MyMarketTicketListBean extends MerchantInfo.TicketInfoDTO implements Serializable {
}
