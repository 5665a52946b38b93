/*
 * Runs a prize draw screen where the user breaks eggs, backed by four POST endpoints that all take
 * the same smash_egg_id. On start it sends three requests without waiting on each other: the
 * draw's details, the user's remaining chances and the winners list. The chances reply decides
 * whether the eggs and the again button are enabled. Tapping an egg disables all three eggs. When
 * a GoldenEggView reports it has broken, a draw request goes out, and its reply opens a win or
 * no-win popup, refreshes the chance count and, after a win, reloads the winners list.
 */
package com.allevio.vslaiappnew.ui.activity.home.marketing;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
import com.allevio.vslaiappnew.views.goldegg.GoldenEggView;
import com.allevio.vslaiappnew.views.popup.PopupActivityDirection;
import com.allevio.vslaiappnew.views.popup.PopupPrizeInfo;

import java.util.ArrayList;
import java.util.List;

public class GoldenEggAct extends BaseActivity {
    /**
     * Sent as smash_egg_id on every request in this class, so all four calls address the same
     * draw.
     */
    private String smash_egg_id = "16";

    /**
     * The adapter is built on this exact instance, so the winners callback clears and refills it
     * in place and never assigns a new list.
     */
    private List<WinningPrizeBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    private WinningPrizeAdapter adapter;//中奖信息适配器

    /**
     * Stays null until the details request succeeds; onClick checks it before opening the rules
     * popup.
     */
    private LotteryDetailBean.DataBean dataDetaiBean;
    /**
     * Holds the last winning draw result; it is set only when the draw reply's code is 1.
     */
    private LotteryBean.DataBean dataBean;


    @Bind(R.id.marqueeView)
    MarqueeRecyclerView marqueeView;
    @Bind(R.id.tvChanceNum)
    TextView tvChanceNum;
    @Bind(R.id.goldenEgg1)
    GoldenEggView goldenEggView1;
    @Bind(R.id.goldenEgg2)
    GoldenEggView goldenEggView2;
    @Bind(R.id.goldenEgg3)
    GoldenEggView goldenEggView3;
    @Bind(R.id.btnAgain)
    Button btnAgain;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_golden_egg};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("砸金蛋");
        setBackBtn();

        // initData only starts asynchronous requests, and their replies arrive later. By then
        // initView has created the adapter that the winners callback notifies.
        initData();
        initView();
    }

    private void initData() {
        getSmasheggInfo();
        getFrequency();
        getPrizeRecord();
    }

    private void getSmasheggInfo() {
        // Requests the draw's details. The data is kept only when the code is non-negative;
        // otherwise the field stays null and the rules popup cannot open.
        PostRequest<LotteryDetailBean> request = OkGo.<LotteryDetailBean>post("https://shop.example/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/smasheggInfo")
                .tag(activity)
                .params("smash_egg_id", smash_egg_id);
        request.execute(new DialogCallback<LotteryDetailBean>(activity, new TypeToken<LotteryDetailBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<LotteryDetailBean> response) {
                if (response.body().getCode() >= 0) {
                    dataDetaiBean = response.body().getData();
                }
            }
        });
    }

    /**
     * 还可抽奖的次数
     */
    private void getFrequency() {
        // Runs at start and again after every draw reply with a non-negative code, so the count
        // and the enabled state follow each draw.
        PostRequest<LotteryNumBean> request = OkGo.<LotteryNumBean>post("https://shop.example/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/userFrequency")
                .tag(activity)
                .params("smash_egg_id", smash_egg_id);
        request.execute(new JsonCallback<LotteryNumBean>(new TypeToken<LotteryNumBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<LotteryNumBean> response) {
                if (response.body().getCode() >= 0) {
                    // The value -9999 is shown as a fixed label instead of a number. Any other
                    // value is shown as a count, for example 3 gives a count of 3.
                    if (response.body().getData().getFrequency() == -9999) {
                        mDataManager.setValueToView(tvChanceNum, "剩余抽奖次数：" + "无限次");
                    } else {
                        mDataManager.setValueToView(tvChanceNum, "剩余抽奖次数：" + response.body().getData().getFrequency() + "次");
                    }
                    // Only a frequency of exactly zero disables the eggs and the again button. Any
                    // other value, including -9999, leaves them usable, so 0 disables and 3 or
                    // -9999 enables.
                    goldenEggView1.setEnabled(!(response.body().getData().getFrequency() == 0));
                    goldenEggView2.setEnabled(!(response.body().getData().getFrequency() == 0));
                    goldenEggView3.setEnabled(!(response.body().getData().getFrequency() == 0));
                    btnAgain.setEnabled(!((response.body().getData().getFrequency() == 0)));
                }
            }
        });
    }


    /**
     * 获取中奖者信息
     */
    private void getPrizeRecord() {
        PostRequest<WinningPrizeBean> request = OkGo.<WinningPrizeBean>post("https://shop.example/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/prizeRecords")
                .tag(activity)
                .params("smash_egg_id", smash_egg_id);
        request.execute(new DialogCallback<WinningPrizeBean>(false, activity, new TypeToken<WinningPrizeBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<WinningPrizeBean> response) {
                // A negative code leaves the old rows in place. Otherwise the shared list is
                // cleared and refilled, and then the adapter is told to redraw.
                if (response.body().getCode() >= 0) {
                    dataBeans.clear();
                    dataBeans.addAll(response.body().getData().getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * 用户抽奖
     */
    private void brokeEggRequest() {
        // Called from an egg's broken callback. The tap has already disabled all three eggs, and
        // of the controls only the again button is re-enabled here.
        PostRequest<LotteryBean> request = OkGo.<LotteryBean>post("https://shop.example/wapapi/addons/execute/addons/smashegg/controller/smashegg/action/userSmashegg")
                .tag(activity)
                .params("smash_egg_id", smash_egg_id);
        request.execute(new DialogCallback<LotteryBean>(false, activity, new TypeToken<LotteryBean>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<LotteryBean> response) {
                // A negative code shows the server message as a toast. A code of 1 is a win, and
                // any other non-negative code gets the no-win popup.
                if (response.body().getCode() >= 0) {
                    btnAgain.setEnabled(true);

                    //根据code判断是否中奖，1为中奖
                    if (response.body().getCode() == 1) {
                        dataBean = response.body().getData();
                        // A win reply with null data opens no popup and skips the winners reload,
                        // but the count still refreshes below.
                        if (dataBean != null) {
                            final PopupPrizeInfo popupPrizeInfo = new PopupPrizeInfo(activity);
                            popupPrizeInfo.setBuilder(new PrizeWinningView.Builder(true)
                                    .setPrizeLevel(dataBean.getTerm_name())
                                    .setPrizeName(dataBean.getPrize_name())
                                    .setContent("运气太好了，快点去分享吧")
                                    .setLeftText("立即分享")
                                    .setRightText("去领奖")
                                    .setOnBtnClickListener(new PrizeWinningView.OnBtnClickListener() {
                                        @Override
                                        public void onLeft() {
                                            //立即分享
                                        }

                                        @Override
                                        public void onRight() {
                                            //去领奖
                                        }
                                    }));
                            // dismissOnTouchOutside(false) means a touch outside the popup does
                            // not close it.
                            new XPopup.Builder(activity)
                                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                    .autoOpenSoftInput(true)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(popupPrizeInfo)
                                    .show();
                            // Reloads the winners list so it reflects this draw.
                            getPrizeRecord();
                        }
                    } else {
                        final PopupPrizeInfo popupPrizeInfo = new PopupPrizeInfo(activity);
                        popupPrizeInfo.setBuilder(new PrizeWinningView.Builder(false)
                                .setContent("差一点就中奖了")
                                .setLeftText("立即分享")
                                .setRightText("知道了")
                                .setOnBtnClickListener(new PrizeWinningView.OnBtnClickListener() {
                                    @Override
                                    public void onLeft() {
                                        //立即分享
                                    }

                                    @Override
                                    public void onRight() {
                                        // popupPrizeInfo is final so this listener can close the
                                        // popup it belongs to.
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
                    // Refreshes the remaining count. If this was the last chance, the reply
                    // disables the eggs and the again button.
                    getFrequency();
                } else {
                    // Reached only for a negative code.
                    ToastUtil.showToast(response.body().getMessage());
                }
            }
        });
    }

    private void initView() {


        // The adapter wraps dataBeans itself, which is why that list is refilled and never
        // reassigned.
        adapter = new WinningPrizeAdapter(dataBeans, this);
        marqueeView.setLayoutManager(new LinearLayoutManager(this));
        marqueeView.setAdapter(adapter);

        // Each egg's broken callback starts the draw request. The tap in onClick only disables the
        // eggs, so the request waits for the egg's own broken signal.
        goldenEggView1.setOnEggViewListener(new GoldenEggView.OnEggViewListener() {
            @Override
            public void onEggBroken() {
                brokeEggRequest();
            }
        });
        goldenEggView2.setOnEggViewListener(new GoldenEggView.OnEggViewListener() {
            @Override
            public void onEggBroken() {
                brokeEggRequest();
            }
        });
        goldenEggView3.setOnEggViewListener(new GoldenEggView.OnEggViewListener() {
            @Override
            public void onEggBroken() {
                brokeEggRequest();
            }
        });


    }


    /**
     * All six ids arrive here through the binder's debounced listeners.
     */
    @OnClick({R.id.goldenEgg1, R.id.goldenEgg2, R.id.goldenEgg3, R.id.btnAgain, R.id.tvActivityDirection, R.id.tvMyRewards})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvActivityDirection:
                //活动说明
                if (dataDetaiBean != null) {
                    // The rules popup needs the details reply. If that request failed or has not
                    // returned yet, a toast is shown instead.
                    new XPopup.Builder(this)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(true)
                            .asCustom(new PopupActivityDirection(this, dataDetaiBean))
                            .show();
                } else {
                    ToastUtil.showToast("获取抽奖信息失败，请稍微重试");
                }
                break;
            case R.id.tvMyRewards:
                //我的奖品
                break;
            case R.id.btnAgain:
                // Enabled state is not changed here; after a draw, getFrequency sets it from the
                // remaining count.
                goldenEggView1.reset();
                goldenEggView2.reset();
                goldenEggView3.reset();
                break;
            case R.id.goldenEgg1:
                // Tapping any egg disables all three, so only one draw starts per round. They stay
                // disabled until the next getFrequency reply.
                goldenEggView1.setEnabled(false);
                goldenEggView2.setEnabled(false);
                goldenEggView3.setEnabled(false);
                break;
            case R.id.goldenEgg2:
                goldenEggView1.setEnabled(false);
                goldenEggView2.setEnabled(false);
                goldenEggView3.setEnabled(false);
                break;
            case R.id.goldenEgg3:
                goldenEggView1.setEnabled(false);
                goldenEggView2.setEnabled(false);
                goldenEggView3.setEnabled(false);
                break;
        }

    }
}
