/*
 * Binds the title bar, content field, character counter and title field of the group notice screen
 * by id, and nulls them on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, so layout ids and field types must match.
 */
package com.lanlatec.im.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;

public class IMModifyGroupRemarkActivity_ViewBinding implements Unbinder {
  private IMModifyGroupRemarkActivity target;

  public IMModifyGroupRemarkActivity_ViewBinding(IMModifyGroupRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMModifyGroupRemarkActivity_ViewBinding(IMModifyGroupRemarkActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.ly_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mInput'", EditText.class);
    target.mNumberText = Utils.findRequiredViewAsType(source, R.id.im_input_text_num, "field 'mNumberText'", TextView.class);
    target.mInputTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'mInputTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IMModifyGroupRemarkActivity target = this.target;
    // Throws on a second call, because target is set to null first to mark the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mInput = null;
    target.mNumberText = null;
    target.mInputTitle = null;
  }
}
