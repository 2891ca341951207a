/*
 * Wraps either a service binder, accepted only when it is a messenger binder, in a Messenger for
 * send, or holds a dialog for dismiss. Each constructor sets just one of the two, so send needs
 * the binder form and dismiss needs the dialog form.
 */
package link;

import android.app.AlertDialog;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/** Either a messenger wrapped around a service binder, or the dialog to dismiss when an update ends. */
public class ConnectionCallback {
    private Messenger messenger;
    private AlertDialog dialog;

    public ConnectionCallback(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        // Any other descriptor, null included, is refused before a Messenger is built.
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        messenger = new Messenger(binder);
    }

    /**
     * The owner argument is not stored.
     */
    public ConnectionCallback(Runnable owner, AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void send(Message message) throws RemoteException {
        messenger.send(message);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
