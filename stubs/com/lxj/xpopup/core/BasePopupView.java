// Small replacement for XPopup's BasePopupView (com.lxj.xpopup), written from the app's calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup is a full-screen dimmed FrameLayout shown in its own Dialog window. The subclass's
 * layout (getImplLayoutId) is inflated into a holder placed by getPopupGravity and capped by
 * getMaxWidth/getMaxHeight. onCreate runs once, after the first inflation, so findViewById and
 * ButterKnife.bind(this) work inside it; onShow runs on every show. A popup can be shown again
 * after dismiss.
 */
public abstract class BasePopupView extends FrameLayout {

    private final FrameLayout contentHolder;
    private Dialog dialog;
    private boolean created;
    private boolean dismissOnTouchOutside = true;
    private boolean autoOpenSoftInput;
    private PopupAnimation popupAnimation;
    private boolean enableDrag = true;
    private float dragStartY;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        contentHolder = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                ViewGroup.LayoutParams content = getChildCount() > 0 ? getChildAt(0).getLayoutParams() : null;
                boolean fillWidth = content != null && content.width == ViewGroup.LayoutParams.MATCH_PARENT;
                boolean fillHeight = content != null && content.height == ViewGroup.LayoutParams.MATCH_PARENT;
                super.onMeasure(cap(widthMeasureSpec, getMaxWidth(), fillWidth), cap(heightMeasureSpec, getMaxHeight(), fillHeight));
            }
        };
        // A click on the content must not reach the dimmed background behind it.
        contentHolder.setClickable(true);
        // A bottom sheet follows a downward drag and closes when let go past a third of its height.
        contentHolder.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!enableDrag || getPopupGravity() != Gravity.BOTTOM) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    dragStartY = event.getRawY();
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    v.setTranslationY(Math.max(0, event.getRawY() - dragStartY));
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    if (v.getTranslationY() > v.getHeight() / 3f) {
                        dismiss();
                    }
                    v.setTranslationY(0);
                }
                return true;
            }
        });
        addView(contentHolder, new LayoutParams(getHolderWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity()));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Limits a measure spec to max pixels (max <= 0: no limit). Content whose root asks for
     * MATCH_PARENT gets the whole allowed size.
     */
    private static int cap(int measureSpec, int max, boolean fill) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (max > 0) {
            size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
            if (mode == MeasureSpec.UNSPECIFIED) {
                mode = MeasureSpec.AT_MOST;
            }
        }
        if (fill && mode == MeasureSpec.AT_MOST) {
            mode = MeasureSpec.EXACTLY;
        }
        return MeasureSpec.makeMeasureSpec(size, mode);
    }

    /**
     * The content layout inflated into the popup.
     */
    protected abstract int getImplLayoutId();

    /**
     * Where the content sits: Gravity.CENTER or Gravity.BOTTOM.
     */
    protected abstract int getPopupGravity();

    /**
     * Width of the content holder: WRAP_CONTENT for centred dialogs, MATCH_PARENT for sheets.
     */
    protected abstract int getHolderWidth();

    /**
     * Holder the content is inflated into (also used by popups that build their views in code).
     */
    protected FrameLayout getPopupContentView() {
        return contentHolder;
    }

    /**
     * Called once, after the content is inflated and the popup is in its window.
     */
    protected void onCreate() {
    }

    /**
     * Called each time the popup has been shown.
     */
    protected void onShow() {
    }

    /**
     * Called each time the popup has been dismissed.
     */
    protected void onDismiss() {
    }

    /**
     * Largest content height in pixels; 0 means no cap. Default: 85% of the screen height.
     */
    protected int getMaxHeight() {
        return (int) (screenMetrics().heightPixels * .85f);
    }

    /**
     * Largest content width in pixels; 0 means no cap.
     */
    protected int getMaxWidth() {
        return 0;
    }

    DisplayMetrics screenMetrics() {
        return getContext().getResources().getDisplayMetrics();
    }

    /**
     * Set by XPopup.Builder before the popup is shown.
     */
    public void setPopupOptions(boolean dismissOnTouchOutside, boolean autoOpenSoftInput, PopupAnimation popupAnimation, boolean enableDrag) {
        this.enableDrag = enableDrag;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.autoOpenSoftInput = autoOpenSoftInput;
        this.popupAnimation = popupAnimation;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        boolean first = !created;
        if (first) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentHolder, true);
            }
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    // Back closes through dismiss(), so the app's dismiss overrides run.
                    BasePopupView.this.dismiss();
                }
            };
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | (autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN));
        }
        dialog.show();
        if (first) {
            onCreate();
        }
        if (popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new ScaleAnimation(.85f, 1f, .85f, 1f,
                    Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f));
            set.addAnimation(new AlphaAnimation(0f, 1f));
            set.setDuration(200);
            contentHolder.startAnimation(set);
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            dialog.dismiss();
            onDismiss();
        }
    }
}
