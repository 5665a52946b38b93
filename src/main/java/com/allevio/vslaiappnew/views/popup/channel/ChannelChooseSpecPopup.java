/*
 * Bottom sheet for choosing a channel product's spec and quantity. initView turns the product's
 * SKU data into library Sku objects with readable attributes, hands them to the SKU picker and
 * sums their stock. The SKU data is a tree of attribute keys with their values, plus a list of
 * SKUs whose entries hold value ids. setSkuInfo fills price, spec, stock and quantity for the
 * picked SKU, or for a fallback Sku built from the product when none is picked. Confirm passes the
 * chosen Sku with the stepper's count to the listener. While shown, the popup listens on EventBus
 * and closes on a channel-cart refresh event.
 */
package com.allevio.vslaiappnew.views.popup.channel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.bean.ChannelGoodsBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelChooseSpecPopup extends BottomPopupView {

    private OnChooseSpecConfirmListener onChooseSpecConfirmListener;

    @Bind(R.id.imgGoods)//商品图
            HttpImageView imgGoods;
    @Bind(R.id.tvGoodsName)//商品名称
            TextView tvGoodsName;
    @Bind(R.id.tvSpec)//规格:请选择
            TextView tvSpec;
    @Bind(R.id.tvPrice)//商品价格
            TextView tvPrice;
    @Bind(R.id.tvResidualQuantity)//剩余件数
            TextView tvResidualQuantity;
    @Bind(R.id.skuSelectScrollView)//商品规格
            SkuSelectScrollView skuSelectScrollView;
    @Bind(R.id.numberAddSubView)//商品数量选择
            NumberAddSubView numberAddSubView;

    private List<Sku> skuList = new ArrayList<>();
    /**
     * Stays null until the picker reports a complete selection; confirm refuses to proceed while
     * it is null.
     */
    private Sku sku = null;             //当前选中的规格
    /**
     * Shown while the selection is incomplete, e.g. SKU stocks 3, 0 and 5 give 8.
     */
    private int totalStockNum = 0;      //全部规格总库存 = 所有规格库存总和

    private ChannelGoodsBean.DataBean.GoodsListBean goodsBean;//商品信息

    private DataManager mDataManager;

    public ChannelChooseSpecPopup(Context context, ChannelGoodsBean.DataBean.GoodsListBean goodsBean) {
        super(context);
        this.goodsBean = goodsBean;//初始化数据
        mDataManager = DataManager.getInstance(context);
    }

    /**
     * Returns this so the listener can be set in the same chain that creates the popup.
     */
    public ChannelChooseSpecPopup setConfirmListener(OnChooseSpecConfirmListener listener) {
        this.onChooseSpecConfirmListener = listener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // With a null SKU list, no Sku objects are built and skuList stays empty.
        for (int i = 0; goodsBean.getSku().getList() != null && i < goodsBean.getSku().getList().size(); i++) {
            Sku sku = new Sku();
            List<SkuAttribute> skuAttributes = new ArrayList<>();
            // Entry j of a SKU's value-id list is matched only against tree entry j, so both must
            // share attribute order. For example, tree [color: 1 red, 2 blue] [size: 7 M] with ids
            // [2, 7] gives color=blue and size=M. An id with no match adds no attribute.
            for (int j = 0; j < goodsBean.getSku().getList().get(i).getS().size(); j++) {
                for (int k = 0; k < goodsBean.getSku().getTree().get(j).getV().size(); k++) {
                    if (goodsBean.getSku().getList().get(i).getS().get(j).equals(goodsBean.getSku().getTree().get(j).getV().get(k).getId())) {
                        SkuAttribute skuAttribute = new SkuAttribute();
                        skuAttribute.setKey(goodsBean.getSku().getTree().get(j).getK());
                        skuAttribute.setValue(goodsBean.getSku().getTree().get(j).getV().get(k).getName());
                        skuAttributes.add(skuAttribute);
                    }
                }
            }
            // Appending an empty string gives the id's text form that Sku.setId takes.
            sku.setId(goodsBean.getSku().getList().get(i).getId() + "");//规格ID
            sku.setStockQuantity(goodsBean.getSku().getList().get(i).getStock_num());//库存
            sku.setGoodsType(goodsBean.getGoods_type());//商品类型

            // Accumulates across all SKUs; initView runs only from onCreate, so the sum is built
            // once.
            totalStockNum += goodsBean.getSku().getList().get(i).getStock_num();

            sku.setSellingPrice(Float.valueOf(goodsBean.getSku().getList().get(i).getPrice()));//单价
            sku.setAttributes(skuAttributes);
            skuList.add(sku);
        }

        // If the picker throws on this list, it is hidden and the popup falls back to the
        // product-level info that setSkuInfo shows below.
        try {
            skuSelectScrollView.setSkuList(skuList);
            skuSelectScrollView.setListener(new OnSkuListener() {

                // Both partial-selection callbacks clear the chosen SKU, so confirm is refused.
                // They also show the first attribute still unselected and the total stock.
                @Override
                public void onUnselected(SkuAttribute unselectedSkuAttribute) {
                    sku = null;
                    tvSpec.setText("请选择：" + skuSelectScrollView.getFirstUnelectedAttributeName());
                    tvResidualQuantity.setText("剩余" + totalStockNum + "件");
                }

                @Override
                public void onSelect(SkuAttribute skuAttribute) {
                    sku = null;
                    tvSpec.setText("请选择：" + skuSelectScrollView.getFirstUnelectedAttributeName());
                    tvResidualQuantity.setText("剩余" + totalStockNum + "件");
                }

                @Override
                public void onSkuSelected(Sku sku) {//选中
                    // The outer field is named explicitly because the parameter shadows it.
                    ChannelChooseSpecPopup.this.sku = sku;
                    setSkuInfo(sku);
                }
            });
        }catch (Exception e){
            skuSelectScrollView.setVisibility(View.GONE);
        }

        //设置sku信息
        setSkuInfo(skuSelectScrollView.getSelectedSku());
    }

    /**
     * 设置sku信息
     */
    private void setSkuInfo(Sku sku) {
        // With no picked SKU, builds a display-only Sku from the product: the first SKU's id if
        // any, the minimum price, the goods type, the total stock and no attributes. this.sku is
        // left unchanged, so confirm still asks for a spec.
        if (sku == null) {//默认抛第一个,如果没有sku则拼接一条
            sku = new Sku();
            if (goodsBean.getSku().getList() != null && goodsBean.getSku().getList().size() > 0) {
                sku.setId(goodsBean.getSku().getList().get(0).getId() + "");//规格ID
            }
            sku.setSellingPrice(Float.valueOf(goodsBean.getMin_price()));//单价
            sku.setGoodsType(goodsBean.getGoods_type());//商品类型
            sku.setStockQuantity(totalStockNum);//库存
            sku.setAttributes(new ArrayList<SkuAttribute>());
        } else {
            // Storing it here lets confirm work when the SKU came from getSelectedSku at startup
            // rather than from a picker callback.
            this.sku = sku;
        }

        tvPrice.setText("¥" + Float.valueOf(sku.getSellingPrice()));//价格
        String specStr = "已选择：";//规格名
        // Each attribute value is followed by a space, e.g. blue and M give the label plus "blue M
        // "; the fallback Sku shows the label alone.
        for (int i = 0; i < sku.getAttributes().size(); i++) {
            specStr += sku.getAttributes().get(i).getValue() + " ";
        }
        tvSpec.setText(specStr);//规格值
        numberAddSubView.setStockValue(sku.getStockQuantity());
        // Quantity starts at 1, or at 0 when the SKU has no stock.
        numberAddSubView.setValue(sku.getStockQuantity()==0?0:1);//购买数量

        String goodsImgUrl = goodsBean.getImg_list() != null && goodsBean.getImg_list().size() > 0 ? goodsBean.getImg_list().get(0) : null;

        imgGoods.loadSquareImage(goodsImgUrl);//商品图
        mDataManager.setValueToView(tvGoodsName, goodsBean.getGoods_name());        //商品名称
        // Replaces the price text set above, so the purchase-price label is what stays on screen.
        mDataManager.setValueToView(tvPrice, "采购价 ¥" + sku.getSellingPrice());//商品价格

        // INVISIBLE hides the spec line but keeps its space when the product has no attribute
        // tree.
        tvSpec.setVisibility(goodsBean.getSku().getTree().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        tvResidualQuantity.setText("剩余" + sku.getStockQuantity() + "件");//剩余库存
    }

    @OnClick({R.id.imgShutdown, R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgShutdown:
                dismiss();
                break;
            case R.id.tvConfirm:
                // Only a complete selection gets past this check, and an out-of-stock SKU is
                // stopped with a toast. Without a listener, confirm does nothing and the popup
                // stays open.
                if (sku != null) {
                    if (sku.getStockQuantity() == 0) {
                        ToastUtil.showToast("商品库存不足");
                        return;
                    }
                    if (onChooseSpecConfirmListener != null) {
                        // Copies the stepper's count onto the Sku so the listener receives the
                        // quantity with the spec.
                        sku.setNum(numberAddSubView.getValue());
                        onChooseSpecConfirmListener.onConfirm(sku);
                        dismiss();
                    }
                } else {
                    ToastUtil.showToast("请选择规格");
                }
                break;
        }
    }

    @Override
    protected int getMaxHeight() {

        // 70 percent of the screen height when a SKU list exists, e.g. 1920 px gives 1344 px;
        // otherwise the base class's limit applies.
        return goodsBean.getSku().getList() != null ? (int) (0.7 * ScreenUtils.getScreenHeight(getContext())) : super.getMaxHeight();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The guard prevents a second registration when onShow runs again, since EventBus throws
        // on registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering when dismissed stops later refresh events from reaching a closed popup.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {
        // Delivered on the main thread, so dismiss can touch the views directly.
        if (eventRefrsh.getFlag() == EventTags.REFRESH_CHANNEL_SHOPING_CAR) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.channel_choose_spec_popup;
    }

    public interface OnChooseSpecConfirmListener {
        void onConfirm(Sku sku);//确定选择规格
    }
}
