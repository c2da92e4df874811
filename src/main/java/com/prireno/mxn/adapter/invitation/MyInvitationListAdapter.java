package com.prireno.mxn.adapter.invitation;

import android.content.Context;

import com.prireno.mxn.bean.invitation.InvitationListBean;

import java.util.List;

/**
 * Invitation records, as MyInvitationAdapter shows them (a tap hands the inviteMerchantId to the subclass), under the
 * name the invitation list screen uses.
 */
public abstract class MyInvitationListAdapter extends MyInvitationAdapter {

    public MyInvitationListAdapter(List<InvitationListBean> data, Context context) {
        super(data, context);
    }
}
