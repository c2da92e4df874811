/*
 * Shared constants: keys for extras and arguments passed between screens, request and result
 * codes, and event ids, with bottom-tab keys and list item types grouped in nested classes.
 */
package com.prireno.mxn.tool;

/**
 * @package com.prireno.mxn.tool
 */

public class StaticUtil {
    public static final String TOP_TAB_NAME = "top_tab_name";//主页面tab名
    public static final String IMG_LIST = "img_list";
    public static final String IMG_LIST2 = "img_list2";
    public static final String PIC_PATH = "pic_path";    //页面传参（照片名）
    public static final String FRAGMENTATION_ARG_CONTAINER = "fragmentation_arg_container";//fragment页面传值key
    public static final String POSITION = "position";

    /**
     * REQUEST_CODE_MAIN and RESULT_CODE_VIEW_IMG are 10 and 11, apart from the 50 and 60 request
     * codes in PhotoUtil.
     */
    public static final int REQUEST_CODE_MAIN = 10; //请求定位code
    public static final int MAX_SELECT_PIC_NUM = 1;//图片选择的最大限制规定为 n张
    public static final int RESULT_CODE_VIEW_IMG = 11;//返回上一个activity的状态码


    public static class MainTabActivity {//底部导航页面的静态变量用于消息分发
        public static final String BACK_KEY = "back_key";
        public static final String TOGGLE_PAI = "toggle_pai";//打开，收起拍照按钮
        public static final String CLICK_ITEM = "click_item";//选择的底部导航条目
        public static final String NEED_LOGIN = "need_login";//是否需要跳转登录界面
        public static final String CLOSE_PW = "close_popupwindow";//关闭弹窗
        public static final String DIRECT = "direct";
        public static final int EVENT_INVALIDATE_VIEW = 1001;//更改用户界面为已登录
    }

    /**
     * View type ids for list items; GOODS_ITEM is the only one.
     */
    public static class ItemType {
        public static final int GOODS_ITEM = 1;
    }
}
