/*
 * Adapter that feeds message rows to a ListView. The row layout depends on listType: with type 2
 * the time is hidden, and with type 1 the start time is shown. Each new row gets a ViewHolder
 * stored in its tag, and recycled rows reuse it. Every optional part is shown or hidden on each
 * bind, so a recycled row never keeps the image, title or text of an earlier message.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.ui.view.RoundedImageView;
import com.jaldelin.dalvivo.util.ImageLoader;
import com.jaldelin.dalvivo.util.ScreenUtil;
import com.jaldelin.dalvivo.util.TimeUtil;

import java.util.List;

public class MessageListAdapter extends BaseMyAdapter {
    private List<MessageBean> messages;
    private Context context;
    /**
     * Must be 1 or 2, because getView inflates a row only for those values and otherwise calls
     * setTag on a null view.
     */
    private int listType;
    public MessageListAdapter(Context context, List<MessageBean> messages,int listType) {
        super(context);
        this.context = context;
        this.messages = messages;
        this.listType=listType;
    }

    @Override
    public int getCount() {
        // Caps the rows at 30, for example 45 messages show the first 30 and 12 messages show all
        // 12.
        return messages.size()<30?messages.size():30;
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Because listType is fixed for the adapter's lifetime, a recycled view always has the
        // same layout that its holder was bound to.
        if (convertView == null) {
            if (listType == 2) {
                convertView = getLayoutInflater().inflate(R.layout.activity_message_list_item_hd, null);
            } else if (listType == 1) {
                convertView = getLayoutInflater().inflate(R.layout.activity_message_list_item, null);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageBean messageBean =messages.get(position);
        //时间
        if (listType == 2){
            holder.messageListItemHdTvTime.setVisibility(View.GONE);
        } else if (listType == 1){
            // Converts the start time from milliseconds to a seconds string for TimeUtil, for
            // example 5,000 ms becomes "5".
            String time = String.valueOf(messageBean.getStartTime().getTime() / 1000);
            holder.messageListItemHdTvTime.setText(TimeUtil.formatTime(time));
            holder.messageListItemHdTvTime.setVisibility(View.VISIBLE);
        }
        //图片
        if (!TextUtils.isEmpty(messageBean.getImgUrl())) {
            // The cast requires the image's parent in both row layouts to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.messageListItemHdImgContent.getLayoutParams();
            float windowWidth = ScreenUtil.getScreenWidth();
            params.width = (int) windowWidth;
            // Keeps a 340:134 aspect at full screen width, for example 1080 px wide gives
            // 1080*134/340 = 425 px high after truncation.
            params.height = (int) ((windowWidth * 134) / 340);
            holder.messageListItemHdImgContent.setLayoutParams(params);
            holder.messageListItemHdImgContent.setVisibility(View.VISIBLE);
            // Shows the empty-message drawable while the image loads. The shadow is toggled
            // together with the image, so the two stay in step.
            ImageLoader.withContext(context).load(messageBean.getImgUrl()).placeholder(R.drawable.img_message_empty).into(holder.messageListItemHdImgContent);
            holder.imgShadow.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly, because a recycled row may still show a previous message's image.
            holder.messageListItemHdImgContent.setVisibility(View.GONE);
            holder.imgShadow.setVisibility(View.GONE);
        }
        //标题
        if (!TextUtils.isEmpty(messageBean.getTitle())) {
            holder.messageListItemHdTvTitle.setVisibility(View.VISIBLE);
            holder.messageListItemHdTvTitle.setText(messageBean.getTitle());
        } else {
            holder.messageListItemHdTvTitle.setVisibility(View.GONE);
        }
        //内容
        if (!TextUtils.isEmpty(messageBean.getText())) {
            holder.messageListItemHdTvContent.setVisibility(View.VISIBLE);
            holder.messageListItemHdTvContent.setText(messageBean.getText());
        } else {
            holder.messageListItemHdTvContent.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.message_list_item_hd_TvTime)
        TextView messageListItemHdTvTime;
        @BindView(R.id.message_list_item_hd_ImgContent)
        RoundedImageView messageListItemHdImgContent;
        @BindView(R.id.message_list_item_hd_TvTitle)
        TextView messageListItemHdTvTitle;
        @BindView(R.id.message_list_item_hd_TvContent)
        TextView messageListItemHdTvContent;
        @BindView(R.id.view_line)
        View line;
        @BindView(R.id.message_list_item_hd_imgShadow)
        ImageView imgShadow;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Indexes the full list without the 30-row cap; the activity's item clicks only pass positions
     * of rows that are actually displayed.
     */
    public MessageBean getMessage(int position) {
        return messages.get(position);
    }


}
