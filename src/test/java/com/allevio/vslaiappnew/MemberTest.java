/*
 * Robolectric tests drive the member centre and the account-settings screens against an in-process
 * MallServer, and check both what the screens show and what the server's JSON content holds
 * afterwards. Before each test, start re-enables ButterKnife clicks, keeps a deep copy of the
 * server data, takes member uid 1 as `me` and logs in. After each test, restore idles the main
 * looper and rewrites the live data back to that copy in place. The helpers mine, tapFor, pick and
 * picked open the member tab, expect toasts, fill choice rows and fake image-picker results for
 * the tests.
 */
package com.allevio.vslaiappnew;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.GoodsCollectAct;
import com.allevio.vslaiappnew.ui.activity.mine.ShopCollectAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.MineOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.AssociatedAccountAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.BindEmailAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SelectInfoAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SettingAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SettingPayPsdAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.UpdateAssociatedMobileAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.UpdateLoginPsdAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.UserInfoAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.views.calendar.MonthTimeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1–U11: the member centre and the account settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MemberTest {

    /**
     * Server shared by every step of one test; its `data` and `codes` are read directly to find
     * expected values and sent codes.
     */
    private MallServer s;
    /**
     * Member uid 1 as an object inside s.data; the tests edit it to change what the server answers
     * and read it to see what the server stored, so it must stay the same object across a test.
     */
    private JsonObject me;
    /**
     * Deep copy of s.data taken in start, before login, and written back by restore.
     */
    private JsonObject saved;

    /**
     * Runs before each test; the login at the end needs the re-enabled clicks and the fresh copy
     * to be in place first.
     */
    @Before
    public void start() throws Exception {
        // ButterKnife's click listeners share one static "enabled" flag, set again by a post to the
        // main looper; a test that ended before that post ran leaves every later click ignored.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        // setAccessible lets reflection write the field whatever its declared access.
        enabled.setAccessible(true);
        // The receiver is null because the flag is static and shared by every listener.
        enabled.setBoolean(null, true);
        s = StandIn.server();
        // Taken before login, so whatever login writes into the data is also undone after the
        // test.
        saved = s.data.deepCopy();
        me = s.memberBy("uid", "1");
        // Phone and password of member uid 1; changeLoginPassword later checks that login also
        // works with a new password.
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001", "123456");
    }

    /** Home, then the 我的 tab, once the member centre has come from the server. */
    private MainActivity mine() throws Exception {
        // Returns only after the member centre shows this member's name and recommendation code.
        MainActivity main = StartApp.openHome();
        StandIn.click(main.findViewById(R.id.vipCenter_btn));
        // The first check waits for the member-tab layout; the name and code checks make sure the
        // server's answer has been bound, not just inflated.
        StandIn.await(() -> main.findViewById(R.id.tvRecommendCode) != null
                && text(main, R.id.tvUserName).equals(me.get("username").getAsString())
                && text(main, R.id.tvRecommendCode).equals("VSL8001"));
        return main;
    }

    /**
     * Casts the view to TextView, so the id must belong to a TextView or EditText in the
     * activity's current layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no typing; any TextWatcher on the field still runs.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for the toast it makes. */
    static void tapFor(Activity a, int id, String toast) throws Exception {
        // Clears earlier toasts so a toast left by a previous step cannot satisfy the wait below.
        ShadowToast.reset();
        StandIn.click(a.findViewById(id));
        try {
            StandIn.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Reports the toast that did appear, which shows the validation step that refused the
            // input.
            throw new AssertionError("toast " + ShadowToast.getTextOfLatestToast() + " instead of " + toast);
        }
    }

    /** Lets the last tap settle and puts the shop's content back as it was, for the tests that run after. */
    @After
    public void restore() {
        // Runs the main-looper tasks already queued, such as ButterKnife's re-enable post, before
        // the data is rewritten.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // In place, so MallServer still holds the same objects the next test's start copies from.
        restore(s.data, saved);
    }

    /** Makes current equal to saved in place, so the objects the stand-in holds stay the same. */
    static void restore(com.google.gson.JsonElement current, com.google.gson.JsonElement saved) {
        if (current.isJsonObject()) {
            JsonObject o = current.getAsJsonObject();
            // Iterates a copy of the keys, because removing from the key set while walking it
            // would break the iteration.
            for (String key : new java.util.ArrayList<>(o.keySet())) {
                if (!saved.getAsJsonObject().has(key)) {
                    o.remove(key);
                }
            }
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : saved.getAsJsonObject().entrySet()) {
                com.google.gson.JsonElement now = o.get(e.getKey());
                // Recurses only when both sides are objects or both are arrays; a primitive, a
                // null or a change of kind is replaced whole.
                if (now != null && now.isJsonObject() == e.getValue().isJsonObject() && now.isJsonArray() == e.getValue().isJsonArray()
                        && !now.isJsonPrimitive() && !now.isJsonNull()) {
                    restore(now, e.getValue());
                } else {
                    // Also puts back keys a test removed, such as pay_password in
                    // setPaymentPassword.
                    o.add(e.getKey(), e.getValue());
                }
            }
        } else {
            // A non-object is taken to be an array here.
            JsonArray a = current.getAsJsonArray();
            JsonArray was = saved.getAsJsonArray();
            // Trims extra trailing elements first. Example: current [1,{},7,8] with saved [1,{}]
            // drops 8 and then 7.
            while (a.size() > was.size()) {
                a.remove(a.size() - 1);
            }
            // Then walks the saved length: it appends what is missing, recurses into matching
            // containers and sets anything else, as member_form after customFormRowsOfOneKind adds
            // a row.
            for (int i = 0; i < was.size(); i++) {
                if (i >= a.size()) {
                    a.add(was.get(i));
                } else if (!a.get(i).isJsonPrimitive() && !a.get(i).isJsonNull()
                        && a.get(i).isJsonObject() == was.get(i).isJsonObject() && !was.get(i).isJsonPrimitive()) {
                    restore(a.get(i), was.get(i));
                } else {
                    a.set(i, was.get(i));
                }
            }
        }
    }

    /**
     * Used right after a tap to get the activity that tap started, as the given type.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return GoodsTest.next(from, type);
    }

    /**
     * Writes the member's user_tel into DataManager's temp data; the phone-code screens then start
     * with that number, as changeLoginPassword checks in etMobile.
     */
    private void userTel() {
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("user_tel", me.get("user_tel").getAsString());
    }

    /** A small picture in the app's cache, as the image picker hands one back. */
    private static Intent picked(String name) throws Exception {
        // Cache dir of the test application, so the file needs no storage permission.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
        // A real 40x30 PNG, so the app's compress-and-upload step has an image it can decode.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(file.getAbsolutePath()));
        // The items list goes under EXTRA_RESULT_ITEMS, the key the picker's callers read.
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    // U1: the dashboard shows the member from the server; badges and tiles open their screens.
    @Test
    public void mineShowsMemberCentre() throws Exception {
        // mine() has already waited for the server's member data, so these reads see loaded
        // values.
        MainActivity main = mine();
        assertEquals(me.get("balance").getAsString(), text(main, R.id.tvBalance));
        assertEquals(me.get("point").getAsString(), text(main, R.id.tvIntegral));
        assertEquals(View.GONE, main.findViewById(R.id.clBindPhone).getVisibility());
        // userTel() is not called here, so this value must have been saved by the app itself from
        // the login or member-centre answer.
        assertEquals("13800000001", DataManager.getInstance(main).readTempData("user_tel"));
        // The second child inside the tvDelivery group is tapped; it should open the order list on
        // page 2.
        StandIn.click(((android.view.ViewGroup) main.findViewById(R.id.tvDelivery)).getChildAt(1));
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(MineOrderAct.class.getName(), order.getComponent().getClassName());
        assertEquals(2, order.getIntExtra("page", -1));
        // The points-shop tile opens nothing and only toasts.
        tapFor(main, R.id.tvPointShop, "该应用正在开发中");
    }

    // U1 audit mode: app_audit 1 relabels three tiles, which then open settings, balance, points.
    @Test
    public void auditModeRelabelsTiles() throws Exception {
        // Set before mine() so the member-centre answer already carries it; restore removes it
        // afterwards.
        me.addProperty("app_audit", "1");
        MainActivity main = mine();
        assertEquals("账号设置", text(main, R.id.tvDistribution));
        assertEquals("我的积分", text(main, R.id.tvChannel));
        StandIn.click(main.findViewById(R.id.tvDistribution));
        // In audit mode the relabelled tvDistribution tile opens SettingAct.
        assertEquals(SettingAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    // U2: the copy button puts the recommendation code on the clipboard.
    @Test
    public void copyRecommendationCode() throws Exception {
        // The code checked below is the one mine() already waited for on screen.
        MainActivity main = mine();
        tapFor(main, R.id.imgCopy, "复制成功");
        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("VSL8001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // U3: Mine → settings → avatar: the picked picture is compressed, uploaded and becomes the avatar.
    @Test
    public void changeAvatar() throws Exception {
        MainActivity main = mine();
        StandIn.click(main.findViewById(R.id.ivSetting));
        SettingAct setting = next(main, SettingAct.class);
        // Granted before the header tap so the tap goes straight to the image picker, which the
        // next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.click(setting.findViewById(R.id.llHeader));
        Intent grid = shadowOf(setting).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        // Kept to tell the updated avatar from the old one.
        String before = me.get("member_img").getAsString();
        shadowOf(setting).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, picked("avatar.png"));
        // The server's member_img changes only after the compressed picture is uploaded and the
        // profile is updated.
        StandIn.await(() -> !me.get("member_img").getAsString().equals(before));
        String src = me.get("member_img").getAsString();
        // The upload path carries the member's uid, 1, after /upload/avatar/.
        assertTrue(src, src.startsWith(s.url() + "/upload/avatar/1_"));
        // The server keeps the upload body under its path without the host; more than 20
        // characters shows that real content arrived.
        assertTrue(s.data.getAsJsonObject("uploads").get(src.substring(s.url().length())).getAsString().length() > 20);
    }

    // U4: the fixed fields: names, gender popup, birthday and region pickers, saved and shown again.
    @Test
    public void editBasicProfile() throws Exception {
        userTel();
        MainActivity main = mine();
        StandIn.click(main.findViewById(R.id.ivHeader));
        UserInfoAct info = next(main, UserInfoAct.class);
        // Waits for the profile to load; the user name is then shown read-only.
        StandIn.await(() -> text(info, R.id.etUserName).equals("wang"));
        assertFalse(info.findViewById(R.id.etUserName).isFocusable());
        type(info, R.id.etRealName, "王小茶");
        type(info, R.id.etNickName, "品茶人");
        StandIn.click(info.findViewById(R.id.tvGender));
        // The gender choice is in a popup window, not a dialog, so it is found through the
        // application's latest popup.
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvWoMan));
        StandIn.click(info.findViewById(R.id.tvBirthday));
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(date).getView()).updateDate(1990, 4, 20);
        StandIn.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> text(info, R.id.tvBirthday).equals("1990-05-20"));
        StandIn.click(info.findViewById(R.id.tvLocation));
        // The region dialog is told apart from the earlier date dialog by identity and by its
        // title.
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != date
                && "城市选择".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // Confirms the picker's initial region, which must give 北京市北京市东城区.
        StandIn.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> text(info, R.id.tvLocation).equals("北京市北京市东城区"));
        tapFor(info, R.id.tvSave, "保存成功");
        assertEquals("王小茶", me.get("real_name").getAsString());
        assertEquals("品茶人", me.get("username").getAsString());
        // Picking 女 is sent as sex "2".
        assertEquals("2", me.get("sex").getAsString());
        assertEquals("东城区", me.get("district_name").getAsString());
        assertTrue(info.isFinishing());
        // A fresh screen reloads from the server, showing the saved values came back, not just the
        // edited views.
        UserInfoAct again = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        StandIn.await(() -> text(again, R.id.tvGender).equals("女"));
        assertEquals("1990-05-20", text(again, R.id.tvBirthday));
        assertEquals("北京市北京市东城区", text(again, R.id.tvLocation));
    }

    // U4 with the shop's custom form: input, radio, checkbox, date range and an image, then a
    // required field left empty is refused by the server.
    @Test
    public void editCustomForm() throws Exception {
        userTel();
        JsonObject form = s.data.getAsJsonObject("config").getAsJsonObject("customform");
        // member_status 1 turns the shop's custom form on for members; the default form yields
        // seven rows.
        form.addProperty("member_status", 1);
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        RecyclerView rows = info.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> rows.getChildCount() == 7);
        assertEquals(View.GONE, info.findViewById(R.id.llNoCustom).getVisibility());
        // Saving with the first required field empty gives the company toast.
        tapFor(info, R.id.tvSave, "公司不能为空");
        ((EditText) rows.getChildAt(0).findViewById(R.id.etHint)).setText("茶业公司");
        // Row 1 with its second option; the server later holds 红茶.
        pick(info, rows, 1, 1);
        // Row 2 takes the first and third options; several picks are stored joined by a comma, as
        // 品茶,旅行.
        pick(info, rows, 2, 0, 2);
        // Same 500 ms guard as in pick(), so the date screen below is not dropped.
        Thread.sleep(600);
        StandIn.click(rows.getChildAt(4).findViewById(R.id.etHint));
        MonthTimeActivity month = next(info, MonthTimeActivity.class);
        // the month shown first: its 3rd and 5th, then 确定
        View monthRoot = ((android.view.ViewGroup) month.findViewById(android.R.id.content)).getChildAt(0);
        // Day cells and the confirm button are found by their text in the first month shown.
        StandIn.click(GoodsTest.view(monthRoot, "3"));
        StandIn.click(GoodsTest.view(monthRoot, "5"));
        StandIn.click(GoodsTest.view(monthRoot, "确定"));
        // The row fills with a start and end date joined by " - ".
        StandIn.await(() -> ((EditText) rows.getChildAt(4).findViewById(R.id.etHint)).getText().toString().contains(" - "));
        RecyclerView images = rows.getChildAt(6).findViewById(R.id.recyclerView);
        // The first cell of the image row opens the picker while no image is set.
        StandIn.click(images.getChildAt(0).findViewById(R.id.iv_img));
        Intent grid = shadowOf(info).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        shadowOf(info).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, picked("photo.png"));
        // Reads the list again because binding the result may replace the row's views.
        StandIn.await(() -> ((RecyclerView) rows.getChildAt(6).findViewById(R.id.recyclerView)).getChildCount() == 2);
        tapFor(info, R.id.tvSave, "保存成功");
        JsonArray values = me.getAsJsonArray("custom_form");
        assertEquals("茶业公司", values.get(0).getAsJsonObject().get("value").getAsString());
        assertEquals("红茶", values.get(1).getAsJsonObject().get("value").getAsString());
        assertEquals("品茶,旅行", values.get(2).getAsJsonObject().get("value").getAsString());
        // The stored range uses yyyy/MM/dd, with days 03 and 05 of whatever month was shown first.
        assertTrue(values.get(4).getAsJsonObject().get("value").getAsString().matches("\\d{4}/\\d\\d/03 - \\d{4}/\\d\\d/05"));
        // Uploaded form images go under /upload/common/ with the member's uid.
        assertTrue(values.get(6).getAsJsonObject().get("value").getAsString().startsWith(s.url() + "/upload/common/1_"));
        UserInfoAct again = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        RecyclerView rows2 = again.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> rows2.getChildCount() == 7
                && ((EditText) rows2.getChildAt(1).findViewById(R.id.etHint)).getText().toString().equals("红茶"));
        RecyclerView images2 = rows2.getChildAt(6).findViewById(R.id.recyclerView);
        // Once an image is saved, the first cell opens the image viewer instead of the picker.
        StandIn.click(images2.getChildAt(0).findViewById(R.id.iv_img));
        assertTrue(shadowOf(again).getNextStartedActivity().getComponent().getClassName().endsWith("ImagePagerActivity"));
    }

    // U3: two rows of the same kind each show their own saved value.
    @Test
    public void customFormRowsOfOneKind() throws Exception {
        userTel();
        s.data.getAsJsonObject("config").getAsJsonObject("customform").addProperty("member_status", 1);
        // A copy of the first form row renamed title, so two rows share the input kind.
        JsonObject title = s.list("member_form").get(0).getAsJsonObject().deepCopy();
        title.addProperty("name", "title");
        title.addProperty("label", "职位");
        s.data.getAsJsonArray("member_form").add(title);
        // Saved values are matched to rows by name, one value for each input row.
        me.add("custom_form", com.google.gson.JsonParser.parseString("[{\"tag\":\"input\",\"name\":\"company\",\"value\":\"茶业公司\"},"
                + "{\"tag\":\"input\",\"name\":\"title\",\"value\":\"店长\"}]"));
        UserInfoAct info = Robolectric.buildActivity(UserInfoAct.class).setup().get();
        RecyclerView rows = info.findViewById(R.id.rvCommonRefresh);
        // The added form row is appended, so it shows last, at index 7.
        StandIn.await(() -> rows.getChildCount() == 8);
        assertEquals("茶业公司", ((EditText) rows.getChildAt(0).findViewById(R.id.etHint)).getText().toString());
        // Each row of one kind shows the value stored under its own name, not the first one of its
        // kind.
        assertEquals("店长", ((EditText) rows.getChildAt(7).findViewById(R.id.etHint)).getText().toString());
    }

    /** Opens SelectInfoAct from a radio/checkbox row, ticks the options and confirms. */
    private static void pick(UserInfoAct info, RecyclerView rows, int row, int... options) throws Exception {
        Thread.sleep(600); // BaseActivity.gotoActivity drops a second call within 500 ms
        // A tap on the row's field opens SelectInfoAct.
        StandIn.click(rows.getChildAt(row).findViewById(R.id.etHint));
        SelectInfoAct select = next(info, SelectInfoAct.class);
        RecyclerView list = select.findViewById(R.id.rvCommonRefresh);
        // Waits for the three options of the default form's choice rows.
        StandIn.await(() -> list.getChildCount() == 3);
        for (int o : options) {
            StandIn.click(list.getChildAt(o));
        }
        // tvSetting confirms and returns to UserInfoAct.
        StandIn.click(select.findViewById(R.id.tvSetting));
        // Done only once the chosen text is back in the row's field.
        StandIn.await(() -> ((EditText) rows.getChildAt(row).findViewById(R.id.etHint)).getText().length() > 0);
    }

    // U5: code to the bound number, then the new password twice; the member logs in with it.
    @Test
    public void changeLoginPassword() throws Exception {
        userTel();
        UpdateLoginPsdAct a = Robolectric.buildActivity(UpdateLoginPsdAct.class).setup().get();
        assertEquals("13800000001", text(a, R.id.etMobile));
        tapFor(a, R.id.tvSendCode, "发送成功");
        // A made-up code that the server must reject.
        type(a, R.id.etCode, "000000");
        tapFor(a, R.id.tvNext, "验证码错误");
        // Sent codes are kept by the server under purpose and number, here
        // change_password:13800000001.
        type(a, R.id.etCode, s.codes.get("change_password:13800000001"));
        StandIn.click(a.findViewById(R.id.tvNext));
        // tvNext becomes 完成 once the code is accepted and the password step shows.
        StandIn.await(() -> text(a, R.id.tvNext).equals("完成"));
        type(a, R.id.etNewPsd, "65432");
        type(a, R.id.etConfirmPsd, "65431");
        // The match check comes before the length check, so 65432 and 65431 give the mismatch
        // toast.
        tapFor(a, R.id.tvNext, "两次输入的密码不一致");
        type(a, R.id.etConfirmPsd, "65432");
        // Equal but only five digits, so the length rule now refuses them.
        tapFor(a, R.id.tvNext, "至少输入6位数密码");
        type(a, R.id.etNewPsd, "654321");
        type(a, R.id.etConfirmPsd, "654321");
        tapFor(a, R.id.tvNext, "修改成功");
        assertEquals("654321", me.get("password").getAsString());
        // Logging in with the new password shows the server uses it.
        StandIn.login(a, "13800000001", "654321");
    }

    // U6: the payment password (9+ digits on this screen) is set after the code.
    @Test
    public void setPaymentPassword() throws Exception {
        userTel();
        MainActivity main = mine();
        StandIn.click(main.findViewById(R.id.ivSetting));
        SettingAct setting = next(main, SettingAct.class);
        StandIn.click(setting.findViewById(R.id.llUpdatePayPsd));
        SettingPayPsdAct a = next(setting, SettingPayPsdAct.class);
        // Removed after SettingPayPsdAct is open, so the member has no payment password when the
        // flow runs; restore puts it back.
        me.remove("pay_password");
        // Next with no code is refused before anything is sent.
        tapFor(a, R.id.tvNext, "请输入验证码");
        tapFor(a, R.id.tvSendCode, "发送成功");
        type(a, R.id.etCode, s.codes.get("change_pay_password:13800000001"));
        StandIn.click(a.findViewById(R.id.tvNext));
        StandIn.await(() -> text(a, R.id.tvNext).equals("完成"));
        type(a, R.id.etPayPsd, "12345678");
        type(a, R.id.etConfirmPsd, "12345678");
        // Eight digits are refused and nine accepted.
        tapFor(a, R.id.tvNext, "支付密码至少需要9位数");
        type(a, R.id.etPayPsd, "123456789");
        type(a, R.id.etConfirmPsd, "123456789");
        tapFor(a, R.id.tvNext, "设置成功");
        assertEquals("123456789", me.get("pay_password").getAsString());
    }

    // U7: verify the old number, then bind a new one with its own code.
    @Test
    public void changeBoundMobile() throws Exception {
        userTel();
        UpdateAssociatedMobileAct a = Robolectric.buildActivity(UpdateAssociatedMobileAct.class).setup().get();
        tapFor(a, R.id.tvSendCode, "发送成功");
        type(a, R.id.etCode, s.codes.get("bind_mobile:13800000001"));
        StandIn.click(a.findViewById(R.id.tvNext));
        StandIn.await(() -> text(a, R.id.tvNext).equals("完成"));
        type(a, R.id.etNewMobile, "13900000009");
        tapFor(a, R.id.tvSendCode2, "发送成功");
        // A wrong code that cannot equal the real one: 222222 if the sent code is 111111, else
        // 111111.
        type(a, R.id.etCode2, "111111".equals(s.codes.get("bind_mobile:13900000009")) ? "222222" : "111111");
        tapFor(a, R.id.tvNext, "验证码错误");
        type(a, R.id.etCode2, s.codes.get("bind_mobile:13900000009"));
        tapFor(a, R.id.tvNext, "修改成功");
        assertEquals("13900000009", me.get("mobile").getAsString());
        // The server sets both mobile and user_tel to the new number.
        assertEquals("13900000009", me.get("user_tel").getAsString());
    }

    // U7: once the code is sent, the send button counts down and stays locked.
    @Test
    public void boundMobileCodeCountsDown() throws Exception {
        userTel();
        UpdateAssociatedMobileAct a = Robolectric.buildActivity(UpdateAssociatedMobileAct.class).setup().get();
        tapFor(a, R.id.tvSendCode, "发送成功");
        // The send button shows a countdown once a code is sent.
        StandIn.await(() -> text(a, R.id.tvSendCode).endsWith("秒后重新获取"));
        assertFalse(a.findViewById(R.id.tvSendCode).isClickable());
    }

    // U8: phone code, then an e-mail code; a malformed address is refused before sending.
    @Test
    public void bindEmail() throws Exception {
        // No userTel() here; the number is typed into etMobile.
        BindEmailAct a = Robolectric.buildActivity(BindEmailAct.class).setup().get();
        type(a, R.id.etMobile, "13800000001");
        tapFor(a, R.id.tvSendCode, "发送成功");
        type(a, R.id.etCode, s.codes.get("bind_email:13800000001"));
        StandIn.click(a.findViewById(R.id.tvNext));
        StandIn.await(() -> text(a, R.id.tvNext).equals("完成"));
        // An address with no dot after the @ is refused before any code is sent.
        type(a, R.id.etEmail, "wang@example");
        tapFor(a, R.id.tvSendEmailCode, "请输入正确的邮箱号");
        type(a, R.id.etEmail, "wang@example.com");
        tapFor(a, R.id.tvSendEmailCode, "发送成功");
        // E-mail codes are kept under the address, like phone codes under the number.
        type(a, R.id.etEmailCode, s.codes.get("bind_email:wang@example.com"));
        tapFor(a, R.id.tvNext, "绑定成功");
        assertEquals("wang@example.com", me.get("email").getAsString());
    }

    // U9: WeChat links to the member; the QQ account of the stand-in is another member's already.
    @Test
    public void linkWeChatAndQq() throws Exception {
        AssociatedAccountAct a = Robolectric.buildActivity(AssociatedAccountAct.class).setup().get();
        // WeChat starts unlinked for this member.
        StandIn.await(() -> text(a, R.id.tvIsWeiXin).equals("未关联"));
        // QQ is tried first, and the server refuses an account already linked to another member.
        tapFor(a, R.id.llQQ, "该第三方账号已关联其他会员");
        tapFor(a, R.id.llWeiXin, "关联成功");
        assertTrue(a.isFinishing());
        // The WeChat uid the server stores for the member.
        assertEquals("standin-weixin-uid", me.get("wx_uid").getAsString());
        AssociatedAccountAct again = Robolectric.buildActivity(AssociatedAccountAct.class).setup().get();
        StandIn.await(() -> text(again, R.id.tvIsWeiXin).equals("已关联"));
        // The refused QQ link leaves QQ still unlinked.
        assertEquals("未关联", text(again, R.id.tvIsQp));
    }

    // U10: the favourite goods, newest first; a tap opens the goods.
    @Test
    public void favouriteGoods() throws Exception {
        // Favourite goods 1 and 3, in that order, set before the member centre loads.
        me.add("collect_goods", new com.google.gson.Gson().toJsonTree(new int[]{1, 3}));
        MainActivity main = mine();
        StandIn.click(main.findViewById(R.id.tvGoodsCollection));
        GoodsCollectAct a = next(main, GoodsCollectAct.class);
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> rv.getChildCount() == 2);
        String third = Content.name(s, "goods", "goods_id", "3");
        // The first row is goods 3, the id added last.
        assertEquals(third, ((TextView) rv.getChildAt(0).findViewById(R.id.tvGoodsName)).getText().toString());
        StandIn.click(rv.getChildAt(1));
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        // The second row is goods 1; its id goes as a string extra.
        assertEquals("1", detail.getStringExtra("id"));
    }

    // U11: the favourite shops; a tap opens the shop.
    @Test
    public void favouriteShops() throws Exception {
        // One favourite shop, id 1.
        me.add("collect_shops", new com.google.gson.Gson().toJsonTree(new int[]{1}));
        MainActivity main = mine();
        StandIn.click(main.findViewById(R.id.tvShopCollect));
        ShopCollectAct a = next(main, ShopCollectAct.class);
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> rv.getChildCount() == 1);
        assertEquals(Content.name(s, "shops", "shop_id", "1"), ((TextView) rv.getChildAt(0).findViewById(R.id.tvGoodsName)).getText().toString());
        StandIn.click(rv.getChildAt(0));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopHomeAct.class.getName(), shop.getComponent().getClassName());
        // The shop id is passed as a string extra.
        assertEquals("1", shop.getStringExtra("id"));
    }

    /** Names out of the shop's content. */
    static final class Content {
        /**
         * Finds the entry in the named list whose idKey value equals id when read as text, and
         * gives its goods_name, or its shop_name if it has no goods_name; null when no entry
         * matches.
         */
        static String name(MallServer s, String list, String idKey, String id) {
            for (com.google.gson.JsonElement e : s.data.getAsJsonArray(list)) {
                if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                    JsonObject o = e.getAsJsonObject();
                    return (o.has("goods_name") ? o.get("goods_name") : o.get("shop_name")).getAsString();
                }
            }
            return null;
        }
    }
}
