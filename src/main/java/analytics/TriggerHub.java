package analytics;

import app.task.ConditionalEvent;
import dispatch.DispatchRunnable;

/** Takes conditional events from clients. */
public class TriggerHub {
    public final EventDispatcher service;

    public TriggerHub(EventDispatcher service) {
        this.service = service;
    }

    /** Sets the event, or removes it when its value is null, on the worker (kind 27). */
    public void setConditional(ConditionalEvent event) {
        service.app.scheduler.post(new DispatchRunnable(this, 27, event), 0);
    }
}
