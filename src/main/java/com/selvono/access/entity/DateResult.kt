package com.selvono.access.entity

/**
 * 选择日期结果类
 * @param year 年
 * @param month 月
 * @param date 日
 * @param hour 时
 * @param minute 分
 */
data class DateResult(var year: String = "",
                      var month: String = "",
                      var date: String = "",
                      var hour: String = "",
                      var minute: String = "")
