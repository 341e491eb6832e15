package xsimple.moduleExpression.event;

/**
 * Empty marker object whose class is all it carries to receivers.
 */
public class RefreshEvent {

    public RefreshEvent() {
    }

}
