package cor.com.module.widget.topsnackbar;

/**
 * Told when a {@link TSnackbar} has gone.
 */
public interface TSnackbarDismissCallback {
    void dismiss();
}
