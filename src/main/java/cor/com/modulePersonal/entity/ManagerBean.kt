/*
 * Describes one manager. The mutable selectMode and select flags take part in equals and hashCode,
 * so toggling them changes equality.
 */
package cor.com.modulePersonal.entity

data class ManagerBean(
    val id: String,
    val hasOrg: Int,
    val charge: Int,
    val userName: String,
    val imgAddress: String,
    val loginName: String,
    var selectMode: Boolean,    // 是否是选择模式
    var select: Boolean         // 是否已被选择
)
