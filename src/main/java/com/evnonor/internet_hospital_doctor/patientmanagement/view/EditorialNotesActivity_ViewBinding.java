/*
 * Binds the notes-editing screen's header, the notes EditText, the photo RecyclerView, the
 * counters, the StateLayout and the tips text into fields of the target activity. Two views,
 * iv_back and st_save, both forward taps to onViewClicked(View). That single handler receives the
 * clicked view, so it can tell them apart. unbind() must follow construction exactly once, and it
 * nulls all twelve fields and both listeners.
 */
package com.evnonor.internet_hospital_doctor.patientmanagement.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fingdo.statelayout.StateLayout;
import com.evnonor.internet_hospital_doctor.R;

/**
 * Binds EditorialNotesActivity's views by id and sends its clickable views to onViewClicked. unbind() releases them and may run only once.
 */
public class EditorialNotesActivity_ViewBinding implements Unbinder {
  private EditorialNotesActivity target;

  private View ivBackClickView;

  private View stSaveClickView;

  public EditorialNotesActivity_ViewBinding(EditorialNotesActivity target) {
    // Uses the decor view as the root, so every view of the activity's content is searchable; the
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditorialNotesActivity_ViewBinding(final EditorialNotesActivity target, View source) {
    this.target = target;

    View view;
    // This description names both the field and the method, and it appears in the exception
    // message if iv_back is missing. castView then requires the view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is forwarded, so onViewClicked receives which of iv_back or st_save
        // fired.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvHeadRightText = Utils.findRequiredViewAsType(source, R.id.tv_head_right_text, "field 'tvHeadRightText'", TextView.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvPhotoCount = Utils.findRequiredViewAsType(source, R.id.tv_photo_count, "field 'tvPhotoCount'", TextView.class);
    // st_save must be a SuperTextView here, or castView throws. Changing that view's type in the
    // layout needs a matching change to the field's type.
    view = Utils.findRequiredView(source, R.id.st_save, "field 'stSave' and method 'onViewClicked'");
    target.stSave = Utils.castView(view, R.id.st_save, "field 'stSave'", SuperTextView.class);
    stSaveClickView = view;
    // Each debounced listener ignores a tap that arrives before its posted re-enable runs, which
    // keeps a fast double tap on save from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvTitleContentCount = Utils.findRequiredViewAsType(source, R.id.tv_title_content_count, "field 'tvTitleContentCount'", TextView.class);
    target.stDraft = Utils.findRequiredViewAsType(source, R.id.st_draft, "field 'stDraft'", StateLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    EditorialNotesActivity target = this.target;
    // this.target is nulled immediately after the check, so calling unbind() a second time throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivEdit = null;
    target.tvHeadRightText = null;
    target.etNotes = null;
    target.rvPhoto = null;
    target.tvPhotoCount = null;
    target.stSave = null;
    target.tvNotes = null;
    target.tvTitleContentCount = null;
    target.stDraft = null;
    target.tvTips = null;

    // Detaching both listeners releases the anonymous handlers that capture target, so the views
    // no longer keep the activity alive.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    stSaveClickView.setOnClickListener(null);
    stSaveClickView = null;
  }
}
