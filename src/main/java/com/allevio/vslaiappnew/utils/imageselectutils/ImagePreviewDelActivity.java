/*
 * Pages through the chosen pictures, which arrive as a serialized list in the intent together with
 * a start index. The header shows "n/total" and a delete action. Deleting edits the one list that
 * the pager adapter, the title and the result all read. Every way out goes through onBackPressed,
 * which hands that list back to the caller even when nothing was removed. mCurrentPosition tracks
 * the picture on show; swipes update it, and a delete clamps it.
 */
package com.allevio.vslaiappnew.utils.imageselectutils;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * 已选图片预览（可删除）：左右滑动查看，点“删除”删掉当前图片；
 * 返回时以ImagePicker.RESULT_CODE_BACK带回删除后的列表（ImagePicker.EXTRA_IMAGE_ITEMS）
 */
public class ImagePreviewDelActivity extends BaseActivity {

    /**
     * Never null after initializeAdvance; the adapter reads its size and paths directly, so any
     * change to it needs the pages rebuilt.
     */
    private ArrayList<ImageItem> mImageItems;
    private int mCurrentPosition = 0;
    private TextView tvTitle;
    private ViewPager mViewPager;
    private PreviewAdapter mAdapter;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_image_preview_del};
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initializeAdvance() {
        // A missing extra becomes an empty list, so the adapter count and the title still work: no
        // pages and a blank title.
        mImageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (mImageItems == null) {
            mImageItems = new ArrayList<>();
        }
        mCurrentPosition = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        // 头部：返回、页码、删除
        back_baseAct.setVisibility(View.VISIBLE);
        // The header back button goes through onBackPressed too, so the edited list is returned
        // either way.
        back_baseAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvTitle = (TextView) findViewById(R.id.title_baseAct);
        setSetting("删除");
        setSettingOnClickListener(new OnSettingClickListener() {
            @Override
            public void onClick() {
                deleteCurrent();
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mAdapter);
        // Keeps mCurrentPosition in step with swipes, so delete removes the picture actually on
        // show.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                showTitle();
            }
        });

        // An out-of-range start index, such as 5 with 3 pictures, is not passed to the pager; the
        // pager stays on page 0, and the field is reset to match.
        if (mCurrentPosition >= 0 && mCurrentPosition < mImageItems.size()) {
            mViewPager.setCurrentItem(mCurrentPosition, false);
        } else {
            mCurrentPosition = 0;
        }
        showTitle();
    }

    private void showTitle() {
        // Shown one-based: index 0 of 3 pictures reads "1/3".
        tvTitle.setText(mImageItems.isEmpty() ? "" : (mCurrentPosition + 1) + "/" + mImageItems.size());
    }

    /**
     * Removes the picture on show. When the last one is gone the screen closes with the empty
     * list.
     */
    private void deleteCurrent() {
        // Guards the remove call, which would throw for an index outside the list.
        if (mCurrentPosition < 0 || mCurrentPosition >= mImageItems.size()) {
            return;
        }
        mImageItems.remove(mCurrentPosition);
        if (mImageItems.isEmpty()) {
            // Emptying the list closes the screen at once rather than showing a pager with no
            // pages.
            onBackPressed();
            return;
        }
        // Rebuilding the pages shows the picture that moved into the removed one's place.
        mAdapter = new PreviewAdapter();
        mViewPager.setAdapter(mAdapter);
        // Clamping example: deleting index 3 of 4 leaves 3 pictures, so the index drops to 2;
        // deleting index 1 of 4 keeps index 1.
        mCurrentPosition = Math.min(mCurrentPosition, mImageItems.size() - 1);
        mViewPager.setCurrentItem(mCurrentPosition, false);
        showTitle();
    }

    /**
     * 返回时带回删除后的图片列表
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, mImageItems);
        // The result code is RESULT_CODE_BACK, not RESULT_OK, so the caller must check for this
        // code to read the list.
        setResult(ImagePicker.RESULT_CODE_BACK, intent);
        finish();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own ImageView, so an identity check is the match test.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewDelActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Pages are built per position on demand and load straight from the item's path, so
            // they always reflect the current list.
            Glide.with(ImagePreviewDelActivity.this).load(mImageItems.get(position).path).fitCenter().into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
