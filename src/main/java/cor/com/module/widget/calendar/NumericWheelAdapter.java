package cor.com.module.widget.calendar;

/**
 * The numbers from minValue to maxValue, every interval-th one, as the items of a
 * {@link WheelView}; each is written with the format (e.g. "%02d") when one is given.
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final int interval;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, 1, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this(minValue, maxValue, 1, format);
    }

    public NumericWheelAdapter(int minValue, int maxValue, int interval, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.interval = interval;
        this.format = format;
    }

    public int getItemsCount() {
        return (maxValue - minValue) / interval + 1;
    }

    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index * interval;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }
}
