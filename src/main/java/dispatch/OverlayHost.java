package dispatch;

import android.view.View;

import menu.Presenter;

/** Shows a transition beside an anchor view once the view's thread gets to it. */
public class OverlayHost {

    public Presenter presenter;
    public View anchorView;
    public Transition pendingTransition;
    public Runnable pendingTask;

    public void showLater(Transition transition) {
        pendingTask = new DispatchRunnable(this, 0, transition);
        anchorView.post(pendingTask);
    }
}
