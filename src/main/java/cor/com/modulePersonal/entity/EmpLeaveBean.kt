/*
 * Payload pairing an organisation id with a nullable employee id.
 */
package cor.com.modulePersonal.entity

data class EmpLeaveBean(val orgId:String,//组织Id
                         val empId:String?)
