/*
 * Runs a scratch-card screen for card id "10" through four POST requests. On start it asks for the
 * card details, the remaining chances and the winners list, then sets up the list adapter and the
 * scratch view. The first scratch sends a draw request, and its reply sets the hidden text,
 * isPrize and dataBean. When the card is fully revealed, a win or loss popup is shown. After each
 * accepted draw the chance count is fetched again, and a count of zero disables the card and the
 * again button. The again button clears the result and resets the card.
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
import com.allevio.vslaiappnew.views.popup.PopupActivityDirection;
import com.allevio.vslaiappnew.views.popup.PopupPrizeInfo;
import com.allevio.vslaiappnew.views.scratch.ScratchTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen state is set only on the main thread by the OkGo callbacks, the reveal listener and
 * onClick.
 */
public class ScratchAct extends BaseActivity {

    /**
     * These fields are package-private so ScratchAct$$ViewBinder can assign them, and it nulls
     * them again on unbind.
     */
    @Bind(R.id.scratchTextView)
    ScratchTextView scratchTextView;
    @Bind(R.id.marqueeView)
    MarqueeRecyclerView marqueeView;
    @Bind(R.id.tvChanceNum)
    TextView tvChanceNum;
    @Bind(R.id.btnAgain)
    Button btnAgain;

    /**
     * Created in initView. The prize-record callback calls notifyDataSetChanged on it, so initView
     * must have run before that response is handled.
     */
    private WinningPrizeAdapter adapter;

    /**
     * Sent as scratch_card_id with each of the four requests, so every call targets the same card.
     */
    private String scratch_card_id = "10";

    /**
     * The adapter holds this same list instance, so it is refilled in place and never replaced.
     */
    private List<WinningPrizeBean.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    /**
     * Stays null until scratchcardInfo returns a code of zero or more. The activity-direction
     * click checks for this before opening its popup.
     */
    private LotteryDetailBean.DataBean dataDetaiBean;
    private LotteryBean.DataBean dataBean;
    /**
     * isPrize and dataBean hold the latest draw response from onFirstTime and are read in
     * onRevealed. They are cleared when the again button resets the card. On a losing draw
     * dataBean is left as it was, but isPrize is false, so it is not read.
     */
    private boolean isPrize = false;

    /**
     * A single layout resource, act_scratch, is inflated for this screen.
     */
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_scratch};
    }

    /**
     * The title and back button come first. Then the requests start, and then the views are wired.
     */
    @Override
    protected void initializeAdvance() {
        setTitle("刮刮乐");
        setBackBtn();

        initData();

        initView();

    }

    private void initData() {
        getScratchcardInfo();
        getFrequency();
        getPrizeRecord();
    }

    /**
     * Loads the card details that the activity-direction popup shows. A negative code leaves
     * dataDetaiBean unchanged, so that popup falls back to a toast.
     */
    private void getScratchcardInfo() {
        OkGo.<LotteryDetailBean>post("https://www.vendor.example/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/scratchcardInfo")
                .tag(activity)
                .params("scratch_card_id", scratch_card_id)
                .execute(new DialogCallback<LotteryDetailBean>(activity, new TypeToken<LotteryDetailBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<LotteryDetailBean> response) {
                        // A code of zero or more counts as success here, the same test used by the
                        // other callbacks.
                        if (response.body().getCode() >= 0) {
                            dataDetaiBean = response.body().getData();
                        }
                    }
                });
    }

    /**
     * Fetches the remaining chances. It runs at start and again after each accepted draw, so the
     * label and the enabled state follow the server's count.
     */
    private void getFrequency() {
        OkGo.<LotteryNumBean>post("https://www.vendor.example/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/userFrequency")
                .tag(activity)
                .params("scratch_card_id", scratch_card_id)
                .execute(new JsonCallback<LotteryNumBean>(new TypeToken<LotteryNumBean>(){}.getType()) {
                    @Override
                    public void onSuccess(Response<LotteryNumBean> response) {
                        if (response.body().getCode() >= 0){
                            // -9999 means unlimited chances
                            if (response.body().getData().getFrequency() == -9999){
                                mDataManager.setValueToView(tvChanceNum, "剩余抽奖次数：无限次");
                            }else {
                                mDataManager.setValueToView(tvChanceNum, "剩余抽奖次数：" + response.body().getData().getFrequency() + "次");
                            }

                            // Only a count of exactly zero disables the card and the button. For
                            // example, a count of 3 gives a label ending "3次" and both stay
                            // enabled, while a count of 0 gives "0次" and both are disabled. The
                            // unlimited value -9999 also keeps them enabled.
                            scratchTextView.setEnabled(response.body().getData().getFrequency() == 0 ? false : true);
                            btnAgain.setEnabled(response.body().getData().getFrequency() == 0 ? false : true);
                        }
                    }
                });
    }

    /**
     * Loads the winners list into the marquee. It runs at start and again after a winning reveal.
     */
    private void getPrizeRecord() {
        OkGo.<WinningPrizeBean>post("https://www.vendor.example/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/prizeRecords")
                .tag(activity)
                .params("scratch_card_id", scratch_card_id)
                .execute(new DialogCallback<WinningPrizeBean>(false, activity, new TypeToken<WinningPrizeBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<WinningPrizeBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Clearing and then adding to the existing list keeps the adapter's
                            // reference valid, and a repeat call does not duplicate entries.
                            dataBeans.clear();
                            dataBeans.addAll(response.body().getData().getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Attaches the adapter to the marquee and registers the reveal listener that drives each draw.
     */
    private void initView() {
        adapter = new WinningPrizeAdapter(dataBeans, this);
        marqueeView.setLayoutManager(new LinearLayoutManager(this));
        marqueeView.setAdapter(adapter);
        scratchTextView.setRevealListener(new ScratchTextView.IRevealListener() {
            @Override
            public void onRevealed(ScratchTextView tv) {
                // A win popup needs both the isPrize flag and the prize data from the draw. If
                // dataBean is null here, nothing is shown.
                if (isPrize) {
                    if (dataBean != null) {
                        PopupPrizeInfo info = new PopupPrizeInfo(activity);
                        // The builder's true argument selects the winning layout, and the term
                        // name and prize name come from the draw response.
                        info.setBuilder(new PrizeWinningView.Builder(true)
                                .setPrizeLevel(dataBean.getTerm_name())
                                .setPrizeName(dataBean.getPrize_name())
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
                        // The popup cannot be closed by a touch outside it, so the user closes it
                        // through its own buttons.
                        new XPopup.Builder(activity)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .autoOpenSoftInput(true)
                                .dismissOnTouchOutside(false)
                                .asCustom(info).show();
                        // The winners list is refreshed after the popup is shown, so the marquee
                        // can include the new entry.
                        getPrizeRecord();
                    }
                } else {
                    // The losing popup is used whenever isPrize is false, including a reveal that
                    // happens before the draw response has arrived.
                    PopupPrizeInfo popupPrizeInfo = new PopupPrizeInfo(activity);
                    popupPrizeInfo.setBuilder(new PrizeWinningView.Builder(false)
                            .setContent("差一点就中奖了")
                            .setLeftText("立即分享")
                            .setRightText("知道了")
                            .setOnBtnClickListener(new PrizeWinningView.OnBtnClickListener() {
                                @Override
                                public void onRight() {
                                    // The right button closes the losing popup.
                                    popupPrizeInfo.dismiss();
                                }

                                @Override
                                public void onLeft() {

                                }
                            }));
                    new XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .autoOpenSoftInput(true)
                            .dismissOnTouchOutside(false)
                            .asCustom(popupPrizeInfo).show();
                }
            }

            @Override
            public void onRevealPercentChangedListener(ScratchTextView stv, float percent) {

            }

            // Fires on the first scratch of a card. It requests the draw, and the reply sets the
            // hidden text under the scratch layer before the reveal finishes.
            @Override
            public void onFirstTime() {
                OkGo.<LotteryBean>post("https://www.vendor.example/wapapi/addons/execute/addons/scratchcard/controller/scratchcard/action/userScratchcard")
                        .tag(activity)
                        .params("scratch_card_id", scratch_card_id)
                        .execute(new DialogCallback<LotteryBean>(false, activity, new TypeToken<LotteryBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<LotteryBean> response) {
                                // A negative code only shows the server message. isPrize, dataBean
                                // and the chance count are left as they were.
                                if (response.body().getCode() >= 0) {
                                    // code 1 means a prize was won
                                    if (response.body().getCode() == 1) {
                                        isPrize = true;
                                        dataBean = response.body().getData();
                                        // On a win, the term name becomes the hidden text. On any
                                        // other non-negative code, the server message becomes the
                                        // hidden text.
                                        scratchTextView.setText(response.body().getData().getTerm_name());
                                    } else {
                                        isPrize = false;
                                        scratchTextView.setText(response.body().getMessage());
                                    }

                                    // The chances are refetched after each accepted draw, so a
                                    // drop to zero disables further scratches.
                                    getFrequency();

                                } else {
                                    ToastUtil.showToast(response.body().getMessage());
                                }
                            }
                        });
            }
        });
    }

    /**
     * One handler serves all three views, and it chooses the action by view id.
     */
    @OnClick({R.id.btnAgain, R.id.tvActivityDirection, R.id.tvMyRewards})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAgain:
                // Clears the card and the previous result for another scratch.
                isPrize = false;
                dataBean = null;
                scratchTextView.reset();
                break;
            case R.id.tvActivityDirection:
                // The details come from getScratchcardInfo. They are null while that request is
                // pending or if it failed.
                if (dataDetaiBean != null) {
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
        }
    }
}
