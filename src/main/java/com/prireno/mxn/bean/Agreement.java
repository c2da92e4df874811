package com.prireno.mxn.bean;

/**
 * An agreement text from /api/system/getPact (GetAgreementInterface, parsed with
 * OperationJson.unboxJsonObject, so only strings). pact is the HTML text.
 */
public class Agreement {
    private String title;
    private String pact;

    public String getTitle() {
        return title;
    }

    public String getPact() {
        return pact;
    }
}
