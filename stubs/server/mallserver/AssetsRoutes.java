/*
 * Serves the app's asset routes from lists in s.data, which stored() creates empty on first use:
 * balance, points, withdrawal accounts, recharge, coupons, gift vouchers and consume cards.
 * Changes are made in place on the stored Gson objects, and new ids are the largest existing id
 * plus one. No payment or payout service is contacted. A recharge only records an order and hands
 * the amount to OrderRoutes.newPayment under the same trade number. A withdrawal only records a
 * row with status 0 and moves the cash out of the usable balance.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static mallserver.MallServer.answer;
import static mallserver.MallServer.ok;

/**
 * Assets, gift vouchers and consume cards: balance (members.N.balance, the usable part; pending withdrawals are frozen),
 * points (members.N.point), their water, withdrawal accounts, recharge orders, coupons, gift
 * vouchers and consume cards. Times in the content are milliseconds.
 */
final class AssetsRoutes {

    private static final int PAGE_SIZE = 10;
    private static final long DAY = 24L * 3600 * 1000;
    private static int serial;

    private AssetsRoutes() {
    }

    /** A route for the logged-in member. */
    abstract static class Mine implements MallServer.Route {
        private final MallServer s;

        Mine(MallServer s) {
            this.s = s;
        }

        @Override
        public JsonObject answer(MallServer.Req req) {
            JsonObject member = s.member(req);
            return member == null ? MallServer.notLoggedIn() : answer(req, member);
        }

        abstract JsonObject answer(MallServer.Req req, JsonObject member);
    }

    /** The stored list of a key of the shop's content, made when missing. */
    static JsonArray stored(MallServer s, String key) {
        if (!s.data.has(key)) {
            s.data.add(key, new JsonArray());
        }
        return s.data.getAsJsonArray(key);
    }

    /** The stored row of a list whose field has the value, or null. */
    static JsonObject find(MallServer s, String key, String field, String value) {
        for (JsonElement e : stored(s, key)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && value != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stored rows of a list that belong to the member, newest first. */
    static List<JsonObject> mine(MallServer s, String key, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stored(s, key)) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(member.get("uid").getAsString())) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    /** One page (page_index) of copies of the rows, and the page count under countKey. */
    static JsonObject page(MallServer.Req req, List<JsonObject> rows, String listKey, String countKey) {
        int pageIndex = Math.max(1, req.getInt("page_index", 1));
        JsonArray list = new JsonArray();
        for (int i = (pageIndex - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageIndex * PAGE_SIZE); i++) {
            list.add(rows.get(i).deepCopy());
        }
        JsonObject out = new JsonObject();
        out.add(listKey, list);
        out.addProperty(countKey, Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return out;
    }

    static BigDecimal amount(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static int nextId(MallServer s, String key, String field) {
        int max = 0;
        for (JsonElement e : stored(s, key)) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** Changes the member's balance by the amount (negative takes) and writes it to the balance water. */
    static void balanceWater(MallServer s, JsonObject member, BigDecimal change, String typeName) {
        member.addProperty("balance", money(amount(member.get("balance").getAsString()).add(change)));
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(s, "balance_water", "id"));
        row.add("uid", member.get("uid"));
        row.addProperty("number", (change.signum() > 0 ? "+" : "") + money(change));
        row.addProperty("sign", change.signum() > 0 ? "1" : "0");
        row.addProperty("type_name", typeName);
        row.addProperty("create_time", time(System.currentTimeMillis()));
        stored(s, "balance_water").add(row);
    }

    /** Changes the member's points by the number (negative takes) and writes it to the points water. */
    static void pointWater(MallServer s, JsonObject member, int change, String text) {
        member.addProperty("point", String.valueOf(new BigDecimal(member.get("point").getAsString()).intValue() + change));
        JsonObject row = new JsonObject();
        row.addProperty("id", nextId(s, "point_water", "id"));
        row.add("uid", member.get("uid"));
        row.addProperty("number", (change > 0 ? "+" : "") + change);
        row.addProperty("sign", change > 0 ? "1" : "0");
        row.addProperty("text", text);
        row.addProperty("create_time", time(System.currentTimeMillis()));
        stored(s, "point_water").add(row);
    }

    /** The balance figures: usable, frozen by pending withdrawals, and the withdrawal settings. */
    static JsonObject balance(MallServer s, JsonObject member) {
        BigDecimal usable = amount(member.get("balance").getAsString());
        BigDecimal frozen = BigDecimal.ZERO;
        for (JsonObject w : mine(s, "withdrawals", member)) {
            if (w.get("status").getAsInt() == 0) {
                frozen = frozen.add(amount(w.get("cash").getAsString()));
            }
        }
        JsonObject conf = withdrawConf(s);
        JsonObject out = new JsonObject();
        out.addProperty("balance", money(usable.add(frozen)));
        out.addProperty("can_use_money", money(usable));
        out.addProperty("freezing_balance", money(frozen));
        out.add("withdraw_cash_min", conf.get("lowest_withdraw"));
        out.addProperty("wx_openid", member.has("wx_openid") ? member.get("wx_openid").getAsString() : "");
        out.addProperty("is_start", conf.get("is_withdraw_start").getAsBoolean() ? 1 : 0);
        out.addProperty("is_use", conf.get("is_withdraw_start").getAsBoolean() ? 1 : 0);
        out.addProperty("set_password", payPassword(member).isEmpty() ? 0 : 1);
        out.addProperty("is_bank", allows(s, "1") ? 1 : 0);
        out.addProperty("is_wpy", allows(s, "2") ? 1 : 0);
        out.addProperty("is_alipay", allows(s, "3") ? 1 : 0);
        return out;
    }

    static JsonObject withdrawConf(MallServer s) {
        return s.data.getAsJsonObject("config").getAsJsonObject("config").getAsJsonObject("withdraw_conf");
    }

    /** Whether the platform takes withdrawals of an account type: 1 bank card, 2 WeChat, 3 Alipay. */
    static boolean allows(MallServer s, String type) {
        for (JsonElement e : withdrawConf(s).getAsJsonArray("withdraw_message")) {
            if (e.getAsString().equals(type)) {
                return true;
            }
        }
        return false;
    }

    static String payPassword(JsonObject member) {
        return member.has("pay_password") ? member.get("pay_password").getAsString() : "";
    }

    static boolean expired(JsonObject row) {
        return row.get("end_time").getAsLong() < System.currentTimeMillis();
    }

    static String shopName(MallServer s, String shopId) {
        JsonObject shop = find(s, "shops", "shop_id", shopId);
        return shop == null ? "全平台" : shop.get("shop_name").getAsString();
    }

    /** A member coupon as the lists show it: its type's fields, and state 3 once expired. */
    static JsonObject coupon(MallServer s, JsonObject owned) {
        JsonObject out = find(s, "coupon_types", "coupon_type_id", owned.get("coupon_type_id").getAsString()).deepCopy();
        out.add("coupon_id", owned.get("coupon_id"));
        out.addProperty("state", owned.get("state").getAsInt() == 1 && expired(out) ? 3 : owned.get("state").getAsInt());
        return out;
    }

    /** A coupon type for the coupon centre: the ranges it applies to, in words. */
    static JsonObject couponType(MallServer s, JsonObject type) {
        JsonObject out = type.deepCopy();
        out.addProperty("goods_range", "1".equals(type.get("range_type").getAsString()) ? "全场通用" : "部分商品");
        out.addProperty("shop_range", shopName(s, type.get("shop_id").getAsString()));
        JsonObject shop = find(s, "shops", "shop_id", type.get("shop_id").getAsString());
        out.add("shop_logo", shop == null ? null : shop.get("shop_logo"));
        return out;
    }

    /** Claims a coupon for the member: refused when none are left or the member has as many as one may fetch. */
    static JsonObject claimCoupon(MallServer s, JsonObject member, String couponTypeId) {
        JsonObject type = find(s, "coupon_types", "coupon_type_id", couponTypeId);
        if (type == null || expired(type)) {
            return answer(-1, "优惠券不存在或已过期");
        }
        if (type.get("receive_times").getAsInt() >= type.get("count").getAsInt()) {
            return answer(-1, "优惠券已领完");
        }
        int held = 0;
        for (JsonObject c : mine(s, "member_coupons", member)) {
            held += c.get("coupon_type_id").getAsString().equals(couponTypeId) ? 1 : 0;
        }
        if (held >= type.get("max_fetch").getAsInt()) {
            return answer(-1, "已达到领取上限");
        }
        giveCoupon(s, member, couponTypeId);
        return answer(1, "领取成功");
    }

    /** Gives the member a coupon of the type (claimed, won or a reward). */
    static void giveCoupon(MallServer s, JsonObject member, String couponTypeId) {
        JsonObject type = find(s, "coupon_types", "coupon_type_id", couponTypeId);
        JsonObject c = new JsonObject();
        c.addProperty("coupon_id", String.valueOf(nextId(s, "member_coupons", "coupon_id")));
        c.add("uid", member.get("uid"));
        c.addProperty("coupon_type_id", couponTypeId);
        c.addProperty("state", 1);
        c.addProperty("fetch_time", System.currentTimeMillis());
        stored(s, "member_coupons").add(c);
        type.addProperty("receive_times", type.get("receive_times").getAsInt() + 1);
    }

    /** A member gift voucher with its voucher's fields, and state 3 once expired. */
    static JsonObject giftVoucher(MallServer s, JsonObject owned) {
        JsonObject out = find(s, "gift_vouchers", "gift_voucher_id", owned.get("gift_voucher_id").getAsString()).deepCopy();
        for (String key : owned.keySet()) {
            out.add(key, owned.get(key));
        }
        out.addProperty("state", owned.get("state").getAsInt() == 1 && expired(out) ? 3 : owned.get("state").getAsInt());
        return out;
    }

    /** A member consume card: what is left (uses, or days to its end) and its state 0 usable, 1 used up, 2 expired. */
    static JsonObject card(MallServer s, JsonObject owned) {
        JsonObject out = owned.deepCopy();
        long end = owned.get("invalid_time").getAsLong();
        int left;
        if (owned.get("type").getAsInt() == 1) {
            left = (int) Math.max(0, (end - System.currentTimeMillis() + DAY - 1) / DAY);
        } else {
            left = owned.get("count_num").getAsInt();
            for (JsonElement r : stored(s, "consumer_card_records")) {
                if (r.getAsJsonObject().get("card_id").getAsString().equals(owned.get("card_id").getAsString())) {
                    left -= r.getAsJsonObject().get("num").getAsInt();
                }
            }
        }
        out.addProperty("surplus_num", String.valueOf(left));
        out.addProperty("state", end < System.currentTimeMillis() ? "2" : left <= 0 ? "1" : "0");
        out.addProperty("invalid_time", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(end)));
        return out;
    }

    /** The member's usable coupons, gift vouchers and consume cards, counted (also for the member centre). */
    static JsonObject counts(MallServer s, JsonObject member) {
        int coupons = 0;
        int vouchers = 0;
        int cards = 0;
        for (JsonObject c : mine(s, "member_coupons", member)) {
            coupons += coupon(s, c).get("state").getAsInt() == 1 ? 1 : 0;
        }
        for (JsonObject v : mine(s, "member_gift_vouchers", member)) {
            vouchers += giftVoucher(s, v).get("state").getAsInt() == 1 ? 1 : 0;
        }
        for (JsonObject c : mine(s, "consumer_cards", member)) {
            cards += "0".equals(card(s, c).get("state").getAsString()) ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("coun_num", String.valueOf(coupons));
        out.addProperty("giftvoucher_num", String.valueOf(vouchers));
        out.addProperty("store_card_num", String.valueOf(cards));
        return out;
    }

    /** List rows of the goods, ordered (order price/sales, sort ASC/DESC) and filtered as the goods lists are. */
    static List<JsonObject> sortAndFilter(MallServer.Req req, List<JsonObject> goods) {
        List<JsonObject> out = new ArrayList<>();
        BigDecimal min = req.get("min_price") == null ? null : amount(req.get("min_price"));
        BigDecimal max = req.get("max_price") == null ? null : amount(req.get("max_price"));
        for (JsonObject g : goods) {
            boolean keep = true;
            for (String flag : Arrays.asList("is_recommend", "is_hot", "is_new", "is_promotion", "is_shipping_free")) {
                keep &= req.getInt(flag, 0) == 0 || (g.has(flag) && g.get(flag).getAsInt() == 1);
            }
            BigDecimal price = amount(g.get("price").getAsString());
            keep &= (min == null || price.compareTo(min) >= 0) && (max == null || price.compareTo(max) <= 0);
            if (keep) {
                out.add(g);
            }
        }
        final String field = "price".equals(req.get("order")) ? "price" : "sales".equals(req.get("order")) ? "sale_num" : null;
        if (field != null) {
            Collections.sort(out, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return amount(a.get(field).getAsString()).compareTo(amount(b.get(field).getAsString()));
                }
            });
            if ("DESC".equals(req.get("sort"))) {
                Collections.reverse(out);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : out) {
            rows.add(GoodsRoutes.row(g));
        }
        return rows;
    }

    static boolean couponFits(JsonObject type, JsonObject goods) {
        if ("1".equals(type.get("range_type").getAsString())) {
            int shop = type.get("shop_id").getAsInt();
            return shop == 0 || shop == goods.get("shop_id").getAsInt();
        }
        return type.getAsJsonArray("goods_ids").toString().matches(".*[\\[,]" + goods.get("goods_id").getAsInt() + "[,\\]].*");
    }

    static void register(final MallServer s) {
        // 我的资产
        s.on("/wapapi/member/asset", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = counts(s, member);
                data.add("balance", member.get("balance"));
                data.add("point", member.get("point"));
                return ok(data);
            }
        });
        // 余额
        s.on("/wapapi/member/balance", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                return ok(balance(s, member));
            }
        });
        // 余额明细
        s.on("/wapapi/member/balancewater", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                return ok(page(req, mine(s, "balance_water", member), "data", "page_count"));
            }
        });
        // Recharge: a new trade number, then the recharge order and its payment
        s.on("/wapapi/member/recharge", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = new JsonObject();
                // The trade number is only the current time in milliseconds plus a counter kept
                // for the process, and nothing is reserved yet. createRechargeOrder stores it and
                // refuses a number that recharge_orders already holds.
                data.addProperty("out_trade_no", "CZ" + System.currentTimeMillis() + (++serial));
                return ok(data);
            }
        });
        s.on("/wapapi/member/createRechargeOrder", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                BigDecimal money = amount(String.valueOf(req.get("recharge_money")));
                String no = req.get("out_trade_no");
                if (money == null || money.signum() <= 0) {
                    return MallServer.answer(-1, "请输入正确的充值金额");
                }
                if (no == null || no.isEmpty() || find(s, "recharge_orders", "out_trade_no", no) != null) {
                    return MallServer.answer(-1, "订单号无效");
                }
                JsonObject order = new JsonObject();
                order.addProperty("out_trade_no", no);
                order.add("uid", member.get("uid"));
                order.addProperty("recharge_money", money(money));
                order.addProperty("create_time", System.currentTimeMillis());
                stored(s, "recharge_orders").add(order);
                // paid like an order, under the same trade number
                OrderRoutes.newPayment(s, member, money, new JsonArray(), "recharge").addProperty("out_trade_no", no);
                JsonObject data = new JsonObject();
                data.addProperty("out_trade_no", no);
                return ok(data);
            }
        });
        // Withdrawal: the form, then the request, checked against the payment password and the limits
        s.on("/wapapi/member/withdraw_form", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = balance(s, member);
                data.add("balance", data.get("can_use_money"));
                return ok(data);
            }
        });
        s.on("/wapapi/member/withdraw", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject form = balance(s, member);
                BigDecimal cash = amount(String.valueOf(req.get("cash")));
                String type = String.valueOf(req.get("type"));
                JsonObject account = find(s, "bank_accounts", "id", req.get("bank_account_id"));
                if (payPassword(member).isEmpty()) {
                    return MallServer.answer(-1, "请先设置支付密码");
                }
                if (!payPassword(member).equals(req.get("password"))) {
                    return MallServer.answer(-1, "支付密码错误");
                }
                if (form.get("is_use").getAsInt() != 1) {
                    return MallServer.answer(-1, "提现未开启");
                }
                if (!allows(s, type) || ("2".equals(type) ? form.get("wx_openid").getAsString().isEmpty()
                        : account == null || !account.get("uid").equals(member.get("uid")) || !account.get("type").getAsString().equals(type))) {
                    return MallServer.answer(-1, "提现账户不可用");
                }
                if (cash == null || cash.signum() <= 0 || cash.compareTo(amount(form.get("withdraw_cash_min").getAsString())) < 0) {
                    return MallServer.answer(-1, "提现金额不可低于最小提现金额");
                }
                if (cash.compareTo(amount(form.get("can_use_money").getAsString())) > 0) {
                    return MallServer.answer(-1, "可提现余额不足");
                }
                JsonObject w = new JsonObject();
                w.addProperty("id", nextId(s, "withdrawals", "id"));
                w.add("uid", member.get("uid"));
                w.addProperty("type", type);
                w.addProperty("bank_account_id", String.valueOf(req.get("bank_account_id")));
                w.addProperty("cash", money(cash));
                w.addProperty("status", 0);
                w.addProperty("create_time", System.currentTimeMillis());
                // Nothing is paid out: the request stays at status 0, and the cash leaves the
                // usable balance at once. balance() adds status-0 rows back as freezing_balance,
                // so the total shown does not change. Example: with a balance of 100.00, a
                // withdrawal of 30 gives can_use_money 70.00, freezing_balance 30.00 and balance
                // 100.00.
                stored(s, "withdrawals").add(w);
                balanceWater(s, member, cash.negate(), "提现");
                return MallServer.answer(1, "提现申请已提交，等待审核");
            }
        });
        // 提现账户
        s.on("/wapapi/member/bank_account", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonArray list = new JsonArray();
                for (JsonObject a : mine(s, "bank_accounts", member)) {
                    list.add(a.deepCopy());
                }
                return ok(list);
            }
        });
        s.on("/wapapi/member/add_bank_account", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject account = new JsonObject();
                account.addProperty("id", String.valueOf(nextId(s, "bank_accounts", "id")));
                account.add("uid", member.get("uid"));
                JsonObject refused = writeAccount(s, req, account);
                if (refused != null) {
                    return refused;
                }
                stored(s, "bank_accounts").add(account);
                return MallServer.answer(1, "添加成功");
            }
        });
        s.on("/wapapi/member/update_account", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject account = find(s, "bank_accounts", "id", req.get("account_id"));
                if (account == null || !account.get("uid").equals(member.get("uid"))) {
                    return MallServer.answer(-1, "账户不存在");
                }
                JsonObject refused = writeAccount(s, req, account);
                return refused != null ? refused : MallServer.answer(1, "修改成功");
            }
        });
        s.on("/wapapi/member/del_account", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject account = find(s, "bank_accounts", "id", req.get("account_id"));
                if (account == null || !account.get("uid").equals(member.get("uid"))) {
                    return MallServer.answer(-1, "账户不存在");
                }
                stored(s, "bank_accounts").remove(account);
                return MallServer.answer(1, "删除成功");
            }
        });
        // 积分明细
        s.on("/wapapi/member/integralWater", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = new JsonObject();
                data.add("point", member.get("point"));
                data.add("point_detail", page(req, mine(s, "point_water", member), "data", "page_count"));
                return ok(data);
            }
        });
        // My coupons: state 1 unused, 2 used, 3 expired
        s.on("/wapapi/member/getcouplist", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : mine(s, "member_coupons", member)) {
                    JsonObject row = coupon(s, c);
                    if (row.get("state").getAsString().equals(req.get("state"))) {
                        rows.add(row);
                    }
                }
                return ok(page(req, rows, "list", "total_page"));
            }
        });
        s.onAddon("coupontype", "couponDetail", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject type = find(s, "coupon_types", "coupon_type_id", req.get("coupon_type_id"));
                if (type == null) {
                    return MallServer.answer(-1, "优惠券不存在");
                }
                JsonObject data = type.deepCopy();
                data.addProperty("shop_name", shopName(s, type.get("shop_id").getAsString()));
                return ok(data);
            }
        });
        // 优惠券可用商品
        s.onAddon("coupontype", "couponGoodsList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject type = find(s, "coupon_types", "coupon_type_id", req.get("coupon_type_id"));
                if (type == null) {
                    return MallServer.answer(-1, "优惠券不存在");
                }
                List<JsonObject> goods = new ArrayList<>();
                for (JsonElement e : s.data.getAsJsonArray("goods")) {
                    if (couponFits(type, e.getAsJsonObject())) {
                        goods.add(e.getAsJsonObject());
                    }
                }
                return ok(page(req, sortAndFilter(req, goods), "goods_list", "page_count"));
            }
        });
        // 领券中心
        s.onAddon("coupontype", "couponCentre", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : stored(s, "coupon_types")) {
                    if (!expired(e.getAsJsonObject())) {
                        rows.add(couponType(s, e.getAsJsonObject()));
                    }
                }
                return ok(page(req, rows, "list", "total_page"));
            }
        });
        s.onAddon("coupontype", "userArchiveCoupon", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                return claimCoupon(s, member, req.get("coupon_type_id"));
            }
        });
        // Cart: the coupons that fit any of the goods (times in seconds, as the cart reads them)
        s.onAddon("coupontype", "goodsCouponList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonArray list = new JsonArray();
                String ids = "," + req.get("goods_id_array") + ",";
                for (JsonElement e : stored(s, "coupon_types")) {
                    JsonObject type = e.getAsJsonObject();
                    boolean fits = false;
                    for (JsonElement g : s.data.getAsJsonArray("goods")) {
                        fits |= ids.contains("," + g.getAsJsonObject().get("goods_id").getAsInt() + ",")
                                && couponFits(type, g.getAsJsonObject());
                    }
                    if (fits && !expired(type)) {
                        JsonObject row = type.deepCopy();
                        row.remove("goods_ids");
                        row.addProperty("start_time", type.get("start_time").getAsLong() / 1000);
                        row.addProperty("end_time", type.get("end_time").getAsLong() / 1000);
                        list.add(row);
                    }
                }
                return ok(list);
            }
        });
        // My gift vouchers: state 1 usable, 2 used, 3 expired
        s.onAddon("giftvoucher", "userGiftvoucher", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject v : mine(s, "member_gift_vouchers", member)) {
                    JsonObject row = giftVoucher(s, v);
                    if (row.get("state").getAsString().equals(req.get("state"))) {
                        rows.add(row);
                    }
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
        s.onAddon("giftvoucher", "userGiftvoucherInfo", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject owned = find(s, "member_gift_vouchers", "record_id", req.get("record_id"));
                if (owned == null || !owned.get("uid").equals(member.get("uid"))) {
                    return MallServer.answer(-1, "礼品券不存在");
                }
                return ok(giftVoucher(s, owned));
            }
        });
        // 礼品券领取
        s.onAddon("giftvoucher", "giftvoucherDetail", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject voucher = find(s, "gift_vouchers", "gift_voucher_id", req.get("gift_voucher_id"));
                if (voucher == null) {
                    return MallServer.answer(-1, "礼品券不存在");
                }
                JsonObject data = voucher.deepCopy();
                JsonObject shop = find(s, "shops", "shop_id", voucher.get("shop_id").getAsString());
                data.addProperty("shop_name", shopName(s, voucher.get("shop_id").getAsString()));
                data.add("shop_logo", shop == null ? null : shop.get("shop_logo"));
                return ok(data);
            }
        });
        s.onAddon("giftvoucher", "giftvoucherStore", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                List<JsonObject> stores = new ArrayList<>();
                for (JsonElement e : stored(s, "stores")) {
                    stores.add(e.getAsJsonObject());
                }
                return ok(page(req, stores, "store_list", "page_count"));
            }
        });
        s.onAddon("giftvoucher", "giftvoucherReceive", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject voucher = find(s, "gift_vouchers", "gift_voucher_id", req.get("gift_voucher_id"));
                if (voucher == null || expired(voucher)) {
                    return MallServer.answer(-1, "礼品券不存在或已过期");
                }
                if (voucher.get("receive_times").getAsInt() >= voucher.get("count").getAsInt()) {
                    return MallServer.answer(-1, "礼品券已领完");
                }
                int held = 0;
                for (JsonObject v : mine(s, "member_gift_vouchers", member)) {
                    held += v.get("gift_voucher_id").equals(voucher.get("gift_voucher_id")) ? 1 : 0;
                }
                if (held >= voucher.get("max_fetch").getAsInt()) {
                    return MallServer.answer(-1, "已达到领取上限");
                }
                int id = nextId(s, "member_gift_vouchers", "record_id");
                JsonObject owned = new JsonObject();
                owned.addProperty("record_id", String.valueOf(id));
                owned.add("uid", member.get("uid"));
                owned.add("gift_voucher_id", voucher.get("gift_voucher_id"));
                // The voucher code is "GV" followed by 10000000 plus the record id, so record 3
                // gets GV10000003. The image field is a link built from that code, and no QR image
                // is made here.
                owned.addProperty("gift_voucher_code", "GV" + (10000000 + id));
                owned.addProperty("gift_voucher_codeImg", "http://img.example/qr/GV" + (10000000 + id) + ".png");
                owned.addProperty("state", 1);
                owned.addProperty("get_type", req.getInt("get_type", 0));
                owned.addProperty("fetch_time", System.currentTimeMillis());
                stored(s, "member_gift_vouchers").add(owned);
                voucher.addProperty("receive_times", voucher.get("receive_times").getAsInt() + 1);
                return MallServer.answer(1, "领取成功");
            }
        });
        // Consume cards: state 0 usable, 1 used up, 2 expired
        s.on("/wapapi/member/consumerCard", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : mine(s, "consumer_cards", member)) {
                    JsonObject row = card(s, c);
                    if (row.get("state").getAsString().equals(req.get("state"))) {
                        rows.add(row);
                    }
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
        s.on("/wapapi/member/consumerCardDetail", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject owned = find(s, "consumer_cards", "card_id", req.get("card_id"));
                if (owned == null || !owned.get("uid").equals(member.get("uid"))) {
                    return MallServer.answer(-1, "消费卡不存在");
                }
                JsonObject data = card(s, owned);
                JsonObject store = find(s, "stores", "store_id", owned.get("store_id").getAsString());
                data.addProperty("shop_name", shopName(s, store.get("shop_id").getAsString()));
                data.add("store_name", store.get("store_name"));
                data.addProperty("address", store.get("province_name").getAsString() + store.get("city_name").getAsString()
                        + store.get("dictrict_name").getAsString() + store.get("address").getAsString());
                return ok(data);
            }
        });
        s.on("/wapapi/member/consumerCardRecord", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject owned = find(s, "consumer_cards", "card_id", req.get("card_id"));
                if (owned == null || !owned.get("uid").equals(member.get("uid"))) {
                    return MallServer.answer(-1, "消费卡不存在");
                }
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : stored(s, "consumer_card_records")) {
                    if (r.getAsJsonObject().get("card_id").equals(owned.get("card_id"))) {
                        rows.add(0, r.getAsJsonObject());
                    }
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
    }

    /** Writes realname, type and account_number into the account, or answers why not. */
    static JsonObject writeAccount(MallServer s, MallServer.Req req, JsonObject account) {
        String type = req.get("type");
        if (isBlank(req.get("realname")) || isBlank(req.get("account_number"))) {
            return answer(-1, "请填写姓名和账户号码");
        }
        if (type == null || !allows(s, type)) {
            return answer(-1, "不支持该账户类型");
        }
        account.addProperty("type", type);
        account.addProperty("realname", req.get("realname").trim());
        account.addProperty("account_number", req.get("account_number").trim());
        return null;
    }

    static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
