package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static mallserver.MallServer.ok;

/** 店铺街, 店铺首页, 门店, 商家入驻, 消息与客服. */
final class ShopRoutes {

    private ShopRoutes() {
    }

    /** A shop as the lists read it: group name, sales, fans and a few goods, all from the content. */
    static JsonObject shopRow(MallServer s, JsonObject shop) {
        JsonObject r = shop.deepCopy();
        for (JsonElement g : s.data.getAsJsonArray("shop_groups")) {
            if (g.getAsJsonObject().get("shop_group_id").getAsString().equals(shop.get("shop_group_id").getAsString())) {
                r.add("group_name", g.getAsJsonObject().get("group_name"));
            }
        }
        int sales = 0;
        JsonArray goods = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("shop_id").getAsString().equals(shop.get("shop_id").getAsString())) {
                sales += g.get("sale_num").getAsInt();
                if (goods.size() < 3) {
                    goods.add(GoodsRoutes.row(g));
                }
            }
        }
        int fans = 0;
        for (JsonElement m : s.data.getAsJsonArray("members")) {
            fans += GoodsRoutes.has(m.getAsJsonObject(), "collect_shops", shop.get("shop_id").getAsString()) ? 1 : 0;
        }
        r.addProperty("sale_num", sales);
        r.addProperty("shop_collect", fans);
        r.addProperty("fans_number", String.valueOf(fans));
        r.addProperty("shop_credit", shop.get("description_credit").getAsString());
        boolean store = false;
        for (JsonElement st : s.data.getAsJsonArray("stores")) {
            store |= st.getAsJsonObject().get("shop_id").getAsString().equals(shop.get("shop_id").getAsString());
        }
        r.addProperty("has_store", store ? "1" : "0");
        r.add("goods_list", goods);
        return r;
    }

    static void register(final MallServer s) {
        // 店铺分组
        s.onAddon("shop", "shopgroup", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject out = new JsonObject();
                out.add("shop_group_list", s.list("shop_groups"));
                return ok(out);
            }
        });
        // Shop street / shop search: by name and group, sorted by sales, fans or credit, 10 a page
        s.onAddon("shop", "shopSearch", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                List<JsonObject> found = new ArrayList<>();
                String text = req.get("search_text");
                String group = req.get("shop_group_id");
                for (JsonElement e : s.data.getAsJsonArray("shops")) {
                    JsonObject shop = e.getAsJsonObject();
                    if ((text == null || shop.get("shop_name").getAsString().contains(text))
                            && (group == null || group.isEmpty() || shop.get("shop_group_id").getAsString().equals(group))) {
                        found.add(shopRow(s, shop));
                    }
                }
                final String order = req.get("order");
                if (order != null && !found.isEmpty() && found.get(0).has(order)) {
                    final int dir = "ASC".equals(req.get("sort")) ? 1 : -1;
                    Collections.sort(found, new Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return dir * Float.compare(a.get(order).getAsFloat(), b.get(order).getAsFloat());
                        }
                    });
                }
                return ok(page(req, found, "shop_list"));
            }
        });
        // 店铺信息
        s.onAddon("shop", "shopInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject shop = GoodsRoutes.shop(s, String.valueOf(req.get("shop_id")));
                if (shop == null) {
                    return MallServer.answer(-1, "店铺不存在");
                }
                JsonObject out = shopRow(s, shop);
                out.addProperty("is_collection", GoodsRoutes.has(s.member(req), "collect_shops", req.get("shop_id")));
                return ok(out);
            }
        });
        // Favourite shop / unfavourite: kept as members.N.collect_shops
        for (final boolean on : new boolean[]{true, false}) {
            s.onAddon("shop", on ? "collectShop" : "cancelCollectShop", new MallServer.Route() {
                @Override
                public JsonObject answer(MallServer.Req req) {
                    JsonObject member = s.member(req);
                    if (member == null) {
                        return MallServer.notLoggedIn();
                    }
                    if (GoodsRoutes.shop(s, String.valueOf(req.get("shop_id"))) == null) {
                        return MallServer.answer(-1, "店铺不存在");
                    }
                    GoodsRoutes.mark(member, "collect_shops", req.get("shop_id"), on);
                    return MallServer.answer(1, on ? "收藏成功" : "取消收藏成功");
                }
            });
        }
        // 我收藏的店铺
        s.onAddon("shop", "myShopCollection", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement id : GoodsRoutes.ids(member, "collect_shops")) {
                    JsonObject shop = GoodsRoutes.shop(s, id.getAsString());
                    if (shop != null) {
                        found.add(shopRow(s, shop));
                    }
                }
                JsonObject data = page(req, found, "shop_list");
                JsonObject out = ok(data);
                out.add("page_count", data.get("page_count"));
                return out;
            }
        });
        // Nearby stores: every store with its distance from the given point, nearest first
        s.onAddon("store", "getAllStoreListForWap", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                return ok(page(req, stores(s, req, null), "store_list"));
            }
        });
        // 店铺的门店
        s.onAddon("store", "getStoreListForWap", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                return ok(page(req, stores(s, req, req.get("shop_id")), "store_list"));
            }
        });
        // 入驻协议
        s.onAddon("shop", "getShopProtocolByWap", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject out = new JsonObject();
                out.add("shop_protocol", s.list("shop_protocol"));
                return ok(out);
            }
        });
        // Shop application status: apply (none yet), or the status of the member's application
        s.onAddon("shop", "getApplyStateByWap", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject apply = application(s, member);
                JsonObject out = new JsonObject();
                out.addProperty("status", apply == null ? "apply" : apply.get("status").getAsString());
                out.addProperty("url", "is_system".equals(out.get("status").getAsString())
                        ? "http://seller.example/shop/" + apply.get("shop_id").getAsString() : "");
                return ok(out);
            }
        });
        // Submit shop application: kept in shop_applies, under review
        s.onAddon("shop", "applyForWap", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                if (application(s, member) != null) {
                    return MallServer.answer(-1, "您已提交过入驻申请");
                }
                for (String k : new String[]{"shop_name", "shop_group_id", "contacts_name", "contacts_phone", "contacts_card_no",
                        "contacts_card_electronic_1", "contacts_card_electronic_2", "contacts_card_electronic_3"}) {
                    if (req.get(k) == null || req.get(k).isEmpty()) {
                        return MallServer.answer(-1, "缺少 " + k);
                    }
                }
                JsonObject apply = new JsonObject();
                for (String k : req.params.keySet()) {
                    apply.addProperty(k, req.get(k));
                }
                apply.add("uid", member.get("uid"));
                apply.addProperty("status", "is_apply");
                s.data.getAsJsonArray("shop_applies").add(apply);
                return MallServer.answer(1, "提交成功，请等待审核");
            }
        });
        // 客服会话列表
        s.onAddon("qlkefu", "chatList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonArray out = new JsonArray();
                for (JsonElement c : s.data.getAsJsonObject("qlkefu").getAsJsonArray("chats")) {
                    if (c.getAsJsonObject().get("uid").getAsString().equals(member.get("uid").getAsString())) {
                        out.add(c.deepCopy());
                    }
                }
                return ok(out);
            }
        });
    }

    static JsonObject application(MallServer s, JsonObject member) {
        for (JsonElement a : s.data.getAsJsonArray("shop_applies")) {
            if (a.getAsJsonObject().get("uid").getAsString().equals(member.get("uid").getAsString())) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    static List<JsonObject> stores(MallServer s, MallServer.Req req, String shopId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (shopId != null && !st.get("shop_id").getAsString().equals(shopId)) {
                continue;
            }
            if (req.get("lat") != null && req.get("lng") != null) {
                double dLat = Math.toRadians(st.get("lat").getAsDouble() - Double.parseDouble(req.get("lat")));
                double dLng = Math.toRadians(st.get("lng").getAsDouble() - Double.parseDouble(req.get("lng")));
                double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(st.get("lat").getAsDouble()))
                        * Math.cos(Math.toRadians(Double.parseDouble(req.get("lat")))) * Math.pow(Math.sin(dLng / 2), 2);
                st.addProperty("distance", String.format("%.2f", 6371 * 2 * Math.asin(Math.sqrt(a))));
            }
            found.add(st);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return !a.has("distance") ? 0 : Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble());
            }
        });
        return found;
    }

    /** One page (page_index, 10 a page) of a list, under the given key, with page_count. */
    static JsonObject page(MallServer.Req req, List<JsonObject> found, String key) {
        int page = req.getInt("page_index", 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * 10; i < Math.min(found.size(), page * 10); i++) {
            list.add(found.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("page_count", (found.size() + 9) / 10);
        out.add(key, list);
        return out;
    }
}
