/*
 * Paged employee-list request for an organisation, with a string charge flag.
 */
package cor.com.modulePersonal.entity

data class EmpRequestBean(val orgId:String,
                          val charge:String,//子数据范围含下分机构: 0: 否,1: 是
                          val page:Int,
                          val limit:Int)
