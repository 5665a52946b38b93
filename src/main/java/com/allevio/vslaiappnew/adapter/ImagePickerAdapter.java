package com.allevio.vslaiappnew.adapter;

import android.content.Context;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked-image grid of UserInfoImgAdapter, fed with image picker items: each item's local file
 * path is one cell, and while fewer than maxImgCount are picked the grid ends with the "add" cell.
 * The paths are copied when the adapter is built.
 */
public class ImagePickerAdapter extends UserInfoImgAdapter {

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        super(context, toPaths(images), maxImgCount);
    }

    private static List<String> toPaths(List<ImageItem> images) {
        List<String> paths = new ArrayList<>();
        for (ImageItem image : images) {
            paths.add(image.path);
        }
        return paths;
    }
}
