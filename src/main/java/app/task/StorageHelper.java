package app.task;

public class StorageHelper {
    public UploadSource uploadSource;
}
