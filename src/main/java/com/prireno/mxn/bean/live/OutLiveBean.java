package com.prireno.mxn.bean.live;

/**
 * The code and URL an outside streaming tool pushes a live show to (GetLiveUrlCodeInterface,
 * OperationJson: strings).
 */
public class OutLiveBean {
    private String code;
    private String url;

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
