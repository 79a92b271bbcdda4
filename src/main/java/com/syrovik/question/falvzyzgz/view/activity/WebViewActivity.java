/*
 * Shows a web page inside the activity: initData reads a URL and a title from the launching
 * intent, loads the URL into the bound web view or shows a toast when it is missing, then sets up
 * the title bar. onBack destroys the web view before finishing the activity.
 */
package com.syrovik.question.falvzyzgz.view.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.syrovik.question.falvzyzgz.databinding.ActivityWebViewBinding;
import com.syrovik.question.falvzyzgz.utils.ToastUtilsKt;
import com.syrovik.question.falvzyzgz.view.base.BaseActivity;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    public static final String KEY_WEB_VIEW_TITLE = "webViewTitle";
    public static final String KEY_WEB_VIEW_URL = "webViewUrl";

    @Override
    public ActivityWebViewBinding setLayoutViewBinding() {
        return ActivityWebViewBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra(KEY_WEB_VIEW_URL);
        if (!TextUtils.isEmpty(url)) {
            binding.webView.loadUrl(url);
        } else {
            ToastUtilsKt.toast("数据错误");
        }
        String titleName = getIntent().getStringExtra(KEY_WEB_VIEW_TITLE);
        // A missing title becomes an empty string, so initTitleBar never receives null.
        initTitleBar(TextUtils.isEmpty(titleName) ? "" : titleName, true, false);
    }

    @Override
    public void onBack() {
        super.onBack();
        binding.webView.destroy();
        finish();
    }
}
