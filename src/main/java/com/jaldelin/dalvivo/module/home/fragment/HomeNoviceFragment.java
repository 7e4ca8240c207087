/*
 * Shows one novice-intro page: a title and a picture loaded from a URL. newInstance copies both
 * values from a NoviceIntroBean into the fragment's argument bundle. onCreateImpl reads them back
 * and fills the views bound from fragment_home_novice_layout. Because the values travel in the
 * arguments, Android restores them when it recreates the fragment.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;
import com.jaldelin.dalvivo.module.home.model.NoviceIntroBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class HomeNoviceFragment extends BaseMvpFragment {

    @BindView(R.id.tv_noviceIntroTitle)
    public TypefaceTextView tvNoviceIntroTitle;
    @BindView(R.id.img_noviceIntroPicture)
    public ImageView imgNoviceIntroPicture;

    public Context mContext;

    /**
     * notIntroBean must not be null. A null title or URL is stored as is and later skipped by the
     * empty checks.
     */
    public static HomeNoviceFragment newInstance(NoviceIntroBean notIntroBean){
        HomeNoviceFragment fragment = new HomeNoviceFragment();
        // 使用bundle实现传值
        String title = notIntroBean.getTitle();
        String url = notIntroBean.getPicUrl();
        Bundle bundle = new Bundle();
        bundle.putString("NOVICE_TITLE", title);
        bundle.putString("NOVICE_URL", url);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used for the Glide load in onCreateImpl, which skips the picture while this is still
        // null.
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_novice_layout;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // 获取bundle
        Bundle bundle = getArguments();
        if (bundle != null) {
            String title = bundle.getString("NOVICE_TITLE");
            String url = bundle.getString("NOVICE_URL");
            // An empty or missing title leaves the text view's layout default in place. The view
            // fields must already be bound when this runs.
            if (!TextUtils.isEmpty(title)){
                tvNoviceIntroTitle.setText(title);
            }
            if (!TextUtils.isEmpty(url) && mContext != null){
                Glide.with(mContext).load(url).into(imgNoviceIntroPicture);
            }
        }
    }

    @Override
    public void initPresenter() {

    }

}
