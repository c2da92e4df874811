package com.prireno.mxn.tool;

import android.content.Context;
import android.text.TextUtils;

import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;

/**
 * 员工权限: whether the signed-in account may do the operation with this permission code. The
 * merchant's own account (isDefault 1) may do everything; a staff account may do what its
 * permission codes (the role ids set in AddStaffActivity) list. A refusal is told in a toast.
 */
public class PermissonTools {

    public static boolean hasPermission(int permissionCode, Context context) {
        UserBean user = Session.getInstance().getUser(context);
        if (user != null) {
            if (user.getIsDefault() == 1) {
                return true;
            }
            if (!TextUtils.isEmpty(user.getPermissions())) {
                for (String code : user.getPermissions().split(",")) {
                    if (code.trim().equals(String.valueOf(permissionCode))) {
                        return true;
                    }
                }
            }
        }
        ToastUtils.showMsg(context, "暂无权限");
        return false;
    }
}
