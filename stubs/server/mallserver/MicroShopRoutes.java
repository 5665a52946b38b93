/*
 * Serves the micro-shop routes from the server's in-memory JSON data, mostly under the "microshop"
 * key, and changes shopkeeper entries in place, so every route sees each earlier change. register
 * installs the routes on the server, and those built on Keeper first require a logged-in member
 * who already has a shopkeeper entry. packagePaid creates that entry at the first listed level, or
 * extends its expiry by the level's days. Withdrawals move amounts out of profit into withdrawals
 * or apply_withdraw and add a negative profit record.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static mallserver.MallServer.ok;

/** Micro shop: data key "microshop" (levels, package goods, shopkeepers, profit records). */
final class MicroShopRoutes {

    private MicroShopRoutes() {
    }

    static JsonObject shop(MallServer s) {
        return s.data.getAsJsonObject("microshop");
    }

    /** The member's stored shopkeeper entry, or null. */
    static JsonObject keeper(MallServer s, JsonObject member) {
        for (JsonElement e : shop(s).getAsJsonArray("shopkeepers")) {
            if (e.getAsJsonObject().get("uid").equals(member.get("uid"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject level(MallServer s, int id) {
        for (JsonElement e : shop(s).getAsJsonArray("levels")) {
            if (e.getAsJsonObject().get("level_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Shopkeeper package paid: a member opens a shop at the lowest level; a shopkeeper's term runs on by the level's days. */
    static void packagePaid(MallServer s, JsonObject member) {
        JsonObject k = keeper(s, member);
        long now = System.currentTimeMillis() / 1000;
        if (k == null) {
            k = new JsonObject();
            k.add("uid", member.get("uid"));
            k.add("level_id", shop(s).getAsJsonArray("levels").get(0).getAsJsonObject().get("level_id"));
            k.addProperty("become_time", now);
            k.addProperty("expire_time", now);
            for (String key : new String[]{"microshop_name", "microshop_introduce", "microshop_logo", "shopRecruitment_logo"}) {
                k.addProperty(key, "");
            }
            k.add("goods", new JsonArray());
            for (String key : new String[]{"profit", "withdrawals", "apply_withdraw", "freezing_profit"}) {
                k.addProperty(key, "0.00");
            }
            shop(s).getAsJsonArray("shopkeepers").add(k);
        }
        long days = level(s, k.get("level_id").getAsInt()).get("days").getAsLong();
        k.addProperty("expire_time", Math.max(k.get("expire_time").getAsLong(), now) + days * 24 * 3600);
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    static BigDecimal money(JsonObject o, String key) {
        return o.get(key).getAsBigDecimal();
    }

    /** Whether the member's micro shop sells the goods (mic_selectedgoods of the goods list). */
    static boolean selected(MallServer s, JsonObject member, String goodsId) {
        JsonObject k = member == null ? null : keeper(s, member);
        return k != null && k.getAsJsonArray("goods").contains(new com.google.gson.JsonPrimitive(goodsId));
    }

    /** A route for the logged-in shopkeeper. */
    abstract static class Keeper implements MallServer.Route {
        final MallServer s;

        Keeper(MallServer s) {
            this.s = s;
        }

        @Override
        public JsonObject answer(MallServer.Req req) {
            JsonObject member = s.member(req);
            if (member == null) {
                return MallServer.notLoggedIn();
            }
            JsonObject k = keeper(s, member);
            return k == null ? MallServer.answer(-1, "您还不是店主") : answer(req, member, k);
        }

        abstract JsonObject answer(MallServer.Req req, JsonObject member, JsonObject keeper);
    }

    /** A shopkeeper's goods row as the goods lists read it. */
    static JsonObject goodsRow(MallServer s, String id) {
        JsonObject g = Routes.goods(s, Integer.parseInt(id));
        if (g == null) {
            return null;
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"goods_id", "goods_name", "price", "market_price", "category_id"}) {
            row.add(key, g.get(key));
        }
        row.add("logo", g.get("pic_cover"));
        row.add("sales", g.get("sale_num"));
        return row;
    }

    /** The goods id (as a number) whose skus hold the sku, or null. */
    static JsonElement skuGoods(MallServer s, String skuId) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonObject("sku").getAsJsonArray("list")) {
                if (k.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                    return new com.google.gson.JsonPrimitive(e.getAsJsonObject().get("goods_id").getAsInt());
                }
            }
        }
        return null;
    }

    static JsonObject category(MallServer s, int id) {
        for (JsonElement e : s.data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("category_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static void register(final MallServer s) {
        // Micro shop center: the member's shop, or (not a shopkeeper yet) the member and the package goods to open one
        s.onAddon("microshop", "microShopCenter", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject k = keeper(s, member);
                JsonObject d = new JsonObject();
                d.addProperty("uid", member.get("uid").getAsInt());
                d.add("member_name", member.get("username"));
                d.add("mobile", member.get("mobile"));
                d.add("user_headimg", member.get("user_headimg"));
                d.addProperty("isshopkeeper", k == null ? 0 : 1);
                if (k != null) {
                    d.add("microshop_level_id", k.get("level_id"));
                    d.add("shopkeeper_level_name", level(s, k.get("level_id").getAsInt()).get("level_name"));
                    d.addProperty("become_shopkeeper_time", date(k.get("become_time").getAsLong()));
                    d.addProperty("shopkeeper_level_time", date(k.get("expire_time").getAsLong()) + "到期");
                    for (String key : new String[]{"microshop_name", "microshop_introduce", "microshop_logo",
                            "shopRecruitment_logo", "profit", "withdrawals", "freezing_profit"}) {
                        d.add(key, k.get(key));
                    }
                    StringBuilder goods = new StringBuilder();
                    for (JsonElement e : k.getAsJsonArray("goods")) {
                        goods.append(goods.length() > 0 ? "," : "").append(e.getAsString());
                    }
                    d.addProperty("microshop_goods", goods.toString());
                }
                JsonObject set = new JsonObject();
                set.addProperty("is_use", 1);
                JsonArray info = new JsonArray();
                for (JsonElement e : shop(s).getAsJsonArray("package_goods")) {
                    JsonObject g = Routes.goods(s, e.getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("goods_id", g.get("goods_id"));
                    row.add("goods_name", g.get("goods_name"));
                    row.add("price", g.get("price"));
                    row.add("pic", g.get("pic_cover"));
                    info.add(row);
                }
                set.add("goods_info", info);
                d.add("microshop_set", set);
                return ok(d);
            }
        });
        // Level center: the levels, the member's own selected
        s.onAddon("microshop", "microShopLevelCenter", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                JsonArray out = new JsonArray();
                for (JsonElement e : shop(s).getAsJsonArray("levels")) {
                    JsonObject l = e.getAsJsonObject().deepCopy();
                    l.addProperty("selected", l.get("level_id").equals(k.get("level_id")));
                    out.add(l);
                }
                return ok(out);
            }
        });
        // Shop settings: name, intro, logo and recruitment image
        s.onAddon("microshop", "microShopSet", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                for (String key : new String[]{"microshop_name", "microshop_introduce", "microshop_logo", "shopRecruitment_logo"}) {
                    if (req.get(key) != null) {
                        k.addProperty(key, req.get(key));
                    }
                }
                return MallServer.answer(1, "保存成功");
            }
        });
        // Pick / unpick a goods for the shop
        s.onAddon("microshop", "selectGoods", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                if (Routes.goods(s, req.getInt("goods_id", -1)) == null) {
                    return MallServer.answer(-1, "商品不存在");
                }
                if (!selected(s, member, req.get("goods_id"))) {
                    k.getAsJsonArray("goods").add(req.get("goods_id"));
                }
                return MallServer.answer(1, "挑选成功");
            }
        });
        s.onAddon("microshop", "delGoods", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                k.getAsJsonArray("goods").remove(new com.google.gson.JsonPrimitive(String.valueOf(req.get("goods_id"))));
                return MallServer.answer(1, "取消成功");
            }
        });
        // Shop preview: the categories of the shop's goods (grouped under their top category), and the goods
        s.onAddon("microshop", "previewMicroShopGoods", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                Map<Integer, JsonArray> tops = new LinkedHashMap<>();
                for (JsonElement e : k.getAsJsonArray("goods")) {
                    JsonObject row = goodsRow(s, e.getAsString());
                    JsonObject c = row == null ? null : category(s, row.get("category_id").getAsInt());
                    if (c == null) {
                        continue;
                    }
                    JsonObject top = c;
                    while (top.get("pid").getAsInt() != 0) {
                        top = category(s, top.get("pid").getAsInt());
                    }
                    JsonArray thirds = tops.computeIfAbsent(top.get("category_id").getAsInt(), x -> new JsonArray());
                    JsonObject third = new JsonObject();
                    third.addProperty("category_id", c.get("category_id").getAsString());
                    third.add("short_name", c.get("short_name"));
                    third.add("category_pic", c.get("category_pic"));
                    if (!thirds.contains(third)) {
                        thirds.add(third);
                    }
                }
                JsonArray out = new JsonArray();
                for (JsonArray thirds : tops.values()) {
                    JsonObject second = new JsonObject();
                    second.add("third_category", thirds);
                    JsonArray seconds = new JsonArray();
                    seconds.add(second);
                    JsonObject first = new JsonObject();
                    first.add("second_category", seconds);
                    out.add(first);
                }
                return ok(out);
            }
        });
        s.onAddon("microshop", "previewMicroShop", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                JsonArray list = new JsonArray();
                for (JsonElement e : k.getAsJsonArray("goods")) {
                    JsonObject row = goodsRow(s, e.getAsString());
                    if (row != null) {
                        list.add(row);
                    }
                }
                JsonObject d = new JsonObject();
                d.add("goods_list", list);
                d.addProperty("page_count", 1);
                return ok(d);
            }
        });
        // 我的收益
        s.onAddon("microshop", "myProfit", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                JsonObject d = new JsonObject();
                for (String key : new String[]{"profit", "withdrawals", "apply_withdraw", "freezing_profit"}) {
                    d.add(key, k.get(key));
                }
                d.addProperty("total_money", PromotionRoutes.money(money(k, "profit").add(money(k, "withdrawals"))
                        .add(money(k, "apply_withdraw")).add(money(k, "freezing_profit"))));
                return ok(d);
            }
        });
        // Profit records, newest first
        s.onAddon("microshop", "profitDetail", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                JsonArray all = new JsonArray();
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                for (JsonElement e : shop(s).getAsJsonArray("profits")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("uid").equals(member.get("uid"))) {
                        JsonObject row = p.deepCopy();
                        row.addProperty("create_time", f.format(new Date(p.get("create_time").getAsLong() * 1000)));
                        all.add(row);
                    }
                }
                JsonArray newest = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    newest.add(all.get(i));
                }
                JsonObject out = ok(null);
                JsonObject d = new JsonObject();
                d.add("data", PromotionRoutes.page(newest, req.getInt("page_index", 1), out));
                out.add("data", d);
                return out;
            }
        });
        // Withdrawal page: what can be taken out, the ways, and the member's accounts
        s.onAddon("microshop", "profitShow", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                JsonObject d = new JsonObject();
                d.add("withdrawals", k.get("profit"));
                d.add("commission", k.get("profit"));
                d.add("make_money", k.get("profit"));
                d.add("freezing_commission", k.get("freezing_profit"));
                d.addProperty("wx_openid", member.has("wx_openid") ? 1 : 0);
                d.add("withdrawals_type", shop(s).get("withdrawals_type"));
                JsonArray accounts = new JsonArray();
                JsonElement all = s.data.get("bank_accounts");
                if (all != null) {
                    for (JsonElement e : all.getAsJsonArray()) {
                        if (e.getAsJsonObject().get("uid").equals(member.get("uid"))) {
                            accounts.add(e.deepCopy());
                        }
                    }
                }
                d.add("account_list", accounts);
                return ok(d);
            }
        });
        // Profit withdrawal: to the balance (account_id -1) at once, to an account as an application
        s.onAddon("microshop", "profitWithdraw", new Keeper(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member, JsonObject k) {
                BigDecimal cash;
                try {
                    cash = new BigDecimal(req.get("cash"));
                } catch (RuntimeException e) {
                    return MallServer.answer(-1, "请输入正确的提现金额");
                }
                if (cash.signum() <= 0 || cash.compareTo(money(k, "profit")) > 0) {
                    return MallServer.answer(-1, "可提现收益不足");
                }
                boolean toBalance = "-1".equals(req.get("account_id"));
                JsonObject account = AssetsRoutes.find(s, "bank_accounts", "id", req.get("account_id"));
                if (!toBalance && (account == null || !account.get("uid").equals(member.get("uid")))) {
                    return MallServer.answer(-1, "提现账户不存在");
                }
                k.addProperty("profit", PromotionRoutes.money(money(k, "profit").subtract(cash)));
                String done = toBalance ? "withdrawals" : "apply_withdraw";
                k.addProperty(done, PromotionRoutes.money(money(k, done).add(cash)));
                if (toBalance) {
                    AssetsRoutes.balanceWater(s, member, cash, "微店收益提现");
                }
                JsonObject p = new JsonObject();
                p.add("uid", member.get("uid"));
                p.addProperty("type_name", toBalance ? "提现到余额" : "提现申请");
                p.addProperty("profit", "-" + PromotionRoutes.money(cash));
                p.addProperty("create_time", PromotionRoutes.now());
                shop(s).getAsJsonArray("profits").add(p);
                return MallServer.answer(1, toBalance ? "提现成功" : "提现申请已提交");
            }
        });
        // Open-shop / upgrade package order confirmation: reckoned as any order, for the package goods only
        s.on("/wapapi/goods/orderMicroShopInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject body = req.json.getAsJsonObject();
                JsonArray skus = OrderRoutes.checkoutSkus(s, member, body);
                if (skus == null || skus.size() == 0) {
                    return MallServer.answer(-1, "请选择商品");
                }
                for (JsonElement e : skus) {
                    String sku = e.getAsJsonObject().get("sku_id").getAsString();
                    if (!shop(s).getAsJsonArray("package_goods").contains(skuGoods(s, sku))) {
                        return MallServer.answer(-1, "只能购买店主礼包");
                    }
                }
                JsonObject out = OrderRoutes.reckon(s, member, skus, OrderRoutes.str(body, "shipping_type"), false,
                        OrderRoutes.chosen(s, body.has("sku_list") ? body.getAsJsonArray("sku_list") : new JsonArray()));
                if (out.get("code").getAsInt() < 0) {
                    return out;
                }
                JsonObject data = out.getAsJsonObject("data");
                OrderRoutes.dropGoods(data);
                data.add("deduction_point", data.remove("deduction_info"));
                data.remove("deduction_money");
                JsonObject a = CartRoutes.defaultAddress(s, member);
                if (a != null) {
                    a = CartRoutes.address(s, a);
                    JsonObject address = new JsonObject();
                    address.add("address_id", a.get("id"));
                    for (String k : new String[]{"consigner", "mobile", "province_name", "city_name", "district_name"}) {
                        address.add(k, a.get(k));
                    }
                    data.add("address", address);
                }
                return out;
            }
        });
        // Poster: an image made for the member (poster_type 2 goods, 4 micro shop, ...)
        s.onAddon("poster", "getKindPoster", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                String type = req.get("poster_type");
                if (type == null || ("2".equals(type) && Routes.goods(s, req.getInt("goods_id", -1)) == null)) {
                    return MallServer.answer(-1, "海报不存在");
                }
                JsonObject d = new JsonObject();
                d.addProperty("poster", "http://img.example/poster/" + type + "/" + member.get("uid").getAsString()
                        + ("2".equals(type) ? "/" + req.get("goods_id") : "") + ".png");
                return ok(d);
            }
        });
    }
}
