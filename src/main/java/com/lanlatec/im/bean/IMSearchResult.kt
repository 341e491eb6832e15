/*
 * Holds one category of search hits. resultType is matched against the CATEGORY values, which can
 * be read outside the class but reassigned only inside it.
 */
package com.lanlatec.im.bean

/**
 * @Desc: IM搜索返回的结果数据类
 */
data class IMSearchResult(val resultType: Int?, val resultList: List<IMSearchResultItem>) {
    companion object {
        var CATEGORY_MEMBER = 10
            private set
        var CATEGORY_GROUP = 11
            private set
        var CATEGORY_CHAT = 12
            private set
        var CATEGORY_COLLECTION = 13
            private set
    }
}
