/*
 * Shows the price breakdown rows on an order confirmation screen, choosing one of three row
 * layouts from each item's type code: 1 for the basic fee, 5 for the return-parking fee, and any
 * other value for a generic fee. The three type checks are mutually exclusive and together cover
 * every int, so each item matches exactly one delegate. The public flags (selected, selectEnabled,
 * parkingLocked, selectedParkingId) are read at bind time, so a setter only changes rows that are
 * bound again afterwards. User actions are passed up through OnPriceActionListener or to the
 * fragment and activity.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.dalvivo.framework.android.util.ViewUtil;
import com.dalvivo.framework.android.view.recycleviewdivider.RecycleViewLineDivider;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.IMMConfirmOrderActivity;
import com.jaldelin.dalvivo.module.home.fragment.FSConfirmOrderFragment;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.RentalEventReporter;
import app.common.TypefaceHolder;

public class ConfirmOrderPriceAdapter extends RecycleViewMultiItemTypeAdapter<TimeDivisionFreeList> {
  /**
   * An empty id sends the parking row down its "nothing chosen" branch, which shows the prompt
   * text and the select button.
   */
  public String selectedParkingId = "";
  public IMMConfirmOrderActivity activity;
  /**
   * Starts true, so the basic row first binds with the selected button image and never clears its
   * extra-fee nodes.
   */
  public boolean selected = true;
  public boolean selectEnabled;
  public int feeMode;
  public boolean parkingLocked;
  public FSConfirmOrderFragment fragment;


  /**
   * Receives link, selection and extra-fee callbacks from every row; link and select clicks check
   * it for null before calling it.
   */
  public OnPriceActionListener listener;

  /**
   * Delegates are registered in the constructor, before any binding happens, so every item type
   * already has a layout when the list first draws.
   */
  public ConfirmOrderPriceAdapter(IMMConfirmOrderActivity context, FSConfirmOrderFragment fragment, List<TimeDivisionFreeList> datas, int feeMode) {
    super(context, datas);
    activity = context;
    this.fragment = fragment;
    this.feeMode = feeMode;
    addBasicFeeDelegate();
    addOtherFeeDelegate();
    addParkingFeeDelegate();
  }

  public void setListener(OnPriceActionListener listener) {
    this.listener = listener;
  }


  public final void addBasicFeeDelegate() {
    addItemViewDelegate(new ItemViewDelegate<TimeDivisionFreeList>() {
      @Override
      public boolean isForViewType(TimeDivisionFreeList item, int position) {
        return item.getType() == 1;
      }

      @Override
      public int getItemViewLayoutId() {
        return R.layout.fs_confirm_order_price_basic_info_item_old;
      }

      @Override
      public void convert(ViewHolder holder, final TimeDivisionFreeList item, final int position) {
        // The basic layout holds the basic, other and parking blocks, and only the basic block is
        // shown here.
        holder.setVisible(R.id.ll_confirm_order_basic, View.VISIBLE);
        holder.setVisible(R.id.ll_confirm_order_other, View.GONE);
        holder.setVisible(R.id.ll_confirm_order_parking, View.GONE);
        final String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
          holder.setText(R.id.tv_basic_feetitle, name);
        }
        String remark = item.getRemark();
        if (!TextUtils.isEmpty(remark)) {
          holder.setText(R.id.tv_basic_feememo, remark);
        }
        final String priceDesc = item.getPriceDesc();
        if (!TextUtils.isEmpty(priceDesc)) {
          holder.setText(R.id.tv_basic_feedesc, priceDesc);
          holder.setVisible(R.id.tv_basic_feedesc, true);
        } else {
          // Held views are reused for other items, so the text is cleared instead of being left
          // from an earlier bind.
          holder.setText(R.id.tv_basic_feedesc, "");
        }
        // 是否有链接
        final String url = item.getUrl();
        final String content = item.getContent();
        final String title = item.getTitle();
        // The info icon is shown with a click handler only when a link or content exists, and is
        // hidden without one otherwise, as on the other fee rows. Content takes priority: if both
        // are set, the in-app dialog callback runs and the URL is ignored.
        if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(content)) {
          holder.setVisible(R.id.img_basic_link, View.VISIBLE);
          holder.setOnClickListener(R.id.img_basic_link, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              // This report is sent on every tap, even when priceDesc is empty; the other two rows
              // skip it in that case.
              RentalEventReporter.getInstance().reportTimeDivisionFeeInfoClick(name, priceDesc);
              if (!TextUtils.isEmpty(content)) {
                if (listener != null) {
                  listener.onLinkClick(title, content);
                }
              } else {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
              }
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        } else {
          holder.setVisible(R.id.img_basic_link, View.GONE);
          holder.setOnClickListener(R.id.img_basic_link, null);
        }
        //  额外的费用
        final ExtraPriceAdapter2 adapter2 = new ExtraPriceAdapter2(null, activity, feeMode) {

          @Override
          public void onFeeSelected(boolean checked, String oid, String type) {
            listener.onExtraPriceSelected(checked, oid, type);
          }
        };

        if (selected) {
          holder.setBackgroundRes(R.id.img_basic_selectfreebtn, R.drawable.btn_fs_baoxian_selected);
        } else {
          // When deselected, every extra-fee node is marked unselected before the list is given to
          // adapter2 by replaceAll further down, so the nested rows show as cleared.
          holder.setBackgroundRes(R.id.img_basic_selectfreebtn, R.drawable.btn_fs_baoxian_unselected);
          if (item.getNodeList() != null && item.getNodeList().size() > 0) {
            for (TimeDivisionFreeList one : item.getNodeList()) {
              one.setSelected(false);
            }
            adapter2.notifyDataSetChanged();
          }

        }
        // The select button appears only when selection is enabled; the selected or unselected
        // image above is set either way.
        if (selectEnabled)
          holder.setVisible(R.id.img_basic_selectfreebtn, View.VISIBLE);
        else holder.setVisible(R.id.img_basic_selectfreebtn, View.GONE);

        holder.setVisible(R.id.tv_basic_feecontent, View.VISIBLE);
        holder.setText(R.id.tv_basic_feecontent, item.getContentDesc());

        holder.setOnClickListener(R.id.img_basic_selectfreebtn, new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View v) {
            if (listener != null) {
              // Passes the current value of selected, which is the state before the tap. The click
              // does not change the value here; it changes only through setSelected and shows on
              // the next bind.
              listener.onSelectChanged(selected, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });

        // The nested list and its separator line are shown only when the item has child nodes;
        // otherwise both are hidden so a reused holder does not keep an old list.
        if (item.getNodeList() != null && item.getNodeList().size() > 0) {
          holder.setVisible(R.id.extra_prices, View.VISIBLE);
          holder.setVisible(R.id.extra_prices_line, View.VISIBLE);

          LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
          RecyclerView rv = (RecyclerView) holder.getView(R.id.extra_prices);
          rv.setAdapter(adapter2);
          rv.setLayoutManager(manager);
          rv.setNestedScrollingEnabled(false);
          // addItemDecoration adds to the decorations already present, so the divider is only
          // added when none is present yet.
          if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new RecycleViewLineDivider(activity, LinearLayoutManager.HORIZONTAL,
              (int) ResourceUtils.getDimension(R.dimen.dimen_0_5_dip), ResourceUtils.getColor(R.color.nE0E0E0), false));
          }
          // Example: with selection enabled and the basic fee deselected this passes false; in the
          // other three cases (selection off, or the fee selected) it passes true.
          adapter2.setSingleSelect(!selectEnabled || selected);
          adapter2.replaceAll(item.getNodeList());
        } else {
          holder.setVisible(R.id.extra_prices, View.GONE);
          holder.setVisible(R.id.extra_prices_line, View.GONE);
        }
      }
    });
  }

  public final void addOtherFeeDelegate() {
    addItemViewDelegate(new ItemViewDelegate<TimeDivisionFreeList>() {
      @Override
      public boolean isForViewType(TimeDivisionFreeList item, int position) {
        // Catches every type except 1 and 5, so new or unknown type codes fall back to this
        // generic layout.
        return item.getType() != 5 && item.getType() != 1;
      }

      @Override
      public int getItemViewLayoutId() {
        return R.layout.fs_confirm_order_other_price_info_item;
      }

      @Override
      public void convert(ViewHolder holder, final TimeDivisionFreeList item, int position) {
        final String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
          holder.setText(R.id.tv_other_feetitle, name);
        }
        String remark = item.getRemark();
        if (!TextUtils.isEmpty(remark)) {
          holder.setText(R.id.tv_other_feecontent, remark);
          holder.setVisible(R.id.tv_other_feecontent, true);
        }
        String priceDesc = item.getPriceDesc();
        if (!TextUtils.isEmpty(priceDesc)) {
          holder.setText(R.id.tv_other_feedesc, priceDesc);
          holder.setVisible(R.id.tv_other_feedesc, true);
        }
        // 是否有链接
        final String url = item.getUrl();
        final String content = item.getContent();
        final String title = item.getTitle();
        // The right-hand description is hidden on every bind of this row.
        holder.setVisible(R.id.item_right_desc, false);
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
          holder.setVisible(R.id.img_other_link, View.GONE);
        } else {
          holder.setVisible(R.id.img_other_link, View.VISIBLE);
          holder.setOnClickListener(R.id.img_other_link, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              // The tap is reported only when the item has a price text; the dialog or web page
              // opens either way, with content taking priority over the URL.
              if (!TextUtils.isEmpty(item.getPriceDesc())) {
                RentalEventReporter.getInstance().reportTimeDivisionFeeInfoClick(name, item.getPriceDesc());
              }
              if (!TextUtils.isEmpty(content)) {
                if (listener != null) {
                  listener.onLinkClick(title, content);
                }
              } else {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
              }
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        }
      }
    });
  }

  public final void addParkingFeeDelegate() {
    addItemViewDelegate(new ItemViewDelegate<TimeDivisionFreeList>() {
      @Override
      public boolean isForViewType(TimeDivisionFreeList item, int position) {
        // Only type 5 gets the parking layout with the switch-location controls.
        return item.getType() == 5;
      }

      @Override
      public int getItemViewLayoutId() {
        return R.layout.fs_confirm_order_price_parking_info_item;
      }

      @Override
      public void convert(ViewHolder holder, final TimeDivisionFreeList item, int position) {
        String returnParkingName = item.getReturnParkingName();
        final String name = item.getName();
        String remark = item.getRemark();
        String priceDesc = item.getPriceDesc();
        if (!TextUtils.isEmpty(name)) {
          holder.setText(R.id.tv_parking_feetitle, name);
        }
        if (!TextUtils.isEmpty(remark)) {
          holder.setText(R.id.tv_parking_feememo, remark);
        }

        // A chosen parking id shows the change button, the returned parking name and the styled
        // price text. Without one the row shows the prompt string and the select button.
        if (!TextUtils.isEmpty(selectedParkingId)) {
          holder.setVisible(R.id.tv_parking_change, View.VISIBLE);
          if (!TextUtils.isEmpty(returnParkingName)) {
            holder.setText(R.id.tv_parking_returnparkingname, returnParkingName);
          }
          if (!TextUtils.isEmpty(priceDesc)) {
            // The price text goes through the shared number styling helper, which is given the
            // app's font, a text color and a size of 14.
            holder.setText(R.id.tv_parking_feedesc,
              ViewUtil.changeNumberBuilder(priceDesc,
                TypefaceHolder.fzLtHjw,
                R.color.c333333,
                14));
          }
          holder.setVisible(R.id.tv_parkingSelect, View.GONE);
        } else {
          holder.setVisible(R.id.tv_parking_change, View.GONE);
          holder.setText(R.id.tv_parking_returnparkingname, ResourceUtils.getString(R.string.return_parking_tip));
          holder.setVisible(R.id.tv_parkingSelect, View.VISIBLE);
        }
        // Both buttons open the parking chooser in the fragment and send the same tracking label;
        // only the order of those two steps differs.
        holder.setOnClickListener(R.id.tv_parkingSelect, new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View v) {
            fragment.goParkingSelect();
            // 埋点：切换网点按钮点击
            sendPlaceOrderData("切换网点");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });
        holder.setOnClickListener(R.id.tv_parking_change, new View.OnClickListener() {
          @Override
          @SensorsDataInstrumented
          public void onClick(View v) {
            sendPlaceOrderData("切换网点");
            fragment.goParkingSelect();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
          }
        });
        // 是否有链接
        final String url = item.getUrl();
        final String content = item.getContent();
        final String title = item.getTitle();
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
          holder.setVisible(R.id.img_parking_link, View.GONE);
        } else {
          holder.setVisible(R.id.img_parking_link, View.VISIBLE);
          holder.setOnClickListener(R.id.img_parking_link, new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
              // 调度费icon 点击
              sendPlaceOrderData("调度费icon");
              if (!TextUtils.isEmpty(item.getPriceDesc())) {
                RentalEventReporter.getInstance().reportTimeDivisionFeeInfoClick(name, item.getPriceDesc());
              }
              if (!TextUtils.isEmpty(content)) {
                if (listener != null) {
                  listener.onLinkClick(title, content);
                }
              } else {
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
              }
              SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
          });
        }
        // Checked after both branches above, so a locked parking choice hides the select and
        // change buttons whatever the selected id is.
        if (parkingLocked) {
          holder.setVisible(R.id.tv_parkingSelect, View.GONE);
          holder.setVisible(R.id.tv_parking_change, View.GONE);
        }
      }
    });
  }

  /**
   * Like the other setters here, this only stores the flag; rows use it when they are next bound.
   */
  public void setParkingLocked(boolean parkingLocked) {
    this.parkingLocked = parkingLocked;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Sends the label to the activity with the constant 1, and does nothing when no activity is set.
   */
  public final void sendPlaceOrderData(String dataStr) {
    if (activity != null) {
      activity.setPlaceOrderDataTimeSen(1, dataStr);
    }
  }

  public void setSelectedParkingId(String id) {
    selectedParkingId = id;
  }

  public void setSelectEnabled(boolean bool) {
    selectEnabled = bool;
  }

  /**
   * Implemented by the screen that owns this adapter, so fee rows need no direct reference to its
   * dialog or selection logic.
   */
  public interface OnPriceActionListener {

    /**
     * Called with the item's title and content when an info icon is tapped on a row that has
     * content.
     */
    void onLinkClick(String title, String content);

    /**
     * Receives the basic fee's selection state before the tap and the row's adapter position.
     */
    void onSelectChanged(boolean select, int position);

    /**
     * Receives the fee toggle reported by the nested extra-fee adapter, passing through its
     * checked state, id and type unchanged.
     */
    void onExtraPriceSelected(boolean selected, String oid, String type);
  }
}
