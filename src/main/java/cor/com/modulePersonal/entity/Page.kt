/*
 * Holds a page number and a page size as two integers.
 */
package cor.com.modulePersonal.entity

data class Page(val page:Int,val limit:Int)
