/*
 * Shows a bottom sheet where the user picks a goods variant and a quantity, then buys, pre-orders
 * or adds to cart. The constructor stores the goods detail and a status code. onCreate binds the
 * views, and initView turns each sku list entry into a Sku by matching its value ids against the
 * attribute tree, summing stock and pricing by status. The selector's callbacks keep the chosen
 * Sku in the sku field, refresh the views through setSkuInfo and forward the choice to chooseSku.
 * The buy and cart buttons check that a Sku is chosen and in stock, copy the quantity into it and
 * pass it to onConfirm.
 */
package com.allevio.vslaiappnew.views.popup.goods;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.GoodsDetailBean;
import com.allevio.vslaiappnew.common.Constants;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择弹窗
 */
public class ChooseSpecPopup extends BottomPopupView {

    /**
     * These views are set by ButterKnife.bind in onCreate and are null before it, so nothing may
     * touch them earlier.
     */
    @Bind(R.id.imgGoods)
    HttpImageView imgGoods;
    @Bind(R.id.imgShutdown)
    ImageView imgShutDown;
    @Bind(R.id.tvGoodsName)
    TextView tvGoodsName;
    //已选择的规格
    @Bind(R.id.tvSpec)
    TextView tvSpec;
    //价格
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvBuyNow)
    TextView tvBuyNow;
    @Bind(R.id.tvAddCart)
    TextView tvAddCart;
    @Bind(R.id.tvResidualQuantity)
    TextView tvResidualQuantity;
    @Bind(R.id.tvBuyLimit)
    TextView tvBuyLimit;
    @Bind(R.id.tvDiscountStatus)
    TextView tvDiscountStatus;
    @Bind(R.id.tvFirstMoney)
    TextView tvFirstMoney;
    @Bind(R.id.tvTotalMoney)
    TextView tvTotalMoney;
    @Bind(R.id.skuSelectScrollView)
    SkuSelectScrollView skuSelectScrollView;
    @Bind(R.id.numberAddSubView)
    NumberAddSubView numberAddSubView;
    @Bind(R.id.llPreSellPrize)
    LinearLayout llPreSellPrize;
    //多规格
    private List<Sku> skuList = new ArrayList<>();
    //选择的规格数据
    private Sku sku = null;
    //规格总库存
    private int totalStockNum = 0;
    //折扣
    private float discount = 1.0f;

    /**
     * May be null; each call site checks first, and with no listener the buy and cart buttons do
     * nothing.
     */
    private OnChooseSpecConfirmListener onChooseSpecConfirmListener;
    //商品当前状态
    private int goodStatus;
    /**
     * Guards onShow, which reapplies setBtnStatus only after initView has set this.
     */
    private boolean isFirstShow = false;
    /**
     * Must be non-null with a non-null getSku(). initView, setSkuInfo and getMaxHeight dereference
     * both without checks.
     */
    private GoodsDetailBean.DataBean.goodsDetailBean goodsBean;
    /**
     * Only the second constructor sets this. When it is null, the default pricing branch of
     * setSkuInfo leaves price and quantity as the layout has them.
     */
    private GoodsDetailBean.DataBean dataBean;
    private DataManager mDataManager;

    /**
     * Leaves dataBean null, so statuses that use default pricing get no discount, price or
     * quantity filled in.
     */
    public ChooseSpecPopup(Context context, int status, GoodsDetailBean.DataBean.goodsDetailBean data) {
        super(context);
        goodsBean = data;
        mDataManager = DataManager.getInstance(context);
        this.goodStatus = status;
    }

    /**
     * data must be non-null, since its goods detail is read at once.
     */
    public ChooseSpecPopup(Context context, int status, GoodsDetailBean.DataBean data) {
        super(context);
        dataBean = data;
        goodsBean = dataBean.getGoods_detail();
        mDataManager = DataManager.getInstance(context);
        this.goodStatus = status;
    }

    /**
     * Returns this so the call can be chained before showing; the listener is read only when an
     * event fires.
     */
    public ChooseSpecPopup setConfirmListener(OnChooseSpecConfirmListener onChooseSpecConfirmListener) {
        this.onChooseSpecConfirmListener = onChooseSpecConfirmListener;
        return this;
    }

    @Override
    protected void onCreate() {
        // bind must come before initView, which writes to the bound views.
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only stores the code. The buttons change when setBtnStatus next runs, from initView, onShow
     * or the presell branch of setSkuInfo.
     */
    public ChooseSpecPopup setGoodsStatus(int status) {
        this.goodStatus = status;
        return this;
    }


    /**
     * 设置按钮状态
     */
    private void setBtnStatus() {
        // Only GOODS_SPEC shows add-to-cart. A status not listed here leaves the buttons as they
        // are.
        switch (goodStatus) {
            case Constants.GoodsDetail.GOODS_NORMAL_ADD_CART:
            case Constants.GoodsDetail.GOODS_NORMAL_BUY_NOW:
            case Constants.GoodsDetail.GOODS_SECKILL_STARTED:
            case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_SINGLE:
            case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_SELF:
            case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_OTHER:
            case Constants.GoodsDetail.GOODS_VIRTUAL:
                tvAddCart.setVisibility(View.GONE);
                break;
            case Constants.GoodsDetail.GOODS_SPEC:
                tvAddCart.setVisibility(View.VISIBLE);
                break;
            //商品已售馨
            case Constants.GoodsDetail.GOODS_SOLD_OUT:
                // Disabling the button means onClick never receives a buy click for a sold-out
                // item.
                tvAddCart.setVisibility(View.GONE);
                tvBuyNow.setText("商品已售馨");
                tvBuyNow.setBackgroundResource(R.color.text_colorCC);
                tvBuyNow.setEnabled(false);
                break;
            //预售，可预定
            case Constants.GoodsDetail.GOODS_PRESELL_START:
                // Presell replaces the single price with llPreSellPrize, which holds the first and
                // total money set in setSkuInfo. Only the started case enables the button.
                tvBuyNow.setBackgroundResource(R.color.red);
                tvBuyNow.setEnabled(true);
                tvBuyNow.setText("立即预定");
                tvAddCart.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                llPreSellPrize.setVisibility(View.VISIBLE);
                break;
            //预售，不可预定
            case Constants.GoodsDetail.GOODS_PRESELL_UNSTART:
                tvBuyNow.setBackgroundResource(R.color.text_colorCC);
                tvBuyNow.setEnabled(false);
                tvBuyNow.setText("立即预定");
                tvAddCart.setVisibility(View.GONE);
                tvPrice.setVisibility(View.GONE);
                llPreSellPrize.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initView() {
        setGoodsStatus(goodStatus);

        setBtnStatus();


        isFirstShow = true;
        //多规格
        for (int i = 0; goodsBean.getSku().getList() != null && i < goodsBean.getSku().getList().size(); i++) {
            // Each sku list entry becomes one Sku. A null list skips the loop, so skuList stays
            // empty and totalStockNum stays 0.
            Sku sku = new Sku();
            List<SkuAttribute> buyedSkuAttributeList = new ArrayList<>();
            // Position listS of an entry's s list is matched against tree entry listS, so the tree
            // needs at least as many entries as s. Example: s = [12, 30] looks up id 12 in tree 0
            // and id 30 in tree 1, giving two attributes keyed by those trees' k values.
            for (int listS = 0; listS < goodsBean.getSku().getList().get(i).getS().size(); listS++) {
                String treeKId = goodsBean.getSku().getList().get(i).getS().get(listS);
                for (GoodsDetailBean.DataBean.goodsDetailBean.SkuBean.TreeBean.VBean treeV : goodsBean.getSku().getTree().get(listS).getV()) {
                    String treeVId = treeV.getId();
                    // An id with no match in its tree entry adds no attribute, and a duplicate id
                    // adds one attribute per match.
                    if (treeKId.equals(treeVId)) {
                        SkuAttribute skuAttribute = new SkuAttribute();
                        skuAttribute.setKey(goodsBean.getSku().getTree().get(listS).getK());
                        skuAttribute.setValue(treeV.getName());
                        buyedSkuAttributeList.add(skuAttribute);
                    }
                }
            }
            sku.setId(goodsBean.getSku().getList().get(i).getId() + "");
            sku.setStockQuantity(goodsBean.getSku().getList().get(i).getStock_num());
            // Sum over all entries, shown as the remaining count whenever no full selection
            // exists.
            totalStockNum += goodsBean.getSku().getList().get(i).getStock_num();

            // Stays 0 for presell, whose price view is hidden in favor of the first and total
            // money.
            float price = 0;
            switch (goodStatus) {
                //拼团
                case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_SELF:
                case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_OTHER:
                    // Float.valueOf throws on a null or non-numeric string. This happens outside
                    // the try below, so onCreate fails.
                    price = Float.valueOf(goodsBean.getSku().getList().get(i).getGroup_price());
                    sku.setLimitNum(goodsBean.getSku().getList().get(i).getGroup_limit_buy());
                    break;
                //预售
                case Constants.GoodsDetail.GOODS_PRESELL_START:
                case Constants.GoodsDetail.GOODS_PRESELL_UNSTART:
                    sku.setLimitNum(goodsBean.getSku().getList().get(i).getMax_buy());
                    sku.setFirstMoney(Float.valueOf(goodsBean.getSku().getList().get(i).getFirst_money()));
                    sku.setTotalMoney(Float.valueOf(goodsBean.getSku().getList().get(i).getAll_money()));
                    break;
                //默认
                default:
                    price = Float.valueOf(goodsBean.getSku().getList().get(i).getPrice());
                    break;
            }
            sku.setSellingPrice(price);
            sku.setAttributes(buyedSkuAttributeList);
            skuList.add(sku);
        }

        // If the selector rejects the list or the listener, it is hidden instead of failing, and
        // setSkuInfo below still runs.
        try {
            skuSelectScrollView.setSkuList(skuList);
            skuSelectScrollView.setListener(new OnSkuListener() {
                // Clearing an attribute drops the selection. sku becomes null, so buy and cart ask
                // for a spec, and the remaining count falls back to the total.
                @Override
                public void onUnselected(SkuAttribute skuAttribute) {
                    sku = null;
                    tvSpec.setText("请选择规格");
                    tvResidualQuantity.setText("剩余" + totalStockNum + "件");
                    if (onChooseSpecConfirmListener != null) {
                        onChooseSpecConfirmListener.chooseSku(null);
                    }
                }

                @Override
                public void onSelect(SkuAttribute skuAttribute) {
                    // A single attribute pick is treated like a clear, since the sku field is set
                    // only once the selector reports a full Sku. Price and quantity views keep
                    // their last values.
                    sku = null;
                    tvSpec.setText("请选择规格");
                    tvResidualQuantity.setText("剩余" + totalStockNum + "件");
                    if (onChooseSpecConfirmListener != null) {
                        onChooseSpecConfirmListener.chooseSku(null);
                    }
                }

                @Override
                public void onSkuSelected(Sku sku) {
                    // The parameter shadows the field, hence the qualified this.
                    ChooseSpecPopup.this.sku = sku;
                    setSkuInfo(sku);
                    if (onChooseSpecConfirmListener != null) {
                        onChooseSpecConfirmListener.chooseSku(sku);
                    }
                }
            });
        } catch (Exception e) {
            skuSelectScrollView.setVisibility(View.GONE);
        }
        // Fills the views for the selector's initial choice; a null result gives the placeholder
        // in setSkuInfo.
        setSkuInfo(skuSelectScrollView.getSelectedSku());
    }


    /**
     * 设置规格信息
     */
    private void setSkuInfo(Sku sku) {
        //默认值
        if (sku == null) {
            // This is a placeholder for when nothing is selected. It uses the first sku's id when there is one,
            // min_price and the stock summed over all skus, with no attributes. It is not stored
            // in the sku field, so the buy and cart buttons still ask for a selection.
            sku = new Sku();
            List<SkuAttribute> buyedSkuAttributeList = new ArrayList<>();
            // min_price is shown while no variant is chosen, and in the default branch it is
            // multiplied by discount.
            sku.setSellingPrice(Float.valueOf(goodsBean.getMin_price()));
            sku.setStockQuantity(totalStockNum);
            sku.setAttributes(buyedSkuAttributeList);
            if (goodsBean.getSku().getList() != null && goodsBean.getSku().getList().size() > 0) {
                sku.setId(goodsBean.getSku().getList().get(0).getId() + "");
                // Only for status codes 279 and 278 does the placeholder also take max_buy,
                // first_money and all_money from the first entry.
                if (goodStatus == 279 || goodStatus == 278) {
                    sku.setLimitNum(goodsBean.getSku().getList().get(0).getMax_buy());
                    sku.setFirstMoney(Float.valueOf(goodsBean.getSku().getList().get(0).getFirst_money()));
                    sku.setTotalMoney(Float.valueOf(goodsBean.getSku().getList().get(0).getAll_money()));
                }
            }

        } else {
            // Keeps the selector's Sku, so later quantity and confirm calls act on that same
            // object.
            this.sku = sku;
        }
        //规格的价格
        switch (goodStatus) {
            //拼团
            case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_SELF:
            case Constants.GoodsDetail.GOODS_GROUP_SHOPPING_BY_OTHER:
                // The quantity cap is the smaller of stock and limit, with a start value of 1
                // unless that cap is 0. Example: stock 8 and limit 3 give cap 3, value 1; stock 5
                // and limit 0 give cap 0, value 0.
                tvDiscountStatus.setVisibility(View.VISIBLE);
                tvBuyLimit.setVisibility(View.VISIBLE);
                tvBuyLimit.setText("限购" + sku.getLimitNum() + "件");
                tvDiscountStatus.setText("拼团价");
                tvPrice.setText("¥" + new DecimalFormat("0.00").format(sku.getSellingPrice()));
                numberAddSubView.setStockValue(sku.getStockQuantity() > sku.getLimitNum() ? sku.getLimitNum() : sku.getStockQuantity());
                numberAddSubView.setValue((sku.getStockQuantity() > sku.getLimitNum() ? sku.getLimitNum() != 0 : sku.getStockQuantity() != 0) ? 1 : 0);
                break;
            //预售
            case Constants.GoodsDetail.GOODS_PRESELL_START:
            case Constants.GoodsDetail.GOODS_PRESELL_UNSTART:
                tvFirstMoney.setText("¥" + new DecimalFormat("0.00").format(sku.getFirstMoney()));
                tvTotalMoney.setText("¥" + new DecimalFormat("0.00").format(sku.getTotalMoney()));
                tvBuyLimit.setVisibility(View.VISIBLE);
                tvBuyLimit.setText("限购" + sku.getLimitNum() + "件");
                numberAddSubView.setStockValue(sku.getStockQuantity() > sku.getLimitNum() ? sku.getLimitNum() : sku.getStockQuantity());
                numberAddSubView.setValue((sku.getStockQuantity() > sku.getLimitNum() ? sku.getLimitNum() != 0 : sku.getStockQuantity() != 0) ? 1 : 0);
                // The status is recomputed from the chosen Sku's limit and the buttons are
                // redrawn. A Sku with limit 0 greys out and disables the pre-order button, while
                // limit 3 enables it.
                goodStatus = sku.getLimitNum() <= 0 ? Constants.GoodsDetail.GOODS_PRESELL_UNSTART : Constants.GoodsDetail.GOODS_PRESELL_START;
                setBtnStatus();
                break;
            default:
                if (dataBean != null) {
                    // discount changes only here. When either factor is below 1 it becomes their
                    // product, e.g. 0.9 × 0.8 = 0.72, so a price of 100 shows ¥72.00. Otherwise it
                    // keeps its starting 1.
                    if (dataBean.getLimit_discount() < 1 || dataBean.getMember_discount() < 1) {
                        discount = dataBean.getLimit_discount() * dataBean.getMember_discount();
                        tvDiscountStatus.setVisibility(View.VISIBLE);
                    }
                    tvPrice.setText("¥" + new DecimalFormat("0.00").format(Float.valueOf(sku.getSellingPrice()) * discount));
                    // There is no limit here, so the cap is the stock and the start value is 1
                    // unless stock is 0.
                    numberAddSubView.setStockValue(sku.getStockQuantity());
                    numberAddSubView.setValue(sku.getStockQuantity() == 0 ? 0 : 1);
                }

                break;
        }
        // Builds the spec text from the attribute values, each followed by a space. For example,
        // Red and XL give 已选择：Red XL with a trailing space; the placeholder has no attributes and
        // keeps the prompt.
        String skuInfo = "请选择规格";
        if (sku.getAttributes().size() > 0) {
            skuInfo = "已选择：";
            for (int i = 0; i < sku.getAttributes().size(); i++) {
                skuInfo += sku.getAttributes().get(i).getValue() + " ";
            }
        }
        tvSpec.setText(skuInfo);
        // Shows the first goods image, or passes null when the image list is null or empty.
        imgGoods.loadSquareImage(goodsBean.getGoods_images() != null && goodsBean.getGoods_images().size() > 0 ? goodsBean.getGoods_images().get(0) : null);
        mDataManager.setValueToView(tvGoodsName, goodsBean.getGoods_name());
        // INVISIBLE keeps the row's space when the goods have no attribute tree.
        tvSpec.setVisibility(goodsBean.getSku().getTree() != null && goodsBean.getSku().getTree().size() > 0 ? View.VISIBLE : View.INVISIBLE);

        tvResidualQuantity.setText("剩余" + sku.getStockQuantity() + "件");
    }

    @OnClick({R.id.imgShutdown, R.id.tvBuyNow, R.id.tvAddCart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShutdown:
                dismiss();
                break;
            case R.id.tvBuyNow:
                // sku holds only a full selection from the selector. The placeholder is never
                // stored there, so the prompt toast covers the no-choice case.
                if (sku != null) {
                    // Zero stock shows a toast, and break leaves the switch so the popup stays
                    // open.
                    if (sku.getStockQuantity() == 0) {
                        ToastUtil.showToast("商品库存不足");
                        break;
                    }
                    if (onChooseSpecConfirmListener != null) {
                        // The quantity is written into the Sku itself before it is handed on.
                        sku.setNum(numberAddSubView.getValue());
                        // goodStatus may have been rewritten by the presell branch of setSkuInfo
                        // since construction.
                        onChooseSpecConfirmListener.onConfirm(goodStatus, sku);
                        dismiss();
                    }
                } else {
                    ToastUtil.showToast("请选择规格");
                }
                break;
            case R.id.tvAddCart:
                if (sku != null) {
                    if (sku.getStockQuantity() == 0) {
                        ToastUtil.showToast("商品库存不足");
                        break;
                    }
                    if (onChooseSpecConfirmListener != null) {
                        sku.setNum(numberAddSubView.getValue());
                        // Adding to cart always reports GOODS_NORMAL_ADD_CART, whatever the
                        // popup's status.
                        onChooseSpecConfirmListener.onConfirm(Constants.GoodsDetail.GOODS_NORMAL_ADD_CART, sku);
                        dismiss();
                    }
                } else {
                    ToastUtil.showToast("请选择规格");
                }
                break;
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // isFirstShow is true once initView has run, so the button state is reapplied on each
        // show.
        if (isFirstShow) {
            setBtnStatus();
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.good_choose_spec_popup;
    }

    @Override
    protected int getMaxHeight() {
        // With a sku list the sheet is capped at 70% of screen height, e.g. 2000 px gives 1400 px.
        // A null list keeps the default.
        return goodsBean.getSku().getList() != null ? (int) (ScreenUtils.getScreenHeight(getContext()) * 0.7) : super.getMaxHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * onConfirm receives the status to act on and a Sku with its quantity set. chooseSku receives
     * the chosen Sku, or null when the choice is cleared.
     */
    public interface OnChooseSpecConfirmListener {
        //确定
        void onConfirm(int goodStatus, Sku sku);

        //选择sku
        void chooseSku(Sku sku);
    }


}
