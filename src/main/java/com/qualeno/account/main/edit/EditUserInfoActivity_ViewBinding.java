/*
 * Connects the fields of EditUserInfoActivity to views in a layout and releases them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor searches any given root view. Each field is assigned from a required, typed lookup,
 * so a missing id or a view of the wrong class fails at bind time. unbind clears the target
 * reference and then every bound field. A second call throws, because the target is already null.
 */
package com.qualeno.account.main.edit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualeno.account.R;
import com.qualeno.baseui.widget.TitleBar;
import com.qualeno.global.customView.SettingItemEditTextView;
import com.qualeno.global.customView.SettingItemView;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // The decor view is the same root that ButterKnife.bind(this) in the activity binds against.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
    this.target = target;

    // The title bar is bound along with the rows because the activity attaches its save action to
    // it.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.dateOfBirth = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirth'", SettingItemView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", SettingItemView.class);
    target.education = Utils.findRequiredViewAsType(source, R.id.education, "field 'education'", SettingItemView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.income, "field 'income'", SettingItemView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", SettingItemEditTextView.class);
    target.userIntroduce = Utils.findRequiredViewAsType(source, R.id.user_introduce, "field 'userIntroduce'", SettingItemEditTextView.class);
    target.userHomepage = Utils.findRequiredViewAsType(source, R.id.user_homepage, "field 'userHomepage'", SettingItemEditTextView.class);
    target.userPosition = Utils.findRequiredViewAsType(source, R.id.user_position, "field 'userPosition'", SettingItemEditTextView.class);
    target.userInterest = Utils.findRequiredViewAsType(source, R.id.user_interest, "field 'userInterest'", SettingItemEditTextView.class);
    target.userPreference = Utils.findRequiredViewAsType(source, R.id.user_preference, "field 'userPreference'", SettingItemEditTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail on the null check above.
    this.target = null;

    target.titleBar = null;
    target.dateOfBirth = null;
    target.sex = null;
    target.education = null;
    target.income = null;
    target.userName = null;
    target.userIntroduce = null;
    target.userHomepage = null;
    target.userPosition = null;
    target.userInterest = null;
    target.userPreference = null;
  }
}
