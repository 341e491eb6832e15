/*
 * Carries no data; receivers recognize it by its type alone.
 */
package xsimple.moduleExpression.event;

/**
 * @desc:公用功能列表
 */
public class PublicFunctionListEvent {
    public PublicFunctionListEvent() {
    }
}
