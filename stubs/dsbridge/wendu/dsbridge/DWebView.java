// Stand-in for DSBridge (com.github.wendux:DSBridge-Android): a WebView that exposes Java objects to
// the page under a namespace and calls the page's registered JavaScript handlers.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

public class DWebView extends WebView {

    public DWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    /** Exposes the object's @JavascriptInterface methods to the page as window[namespace]. */
    @SuppressLint("JavascriptInterface")
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null || namespace.isEmpty() ? "_dsbridge" : namespace);
    }

    /** Calls the page's handler (registered in window._dsf or as a global function) with args. */
    public void callHandler(String method, Object[] args, OnReturnValue<Object> handler) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) array.put(arg == null ? JSONObject.NULL : arg);
        }
        String name = JSONObject.quote(method);
        String script = "(function(){var f=(window._dsf||{})[" + name + "]||window[" + name + "];"
                + "return typeof f==='function'?f.apply(null," + array + "):undefined;})()";
        evaluateJavascript(script, value -> {
            if (handler != null) handler.onValue(value);
        });
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }
}
