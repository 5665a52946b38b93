/*
 * Serves group-buy, bargain, flash-sale and prize-game routes from the "promotion" object in the
 * server's in-memory data, changing its lists in place so later requests see earlier changes.
 * register installs two routes each for group buys, bargains and flash sales, then four per game
 * for three games through game. paged cuts lists into pages of ten and reports page_count, and
 * statuses are worked out from the clock on each read. joinGroup adds a buyer to a new or open
 * group record, the bargain page creates a member's record with a first cut, and each accepted
 * play appends to game_plays and debits a won prize's num.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import static mallserver.MallServer.ok;

/** Group buying, bargains, flash sales and marketing games: data key "promotion". */
final class PromotionRoutes {

    private static final Random RANDOM = new Random();
    static final int PAGE_SIZE = 10;

    private PromotionRoutes() {
    }

    static JsonObject promo(MallServer s) {
        return s.data.getAsJsonObject("promotion");
    }

    /** The stored entry of a list in "promotion" whose field has the value, or null. */
    static JsonObject find(MallServer s, String list, String field, String value) {
        for (JsonElement e : promo(s).getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of a list; sets page_count on the answer. */
    static JsonArray page(JsonArray all, int page, JsonObject out) {
        out.addProperty("page_count", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
            rows.add(all.get(i));
        }
        return rows;
    }

    static JsonObject paged(JsonArray all, MallServer.Req req, String key) {
        JsonObject out = ok(null);
        JsonObject data = new JsonObject();
        data.add(key, page(all, req.getInt("page_index", 1), out));
        data.add("page_count", out.get("page_count"));
        out.add("data", data);
        return out;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String headimg(MallServer s, String uid) {
        JsonObject m = s.memberBy("uid", uid);
        return m == null ? "" : m.get("user_headimg").getAsString();
    }

    /** A group record as the group detail and the order screens read it. */
    static JsonObject groupRecord(MallServer s, JsonObject record, JsonObject member) {
        JsonObject group = find(s, "groups", "group_id", record.get("group_id").getAsString());
        JsonObject goods = Routes.goods(s, group.get("goods_id").getAsInt());
        JsonArray buyers = record.getAsJsonArray("buyers");
        int groupNum = group.get("group_num").getAsInt();
        JsonObject out = new JsonObject();
        out.add("record_id", record.get("record_id"));
        out.addProperty("group_num", groupNum);
        out.addProperty("now_num", buyers.size());
        out.add("finish_time", record.get("finish_time"));
        out.addProperty("status", buyers.size() >= groupNum ? 1 : record.get("finish_time").getAsLong() < now() ? 2 : 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : buyers) {
            JsonObject b = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("is_head", b.get("is_head"));
            row.addProperty("user_headimg", headimg(s, b.get("uid").getAsString()));
            list.add(row);
            if (member != null && b.get("uid").getAsString().equals(member.get("uid").getAsString())) {
                out.add("self_order_id", b.get("order_id"));
            }
        }
        out.add("buyer_list", list);
        JsonObject g = new JsonObject();
        g.add("goods_id", goods.get("goods_id"));
        g.add("goods_name", goods.get("goods_name"));
        g.add("pic_cover", goods.get("pic_cover"));
        g.add("price", goods.get("price"));
        g.add("group_price", group.get("group_price"));
        out.add("goods", g);
        return out;
    }

    /** The goods detail's group info (group_list of /wapapi/goods/goodsDetail), or null when the goods has no group. */
    static JsonObject groupList(MallServer s, int goodsId) {
        JsonObject group = find(s, "groups", "goods_id", String.valueOf(goodsId));
        if (group == null) {
            return null;
        }
        JsonArray records = new JsonArray();
        for (JsonElement e : promo(s).getAsJsonArray("group_records")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject view = groupRecord(s, r, null);
            if (r.get("group_id").equals(group.get("group_id")) && view.get("status").getAsInt() == 0) {
                JsonObject head = s.memberBy("uid", r.getAsJsonArray("buyers").get(0).getAsJsonObject().get("uid").getAsString());
                view.add("user_name", head.get("user_name"));
                view.add("user_headimg", head.get("user_headimg"));
                view.remove("goods");
                view.remove("buyer_list");
                records.add(view);
            }
        }
        JsonObject out = new JsonObject();
        out.add("group_id", group.get("group_id"));
        out.add("group_price", group.get("group_price"));
        out.addProperty("group_record_count", String.valueOf(records.size()));
        out.add("group_record_list", records);
        return out;
    }

    /**
     * Group-buy order: the member starts a record (recordId null) or joins one; answers the record id, or null
     * if it can't be joined.
     */
    static String joinGroup(MallServer s, JsonObject member, int groupId, String recordId, String orderId) {
        JsonArray records = promo(s).getAsJsonArray("group_records");
        JsonObject record;
        if (recordId == null || recordId.isEmpty() || "0".equals(recordId)) {
            record = new JsonObject();
            record.addProperty("record_id", records.size() + 1);
            record.addProperty("group_id", groupId);
            record.addProperty("finish_time", now() + 24 * 3600);
            record.add("buyers", new JsonArray());
            records.add(record);
        } else {
            record = find(s, "group_records", "record_id", recordId);
            if (record == null || groupRecord(s, record, null).get("status").getAsInt() != 0) {
                return null;
            }
        }
        JsonObject buyer = new JsonObject();
        buyer.add("uid", member.get("uid"));
        buyer.addProperty("order_id", orderId);
        buyer.addProperty("is_head", record.getAsJsonArray("buyers").size() == 0 ? 1 : 0);
        record.getAsJsonArray("buyers").add(buyer);
        return record.get("record_id").getAsString();
    }

    /** A bargain with its status from the clock: 0 not started, 1 going, 2 ended. */
    static JsonObject bargain(MallServer s, JsonObject b) {
        JsonObject out = b.deepCopy();
        long t = now();
        out.addProperty("status", t < b.get("start_bargain_time").getAsLong() ? 0
                : t > b.get("end_bargain_time").getAsLong() ? 2 : 1);
        return out;
    }

    /** The member's bargain record for an activity, or null. */
    static JsonObject bargainRecord(MallServer s, String bargainId, String uid) {
        for (JsonElement e : promo(s).getAsJsonArray("bargain_records")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("bargain_id").getAsString().equals(bargainId) && r.get("uid").getAsString().equals(uid)) {
                return r;
            }
        }
        return null;
    }

    /** One cut: a tenth of what is left above the lowest price, at least 0.01, never below the lowest. */
    static void cut(JsonObject record, JsonObject bargain, JsonObject helper) {
        BigDecimal now = record.get("now_bargain_money").getAsBigDecimal();
        BigDecimal lowest = bargain.get("lowest_money").getAsBigDecimal();
        BigDecimal price = now.subtract(lowest).divide(BigDecimal.TEN, 2, RoundingMode.DOWN).max(new BigDecimal("0.01")).min(now.subtract(lowest));
        record.addProperty("now_bargain_money", money(now.subtract(price)));
        JsonObject help = new JsonObject();
        help.add("help_uid", helper.get("uid"));
        help.add("help_name", helper.get("username"));
        help.add("help_user_headimg", helper.get("user_headimg"));
        help.addProperty("help_price", money(price));
        record.getAsJsonArray("help_bargain_list").add(help);
    }

    /** The goods detail's bargain info (bargain_list of /wapapi/goods/goodsDetail), or null when the goods has none. */
    static JsonObject bargainList(MallServer s, int goodsId, JsonObject member) {
        JsonObject b = find(s, "bargains", "goods_id", String.valueOf(goodsId));
        if (b == null) {
            return null;
        }
        JsonObject out = bargain(s, b);
        out.addProperty("bargain_uid", member == null ? "" : member.get("uid").getAsString());
        out.addProperty("is_join_bargain", member != null
                && bargainRecord(s, b.get("bargain_id").getAsString(), member.get("uid").getAsString()) != null);
        return out;
    }

    /** The sessions of a seckill entry: started (an earlier session today), going (the latest begun today), unstart, tomorrow_start. */
    static String seckillStatus(MallServer s, JsonObject k) {
        if (k.get("day").getAsInt() > 0) {
            return "tomorrow_start";
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int h = k.get("hour").getAsInt();
        if (h > hour) {
            return "unstart";
        }
        for (JsonElement e : promo(s).getAsJsonArray("seckills")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("day").getAsInt() == 0 && o.get("hour").getAsInt() > h && o.get("hour").getAsInt() <= hour) {
                return "started";
            }
        }
        return "going";
    }

    /** Epoch seconds of a seckill session's start (and, plus a day, its end). */
    static long seckillStart(JsonObject k) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, k.get("hour").getAsInt());
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, k.get("day").getAsInt());
        return c.getTimeInMillis() / 1000;
    }

    static String day(JsonObject k) {
        return k.get("day").getAsInt() == 0 ? "today" : "tomorrow";
    }

    /** The goods detail's seckill info (seckill_list of /wapapi/goods/goodsDetail); seckill_id -1 when none. */
    static JsonObject seckillList(MallServer s, String seckillId) {
        JsonObject k = seckillId == null ? null : find(s, "seckills", "seckill_id", seckillId);
        JsonObject out = new JsonObject();
        if (k == null) {
            out.addProperty("seckill_id", -1);
            return out;
        }
        String status = seckillStatus(s, k);
        out.add("seckill_id", k.get("seckill_id"));
        out.addProperty("seckill_status", status.equals("started") || status.equals("going") ? "going" : "unstart");
        out.addProperty("seckill_day", day(k));
        out.addProperty("seckill_time", String.format("%02d:00", k.get("hour").getAsInt()));
        out.addProperty("seckill_num", k.get("seckill_num").getAsString());
        out.add("seckill_price", k.get("seckill_price"));
        out.addProperty("start_time", String.valueOf(seckillStart(k)));
        out.addProperty("end_time", String.valueOf(seckillStart(k) + 24 * 3600));
        return out;
    }

    /** Whether the member keeps the goods among the favourites (the member's "collect_goods" ids). */
    static boolean collected(JsonObject member, String goodsId) {
        JsonElement c = member == null ? null : member.get("collect_goods");
        if (c != null && c.isJsonArray()) {
            for (JsonElement e : c.getAsJsonArray()) {
                if (e.getAsString().equals(goodsId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Marketing games: game info, the member's plays left, winners, and a draw from the game's prize list. */
    static void game(final MallServer s, final String addon, final String idParam, String info, String play) {
        s.onAddon(addon, info, new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject g = gameOf(s, addon, req.get(idParam));
                return g == null ? MallServer.answer(-1, "活动不存在") : ok(g.deepCopy());
            }
        });
        s.onAddon(addon, "userFrequency", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                JsonObject g = gameOf(s, addon, req.get(idParam));
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                if (g == null) {
                    return MallServer.answer(-1, "活动不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("frequency", left(s, addon, g, member));
                return ok(data);
            }
        });
        s.onAddon(addon, "prizeRecords", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonArray rows = new JsonArray();
                for (JsonElement e : promo(s).getAsJsonArray("game_plays")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("game").getAsString().equals(addon + ":" + req.get(idParam)) && p.get("prize_type").getAsInt() != 0) {
                        String tel = s.memberBy("uid", p.get("uid").getAsString()).get("mobile").getAsString();
                        JsonObject row = new JsonObject();
                        row.addProperty("user_tel", tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel);
                        row.add("prize_name", p.get("prize_name"));
                        rows.add(row);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("data", rows);
                return ok(data);
            }
        });
        s.onAddon(addon, play, new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                JsonObject g = gameOf(s, addon, req.get(idParam));
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                if (g == null || g.get("end_time").getAsLong() < System.currentTimeMillis() || g.get("start_time").getAsLong() > System.currentTimeMillis()) {
                    return MallServer.answer(-1, "活动不在进行中");
                }
                if (left(s, addon, g, member) == 0) {
                    return MallServer.answer(-1, "您的抽奖次数已用完");
                }
                // a prize by its rate, among those that have stock (or are no prize)
                JsonArray prizes = g.getAsJsonArray("prize");
                int total = 0;
                for (JsonElement e : prizes) {
                    total += drawable(e) ? e.getAsJsonObject().get("rate").getAsInt() : 0;
                }
                int pick = RANDOM.nextInt(Math.max(total, 1));
                JsonObject prize = null;
                for (JsonElement e : prizes) {
                    if (drawable(e) && (pick -= e.getAsJsonObject().get("rate").getAsInt()) < 0) {
                        prize = e.getAsJsonObject();
                        break;
                    }
                }
                boolean won = prize != null && prize.get("prize_type").getAsInt() != 0;
                if (won) {
                    prize.addProperty("num", prize.get("num").getAsInt() - 1);
                }
                // a won prize is credited: its points, or a coupon of its coupon type
                if (won && prize.has("point")) {
                    AssetsRoutes.pointWater(s, member, prize.get("point").getAsInt(), "营销游戏中奖");
                }
                if (won && prize.has("coupon_type_id")) {
                    AssetsRoutes.giveCoupon(s, member, prize.get("coupon_type_id").getAsString());
                }
                JsonObject p = new JsonObject();
                p.addProperty("game", addon + ":" + req.get(idParam));
                p.add("uid", member.get("uid"));
                p.addProperty("prize_id", prize == null ? 0 : prize.get("prize_id").getAsInt());
                p.addProperty("prize_type", won ? prize.get("prize_type").getAsInt() : 0);
                p.addProperty("prize_name", prize == null ? "谢谢参与" : prize.get("prize_name").getAsString());
                p.addProperty("term_name", prize == null ? "谢谢参与" : prize.get("term_name").getAsString());
                promo(s).getAsJsonArray("game_plays").add(p);
                JsonObject out = won ? MallServer.answer(1, "恭喜您中奖了") : MallServer.answer(0, "很遗憾，没有中奖");
                out.add("data", p.deepCopy());
                return out;
            }
        });
    }

    static boolean drawable(JsonElement prize) {
        JsonObject p = prize.getAsJsonObject();
        return p.get("prize_type").getAsInt() == 0 || p.get("num").getAsInt() > 0;
    }

    static JsonObject gameOf(MallServer s, String addon, String id) {
        JsonObject games = promo(s).getAsJsonObject("games").getAsJsonObject(addon);
        return id == null || !games.has(id) ? null : games.getAsJsonObject(id);
    }

    /** Plays left: the game's times less the member's plays; -9999 means no limit. */
    static int left(MallServer s, String addon, JsonObject g, JsonObject member) {
        int times = g.get("times").getAsInt();
        if (times < 0) {
            return -9999;
        }
        String game = addon + ":" + g.get(addon.equals("wheelsurf") ? "wheelsurf_id" : addon.equals("smashegg") ? "smash_egg_id" : "scratch_card_id").getAsString();
        for (JsonElement e : promo(s).getAsJsonArray("game_plays")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("game").getAsString().equals(game) && p.get("uid").equals(member.get("uid"))) {
                times--;
            }
        }
        return Math.max(times, 0);
    }

    static void register(final MallServer s) {
        // 拼团商品列表
        s.onAddon("groupshopping", "groupShoppingListForWap", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonArray all = new JsonArray();
                for (JsonElement e : promo(s).getAsJsonArray("groups")) {
                    JsonObject group = e.getAsJsonObject();
                    JsonObject goods = Routes.goods(s, group.get("goods_id").getAsInt());
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_id", goods.get("goods_id").getAsString());
                    row.add("goods_name", goods.get("goods_name"));
                    row.add("pic_cover", goods.get("pic_cover"));
                    row.add("price", group.get("group_price"));
                    int total = 0;
                    JsonArray users = new JsonArray();
                    for (JsonElement r : promo(s).getAsJsonArray("group_records")) {
                        JsonObject record = r.getAsJsonObject();
                        if (record.get("group_id").equals(group.get("group_id"))) {
                            for (JsonElement b : record.getAsJsonArray("buyers")) {
                                total++;
                                JsonObject u = new JsonObject();
                                u.addProperty("user_img", headimg(s, b.getAsJsonObject().get("uid").getAsString()));
                                users.add(u);
                            }
                        }
                    }
                    row.addProperty("goods_total", String.valueOf(total));
                    row.add("user", users);
                    all.add(row);
                }
                return paged(all, req, "group_shopping_list");
            }
        });
        // Group-buy detail: the record's members and progress
        s.onAddon("groupshopping", "getGroupMemberListForWap", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject record = find(s, "group_records", "record_id", String.valueOf(req.getInt("record_id", 0)));
                return record == null ? MallServer.answer(-1, "拼团记录不存在") : ok(groupRecord(s, record, s.member(req)));
            }
        });
        // 砍价商品列表
        s.onAddon("bargain", "getBargainList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                JsonArray all = new JsonArray();
                for (JsonElement e : promo(s).getAsJsonArray("bargains")) {
                    JsonObject b = bargain(s, e.getAsJsonObject());
                    if (b.get("status").getAsInt() == 2) {
                        continue;
                    }
                    JsonObject goods = Routes.goods(s, b.get("goods_id").getAsInt());
                    b.add("goods_name", goods.get("goods_name"));
                    b.add("pic_cover", goods.get("pic_cover"));
                    b.add("pic_cover_url", goods.get("pic_cover"));
                    b.addProperty("start_bargain_date", f.format(new Date(b.get("start_bargain_time").getAsLong() * 1000)));
                    b.addProperty("end_bargain_date", f.format(new Date(b.get("end_bargain_time").getAsLong() * 1000)));
                    all.add(b);
                }
                JsonObject out = paged(all, req, "bargain_list");
                out.getAsJsonObject("data").addProperty("total_count", all.size());
                return out;
            }
        });
        // My bargain: opens the member's bargain, starting it (with its first cut) when there is none yet
        s.onAddon("bargain", "myActionBargain", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject b = find(s, "bargains", "bargain_id", String.valueOf(req.getInt("bargain_id", 0)));
                if (b == null) {
                    return MallServer.answer(-1, "砍价活动不存在");
                }
                b = bargain(s, b);
                String uid = req.get("bargain_uid");
                if (uid == null || uid.isEmpty() || "0".equals(uid)) {
                    uid = member.get("uid").getAsString();
                }
                JsonObject record = bargainRecord(s, b.get("bargain_id").getAsString(), uid);
                if (record == null) {
                    if (!uid.equals(member.get("uid").getAsString())) {
                        return MallServer.answer(-1, "砍价记录不存在");
                    }
                    if (b.get("status").getAsInt() != 1) {
                        return MallServer.answer(-1, "砍价活动不在进行中");
                    }
                    JsonArray records = promo(s).getAsJsonArray("bargain_records");
                    record = new JsonObject();
                    record.addProperty("bargain_record_id", records.size() + 1);
                    record.add("bargain_id", b.get("bargain_id"));
                    record.addProperty("uid", uid);
                    record.add("now_bargain_money", b.get("start_money"));
                    record.add("help_bargain_list", new JsonArray());
                    cut(record, b, member);
                    records.add(record);
                }
                JsonObject goods = Routes.goods(s, b.get("goods_id").getAsInt());
                JsonObject data = record.deepCopy();
                data.add("bargain_id", b.get("bargain_id"));
                data.addProperty("bargain_uid", Integer.parseInt(uid));
                data.add("goods_id", b.get("goods_id"));
                data.add("goods_name", goods.get("goods_name"));
                data.add("pic_cover", goods.get("pic_cover"));
                data.add("start_money", b.get("start_money"));
                data.add("end_bargain_time", b.get("end_bargain_time"));
                data.addProperty("can_bargain_money", record.get("now_bargain_money").getAsBigDecimal()
                        .subtract(b.get("lowest_money").getAsBigDecimal()).intValue());
                data.addProperty("is_my_bargain", uid.equals(member.get("uid").getAsString()));
                boolean helped = false;
                for (JsonElement h : record.getAsJsonArray("help_bargain_list")) {
                    helped |= h.getAsJsonObject().get("help_uid").getAsString().equals(member.get("uid").getAsString());
                }
                data.addProperty("is_help_bargain", helped);
                JsonObject sku = new JsonObject();
                JsonArray list = new JsonArray();
                JsonObject one = new JsonObject();
                one.addProperty("id", goods.has("sku_id") ? goods.get("sku_id").getAsInt() : goods.get("goods_id").getAsInt());
                one.add("sku_name", goods.get("goods_name"));
                one.add("price", record.get("now_bargain_money"));
                one.add("stock_num", goods.get("stock"));
                one.add("max_buy", b.get("limit_buy"));
                one.add("s", new JsonArray());
                list.add(one);
                sku.add("list", list);
                sku.add("tree", new JsonArray());
                data.add("sku", goods.has("sku") ? goods.get("sku") : sku);
                return ok(data);
            }
        });
        // Flash sale sessions: one per session hour of today and tomorrow
        s.onAddon("seckill", "getAllSecTime", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonArray out = new JsonArray();
                java.util.TreeMap<Integer, JsonObject> sessions = new java.util.TreeMap<>();
                for (JsonElement e : promo(s).getAsJsonArray("seckills")) {
                    JsonObject k = e.getAsJsonObject();
                    JsonObject t = new JsonObject();
                    t.addProperty("condition_day", day(k));
                    t.addProperty("condition_time", k.get("hour").getAsString());
                    t.addProperty("tag_name", String.format("%02d:00", k.get("hour").getAsInt()));
                    t.addProperty("tag_status", seckillStatus(s, k));
                    sessions.put(k.get("day").getAsInt() * 24 + k.get("hour").getAsInt(), t);
                }
                for (JsonObject t : sessions.values()) {
                    out.add(t);
                }
                return ok(out);
            }
        });
        // Seckill goods of one session
        s.onAddon("seckill", "getSeckillGoodsList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                JsonArray all = new JsonArray();
                for (JsonElement e : promo(s).getAsJsonArray("seckills")) {
                    JsonObject k = e.getAsJsonObject();
                    if (!day(k).equals(req.get("condition_day")) || !k.get("hour").getAsString().equals(req.get("condition_time"))) {
                        continue;
                    }
                    JsonObject goods = Routes.goods(s, k.get("goods_id").getAsInt());
                    int num = k.get("seckill_num").getAsInt();
                    int robbed = k.get("robbed_num").getAsInt();
                    JsonObject row = new JsonObject();
                    row.addProperty("goods_id", goods.get("goods_id").getAsString());
                    row.add("goods_name", goods.get("goods_name"));
                    row.add("goods_img", goods.get("pic_cover"));
                    row.addProperty("seckill_id", k.get("seckill_id").getAsString());
                    row.addProperty("seckill_num", num);
                    row.addProperty("robbed_num", robbed);
                    row.addProperty("remain_num", num - robbed);
                    row.addProperty("robbed_percent", (num == 0 ? 0 : robbed * 100 / num) + "%");
                    row.add("price", goods.get("price"));
                    row.add("seckill_price", k.get("seckill_price"));
                    row.addProperty("rob_time", String.format("%02d:00", k.get("hour").getAsInt()));
                    row.addProperty("condition_day", day(k));
                    row.addProperty("condition_time", k.get("hour").getAsString());
                    row.addProperty("tag_status", seckillStatus(s, k));
                    row.addProperty("is_collection", collected(member, goods.get("goods_id").getAsString()));
                    all.add(row);
                }
                JsonObject out = paged(all, req, "sec_goods_list");
                return out;
            }
        });
        game(s, "wheelsurf", "wheelsurf_id", "wheelsurfInfo", "userWheelsurf");
        game(s, "smashegg", "smash_egg_id", "smasheggInfo", "userSmashegg");
        game(s, "scratchcard", "scratch_card_id", "scratchcardInfo", "userScratchcard");
    }
}
