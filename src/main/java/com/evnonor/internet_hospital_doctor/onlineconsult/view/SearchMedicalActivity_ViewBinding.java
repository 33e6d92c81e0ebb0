/*
 * Binds SearchMedicalActivity's search field, title, result list, two tab labels and their two
 * underline views. It routes three clickable views to the activity's onViewClicked(View): back,
 * ll_chinese_medical and ll_east_medical. The handler receives the clicked view, so it can tell
 * the three apart by id. Lookups run in order, and if one throws, the fields assigned before it
 * stay set.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;

/**
 * Binds SearchMedicalActivity's view fields and click handlers to its layout. Each lookup throws if the id is missing or the
 * view has another type.
 */
public class SearchMedicalActivity_ViewBinding implements Unbinder {
  private SearchMedicalActivity target;

  private View ivBackView;

  /**
   * Click-only container. It is stored here just so unbind can detach its listener.
   */
  private View llChineseMedicalView;

  /**
   * Same role as the other container field. It is the click target for the ll_east_medical tab.
   */
  private View llEastMedicalView;

  public SearchMedicalActivity_ViewBinding(SearchMedicalActivity target) {
    // The window's decor view is the root, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SearchMedicalActivity_ViewBinding(final SearchMedicalActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearableEditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.tvEastMedical = Utils.findRequiredViewAsType(source, R.id.tv_east_medical, "field 'tvEastMedical'", TextView.class);
    target.tvChineseMedical = Utils.findRequiredViewAsType(source, R.id.tv_chinese_medical, "field 'tvChineseMedical'", TextView.class);
    // The underlines are typed as plain View, so any view class in the layout satisfies the
    // lookup.
    target.lineEastMedical = Utils.findRequiredViewAsType(source, R.id.line_east_medical, "field 'lineEastMedical'", View.class);
    target.lineChineseMedical = Utils.findRequiredViewAsType(source, R.id.line_chinese_medical, "field 'lineChineseMedical'", View.class);
    // iv_back is looked up untyped first, then cast. The same instance is both the activity's
    // ivBack field and the click holder kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve all three targets.
        target.onViewClicked(p0);
      }
    });
    // The tab containers take the clicks, while the TextViews inside them are bound separately as
    // fields. Tapping anywhere in a container therefore reaches the handler.
    view = Utils.findRequiredView(source, R.id.ll_chinese_medical, "method 'onViewClicked'");
    llChineseMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_east_medical, "method 'onViewClicked'");
    llEastMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchMedicalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above before touching
    // any field.
    this.target = null;

    target.etSearch = null;
    target.tvTitle = null;
    target.rvSearchResult = null;
    target.ivBack = null;
    target.tvEastMedical = null;
    target.tvChineseMedical = null;
    target.lineEastMedical = null;
    target.lineChineseMedical = null;

    // Each stored click view has its listener detached, because those anonymous listeners capture
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChineseMedicalView.setOnClickListener(null);
    llChineseMedicalView = null;
    llEastMedicalView.setOnClickListener(null);
    llEastMedicalView = null;
  }
}
