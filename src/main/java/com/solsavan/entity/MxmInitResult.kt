/*
 * Groups five mutable, non-nullable settings objects: message share, security watermark, password
 * level, advertise and group header.
 */
package com.solsavan.entity

class MxmInitResult(
    var messageShareVo: MxmMessageShareVo,
    var securityWatermarkVo: MxmSecurityWatermarkVo,
    var passwordLevelVo: MxmPasswordLevelVo,
    var advertiseVo: MxmAdvertiseVo,
    var groupHeaderConfigVo: GroupHeaderConfigVo
)
