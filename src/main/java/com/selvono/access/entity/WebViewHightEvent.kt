package com.selvono.access.entity

/**
 * Posted on EventBus when a page embedded in a native screen reports its content height (px).
 */
data class WebViewHightEvent(var height: Int = 0)
