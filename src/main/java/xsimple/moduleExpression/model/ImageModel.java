/*
 * Plain mutable holder that pairs a flag string and a drawable with a selected state.
 */
package xsimple.moduleExpression.model;

import android.graphics.drawable.Drawable;

/*
        *图片实体
*/
public class ImageModel {
    public String flag = null;
    public Drawable icon = null;
    //表示是否是选中状态
    public boolean isSelected = false;
}
