/*
 * Wraps a list of ManagerBean together with a numeric res code and msg text.
 */
package cor.com.modulePersonal.entity

data class ManagerResult(
    val msg: String,
    val data: List<ManagerBean>,
    val res: Int
)
