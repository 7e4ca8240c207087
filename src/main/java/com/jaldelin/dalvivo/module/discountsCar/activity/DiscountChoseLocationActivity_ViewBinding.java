/*
 * Binds the location-picking screen's views to the fields of DiscountChoseLocationActivity and
 * wires up its listeners, on top of the map screen's binding. The two-argument constructor first
 * lets MapActivity_ViewBinding bind its part through super. It then looks up each view by id under
 * source, stores it in the target, and attaches listeners that forward text changes to
 * target.onTextChanged and clicks to target.onViewClicked. Views that carry a listener are also
 * kept in this object's own fields so unbind can later detach exactly those listeners. unbind
 * works only once and undoes the work in order: target fields, then listeners, then the parent's
 * bindings.
 */
package com.jaldelin.dalvivo.module.discountsCar.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.activity.MapActivity_ViewBinding;
import com.jaldelin.dalvivo.util.NoScrollRecyclerview;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiscountChoseLocationActivity_ViewBinding extends MapActivity_ViewBinding {
    /**
     * Activity being bound; set in the constructor and nulled by unbind, which treats a null value
     * as a sign of a second call.
     */
    public DiscountChoseLocationActivity target;

    /**
     * The search EditText is kept together with its watcher so that removeTextChangedListener gets
     * the very instance that was added; a new TextWatcher would not match, and the old one would
     * stay attached.
     */
    public View returnEtSearchView;//监听器赋值
    public TextWatcher returnEtSearchViewtextWatcher;//监听器
    /**
     * Views holding click listeners. Several of them (lin_back, rl_searchBack, img_navigation,
     * ll_showParkingName, to_map) have no target field, so these references are the only way
     * unbind can reach them.
     */
    public View urpTvSureView;//点击事件赋值
    public View llDeleteForSearchView;//点击事件赋值
    public View showMoreLayoutView;//点击事件赋值
    public View linBackView;//点击事件赋值
    public View rlSearchBackView;//点击事件赋值
    public View imgNavigationView;//点击事件赋值
    public View llShowParkingNameView;//点击事件赋值
    public View toMapView;//点击事件赋值

    @UiThread
    public DiscountChoseLocationActivity_ViewBinding(DiscountChoseLocationActivity target) {
        // Uses the window's decor view as the lookup root so every id in the activity's window can
        // be found; the layout must already be set before this runs, or the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        DiscountChoseLocationActivity target = this.target;
        // A second unbind fails here, before the listener removals below can run on views that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.modifyParkingSearchLayout = null;
        target.returnEtSearch = null;
        target.list = null;
        target.tvParkingNameInfo = null;
        target.tvDistanceAndAddress = null;
        target.urpTvSure = null;
        target.rlSearchBody = null;
        target.sh_reyclerView = null;
        target.sh_Layout = null;
        target.llDeleteForSearch = null;
        target.showMoreLayout = null;
        target.llSearchCardShow = null;

        ((TextView) returnEtSearchView).removeTextChangedListener(returnEtSearchViewtextWatcher);
        returnEtSearchViewtextWatcher = null;
        returnEtSearchView = null;
        urpTvSureView.setOnClickListener(null);
        urpTvSureView = null;
        llDeleteForSearchView.setOnClickListener(null);
        llDeleteForSearchView = null;
        showMoreLayoutView.setOnClickListener(null);
        showMoreLayoutView = null;
        linBackView.setOnClickListener(null);
        linBackView = null;
        rlSearchBackView.setOnClickListener(null);
        rlSearchBackView = null;
        imgNavigationView.setOnClickListener(null);
        imgNavigationView = null;
        llShowParkingNameView.setOnClickListener(null);
        llShowParkingNameView = null;
        toMapView.setOnClickListener(null);
        toMapView = null;

        // The parent's bindings are cleared last, the reverse of the constructor, where super
        // binds first.
        super.unbind();
    }

    @UiThread
    public DiscountChoseLocationActivity_ViewBinding(final DiscountChoseLocationActivity target, View source) {
        // The parent binds its map-related views first; this constructor then adds the ones
        // specific to this screen.
        super(target, source);

        this.target = target;

        // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing under source or the view has another class, so a layout mismatch shows up at
        // bind time rather than as a null later.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
        target.modifyParkingSearchLayout = Utils.findRequiredViewAsType(source, R.id.modify_parking_search_layout, "field 'modifyParkingSearchLayout'", LinearLayout.class);
        View view;
        // Fetched as a plain View first because it serves both as the returnEtSearch field and as
        // the source of text events; castView then checks that it is an EditText.
        view = Utils.findRequiredView(source, R.id.return_et_search, "field 'returnEtSearch' and method 'onTextChanged'");
        target.returnEtSearch = Utils.castView(view, R.id.return_et_search, "field 'returnEtSearch'", EditText.class);
        returnEtSearchView = view;
        // Only onTextChanged is forwarded, because the before and after hooks are empty. The
        // target sees each edit with start, before and count; for example, typing one character at
        // position 3 arrives as start 3, before 0, count 1.
        returnEtSearchViewtextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                target.onTextChanged(s, start, before, count);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        ((TextView) view).addTextChangedListener(returnEtSearchViewtextWatcher);

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tvParkingNameInfo = Utils.findRequiredViewAsType(source, R.id.tv_parkingNameInfo, "field 'tvParkingNameInfo'", TypefaceTextView.class);
        target.tvDistanceAndAddress = Utils.findRequiredViewAsType(source, R.id.tv_distanceAndAddress, "field 'tvDistanceAndAddress'", TypefaceTextView.class);
        view = Utils.findRequiredView(source, R.id.urp_tv_sure, "field 'urpTvSure' and method 'onViewClicked'");
        target.urpTvSure = Utils.castView(view, R.id.urp_tv_sure, "field 'urpTvSure'", TypefaceTextView.class);
        urpTvSureView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                // Every click in this class goes to the same onViewClicked, so the target has to
                // tell the views apart from v.
                target.onViewClicked(v);

            }
        });

        target.rlSearchBody = Utils.findRequiredViewAsType(source, R.id.rl_SearchBody, "field 'rlSearchBody'", RelativeLayout.class);
        target.sh_reyclerView = Utils.findRequiredViewAsType(source, R.id.sh_reyclerView, "field 'sh_reyclerView'", NoScrollRecyclerview.class);
        target.sh_Layout = Utils.findRequiredViewAsType(source, R.id.sh_layout, "field 'sh_Layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_deleteForSearch, "field 'llDeleteForSearch' and method 'onViewClicked'");
        target.llDeleteForSearch = Utils.castView(view, R.id.ll_deleteForSearch, "field 'llDeleteForSearch'", LinearLayout.class);
        llDeleteForSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.show_more_layout, "field 'showMoreLayout' and method 'onViewClicked'");
        target.showMoreLayout = Utils.castView(view, R.id.show_more_layout, "field 'showMoreLayout'", LinearLayout.class);
        showMoreLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        target.llSearchCardShow = Utils.findRequiredViewAsType(source, R.id.ll_searchCardShow, "field 'llSearchCardShow'", RelativeLayout.class);
        // From here on the views are bound only for clicks, so the description names just the
        // method; that text is what the exception reports if the id is absent.
        view = Utils.findRequiredView(source, R.id.lin_back, "method 'onViewClicked'");
        linBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.rl_searchBack, "method 'onViewClicked'");
        rlSearchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onViewClicked'");
        imgNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.ll_showParkingName, "method 'onViewClicked'");
        llShowParkingNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

        view = Utils.findRequiredView(source, R.id.to_map, "method 'onViewClicked'");
        toMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);

            }
        });

    }
}
