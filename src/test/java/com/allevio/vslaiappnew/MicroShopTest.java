/*
 * Drives the micro shop screens under Robolectric against the MallServer from StandIn.server(),
 * checking both what each screen shows and how the server's JSON data changes. Each test runs
 * after openTapGate, mostly enters the centre through centre(), and moves on with tap(), which
 * clicks a view and builds the activity from the intent that click started. Server-side checks go
 * through keeper(), the first entry of microshop.shopkeepers, so goods, profit, withdrawals and
 * expiry all refer to that one record. Screens load asynchronously, so the steps wait with
 * StandIn.await before reading views.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.BecomeOwnerAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.ChooseGoodsListAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.ConfirmOwnerOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.LevelCenterAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.UpgradeLevelAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.CheckstandAct;
import com.allevio.vslaiappnew.utils.PopupWindowManager;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.ChooseShopAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroListDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroProfitDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroProfitWithdrawAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroShopAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroShopBrowseAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroShopEditInfoAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroShopManageAct;
import com.allevio.vslaiappnew.ui.activity.mine.microshop.MicroShopShare;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
import java.util.List;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 微店 (MS1–MS9) against the server stand-in; the centre is reached by its decoration link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class MicroShopTest {

    /**
     * Static so the static helpers keeper() and centre() can reach it; it is reassigned before
     * every test by openTapGate.
     */
    private static MallServer server;

    @Before
    public void openTapGate() throws Exception {
        // PromotionTest's own setup runs first, and the server is fetched only after it.
        new PromotionTest().openTapGate();
        server = StandIn.server();
    }

    static JsonObject keeper() {
        // The record under test is taken to be element 0 of microshop.shopkeepers; get(0) throws
        // if that array is empty. Each call reads the live JSON, so it reflects whatever the app
        // has written since the previous call.
        return server.data.getAsJsonObject("microshop").getAsJsonArray("shopkeepers").get(0).getAsJsonObject();
    }

    static String text(Activity a, int id) {
        // Throws a ClassCastException if the view with that id is not a TextView, and a
        // NullPointerException if a's layout has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** MS1: the centre, as the decoration link micro_shop_center opens it for member 1. */
    static MicroShopAct centre() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        // The phone number used to log in is also saved as temp data under user_tel, so screens
        // reading that key see the same member.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("user_tel", "13800000001");
        // The centre is built from the intent that the micro_shop_center decoration link produces,
        // not started directly, so the link's routing is exercised too.
        MicroShopAct a = PromotionTest.open(MicroShopAct.class, PromotionTest.followLink("micro_shop_center"));
        // The level text is filled only once the centre's data has arrived; waiting for it makes
        // the other fields safe to read for callers.
        StandIn.await(() -> text(a, R.id.tvLevel).length() > 0);
        return a;
    }

    /** Taps a view of the screen and builds the screen it opens. */
    static <T extends Activity> T tap(Activity a, int id, Class<T> next) {
        // The next screen is built from the intent the click started, so it receives exactly the
        // extras the current screen put in.
        StandIn.click(a.findViewById(id));
        return PromotionTest.open(next, PromotionTest.started());
    }

    @Test
    public void centre_andNotAShopkeeper() throws Exception {
        MicroShopAct a = centre();
        assertEquals("茶友小王", text(a, R.id.tvName));
        assertEquals("等级: 普通店主", text(a, R.id.tvLevel));
        assertEquals("加入时间: 2024-01-01", text(a, R.id.tvTime));
        assertEquals("2100-01-01到期", text(a, R.id.tvShopkeeperLevelTime));
        // li keeps no micro shop: its profit screens are refused
        StandIn.login(RuntimeEnvironment.getApplication(), "li", "abcdef");
        // Built with no intent after logging in as li, whose account has no shop; the refusal
        // arrives as a toast, so the check waits for it.
        Robolectric.buildActivity(MicroProfitDetailAct.class).setup();
        StandIn.await(() -> "您还不是店主".equals(ShadowToast.getTextOfLatestToast()));
    }

    // MS3 (DEAD, by Intent): li opens a shop by buying the package goods
    @Test
    public void becomeOwner() throws Exception {
        StandIn.login(RuntimeEnvironment.getApplication(), "li", "abcdef");
        BecomeOwnerAct a = Robolectric.buildActivity(BecomeOwnerAct.class).setup().get();
        StandIn.await(() -> text(a, R.id.tvGoodTitle).equals("桂花乌龙"));
        assertEquals("亲爱的李四", text(a, R.id.tvMember));
        StandIn.click(a.findViewById(R.id.llOpenShop));
        // The spec popup is not part of the activity's view tree, so the popupWindow field is read
        // from PopupWindowManager by reflection and the buy-now button is clicked inside its
        // content view.
        PopupWindow window = (PopupWindow) PromotionTest.field(PopupWindowManager.getInstance(a), "popupWindow");
        window.getContentView().findViewById(R.id.tvBuyNow).performClick();
        Intent intent = PromotionTest.started();
        assertEquals(ConfirmOwnerOrderAct.class.getName(), intent.getComponent().getClassName());
        // upgradeLevel expects the same sku_id 601 on its confirm intent.
        assertEquals("601", intent.getStringExtra("sku_id"));
    }

    // MS4: 店铺信息 edited from 微店管理; the centre shows the new data
    @Test
    public void editShop() throws Exception {
        MicroShopAct a = centre();
        MicroShopManageAct manage = tap(a, R.id.llManageMicroShop, MicroShopManageAct.class);
        MicroShopEditInfoAct edit = tap(manage, R.id.llShopInfo, MicroShopEditInfoAct.class);
        assertEquals("小王的茶铺", ((EditText) edit.findViewById(R.id.etShopName)).getText().toString());
        ((EditText) edit.findViewById(R.id.etShopName)).setText("王家茶坊");
        ((EditText) edit.findViewById(R.id.etShopInfo)).setText("武夷岩茶");
        StandIn.click(edit.findViewById(R.id.tvConfirm));
        StandIn.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful submit both toasts and finishes the edit screen.
        assertTrue(edit.isFinishing());
        // The edits are checked in the server record, not only on screen.
        assertEquals("王家茶坊", keeper().get("microshop_name").getAsString());
        assertEquals("武夷岩茶", keeper().get("microshop_introduce").getAsString());
        // the centre reloads (event 769) and hands the new name on
        StandIn.await(() -> {
            StandIn.click(a.findViewById(R.id.llCheckMicroShop));
            Intent i = PromotionTest.started();
            return i != null && "王家茶坊".equals(i.getStringExtra("shopName"));
        });
    }

    // MS5, MS6: pick a goods from a category; the shop preview shows it with its category
    @Test
    public void pickGoodsAndPreview() throws Exception {
        MicroShopAct a = centre();
        ChooseShopAct choose = tap(a, R.id.llChooseGoods, ChooseShopAct.class);
        RecyclerView right = (RecyclerView) choose.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> PromotionTest.view(right, "茶叶") != null);
        // The text view itself is matched, and its parent, the category's item view, is what gets
        // clicked.
        StandIn.click((View) PromotionTest.view(right, "茶叶").getParent());
        // Kept so the same goods list can be opened again later with identical extras.
        Intent picker = PromotionTest.started();
        ChooseGoodsListAct list = PromotionTest.open(ChooseGoodsListAct.class, picker);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> PromotionTest.view(rv, "桂花乌龙") != null);
        // Climbing to the row item lets the pick button be found in the same row as the title
        // rather than anywhere in the list.
        View row = rowOf(rv, "桂花乌龙");
        TextView pick = (TextView) row.findViewById(R.id.tvSelectOrCancel);
        assertEquals("挑选", pick.getText().toString());
        StandIn.click(pick);
        StandIn.await(() -> pick.getText().toString().equals("取消"));
        // Goods ids are stored as JSON strings, so the array text is searched for the quoted "6";
        // the array text is the failure message.
        assertTrue(keeper().getAsJsonArray("goods").toString(), keeper().getAsJsonArray("goods").toString().contains("\"6\""));
        // a second tap on the same button takes it out again, and a third puts it back
        StandIn.click(pick);
        StandIn.await(() -> pick.getText().toString().equals("挑选"));
        assertTrue(keeper().getAsJsonArray("goods").toString(), !keeper().getAsJsonArray("goods").toString().contains("\"6\""));
        StandIn.click(pick);
        StandIn.await(() -> pick.getText().toString().equals("取消"));
        assertTrue(keeper().getAsJsonArray("goods").toString(), keeper().getAsJsonArray("goods").toString().contains("\"6\""));

        // The centre from the start of the test is still alive and opens the preview.
        MicroShopBrowseAct browse = tap(a, R.id.llCheckMicroShop, MicroShopBrowseAct.class);
        RecyclerView goods = (RecyclerView) browse.findViewById(R.id.rvGoods);
        RecyclerView classify = (RecyclerView) browse.findViewById(R.id.rvClassify);
        // getChildCount counts only laid-out rows, so the goods count can match the record's size
        // only when all rows fit; the tall qualifier in @Config gives them room.
        StandIn.await(() -> goods.getChildCount() == keeper().getAsJsonArray("goods").size() && classify.getChildCount() > 0);
        assertTrue(StartApp.texts(goods).toString(), StartApp.texts(goods).contains("桂花乌龙"));
        List<String> cats = StartApp.texts(classify);
        assertTrue(cats.toString(), cats.contains("茶叶") && cats.contains("红糖"));

        // reopened, the list shows it picked; "取消" takes it out of the shop again
        RecyclerView again = (RecyclerView) PromotionTest.open(ChooseGoodsListAct.class, picker).findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> PromotionTest.view(again, "桂花乌龙") != null);
        TextView cancel = (TextView) rowOf(again, "桂花乌龙").findViewById(R.id.tvSelectOrCancel);
        assertEquals("取消", cancel.getText().toString());
        StandIn.click(cancel);
        // The "取消" tap writes to the server, so the wait is on the record, not the button text.
        StandIn.await(() -> !keeper().getAsJsonArray("goods").toString().contains("\"6\""));
        // the drawer's 新品 filter keeps the new goods only
        StandIn.click(PromotionTest.view(list.findViewById(R.id.rvDrawerLayout), "新品"));
        StandIn.click(list.findViewById(R.id.tvConfirm));
        StandIn.await(() -> PromotionTest.view(rv, "桂花乌龙") == null && PromotionTest.view(rv, "明前龙井 预售") != null);
    }

    /**
     * Walks up from the view holding the text to the RecyclerView's direct child, the row. The
     * text must be inside rv: if it is missing, view returns null and the loop throws.
     */
    static View rowOf(RecyclerView rv, String text) {
        View v = PromotionTest.view(rv, text);
        while (v.getParent() != rv) {
            v = (View) v.getParent();
        }
        return v;
    }

    // MS7: share my shop: the poster add-on is on, so the shop's poster shows and can be shared
    @Test
    public void shareShop() throws Exception {
        MicroShopAct a = centre();
        StandIn.click(a.findViewById(R.id.llShareMicroShop));
        Intent intent = PromotionTest.started();
        // The member id matches the member that centre() logs in, the same id withdraw looks up
        // with memberBy.
        assertEquals("1", intent.getStringExtra("uid"));
        MicroShopShare share = PromotionTest.open(MicroShopShare.class, intent);
        StandIn.await(() -> share.findViewById(R.id.imgPoster).getVisibility() == View.VISIBLE);
        StandIn.click(share.findViewById(R.id.tvShare));
        // The share button opens an AlertDialog whose title is checked through its shadow.
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    // MS8: profit overview and records
    @Test
    public void profit() throws Exception {
        MicroShopAct a = centre();
        MicroProfitDetailAct detail = tap(a, R.id.tvDetail, MicroProfitDetailAct.class);
        StandIn.await(() -> text(detail, R.id.tvCumProfit).length() > 0);
        JsonObject k = keeper();
        assertEquals("¥ " + k.get("profit").getAsString(), text(detail, R.id.tvCanWithDraw));
        // Cumulative profit is expected to be profit plus withdrawals plus apply_withdraw plus a
        // fixed 15.00. For example, 100.00 + 50.00 + 0.00 + 15.00 gives "¥ 165.00"; BigDecimal.add
        // keeps the larger scale, so two-decimal inputs print with two decimals as the screen
        // does.
        assertEquals("¥ " + new BigDecimal(k.get("profit").getAsString()).add(new BigDecimal(k.get("withdrawals").getAsString()))
                .add(new BigDecimal(k.get("apply_withdraw").getAsString())).add(new BigDecimal("15.00")), text(detail, R.id.tvCumProfit));
        MicroListDetailAct records = tap(detail, R.id.tvDetail, MicroListDetailAct.class);
        // awaitRows waits for the records list to fill before its texts are read.
        RecyclerView rv = PromotionTest.awaitRows(records, R.id.rvCommonRefresh);
        List<String> rows = StartApp.texts(rv);
        assertTrue(rows.toString(), rows.contains("销售返利") && rows.contains("自购返利"));
    }

    // MS9: withdraw profit to the balance; the checks on the amount and the account
    @Test
    public void withdraw() throws Exception {
        MicroShopAct a = centre();
        MallServer s = StandIn.server();
        // Profit and balance are captured before any withdrawal so the later asserts can compute
        // the expected values.
        BigDecimal profit = new BigDecimal(keeper().get("profit").getAsString());
        BigDecimal balance = new BigDecimal(s.memberBy("uid", "1").get("balance").getAsString());
        MicroProfitWithdrawAct w = tap(a, R.id.tvWithdrawal, MicroProfitWithdrawAct.class);
        // This screen prints the amount with a full-width ￥ and no space, unlike the ¥ with a
        // space on the profit detail screen.
        StandIn.await(() -> text(w, R.id.tvMoney).equals("￥" + profit.toPlainString()));
        EditText money = (EditText) w.findViewById(R.id.etMoney);
        StandIn.click(w.findViewById(R.id.tvConfirm));
        // These validation toasts appear without waiting, so they are read immediately; the order
        // checked is empty amount, amount above profit, then bank card with no account chosen.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        money.setText(profit.add(BigDecimal.ONE).toPlainString());
        StandIn.click(w.findViewById(R.id.tvConfirm));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        // radioButton2 is the bank card route; no account has been picked yet, so the screen asks
        // for one.
        StandIn.click(w.findViewById(R.id.radioButton2));
        StandIn.click(w.findViewById(R.id.tvConfirm));
        assertEquals("请选择账户", ShadowToast.getTextOfLatestToast());
        // radioButton1 credits the balance and needs no account.
        StandIn.click(w.findViewById(R.id.radioButton1));
        money.setText("20.50");
        StandIn.click(w.findViewById(R.id.tvConfirm));
        StandIn.await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(w.isFinishing());
        // For example, profit 100.00 becomes 79.50 and a balance of 10.00 becomes 30.50. Strings
        // are compared exactly, so the server's scale must match toPlainString.
        assertEquals(profit.subtract(new BigDecimal("20.50")).toPlainString(), keeper().get("profit").getAsString());
        assertEquals(balance.add(new BigDecimal("20.50")).toPlainString(), s.memberBy("uid", "1").get("balance").getAsString());
        JsonArray water = s.data.getAsJsonArray("balance_water");
        // The balance credit is recorded as the last entry of balance_water.
        assertEquals("+20.50", water.get(water.size() - 1).getAsJsonObject().get("number").getAsString());
        // to the bank card: an application; the balance stays
        MicroProfitWithdrawAct card = tap(a, R.id.tvWithdrawal, MicroProfitWithdrawAct.class);
        // Lets the second withdraw screen finish loading before the route is chosen.
        StandIn.settle();
        StandIn.click(card.findViewById(R.id.radioButton2));
        StandIn.click(card.findViewById(R.id.llWithdrawalAccount));
        // The account picker is a Dialog, and its list is read from that dialog, not from the
        // activity.
        RecyclerView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.rvRefresh);
        StandIn.await(() -> StartApp.texts(accounts).toString().contains("6222020000001234"));
        StandIn.click(CartTest.row(accounts, "6222020000001234").findViewById(R.id.radioBtn));
        ((EditText) card.findViewById(R.id.etMoney)).setText("12.34");
        StandIn.click(card.findViewById(R.id.tvConfirm));
        StandIn.await(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12.34", keeper().get("apply_withdraw").getAsString());
        // A bank card withdrawal only records an application, so the balance still equals the
        // value after the 20.50 credit.
        assertEquals(balance.add(new BigDecimal("20.50")).toPlainString(), s.memberBy("uid", "1").get("balance").getAsString());
    }

    // MS2: 升级 from the level centre: the package goods, its spec window, the confirm screen, the order
    @Test
    public void upgradeLevel() throws Exception {
        MicroShopAct a = centre();
        LevelCenterAct levels = tap(a, R.id.rlLevelCenter, LevelCenterAct.class);
        assertEquals("普通店主", text(levels, R.id.tvLevelName));
        RecyclerView rv = PromotionTest.awaitRows(levels, R.id.rvCommonRefresh);
        assertTrue(StartApp.texts(rv).toString(), StartApp.texts(rv).contains("金牌店主"));
        // the gold level's 销售返利 is its own, not its 开店返利
        assertEquals("12", ((TextView) rowOf(rv, "金牌店主").findViewById(R.id.tvSalesRebate)).getText().toString());
        UpgradeLevelAct upgrade = tap(levels, R.id.tvUpgradeLevel, UpgradeLevelAct.class);
        StandIn.await(() -> text(upgrade, R.id.tvGoodTitle).equals("桂花乌龙"));
        assertEquals("¥19.90", text(upgrade, R.id.tvGoodPrice));
        StandIn.click(upgrade.findViewById(R.id.llSpec));
        // Same reflection as in becomeOwner, since the spec window is held by PopupWindowManager.
        PopupWindow window = (PopupWindow) PromotionTest.field(PopupWindowManager.getInstance(upgrade), "popupWindow");
        assertTrue(window.isShowing());
        window.getContentView().findViewById(R.id.tvBuyNow).performClick();
        Intent intent = PromotionTest.started();
        assertEquals("601", intent.getStringExtra("sku_id"));
        ConfirmOwnerOrderAct confirm = PromotionTest.open(ConfirmOwnerOrderAct.class, intent);
        StandIn.await(() -> text(confirm, R.id.tvTotal).length() > 0);
        // 19.90 and 8.00 shipping
        assertEquals("￥27.9", text(confirm, R.id.tvTotal));
        StandIn.click(confirm.findViewById(R.id.tvConfirm));
        // The order is created asynchronously, so the test waits until a started activity is
        // pending before taking it.
        StandIn.await(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pay = PromotionTest.started();
        assertEquals(CheckstandAct.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("out_trade_no").length() > 0);
        // paid from the balance, the shop's term runs on by its level's 365 days
        CheckstandAct stand = PromotionTest.open(CheckstandAct.class, pay);
        StandIn.await(() -> text(stand, R.id.tvPayMoney).length() > 0);
        // Choosing the balance and confirming opens the payment password dialog read next.
        StandIn.click(stand.findViewById(R.id.cbBalance));
        StandIn.click(stand.findViewById(R.id.tvConfirmPay));
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.etPayPsd)).setText("123456");
        StandIn.click(popup.findViewById(R.id.tvConfirm));
        StandIn.await(stand::isFinishing);
        // 365 * 24 * 3600 is 31,536,000 seconds, computed in int without overflow and widened to
        // long by the long literal, then added to the record's former expire_time.
        assertEquals(4102444800L + 365 * 24 * 3600, keeper().get("expire_time").getAsLong());
    }
}
