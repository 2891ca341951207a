package api;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;

import dispatch.DispatchRunnable;
import logging.Tag;
import render.RenderQueue;
import signin.SignInResponse;

/** Signs a client in, then hands the account to its holder and runs the work that waited. */
public class SignInCoordinator {
    public static final Tag LOGGER = new Tag();
    public final ClientHolder holder;
    public final Set scopes;
    public final RenderQueue queue = new RenderQueue();

    public SignInCoordinator(ClientHolder holder, Set scopes) {
        this.holder = holder;
        this.scopes = scopes;
    }

    /** Called by the sign-in service, on a binder thread. */
    public void onSignInComplete(SignInResponse response) {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 19, response));
    }
}
