package cor.com.moduleWorking.eventbus;

/**
 * The common applications changed: the views that show them load them again.
 */
public class RefreshCommonFragment {
}
