/*
 * Shows a fixed help web page in an in-app WebView, with JavaScript enabled and a progress bar
 * tied to page loading. Script alerts appear as native dialogs. The two client objects are created
 * with the activity and attached in initView, after loadUrl is called. The page can call getClient
 * through the object registered under the name android. The back key steps back through the
 * WebView's history before leaving the screen, and onDestroy blanks, detaches and destroys the
 * WebView.
 */
package flc.ast.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.databinding.ComputerImportBaseBinding;
import app.ui.base.BaseBindingActivity;

import app.util.StringUtils;

import wei.xiao.bitplayer.R;

public class ComputerImportActivity extends BaseBindingActivity<ComputerImportBaseBinding> implements View.OnClickListener {
    public WebView webView;
    /**
     * Shows the progress bar when a page begins loading and hides it when loading finishes.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.i("ansen", "拦截url:" + url);
            // Navigation to this one exact URL is cancelled with a toast. Any other URL goes to
            // the default handling.
            if (url.equals("http://www.google.com/")) {
                Toast.makeText(ComputerImportActivity.this, "国内不能访问google,拦截该url", Toast.LENGTH_LONG).show();
                return true;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    };
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Replaces the browser alert with a non-cancelable native dialog. result.confirm()
            // runs right after show(), so the script resumes without waiting for the button press.
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定", null);
            b.setCancelable(false);
            AlertDialog dialog = b.create();
            dialog.show();
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // i is the load progress the WebView reports, on a 0 to 100 scale.
            binding.progressBar.setProgress(i);
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            Log.e("ansen", "网页标题:" + s);
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.backText.setOnClickListener(this);
        webView = binding.webView;
        webView.loadUrl("https://zhidao.baidu.com/question/680467168059728012.html");
        // Registers this activity under the name android, so page script can call methods marked
        // with @JavascriptInterface.
        webView.addJavascriptInterface(this, "android");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持js运行
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowContentAccess(true);// 是否可访问Content Provider的资源，默认值 true
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);// 不保存网页中的密码
        webSettings.setSaveFormData(false);  // 不保存表单的数据
        webSettings.setUseWideViewPort(true);// 支持 viewport 宽度
        webSettings.setLoadWithOverviewMode(true);// 缩小内容以适应屏幕宽度
        webView.clearHistory();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_computer_import_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        //webview加载空白
        if (webView != null) {
            // Loading blank content first replaces the current page. The WebView is then removed
            // from its parent before destroy(), and the field is cleared.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_computer_import;
    }

    /**
     * @JavascriptInterface 一定要加这个注解
     */
    @JavascriptInterface
    public void getClient(String html) {
        // Page script can call this as android.getClient(...); it only logs the string it
        // receives.
        Log.e("ansen", "html调用客户端:" + html);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("ansen", StringUtils.newBuilder("是否有上一个页面:").append(binding.webView.canGoBack()).toString());
        // Back presses walk back through earlier pages first. Only when there is none does the
        // default key handling run.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
