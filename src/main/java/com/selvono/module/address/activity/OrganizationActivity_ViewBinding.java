/*
 * Binds the activity's six view fields to views found by id under the given root, or under the
 * window's decor view by default, and clears them again on unbind.
 */
package com.selvono.module.address.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvono.module.address.R;
import com.selvono.xsimple.SelectBar;

import cor.com.module.views.TitleBar;
import cor.com.module.widget.ProgressView;

public class OrganizationActivity_ViewBinding implements Unbinder {
  private OrganizationActivity target;

  public OrganizationActivity_ViewBinding(OrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationActivity_ViewBinding(OrganizationActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class fails at bind time, and
    // the quoted field name appears in the error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar_contact_org, "field 'titleBar'", TitleBar.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_contact_org_indicator, "field 'tvIndicator'", TextView.class);
    target.tvIndicatorGray = Utils.findRequiredViewAsType(source, R.id.tv_contact_org_indicator_gray, "field 'tvIndicatorGray'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_contact_org_data, "field 'recyclerView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view_contact_org, "field 'progressView'", ProgressView.class);
    target.selectBar = Utils.findRequiredViewAsType(source, R.id.select_bar_contact_org, "field 'selectBar'", SelectBar.class);
  }

  @Override
  public void unbind() {
    OrganizationActivity target = this.target;
    // unbind works once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.tvIndicator = null;
    target.tvIndicatorGray = null;
    target.recyclerView = null;
    target.progressView = null;
    target.selectBar = null;
  }
}
