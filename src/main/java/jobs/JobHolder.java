package jobs;

import android.app.job.JobParameters;

import app.task.TaskRunner;
import app.task.UploadController;

/** A running upload job; callback is its JobService (an app.task.JobCallback). */
public class JobHolder {
    public final Object callback;

    public JobHolder(Object callback) {
        this.callback = callback;
    }

    /** Queues the job's end behind the controller's pending uploads. */
    public void finishAfterUploads(UploadController controller, JobParameters params) {
        controller.runOnController(new TaskRunner(params, 7, this));
    }
}
