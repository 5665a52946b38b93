package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import static mallserver.MallServer.ok;

/** 会员中心与设置, 上传图片. */
final class MemberRoutes {

    private static final Random RANDOM = new Random();

    private MemberRoutes() {
    }

    /** A member's text field, "" when absent. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** One page of a list, and its page count, as the app's paged lists read them. */
    static JsonObject page(JsonArray all, int pageIndex, int size, String key) {
        JsonArray rows = new JsonArray();
        for (int i = (pageIndex - 1) * size; i >= 0 && i < all.size() && i < pageIndex * size; i++) {
            rows.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(key, rows);
        data.addProperty("page_count", (all.size() + size - 1) / size);
        data.addProperty("total_count", all.size());
        return data;
    }

    static void register(final MallServer s) {
        // Session to the number whose code was checked: the next setting change rests on it
        final Map<String, String> verified = new HashMap<>();

        // Upload image: the bytes are kept under s.data.uploads (base64 by path); avatar uploads become the member's avatar
        s.on("/wapapi/upload/uploadImage", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                if (req.files.isEmpty()) {
                    return MallServer.answer(-1, "请选择图片");
                }
                if (!s.data.has("uploads")) {
                    s.data.add("uploads", new JsonObject());
                }
                JsonObject uploads = s.data.getAsJsonObject("uploads");
                String type = req.get("type") == null || req.get("type").isEmpty() ? "common" : req.get("type");
                String path = "/upload/" + type + "/" + member.get("uid").getAsString() + "_" + (uploads.size() + 1) + ".jpg";
                uploads.addProperty(path, Base64.getEncoder().encodeToString(req.files.values().iterator().next()));
                String src = s.url() + path;
                if ("avatar".equals(type)) {
                    member.addProperty("member_img", src);
                    member.addProperty("user_headimg", src);
                }
                JsonObject data = new JsonObject();
                data.addProperty("src", src);
                return ok(data);
            }
        });
        // 推广码
        s.on("/wapapi/member/qrcode", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject data = new JsonObject();
                data.addProperty("extend_code", text(member, "extend_code"));
                return ok(data);
            }
        });
        // Basic info: the fixed fields, and the shop's custom form (s.data.member_form) while
        // config.customform.member_status is 1
        s.on("/wapapi/member/getMemberBaseInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject data = new JsonObject();
                for (String key : new String[]{"user_name", "real_name", "nick_name", "sex", "birthday", "qq",
                        "province_name", "city_name", "district_name"}) {
                    data.addProperty(key, text(member, key));
                }
                boolean custom = s.data.getAsJsonObject("config").getAsJsonObject("customform").get("member_status").getAsInt() == 1;
                data.add("custom_data", custom ? s.list("member_form") : new JsonArray());
                JsonObject person = new JsonObject();
                person.add("form_data", member.has("custom_form") ? member.get("custom_form").deepCopy() : new JsonArray());
                data.add("custom_person", person);
                return ok(data);
            }
        });
        s.on("/wapapi/member/saveMemberBaseInfo", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                String userName = req.get("user_name");
                if (userName != null && !text(member, "user_name").isEmpty() && !userName.equals(text(member, "user_name"))) {
                    return MallServer.answer(-1, "用户名只能设置一次");
                }
                if (userName != null && !userName.equals(text(member, "user_name")) && s.memberBy("user_name", userName) != null) {
                    return MallServer.answer(-1, "用户名已存在");
                }
                for (String key : new String[]{"user_name", "real_name", "nick_name", "birthday", "sex", "qq",
                        "province_id", "city_id", "district_id"}) {
                    if (req.get(key) != null) {
                        member.addProperty(key, req.get(key));
                    }
                }
                if (req.get("nick_name") != null) {
                    member.addProperty("username", req.get("nick_name"));
                }
                for (String level : new String[]{"province", "city", "district"}) {
                    if (req.get(level + "_id") != null) {
                        member.addProperty(level + "_name", CartRoutes.areaName(s, level, req.get(level + "_id")));
                    }
                }
                if (req.get("post_data") != null) {
                    JsonObject post = JsonParser.parseString(req.get("post_data")).getAsJsonObject();
                    for (JsonElement e : post.getAsJsonArray("form_data")) {
                        JsonObject field = e.getAsJsonObject();
                        if (field.has("required") && field.get("required").getAsBoolean() && text(field, "value").isEmpty()) {
                            return MallServer.answer(-1, text(field, "label") + "不能为空");
                        }
                    }
                    member.add("custom_form", post.getAsJsonArray("form_data"));
                }
                return MallServer.answer(1, "保存成功");
            }
        });
        // Check SMS code: the last code sent to the number, whatever it was sent for
        s.on("/wapapi/login/checkVerificationCode", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String mobile = req.get("mobile");
                String code = req.get("verification_code");
                for (Map.Entry<String, String> e : s.codes.entrySet()) {
                    if (e.getKey().endsWith(":" + mobile) && e.getValue().equals(code)) {
                        s.codes.remove(e.getKey());
                        if (req.session != null) {
                            verified.put(req.session, mobile);
                        }
                        return MallServer.answer(1, "验证成功");
                    }
                }
                return MallServer.answer(-1, "验证码错误");
            }
        });
        // 发送邮箱验证码
        s.on("/wapapi/login/getEmailVerificationCode", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String email = req.get("email");
                if (email == null || !email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
                    return MallServer.answer(-1, "邮箱格式不正确");
                }
                // No e-mail is sent. The six-digit code (100000 to 999999) is only kept in s.codes
                // under "type:email", where updateEmail looks for it as "bind_email:" plus the
                // address. The shop's server, by contrast, mails the code to that address.
                s.codes.put(req.get("type") + ":" + email, String.valueOf(100000 + RANDOM.nextInt(900000)));
                return MallServer.answer(1, "发送成功");
            }
        });
        // Change login password, payment password, phone, email: each after the member's number was checked by code
        s.on("/wapapi/member/updatePassword", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                String error = checked(member, req, verified);
                if (error != null) {
                    return member == null ? MallServer.notLoggedIn() : MallServer.answer(-1, error);
                }
                String password = req.get("password");
                if (password == null || password.length() < 6) {
                    return MallServer.answer(-1, "密码至少6位");
                }
                member.addProperty("password", password);
                verified.remove(req.session);
                return MallServer.answer(1, "修改成功");
            }
        });
        s.on("/wapapi/member/updatePaymentPassword", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                String error = checked(member, req, verified);
                if (error != null) {
                    return member == null ? MallServer.notLoggedIn() : MallServer.answer(-1, error);
                }
                String password = req.get("payment_password");
                if (password == null || password.isEmpty()) {
                    return MallServer.answer(-1, "请输入支付密码");
                }
                member.addProperty("pay_password", password);
                verified.remove(req.session);
                return MallServer.answer(1, "设置成功");
            }
        });
        s.on("/wapapi/member/updateMobile", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                String error = checked(member, req, verified);
                if (error != null) {
                    return member == null ? MallServer.notLoggedIn() : MallServer.answer(-1, error);
                }
                String mobile = req.get("mobile");
                String code = s.codes.get("bind_mobile:" + mobile);
                if (code == null || !code.equals(req.get("verification_code"))) {
                    return MallServer.answer(-1, "验证码错误");
                }
                JsonObject other = s.memberBy("mobile", mobile);
                if (other != null && other != member) {
                    return MallServer.answer(-1, "该手机号已被绑定");
                }
                s.codes.remove("bind_mobile:" + mobile);
                member.addProperty("mobile", mobile);
                member.addProperty("user_tel", mobile);
                verified.remove(req.session);
                return MallServer.answer(1, "修改成功");
            }
        });
        s.on("/wapapi/member/updateEmail", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                String error = checked(member, req, verified);
                if (error != null) {
                    return member == null ? MallServer.notLoggedIn() : MallServer.answer(-1, error);
                }
                String email = req.get("email");
                String code = s.codes.get("bind_email:" + email);
                if (code == null || !code.equals(req.get("email_verification"))) {
                    return MallServer.answer(-1, "邮箱验证码错误");
                }
                s.codes.remove("bind_email:" + email);
                member.addProperty("email", email);
                verified.remove(req.session);
                return MallServer.answer(1, "绑定成功");
            }
        });
        // Linked accounts: what the third-party login linked to the member
        s.on("/wapapi/member/associationList", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject data = new JsonObject();
                data.addProperty("wechat", !text(member, "wx_uid").isEmpty());
                data.addProperty("qq", !text(member, "qq_uid").isEmpty());
                return ok(data);
            }
        });
        // Goods favourites: members.N.collect_goods holds the goods ids, newest last; the list shows newest first
        s.on("/wapapi/member/myGoodsCollection", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonArray rows = new JsonArray();
                JsonArray ids = GoodsRoutes.ids(member, "collect_goods");
                for (int i = ids.size() - 1; i >= 0; i--) {
                    JsonObject g = Routes.goods(s, ids.get(i).getAsInt());
                    if (g != null) {
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"goods_id", "goods_name", "pic_cover", "price"}) {
                            row.add(key, g.get(key));
                        }
                        rows.add(row);
                    }
                }
                JsonObject data = page(rows, req.getInt("page_index", 1), 10, "goods_list");
                JsonObject out = ok(data);
                out.add("page_count", data.get("page_count"));
                return out;
            }
        });
    }

    /** Why a setting change is refused (not logged in, the member's bound number not checked by code), or null. */
    private static String checked(JsonObject member, MallServer.Req req, Map<String, String> verified) {
        if (member == null) {
            return "请先登录";
        }
        String bound = text(member, "mobile");
        return verified.containsKey(req.session) && (bound.isEmpty() || bound.equals(verified.get(req.session))) ? null : "请先验证手机号";
    }
}
