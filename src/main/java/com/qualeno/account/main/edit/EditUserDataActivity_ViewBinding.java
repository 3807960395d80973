/*
 * Connects the fields of EditUserDataActivity to views in a layout and releases them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * searches any given root view and assigns each field from the view with its id. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails at bind time, and the
 * quoted field name is used for that error. The cancel view is not bound here, because the
 * activity finds it itself. unbind clears the target reference and every bound field. A second
 * call throws, because the target is already null.
 */
package com.qualeno.account.main.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;
import com.qualeno.account.main.widget.BindCheckBox;
import com.qualeno.global.customView.SettingItemView;
import com.qualeno.imageloader.WscnImageView;

public class EditUserDataActivity_ViewBinding implements Unbinder {
  private EditUserDataActivity target;

  @UiThread
  public EditUserDataActivity_ViewBinding(EditUserDataActivity target) {
    // Using the decor view lets an activity be bound after its content view is set, without
    // passing a root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserDataActivity_ViewBinding(EditUserDataActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", WscnImageView.class);
    target.headPic = Utils.findRequiredViewAsType(source, R.id.headPic, "field 'headPic'", SettingItemView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", SettingItemView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", SettingItemView.class);
    target.bindTel = Utils.findRequiredViewAsType(source, R.id.bindTel, "field 'bindTel'", SettingItemView.class);
    target.bindMail = Utils.findRequiredViewAsType(source, R.id.bindMail, "field 'bindMail'", SettingItemView.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.weixin, "field 'weixin'", BindCheckBox.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", BindCheckBox.class);
    target.sina = Utils.findRequiredViewAsType(source, R.id.sina, "field 'sina'", BindCheckBox.class);
    target.revisePassword = Utils.findRequiredViewAsType(source, R.id.revisePassword, "field 'revisePassword'", SettingItemView.class);
    target.editMore = Utils.findRequiredViewAsType(source, R.id.edit_more, "field 'editMore'", SettingItemView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", SettingItemView.class);
    target.editDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'editDesc'", SettingItemView.class);
    target.btLogout = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'btLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeat call fails on the null check
    // above instead of clearing the fields twice.
    this.target = null;

    target.headImg = null;
    target.headPic = null;
    target.userName = null;
    target.nickName = null;
    target.bindTel = null;
    target.bindMail = null;
    target.weixin = null;
    target.qq = null;
    target.sina = null;
    target.revisePassword = null;
    target.editMore = null;
    target.logout = null;
    target.editDesc = null;
    target.btLogout = null;
  }
}
