/*
 * Holds the fixed web addresses the app uses to reach the shop's server, as public static final
 * strings with no methods and no changing state. Except for the group-shopping share link, each
 * address joins baseUrl with a path. Plain paths follow "/wapapi/<controller>/<action>", while
 * add-on features follow
 * "/wapapi/addons/execute/addons/<addon>/controller/<controller>/action/<action>". A few add-on
 * paths also put "/index.php?s=" in front. Each value is a compile-time constant, so Java copies
 * the text into the classes that use it, and changing a value means rebuilding those classes too.
 * A few names hold the same address, such as getCategoryInfoUrl and categoryInfoUrl, or
 * getProfitWithdraw and profitWithdrawUrl, so editing one path does not change the other.
 */
package com.allevio.vslaiappnew.api;

/**
 * 请求链接
 */
public class Api {

    static public final String SHARE_GROUP_SHOPPING = "https://www.mall.example/wap/assemble/detail/";

    static public final String baseUrl = "https://www.mall.example";

    /**
     * 配置信息
     */
    static public final String configUrl = baseUrl + "/wapapi/config";
    /**
     * 登录
     */
    static public final String loginUrl = baseUrl + "/wapapi/login";

    /**
     * 退出登录
     */
    static public final String logoutUrl = baseUrl + "/wapapi/login/logout";
    /**
     * 忘记密码 验证验证码
     */
    static public final String checkVerificationCodeUrl = baseUrl + "/wapapi/login/checkVerificationCode";
    /**
     * 忘记密码 重设密码
     */
    static public final String resetPasswordUrl = baseUrl + "/wapapi/login/resetPassword";

    /**
     * 用户注册
     */
    static public final String registerUrl = baseUrl + "/wapapi/login/register";

    /**
     * 注册协议
     */
    static public final String registerProtocolUrl = baseUrl + "/wapapi/login/registerProtocol";
    /**
     * 获取验证码
     */
    static public final String getVerificationCodeUrl = baseUrl + "/wapapi/login/getVerificationCode";
    /**
     * 获取邮件验证码
     */
    static public final String getEmailVerificationCodeUrl = baseUrl + "/wapapi/login/getEmailVerificationCode";

    /**
     * 图形验证码
     */
    static public final String captchaSrcUrl = baseUrl + "/wapapi/login/captchaSrc";

    /**
     * 手机号登录
     */
    static public final String mobileUrl = baseUrl + "/wapapi/login/mobile";

    /**
     * 获取用户基础信息
     */
    static public final String getMemberBaseInfoUrl = baseUrl + "/wapapi/member/getMemberBaseInfo";

    /**
     * 保存用户基础信息
     */
    static public final String saveMemberBaseInfoUrl = baseUrl + "/wapapi/member/saveMemberBaseInfo";

    /**
     * 更换手机
     */
    static public final String updateMobileUrl = baseUrl + "/wapapi/member/updateMobile";

    /**
     * 个人设置—更新用户邮箱
     */
    static public final String updateEmailUrl = baseUrl + "/wapapi/member/updateEmail";

    /**
     * 删除账户
     */
    static public final String del_accountUrl = baseUrl + "/wapapi/member/del_account";

    /**
     * 余额
     */
    static public final String balanceUrl = baseUrl + "/wapapi/member/balance";

    /**
     * 检查是否设置支付密码
     */
    static public final String checkPayPasswordUrl = baseUrl + "/wapapi/member/check_pay_password";

    /**
     * 设置支付密码
     */
    static public final String updatePaymentPasswordUrl = baseUrl + "/wapapi/member/updatePaymentPassword";

    /**
     * 更改登陆密码
     */
    static public final String updatePasswordUrl = baseUrl + "/wapapi/member/updatePassword";


    /**
     * 用户中心
     */
    static public final String memberIndexUrl = baseUrl + "/wapapi/Member/memberIndex";

    /**
     * 会员中心——我的关注——关注的商品
     */
    static public final String myGoodsCollectionUrl = baseUrl + "/wapapi/member/myGoodsCollection";

    /**
     * 添加订单评价
     */
    static public final String addOrderEvaluateUrl = baseUrl + "/wapapi/order/addOrderEvaluate";

    /**
     * 会员中心——个人二维码
     */
    static public final String qrcodeUrl = baseUrl + "/wapapi/member/qrcode";

    /**
     * 余额充值
     */
    static public final String rechargeUrl = baseUrl + "/wapapi/member/recharge";

    /**
     * 账户资产
     */
    static public final String assetUrl = baseUrl + "/wapapi/member/asset";

    /**
     * 余额支付
     */
    static public final String balancePayUrl = baseUrl + "/wapapi/Member/balance_pay";

    /**
     * 提现
     */
    static public final String withdrawUrl = baseUrl + "/wapapi/member/withdraw";


    /**
     * 创建充值订单
     */
    static public final String createRechargeOrderUrl = baseUrl + "/wapapi/member/createRechargeOrder";

    /**
     * 获取支付金额
     */
    static public final String getPayValueUrl = baseUrl + "/wapapi/member/getPayValue";

    /**
     * 消费卡
     */
    static public final String consumerCardUrl = baseUrl + "/wapapi/member/consumerCard";

    /**
     * 消费卡详情
     */
    static public final String consumerCardDetailUrl = baseUrl + "/wapapi/member/consumerCardDetail";

    /**
     * 消费卡记录
     */
    static public final String consumerCardRecordUrl = baseUrl + "/wapapi/member/consumerCardRecord";

    /**
     * 上传图片
     */
    static public final String uploadImageUrl = baseUrl + "/wapapi/upload/uploadImage";


    /**
     * 大转盘抽奖
     */
    static public final String userWheelsurfUrl = baseUrl + "/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/userWheelsurf";

    /**
     * 大转盘次数
     */
    static public final String userFrequencyUrl = baseUrl + "/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/userFrequency";

    /**
     * 砸金蛋
     */
    static public final String userSmasheggUrl = baseUrl + "/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/userSmashegg";
    /**
     * 砸金蛋次数
     */
    static public final String smasheggFrequencyUrl = baseUrl + "/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/userFrequency";

    /**
     * 砸金蛋中奖记录
     */
    static public final String prizeRecordsRecordsUrl = baseUrl + "/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/prizeRecords";

    /**
     * 刮刮卡
     */
    static public final String userScratchcardUrl = baseUrl + "/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/userScratchcard";

    /**
     * 刮刮卡次数
     */
    static public final String scratchcardFrequencyUrl = baseUrl + "/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/userFrequency";

    /**
     * 刮刮卡信息
     */
    static public final String scratchcardInfoUrl = baseUrl + "/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/scratchcardInfo";

    /**
     * 刮刮卡中奖记录
     */
    static public final String scratchcardRecordsUrl = baseUrl + "/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/prizeRecords";

    /**
     * 用户礼品券
     */
    static public final String userGiftvoucherUrl = baseUrl + "/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/userGiftvoucher";

    /**
     * 用户礼品券信息
     */
    static public final String userGiftvoucherInfoUrl = baseUrl + "/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/userGiftvoucherInfo";

    /**
     * 礼品券领取
     */
    static public final String giftvoucherReceiveUrl = baseUrl + "/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/giftvoucherReceive";

    /**
     * 礼品券门店
     */
    static public final String giftvoucherStoreUrl = baseUrl + "/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/giftvoucherStore";

    /**
     * 礼品券详情
     */
    static public final String giftvoucherDetailUrl = baseUrl + "/wapapi/addons/execute/addons/giftvoucher/controller/giftvoucher/action/giftvoucherDetail";


    /**
     * 订单详情
     */
    static public final String orderDetailUrl = baseUrl + "/wapapi/order/orderDetail";

    /**
     * 订单支付
     */
    static public final String orderPayUrl = baseUrl + "/wapapi/order/orderPay";


    /**
     * 商品优惠券列表
     */
    static public final String goodsCouponListUrl = baseUrl + "/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/goodsCouponList";

    /**
     * 领取中心
     */
    static public final String couponCentreUrl = baseUrl + "/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/couponCentre";

    /**
     * 用户存档优惠券
     */
    static public final String userArchiveCouponUrl = baseUrl + "/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/userArchiveCoupon";

    /**
     * 优惠券详情
     */
    static public final String couponDetailUrl = baseUrl + "/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/couponDetail";


    /**
     * 优惠券可用商品列表
     */
    static public final String couponGoodsListUrl = baseUrl + "/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/couponGoodsList";

    /**
     * 获取积分类目
     */
    static public final String integralcategoryListUrl = baseUrl + "/wapapi/addons/execute/addons/integral/controller/integral/action/integralcategorylist";

    /**
     * 获取分类下积分列表
     */
    static public final String integralIndexGoodsListUrl = baseUrl + "/wapapi/addons/execute/addons/integral/controller/integral/action/goodsList";

    /**
     * 积分商城商品详情
     */
    static public final String pointsGoodsdetailUrl = baseUrl + "/wapapi/addons/execute/addons/integral/controller/integral/action/goodsdetail";

    /**
     * 积分商城 商品规格
     */
    static public final String pointsGoodsAttributeUrl = baseUrl + "/wapapi/addons/execute/addons/integral/controller/integral/action/goodsAttribute";

    /**
     * 积分商城确认订单
     */
    static public final String pointsOrderInfoUrl = baseUrl + "/wapapi/addons/execute/addons/integral/controller/integral/action/orderInfo";

    /**
     * 积分支付
     */
    static public final String integralPayUrl = baseUrl + "/wapapi/addons/execute/addons/integral/controller/integral/action/integralPay";

    /**
     * 积分流水
     */
    static public final String integralWaterUrl = baseUrl + "/wapapi/member/integralWater";

    /**
     * 积分商城 检查会员
     */
    static public final String checkMemberPassUrl = baseUrl + "/wapapi/addons/execute/addons/integral/controller/integral/action/checkMemberPass";


    /**
     * 申请代理
     */
    static public final String applyagentUrl = baseUrl + "/wapapi/Member/applyagent";

    /**
     * 分红首页
     */
    static public final String bonusIndexUrl = baseUrl + "/wapapi/Member/bonusIndex";

    /**
     * 我的分红
     */
    static public final String myBonusUrl = baseUrl + "/wapapi/Member/myBonus";

    /**
     * 分红明细
     */
    static public final String bonusDetailUrl = baseUrl + "/wapapi/Member/bonus_detail";

    /**
     * 分红订单
     */
    static public final String bonuOrderUrl = baseUrl + "/wapapi/Member/bonus_order";

    /**
     * 获取支付结果
     */
    static public final String getPayResultInfoUrl = baseUrl + "/wapapi/order/get_pay_result_info";

    /**
     * 佣金明细
     */
    static public final String commissionDetailUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/commissionDetail";

    /**
     * 分销中心
     */
    static public final String distributionCenterUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributionCenter";

    /**
     * 分销订单
     */
    static public final String distributionOrderUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributionOrder";

    /**
     * 客户列表
     */
    static public final String customerListUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/customerList";

    /**
     * 我的佣金
     */
    static public final String myCommissionaUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/myCommissiona";

    /**
     * 分销申请
     */
    static public final String distributorapplyUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorapply";

    /**
     * 分销申请状态
     */
    static public final String distributorApplyShowUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/distributorApply_show";

    /**
     * 我的订单
     */
    static public final String orderlistUrl = baseUrl + "/wapapi/order/orderlist";

    /**
     * 所有商品类目列表
     */
    static public final String getCategoryInfoUrl = baseUrl + "/wapapi/goods/categoryInfo";

    /**
     * 商品类目
     */
    static public final String categoryInfoUrl = baseUrl + "/wapapi/goods/categoryInfo";

    /**
     * 商品列表
     */
    static public final String goodsListUrl = baseUrl + "/wapapi/goods/goodsList";

    /**
     * 取消申请退款
     */
    static public final String cancelOrderRefundUrl = baseUrl + "/wapapi/order/cancelOrderRefund";

    /**
     * 申请退款
     */
    static public final String refundAskUrl = baseUrl + "/wapapi/order/refundAsk";

    /**
     * 退货物流
     */
    static public final String orderGoodsRefundExpressUrl = baseUrl + "/wapapi/order/orderGoodsRefundExpress";


    /**
     * 退款详情
     */
    static public final String refundDetailUrl = baseUrl + "/wapapi/Order/refundDetail";


    /**
     * 支付金额
     */
    static public final String pay_last_moneyUrl = baseUrl + "/wapapi/pay/pay_last_money";
    /**
     * 删除订单
     */
    static public final String deleteOrderUrl = baseUrl + "/wapapi/order/deleteOrder";

    /**
     * 评价详情
     */
    static public final String goodsShareDetailUrl = baseUrl + "/wapapi/goods/goodsShareDetail";


    /**
     * 添加评价页面再次评价
     */
    static public final String addOrderEvaluateAgainUrl = baseUrl + "/wapapi/order/addOrderEvaluateAgain";
    /**
     * 微信支付
     */
    static public final String wchatPayUrl = baseUrl + "/wapapi/Member/wchatPay";
    /**
     * 创建订单
     */
    static public final String orderCreateUrl = baseUrl + "/wapapi/Order/orderCreate";

    /**
     * 重新购买
     */
    static public final String buyAgainUrl = baseUrl + "/wapapi/goods/buyAgain";

    /**
     * 购买商品
     */
    static public final String buyNowUrl = baseUrl + "/wapapi/goods/buyNow";

    /**
     * 订单物流信息
     */
    static public final String orderShippingInfoUrl = baseUrl + "/wapapi/order/orderShippingInfo";

    /**
     * 收货
     */
    static public final String orderTakeDeliveryUrl = baseUrl + "/wapapi/order/orderTakeDelivery";


    /**
     * 关闭订单
     */
    static public final String orderCloseUrl = baseUrl + "/wapapi/order/orderClose";

    /**
     * 获取地址列表
     */
    static public final String receiverAddressListUrl = baseUrl + "/wapapi/member/receiverAddressList";

    /**
     * 设置默认地址
     */
    static public final String setDefaultAddressUrl = baseUrl + "/wapapi/member/setDefaultAddress";

    /**
     * 确认订单
     */
    static public final String orderInfoUrl = baseUrl + "/wapapi/goods/orderInfo";

    /**
     * 获取地址详情
     */
    static public final String receiverAddressDetailUrl = baseUrl + "/wapapi/member/receiverAddressDetail";

    /**
     * 保存地址
     */
    static public final String saveReceiverAddressUrl = baseUrl + "/wapapi/member/saveReceiverAddress";

    /**
     * 删除地址
     */
    static public final String deleteAddressUrl = baseUrl + "/wapapi/member/deleteAddress";
    /**
     * 代理申请—区域代理人
     */
    static public final String areaAgentApplyUrl = baseUrl + "/wapapi/addons/execute/addons/areabonus/controller/areabonus/action/areaAgentApply";
    /**
     * 大转盘中奖记录
     */
    static public final String wheelsurfRecordsUrl = baseUrl + "/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/prizeRecords";

    /**
     * 大转盘信息
     */
    static public final String wheelsurfInfoUrl = baseUrl + "/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/wheelsurfInfo";

    /**
     * 砸金蛋信息
     */
    static public final String smasheggInfoUrl = baseUrl + "/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/smasheggInfo";

    /**
     * 商品详情
     */
    static public final String goodsDetailUrl = baseUrl + "/wapapi/goods/goodsDetail";

    /**
     * 银行账户列表
     */
    static public final String bankAccountUrl = baseUrl + "/wapapi/member/bank_account";
    /**
     * 保存银行信息
     */
    static public final String update_accountUrl = baseUrl + "/wapapi/member/update_account";

    /**
     * 绑定银行卡信息
     */
    static public final String addBankAccountUrl = baseUrl + "/wapapi/member/add_bank_account";

    /**
     * 余额流水
     */
    static public final String balancewaterUrl = baseUrl + "/wapapi/member/balancewater";
    /**
     * 关注或取消关注商品
     */
    static public final String collectGoodsUrl = baseUrl + "/wapapi/goods/collectGoods";
    /**
     * 获取管理的团队
     */
    static public final String teamListUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/teamList";

    /**
     * 取消关注
     */
    static public final String cancelCollectGoodsUrl = baseUrl + "/wapapi/goods/cancelCollectGoods";

    /**
     * 绑定手机号
     */
    static public final String bindPhone = baseUrl + "/wapapi/login/AssociateAccount";
    /**
     * 佣金提现信息
     */
    static public final String commissionWithdraw_showUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/commissionWithdraw_show";

    /**
     * 提现--佣金提现申请
     */
    static public final String commissionWithdrawUrl = baseUrl + "/wapapi/addons/execute/addons/distribution/controller/distribution/action/commissionWithdraw";

    /**
     * 关联账户列表
     */
    static public final String associationListUrl = baseUrl + "/wapapi/member/associationList";

    /**
     * 全球分红代理申请
     */
    static public final String globalAgentApplyUrl = baseUrl + "/wapapi/addons/execute/addons/globalbonus/controller/Globalbonus/action/globalAgentApply";

    /**
     * 团队分红代理申请
     */
    static public final String teamAgentApplyUrl = baseUrl + "/wapapi/addons/execute/addons/teambonus/controller/Teambonus/action/teamAgentApply";

    /**
     * 提现表单
     */
    static public final String withdraw_formUrl = baseUrl + "/index.php?s=/wapapi/member/withdraw_form";

    /**
     * 支付宝支付
     */
    static public final String aliPayUrl = baseUrl + "/wapapi/Member/aliPay";


    /**
     * 会员中心——我的关注——关注的店铺
     */
    static public final String myShopCollectionUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/myShopCollection";

    /**
     * 第三方登陆
     */
    static public final String oauthAppLoginUrl = baseUrl + "/wapapi/login/oauthAppLogin";


    /*商品评价列表*/
    static public final String goodsReviewsListUrl = baseUrl + "/wapapi/goods/goodsReviewsList";
    /*商品规格*/
    static public final String goodsAttributeUrl = baseUrl + "/wapapi/goods/goodsAttribute";
    /*店铺优惠券列表*/
    static public final String get_shopcounp_listUrl = baseUrl + "/wapapi/goods/get_shopcounp_list";
    /*领取优惠券*/
    static public final String recieveCoupUrl = baseUrl + "/wapapi/goods/recieve_coup";
    /*设置默认地址*/
    static public final String set_default_addressUrl = baseUrl + "/wapapi/goods/set_default_address";
    /*获取省市区三级联动*/
    static public final String areaInfoUrl = baseUrl + "/wapapi/goods/areaInfo";
    /*购物车列表*/
    static public final String cartUrl = baseUrl + "/wapapi/goods/cart";
    /*客服信息*/
    static public final String qlkefuInfoUrl = baseUrl + "/wapapi/goods/qlkefuInfo";
    /*加入购物车*/
    static public final String addCartUrl = baseUrl + "/wapapi/goods/addCart";
    /*修改购物车商品数量*/
    static public final String cartAdjustNumUrl = baseUrl + "/wapapi/goods/cartAdjustNum";
    /*删除购物车*/
    static public final String deleteCartGoodsUrl = baseUrl + "/wapapi/goods/delete_car_goods";
    /*用户已有优惠券的集合*/
    static public final String getcouplistUrl = baseUrl + "/wapapi/member/getcouplist";
    /*关注店铺*/
    static public final String collectShopUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/collectShop";
    /*取消关注店铺*/
    static public final String cancelCollectShopUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/cancelCollectShop";
    /*店铺申请入口*/
    static public final String applyForWapUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/applyForWap";
    /*查询店铺申请状态*/
    static public final String getApplyStateByWapUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/getApplyStateByWap";
    /*查询店铺协议(入驻...)*/
    static public final String getShopProtocolByWapUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/getShopProtocolByWap";
    /*分类下店铺列表*/
    static public final String shopgroupUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/shopgroup";
    /*查询店铺信息*/
    static public final String shopInfoUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/shopInfo";
    /*店铺搜索*/
    static public final String shopSearchUrl = baseUrl + "/wapapi/addons/execute/addons/shop/controller/shop/action/shopSearch";
    /*获取全部门店列表*/
    static public final String getAllStoreListForWapUrl = baseUrl + "/wapapi/addons/execute/addons/store/controller/store/action/getAllStoreListForWap";
    /*获取门店列表*/
    static public final String getStoreListForWapUrl = baseUrl + "/wapapi/addons/execute/addons/store/controller/store/action/getStoreListForWap";
    /*获取装修相关数据*/
    static public final String getDecorationUrl = baseUrl + "/wapapi/addons/execute/addons/appshop/controller/appshop/action/getDecoration";
    /*获取拼团列表*/
    static public final String groupShoppingListForWapUrl = baseUrl + "/wapapi/addons/execute/addons/groupshopping/controller/groupshopping/action/groupShoppingListForWap";
    /*获取拼团成员信息*/
    static public final String getGroupMemberListForWapUrl = baseUrl + "/wapapi/addons/execute/addons/groupshopping/controller/groupshopping/action/getGroupMemberListForWap";
    /*获取全部秒杀时间段*/
    static public final String getAllSecTimeUrl = baseUrl + "/wapapi/addons/execute/addons/seckill/controller/seckill/action/getAllSecTime";
    /*获取秒杀商品列表*/
    static public final String getSeckillGoodsListUrl = baseUrl + "/wapapi/addons/execute/addons/seckill/controller/seckill/action/getSeckillGoodsList";
    /*任务详情*/
    static public final String getTaskDetailUrl = baseUrl + "/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getTaskDetail";
    /*我的任务列表*/
    static public final String getMyTaskListUrl = baseUrl + "/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getMyTaskList";
    /*我的任务*/
    static public final String getMyTaskUrl = baseUrl + "/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getMyTask";
    /*任务中心入口*/
    static public final String getTaskListUrl = baseUrl + "/wapapi/addons/execute/addons/taskcenter/controller/taskcenter/action/getTaskList";
    /*获取营销推广海报类型相关信息*/
    static public final String getKindPosterUrl = baseUrl + "/wapapi/addons/execute/addons/poster/controller/poster/action/getKindPoster";


    /*聊天记录*/
    static public final String chatListURL = baseUrl + "/wapapi/addons/execute/addons/qlkefu/controller/qlkefu/action/chatList";

    /**
     * 砍价商品列表
     */
    static public final String getBargainListUrl = baseUrl + "/wapapi/addons/execute/addons/bargain/controller/bargain/action/getBargainList";
    /**
     * 我参与的砍价
     */
    static public final String myActionBargainUrl = baseUrl + "/wapapi/addons/execute/addons/bargain/controller/bargain/action/myActionBargain";
    /**
     * 确认微店店主信息
     */
    static public final String confirmOwnerUrl = baseUrl + "/wapapi/goods/orderMicroShopInfo";


    /*渠道商中心-入口*/
    static public final String getChannelIndexUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/channelIndex";
    /*获取渠道申请表单*/
    static public final String getApplayChannelFormUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/applayChannelForm";
    /*渠道申请提交*/
    static public final String applayChannelUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/applayChannel";
    /*渠道商商城-商品列表*/
    static public final String getChannelGradeGoodsUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelGradeGoods";
    /*渠道商商城-立即支付|立即购买*/
    static public final String channelOrderCreateUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/orderCreate";
    /*渠道商商城-采购订单详情*/
    static public final String getPurchaseOrderDetailUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/getPurchaseOrderDetail";
    /*关闭订单*/
    static public final String channelOrderCloseUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/channelOrderClose";
    /*我的渠道商团队*/
    static public final String getChannelMyTeamUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/getMyTeam";
    /*我的渠道商余额详情*/
    static public final String getMyChannelBalanceUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/MyChannelBalance";
    /*加入渠道商进货车*/
    static public final String addChannelCartUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/addChannelCart";

    /*渠道商进货车结算*/
    static public final String channelSettlementUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/channelSettlement";


    /*获取渠道商进货车商品信息*/
    static public final String getChannelCartGoodsInfoUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelCartGoodsInfo";

    /*删除渠道商进货车*/
    static public final String deleteChannelCartUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/deleteChannelCart";

    /*我的渠道业绩*/
    static public final String getMyChannelPerformanceUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/MyChannelPerformance";


    /*修改渠道商进货车商品数量*/
    static public final String channelCartAdjustNumUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/channelCartAdjustNum";

    /*云仓*/
    static public final String getCloudStorageUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/cloudStorage";

    /*获取渠道商分类下的商品列表*/
    static public final String getChannelGoodsCategoryListUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelGoodsCategoryList";

    /*云仓详情*/
    static public final String getCloudStorageDetailUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/cloudStorageDetail";

    /*渠道商订单明细*/
    static public final String getChannelOrderDetailListUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/getChannelOrderDetailList";


    /*云仓日志*/
    static public final String getCloudStorageLogUrl = baseUrl + "/wapapi/addons/execute/addons/channel/controller/channel/action/cloudStorageLog";

    /*完善资料*/
    static public final String dataCompleteUrl = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/distribution/controller/distribution/action/dataComplete";





    /**
     * 微店设置
     */
    static public  final String microShopSetUrl = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopSet";


    /**
     * 预览微店
     */
    static public final String previewMicroShopUrl = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/previewMicroShop";

    /**
     * 预览微店商品
     */
    static public final String previewMicroShopGoodsUrl = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/previewMicroShopGoods";



    /**
     * 删除商品
     */
    static public final String delGoodsUrl = baseUrl + "/wapapi/addons/execute/addons/microshop/controller/microshop/action/delGoods";


    /**
     * 获取个人的分享收益
     */
    static public final String getProfitDetail = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/myProfit";
    /**
     * 收益提现列表数据获取
     */
    static public final String getProfitListDetail = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/profitDetail";
    /**
     * 收益提现
     */
    static public final String getProfitWithdraw = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/profitWithdraw";





    /**
     * 微店选择商品
     */
    static public final String selectGoodsUrl = baseUrl + "/wapapi/addons/execute/addons/microshop/controller/microshop/action/selectGoods";
    /**
     * 微店中心
     */
    static public final String getMicroShopCenterUrl = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopCenter";
    /**
     * 微店等级中心
     */
    static public final String microShopLevelCenterUrl = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/microShopLevelCenter";
    /**
     * 收益提现
     */
    static public final String profitWithdrawUrl = baseUrl + "/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/profitWithdraw";


    /**
     * 收益展示
     */
    static public final String profitShowUrl = baseUrl + "/wapapi/addons/execute/addons/microshop/controller/microshop/action/profitShow";


}
