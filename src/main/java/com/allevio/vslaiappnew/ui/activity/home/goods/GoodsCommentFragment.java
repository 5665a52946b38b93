/*
 * Lists the comments for one goods item, with paging and a filter chosen from a radio group.
 * getGoodsmment builds each request from the goods id, the page index and three filter fields.
 * Those fields are state shared between the radio listener, which writes them, and every request,
 * which reads them, so refresh and load-more pages keep the current filter. The type string passed
 * along ("onRefresh" or "onLoading") decides whether a response replaces the list and rewrites the
 * tab counts, or is appended. initView must run before initData, because initData registers a
 * listener on rgGoodsComment.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.GoodsCommentAdapter;
import com.allevio.vslaiappnew.base.BaseListFragment;
import com.allevio.vslaiappnew.bean.GoodsCommentBean;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情-评论
 */
public class GoodsCommentFragment extends BaseListFragment {
    /**
     * Looked up in initView; their labels are rewritten with per-category counts on every refresh
     * response.
     */
    RadioButton rbAllComment;
    RadioButton rbPraise;
    RadioButton rbAverage;
    RadioButton rbBadReview;
    RadioButton rbThereArePictures;
    RadioButton rbReview;
    private RadioGroup rgGoodsComment;
    /**
     * Goods id read from the arguments in initView; it is sent as goods_id on every request.
     */
    private String id;
    //    有图筛选，"true"只显示有图评论
    private String is_image = "";
    //    默认显示所有评论，1差评3中评5好评
    private String explain_type = "";
    //    追评
    private String is_again = "";

    public static GoodsCommentFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.fragment_goods_comment};
    }

    @Override
    protected void initializeAdvance() {
        // Order matters: initData uses rgGoodsComment, which is only assigned in initView.
        initView();
        initData();
    }

    private void initView() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        rgGoodsComment = (RadioGroup) rootView.findViewById(R.id.rgGoodsComment);
        rbAllComment = (RadioButton) rootView.findViewById(R.id.rbAllComment);
        rbPraise = (RadioButton) rootView.findViewById(R.id.rbPraise);
        rbAverage = (RadioButton) rootView.findViewById(R.id.rbAverage);
        rbBadReview = (RadioButton) rootView.findViewById(R.id.rbBadReview);
        rbThereArePictures = (RadioButton) rootView.findViewById(R.id.rbThereArePictures);
        rbReview = (RadioButton) rootView.findViewById(R.id.rbReview);
    }

    private void initData() {
        mAdapter = new GoodsCommentAdapter(dataList);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        rvRefresh.setAdapter(mAdapter);
        // The first page is fetched directly as a refresh, so the list and the tab counts fill
        // when the fragment opens. Later page indexes come from the inherited refresh and
        // load-more callbacks.
        getGoodsmment(1, "onRefresh");
        initSwipeRefreshLayout(new OnRefreshListener() {
            @Override
            public void onRefresh(int pageIndex) {
                getGoodsmment(pageIndex, "onRefresh");
            }

            @Override
            public void onLoading(int pageIndex) {
                getGoodsmment(pageIndex, "onLoading");
            }
        });
        rgGoodsComment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // All three filters are cleared before the one for the new button is set, so
                // filters never combine. For example, moving from 有图 to 好评 sends explain_type "5"
                // with no is_image. Each choice restarts at page 1 as a refresh.
                is_image = "";
                explain_type = "";
                is_again = "";
                switch (i) {
                    // All comments: no filter keys are sent, only goods_id and page_index.
                    case R.id.rbAllComment:
                        getGoodsmment(1, "onRefresh");
                        break;
                    case R.id.rbPraise:
                        explain_type = "5";
                        getGoodsmment(1, "onRefresh");
                        break;
                    case R.id.rbAverage:
                        explain_type = "3";
                        getGoodsmment(1, "onRefresh");
                        break;
                    case R.id.rbBadReview:
                        explain_type = "1";
                        getGoodsmment(1, "onRefresh");
                        break;
                    case R.id.rbThereArePictures:
                        is_image = "true";
                        getGoodsmment(1, "onRefresh");
                        break;
                    case R.id.rbReview:
                        is_again = "true";
                        getGoodsmment(1, "onRefresh");
                        break;

                }

            }
        });

    }

    /**
     * Builds the request parameters from the current filter state and handles the response
     * according to type.
     */
    private void getGoodsmment(final int pageIndex, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", id);
        map.put("page_index", String.valueOf(pageIndex));
        // Blank filters are left out of the map. For example, with the 差评 button checked and page
        // 2 requested, the map holds goods_id, page_index "2" and explain_type "1".
        if (!StringUtil.isBlank(is_image)) {
            map.put("is_image", is_image);
        }
        if (!StringUtil.isBlank(explain_type)) {
            map.put("explain_type", explain_type);
        }
        if (!StringUtil.isBlank(is_again)) {
            map.put("is_again", is_again);
        }
        OkGo.<GoodsCommentBean>post("https://www.shop.example/wapapi/goods/goodsReviewsList")
                .tag(activity)
                .params(map)
                .execute(new DialogCallback<GoodsCommentBean>(activity, new TypeToken<GoodsCommentBean>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<GoodsCommentBean> response) {
                        if (response.body().getCode() >= 0) {
                            // Stores the server's page count for the inherited paging logic.
                            setTotalPage(response.body().getPage_count());
                            GoodsCommentBean.DataBean data = response.body().getData();
                            // A refresh replaces the list and updates the counts; any other type
                            // appends.
                            if (type.equals("onRefresh")) {
                                // Each label is the category name plus the server count, e.g.
                                // 好评(12) when praise_count is 12. A filtered refresh rewrites all
                                // six labels too.
                                mDataManager.setValueToView(rbAllComment, "全部(" + data.getEvaluate_count() + ")");
                                mDataManager.setValueToView(rbPraise, "好评(" + data.getPraise_count() + ")");
                                mDataManager.setValueToView(rbAverage, "中评(" + data.getCenter_count() + ")");
                                mDataManager.setValueToView(rbBadReview, "差评(" + data.getBad_count() + ")");
                                mDataManager.setValueToView(rbThereArePictures, "有图(" + data.getImgs_count() + ")");
                                mDataManager.setValueToView(rbReview, "追评(" + data.getAgain_count() + ")");
                                dataList.clear();
                                dataList.addAll(data.getReview_list());
                                mAdapter.notifyDataSetChanged();
                                // The empty view is only set when a refresh returns no rows.
                                if (dataList.isEmpty()) {
                                    mAdapter.setEmptyView(R.layout.widget_pull_to_refresh_no_data);
                                }
                                // Stops the pull-to-refresh spinner after a successful
                                // refresh; a non-negative code is required to reach here.
                                mSwipeRefreshLayout.setRefreshing(false);
                            } else {
                                // Load-more appends without clearing, so rows from each page
                                // accumulate.
                                dataList.addAll(response.body().getData().getReview_list());
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreComplete();
                            }

                        } else if (type.equals("onRefresh")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }
    /**
     * Binds ButterKnife to the view built by the superclass; the radio buttons are still assigned
     * by findViewById in initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    /**
     * Unbinds the ButterKnife binding once the view is destroyed, pairing with the bind in
     * onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
