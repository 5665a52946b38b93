/*
 * Shows a list of image URLs with an optional trailing "add" placeholder and reports taps to one
 * listener. setImages copies the caller's list and appends an empty-string placeholder only while
 * the count is below maxImgCount. It records that choice in isAdded, which getImages and the view
 * holders read. Each holder sends "select" or "delete" with the item position, or with -1 when the
 * placeholder was tapped.
 */
package com.allevio.vslaiappnew.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allevio.vslaiappnew.R;
import com.allevio.vslaiappnew.views.HttpImageView;

import java.util.ArrayList;
import java.util.List;

public class UserInfoImgAdapter extends RecyclerView.Adapter<UserInfoImgAdapter.SelectedPicViewHolder> {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<String> mData;

    /**
     * True only when the last element of mData is the empty placeholder and not a real image.
     */
    private boolean isAdded;

    private int maxImgCount;

    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<String> data) {
        mData = new ArrayList<>(data);
        // getItemCount here is the size of the fresh copy before any placeholder, e.g. max 3 with
        // 2 URLs gives 2 < 3, so a third "add" item appears; 3 URLs add nothing.
        if (getItemCount() < maxImgCount) {
            mData.add(""); // 添加一个加号
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        if (isAdded) {
            // Returns a copy without the placeholder; without a placeholder it returns the
            // adapter's own list, not a copy.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }


    public UserInfoImgAdapter(Context context, List<String> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        // maxImgCount must be assigned before this call because setImages compares against it;
        // left at 0, no placeholder would ever be added.
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_item_image, parent, false);
        return new SelectedPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * 点击删除图片或添加图片接口回调事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(String type, int position);
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HttpImageView iv_img;
        private ImageView ivDelete;
        private int clickPosition;


        public SelectedPicViewHolder(View itemView) {
            super(itemView);

            iv_img= (HttpImageView) itemView.findViewById(R.id.iv_img);
            ivDelete= (ImageView) itemView.findViewById(R.id.ivDelete);
        }

        public void bind(int position) {
            // The holder itself is the click listener and dispatches by view id, so both views
            // route through onClick below.
            iv_img.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            String item = mData.get(position);
            if (isAdded && position == getItemCount() - 1) {
                // 最后一个，显示加号图片
                iv_img.setImageResource(R.mipmap.default_image);
                ivDelete.setVisibility(View.GONE);
                // -1 tells the listener the "add" item was tapped; its delete icon is hidden, so
                // only "select" can arrive with -1.
                clickPosition = -1;
            } else {

                iv_img.loadRectImage(item);
                ivDelete.setVisibility(View.VISIBLE);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_img:
                    if (listener!=null){
                        listener.onItemClick("select",clickPosition);
                    }
                    break;
                case R.id.ivDelete: // 删除子项图片
                    if (listener!=null){
                        listener.onItemClick("delete",clickPosition);
                    }

                    break;
            }
        }
    }



}
