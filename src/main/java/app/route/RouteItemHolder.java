package app.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jaldelin.dalvivo.DalviVoApp;

/**
 * Holds a view inflated from a layout, used to render map marker icons
 */
public abstract class RouteItemHolder<K>{
    public Context context;
    public View view;
    /**
     * With a null context nothing is set, so getContext and getView both return null; the layout
     * is inflated with the application context, not the one passed in.
     */
    public RouteItemHolder(Context context, int resLayoutId) {
        if(context!=null){
            this.context = context;
            view = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(resLayoutId, null);
        }
    }
    public Context getContext() {
        return context;
    }
    public View getView() {
        return view;
    }
    /**
     * Binds data to the view
     * @param data
     */
    public abstract void bind(K data);

}
