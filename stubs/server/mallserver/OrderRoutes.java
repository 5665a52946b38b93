package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static mallserver.CartRoutes.allMine;
import static mallserver.CartRoutes.mine;
import static mallserver.CartRoutes.money;
import static mallserver.CartRoutes.stored;
import static mallserver.MallServer.ok;

/**
 * Orders, payment and after-sale. Orders (data key "orders") keep their goods, amounts, receiver, packets and the
 * after-sale state of each goods row; a payment (key "payments") is one out_trade_no over one or
 * more orders. Order states: 0 unpaid, 1 to ship, 2 shipped, 3 received, 5 closed. After-sale states of a goods
 * row: 0 none, 1 applied, 2 return agreed (send the goods), 3 goods sent, 4 agreed, 5 refunded,
 * -3 refused. Amount rules (freight, points deduction) are in key "order_rules".
 */
final class OrderRoutes {

    private static final String[] STATUS_NAMES = {"待付款", "待发货", "已发货", "已收货", "已完成", "已关闭"};


    private OrderRoutes() {
    }

    static BigDecimal dec(JsonElement e) {
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(e.getAsString());
    }

    static BigDecimal rule(MallServer s, String key) {
        return dec(s.data.getAsJsonObject("order_rules").get(key));
    }

    static JsonObject order(MallServer s, JsonObject member, String id) {
        JsonObject o = mine(s, "orders", member, "order_id", id);
        return o == null || o.has("deleted") ? null : o;
    }

    /** The order and goods row of an order goods id, or null. */
    static JsonObject[] orderGoods(MallServer s, JsonObject member, String orderGoodsId) {
        for (JsonElement e : allMine(s, "orders", member)) {
            for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) {
                if (g.getAsJsonObject().get("order_goods_id").getAsString().equals(orderGoodsId)) {
                    return new JsonObject[]{e.getAsJsonObject(), g.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    static int status(JsonObject o) {
        return o.get("order_status").getAsInt();
    }

    static boolean inRefund(JsonObject o) {
        for (JsonElement g : o.has("goods") ? o.getAsJsonArray("goods") : new JsonArray()) {
            if (!"0".equals(g.getAsJsonObject().get("refund_status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    static JsonArray ops(String... nos) {
        Map<String, String> names = new HashMap<>();
        String[] all = {"pay", "去支付", "last_money", "付尾款", "close", "关闭订单", "refund", "申请退款",
                "return", "退货退款", "refund_detail", "售后详情", "pickup", "提货码", "logistics", "查看物流",
                "getdelivery", "确认收货", "evaluation", "评价", "buy_again", "再次购买", "delete_order", "删除订单",
                "detail", "订单详情"};
        for (int i = 0; i < all.length; i += 2) {
            names.put(all[i], all[i + 1]);
        }
        JsonArray out = new JsonArray();
        for (String no : nos) {
            JsonObject op = new JsonObject();
            op.addProperty("no", no);
            op.addProperty("name", names.get(no));
            out.add(op);
        }
        return out;
    }

    /** The buttons an order shows, from its state. */
    static JsonArray memberOperation(JsonObject o) {
        String after = inRefund(o) ? "refund_detail" : status(o) == 1 ? "refund" : "return";
        switch (status(o)) {
            case 0:
                return o.has("presell_status") && o.get("presell_status").getAsInt() == 1
                        ? ops("last_money", "detail") : ops("pay", "close", "detail");
            case 1:
                return o.has("verification_code") ? ops(after, "pickup", "detail") : ops(after, "detail");
            case 2:
                return ops("logistics", "getdelivery", after, "detail");
            case 3:
                return o.get("is_evaluate").getAsInt() < 2
                        ? ops("logistics", "evaluation", "buy_again", "detail") : ops("logistics", "buy_again", "detail");
            default:
                return ops("buy_again", "delete_order", "detail");
        }
    }

    static String statusName(JsonObject o) {
        return inRefund(o) ? "售后中" : STATUS_NAMES[status(o)];
    }

    /** An order as the list shows it. */
    static JsonObject listRow(JsonObject o) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"order_id", "shop_name", "order_money", "is_evaluate", "verification_code"}) {
            r.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        }
        r.add("out_order_no", o.get("out_trade_no"));
        r.addProperty("order_status", o.get("order_status").getAsString());
        r.addProperty("status_name", statusName(o));
        r.addProperty("pay_type_name", o.has("payment_type_name") ? o.get("payment_type_name").getAsString() : "");
        r.addProperty("promotion_status", "0");
        r.addProperty("can_presell_pay", canPresellPay(o) ? "1" : "0");
        r.addProperty("can_presell_pay_reason", canPresellPay(o) ? "" : "尾款支付时间未到");
        r.addProperty("unrefund", "0");
        r.addProperty("unrefund_reason", "");
        r.addProperty("verification_qrcode", o.has("verification_code") ? "http://img.example/qr/" + o.get("verification_code").getAsString() + ".png" : "");
        r.add("member_operation", memberOperation(o));
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.addProperty("num", g.get("num").getAsString());
            g.add("spec", new JsonArray());
            String rs = g.get("refund_status").getAsString();
            g.add("member_operation", "0".equals(rs) ? new JsonArray() : ops("refund_detail"));
            items.add(g);
        }
        r.add("order_item_list", items);
        return r;
    }

    static boolean canPresellPay(JsonObject o) {
        return o.has("pay_start_time") && o.get("pay_start_time").getAsLong() <= System.currentTimeMillis();
    }

    /** The whole order as the detail screen reads it. */
    static JsonObject detail(JsonObject o) {
        JsonObject d = listRow(o);
        for (String k : new String[]{"order_no", "order_type", "goods_money", "shipping_fee", "promotion_money",
                "deduction_money", "first_money", "final_money", "presell_status", "buyer_message", "receiver_name",
                "receiver_mobile", "receiver_province", "receiver_city", "receiver_district", "receiver_address",
                "store_name", "create_time", "pay_time", "consign_time", "finish_time", "payment_type_name", "group_record_id"}) {
            if (o.has(k)) {
                d.add(k, o.get(k));
            }
        }
        d.addProperty("order_status", status(o));
        d.addProperty("goods_type", "1");
        d.addProperty("order_point", str(o, "order_point").isEmpty() ? "0" : str(o, "order_point"));
        JsonArray goods = d.remove("order_item_list").getAsJsonArray();
        d.add("order_goods", goods);
        d.add("goods_packet_list", o.has("packets") ? o.get("packets").deepCopy() : new JsonArray());
        return d;
    }

    /** Checks out a list of {sku_id, num}: the amounts per shop and in all, as orderInfo and orderCreate reckon them. */
    static JsonObject reckon(MallServer s, JsonObject member, JsonArray skus, String shippingType, boolean deduction,
                             Map<String, String> chosen) {
        JsonArray shops = new JsonArray();
        JsonObject byShop = new JsonObject();
        BigDecimal goodsAmount = BigDecimal.ZERO;
        BigDecimal shipping = BigDecimal.ZERO;
        BigDecimal deposit = null;
        boolean needAddress = false;
        for (JsonElement e : skus) {
            JsonObject row = e.getAsJsonObject();
            JsonObject[] sku = CartRoutes.sku(s, row.get("sku_id").getAsString());
            int num = row.has("num") ? row.get("num").getAsInt() : 0;
            if (sku == null || num <= 0) {
                return MallServer.answer(-1, "商品不存在");
            }
            if (num > CartRoutes.stock(sku)) {
                return MallServer.answer(-1, sku[0].get("goods_name").getAsString() + " 库存不足");
            }
            String shopId = sku[0].get("shop_id").getAsString();
            if (!byShop.has(shopId)) {
                JsonObject shop = new JsonObject();
                shop.addProperty("shop_id", shopId);
                shop.addProperty("shop_name", CartRoutes.shopName(s, shopId));
                String has = "0";
                for (JsonElement store : s.data.getAsJsonArray("stores")) {
                    has = store.getAsJsonObject().get("shop_id").getAsString().equals(shopId) ? "1" : has;
                }
                shop.addProperty("has_store", has);
                shop.addProperty("coupon_num", 0);
                shop.add("coupon_list", new JsonArray());
                shop.addProperty("total_amount", 0);
                shop.add("goods_list", new JsonArray());
                byShop.add(shopId, shop);
                shops.add(shop);
            }
            JsonObject shop = byShop.getAsJsonObject(shopId);
            BigDecimal price = promoPrice(s, member, row, sku);
            JsonObject k = seckill(s, row, sku);
            if (k != null && num > k.get("seckill_num").getAsInt() - k.get("robbed_num").getAsInt()) {
                return MallServer.answer(-1, sku[0].get("goods_name").getAsString() + " 秒杀库存不足");
            }
            JsonObject presell = presell(row, sku);
            if (presell != null) {
                // Pre-sale: the deposit now, the rest from pay_start_time (seconds in the goods, milliseconds here)
                BigDecimal first = dec(sku[1] != null && sku[1].has("first_money") ? sku[1].get("first_money") : presell.get("firstmoney"))
                        .multiply(BigDecimal.valueOf(num));
                JsonObject info = new JsonObject();
                info.addProperty("firstmoney", first);
                info.addProperty("allmoney", price.multiply(BigDecimal.valueOf(num)));
                info.addProperty("pay_start_time", String.valueOf(presell.get("pay_start_time").getAsLong() * 1000));
                shop.add("presell_info", info);
                deposit = (deposit == null ? BigDecimal.ZERO : deposit).add(first);
            }
            JsonObject g = new JsonObject();
            g.add("goods_id", sku[0].get("goods_id"));
            g.add("sku_id", row.get("sku_id"));
            g.add("goods_name", sku[0].get("goods_name"));
            g.addProperty("sku_name", CartRoutes.skuName(sku));
            g.add("goods_pic", sku[0].get("pic_cover"));
            g.add("goods_type", sku[0].get("goods_type"));
            needAddress |= sku[0].get("goods_type").getAsInt() != 0;
            if (k != null) {
                g.add("seckill_id", k.get("seckill_id"));
            }
            g.addProperty("price", money(price));
            g.addProperty("discount_price", money(price));
            g.addProperty("num", num);
            g.add("spec", new JsonArray());
            g.add("goods", sku[0]);
            shop.getAsJsonArray("goods_list").add(g);
            shop.addProperty("total_amount", dec(shop.get("total_amount")).add(price.multiply(BigDecimal.valueOf(num))));
            goodsAmount = goodsAmount.add(price.multiply(BigDecimal.valueOf(num)));
        }
        BigDecimal couponCut = BigDecimal.ZERO;
        BigDecimal fullCuts = BigDecimal.ZERO;
        String hasStore = "0";
        Set<String> used = new HashSet<>();
        for (JsonElement e : shops) {
            JsonObject shop = e.getAsJsonObject();
            BigDecimal goodsMoney = dec(shop.get("total_amount"));
            JsonObject met = fullCut(shop);
            BigDecimal fullCut = met == null ? BigDecimal.ZERO : dec(met.get("discount")).min(goodsMoney);
            if (met != null) {
                shop.add("full_cut", met);
            }
            BigDecimal amount = goodsMoney.subtract(fullCut);
            JsonArray usable = coupons(s, member, shop, amount);
            BigDecimal cut = BigDecimal.ZERO;
            for (JsonElement c : usable) {
                JsonObject coupon = c.getAsJsonObject();
                String id = coupon.get("coupon_id").getAsString();
                if (id.equals(chosen.get(shop.get("shop_id").getAsString())) && used.add(id)) {
                    cut = "3".equals(str(coupon, "coupon_genre"))
                            ? amount.subtract(amount.multiply(dec(coupon.get("discount"))).divide(BigDecimal.TEN, 2, BigDecimal.ROUND_HALF_UP))
                            : dec(coupon.get("money")).min(amount);
                    shop.add("coupon_id", coupon.get("coupon_id"));
                }
            }
            shop.add("coupon_list", usable);
            shop.addProperty("coupon_num", usable.size());
            BigDecimal fee = "2".equals(shippingType) || goodsMoney.compareTo(rule(s, "free_shipping_at")) >= 0
                    || met != null && met.get("free_shipping").getAsInt() == 1 ? BigDecimal.ZERO : rule(s, "shipping_fee");
            shop.addProperty("shipping_fee", fee);
            shop.addProperty("coupon_money", cut);
            shop.addProperty("full_cut_money", fullCut);
            shop.addProperty("total_amount", amount.subtract(cut).add(fee));
            shipping = shipping.add(fee);
            couponCut = couponCut.add(cut);
            fullCuts = fullCuts.add(fullCut);
            hasStore = "1".equals(str(shop, "has_store")) ? "1" : hasStore;
        }
        int points = member.has("point") ? member.get("point").getAsInt() : 0;
        BigDecimal perYuan = rule(s, "points_per_yuan");
        BigDecimal maxMoney = goodsAmount.multiply(rule(s, "max_deduction_rate")).setScale(0, BigDecimal.ROUND_DOWN);
        BigDecimal canMoney = BigDecimal.valueOf(points).divide(perYuan, 0, BigDecimal.ROUND_DOWN).min(maxMoney);
        BigDecimal deductionMoney = deduction ? canMoney : BigDecimal.ZERO;
        JsonObject dp = new JsonObject();
        dp.addProperty("point", String.valueOf(points));
        dp.addProperty("total_deduction_point", canMoney.multiply(perYuan).toPlainString());
        dp.addProperty("total_deduction_money", money(canMoney));
        JsonObject data = new JsonObject();
        data.addProperty("goods_amount", goodsAmount);
        data.addProperty("total_shipping", shipping);
        data.addProperty("promotion_amount", deductionMoney.add(couponCut).add(fullCuts));
        data.addProperty("amount", deposit != null ? deposit
                : goodsAmount.add(shipping).subtract(couponCut).subtract(fullCuts).subtract(deductionMoney));
        data.addProperty("deduction_money", money(deductionMoney));
        data.addProperty("deduction_point", deductionMoney.multiply(perYuan).intValue());
        data.add("deduction_info", dp);
        data.addProperty("has_store", hasStore);
        data.addProperty("need_address", needAddress);
        data.add("shop", shops);
        JsonObject out = ok(data);
        return out;
    }

    /**
     * The price a sku row buys at: the seckill going, the member's bargain or the group its row names, else the sku's
     * less the member's level discount and the goods' limited-time discount.
     */
    static BigDecimal promoPrice(MallServer s, JsonObject member, JsonObject row, JsonObject[] sku) {
        String goodsId = sku[0].get("goods_id").getAsString();
        JsonObject k = seckill(s, row, sku);
        if (k != null) {
            return dec(k.get("seckill_price"));
        }
        JsonObject b = PromotionRoutes.find(s, "bargains", "bargain_id", str(row, "bargain_id"));
        JsonObject r = b == null || !b.get("goods_id").getAsString().equals(goodsId) ? null
                : PromotionRoutes.bargainRecord(s, str(row, "bargain_id"), member.get("uid").getAsString());
        if (r != null) {
            return dec(r.get("now_bargain_money"));
        }
        JsonObject g = PromotionRoutes.groupList(s, sku[0].get("goods_id").getAsInt());
        if (g != null && g.get("group_id").getAsString().equals(str(row, "group_id"))) {
            return dec(g.get("group_price"));
        }
        return new BigDecimal(CartRoutes.price(sku)).multiply(GoodsRoutes.memberDiscount(s, member))
                .multiply(GoodsRoutes.limitDiscount(sku[0])).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The seckill (stored) a sku row names while its session is going, or null. */
    static JsonObject seckill(MallServer s, JsonObject row, JsonObject[] sku) {
        JsonObject k = PromotionRoutes.find(s, "seckills", "seckill_id", str(row, "seckill_id"));
        return k != null && k.get("goods_id").getAsString().equals(sku[0].get("goods_id").getAsString())
                && "going".equals(PromotionRoutes.seckillList(s, str(row, "seckill_id")).get("seckill_status").getAsString()) ? k : null;
    }

    /** The goods' pre-sale a sku row names (presell_id) while it takes orders (state 1, times in seconds), or null. */
    static JsonObject presell(JsonObject row, JsonObject[] sku) {
        JsonObject p = sku[0].getAsJsonObject("presell");
        long now = System.currentTimeMillis() / 1000;
        return p != null && str(p, "presell_id").equals(str(row, "presell_id")) && "1".equals(str(p, "state"))
                && p.get("start_time").getAsLong() <= now && now <= p.get("end_time").getAsLong() ? p : null;
    }

    /** The best full-cut rule that a shop's goods meet: of their going activities, on the money of the goods in each. */
    static JsonObject fullCut(JsonObject shop) {
        JsonObject best = null;
        long now = System.currentTimeMillis();
        JsonArray rows = shop.getAsJsonArray("goods_list");
        for (JsonElement e : rows) {
            JsonObject goods = e.getAsJsonObject().getAsJsonObject("goods");
            for (JsonElement a : goods.has("full_cut") ? goods.getAsJsonArray("full_cut") : new JsonArray()) {
                JsonObject act = a.getAsJsonObject();
                if (act.get("start_time").getAsLong() > now || act.get("end_time").getAsLong() < now) {
                    continue;
                }
                BigDecimal sum = BigDecimal.ZERO;
                for (JsonElement r : rows) {
                    JsonObject other = r.getAsJsonObject().getAsJsonObject("goods");
                    if (other.has("full_cut") && other.getAsJsonArray("full_cut").contains(act)) {
                        sum = sum.add(dec(r.getAsJsonObject().get("price")).multiply(dec(r.getAsJsonObject().get("num"))));
                    }
                }
                for (JsonElement r : act.getAsJsonArray("rules")) {
                    JsonObject rule = r.getAsJsonObject();
                    if (sum.compareTo(dec(rule.get("price"))) >= 0
                            && (best == null || dec(rule.get("discount")).compareTo(dec(best.get("discount"))) > 0)) {
                        best = rule.deepCopy();
                    }
                }
            }
        }
        return best;
    }

    /** Puts a request's promotion id (group_id, presell_id) on its sku rows, where reckon reads it. */
    static JsonArray with(JsonArray skus, String key, String id) {
        for (JsonElement e : id.isEmpty() ? new JsonArray() : skus) {
            e.getAsJsonObject().addProperty(key, id);
        }
        return skus;
    }

    /** The member's usable coupons that fit the shop's goods and amount. */
    static JsonArray coupons(MallServer s, JsonObject member, JsonObject shop, BigDecimal amount) {
        JsonArray out = new JsonArray();
        for (JsonElement e : allMine(s, "member_coupons", member)) {
            JsonObject c = AssetsRoutes.coupon(s, e.getAsJsonObject());
            boolean fits = false;
            for (JsonElement g : shop.getAsJsonArray("goods_list")) {
                fits |= AssetsRoutes.couponFits(c, g.getAsJsonObject().get("goods").getAsJsonObject());
            }
            if (fits && c.get("state").getAsInt() == 1 && amount.compareTo(dec(c.get("at_least"))) >= 0) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"coupon_id", "coupon_type_id", "coupon_name", "coupon_genre", "money", "discount", "at_least"}) {
                    row.addProperty(k, str(c, k));
                }
                row.addProperty("shop_id", shop.get("shop_id").getAsString());
                row.addProperty("start_time", c.get("start_time").getAsString());
                row.addProperty("end_time", c.get("end_time").getAsString());
                out.add(row);
            }
        }
        return out;
    }

    /** The coupon a request names for each shop, on its shop rows or on its sku rows. */
    static Map<String, String> chosen(MallServer s, JsonArray rows) {
        Map<String, String> out = new HashMap<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject[] sku = row.has("sku_id") ? CartRoutes.sku(s, str(row, "sku_id")) : null;
            String shop = sku != null ? sku[0].get("shop_id").getAsString() : str(row, "shop_id");
            if (!str(row, "coupon_id").isEmpty()) {
                out.put(shop, str(row, "coupon_id"));
            }
        }
        return out;
    }

    /** Takes the helper goods objects out of a reckoning's goods rows. */
    static void dropGoods(JsonObject data) {
        for (JsonElement shop : data.getAsJsonArray("shop")) {
            for (JsonElement g : shop.getAsJsonObject().getAsJsonArray("goods_list")) {
                g.getAsJsonObject().remove("goods");
            }
        }
    }

    /** The sku rows of an orderInfo request: buy-now sends them, a cart checkout names cart rows. */
    static JsonArray checkoutSkus(MallServer s, JsonObject member, JsonObject body) {
        if (!"cart".equals(body.has("order_tag") ? body.get("order_tag").getAsString() : "")) {
            s.checkoutCarts.remove(member.get("uid").getAsString());
            return body.getAsJsonArray("sku_list");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement id : body.getAsJsonArray("cart_id_list")) {
            JsonObject row = mine(s, "carts", member, "cart_id", id.getAsString());
            if (row != null) {
                rows.add(row);
            }
        }
        s.checkoutCarts.put(member.get("uid").getAsString(), rows);
        return rows;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** Starts a payment of an amount over orders, for a kind ("order", "last_money"). */
    static JsonObject newPayment(MallServer s, JsonObject member, BigDecimal amount, JsonArray orderIds, String kind) {
        JsonArray payments = stored(s, "payments");
        JsonObject p = new JsonObject();
        p.addProperty("out_trade_no", String.valueOf(System.currentTimeMillis() * 1000 + payments.size()));
        p.add("uid", member.get("uid"));
        p.addProperty("pay_money", money(amount));
        p.add("order_ids", orderIds);
        p.addProperty("kind", kind);
        p.addProperty("status", 0);
        p.addProperty("end_time", System.currentTimeMillis() / 1000 + 30 * 60);
        payments.add(p);
        return p;
    }

    /** The pay screen's data of a payment: amount, balance, countdown, whether a password is set. */
    static JsonObject payValue(JsonObject member, JsonObject p) {
        JsonObject d = new JsonObject();
        d.add("out_trade_no", p.get("out_trade_no"));
        d.add("pay_money", p.get("pay_money"));
        d.add("end_time", p.get("end_time"));
        d.add("balance", member.get("balance"));
        boolean set = member.has("pay_password") && !member.get("pay_password").getAsString().isEmpty();
        d.addProperty("pay_password", set ? "1" : "0");
        return d;
    }

    /** Marks a payment paid: the orders move on (a pre-sale deposit leaves the balance due). */
    static void paid(MallServer s, JsonObject member, JsonObject p, String how) {
        p.addProperty("status", 1);
        for (JsonElement id : p.getAsJsonArray("order_ids")) {
            JsonObject o = mine(s, "orders", member, "order_id", id.getAsString());
            if (o == null) {
                continue;
            }
            o.addProperty("pay_time", System.currentTimeMillis());
            o.addProperty("payment_type_name", how);
            if (o.has("presell_status") && o.get("presell_status").getAsInt() == 0) {
                o.addProperty("presell_status", 1);
                continue;
            }
            if (o.has("presell_status")) {
                o.addProperty("presell_status", 2);
            }
            o.addProperty("order_status", 1);
            if (!"10".equals(str(o, "order_type"))) {
                sold(s, o);
                PointsRoutes.orderPaid(s, member, o);
            }
            if ("2".equals(str(o, "order_type"))) {
                MicroShopRoutes.packagePaid(s, member);
            }
            if ("2".equals(str(o, "shipping_type"))) {
                o.addProperty("verification_code", String.valueOf(10000000 + Math.abs(p.get("out_trade_no").getAsString().hashCode() % 90000000)));
            }
        }
    }

    /** A paid shop order's goods count as sold: the goods' sale_num, and robbed_num of the seckill a row was bought in. */
    static void sold(MallServer s, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject row = e.getAsJsonObject();
            JsonObject[] sku = CartRoutes.sku(s, str(row, "sku_id"));
            if (sku != null) {
                sku[0].addProperty("sale_num", sku[0].get("sale_num").getAsInt() + row.get("num").getAsInt());
            }
            JsonObject k = PromotionRoutes.find(s, "seckills", "seckill_id", str(row, "seckill_id"));
            if (k != null) {
                k.addProperty("robbed_num", k.get("robbed_num").getAsInt() + row.get("num").getAsInt());
            }
        }
    }

    /** The goods rows of a refund request: one order goods id, or all of an order. */
    static JsonArray refundRows(MallServer s, JsonObject member, MallServer.Req req) {
        JsonArray rows = new JsonArray();
        String ids = req.get("order_goods_id");
        if (ids != null && !ids.isEmpty()) {
            for (String id : ids.split(",")) {
                JsonObject[] og = orderGoods(s, member, id.trim());
                if (og != null) {
                    rows.add(og[1]);
                }
            }
        } else {
            JsonObject o = order(s, member, req.get("order_id"));
            if (o != null) {
                rows.addAll(o.getAsJsonArray("goods"));
            }
        }
        return rows;
    }

    static void setAll(JsonArray rows, String key, String value) {
        for (JsonElement g : rows) {
            g.getAsJsonObject().addProperty(key, value);
        }
    }

    static BigDecimal rowsMoney(JsonArray rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            sum = sum.add(dec(e.getAsJsonObject().get("price")).multiply(dec(e.getAsJsonObject().get("num"))));
        }
        return sum;
    }

    /** A route for a logged-in member on one of the member's orders. */
    abstract static class OrderRoute implements MallServer.Route {
        final MallServer s;

        OrderRoute(MallServer s) {
            this.s = s;
        }

        @Override
        public JsonObject answer(MallServer.Req req) {
            JsonObject member = s.member(req);
            if (member == null) {
                return MallServer.notLoggedIn();
            }
            JsonObject o = order(s, member, req.get("order_id"));
            return o == null ? MallServer.answer(-1, "订单不存在") : answer(req, member, o);
        }

        abstract JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o);
    }

    /** A route for a logged-in member. */
    abstract static class MemberRoute implements MallServer.Route {
        final MallServer s;

        MemberRoute(MallServer s) {
            this.s = s;
        }

        @Override
        public JsonObject answer(MallServer.Req req) {
            JsonObject member = s.member(req);
            return member == null ? MallServer.notLoggedIn() : answer(req, member);
        }

        abstract JsonObject answer(MallServer.Req req, JsonObject member);
    }

    static void register(final MallServer s) {
        // Order confirmation: amounts of a buy-now sku or of cart rows, with the address and points deduction
        s.on("/wapapi/goods/orderInfo", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject body = req.json.getAsJsonObject();
                JsonArray skus = checkoutSkus(s, member, body);
                if (skus == null || skus.size() == 0) {
                    return MallServer.answer(-1, "请选择商品");
                }
                with(skus, "presell_id", str(body, "presell_id"));
                JsonObject out = reckon(s, member, with(skus, "group_id", str(body, "group_id")), str(body, "shipping_type"), "1".equals(str(body, "is_deduction")),
                        chosen(s, body.has("sku_list") ? body.getAsJsonArray("sku_list") : new JsonArray()));
                if (out.get("code").getAsInt() < 0) {
                    return out;
                }
                JsonObject data = out.getAsJsonObject("data");
                dropGoods(data);
                JsonObject a = mine(s, "addresses", member, "id", str(body, "address_id"));
                a = a == null ? CartRoutes.defaultAddress(s, member) : a;
                JsonObject address = new JsonObject();
                if (a != null) {
                    a = CartRoutes.address(s, a);
                    address.add("address_id", a.get("id"));
                    for (String k : new String[]{"consigner", "mobile", "province_name", "city_name", "district_name"}) {
                        address.add(k, a.get(k));
                    }
                    address.add("address_detail", a.get("address"));
                }
                data.add("address", address);
                data.add("deduction_point", data.remove("deduction_info"));
                data.remove("deduction_money");
                data.addProperty("is_point", "0");
                data.addProperty("is_point_deduction", "1");
                data.addProperty("total_give_point", "0");
                return out;
            }
        });
        // Submit order: recomputes every shop's order from the goods, checks the address and the
        // amount the screen showed, takes the stock, and answers the payment's out_trade_no
        s.on("/wapapi/Order/orderCreate", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject od = req.json.getAsJsonObject().getAsJsonObject("order_data");
                String shippingType = str(od, "shipping_type").isEmpty() ? "1" : str(od, "shipping_type");
                JsonObject a = mine(s, "addresses", member, "id", str(od, "address_id"));
                JsonArray skus = new JsonArray();
                for (JsonElement shop : od.getAsJsonArray("shop_list")) {
                    skus.addAll(shop.getAsJsonObject().getAsJsonArray("goods_list"));
                }
                CartRoutes.cartSeckills(s, member, skus);
                boolean deduction = "1".equals(str(od, "is_deduction"));
                JsonObject all = reckon(s, member, with(skus, "group_id", str(od, "group_id")), shippingType, deduction, chosen(s, od.getAsJsonArray("shop_list")));
                if (all.get("code").getAsInt() < 0) {
                    return all;
                }
                if (a == null && "1".equals(shippingType) && all.getAsJsonObject("data").get("need_address").getAsBoolean()) {
                    return MallServer.answer(-1, "请先选择收货地址");
                }
                BigDecimal amount = dec(all.getAsJsonObject("data").get("amount"));
                if (amount.compareTo(dec(od.get("order_money"))) != 0) {
                    return MallServer.answer(-1, "订单金额已变化, 请重新确认");
                }
                JsonArray orders = stored(s, "orders");
                String groupId = str(od, "group_id");
                String record = groupId.isEmpty() ? "" : PromotionRoutes.joinGroup(s, member, Integer.parseInt(groupId),
                        str(od, "record_id"), String.valueOf(CartRoutes.nextId(orders, "order_id")));
                if (record == null) {
                    return MallServer.answer(-1, "该拼团已结束");
                }
                int points = all.getAsJsonObject("data").get("deduction_point").getAsInt();
                if (points > 0) {
                    AssetsRoutes.pointWater(s, member, -points, "订单抵扣");
                }
                JsonArray ids = new JsonArray();
                BigDecimal deductionLeft = dec(all.getAsJsonObject("data").get("deduction_money"));
                for (JsonElement e : all.getAsJsonObject("data").getAsJsonArray("shop")) {
                    JsonObject shop = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    String id = String.valueOf(CartRoutes.nextId(orders, "order_id"));
                    o.addProperty("order_id", id);
                    o.add("uid", member.get("uid"));
                    o.addProperty("order_no", "NO" + System.currentTimeMillis() + id);
                    o.add("shop_id", shop.get("shop_id"));
                    o.add("shop_name", shop.get("shop_name"));
                    o.addProperty("order_type", !groupId.isEmpty() ? "5" : "2".equals(str(od, "order_type")) ? "2" : "1");
                    o.addProperty("group_id", groupId);
                    o.addProperty("record_id", record);
                    o.addProperty("group_record_id", record);
                    o.addProperty("order_status", 0);
                    o.addProperty("shipping_type", shippingType);
                    BigDecimal goodsMoney = dec(shop.get("total_amount")).subtract(dec(shop.get("shipping_fee")))
                            .add(dec(shop.get("coupon_money"))).add(dec(shop.get("full_cut_money")));
                    BigDecimal cut = deductionLeft.min(dec(shop.get("total_amount")));
                    deductionLeft = deductionLeft.subtract(cut);
                    o.addProperty("goods_money", money(goodsMoney));
                    o.addProperty("shipping_fee", money(dec(shop.get("shipping_fee"))));
                    o.addProperty("promotion_money", money(cut.add(dec(shop.get("coupon_money"))).add(dec(shop.get("full_cut_money")))));
                    if (shop.has("coupon_id")) {
                        o.add("coupon_id", shop.get("coupon_id"));
                        mine(s, "member_coupons", member, "coupon_id", shop.get("coupon_id").getAsString()).addProperty("state", 2);
                    }
                    o.addProperty("deduction_money", money(cut));
                    o.addProperty("deduction_point", cut.multiply(rule(s, "points_per_yuan")).intValue());
                    o.addProperty("order_money", money(dec(shop.get("total_amount")).subtract(cut)));
                    if (shop.has("presell_info")) {
                        // Pre-sale: the deposit is paid first (presell_status 0), the rest (final_money) from pay_start_time
                        JsonObject info = shop.getAsJsonObject("presell_info");
                        o.addProperty("order_type", "7");
                        o.addProperty("presell_status", 0);
                        o.addProperty("first_money", money(dec(info.get("firstmoney"))));
                        o.addProperty("final_money", money(dec(shop.get("total_amount")).subtract(cut).subtract(dec(info.get("firstmoney")))));
                        o.addProperty("pay_start_time", info.get("pay_start_time").getAsLong());
                    }
                    if (a != null) {
                        a = CartRoutes.address(s, a);
                        o.add("receiver_name", a.get("consigner"));
                        o.add("receiver_mobile", a.get("mobile"));
                        o.add("receiver_province", a.get("province_name"));
                        o.add("receiver_city", a.get("city_name"));
                        o.add("receiver_district", a.get("district_name"));
                        o.add("receiver_address", a.get("address"));
                    }
                    for (JsonElement sent : od.getAsJsonArray("shop_list")) {
                        if (str(sent.getAsJsonObject(), "shop_id").equals(shop.get("shop_id").getAsString())) {
                            o.addProperty("buyer_message", str(sent.getAsJsonObject(), "leave_message"));
                            o.addProperty("store_id", str(sent.getAsJsonObject(), "store_id"));
                        }
                    }
                    o.addProperty("is_evaluate", "0");
                    o.addProperty("create_time", System.currentTimeMillis());
                    JsonArray goods = new JsonArray();
                    for (JsonElement ge : shop.getAsJsonArray("goods_list")) {
                        JsonObject g = ge.getAsJsonObject();
                        JsonObject row = new JsonObject();
                        row.addProperty("order_goods_id", id + "0" + (goods.size() + 1));
                        for (String k : new String[]{"goods_id", "sku_id", "goods_name", "sku_name", "price", "num"}) {
                            row.add(k, g.get(k));
                        }
                        row.add("pic_cover", g.get("goods_pic"));
                        if (g.has("seckill_id")) {
                            row.add("seckill_id", g.get("seckill_id"));
                        }
                        row.addProperty("refund_status", "0");
                        goods.add(row);
                        CartRoutes.takeStock(CartRoutes.sku(s, g.get("sku_id").getAsString()), g.get("num").getAsInt());
                    }
                    o.add("goods", goods);
                    orders.add(o);
                    ids.add(id);
                }
                JsonArray checkout = s.checkoutCarts.remove(member.get("uid").getAsString());
                if (checkout != null) {
                    for (JsonElement row : checkout) {
                        stored(s, "carts").remove(row);
                    }
                }
                JsonObject p = newPayment(s, member, amount, ids, "order");
                JsonObject data = new JsonObject();
                data.add("out_trade_no", p.get("out_trade_no"));
                JsonObject out = MallServer.answer(1, "下单成功");
                out.add("data", data);
                return out;
            }
        });
        // Checkout: code 2 once the payment is paid
        s.on("/wapapi/member/getPayValue", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject p = mine(s, "payments", member, "out_trade_no", req.get("out_trade_no"));
                if (p == null) {
                    return MallServer.answer(-1, "支付单不存在");
                }
                if (p.get("status").getAsInt() == 1) {
                    return MallServer.answer(2, "订单已支付");
                }
                return ok(payValue(member, p));
            }
        });
        s.on("/wapapi/member/check_pay_password", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String password = member.has("pay_password") ? member.get("pay_password").getAsString() : "";
                if (password.isEmpty() || !password.equals(req.get("password"))) {
                    return MallServer.answer(-1, "支付密码错误");
                }
                s.passwordChecked.add(req.session);
                return MallServer.answer(1, "验证成功");
            }
        });
        // Balance payment: needs the payment password checked just before, and enough balance
        s.on("/wapapi/Member/balance_pay", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject p = mine(s, "payments", member, "out_trade_no", req.get("out_trade_no"));
                if (p == null || p.get("status").getAsInt() == 1) {
                    return MallServer.answer(-1, "支付单不存在或已支付");
                }
                if (!s.passwordChecked.remove(req.session)) {
                    return MallServer.answer(-1, "请先输入支付密码");
                }
                BigDecimal balance = dec(member.get("balance"));
                BigDecimal due = dec(p.get("pay_money"));
                if (balance.compareTo(due) < 0) {
                    return MallServer.answer(-1, "余额不足");
                }
                AssetsRoutes.balanceWater(s, member, due.negate(), "订单支付");
                paid(s, member, p, "余额支付");
                return MallServer.answer(1, "支付成功");
            }
        });
        // WeChat Pay/Alipay: the stand-ins make a request the real SDKs could take, but nothing ever pays
        s.on("/wapapi/Member/wchatPay", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject p = mine(s, "payments", member, "out_trade_no", req.get("out_trade_no"));
                if (p == null || p.get("status").getAsInt() == 1) {
                    return MallServer.answer(-1, "支付单不存在或已支付");
                }
                JsonObject d = new JsonObject();
                d.addProperty("appid", "wx-stand-in");
                d.addProperty("partnerid", "0");
                d.addProperty("prepayid", "stand-in-" + p.get("out_trade_no").getAsString());
                d.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is the fixed text "unsigned", unlike a real WeChat Pay app payment,
                // whose parameters carry a signature made with the merchant's key and are refused
                // without one.
                d.addProperty("sign", "unsigned");
                return ok(d);
            }
        });
        s.on("/wapapi/Member/aliPay", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject p = mine(s, "payments", member, "out_trade_no", req.get("out_trade_no"));
                if (p == null || p.get("status").getAsInt() == 1) {
                    return MallServer.answer(-1, "支付单不存在或已支付");
                }
                // The order string ends in the fixed text "sign=unsigned", unlike a real Alipay
                // app payment, whose order string must carry a signature made with the merchant's
                // private key.
                return ok("out_trade_no=" + p.get("out_trade_no").getAsString() + "&total_amount="
                        + p.get("pay_money").getAsString() + "&sign=unsigned");
            }
        });
        s.on("/wapapi/order/get_pay_result_info", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject p = mine(s, "payments", member, "out_trade_no", req.get("out_trade_no"));
                if (p == null || p.get("status").getAsInt() != 1) {
                    return MallServer.answer(-1, "订单未支付");
                }
                JsonObject o = mine(s, "orders", member, "order_id", p.getAsJsonArray("order_ids").get(0).getAsString());
                JsonObject d = new JsonObject();
                d.add("order_id", o.get("order_id"));
                d.addProperty("group_record_id", str(o, "record_id").isEmpty() ? 0 : o.get("record_id").getAsInt());
                return ok(d);
            }
        });

        // My orders: by state (""=all, 0, 1, 2, -2 to review, -1 after-sale) and search text, 10 a page
        s.on("/wapapi/order/orderlist", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String state = req.get("order_status") == null ? "" : req.get("order_status");
                String text = req.get("search_text") == null ? "" : req.get("search_text");
                JsonArray rows = new JsonArray();
                JsonArray mine = allMine(s, "orders", member);
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject o = mine.get(i).getAsJsonObject();
                    boolean in = state.isEmpty() || ("-1".equals(state) ? inRefund(o)
                            : "-2".equals(state) ? status(o) == 3 && "0".equals(str(o, "is_evaluate"))
                            : state.equals(o.get("order_status").getAsString()));
                    if (in && o.has("goods") && !o.has("deleted") && (text.isEmpty() || o.toString().contains(text))) {
                        rows.add(listRow(o));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("order_list", CartRoutes.page(rows, req.getInt("page_index", 1), 10));
                data.addProperty("page_count", (rows.size() + 9) / 10);
                return ok(data);
            }
        });
        s.on("/wapapi/order/orderDetail", new OrderRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o) {
                return ok(detail(o));
            }
        });
        // Go to pay: the open payment of an unpaid order, or a new one
        s.on("/wapapi/order/orderPay", new OrderRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o) {
                if (status(o) != 0 || o.has("presell_status") && o.get("presell_status").getAsInt() == 1) {
                    return MallServer.answer(-1, "订单状态已变化");
                }
                JsonArray ids = new JsonArray();
                ids.add(o.get("order_id").getAsString());
                BigDecimal due = o.has("presell_status") ? dec(o.get("first_money")) : dec(o.get("order_money"));
                return ok(payValue(member, newPayment(s, member, due, ids, "order")));
            }
        });
        // Pay the rest: the pre-sale balance once its time has come
        s.on("/wapapi/pay/pay_last_money", new OrderRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o) {
                if (!o.has("presell_status") || o.get("presell_status").getAsInt() != 1 || status(o) != 0) {
                    return MallServer.answer(-1, "该订单无需支付尾款");
                }
                if (!canPresellPay(o)) {
                    return MallServer.answer(-1, "尾款支付时间未到");
                }
                JsonArray ids = new JsonArray();
                ids.add(o.get("order_id").getAsString());
                JsonObject p = newPayment(s, member, dec(o.get("final_money")), ids, "last_money");
                JsonObject d = new JsonObject();
                d.add("out_trade_no", p.get("out_trade_no"));
                return ok(d);
            }
        });
        // Close order: unpaid only; the stock, the points it used and its coupon come back (a points-mall
        // order's stock and points in the points mall)
        s.on("/wapapi/order/orderClose", new OrderRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o) {
                if (status(o) != 0) {
                    return MallServer.answer(-1, "只能关闭待付款的订单");
                }
                boolean points = "10".equals(str(o, "order_type"));
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    int num = g.getAsJsonObject().get("num").getAsInt();
                    JsonObject[] sku = points ? PointsRoutes.sku(s, str(g.getAsJsonObject(), "sku_id"))
                            : CartRoutes.sku(s, g.getAsJsonObject().get("sku_id").getAsString());
                    if (sku != null && points) {
                        sku[1].addProperty("stock_num", sku[1].get("stock_num").getAsInt() + num);
                        sku[0].addProperty("sales", sku[0].get("sales").getAsInt() - num);
                    } else if (sku != null) {
                        CartRoutes.takeStock(sku, -num);
                    }
                }
                int back = points ? dec(o.get("order_point")).intValue() : dec(o.get("deduction_point")).intValue();
                if (back > 0) {
                    AssetsRoutes.pointWater(s, member, back, "订单关闭退还");
                }
                if (o.has("coupon_id")) {
                    mine(s, "member_coupons", member, "coupon_id", o.get("coupon_id").getAsString()).addProperty("state", 1);
                }
                // last, so that whoever sees the order closed also sees what came back
                o.addProperty("order_status", 5);
                return MallServer.answer(1, "订单已关闭");
            }
        });
        s.on("/wapapi/order/deleteOrder", new OrderRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o) {
                if (status(o) < 4) {
                    return MallServer.answer(-1, "订单未完成, 不能删除");
                }
                o.addProperty("deleted", true);
                return MallServer.answer(1, "删除成功");
            }
        });
        s.on("/wapapi/order/orderTakeDelivery", new OrderRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o) {
                if (status(o) != 2) {
                    return MallServer.answer(-1, "订单未发货");
                }
                o.addProperty("order_status", 3);
                o.addProperty("finish_time", System.currentTimeMillis());
                return MallServer.answer(1, "确认收货成功");
            }
        });
        s.on("/wapapi/order/orderShippingInfo", new OrderRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject o) {
                JsonObject d = new JsonObject();
                d.add("order_no", o.get("order_no"));
                d.add("goods_packet_list", o.has("packets") ? o.get("packets").deepCopy() : new JsonArray());
                return ok(d);
            }
        });
        // Review / follow-up review: texts, kinds and images per goods row, kept on the order's goods
        s.on("/wapapi/order/addOrderEvaluate", new EvaluateRoute(s, 0));
        s.on("/wapapi/order/addOrderEvaluateAgain", new EvaluateRoute(s, 1));

        // 售后
        s.on("/wapapi/Order/refundDetail", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonArray rows = refundRows(s, member, req);
                if (rows.size() == 0) {
                    return MallServer.answer(-1, "订单不存在");
                }
                JsonObject first = rows.get(0).getAsJsonObject();
                JsonObject o = orderGoods(s, member, first.get("order_goods_id").getAsString())[0];
                JsonObject rd = new JsonObject();
                rd.add("order_id", o.get("order_id"));
                rd.addProperty("order_status", o.get("order_status").getAsString());
                for (String k : new String[]{"refund_status", "refund_type", "refund_reason", "reason",
                        "refund_shipping_code", "refund_shipping_company_name"}) {
                    rd.addProperty(k, str(first, k));
                }
                BigDecimal max = rowsMoney(rows);
                if (rows.size() == o.getAsJsonArray("goods").size()) {
                    max = dec(o.get("order_money"));
                }
                rd.addProperty("refund_max_money", "0".equals(str(first, "refund_status")) || "-3".equals(str(first, "refund_status"))
                        ? money(max) : str(first, "refund_money"));
                JsonArray goods = new JsonArray();
                for (JsonElement e : rows) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    g.addProperty("num", g.get("num").getAsString());
                    g.add("spec", new JsonArray());
                    goods.add(g);
                }
                rd.add("goods_list", goods);
                JsonObject d = new JsonObject();
                d.add("refund_detail", rd);
                d.add("shop_info", s.data.getAsJsonObject("order_rules").get("return_address").deepCopy());
                d.add("company_list", s.data.getAsJsonObject("order_rules").get("express_companies").deepCopy());
                return ok(d);
            }
        });
        // Apply for refund/return: paid orders; a return only once shipped; no more than was paid
        s.on("/wapapi/order/refundAsk", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonArray rows = refundRows(s, member, req);
                JsonObject o = order(s, member, req.get("order_id"));
                if (rows.size() == 0 || o == null || status(o) < 1 || status(o) > 3) {
                    return MallServer.answer(-1, "该订单不能申请售后");
                }
                for (JsonElement g : rows) {
                    String rs = str(g.getAsJsonObject(), "refund_status");
                    if (!"0".equals(rs) && !"-3".equals(rs)) {
                        return MallServer.answer(-1, "已在售后中");
                    }
                }
                if ("2".equals(req.get("refund_type")) && status(o) == 1) {
                    return MallServer.answer(-1, "未发货的订单只能退款");
                }
                BigDecimal max = rows.size() == o.getAsJsonArray("goods").size() ? dec(o.get("order_money")) : rowsMoney(rows);
                BigDecimal want;
                try {
                    want = new BigDecimal(req.get("refund_require_money"));
                } catch (RuntimeException e) {
                    return MallServer.answer(-1, "请输入正确的退款金额");
                }
                if (want.signum() <= 0 || want.compareTo(max) > 0) {
                    return MallServer.answer(-1, "退款金额不能超过" + money(max));
                }
                if (req.get("refund_reason") == null || req.get("refund_reason").isEmpty()) {
                    return MallServer.answer(-1, "请选择售后原因");
                }
                setAll(rows, "refund_status", "1");
                setAll(rows, "refund_type", "2".equals(req.get("refund_type")) ? "2" : "1");
                setAll(rows, "refund_reason", req.get("refund_reason"));
                setAll(rows, "refund_money", money(want));
                return MallServer.answer(1, "申请成功, 等待商家处理");
            }
        });
        s.on("/wapapi/order/cancelOrderRefund", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonArray rows = refundRows(s, member, req);
                if (rows.size() == 0 || !"1".equals(str(rows.get(0).getAsJsonObject(), "refund_status"))) {
                    return MallServer.answer(-1, "商家已处理, 不能取消");
                }
                setAll(rows, "refund_status", "0");
                return MallServer.answer(1, "已取消售后");
            }
        });
        // Return shipping: once the shop agreed to the return
        s.on("/wapapi/order/orderGoodsRefundExpress", new MemberRoute(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonArray rows = refundRows(s, member, req);
                if (rows.size() == 0 || !"2".equals(str(rows.get(0).getAsJsonObject(), "refund_status"))) {
                    return MallServer.answer(-1, "当前不能填写退货物流");
                }
                String company = null;
                for (JsonElement c : s.data.getAsJsonObject("order_rules").getAsJsonArray("express_companies")) {
                    if (c.getAsJsonObject().get("co_id").getAsString().equals(req.get("refund_express_company"))) {
                        company = c.getAsJsonObject().get("company_name").getAsString();
                    }
                }
                String no = req.get("refund_shipping_no");
                if (company == null || no == null || no.trim().isEmpty()) {
                    return MallServer.answer(-1, "请填写物流公司和单号");
                }
                setAll(rows, "refund_status", "3");
                setAll(rows, "refund_shipping_company_name", company);
                setAll(rows, "refund_shipping_code", no.trim());
                return MallServer.answer(1, "提交成功");
            }
        });
    }

    /** A review (again = 0) or a follow-up review (again = 1). */
    static final class EvaluateRoute extends MemberRoute {
        private final int again;

        EvaluateRoute(MallServer s, int again) {
            super(s);
            this.again = again;
        }

        @Override
        JsonObject answer(MallServer.Req req, JsonObject member) {
            JsonObject body = req.json.getAsJsonObject();
            JsonObject o = order(s, member, str(body, "order_id"));
            if (o == null || status(o) != 3 || o.get("is_evaluate").getAsInt() != again) {
                return MallServer.answer(-1, again == 0 ? "该订单不能评价" : "该订单不能追加评价");
            }
            int written = 0;
            for (JsonElement e : body.getAsJsonArray("goods_evaluate")) {
                JsonObject ev = e.getAsJsonObject();
                JsonObject[] og = orderGoods(s, member, str(ev, "order_goods_id"));
                if (og == null || og[0] != o) {
                    return MallServer.answer(-1, "订单商品不存在");
                }
                if (!str(ev, "content").trim().isEmpty()) {
                    written++;
                }
                JsonObject review = ev.deepCopy();
                review.remove("order_goods_id");
                review.addProperty("addtime", System.currentTimeMillis());
                og[1].add(again == 0 ? "review" : "review_again", review);
            }
            if (written == 0) {
                return MallServer.answer(-1, "请填写评价内容");
            }
            if (again == 0) {
                JsonObject shop = new JsonObject();
                for (String k : new String[]{"shop_desc", "shop_service", "shop_stic"}) {
                    shop.addProperty(k, str(body, k));
                }
                o.add("shop_rating", shop);
            }
            o.addProperty("is_evaluate", String.valueOf(again + 1));
            return MallServer.answer(1, "评价成功");
        }
    }
}
