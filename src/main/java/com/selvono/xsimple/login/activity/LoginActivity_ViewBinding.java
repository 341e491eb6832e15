/*
 * Wires LoginActivity's layout views and click handling to the activity by resource id, and undoes
 * that wiring. The constructor searches the source view (the window's decor view by default) and
 * assigns sixteen view fields on the target. It then attaches a debounced listener to fifteen more
 * views, each forwarding to target.onClick, and keeps its own reference to those fifteen so unbind
 * can detach them later. unbind clears the target's fields and the listeners, and it must be
 * called at most once.
 */
package com.selvono.xsimple.login.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvono.xsimple.login.R;

import cor.com.module.widget.PwdInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  private View layoutLoginSelectUser;

  private View tvRegister;

  private View tvLogin;

  private View lyNeedHelpBtn;

  private View lyLoginConnectUs;

  private View lyLoginAccountBack;

  private View lyLoginNeedhelpBack;

  private View lyLoginForgetPwd;

  private View tvSmsCode;

  private View lyLoginResetPwdBack;

  private View tvLoginResetConfirm;

  private View lyLoginSelectRole1;

  private View lyLoginSelectRole2;

  private View lyLoginSelectRole3;

  private View lyLoginSelectRoleBack;

  /**
   * Binds against the decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an exception naming the given field or method when the id is
   * missing from source or the view has the wrong type.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A reused temporary that holds each clickable view while its listener is attached and its
    // reference is stored.
    View view;
    target.lyRoot = Utils.findRequiredViewAsType(source, R.id.layout_login_root, "field 'lyRoot'", FrameLayout.class);
    target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_login_user, "field 'edtUser'", AppCompatEditText.class);
    target.ivMoreAccount = Utils.findRequiredViewAsType(source, R.id.iv_login_select_user, "field 'ivMoreAccount'", ImageView.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_login_users, "field 'rvUsers'", RecyclerView.class);
    target.pwdNormal = Utils.findRequiredViewAsType(source, R.id.pil_login, "field 'pwdNormal'", PwdInputLayout.class);
    target.ivLogoLight = Utils.findRequiredViewAsType(source, R.id.iv_logo_light, "field 'ivLogoLight'", ImageView.class);
    target.tvWelcome1 = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome, "field 'tvWelcome1'", TextView.class);
    target.tvWelcome2 = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome2, "field 'tvWelcome2'", TextView.class);
    // This uses an untyped lookup, so any View subclass satisfies viewMark.
    target.viewMark = Utils.findRequiredView(source, R.id.view_login_bookmark, "field 'viewMark'");
    target.lyNormal = Utils.findRequiredViewAsType(source, R.id.ly_login_normal, "field 'lyNormal'", LinearLayout.class);
    target.lyAccount = Utils.findRequiredViewAsType(source, R.id.ly_login_account, "field 'lyAccount'", LinearLayout.class);
    target.lyNeedHelp = Utils.findRequiredViewAsType(source, R.id.ly_login_needhelp, "field 'lyNeedHelp'", LinearLayout.class);
    target.lySelectRole = Utils.findRequiredViewAsType(source, R.id.ly_login_register_select_role, "field 'lySelectRole'", LinearLayout.class);
    target.lyResetPwd = Utils.findRequiredViewAsType(source, R.id.ly_login_reset_pwd, "field 'lyResetPwd'", LinearLayout.class);
    target.pwdReset = Utils.findRequiredViewAsType(source, R.id.pil_login_reset, "field 'pwdReset'", PwdInputLayout.class);
    target.pwdResetHint = Utils.findRequiredViewAsType(source, R.id.pil_login_reset_hint, "field 'pwdResetHint'", TextView.class);
    // All fifteen clickable views share the target's single onClick(View), so LoginActivity has to
    // tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.layout_login_select_user, "method 'onClick'");
    layoutLoginSelectUser = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    tvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_need_help, "method 'onClick'");
    lyNeedHelpBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_connect_us, "method 'onClick'");
    lyLoginConnectUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_account_back, "method 'onClick'");
    lyLoginAccountBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_needhelp_back, "method 'onClick'");
    lyLoginNeedhelpBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_forget_pwd, "method 'onClick'");
    lyLoginForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the same id that LBaseActivity disables during the SMS cooldown; a disabled view
    // does not deliver clicks, so this handler is not reached until the cooldown ends.
    view = Utils.findRequiredView(source, R.id.tv_sms_code, "method 'onClick'");
    tvSmsCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_reset_pwd_back, "method 'onClick'");
    lyLoginResetPwdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_reset_confirm, "method 'onClick'");
    tvLoginResetConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_select_role1, "method 'onClick'");
    lyLoginSelectRole1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_select_role2, "method 'onClick'");
    lyLoginSelectRole2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_select_role3, "method 'onClick'");
    lyLoginSelectRole3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_select_role_back, "method 'onClick'");
    lyLoginSelectRoleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is taken locally and the field is nulled first, so a second call hits the null
   * check and throws.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.lyRoot = null;
    target.edtUser = null;
    target.ivMoreAccount = null;
    target.rvUsers = null;
    target.pwdNormal = null;
    target.ivLogoLight = null;
    target.tvWelcome1 = null;
    target.tvWelcome2 = null;
    target.viewMark = null;
    target.lyNormal = null;
    target.lyAccount = null;
    target.lyNeedHelp = null;
    target.lySelectRole = null;
    target.lyResetPwd = null;
    target.pwdReset = null;
    target.pwdResetHint = null;

    // The listeners capture target, so detaching them and dropping the binder's own view
    // references breaks the links between views, binder and activity.
    layoutLoginSelectUser.setOnClickListener(null);
    layoutLoginSelectUser = null;
    tvRegister.setOnClickListener(null);
    tvRegister = null;
    tvLogin.setOnClickListener(null);
    tvLogin = null;
    lyNeedHelpBtn.setOnClickListener(null);
    lyNeedHelpBtn = null;
    lyLoginConnectUs.setOnClickListener(null);
    lyLoginConnectUs = null;
    lyLoginAccountBack.setOnClickListener(null);
    lyLoginAccountBack = null;
    lyLoginNeedhelpBack.setOnClickListener(null);
    lyLoginNeedhelpBack = null;
    lyLoginForgetPwd.setOnClickListener(null);
    lyLoginForgetPwd = null;
    tvSmsCode.setOnClickListener(null);
    tvSmsCode = null;
    lyLoginResetPwdBack.setOnClickListener(null);
    lyLoginResetPwdBack = null;
    tvLoginResetConfirm.setOnClickListener(null);
    tvLoginResetConfirm = null;
    lyLoginSelectRole1.setOnClickListener(null);
    lyLoginSelectRole1 = null;
    lyLoginSelectRole2.setOnClickListener(null);
    lyLoginSelectRole2 = null;
    lyLoginSelectRole3.setOnClickListener(null);
    lyLoginSelectRole3 = null;
    lyLoginSelectRoleBack.setOnClickListener(null);
    lyLoginSelectRoleBack = null;
  }
}
