/*
 * Carries two string values, p and s, with no other logic.
 */
package cor.com.modulePersonal.entity

data class PageBean(val p:String,val s:String)
