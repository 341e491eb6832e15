/*
 * Item-type constants that pick the normal or "more" row layout.
 */
package cor.com.modulePersonal.entity

class CollectionType {
    companion object {
        const val ItemNormal = 0x0001
        const val ItemMore = 0x0002
    }
}
