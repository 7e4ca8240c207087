/*
 * Displays a single image whose URL is passed in the fragment arguments under "LOOK_URL".
 * newInstance stores the URL and onAttach records the context. onCreateImpl then loads the URL
 * into the bound image view through GlideUtils, passing pic_icon for both drawable arguments.
 */
package com.jaldelin.dalvivo.module.solteria.fragement;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalvivo.base_library.util.GlideUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragment;

public class LookAtPictureFragment extends BaseMvpFragment {

    @BindView(R.id.img_Picture)
    public ImageView imgPicture;

    public Context mContext;

    public static LookAtPictureFragment newInstance(String url) {
        LookAtPictureFragment fragment = new LookAtPictureFragment();
        Bundle args = new Bundle();
        args.putString("LOOK_URL", url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        // Nothing is loaded when the arguments are missing, the URL is null or empty, or mContext
        // has not been set by onAttach.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String url = bundle.getString("LOOK_URL");
            if (!TextUtils.isEmpty(url)) {
                if (mContext != null)
                    GlideUtils.loadImage(getActivity(), url, imgPicture, R.drawable.pic_icon, R.drawable.pic_icon);

            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_picture_layout;
    }
}
