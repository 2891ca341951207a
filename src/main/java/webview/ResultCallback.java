package webview;

import api.Renderer;

/** Receives a web view result. */
public interface ResultCallback {
    void onResult(Renderer renderer, ResultStatus status);
}
