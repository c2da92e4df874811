/*
 * Serializable delivery address for a scanned member, held as name, address and phone strings.
 */
package com.prireno.mxn.bean.business;

import java.io.Serializable;

public class ScanQrCodeAddressEntity implements Serializable {
    public String receiveName;//收货人
    public String receiveAddress;//收货地址
    public String receiveTel;//收货人电话
}
