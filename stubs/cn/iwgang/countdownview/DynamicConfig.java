// Small replacement for CountdownView's display settings (cn.iwgang.countdownview.DynamicConfig), written from the app's calls.
package cn.iwgang.countdownview;

/**
 * Display settings for CountdownView.dynamicShow. Only the day field can be switched on.
 */
public class DynamicConfig {

    private final boolean showDay;

    private DynamicConfig(Builder builder) {
        showDay = builder.showDay;
    }

    public boolean isShowDay() {
        return showDay;
    }

    public static class Builder {

        private boolean showDay;

        public Builder setShowDay(boolean showDay) {
            this.showDay = showDay;
            return this;
        }

        public DynamicConfig build() {
            return new DynamicConfig(this);
        }
    }
}
