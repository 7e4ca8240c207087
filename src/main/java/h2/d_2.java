package h2;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import java.util.List;

/**
 * BRVAH's BaseNodeAdapter for the adapters that write addNodeProvider as L1(...) and getItemType as
 * E1(...); both are handed on to the real members.
 */
public abstract class d_2 extends BaseNodeAdapter {

    public d_2() {
        super(null);
    }

    /** getItemType */
    public abstract int E1(List<? extends BaseNode> data, int position);

    /** addNodeProvider */
    public final void L1(BaseNodeProvider provider) {
        addNodeProvider(provider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        return E1(data, position);
    }
}
