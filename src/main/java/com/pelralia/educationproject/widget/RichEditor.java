/*
 * Turns a WebView into a rich-text editor built on an inline HTML page whose editable div Java
 * reaches only through script strings. Java calls go through exec, which queues scripts until
 * onPageFinished marks the page loaded and then runs them in order. In the other direction, page
 * events call the EditorBridge registered as "bridge". The bridge posts each callback to the main
 * thread, stores the latest HTML and forwards it to the optional listeners. Each string argument
 * put into a script is quoted with JSONObject.quote.
 */
package com.pelralia.educationproject.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * description:  富文本编辑器:WebView里的一个contenteditable区域。样式命令用document.execCommand执行,
 * 内容和光标处的样式通过JS接口回到Java,getHtml返回最近一次报告的内容
 */
public class RichEditor extends WebView {

    /**
     * The page script defines the hooks Java calls. exec(c) runs one execCommand and then reports.
     * insertImage places an img at the caret, or at the end when the selection is outside the
     * editor. changed and state push the HTML and the active styles to the bridge after input,
     * key-up and click.
     */
    private static final String EDITOR_HTML = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">"
            + "<style>html,body{margin:0;height:100%;}#editor{min-height:100%;outline:0;word-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999999;}img{max-width:100%;}</style>"
            + "</head><body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var e=document.getElementById('editor');"
            + "function state(){var t=[];"
            + "if(document.queryCommandState('bold'))t.push('BOLD');"
            + "if(document.queryCommandState('underline'))t.push('UNDERLINE');"
            + "if(document.queryCommandState('insertOrderedList'))t.push('ORDEREDLIST');"
            + "if(document.queryCommandState('insertUnorderedList'))t.push('UNORDEREDLIST');"
            + "bridge.onDecorationChange(e.innerHTML,t.join(','));}"
            + "function changed(){bridge.onTextChange(e.innerHTML);state();}"
            + "function exec(c){e.focus();document.execCommand(c,false,null);changed();}"
            + "function insertImage(url,alt){e.focus();var img=document.createElement('img');"
            + "img.setAttribute('src',url);img.setAttribute('alt',alt);var s=window.getSelection();"
            + "if(s.rangeCount&&e.contains(s.anchorNode)){var r=s.getRangeAt(0);r.deleteContents();r.insertNode(img);"
            + "r.setStartAfter(img);r.collapse(true);s.removeAllRanges();s.addRange(r);}else{e.appendChild(img);}changed();}"
            + "e.addEventListener('input',changed);e.addEventListener('keyup',state);"
            + "e.addEventListener('click',function(ev){state();"
            + "if(ev.target.tagName=='IMG')bridge.onImageClick(ev.target.getAttribute('src'));});"
            + "</script></body></html>";

    /**
     * Filled by exec before the page finishes loading, then drained in order by onPageFinished.
     */
    private final List<String> pendingScripts = new ArrayList<>();
    /**
     * Set only in onPageFinished; once true, scripts run at once instead of waiting.
     */
    private boolean loaded;
    /**
     * Last HTML reported by the page; getHtml returns an empty string until the first change is
     * reported.
     */
    private String html = "";
    private OnTextChangeListener textChangeListener;
    private OnImageClickListener imageClickListener;
    private OnDecorationChangeListener decorationChangeListener;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Inserted pictures are local files until the article is published.
        getSettings().setAllowFileAccess(true);
        // The name must match the global "bridge" object the page script calls.
        addJavascriptInterface(new EditorBridge(), "bridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Queued scripts are replayed in the order they were added, then cleared so none
                // runs twice.
                loaded = true;
                for (String script : pendingScripts) {
                    evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        });
        loadDataWithBaseURL("file:///", EDITOR_HTML, "text/html", "utf-8", null);
    }

    /**
     * Scripts sent before the page has loaded wait and run once it has.
     */
    private void exec(String script) {
        if (loaded) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    /**
     * Returns the cached HTML from the last onTextChange, not a live read of the page, so a script
     * still queued has not updated it yet.
     */
    public String getHtml() {
        return html;
    }

    public void focusEditor() {
        requestFocus();
        // requestFocus gives the WebView focus; the script then puts the caret in the editable
        // div.
        exec("e.focus();");
    }

    public void clearFocusEditor() {
        exec("e.blur();");
    }

    public void setEditorFontSize(int size) {
        // Sets the size on the whole editor div; for example, 16 becomes font-size 16px.
        exec("e.style.fontSize='" + size + "px';");
    }

    public void setEditorFontColor(int color) {
        exec("e.style.color='" + toCssColor(color) + "';");
    }

    public void setEditorBackgroundColor(int color) {
        // Both the view and the page body are painted, so no area around the body shows another
        // color.
        setBackgroundColor(color);
        exec("document.body.style.backgroundColor='" + toCssColor(color) + "';");
    }

    public void setPlaceholder(String placeholder) {
        // The placeholder is shown by the CSS :empty:before rule only while the div has no
        // content.
        exec("e.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ");");
    }

    public void insertImage(String url, String alt) {
        // The page's insertImage ends with changed(), so the text listener and getHtml see the new
        // img tag.
        exec("insertImage(" + JSONObject.quote(url) + "," + JSONObject.quote(alt) + ");");
    }

    public void setBold() {
        // The inner exec is the page's function, which focuses the editor and reports text and
        // decoration state after the command.
        exec("exec('bold');");
    }

    public void setUnderline() {
        exec("exec('underline');");
    }

    public void setBullets() {
        exec("exec('insertUnorderedList');");
    }

    public void setNumbers() {
        exec("exec('insertOrderedList');");
    }

    public void undo() {
        // undo and redo use the browser's own execCommand history for the editable div.
        exec("exec('undo');");
    }

    public void redo() {
        exec("exec('redo');");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void setImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationChangeListener listener) {
        this.decorationChangeListener = listener;
    }

    private static String toCssColor(int color) {
        // Drops the alpha byte and prints six hex digits; for example, 0xFF336699 becomes
        // "#336699", so any alpha in the color is ignored.
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /**
     * JavaScript calls arrive on a background thread; each is passed on to the main thread.
     */
    private class EditorBridge {

        @JavascriptInterface
        public void onTextChange(final String text) {
            post(() -> {
                // Written on the main thread, where getHtml is normally read.
                html = text;
                if (textChangeListener != null) textChangeListener.onTextChange(text);
            });
        }

        @JavascriptInterface
        public void onDecorationChange(final String text, final String names) {
            post(() -> {
                List<DecorationType> types = new ArrayList<>();
                // names is a comma list such as "BOLD,UNDERLINE"; an empty string splits into one
                // empty entry, which is skipped, so the listener gets an empty list.
                for (String name : names.split(",")) {
                    // valueOf needs an exact constant name; the page's state() emits only the four
                    // names of DecorationType.
                    if (name.length() > 0) types.add(DecorationType.valueOf(name));
                }
                // The HTML passed here is not cached; only onTextChange updates html.
                if (decorationChangeListener != null) decorationChangeListener.onDecorationChanged(text, types);
            });
        }

        @JavascriptInterface
        public void onImageClick(final String url) {
            post(() -> {
                if (imageClickListener != null) imageClickListener.onImageClick(url);
            });
        }
    }

    public enum DecorationType {
        /**
         * These names match the strings pushed by the page's state() function.
         */
        BOLD, UNDERLINE, ORDEREDLIST, UNORDEREDLIST
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    public interface OnImageClickListener {
        void onImageClick(String imageUrl);
    }

    public interface OnDecorationChangeListener {
        void onDecorationChanged(String text, List<DecorationType> types);
    }
}
