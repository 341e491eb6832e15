/*
 * Callback that receives load progress as a fraction.
 */
package com.selvono.xsimple.common;

public interface ProgressTargetListener {

    /**
     * @param  progress 0~1.0 之间的小数表示百分比
     */
     public void onLoading(float progress);
}
