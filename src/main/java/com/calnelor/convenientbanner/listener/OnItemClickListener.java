/*
 * Callback that receives the position of a clicked item as an int.
 */
package com.calnelor.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
