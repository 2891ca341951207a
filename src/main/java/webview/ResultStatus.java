/*
 * Status handed along with a web view result; SUCCESS is its only value.
 */
package webview;

public enum ResultStatus {
    SUCCESS
}
