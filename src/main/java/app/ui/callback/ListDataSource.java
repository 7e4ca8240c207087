/*
 * Mirrors the platform Adapter methods for the item count, row views, ids and items by position.
 */
package app.ui.callback;

import android.view.View;
import android.view.ViewGroup;

public interface ListDataSource {
	
	int getCount();
	
	View getView(int position, View convertView, ViewGroup parent);
	
	long getItemId(int position);
	
	Object getItem(int position);
	
}
