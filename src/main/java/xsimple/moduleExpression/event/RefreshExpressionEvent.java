/*
 * Holds no state; only its type distinguishes this event from others.
 */
package xsimple.moduleExpression.event;

/**
 * @desc: 刷新表情数据
 */
public class RefreshExpressionEvent {
    public RefreshExpressionEvent() {
    }
}
