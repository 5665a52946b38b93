/*
 * Robolectric tests of the member's asset screens, run against the MallServer from
 * StandIn.server(). They cover balance, recharge and withdrawal, withdrawal accounts, points,
 * coupons, gift vouchers and consume cards. Before each test, login() signs in member uid 1 and
 * keeps that member's server record in member. Tests change balance, points or the pay password
 * there and then check both what the screens show and the rows the server stores in s.data.
 * Screens are opened either directly or by clicking and building the activity whose intent
 * Robolectric recorded. Helpers find a tab's list by fragment argument, a row by its text, and
 * stored JSON rows by field.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.AddAccountAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.IntegralAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.MineAssetsAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.WithdrawalAccountAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.BalanceWithdrawalAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.RechargeAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.RechargePayAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.balance.RechargeSucceedAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CounponCenterAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CounponsAct;
import com.allevio.vslaiappnew.ui.activity.mine.assets.coupons.CouponsDetail;
import com.allevio.vslaiappnew.ui.activity.mine.consume.ConsumeDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.consume.ConsumeListAct;
import com.allevio.vslaiappnew.ui.activity.mine.gift.GiftVoucherDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.gift.GiftVoucherListAct;
import com.allevio.vslaiappnew.ui.activity.mine.gift.GiftVoucherReceiveAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import butterknife.internal.DebouncingOnClickListener;
import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** M1–M11 assets, G1–G3 gift vouchers, Y1–Y2 consume cards, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AssetsTest {

    /**
     * s.data is the server's JSON that tests read and edit directly.
     */
    private MallServer s;
    private Application app;
    /**
     * The server's live record for uid 1: edits made before a screen opens show up in its answers,
     * and the server's own changes, such as a withdrawn balance, can be read back here.
     */
    private JsonObject member;

    /**
     * Runs before each test; m11 also calls it again to switch back from a second account to uid
     * 1.
     */
    @Before
    public void login() throws Exception {
        // ButterKnife takes the next click only after a runnable it posts has run; a test that ended
        // before its looper ran it leaves every click of the later tests ignored
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        // The flag is static, so it is shared by every test in the JVM and is reset here before
        // each one.
        clicks.set(null, true);
        s = StandIn.server();
        app = RuntimeEnvironment.getApplication();
        StandIn.login(app, "13800000001", "123456");
        // what the Mine tab stores from the member centre
        DataManager.getInstance(app).saveTempData("user_tel", "13800000001");
        // Fetched after the login so the whole test reads and edits this one record.
        member = s.memberBy("uid", "1");
    }

    @Test
    public void m1AssetsOverviewFromMineTab() throws Exception {
        MainActivity main = StartApp.openHome();
        click(main.findViewById(R.id.vipCenter_btn));
        // llMineAssets is polled because the Mine tab's view is not there right after the click.
        StandIn.await(() -> main.findViewById(R.id.llMineAssets) != null);
        click(main.findViewById(R.id.llMineAssets));
        MineAssetsAct assets = next(MineAssetsAct.class);
        // The consume-card count gaining its suffix is taken as the sign that every count has been
        // filled in.
        StandIn.await(() -> text(assets, R.id.tvConsumerNum).endsWith("张"));
        assertEquals("￥" + member.get("balance").getAsString(), text(assets, R.id.tvBalance));
        assertEquals(member.get("point").getAsString(), text(assets, R.id.tvIntegral));
        // Expected counts are derived from the server data through usable, so the asserts follow
        // whatever rows the data holds.
        assertEquals(usable("member_coupons", "coupon_types", "coupon_type_id") + "张", text(assets, R.id.tvCoupNum));
        assertEquals(usable("member_gift_vouchers", "gift_vouchers", "gift_voucher_id") + "张", text(assets, R.id.tvGiftNum));
        assertEquals("1张", text(assets, R.id.tvConsumerNum));
    }

    @Test
    public void m2BalanceOverview() throws Exception {
        // Only the available balance is set. Frozen is recomputed from withdrawals with status 0,
        // and the total must be their sum: for example, frozen 20.00 would make the total 100.00.
        member.addProperty("balance", "80.00");
        BalanceAct balance = tap(open(MineAssetsAct.class), R.id.llMoney, BalanceAct.class);
        StandIn.await(() -> text(balance, R.id.tvAllBalance).length() > 0);
        BigDecimal frozen = BigDecimal.ZERO;
        for (JsonElement w : s.data.getAsJsonArray("withdrawals")) {
            if (w.getAsJsonObject().get("status").getAsInt() == 0) {
                frozen = frozen.add(w.getAsJsonObject().get("cash").getAsBigDecimal());
            }
        }
        assertEquals("80.00", text(balance, R.id.tvUsableBalance));
        // setScale(2) makes a zero sum print as "0.00", matching the two-decimal text on screen.
        assertEquals(frozen.setScale(2).toPlainString(), text(balance, R.id.tvFreezeBalance));
        assertEquals(frozen.add(new BigDecimal("80.00")).setScale(2).toPlainString(), text(balance, R.id.tvAllBalance));
        assertEquals(View.VISIBLE, balance.findViewById(R.id.tvWithdrawal).getVisibility());
    }

    @Test
    public void m3BalanceHistory() throws Exception {
        BalanceDetailAct detail = tap(open(BalanceAct.class), R.id.tvDetail, BalanceDetailAct.class);
        RecyclerView list = detail.findViewById(R.id.rvCommonRefresh);
        // Only the payment row is awaited; the recharge row is read straight after, on the
        // assumption that both arrive in the same page.
        StandIn.await(() -> row(list, "订单支付") != null);
        assertTrue(StartApp.texts(row(list, "订单支付")).contains("-50.00"));
        assertTrue(StartApp.texts(row(list, "充值")).contains("+150.00"));
    }

    @Test
    public void m4RechargeReachesPaymentAndStaysUnpaid() throws Exception {
        RechargeAct recharge = tap(open(BalanceAct.class), R.id.tvRecharge, RechargeAct.class);
        // With an empty amount the click must only toast the amount prompt.
        click(recharge.findViewById(R.id.tvRecharge));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.etMoney)).setText("50");
        click(recharge.findViewById(R.id.tvRecharge));
        Intent intent = awaitNext();
        assertEquals("50", intent.getStringExtra("money"));
        // The order and payment rows are looked up by the out_trade_no in the pay screen's intent;
        // both must hold 50.00, and the payment must belong to uid 1.
        assertEquals("50.00", stored("recharge_orders", "out_trade_no", intent.getStringExtra("out_trade_no")).get("recharge_money").getAsString());
        JsonObject payment = stored("payments", "out_trade_no", intent.getStringExtra("out_trade_no"));
        assertEquals("50.00", payment.get("pay_money").getAsString());
        assertEquals("1", payment.get("uid").getAsString());

        // The pay screen is built from that very intent; its confirm label contains the amount
        // once the payment info has arrived.
        RechargePayAct pay = Robolectric.buildActivity(RechargePayAct.class, intent).setup().get();
        StandIn.await(() -> text(pay, R.id.tvConfirmPay).contains("50.00"));
        assertEquals("￥50.00", text(pay, R.id.tvPayMoney));
        click(pay.findViewById(R.id.cbPay));
        click(pay.findViewById(R.id.tvConfirmPay));
        // The loading dialog is captured right after the confirm click, and its dismissal marks
        // the end of the payment call.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.await(() -> !loading.isShowing());
        // the Alipay stand-in answers unpaid: no success page
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    // M4: paid through Alipay, the recharge result opens.
    @Test
    @Config(shadows = OrderTest.PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
    public void m4RechargePaidWithAlipay() throws Exception {
        RechargeAct recharge = tap(open(BalanceAct.class), R.id.tvRecharge, RechargeAct.class);
        ((EditText) recharge.findViewById(R.id.etMoney)).setText("30");
        click(recharge.findViewById(R.id.tvRecharge));
        RechargePayAct pay = Robolectric.buildActivity(RechargePayAct.class, awaitNext()).setup().get();
        StandIn.await(() -> text(pay, R.id.tvConfirmPay).contains("30.00"));
        click(pay.findViewById(R.id.cbPay));
        click(pay.findViewById(R.id.tvConfirmPay));
        // The pay screen must finish before the success screen's start is awaited.
        StandIn.await(pay::isFinishing);
        assertEquals(RechargeSucceedAct.class.getName(), awaitNext().getComponent().getClassName());
    }

    @Test
    public void m5WithdrawToBankAccount() throws Exception {
        // A withdrawal of 20 from 100.00 must leave 80.00 and append a pending row (status 0) on
        // bank account 1.
        member.addProperty("pay_password", "112233");
        member.addProperty("balance", "100.00");
        BalanceWithdrawalAct withdraw = withdrawForm();
        pickAccount(withdraw);
        ((EditText) withdraw.findViewById(R.id.etMoney)).setText("20");
        click(withdraw.findViewById(R.id.tvWithdrawal));
        payPassword("112233");
        StandIn.await(withdraw::isFinishing);
        assertEquals("提现申请已提交，等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals("80.00", member.get("balance").getAsString());
        JsonObject last = last("withdrawals");
        assertEquals("20.00", last.get("cash").getAsString());
        assertEquals("1", last.get("bank_account_id").getAsString());
        assertEquals(0, last.get("status").getAsInt());
    }

    @Test
    public void withdrawChecksAccountAmountAndPassword() throws Exception {
        // Each click meets the next failing check: no account chosen, 30.01 above the 30.00
        // balance, 5 below the minimum, then a wrong pay password refused by the server. Since 10
        // passes, the minimum lies between 5 and 10, and the balance stays 30.00 throughout.
        member.addProperty("pay_password", "112233");
        member.addProperty("balance", "30.00");
        BalanceWithdrawalAct withdraw = withdrawForm();
        click(withdraw.findViewById(R.id.tvWithdrawal));
        assertEquals("请选择提现账户", ShadowToast.getTextOfLatestToast());
        pickAccount(withdraw);
        EditText money = withdraw.findViewById(R.id.etMoney);
        money.setText("30.01");
        click(withdraw.findViewById(R.id.tvWithdrawal));
        assertEquals("提现的金额不能大于可提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("5");
        click(withdraw.findViewById(R.id.tvWithdrawal));
        assertEquals("提现金额不可低于最小提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("10");
        click(withdraw.findViewById(R.id.tvWithdrawal));
        payPassword("999999");
        StandIn.await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        assertEquals("30.00", member.get("balance").getAsString());
    }

    @Test
    public void m6DeleteWithdrawalAccount() throws Exception {
        // Adds a second account of uid 1 with id 61, so it can be deleted while the existing card
        // stays listed.
        s.data.getAsJsonArray("bank_accounts").add(account("61", "赵六", "6222000066660001"));
        WithdrawalAccountAct list = tap(open(MineAssetsAct.class), R.id.llWithdrawal, WithdrawalAccountAct.class);
        RecyclerView rows = list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(rows, "6222000066660001") != null);
        assertTrue(StartApp.texts(row(rows, "6222000066660001")).contains("银行卡"));
        click(row(rows, "6222000066660001").findViewById(R.id.ivDelete));
        // The positive button of the confirm dialog sends the delete; the row must vanish and the
        // server array must no longer hold id 61.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.await(() -> row(rows, "6222000066660001") == null);
        assertNull(stored("bank_accounts", "id", "61"));
        assertNotNull(row(rows, "6222020000001234"));
    }

    @Test
    public void m7AddThenEditAccount() throws Exception {
        WithdrawalAccountAct list = tap(open(MineAssetsAct.class), R.id.llWithdrawal, WithdrawalAccountAct.class);
        AddAccountAct add = tap(list, R.id.tvAddAccount, AddAccountAct.class);
        // the account types come with the platform config
        StandIn.await(() -> {
            click(add.findViewById(R.id.llAccountType));
            return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvBankCode).getVisibility() == View.VISIBLE;
        });
        View types = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, types.findViewById(R.id.tvPay).getVisibility());
        click(types.findViewById(R.id.tvBankCode));
        assertEquals("银行卡", text(add, R.id.tvAccountType));
        click(add.findViewById(R.id.tvConfirm));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etName)).setText("王小明");
        ((EditText) add.findViewById(R.id.etAccount)).setText("6217000077770001");
        click(add.findViewById(R.id.tvConfirm));
        StandIn.await(add::isFinishing);
        // Found by number in the server data; picking the bank-card option stores type "1" for uid
        // 1.
        JsonObject added = stored("bank_accounts", "account_number", "6217000077770001");
        assertEquals("1", added.get("type").getAsString());
        assertEquals("1", added.get("uid").getAsString());

        RecyclerView rows = list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(rows, "6217000077770001") != null);
        // Edit opens AddAccountAct prefilled with the number and must update the row with the same
        // id rather than add one.
        click(row(rows, "6217000077770001").findViewById(R.id.ivEdit));
        AddAccountAct edit = next(AddAccountAct.class);
        assertEquals("6217000077770001", text(edit, R.id.etAccount));
        ((EditText) edit.findViewById(R.id.etAccount)).setText("6217000077770002");
        click(edit.findViewById(R.id.tvConfirm));
        StandIn.await(edit::isFinishing);
        assertEquals("6217000077770002", stored("bank_accounts", "id", added.get("id").getAsString()).get("account_number").getAsString());
        StandIn.await(() -> row(rows, "6217000077770002") != null);
    }

    @Test
    public void m8PointsHistory() throws Exception {
        // The header shows the point value set here, and rows carry signed amounts such as -100
        // and +600.
        member.addProperty("point", "500");
        IntegralAct points = tap(open(MineAssetsAct.class), R.id.llIntegral, IntegralAct.class);
        RecyclerView list = points.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(list, "积分兑换") != null);
        assertTrue(StartApp.texts(points.getWindow().getDecorView()).contains("500"));
        assertTrue(StartApp.texts(row(list, "积分兑换")).contains("-100"));
        assertTrue(StartApp.texts(row(list, "注册赠送")).contains("+600"));
    }

    @Test
    public void m9MyCouponsByState() throws Exception {
        CounponsAct coupons = tap(open(MineAssetsAct.class), R.id.llCoupons, CounponsAct.class);
        // Each coupon state has its own fragment, told apart by its "page" argument: 1 unused, 2
        // used, 3 expired.
        RecyclerView unused = tab(coupons, "page", "1");
        RecyclerView used = tab(coupons, "page", "2");
        RecyclerView expired = tab(coupons, "page", "3");
        StandIn.await(() -> row(unused, "10.00") != null && row(used, "20.00") != null && row(expired, "5.00") != null);
        assertTrue(StartApp.texts(row(unused, "10.00")).contains("全平台-全场产品使用"));
        assertTrue(StartApp.texts(row(used, "20.00")).contains("满100.00可用"));
        assertTrue(StartApp.texts(row(used, "20.00")).contains("直营店-部分产品使用"));
        assertTrue(StartApp.texts(row(expired, "5.00")).contains("2025-01-01-2025-06-30"));
        click(row(unused, "10.00"));
        assertEquals("1", started(CouponsDetail.class).getStringExtra("couponTypeId"));
    }

    @Test
    public void m10CouponDetailAndGoods() throws Exception {
        CounponsAct coupons = open(CounponsAct.class);
        RecyclerView used = tab(coupons, "page", "2");
        StandIn.await(() -> row(used, "20.00") != null);
        click(row(used, "20.00"));
        CouponsDetail detail = next(CouponsDetail.class);
        RecyclerView goods = detail.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> goods.getChildCount() == 2);
        assertEquals("茗香茶庄", text(detail, R.id.tvShopName));
        assertEquals("满100.00元减20.00元", text(detail, R.id.tvCoupon));
        // The 20.00 coupon lists exactly two goods, and the basket is not among them.
        assertNull(row(goods, "竹编收纳篮"));
        // The counter is static, so an earlier test could leave it at another value; it is reset
        // so that the first price click and the second put a different product first.
        CouponsDetail.PRICE_CLICK_COUNT_CLASSIFY = 0;
        click(detail.findViewById(R.id.rbPrice));
        StandIn.settle();
        StandIn.await(() -> StartApp.texts(goods.getChildAt(0)).contains("高山绿茶 250g"));
        click(detail.findViewById(R.id.rbPrice));
        StandIn.settle();
        StandIn.await(() -> StartApp.texts(goods.getChildAt(0)).contains("手工红糖 500g"));
        click(goods.getChildAt(0));
        assertEquals("2", started(GoodsDetailAct.class).getStringExtra("id"));
        click(detail.findViewById(R.id.tvCheckShop));
        assertEquals("1", started(ShopHomeAct.class).getStringExtra("id"));
    }

    @Test
    public void m11CouponCentreClaims() throws Exception {
        // deepCopy makes type 91 from type 1's fields, with 20 available and none received; only
        // the copy is added to the data.
        JsonObject weekend = stored("coupon_types", "coupon_type_id", "1").deepCopy();
        weekend.addProperty("coupon_type_id", "91");
        weekend.addProperty("coupon_name", "周末满减券");
        weekend.addProperty("money", "15.00");
        weekend.addProperty("count", 20);
        weekend.addProperty("receive_times", 0);
        s.data.getAsJsonArray("coupon_types").add(weekend);
        // A second member whose stored phone is empty; a claim must then open BindPhoneDialog
        // instead of claiming.
        StandIn.login(app, "li", "abcdef");
        DataManager.getInstance(app).saveTempData("user_tel", "");
        CounponsAct coupons = open(CounponsAct.class);
        RecyclerView unused = tab(coupons, "page", "1");
        // The wait is on the link view inside the first row, not just on any row.
        StandIn.await(() -> unused.getChildCount() > 0 && unused.getChildAt(0).findViewById(R.id.tvCounponCenter) != null);
        click(unused.getChildAt(0).findViewById(R.id.tvCounponCenter));
        CounponCenterAct centre = next(CounponCenterAct.class);
        RecyclerView list = centre.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> row(list, "茶叶满减券 部分商品(茗香茶庄)") != null);
        // A coupon type with none left shows the sold-out label.
        assertTrue(StartApp.texts(row(list, "家居折扣券 全场通用(竹韵家居)")).contains("已抢光"));
        // 李四 has no phone: the claim asks to bind one first
        click(row(list, "茶叶满减券 部分商品(茗香茶庄)").findViewById(R.id.llContainer));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);

        // Back to uid 1 with a phone; the same centre list is reused.
        login();
        click(row(list, "周末满减券 全场通用(全平台)").findViewById(R.id.llContainer));
        StandIn.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server has counted the claim on the added type.
        assertEquals(1, weekend.get("receive_times").getAsInt());
        JsonObject claimed = last("member_coupons");
        assertEquals("91", claimed.get("coupon_type_id").getAsString());
        assertEquals("1", claimed.get("uid").getAsString());
        // One claim out of a count of 20 shows as 1/20 = 5% taken.
        StandIn.await(() -> StartApp.texts(row(list, "周末满减券 全场通用(全平台)")).contains("已抢\n5%"));
        // one per member: a second claim is refused
        ShadowToast.reset();
        click(row(list, "周末满减券 全场通用(全平台)").findViewById(R.id.llContainer));
        StandIn.await(() -> "已达到领取上限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void g1GiftVouchersByState() throws Exception {
        MainActivity main = StartApp.openHome();
        click(main.findViewById(R.id.vipCenter_btn));
        // As in m1, llGift is polled because the Mine tab's view is not there right after the
        // click.
        StandIn.await(() -> main.findViewById(R.id.llGift) != null);
        GiftVoucherListAct vouchers = tap(main, R.id.llGift, GiftVoucherListAct.class);
        // Vouchers are keyed by the "state" argument 1, 2 and 3; the expired voucher must not show
        // under 1.
        RecyclerView usable = tab(vouchers, "state", "1");
        RecyclerView used = tab(vouchers, "state", "2");
        RecyclerView expired = tab(vouchers, "state", "3");
        StandIn.await(() -> row(usable, "龙井品鉴礼券") != null && row(used, "龙井品鉴礼券") != null && row(expired, "周年庆礼券") != null);
        assertNull(row(usable, "周年庆礼券"));
        // Used rows show imgState.
        assertEquals(View.VISIBLE, row(used, "龙井品鉴礼券").findViewById(R.id.imgState).getVisibility());
        click(row(usable, "龙井品鉴礼券"));
        assertEquals("1", started(GiftVoucherDetailAct.class).getStringExtra("recordId"));
    }

    @Test
    public void g2GiftVoucherDetail() throws Exception {
        GiftVoucherListAct vouchers = open(GiftVoucherListAct.class);
        RecyclerView used = tab(vouchers, "state", "2");
        StandIn.await(() -> row(used, "龙井品鉴礼券") != null);
        click(row(used, "龙井品鉴礼券"));
        GiftVoucherDetailAct detail = next(GiftVoucherDetailAct.class);
        StandIn.await(() -> text(detail, R.id.tvCode).length() > 0);
        assertEquals("GV10000002", text(detail, R.id.tvCode));
        assertEquals("明前龙井 50g", text(detail, R.id.tvTicketName));
        assertEquals("凭券到茗香茶庄门店领取明前龙井一份", text(detail, R.id.tvUseDes));
        assertEquals("2026.01.01-2036.01.01", text(detail, R.id.tvUseTime));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imgState).getVisibility());
    }

    @Test
    public void g3ReceiveGiftVoucherByIntent() throws Exception {
        // The screen opens with only the giftVoucherId extra and loads the voucher and its stores
        // by itself.
        GiftVoucherReceiveAct receive = Robolectric.buildActivity(GiftVoucherReceiveAct.class,
                new Intent(app, GiftVoucherReceiveAct.class).putExtra("giftVoucherId", "2")).setup().get();
        RecyclerView stores = receive.findViewById(R.id.rvStore);
        StandIn.await(() -> text(receive, R.id.tvShopName).length() > 0 && row(stores, "茗香茶庄 西湖店") != null);
        assertEquals("竹韵家居", text(receive, R.id.tvShopName));
        assertEquals("收纳篮礼券", text(receive, R.id.tvGiftName));
        assertTrue(StartApp.texts(row(stores, "竹韵家居 余杭店")).contains("浙江省杭州市余杭区文一西路9号"));
        click(receive.findViewById(R.id.tvReceive));
        StandIn.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject got = stored("member_gift_vouchers", "gift_voucher_id", "2");
        assertEquals("1", got.get("uid").getAsString());
        // Stored for uid 1 with state 1, which usable() counts as unused.
        assertEquals(1, got.get("state").getAsInt());
        ShadowToast.reset();
        click(receive.findViewById(R.id.tvReceive));
        StandIn.await(() -> "已达到领取上限".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void y1ConsumeCardsByState() throws Exception {
        ConsumeListAct cards = tap(open(MineAssetsAct.class), R.id.llConsumer, ConsumeListAct.class);
        // Consume-card tabs are keyed by "type" 0, 1 and 2 rather than starting at 1.
        RecyclerView usable = tab(cards, "type", "0");
        RecyclerView used = tab(cards, "type", "1");
        RecyclerView expired = tab(cards, "type", "2");
        StandIn.await(() -> row(usable, "茶艺体验课") != null && row(used, "上门收纳整理") != null && row(expired, "茶室包间") != null);
        assertTrue(StartApp.texts(row(usable, "茶艺体验课")).contains("8次"));
        assertTrue(StartApp.texts(row(used, "上门收纳整理")).contains("0次"));
        assertTrue(StartApp.texts(row(expired, "茶室包间")).contains("剩余天数"));
        click(row(usable, "茶艺体验课"));
        assertEquals("1", started(ConsumeDetailAct.class).getStringExtra("cardId"));
    }

    @Test
    public void y2ConsumeCardDetailAndRecords() throws Exception {
        ConsumeListAct cards = open(ConsumeListAct.class);
        RecyclerView usable = tab(cards, "type", "0");
        StandIn.await(() -> row(usable, "茶艺体验课") != null);
        click(row(usable, "茶艺体验课"));
        ConsumeDetailAct detail = next(ConsumeDetailAct.class);
        RecyclerView records = detail.findViewById(R.id.rvCommonRefresh);
        // Waits for both the header and exactly two record rows before reading.
        StandIn.await(() -> text(detail, R.id.tvCafNum).length() > 0 && records.getChildCount() == 2);
        // The header combines remaining and total uses: 8 left out of 10.
        assertEquals("核销数 剩余8次，总数10次。", text(detail, R.id.tvCafNum));
        assertEquals("有效期2036-01-01前有效", text(detail, R.id.tvExp));
        assertEquals("茗香茶庄(茗香茶庄 西湖店)", text(detail, R.id.tvShop));
        assertEquals("浙江省杭州市西湖区龙井路1号", text(detail, R.id.tvAddress));
        assertEquals("CC20260001", text(detail, R.id.tvCode));
        assertTrue(StartApp.texts(records.getChildAt(0)).contains("茗香茶庄 西湖店"));
    }

    // ---- helpers

    private BalanceWithdrawalAct withdrawForm() throws Exception {
        BalanceWithdrawalAct withdraw = tap(open(BalanceAct.class), R.id.tvWithdrawal, BalanceWithdrawalAct.class);
        // Waits until the form shows the member's balance, so the amount checks run against the
        // value the test set.
        StandIn.await(() -> text(withdraw, R.id.tvMoney).equals("￥" + member.get("balance").getAsString()));
        return withdraw;
    }

    /** Picks the bank card in the accounts popup (opened again until the account list has come). */
    private void pickAccount(BalanceWithdrawalAct withdraw) throws Exception {
        // The dialog is dismissed and reopened while its list lacks the card; the one-slot array
        // carries the found row out of the lambda.
        View[] card = new View[1];
        StandIn.await(() -> {
            click(withdraw.findViewById(R.id.llWithdrawalAccount));
            Dialog popup = ShadowDialog.getLatestDialog();
            card[0] = row(popup.findViewById(R.id.rvRefresh), "6222020000001234");
            if (card[0] == null) {
                popup.dismiss();
            }
            return card[0] != null;
        });
        // Choosing the card's radio button fills tvAccountInfo with the account's name and number.
        click(card[0].findViewById(R.id.radioBtn));
        assertEquals("王小明-6222020000001234", text(withdraw, R.id.tvAccountInfo));
    }

    private void payPassword(String password) {
        // The latest dialog must be the pay-password popup opened by the withdraw click.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.etPayPsd)).setText(password);
        click(popup.findViewById(R.id.tvConfirm));
    }

    /** How many of the member's vouchers or coupons are unused and not past their end. */
    private int usable(String owned, String kinds, String idField) {
        // Counts rows of uid 1 with state 1 whose type's end_time, in milliseconds, is after now;
        // a used row (state 2) or one whose type has ended adds 0.
        int n = 0;
        for (JsonElement e : s.data.getAsJsonArray(owned)) {
            JsonObject row = e.getAsJsonObject();
            JsonObject kind = stored(kinds, idField, row.get(idField).getAsString());
            n += row.get("uid").getAsString().equals("1") && row.get("state").getAsInt() == 1
                    && kind.get("end_time").getAsLong() > System.currentTimeMillis() ? 1 : 0;
        }
        return n;
    }

    /**
     * A bank-card account row (type "1") for uid 1, in the shape of the bank_accounts array.
     */
    private JsonObject account(String id, String name, String number) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("uid", "1");
        a.addProperty("type", "1");
        a.addProperty("realname", name);
        a.addProperty("account_number", number);
        return a;
    }

    private JsonObject stored(String key, String field, String value) {
        // Scans the array, comparing the field as a string; returns the first match or null.
        for (JsonElement e : s.data.getAsJsonArray(key)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject last(String key) {
        // The row most recently appended to the array.
        return s.data.getAsJsonArray(key).get(s.data.getAsJsonArray(key).size() - 1).getAsJsonObject();
    }

    private <T extends Activity> T open(Class<T> cls) {
        // Opens the screen directly, skipping the screens that lead to it.
        return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
    }

    /** Clicks a view of a screen and opens the screen it starts. */
    private <T extends Activity> T tap(Activity from, int id, Class<T> cls) {
        click(from.findViewById(id));
        return next(cls);
    }

    private <T extends Activity> T next(Class<T> cls) {
        // Builds the activity from the recorded intent itself, so its extras reach the new screen.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** The intent of the screen just started, which must be of the class. */
    private Intent started(Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent awaitNext() throws Exception {
        final Intent[] next = new Intent[1];
        StandIn.await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks as a tap does, then lets the main looper run (ButterKnife takes one click per pass of it). */
    private static void click(View view) {
        StandIn.click(view);
        // Without idling, ButterKnife's re-enable runnable never runs and the next click is
        // ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list of the tab whose fragment was made with the argument. */
    private static RecyclerView tab(FragmentActivity activity, String key, String value) {
        // Returns the list of the first fragment whose argument matches, or throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (value.equals(f.getArguments().getString(key))) {
                return f.getView().findViewById(R.id.rvCommonRefresh);
            }
        }
        throw new AssertionError("no tab " + value);
    }

    /** The row of a list that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only views currently laid out as children are searched, so rows outside the list's
        // height are not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
