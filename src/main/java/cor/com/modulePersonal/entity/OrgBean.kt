/*
 * Describes one org. managerName may be null, and block, selectMode and select default to false
 * when callers omit them.
 */
package cor.com.modulePersonal.entity

data class OrgBean(
    val id: String,
    val name: String,
    val managerName: String?,
    val crmCode: String,

    var block: Boolean = false,     // 是否不可用
    var selectMode: Boolean = false,    // 是否是选择模式
    var select: Boolean = false         // 是否已被选择
)
