/*
 * Lets a component expose the list behind an adapter. It is typed List<?> so any element type
 * fits.
 */
package com.dalvivo.framework.android.adapter;

import java.util.List;

public interface AdapterSwipListener {
    List<?> getAdapterList();
}
