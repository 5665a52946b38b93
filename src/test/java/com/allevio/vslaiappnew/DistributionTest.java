/*
 * Drives the distribution and share-out bonus screens under Robolectric against the MallServer
 * from StandIn.server(), checking view text against figures worked out from its orders and
 * members. login signs in as 13800000001, sets the app's cached isdistributor to 0, remembers the
 * balance and empties the commission withdrawals. restore resets the distributor flag and the
 * balance and removes every member key in ADDED, so a test can set member flags freely. Screens
 * are reached with open, or with tap and next from the intent a tap started, and click here also
 * waits for the requests that tap made. Expected money comes from share and money applied to the
 * shop orders of uid 1 that orders selects.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.vslaiappnew.bean.DecorationCommonBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.BecomeDistributorAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.CommissionDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.CommissionWithdrawalAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.CompleteInfoAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.DistributionAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.DistributionCommissionAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.MineClientAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.MineTeamAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.PromoteCodeAct;
import com.allevio.vslaiappnew.ui.activity.mine.distribution.order.DistributionOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.BecomeAgentAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusMoneyAct;
import com.allevio.vslaiappnew.ui.activity.mine.shareoutbonus.ShareOutBonusOrderAct;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.allevio.vslaiappnew.utils.CommonLinkHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DS1–DS10 distribution and SB1–SB5 share-out bonus, against the server stand-in (member uid 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class DistributionTest {

    /**
     * Member keys that the apply and agent tests add. restore removes each one so the next test
     * sees a member who never applied.
     */
    private static final String[] ADDED = {"distributor_form", "real_name", "distributor_tel", "apply_distributor_time",
            "become_distributor_time", "is_global_agent", "is_area_agent", "is_team_agent", "agent_area_id", "area_type"};

    private MallServer s;
    private Application app;
    private JsonObject member;
    /**
     * The balance string at login. ds6 raises it, and restore writes it back.
     */
    private String balance;

    @Before
    public void login() throws Exception {
        s = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        StandIn.login(app, "13800000001", "123456");
        DataManager.getInstance(app).saveTempData("user_tel", "13800000001");
        // The cached flag starts at 0, so the Mine tab treats the member as not a distributor
        // until it reloads the flag.
        DataManager.getInstance(app).saveTempData("isdistributor", "0");
        member = s.memberBy("uid", "1");
        balance = member.get("balance").getAsString();
        // Each test starts with no withdrawals, so the withdrawn total starts at ￥0.00.
        s.data.add("commission_withdraws", new JsonArray());
    }

    @After
    public void restore() {
        member.addProperty("isdistributor", "0");
        member.addProperty("balance", balance);
        for (String key : ADDED) {
            member.remove(key);
        }
        s.data.add("commission_withdraws", new JsonArray());
    }

    // DS1: Mine "分销商" → the apply page with the shop's form; the agreement and the required field are checked
    @Test
    public void ds1ApplyWithTheCustomForm() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.tvDistribution));
        BecomeDistributorAct apply = next(BecomeDistributorAct.class);
        RecyclerView rows = apply.findViewById(R.id.rvCommonRefresh);
        // The shop's form gives two rows, and the first takes the real name.
        StandIn.await(() -> rows.getChildCount() == 2);
        // With a form present, the plain name and mobile block stays hidden.
        assertEquals(View.GONE, apply.findViewById(R.id.llInfo).getVisibility());
        click(apply.findViewById(R.id.tvConfirm));
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.ckReadAndAgreed)).setChecked(true);
        click(apply.findViewById(R.id.tvConfirm));
        toast("请填写真实姓名");
        ((EditText) rows.getChildAt(0).findViewById(R.id.etHint)).setText("王小明");
        click(apply.findViewById(R.id.tvConfirm));
        toast("申请成功，请等待审核");
        // A successful application closes the apply screen and leaves the member at isdistributor
        // 1.
        assertTrue(apply.isFinishing());
        assertEquals("1", member.get("isdistributor").getAsString());
        assertEquals("王小明", member.getAsJsonArray("distributor_form").get(0).getAsJsonObject().get("value").getAsString());

        BecomeDistributorAct again = open(BecomeDistributorAct.class);
        // Reopened while the application is pending, the screen hides confirm and shows the
        // approval block.
        StandIn.await(() -> again.findViewById(R.id.tvConfirm).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.llApproval).getVisibility());
        // a decoration link to the centre meets the pending application
        CommonLinkHelper.goToActivityByLink(main, link("distribution_center"));
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "待审核,请耐心等候".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The pending application shows the alert instead of starting the centre, so no intent is
        // queued.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // DS1 without a form: name and mobile; then conditions on the member's paid orders decide at once
    @Test
    public void ds1NameOrConditions() throws Exception {
        // The original form is kept for finally, and an empty form takes its place so the plain
        // name and mobile fields appear.
        JsonObject apply = s.data.getAsJsonObject("distribution").getAsJsonObject("apply");
        JsonArray form = s.data.getAsJsonObject("distribution").getAsJsonArray("form");
        s.data.getAsJsonObject("distribution").add("form", new JsonArray());
        try {
            BecomeDistributorAct plain = open(BecomeDistributorAct.class);
            StandIn.await(() -> text(plain, R.id.richText).contains("分销商协议"));
            assertEquals(View.VISIBLE, plain.findViewById(R.id.llInfo).getVisibility());
            ((CheckBox) plain.findViewById(R.id.ckReadAndAgreed)).setChecked(true);
            click(plain.findViewById(R.id.tvConfirm));
            // With no form, an empty name is refused on the spot.
            assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
            ((EditText) plain.findViewById(R.id.etRealName)).setText("王小明");
            ((EditText) plain.findViewById(R.id.etMobile)).setText("13800000001");
            click(plain.findViewById(R.id.tvConfirm));
            toast("申请成功，请等待审核");
            assertEquals("13800000001", member.get("distributor_tel").getAsString());

            // Resets the member to 0 so the same member can apply again, this time under
            // conditions.
            member.addProperty("isdistributor", "0");
            // With distributor_condition 1 and a pay_money of 100000.00, the member's paid orders
            // fall short and the application is refused. Switching to 2 on the same screen makes
            // the next tap succeed at once with isdistributor 2.
            apply.addProperty("distributor_condition", "1");
            apply.addProperty("pay_money", "100000.00");
            BecomeDistributorAct conditions = open(BecomeDistributorAct.class);
            StandIn.await(() -> text(conditions, R.id.tvOrderConsume).contains("100000.00"));
            assertEquals(View.VISIBLE, conditions.findViewById(R.id.llConditions).getVisibility());
            // The order-count line shows 2 for the member's paid orders.
            assertTrue(text(conditions, R.id.tvOrderNum).contains("2"));
            ((CheckBox) conditions.findViewById(R.id.ckReadAndAgreed)).setChecked(true);
            click(conditions.findViewById(R.id.tvConfirm));
            toast("未满足成为分销商的条件");
            assertEquals("0", member.get("isdistributor").getAsString());
            apply.addProperty("distributor_condition", "2");
            click(conditions.findViewById(R.id.tvConfirm));
            toast("恭喜您成为分销商");
            assertEquals("2", member.get("isdistributor").getAsString());
        } finally {
            s.data.getAsJsonObject("distribution").add("form", form);
            // finally writes these fields back for later tests.
            apply.addProperty("distributor_condition", "-1");
            apply.addProperty("pay_money", "100.00");
        }
    }

    // DS1 after a refusal: the refusal page asks for name and mobile again, and those are sent
    @Test
    public void ds1ReapplyAfterRefusal() throws Exception {
        // With -1 the screen shows the refusal block and asks for the name and mobile again.
        member.addProperty("isdistributor", "-1");
        BecomeDistributorAct apply = open(BecomeDistributorAct.class);
        StandIn.await(() -> apply.findViewById(R.id.llRefused).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.llInfo).getVisibility());
        ((EditText) apply.findViewById(R.id.etRealName)).setText("王小明");
        ((EditText) apply.findViewById(R.id.etMobile)).setText("13800000002");
        ((CheckBox) apply.findViewById(R.id.ckReadAndAgreed)).setChecked(true);
        click(apply.findViewById(R.id.tvConfirm));
        toast("申请成功，请等待审核");
        assertEquals("1", member.get("isdistributor").getAsString());
        // The mobile typed on the refusal page is what gets stored.
        assertEquals("13800000002", member.get("distributor_tel").getAsString());
    }

    // DS2: Mine "分销商" as a distributor → the centre, its figures counted from orders and members
    @Test
    public void ds2Centre() throws Exception {
        member.addProperty("isdistributor", "2");
        MainActivity main = mineTab();
        // The app must cache the server's 2 before the tap, so that the tap opens the centre and
        // not the apply page.
        StandIn.await(() -> "2".equals(DataManager.getInstance(app).readTempData("isdistributor")));
        click(main.findViewById(R.id.tvDistribution));
        DistributionAct centre = next(DistributionAct.class);
        StandIn.await(() -> text(centre, R.id.tvName).equals("茶友小王"));
        // 10% of the received 136.00; of all paid orders 33.50, 136.00, 49.90 and 59.00
        assertEquals("13.60", text(centre, R.id.tvCanCarryMoney));
        // Worked example: 33.50 + 136.00 + 49.90 + 59.00 = 278.40, and 10% of that is 27.84.
        assertEquals("27.84", text(centre, R.id.tvTotalCommission));
        // paidOrders counts uid 1's shop orders in statuses 1 to 4.
        assertEquals(String.valueOf(paidOrders()), text(centre, R.id.tvOrderNumber));
        assertEquals("2", text(centre, R.id.tvTeamNumber));
        assertEquals("1", text(centre, R.id.tvClientNumber));
    }

    // DS3: the profile is incomplete (the shop has a form): 提现 opens it; once sent, 提现 opens the withdrawal
    @Test
    public void ds3CompleteTheProfile() throws Exception {
        member.addProperty("isdistributor", "2");
        DistributionAct centre = centre();
        click(centre.findViewById(R.id.tvWithdrawal));
        // The profile screen starts only after the centre's check is answered, so its intent is
        // waited for.
        Intent intent = awaitNext();
        assertEquals(CompleteInfoAct.class.getName(), intent.getComponent().getClassName());
        CompleteInfoAct info = Robolectric.buildActivity(CompleteInfoAct.class, intent).setup().get();
        RecyclerView rows = info.findViewById(R.id.rvCommonRefresh);
        // Two form rows, the same shop form as the apply page.
        StandIn.await(() -> rows.getChildCount() == 2);
        click(info.findViewById(R.id.tvConfirm));
        toast("请填写真实姓名");
        ((EditText) rows.getChildAt(0).findViewById(R.id.etHint)).setText("王小明");
        click(info.findViewById(R.id.tvConfirm));
        toast("资料已完善");
        assertEquals("王小明", member.getAsJsonArray("distributor_form").get(0).getAsJsonObject().get("value").getAsString());
        // A fresh centre reloads the profile state, so the next 提现 tap opens the withdrawal
        // screen.
        DistributionAct after = centre();
        click(after.findViewById(R.id.tvWithdrawal));
        started(CommissionWithdrawalAct.class);
    }

    // DS4: 佣金 from the centre: withdrawable, frozen and withdrawn
    @Test
    public void ds4MyCommission() throws Exception {
        member.addProperty("isdistributor", "2");
        DistributionCommissionAct mine = tap(centre(), R.id.tvDetail, DistributionCommissionAct.class);
        // Wait for any text, so the three figures are read from loaded data.
        StandIn.await(() -> text(mine, R.id.tvCommission).length() > 0);
        assertEquals("13.60", text(mine, R.id.tvCommission));
        // Frozen = 27.84 − 13.60 = 14.24. Nothing has been withdrawn, because login emptied the
        // withdrawals.
        assertEquals("￥14.24", text(mine, R.id.tvFreezingCommission));
        assertEquals("￥0.00", text(mine, R.id.tvWithdrawals));
    }

    // DS5: commission records: the settled order's commission
    @Test
    public void ds5CommissionRecords() throws Exception {
        member.addProperty("isdistributor", "2");
        // ten newer withdrawals put the order's commission on page 2
        for (int i = 0; i < 10; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("uid", "1");
            w.addProperty("cash", "1.00");
            w.addProperty("status", 0);
            // Each create_time is later than the order's, and the + i keeps the ten distinct, so
            // they sort ahead of the commission.
            w.addProperty("create_time", System.currentTimeMillis() + i);
            s.data.getAsJsonArray("commission_withdraws").add(w);
        }
        CommissionDetailAct detail = tap(open(DistributionCommissionAct.class), R.id.tvDetail, CommissionDetailAct.class);
        RecyclerView list = detail.findViewById(R.id.rvCommonRefresh);
        // The first of uid 1's shop orders in status 3 or 4.
        JsonObject settled = orders(3, 4).get(0);
        String text = "订单" + settled.get("order_no").getAsString() + " 1级佣金";
        StandIn.await(() -> row(list, text) != null);
        // Worked example: share of 136.00 at 10 is 13.60, so the row must contain "+13.60".
        assertTrue(StartApp.texts(row(list, text)).contains("+" + money(share(settled, "10"))));
    }

    // DS5: a commission earned shows in green, as a gain
    @Test
    public void ds5CommissionEarnedIsGreen() throws Exception {
        member.addProperty("isdistributor", "2");
        CommissionDetailAct detail = tap(open(DistributionCommissionAct.class), R.id.tvDetail, CommissionDetailAct.class);
        RecyclerView list = detail.findViewById(R.id.rvCommonRefresh);
        String text = "订单" + orders(3, 4).get(0).get("order_no").getAsString() + " 1级佣金";
        StandIn.await(() -> row(list, text) != null);
        TextView money = row(list, text).findViewById(R.id.tvMoney);
        // The amount's text colour must equal the app's green resource.
        assertEquals(detail.getResources().getColor(R.color.green), money.getCurrentTextColor());
    }

    // DS6: withdraw to the balance; the phone, the limits and the account choice are checked first
    @Test
    public void ds6WithdrawCommission() throws Exception {
        member.addProperty("isdistributor", "2");
        // The balance before withdrawing, for the later sum.
        String before = member.get("balance").getAsString();
        CommissionWithdrawalAct w = tap(open(DistributionCommissionAct.class), R.id.tvWithdraw, CommissionWithdrawalAct.class);
        StandIn.await(() -> text(w, R.id.tvMoney).equals("￥13.60"));
        DataManager.getInstance(app).saveTempData("user_tel", "");
        // With an empty phone, confirm opens BindPhoneDialog before any amount checks run.
        click(w.findViewById(R.id.tvConfirm));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
        DataManager.getInstance(app).saveTempData("user_tel", "13800000001");
        EditText cash = w.findViewById(R.id.etMoney);
        // The checks run in this order: over the 13.60 available, under the minimum, then no
        // account chosen. Each must fail before the 5.00 withdrawal goes through.
        cash.setText("100000");
        click(w.findViewById(R.id.tvConfirm));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        cash.setText("0.5");
        click(w.findViewById(R.id.tvConfirm));
        assertEquals("提现金额不可低于最小提现金额", ShadowToast.getTextOfLatestToast());
        click(w.findViewById(R.id.radioButton2));
        click(w.findViewById(R.id.tvConfirm));
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());
        click(w.findViewById(R.id.radioButton1));
        cash.setText("5");
        click(w.findViewById(R.id.tvConfirm));
        toast("提现成功");
        // setScale(2) with no rounding mode throws ArithmeticException if the balance string has
        // more than two decimal places.
        assertEquals(new BigDecimal(before).add(new BigDecimal("5")).setScale(2).toPlainString(), member.get("balance").getAsString());
        assertEquals(1, withdrawals().size());
        DistributionCommissionAct mine = open(DistributionCommissionAct.class);
        StandIn.await(() -> text(mine, R.id.tvWithdrawals).equals("￥5.00"));
        // 13.60 − 5.00 = 8.60 left to withdraw, and ￥5.00 now counts as withdrawn.
        assertEquals("8.60", text(mine, R.id.tvCommission));
    }

    // DS7: distribution orders by tab
    @Test
    public void ds7DistributionOrders() throws Exception {
        member.addProperty("isdistributor", "2");
        DistributionOrderAct orders = tap(centre(), R.id.llDistributionOrder, DistributionOrderAct.class);
        RecyclerView all = tab(orders, "page", "");
        RecyclerView received = tab(orders, "page", "3");
        // got is the first received (status 3) order and paid is the first in status 1 or 2. An
        // unpaid (status 0) order must not be listed at all.
        String got = no(3);
        String paid = no(1, 2);
        StandIn.await(() -> row(all, got) != null && row(received, got) != null);
        assertNotNull(row(all, paid));
        assertNull(row(received, paid));
        assertNull(row(all, no(0)));
        // a tap on the order opens its goods rows, a second one closes them
        click(row(received, got));
        StandIn.await(() -> row(received, "高山绿茶 250g") != null);
        // the goods row's dividend is its part of the 10% commission, not its number
        assertTrue(StartApp.texts(row(received, "高山绿茶 250g")).contains("分红：13.60"));
        click(row(received, got));
        // A second tap on the same order folds its goods rows away.
        StandIn.await(() -> row(received, "高山绿茶 250g") == null);
    }

    // DS7: an order that comes on the second page opens its goods rows too
    @Test
    public void ds7SecondPageOrderOpens() throws Exception {
        member.addProperty("isdistributor", "2");
        JsonObject got = orders(3).get(0);
        JsonArray all = s.data.getAsJsonArray("orders");
        java.util.List<JsonObject> newer = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Ten copies with new order numbers and later create_times come before the received
            // order, pushing it onto the next page.
            JsonObject o = got.deepCopy();
            o.addProperty("order_no", "NEW" + i);
            o.addProperty("create_time", got.get("create_time").getAsLong() + 1 + i);
            all.add(o);
            newer.add(o);
        }
        try {
            DistributionOrderAct orders = tap(centre(), R.id.llDistributionOrder, DistributionOrderAct.class);
            RecyclerView received = tab(orders, "page", "3");
            StandIn.await(() -> row(received, got.get("order_no").getAsString()) != null);
            click(row(received, got.get("order_no").getAsString()));
            StandIn.await(() -> row(received, "高山绿茶 250g") != null);
        } finally {
            for (JsonObject o : newer) {
                // remove goes by element equality, and the copies differ by order_no, so only the
                // added copies go.
                all.remove(o);
            }
        }
    }

    // DS8: the team: uid 3 one level down, uid 4 two levels down
    @Test
    public void ds8MyTeam() throws Exception {
        member.addProperty("isdistributor", "2");
        MineTeamAct team = tap(centre(), R.id.llMineTeam, MineTeamAct.class);
        RecyclerView one = tab(team, "page", "1");
        RecyclerView two = tab(team, "page", "2");
        // uid 3 is on the level-one tab and uid 4 on the level-two tab, and neither appears on the
        // other.
        StandIn.await(() -> row(one, "张三") != null && row(two, "赵六") != null);
        assertNull(row(one, "赵六"));
    }

    // DS9: customers: members it brought in who are not distributors
    @Test
    public void ds9MyCustomers() throws Exception {
        member.addProperty("isdistributor", "2");
        MineClientAct clients = tap(centre(), R.id.llMineClient, MineClientAct.class);
        RecyclerView list = clients.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(list, "李四") != null);
        // A member who became a distributor is not listed as a customer.
        assertNull(row(list, "张三"));
    }

    // DS10: the promotion code and its link; 复制 copies the code
    @Test
    public void ds10PromotionCode() throws Exception {
        member.addProperty("isdistributor", "2");
        PromoteCodeAct code = tap(centre(), R.id.llMineQrCode, PromoteCodeAct.class);
        StandIn.await(() -> text(code, R.id.tvMyCode).equals("VSL8001"));
        assertTrue(text(code, R.id.tvLink).endsWith("/wap/?extend_code=VSL8001"));
        click(code.findViewById(R.id.tvCopyCode));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item holds the copied code.
        assertEquals("VSL8001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // 复制链接 copies the link
        click(code.findViewById(R.id.tvCopyLink));
        assertEquals(text(code, R.id.tvLink), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // SB1: Mine "分红" needs a distributor and a bonus add-on, then opens the bonus centre with the apply buttons
    @Test
    public void sb1BonusCentre() throws Exception {
        MainActivity main = mineTab();
        click(main.findViewById(R.id.tvShareOutBonus));
        // The member is not yet a distributor, so the tap is refused with a toast and opens
        // nothing.
        assertEquals("请先成为分销商", ShadowToast.getTextOfLatestToast());
        // The flag is set on both the server member and the app's cache.
        member.addProperty("isdistributor", "2");
        member.addProperty("is_global_agent", "1");
        DataManager.getInstance(app).saveTempData("isdistributor", "2");
        JsonObject addons = s.data.getAsJsonObject("config").getAsJsonObject("addons");
        for (String kind : new String[]{"globalbonus", "areabonus", "teambonus"}) {
            // With all three bonus add-ons at 0, the tap is refused. finally sets them back to 1
            // before the next tap.
            addons.addProperty(kind, 0);
        }
        try {
            click(main.findViewById(R.id.tvShareOutBonus));
            toast("至少需要开启一个分红应用");
        } finally {
            for (String kind : new String[]{"globalbonus", "areabonus", "teambonus"}) {
                addons.addProperty(kind, 1);
            }
        }
        click(main.findViewById(R.id.tvShareOutBonus));
        // The centre starts only after the tap's requests are answered, so its intent is waited
        // for.
        ShareOutBonusAct centre = (ShareOutBonusAct) nextAwaited(ShareOutBonusAct.class);
        StandIn.await(() -> text(centre, R.id.tvApplyTeam).equals("申请团队队长"));
        // With is_global_agent 1 the global button shows as pending. llMoney stays hidden because
        // the member is not an agent yet.
        assertEquals("全球股东审核中", text(centre, R.id.tvApplyGlobal));
        assertEquals(View.GONE, centre.findViewById(R.id.llMoney).getVisibility());
    }

    // SB2: apply as team agent (no review), global agent (reviewed) and area agent; name, phone and region are checked
    @Test
    public void sb2ApplyAsAgent() throws Exception {
        member.addProperty("isdistributor", "2");
        ShareOutBonusAct centre = open(ShareOutBonusAct.class);
        StandIn.await(() -> text(centre, R.id.tvApplyTeam).equals("申请团队队长"));
        BecomeAgentAct team = tap(centre, R.id.tvApplyTeam, BecomeAgentAct.class);
        StandIn.await(() -> text(team, R.id.tvAgreement).equals("团队队长协议：按团队业绩分红。"));
        assertEquals(View.VISIBLE, team.findViewById(R.id.llInfo).getVisibility());
        click(team.findViewById(R.id.tvConfirm));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        // agent fills in the name, mobile and agreement and taps confirm.
        agent(team);
        toast("申请成功");
        // A team agent is made at once, so is_team_agent becomes 2.
        assertEquals("2", member.get("is_team_agent").getAsString());

        BecomeAgentAct global = tap(centre, R.id.tvApplyGlobal, BecomeAgentAct.class);
        StandIn.await(() -> text(global, R.id.tvAgreement).equals("全球股东协议：按全网业绩分红。"));
        agent(global);
        toast("申请成功，请等待审核");
        // an area agent also picks its region (the level spinner starts at 省级代理)
        BecomeAgentAct area = tap(centre, R.id.tvApplyArea, BecomeAgentAct.class);
        StandIn.await(() -> text(area, R.id.tvAgreement).length() > 0);
        assertEquals(View.VISIBLE, area.findViewById(R.id.llChooseAddress).getVisibility());
        agent(area);
        // Without a chosen region the area application is refused.
        assertEquals("请选择代理区域", ShadowToast.getTextOfLatestToast());
        click(area.findViewById(R.id.tvChoose));
        StandIn.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "城市选择".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // Accepting the city dialog's starting selection gives 北京市北京市东城区, which is stored as
        // agent_area_id 11.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("北京市北京市东城区", text(area, R.id.tvChoose));
        click(area.findViewById(R.id.tvConfirm));
        toast("申请成功");
        assertEquals("2", member.get("is_area_agent").getAsString());
        assertEquals("11", member.get("agent_area_id").getAsString());

        ShareOutBonusAct again = open(ShareOutBonusAct.class);
        StandIn.await(() -> text(again, R.id.tvApplyGlobal).equals("全球股东审核中"));
        // Once the member is a team and area agent, the team button is hidden and the money block
        // is shown.
        assertEquals(View.GONE, again.findViewById(R.id.tvApplyTeam).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.llMoney).getVisibility());
    }

    // SB3: bonus amounts: area (西湖区) shown first, the team box switches to the team's figures
    @Test
    public void sb3BonusAmounts() throws Exception {
        agents();
        ShareOutBonusAct centre = open(ShareOutBonusAct.class);
        StandIn.await(() -> text(centre, R.id.tvApplyTeam).equals("已成为团队队长"));
        ShareOutBonusMoneyAct money = tap(centre, R.id.tvShareOutBonusMoney, ShareOutBonusMoneyAct.class);
        StandIn.await(() -> text(money, R.id.tvUngrantBonus).startsWith("￥"));
        // area 3% and team 2% of the received 136.00, and of the paid 33.50, 49.90 and 59.00
        assertEquals("￥4.08", text(money, R.id.tvUngrantBonus));
        assertEquals("￥4.28", text(money, R.id.tvFreezeBalance));
        click(money.findViewById(R.id.cbCheck2));
        assertEquals("￥2.85", text(money, R.id.tvFreezeBalance));
        assertEquals("￥6.80", text(money, R.id.tvAllUngrantBonus));
    }

    // SB4: bonus records
    @Test
    public void sb4BonusRecords() throws Exception {
        agents();
        // newer paid orders put the received order's bonus on page 2
        for (int i = 0; i < 3; i++) {
            // Each copy is the first status-1 order under a new number and with a later
            // create_time.
            JsonObject copy = orders(1).get(0).deepCopy();
            copy.addProperty("order_no", "NO990" + i);
            copy.addProperty("create_time", System.currentTimeMillis() + i);
            s.data.getAsJsonArray("orders").add(copy);
        }
        ShareOutBonusDetailAct detail = tap(open(ShareOutBonusMoneyAct.class), R.id.tvDetail, ShareOutBonusDetailAct.class);
        RecyclerView list = detail.findViewById(R.id.rvCommonRefresh);
        JsonObject received = orders(3).get(0);
        String text = "团队分红 订单" + received.get("order_no").getAsString() + " 待发放";
        StandIn.await(() -> row(list, text) != null);
        // Worked example: the team's 2% of 136.00 is 2.72, so the row must contain "+2.72".
        assertTrue(StartApp.texts(row(list, text)).contains("+" + money(share(received, "2"))));
    }

    // SB5: bonus orders by tab
    @Test
    public void sb5BonusOrders() throws Exception {
        agents();
        ShareOutBonusAct centre = open(ShareOutBonusAct.class);
        StandIn.await(() -> text(centre, R.id.tvApplyTeam).equals("已成为团队队长"));
        ShareOutBonusOrderAct orders = tap(centre, R.id.tvShareOutBonusOrder, ShareOutBonusOrderAct.class);
        // These tabs hold Integer page arguments, so the values are ints and not strings.
        RecyclerView all = tab(orders, "page", 0);
        RecyclerView received = tab(orders, "page", 2);
        String paid = no(1, 2);
        StandIn.await(() -> row(all, paid) != null && row(received, no(3)) != null);
        assertNull(row(received, paid));
        // the goods row's dividend: area 3% and team 2% of the 136.00
        click(row(received, no(3)));
        StandIn.await(() -> row(received, "高山绿茶 250g") != null);
        // Worked example: 4.08 + 2.72 = 6.80.
        assertTrue(StartApp.texts(row(received, "高山绿茶 250g")).contains("分红：6.80"));
    }

    /**
     * Makes the member a distributor and both a team and an area agent, with area type 3 and area
     * id 330106.
     */
    private void agents() {
        member.addProperty("isdistributor", "2");
        member.addProperty("is_team_agent", "2");
        member.addProperty("is_area_agent", "2");
        member.addProperty("area_type", "3");
        member.addProperty("agent_area_id", "330106");
    }

    private void agent(BecomeAgentAct act) throws Exception {
        ((EditText) act.findViewById(R.id.etRealName)).setText("王小明");
        ((EditText) act.findViewById(R.id.etMobile)).setText("13800000001");
        ((CheckBox) act.findViewById(R.id.ckReadAndAgreed)).setChecked(true);
        // Callers check the toast or the refusal that follows.
        click(act.findViewById(R.id.tvConfirm));
    }

    /** A rate (percent) of an order's money. */
    private static BigDecimal share(JsonObject order, String rate) {
        // order_money × rate, moved two places left and rounded half-up. Example: 136.00 × 10 =
        // 1360.00, which gives 13.60.
        return new BigDecimal(order.get("order_money").getAsString()).multiply(new BigDecimal(rate)).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The number of uid 1's first order in the statuses. */
    private String no(int... statuses) {
        // Throws IndexOutOfBoundsException if uid 1 has no order in those statuses.
        return orders(statuses).get(0).get("order_no").getAsString();
    }

    private java.util.List<JsonObject> orders(int... statuses) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        // Results follow the orders array's order. Orders with buy_type are channel orders and are
        // left out.
        for (JsonElement e : s.data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            for (int st : statuses) {
                if (o.get("uid").getAsString().equals("1") && o.get("order_status").getAsInt() == st && !o.has("buy_type")) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    private int paidOrders() {
        return orders(1, 2, 3, 4).size();
    }

    private JsonArray withdrawals() {
        // Creates the list if a test removed the key.
        if (!s.data.has("commission_withdraws")) {
            s.data.add("commission_withdraws", new JsonArray());
        }
        return s.data.getAsJsonArray("commission_withdraws");
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean link(String page) {
        // page is placed into the JSON text unescaped, so it must not contain a quote character.
        return new Gson().fromJson("{\"link_type\":\"page\",\"link\":\"" + page + "\"}", DecorationCommonBean.DataBeanX.DataBean.ItemDataBean.ListBean.class);
    }

    private MainActivity mineTab() throws Exception {
        MainActivity main = StartApp.openHome();
        // The Mine tab is opened, then the code waits until the distribution entry shows and the
        // cached isdistributor has been read, so a tap acts on loaded state.
        click(main.findViewById(R.id.vipCenter_btn));
        StandIn.await(() -> main.findViewById(R.id.tvDistribution) != null
                && main.findViewById(R.id.tvDistribution).isShown() && DataManager.getInstance(app).readTempData("isdistributor") != null);
        // Drops intents started while the home screen loaded, so started() sees only what the next
        // tap starts.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private DistributionAct centre() throws Exception {
        DistributionAct centre = open(DistributionAct.class);
        // Returns only once the name has loaded, so taps on the centre's entries hit a loaded
        // screen.
        StandIn.await(() -> text(centre, R.id.tvName).equals("茶友小王"));
        return centre;
    }

    private void toast(String text) throws Exception {
        // Passes only when the latest toast equals the text.
        StandIn.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    private <T extends Activity> T tap(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        return next(cls);
    }

    private <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    private Activity nextAwaited(Class<? extends Activity> cls) throws Exception {
        // Used where the start happens only after a reply, so the next intent is waited for and
        // then checked.
        Intent intent = awaitNext();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // start in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent awaitNext() throws Exception {
        final Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it popped.
        StandIn.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the view and waits until the requests it made are answered. */
    private static void click(View view) {
        StandIn.click(view);
        try {
            StandIn.settle();
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked, so click needs no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the tab whose fragment was made with the argument. */
    private static RecyclerView tab(FragmentActivity activity, String key, Object value) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Compares with equals on the stored argument, so a String value never matches an
            // Integer argument and the caller must pass the stored type.
            if (value.equals(f.getArguments().get(key))) {
                return f.getView().findViewById(R.id.rvCommonRefresh);
            }
        }
        throw new AssertionError("no tab " + value);
    }

    private static View row(RecyclerView list, String text) {
        // Only children the RecyclerView has attached are searched, and the first whose texts
        // contain the text is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
