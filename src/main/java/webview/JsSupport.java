package webview;

/** Whether evaluateJavascript works in this process; null until probed. */
public class JsSupport {
    public static Boolean supported;
}
