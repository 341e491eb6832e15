/*
 * Has no fields, so only its class identifies it to receivers.
 */
package xsimple.moduleExpression.event;

/**
 * @desc：功能列表数据刷新
 */
public class FunctionListEvent {
    public FunctionListEvent() {
    }
}
