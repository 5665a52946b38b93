package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static mallserver.MallServer.ok;

/** The paths the stand-in answers, grouped by the app's jobs. */
final class Routes {

    private Routes() {
    }

    /** Goods rows of a decoration component, from the shop's goods by id. */
    static JsonArray goodsList(MallServer s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject g = goods(s, ids.get(i).getAsInt());
            if (g != null) {
                g.add("logo", g.get("pic_cover"));
                for (JsonElement k : s.data.getAsJsonObject("promotion").getAsJsonArray("seckills")) {
                    if (k.getAsJsonObject().get("goods_id").getAsInt() == ids.get(i).getAsInt()) {
                        g.add("seckill_price", k.getAsJsonObject().get("seckill_price"));
                    }
                }
                out.add(g);
            }
        }
        return out;
    }

    /** Points-goods rows of a decoration component, from the points mall's goods by id (first spec's price). */
    static JsonArray pointsGoodsList(MallServer s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.data.getAsJsonObject("integral").getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (ids.contains(g.get("goods_id"))) {
                JsonObject sku = g.getAsJsonObject("sku").getAsJsonArray("list").get(0).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("goods_id", g.get("goods_id"));
                row.add("goods_name", g.get("goods_name"));
                row.add("logo", g.get("logo"));
                row.add("price", sku.get("price"));
                row.add("exchange_point", sku.get("point_exchange"));
                out.add(row);
            }
        }
        return out;
    }

    /** A copy of one goods item of the shop's content, or null. */
    static JsonObject goods(MallServer s, int id) {
        for (JsonElement e : s.data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("goods_id").getAsInt() == id) {
                return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    static void register(final MallServer s) {
        // Platform config: feature switches and settings, as the shop's content gives them
        s.on("/wapapi/config", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                return ok(s.data.get("config").deepCopy());
            }
        });
        // Decorated pages: type 1 home, 2 a shop's home, 9 the points mall; the whole page comes on page 1
        s.onAddon("appshop", "getDecoration", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String type = req.get("type");
                JsonObject pages = s.data.getAsJsonObject("decoration");
                JsonElement p = type == null ? null : pages.get(type);
                if (p != null && p.isJsonObject()) { // a shop's home: one page per shop_id
                    p = p.getAsJsonObject().get(String.valueOf(req.get("shop_id")));
                }
                JsonArray page = req.getInt("page_index", 1) > 1 || p == null ? new JsonArray() : p.getAsJsonArray().deepCopy();
                for (int i = 0; i < page.size(); i++) {
                    JsonObject item = page.get(i).getAsJsonObject().getAsJsonObject("itemData");
                    if (item != null && item.has("goods_ids")) {
                        item.add("goods_list", goodsList(s, item.remove("goods_ids").getAsJsonArray()));
                    }
                    if (item != null && item.has("points_goods_ids")) {
                        item.add("goods_list", pointsGoodsList(s, item.remove("points_goods_ids").getAsJsonArray()));
                    }
                }
                JsonObject out = new JsonObject();
                out.add("data", page);
                return ok(out);
            }
        });
    }
}
