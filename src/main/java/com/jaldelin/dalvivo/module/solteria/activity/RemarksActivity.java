/*
 * Lets the user write a remark, prefilled from extra "2", with optional suggestion chips from the
 * string-list extra "1" laid out in a FlowLayoutNew. Tapping a chip appends its text to the field.
 * The right-hand title action returns the text under key "2" and finishes.
 */
package com.jaldelin.dalvivo.module.solteria.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.view.flowlayout.FlowLayoutNew;
import com.jaldelin.dalvivo.view.flowlayout.FlowAdapter;

import contract.RemarksContract;

import app.presenter.DepositPresenterImpl;

import java.util.ArrayList;

import common.StringUtils;
import app.common.TypefaceHolder;

public class RemarksActivity extends BaseActivityWithBaseLayout<DepositPresenterImpl> implements RemarksContract.RemarksView {

  @BindView(R.id.edit_text)
  public EditText editText;
  @BindView(R.id.flow_layout)
  public FlowLayoutNew flowLayout;
  @Override
  public void initViews() {
    presenter = new DepositPresenterImpl(this);
  }

  @Override
  public void initData2(Bundle savedInstanceState) {
    Bundle dataBundle = getIntent().getExtras();
    // The title action returns the current text with result code -1, which is Activity.RESULT_OK,
    // and closes the screen.
    baseUiHelper.setTitle("添加备注").setRightText("完成").setRightTextShown(true).setRightTypeface(TypefaceHolder.fzLtChjw).setRightTextClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        Editable s = editText.getText();
        if (s != null) {
          intent.putExtra("2", s.toString());
        }
        RemarksActivity.this.setResult(-1, intent);
        finish();
      }
    });
    String content = "";
    if (dataBundle != null && dataBundle.containsKey("2")) {
      content = dataBundle.getString("2");
    }
    editText.setTypeface(TypefaceHolder.fzLtHjw);
    // The watcher is added before the prefill, so the setText below already updates the character
    // counter.
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        int length = s == null ? 0 : s.toString().length();
        viewHolder.setText(R.id.edit_length, R.string.remark_count, length);
      }
    });
    if (content != null) {
      editText.setText(content);
    }
    editText.requestFocus();

    ArrayList<String> data = new ArrayList<>();
    // Without extra "1" the list stays empty, so no chips are shown and the tip row is hidden.
    if (dataBundle != null && dataBundle.containsKey("1"))
      data = dataBundle.getStringArrayList("1");
    FlowAdapter<String> adapter = new FlowAdapter<String>(this, data,
            R.layout.activity_remarks_item) {
      @Override
      public void bindViewHolder(int position, ViewHolder viewHolder,
                                    final String item) {
        viewHolder.setText(R.id.remark_text, item);
        viewHolder.setOnClickListener(R.id.remark_text, new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            Editable text = editText.getText();
            // Appends the chip text to the existing text, then moves the cursor to the end.
            String s = text == null ? item : (text.toString() + item);
            editText.setText(s);

            Editable text1 = editText.getText();
            if (text1 != null)
              editText.setSelection(text1.length());
          }
        });
      }
    };
    flowLayout.setAdapter(adapter);

    viewHolder.setVisible(R.id.remark_tip_ll, !StringUtils.isEmptyList(data));
  }

  @Override
  public int getLayoutId2() {
    return R.layout.activity_remarks;
  }
}
