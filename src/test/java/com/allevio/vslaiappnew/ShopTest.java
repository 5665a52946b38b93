/*
 * Drives the message, customer service, shop street, shop home, nearby store and merchant entering
 * screens against the in-process mall server, and reads back what they show or what the server
 * stored. Most tests log in, build an activity, and wait with await until the server's
 * asynchronous replies appear in the views. They then tap and follow the next started intent
 * through open or nextIntent. Several tests edit the server's JSON data in place to set up a case,
 * such as a member who favourites a shop or an application that has been approved. The picked and
 * application helpers fake gallery results and find the stored application.
 */
package com.allevio.vslaiappnew;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.ui.activity.MainActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.CustomServiceActivity;
import com.allevio.vslaiappnew.ui.activity.home.goods.GoodsDetailAct;
import com.allevio.vslaiappnew.ui.activity.home.message.MessageListAct;
import com.allevio.vslaiappnew.ui.activity.shop.EnteringApplyAct;
import com.allevio.vslaiappnew.ui.activity.shop.EnteringStatusAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopAroundAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopEnteringAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopHomeAct;
import com.allevio.vslaiappnew.ui.activity.shop.ShopListAct;
import com.allevio.vslaiappnew.ui.activity.shop.StoreMapAct;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mallserver.MallServer;

import static com.allevio.vslaiappnew.GoodsTest.await;
import static com.allevio.vslaiappnew.GoodsTest.first;
import static com.allevio.vslaiappnew.GoodsTest.nextIntent;
import static com.allevio.vslaiappnew.GoodsTest.tap;
import static com.allevio.vslaiappnew.GoodsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MSG1–MSG3 (messages and customer service), SH1–SH5 (shops, stores, merchant entering). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ShopTest {

    /**
     * A fresh server per test, set in start and read by the tests that look into or change its
     * data.
     */
    private MallServer s;

    @Before
    public void start() throws Exception {
        s = StandIn.server();
        // Butterknife's debounced listener turns a static flag off on each click until a posted
        // reset runs; setting it back to true here keeps the first tap of each test from being
        // dropped when a reset has not run yet.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    private void login() throws Exception {
        // Logs in through StandIn and then stores the phone, id and name that the screens read
        // from DataManager; id 1 is the member these tests look up on the server with uid 1.
        StandIn.login(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        DataManager dm = DataManager.getInstance(RuntimeEnvironment.getApplication());
        dm.saveTempData("user_tel", "13800000001");
        dm.saveTempData("id", "1");
        dm.saveTempData("name", "茶友小王");
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> texts(Activity a) {
        return StartApp.texts(a.getWindow().getDecorView());
    }

    // MSG1: the message tab (behind the login gate) lists the member's conversations.
    @Test
    public void messageTabListsConversations() throws Exception {
        login();
        MainActivity main = StartApp.openHome();
        tap(main.findViewById(R.id.shop_btn));
        await(() -> texts(main).contains("竹韵客服"));
        assertTrue(texts(main).containsAll(Arrays.asList("茗香客服", "您好，绿茶明天发货", "2026-12-02 11:30")));
        // Finds the list inside the shop fragment's own view, because several screens and
        // fragments use the same list id.
        View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.allevio.vslaiappnew.ui.activity.shop.ShopFragment).findFirst().get().getView();
        // Child 1 is the second conversation; its chat address must end with that conversation's
        // service code.
        tap(((RecyclerView) tab.findViewById(R.id.rvCommonRefresh)).getChildAt(1));
        assertTrue(open(CustomServiceActivity.class).getIntent().getStringExtra("url").endsWith("&kefucode=k2"));
    }

    // MSG2: a conversation of the message list opens the chat page of its shop's service.
    @Test
    public void conversationOpensChat() throws Exception {
        login();
        MessageListAct list = Robolectric.buildActivity(MessageListAct.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvCommonRefresh);
        await(() -> rv.getChildCount() == 2);
        tap(rv.getChildAt(1));
        CustomServiceActivity chat = open(CustomServiceActivity.class);
        String url = chat.getIntent().getStringExtra("url");
        // The address carries the service path, the logged-in id and the URI-encoded name that
        // login stored.
        assertTrue(url, url.startsWith("https://chat.support.example/index/index/chat/u/s2?uid=1&uname=" + android.net.Uri.encode("茶友小王")));
        assertTrue(url, url.endsWith("&kefucode=k2"));
        // The first WebView found depth-first must have loaded exactly the address passed in the
        // intent.
        WebView web = find(chat.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Searches depth-first in pre-order, testing the root before its children in order, and
     * returns the first match or null when no view has the type.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V v = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    // MSG3: 客服 on a goods detail asks for the shop's service address and opens it with the goods.
    @Test
    public void customServiceAboutGoods() throws Exception {
        login();
        org.robolectric.android.controller.ActivityController<GoodsDetailAct> detail =
                Robolectric.buildActivity(GoodsDetailAct.class, new Intent().putExtra("id", "3")).setup();
        GoodsDetailAct a = detail.get();
        // Waits for the goods name, so that the goods data has arrived before the 客服 tap.
        await(() -> ((TextView) a.findViewById(R.id.tvGoodsName)).getText().length() > 0);
        tap(a.findViewById(R.id.tvShop));
        // The start is looked for on the application's queue and awaited, because it comes only
        // after the reply with the service address.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CustomServiceActivity chat = open(CustomServiceActivity.class);
        String url = chat.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith("http://kefu.example/index/index/chat/u/s2?uid=1&uname="));
        // The goods name travels Base64-encoded by the app's own Base64Util, so the expected text
        // is built the same way.
        assertTrue(url, url.contains("&goods_id=3&goods_name="
                + com.allevio.vslaiappnew.utils.Base64Util.encode("竹编收纳篮")));
        WebView web = find(chat.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Takes the detail screen through pause, stop and destroy before the test ends.
        detail.pause().stop().destroy();
    }

    // SH1: shop street: groups, sort by fans, pick a group; a shop opens its home.
    @Test
    public void shopStreetSortsAndFilters() throws Exception {
        login();
        ShopListAct a = Robolectric.buildActivity(ShopListAct.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        // Waits for both shops; in the default order the second assertion of the next test shows
        // the other shop first.
        await(() -> rv.getChildCount() == 2);
        assertEquals("全部", ((TextView) a.findViewById(R.id.rbDefault)).getText().toString());
        JsonObject m = s.memberBy("uid", "2");
        // Member 2 favourites shop 2, which gives shop 2 one fan, so sorting by fans must put it
        // first.
        m.add("collect_shops", com.google.gson.JsonParser.parseString("[2]"));
        tap(a.findViewById(R.id.rbMoods));
        await(() -> first(rv).contains("竹韵家居"));
        // Takes the fan away again, so the group filter below runs on the plain data.
        m.remove("collect_shops");
        tap(a.findViewById(R.id.rbDefault));
        // Tapping the default button opens the group popup, which is read from the latest popup
        // window.
        PopupWindow groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = groups.getContentView();
        RecyclerView options = content.findViewById(R.id.rvCommonRefresh);
        await(() -> {
            // Measures and lays out the popup content on every poll, 1000 px wide and at most 2000
            // px high, so its list creates rows; the wait ends at three rows.
            content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            return options.getChildCount() == 3;
        });
        // Child 1 is the second group; picking it leaves one shop, and the button takes the
        // group's name.
        tap(options.getChildAt(1));
        await(() -> rv.getChildCount() == 1 && first(rv).contains("茗香茶庄"));
        assertEquals("食品茶饮", ((TextView) a.findViewById(R.id.rbDefault)).getText().toString());
        tap(rv.getChildAt(0));
        assertEquals("1", nextIntent().getStringExtra("id"));
    }

    // SH1: a shop street opened again sorts by popularity from the most popular on the first tap.
    @Test
    public void shopStreetSortStartsDescendingAgain() throws Exception {
        login();
        // The favourite stays for both rounds, so each new screen has the same shop with one fan
        // to put first.
        s.memberBy("uid", "2").add("collect_shops", com.google.gson.JsonParser.parseString("[2]"));
        // Builds the screen twice; a sort direction carried over from the first screen would fail
        // on the first tap of the second.
        for (int i = 0; i < 2; i++) {
            ShopListAct a = Robolectric.buildActivity(ShopListAct.class).setup().get();
            RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
            await(() -> rv.getChildCount() == 2 && first(rv).contains("茗香茶庄"));
            tap(a.findViewById(R.id.rbMoods));
            await(() -> first(rv).contains("竹韵家居"));
        }
    }

    // SH2: shop home: its decoration page and header; favourite the shop; menu and all goods.
    @Test
    public void shopHomeCollectAndMenu() throws Exception {
        login();
        ShopHomeAct a = Robolectric.buildActivity(ShopHomeAct.class, new Intent().putExtra("id", "1")).setup().get();
        await(() -> texts(a).contains("店铺热卖") && texts(a).contains("茗香茶庄"));
        assertTrue(texts(a).toString(), texts(a).containsAll(Arrays.asList("明前龙井 预售", "粉丝0", "收藏")));
        // Favouriting stores the shop's id in member 1's collect_shops, here [1].
        tap(a.findViewById(R.id.tvCollection));
        await(() -> texts(a).contains("取消"));
        JsonObject m = s.memberBy("uid", "1");
        assertEquals("[1]", m.get("collect_shops").toString());
        // The member's list of favourite shops must now show the shop.
        com.allevio.vslaiappnew.ui.activity.mine.ShopCollectAct mine = Robolectric.buildActivity(
                com.allevio.vslaiappnew.ui.activity.mine.ShopCollectAct.class).setup().get();
        await(() -> texts(mine).contains("茗香茶庄"));
        ShopHomeAct again = Robolectric.buildActivity(ShopHomeAct.class, new Intent().putExtra("id", "1")).setup().get();
        // A screen built afresh reads the new count of one fan and the favourited state from the
        // server.
        await(() -> texts(again).contains("粉丝1") && texts(again).contains("取消"));
        tap(again.findViewById(R.id.tvCollection));
        await(() -> texts(again).contains("收藏"));
        // Cancelling leaves an empty array under the key instead of removing it.
        assertEquals("[]", m.get("collect_shops").toString());
        tap(again.findViewById(R.id.ivMenu));
        // The cart entry of the menu popup starts a screen with page set to "cart".
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvCart));
        assertEquals("cart", nextIntent().getStringExtra("page"));
        tap(again.findViewById(R.id.tvAllGoods));
        Intent all = nextIntent();
        assertEquals("1", all.getStringExtra("shop_id"));
        // All goods is opened with the shop's id and a goods_type of 2.
        assertEquals("2", all.getStringExtra("goods_type"));
    }

    // SH2: a shop link that gives the shop's name as its id: no header comes, and 收藏 does nothing.
    @Test
    public void shopHomeWithoutHeaderIgnoresCollect() throws Exception {
        login();
        // The id is the shop's name, so settle is used in place of await, since no reply is
        // expected to fill the screen.
        ShopHomeAct a = Robolectric.buildActivity(ShopHomeAct.class, new Intent().putExtra("id", "茗香茶庄")).setup().get();
        StandIn.settle();
        tap(a.findViewById(R.id.tvCollection));
        StandIn.settle();
        assertEquals("收藏", ((TextView) a.findViewById(R.id.tvCollection)).getText().toString());
        // The tap must not add a collect_shops key for member 1.
        assertNull(s.memberBy("uid", "1").get("collect_shops"));
    }

    // SH3: nearby stores, nearest first from the device's location; a store opens its shop and its map.
    @Test
    public void nearbyStoresAndMap() throws Exception {
        // Grants the permission, enables GPS and sets a fix before the screen is built, so it can
        // read a location when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.29);
        here.setLongitude(120.01);
        shadowOf(lm).simulateLocation(here);
        ShopAroundAct a = Robolectric.buildActivity(ShopAroundAct.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rvCommonRefresh);
        await(() -> rv.getChildCount() == 2);
        // The first row is the nearest store, shown with its distance from the simulated fix.
        assertTrue(first(rv).toString(), first(rv).containsAll(Arrays.asList("竹韵家居 余杭店", "0.96km")));
        tap(rv.getChildAt(1));
        assertEquals("1", nextIntent().getStringExtra("id"));
        // The location label in the same row opens the store's map screen.
        tap(rv.getChildAt(1).findViewById(R.id.tvLocation));
        StoreMapAct map = open(StoreMapAct.class);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installs a package under the map package name that the guide button looks for, so the
        // button starts a route intent with the store's coordinates and name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        tap(map.findViewById(R.id.tvMapGuide));
        Intent route = nextIntent();
        assertTrue(route.getDataString(), route.getDataString().contains("dlat=30.23&dlon=120.13&dname=茗香茶庄 西湖店"));
    }

    // SH3: refusing the location permission asks to open the settings.
    @Test
    public void nearbyStoresNeedLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShopAroundAct a = Robolectric.buildActivity(ShopAroundAct.class).setup().get();
        // The permission library asks through a fragment with this tag; the test hands it a denied
        // result directly.
        android.app.Fragment system = a.getFragmentManager().findFragmentByTag("RxPermissions");
        system.onRequestPermissionsResult(42, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        await(() -> GoodsTest.dialog() != null);
        android.app.AlertDialog ask = (android.app.AlertDialog) GoodsTest.dialog();
        // No rows load without the permission, and the dialog that asks to open the settings stays
        // up.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rvCommonRefresh)).getChildCount());
        assertTrue(ask.isShowing());
    }

    private static Intent picked(String name) throws Exception {
        // Writes a real 40 x 30 PNG to the cache directory and wraps its path as the image
        // picker's result list.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(new ImageItem(file.getAbsolutePath()));
        return new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
    }

    private JsonObject application() {
        // Returns the first application of member 1 from the server's data, or null when there is
        // none.
        for (JsonElement e : s.data.getAsJsonArray("shop_applies")) {
            if (e.getAsJsonObject().get("uid").getAsString().equals("1")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // SH4 + SH5: read the protocol, apply as a person (photos uploaded), then see the status change.
    @Test
    public void merchantEntering() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShopEnteringAct entering = Robolectric.buildActivity(ShopEnteringAct.class).setup().get();
        await(() -> texts(entering).containsAll(Arrays.asList("入驻协议", "入驻须知")));
        tap(entering.findViewById(R.id.tvApply));
        EnteringApplyAct apply = open(EnteringApplyAct.class);
        // Sending the empty form stops at the first check, which asks for a name.
        tap(apply.findViewById(R.id.tvApply));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.etName)).setText("王小茶");
        ((EditText) apply.findViewById(R.id.etNumber)).setText("13800000001");
        ((EditText) apply.findViewById(R.id.etEmail)).setText("wang@tea.example");
        tap(apply.findViewById(R.id.tvChooseAddress));
        // Confirms the address dialog with its positive button.
        tap(((android.app.AlertDialog) GoodsTest.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) apply.findViewById(R.id.etAddressDetail)).setText("龙井路 8 号");
        ((EditText) apply.findViewById(R.id.etIdCard)).setText("330106199001011234");
        int[] photos = {R.id.imgIdCardByHand, R.id.imgIdCardByPositive, R.id.imgIdCardByNegative};
        // Each photo view starts the picker; its result is delivered with the picker's result code
        // and a new file for each slot.
        for (int i = 0; i < photos.length; i++) {
            tap(apply.findViewById(photos[i]));
            Intent grid = nextIntent();
            shadowOf(apply).receiveResult(grid, ImagePicker.RESULT_CODE_ITEMS, picked("id" + i + ".png"));
        }
        ((EditText) apply.findViewById(R.id.etShopName)).setText("王记茶铺");
        // Each tap runs the checks again; the toast asking for a shop type shows that every
        // earlier field, the photos included, passed.
        await(() -> { // the photos count once their uploads are back
            tap(apply.findViewById(R.id.tvApply));
            return "请选择店铺类型".equals(ShadowToast.getTextOfLatestToast());
        });
        tap(apply.findViewById(R.id.tvShopType));
        // Picks the type from the popup list by its shown text.
        tap(view(GoodsTest.popup(), "食品茶饮"));
        tap(apply.findViewById(R.id.tvApply));
        // The screen finishes once the submission is accepted.
        await(apply::isFinishing);
        JsonObject stored = application();
        assertEquals("王记茶铺", stored.get("shop_name").getAsString());
        // The type that was picked is stored as group id 1.
        assertEquals("1", stored.get("shop_group_id").getAsString());
        assertTrue(stored.get("contacts_card_electronic_3").getAsString().length() > 0);

        ShopEnteringAct again = Robolectric.buildActivity(ShopEnteringAct.class).setup().get();
        // A second visit to the entering screen offers the progress view in place of a new
        // application.
        await(() -> texts(again).contains("查看进度"));
        tap(again.findViewById(R.id.tvApply));
        EnteringStatusAct status = open(EnteringStatusAct.class);
        assertTrue(texts(status).contains("店铺入驻审核中"));
        // Status "is_system" and shop id 3 make the application approved, so a new screen shows
        // the seller address for shop 3.
        stored.addProperty("status", "is_system");
        stored.addProperty("shop_id", "3");
        ShopEnteringAct seller = Robolectric.buildActivity(ShopEnteringAct.class).setup().get();
        await(() -> texts(seller).contains("查看进度"));
        tap(seller.findViewById(R.id.tvApply));
        EnteringStatusAct approved = open(EnteringStatusAct.class);
        assertTrue(texts(approved).contains("http://seller.example/shop/3"));
        // Removes the application so that the other tests start without one.
        s.data.getAsJsonArray("shop_applies").remove(stored);
    }

    // SH4: apply as a company: the registered capital that the form asks for is sent with the rest.
    @Test
    public void merchantEnteringAsCompany() throws Exception {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        EnteringApplyAct apply = Robolectric.buildActivity(EnteringApplyAct.class).setup().get();
        // Switching to company shows the company fields that are filled in below.
        tap(apply.findViewById(R.id.rbCompany));
        ((EditText) apply.findViewById(R.id.etCompanyName)).setText("西湖茶业有限公司");
        tap(apply.findViewById(R.id.tvCompanyAddress));
        tap(((android.app.AlertDialog) GoodsTest.dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) apply.findViewById(R.id.etCompanyAddress)).setText("龙井路 8 号");
        tap(apply.findViewById(R.id.tvCompanyType));
        tap(view(GoodsTest.popup(), "民营企业"));
        ((EditText) apply.findViewById(R.id.etCompanyNumber)).setText("057188886666");
        ((EditText) apply.findViewById(R.id.etWorkersNumber)).setText("20");
        ((EditText) apply.findViewById(R.id.etRegisteredCapital)).setText("500");
        ((EditText) apply.findViewById(R.id.etContactName)).setText("王小茶");
        ((EditText) apply.findViewById(R.id.etContactNumber)).setText("13800000001");
        ((EditText) apply.findViewById(R.id.etCompanyEmail)).setText("wang@tea.example");
        ((EditText) apply.findViewById(R.id.etBusinessLicense)).setText("91330106MA2K000000");
        ((EditText) apply.findViewById(R.id.etBusinessScope)).setText("茶叶销售");
        ((EditText) apply.findViewById(R.id.etIdCard)).setText("330106199001011234");
        int[] photos = {R.id.imgBusinessLicense, R.id.imgIdCardByHand, R.id.imgIdCardByPositive, R.id.imgIdCardByNegative};
        for (int i = 0; i < photos.length; i++) {
            tap(apply.findViewById(photos[i]));
            shadowOf(apply).receiveResult(nextIntent(), ImagePicker.RESULT_CODE_ITEMS, picked("co" + i + ".png"));
        }
        ((EditText) apply.findViewById(R.id.etShopName)).setText("西湖茶业");
        tap(apply.findViewById(R.id.tvShopType));
        tap(view(GoodsTest.popup(), "食品茶饮"));
        // Sends again until the screen finishes, which means the uploads returned and every check
        // passed.
        await(() -> { // the photos count once their uploads are back
            tap(apply.findViewById(R.id.tvApply));
            return apply.isFinishing();
        });
        JsonObject stored = application();
        // The application is removed before the assertions, so a failing assertion does not leave
        // it in the data.
        s.data.getAsJsonArray("shop_applies").remove(stored);
        assertEquals("西湖茶业有限公司", stored.get("company_name").getAsString());
        assertEquals("500", stored.get("company_registered_capital").getAsString());
    }
}
