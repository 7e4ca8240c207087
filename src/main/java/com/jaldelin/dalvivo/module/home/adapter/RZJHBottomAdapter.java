/*
 * Shows JuHeCardBean items in one of two layouts: a car row with name, description, image, tags
 * and a styled price, or a travel-card banner image that opens a link when tapped. getItemViewType
 * returns 1 when the item carries a banner bean and 0 otherwise. getViewHolder builds a ViewHolder
 * for 0 and a CXKViewHolder for any other value, and onBindViewHolder branches on the class of the
 * holder it receives. Taps on a car row go to the listener set through setListener. Taps on a
 * banner open the link by its prefix and report analytics, and both click handlers pass the view
 * to the Sensors auto-track helper.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestBuilder;
import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.JuHeCardBean;
import com.jaldelin.dalvivo.module.home.model.TravelCardItemBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

import app.common.CustomTypefaceSpan;
import app.common.RentalEventReporter;
import app.common.TypefaceHolder;

/**
 * 主页聚合列表适配器
 */
public class RZJHBottomAdapter extends MyBaseAdapterRecyclerView<JuHeCardBean, RZJHBottomAdapter.BaseViewHolder> {
    /**
     * May stay null; row taps are then only passed to the analytics helper.
     */
    public OnItemClickListener listener;

    public RZJHBottomAdapter(List<JuHeCardBean> datas) {
        super(datas);
    }

    public interface OnItemClickListener {
        void onItemClick(JuHeCardBean item, int position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives both holder kinds a common type, so the adapter's generic holder parameter covers both
     * layouts.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_car_img)
        public ImageView mIvCarImg;
        @BindView(R.id.tv_price)
        public TypefaceTextView mTvPrice;
        @BindView(R.id.tv_car_name)
        public TypefaceTextView mTvCarName;
        @BindView(R.id.tv_car_type)
        public TypefaceTextView mTvCarType;
        @BindView(R.id.flowLayout)
        public FlowLayout mFlowLayout;
        @BindView(R.id.lin_content)
        public View mLinContent;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class CXKViewHolder extends BaseViewHolder {
        @BindView(R.id.rl_showTravelCard)
        public RelativeLayout rlShowTravelCard;
        @BindView(R.id.img_TravelCard)
        public ImageView imgTravelCard;


        public CXKViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public BaseViewHolder getViewHolder(int viewType) {
        // Type values come from getItemViewType: 0 is the car row and 1 is the travel-card banner.
        if (viewType == 0) {
            return new ViewHolder(getHolderView(R.layout.item_jh_car_list));
        } else if (viewType == 1) {
            return new CXKViewHolder(getHolderView(R.layout.item_home_jh_chuxingka));//聚合出行卡
        }
        // Any other type value also gets the banner layout.
        return new CXKViewHolder(getHolderView(R.layout.item_home_jh_chuxingka));//聚合出行卡
    }

    @Override
    public int getItemViewType(int position) {
        JuHeCardBean item = getItem(position);
        // Example: an item with a banner bean gives 1 and is shown in the banner layout. An item
        // without one, or a null item, gives 0 and is shown as a car row.
        if (item != null && item.getUocUserCardBanner() != null) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A null item leaves the holder as it was last bound.
        final JuHeCardBean item = getItem(position);
        if (item == null) {
            return;
        }
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;

            // A new listener replaces the old one on each bind. It captures the item and position
            // from this bind.
            viewHolder.mLinContent.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


            viewHolder.mTvCarName.setTypeface(TypefaceHolder.fzLtChjw);
            viewHolder.mTvCarName.setText(item.getVehicleName());


            String priceText = item.getUnitPriceStr();
            // A null or empty price clears any text left over from an earlier item.
            if (TextUtils.isEmpty(priceText)) {
                viewHolder.mTvPrice.setText("");
            } else {
                SpannableStringBuilder priceTextSS = new SpannableStringBuilder();
                if (priceText != null && priceText.length() > 0) {
                    char[] priceTextChars = priceText.toCharArray();
                    // Characters are split into two styles. Digits, '.' and '¥' get the
                    // markBlackItalic typeface and style_price2, and every other character gets
                    // only style_price1. For example, with "¥12.5/day", "¥12.5" takes the first
                    // style and "/day" the second.
                    for (int i = 0; i < priceTextChars.length; i++) {
                        SpannableStringBuilder ss = new SpannableStringBuilder();
                        char oneChar = priceTextChars[i];
                        //数字部分，整体设为主体字体。
                        if (Character.isDigit(oneChar) || oneChar == '.' || oneChar == '¥') {
                            ss.append(oneChar);
                            // The span range is 0 to 1 because ss holds exactly one character at
                            // this point.
                            ss.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Uses the application context rather than the item view's context to
                            // resolve the text appearance style.
                            ss.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price2), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            priceTextSS.append(ss);

                        } else {
                            ss.append(oneChar);
                            ss.setSpan(new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.style_price1), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            priceTextSS.append(ss);

                        }
                    }
                }
                viewHolder.mTvPrice.setText(priceTextSS);
            }


            viewHolder.mTvCarType.setText(item.getVehicleDesc());
            String picUrl = item.getVehicleImage();
            // The placeholder drawable is shown until Glide has loaded the vehicle image into the
            // view.
            RequestBuilder drawableRequestBuilder = (RequestBuilder) GlideUtils.with(getContext()).load(picUrl).placeholder(R.drawable.img_bitmap_homepage);
            drawableRequestBuilder.into(viewHolder.mIvCarImg);
            //如果标签列表不为空
            List<String> tagList = item.getTagList();
            // Clearing the tags first stops a recycled row from piling up tag views from earlier
            // items.
            viewHolder.mFlowLayout.removeAllViews();
            if (tagList != null && tagList.size() > 0) {
                for (int itemIndex = 0; itemIndex < tagList.size(); itemIndex++) {
                    String itemStr = tagList.get(itemIndex);
                    // Each tag gets its own inflated view. An empty tag string still adds a view,
                    // with whatever text its layout sets by default.
                    View view = getInflater().inflate(R.layout.item_jh_tag, null);
                    TextView tv = (TypefaceTextView) view.findViewById(R.id.tv_tagName);
                    if (!TextUtils.isEmpty(itemStr)) {
                        tv.setText(itemStr);
                    }
                    viewHolder.mFlowLayout.addView(view);
                }
                viewHolder.mFlowLayout.setVisibility(View.VISIBLE);
            } else {
                // A row without tags hides the flow layout so it takes no space.
                viewHolder.mFlowLayout.setVisibility(View.GONE);
            }

        } else {
            // The cast holds because getViewHolder creates only these two holder kinds.
            CXKViewHolder viewHolder = (CXKViewHolder) holder;
            TravelCardItemBean cxBennerItemBean = item.getUocUserCardBanner();
            if (cxBennerItemBean != null) {
                String travelImgUrl = cxBennerItemBean.getImgUrl();
                String routerUrl = cxBennerItemBean.getRouterUrl();
                // The container is made visible first because a recycled holder may have been
                // hidden. It is then hidden again when there is no image URL, but the click
                // listener is still attached.
                viewHolder.rlShowTravelCard.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(travelImgUrl)) {
                    GlideUtils.with(getContext()).load(travelImgUrl).into(viewHolder.imgTravelCard);
                } else {
                    viewHolder.rlShowTravelCard.setVisibility(View.GONE);
                }

                // routerUrl and the banner bean are captured from this bind. An empty URL means
                // the tap is only passed to the analytics helper.
                viewHolder.rlShowTravelCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(routerUrl)) {
                            // The tap is reported with the banner's type before navigation starts.
                            RentalEventReporter.getInstance().reportCarTypeTravelCardClick(cxBennerItemBean.getType());
                            // The prefix test is case-sensitive. Anything not starting with
                            // "dalvivo" opens in WebActivity under the "url" extra.
                            if (routerUrl.startsWith("dalvivo")) {
                                Routers.open(getContext(), Uri.parse(routerUrl), DalviVoApp.getInstance().provideRouterCallback());
                            } else {
                                Intent actIntent = new Intent(getContext(), WebActivity.class);
                                actIntent.putExtra("url", routerUrl);
                                getContext().startActivity(actIntent);
                            }
                            // JSONObject.put declares JSONException, hence the try block. Any
                            // failure is printed and the tap handling continues. The property is
                            // attached before trackViewOnClick, so that call can include it.
                            try {
                                SensorsDataAPI.sharedInstance().setViewProperties(v, new JSONObject().put("elementContent", "bt_cllbyyw"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Runs for every tap, whether or not a URL was present.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else {
                // A holder with no banner bean has its container hidden.
                viewHolder.rlShowTravelCard.setVisibility(View.GONE);
            }
        }


    }

}
