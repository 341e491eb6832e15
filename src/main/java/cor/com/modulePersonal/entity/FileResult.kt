/*
 * Groups an error code, an error message, a status flag and a list of FileBean.
 */
package cor.com.modulePersonal.entity

data class FileResult(
    val errorCode: String,
    val errorMessage: String,
    val list: List<FileBean>,
    val status: Boolean
)
