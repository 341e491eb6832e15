/*
 * Request payload assigning a user list to an organisation; charge defaults to zero.
 */
package cor.com.modulePersonal.entity

data class EmpChargeBean(val orgId:String,//组织Id
                         val userList:List<String>,//用户列表
                         val charge:Int = 0)
