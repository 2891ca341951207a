package api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Set;

import dispatch.DispatchRunnable;
import signin.SignInResponse;

/** Takes a client's sign-in outcome to its holder, then runs the work that waited for it. */
public class SignInCoordinator {
    public final ClientHolder holder;
    public final Set scopes;
    public final Queue queue = new Queue();

    public SignInCoordinator(ClientHolder holder, Set scopes) {
        this.holder = holder;
        this.scopes = scopes;
    }

    /** Called by the sign-in service, on a binder thread. */
    public void onSignInComplete(SignInResponse response) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 19, response));
    }

    /** Work waiting for the sign-in outcome; run after each one. */
    public static class Queue extends ArrayDeque<Runnable> {
        public void drain() {
            for (Runnable r; (r = poll()) != null; ) {
                r.run();
            }
        }
    }
}
