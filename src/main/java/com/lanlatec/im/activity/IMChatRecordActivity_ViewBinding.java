/*
 * Butter Knife binding for the chat record screen: it looks up the title bar, the list and the
 * progress view in the given view and stores them in the activity's fields. Without a given view,
 * the window's decor view is searched; unbind nulls the fields and throws if called a second time.
 */
package com.lanlatec.im.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlatec.im.R;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;

public class IMChatRecordActivity_ViewBinding implements Unbinder {
  private IMChatRecordActivity target;

  public IMChatRecordActivity_ViewBinding(IMChatRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMChatRecordActivity_ViewBinding(IMChatRecordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_im_chat_record, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_im_chat_record_data, "field 'recyclerView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.preview_view_im_chat_record, "field 'progressView'", ProgressView.class);
  }

  @Override
  public void unbind() {
    IMChatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.progressView = null;
  }
}
