package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static mallserver.AssetsRoutes.amount;
import static mallserver.AssetsRoutes.money;
import static mallserver.AssetsRoutes.page;
import static mallserver.AssetsRoutes.stored;
import static mallserver.AssetsRoutes.time;
import static mallserver.DistributionRoutes.blank;
import static mallserver.DistributionRoutes.text;
import static mallserver.MallServer.ok;

/**
 * Channel purchasing and cloud warehouse. A channel dealer is a member with a "channel" object (grade_id, referee_id,
 * to_channel_time); s.data.channel holds the grades (discount on the shop price), the goods open to
 * purchase, the apply form and the pickup freight. Carts are s.data.channel_carts (per member and
 * buy_type). A purchase or pickup becomes an order in s.data.orders with its buy_type, paid
 * through the checkstand; a paid purchase moves its goods into the member's cloud warehouse
 * (s.data.channel_storage, per sku) and a pickup takes them out; every move is written to
 * s.data.channel_storage_log (buy_type 1 采购, 2 出货, 3 零售, 4 自提).
 */
final class ChannelRoutes {

    /** The log list numbers the moves 1 purchase, 2 pickup, 3 shipment (retail unnamed). */
    private static final int[] LOG_TYPES = {0, 1, 3, 0, 2};

    private ChannelRoutes() {
    }

    /** A route for a logged-in channel dealer; paid purchases are put into the warehouse first. */
    abstract static class Dealer implements MallServer.Route {
        private final MallServer s;

        Dealer(MallServer s) {
            this.s = s;
        }

        @Override
        public JsonObject answer(MallServer.Req req) {
            JsonObject member = s.member(req);
            if (member == null) {
                return MallServer.notLoggedIn();
            }
            if (!member.has("channel")) {
                return MallServer.answer(-1, "您还不是渠道商");
            }
            store(s, member);
            return answer(req, member);
        }

        abstract JsonObject answer(MallServer.Req req, JsonObject member);
    }

    static void register(final MallServer s) {
        // 微商中心
        s.onAddon("channel", "channelIndex", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject channel = member.getAsJsonObject("channel");
                JsonObject data = new JsonObject();
                data.addProperty("name", text(member, "username", ""));
                data.addProperty("user_headimg", text(member, "user_headimg", ""));
                data.addProperty("channel_grade_name", grade(s, member).get("name").getAsString());
                JsonObject referee = s.memberBy("uid", text(channel, "referee_id", ""));
                data.addProperty("referee_name", referee == null ? "" : text(referee, "username", ""));
                data.add("to_channel_time", channel.get("to_channel_time"));
                return ok(data);
            }
        });
        // Apply as channel dealer: agreement, conditions and the form
        s.onAddon("channel", "applayChannelForm", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                if (s.member(req) == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject set = settings(s);
                JsonObject data = new JsonObject();
                data.add("channel_agreement", set.get("agreement").deepCopy());
                data.add("channel_condition", set.get("channel_condition"));
                data.add("condition", set.get("condition").deepCopy());
                JsonObject form = new JsonObject();
                form.add("channel", set.get("form").deepCopy());
                data.add("customform", form);
                return ok(data);
            }
        });
        s.onAddon("channel", "applayChannel", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                if (member.has("channel")) {
                    return MallServer.answer(-1, "您已是渠道商");
                }
                if (req.get("post_data") != null) {
                    JsonArray form = JsonParser.parseString(req.get("post_data")).getAsJsonObject().getAsJsonArray("form_data");
                    for (JsonElement e : form) {
                        JsonObject field = e.getAsJsonObject();
                        if (field.get("required").getAsBoolean() && blank(text(field, "value", ""))) {
                            return MallServer.answer(-1, "请填写" + field.get("label").getAsString());
                        }
                    }
                    member.add("channel_form", form);
                } else if (blank(req.get("real_name")) || blank(req.get("user_tel"))) {
                    return MallServer.answer(-1, "请填写姓名和手机号");
                }
                JsonArray grades = settings(s).getAsJsonArray("grades");
                JsonObject channel = new JsonObject();
                channel.add("grade_id", grades.get(grades.size() - 1).getAsJsonObject().get("grade_id"));
                channel.addProperty("referee_id", text(member, "referee_id", ""));
                channel.addProperty("to_channel_time", System.currentTimeMillis());
                if (req.get("post_data") == null) {
                    channel.addProperty("real_name", req.get("real_name"));
                    channel.addProperty("user_tel", req.get("user_tel"));
                }
                member.add("channel", channel);
                return MallServer.answer(1, "恭喜您成为渠道商");
            }
        });
        // Goods categories: of the goods open to purchase, or (pickup) of the goods in the warehouse
        s.onAddon("channel", "getChannelGoodsCategoryList", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<String> ids = new ArrayList<>();
                JsonArray list = new JsonArray();
                for (JsonObject g : goods(s, member, req.get("buy_type"))) {
                    String id = g.get("category_id").getAsString();
                    JsonObject c = AssetsRoutes.find(s, "categories", "category_id", id);
                    if (!ids.contains(id) && c != null) {
                        ids.add(id);
                        JsonObject row = new JsonObject();
                        row.addProperty("category_id", id);
                        row.add("short_name", c.get("short_name"));
                        list.add(row);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("category_list", list);
                return ok(data);
            }
        });
        // Goods: at the grade's price; the stock is the shop's (purchase) or the warehouse's (pickup)
        s.onAddon("channel", "getChannelGradeGoods", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String buyType = req.get("buy_type");
                String search = req.get("search_text") == null ? "" : req.get("search_text");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : goods(s, member, buyType)) {
                    if (!search.isEmpty() ? !g.get("goods_name").getAsString().contains(search)
                            : !g.get("category_id").getAsString().equals(req.get("category_id"))) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.add("goods_name", g.get("goods_name"));
                    row.addProperty("goods_type", g.get("goods_type").getAsString());
                    row.add("img_list", g.get("images"));
                    JsonObject sku = g.getAsJsonObject("sku").deepCopy();
                    BigDecimal min = null;
                    for (JsonElement k : sku.getAsJsonArray("list")) {
                        JsonObject one = k.getAsJsonObject();
                        BigDecimal price = price(s, member, one);
                        one.addProperty("price", money(price));
                        one.addProperty("stock_num", stock(s, member, buyType, one.get("id").getAsString()));
                        min = min == null || price.compareTo(min) < 0 ? price : min;
                    }
                    row.addProperty("min_price", money(min));
                    row.add("sku", sku);
                    rows.add(row);
                }
                return ok(page(req, rows, "goods_list", "page_count"));
            }
        });
        // 采购车
        s.onAddon("channel", "getChannelCartGoodsInfo", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonArray list = new JsonArray();
                int count = 0;
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject c : cart(s, member, req.get("buy_type"))) {
                    JsonObject[] sku = CartRoutes.sku(s, c.get("sku_id").getAsString());
                    BigDecimal price = price(s, member, sku[1]);
                    JsonObject row = new JsonObject();
                    row.add("sku_id", c.get("sku_id"));
                    row.add("goods_name", sku[0].get("goods_name"));
                    row.add("goods_picture", sku[0].get("pic_cover"));
                    row.addProperty("goods_type", sku[0].get("goods_type").getAsString());
                    row.addProperty("price", money(price));
                    row.addProperty("num", c.get("num").getAsString());
                    list.add(row);
                    count += c.get("num").getAsInt();
                    total = total.add(price.multiply(c.get("num").getAsBigDecimal()));
                }
                JsonObject data = new JsonObject();
                data.add("cart_list", list);
                data.addProperty("total_count", count);
                data.addProperty("total_money", amount(money(total)));
                return ok(data);
            }
        });
        s.onAddon("channel", "addChannelCart", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject c = cartRow(s, member, req.get("buy_type"), req.get("sku_id"));
                int num = (c == null ? 0 : c.get("num").getAsInt()) + req.getInt("num", 0);
                JsonObject refused = refuse(s, member, req.get("buy_type"), req.get("sku_id"), num);
                if (refused != null) {
                    return refused;
                }
                if (c == null) {
                    c = new JsonObject();
                    c.add("uid", member.get("uid"));
                    c.addProperty("buy_type", req.get("buy_type"));
                    c.addProperty("sku_id", req.get("sku_id"));
                    stored(s, "channel_carts").add(c);
                }
                c.addProperty("num", num);
                return MallServer.answer(1, "加入成功");
            }
        });
        s.onAddon("channel", "channelCartAdjustNum", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject c = cartRow(s, member, req.get("buy_type"), req.get("sku_id"));
                int num = req.getInt("num", 0);
                JsonObject refused = c == null ? MallServer.answer(-1, "商品不在采购车中")
                        : refuse(s, member, req.get("buy_type"), req.get("sku_id"), num);
                if (refused != null) {
                    return refused;
                }
                c.addProperty("num", num);
                return MallServer.answer(1, "修改成功");
            }
        });
        s.onAddon("channel", "deleteChannelCart", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject c = cartRow(s, member, req.get("buy_type"), req.get("sku_id"));
                if (c == null) {
                    return MallServer.answer(-1, "商品不在采购车中");
                }
                stored(s, "channel_carts").remove(c);
                return MallServer.answer(1, "删除成功");
            }
        });
        // 确认订单
        s.onAddon("channel", "channelSettlement", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String buyType = req.get("buy_type");
                List<JsonObject> cart = cart(s, member, buyType);
                if (cart.isEmpty()) {
                    return MallServer.answer(-1, "采购车是空的");
                }
                JsonObject data = new JsonObject();
                JsonObject address = CartRoutes.defaultAddress(s, member);
                if (address != null) {
                    JsonObject a = CartRoutes.address(s, address);
                    data.addProperty("address_id", a.get("id").getAsInt());
                    data.add("consigner", a.get("consigner"));
                    data.add("mobile", a.get("mobile"));
                    data.addProperty("address_info", a.get("province_name").getAsString() + a.get("city_name").getAsString()
                            + a.get("district_name").getAsString() + a.get("address").getAsString());
                }
                data.add("shop_name", settings(s).get("shop_name"));
                JsonArray list = new JsonArray();
                int count = 0;
                for (JsonObject c : cart) {
                    JsonObject[] sku = CartRoutes.sku(s, c.get("sku_id").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("goods_name", sku[0].get("goods_name"));
                    row.add("goods_picture", sku[0].get("pic_cover"));
                    row.addProperty("sku_name", CartRoutes.skuName(sku));
                    row.addProperty("price", money(price(s, member, sku[1])));
                    row.addProperty("num", c.get("num").getAsString());
                    list.add(row);
                    count += c.get("num").getAsInt();
                }
                data.add("shop_list", list);
                data.addProperty("total_quantity", String.valueOf(count));
                data.addProperty("total_money", money(total(s, member, buyType, cart)));
                return ok(data);
            }
        });
        // Place order: the cart becomes an unpaid order and a payment; the stock is taken now
        s.onAddon("channel", "orderCreate", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String buyType = req.get("buy_type");
                List<JsonObject> cart = cart(s, member, buyType);
                JsonObject address = AssetsRoutes.find(s, "addresses", "id", req.get("address_id"));
                if (cart.isEmpty()) {
                    return MallServer.answer(-1, "采购车是空的");
                }
                if (!"purchase".equals(buyType) && (address == null || !address.get("uid").equals(member.get("uid")))) {
                    return MallServer.answer(-1, "请选择收货地址");
                }
                for (JsonObject c : cart) {
                    JsonObject refused = refuse(s, member, buyType, c.get("sku_id").getAsString(), c.get("num").getAsInt());
                    if (refused != null) {
                        return refused;
                    }
                }
                JsonArray orders = s.data.getAsJsonArray("orders");
                JsonObject o = new JsonObject();
                String orderId = String.valueOf(CartRoutes.nextId(orders, "order_id"));
                BigDecimal total = total(s, member, buyType, cart);
                JsonArray ids = new JsonArray();
                ids.add(orderId);
                JsonObject payment = OrderRoutes.newPayment(s, member, total, ids, "channel");
                o.addProperty("order_id", orderId);
                o.add("uid", member.get("uid"));
                o.add("order_no", payment.get("out_trade_no"));
                o.add("out_trade_no", payment.get("out_trade_no"));
                o.addProperty("buy_type", buyType);
                o.addProperty("shop_id", "0");
                o.add("shop_name", settings(s).get("shop_name"));
                o.addProperty("order_status", 0);
                o.addProperty("order_money", money(total));
                o.addProperty("buyer_message", req.get("buyer_message") == null ? "" : req.get("buyer_message"));
                o.addProperty("create_time", System.currentTimeMillis());
                if (address != null) {
                    JsonObject a = CartRoutes.address(s, address);
                    o.add("receiver_name", a.get("consigner"));
                    o.add("receiver_mobile", a.get("mobile"));
                    o.add("receiver_province", a.get("province_name"));
                    o.add("receiver_city", a.get("city_name"));
                    o.add("receiver_district", a.get("district_name"));
                    o.add("receiver_address", a.get("address"));
                }
                JsonArray goods = new JsonArray();
                for (JsonObject c : cart) {
                    JsonObject[] sku = CartRoutes.sku(s, c.get("sku_id").getAsString());
                    int num = c.get("num").getAsInt();
                    JsonObject row = new JsonObject();
                    row.addProperty("order_goods_id", orderId + goods.size());
                    row.add("goods_id", sku[0].get("goods_id"));
                    row.add("sku_id", c.get("sku_id"));
                    row.add("goods_name", sku[0].get("goods_name"));
                    row.addProperty("sku_name", CartRoutes.skuName(sku));
                    row.add("pic_cover", sku[0].get("pic_cover"));
                    row.addProperty("price", money(price(s, member, sku[1])));
                    row.addProperty("num", num);
                    row.addProperty("refund_status", "0");
                    goods.add(row);
                    if ("purchase".equals(buyType)) {
                        CartRoutes.takeStock(sku, num);
                    } else {
                        move(s, member, sku, -num, 4, o);
                    }
                    stored(s, "channel_carts").remove(c);
                }
                o.add("goods", goods);
                o.add("packets", new JsonArray());
                orders.add(o);
                JsonObject data = new JsonObject();
                data.add("out_trade_no", payment.get("out_trade_no"));
                return ok(data);
            }
        });
        // Order list: purchases and pickups are the member's; shipments the purchases of its team; retail none yet
        s.onAddon("channel", "getChannelOrderDetailList", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String status = req.get("order_status") == null ? "" : req.get("order_status");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : orders(s, member, req.get("buy_type"))) {
                    if (!status.isEmpty() && !status.equals(o.get("order_status").getAsString())) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.add("order_id", o.get("order_id"));
                    row.add("shop_name", o.get("shop_name"));
                    row.addProperty("order_status", o.get("order_status").getAsString());
                    row.add("pay_money", o.get("order_money"));
                    JsonArray list = new JsonArray();
                    for (JsonElement g : o.getAsJsonArray("goods")) {
                        JsonObject item = new JsonObject();
                        for (String key : new String[]{"goods_name", "sku_name", "pic_cover", "price", "num"}) {
                            item.addProperty(key, g.getAsJsonObject().get(key).getAsString());
                        }
                        item.add("out_trade_no", o.get("out_trade_no"));
                        item.add("purchase_to", o.get("shop_name"));
                        list.add(item);
                    }
                    row.add("goods_list", list);
                    rows.add(row);
                }
                rows.sort((a, b) -> Integer.compare(b.get("order_id").getAsInt(), a.get("order_id").getAsInt()));
                return ok(page(req, rows, "data", "page_count"));
            }
        });
        // Close order: an unpaid one; its stock goes back
        s.onAddon("channel", "channelOrderClose", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject o = CartRoutes.mine(s, "orders", member, "order_id", req.get("order_id"));
                if (o == null || !o.has("buy_type")) {
                    return MallServer.answer(-1, "订单不存在");
                }
                if (o.get("order_status").getAsInt() != 0) {
                    return MallServer.answer(-1, "只能关闭待付款的订单");
                }
                o.addProperty("order_status", 5);
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    JsonObject[] sku = CartRoutes.sku(s, g.getAsJsonObject().get("sku_id").getAsString());
                    int num = g.getAsJsonObject().get("num").getAsInt();
                    if ("purchase".equals(o.get("buy_type").getAsString())) {
                        CartRoutes.takeStock(sku, -num);
                    } else {
                        move(s, member, sku, num, 4, o);
                    }
                }
                return MallServer.answer(1, "订单已关闭");
            }
        });
        // 订单详情
        s.onAddon("channel", "getPurchaseOrderDetail", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject o = null;
                for (JsonObject one : orders(s, member, req.get("order_type"))) {
                    o = one.get("order_id").getAsString().equals(req.get("order_id")) ? one : o;
                }
                if (o == null) {
                    return MallServer.answer(-1, "订单不存在");
                }
                int status = o.get("order_status").getAsInt();
                JsonObject data = new JsonObject();
                for (String key : new String[]{"order_id", "order_no", "shop_name", "order_money", "buyer_message"}) {
                    data.add(key, o.get(key));
                }
                data.addProperty("order_status", status);
                data.addProperty("pay_status", status >= 1 && status <= 4 ? 2 : 0);
                data.addProperty("payment_name", text(o, "payment_type_name", ""));
                JsonArray goods = new JsonArray();
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"goods_name", "pic_cover", "price", "num"}) {
                        item.addProperty(key, g.getAsJsonObject().get(key).getAsString());
                    }
                    goods.add(item);
                }
                data.add("order_goods", goods);
                JsonArray packets = new JsonArray();
                for (JsonElement p : o.getAsJsonArray("packets")) {
                    JsonObject info = p.getAsJsonObject().getAsJsonObject("shipping_info").deepCopy();
                    info.add("expSpellName", info.get("expTextName"));
                    JsonObject packet = new JsonObject();
                    packet.add("shipping_info", info);
                    packets.add(packet);
                }
                data.add("goods_packet_list", packets);
                boolean mine = o.get("uid").equals(member.get("uid"));
                data.add("member_operation", !mine ? new JsonArray() : status == 0 ? OrderRoutes.ops("pay", "close")
                        : status == 2 && !"purchase".equals(o.get("buy_type").getAsString()) ? OrderRoutes.ops("logistics", "getdelivery") : new JsonArray());
                return ok(data);
            }
        });
        // Cloud warehouse stock: 1 in stock, 2 sold out
        s.onAddon("channel", "cloudStorage", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                boolean inStock = !"2".equals(req.get("stock_status"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject st : storage(s, member)) {
                    if ((st.get("num").getAsInt() > 0) == inStock) {
                        JsonObject[] sku = CartRoutes.sku(s, st.get("sku_id").getAsString());
                        JsonObject row = new JsonObject();
                        row.add("sku_id", st.get("sku_id"));
                        row.add("goods_name", sku[0].get("goods_name"));
                        row.addProperty("sku_name", CartRoutes.skuName(sku));
                        row.add("pic_cover", sku[0].get("pic_cover"));
                        row.addProperty("stock", st.get("num").getAsString());
                        rows.add(row);
                    }
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
        // Stock records of a sku: tag 1 purchase, 2 shipment, 3 retail, 4 pickup
        s.onAddon("channel", "cloudStorageDetail", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject log : logs(s, member)) {
                    if (log.get("sku_id").getAsString().equals(req.get("sku_id"))
                            && log.get("buy_type").getAsString().equals(req.get("tag_status"))) {
                        JsonObject[] sku = CartRoutes.sku(s, log.get("sku_id").getAsString());
                        JsonObject row = new JsonObject();
                        row.add("buy_type", log.get("buy_type"));
                        row.addProperty("num", log.get("num").getAsString());
                        row.add("price", log.get("price"));
                        row.add("purchase_price", log.get("price"));
                        row.add("retail_price", log.get("price"));
                        row.addProperty("platform_price", CartRoutes.price(sku));
                        row.add("channel_purchase_discount", log.get("discount"));
                        row.addProperty("create_time_date", time(log.get("create_time").getAsLong()));
                        rows.add(row);
                    }
                }
                return ok(paged(req, rows));
            }
        });
        // 库存日志
        s.onAddon("channel", "cloudStorageLog", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject log : logs(s, member)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("buy_type", LOG_TYPES[log.get("buy_type").getAsInt()]);
                    row.add("order_no", log.get("order_no"));
                    row.add("goods_name", CartRoutes.sku(s, log.get("sku_id").getAsString())[0].get("goods_name"));
                    row.addProperty("num", log.get("num").getAsString());
                    row.addProperty("create_time_date", time(log.get("create_time").getAsLong()));
                    rows.add(row);
                }
                return ok(paged(req, rows));
            }
        });
        // Assets: the member's balance as the assets page counts it; profit is what its team bought
        s.onAddon("channel", "MyChannelBalance", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject balance = AssetsRoutes.balance(s, member);
                JsonObject data = new JsonObject();
                data.add("balance", balance.get("balance"));
                data.addProperty("can_use_money", amount(balance.get("can_use_money").getAsString()));
                data.add("freezing_balance", balance.get("freezing_balance"));
                data.addProperty("is_use", 1);
                data.addProperty("my_bonus", bonus(s, member, "").intValue());
                data.addProperty("my_profit", profit(s, member, "").intValue());
                return ok(data);
            }
        });
        // Performance of a month (data_time yyyy-MM): own paid purchases, and the team's as sales
        s.onAddon("channel", "MyChannelPerformance", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String month = req.get("data_time") == null ? "" : req.get("data_time");
                JsonObject mine = new JsonObject();
                mine.addProperty("my_purchase_money", money(purchased(s, member, month)));
                mine.addProperty("my_profit", profit(s, member, month).intValue());
                mine.addProperty("my_bonus", bonus(s, member, month).intValue());
                mine.addProperty("sale_money", profit(s, member, month).intValue());
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : team(s, member)) {
                    JsonObject row = teamRow(s, m, member);
                    row.addProperty("my_purchase_money", purchased(s, m, month).intValue());
                    rows.add(row);
                }
                JsonObject inner = new JsonObject();
                inner.add("my_performance", mine);
                JsonObject paged = page(req, rows, "down_channel", "page_count");
                inner.add("down_channel", paged.get("down_channel"));
                JsonObject data = new JsonObject();
                data.addProperty("total_count", rows.size());
                data.add("page_count", paged.get("page_count"));
                data.add("data", inner);
                return ok(data);
            }
        });
        // My team: dealers it brought in
        s.onAddon("channel", "getMyTeam", new Dealer(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : team(s, member)) {
                    JsonObject row = teamRow(s, m, member);
                    row.addProperty("down_channel_num", String.valueOf(team(s, m).size()));
                    rows.add(row);
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
    }

    static JsonObject settings(MallServer s) {
        return s.data.getAsJsonObject("channel");
    }

    static JsonObject grade(MallServer s, JsonObject member) {
        String id = member.getAsJsonObject("channel").get("grade_id").getAsString();
        for (JsonElement g : settings(s).getAsJsonArray("grades")) {
            if (g.getAsJsonObject().get("grade_id").getAsString().equals(id)) {
                return g.getAsJsonObject();
            }
        }
        return settings(s).getAsJsonArray("grades").get(0).getAsJsonObject();
    }

    /** The grade's price of a sku: the shop price less the grade's discount. */
    static BigDecimal price(MallServer s, JsonObject member, JsonObject sku) {
        BigDecimal discount = amount(grade(s, member).get("discount").getAsString());
        return amount(sku.get("price").getAsString()).multiply(discount).movePointLeft(2).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    /** The goods of a buy type: those open to purchase, or those with a sku in the warehouse. */
    static List<JsonObject> goods(MallServer s, JsonObject member, String buyType) {
        List<JsonObject> out = new ArrayList<>();
        if ("purchase".equals(buyType)) {
            for (JsonElement id : settings(s).getAsJsonArray("goods_ids")) {
                out.add(AssetsRoutes.find(s, "goods", "goods_id", id.getAsString()));
            }
        } else {
            for (JsonObject st : storage(s, member)) {
                JsonObject g = CartRoutes.sku(s, st.get("sku_id").getAsString())[0];
                if (st.get("num").getAsInt() > 0 && !out.contains(g)) {
                    out.add(g);
                }
            }
        }
        return out;
    }

    static int stock(MallServer s, JsonObject member, String buyType, String skuId) {
        if ("purchase".equals(buyType)) {
            return CartRoutes.stock(CartRoutes.sku(s, skuId));
        }
        JsonObject st = storageRow(s, member, skuId);
        return st == null ? 0 : st.get("num").getAsInt();
    }

    /** A refusal of a cart quantity, or null when it fits. */
    static JsonObject refuse(MallServer s, JsonObject member, String buyType, String skuId, int num) {
        if (!"purchase".equals(buyType) && !"pickupgoods".equals(buyType) || CartRoutes.sku(s, skuId) == null) {
            return MallServer.answer(-1, "商品不存在");
        }
        if (num < 1) {
            return MallServer.answer(-1, "数量至少为1");
        }
        return num > stock(s, member, buyType, skuId) ? MallServer.answer(-1, "商品库存不足") : null;
    }

    static List<JsonObject> cart(MallServer s, JsonObject member, String buyType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stored(s, "channel_carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("uid").equals(member.get("uid")) && c.get("buy_type").getAsString().equals(buyType)) {
                out.add(c);
            }
        }
        return out;
    }

    static JsonObject cartRow(MallServer s, JsonObject member, String buyType, String skuId) {
        for (JsonObject c : cart(s, member, buyType)) {
            if (c.get("sku_id").getAsString().equals(skuId)) {
                return c;
            }
        }
        return null;
    }

    /** What an order of the cart costs: the goods at the grade's price, or the pickup freight. */
    static BigDecimal total(MallServer s, JsonObject member, String buyType, List<JsonObject> cart) {
        if (!"purchase".equals(buyType)) {
            return amount(settings(s).get("pickup_freight").getAsString());
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject c : cart) {
            total = total.add(price(s, member, CartRoutes.sku(s, c.get("sku_id").getAsString())[1]).multiply(c.get("num").getAsBigDecimal()));
        }
        return total;
    }

    static List<JsonObject> storage(MallServer s, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stored(s, "channel_storage")) {
            if (e.getAsJsonObject().get("uid").equals(member.get("uid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject storageRow(MallServer s, JsonObject member, String skuId) {
        for (JsonObject st : storage(s, member)) {
            if (st.get("sku_id").getAsString().equals(skuId)) {
                return st;
            }
        }
        return null;
    }

    /** Moves goods into (num > 0) or out of the warehouse for an order, and logs it. */
    static void move(MallServer s, JsonObject member, JsonObject[] sku, int num, int buyType, JsonObject order) {
        String skuId = sku[1].get("id").getAsString();
        JsonObject st = storageRow(s, member, skuId);
        if (st == null) {
            st = new JsonObject();
            st.add("uid", member.get("uid"));
            st.addProperty("sku_id", skuId);
            st.addProperty("num", 0);
            stored(s, "channel_storage").add(st);
        }
        st.addProperty("num", st.get("num").getAsInt() + num);
        JsonObject log = new JsonObject();
        log.add("uid", member.get("uid"));
        log.addProperty("sku_id", skuId);
        log.addProperty("buy_type", buyType);
        log.add("order_no", order.get("order_no"));
        log.addProperty("num", num);
        log.addProperty("price", money(price(s, member, sku[1])));
        log.addProperty("discount", amount(grade(s, member).get("discount").getAsString()).movePointLeft(2));
        log.addProperty("create_time", System.currentTimeMillis());
        stored(s, "channel_storage_log").add(log);
    }

    static List<JsonObject> logs(MallServer s, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stored(s, "channel_storage_log")) {
            if (e.getAsJsonObject().get("uid").equals(member.get("uid"))) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Paid purchases (the checkstand set them to 1) are done: their goods go into the warehouse. */
    static void store(MallServer s, JsonObject member) {
        for (JsonObject o : orders(s, member, "purchase")) {
            if (o.get("order_status").getAsInt() == 1) {
                o.addProperty("order_status", 4);
                for (JsonElement g : o.getAsJsonArray("goods")) {
                    JsonObject[] sku = CartRoutes.sku(s, g.getAsJsonObject().get("sku_id").getAsString());
                    move(s, member, sku, g.getAsJsonObject().get("num").getAsInt(), 1, o);
                }
            }
        }
    }

    /** The member's orders of a buy type; shipments are the purchases of its team. */
    static List<JsonObject> orders(MallServer s, JsonObject member, String buyType) {
        List<JsonObject> buyers = new ArrayList<>();
        String type = "output".equals(buyType) ? "purchase" : buyType;
        if ("output".equals(buyType)) {
            buyers.addAll(team(s, member));
        } else {
            buyers.add(member);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            for (JsonObject b : buyers) {
                if (o.get("uid").equals(b.get("uid")) && type != null && type.equals(text(o, "buy_type", ""))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The dealers the member brought in. */
    static List<JsonObject> team(MallServer s, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("channel") && text(m.getAsJsonObject("channel"), "referee_id", "").equals(member.get("uid").getAsString())) {
                out.add(m);
            }
        }
        return out;
    }

    static JsonObject teamRow(MallServer s, JsonObject m, JsonObject up) {
        JsonObject row = new JsonObject();
        row.add("uid", m.get("uid"));
        row.addProperty("name", text(m, "username", ""));
        row.addProperty("grade_name", grade(s, m).get("name").getAsString());
        row.addProperty("up_channel_name", text(up, "username", ""));
        row.addProperty("referee_name", text(up, "username", ""));
        return row;
    }

    static String month(JsonObject o) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date(o.get("create_time").getAsLong()));
    }

    /** The member's completed purchases in a month ("" = all). */
    static BigDecimal purchased(MallServer s, JsonObject member, String month) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders(s, member, "purchase")) {
            if (o.get("order_status").getAsInt() == 4 && (month.isEmpty() || month.equals(month(o)))) {
                total = total.add(amount(o.get("order_money").getAsString()));
            }
        }
        return total;
    }

    /** What its team bought in a month ("" = all): the member's sales as their upper dealer. */
    static BigDecimal profit(MallServer s, JsonObject member, String month) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject m : team(s, member)) {
            total = total.add(purchased(s, m, month));
        }
        return total;
    }

    /** The member's bonus paid out (the bonus area's, of every kind) on orders of a month ("" = all). */
    static BigDecimal bonus(MallServer s, JsonObject member, String month) {
        BigDecimal total = BigDecimal.ZERO;
        for (String kind : DistributionRoutes.KINDS) {
            for (JsonObject b : DistributionRoutes.bonuses(s, member, kind)) {
                if (month.isEmpty() || month.equals(month(b))) {
                    total = total.add(amount(b.get("grant_bonus").getAsString()));
                }
            }
        }
        return total;
    }

    /** A page of warehouse rows under channel_goods_info. */
    static JsonObject paged(MallServer.Req req, List<JsonObject> rows) {
        return page(req, rows, "channel_goods_info", "page_count");
    }
}
