/*
 * Callbacks a job host implements to handle an intent, or to stop or finish a job.
 */
package app.task;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {

    void handleIntent(Intent intent);
    boolean stopJob(int i);
    void finishJob(JobParameters jobParameters);
}
