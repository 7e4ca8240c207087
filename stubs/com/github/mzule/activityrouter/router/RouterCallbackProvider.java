// Stand-in for ActivityRouter's RouterCallbackProvider (com.github.mzule:activityrouter): an
// Application that supplies the callback RouterActivity uses.
package com.github.mzule.activityrouter.router;

public interface RouterCallbackProvider {

    RouterCallback provideRouterCallback();
}
