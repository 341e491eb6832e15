package cor.com.modulePersonal.entity

/**
 * 负责人对象
 * */
data class OrgChargeBean(
    val empId: String,
    val orgList: List<String>
)
