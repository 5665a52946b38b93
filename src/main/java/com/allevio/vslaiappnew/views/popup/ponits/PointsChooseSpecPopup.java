/*
 * Shows a bottom sheet where the user picks one SKU of a points goods item by choosing one value
 * per spec dimension, then reports that SKU with a quantity. Each tag click stores the value under
 * its dimension key in DataManager's temp data. It then rebuilds the selection from those keys in
 * tree order and scans the SKU list for an entry whose values all appear in it. The match sets the
 * quantity stepper's stock limit and the summary text, and confirming hands it to the listener.
 * dismiss blanks every dimension key so the next popup starts empty.
 */
package com.allevio.vslaiappnew.views.popup.ponits;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.PointsGoodsSpecAdapter;
import com.allevio.vslaiappnew.bean.PointsGoodsDetailBean;
import com.allevio.vslaiappnew.common.DataManager;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.ScreenUtils;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.NumberAddSubView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 规格选择弹窗
 */

public class PointsChooseSpecPopup extends BottomPopupView {
    private RecyclerView rvSpec;
    private ImageView imgShutDown;
    private HttpImageView imgGoods;
    private TextView tvSpec;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private TextView tvConfirm;
    private NumberAddSubView numberAddSubView;

    private PointsGoodsSpecAdapter mAdapter;

    /**
     * Shared temp store that holds the value chosen for each spec dimension across tag clicks,
     * keyed by the dimension's getK().
     */
    private DataManager mDataManager;
    /**
     * Source of the image, prices, spec tree and SKU list; onCreate and dismiss both dereference
     * getSku(), so it must be non-null.
     */
    private PointsGoodsDetailBean.DataBean.GoodsDetailBean goodsBean;
    /**
     * Null until a tag click finds a SKU whose values all match the current selection.
     */
    private PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.ListBean specBean;
    private OnChooseSpecConfirmListener onChooseSpecConfirmListener;


    public PointsChooseSpecPopup(Context context, PointsGoodsDetailBean.DataBean.GoodsDetailBean goodsDetailBean) {
        super(context);
        this.goodsBean = goodsDetailBean;
        mDataManager = DataManager.getInstance(context);
    }

    /**
     * Returns this so the call can be chained after the constructor; without a listener, confirm
     * still dismisses but reports nothing.
     */
    public PointsChooseSpecPopup setConfirmListener(OnChooseSpecConfirmListener onChooseSpecConfirmListener) {
        this.onChooseSpecConfirmListener = onChooseSpecConfirmListener;
        return this;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.channel_choose_spec_popup;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 70% of the screen height, e.g. a 1920 px screen gives (int)(1920 * .7)
        // = 1344.
        return (int) (ScreenUtils.getScreenHeight(getContext()) * .7);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Registers on creation; onShow registers again only when not already registered, and
        // onDismiss unregisters.
        EventManager.register(this);
        rvSpec = findViewById(R.id.rvCommonRefresh);
        imgShutDown = findViewById(R.id.imgShutdown);
        imgGoods = findViewById(R.id.imgGoods);
        tvSpec = findViewById(R.id.tvSpec);
        tvPrice = findViewById(R.id.tvPrice);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        tvConfirm = findViewById(R.id.tvConfirm);
        numberAddSubView = findViewById(R.id.numberAddSubView);

        // url stays null when there are no images, so loadSquareImage receives null in that case.
        String url = null;
        if (goodsBean.getGoods_images() != null && goodsBean.getGoods_images().size() > 0) {
            url = goodsBean.getGoods_images().get(0);
        }
        imgGoods.loadSquareImage(url);

        mDataManager.setValueToView(tvPrice, "¥" + goodsBean.getMin_price());
        mDataManager.setValueToView(tvOriginalPrice, "¥" + goodsBean.getMin_market_price());
        // setFlags replaces every paint flag, so anti-aliasing has to be switched back on in the
        // next step.
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tvOriginalPrice.getPaint().setAntiAlias(true);

        imgShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mAdapter = new PointsGoodsSpecAdapter(goodsBean.getSku().getTree());
        mAdapter.setOnClickTagViewListener(new PointsGoodsSpecAdapter.onClickTagViewListener() {
            @Override
            public void onClickTagView(String value, String key) {
                // Reset first so an earlier match does not survive a new choice that matches no
                // SKU.
                specBean = null;
                mDataManager.saveTempData(key, value);
                // One entry per tree dimension, in tree order, read back from the temp store, so a
                // dimension not yet chosen contributes whatever is stored for its key.
                List<String> stringList = new ArrayList<>();
                for (PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.TreeBean bean : goodsBean.getSku().getTree()) {
                    String specStr = mDataManager.readTempData(bean.getK());
                    stringList.add(specStr);
                }

                // For each SKU, counts how many selected values equal one of its values; e.g.
                // selection ["red", "L"] against s = ["red", "L"] gives 2, which equals s.size(),
                // so that SKU matches.
                for (PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.ListBean bean : goodsBean.getSku().getList()) {
                    int index = 0;
                    for (String str : stringList) {
                        for (String str2 : bean.getS()) {
                            if (str.equals(str2)) {
                                index++;
                            }
                        }
                    }

                    // If several SKUs reach their full count, the last one in list order is kept.
                    if (index == bean.getS().size()) {
                        specBean = bean;
                    }
                }


                if (specBean != null) {
                    // Limits the stepper to this SKU's stock and lowers the current value if it is
                    // above; e.g. value 5 with stock 3 becomes 3.
                    numberAddSubView.setStockValue(specBean.getStock_num());
                    if (numberAddSubView.getValue() > specBean.getStock_num()) {
                        numberAddSubView.setValue(specBean.getStock_num());
                    }
                    tvSpec.setText("已选择 " + specBean.getSku_name());
                } else {
                    tvSpec.setText("请选择规范属性");
                }
            }
        });

        rvSpec.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSpec.setAdapter(mAdapter);


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no matched SKU, the first SKU in the list is sent instead; if the list is
                // null or empty nothing is sent, but the popup still dismisses.
                if (specBean == null) {
                    if (goodsBean.getSku().getList() != null && goodsBean.getSku().getList().size() > 0) {
                        // stock_num holds the chosen quantity while the listener reads it, and
                        // the stock again after.
                        int stock = goodsBean.getSku().getList().get(0).getStock_num();
                        goodsBean.getSku().getList().get(0).setStock_num(numberAddSubView.getValue());
                        if (onChooseSpecConfirmListener != null) {
                            onChooseSpecConfirmListener.onConfirm(goodsBean.getSku().getList().get(0));
                        }
                        goodsBean.getSku().getList().get(0).setStock_num(stock);
                    }
                } else {
                    if (onChooseSpecConfirmListener != null) {
                        // The quantity swap happens only when a listener exists, so the SKU's
                        // stock is never altered otherwise.
                        int stock = specBean.getStock_num();
                        specBean.setStock_num(numberAddSubView.getValue());
                        onChooseSpecConfirmListener.onConfirm(specBean);
                        specBean.setStock_num(stock);
                    }
                }
                // Runs after both branches, so every confirm click closes the popup.
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        //清除缓存中的规格信息
        for (PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.TreeBean bean : goodsBean.getSku().getTree()) {
            mDataManager.saveTempData(bean.getK(), "");
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Guard against a second registration, since onCreate already registered this popup.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventManager.register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*------事件-----*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh eventRefrsh) {
        // Closes the popup, on the main thread, when a refresh event carrying the shopping-car
        // flag is posted.
        if (eventRefrsh.getFlag() == EventTags.REFRESH_CHANNEL_SHOPING_CAR){
            dismiss();
        }
    }

    /**
     * The SKU passed in carries the chosen quantity in stock_num only during the call; its stock
     * is restored right after onConfirm returns.
     */
    public interface OnChooseSpecConfirmListener {
        void onConfirm(PointsGoodsDetailBean.DataBean.GoodsDetailBean.SkuBean.ListBean listBean);
    }
}
