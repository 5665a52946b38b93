/*
 * Shows the shopping cart as a paged list of shops, each holding goods, and keeps a selection
 * state and a price total over them. getCartList posts for a page and puts it in dataList,
 * replacing the list on refresh and appending on load-more, then calls getShopCoupon once per
 * newly added shop to attach that shop's coupons. The select-all box and the edit toggle rewrite
 * the select flags on the beans in dataList, and they and several EventRefrsh cases recompute
 * price, which is shown in tvPrice. The confirm button deletes the selected cart lines in edit
 * mode, or otherwise passes their cart ids to ConfirmOrderAct.
 */
package com.allevio.vslaiappnew.ui.activity.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.CartAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.CartListBean;
import com.allevio.vslaiappnew.bean.ShopCouponBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.ui.activity.mine.order.ConfirmOrderAct;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.popup.cart.CouponPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class CartFragment extends BaseListFragment<CartListBean.DataBean.ShopInfoBean> {
    /**
     * Found by id in initView rather than bound by ButterKnife; its checked state is the
     * select-all switch, and its listener recalculates price.
     */
    CheckBox cbSelect;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_cart};
    }

    @Override
    protected void initializeAdvance() {
        // Registers this fragment so eventMessage receives EventRefrsh posts with flags 7, 8, 9
        // and 19.
        EventManager.register(this);
        setTitle("购物车");
        setSetting("编辑");
        setSettingOnClickListener(new OnSettingClickListener() {
            @Override
            public void onClick() {
                // Edit mode hides the mIsEditer layout and relabels the confirm button as delete;
                // onViewClicked reads isEditer to choose between deleting and ordering.
                isEditer = !isEditer;
                if (isEditer) {
                    setSetting("完成");
                    mIsEditer.setVisibility(View.GONE);
                    tvConfirm.setText("删除");
                } else {
                    setSetting("编辑");
                    mIsEditer.setVisibility(View.VISIBLE);
                    tvConfirm.setText("确认下单");
                }
                // Unchecking a checked box fires the cbSelect listener, which clears every flag,
                // zeroes price and passes isEditer to the adapter. When the box is already
                // unchecked, setChecked(false) fires nothing, so the else branch does the same
                // work by hand.
                if (cbSelect.isChecked()) {//全选  切换到编辑模式 取消全选
                    cbSelect.setChecked(false);
                } else {
                    for (CartListBean.DataBean.ShopInfoBean shopInfoBean : dataList) {
                        shopInfoBean.setSelect(false);
                        for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : shopInfoBean.getGoods_list()) {
                            goodsListBean.setSelect(false);
                        }
                    }
                    price = 0;
                    ((CartAdapter) mAdapter).setEditer(isEditer);
                    mAdapter.notifyDataSetChanged();
                    mDataManager.setValueToView(tvPrice, "￥" + new DecimalFormat("0.00").format(price));
                }
            }
        });
        initView();
        initData();
    }

    private void initView() {
        cbSelect = (CheckBox) rootView.findViewById(R.id.cbSelect);
    }

    private void initData() {
        // The adapter is built over dataList itself, so each later clear or addAll on the list
        // must be followed by a notify call before the rows change.
        mAdapter = new CartAdapter(dataList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvCounponCenter:
                        // The position indexes dataList, which holds every page loaded so far.
                        CouponPopup couponPopup = new CouponPopup(getContext(), dataList.get(position)).setOnClickReceivedListener(new CouponPopup.OnClickReceivedListener() {
                            @Override
                            public void onReceived(final CouponPopup couponPopup, ShopCouponBean.DataBean dataBean) {
                                // Claims the chosen coupon type. The popup closes only on a
                                // non-negative code, while the server message is toasted either
                                // way.
                                OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/recieve_coup").tag(activity).
                                        params("coupon_type_id", dataBean.getCoupon_type_id()).
                                        execute(new DialogCallback<BaseBean>(false, activity, new TypeToken<BaseBean>() {
                                        }.getType()) {
                                            @Override
                                            public void onSuccess(Response<BaseBean> response) {
                                                if (response.body().getCode() >= 0) {
                                                    couponPopup.dismiss();
                                                    ToastUtil.showToast(response.body().getMessage());
                                                } else {
                                                    ToastUtil.showToast(response.body().getMessage());
                                                }
                                            }
                                        });
                            }
                        });
                        // Shows the coupon popup for the tapped shop with dragging turned off.
                        new XPopup.Builder(getContext())
                                .enableDrag(false)
                                .asCustom(couponPopup)
                                .show();
                        break;
                }
            }
        });

        ((CartAdapter) mAdapter).setEditer(isEditer);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        // Loads page 1 at once, in replace mode.
        getCartList(1, "onRefresh");

        // The base class supplies the page number; onRefresh replaces the list and onLoading
        // appends the next page.
        initSwipeRefreshLayout(new OnRefreshListener() {

            @Override
            public void onRefresh(int page) {
                getCartList(page, "onRefresh");
            }

            @Override
            public void onLoading(int page) {
                getCartList(page, "onLoading");
            }
        });

        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // price is rebuilt from zero on every change rather than adjusted.
                price = 0;
                if (isChecked) {
                    for (CartListBean.DataBean.ShopInfoBean shopInfoBean : dataList) {
                        shopInfoBean.setSelect(true);
                        for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : shopInfoBean.getGoods_list()) {
                            // In edit mode every item is selected for deletion and nothing is
                            // added to price, so the total stays at ￥0.00.
                            if (isEditer) {
                                goodsListBean.setSelect(true);
                            } else {
                                // Outside edit mode only goods with promotion_type 0 or 5 are
                                // selected and priced, although the shop itself is still flagged
                                // as selected. For example, a shop with one type-0 item and one
                                // type-3 item ends up with only the first checked and counted.
                                if (goodsListBean.getPromotion_type() == 0 || goodsListBean.getPromotion_type() == 5) {
                                    goodsListBean.setSelect(true);
                                    price += mAppUtils.BigDecimal(goodsListBean.getPrice(), goodsListBean.getNum(), "multiply");
                                }
                            }
                        }
                    }
                } else {
                    // Unchecking clears every shop and item flag in both modes.
                    for (CartListBean.DataBean.ShopInfoBean shopInfoBean : dataList) {
                        shopInfoBean.setSelect(false);
                        for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : shopInfoBean.getGoods_list()) {
                            goodsListBean.setSelect(false);
                        }
                    }
                    price = 0;
                }
                ((CartAdapter) mAdapter).setEditer(isEditer);
                mAdapter.notifyDataSetChanged();
                // DecimalFormat 0.00 keeps two decimals, so a total of 37.5 shows as ￥37.50 and a
                // total of 0 shows as ￥0.00.
                mDataManager.setValueToView(tvPrice, "￥" + new DecimalFormat("0.00").format(price));
            }
        });

    }

    /**
     * Appends the coupons for one shop's goods to that shop's bean, then redraws only that shop's
     * row while it is still listed. The row is redrawn even when the code is negative.
     */
    private void getShopCoupon(String goods_id_array, final int index) {
        // The bean is taken before the request is sent, so the reply attaches coupons to this shop
        // even if dataList is rebuilt in the meantime.
        final CartListBean.DataBean.ShopInfoBean shopInfoBean = dataList.get(index);
        OkGo.<ShopCouponBean>post("https://www.shop.example/wapapi/addons/execute/addons/coupontype/controller/coupontype/action/goodsCouponList").tag(activity).
                params("goods_id_array", goods_id_array).
                execute(new DialogCallback<ShopCouponBean>(false, activity, new TypeToken<ShopCouponBean>() {
                }.getType()) {
            @Override
            public void onSuccess(Response<ShopCouponBean> response) {
                if (response.body().getCode() >= 0) {
                    // Coupons are appended rather than replaced, so a second request for the same
                    // bean adds its coupons again.
                    shopInfoBean.getShopCouponBeans().addAll(response.body().getData());
                }
                // There is one request per shop and replies may return in any order. Each reply
                // keeps the shop it was requested for, so the order does not matter.
                int position = dataList.indexOf(shopInfoBean);
                if (position >= 0) {
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * Holds the data of the latest successful page; only its page count and shop list are read.
     */
    private CartListBean.DataBean mDataBean;

    /**
     * index is sent as page_index. A refrsh equal to onRefresh replaces dataList, and any other
     * value appends to it.
     */
    private void getCartList(int index, final String refrsh) {
        OkGo.<CartListBean>post("https://www.shop.example/wapapi/goods/cart").tag(activity).
                params("page_index", index).
                execute(new DialogCallback<CartListBean>(false, activity, new TypeToken<CartListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<CartListBean> response) {
                        if (response.body().getCode() >= 0) {
                            mDataBean = response.body().getData();
                            setTotalPage(mDataBean.getPage_count());
                            int firstNew = 0;
                            if (refrsh.equals("onRefresh")) {
                                dataList.clear();
                                if (mDataBean.getShop_info() != null) {
                                    dataList.addAll(mDataBean.getShop_info());
                                    // The refresh spinner is stopped only on this path; a
                                    // load-more ends its footer with loadMoreComplete instead.
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    // An empty or null shop list shows the no-data layout.
                                    if (dataList.isEmpty()) {
                                        mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    }
                                } else {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                    mSwipeRefreshLayout.setRefreshing(false);
                                }
                            } else {
                                // Load-more appends the new page's shops after those already shown.
                                firstNew = dataList.size();
                                if (mDataBean.getShop_info() != null) {
                                    dataList.addAll(mDataBean.getShop_info());
                                }
                                mAdapter.loadMoreComplete();
                            }
                            // Every successful load clears select-all and shows a zero total. If
                            // the box was checked, its listener also clears the flags on all
                            // beans, including the ones just loaded.
                            cbSelect.setChecked(false);
                            mDataManager.setValueToView(tvPrice, "￥0.00");
                            mAdapter.notifyDataSetChanged();
                            // Coupons are fetched only for shops added by this load. firstNew is 0
                            // after a refresh, and on load-more it is the old size, so with 5
                            // shops shown and 3 new ones the loop requests indexes 5 to 7.
                            for (int i = firstNew; i < dataList.size(); i++) {
                                String goodsArrya = "";
                                for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : dataList.get(i).getGoods_list()) {
                                    // Builds a comma-separated goods id list for the shop; for
                                    // example, ids 12 and 30 give 12,30.
                                    if (StringUtil.isBlank(goodsArrya)) {
                                        goodsArrya = goodsListBean.getGoods_id() + "";
                                    } else {
                                        goodsArrya += "," + goodsListBean.getGoods_id();
                                    }
                                }
                                getShopCoupon(goodsArrya, i);
                            }
                        } else {
                            // On a negative code the list is left as it was and only the server
                            // message is shown.
                            ToastUtil.showToast(response.body().getMessage());
                        }
                    }
                });
    }

    //Subscribe 声明 EventRefrsh 这个方法在主线程执行,
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh event) {
        // Dispatches on the event flag. value carries string arguments whose meaning depends on
        // the flag.
        int flag = event.getFlag();
        final String[] value = event.getValue();
        switch (flag) {
            case 7: //修改数量后刷新列表
                // value[0] is the cart id and value[1] the new quantity; the list reloads from
                // page 1 only once the server accepts the change.
                OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/cartAdjustNum").tag(activity).
                        params("cartid", value[0]).
                        params("num", value[1]).
                        execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<BaseBean> response) {
                                if (response.body().getCode() >= 0) {
                                    getCartList(1, "onRefresh");
                                }
                            }
                        });
                // The total is recomputed at once from the local beans, before the reply arrives.
                // Here it counts every selected item, whatever its promotion_type.
                price = 0;
                for (CartListBean.DataBean.ShopInfoBean shopInfoBean : dataList) {
                    for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : shopInfoBean.getGoods_list()) {
                        if (goodsListBean.isSelect()) {
                            price += mAppUtils.BigDecimal(goodsListBean.getPrice(), goodsListBean.getNum(), "multiply");
                        }
                    }
                }
                mDataManager.setValueToView(tvPrice, "￥" + new DecimalFormat("0.00").format(price));
                break;
            case 8: //选择刷新
                // Sums only the selected goods with promotion_type 0 or 5, the same rule
                // select-all uses outside edit mode.
                price = 0;
                for (CartListBean.DataBean.ShopInfoBean shopInfoBean : dataList) {
                    for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : shopInfoBean.getGoods_list()) {
                        if (goodsListBean.isSelect()) {
                            if (goodsListBean.getPromotion_type() == 0 || goodsListBean.getPromotion_type() == 5) {
                                price += mAppUtils.BigDecimal(goodsListBean.getPrice(), goodsListBean.getNum(), "multiply");
                            }
                        }
                    }
                }
                mDataManager.setValueToView(tvPrice, "￥" + new DecimalFormat("0.00").format(price));
                break;
            case 19: //刷新列表
                // Reloading page 1 also resets select-all and the shown total.
                getCartList(1, "onRefresh");
                break;
            case 9: //删除
                // Asks for confirmation before deleting the cart ids in value[0]; on success the
                // list reloads from page 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("确认删除勾选的商品吗");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/delete_car_goods").tag(activity).
                                params("cart_id", value[0]).
                                execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                                }.getType()) {
                                    @Override
                                    public void onSuccess(Response<BaseBean> response) {
                                        if (response.body().getCode() >= 0) {
                                            ToastUtil.showToast(response.body().getMessage());
                                            getCartList(1, "onRefresh");
                                        }
                                    }
                                });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create();
                builder.show();
                break;
            default:
                break;
        }
    }

    @Bind(R.id.isEditer)
    LinearLayout mIsEditer;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    @Bind(R.id.tvPrice)
    TextView tvPrice;

    /**
     * Running total of the selected goods, recomputed from zero by each handler that changes the
     * selection.
     */
    private double price;
    /**
     * True while the cart is in edit mode; it decides how select-all, the confirm button and the
     * adapter behave.
     */
    private boolean isEditer;
    /**
     * Comma-separated cart ids, built on each confirm click and read again by the delete dialog's
     * callback when the user confirms.
     */
    private String card_id_list;

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // Reset on every click so that ids from an earlier click are not reused.
        card_id_list = "";
        for (CartListBean.DataBean.ShopInfoBean shopInfoBean : dataList) {
            for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : shopInfoBean.getGoods_list()) {
                if (goodsListBean.isSelect()) {
                    // In edit mode every selected item is included; otherwise only types 0 or 5.
                    // For example, selected cart ids 4 (type 0), 9 (type 3) and 11 (type 5) give
                    // 4,11 when ordering and 4,9,11 when deleting.
                    if (goodsListBean.getPromotion_type() == 0 || goodsListBean.getPromotion_type() == 5 || isEditer) {
                        if (StringUtil.isBlank(card_id_list)) {
                            card_id_list = String.valueOf(goodsListBean.getCart_id());
                        } else {
                            card_id_list += "," + String.valueOf(goodsListBean.getCart_id());
                        }
                    }
                }
            }
        }
        // If nothing eligible is selected, no request is sent and no screen is opened.
        if (StringUtil.isBlank(card_id_list)) {
            ToastUtil.showToast("请选择商品");
            return;
        }
        if (isEditer) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("温馨提示");
            builder.setMessage("确认删除勾选的商品吗");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    OkGo.<BaseBean>post("https://www.shop.example/wapapi/goods/delete_car_goods").tag(activity).
                            params("cart_id", card_id_list).
                            execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                            }.getType()) {
                                @Override
                                public void onSuccess(Response<BaseBean> response) {
                                    if (response.body().getCode() >= 0) {
                                        ToastUtil.showToast(response.body().getMessage());
                                        getCartList(1, "onRefresh");
                                    }
                                }
                            });
                }
            });
            builder.setNegativeButton("取消", null);
            builder.create();
            builder.show();
        } else {
            //确认下单
            List<String> allGoodsListBean = new ArrayList<>();
            for (CartListBean.DataBean.ShopInfoBean shopInfoBean : dataList) {
                for (CartListBean.DataBean.ShopInfoBean.GoodsListBean goodsListBean : shopInfoBean.getGoods_list()) {
                    if (goodsListBean.isSelect()) {
                        allGoodsListBean.add(String.valueOf(goodsListBean.getCart_id()));
                    }
                }
            }

            // ConfirmOrderAct receives order_tag set to cart and the same comma-separated id list.
            Bundle bundle = new Bundle();
            bundle.putString("order_tag", "cart");
            bundle.putString("card_id_list", card_id_list);
            mDataManager.gotoActivity(ConfirmOrderAct.class, bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound after the base class inflates the layout, because ButterKnife looks them
        // up in the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }
}
