package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static mallserver.AssetsRoutes.Mine;
import static mallserver.AssetsRoutes.amount;
import static mallserver.AssetsRoutes.balanceWater;
import static mallserver.AssetsRoutes.find;
import static mallserver.AssetsRoutes.mine;
import static mallserver.AssetsRoutes.money;
import static mallserver.AssetsRoutes.nextId;
import static mallserver.AssetsRoutes.page;
import static mallserver.AssetsRoutes.stored;
import static mallserver.AssetsRoutes.time;
import static mallserver.MallServer.ok;

/**
 * Distribution and bonus. Members carry isdistributor ("0" none, "1" applied, "2" distributor, "-1" refused),
 * referee_id (who brought them in) and the agent flags is_global_agent / is_area_agent /
 * is_team_agent. The settings are s.data.distribution and s.data.bonus. Commissions and bonuses are
 * computed from s.data.orders: a paid order (status 1–4) of a member pays the distributors up its
 * referee chain (the buyer first when it is a distributor and self_buy is on) by the level rates;
 * the amount is frozen until the order is received (status 3 and on). Withdrawals are kept in
 * s.data.commission_withdraws.
 */
final class DistributionRoutes {

    private static final String[] STATUS_NAMES = {"待付款", "已付款", "已发货", "已收货", "已完成", "已关闭"};

    private DistributionRoutes() {
    }

    static void register(final MallServer s) {
        // 申请状态、条件、协议与自定义表单
        s.onAddon("distribution", "distributorApply_show", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject set = settings(s);
                JsonObject data = new JsonObject();
                data.addProperty("isdistributor", Integer.parseInt(text(member, "isdistributor", "0")));
                JsonObject condition = set.getAsJsonObject("apply").deepCopy();
                data.add("condition", condition);
                data.add("xieyi", set.get("xieyi").deepCopy());
                data.add("customform", set.get("form").deepCopy());
                return ok(data);
            }
        });
        // Apply as distributor: conditions 1 (all) / 2 (any) are checked against the member's paid orders
        s.onAddon("distribution", "distributorapply", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String status = text(member, "isdistributor", "0");
                if (status.equals("1") || status.equals("2")) {
                    return MallServer.answer(-1, status.equals("1") ? "申请审核中" : "已是分销商");
                }
                JsonObject apply = settings(s).getAsJsonObject("apply");
                String condition = apply.get("distributor_condition").getAsString();
                if (condition.equals("1") || condition.equals("2")) {
                    if (!conditionsMet(s, member, apply, condition.equals("1"))) {
                        return MallServer.answer(-1, "未满足成为分销商的条件");
                    }
                } else if (condition.equals("-1")) {
                    if (req.get("post_data") != null) {
                        JsonObject form = JsonParser.parseString(req.get("post_data")).getAsJsonObject();
                        for (JsonElement e : form.getAsJsonArray("form_data")) {
                            JsonObject field = e.getAsJsonObject();
                            if (field.get("required").getAsBoolean() && blank(field, "value")) {
                                return MallServer.answer(-1, "请填写" + field.get("label").getAsString());
                            }
                        }
                        member.add("distributor_form", form.get("form_data"));
                    } else if (blank(req.get("real_name")) || blank(req.get("user_tel"))) {
                        return MallServer.answer(-1, "请填写姓名和手机号");
                    } else {
                        member.addProperty("real_name", req.get("real_name"));
                        member.addProperty("distributor_tel", req.get("user_tel"));
                    }
                }
                member.addProperty("apply_distributor_time", time(System.currentTimeMillis()));
                boolean check = condition.equals("-1") && settings(s).get("apply_check").getAsInt() == 1;
                if (check) {
                    member.addProperty("isdistributor", "1");
                    return MallServer.answer(1, "申请成功，请等待审核");
                }
                become(member);
                return MallServer.answer(1, "恭喜您成为分销商");
            }
        });
        // 完善资料
        s.onAddon("distribution", "dataComplete", new Mine(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                if (blank(req.get("post_data"))) {
                    return MallServer.answer(-1, "请填写资料");
                }
                JsonObject form = JsonParser.parseString(req.get("post_data")).getAsJsonObject();
                for (JsonElement e : form.getAsJsonArray("form_data")) {
                    JsonObject field = e.getAsJsonObject();
                    if (field.get("required").getAsBoolean() && blank(field, "value")) {
                        return MallServer.answer(-1, "请填写" + field.get("label").getAsString());
                    }
                }
                member.add("distributor_form", form.get("form_data"));
                return MallServer.answer(1, "资料已完善");
            }
        });
        // 分销中心
        s.onAddon("distribution", "distributionCenter", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = commissionFigures(s, member);
                data.add("uid", member.get("uid"));
                data.addProperty("member_name", text(member, "username", ""));
                data.addProperty("user_headimg", text(member, "user_headimg", ""));
                data.addProperty("level_name", level(s, member).get("level_name").getAsString());
                JsonObject referee = s.memberBy("uid", text(member, "referee_id", ""));
                if (referee != null) {
                    data.addProperty("referee_name", text(referee, "username", ""));
                }
                data.addProperty("become_distributor_time", text(member, "become_distributor_time", ""));
                data.addProperty("agentordercount", orders(s, member, "").size());
                int team = 0;
                for (int level = 1; level <= 3; level++) {
                    team += team(s, member, level).size();
                }
                data.addProperty("agentcount", team);
                data.addProperty("customcount", customers(s, member).size());
                data.addProperty("extend_code", text(member, "extend_code", ""));
                boolean form = settings(s).getAsJsonArray("form").size() > 0;
                data.addProperty("is_datum", !form ? 0 : member.has("distributor_form") ? 1 : 2);
                return ok(data);
            }
        });
        // 我的佣金
        s.onAddon("distribution", "myCommissiona", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                return ok(commissionFigures(s, member));
            }
        });
        // Commission details: commission per order (once received) and withdrawals, newest first
        s.onAddon("distribution", "commissionDetail", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject c : commissions(s, member)) {
                    if (c.get("settled").getAsBoolean()) {
                        JsonObject row = new JsonObject();
                        row.addProperty("commission", "+" + c.get("commission").getAsString());
                        row.addProperty("text", "订单" + c.get("order_no").getAsString() + " " + c.get("level").getAsString() + "级佣金");
                        row.addProperty("create_time", time(c.get("create_time").getAsLong()));
                        row.addProperty("sort", c.get("create_time").getAsLong());
                        rows.add(row);
                    }
                }
                for (JsonObject w : mine(s, "commission_withdraws", member)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("commission", "-" + w.get("cash").getAsString());
                    row.addProperty("text", "佣金提现" + (w.get("status").getAsInt() == 0 ? "(审核中)" : ""));
                    row.addProperty("create_time", time(w.get("create_time").getAsLong()));
                    row.addProperty("sort", w.get("create_time").getAsLong());
                    rows.add(row);
                }
                rows.sort((a, b) -> Long.compare(b.get("sort").getAsLong(), a.get("sort").getAsLong()));
                JsonObject out = ok(page(req, rows, "data", "page_count"));
                out.add("page_count", out.getAsJsonObject("data").get("page_count"));
                return out;
            }
        });
        // Commission withdrawal: settings and figures
        s.onAddon("distribution", "commissionWithdraw_show", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = commissionFigures(s, member);
                for (String key : settings(s).getAsJsonObject("withdraw").keySet()) {
                    data.add(key, settings(s).getAsJsonObject("withdraw").get(key).deepCopy());
                }
                data.addProperty("wx_openid", member.has("wx_uid") ? 1 : 0);
                data.addProperty("is_datum", settings(s).getAsJsonArray("form").size() == 0 ? 0 : member.has("distributor_form") ? 1 : 2);
                return ok(data);
            }
        });
        // Commission withdrawal: to the balance (account_id -1) at once, to an account pending review
        s.onAddon("distribution", "commissionWithdraw", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject withdraw = settings(s).getAsJsonObject("withdraw");
                BigDecimal cash = amount(req.get("cash") == null ? "" : req.get("cash"));
                String accountId = req.get("account_id") == null ? "" : req.get("account_id");
                if (cash == null || cash.signum() <= 0) {
                    return MallServer.answer(-1, "请输入提现金额");
                }
                if (cash.compareTo(amount(withdraw.get("withdrawals_min").getAsString())) < 0) {
                    return MallServer.answer(-1, "提现金额不可低于最小提现金额");
                }
                if (cash.compareTo(amount(commissionFigures(s, member).get("commission").getAsString())) > 0) {
                    return MallServer.answer(-1, "可提现佣金不足");
                }
                JsonObject account = find(s, "bank_accounts", "id", accountId);
                boolean toBalance = accountId.equals("-1");
                if (!toBalance && (account == null || !account.get("uid").equals(member.get("uid")))) {
                    return MallServer.answer(-1, "请选择提现账户");
                }
                JsonObject w = new JsonObject();
                w.addProperty("id", nextId(s, "commission_withdraws", "id"));
                w.add("uid", member.get("uid"));
                w.addProperty("cash", money(cash));
                w.addProperty("account_id", accountId);
                w.addProperty("status", toBalance ? 1 : 0);
                w.addProperty("create_time", System.currentTimeMillis());
                stored(s, "commission_withdraws").add(w);
                if (toBalance) {
                    balanceWater(s, member, cash, "佣金提现");
                    return MallServer.answer(1, "提现成功");
                }
                return MallServer.answer(1, "提现申请已提交");
            }
        });
        // Distribution orders: order_status "" all, 1 paid (not received), 3 received, 4 completed
        s.onAddon("distribution", "distributionOrder", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                List<JsonObject> commissions = commissions(s, member);
                for (JsonObject o : orders(s, member, req.get("order_status") == null ? "" : req.get("order_status"))) {
                    rows.add(orderRow(o, "commission", share(commissions, o, "commission")));
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
        // My team: distributors 1–3 levels down
        s.onAddon("distribution", "teamList", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : team(s, member, Math.max(1, Math.min(3, req.getInt("type", 1))))) {
                    JsonObject row = new JsonObject();
                    row.add("uid", m.get("uid"));
                    row.addProperty("member_name", text(m, "username", ""));
                    row.addProperty("user_headimg", text(m, "user_headimg", ""));
                    row.addProperty("distributor_level_id", level(s, m).get("level_id").getAsString());
                    row.addProperty("distributor_level_name", level(s, m).get("level_name").getAsString());
                    row.addProperty("teamcount", team(s, m, 1).size());
                    row.addProperty("commission", amount(commissionFigures(s, m).get("total_commission").getAsString()));
                    rows.add(row);
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
        // My customers: members it brought in who are not distributors
        s.onAddon("distribution", "customerList", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : customers(s, member)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("nick_name", text(m, "username", ""));
                    row.addProperty("user_headimg", text(m, "user_headimg", ""));
                    row.addProperty("member_level_name", text(m, "level_name", ""));
                    row.addProperty("order_count", mine(s, "orders", m).size());
                    rows.add(row);
                }
                return ok(page(req, rows, "data", "page_count"));
            }
        });
        registerBonus(s);
    }

    /** Bonus: global, area and team agents; s.data.bonus holds each kind's settings. */
    static void registerBonus(final MallServer s) {
        // 分红中心
        s.on("/wapapi/Member/bonusIndex", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = bonusFigures(s, member);
                data.add("uid", member.get("uid"));
                data.addProperty("member_name", text(member, "username", ""));
                data.addProperty("user_headimg", text(member, "user_headimg", ""));
                JsonObject addons = s.data.getAsJsonObject("config").getAsJsonObject("addons");
                for (String kind : KINDS) {
                    data.addProperty("is_" + kind + "_agent", text(member, "is_" + kind + "_agent", "0"));
                    data.addProperty(kind + "_level_name", bonus(s, kind).get("level_name").getAsString());
                    data.addProperty(kind + "_is_start", addons.get(kind + "bonus").getAsInt());
                }
                return ok(data);
            }
        });
        // Bonus amounts by kind
        s.on("/wapapi/Member/myBonus", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = bonusFigures(s, member);
                for (String kind : KINDS) {
                    JsonObject one = new JsonObject();
                    for (String key : new String[]{"grant_bonus", "ungrant_bonus", "freezing_bonus"}) {
                        one.addProperty(key, money(sum(bonuses(s, member, kind), key)));
                    }
                    data.add(kind, one);
                }
                return ok(data);
            }
        });
        // Bonus details: the bonus of each paid order, newest first
        s.on("/wapapi/Member/bonus_detail", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                List<JsonObject> rows = new ArrayList<>();
                for (String kind : KINDS) {
                    for (JsonObject b : bonuses(s, member, kind)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("bonus", "+" + b.get("bonus").getAsString());
                        row.addProperty("text", bonus(s, kind).get("name").getAsString() + " 订单" + b.get("order_no").getAsString()
                                + " " + b.get("state").getAsString());
                        row.addProperty("create_time", time(b.get("create_time").getAsLong()));
                        row.add("sort", b.get("create_time"));
                        rows.add(row);
                    }
                }
                rows.sort((a, b) -> Long.compare(b.get("sort").getAsLong(), a.get("sort").getAsLong()));
                JsonObject out = ok(page(req, rows, "data", "page_count"));
                out.add("page_count", out.getAsJsonObject("data").get("page_count"));
                return out;
            }
        });
        // Bonus orders: status 0 all, 1 paid (not received), 2 received, 4 completed
        s.on("/wapapi/Member/bonus_order", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                int status = req.getInt("status", 0);
                List<JsonObject> orders = new ArrayList<>();
                List<JsonObject> bonuses = new ArrayList<>();
                for (String kind : KINDS) {
                    bonuses.addAll(bonuses(s, member, kind));
                }
                for (JsonObject b : bonuses) {
                    JsonObject o = find(s, "orders", "order_no", b.get("order_no").getAsString());
                    int st = o.get("order_status").getAsInt();
                    boolean fits = status == 0 || (status == 1 ? st == 1 || st == 2 : status == 2 ? st == 3 : st == status);
                    if (fits && !orders.contains(o)) {
                        orders.add(o);
                    }
                }
                orders.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : orders) {
                    rows.add(orderRow(o, "bonus", share(bonuses, o, "bonus")));
                }
                JsonObject out = ok(page(req, rows, "data", "page_count"));
                out.add("page_count", out.getAsJsonObject("data").get("page_count"));
                return out;
            }
        });
        // Agent application: status, agreements and conditions of the three kinds
        s.on("/wapapi/Member/applyagent", new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                JsonObject data = new JsonObject();
                for (String kind : KINDS) {
                    JsonObject set = bonus(s, kind);
                    data.addProperty("is_" + kind + "_agent", Integer.parseInt(text(member, "is_" + kind + "_agent", "0")));
                    data.add(kind + "_bonus_agreement", set.get("agreement").deepCopy());
                    data.add(kind + "_bonus", set.get("condition").deepCopy());
                }
                data.addProperty("real_name", text(member, "real_name", ""));
                data.addProperty("user_tel", text(member, "user_tel", ""));
                return ok(data);
            }
        });
        s.on(MallServer.ADDONS + "globalbonus/controller/Globalbonus/action/globalAgentApply", agentApply(s, "global"));
        s.on(MallServer.ADDONS + "teambonus/controller/Teambonus/action/teamAgentApply", agentApply(s, "team"));
        s.onAddon("areabonus", "areaAgentApply", agentApply(s, "area"));
    }

    static final String[] KINDS = {"global", "area", "team"};

    static JsonObject bonus(MallServer s, String kind) {
        return s.data.getAsJsonObject("bonus").getAsJsonObject(kind);
    }

    /** Apply as agent: name and phone (or the form); an area agent also names its level and region. */
    static MallServer.Route agentApply(final MallServer s, final String kind) {
        return new Distributor(s) {
            @Override
            JsonObject answer(MallServer.Req req, JsonObject member) {
                String flag = "is_" + kind + "_agent";
                String status = text(member, flag, "0");
                if (status.equals("1") || status.equals("2")) {
                    return MallServer.answer(-1, status.equals("1") ? "申请审核中" : "您已是代理");
                }
                if (req.get("post_data") != null) {
                    member.add(kind + "_agent_form", JsonParser.parseString(req.get("post_data")).getAsJsonObject().get("form_data"));
                } else if (blank(req.get("real_name")) || blank(req.get("user_tel"))) {
                    return MallServer.answer(-1, "请填写姓名和手机号");
                } else {
                    member.addProperty("real_name", req.get("real_name"));
                }
                if (kind.equals("area")) {
                    String area = req.get("area_id");
                    String[] ids = {req.get("province_id"), req.get("city_id"), req.get("district_id")};
                    if (blank(area) || !area.matches("[123]") || blank(ids[Integer.parseInt(area) - 1])) {
                        return MallServer.answer(-1, "请选择代理区域");
                    }
                    member.addProperty("area_type", area);
                    member.addProperty("agent_area_id", ids[Integer.parseInt(area) - 1]);
                }
                member.addProperty("apply_" + kind + "_agent_time", time(System.currentTimeMillis()));
                if (bonus(s, kind).get("check").getAsInt() == 1) {
                    member.addProperty(flag, "1");
                    return MallServer.answer(1, "申请成功，请等待审核");
                }
                member.addProperty(flag, "2");
                member.addProperty("become_" + kind + "_agent_time", time(System.currentTimeMillis()));
                return MallServer.answer(1, "申请成功");
            }
        };
    }

    /**
     * The member's bonus of a kind per paid order (order_no, bonus, state, create_time, and the
     * figure it counts in): a global agent shares the rate of every order with the other global
     * agents; a team agent takes it of its own and its team's orders (three levels down); an area
     * agent of the orders sent to its province, city or district.
     */
    static List<JsonObject> bonuses(MallServer s, JsonObject member, String kind) {
        List<JsonObject> out = new ArrayList<>();
        if (!text(member, "is_" + kind + "_agent", "0").equals("2")) {
            return out;
        }
        int agents = 0;
        for (JsonElement e : s.data.getAsJsonArray("members")) {
            agents += text(e.getAsJsonObject(), "is_global_agent", "0").equals("2") ? 1 : 0;
        }
        BigDecimal rate = amount(bonus(s, kind).get("rate").getAsString());
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject buyer = s.memberBy("uid", o.get("uid").getAsString());
            if (!paid(o) || buyer == null) {
                continue;
            }
            BigDecimal share = amount(o.get("order_money").getAsString()).multiply(rate).movePointLeft(2);
            if (kind.equals("global")) {
                share = share.divide(BigDecimal.valueOf(agents), 2, java.math.RoundingMode.HALF_UP);
            } else if (kind.equals("team") ? !inTeam(s, member, buyer) : !inArea(s, member, o)) {
                continue;
            }
            int st = o.get("order_status").getAsInt();
            String figure = st == 4 ? "grant_bonus" : st == 3 ? "ungrant_bonus" : "freezing_bonus";
            JsonObject b = new JsonObject();
            b.add("order_no", o.get("order_no"));
            b.addProperty("bonus", money(share));
            b.addProperty("state", st == 4 ? "已发放" : st == 3 ? "待发放" : "冻结中");
            b.add("create_time", o.get("create_time"));
            for (String key : new String[]{"grant_bonus", "ungrant_bonus", "freezing_bonus"}) {
                b.addProperty(key, key.equals(figure) ? money(share) : "0");
            }
            out.add(b);
        }
        return out;
    }

    static boolean inTeam(MallServer s, JsonObject agent, JsonObject buyer) {
        JsonObject m = buyer;
        for (int i = 0; i <= 3 && m != null; i++) {
            if (m.get("uid").equals(agent.get("uid"))) {
                return true;
            }
            m = s.memberBy("uid", text(m, "referee_id", ""));
        }
        return false;
    }

    static boolean inArea(MallServer s, JsonObject agent, JsonObject order) {
        String id = text(agent, "agent_area_id", "");
        for (JsonElement p : s.data.getAsJsonArray("areas")) {
            JsonObject province = p.getAsJsonObject();
            if (id.equals(province.get("province_id").getAsString())) {
                return province.get("province_name").equals(order.get("receiver_province"));
            }
            for (JsonElement c : province.getAsJsonArray("city_list")) {
                JsonObject city = c.getAsJsonObject();
                if (id.equals(city.get("city_id").getAsString())) {
                    return city.get("city_name").equals(order.get("receiver_city"));
                }
                for (JsonElement d : city.getAsJsonArray("district_list")) {
                    if (id.equals(d.getAsJsonObject().get("district_id").getAsString())) {
                        return d.getAsJsonObject().get("district_name").equals(order.get("receiver_district"));
                    }
                }
            }
        }
        return false;
    }

    static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            total = total.add(amount(r.get(key).getAsString()));
        }
        return total;
    }

    /** grant_bonus, ungrant_bonus, freezing_bonus over the three kinds. */
    static JsonObject bonusFigures(MallServer s, JsonObject member) {
        List<JsonObject> all = new ArrayList<>();
        for (String kind : KINDS) {
            all.addAll(bonuses(s, member, kind));
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"grant_bonus", "ungrant_bonus", "freezing_bonus"}) {
            data.addProperty(key, money(sum(all, key)));
        }
        return data;
    }

    /** A route for a logged-in distributor. */
    abstract static class Distributor implements MallServer.Route {
        private final MallServer s;

        Distributor(MallServer s) {
            this.s = s;
        }

        @Override
        public JsonObject answer(MallServer.Req req) {
            JsonObject member = s.member(req);
            if (member == null) {
                return MallServer.notLoggedIn();
            }
            return distributor(member) ? answer(req, member) : MallServer.answer(-1, "您还不是分销商");
        }

        abstract JsonObject answer(MallServer.Req req, JsonObject member);
    }

    static JsonObject settings(MallServer s) {
        return s.data.getAsJsonObject("distribution");
    }

    static void become(JsonObject member) {
        member.addProperty("isdistributor", "2");
        member.addProperty("become_distributor_time", time(System.currentTimeMillis()));
    }

    static String text(JsonObject o, String key, String def) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? def : v.getAsString();
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    static boolean blank(JsonObject o, String key) {
        return blank(text(o, key, ""));
    }

    static boolean distributor(JsonObject m) {
        return text(m, "isdistributor", "0").equals("2");
    }

    /** A paid shop order (channel orders, which carry buy_type, pay nobody). */
    static boolean paid(JsonObject order) {
        int status = order.get("order_status").getAsInt();
        return status >= 1 && status <= 4 && !order.has("buy_type");
    }

    /** Conditions 2 (paid order money) and 3 (paid order count): all or any of those listed. */
    static boolean conditionsMet(MallServer s, JsonObject member, JsonObject apply, boolean all) {
        BigDecimal spent = BigDecimal.ZERO;
        int count = 0;
        for (JsonObject o : mine(s, "orders", member)) {
            if (paid(o)) {
                spent = spent.add(amount(o.get("order_money").getAsString()));
                count++;
            }
        }
        boolean any = false;
        boolean every = true;
        for (String c : apply.get("distributor_conditions").getAsString().split(",")) {
            boolean met = c.equals("2") ? spent.compareTo(amount(apply.get("pay_money").getAsString())) >= 0
                    : c.equals("3") ? count >= apply.get("order_number").getAsInt() : false;
            any |= met;
            every &= met;
        }
        return all ? every : any;
    }

    static JsonObject level(MallServer s, JsonObject member) {
        JsonArray levels = settings(s).getAsJsonArray("levels");
        for (JsonElement e : levels) {
            if (e.getAsJsonObject().get("level_id").getAsString().equals(text(member, "distributor_level_id", ""))) {
                return e.getAsJsonObject();
            }
        }
        return levels.get(0).getAsJsonObject();
    }

    /** The distributors paid for an order, by level 1–3 (null where there is none). */
    static JsonObject[] chain(MallServer s, JsonObject buyer) {
        JsonObject[] out = new JsonObject[3];
        JsonObject m = distributor(buyer) && settings(s).get("self_buy").getAsInt() == 1
                ? buyer : s.memberBy("uid", text(buyer, "referee_id", ""));
        for (int i = 0; i < 3 && m != null; i++) {
            out[i] = distributor(m) ? m : null;
            m = s.memberBy("uid", text(m, "referee_id", ""));
        }
        return out;
    }

    /** The member's commission per paid order: order_no, level, commission, settled, create_time. */
    static List<JsonObject> commissions(MallServer s, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            JsonObject buyer = s.memberBy("uid", o.get("uid").getAsString());
            if (!paid(o) || buyer == null) {
                continue;
            }
            JsonObject[] chain = chain(s, buyer);
            for (int i = 0; i < 3; i++) {
                if (chain[i] != null && chain[i].get("uid").equals(member.get("uid"))) {
                    BigDecimal rate = amount(level(s, member).get("rate" + (i + 1)).getAsString());
                    JsonObject c = new JsonObject();
                    c.add("order_no", o.get("order_no"));
                    c.addProperty("level", String.valueOf(i + 1));
                    c.addProperty("commission", money(amount(o.get("order_money").getAsString()).multiply(rate).movePointLeft(2)));
                    c.addProperty("settled", o.get("order_status").getAsInt() >= 3);
                    c.add("create_time", o.get("create_time"));
                    out.add(c);
                }
            }
        }
        return out;
    }

    /** commission (withdrawable), freezing_commission, withdrawals, apply_withdraw, total_commission, total_money. */
    static JsonObject commissionFigures(MallServer s, JsonObject member) {
        BigDecimal settled = BigDecimal.ZERO;
        BigDecimal frozen = BigDecimal.ZERO;
        for (JsonObject c : commissions(s, member)) {
            BigDecimal v = amount(c.get("commission").getAsString());
            if (c.get("settled").getAsBoolean()) {
                settled = settled.add(v);
            } else {
                frozen = frozen.add(v);
            }
        }
        BigDecimal done = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        for (JsonObject w : mine(s, "commission_withdraws", member)) {
            if (w.get("status").getAsInt() == 1) {
                done = done.add(amount(w.get("cash").getAsString()));
            } else {
                pending = pending.add(amount(w.get("cash").getAsString()));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("commission", money(settled.subtract(done).subtract(pending)));
        data.addProperty("freezing_commission", money(frozen));
        data.addProperty("withdrawals", money(done));
        data.addProperty("apply_withdraw", money(pending));
        data.addProperty("total_commission", money(settled.add(frozen)));
        data.addProperty("total_money", money(settled.add(frozen)));
        return data;
    }

    /** The paid orders that pay the member a commission, by status filter, newest first. */
    static List<JsonObject> orders(MallServer s, JsonObject member, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : commissions(s, member)) {
            JsonObject o = find(s, "orders", "order_no", c.get("order_no").getAsString());
            int st = o.get("order_status").getAsInt();
            if (status.isEmpty() || (status.equals("1") ? st == 1 || st == 2 : String.valueOf(st).equals(status))) {
                out.add(o);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        return out;
    }

    /** The sum of the rows' figure under key for the order. */
    static BigDecimal share(List<JsonObject> rows, JsonObject o, String key) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            if (r.get("order_no").equals(o.get("order_no"))) {
                sum = sum.add(amount(r.get(key).getAsString()));
            }
        }
        return sum;
    }

    /** An order row; each goods gets under key its part of the member's dividend, by its price times num. */
    static JsonObject orderRow(JsonObject o, String key, BigDecimal dividend) {
        JsonObject row = new JsonObject();
        row.add("order_no", o.get("order_no"));
        row.add("order_money", o.get("order_money"));
        row.addProperty("status_name", STATUS_NAMES[o.get("order_status").getAsInt()]);
        row.add("create_time", o.get("create_time"));
        JsonArray items = new JsonArray();
        BigDecimal goods = BigDecimal.ZERO;
        for (JsonElement g : o.getAsJsonArray("goods")) {
            goods = goods.add(amount(g.getAsJsonObject().get("price").getAsString()).multiply(g.getAsJsonObject().get("num").getAsBigDecimal()));
        }
        for (JsonElement g : o.getAsJsonArray("goods")) {
            JsonObject item = new JsonObject();
            item.addProperty(key, goods.signum() == 0 ? "0.00" : money(dividend.multiply(amount(g.getAsJsonObject().get("price").getAsString()))
                    .multiply(g.getAsJsonObject().get("num").getAsBigDecimal()).divide(goods, 2, java.math.RoundingMode.HALF_UP)));
            item.add("goods_name", g.getAsJsonObject().get("goods_name"));
            item.addProperty("num", g.getAsJsonObject().get("num").getAsString());
            JsonObject picture = new JsonObject();
            picture.add("pic_cover", g.getAsJsonObject().get("pic_cover"));
            item.add("picture", picture);
            items.add(item);
        }
        row.add("order_item_list", items);
        return row;
    }

    /** Members whose referee is the member. */
    static List<JsonObject> below(MallServer s, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("members")) {
            if (text(e.getAsJsonObject(), "referee_id", "").equals(member.get("uid").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The distributors at a level (1–3) below the member. */
    static List<JsonObject> team(MallServer s, JsonObject member, int level) {
        List<JsonObject> at = new ArrayList<>();
        at.add(member);
        for (int i = 0; i < level; i++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject m : at) {
                for (JsonObject b : below(s, m)) {
                    if (distributor(b)) {
                        next.add(b);
                    }
                }
            }
            at = next;
        }
        return at;
    }

    static List<JsonObject> customers(MallServer s, JsonObject member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : below(s, member)) {
            if (!distributor(b)) {
                out.add(b);
            }
        }
        return out;
    }
}
