/*
 * Renders one trip card as an item view that inflates its own layout. The constructor stores the
 * card and activity, then inflates, binds and fills the views from the card. The card type picks
 * the artwork, the tag colours and whether the balance reads as a use count or a duration. The
 * balance text is then rebuilt one character at a time so digits get a larger typeface. Taps on
 * the give button call the activity's transfer, and taps on the history row open the use history
 * screen for this card.
 */
package com.jaldelin.dalvivo.tripcard.card;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.tripcard.usehistory.TripCardUseHistoryActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.Arrays;
import java.util.List;

import app.common.AppPrefs;
import app.common.CustomTypefaceSpan;
import app.common.DisplayUtils;
import common.StringUtils;
import app.common.TypefaceHolder;

public class TripCardItemView extends FrameLayout {

    @BindView(R.id.tv_name)
    public TypefaceTextView mTvName;
    @BindView(R.id.tv_valid_time_util)
    public TypefaceTextView mTvValidTimeUtil;
    @BindView(R.id.tv_valid_until)
    public TypefaceTextView mTvValidUtil;
    @BindView(R.id.tv_content)
    public TypefaceTextView mTvContent;
    @BindView(R.id.tv_give_friend)
    public TypefaceTextView mTvGiveFriend;
    @BindView(R.id.lin_give)
    public LinearLayout mLinGive;
    @BindView(R.id.iv_card_img)
    public ImageView mIvCardImg;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.rl_logo)
    public RelativeLayout mRlLogo;
    @BindView(R.id.tv_logo_name)
    public TypefaceTextView mTvLogoName;
    @BindView(R.id.lab_rec)
    public RecyclerView labRec;


    /**
     * Created before bindData runs so that call can use it for visibility changes by id.
     */
    public final ViewHolder viewHolder;
    /**
     * Card shown by this view. If it is null, bindData only inflates and binds the layout and
     * leaves every view as the layout defines it.
     */
    public MyTripCard tripCard;
    public TripCardActivity activity;

    /**
     * Takes the activity itself rather than a plain context because clicks call its transfer and
     * isAttached methods. All fields are set before bindData so it finds them ready.
     */
    public TripCardItemView(TripCardActivity context, MyTripCard data) {
        super(context);
        viewHolder = new ViewHolder(context, this);
        this.tripCard = data;
        activity = context;
        bindData();
    }

    /**
     * Static reader used by the tag adapter, so each row reads the current card at bind time.
     */
    public static MyTripCard getTripCard(TripCardItemView view) {
        return view.tripCard;
    }

    /**
     * Final, so no subclass override can run from the constructor. Inflating with this view as
     * root returns this view, so ButterKnife binds this same item.
     */
    public final void bindData() {
        View view = LayoutInflater.from(activity).inflate(R.layout.trip_card_view, this);
        ButterKnife.bind(view, this);
        if (tripCard != null) {
            //描述文案
            String time = "0\u5206\u949f";
            List<String> list = null;
            String businessTypeDesc = tripCard.getBusinessTypeDesc() == null ? "" : tripCard.getBusinessTypeDesc();
            // A missing description counts as empty. An empty string still yields one empty tag,
            // but the list is hidden below in that case.
            String[] businessTypeDescArray = businessTypeDesc.split("、");
            // A description with two names joined by the enumeration comma splits into two tags.
            // Without that comma the whole description becomes one tag.
            if (businessTypeDescArray != null && businessTypeDescArray.length > 0) {
                list = Arrays.asList(businessTypeDescArray);
            }
            viewHolder.setVisible(R.id.lab_rec, !StringUtils.isEmptyString(businessTypeDesc));
            labRec.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            labRec.setAdapter(new RecycleViewCommonAdapter<String>(activity, R.layout.car_lab_item, list) {
                @Override
                public void convert(ViewHolder holder, String item, int position) {
                    holder.setText(R.id.text, item);
                    int carCardType = getTripCard(TripCardItemView.this).getCarCardType();
                    // Types 2 and 4 share one tag background and every other type gets the second.
                    // The same grouping picks the card artwork below.
                    if (carCardType == 2 || carCardType == 4) {
                        holder.setBackgroundRes(R.id.text, R.drawable.bg_6417ff_corner);
                    } else {
                        holder.setBackgroundRes(R.id.text, R.drawable.bg_02d644_corner_2);
                    }
                }
            });
            // Shown only when logos are enabled in preferences and the card has a logo name. The
            // image gets corners rounded by dimen_5_dip and shows the app icon until it loads.
            if (AppPrefs.isLogoEnabled() && !TextUtils.isEmpty(tripCard.getLogoName())) {
                mRlLogo.setVisibility(View.VISIBLE);
                mTvLogoName.setVisibility(View.VISIBLE);
                mTvLogoName.setText(tripCard.getLogoName());
                GlideUtils.with(activity).load(tripCard.getLogoImage()).transform(new GlideRoundTransform((int) ResourceUtils.getDimension(R.dimen.dimen_5_dip))).placeholder(R.drawable.icon_applogo).into(mIvLogo);
            } else {
                mRlLogo.setVisibility(View.GONE);
                mTvLogoName.setVisibility(View.GONE);
            }
            String cardName = tripCard.getCardName();
            mTvName.setText(cardName);
            // With a validity string both labels are shown, but only the first receives text here.
            if (TextUtils.isEmpty(tripCard.getValidity())) {
                mTvValidTimeUtil.setVisibility(View.GONE);
                mTvValidUtil.setVisibility(View.GONE);
            } else {
                mTvValidTimeUtil.setVisibility(View.VISIBLE);
                mTvValidUtil.setVisibility(View.VISIBLE);
                mTvValidTimeUtil.setText(tripCard.getValidity());
            }
            // Types 2 and 4 give the balance as a remaining use count through the trip_card_count
            // template.
            if (tripCard.getCarCardType() == 2 || tripCard.getCarCardType() == 4) {
                mIvCardImg.setImageResource(tripCard.getCarCardType() == 2 ? R.drawable.bg_travel_card_2 : R.drawable.bg_travel_card_4);
                mLinGive.setBackgroundResource(tripCard.getCarCardType() == 2 ? R.drawable.button_card_2 : R.drawable.button_card_4);
                time = String.format(ResourceUtils.getString(R.string.trip_card_count), tripCard.getRemainderUseCount());
            } else {
                // Type 3 starts from an empty string, so zero minutes passes an empty value to the
                // time template. Under 60 minutes prints minutes alone; larger values split into
                // days, hours and minutes.
                if (tripCard.getCarCardType() == 3) {
                    mIvCardImg.setImageResource(R.drawable.bg_travel_card_3);
                    mLinGive.setBackgroundResource(R.drawable.button_card_3);
                    time = "";
                    int minutes = tripCard.getRemainderUseMinutes();
                    if (minutes != 0) {
                        if (minutes < 60) {
                            time = activity.getString(R.string.duration_time_min, minutes);
                        } else {
                            // Zero parts are skipped. For example, 1505 minutes gives 1 day (1505
                            // / 1440), 1 hour (65 / 60) and 5 minutes (65 % 60), while 1500 gives
                            // 1 day and 1 hour with no minutes part.
                            int day = minutes / 1440;
                            int hour = (minutes % 1440) / 60;
                            int min = ((minutes % 1440) % 60);
                            if (activity != null) {
                                if (day > 0) {
                                    time += activity.getString(R.string.duration_time_day, day);
                                }
                                if (hour > 0) {
                                    time += activity.getString(R.string.duration_time_hour, hour);
                                }
                                if (min > 0) {
                                    time += activity.getString(R.string.duration_time_min, min);
                                }
                            }
                        }
                    }
                    time = String.format(ResourceUtils.getString(R.string.trip_card_time), time);
                } else {
                    // All remaining types use the first artwork and a format without days. For
                    // example, 125 minutes becomes 2 hours and 5 minutes, 120 becomes 2 hours
                    // only, and 45 stays as minutes, using the hard-coded suffixes.
                    mIvCardImg.setImageResource(R.drawable.bg_travel_card_1);
                    mLinGive.setBackgroundResource(R.drawable.button_card_1);
                    int totalTime = tripCard.getRemainderUseMinutes();
                    if (totalTime != 0) {
                        if (totalTime < 60) {
                            time = totalTime + "分钟";
                        } else {
                            int hour = totalTime / 60;
                            int min1 = totalTime % 60;
                            if (min1 == 0) {
                                time = hour + "小时";
                            } else {
                                time = hour + "小时" + min1 + "分";
                            }
                        }
                    }
                    time = String.format(ResourceUtils.getString(R.string.trip_card_time), time);
                }
            }
            //数字使用大号字体
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // Each character becomes its own span: digits use TypefaceHolder.markBlackItalic at
            // 24dp and everything else uses TypefaceHolder.fzLtHjw at 12dp. For a 125-minute
            // balance, only the 2 and the 5 are enlarged.
            if (!TextUtils.isEmpty(time) && time.length() > 0) {
                int length = time.length();
                int markFontSize = 0, fontSize = 0;
                for (int i = 0; i < length; i++) {
                    if (Character.isDigit(time.charAt(i))) {
                        markFontSize = DisplayUtils.dpToPx(24);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        spannableString.append(time.charAt(i));
                        CustomTypefaceSpan custom = new CustomTypefaceSpan(TypefaceHolder.markBlackItalic, markFontSize);
                        spannableString.setSpan(custom, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.append(spannableString);
                    } else {
                        fontSize = DisplayUtils.dpToPx(12);
                        SpannableStringBuilder spannableString = new SpannableStringBuilder();
                        spannableString.append(time.charAt(i));
                        CustomTypefaceSpan custom = new CustomTypefaceSpan(TypefaceHolder.fzLtHjw, fontSize);
                        spannableString.setSpan(custom, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.append(spannableString);
                    }
                }
            }
            // An empty time leaves the builder empty, so the label is set to empty text.
            mTvContent.setText(ssb);

            // With no transfer text the give button is hidden, so its click branch cannot be
            // reached for this card.
            if (TextUtils.isEmpty(tripCard.getTransfer())) {
                mLinGive.setVisibility(GONE);
            } else {
                mLinGive.setVisibility(VISIBLE);
                mTvGiveFriend.setText(tripCard.getTransfer());
            }
        }
    }


    @OnClick({R.id.lin_give, R.id.rl_use_trip_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_give:
                // Transfer is requested only while the activity is attached and not destroyed, so
                // a late tap during teardown does nothing.
                if (activity != null && activity.isAttached() && !activity.isDestroyed()) {
                    activity.transfer(tripCard);
                }
                break;

            case R.id.rl_use_trip_history:
                // The card's user card id travels under the bundle_data key.
                Intent intent = new Intent(activity, TripCardUseHistoryActivity.class);
                intent.putExtra("bundle_data", tripCard.getUserCardId());
                activity.startActivity(intent);
                break;
        }
    }
}
