package com.prireno.mxn.bean.my;

/**
 * A staff role (GetRoleInterface, OperationJson list: id is a number). checked is set on the
 * screen, not by the server.
 */
public class Role {
    private int id;
    private String name;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
