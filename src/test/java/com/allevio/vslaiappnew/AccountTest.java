/*
 * Robolectric tests that drive the account screens from start to end against the MallServer
 * returned by StandIn.server(). They type into fields and click views, then check toasts, started
 * screens, the values DataManager keeps, and the server's codes, sessions and members. Results the
 * server gives later are awaited with StandIn.await on a condition; checks done on the device are
 * asserted at once. Most flows reach login the way openLogin does, through MainActivity's
 * vipCenter_btn. next takes each started intent, and build runs it as the next activity.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.login.LoginActivity;
import com.allevio.vslaiappnew.ui.activity.login.RegisterAct;
import com.allevio.vslaiappnew.ui.activity.login.RegisterAgreementAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SettingAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.UpdateAssociatedMobileAct;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1–A9: log in, register, reset the password, the agreement, bind a phone, log out, session expiry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AccountTest {

    /** A1: the Mine tab's login gate, a code sent by SMS, then the member's data kept and Home. */
    @Test
    public void logInWithSmsCode() throws Exception {
        // The server is held so the code it sent can be read from s.codes under "login:" plus the
        // number.
        MallServer s = StandIn.server();
        LoginActivity login = openLogin();
        // Login opens in code mode: the code option is checked and the password row is hidden.
        assertTrue(((RadioButton) login.findViewById(R.id.rbCode)).isChecked());
        assertEquals(View.GONE, login.findViewById(R.id.llPsd).getVisibility());
        type(login, R.id.etMobile, "13800000001");
        click(login, R.id.tvSendCode);
        // After the send toast arrives, the button shows a countdown ending in the retry text.
        StandIn.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(login, R.id.tvSendCode).endsWith("秒后重新获取"));
        type(login, R.id.etCode, s.codes.get("login:13800000001"));
        click(login, R.id.tvLogin);
        // Reaching MainActivity marks success; the saved token must then map to member 1 in the
        // server's sessions.
        next(login, MainActivity.class);
        DataManager data = DataManager.getInstance(login);
        assertTrue(data.readBooleanTempData("is_login"));
        assertEquals("1", data.readTempData("id"));
        assertEquals("茶友小王", data.readTempData("name"));
        assertEquals("13800000001", data.readTempData("user_tel"));
        assertEquals("1", s.sessions.get(data.readTempData("token")));
    }

    /** A2: account name and password; the account is kept as "mobile", the member has no phone. */
    @Test
    public void logInWithPassword() throws Exception {
        LoginActivity login = openLogin();
        ((RadioButton) login.findViewById(R.id.rbPsd)).setChecked(true);
        type(login, R.id.etAccount, "li");
        type(login, R.id.etPsd, "abcdef");
        click(login, R.id.tvLogin);
        next(login, MainActivity.class);
        DataManager data = DataManager.getInstance(login);
        assertEquals("2", data.readTempData("id"));
        assertEquals("li", data.readTempData("mobile"));
        assertEquals("", data.readTempData("user_tel"));
        assertEquals("2", StandIn.server().sessions.get(data.readTempData("token")));
    }

    @Test
    public void refusedCodeOrPasswordStaysOnLogin() throws Exception {
        LoginActivity login = openLogin();
        type(login, R.id.etMobile, "13800000001");
        click(login, R.id.tvLogin);
        // An empty code is refused before any request, so this toast is read without waiting; the
        // two refusals below come from the server and are awaited.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.etCode, "000000");
        click(login, R.id.tvLogin);
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((RadioButton) login.findViewById(R.id.rbPsd)).setChecked(true);
        type(login, R.id.etAccount, "13800000001");
        type(login, R.id.etPsd, "654321");
        click(login, R.id.tvLogin);
        StandIn.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusals nothing is stored and no screen has been started.
        assertFalse(DataManager.getInstance(login).readBooleanTempData("is_login"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A3: QQ, whose stand-in account is bound to member 2, logs that member in. */
    @Test
    public void logInWithQq() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.ivQQ);
        next(login, MainActivity.class);
        assertEquals("2", DataManager.getInstance(login).readTempData("id"));
        assertEquals("李四", DataManager.getInstance(login).readTempData("name"));
    }

    /** A3, code 2: a WeChat account bound to no member makes one, logs it in and asks for a phone. */
    @Test
    public void newWeChatAccountIsAskedForPhone() throws Exception {
        MallServer s = StandIn.server();
        LoginActivity login = openLogin();
        click(login, R.id.ivWeiXin);
        // The binding screen gets the isLogin extra while the new member is already logged in with
        // a session on the server.
        Intent bind = next(login, UpdateAssociatedMobileAct.class);
        assertEquals("isLogin", bind.getStringExtra("isLogin"));
        assertTrue(DataManager.getInstance(login).readBooleanTempData("is_login"));
        JsonObject member = s.memberBy("wx_uid", "standin-weixin-uid");
        assertEquals("", member.get("user_tel").getAsString());
        assertEquals("standin-weixin-openid", member.get("wx_openid").getAsString());
        assertTrue(s.sessions.containsValue(member.get("uid").getAsString()));
    }

    /** A4 and A6: register with the SMS code and the image captcha, reading the agreement on the way. */
    @Test
    public void register() throws Exception {
        MallServer s = StandIn.server();
        LoginActivity login = openLogin();
        click(login, R.id.tvRegister);
        // RegisterAct serves both registering and password reset, so the confirm label shows which
        // mode the login screen's intent chose.
        RegisterAct register = build(next(login, RegisterAct.class), RegisterAct.class);
        assertEquals("注册", text(register, R.id.tvConfirm));
        click(register, R.id.tvRegisterAgreement);
        RegisterAgreementAct agreement = build(next(register, RegisterAgreementAct.class), RegisterAgreementAct.class);
        // The agreement text is awaited because it arrives after the screen opens.
        StandIn.await(() -> text(agreement, R.id.tvAgreement).contains("欢迎注册成为本商城会员"));
        assertTrue(StartApp.texts(agreement.getWindow().getDecorView()).contains("用户协议与隐私政策"));

        type(register, R.id.etMobile, "13900000001");
        click(register, R.id.tvSendCode);
        // The image captcha row shows only after the SMS code is sent, so the test waits for the
        // server to hold a captcha first.
        StandIn.await(() -> s.codes.containsKey("captcha"));
        assertEquals(View.VISIBLE, register.findViewById(R.id.llImgCode).getVisibility());
        assertEquals("验证码已发送，请输入图片验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etCode, s.codes.get("register:13900000001"));
        type(register, R.id.etImgCode, s.codes.get("captcha"));
        type(register, R.id.etPsd, "qwerty1");
        type(register, R.id.etConfirmPsd, "qwerty1");
        ((CheckBox) register.findViewById(R.id.cbAgreement)).setChecked(true);
        click(register, R.id.tvConfirm);
        // RegisterAct finishing marks success; the new member, looked up by mobile, keeps the
        // password as typed.
        StandIn.await(register::isFinishing);
        JsonObject member = s.memberBy("mobile", "13900000001");
        assertEquals("qwerty1", member.get("password").getAsString());
        assertEquals("13900000001", member.get("user_tel").getAsString());
    }

    @Test
    public void registerRefusesKnownNumberWrongCaptchaAndNoAgreement() throws Exception {
        MallServer s = StandIn.server();
        // Built straight from an intent with type "register", without going through login.
        RegisterAct register = build(new Intent().putExtra("type", "register"), RegisterAct.class);
        type(register, R.id.etMobile, "13800000001");
        click(register, R.id.tvSendCode);
        StandIn.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // A number already registered gets no code stored.
        assertNull(s.codes.get("register:13800000001"));

        type(register, R.id.etMobile, "13900000002");
        click(register, R.id.tvSendCode);
        StandIn.await(() -> "验证码已发送，请输入图片验证码".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.etCode, s.codes.get("register:13900000002"));
        type(register, R.id.etImgCode, "x");
        type(register, R.id.etPsd, "qwerty1");
        type(register, R.id.etConfirmPsd, "qwerty1");
        click(register, R.id.tvConfirm);
        // The unchecked agreement is refused before any request, so the toast is read at once;
        // only the second confirm reaches the server and fails on the captcha.
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cbAgreement)).setChecked(true);
        click(register, R.id.tvConfirm);
        StandIn.await(() -> "图片验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // No member was made for the number.
        assertNull(s.memberBy("mobile", "13900000002"));
    }

    /** A5: a code sent for the forgotten password sets a new one; the old one no longer logs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        MallServer s = StandIn.server();
        LoginActivity login = openLogin();
        click(login, R.id.tvForgetPsd);
        RegisterAct reset = build(next(login, RegisterAct.class), RegisterAct.class);
        // Opened from forgot password, the same screen shows the confirm label instead of the
        // register one.
        assertEquals("确定", text(reset, R.id.tvConfirm));
        type(reset, R.id.etMobile, "13800000003");
        click(reset, R.id.tvSendCode);
        StandIn.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code comes first, so the refusal can be seen before the right code is tried.
        type(reset, R.id.etCode, "000000");
        type(reset, R.id.etPsd, "333333");
        type(reset, R.id.etConfirmPsd, "333333");
        click(reset, R.id.tvConfirm);
        StandIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the code changes; the passwords typed before are sent again with it.
        type(reset, R.id.etCode, s.codes.get("forget_password:13800000003"));
        click(reset, R.id.tvConfirm);
        StandIn.await(reset::isFinishing);
        assertEquals("333333", s.memberBy("mobile", "13800000003").get("password").getAsString());
    }

    /** A7: the Mine page's banner opens BindPhoneDialog; a new number is bound with a password. */
    @Test
    public void bindMobileFromMinePage() throws Exception {
        MallServer s = StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logs in member 4 by account and password before the Mine tab is opened.
        StandIn.login(main, "zhao", "222222");
        click(main, R.id.vipCenter_btn);
        StandIn.await(() -> "赵六".equals(text(main, R.id.tvUserName)));
        View banner = main.findViewById(R.id.clBindPhone);
        assertEquals(View.VISIBLE, banner.getVisibility());
        StandIn.click(banner);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BindPhoneDialog);
        // The password rows stay hidden until a code has been sent for the new number.
        assertEquals(View.GONE, dialog.findViewById(R.id.llInputPassword).getVisibility());
        ((EditText) dialog.findViewById(R.id.etMobile)).setText("13900000007");
        StandIn.click(dialog.findViewById(R.id.tvSendCode));
        StandIn.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llInputPassword).getVisibility());
        ((EditText) dialog.findViewById(R.id.etCode)).setText(s.codes.get("bind_mobile:13900000007"));
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("444444");
        ((EditText) dialog.findViewById(R.id.etEnsurePassword)).setText("444444");
        ((CheckBox) dialog.findViewById(R.id.cbAgreement)).setChecked(true);
        StandIn.click(dialog.findViewById(R.id.tvBind));
        // Success is awaited as the banner hiding; then the dialog is closed and the number is
        // kept both locally and on member 4, together with the new password.
        StandIn.await(() -> banner.getVisibility() == View.GONE);
        assertFalse(dialog.isShowing());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000007", DataManager.getInstance(main).readTempData("user_tel"));
        JsonObject member = s.memberBy("uid", "4");
        assertEquals("13900000007", member.get("mobile").getAsString());
        assertEquals("444444", member.get("password").getAsString());
    }

    /** A8: Setting's log out, confirmed, ends the session and opens login with the local data gone. */
    @Test
    public void logOut() throws Exception {
        MallServer s = StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.login(main, "13800000001", "123456");
        // The token is read before logging out so the test can check that its session is gone from
        // the server.
        String token = DataManager.getInstance(main).readTempData("token");
        click(main, R.id.vipCenter_btn);
        StandIn.await(() -> "茶友小王".equals(text(main, R.id.tvUserName)));
        click(main, R.id.ivSetting);
        SettingAct setting = build(next(main, SettingAct.class), SettingAct.class);
        click(setting, R.id.tvLogout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认退出登录?", shadowOf(confirm).getMessage().toString());
        // Only the confirm button ends the session; opening the dialog alone changes nothing.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(setting, LoginActivity.class);
        assertFalse(s.sessions.containsKey(token));
        assertFalse(DataManager.getInstance(main).readBooleanTempData("is_login"));
    }

    /** A9: a login the server no longer knows gets -1000 on the Mine tab: login opens, all else closes. */
    @Test
    public void expiredSessionLeadsToLogin() throws Exception {
        StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the local flag is set, with no token saved, so the Mine tab's request reaches the
        // server as logged in.
        DataManager.getInstance(main).saveBooleanTempData("is_login", true);
        click(main, R.id.vipCenter_btn);
        next(main, LoginActivity.class);
        assertFalse(DataManager.getInstance(main).readBooleanTempData("is_login"));
        // Besides opening login, MainActivity itself finishes.
        assertTrue(main.isFinishing());
    }

    /** Opens LoginActivity as the Mine tab's login gate does. */
    private static LoginActivity openLogin() throws Exception {
        // The server is set up before MainActivity starts, so every request of the flow reaches
        // it.
        StandIn.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.vipCenter_btn);
        return build(next(main, LoginActivity.class), LoginActivity.class);
    }

    /** Waits until the activity starts the given screen and answers its intent. */
    private static Intent next(Activity from, Class<?> to) throws InterruptedException {
        // Waits with peek, which leaves the intent queued; getNextStartedActivity then removes it,
        // so each started screen is taken only once.
        StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // The match is by class name, so a wrong screen fails here rather than later in build.
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T build(Intent intent, Class<T> cls) {
        // setup takes the activity through creation to a resumed, visible state, so its views can
        // be clicked at once.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Every click in these tests goes through StandIn.click.
        StandIn.click(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
