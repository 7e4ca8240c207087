/*
 * Test screen that turns each TextView inside the container layout into a link: tapping it parses
 * the view's text as a URI and opens it through the router, using the callback the application
 * object supplies. It also toasts the message returned for request code 1001.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mzule.activityrouter.router.RouterCallbackProvider;
import com.github.mzule.activityrouter.router.Routers;
import com.jaldelin.dalvivo.R;

public class TestRouterActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.testrouter);
		ViewGroup container = (ViewGroup)findViewById(R.id.container);
		// Only direct children are scanned, so TextViews nested deeper get no listener.
		for (int i = 0; i < container.getChildCount(); i++) {
			final View child = container.getChildAt(i);
			if (child instanceof TextView) {
				child.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Uri uri = Uri.parse(((TextView)child).getText().toString());
						// The application class must implement RouterCallbackProvider, or this
						// cast throws on the first tap.
						RouterCallbackProvider provider = (RouterCallbackProvider) getApplication();
						Routers.open(TestRouterActivity.this, uri, provider.provideRouterCallback());
					}
				});
			}
		}
	}
	
	// 显示请求码1001返回的消息
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 1001) {
			// Both a missing Intent and a missing or empty msg extra give "success"; for example,
			// data whose msg is "" still shows "success".
			String msg = data == null ? "success" : data.getStringExtra("msg");
			msg = TextUtils.isEmpty(msg) ? "success" : msg;
			Toast.makeText(TestRouterActivity.this, msg, Toast.LENGTH_SHORT).show();
		}
	}
}
