package cor.com.module.widget.calendar;

/**
 * Told each time a wheel's current item changes, also while it scrolls.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
