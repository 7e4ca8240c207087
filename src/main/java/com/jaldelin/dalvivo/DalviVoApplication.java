package com.jaldelin.dalvivo;

import com.github.mzule.activityrouter.router.RouterCallback;
import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.tencent.tinker.loader.app.TinkerApplication;

public class DalviVoApplication extends TinkerApplication implements RouterCallbackProvider {

  public DalviVoApplication() {
    // Shell passes the Tinker flags and the delegate and loader class names as strings, so
    // renaming DalviVoApp breaks startup.
    super(15, "com.jaldelin.dalvivo.DalviVoApp", "com.tencent.tinker.loader.TinkerLoader", false, false, false);
  }

  @Override
  public RouterCallback provideRouterCallback() {
    return DalviVoApp.getInstance().provideRouterCallback();
  }

}
