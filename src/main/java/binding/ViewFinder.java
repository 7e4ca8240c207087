package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * The view lookups of the generated *_ViewBinding classes. Each one hands on to ButterKnife's own
 * butterknife.internal.Utils: the required lookups fail with an IllegalStateException naming the
 * field when the id is missing, the casts fail naming the field when the view has another type,
 * and the optional lookups return null for a missing id.
 */
public final class ViewFinder {

  private ViewFinder() {
  }

  public static View findRequiredView(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T findRequiredView(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static View findView(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static View requireView(View source, int id, String who) {
    return Utils.findRequiredView(source, id, who);
  }

  public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T findRequiredViewAs(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T find(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T findViewByID(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static <T> T requireViewAs(View source, int id, String who, Class<T> cls) {
    return Utils.findRequiredViewAsType(source, id, who, cls);
  }

  public static View findOptionalView(View source, int id, String who) {
    return Utils.findOptionalViewAsType(source, id, who, View.class);
  }

  public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
    return Utils.findOptionalViewAsType(source, id, who, cls);
  }

  public static <T> T castView(View view, int id, String who, Class<T> cls) {
    return Utils.castView(view, id, who, cls);
  }

  public static <T> T cast(View view, int id, String who, Class<T> cls) {
    return Utils.castView(view, id, who, cls);
  }
}
