/*
 * Shows a preview of the user's micro shop. The header details come from intent extras passed by
 * the opening screen, and two independent requests fill a category grid and a goods grid. Each
 * grid renders from a list held by this activity, which its request clears and refills before
 * notifying the adapter. A REFRESH_MICROSHOP_BROWSE event reruns both requests. Tapping a
 * category, or either of the two header links, opens a goods-list or shop-choosing screen.
 */
package com.allevio.vslaiappnew.ui.activity.mine.microshop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.MicroshopBrowseGoodsAdapter;
import com.allevio.vslaiappnew.adapter.MicroshopClassifyAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.base.BaseQuickAdapter;
import com.allevio.vslaiappnew.bean.GoodsListBean;
import com.allevio.vslaiappnew.bean.MicroshopBrowseClassifyBean;
import com.allevio.vslaiappnew.event.EventManager;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.views.HttpImageView;
import com.allevio.vslaiappnew.views.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroShopBrowseAct extends BaseActivity {
    @Bind(R.id.imgHead)
    HttpImageView imgShop;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvInfo)
    TextView tvInfo;
    @Bind(R.id.rvClassify)
    RecyclerView rvClassify;
    @Bind(R.id.rvGoods)
    RecyclerView rvGoods;
    private MicroshopBrowseGoodsAdapter mGoodsAdapter;
    private MicroshopClassifyAdapter mClassifyAdapter;
    /**
     * Flattened third-level categories in grid order; the classify adapter reports click positions
     * that index into this list.
     */
    private List<MicroshopBrowseClassifyBean.DataBean.SecondCategoryBean.ThirdCategoryBean> mClassifyList = new ArrayList<>();
    private List<GoodsListBean.DataBean.goodsListBean> mGoodsList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_microshop_browse};
    }

    @Override
    protected void initializeAdvance() {
        // Registering before the requests are sent lets eventMessage handle refresh events from
        // then on.
        EventManager.register(this);
        setBackBtn();
        setTitle("我的店铺");
        initView();
        initData();
    }

    private void initView() {
        // Each extra is applied only when present, so opening this screen without them leaves the
        // layout's own image and text in place.
        if (getIntent().hasExtra("shopLogo")) {
            imgShop.loadSquareImage(getIntent().getStringExtra("shopLogo"));
        }
        if (getIntent().hasExtra("shopName")) {
            tvName.setText(getIntent().getStringExtra("shopName"));
        }
        if (getIntent().hasExtra("shopInfo")) {
            tvInfo.setText(getIntent().getStringExtra("shopInfo"));
        }

        if (getIntent().hasExtra("shopRecruitment")) {
        }
        mClassifyAdapter = new MicroshopClassifyAdapter(mClassifyList);
        mClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mClassifyList, which matches what the grid shows after the
                // last notify. The category id is sent as a String by appending an empty string.
                bundle.putString("category_id", mClassifyList.get(position).getCategory_id() + "");
                mDataManager.gotoActivity(ChooseGoodsListAct.class, bundle);
            }
        });
        mGoodsAdapter = new MicroshopBrowseGoodsAdapter(mGoodsList);
        // Four columns with vertical scrolling turned off, so this grid does not scroll on its
        // own. The goods grid below is set up the same way with two columns.
        rvClassify.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvClassify.setAdapter(mClassifyAdapter);
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Passes 25 to the spacing decoration used between goods cells.
        rvGoods.addItemDecoration(new RecyclerViewSpacesItemDecoration(25));
        rvGoods.setAdapter(mGoodsAdapter);

    }

    /**
     * The two requests are sent back to back, so their replies may arrive in either order. Each
     * reply only touches its own list and grid.
     */
    private void initData() {
        getClassify();
        getGoods();
    }


    private void getClassify() {
        OkGo.<MicroshopBrowseClassifyBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/previewMicroShopGoods").tag(activity)
                .execute(new DialogCallback<MicroshopBrowseClassifyBean>(activity, new TypeToken<MicroshopBrowseClassifyBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<MicroshopBrowseClassifyBean> response) {
                        // On an error code the previous category list and the grid's visibility
                        // stay as they were.
                        if (response.body().getCode() < 0) {
                            return;
                        }
                        List<MicroshopBrowseClassifyBean.DataBean> dataBeanList = response.body().getData();
                        mClassifyList.clear();
                        // only the first second-level category of each top category is shown
                        for (MicroshopBrowseClassifyBean.DataBean bean : dataBeanList) {
                            // Top categories with an empty second-level list add nothing. For
                            // example, if top A has second-level [S1 with third t1, t2; S2 with
                            // t3] and top B has none, the list becomes [t1, t2] and t3 is dropped.
                            if (bean.getSecond_category().isEmpty()) {
                                continue;
                            }
                            List<MicroshopBrowseClassifyBean.DataBean.SecondCategoryBean.ThirdCategoryBean> thirdList =
                                    bean.getSecond_category().get(0).getThird_category();
                            for (MicroshopBrowseClassifyBean.DataBean.SecondCategoryBean.ThirdCategoryBean thirdCategoryBean : thirdList) {
                                mClassifyList.add(thirdCategoryBean);
                            }
                        }
                        // With no categories the whole grid is hidden. Otherwise it is shown
                        // again, which undoes a hide from an earlier empty reply.
                        if (mClassifyList.size() == 0) {
                            rvClassify.setVisibility(View.GONE);
                        } else {
                            rvClassify.setVisibility(View.VISIBLE);
                            mClassifyAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void getGoods() {
        OkGo.<GoodsListBean>post("https://www.shop.example/index.php?s=/wapapi/addons/execute/addons/microshop/controller/microshop/action/previewMicroShop").tag(activity)
                .execute(new DialogCallback<GoodsListBean>(activity, new TypeToken<GoodsListBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsListBean> response) {
                        if (response.body().getCode() < 0) {
                            return;
                        }
                        GoodsListBean.DataBean dataBean = response.body().getData();
                        // The list is replaced wholesale each time, so a refresh does not append
                        // duplicates of goods already shown. Unlike the category grid, the goods
                        // grid is not hidden when the list comes back empty.
                        mGoodsList.clear();
                        mGoodsList.addAll(dataBean.getGoods_list());
                        mGoodsAdapter.notifyDataSetChanged();
                    }

                });
    }


    /**
     * Runs on the main thread. Only REFRESH_MICROSHOP_BROWSE reloads, and it reruns both requests
     * rather than one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventRefrsh event) {
        switch (event.getFlag()) {
            case EventTags.REFRESH_MICROSHOP_BROWSE:
                initData();
                break;
        }
    }


    @OnClick({R.id.tvAllGoods, R.id.tvGoodsClassif})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAllGoods:
                // Opens the goods list with no category_id, unlike a category tap, which passes
                // one.
                gotoActivity(ChooseGoodsListAct.class);
                break;
            case R.id.tvGoodsClassif:
                gotoActivity(ChooseShopAct.class);
                break;
        }
    }
}
