/*
 * Holds one popup list row: an image id, a name and a count.
 */
package cor.com.module.widget.listview.entity

data class PopupListItem(var imgId: Int, var name: String, var count: Int)
