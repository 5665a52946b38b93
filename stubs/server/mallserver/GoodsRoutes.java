/*
 * Answers the mall app's goods endpoints (goods list and search, detail, attributes, reviews,
 * favourites, categories and customer-service info) from the JSON held in s.data. register binds
 * one MallServer.Route per path; each route reads request fields through MallServer.Req and wraps
 * its result with ok or MallServer.answer. The static helpers serve those routes: row cuts goods
 * down to list rows, inCategory checks the goods' category and up to four of its parents, ids,
 * mark and has keep id lists on the member object itself, and reviews adds reviews written on
 * order goods after the seeded ones. The discounts and the commission are worked out from the
 * stored values on each request, and limit_discount is compared with the current clock.
 */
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

/** 首页, 商品, 分类与搜索. */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    /** A row of a goods list, as the list adapters read it. */
    static JsonObject row(JsonObject g) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_name", "pic_cover", "price", "market_price", "shop_id"}) {
            r.add(k, g.get(k));
        }
        r.add("logo", g.get("pic_cover"));
        r.add("sales", g.get("sale_num"));
        r.add("sale_num", g.get("sale_num"));
        return r;
    }

    /** Whether the category is the goods' own or one of its parents. */
    static boolean inCategory(MallServer s, int category, int id) {
        for (int guard = 0; id != 0 && guard < 5; guard++) {
            if (id == category) {
                return true;
            }
            int pid = 0;
            for (JsonElement c : s.data.getAsJsonArray("categories")) {
                if (c.getAsJsonObject().get("category_id").getAsInt() == id) {
                    pid = c.getAsJsonObject().get("pid").getAsInt();
                }
            }
            id = pid;
        }
        return false;
    }

    /** A list of ids (goods or shops) kept on the member, created when missing. */
    static JsonArray ids(JsonObject member, String key) {
        if (!member.has(key)) {
            member.add(key, new JsonArray());
        }
        return member.getAsJsonArray(key);
    }

    /** Adds or removes an id of a member's list (again is no error); false when there was nothing to change. */
    static boolean mark(JsonObject member, String key, String id, boolean on) {
        JsonArray list = ids(member, key);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAsString().equals(id)) {
                if (!on) {
                    list.remove(i);
                }
                return !on;
            }
        }
        if (on) {
            list.add(Integer.parseInt(id));
        }
        return on;
    }

    static boolean has(JsonObject member, String key, String id) {
        if (member != null) {
            for (JsonElement e : ids(member, key)) {
                if (e.getAsString().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    static JsonObject shop(MallServer s, String id) {
        for (JsonElement e : s.data.getAsJsonArray("shops")) {
            if (e.getAsJsonObject().get("shop_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The discount of the member's level (s.data.member_levels), 1 for a level without one or no member. */
    static BigDecimal memberDiscount(MallServer s, JsonObject member) {
        for (JsonElement e : s.list("member_levels")) {
            if (member != null && e.getAsJsonObject().get("level_name").equals(member.get("level_name"))) {
                return e.getAsJsonObject().get("discount").getAsBigDecimal();
            }
        }
        return BigDecimal.ONE;
    }

    /** The goods' limited-time discount (its limit_discount: discount, start_time, end_time) while it runs, else 1. */
    static BigDecimal limitDiscount(JsonObject g) {
        JsonObject d = g.has("limit_discount") ? g.getAsJsonObject("limit_discount") : null;
        long now = System.currentTimeMillis();
        return d != null && d.get("start_time").getAsLong() <= now && now < d.get("end_time").getAsLong()
                ? d.get("discount").getAsBigDecimal() : BigDecimal.ONE;
    }

    /** The seeded reviews, then those written on orders (an order goods' review and its follow-up). */
    static JsonArray reviews(MallServer s) {
        JsonArray all = s.list("reviews");
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject m = s.memberBy("uid", o.get("uid").getAsString());
            for (JsonElement ge : o.has("goods") && m != null ? o.getAsJsonArray("goods") : new JsonArray()) {
                JsonObject g = ge.getAsJsonObject();
                if (!g.has("review")) {
                    continue;
                }
                JsonObject r = g.getAsJsonObject("review");
                JsonObject again = g.has("review_again") ? g.getAsJsonObject("review_again") : new JsonObject();
                JsonObject row = new JsonObject();
                row.add("goods_id", g.get("goods_id"));
                row.add("member_name", m.get("username"));
                row.add("user_img", m.get("user_headimg"));
                row.add("content", r.get("content"));
                row.add("images", r.has("images") ? r.get("images") : new JsonArray());
                row.add("addtime", r.get("addtime"));
                row.addProperty("explain_type", r.has("explain_type") ? r.get("explain_type").getAsInt() : 5);
                row.addProperty("again_content", again.has("content") ? again.get("content").getAsString() : "");
                row.add("again_images", again.has("images") ? again.get("images") : new JsonArray());
                row.addProperty("again_addtime", again.has("addtime") ? again.get("addtime").getAsLong() : 0);
                all.add(row);
            }
        }
        return all;
    }

    static void register(final MallServer s) {
        // Goods list / search: filters, sort and pages from the request
        s.on("/wapapi/goods/goodsList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                List<JsonObject> found = new ArrayList<>();
                String text = req.get("search_text");
                for (JsonElement e : s.data.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    float price = g.get("price").getAsFloat();
                    boolean keep = (text == null || g.get("goods_name").getAsString().contains(text))
                            && (req.get("shop_id") == null || g.get("shop_id").getAsString().equals(req.get("shop_id")))
                            && (req.get("category_id") == null
                            || inCategory(s, req.getInt("category_id", -1), g.get("category_id").getAsInt()))
                            && (req.get("min_price") == null || req.get("min_price").isEmpty()
                            || price >= Float.parseFloat(req.get("min_price")))
                            && (req.get("max_price") == null || req.get("max_price").isEmpty()
                            || price <= Float.parseFloat(req.get("max_price")));
                    for (String flag : new String[]{"is_recommend", "is_hot", "is_new", "is_promotion", "is_shipping_free"}) {
                        keep &= req.getInt(flag, 0) == 0 || g.has(flag) && g.get(flag).getAsInt() == 1;
                    }
                    // the micro-shop goods picker sends the free-shipping and new filters as "true" / "false"
                    keep &= !"true".equals(req.get("free_shipping_fee")) || g.get("is_shipping_free").getAsInt() == 1;
                    keep &= !"true".equals(req.get("new_goods")) || g.get("is_new").getAsInt() == 1;
                    if (keep) {
                        found.add(g);
                    }
                }
                final String order = "price".equals(req.get("order")) ? "price" : "sales".equals(req.get("order")) ? "sale_num" : null;
                if (order != null) {
                    final int dir = "ASC".equals(req.get("sort")) ? 1 : -1;
                    Collections.sort(found, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return dir * Float.compare(a.get(order).getAsFloat(), b.get(order).getAsFloat());
                        }
                    });
                }
                int size = req.getInt("page_size", 20);
                int page = req.getInt("page_index", 1);
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                    JsonObject r = row(found.get(i));
                    if (req.getInt("microshop_type", 0) == 1) {
                        // Micro shop goods picking: whether the goods is already in the member's micro shop
                        r.addProperty("mic_selectedgoods", MicroShopRoutes.selected(s, s.member(req), r.get("goods_id").getAsString()) ? 1 : 0);
                    }
                    list.add(r);
                }
                JsonObject out = new JsonObject();
                out.addProperty("page_count", (found.size() + size - 1) / size);
                out.addProperty("total_count", found.size());
                out.add("goods_list", list);
                return ok(out);
            }
        });
        // Goods detail: the goods with its skus, promotions and whether the member has it as favourite
        s.on("/wapapi/goods/goodsDetail", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject g = Routes.goods(s, req.getInt("goods_id", -1));
                if (g == null) {
                    return MallServer.answer(-1, "商品不存在");
                }
                JsonObject d = new JsonObject();
                for (String k : new String[]{"goods_id", "goods_name", "goods_type", "description", "shop_id", "shipping_fee", "sku"}) {
                    d.add(k, g.get(k));
                }
                JsonObject shop = shop(s, g.get("shop_id").getAsString());
                d.add("shop_name", shop == null ? null : shop.get("shop_name"));
                d.add("goods_images", g.get("images"));
                d.add("sales", g.get("sale_num"));
                float min = Float.MAX_VALUE;
                String market = g.get("market_price").getAsString();
                for (JsonElement k : g.getAsJsonObject("sku").getAsJsonArray("list")) {
                    float p = k.getAsJsonObject().get("price").getAsFloat();
                    if (p < min) {
                        min = p;
                        market = k.getAsJsonObject().get("market_price").getAsString();
                    }
                }
                d.addProperty("min_price", String.format("%.2f", min));
                d.addProperty("min_market_price", market);
                d.addProperty("is_collection", has(s.member(req), "collect_goods", g.get("goods_id").getAsString()));
                JsonObject out = new JsonObject();
                out.add("goods_detail", d);
                JsonObject member = s.member(req);
                out.addProperty("member_discount", memberDiscount(s, member));
                out.addProperty("limit_discount", limitDiscount(g));
                // Rebate: what a distributor's own purchase pays it, at its level-1 rate of the price it pays
                BigDecimal paid = new BigDecimal(d.get("min_price").getAsString()).multiply(memberDiscount(s, member)).multiply(limitDiscount(g));
                out.addProperty("commission", member != null && DistributionRoutes.chain(s, member)[0] == member
                        ? CartRoutes.money(paid.multiply(new BigDecimal(DistributionRoutes.level(s, member).get("rate1").getAsString())).movePointLeft(2)) : "0");
                int give = g.has("give_point") ? g.get("give_point").getAsInt() : 0;
                JsonObject point = new JsonObject();
                point.addProperty("is_point", give > 0 ? "1" : "0");
                point.addProperty("point", String.valueOf(give));
                out.add("give_point", point);
                JsonArray coupons = new JsonArray();
                for (JsonElement c : s.list("coupon_types")) {
                    JsonObject type = c.getAsJsonObject();
                    String shopId = type.get("shop_id").getAsString();
                    if ((shopId.equals("0") || shopId.equals(g.get("shop_id").getAsString()))
                            && ("1".equals(type.get("range_type").getAsString()) || type.getAsJsonArray("goods_ids").contains(g.get("goods_id")))
                            && type.get("end_time").getAsLong() > System.currentTimeMillis()) {
                        coupons.add(type);
                    }
                }
                out.add("coupon_type_list", coupons);
                out.add("full_cut_list", g.has("full_cut") ? g.get("full_cut") : new JsonArray());
                // promotions are the promotion area's (PromotionRoutes): a seckill only when asked for by id
                JsonObject seckill = PromotionRoutes.seckillList(s, req.get("seckill_id"));
                if (seckill.has("seckill_price")) {
                    d.addProperty("min_price", seckill.get("seckill_price").getAsString());
                }
                out.add("seckill_list", seckill);
                JsonObject group = PromotionRoutes.groupList(s, g.get("goods_id").getAsInt());
                if (group != null) {
                    for (JsonElement k : d.getAsJsonObject("sku").getAsJsonArray("list")) {
                        k.getAsJsonObject().add("group_price", group.get("group_price"));
                        k.getAsJsonObject().add("group_limit_buy", k.getAsJsonObject().get("stock_num"));
                    }
                }
                out.add("group_list", group != null ? group : none("group_id"));
                JsonObject bargain = PromotionRoutes.bargainList(s, g.get("goods_id").getAsInt(), s.member(req));
                out.add("bargain_list", bargain != null ? bargain : none("bargain_id"));
                out.addProperty("is_presell", g.has("presell") ? 1 : 0);
                out.add("presell_list", g.has("presell") ? g.get("presell") : new JsonObject());
                return ok(out);
            }
        });
        // 商品属性
        s.on("/wapapi/goods/goodsAttribute", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject g = Routes.goods(s, req.getInt("goods_id", -1));
                return g == null ? MallServer.answer(-1, "商品不存在") : ok(g.has("attributes") ? g.get("attributes") : new JsonArray());
            }
        });
        // Goods reviews: counts per kind, the list filtered by explain_type / is_image / is_again, 10 a page
        s.on("/wapapi/goods/goodsReviewsList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                int[] counts = new int[6];
                List<JsonElement> found = new ArrayList<>();
                for (JsonElement e : reviews(s)) {
                    JsonObject r = e.getAsJsonObject();
                    if (!r.get("goods_id").getAsString().equals(req.get("goods_id"))) {
                        continue;
                    }
                    int type = r.get("explain_type").getAsInt();
                    boolean image = r.getAsJsonArray("images").size() > 0;
                    boolean again = !r.get("again_content").getAsString().isEmpty();
                    counts[0]++;
                    counts[type == 5 ? 1 : type == 3 ? 2 : 3]++;
                    counts[4] += image ? 1 : 0;
                    counts[5] += again ? 1 : 0;
                    if ((req.get("explain_type") == null || req.getInt("explain_type", 0) == type)
                            && (req.get("is_image") == null || image) && (req.get("is_again") == null || again)) {
                        found.add(r);
                    }
                }
                int page = req.getInt("page_index", 1);
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
                    list.add(found.get(i));
                }
                JsonObject data = new JsonObject();
                String[] names = {"evaluate_count", "praise_count", "center_count", "bad_count", "imgs_count", "again_count"};
                for (int i = 0; i < names.length; i++) {
                    data.addProperty(names[i], String.valueOf(counts[i]));
                }
                data.add("review_list", list);
                JsonObject out = ok(data);
                out.addProperty("page_count", (found.size() + 9) / 10);
                return out;
            }
        });
        // Favourite goods / unfavourite: kept as members.N.collect_goods
        for (final boolean on : new boolean[]{true, false}) {
            s.on(on ? "/wapapi/goods/collectGoods" : "/wapapi/goods/cancelCollectGoods", new MallServer.Route() {
                @Override
                public JsonObject answer(MallServer.Req req) {
                    JsonObject member = s.member(req);
                    if (member == null) {
                        return MallServer.notLoggedIn();
                    }
                    if (Routes.goods(s, req.getInt("goods_id", -1)) == null) {
                        return MallServer.answer(-1, "商品不存在");
                    }
                    mark(member, "collect_goods", req.get("goods_id"), on);
                    return MallServer.answer(1, on ? "收藏成功" : "取消收藏成功");
                }
            });
        }
        // Goods categories: three levels built from the flat list
        s.on("/wapapi/goods/categoryInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonArray out = new JsonArray();
                for (JsonElement e1 : children(s, 0)) {
                    JsonObject c1 = e1.getAsJsonObject();
                    JsonArray second = new JsonArray();
                    for (JsonElement e2 : children(s, c1.get("category_id").getAsInt())) {
                        JsonObject c2 = e2.getAsJsonObject();
                        c2.add("third_category", children(s, c2.get("category_id").getAsInt()));
                        second.add(c2);
                    }
                    c1.add("second_category", second);
                    out.add(c1);
                }
                return ok(out);
            }
        });
        // Customer service info: the chat address of the goods' shop
        s.on("/wapapi/goods/qlkefuInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject shop = shop(s, String.valueOf(req.get("shop_id")));
                if (shop == null) {
                    return MallServer.answer(-1, "店铺不存在");
                }
                JsonObject out = new JsonObject();
                out.addProperty("is_qlkefu", 1);
                out.add("domain", s.data.getAsJsonObject("qlkefu").get("domain"));
                out.addProperty("domain2", s.data.getAsJsonObject("qlkefu").get("domain").getAsString()
                        + shop.get("seller_code").getAsString());
                return ok(out);
            }
        });
    }

    /** A promotion the goods doesn't have: its id is -1, the app's "none". */
    static JsonObject none(String idKey) {
        JsonObject none = new JsonObject();
        none.addProperty(idKey, -1);
        return none;
    }

    static JsonArray children(MallServer s, int pid) {
        JsonArray out = new JsonArray();
        for (JsonElement c : s.list("categories")) {
            if (c.getAsJsonObject().get("pid").getAsInt() == pid) {
                out.add(c);
            }
        }
        return out;
    }
}
