/*
 * Wraps a list of OrgBean together with a numeric res code and msg text.
 */
package cor.com.modulePersonal.entity

data class OrgResult(
    val msg: String,
    val data: List<OrgBean>,
    val res: Int
)
