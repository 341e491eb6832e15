package com.solsavan.entity

/**
 * Three mutable watermark on/off flags plus an Int watermarkRule.
 */
class MxmSecurityWatermarkVo(
    var isAddressBookWatermark: Boolean,
    var isChatWindowWatermark: Boolean,
    var isPersonInfoWatermark: Boolean,
    var watermarkRule: Int
)
