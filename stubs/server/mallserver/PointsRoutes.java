package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static mallserver.MallServer.ok;
import static mallserver.MemberRoutes.page;
import static mallserver.MemberRoutes.text;

/** Task centre and points mall. Tasks are s.data.tasks, a member's taken tasks members.N.tasks; the points mall is s.data.integral. */
final class PointsRoutes {

    private static final long HOUR = 3600000L;

    private PointsRoutes() {
    }

    /** The task with the id, or null. */
    private static JsonObject task(MallServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("tasks")) {
            if (text(e.getAsJsonObject(), "general_poster_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The status of the member's latest take of a task: 0 never taken, 1 in progress, 2 done, 3
     * expired (not done within task_limit_time hours of taking it).
     */
    private static int status(MallServer s, JsonObject member, String id) {
        int status = 0;
        for (JsonElement e : GoodsRoutes.ids(member, "tasks")) {
            JsonObject taken = e.getAsJsonObject();
            if (text(taken, "general_poster_id").equals(id)) {
                status = taken.get("task_status").getAsInt();
                long limit = (long) (task(s, id).get("task_limit_time").getAsDouble() * HOUR);
                if (status == 1 && taken.get("get_time").getAsLong() + limit < System.currentTimeMillis()) {
                    status = 3;
                }
            }
        }
        return status;
    }

    /**
     * A paid order: each task in progress whose rule names one of the order's goods is done, and
     * its reward (points, balance, a coupon of task_reward's coupon_type_id) is paid.
     */
    static void orderPaid(MallServer s, JsonObject member, JsonObject order) {
        for (JsonElement e : s.data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            String id = text(t, "general_poster_id");
            boolean holds = false;
            for (JsonElement r : t.getAsJsonArray("task_rule")) {
                for (JsonElement g : order.getAsJsonArray("goods")) {
                    holds |= !text(r.getAsJsonObject(), "goods_id").isEmpty()
                            && text(r.getAsJsonObject(), "goods_id").equals(text(g.getAsJsonObject(), "goods_id"));
                }
            }
            if (!holds || status(s, member, id) != 1) {
                continue;
            }
            JsonObject taken = null;
            for (JsonElement k : GoodsRoutes.ids(member, "tasks")) {
                taken = text(k.getAsJsonObject(), "general_poster_id").equals(id) ? k.getAsJsonObject() : taken;
            }
            taken.addProperty("task_status", 2);
            JsonObject reward = t.getAsJsonObject("task_reward");
            if (!text(reward, "point").isEmpty()) {
                AssetsRoutes.pointWater(s, member, Integer.parseInt(text(reward, "point")), "任务奖励");
            }
            if (!text(reward, "balance").isEmpty()) {
                AssetsRoutes.balanceWater(s, member, new BigDecimal(text(reward, "balance")), "任务奖励");
            }
            if (!text(reward, "coupon_type_id").isEmpty()) {
                AssetsRoutes.giveCoupon(s, member, text(reward, "coupon_type_id"));
            }
        }
    }

    /** The integral goods with the id, or null. */
    private static JsonObject goods(MallServer s, String id) {
        for (JsonElement e : s.data.getAsJsonObject("integral").getAsJsonArray("goods")) {
            if (text(e.getAsJsonObject(), "goods_id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The integral goods and its sku of a sku id, or null. */
    static JsonObject[] sku(MallServer s, String skuId) {
        for (JsonElement e : s.data.getAsJsonObject("integral").getAsJsonArray("goods")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonObject("sku").getAsJsonArray("list")) {
                if (text(k.getAsJsonObject(), "id").equals(skuId)) {
                    return new JsonObject[]{e.getAsJsonObject(), k.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The lowest value of a field over a goods item's skus. */
    private static BigDecimal lowest(JsonObject g, String field) {
        BigDecimal min = null;
        for (JsonElement k : g.getAsJsonObject("sku").getAsJsonArray("list")) {
            BigDecimal v = new BigDecimal(text(k.getAsJsonObject(), field));
            min = min == null || v.compareTo(min) < 0 ? v : min;
        }
        return min;
    }

    static void register(final MallServer s) {
        // Task center: the member's header, and the tasks of a kind (task_kind 1 single, 2 repeated)
        s.onAddon("taskcenter", "getTaskList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonArray list = new JsonArray();
                int unfinished = 0;
                for (JsonElement e : s.data.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    int status = status(s, member, text(t, "general_poster_id"));
                    unfinished += status == 1 ? 1 : 0;
                    if (req.get("task_kind") == null || text(t, "task_kind").equals(req.get("task_kind"))) {
                        JsonObject row = new JsonObject();
                        row.add("general_poster_id", t.get("general_poster_id"));
                        row.add("task_name", t.get("task_name"));
                        row.addProperty("task_info_status", status == 1 ? 1 : 0);
                        row.add("task_rule", t.get("task_rule").deepCopy());
                        list.add(row);
                    }
                }
                JsonObject paged = page(list, req.getInt("page_index", 1), req.getInt("page_size", 15), "task_info");
                JsonObject user = new JsonObject();
                user.addProperty("user_name", text(member, "username"));
                user.addProperty("user_headimg", text(member, "user_headimg"));
                user.addProperty("unfinished_count", String.valueOf(unfinished));
                JsonObject info = new JsonObject();
                info.add("user_info", user);
                info.add("task_info", paged.get("task_info"));
                JsonObject data = new JsonObject();
                data.add("user_task_info", info);
                JsonObject out = ok(data);
                out.add("page_count", paged.get("page_count"));
                return out;
            }
        });
        s.onAddon("taskcenter", "getTaskDetail", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject t = task(s, req.get("general_poster_id"));
                if (t == null) {
                    return MallServer.answer(-1, "任务不存在");
                }
                int status = status(s, member, text(t, "general_poster_id"));
                JsonObject detail = t.deepCopy();
                detail.addProperty("is_get", status == 1 ? 1 : 0);
                JsonArray rules = detail.remove("task_rule").getAsJsonArray();
                for (JsonElement r : rules) {
                    r.getAsJsonObject().addProperty("is_complete", status == 2 ? 1 : 0);
                }
                JsonObject ruleReward = new JsonObject();
                ruleReward.add("task_rule", rules);
                ruleReward.add("task_reward", detail.remove("task_reward"));
                JsonArray ruleRewards = new JsonArray();
                ruleRewards.add(ruleReward);
                detail.add("task_rule_reward", ruleRewards);
                JsonObject data = new JsonObject();
                data.add("general_task_detail", detail);
                return ok(data);
            }
        });
        // Take a task: not while one is in progress, a single task not after it was done, none after the task ended
        s.onAddon("taskcenter", "getMyTask", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                String id = req.get("general_poster_id");
                JsonObject t = task(s, id);
                if (t == null) {
                    return MallServer.answer(-1, "任务不存在");
                }
                int status = status(s, member, id);
                if (status == 1) {
                    return MallServer.answer(-1, "任务已领取");
                }
                if (status == 2 && t.get("task_kind").getAsInt() == 1) {
                    return MallServer.answer(-1, "单次任务只能完成一次");
                }
                if (text(t, "end_task_time").compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())) < 0) {
                    return MallServer.answer(-1, "任务已结束");
                }
                JsonObject taken = new JsonObject();
                taken.addProperty("general_poster_id", id);
                taken.addProperty("task_status", 1);
                taken.addProperty("get_time", System.currentTimeMillis());
                GoodsRoutes.ids(member, "tasks").add(taken);
                return MallServer.answer(1, "领取成功");
            }
        });
        // My tasks: task_status 1 in progress, 2 done, 3 expired
        s.onAddon("taskcenter", "getMyTaskList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : s.data.getAsJsonArray("tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (String.valueOf(status(s, member, text(t, "general_poster_id"))).equals(req.get("task_status"))) {
                        JsonObject row = new JsonObject();
                        row.add("general_poster_id", t.get("general_poster_id"));
                        row.add("task_name", t.get("task_name"));
                        row.add("task_rule", t.get("task_rule").deepCopy());
                        list.add(row);
                    }
                }
                JsonObject paged = page(list, req.getInt("page_index", 1), req.getInt("page_size", 15), "task_info");
                JsonObject info = new JsonObject();
                info.add("task_info", paged.remove("task_info"));
                paged.add("user_task_info", info);
                return ok(paged);
            }
        });

        // 积分商品分类
        s.onAddon("integral", "integralcategorylist", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonArray all = s.data.getAsJsonObject("integral").getAsJsonArray("categories").deepCopy();
                JsonObject paged = page(all, req.getInt("page_index", 1), 20, "list");
                JsonObject out = ok(paged.get("list"));
                out.add("page_count", paged.get("page_count"));
                return out;
            }
        });
        // Points goods list: by category, ordered by price or sales (sort ASC/DESC)
        s.onAddon("integral", "goodsList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : s.data.getAsJsonObject("integral").getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (req.get("category_id") == null || text(g, "category_id").equals(req.get("category_id"))) {
                        found.add(g);
                    }
                }
                final String order = req.get("order");
                if (order != null) {
                    Comparator<JsonObject> by = new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return order.equals("price") ? lowest(a, "price").compareTo(lowest(b, "price"))
                                    : Integer.compare(a.get("sales").getAsInt(), b.get("sales").getAsInt());
                        }
                    };
                    Collections.sort(found, "DESC".equals(req.get("sort")) ? Collections.reverseOrder(by) : by);
                }
                JsonArray rows = new JsonArray();
                for (JsonObject g : found) {
                    JsonObject row = new JsonObject();
                    row.add("goods_id", g.get("goods_id"));
                    row.add("goods_name", g.get("goods_name"));
                    row.add("logo", g.get("logo"));
                    row.addProperty("price", lowest(g, "price").toPlainString());
                    row.addProperty("point_exchange", lowest(g, "point_exchange").intValue());
                    rows.add(row);
                }
                return ok(page(rows, req.getInt("page_index", 1), 10, "goods_list"));
            }
        });
        // 积分商品详情
        s.onAddon("integral", "goodsdetail", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject g = goods(s, req.get("goods_id"));
                if (g == null) {
                    return MallServer.answer(-1, "商品不存在");
                }
                JsonObject d = new JsonObject();
                for (String key : new String[]{"goods_name", "sales", "shipping_fee", "goods_images", "description"}) {
                    d.add(key, g.get(key).deepCopy());
                }
                d.addProperty("min_price", lowest(g, "price").toPlainString());
                d.addProperty("min_market_price", lowest(g, "market_price").toPlainString());
                d.addProperty("point_exchange", lowest(g, "point_exchange").toPlainString());
                d.add("sku", g.get("sku").deepCopy());
                JsonObject data = new JsonObject();
                data.add("goods_detail", d);
                return ok(data);
            }
        });
        s.onAddon("integral", "goodsAttribute", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject g = goods(s, req.get("goods_id"));
                return g == null ? MallServer.answer(-1, "商品不存在") : ok(g.get("attributes").deepCopy());
            }
        });
        // Points exchange confirmation: the sku and number of the upJson body, priced from the shop's content,
        // with the default address
        s.onAddon("integral", "orderInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject item = req.json.getAsJsonObject().getAsJsonArray("sku_list").get(0).getAsJsonObject();
                JsonObject[] gs = sku(s, text(item, "sku_id"));
                int num = item.has("num") ? item.get("num").getAsInt() : 0;
                if (gs == null) {
                    return MallServer.answer(-1, "商品不存在");
                }
                if (num < 1 || num > gs[1].get("stock_num").getAsInt()) {
                    return MallServer.answer(-1, "库存不足");
                }
                JsonObject row = new JsonObject();
                row.add("goods_id", gs[0].get("goods_id"));
                row.add("sku_id", gs[1].get("id"));
                row.add("goods_name", gs[0].get("goods_name"));
                row.add("goods_pic", gs[0].get("logo"));
                row.add("price", gs[1].get("price"));
                row.addProperty("num", num);
                row.add("point_exchange", gs[1].get("point_exchange"));
                row.add("goods_exchange_type", gs[0].get("goods_exchange_type"));
                JsonArray rows = new JsonArray();
                rows.add(row);
                BigDecimal fee = new BigDecimal(text(gs[0], "shipping_fee"));
                JsonObject shop = new JsonObject();
                shop.addProperty("shop_id", "0");
                shop.addProperty("shop_name", "积分商城");
                shop.addProperty("shipping_fee", fee);
                shop.addProperty("total_amount", new BigDecimal(text(gs[1], "price")).multiply(BigDecimal.valueOf(num)).add(fee));
                shop.addProperty("total_point", String.valueOf(gs[1].get("point_exchange").getAsInt() * num));
                shop.add("goods_list", rows);
                JsonArray shops = new JsonArray();
                shops.add(shop);
                JsonObject data = new JsonObject();
                data.addProperty("need_address", true);
                JsonObject address = CartRoutes.defaultAddress(s, member);
                if (address != null) {
                    data.add("address", CartRoutes.address(s, address));
                    data.getAsJsonObject("address").add("address_id", address.get("id"));
                }
                data.add("shop", shops);
                return ok(data);
            }
        });
        // 是否已设支付密码
        s.onAddon("integral", "checkMemberPass", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                return text(member, "pay_password").isEmpty() ? MallServer.answer(0, "请先设置支付密码")
                        : MallServer.answer(1, "已设置支付密码");
            }
        });
        // Points exchange order: takes the points and the stock, and leaves an unpaid order (s.data.orders) for the cash part
        s.onAddon("integral", "integralPay", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject body = req.json.getAsJsonObject();
                JsonObject orderData = body.getAsJsonObject("order_data");
                JsonObject item = orderData.getAsJsonObject("goods_list");
                JsonObject[] gs = sku(s, text(item, "sku_id"));
                if (gs == null) {
                    return MallServer.answer(-1, "商品不存在");
                }
                int num = item.get("num").getAsInt();
                int stock = gs[1].get("stock_num").getAsInt();
                if (num < 1 || num > stock) {
                    return MallServer.answer(-1, "库存不足");
                }
                int points = gs[1].get("point_exchange").getAsInt() * num;
                int have = new BigDecimal(text(member, "point")).intValue();
                if (points > have) {
                    return MallServer.answer(-1, "积分不足");
                }
                int payType = orderData.get("pay_type").getAsInt();
                if (payType == 5 && (text(member, "pay_password").isEmpty()
                        || !text(member, "pay_password").equals(text(body, "password")))) {
                    return MallServer.answer(-1, "支付密码错误");
                }
                BigDecimal fee = new BigDecimal(text(gs[0], "shipping_fee"));
                BigDecimal price = new BigDecimal(text(gs[1], "price"));
                BigDecimal money = price.multiply(BigDecimal.valueOf(num)).add(fee);
                AssetsRoutes.pointWater(s, member, -points, "积分兑换");
                gs[1].addProperty("stock_num", stock - num);
                gs[0].addProperty("sales", gs[0].get("sales").getAsInt() + num);
                // an order as OrderRoutes keeps them (type 10, points order), paid through its payments
                JsonArray orders = CartRoutes.stored(s, "orders");
                String id = String.valueOf(CartRoutes.nextId(orders, "order_id"));
                JsonObject order = new JsonObject();
                order.addProperty("order_id", id);
                order.add("uid", member.get("uid"));
                order.addProperty("order_no", "JF" + System.currentTimeMillis() + id);
                order.addProperty("shop_id", "0");
                order.addProperty("shop_name", "积分商城");
                order.addProperty("order_type", "10");
                order.addProperty("order_status", 0);
                order.addProperty("shipping_type", "1");
                order.addProperty("goods_money", price.multiply(BigDecimal.valueOf(num)).setScale(2).toPlainString());
                order.addProperty("shipping_fee", fee.setScale(2).toPlainString());
                order.addProperty("promotion_money", "0.00");
                order.addProperty("deduction_money", "0.00");
                order.addProperty("order_money", money.setScale(2).toPlainString());
                order.addProperty("order_point", String.valueOf(points));
                JsonObject address = CartRoutes.defaultAddress(s, member);
                if (address != null) {
                    JsonObject a = CartRoutes.address(s, address);
                    order.add("receiver_name", a.get("consigner"));
                    order.add("receiver_mobile", a.get("mobile"));
                    order.add("receiver_province", a.get("province_name"));
                    order.add("receiver_city", a.get("city_name"));
                    order.add("receiver_district", a.get("district_name"));
                    order.add("receiver_address", a.get("address"));
                }
                order.addProperty("is_evaluate", "0");
                order.addProperty("create_time", System.currentTimeMillis());
                JsonObject row = new JsonObject();
                row.addProperty("order_goods_id", id + "01");
                row.add("goods_id", gs[0].get("goods_id"));
                row.add("sku_id", gs[1].get("id"));
                row.add("goods_name", gs[0].get("goods_name"));
                row.add("sku_name", gs[1].get("sku_name"));
                row.add("price", gs[1].get("price"));
                row.addProperty("num", num);
                row.add("pic_cover", gs[0].get("logo"));
                row.addProperty("refund_status", "0");
                JsonArray goods = new JsonArray();
                goods.add(row);
                order.add("goods", goods);
                orders.add(order);
                JsonArray ids = new JsonArray();
                ids.add(id);
                JsonObject payment = OrderRoutes.newPayment(s, member, money, ids, "order");
                if (payType == 5) {
                    s.passwordChecked.add(req.session);
                }
                JsonObject data = new JsonObject();
                data.add("out_trade_no", payment.get("out_trade_no"));
                return ok(data);
            }
        });
    }
}
