package com.allevio.vslaiappnew.views.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 富文本控件：显示HTML内容，其中的图片用Glide加载，按控件宽度缩放
 */
public class RichText extends TextView {

    private String mHtml;

    public RichText(Context context) {
        super(context);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置HTML内容
     */
    public void setRichText(String html) {
        mHtml = html == null ? "" : html;
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(Html.fromHtml(mHtml, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null));
    }

    /**
     * Returns an empty holder for the picture at source at once; when Glide has the bitmap it is
     * put in the holder, scaled to the text width, and the text is laid out again.
     */
    private Drawable loadImage(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        holder.setBounds(0, 0, 0, 0);
        final String html = mHtml;
        Glide.with(getContext())
                .load(source)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // A newer setRichText call has replaced the text this picture belonged to.
                        if (!html.equals(mHtml)) {
                            return;
                        }
                        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        if (maxWidth > 0 && width > 0) {
                            height = (int) ((long) height * maxWidth / width);
                            width = maxWidth;
                        }
                        Drawable drawable = new BitmapDrawable(getResources(), resource);
                        holder.addLevel(1, 1, drawable);
                        holder.setBounds(0, 0, width, height);
                        holder.setLevel(1);
                        // Setting the same text again makes the TextView measure the new bounds.
                        setText(getText());
                    }
                });
        return holder;
    }
}
