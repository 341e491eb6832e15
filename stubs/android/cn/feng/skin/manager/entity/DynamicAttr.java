/* Stand-in for the skin loader library (never published): the default skin, from the app's own resources. */
package cn.feng.skin.manager.entity;

/** A view attribute bound to a resource that a skin may replace. */
public class DynamicAttr {
}
