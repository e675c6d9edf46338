/*
 * Connects MessAgeFragment to its layout: the constructor finds each required view in the inflated
 * source, stores it in the matching fragment field, and routes clicks on the two tab labels to
 * onViewClicked. unbind reverses this, clearing the fields and the listeners.
 */
package vstc.ORLLO.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vstc.ORLLO.client.R;

public class MessAgeFragment_ViewBinding<T extends MessAgeFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners.
   */
  private View tvAlarmmsgView;

  private View tvConsultationView;

  @UiThread
  public MessAgeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.tv_alarmmsg, "field 'tvAlarmmsg' and method 'onViewClicked'");
    target.tvAlarmmsg = Utils.castView(view, R.id.tv_alarmmsg, "field 'tvAlarmmsg'", TextView.class);
    tvAlarmmsgView = view;
    // The debouncing listener drops clicks that arrive in quick succession before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consultation, "field 'tvConsultation' and method 'onViewClicked'");
    target.tvConsultation = Utils.castView(view, R.id.tv_consultation, "field 'tvConsultation'", TextView.class);
    tvConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.noNetLayout = Utils.findRequiredView(source, R.id.no_net_tip, "field 'noNetLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the target reference is cleared at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAlarmmsg = null;
    target.tvConsultation = null;
    target.rlContent = null;
    target.llAll = null;
    target.noNetLayout = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    tvAlarmmsgView.setOnClickListener(null);
    tvAlarmmsgView = null;
    tvConsultationView.setOnClickListener(null);
    tvConsultationView = null;

    this.target = null;
  }
}
