/*
 * Builds, shows and closes bottom-anchored and drop-down popups for goods-detail, profile,
 * withdrawal, shop and refund screens, and returns the user's choice to the caller as a String
 * array through OnPopupWindowClickListener. One shared PopupWindow field holds the current popup.
 * The show methods close any earlier popup with hidePopupWindow, store the host Activity in
 * mActivity, inflate a layout through initPopupWindow, wire the click listeners and then show the
 * popup. Dimming lowers the Activity window's alpha through backgroundAlpha, and
 * poponDismissListener sets it back to 1 and clears mActivity on any dismissal. The two spec
 * pickers keep each spec dimension's chosen value in DataManager temp data, keyed by the tree key,
 * and match those values against the SKU list to set specBean.
 */
package com.allevio.vslaiappnew.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GoodsDeatilCounponAdapter;
import com.allevio.vslaiappnew.adapter.GoodsDeatilPromotionAdapter;
import com.allevio.vslaiappnew.adapter.GoodsSpecAdapter;
import com.allevio.vslaiappnew.adapter.ShopGroupAdapter;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.bean.ShopGroupBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowManager {

    /**
     * Lazily created shared instance returned by getInstance; the public constructor can still
     * build separate instances that do not share popup state with it.
     */
    private static PopupWindowManager instance;
    /**
     * Root of external storage when its state equals MEDIA_MOUNTED (compared ignoring case),
     * otherwise a fixed fallback path; evaluated once when the class loads.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(
            Environment.MEDIA_MOUNTED) ? Environment
            .getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";//保存到SD卡
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/VSlai/";
    /**
     * Application context rather than the caller's context, so a long-lived instance does not keep
     * an Activity reachable through this field.
     */
    private Context mContext;
    /**
     * The single popup in use; replaced by initPopupWindow and initPopupWindowNoBack, and set to
     * null by hidePopupWindow once a showing popup is dismissed.
     */
    private PopupWindow popupWindow;
    private List<Fragment> fragmentList = new ArrayList<>();
    private DataManager mDataManager;
    /**
     * Activity whose window alpha backgroundAlpha changes; must be non-null whenever
     * backgroundAlpha runs, and it is cleared by poponDismissListener on dismissal.
     */
    private Activity mActivity;
    /**
     * SKU entry whose spec values fully match the current selection in a spec picker; null until
     * every dimension has a matching value.
     */
    private GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.ListBean specBean = null;

    public PopupWindowManager(Context context) {
        this.mContext = context.getApplicationContext();
        mDataManager = DataManager.getInstance(context);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; the context argument is
     * used only on the first call and ignored afterwards.
     */
    public static synchronized PopupWindowManager getInstance(Context context) {
        if (instance == null)
            instance = new PopupWindowManager(context);
        return instance;
    }

    /**
     * True only when a popup object exists and is currently on screen.
     */
    public boolean isPopupExist() {
        if (this.popupWindow != null) {
            return this.popupWindow.isShowing();
        }
        return false;
    }

    /**
     * Dismissing fires the popup's dismiss listener, so for popups shown by this class the window
     * alpha is restored and mActivity cleared as part of this call; exceptions from dismiss are
     * printed and swallowed.
     */
    public void hidePopupWindow() {
        try {
            if (this.popupWindow != null && popupWindow.isShowing()) {
                this.popupWindow.dismiss();
                // Dropped only after a showing popup is dismissed, so a popup that was created but
                // never shown is kept in the field.
                popupWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a fresh popup for the given layout resource, full width and content height, with a
     * transparent background, and returns the inflated root so the caller can find and wire its
     * child views.
     */
    public View initPopupWindow(Activity activity, int RL) {
        popupWindow = new PopupWindow(activity);
        View view = LayoutInflater.from(activity).inflate(RL, null);
        this.popupWindow.setContentView(view);
        ColorDrawable blackDrawable = new ColorDrawable(mDataManager.getColor(R.color.trans));
        this.popupWindow.setBackgroundDrawable(blackDrawable);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The root must be focusable in touch mode to receive key events, otherwise the Back
        // listener below would never be called.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup and is consumed; the matching key-up arrives after
                // popupWindow is already null, so hidePopupWindow does nothing the second time.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hidePopupWindow();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Unlike initPopupWindow, this reuses the existing popupWindow instead of creating one, so a
     * popup must already have been created before it is called; content fills the whole screen.
     */
    public View initDialogFragment(Activity activity, int RL) {
        View view = LayoutInflater.from(activity).inflate(RL, null);
        this.popupWindow.setContentView(view);
        ColorDrawable blackDrawable = new ColorDrawable(mDataManager.getColor(R.color.trans));
        this.popupWindow.setBackgroundDrawable(blackDrawable);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    hidePopupWindow();
                    return true;
                }
                return false;
            }
        });
        return view;
    }



    /**
     * Creates a full-screen popup that does not close on outside touches and installs no key
     * listener on its content view.
     */
    public View initPopupWindowNoBack(Activity activity, int RL) {
        popupWindow = new PopupWindow(activity);
        View pop_view = LayoutInflater.from(activity).inflate(RL, null);
        this.popupWindow.setContentView(pop_view);
        ColorDrawable blackDrawable = new ColorDrawable(mDataManager.getColor(R.color.trans));
        this.popupWindow.setBackgroundDrawable(blackDrawable);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        return pop_view;
    }

    /**
     * Sets the alpha of the host Activity's whole window: values below 1 (0.9 or 0.3 here) fade
     * the screen behind the popup, and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Attached by each show method that uses mActivity, so every way a popup closes (close button,
     * outside touch, Back, a selection) resets the window alpha and drops the Activity reference.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            PopupWindowManager.this.backgroundAlpha(1f);
            mActivity = null;
        }
    }

    /**
     * Callback for a popup choice; the length and order of the array depend on which popup sent
     * it, as set out in each show method.
     */
    public interface OnPopupWindowClickListener {
        void onPopupWindowClick(String[] value);
    }

    /**
     * 商品详情--优惠一览
     */
    public void showGoodsDeatilPromotion(View view, Activity activity, final List<GoodsDetailBean.DataBean.fullCutListBean.RulesBean> bean, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // Closing the earlier popup first runs its dismiss listener, which clears mActivity, so
        // mActivity has to be assigned after this call and not before it.
        hidePopupWindow();
        mActivity = activity;
        View pop_view = initPopupWindow(activity, R.layout.popup_goods_detail_promotion);

        RecyclerView rvRefresh = pop_view.findViewById(R.id.rvRefresh);
        GoodsDeatilPromotionAdapter goodsDeatilPromotionAdapter = new GoodsDeatilPromotionAdapter(bean);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(goodsDeatilPromotionAdapter);
        goodsDeatilPromotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reports a one-element array with the coupon type id of the tapped rule, then
                // closes the popup.
                String[] values = new String[]{bean.get(position).getCoupon_type_id()};
                onPopupWindowClickListener.onPopupWindowClick(values);
                hidePopupWindow();
            }
        });



        pop_view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();
            }
        });

        // Outside touches close the popup, the dismiss listener undoes the 0.9 dimming, and the
        // popup is placed at the bottom of the window that holds the anchor view.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.9f);
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 商品详情--领取优惠券
     */
    public void showGoodsDeatilCounpon(View view, Activity activity, final List<GoodsDetailBean.DataBean.couponTypeListBean> couponTypeListBean, String isReceive, final OnPopupWindowClickListener onPopupWindowClickListener) {

        hidePopupWindow();
        mActivity = activity;
        View pop_view = initPopupWindow(activity, R.layout.popup_goods_detail_counpon);
        RecyclerView rvRefresh = pop_view.findViewById(R.id.rvRefresh);
        GoodsDeatilCounponAdapter goodsDeatilCounponAdapter = new GoodsDeatilCounponAdapter(couponTypeListBean,isReceive);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(goodsDeatilCounponAdapter);
        goodsDeatilCounponAdapter.bindToRecyclerView(rvRefresh);

        goodsDeatilCounponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String [] values;
                // Six values in fixed order: coupon id, coupon type id, name, genre, money,
                // discount; String.valueOf turns a null field into the text "null".
                values = new String[]{String.valueOf(couponTypeListBean.get(position).getCoupon_id()),
                        String.valueOf(couponTypeListBean.get(position).getCoupon_type_id()),
                        String.valueOf(couponTypeListBean.get(position).getCoupon_name()),
                        String.valueOf(couponTypeListBean.get(position).getCoupon_genre()),
                        String.valueOf(couponTypeListBean.get(position).getMoney()),
                        String.valueOf(couponTypeListBean.get(position).getDiscount())};
                // The receive button reports but keeps the popup open so further coupons can be
                // taken, while the use button reports and closes; clicks on other child ids are
                // ignored.
                switch (view.getId()){
                    case R.id.tvReceive:
                        onPopupWindowClickListener.onPopupWindowClick(values);
                        break;
                    case R.id.tvUse:
                        onPopupWindowClickListener.onPopupWindowClick(values);
                        hidePopupWindow();
                        break;
                }
            }
        });

        // An empty coupon list shows the shared no-data layout in place of rows.
        if (couponTypeListBean.size() == 0) {
            goodsDeatilCounponAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
        }

        pop_view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();
            }
        });

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        //背景透明度
        backgroundAlpha(0.9f);
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 商品详情--规格选择
     */
    public void showGoodsDeatilSpec(View view, Activity activity, GoodsDetailBean.DataBean.goodsDetailBean.SkuBean skuBean, boolean goneAddCart, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // With no anchor nothing happens, not even closing a popup that is already on screen,
        // because hidePopupWindow has not run yet.
        if (view == null) {
            return;
        }

        hidePopupWindow();
        mActivity = activity;
        // Clears the stored choice for each dimension key to the empty string, so selections from
        // an earlier opening or another product do not count toward a match.
        specBean = null;
        for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean treeBean : skuBean.getTree()) {
            mDataManager.saveTempData(treeBean.getK(), "");
        }

        View pop_view = initPopupWindow(activity, R.layout.popup_goods_detail_spec);
        TextView tvPrice = pop_view.findViewById(R.id.tvPrice);
        TextView tvMarketPrice = pop_view.findViewById(R.id.tvMarketPrice);
        HttpImageView ivImg = pop_view.findViewById(R.id.ivImg);
        TextView tvInventory = pop_view.findViewById(R.id.tvInventory);
        TextView tvAddCart = pop_view.findViewById(R.id.tvAddCart);
        TextView tvSpec = pop_view.findViewById(R.id.tvSpec);
        NumberAddSubView numberAddSubView = pop_view.findViewById(R.id.numberAddSubView);

        // setFlags replaces all paint flags with strike-through alone, so anti-aliasing has to be
        // switched back on afterwards.
        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
        // The header shows the first SKU entry's price, market price and stock, so the SKU list
        // must hold at least one entry.
        tvPrice.setText("￥" + skuBean.getList().get(0).getPrice());
        tvMarketPrice.setText("￥" + skuBean.getList().get(0).getMarket_price());
        tvInventory.setText("库存:" + skuBean.getList().get(0).getStock_num());

        RecyclerView rvRefresh = pop_view.findViewById(R.id.rvCommonRefresh);
        GoodsSpecAdapter goodsSpecAdapter = new GoodsSpecAdapter(skuBean.getTree());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(goodsSpecAdapter);

        goodsSpecAdapter.setOnClickTagViewListener(new GoodsSpecAdapter.onClickTagViewListener() {
            @Override
            public void onClickTagView(String value, String k) {
                // Stores the tapped value under its dimension key, rebuilds the selection in tree
                // order and counts, for each SKU entry, how many selected values equal one of its
                // spec values. With keys color and size, selection ["red","M"] gives entry
                // ["red","M"] a count of 2, equal to its size, so it matches; with only color
                // chosen, ["red",""] gives 1 and nothing matches. The loop does not stop on a
                // match, so the last matching entry wins.
                specBean = null;
                mDataManager.saveTempData(k, value);

                List<String> selected = new ArrayList<>(); //被选中的item项
                for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean treeBean : skuBean.getTree()) {
                    selected.add(mDataManager.readTempData(treeBean.getK()));
                }

                for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.ListBean list : skuBean.getList()) {
                    //给匹配项计数
                    int flag = 0;
                    for (String sel : selected) {
                        for (String s1 : list.getS()) {
                            if (sel.equals(s1)) {
                                flag++;
                            }
                        }
                    }
                    //满足某个被选选项的数量与返回list中对象的数组中数据的数量匹配
                    if (flag == list.getS().size()) {
                        specBean = list;
                    }
                }

                if (specBean != null) {
                    // The stepper's limit becomes the matched SKU's stock and a larger quantity is
                    // pulled down, e.g. quantity 5 with stock 3 becomes 3.
                    numberAddSubView.setStockValue(specBean.getStock_num());
                    if (numberAddSubView.getValue() > specBean.getStock_num()) {
                        numberAddSubView.setValue(specBean.getStock_num());
                    }
                    tvSpec.setText("已选择" +" "+ specBean.getSku_name());
                } else {
                    // No full match leaves specBean null, so both action buttons will refuse and
                    // show a toast until the selection is completed.
                    tvSpec.setText("请选择规范属性");
                }
            }
        });

        tvAddCart.setVisibility(goneAddCart ? View.GONE : View.VISIBLE);

        // Shared by both buttons and filled as [action name, SKU id, quantity].
        final String[] value = new String[3];
        pop_view.findViewById(R.id.tvAddCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = String.valueOf("addCart");
                // A product with no spec dimensions uses the first SKU entry's id; otherwise a
                // matched specBean is required, and without one the popup stays open after the
                // toast.
                if (skuBean.getTree().isEmpty()) {
                    value[1] = String.valueOf(skuBean.getList().get(0).getId());
                } else {
                    if (specBean == null) {
                        ToastUtil.showToast("请选择规格");
                        return;
                    } else {
                        value[1] = String.valueOf(specBean.getId());
                    }
                }
                value[2] = String.valueOf(String.valueOf(numberAddSubView.getValue()));
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });

        // Same result as add-to-cart except for the action name.
        pop_view.findViewById(R.id.tvBuyNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = String.valueOf("buyNow");
                if (skuBean.getTree().isEmpty()) {
                    value[1] = String.valueOf(skuBean.getList().get(0).getId());
                } else {
                    if (specBean == null) {
                        ToastUtil.showToast("请选择规格");
                        return;
                    } else {
                        value[1] = String.valueOf(specBean.getId());
                    }
                }
                value[2] = String.valueOf(String.valueOf(numberAddSubView.getValue()));
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });

        pop_view.findViewById(R.id.ivShutdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        // Stronger dimming than the list popups; the dismiss listener restores full alpha.
        backgroundAlpha(0.3f);
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 商品详情--规格选择
     */
    public void showBecomeOwnerSpec(View view, Activity activity, GoodsDetailBean.DataBean.goodsDetailBean.SkuBean skuBean, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // Same picker as showGoodsDeatilSpec with the same matching and result format, except that
        // the add-to-cart button is always hidden, leaving buy-now as the only reporting action.
        if (view == null) {
            return;
        }

        hidePopupWindow();
        mActivity = activity;
        // Resets the match and clears the stored value for each dimension key, as in
        // showGoodsDeatilSpec.
        specBean = null;
        for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean treeBean : skuBean.getTree()) {
            mDataManager.saveTempData(treeBean.getK(), "");
        }

        View pop_view = initPopupWindow(activity, R.layout.popup_goods_detail_spec);
        TextView tvPrice = pop_view.findViewById(R.id.tvPrice);
        TextView tvMarketPrice = pop_view.findViewById(R.id.tvMarketPrice);
        HttpImageView ivImg = pop_view.findViewById(R.id.ivImg);
        TextView tvInventory = pop_view.findViewById(R.id.tvInventory);
        TextView tvSpec = pop_view.findViewById(R.id.tvSpec);
        NumberAddSubView numberAddSubView = pop_view.findViewById(R.id.numberAddSubView);

        tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvMarketPrice.getPaint().setAntiAlias(true);//抗锯齿
        // Requires a non-empty SKU list, since the header reads its first entry.
        tvPrice.setText("￥" + skuBean.getList().get(0).getPrice());
        tvMarketPrice.setText("￥" + skuBean.getList().get(0).getMarket_price());
        tvInventory.setText("库存:" + skuBean.getList().get(0).getStock_num());

        RecyclerView rvRefresh = pop_view.findViewById(R.id.rvCommonRefresh);
        GoodsSpecAdapter goodsSpecAdapter = new GoodsSpecAdapter(skuBean.getTree());
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(goodsSpecAdapter);

        goodsSpecAdapter.setOnClickTagViewListener(new GoodsSpecAdapter.onClickTagViewListener() {
            @Override
            public void onClickTagView(String value, String k) {
                // Matching rule is the same as in showGoodsDeatilSpec: a SKU entry matches when
                // the count of equal selected values equals its spec value count, and the last
                // match wins.
                specBean = null;
                mDataManager.saveTempData(k, value);

                List<String> selected = new ArrayList<>(); //被选中的item项
                for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean treeBean : skuBean.getTree()) {
                    selected.add(mDataManager.readTempData(treeBean.getK()));
                }

                for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.ListBean list : skuBean.getList()) {
                    //给匹配项计数
                    int flag = 0;
                    for (String sel : selected) {
                        for (String s1 : list.getS()) {
                            if (sel.equals(s1)) {
                                flag++;
                            }
                        }
                    }
                    //满足某个被选选项的数量与返回list中对象的数组中数据的数量匹配
                    if (flag == list.getS().size()) {
                        specBean = list;
                    }
                }

                // Caps the quantity at the matched SKU's stock, or shows the prompt when there is
                // no full match.
                if (specBean != null) {
                    numberAddSubView.setStockValue(specBean.getStock_num());
                    if (numberAddSubView.getValue() > specBean.getStock_num()) {
                        numberAddSubView.setValue(specBean.getStock_num());
                    }
                    tvSpec.setText("已选择" +" "+ specBean.getSku_name());
                } else {
                    tvSpec.setText("请选择规范属性");
                }
            }
        });

        // Holds [action name, SKU id, quantity] for whichever button reports.
        final String[] value = new String[3];
        // Hidden on every call, so the listener set next is wired but cannot be tapped.
        pop_view.findViewById(R.id.tvAddCart).setVisibility(View.GONE);
        pop_view.findViewById(R.id.tvAddCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = String.valueOf("addCart");
                if (skuBean.getTree().isEmpty()) {
                    value[1] = String.valueOf(skuBean.getList().get(0).getId());
                } else {
                    if (specBean == null) {
                        ToastUtil.showToast("请选择规格");
                        return;
                    } else {
                        value[1] = String.valueOf(specBean.getId());
                    }
                }
                value[2] = String.valueOf(String.valueOf(numberAddSubView.getValue()));
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });

        pop_view.findViewById(R.id.tvBuyNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same id and quantity rules as the buy-now action in showGoodsDeatilSpec.
                value[0] = String.valueOf("buyNow");
                if (skuBean.getTree().isEmpty()) {
                    value[1] = String.valueOf(skuBean.getList().get(0).getId());
                } else {
                    if (specBean == null) {
                        ToastUtil.showToast("请选择规格");
                        return;
                    } else {
                        value[1] = String.valueOf(specBean.getId());
                    }
                }
                value[2] = String.valueOf(String.valueOf(numberAddSubView.getValue()));
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });

        pop_view.findViewById(R.id.ivShutdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePopupWindow();
            }
        });

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.3f);
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 编辑资料--选择性别
     */
    public void showGender(View view, Activity activity, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // Reports a one-element array holding the chosen gender text.
        hidePopupWindow();
        mActivity = activity;
        View pop_view = initPopupWindow(activity, R.layout.popup_gender);

        pop_view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               hidePopupWindow();
            }
        });

        final String[] value = new String[1];
        pop_view.findViewById(R.id.tvSecret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha is restored before hidePopupWindow because the dismiss listener clears
                // mActivity, and backgroundAlpha dereferences it.
                value[0] = "保密";
                onPopupWindowClickListener.onPopupWindowClick(value);
                backgroundAlpha(1f);
                hidePopupWindow();
            }
        });

        pop_view.findViewById(R.id.tvMan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "男";
                onPopupWindowClickListener.onPopupWindowClick(value);
                backgroundAlpha(1f);
                hidePopupWindow();
            }
        });

        pop_view.findViewById(R.id.tvWoMan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "女";
                onPopupWindowClickListener.onPopupWindowClick(value);
                backgroundAlpha(1f);
                hidePopupWindow();
            }
        });

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.9f);
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 提现---添加账户
     */
    public void showAddAccount(View view, Activity activity, boolean enableBankCode, boolean enablePay, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // Reports a one-element array naming the chosen account type; the two flags decide which
        // options appear.
        hidePopupWindow();
        mActivity = activity;
        View pop_view = initPopupWindow(activity, R.layout.popup_add_account);

        pop_view.findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePopupWindow();
            }
        });

        final String[] value = new String[1];

        // A hidden option cannot be tapped, so only the enabled account types can be reported.
        pop_view.findViewById(R.id.tvPay).setVisibility(enablePay ? View.VISIBLE : View.GONE);
        pop_view.findViewById(R.id.tvBankCode).setVisibility(enableBankCode ? View.VISIBLE : View.GONE);

        pop_view.findViewById(R.id.tvPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Alpha reset must come before hidePopupWindow, which clears mActivity through the
                // dismiss listener.
                value[0] = "支付宝";
                onPopupWindowClickListener.onPopupWindowClick(value);
                backgroundAlpha(1f);
                hidePopupWindow();
            }
        });

        pop_view.findViewById(R.id.tvBankCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "银行卡";
                onPopupWindowClickListener.onPopupWindowClick(value);
                backgroundAlpha(1f);
                hidePopupWindow();
            }
        });

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.9f);
        this.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 选择供应商分组
     */
    public void showShopGroup(View view, Activity activity, final List<ShopGroupBean.DataBean.ShopGroupListBean> shopGroupList, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // Lists the shop groups and reports [group id, group name] for the tapped row.
        hidePopupWindow();
        mActivity = activity;
        View pop_view = initPopupWindow(activity, R.layout.popup_shop_group);
        RecyclerView rvRefresh = pop_view.findViewById(R.id.rvCommonRefresh);
        ShopGroupAdapter shopGroupAdapter = new ShopGroupAdapter(shopGroupList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(shopGroupAdapter);

        // Shared by all rows and overwritten on each tap before it is reported.
        final String[] value = new String[2];
        shopGroupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                value[0] = shopGroupList.get(i).getShop_group_id();
                value[1] = shopGroupList.get(i).getGroup_name();
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });

        // No dimming here, so the dismiss listener's reset to alpha 1 leaves the window unchanged.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());

        //popuppWindow在view的左下角显示的位置微调
        this.popupWindow.showAsDropDown(view, 5, 0);
    }

    /**
     * 商城首页--分类
     */
    public void showShopHomeMenu(View view, Activity activity, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // Reports one of "home", "classify", "cart" or "mine" in a one-element array, then closes.
        hidePopupWindow();
        mActivity = activity;
        View pop_view = initPopupWindow(activity, R.layout.popup_shop_home_menu);
        final String[] value = new String[1];
        pop_view.findViewById(R.id.tvHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "home";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        pop_view.findViewById(R.id.tvClassify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "classify";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        pop_view.findViewById(R.id.tvCart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "cart";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        pop_view.findViewById(R.id.tvMine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "mine";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        // Shown below the anchor with a 5 pixel horizontal shift and no dimming.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        this.popupWindow.showAsDropDown(view, 5, 0);
    }

    /**
     * 退货原因
     */
    public void showRefundWhy(View view, Activity activity, final OnPopupWindowClickListener onPopupWindowClickListener) {
        // Each row reports its fixed reason text unchanged in a one-element array and then closes
        // the popup.
        hidePopupWindow();
        mActivity = activity;
        View pop_view = initPopupWindow(activity, R.layout.popup_refund_why);
        final String[] value = new String[1];
        pop_view.findViewById(R.id.tvContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "拍错/多拍/不想要";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        pop_view.findViewById(R.id.tvContent1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "协商一致退款退货";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        pop_view.findViewById(R.id.tvContent2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "商品损坏";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        pop_view.findViewById(R.id.tvContent3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "未按约定时间发货";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        pop_view.findViewById(R.id.tvContent4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                value[0] = "其他";
                onPopupWindowClickListener.onPopupWindowClick(value);
                hidePopupWindow();
            }
        });
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setOnDismissListener(new poponDismissListener());
        // Dropped directly below the anchor with no offset and no dimming.
        this.popupWindow.showAsDropDown(view, 0, 0);
    }
}
