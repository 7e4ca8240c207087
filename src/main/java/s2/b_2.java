package s2;

import android.view.View;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * BRVAH's BaseNodeProvider for the providers that write its members as j() (view type), k()
 * (layout), c(...) (convert), m(...) (child click), o(...) (click), a(ids) and e() (adapter);
 * each is handed on to the real member.
 */
public abstract class b_2 extends BaseNodeProvider {

    /** getItemViewType */
    public abstract int j();

    /** getLayoutId */
    public abstract int k();

    /** convert */
    public abstract void c(BaseViewHolder helper, BaseNode item);

    /** onChildClick */
    public void m(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    /** onClick */
    public void o(BaseViewHolder helper, View view, BaseNode data, int position) {
    }

    /** addChildClickViewIds */
    public final void a(int... ids) {
        addChildClickViewIds(ids);
    }

    /** getAdapter */
    public BaseNodeAdapter e() {
        return getAdapter();
    }

    @Override
    public int getItemViewType() {
        return j();
    }

    @Override
    public int getLayoutId() {
        return k();
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        c(helper, item);
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        m(helper, view, data, position);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        o(helper, view, data, position);
    }
}
