/*
 * Wraps a mutable list of integer ids in one object.
 */
package cor.com.modulePersonal.entity

data class ProductDeleteBean(val ids:MutableList<Int>)
