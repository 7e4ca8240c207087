/*
 * Binds the views of the recommend-to-build layout into fields of RecommendToBuildHelper and
 * forwards user input to it. Clicks on eleven views go to onViewClicked, and text changes in the
 * search box go to onTextChanged. The constructor looks up each id in the source view and throws
 * through ButterKnife's Utils if one is missing or of the wrong type. It keeps every view that
 * receives a listener, plus the text watcher, in fields of this object. unbind nulls the helper's
 * view fields and then uses those stored references to remove each listener; it may be called
 * once.
 */
package com.jaldelin.dalvivo.module.recommenbuild.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class RecommendToBuildHelper_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which treats null here as its sign that the
   * bindings were already cleared.
   */
  public RecommendToBuildHelper target;

  /**
   * Each ClickView field holds the reference unbind uses to detach that view's click listener. The
   * helper's own field for the same view is nulled before the listeners are removed.
   */
  public View addressClickView;

  public View homeClickView;

  public View companyClickView;

  public View schoolClickView;

  public View oftenGoClickView;

  public View backClickView;

  public View readRuleClickView;

  public View clearSearchClickView;

  public View listClickView;

  public View editSearchClickView;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added to the
   * search box.
   */
  public TextWatcher searchTextWatcher;

  /**
   * The helper has no field for rl_commitBtn, so this is the only reference to that view and the
   * only way unbind can reach its listener.
   */
  public View commitBtnClickView;

  @UiThread
  public RecommendToBuildHelper_ViewBinding(final RecommendToBuildHelper target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    // DebouncingOnClickListener lets one click through and drops another that follows right after
    // it, so a double tap triggers onViewClicked once. Every clickable view here calls the same
    // method, which has to branch on clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_bottomLine, "field 'tvBottomLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_homeText, "field 'tvHomeText' and method 'onViewClicked'");
    target.tvHomeText = Utils.castView(view, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_companyText, "field 'tvCompanyText' and method 'onViewClicked'");
    target.tvCompanyText = Utils.castView(view, R.id.tv_companyText, "field 'tvCompanyText'", TextView.class);
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgCompany = Utils.findRequiredViewAsType(source, R.id.img_company, "field 'imgCompany'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_schoolText, "field 'tvSchoolText' and method 'onViewClicked'");
    target.tvSchoolText = Utils.castView(view, R.id.tv_schoolText, "field 'tvSchoolText'", TextView.class);
    schoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSchool = Utils.findRequiredViewAsType(source, R.id.img_school, "field 'imgSchool'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_oftenGoText, "field 'tvOftenGoText' and method 'onViewClicked'");
    target.tvOftenGoText = Utils.castView(view, R.id.tv_oftenGoText, "field 'tvOftenGoText'", TextView.class);
    oftenGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgOftenGo = Utils.findRequiredViewAsType(source, R.id.img_oftenGo, "field 'imgOftenGo'", ImageView.class);
    // The commit text itself gets no listener; taps on the commit button are caught by its
    // container rl_commitBtn, which is bound last.
    target.tvCommitBtn = Utils.findRequiredViewAsType(source, R.id.tv_commitBtn, "field 'tvCommitBtn'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommendTitle, "field 'tvRecommendTitle'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_readRule, "field 'tvReadRule' and method 'onViewClicked'");
    target.tvReadRule = Utils.castView(view, R.id.tv_readRule, "field 'tvReadRule'", TextView.class);
    readRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSearchTips = Utils.findRequiredViewAsType(source, R.id.img_searchTips, "field 'imgSearchTips'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_clearSearchContent, "field 'imgClearSearchContent' and method 'onViewClicked'");
    target.imgClearSearchContent = Utils.castView(view, R.id.img_clearSearchContent, "field 'imgClearSearchContent'", ImageView.class);
    clearSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.tvSearchLine = Utils.findRequiredViewAsType(source, R.id.tv_searchLine, "field 'tvSearchLine'", TextView.class);
    // This listener sits on the RecyclerView as a whole, so it is separate from any click handling
    // on its item views.
    view = Utils.findRequiredView(source, R.id.list, "field 'list' and method 'onViewClicked'");
    target.list = Utils.castView(view, R.id.list, "field 'list'", RecyclerView.class);
    listClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llSearchContent = Utils.findRequiredViewAsType(source, R.id.ll_searchContent, "field 'llSearchContent'", LinearLayout.class);
    // The search box is looked up once and wired twice, to a click listener and to a text watcher.
    // The description lists both methods, so a lookup failure names them.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch', method 'onViewClicked', and method 'onTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", EditText.class);
    editSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only onTextChanged is forwarded, with the framework's arguments unchanged: in s, count
    // characters starting at start have just replaced before old ones. For example, typing one
    // letter after "ab" calls it with start 2, before 0 and count 1. The other two callbacks do
    // nothing. The watcher is added through a TextView cast, which holds because EditText extends
    // TextView.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.imgBottomCircle = Utils.findRequiredViewAsType(source, R.id.img_bottomCircle, "field 'imgBottomCircle'", ImageView.class);
    target.imgPPicture = Utils.findRequiredViewAsType(source, R.id.img_PPicture, "field 'imgPPicture'", ImageView.class);
    target.rlAddressLabelLayout = Utils.findRequiredViewAsType(source, R.id.rl_addressLabelLayout, "field 'rlAddressLabelLayout'", RelativeLayout.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottomLayout, "field 'rlBottomLayout'", LinearLayout.class);
    target.llRecommendToBuildTips = Utils.findRequiredViewAsType(source, R.id.ll_recommendToBuildTips, "field 'llRecommendToBuildTips'", RelativeLayout.class);
    target.tvRecommendToBuildTipsText = Utils.findRequiredViewAsType(source, R.id.tv_recommendToBuildTipsText, "field 'tvRecommendToBuildTipsText'", TextView.class);
    target.imgTipsLabel = Utils.findRequiredViewAsType(source, R.id.img_tipsLabel, "field 'imgTipsLabel'", ImageView.class);
    target.llSubmitUseEnergyBuild = Utils.findRequiredViewAsType(source, R.id.ll_submitUseEnergyBuild, "field 'llSubmitUseEnergyBuild'", LinearLayout.class);
    target.tvSubmitUseEnergyCount = Utils.findRequiredViewAsType(source, R.id.tv_submitUseEnergyCount, "field 'tvSubmitUseEnergyCount'", TextView.class);
    // These two are bound as plain View with no cast, so any view type at those ids is accepted.
    target.mDialogLayer = Utils.findRequiredView(source, R.id.dialog_layer, "field 'mDialogLayer'");
    target.mRlRecommendTips = Utils.findRequiredView(source, R.id.rl_recommend_tips, "field 'mRlRecommendTips'");
    target.mTvRecommendTips = Utils.findRequiredViewAsType(source, R.id.tv_recommend_tips, "field 'mTvRecommendTips'", TextView.class);
    // Only a listener is bound for rl_commitBtn. Its description names just the method because no
    // helper field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_commitBtn, "method 'onViewClicked'");
    commitBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendToBuildHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.llAddress = null;
    target.tvBottomLine = null;
    target.tvHomeText = null;
    target.imgHome = null;
    target.tvCompanyText = null;
    target.imgCompany = null;
    target.tvSchoolText = null;
    target.imgSchool = null;
    target.tvOftenGoText = null;
    target.imgOftenGo = null;
    target.tvCommitBtn = null;
    target.imgBack = null;
    target.tvRecommendTitle = null;
    target.tvReadRule = null;
    target.imgSearchTips = null;
    target.imgClearSearchContent = null;
    target.rlSearch = null;
    target.tvSearchLine = null;
    target.list = null;
    target.llSearchContent = null;
    target.editSearch = null;
    target.imgBottomCircle = null;
    target.imgPPicture = null;
    target.rlAddressLabelLayout = null;
    target.rlBottomLayout = null;
    target.llRecommendToBuildTips = null;
    target.tvRecommendToBuildTipsText = null;
    target.imgTipsLabel = null;
    target.llSubmitUseEnergyBuild = null;
    target.tvSubmitUseEnergyCount = null;
    target.mDialogLayer = null;
    target.mRlRecommendTips = null;
    target.mTvRecommendTips = null;

    addressClickView.setOnClickListener(null);
    addressClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
    schoolClickView.setOnClickListener(null);
    schoolClickView = null;
    oftenGoClickView.setOnClickListener(null);
    oftenGoClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    readRuleClickView.setOnClickListener(null);
    readRuleClickView = null;
    clearSearchClickView.setOnClickListener(null);
    clearSearchClickView = null;
    listClickView.setOnClickListener(null);
    listClickView = null;
    // The watcher has to be removed while editSearchClickView is still set, because that is the
    // view it was added to. Nulling the view first would leave no way to reach the watcher.
    editSearchClickView.setOnClickListener(null);
    ((TextView) editSearchClickView).removeTextChangedListener(searchTextWatcher);
    searchTextWatcher = null;
    editSearchClickView = null;
    commitBtnClickView.setOnClickListener(null);
    commitBtnClickView = null;
  }
}
