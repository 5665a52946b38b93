package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static mallserver.MallServer.answer;
import static mallserver.MallServer.ok;

/** 购物车与收货地址, 地区. */
final class CartRoutes {

    private CartRoutes() {
    }

    /** A stored top-level list, made empty if the content has none yet. */
    static JsonArray stored(MallServer s, String key) {
        if (!s.data.has(key)) {
            s.data.add(key, new JsonArray());
        }
        return s.data.getAsJsonArray(key);
    }

    /** The next free number of a field in a stored list. */
    static int nextId(JsonArray list, String field) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** The member's entry of a stored list with the field's value, or null. */
    static JsonObject mine(MallServer s, String key, JsonObject member, String field, String value) {
        for (JsonElement e : stored(s, key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(member.get("uid").getAsString())
                    && value != null && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The member's entries of a stored list (the stored objects). */
    static JsonArray allMine(MallServer s, String key, JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonElement e : stored(s, key)) {
            if (e.getAsJsonObject().get("uid").getAsString().equals(member.get("uid").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Name of an area id on one level of the tree ("province", "city", "district"), or "". */
    static String areaName(MallServer s, String level, String id) {
        for (JsonElement p : stored(s, "areas")) {
            JsonObject province = p.getAsJsonObject();
            if (level.equals("province") && province.get("province_id").getAsString().equals(id)) {
                return province.get("province_name").getAsString();
            }
            for (JsonElement c : province.getAsJsonArray("city_list")) {
                JsonObject city = c.getAsJsonObject();
                if (level.equals("city") && city.get("city_id").getAsString().equals(id)) {
                    return city.get("city_name").getAsString();
                }
                for (JsonElement d : city.getAsJsonArray("district_list")) {
                    if (level.equals("district") && d.getAsJsonObject().get("district_id").getAsString().equals(id)) {
                        return d.getAsJsonObject().get("district_name").getAsString();
                    }
                }
            }
        }
        return "";
    }

    /** A copy of a stored address with its area names. */
    static JsonObject address(MallServer s, JsonObject stored) {
        JsonObject a = stored.deepCopy();
        for (String level : new String[]{"province", "city", "district"}) {
            a.addProperty(level + "_name", areaName(s, level, a.get(level).getAsString()));
        }
        return a;
    }

    /** The member's default address (or the first one), or null. */
    static JsonObject defaultAddress(MallServer s, JsonObject member) {
        JsonArray list = allMine(s, "addresses", member);
        for (JsonElement e : list) {
            if ("1".equals(e.getAsJsonObject().get("is_default").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return list.size() == 0 ? null : list.get(0).getAsJsonObject();
    }

    /**
     * The goods and sku of a sku id: a goods item's sku.list entry with that id, or, for goods
     * without a sku list, the goods itself (its one sku has the goods id). Null if none.
     */
    static JsonObject[] sku(MallServer s, String skuId) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject skus = g.has("sku") ? g.getAsJsonObject("sku") : null;
            if (skus != null && skus.has("list") && skus.getAsJsonArray("list").size() > 0) {
                for (JsonElement k : skus.getAsJsonArray("list")) {
                    if (k.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                        return new JsonObject[]{g, k.getAsJsonObject()};
                    }
                }
            } else if (g.get("goods_id").getAsString().equals(skuId)) {
                return new JsonObject[]{g, null};
            }
        }
        return null;
    }

    static String price(JsonObject[] sku) {
        return (sku[1] != null && sku[1].has("price") ? sku[1] : sku[0]).get("price").getAsString();
    }

    static int stock(JsonObject[] sku) {
        return sku[1] != null && sku[1].has("stock_num") ? sku[1].get("stock_num").getAsInt() : sku[0].get("stock").getAsInt();
    }

    static String skuName(JsonObject[] sku) {
        return sku[1] != null && sku[1].has("sku_name") ? sku[1].get("sku_name").getAsString() : "";
    }

    /** Takes sold goods off the stock (of the sku and of the goods), or puts returned goods back. */
    static void takeStock(JsonObject[] sku, int num) {
        sku[0].addProperty("stock", sku[0].get("stock").getAsInt() - num);
        if (sku[1] != null && sku[1].has("stock_num")) {
            sku[1].addProperty("stock_num", sku[1].get("stock_num").getAsInt() - num);
        }
    }

    static String shopName(MallServer s, String shopId) {
        for (JsonElement e : stored(s, "shops")) {
            if (e.getAsJsonObject().get("shop_id").getAsString().equals(shopId)) {
                return e.getAsJsonObject().get("shop_name").getAsString();
            }
        }
        return "店铺" + shopId;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** Puts num of a sku into the member's cart (adding to a row of the same sku), under a seckill of its goods if one is named. */
    static JsonObject addToCart(MallServer s, JsonObject member, String skuId, int num, String seckillId) {
        JsonObject[] sku = skuId == null ? null : sku(s, skuId);
        if (sku == null || num <= 0) {
            return answer(-1, "商品不存在");
        }
        JsonObject row = mine(s, "carts", member, "sku_id", skuId);
        int total = num + (row == null ? 0 : row.get("num").getAsInt());
        if (total > stock(sku)) {
            return answer(-1, "库存不足");
        }
        if (row == null) {
            JsonArray carts = stored(s, "carts");
            row = new JsonObject();
            row.addProperty("cart_id", String.valueOf(nextId(carts, "cart_id")));
            row.add("uid", member.get("uid"));
            row.addProperty("sku_id", skuId);
            carts.add(row);
        }
        row.addProperty("num", total);
        JsonObject k = PromotionRoutes.find(s, "seckills", "seckill_id", seckillId);
        if (k != null && k.get("goods_id").getAsString().equals(sku[0].get("goods_id").getAsString())) {
            row.add("seckill_id", k.get("seckill_id"));
        }
        JsonObject out = answer(1, "加入购物车成功");
        JsonObject data = new JsonObject();
        data.add("cart_id", row.get("cart_id"));
        out.add("data", data);
        return out;
    }

    /** Gives the sku rows of an order placed from the cart the seckill ids of their cart rows. */
    static void cartSeckills(MallServer s, JsonObject member, JsonArray skus) {
        JsonArray checkout = s.checkoutCarts.get(member.get("uid").getAsString());
        for (JsonElement row : checkout == null ? new JsonArray() : checkout) {
            for (JsonElement g : skus) {
                if (row.getAsJsonObject().has("seckill_id")
                        && row.getAsJsonObject().get("sku_id").getAsString().equals(g.getAsJsonObject().get("sku_id").getAsString())) {
                    g.getAsJsonObject().add("seckill_id", row.getAsJsonObject().get("seckill_id"));
                }
            }
        }
    }

    static void register(final MallServer s) {
        // Regions: the province / city / district tree
        s.on("/wapapi/goods/areaInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                return ok(stored(s, "areas").deepCopy());
            }
        });
        // Address list, 10 a page, the default first
        s.on("/wapapi/member/receiverAddressList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonArray mine = allMine(s, "addresses", member);
                JsonArray list = new JsonArray();
                JsonObject first = defaultAddress(s, member);
                if (first != null) {
                    list.add(address(s, first));
                }
                for (JsonElement e : mine) {
                    if (e != first) {
                        list.add(address(s, e.getAsJsonObject()));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("address_list", page(list, req.getInt("page_index", 1), 10));
                data.addProperty("page_count", (list.size() + 9) / 10);
                return ok(data);
            }
        });
        s.on("/wapapi/member/receiverAddressDetail", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject a = mine(s, "addresses", member, "id", req.get("id"));
                return a == null ? MallServer.answer(-1, "地址不存在") : ok(address(s, a));
            }
        });
        // Save shipping address: a new one without id, else the member's address with that id
        s.on("/wapapi/member/saveReceiverAddress", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                for (String k : new String[]{"consigner", "mobile", "province", "city", "district", "address"}) {
                    if (req.get(k) == null || req.get(k).trim().isEmpty()) {
                        return MallServer.answer(-1, "请填写完整的地址信息");
                    }
                }
                if (areaName(s, "district", req.get("district")).isEmpty() && areaName(s, "city", req.get("city")).isEmpty()) {
                    return MallServer.answer(-1, "所在地不存在");
                }
                JsonArray all = stored(s, "addresses");
                JsonObject a;
                if (req.get("id") != null) {
                    a = mine(s, "addresses", member, "id", req.get("id"));
                    if (a == null) {
                        return MallServer.answer(-1, "地址不存在");
                    }
                } else {
                    a = new JsonObject();
                    a.addProperty("id", String.valueOf(nextId(all, "id")));
                    a.add("uid", member.get("uid"));
                    all.add(a);
                }
                for (String k : new String[]{"consigner", "mobile", "province", "city", "district", "address"}) {
                    a.addProperty(k, req.get(k));
                }
                a.addProperty("is_default", "1".equals(req.get("is_default")) ? "1" : "0");
                if ("1".equals(req.get("is_default")) || allMine(s, "addresses", member).size() == 1) {
                    setDefault(s, member, a);
                }
                JsonObject out = MallServer.answer(1, "保存成功");
                out.add("data", address(s, a));
                return out;
            }
        });
        s.on("/wapapi/member/setDefaultAddress", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject a = mine(s, "addresses", member, "id", req.get("id"));
                if (a == null) {
                    return MallServer.answer(-1, "地址不存在");
                }
                setDefault(s, member, a);
                return MallServer.answer(1, "设置成功");
            }
        });
        s.on("/wapapi/member/deleteAddress", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject a = mine(s, "addresses", member, "id", req.get("id"));
                if (a == null) {
                    return MallServer.answer(-1, "地址不存在");
                }
                stored(s, "addresses").remove(a);
                JsonObject next = defaultAddress(s, member);
                if ("1".equals(a.get("is_default").getAsString()) && next != null) {
                    setDefault(s, member, next);
                }
                return MallServer.answer(1, "删除成功");
            }
        });

        // Cart: the member's rows grouped by shop, 10 shops a page
        s.on("/wapapi/goods/cart", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonArray shops = new JsonArray();
                JsonObject byShop = new JsonObject();
                for (JsonElement e : allMine(s, "carts", member)) {
                    JsonObject row = e.getAsJsonObject();
                    JsonObject[] sku = sku(s, row.get("sku_id").getAsString());
                    if (sku == null) {
                        continue;
                    }
                    String shopId = sku[0].get("shop_id").getAsString();
                    if (!byShop.has(shopId)) {
                        JsonObject shop = new JsonObject();
                        shop.addProperty("shop_id", shopId);
                        shop.addProperty("shop_name", shopName(s, shopId));
                        shop.add("goods_list", new JsonArray());
                        byShop.add(shopId, shop);
                        shops.add(shop);
                    }
                    JsonObject g = new JsonObject();
                    g.add("cart_id", row.get("cart_id"));
                    g.add("sku_id", row.get("sku_id"));
                    g.add("goods_id", sku[0].get("goods_id"));
                    g.add("goods_name", sku[0].get("goods_name"));
                    g.addProperty("sku_name", skuName(sku));
                    g.add("picture_info", sku[0].get("pic_cover"));
                    g.addProperty("price", money(OrderRoutes.promoPrice(s, member, row, sku)));
                    g.add("num", row.get("num"));
                    g.addProperty("stock", stock(sku));
                    g.addProperty("promotion_type", row.has("promotion_type") ? row.get("promotion_type").getAsInt() : 0);
                    byShop.getAsJsonObject(shopId).getAsJsonArray("goods_list").add(g);
                }
                JsonObject data = new JsonObject();
                data.add("shop_info", page(shops, req.getInt("page_index", 1), 10));
                data.addProperty("page_count", Math.max(1, (shops.size() + 9) / 10));
                return ok(data);
            }
        });
        s.on("/wapapi/goods/addCart", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                return member == null ? MallServer.notLoggedIn() : addToCart(s, member, req.get("sku_id"), req.getInt("num", 1), req.get("seckill_id"));
            }
        });
        // Change quantity: 1 up to the stock
        s.on("/wapapi/goods/cartAdjustNum", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject row = mine(s, "carts", member, "cart_id", req.get("cartid"));
                int num = req.getInt("num", 0);
                if (row == null) {
                    return MallServer.answer(-1, "购物车商品不存在");
                }
                JsonObject[] sku = sku(s, row.get("sku_id").getAsString());
                if (num < 1 || sku == null || num > stock(sku)) {
                    return MallServer.answer(-1, "库存不足");
                }
                row.addProperty("num", num);
                return MallServer.answer(1, "修改成功");
            }
        });
        // Delete: one cart id or a comma list
        s.on("/wapapi/goods/delete_car_goods", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                int n = 0;
                for (String id : String.valueOf(req.get("cart_id")).split(",")) {
                    JsonObject row = mine(s, "carts", member, "cart_id", id.trim());
                    if (row != null && stored(s, "carts").remove(row)) {
                        n++;
                    }
                }
                return n == 0 ? MallServer.answer(-1, "请选择商品") : MallServer.answer(1, "删除成功");
            }
        });
        // Claim a shop coupon
        s.on("/wapapi/goods/recieve_coup", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                return member == null ? MallServer.notLoggedIn() : AssetsRoutes.claimCoupon(s, member, req.get("coupon_type_id"));
            }
        });
        // Buy again: {"cart":[{"sku_id","num"}]} into the cart
        s.on("/wapapi/goods/buyAgain", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject out = MallServer.answer(-1, "商品不存在");
                for (JsonElement e : req.json.getAsJsonObject().getAsJsonArray("cart")) {
                    JsonObject row = e.getAsJsonObject();
                    out = addToCart(s, member, row.get("sku_id").getAsString(), row.get("num").getAsInt(), null);
                    if (out.get("code").getAsInt() < 0) {
                        return out;
                    }
                }
                return out;
            }
        });
    }

    static void setDefault(MallServer s, JsonObject member, JsonObject a) {
        for (JsonElement e : allMine(s, "addresses", member)) {
            e.getAsJsonObject().addProperty("is_default", e == a ? "1" : "0");
        }
    }

    /** One page of a list. */
    static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }
}
