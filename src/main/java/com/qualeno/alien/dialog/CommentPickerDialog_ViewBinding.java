/*
 * Wires the three buttons of CommentPickerDialog to its cancle, takePhoto and selectFromAlbum
 * methods, keeping each view so unbind can remove the listeners. Construction and unbind happen
 * once each, in that order.
 */
package com.qualeno.alien.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualeno.alien.R;

public class CommentPickerDialog_ViewBinding implements Unbinder {
  private CommentPickerDialog target;

  private View cancleView;

  private View takePhotoView;

  private View selectFromAlbumView;

  @UiThread
  public CommentPickerDialog_ViewBinding(final CommentPickerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description string names
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.cancle, "method 'cancle'");
    cancleView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not call
    // the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.takephotos, "method 'takePhoto'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selectfrompics, "method 'selectFromAlbum'");
    selectFromAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFromAlbum(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was cleared by the first. The listeners are then
    // removed so the views stop referencing the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancleView.setOnClickListener(null);
    cancleView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    selectFromAlbumView.setOnClickListener(null);
    selectFromAlbumView = null;
  }
}
