/*
 * Holds the two strings p and s together with a keyword string.
 */
package cor.com.modulePersonal.entity

data class PageKeyBean(val p:String,val s:String,val keyword:String)
