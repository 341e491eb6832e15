/*
 * Receives the tapped choice together with its dialog, so the listener can dismiss it.
 */
package com.selvono.xsimple.dailog;

public interface OptionDialogListener {

    void onClickItem(OptionBean bean, OptionDialog dialog);
}
