/*
 * Answers the app's login and member routes from the server's in-memory content, not from a real
 * shop backend. Verification codes and the image captcha are generated here and kept in s.codes,
 * and no SMS or other message is sent. A login puts a random UUID token into s.sessions. New
 * members are plain Gson objects appended to the "members" array, and the other handlers find a
 * member through s.member or s.memberBy and change that stored object in place.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import static mallserver.MallServer.answer;
import static mallserver.MallServer.ok;

/** Login and the member: codes, sessions, the member centre. */
final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(final MallServer s) {
        // Send code: the code is made here and kept, so a test can read the one that was sent
        s.on("/wapapi/login/getVerificationCode", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String mobile = req.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return MallServer.answer(-1, "手机号码格式不正确");
                }
                // No message leaves the server here. The six-digit code (100000 to 999999) is only
                // stored under "type:mobile", where a later register, resetPassword,
                // AssociateAccount or login call checks it. A real SMS service would deliver it to
                // the phone instead.
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                s.codes.put(req.get("type") + ":" + mobile, code);
                // Registration asks for the image captcha too (code 0 opens it in the app)
                return "register".equals(req.get("type"))
                        ? MallServer.answer(0, "验证码已发送，请输入图片验证码") : MallServer.answer(1, "发送成功");
            }
        });
        // 手机号是否已注册: 1 yes, 0 no
        s.on("/wapapi/login/mobile", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String mobile = req.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return MallServer.answer(-1, "手机号码格式不正确");
                }
                return s.memberBy("mobile", mobile) != null
                        ? MallServer.answer(1, "该手机号已注册") : MallServer.answer(0, "该手机号未注册");
            }
        });
        // Captcha image: four digits drawn as a PNG data URL; the digits are kept as s.codes "captcha"
        s.on("/wapapi/login/captchaSrc", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String text = String.valueOf(1000 + RANDOM.nextInt(9000));
                s.codes.put("captcha", text);
                JsonObject data = new JsonObject();
                data.addProperty("captcha_src", captchaPng(text));
                return ok(data);
            }
        });
        // 注册
        s.on("/wapapi/login/register", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String mobile = req.get("mobile");
                String password = req.get("password");
                if (s.memberBy("mobile", mobile) != null) {
                    return MallServer.answer(-1, "该手机号已注册");
                }
                if (!usable(s, "captcha", req.get("captcha_code"))) {
                    return MallServer.answer(-1, "图片验证码错误");
                }
                if (!use(s, "register:" + mobile, req.get("verification_code"))) {
                    return MallServer.answer(-1, "验证码错误");
                }
                if (password == null || password.length() < 6) {
                    return MallServer.answer(-1, "密码至少6位");
                }
                s.codes.remove("captcha");
                JsonObject member = newMember(s, mobile);
                member.addProperty("mobile", mobile);
                member.addProperty("user_tel", mobile);
                member.addProperty("password", password);
                return MallServer.answer(1, "注册成功");
            }
        });
        // 找回密码
        s.on("/wapapi/login/resetPassword", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.memberBy("mobile", req.get("mobile"));
                if (member == null) {
                    return MallServer.answer(-1, "该手机号未注册");
                }
                if (!use(s, "forget_password:" + req.get("mobile"), req.get("verification_code"))) {
                    return MallServer.answer(-1, "验证码错误");
                }
                if (req.get("password") == null || req.get("password").length() < 6) {
                    return MallServer.answer(-1, "密码至少6位");
                }
                member.addProperty("password", req.get("password"));
                return MallServer.answer(1, "密码重置成功");
            }
        });
        // 用户协议与隐私政策
        s.on("/wapapi/login/registerProtocol", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject data = new JsonObject();
                data.add("register_protocol", s.data.get("register_protocol"));
                return ok(data);
            }
        });
        // Bind phone: a number of another member joins this login to that member (its WeChat/QQ move
        // there); a new number becomes this member's, with the password given
        s.on("/wapapi/login/AssociateAccount", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                String mobile = req.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return MallServer.answer(-1, "手机号码格式不正确");
                }
                if (!use(s, "bind_mobile:" + mobile, req.get("verification_code"))) {
                    return MallServer.answer(-1, "验证码错误");
                }
                JsonObject owner = s.memberBy("mobile", mobile);
                if (owner == null) {
                    if (req.get("password") == null || req.get("password").isEmpty()) {
                        return MallServer.answer(-1, "请输入登录密码");
                    }
                    member.addProperty("mobile", mobile);
                    member.addProperty("user_tel", mobile);
                    member.addProperty("password", req.get("password"));
                    owner = member;
                } else {
                    for (String platform : new String[]{"wx_uid", "qq_uid"}) {
                        if (member != owner && member.has(platform)) {
                            owner.add(platform, member.remove(platform));
                        }
                    }
                }
                s.sessions.remove(req.session);
                JsonObject out = login(s, req, owner);
                out.addProperty("message", "绑定成功");
                return out;
            }
        });
        // 退出登录
        s.on("/wapapi/login/logout", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                if (req.session != null) {
                    s.sessions.remove(req.session);
                }
                return MallServer.answer(1, "退出成功");
            }
        });
        // Third-party login (WCHAT / QQLOGIN by the platform uid): logged out, a bound uid logs its member in
        // (1) and a new one makes a member without a phone and logs it in (2, the app asks for a
        // phone); logged in, the uid is linked to the member (1), unless another member has it (3)
        // or this one has it already (4)
        s.on("/wapapi/login/oauthAppLogin", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String field = "WCHAT".equals(req.get("type")) ? "wx_uid" : "QQLOGIN".equals(req.get("type")) ? "qq_uid" : null;
                String uid = req.get("uid");
                if (field == null || uid == null || uid.isEmpty()) {
                    return MallServer.answer(-1, "授权信息不完整");
                }
                JsonObject bound = s.memberBy(field, uid);
                JsonObject member = s.member(req);
                if (member != null) {
                    if (bound == member) {
                        return MallServer.answer(4, "该账号已关联");
                    } else if (bound != null) {
                        return MallServer.answer(3, "该第三方账号已关联其他会员");
                    }
                    member.addProperty(field, uid);
                    keepWeChat(req, member);
                    return MallServer.answer(1, "关联成功");
                }
                if (bound != null) {
                    keepWeChat(req, bound);
                    return login(s, req, bound);
                }
                JsonObject created = newMember(s, req.get("name"));
                created.addProperty(field, uid);
                created.addProperty("member_img", req.get("iconurl"));
                created.addProperty("user_headimg", req.get("iconurl"));
                created.addProperty("sex", req.get("gender") == null ? "0" : req.get("gender"));
                keepWeChat(req, created);
                JsonObject out = login(s, req, created);
                out.addProperty("code", 2);
                out.addProperty("message", "请绑定手机号");
                return out;
            }
        });
        // Login: by password or by the code last sent to the number
        s.on("/wapapi/login", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String account = req.get("account") == null ? "" : req.get("account");
                JsonObject member = account.isEmpty() ? null : s.memberBy("mobile", account);
                if (member == null && !account.isEmpty()) {
                    member = s.memberBy("user_name", account);
                }
                if (req.get("verification_code") != null) {
                    String code = s.codes.get("login:" + account);
                    if (member == null || code == null || !code.equals(req.get("verification_code"))) {
                        return MallServer.answer(-1, "验证码错误");
                    }
                    s.codes.remove("login:" + account);
                } else if (member == null || !member.get("password").getAsString().equals(req.get("password"))) {
                    return MallServer.answer(-1, "账号或密码错误");
                }
                return login(s, req, member);
            }
        });
        // 会员中心
        s.on("/wapapi/Member/memberIndex", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                JsonObject member = s.member(req);
                if (member == null) {
                    return MallServer.notLoggedIn();
                }
                JsonObject data = member.deepCopy();
                data.remove("password");
                // order badges as the order list's tabs count them, coupon and card counts as the assets page does
                int[] orders = new int[5];
                for (JsonElement e : CartRoutes.allMine(s, "orders", member)) {
                    JsonObject o = e.getAsJsonObject();
                    int status = OrderRoutes.status(o);
                    if (o.has("deleted")) {
                        continue;
                    }
                    if (status >= 0 && status <= 2) {
                        orders[status]++;
                    }
                    orders[3] += status == 3 && "0".equals(OrderRoutes.str(o, "is_evaluate")) ? 1 : 0;
                    orders[4] += OrderRoutes.inRefund(o) ? 1 : 0;
                }
                String[] badges = {"unpaidOrder", "shipmentPendingOrder", "goodsNotReceivedOrder", "un_evaluate_num", "refundOrder"};
                for (int i = 0; i < badges.length; i++) {
                    data.addProperty(badges[i], String.valueOf(orders[i]));
                }
                JsonObject counts = AssetsRoutes.counts(s, member);
                data.add("coupon_num", counts.get("coun_num"));
                data.add("giftvoucher_num", counts.get("giftvoucher_num"));
                data.add("store_card_num", counts.get("store_card_num"));
                return ok(data);
            }
        });
    }

    /** Starts a session for the member and answers with its token. */
    static JsonObject login(MallServer s, MallServer.Req req, JsonObject member) {
        req.newSession = UUID.randomUUID().toString();
        s.sessions.put(req.newSession, member.get("uid").getAsString());
        JsonObject data = new JsonObject();
        data.add("uid", member.get("uid"));
        data.addProperty("user_token", req.newSession);
        JsonObject out = answer(1, "登录成功");
        out.add("data", data);
        return out;
    }

    /** Keeps the WeChat openid and unionid that a WeChat login sends (withdrawals to WeChat need the openid). */
    static void keepWeChat(MallServer.Req req, JsonObject member) {
        for (String k : new String[]{"wx_openid", "unionid"}) {
            if ("WCHAT".equals(req.get("type")) && req.get(k) != null && !req.get(k).isEmpty()) {
                member.addProperty(k, req.get(k));
            }
        }
    }

    /** Whether the code is the one kept under the key. */
    static boolean usable(MallServer s, String key, String code) {
        return code != null && code.equals(s.codes.get(key));
    }

    /** Checks the code kept under the key and uses it up. */
    static boolean use(MallServer s, String key, String code) {
        return usable(s, key, code) && s.codes.remove(key) != null;
    }

    /** Adds a member (next uid) with the shop's defaults and answers the stored object. */
    static JsonObject newMember(MallServer s, String name) {
        JsonArray members = s.data.getAsJsonArray("members");
        int uid = 0;
        for (JsonElement e : members) {
            uid = Math.max(uid, e.getAsJsonObject().get("uid").getAsInt());
        }
        JsonObject m = new JsonObject();
        m.addProperty("uid", String.valueOf(uid + 1));
        for (String field : new String[]{"mobile", "user_tel", "user_name", "password", "member_img", "user_headimg"}) {
            m.addProperty(field, "");
        }
        m.addProperty("username", name);
        m.addProperty("level_name", "普通会员");
        m.addProperty("balance", "0.00");
        m.addProperty("point", "0");
        m.addProperty("isdistributor", "0");
        m.addProperty("app_audit", "0");
        m.addProperty("reg_time", String.valueOf(System.currentTimeMillis()));
        members.add(m);
        return m;
    }

    /** A PNG data URL showing the digits as seven-segment figures (no fonts needed). */
    static String captchaPng(String digits) {
        // segments a..g of 0-9 as bits
        int[] shapes = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segs = {{4, 2, 12, 3}, {16, 4, 3, 12}, {16, 20, 3, 12}, {4, 32, 12, 3}, {1, 20, 3, 12}, {1, 4, 3, 12}, {4, 17, 12, 3}};
        BufferedImage img = new BufferedImage(24 * digits.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < digits.length(); i++) {
            for (int k = 0; k < 7; k++) {
                if ((shapes[digits.charAt(i) - '0'] >> k & 1) != 0) {
                    g.fillRect(6 + 24 * i + segs[k][0], 2 + segs[k][1], segs[k][2], segs[k][3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
    }
}
