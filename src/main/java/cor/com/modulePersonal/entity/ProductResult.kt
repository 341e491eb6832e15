/*
 * Wraps a product list with a status flag, error code and message.
 */
package cor.com.modulePersonal.entity

data class ProductResult(val errorCode: String, val errorMessage: String, val list: MutableList<ProductBean>, val status: Boolean)
