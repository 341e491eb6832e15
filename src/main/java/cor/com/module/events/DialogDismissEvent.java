package cor.com.module.events;

/**
 * Posted on the EventBus when a shared dialog is dismissed; it carries no data.
 */
public class DialogDismissEvent {
}
