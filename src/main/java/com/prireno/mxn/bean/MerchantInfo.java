package com.prireno.mxn.bean;

import com.prireno.mxn.bean.tiktokorder.SpellInfoShareBean;

import java.util.List;

/**
 * Does not implement Serializable. Flags come in mixed types: some are strings, others booleans.
 */
public class MerchantInfo {
    public String name;//商家名称
    public String headImg;//头像
    public String headImgOss;
    /**
     * isFocus, isJoint, isUnion and isRecommend are strings, so compare against "0" or "1".
     */
    public String isFocus;//是否关注
    public String type;//商家类型 T0001xxx
    public String typeName;//商家类型 美食
    public String content;//简介
    public String keywords;//关键字
    public String address;//地址
    public String mobile;//手机号
    public String serviceMobile;//服务电话
    public String title;//标题
    public String desc;//内容
    public String backgroundImg;//背景图片
    public String backgroundImgOss;
    public String idCardImg;//身份证
    public String idCardImgOss;
    public String businessLicense;//营业执照
    public String businessLicenseOss;
    /**
     * String codes "0" to "3"; any other value matches none of the listed states.
     */
    public String isCheck;//是否是代入驻   0待提交资料，1待审核，2审核通过，3审核不通过
    public String isApplyPass;//是否报名通过
    public boolean isActivity;//是否参加活动
    public String isJoint;//是否联营
    public boolean isMyActivity;//是否我发起的活动
    public boolean isProductList;//是否有商品
    public String isUnion;//是否加入联盟   0否，1是
    public String wechatNumber;//微信号
    public String praiseNumber;//点赞数
    public String balance;//余额
    public String merchantId;//商家id
    public boolean isMargin;//是否缴纳保证金了，1是，0否
    public String browseNumber;//浏览数量
    public String focusNumber;//关注数量
    public List<String> labelInfo;//商家标签
    public String isRecommend;//登陆员工是否推荐， 1是，0否
    public String focusMyNumber;//关注我的数量
    public String bank;//银行
    public String bankCard;//银行卡号
    public String bankName;//银行卡姓名
    public List<TicketInfoDTO> ticketInfo;//代金券

    public SpellInfoShareBean xcxShare;//小程序信息

    /**
     * mealId and number are ints and read 0 when never set.
     */
    public static class TicketInfoDTO{
        public String mealTitle;
        public String mealTitleImg;
        public String mealDesc;
        public int mealId;
        public int number;//数量
    }
}
