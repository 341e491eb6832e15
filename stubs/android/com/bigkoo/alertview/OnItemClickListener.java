// Stands in for Bigkoo AlertView's OnItemClickListener (com.bigkoo:alertview, not served).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: the tapped button's index among destructive then other buttons; -1 for cancel. */
    void onItemClick(Object o, int position);
}
