/*
 * Runs the measurement upload as a platform job. onStartJob builds a fresh host and upload
 * controller, starts the controller, and hands the job parameters to a JobHolder that finishes
 * after the uploads. Returning true keeps the job open until finishJob calls jobFinished.
 */
package app.task;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import jobs.JobHolder;

/** The measurement upload job: starts the upload controller and ends once its queued work is done. */
public class MeasurementJobService extends JobService implements JobCallback {
    @Override
    public boolean onStartJob(JobParameters params) {
        UploadController controller = new UploadController(new MeasurementHost(this), new UploadSource());
        controller.start();
        new JobHolder(this).finishAfterUploads(controller, params);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a stopped job is not rescheduled.
        return false;
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public boolean stopJob(int jobId) {
        return false;
    }

    @Override
    public void finishJob(JobParameters params) {
        jobFinished(params, false);
    }
}
