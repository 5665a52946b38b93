/*
 * Drives a lucky-wheel screen: it loads the wheel's prize list, the user's remaining draw count
 * and the recent winners list from the server, then lets the user spin. Loading each prize image
 * fills a slot array indexed like the prize list, and once every slot has finished the wheel gets
 * its titles, images and slot count. A spin asks the server for a result, locates the won prize's
 * slot and rotates the wheel there. When the animation ends, a win or no-win dialog is shown and
 * the winners list is reloaded. The dialog depends on the shared isPrize flag, and the rotation
 * and description popup depend on dataBean.
 */
package com.allevio.vslaiappnew.ui.activity.home.marketing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.WinningPrizeAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.LotteryBean;
import com.allevio.vslaiappnew.bean.LotteryDetailBean;
import com.allevio.vslaiappnew.bean.LotteryNumBean;
import com.allevio.vslaiappnew.bean.WinningPrizeBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.JsonCallback;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.views.MarqueeRecyclerView;
import com.allevio.vslaiappnew.views.PrizeWinningView;
import com.allevio.vslaiappnew.views.luckypan.LuckPanLayout;
import com.allevio.vslaiappnew.views.luckypan.RotatePan;
import com.allevio.vslaiappnew.views.popup.PopupActivityDirection;
import com.allevio.vslaiappnew.views.popup.PopupPrizeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 幸运大转盘
 */
public class LuckyPanAct extends BaseActivity {
    @Bind(R.id.rotatePan)
    RotatePan rotatePan;
    @Bind(R.id.luckpan_layout)
    LuckPanLayout luckPanLayout;
    @Bind(R.id.marqueeView)
    MarqueeRecyclerView marqueeView;
    @Bind(R.id.tvChanceNum)
    TextView tvChanceNum;

    /**
     * Wheel configuration from the info request; it stays null until that request succeeds, which
     * is why the spin and description handlers check it first.
     */
    private LotteryDetailBean.DataBean dataBean;
    /**
     * Set from the latest draw response and read later by the animation-end listener, so the
     * dialog reflects the spin that just finished.
     */
    private boolean isPrize;
    //奖品配置的图片
    private Bitmap[] bitmapArray;
    private WinningPrizeAdapter adapter;

    /**
     * Sent as the wheelsurf_id parameter on every request this screen makes.
     */
    private String wheelsurfId = "13";//大转盘id


    /**
     * Backing list handed to the adapter once; it is refilled in place so the adapter keeps seeing
     * the same list object.
     */
    private List<WinningPrizeBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * Prize names in prize-list order, later given to the wheel as slot labels.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Filled from bitmapArray only after all images are done, so its order matches titles.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Counts finished image loads, successes and failures alike, and is compared against the prize
     * count to detect completion.
     */
    private int bitmapNum = 0;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.act_lucky_pan
        };
    }

    @Override
    protected void initializeAdvance() {
        setTitle("幸运大转盘");
        setBackBtn();

        // initView must run first, because initData's record request calls
        // adapter.notifyDataSetChanged, which needs the adapter created here.
        initView();
        initData();
    }

    private void initView() {
        // Called after the wheel stops; position is the slot index, and it indexes dataBean's
        // prize list in the same order as the wheel labels.
        luckPanLayout.setAnimationEndListener(new LuckPanLayout.AnimationEndListener() {
            @Override
            public void endAnimation(int position) {
                //中奖弹窗
                if (isPrize) {
                    // Winning dialog, with level and name taken from the prize at the stopped
                    // slot.
                    PopupPrizeInfo popupPrizeInfo = new PopupPrizeInfo(activity);
                    popupPrizeInfo.setBuilder(new PrizeWinningView.Builder(true)
                            .setPrizeLevel(dataBean.getPrize().get(position).getTerm_name())
                            .setPrizeName(dataBean.getPrize().get(position).getPrize_name())
                            .setContent("运气太好了，快点去分享吧")
                            .setLeftText("立即分享")
                            .setRightText("去领奖")
                            .setOnBtnClickListener(new PrizeWinningView.OnBtnClickListener() {
                                @Override
                                public void onLeft() {
                                }

                                @Override
                                public void onRight() {
                                    
                                }
                            }));
                    // dismissOnTouchOutside(false) forces the user to close the dialog through its
                    // buttons.
                    new XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(popupPrizeInfo)
                            .show();
                } else {
                    // No-win dialog; its right button dismisses it.
                    PopupPrizeInfo popupPrizeInfo = new PopupPrizeInfo(activity);
                    popupPrizeInfo.setBuilder(new PrizeWinningView.Builder(false)
                            .setContent("差一点就中奖了")
                            .setLeftText("立即分享")
                            .setRightText("知道了")
                            .setOnBtnClickListener(new PrizeWinningView.OnBtnClickListener() {
                                @Override
                                public void onLeft() {
                                }

                                @Override
                                public void onRight() {
                                    popupPrizeInfo.dismiss();
                                }
                            }));
                    new XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(popupPrizeInfo)
                            .show();
                }

                // Reloads the winners list after every spin, win or not, so a new result can
                // appear in the marquee.
                getPrizeRecord();
            }
        });

        adapter = new WinningPrizeAdapter(dataBeans, this);
        marqueeView.setLayoutManager(new LinearLayoutManager(this));
        marqueeView.setAdapter(adapter);


    }

    private void initData() {
        //大转盘信息
        getWheelsurfInfo();

        ////获取用户剩余抽奖次数
        getFrequency();

        //中奖记录
        getPrizeRecord();
    }

    /**
     * 大转盘信息
     */
    private void getWheelsurfInfo() {
        OkGo.<LotteryDetailBean>post("https://www.shop.example/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/wheelsurfInfo")
                .tag(activity)
                .params("wheelsurf_id", wheelsurfId)
                .execute(new DialogCallback<LotteryDetailBean>(activity, new TypeToken<LotteryDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<LotteryDetailBean> response) {
                        // All four requests treat any code of zero or above as success and ignore
                        // negative codes, except the draw request, which shows a toast.
                        if (response.body().getCode() >= 0) {
                            dataBean = response.body().getData();
                            // Sizing the array to the prize count gives each image a fixed slot,
                            // because Glide callbacks can arrive in any order.
                            bitmapArray = new Bitmap[dataBean.getPrize().size()];
                            for (int i = 0; i < dataBean.getPrize().size(); i++) {
                                titles.add(dataBean.getPrize().get(i).getPrize_name());
                                // Loads run asynchronously, and MyTarget(i) remembers which slot
                                // the result belongs to.
                                Glide.with(LuckyPanAct.this)
                                        .load(dataBean.getPrize().get(i).getPrize_pic())
                                        .asBitmap()
                                        .into(new MyTarget(i));
                            }
                        }
                    }
                });

    }

    /**
     * 获取用户剩余抽奖次数
     */
    private void getFrequency() {
        OkGo.<LotteryNumBean>post("https://www.shop.example/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/userFrequency")
                .tag(activity)
                .params("wheelsurf_id", wheelsurfId)
                .execute(new JsonCallback<LotteryNumBean>(new TypeToken<LotteryNumBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<LotteryNumBean> response) {
                        if (response.body().getCode() >= 0) {
                            // A frequency of -9999 is shown as an unlimited count. Any other value
                            // is shown as a number, so 3 becomes "剩余抽奖次数：3次".
                            if (response.body().getData().getFrequency() == -9999) {
                                mDataManager.setValueToView(tvChanceNum, "剩余抽奖次数：无限次");
                            } else {
                                mDataManager.setValueToView(tvChanceNum, "剩余抽奖次数：" + response.body().getData().getFrequency() + "次");
                            }
                        }
                    }
                });

    }

    /**
     * 中奖记录
     */
    private void getPrizeRecord() {
        OkGo.<WinningPrizeBean>post("https://www.shop.example/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/prizeRecords")
                .tag(activity)
                .params("wheelsurf_id", wheelsurfId)
                .execute(new DialogCallback<WinningPrizeBean>(activity, new TypeToken<WinningPrizeBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<WinningPrizeBean> response) {
                        if (response.body().getCode() >= 0) {
                            // The list is cleared before adding, so each reload replaces the list
                            // instead of appending duplicates.
                            dataBeans.clear();
                            dataBeans.addAll(response.body().getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }


    /**
     * A single handler for the three views bound in the view binder, dispatched by view id.
     */
    @OnClick({R.id.go, R.id.tvActivityDirection, R.id.tvMyRewards})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go://开始抽奖
                OkGo.<LotteryBean>post("https://www.shop.example/wapapi/addons/execute/addons/wheelsurf/controller/wheelsurf/action/userWheelsurf")
                        .tag(activity)
                        .params("wheelsurf_id", wheelsurfId)
                        .execute(new DialogCallback<LotteryBean>(activity, new TypeToken<LotteryBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<LotteryBean> response) {
                                // On a non-negative code, the remaining count is refreshed at
                                // once, and the prize slot is then located for the animation.
                                if (response.body().getCode() >= 0) {
                                    //获取用户剩余抽奖次数
                                    getFrequency();

                                    // Only code 1 counts as a win. For example, code 0 still spins
                                    // the wheel but leads to the no-win dialog.
                                    isPrize = response.body().getCode() == 1 ? true : false;
                                    // 转盘信息未加载时无法定位奖品
                                    if (dataBean != null) {
                                        for (int i = 0; i < dataBean.getPrize().size(); i++) {
                                            // The slot is chosen by matching the returned prize_id
                                            // against the configured prizes in list order. If
                                            // nothing matches, no rotation starts and no end
                                            // dialog appears.
                                            if (dataBean.getPrize().get(i).getPrize_id()==response.body().getData().getPrize_id()){
                                                // Starts the spin toward slot i; the listener
                                                // registered in initView receives that index when
                                                // the wheel stops.
                                                luckPanLayout.rotate(i, 100);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // A negative code shows the server's message and leaves the
                                    // wheel and the count untouched.
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });
                break;
            case R.id.tvActivityDirection://活动说明
                // The description popup is built from the wheel configuration, so a toast is shown
                // instead when that configuration has not loaded.
                if (dataBean != null) {
                    new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(true)
                            .asCustom(new PopupActivityDirection(this, dataBean))
                            .show();
                } else {
                    ToastUtil.showToast("获取抽奖信息失败，请稍微重试");
                }
                break;
            case R.id.tvMyRewards://我的奖品

                break;
        }
    }

    /**
     * Glide target bound to one prize slot. Both outcomes fill that slot and advance the shared
     * counter, so the wheel is set up only after the last image.
     */
    private class MyTarget extends SimpleTarget<Bitmap> {
        private int index;

        public MyTarget(int index) {
            this.index = index;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // Writing by index keeps image order aligned with titles. For example, if slot 2
            // finishes before slot 0, both still land in their own positions.
            bitmapArray[index] = resource;
            bitmapNum++;

            // With 8 prizes, the eighth completed callback, whichever slot it belongs to, pushes
            // titles, images and the slot count to the wheel.
            if (bitmapNum == dataBean.getPrize().size()) {
                Collections.addAll(bitmaps, bitmapArray);

                rotatePan.setStr(titles);
                rotatePan.setImages(bitmaps);
                rotatePan.setPanNum(dataBean.getPrize().size());
            }
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            super.onLoadFailed(e, errorDrawable);
            // A failed load is replaced by a bundled default image, so the counter still reaches
            // the prize count and the wheel is still set up.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.default_image, null);
            bitmapArray[index] = bitmap;
            bitmapNum++;

            if (bitmapNum == dataBean.getPrize().size()) {
                Collections.addAll(bitmaps, bitmapArray);

                rotatePan.setStr(titles);
                rotatePan.setImages(bitmaps);
                rotatePan.setPanNum(dataBean.getPrize().size());
            }
        }
    }

}
