/*
 * Binder interface whose single callback receives a list.
 */
package app.task;

import android.os.IInterface;

import java.util.List;

public interface ListCallback extends IInterface {
    void deliverList(List list);
}
