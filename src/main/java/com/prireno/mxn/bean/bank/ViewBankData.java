package com.prireno.mxn.bean.bank;

import java.io.Serializable;

/**
 * The merchant's wallet and bank account (BankShowListInterface, Gson). Serializable:
 * MyWalletActivity hands it to WithDrawActivity as the "bankInfo" extra.
 */
public class ViewBankData implements Serializable {
    private String balance;
    private String bank;
    private String bankCard;
    private String bankName;
    private String toBank;
    public String marginBalance;
    /**
     * Whether the margin (deposit) is paid.
     */
    public boolean isMargin;
    /**
     * "1" or "2"; compared with equals.
     */
    public String isWithdraw;

    public String getBalance() {
        return balance;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getToBank() {
        return toBank;
    }
}
