/*
 * Holds a single file id; as a data class, beans with equal ids compare equal.
 */
package cor.com.modulePersonal.entity

data class FileDeleteAddBean(
    val fileId: String
)
