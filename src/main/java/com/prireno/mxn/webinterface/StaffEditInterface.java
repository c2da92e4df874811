package com.prireno.mxn.webinterface;

import com.raldaren.emilibrary.net.webinterface.OperationJson;
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase;

//新增,修改店员
public class StaffEditInterface extends WebInterfaceBase<Integer> {

    public StaffEditInterface() {
        mUrlC = "/api/staff/staffEdit";
    }

    /*
    { "staffId":1, //店员id 修改则传递店员id
	"merchantId" :1, //商家id 修改不传递
	"password":"123456", //店员登录密码 修改不传递
	"staffAccount":"大一", //店员账号 修改不传递
	"staffName":"大一", //店员姓名
    "headImg" : "图片地址", //店员头像
	 }
     */
    @Override
    public String inboxJson(Object[] values) {
        // values[0] is a whole bean sent as the body. Set staffId to edit. Per the sample, an edit
        // leaves out merchantId, password and staffAccount.
        return OperationJson.inboxBeanWithToken(values[0]);
    }

    @Override
    public Integer unboxJson(String jsonString) {
        return 1;
    }
}
