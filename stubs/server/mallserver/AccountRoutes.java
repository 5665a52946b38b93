package mallserver;

import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

import static mallserver.MallServer.answer;
import static mallserver.MallServer.ok;

/** Login and the member: codes, sessions, the member centre. */
final class AccountRoutes {

    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(final MallServer s) {
        // 发送验证码: the code is made here and kept, so a test can read the one that was sent
        s.on("/wapapi/login/getVerificationCode", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String mobile = req.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return MallServer.answer(-1, "手机号码格式不正确");
                }
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                s.codes.put(req.get("type") + ":" + mobile, code);
                return MallServer.answer(1, "发送成功");
            }
        });
        // 登录: by password or by the code last sent to the number
        s.on("/wapapi/login", new MallServer.Route() {
            @Override
            public JsonObject answer(MallServer.Req req) {
                String account = req.get("account");
                JsonObject member = s.memberBy("mobile", account);
                if (member == null) {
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
}
