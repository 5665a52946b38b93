/*
 * Gathers the app's fixed values in one place: storage directory paths built from the external
 * storage root, string keys under User, payment result codes under Pay, list view type ids under
 * MultiTypeCommon and product state codes under GoodsDetail. Every member is a static constant and
 * the nested interfaces only group them, so nothing here holds state or needs calls in any order.
 */
package com.allevio.vslaiappnew.common;

import android.os.Environment;

public class Constants {


    /**
     * The value has 16 characters, which is 16 bytes in any single-byte encoding, the key length
     * of AES-128.
     */
    public static final String AES_KEY = "AES_KEY_16_CHARS";

    public static final String APP_DIR_NAME  = "AIHomeUnion";

    /**
     * Built once when the class loads, by joining the external storage root's path with the app
     * folder name, so a root that changes later is not picked up. The trailing slash lets callers
     * append a file name directly, as in IMAGE_DIR + "a.jpg".
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + "/" + APP_DIR_NAME + "/image/";

    public static final String LOG_DIR   = Environment.getExternalStorageDirectory() + "/" + APP_DIR_NAME + "/log/";

    /**
     * Like the two paths above it, this only names a directory and does not create it.
     */
    public static final String FILE_DIR  = Environment.getExternalStorageDirectory() + "/" + APP_DIR_NAME + "/file/";

    /**
     * 本地化用户信息
     */
    public interface User {

        /**
         * app是否进入调试模式
         */
        boolean APP_DEBUG = false;

        /**
         * 用户是否已经登录
         */
        String IS_LOGIN              = "is_login";

        /**
         * APP_DEBUG and these keys are compile-time constants, so the compiler copies their values
         * into callers, which see a change only after they are recompiled.
         */
        String TOKEN                 = "token";

        /**
         * 用户类型
         */
        String ACCOUNT_TYPE          = "ACCOUNT_TYPE";

        /**
         * 会员级别
         */
        String LEVEL                 = "level";

        /**
         * Every key value in User is distinct, so no two constants name the same entry. Matching
         * is exact, so the upper-case ACCOUNT_TYPE differs from an "account_type" written
         * elsewhere.
         */
        String USER_CODE             = "user_code";

        /**
         * 电话号码
         */
        String MOBILE               = "mobile";

        /**
         * 用户ID
         */
        String ID                   = "id";

        /**
         * 商家标记：1显示线下商家
         */
        String IS_STORE             = "is_store";

        /**
         *注册时间
         */
        String RG_TIME              = "rg_time";

        /**
         * GIO用户id标识
         */
        String DEVICETOKEN          = "deviceToken";

        /**
         * 用户名字
         */
        String NAME                 = "name";

        /**
         * 用户的头像
         */
        String HEADER               = "header";

        /**
         * 0:用户或者商家  1:微商
         */
        String ISDISTRIBUTOR        = "isdistributor";

        /**
         * 微商认证状态
         * -1认证未提交；
         * 0认证中；
         * 1微商认证完成（拥有微商代理资格）；
         * 2微商认证失败
         */
        String MEMBER_STATUS        = "memberstatus";

        /**
         * 首页 城市选择
         */
        String HOME_CITY            = "home_city";

        /**
         *历史搜索记录
         */
        String HISTORY_KEYWORD      = "history";

        //电话
        String USER_TEL             = "user_tel";

        //user能够记录的所有地址
        String MY_ADDRESS           = "my_address";
    }





    /**
     * The codes 0 to 4 are consecutive and distinct, so one int can carry which payment path
     * finished: 0 to 3 for the WeChat flows and 4 for Alipay.
     */
    public interface Pay {

        String APP_ID   ="YOUR_WECHAT_APP_ID";

        int WXPAYSUCCESS = 0;         //微信支付成功
        int WXPAYRECHARGE = 1;        //充值订单（微信支付）
        int GETCOUPONBYWEIXIN = 2;    //支付方式为微信支付，而且是领取优惠券的时候
        int EXCHANGEBYWEIXIN = 3;     //支付方式为微信支付，而且是积分兑换的时候
        int ALIPAYSUCCESS = 4;        //支付宝支付成功
    }

    /**
     * viewType
     */
    public interface MultiTypeCommon{
        /**
         * Home
         *
         */

        int HOME_BANNER                     = 256;               //首页轮播
        int HOME_CLASSIFY                   = 257;                   //首页分类
        int HOME_RECOMMEND                  = 258;               //首页新品推荐
        int HOME_RECOMMEND_LSIT             = 259;               //首页新品推荐列表
        int HOME_TIME_LIMIT                 = 260;           //首页限时抢购
        int HOME_SELECT                     = 261;               //首页9块9精选
        int HOME_SELECT_LIST                = 262;               //首页9块9精选列表
        int HOME_OPTIMIZATION               = 263;               //首页精准推荐
        int HOME_OPTIMIZATION_LIST                = 264;               //首页精准推荐列表
        int HOME_FOOTER_VIEW                = 265;               //精心打造为你寻找更优选择
        /**
         * 272 is 0x110: the decimal ids follow hex numbering, so after 0x109 (265) the next id
         * skips 266 to 271.
         */
        int HOME_BLANK                = 272;               //空白

        /**
         * Shop
         */
        int SHOP_HOME_BANNER                = 512;               //商铺Banner
        /**
         * Each section owns one high byte. Shop starts at 0x200 (512), so 513 >> 8 = 2 keeps these
         * apart from Home's 1.
         */
        int SHOP_HOME_CLASSIFY              = 513;               //商铺分类
        int SHOP_HOME_GOODS_NEW             = 514;               //新品推荐
        int SHOP_HOME_GOODS_NEW_LIST        = 515;               //新品推荐列表
        int SHOP_HOME_IMG                   = 516;               //黄金链接
        int SHOP_HOME_GOODS                 = 517;               //亮点推荐
        int SHOP_HOME_GOODS_LIST            = 518;               //亮点推荐列表


        /**
         * 类目
         */
        int CATEGORY_SECOND                 = 0x300;            //分类2
        /**
         * Categories use high byte 3, DrawerLayout below uses 4, and the micro detail id 1280 is
         * 0x500.
         */
        int CATEGORY_THIRD                  = 0x301;           //分类3

        /**
         * 商品详情
         */
        int DETAILLIST                      = 0;              //商品详情——商品列表种类
        /**
         * Both values lie below 0x100, so they match no other id in this interface.
         */
        int DETAILLISTSECONDARY             = 2;              //商品详情——商品辅助列表种类


        /**
         * DrawerLayout
         */
        int DRAWERLAYOUT_TYPE               = 0x400;            //分类
        int DRAWERLAYOUT_PRICE_RANGE        = 0x401;      //价格区间

        /**
         * 微详情
         */
        int MICRO_DETAIL          = 1280;          //微详情页


        /**
         * 积分商城
         */
        int POINT_SHOP_BANNER                = 1536;               //积分商城Banner
        int POINT_SHOP_CLASSIFY              = 1537;               //积分商城分类
        int POINT_SHOP_RECOMMEND             = 1538;               //积分商城热门兑换
        int POINT_SHOP_RECOMMEND_LSIT        = 1539;               //热门兑换列表
        int POINT_SHOP_TIME_LIMIT            = 1540;               //积分商城限时抢购
        int POINT_SHOP_SELECT                = 1541;               //积分商城9块9精选
        int POINT_SHOP_SELECT_LIST           = 1542;               //积分商城精选列表
        int POINT_SHOP_OPTIMIZATION          = 1543;               //积分商城精准推荐
        int POINT_SHOP_GOODS_LIST            = 1544;               //积分商城列表
        /**
         * 1552 is 0x610: after 0x608 (1544) it jumps the same way Home jumps to 0x110.
         */
        int POINT_SHOP_TITLE_MORE_COMMON     = 1552;               //积分商城标题

        /**
         * 模板装修
         */
        int DECORATION_COMMON_BANNER            = 1792;               //组件-轮播
        int DECORATION_COMMON_MENU              = 1793;               //组件-导航
        int DECORATION_COMMON_PICTURE           = 1794;               //组件-图片
        int DECORATION_COMMON_PICTUREW          = 1795;              //店铺广告上下样式
        int DECORATION_COMMON_PICTUREW_TYPE1    = 1796;        //店铺广告左右样式
        int DECORATION_COMMON_SHOP              = 1797;               //组件-推荐商品
        int DECORATION_COMMON_TITLE             = 1798;               //组件-商城列表
        int DECORATION_COMMON_SECKILL           = 1799;               //组件-装修秒杀组件
        int DECORATION_COMMON_GOODS             = 1800;               //组件-商品组件
        int DECORATION_COMMON_SHOP_HEAD         = 1801;               //组件-商品组件
        /**
         * The decoration set runs from 0x700 (1792) to 0x709 (1801), then 0x710 (1808). GOODS and
         * SHOP_HEAD carry the same label but hold different ids, 1800 and 1801.
         */
        int DECORATION_COMMON_SHOP_POINTS       = 1808;               //组件-积分商品组件
    }

    /**
     * These codes reuse the 0x100 range, so 256 means GOODS_NORMAL here and HOME_BANNER in
     * MultiTypeCommon. A bare int does not say which set it came from.
     */
    public interface GoodsDetail {

        /**
         * 普通商品
         */
        int GOODS_NORMAL = 256;


        int GOODS_NORMAL_ADD_CART               = 0x101;            //普通商品--加入购物车--底部-普通商家-售卖中
        int GOODS_NORMAL_BUY_NOW                = 0x102;             //普通商品--立即购买--底部-普通商家-售卖中

        /**
         * 秒杀商品
         */
        int GOODS_SECKILL = 259;

        /**
         * GOODS_SECKILL is 259 (0x103), so the normal, seckill and group codes run without a gap
         * from 0x100 to 0x109.
         */
        int GOODS_SECKILL_UNSTART  = 0x104;             //秒杀商品--未开始底部-普通商家-秒杀未开始
        int GOODS_SECKILL_STARTED  = 0x105;             //秒杀商品--已开始底部

        /**
         * 团购
         */
        int GOODS_GROUP_SHOPPING           = 0x106;             //团购
        int GOODS_GROUP_SHOPPING_SINGLE    = 0x107;             //客单购买
        int GOODS_GROUP_SHOPPING_BY_SELF   = 0x108;             //与好友开团
        int GOODS_GROUP_SHOPPING_BY_OTHER  = 0x109;             //参与好友开团详情底部

        /**
         * 规格
         */
        int GOODS_SPEC = 272;

        /**
         * 虚拟商品
         */
        int GOODS_VIRTUAL = 273;

        /**
         * 实物砍价
         * -未开始砍价-内部为文字显示
         * -砍价进行中
         * -砍价参与
         */
        int GOODS_BARGAIN_UNSTART = 274;                    //实物砍价--未开始
        int GOODS_BARGAIN_STARTED = 275;                    //实物砍价--进行中
        int GOODS_BARGAIN_JOINED = 276;                     //实物砍价--参与砍价

        int GOODS_SOLD_OUT = 277;    //商品售罄
        int GOODS_PRESELL_START              = 278;        //预售--已开团
        /**
         * From GOODS_SPEC (272, 0x110) to here (279, 0x117) the codes continue past a skipped
         * 0x10A to 0x10F, so every code in this interface lies between 0x100 and 0x117.
         */
        int GOODS_PRESELL_UNSTART            = 279;        //预售--未开团


    }

}
