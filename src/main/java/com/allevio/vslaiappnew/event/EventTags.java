package com.allevio.vslaiappnew.event;

/** * Description: 刷新列表标签 */
public interface EventTags {

    //  下面是刷新过滤触发条件
    /**
     * 刷新个人中心
     */
    int REFRESH_MINE = 1;
    /**
     * 刷新地址列表
     */
    int REFRESH_ADD_ACCOUNT = 2;
    /**
     * 添加地址刷新优惠券
     */
    int REFRESH_COUNPONS = 3;
    /**
     * 首页各种列表
     */
    int REFRESH_COLLECTION = 4;
    /**
     * 添加地址刷新地址列表，添加收货地址
     */
    int REFRESH_ADDRESS_LIST = 5;
    /**
     * 我的收货地址刷新其他界面
     */
    int REFRESH_SELECT_ADDRESS = 6;
    /**
     * 刷新购物车数量
     */
    int REFRESH_CART_GOODS_NUM = 7;
    /**
     * 刷新选中购物车
     */
    int REFRESH_CART_SELECT = 8;
    /**
     * 删除购物车
     */
    int REFRESH_CART_DELETE = 9;
    /**
     * 刷新确认订单添加收货地址
     */
    int REFRESH_CONFIRM_ORDER_NUM = 16;
    /**
     * 刷新倒计时
     */
    int REFRESH_SNAP_UP_TIME = 17;
    /**
     * 刷新供应商发票信息
     */
    int REFRESH_SELECT_INFO = 18;
    /**
     * 刷新商品详情，关闭供应商
     */
    int REFRESH_GOODS_DETAIL_GOTO_CART = 19;
    /**
     * 刷新订单列表
     */
    int REFRESH_ORDER_LIST = 20;
    /**
     * 刷新分享有礼
     */
    int REFRESH_SHARE_OUT_BONUS = 21;
    /**
     * 刷新购物车自带返回按钮
     */
    int REFRESH_HIDE_CART = 22;
    /**
     * 刷新未开始限时购数据
     */
    int REFRESH_TIME_LIMIT_UNSTART = 23;
    /**
     * 刷新正在进行中的限时购
     */
    int REFRESH_TIME_LIMIT_STARTED = 24;
    /**
     * 刷新组合购
     */
    int REFRESH_GROUP_SHOPING = 25;
    /**
     * 从订单详情页刷新地址列表
     */
    int REFRESH_ADDRESS_LIST_FROM_ORDER = 32;
    /**
     * 砍价未开始
     */
    int REFRESH_BARGAIN_UNSTART = 33;
    /**
     * 砍价进行中
     */
    int REFRESH_BARGAIN_STARTED = 34;
    /**
     * 参与我的砍价
     */
    int REFRESH_BARGAIN_JOINED = 35;
    /**
     * 刷新订单搜索框
     */
    int REFRESH_ORDER_LIST_SEARCH = 36;
    /**
     * 刷新订单详情
     */
    int REFRESH_ORDER_DETAIL = 37;
    /**
     * 刷新商品详情
     */
    int REFRESH_GOODS_DETAIL = 38;
    /**
     * 商品售完隐藏
     */
    int REFRESH_GOODS_SOLD_OUT = 39;
    /**
     * 渠道订单item-刷新列表
     */
    int REFRESH_CHANNEL_ORDER_LIST = 40;
    /**
     * 启动预售-刷新购物车
     */
    int REFRESH_PRESELL_START = 41;
    /**
     * 启动预售-刷新购物车未开始的预售活动
     */
    int REFRESH_PRESELL_UNSTART = 48;
    /**
     * 退款成功
     */
    int REFRESH_BLANCE = 49;


    /**
     * 微店刷新
     */
    int REFRESH_MICROSHOP = 769;
    /**
     * 我的微店浏览界面
     */
    int REFRESH_MICROSHOP_BROWSE = 770;
    /**
     * 渠道采购单刷新购物车
     */
    int REFRESH_CHANNEL_SHOPING_CAR = 513;
    /**
     * 渠道采购单选择-刷新最低采购金额
     */
    int REFRESH_LOWEST_OURCHASE_MONEY = 514;
    //  上面是刷新过滤触发条件

    //*************************************************************************************

    //  下面是页面跳转触发条件

    /**
     * 跳转到我的POST
     */
    int GOTO_CLICK_ACCOUNT = 257;

    /**
     * 规格选型弹窗打开
     */
    int GOTO_SHOW_SPEC = 258;

    /**
     * 退出登录
     */
    int GOTO_out_login = 259;
    /**
     * 浏览完首页直接小于4个的店铺然后跳到相关店铺
     */
    int GOTO_SHOP_ID = 260;

    /**
     * 去砍价详情
     */
    int GOTO_BARGAIN_DETAIL = 261;

    /**
     * 联系客服
     */
    int GOTO_CUSTOM_SERVICE = 262;
    //  上面是页面跳转触发条件
}
