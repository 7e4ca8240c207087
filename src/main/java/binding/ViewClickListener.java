package binding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The click listener of the generated *_ViewBinding classes: ButterKnife's
 * DebouncingOnClickListener, which drops a second click that comes before the first one has been
 * handled. Bindings override doClick, or onViewClick, which doClick hands on to.
 */
public abstract class ViewClickListener extends DebouncingOnClickListener {

  @Override
  public void doClick(View v) {
    onViewClick(v);
  }

  public void onViewClick(View v) {
  }
}
