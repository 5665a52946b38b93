// Small replacement for the CountdownView widget (cn.iwgang.countdownview.CountdownView), written from the app's calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A TextView that counts down and shows the time left as HH:mm:ss, or "d天HH:mm:ss" once the day
 * field is switched on with dynamicShow. It updates every second while attached to a window and
 * stops at 00:00:00. Style it with the usual TextView attributes.
 */
public class CountdownView extends TextView {

    private long endTime;
    private boolean showDay;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(format(0));
    }

    /**
     * Counts down from millis. Zero or a negative value shows 00:00:00 at once. Calling it again
     * restarts the count.
     */
    public void start(long millis) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + Math.max(0, millis);
        running = true;
        update();
    }

    public void dynamicShow(DynamicConfig config) {
        if (config != null) {
            showDay = config.isShowDay();
        }
        setText(format(getRemainTime()));
    }

    /** Milliseconds left, 0 when finished. */
    private long getRemainTime() {
        return running ? Math.max(0, endTime - SystemClock.elapsedRealtime()) : 0;
    }

    private void update() {
        long remain = getRemainTime();
        setText(format(remain));
        if (remain <= 0) {
            running = false;
            return;
        }
        // 下一次在整秒处刷新
        long delay = remain % 1000;
        postDelayed(tick, delay == 0 ? 1000 : delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            removeCallbacks(tick);
            update();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    private String format(long millis) {
        long totalSeconds = (millis + 999) / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        if (showDay) {
            return String.format(Locale.getDefault(), "%d天%02d:%02d:%02d", hours / 24, hours % 24, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
