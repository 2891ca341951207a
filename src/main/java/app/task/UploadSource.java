package app.task;

/** Where the uploaded data comes from. */
public class UploadSource {
}
