/*
 * Shows a full-screen dialog that celebrates one or more earned medals and lets the user share
 * them as an image through the WeChat SDK. A nested Builder collects the medals, theme, share
 * behaviour and callbacks, and the constructor turns them into views at once. The content area is
 * rebuilt by refreshShareLayout according to mode: mode 0 is a paged carousel with page dots and
 * animated texts, and any other value is a grid or list of every medal ready to capture. Clicks
 * move between these states, capture a view or the whole list as a bitmap, and pass it to
 * shareBitmapToWeChat. View fields are replaced on each rebuild, so code must read them only after
 * refreshShareLayout has run for the current mode.
 */
package com.jaldelin.dalvivo.module.medal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.collection.LruCache;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import app.common.OffsetItemDecoration;
import app.common.GridSpacingItemDecoration;
import app.common.BitmapUtil;
import app.common.DisplayUtils;

import anim.AnimatorEndListener;

/**
 * Acts as its own click listener for every button; the view fields are public and are reassigned
 * each time the content layout is inflated again.
 */
public class MedalDialog extends Dialog implements View.OnClickListener {

  public int screenWidth;
  public int screenHeight;
  public int mode = 0;
  public ImageView closeBtn;
  public RelativeLayout shareTextLayout;
  public Builder builder;
  public IWXAPI wxApi;
  public Runnable pendingPageTask;
  public Context context;
  public RelativeLayout rootLayout;
  public RelativeLayout contentContainer;
  public LinearLayout contentLayout;
  public LinearLayout shareContainer;
  public LinearLayout wechatClickLayout;
  public RelativeLayout friendClickLayout;
  public TypefaceTextView titleText;
  public RelativeLayout shareLayout;
  public View tsView;
  public LinearLayout wechatClickLayout2;
  public RelativeLayout friendClickLayout2;
  public LinearLayout dotsLayout;
  public TypefaceTextView medalNameText;
  public TypefaceTextView tipsText;
  public RecyclerView medalList;
  public CardView cardView;
  public ViewPager bannerPager;
  public RelativeLayout rootLayout2;
  public TypefaceTextView shareMedalNameText;
  public TypefaceTextView shareTipsText;
  public View iconView;

  /**
   * The builder's dimmed flag only chooses between the dimmed and undimmed dark dialog themes.
   */
  public MedalDialog(Builder builder) {
    this(builder.dimmed ? R.style.dark_dialog_with_dim : R.style.dark_dialog, builder);
  }

  /**
   * The builder field is assigned before setupDialog runs, because setupDialog and
   * refreshShareLayout read this.builder rather than the parameter.
   */
  public MedalDialog(int theme, Builder builder) {
    super(builder.context, theme);
    this.context = builder.context;
    this.builder = builder;
    setupDialog(builder);
  }

  /**
   * Appends the current time in milliseconds to the prefix, or returns the time alone when the
   * prefix is null; used as the share request's transaction id.
   */
  public final String makeUniqueName(String defValue) {
    return defValue == null ? String.valueOf(System.currentTimeMillis())
        : defValue + System.currentTimeMillis();
  }

  /**
   * Makes the close button visible first, even when the medal list is empty and nothing else
   * changes.
   */
  public final void showShareView() {
    closeBtn.setVisibility(View.VISIBLE);
    if (builder == null || builder.medals == null || builder.medals.size() == 0) {
      return;
    } else {
      // With dismissOnShare set, the whole content is swapped for the share layout (mode 1);
      // otherwise the share buttons are revealed inside the carousel while its dots, share entry
      // and swipe hint area are hidden.
      if (builder.dismissOnShare) {
        mode = 1;
        refreshShareLayout();
      } else {
        shareContainer.setVisibility(View.VISIBLE);
        tsView.setVisibility(View.INVISIBLE);
        dotsLayout.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
        titleText.setText(ResourceUtils.getString(R.string.congratulation_you_get_medal1));
      }
    }
  }

  /**
   * Uses the app's external cache when storage is mounted or cannot be removed, else the internal
   * cache; the returned path ends with a separator so a file name can be appended directly.
   */
  public static String getPictureCacheDir() {
    String cacheDir =
        Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment
            .isExternalStorageRemovable() ?
            DalviVoApp.getMyApplication().getExternalCacheDir().getPath() :
            DalviVoApp.getMyApplication().getCacheDir().getPath();

    return cacheDir + File.separator + "Dalvivo" + File.separator + "picture_img" + File.separator;
  }

  /**
   * Animates the view's background from one colour to another over 200 ms.
   */
  public final void animateBackgroundColor(int fromColor, int toColor, View view) {
    ValueAnimator colorAnimation = ValueAnimator.ofInt(fromColor, toColor);
    colorAnimation
        .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animator) {
            int animatedValue = (int) animator.getAnimatedValue();
            view.setBackgroundColor(animatedValue);
          }
        });

    colorAnimation.setDuration(200);
    // ArgbEvaluator blends each colour channel separately; with plain integer interpolation the
    // packed ARGB values would pass through unrelated colours.
    colorAnimation.setEvaluator(new ArgbEvaluator());
    colorAnimation.start();
  }

  /**
   * Maps a grid column count to an icon size: 1 column gives 160dip, 2 gives 86dip, any other
   * count gives 60dip.
   */
  public final int getMedalImageSize(int columns) {
    float defaultSize = ResourceUtils.getDimension(R.dimen.dimen_60_dip);
    float mediumSize = ResourceUtils.getDimension(R.dimen.dimen_86_dip);
    float largeSize = ResourceUtils.getDimension(R.dimen.dimen_160_dip);

    return (int) (columns == 1 ? largeSize : columns == 2 ? mediumSize : defaultSize);
  }

  // Renders every row off-screen and stitches them together with the share footer into one bitmap.
  public final Bitmap captureMedalList(RecyclerView medalList) {
    Bitmap bitmap = null;
    try {
      // Only the list adapter used for more than nine medals has this type; with any other adapter
      // the cast throws, the catch swallows it and null is returned.
      MedalDailogAdapter_ adapter = (MedalDailogAdapter_) medalList.getAdapter();

      if (adapter != null) {
        int totalCount = adapter.getItemCount();
        // Each row's bitmap is kept in the cache under its index as a string so the second pass
        // can draw the rows in order.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        final int cacheSize = maxMemory / 8;
        LruCache<String, Bitmap> bitmaps = new LruCache<>(cacheSize);

        int totalHeight = 0;
        // First pass: builds and binds a fresh holder per row, lays it out at the list's exact
        // width with free height, and draws it into its own bitmap, adding up the row heights.
        for (int i = 0; i < totalCount; i++) {
          RecyclerView.ViewHolder holder =
              adapter.createViewHolder(medalList, adapter.getItemViewType(i));
          adapter.bindIcons((MedalDailogAdapter_.ViewHolder) holder, i);

          holder.itemView.measure(
              View.MeasureSpec.makeMeasureSpec(medalList.getWidth(), View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
          holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
              holder.itemView.getMeasuredHeight());
          Bitmap bmp = Bitmap.createBitmap(holder.itemView.getMeasuredWidth(),
              holder.itemView.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
          Canvas canvas = new Canvas(bmp);
          canvas.drawColor(Color.TRANSPARENT);
          holder.itemView.draw(canvas);
          if (bmp != null) {
            bitmaps.put(String.valueOf(i), bmp);
          }

          totalHeight += holder.itemView.getMeasuredHeight();
        }

        // The footer is measured with unspecified specs so its natural height can be added to the
        // canvas size.
        shareTextLayout.measure(0, 0);

        // The extra 80 px is a 40 px margin above the first row and 40 px below the last. Example:
        // three 100 px rows and a 50 px footer give 430 px, rows drawn at 40, 140 and 240, footer
        // at 380.
        int finalHeight = totalHeight + shareTextLayout.getMeasuredHeight() + 80;
        bitmap = Bitmap.createBitmap(medalList.getMeasuredWidth(), finalHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ResourceUtils.getColor(R.color.n6417FF));

        Paint paint = new Paint();
        int top = 40;
        for (int i = 0; i < totalCount; i++) {
          Bitmap cachedBitmap = bitmaps.get(String.valueOf(i));
          canvas.drawBitmap(cachedBitmap, 0, top, paint);
          int bmpHeight = cachedBitmap.getHeight();
          // The 40 px bottom margin is added only after the last row, so the footer starts below
          // it.
          if (i == totalCount - 1) {
              bmpHeight += 40;
          }
          top = top + bmpHeight;
        }

        // Destroying the cache before rebuilding it makes the footer image reflect its current
        // content instead of an earlier capture.
        shareTextLayout.setDrawingCacheEnabled(true);
        shareTextLayout.destroyDrawingCache();
        shareTextLayout.buildDrawingCache();
        canvas.drawBitmap(shareTextLayout.getDrawingCache(), 0, top, paint);
      }

    } catch (Exception e) {
    }

    // Returns null when the adapter is missing or any step throws.
    return bitmap;
  }

  /**
   * Copies mode and the SDK handle from the builder, inflates the dialog frame, sizes the root to
   * the full screen and builds the first content layout.
   */
  public final void setupDialog(Builder builder) {
    this.mode = builder.mode;
    this.wxApi = builder.wxApi;

    setContentView(R.layout.dialog_medal);
    // The caller's header view stays visible while the dialog exists and is hidden again by the
    // dismiss listener.
    if (this.builder.headerView != null) {
      this.builder.headerView.setVisibility(View.VISIBLE);
    }
    rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
    contentContainer = (RelativeLayout) findViewById(R.id.rl_content);
    closeBtn = (ImageView) findViewById(R.id.iv_close);
    closeBtn.setOnClickListener(this);
    // The root's layout params are cast to FrameLayout params and set to the screen size, so a tap
    // anywhere outside the content lands on the root and dismisses the dialog.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootLayout.getLayoutParams();
    screenWidth = DisplayUtils.getScreenWidth();
    screenHeight = DisplayUtils.getScreenHeight();
    layoutParams.width = screenWidth;
    layoutParams.height = screenHeight;
    rootLayout.setLayoutParams(layoutParams);
    rootLayout.setOnClickListener(this);
    contentContainer.setVerticalGravity(Gravity.CENTER_VERTICAL);
    refreshShareLayout();

    // The shown event is reported only when the dialog opens on the carousel.
    if (mode == 0) {
      ReportEvents.onMedalDialogShown();
    }

    Window window = getWindow();
    if (window != null) {
      window.setWindowAnimations(R.style.Animation_Dialog_Medal);
    }

    // On dismiss it hides the header view, forwards the event to the caller's listener and cancels
    // the delayed pager setup if it has not run yet.
    setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        if (MedalDialog.this.builder.headerView != null) {
          MedalDialog.this.builder.headerView.setVisibility(View.GONE);
        }
        if (builder != null && builder.dismissListener != null) {
          builder.dismissListener.onDismiss(dialog);
        }
        if (pendingPageTask != null) {
          AsyncTaskUtils.removeMainThreadTask(pendingPageTask);
        }
      }
    });
  }

  @Override
  public void show() {
    super.show();
  }

  @Override
  @OnClick({ R.id.iv_close, R.id.rl_root, R.id.rl_share, R.id.rl_wechat_click, R.id.rl_friend_click, R.id.rl_wechat_click2, R.id.rl_friend_click2})
  public void onClick(View view) {
    // Carousel buttons (rl_wechat_click, rl_friend_click, rl_share) exist only in mode 0 and the
    // ...2 buttons only in the share layout, so each case touches only fields set by that layout.
    switch (view.getId()) {
      case R.id.rl_root:
        dismiss();
        break;
      // Close either dismisses the dialog (dismissOnShare) or undoes showShareView, restoring the
      // carousel controls and the title with the medal count.
      case R.id.iv_close:
        if (builder != null) {
          if (builder.dismissOnShare) {
            dismiss();
            break;
          }
          closeBtn.setVisibility(View.GONE);
          shareContainer.setVisibility(View.GONE);
          tsView.setVisibility(View.VISIBLE);
          dotsLayout.setVisibility(View.VISIBLE);
          shareLayout.setVisibility(View.VISIBLE);
          titleText.setText(String.format(ResourceUtils.getString(R.string.congratulation_you_get_medal), String.valueOf(builder.medals.size())));
        }
        break;
      case R.id.rl_share:
        showShareView();
        break;
      // Shares the current card as a chat image, then restores the carousel state and rebuilds it,
      // which recreates the pager and restarts the entry animations.
      case R.id.rl_wechat_click:
        try {
          if (cardView != null) {
            cardView.setDrawingCacheEnabled(true);
            cardView.destroyDrawingCache();
            cardView.buildDrawingCache();
            shareBitmapToWeChat(cardView.getDrawingCache(), true);
            shareContainer.setVisibility(View.GONE);
            tsView.setVisibility(View.VISIBLE);
            dotsLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.GONE);
            titleText.setText(String.format(ResourceUtils.getString(R.string.congratulation_you_get_medal), String.valueOf(builder.medals.size())));
            // Setting mode to 0 before refreshShareLayout makes it inflate the carousel again.
            mode = 0;
            refreshShareLayout();
          }
        } catch (Exception e) {
        }
        break;
      case R.id.rl_friend_click:
        try {
          if (cardView != null) {
            cardView.setDrawingCacheEnabled(true);
            cardView.destroyDrawingCache();
            cardView.buildDrawingCache();
            shareBitmapToWeChat(cardView.getDrawingCache(), false);
            shareContainer.setVisibility(View.GONE);
            tsView.setVisibility(View.VISIBLE);
            dotsLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            closeBtn.setVisibility(View.GONE);
            titleText.setText(String.format(ResourceUtils.getString(R.string.congratulation_you_get_medal), String.valueOf(builder.medals.size())));
            mode = 0;
            refreshShareLayout();
          }
        } catch (Exception e) {
        }
        break;
      // The ...2 buttons share to chat and ...2 friend to Moments; both need at least one medal.
      case R.id.rl_wechat_click2:
        try {
          if (builder != null && builder.medals != null) {
            if (builder.medals.size() > 0) {
              // Above nine medals the list has a fixed height and scrolls, so its visible area
              // would miss rows; captureMedalList renders every row instead. Up to nine, the
              // content layout's drawing cache already holds all of them.
              if (builder.medals.size() > 9) {
                shareBitmapToWeChat(captureMedalList(medalList), true);
              } else {
                if (contentLayout != null) {
                  contentLayout.setDrawingCacheEnabled(true);
                  contentLayout.destroyDrawingCache();
                  contentLayout.buildDrawingCache();
                  shareBitmapToWeChat(contentLayout.getDrawingCache(), true);
                }
              }
            }
          }
        } catch (Exception e) {
        }
        break;
      case R.id.rl_friend_click2:
        try {
          if (builder != null && builder.medals != null) {
            if (builder.medals.size() > 0) {
              if (builder.medals.size() > 9) {
                shareBitmapToWeChat(captureMedalList(medalList), false);
              } else {
                if (contentLayout != null) {
                  contentLayout.setDrawingCacheEnabled(true);
                  contentLayout.destroyDrawingCache();
                  contentLayout.buildDrawingCache();
                  shareBitmapToWeChat(contentLayout.getDrawingCache(), false);
                }
              }
            }
          }
        } catch (Exception e) {
        }
        break;
    }
  }

  /**
   * Clears the content area and inflates the layout for the current mode, then looks up that
   * layout's views, wires their clicks and fills them from the medal list.
   */
  public final void refreshShareLayout() {
    if (mode == 0) {
      contentContainer.removeAllViews();
      View view = LayoutInflater.from(DalviVoApp.getMyApplication())
          .inflate(R.layout.medal_share_1, null);
      contentContainer.addView(view);

      // These share views are looked up through the dialog window instead of the inflated view;
      // the rest come from the new view.
      shareContainer = (LinearLayout) findViewById(R.id.lin_share);
      wechatClickLayout = (LinearLayout) findViewById(R.id.rl_wechat_click);
      friendClickLayout = (RelativeLayout) findViewById(R.id.rl_friend_click);
      bannerPager = (ViewPager) view.findViewById(R.id.banner);
      cardView = (CardView) view.findViewById(R.id.cardView);
      dotsLayout = (LinearLayout) view.findViewById(R.id.lin_dots);
      medalNameText = (TypefaceTextView) view.findViewById(R.id.tv_medal_name);
      tipsText = (TypefaceTextView) view.findViewById(R.id.tv_tips);
      titleText = (TypefaceTextView) view.findViewById(R.id.tv_title);
      shareLayout = (RelativeLayout) view.findViewById(R.id.rl_share);
      tsView = view.findViewById(R.id.ts_view);

      wechatClickLayout.setOnClickListener(this);
      friendClickLayout.setOnClickListener(this);
      shareLayout.setOnClickListener(this);

      if (builder.medals != null && builder.medals.size() > 0) {
        MedalBean currentMedal = builder.medals.get(0);
        if (currentMedal != null) {
          medalNameText.setText(String
              .format("#%1$s", TextUtils.isEmpty(currentMedal.getMedalName()) ?
                  "" :
                  currentMedal.getMedalName()));
          tipsText
              .setText(TextUtils.isEmpty(currentMedal.getDescription()) ? "" : currentMedal.getDescription());
        }

        // The pager and its dots are set up in a task run 300 ms later on the main thread; the
        // field keeps the task so dismiss can cancel it.
        pendingPageTask = new Runnable() {
          @Override
          public void run() {
            MedalViewPagerAdapter pagerAdapter = new MedalViewPagerAdapter(builder.context);
            pagerAdapter.setMedals(builder.medals);
            if (builder.medals != null && builder.medals.size() > 0) {
              drawDots(0, builder.medals.size());
            }
            bannerPager.setOffscreenPageLimit(1);
            bannerPager.setAdapter(pagerAdapter);
            bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
              @Override
              public void onPageSelected(int position) {
                drawDots(position, pagerAdapter.getCount());
                fadeOutAndShowMedal(position);

              }
              @Override
              public void onPageScrollStateChanged(int state) {

              }
              @Override
              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

              }
            });
          }
        };
        AsyncTaskUtils.delayedRunOnMainThread(pendingPageTask, 300);
      }

      // The title's format string receives the medal count as text.
      titleText.setText(String.format(ResourceUtils.getString(
          R.string.congratulation_you_get_medal), String.valueOf(builder.medals.size())));
      animateScaleIn(medalNameText);
      animateFadeIn(tipsText);
      // Measuring with unspecified specs gives the title's natural height, which is the distance
      // it slides up from.
      titleText.measure(0, 0);
      int height = titleText.getMeasuredHeight();
      animateSlideUp(titleText, height);
    } else {
      // Any mode other than 0 builds the share layout, with medals shown as a grid or, above nine,
      // as a single scrolling list.
      contentContainer.removeAllViews();
      View view2 = LayoutInflater.from(DalviVoApp.getMyApplication())
          .inflate(R.layout.dialog_medal_share, null);
      contentContainer.addView(view2);

      rootLayout2 = (RelativeLayout) findViewById(R.id.rl_root2);
      contentLayout = (LinearLayout) findViewById(R.id.lin_content);
      medalList = (RecyclerView) findViewById(R.id.rl_medal);
      shareMedalNameText = (TypefaceTextView) findViewById(R.id.tv_medal_name1);
      shareTipsText = (TypefaceTextView) findViewById(R.id.tv_tips1);
      iconView = findViewById(R.id.iv_icon);
      shareTextLayout = (RelativeLayout) findViewById(R.id.rl_share_text);
      wechatClickLayout2 = (LinearLayout) findViewById(R.id.rl_wechat_click2);
      friendClickLayout2 = (RelativeLayout) findViewById(R.id.rl_friend_click2);

      wechatClickLayout2.setOnClickListener(this);
      friendClickLayout2.setOnClickListener(this);

      RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rootLayout2.getLayoutParams();
      layoutParams2.width = -1;
      layoutParams2.height = -1;
      rootLayout2.setLayoutParams(layoutParams2);
      // Columns: 1 medal gives 1 column, 2 or 4 give 2, any other count gives 3. Example: 5 medals
      // give 3 columns and 60dip icons.
      int totalDailog = builder.medals.size();
      int columns = 2;
      if (totalDailog == 1) {
        columns = 1;
      } else if (totalDailog != 2 && totalDailog != 4) {
        columns = 3;
      }
      shareTipsText.setText(String.format(ResourceUtils.getString(R.string.get_medal_share_text), totalDailog));
      int imageSize = getMedalImageSize(columns);

      if (totalDailog == 1) {
        MedalDailogAdapter adapter = new MedalDailogAdapter(this.builder.medals, imageSize);
        medalList.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns, LinearLayoutManager.VERTICAL, false);
        medalList.setLayoutManager(layoutManager);
      } else if (totalDailog > 9) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)medalList.getLayoutParams();
        params.height = (int) ResourceUtils.getDimension(R.dimen.dimen_218_dip) + 75;
        medalList.setLayoutParams(params);

        MedalDailogAdapter_ adapter = new MedalDailogAdapter_(this.builder.medals);
        medalList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        medalList.setLayoutManager(layoutManager);

        OffsetItemDecoration decoration = new OffsetItemDecoration(30, 0);
        medalList.addItemDecoration(decoration);
      } else {
        MedalDailogAdapter adapter = new MedalDailogAdapter(this.builder.medals, imageSize);
        medalList.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(context, columns, LinearLayoutManager.VERTICAL, false);
        medalList.setLayoutManager(layoutManager);

        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(context, columns);
        medalList.addItemDecoration(decoration);
      }
    }
  }

  /**
   * Fades both texts out over 200 ms; only the name animation's end listener swaps in the selected
   * medal's texts and fades them back in.
   */
  public final void fadeOutAndShowMedal(int position) {
    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(medalNameText, "alpha", 1f, 0f);
    ObjectAnimator fadeOutDesc = ObjectAnimator.ofFloat(tipsText, "alpha", 1f, 0f);
    fadeOut.addListener(new AnimatorEndListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Stops without changing text when the list is missing, empty, or shorter than position.
        if (builder == null || builder.medals == null || builder.medals.size() <= 0 || builder.medals.size() <= position)
            return;

        MedalBean bean = builder.medals.get(position);

        if (bean != null) {
          medalNameText.setText(String.format("#%1$s", TextUtils.isEmpty(bean.getMedalName()) ? "" : bean.getMedalName()));
          tipsText.setText(TextUtils.isEmpty(bean.getDescription()) ? "" : bean.getDescription());
          fadeInTexts();
        }
      }
    });
    fadeOut.setDuration(200);
    fadeOut.start();
    fadeOutDesc.setDuration(200);
    fadeOutDesc.start();
  }

  /**
   * Fades the medal name and tips from transparent to opaque over 200 ms, matching the fade-out
   * length.
   */
  public final void fadeInTexts() {
    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(medalNameText, "alpha", 0f, 1f);
    ObjectAnimator fadeInDesc = ObjectAnimator.ofFloat(tipsText, "alpha", 0f, 1f);
    fadeIn.setDuration(200);
    fadeIn.start();
    fadeInDesc.setDuration(200);
    fadeInDesc.start();
  }

  /**
   * Rebuilds all dots on each page change, with the dot at currentPosition drawn green and the
   * others white.
   */
  public final void drawDots(int currentPosition, int totalPage) {
    dotsLayout.removeAllViews();
    // With one page or none, the row stays empty so no indicator is shown.
    if (totalPage > 1) {
      for (int i = 0; i < totalPage; i++) {
        if (currentPosition == i) {
          Drawable greenDrawable =
              ResourceUtils.getDrawable(R.drawable.home_bannner_green_radius);
          addDotView(dotsLayout, greenDrawable);
        } else {
          Drawable whiteDrawable =
              ResourceUtils.getDrawable(R.drawable.home_banner_white_radio);
          addDotView(dotsLayout, whiteDrawable);
        }
      }
    }
  }

  /**
   * Adds one dot view to the container and returns the id generated for it.
   */
  public int addDotView(LinearLayout container, Drawable drawable) {
    View dotView = new View(context);
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    // Width and height are set in pixels, replacing the MATCH_PARENT and WRAP_CONTENT values from
    // the constructor, giving a 16 px dot with 7 px on each side.
    params.width = 16;
    params.height = 16;

    params.setMargins(7, 0, 7, 0);
    dotView.setLayoutParams(params);

    dotView.setBackground(drawable);
    dotView.setId(View.generateViewId());

    container.addView(dotView);

    return dotView.getId();
  }

  /**
   * Collects dialog options with chained setters; every field has a default except context, which
   * the constructor requires and the dialog uses for its theme and views.
   */
  public static class Builder {
    public List<MedalBean> medals = new ArrayList();
    public boolean dimmed;
    public boolean dismissOnShare;
    public int mode = 0;
    public Context context;
    public IWXAPI wxApi;
    public View headerView;
    public DialogInterface.OnDismissListener dismissListener;

    public Builder(Context context) {
      this.context = context;
    }

    /**
     * Replaces the whole list with this single medal rather than appending it.
     */
    public Builder addMedal(MedalBean medal) {
      medals.clear();
      medals.add(medal);
      return this;
    }

    /**
     * Copies the given medals into the builder's own list after clearing it, so later changes to
     * the caller's list do not affect the dialog.
     */
    public Builder setMedals(List<MedalBean> medals) {
      this.medals.clear();
      this.medals.addAll(medals);
      return this;
    }

    /**
     * Building also inflates and fills the views, since the dialog constructor calls setupDialog.
     */
    public MedalDialog build() {
      return new MedalDialog(this);
    }

    public Builder setDimmed(boolean dimmed) {
      this.dimmed = dimmed;
      return this;
    }

    public Builder setHeaderView(View headerView) {
      this.headerView = headerView;
      return this;
    }

    public Builder setDismissListener(
        DialogInterface.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
      return this;
    }

    public Builder setDismissOnShare(boolean dismissOnShare) {
      this.dismissOnShare = dismissOnShare;
      return this;
    }

    public Builder setMode(int mode) {
      this.mode = mode;
      return this;
    }

    public Builder setWxApi(IWXAPI wxApi) {
      this.wxApi = wxApi;
      return this;
    }
  }

  /**
   * Paints the whole bitmap one pixel at a time, making width times height setPixel calls.
   */
  public void fillBitmapColor(final Bitmap output, final int color) {
    for (int i = 0; i < output.getWidth(); i++) {
      for (int j = 0; j < output.getHeight(); j++) {
        output.setPixel(i, j, color);
      }
    }
  }

  /**
   * Pops the view in: scale goes 0 to 1.2 (overshoot), back to 0.95 and settles at 1, over 1200 ms
   * after a 100 ms delay.
   */
  public final void animateScaleIn(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.2f, 0.95f, 1f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.2f, 0.95f, 1f);
    animatorSet.play(scaleX).with(scaleY);
    animatorSet.setDuration(1200);
    animatorSet.setStartDelay(100);
    animatorSet.start();
  }

  /**
   * The repeated 0 keyframes hold the view invisible for the first two thirds of the animation's
   * progress, so it only fades in over the last third.
   */
  public final void animateFadeIn(View view) {
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 0f, 0f, 1f);
    animatorSet.play(alpha);
    animatorSet.setDuration(1000);
    animatorSet.start();
  }

  /**
   * As with the fade, the view stays shifted down by height for two thirds of the progress and
   * then slides up to its laid-out position.
   */
  public final void animateSlideUp(View view, int height) {
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator translationY =
        ObjectAnimator.ofFloat(view, "translationY", height, height, height, 0f);
    animatorSet.play(translationY);
    animatorSet.setDuration(1000);
    animatorSet.start();
  }


  /**
   * Sends the bitmap as an image message with a 90 by 90 PNG thumbnail; nothing is sent when the
   * SDK handle or bitmap is null.
   */
  public final void shareBitmapToWeChat(Bitmap bitmap, boolean toSession) {
    if (wxApi != null && bitmap != null) {
      WXImageObject imgObj = new WXImageObject(bitmap);
      WXMediaMessage msg = new WXMediaMessage();
      msg.title = "";
      msg.description = "";
      msg.mediaObject = imgObj;

      // The thumbnail is scaled from the bitmap before the bitmap is recycled, since a recycled
      // bitmap can no longer be read.
      Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 90, 90, true);

      bitmap.recycle();
      msg.thumbData = BitmapUtil.bitmapToPng(thumbBmp, true);

      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // Gives each request a transaction id made of the fixed prefix and the current time.
      req.transaction = makeUniqueName("勋章");
      req.message = msg;
      // Scene 0 sends to a chat, scene 1 posts to Moments.
      req.scene = toSession ? 0 : 1;
      wxApi.sendReq(req);
      // The dialog is dismissed after sending only when dismissOnShare is set.
      if (builder.dismissOnShare) {
        dismiss();
      }
    }
  }
}
