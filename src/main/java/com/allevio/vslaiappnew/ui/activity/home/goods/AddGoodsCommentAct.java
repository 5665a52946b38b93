/*
 * Lets the user write an evaluation for each goods row of an order, attach up to five images per
 * row, and submit it all as JSON. The intent supplies the order and a type string: type "0" adds
 * three shop ratings and posts a first evaluation, and any other type posts a follow-up. Image
 * picks and previews return through onActivityResult into the row saved in itemPosition1. Each new
 * image is compressed and uploaded in the background, its URL is stored by path in upImageUrls,
 * and syncUpImageList rebuilds each row's URL list, which onViewClicked sends with the row's text.
 */
package com.allevio.vslaiappnew.ui.activity.home.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.adapter.AddGoodsCommentAdapter;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.allevio.vslaiappnew.bean.AddCommentBean;
import com.allevio.vslaiappnew.bean.BaseBean;
import com.allevio.vslaiappnew.bean.OrderDetailBean;
import com.allevio.vslaiappnew.bean.UpLoadImgBean;
import com.allevio.vslaiappnew.event.EventRefrsh;
import com.allevio.vslaiappnew.event.EventTags;
import com.allevio.vslaiappnew.utils.DialogCallback;
import com.allevio.vslaiappnew.utils.GlideImageLoader;
import com.allevio.vslaiappnew.utils.ToastUtil;
import com.allevio.vslaiappnew.utils.imageselectutils.ImagePreviewDelActivity;
import com.allevio.vslaiappnew.views.MyRatingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddGoodsCommentAct extends BaseActivity {
    @Bind(R.id.tvShopName)
    TextView tvShopName;
    @Bind(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Mode string: "0" means a first evaluation with shop ratings, anything else a follow-up.
     * initData and onViewClicked both call equals on it, so it must be set from the intent.
     */
    private String type;
    /**
     * Shop rating bars from the footer; they stay null unless type is "0", and onViewClicked reads
     * them only in that branch.
     */
    private MyRatingBar myRatingBar;
    private MyRatingBar myRatingBar1;
    private MyRatingBar myRatingBar2;
    private AddGoodsCommentAdapter mAdapter;
    /**
     * The adapter passes this as imagePosition when the add tile is tapped rather than an existing
     * image.
     */
    public static final int IMAGE_ITEM_ADD = -1;

    /**
     * Request codes that let onActivityResult tell a picker result from a preview result.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    private OrderDetailBean.DataBean dataBean;
    /**
     * 预览之后的结果
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    /**
     * Index of the goods row last tapped. Picker results arrive later and are applied to whatever
     * row this holds at that moment.
     */
    public int itemPosition1;

    /**
     * Holds the last list returned by the picker or preview; after each result this same list
     * becomes the row's chosen image list.
     */
    List<ImageItem> imageList = new ArrayList<>();
    // Uploaded URL for each picked image path.
    private Map<String, String> upImageUrls = new HashMap<>();
    /**
     * Rebuilt from the rows on every confirm tap.
     */
    private List<AddCommentBean.GoodsEvaluateBean> goodsEvaluateList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_add_goods_comment};
    }

    @Override
    protected void initializeAdvance() {
        setTitle("商品评价");
        setBackBtn();
        initImagePicker();
        initView();
        initData();
    }

    /**
     * Expects both the "bean" and "type" extras; initData dereferences the fields they fill.
     */
    private void initView() {
        if (getIntent().hasExtra("bean")) {
            dataBean = (OrderDetailBean.DataBean) getIntent().getSerializableExtra("bean");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

    }

    private void initData() {
        mDataManager.setValueToView(tvShopName, dataBean.getShop_name());
        // The adapter is built on the order's goods list, which the click listener and
        // onActivityResult change in place before calling notifyDataSetChanged.
        mAdapter = new AddGoodsCommentAdapter(dataBean.getOrder_goods(), type);
        rvRefresh.setLayoutManager(new LinearLayoutManager(activity));
        View view = LayoutInflater.from(activity).inflate(R.layout.footer_view_goods_comment, null);
        // The rating footer is added only for type "0"; other types show no shop ratings.
        if (type.equals("0")) {
            mAdapter.addFooterView(view);
            myRatingBar = (MyRatingBar) view.findViewById(R.id.myRatingBar);
            myRatingBar1 = (MyRatingBar) view.findViewById(R.id.myRatingBar1);
            myRatingBar2 = (MyRatingBar) view.findViewById(R.id.myRatingBar2);
        }
        rvRefresh.setAdapter(mAdapter);
        mAdapter.setOnImageItemCLickListener(new AddGoodsCommentAdapter.onImageItemClickListener() {
            @Override
            public void onItemClickListener(int imagePosition, int itemPosition, String action) {
                // Saved before any activity is started so onActivityResult knows which row to
                // update.
                itemPosition1 = itemPosition;
                switch (action) {
                    case "select":
                        // 跳转选择图片
                        if (imagePosition != IMAGE_ITEM_ADD) {
                            // 打开预览
                            Intent intentPreview = new Intent(activity, ImagePreviewDelActivity.class);
                            intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) dataBean.getOrder_goods().get(itemPosition).getSelImageList());
                            intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, imagePosition);
                            intentPreview.putExtra("extra_from_items", true);
                            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        } else {
                            // 打开选择
                            ImagePicker.getInstance().setSelectLimit(5 - dataBean.getOrder_goods().get(itemPosition).getSelImageList().size());
                            Intent intent = new Intent(activity, ImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                        }
                        break;
                    // Removes the image from the chosen images and rebuilds the uploaded URLs from
                    // them, so the two lists stay aligned.
                    case "delete":
                        // 删除
                        dataBean.getOrder_goods().get(itemPosition).getSelImageList().remove(imagePosition);
                        syncUpImageList(dataBean.getOrder_goods().get(itemPosition));
                        mAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    /**
     * 图片选择器
     */
    private void initImagePicker() {
        // ImagePicker is a single shared instance, so these settings hold for every later pick
        // from this screen; only the select limit is changed per row afterwards.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(5);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only new picks and preview back results are handled; any other result code is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (imageList != null) {
                    // The row's existing images are inserted at the front in order, so a row
                    // holding [A, B] that picks [C] ends up with [A, B, C].
                    if (!dataBean.getOrder_goods().get(itemPosition1).getSelImageList().isEmpty()) {
                        for (int i = 0; i < dataBean.getOrder_goods().get(itemPosition1).getSelImageList().size(); i++) {
                            imageList.add(i, dataBean.getOrder_goods().get(itemPosition1).getSelImageList().get(i));
                        }
                    }
                    dataBean.getOrder_goods().get(itemPosition1).setSelImageList(imageList);
                    mAdapter.notifyDataSetChanged();
                    ArrayList<ImageItem> extra_result_items = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // One compress-and-upload per picked image. Each uploaded URL is recorded by
                    // path when its response arrives.
                    for (ImageItem item : extra_result_items) {
                        uploadImage(item.path);
                    }
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // The preview returns the images left after any deletions made there.
                imageList = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (imageList != null) {
                    dataBean.getOrder_goods().get(itemPosition1).getSelImageList().clear();
                    dataBean.getOrder_goods().get(itemPosition1).setSelImageList(imageList);
                    // Re-syncing drops the URLs of images deleted in the preview.
                    syncUpImageList(dataBean.getOrder_goods().get(itemPosition1));
                    mAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tvConfirm)
    public void onViewClicked() {
        // Cleared first so a second tap does not send the previous entries again.
        goodsEvaluateList.clear();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", String.valueOf(dataBean.getOrder_id()));
        if (type.equals("0")) {
            if (myRatingBar.getStarRating() != 0) {
                map.put("shop_desc", String.valueOf(myRatingBar.getStarRating()));
            }
            if (myRatingBar1.getStarRating() != 0) {
                map.put("shop_stic", String.valueOf(myRatingBar1.getStarRating()));
            }
            if (myRatingBar2.getStarRating() != 0) {
                map.put("shop_service", String.valueOf(myRatingBar2.getStarRating()));
            }
            // Each row becomes one entry with its text, explain type and the URLs gathered so far;
            // an image whose upload has not finished has no URL yet and is not sent.
            for (OrderDetailBean.DataBean.OrderGoodsBean orderGoodsBean : dataBean.getOrder_goods()) {
                AddCommentBean.GoodsEvaluateBean evaluateBean = new AddCommentBean.GoodsEvaluateBean(String.valueOf(orderGoodsBean.getOrder_goods_id()), orderGoodsBean.getContent(), orderGoodsBean.getExplain_type(), orderGoodsBean.getUpImageList());
                goodsEvaluateList.add(evaluateBean);
            }
            AddCommentBean addCommentBean = new AddCommentBean(String.valueOf(dataBean.getOrder_id()),
                    String.valueOf(myRatingBar.getStarRating()), String.valueOf(myRatingBar2.getStarRating()),
                    String.valueOf(myRatingBar1.getStarRating()), goodsEvaluateList);
            Gson gson = new Gson();
            String content = gson.toJson(addCommentBean);
            OkGo.<BaseBean>post("https://www.shop-service.example/wapapi/order/addOrderEvaluate").tag(activity)
                    .upJson(content)
                    .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseBean> response) {
                            // A code of zero or above counts as success and closes the screen; a
                            // negative code leaves it open.
                            if (response.body().getCode() >= 0) {
                                ToastUtil.showToast(response.body().getMessage());
                                finish();
                            }
                        }
                    });
        } else {
            // Follow-up entries carry only the text and image URLs, with no explain type or shop
            // ratings.
            for (OrderDetailBean.DataBean.OrderGoodsBean orderGoodsBean : dataBean.getOrder_goods()) {
                AddCommentBean.GoodsEvaluateBean evaluateBean = new AddCommentBean.GoodsEvaluateBean(String.valueOf(orderGoodsBean.getOrder_goods_id()), orderGoodsBean.getContent(), orderGoodsBean.getUpImageList());
                goodsEvaluateList.add(evaluateBean);
            }
            AddCommentBean addCommentBean = new AddCommentBean(String.valueOf(dataBean.getOrder_id()), goodsEvaluateList);
            Gson gson = new Gson();
            String content = gson.toJson(addCommentBean);
            OkGo.<BaseBean>post("https://www.shop-service.example/wapapi/order/addOrderEvaluateAgain").tag(activity)
                    .upJson(content)
                    .execute(new DialogCallback<BaseBean>(activity, new TypeToken<BaseBean>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseBean> response) {
                            if (response.body().getCode() >= 0) {
                                ToastUtil.showToast(response.body().getMessage());
                                // EventBus keeps a sticky event after posting, so a subscriber
                                // that registers later still receives this order-list refresh.
                                EventBus.getDefault().postSticky(new EventRefrsh<>(EventTags.REFRESH_ORDER_LIST));
                                finish();
                            }
                        }
                    });
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(final String path) {
        // Compresses the file with Luban, then uploads it as the multipart field "file". If
        // compression fails, a message is shown and the image is taken off its row's chosen
        // images.
        final int row = itemPosition1;
        File file = new File(path);
        // Compression runs in the background; the callbacks use the captured path and row rather
        // than itemPosition1, so tapping another row meanwhile does not redirect them.
        Luban.with(this).load(file).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                final String api = "https://www.shop-service.example/wapapi/upload/uploadImage";
                OkGo.<UpLoadImgBean>post(api).
                        params("file", file).tag(activity).
                        execute(new DialogCallback<UpLoadImgBean>(activity, new TypeToken<UpLoadImgBean>() {
                        }.getType()) {
                            @Override
                            public void onSuccess(Response<UpLoadImgBean> response) {
                                // Only a code of zero or above records the URL; otherwise the
                                // image stays chosen without a URL and is left out of the
                                // submitted list.
                                if (response.body().getCode() >= 0) {
                                    // The URL is recorded by path and each row's URL list is
                                    // rebuilt in the order of its chosen images.
                                    upImageUrls.put(path, response.body().getData().getSrc());
                                    // Every row is synced because the uploaded path may belong to
                                    // a row other than the one last tapped.
                                    for (OrderDetailBean.DataBean.OrderGoodsBean goods : dataBean.getOrder_goods()) {
                                        syncUpImageList(goods);
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast("图片压缩失败，请重新选择");
                // Removes only the first entry with this path from the captured row.
                List<ImageItem> selList = dataBean.getOrder_goods().get(row).getSelImageList();
                for (int i = 0; i < selList.size(); i++) {
                    if (path.equals(selList.get(i).path)) {
                        selList.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }).launch();

    }

    /**
     * Builds the row's URL list in the order of its chosen images, skipping any without a stored
     * URL: chosen [A, B, C] with URLs stored for A and C gives [urlA, urlC]. Rebuilding from
     * scratch keeps deleted images out.
     */
    private void syncUpImageList(OrderDetailBean.DataBean.OrderGoodsBean goods) {
        List<String> urls = new ArrayList<>();
        for (ImageItem item : goods.getSelImageList()) {
            if (upImageUrls.containsKey(item.path)) {
                urls.add(upImageUrls.get(item.path));
            }
        }
        goods.setUpImageList(urls);
    }
}
