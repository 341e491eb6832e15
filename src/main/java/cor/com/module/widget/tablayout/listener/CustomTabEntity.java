package cor.com.module.widget.tablayout.listener;

/**
 * One tab of {@link cor.com.module.widget.tablayout.CommonTabLayout}: title and the icons for
 * the selected and unselected states.
 */
public interface CustomTabEntity extends com.flyco.tablayout.listener.CustomTabEntity {
}
