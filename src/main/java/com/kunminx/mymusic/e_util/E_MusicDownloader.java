/*
 * Downloads one track while reporting progress both to the four abstract callbacks a subclass must
 * supply and to a single notification. download() first makes sure the public folder exists and
 * refuses titles already saved there. downloadByMe then starts a FileDownloader task into the
 * app's private Music folder. On completion, CopyAsy copies the file in the background and indexes
 * it for the media store.
 */
package com.kunminx.mymusic.e_util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.kunminx.architecture.utils.FileUtils;
import com.kunminx.mymusic.E_App;
import com.kunminx.mymusic.E_MainActivity;
import com.kunminx.mymusic.dao.Preferences;
import com.kunminx.mymusic.e_feedback.E_FeedbackDialogFragment;
import com.kunminx.mymusic.e_feedback.FeedbackActivity;
import com.kunminx.mymusic.e_youtube.E_AsyncTaskParallel;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.Serializable;
import java.util.regex.Pattern;

/**
 * Downloads one track into the app's external Music files folder, then copies it to <external
 * storage>/Music and deletes the temporary copy. Call setContext, setTitle and setDownloadUrl
 * before download().
 */
public abstract class E_MusicDownloader implements Serializable {
    /**
     * The same folder that E_DownloadedActivity scans first, so finished downloads appear in its
     * list.
     */
    private String downloadDir = android.os.Environment.getExternalStorageDirectory() + "/Music";

    private long downloadId;
    private String downloadUrl;
    private String title;
    private String description;
    private String outputDirFileName;

    private String fileName;
    private String parentDirName;
    /**
     * Used for the private download path, the notifications and the feedback screen. setContext
     * falls back to the application context when given null.
     */
    private Context context;

    /**
     * \w in Java matches only ASCII letters, digits and underscore by default, so each run of any
     * other characters, accented letters included, becomes one space.
     */
    private Pattern invalidCharacters = Pattern.compile("[^\\w\\d]+");



    public void download() {


        // The folder is created before the existence check, so the copy later has a target
        // directory.
        checkParentIsExist();

        // Built the same way as out in downloadByMe, so this check sees exactly the file a
        // finished copy would write.
        String dir = downloadDir + "/" + title + ".mp3";

        boolean exists = new File(dir).exists();

        if (exists) {
            E_ToastUtils.show("You have already downloaded the song");
            return;
        }

        downloadByMe();

    }


    /**
     * Starts at 100 and is overwritten with the int returned by start(), so the progress and
     * completion notifications of a download share that task's id.
     */
    int notificationId = 100;

    public final void downloadByMe() {
        // 先下载到应用私有目录，完成后再复制到目标目录
        String input = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getPath() + "/" + title + ".mp3";
        String out = downloadDir + "/" + title + ".mp3";

        notificationId = FileDownloader.getImpl().create(downloadUrl)
                .setPath(input)
                .setListener(new FileDownloadListener() {
                    @Override
                    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void started(BaseDownloadTask task) {
                        onFileDownloadStarted();
                        E_ToastUtils.show("Start Download");
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        onDownloading(totalBytes, soFarBytes);
                        // Every progress callback re-posts the notification under the same id,
                        // updating it in place.
                        getInitManager().notify(notificationId, getNotification(soFarBytes, totalBytes, false, "Downloading...").build());

                    }

                    @Override
                    public void completed(BaseDownloadTask task) {
                        onDownloadComplete(input);
                        getInitManager().cancel(notificationId);

                        // read of -1 skips the progress bar, and complete true makes the
                        // notification swipe-dismissable.
                        getInitManager().notify(notificationId, getNotification(-1, 1, true, "Download Complete").build());
                        // onDownloadComplete has already received the private path, before the
                        // copy to the public folder starts.
                        new CopyAsy(input, out).executeInParallel();

                    }

                    @Override
                    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        // On error the progress notification is removed, and no completion
                        // notification or copy follows.
                        getInitManager().cancel(notificationId);
                        onDownloadError();
                        E_ToastUtils.show("Download Error Please try again");

                    }

                    @Override
                    public void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    /**
     * With read > 0 of a known total the notification gets a bar and a percentage, e.g. read
     * 512000 of 2048000 gives "25%". It uses channel "download", which must exist on API 26+ for
     * the notification to appear.
     */
    public final NotificationCompat.Builder getNotification(int read, int total, boolean complete, String contentTitle) {

        Intent intent = new Intent(context, E_MainActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, E_Constants.getPendingFlag());

        // setOngoing(!complete) keeps the notification from being swiped away while a download
        // runs.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "download")
                .setOngoing(!complete)
                .setContentIntent(pendingIntent)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(contentTitle);


        if (read > 0 && total > 0) {

            notificationBuilder.setContentText("" + (int) (((float) read / total) * 100) + "%");
            notificationBuilder.setProgress(total, read, false);
        }
        return notificationBuilder;
    }

    int id = 0;

    /**
     * Looked up from context on each call, so setContext must run before any notification is
     * posted.
     */
    public NotificationManager getInitManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The order is (total, soFar), the reverse of the library's progress(soFarBytes, totalBytes).
     */
    public abstract void onDownloading(int total, int downloadLength);

    public abstract void onFileDownloadStarted();

    public abstract void onDownloadError();

    /**
     * input is the private-folder path; the copy into the public folder has not started yet.
     */
    public abstract void onDownloadComplete(String input);


    public void checkParentIsExist() {
        FileUtils.createOrExistsDir(downloadDir);
    }

    public E_MusicDownloader setContext(Context context) {
        if (context == null) {
            this.context = E_App.getmContext();
        } else {
            this.context = context;
        }
        return this;
    }

    public E_MusicDownloader setTitle(String title) {
        // Example: "Hello, World!" becomes "Hello World " after replacement and "Hello World"
        // after trim.
        this.title = invalidCharacters.matcher(title).replaceAll(" ").trim();
        return this;
    }

    public E_MusicDownloader setDescription(String description) {
        this.description = description;
        return this;
    }

    public E_MusicDownloader setDownloadUrl(String url) {

        this.downloadUrl = url;
        return this;
    }



    /**
     * Runs off the main thread in this order: copy, delete the temporary file, index the new file,
     * then toast. The toast therefore goes through showLooper, not show. A failed copy keeps the
     * temporary file and stops after its own toast.
     */
    public class CopyAsy extends E_AsyncTaskParallel<Void, Void, Boolean> {
        public String input, out;

        public CopyAsy(String input, String out) {
            this.input = input;
            this.out = out;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            if (!FileUtil.copyFiles(input, out)) {
                E_ToastUtils.showLooper("Download Error Please try again");
                return false;
            }
            // The temporary file is removed only after a successful copy.
            FileUtil.deleteFiles(input);
            try {
                // Scanning the new file as audio/mpeg puts it in the media store, where
                // E_DownloadedActivity's getId looks up its row for ringtone and delete.
                if (context == null) {
                    MediaScannerConnection.scanFile(E_App.getmContext(), new String[]{out}, new String[]{"audio/mpeg"}, null);
                } else {
                    MediaScannerConnection.scanFile(context, new String[]{out}, new String[]{"audio/mpeg"}, null);
                }
            } catch (Exception e) {

            }

            E_ToastUtils.showLooper("Download Complete");
            try {
                if (Preferences.getIns(context).getIndex() <= 1) {
                    if (E_FeedbackDialogFragment.isShowFeedbackDialog(context)) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because context may be the application
                        // context, not an activity.
                        context.startActivity(new Intent(context, FeedbackActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            } catch (Exception e) {
                Log.e("错误", e.getMessage());
            }

            return true;
        }
    }

}
