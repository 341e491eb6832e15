/*
 * Employee search request: organisation id plus phone-or-name query text.
 */
package cor.com.modulePersonal.entity

data class EmpSearchBean(val orgId:String,//组织Id
                         val phone:String)//查询字段：手机号或姓名
