/*
 * Binds the four views of the group-name editing screen to the activity's fields by id, and clears
 * them again on unbind. The one-argument constructor looks the views up in the window's decor
 * view. The two-argument one searches any root it is given, and findRequiredViewAsType fails when
 * an id is missing or the view has another type.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ClearEditText;

public class IMModifyGroupNameActivity_ViewBinding implements Unbinder {
  private IMModifyGroupNameActivity target;

  public IMModifyGroupNameActivity_ViewBinding(IMModifyGroupNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMModifyGroupNameActivity_ViewBinding(IMModifyGroupNameActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", ClearEditText.class);
    target.mInputDisable = Utils.findRequiredViewAsType(source, R.id.et_input_disable, "field 'mInputDisable'", EditText.class);
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.im_input_text_num, "field 'mNumberText'", TextView.class);
  }

  @Override
  public void unbind() {
    IMModifyGroupNameActivity target = this.target;
    // The target reference doubles as the "still bound" flag, so it is nulled before the fields
    // are cleared and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mInput = null;
    target.mInputDisable = null;
    target.mNumberText = null;
  }
}
