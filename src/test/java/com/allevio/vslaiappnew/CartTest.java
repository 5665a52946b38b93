/*
 * Robolectric tests drive the delivery-address screens and the cart tab against the MallServer in
 * s, checking both what the screens show and what ends up in s.data. Each test logs in through
 * login, seeds or edits s.data (addresses, carts, member_coupons), then taps views, waits with
 * StandIn.await and asserts on row texts, toasts, started intents and the stored JSON.
 * ButterKnife's click debouncer is a static flag shared by all views, so it is forced back on
 * before each test, after each test and inside tap. Tests that change seeded rows put them back
 * before ending.
 */
package com.allevio.vslaiappnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.cart.CartFragment;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.mine.order.ConfirmOrderAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.SettingAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddAddressAct;
import com.allevio.vslaiappnew.ui.activity.mine.setting.address.AddressListAct;
import com.allevio.vslaiappnew.ui.dialog.BindPhoneDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import java.util.List;

import mallserver.MallServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1–K5 (cart) and D1–D4 (delivery addresses). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CartTest {

    /**
     * The server these tests run against; its data JsonObject is read and written directly to seed
     * rows and check what the app saved.
     */
    private MallServer s;

    /**
     * Runs before every test, so each starts logged in with a bound phone number.
     */
    @Before
    public void login() throws Exception {
        s = StandIn.server();
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        // A stored user_tel lets the address list open the add form; addressFormChecksAndPhoneGate
        // clears it to reach the bind-phone dialog.
        DataManager.getInstance(RuntimeEnvironment.getApplication()).saveTempData("user_tel", "13800000001");
        // A previous test may have ended with the debouncer off, which would drop the first click
        // here.
        clicksOn();
    }

    /** Leaves clicks on for the tests that follow. */
    @After
    public void settleClicks() {
        // Running the queued runnables first lets any pending work, including the debouncer's own
        // re-enable, finish before the flag is forced on.
        shadowOf(Looper.getMainLooper()).idle();
        clicksOn();
    }

    /**
     * ButterKnife takes one click at a time until a posted runnable turns clicks on again; a test
     * that ended before the looper ran it leaves clicks off for the next.
     */
    static void clicksOn() {
        try {
            // The static field is set through reflection; setBoolean gets a null target because
            // the field belongs to the class, not to an instance.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once instead of leaving clicks in an
            // unknown state.
            throw new IllegalStateException(e);
        }
    }

    /** Builds the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second call for the same
        // start finds nothing; with no start at all the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the captured intent hands its extras to the new screen, and setup takes it
        // through create, start and resume.
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row views of a list whose rows show the text. */
    static View row(RecyclerView rv, String text) {
        // getChildCount covers only the rows laid out now, not every adapter item; the tall screen
        // in @Config leaves room for more of them.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (StartApp.texts(rv.getChildAt(i)).toString().contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // The message lists every text of the list, so a failed lookup shows what the screen held.
        throw new AssertionError(text + " not in " + StartApp.texts(rv));
    }

    /** Confirms the system dialog that is showing. */
    static void confirm() {
        // Casting to the support AlertDialog throws if the latest dialog is any other kind, such
        // as a framework AlertDialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler usually posts its work, so the looper is drained before
        // the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the text of the latest toast, which may belong to an earlier step if the current one
     * showed none.
     */
    static String toast() {
        // Toasts posted from callbacks appear only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap after a pause: the screens drop a second start within 500 ms (of the system clock). */
    static void tap(View view) throws InterruptedException {
        // Re-enables clicks because a tap that comes straight after another ButterKnife click
        // would otherwise be ignored.
        clicksOn();
        // Moving the shadow clock and also sleeping past 500 ms of real time puts the gap over the
        // limit whichever clock a screen reads.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first address whose field equals value, or null when none does; deleteAddress
     * relies on that null.
     */
    private JsonObject address(String field, String value) {
        for (JsonElement e : s.data.getAsJsonArray("addresses")) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Adds a non-default address for member 1 straight into the server data and returns its id.
     */
    private String addAddress(String consigner, String isDefault) {
        JsonObject a = JsonParser.parseString("{uid:'1',mobile:'13900000000',province:'33',city:'3302',"
                + "district:'330203',address:'中山路 8 号'}").getAsJsonObject();
        // The id is 100 plus the current count, e.g. 101 when one address exists, so it differs
        // from the seeded id "1".
        a.addProperty("id", String.valueOf(100 + s.data.getAsJsonArray("addresses").size()));
        a.addProperty("consigner", consigner);
        a.addProperty("is_default", isDefault);
        s.data.getAsJsonArray("addresses").add(a);
        return a.get("id").getAsString();
    }

    /**
     * Reaches the list the way a user does, through the settings row, and returns once the list
     * shows at least one row.
     */
    private AddressListAct openAddresses() throws Exception {
        SettingAct setting = Robolectric.buildActivity(SettingAct.class).setup().get();
        tap(setting.findViewById(R.id.llAddress));
        AddressListAct list = next(setting, AddressListAct.class);
        StandIn.await(() -> list.findViewById(R.id.rvCommonRefresh) != null
                && ((RecyclerView) list.findViewById(R.id.rvCommonRefresh)).getChildCount() > 0);
        return list;
    }

    // D1: the list shows the member's addresses, the default first; a tap hands the address back.
    @Test
    public void addressListPicksAnAddress() throws Exception {
        // The new address is not the default, so the seeded default should stay in the first row.
        addAddress("收件人甲", "0");
        AddressListAct list = openAddresses();
        RecyclerView rv = list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> StartApp.texts(rv).contains("收件人甲"));
        List<String> first = StartApp.texts(rv.getChildAt(0));
        assertTrue(first.toString(), first.contains("浙江省杭州市西湖区文三路 100 号"));
        assertTrue(((android.widget.CheckBox) rv.getChildAt(0).findViewById(R.id.cbDefault)).isChecked());
        // Tapping the row body selects the address: the screen posts a sticky EventRefrsh with
        // flag 6 carrying the bean and finishes.
        row(rv, "收件人甲").performClick();
        EventRefrsh picked = EventBus.getDefault().getStickyEvent(EventRefrsh.class);
        assertEquals(6, picked.getFlag());
        assertEquals("收件人甲", ((com.allevio.vslaiappnew.bean.AddressListBean.dataBean.addressListBean) picked.getBean()).getConsigner());
        assertTrue(list.isFinishing());
    }

    // D2: add an address with the region picker, then edit one; the list shows both.
    @Test
    public void addAndEditAddress() throws Exception {
        AddressListAct list = openAddresses();
        tap(list.findViewById(R.id.llAddAddress));
        AddAddressAct add = next(list, AddAddressAct.class);
        ((EditText) add.findViewById(R.id.etName)).setText("赵六");
        ((EditText) add.findViewById(R.id.etMobile)).setText("13700000007");
        // The area picker loads its regions first; the wait skips the ProgressDialog, which is
        // itself an AlertDialog subclass.
        add.findViewById(R.id.tvArea).performClick();
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市北京市东城区", ((TextView) add.findViewById(R.id.tvArea)).getText().toString());
        ((EditText) add.findViewById(R.id.etAddress)).setText("东直门 1 号");
        // The save button runs the form checks in the order shown in
        // addressFormChecksAndPhoneGate, then posts to the server and finishes the form.
        add.findViewById(R.id.tvSave).performClick();
        StandIn.await(add::isFinishing);
        JsonObject saved = address("consigner", "赵六");
        assertEquals("110101", saved.get("district").getAsString());
        assertEquals("东直门 1 号", saved.get("address").getAsString());
        RecyclerView rv = list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> StartApp.texts(rv).contains("赵六"));
        // Draining the looper lets the list settle after its reload before a row is looked up for
        // editing.
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(rv, "赵六").findViewById(R.id.tvUpdate));
        AddAddressAct edit = next(list, AddAddressAct.class);
        EditText street = edit.findViewById(R.id.etAddress);
        // The edit form fills its fields asynchronously; changing the street before that would be
        // overwritten.
        StandIn.await(() -> "东直门 1 号".equals(street.getText().toString()));
        street.setText("东直门 2 号");
        edit.findViewById(R.id.tvSave).performClick();
        StandIn.await(edit::isFinishing);
        assertEquals("东直门 2 号", address("consigner", "赵六").get("address").getAsString());
        // Editing only the street must leave the region from the add step, district 110101, as it
        // was.
        assertEquals("110101", address("consigner", "赵六").get("district").getAsString());
        StandIn.await(() -> StartApp.texts(rv).contains("北京市北京市东城区东直门 2 号"));
    }

    // D2 rules: the form's checks, in order, and the phone gate before adding.
    @Test
    public void addressFormChecksAndPhoneGate() throws Exception {
        // The form is started directly with type "add", without the list, so only its own checks
        // are exercised.
        Intent intent = new Intent().putExtra("type", "add");
        AddAddressAct add = Robolectric.buildActivity(AddAddressAct.class, intent).setup().get();
        add.findViewById(R.id.tvSave).performClick();
        // Each save stops at the first failing check: empty name, then a mobile such as "12345"
        // that is not a valid number, then no area chosen.
        assertEquals("请输入收货人姓名", toast());
        ((EditText) add.findViewById(R.id.etName)).setText("赵六");
        ((EditText) add.findViewById(R.id.etMobile)).setText("12345");
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("请输入正确的手机号", toast());
        ((EditText) add.findViewById(R.id.etMobile)).setText("13700000007");
        add.findViewById(R.id.tvSave).performClick();
        assertEquals("请选择所在地", toast());
        assertNull(address("consigner", "赵六"));

        // With an empty user_tel the add button opens BindPhoneDialog instead of starting the
        // form, so no intent is queued.
        DataManager.getInstance(add).saveTempData("user_tel", "");
        AddressListAct list = openAddresses();
        tap(list.findViewById(R.id.llAddAddress));
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindPhoneDialog);
    }

    // D3: set another address as the default after confirming.
    @Test
    public void setDefaultAddress() throws Exception {
        String id = addAddress("收件人乙", "0");
        AddressListAct list = openAddresses();
        RecyclerView rv = list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> StartApp.texts(rv).contains("收件人乙"));
        // llDefault asks for confirmation first; the server is changed only after confirm accepts.
        row(rv, "收件人乙").findViewById(R.id.llDefault).performClick();
        confirm();
        // The reload puts the new default at the top, which is what the wait watches for.
        StandIn.await(() -> StartApp.texts(rv.getChildAt(0)).contains("收件人乙"));
        assertEquals("1", address("id", id).get("is_default").getAsString());
        assertEquals("0", address("id", "1").get("is_default").getAsString());
        assertEquals("设置成功", toast());
        // Puts both flags back as the test found them.
        address("id", "1").addProperty("is_default", "1");
        address("id", id).addProperty("is_default", "0");
    }

    // D4: delete an address after confirming.
    @Test
    public void deleteAddress() throws Exception {
        String id = addAddress("收件人丙", "0");
        AddressListAct list = openAddresses();
        RecyclerView rv = list.findViewById(R.id.rvCommonRefresh);
        StandIn.await(() -> StartApp.texts(rv).contains("收件人丙"));
        // The bin asks for confirmation; the row leaves the list only after the reload following
        // the server's delete.
        row(rv, "收件人丙").findViewById(R.id.tvDelete).performClick();
        confirm();
        StandIn.await(() -> !StartApp.texts(rv).contains("收件人丙"));
        assertNull(address("id", id));
        assertEquals("删除成功", toast());
    }

    // ---- cart ----

    /** Sets member 1's cart to rows of (sku id, number). */
    private void cartOf(int... skuNum) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < skuNum.length; i += 2) {
            JsonObject row = new JsonObject();
            row.addProperty("cart_id", String.valueOf(i / 2 + 1));
            row.addProperty("uid", "1");
            row.addProperty("sku_id", String.valueOf(skuNum[i]));
            row.addProperty("num", skuNum[i + 1]);
            rows.add(row);
        }
        // Replaces the whole carts array, dropping any rows an earlier step left.
        s.data.add("carts", rows);
    }

    /**
     * Returns 0 when the cart row is gone, which removeItems uses to see a delete.
     */
    private int cartNum(String cartId) {
        for (JsonElement e : s.data.getAsJsonArray("carts")) {
            if (e.getAsJsonObject().get("cart_id").getAsString().equals(cartId)) {
                return e.getAsJsonObject().get("num").getAsInt();
            }
        }
        return 0;
    }

    /** Opens the cart tab from Home and waits for its shops. */
    private CartFragment openCart(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.shoppingCart_btn));
        CartFragment cart = null;
        // If more than one CartFragment is attached, the last found is used; with none, cart stays
        // null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CartFragment) {
                cart = (CartFragment) f;
            }
        }
        RecyclerView rv = cart.getView().findViewById(R.id.rvCommonRefresh);
        // Waiting for a known goods name makes sure the server's cart data, not just an empty
        // layout, is on screen.
        StandIn.await(() -> rv.getChildCount() > 0 && StartApp.texts(rv).contains("竹编收纳篮"));
        return cart;
    }

    private static RecyclerView shops(CartFragment cart) {
        return cart.getView().findViewById(R.id.rvCommonRefresh);
    }

    /** The goods row of a goods name, inside its shop row. */
    private static View goodsRow(CartFragment cart, String name) {
        // Each shop row holds its own goods list under the same id, so the shop row is found first
        // and its inner list searched.
        RecyclerView inner = row(shops(cart), name).findViewById(R.id.rvCommonRefresh);
        return row(inner, name);
    }

    private static String total(CartFragment cart) {
        return ((TextView) cart.getView().findViewById(R.id.tvPrice)).getText().toString();
    }

    // K1: the cart by shop; selecting an item, a shop or all updates the total; a tap opens the goods.
    @Test
    public void viewCartSelectAndTotal() throws Exception {
        // The totals below come from the asserts: green tea 2 × 68.0 = 136.00, the basket's shop
        // adds 49.90 to make 185.90, and selecting all adds 25.50 for the brown sugar, 211.40.
        cartOf(101, 2, 201, 1, 301, 1);
        MainActivity main = StartApp.openHome();
        CartFragment cart = openCart(main);
        List<String> shop1 = StartApp.texts(row(shops(cart), "高山绿茶 250g"));
        assertTrue(shop1.toString(), shop1.contains("茗香茶庄") && shop1.contains("手工红糖 500g") && shop1.contains("￥68.0"));
        goodsRow(cart, "高山绿茶 250g").findViewById(R.id.llSelect).performClick();
        assertEquals("￥136.00", total(cart));
        // llSelect on a shop row selects every goods row of that shop.
        row(shops(cart), "竹编收纳篮").findViewById(R.id.llSelect).performClick();
        assertEquals("￥185.90", total(cart));
        ((CheckBox) cart.getView().findViewById(R.id.cbSelect)).setChecked(true);
        assertEquals("￥211.40", total(cart));
        ((CheckBox) cart.getView().findViewById(R.id.cbSelect)).setChecked(false);
        assertEquals("￥0.00", total(cart));
        goodsRow(cart, "竹编收纳篮").findViewById(R.id.llContainer).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailAct.class.getName(), detail.getComponent().getClassName());
        // The goods id passed on belongs to the goods, not to the cart row or the sku.
        assertEquals("3", detail.getStringExtra("id"));
    }

    // K2: "+" and "-" change the number on the server and the cart reloads; stock is the limit.
    @Test
    public void changeQuantity() throws Exception {
        // Two rows: cart 1 is green tea with 2, cart 2 is the basket with 14, one below what the
        // last step shows as its limit.
        cartOf(101, 2, 301, 14);
        CartFragment cart = openCart(StartApp.openHome());
        goodsRow(cart, "高山绿茶 250g").findViewById(R.id.llAdd).performClick();
        StandIn.await(() -> cartNum("1") == 3);
        StandIn.await(() -> "3".equals(((EditText) goodsRow(cart, "高山绿茶 250g").findViewById(R.id.et_count)).getText().toString()));
        goodsRow(cart, "高山绿茶 250g").findViewById(R.id.llSub).performClick();
        StandIn.await(() -> cartNum("1") == 2);
        goodsRow(cart, "竹编收纳篮").findViewById(R.id.llAdd).performClick();
        StandIn.await(() -> cartNum("2") == 15);
        // Lets the reload after the change finish before the basket row is looked up again.
        shadowOf(Looper.getMainLooper()).idle();
        // At 15 the add is refused, and after draining the looper the server still holds 15.
        goodsRow(cart, "竹编收纳篮").findViewById(R.id.llAdd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, cartNum("2"));
    }

    // K3: remove one item by its bin, then the selection in edit mode; each after confirming.
    @Test
    public void removeItems() throws Exception {
        cartOf(101, 2, 201, 1, 301, 1);
        CartFragment cart = openCart(StartApp.openHome());
        goodsRow(cart, "手工红糖 500g").findViewById(R.id.ivDelete).performClick();
        confirm();
        StandIn.await(() -> !StartApp.texts(shops(cart)).contains("手工红糖 500g"));
        assertEquals(0, cartNum("2"));
        // tvSetting switches to edit mode, where the confirm button reads as delete.
        cart.getView().findViewById(R.id.tvSetting).performClick();
        TextView confirmButton = cart.getView().findViewById(R.id.tvConfirm);
        assertEquals("删除", confirmButton.getText().toString());
        confirmButton.performClick();
        assertEquals("请选择商品", toast());
        goodsRow(cart, "高山绿茶 250g").findViewById(R.id.llSelect).performClick();
        goodsRow(cart, "竹编收纳篮").findViewById(R.id.llSelect).performClick();
        // The two select clicks ran without draining the looper, so the debouncer may still be
        // off.
        clicksOn();
        confirmButton.performClick();
        confirm();
        StandIn.await(() -> "删除成功".equals(toast()));
        // Both remaining rows are deleted in one step, leaving the carts array empty.
        assertEquals(0, s.data.getAsJsonArray("carts").size());
    }

    // K4: claim a shop's coupon from the cart; a second claim past the limit is refused.
    @Test
    public void claimShopCoupon() throws Exception {
        cartOf(101, 2, 201, 1, 301, 1);
        CartFragment cart = openCart(StartApp.openHome());
        // Waits for the shop row to be laid out and for its coupon button to become visible.
        StandIn.await(() -> StartApp.texts(shops(cart)).toString().contains("高山绿茶 250g") && row(shops(cart),
                "高山绿茶 250g").findViewById(R.id.tvCounponCenter).getVisibility() == View.VISIBLE);
        View shop = row(shops(cart), "高山绿茶 250g");
        // Counting first lets the claimed coupon be found at index held, where the server appends
        // it.
        int held = s.data.getAsJsonArray("member_coupons").size();
        shop.findViewById(R.id.tvCounponCenter).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        RecyclerView coupons = popup.findViewById(R.id.rvRefresh);
        StandIn.await(() -> coupons.getChildCount() > 0);
        assertTrue(StartApp.texts(row(coupons, "茶叶满减券")).contains("有效期:2026.01.01-2036.01.01"));
        row(coupons, "茶叶满减券").findViewById(R.id.tvReceive).performClick();
        StandIn.await(() -> s.data.getAsJsonArray("member_coupons").size() == held + 1);
        JsonObject got = s.data.getAsJsonArray("member_coupons").get(held).getAsJsonObject();
        assertEquals("2", got.get("coupon_type_id").getAsString());
        assertEquals("1", got.get("uid").getAsString());
        // A successful claim shows the toast and closes the popup.
        StandIn.await(() -> "领取成功".equals(toast()) && !popup.isShowing());

        clicksOn();
        shop.findViewById(R.id.tvCounponCenter).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView list = again.findViewById(R.id.rvRefresh);
        StandIn.await(() -> list.getChildCount() > 0);
        row(list, "茶叶满减券").findViewById(R.id.tvReceive).performClick();
        // The second claim is refused with a toast, the popup stays open and no coupon is added.
        StandIn.await(() -> "已达到领取上限".equals(toast()));
        assertTrue(again.isShowing());
        assertEquals(held + 1, s.data.getAsJsonArray("member_coupons").size());
        // Undoes the claim: removes the coupon row and lowers receive_times of coupon_types[1] by
        // one.
        s.data.getAsJsonArray("member_coupons").remove(held);
        JsonObject type = s.data.getAsJsonArray("coupon_types").get(1).getAsJsonObject();
        type.addProperty("receive_times", type.get("receive_times").getAsInt() - 1);
    }

    // K5: check out the selected items; nothing selected gives a toast.
    @Test
    public void checkOutSelection() throws Exception {
        cartOf(101, 2, 201, 1, 301, 1);
        MainActivity main = StartApp.openHome();
        CartFragment cart = openCart(main);
        TextView confirmButton = cart.getView().findViewById(R.id.tvConfirm);
        confirmButton.performClick();
        assertEquals("请选择商品", toast());
        goodsRow(cart, "高山绿茶 250g").findViewById(R.id.llSelect).performClick();
        goodsRow(cart, "竹编收纳篮").findViewById(R.id.llSelect).performClick();
        // Re-enabled because the select clicks just before may have left the debouncer off.
        clicksOn();
        confirmButton.performClick();
        Intent order = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderAct.class.getName(), order.getComponent().getClassName());
        assertEquals("cart", order.getStringExtra("order_tag"));
        // The selection is sent as comma-joined cart ids: green tea is cart 1 and the basket is
        // cart 3.
        assertEquals("1,3", order.getStringExtra("card_id_list"));
    }
}
