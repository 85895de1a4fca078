// Stand-in for Aliyun VOD upload's VODUploadClientImpl (not served). There is no VOD service
// here: start() stores each queued file in the app's files dir (vod/<video id>.<ext>) on a
// worker thread and answers on the main thread like the real uploader: started, progress,
// succeed, finished with the new video id. A missing file fails with "FileNotExist"; empty STS
// credentials fail with "InvalidAccessKeyId"; an expiration time already past asks for new
// credentials (onUploadTokenExpired); resumeWithToken goes on with valid ones, else fails.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class VODUploadClientImpl {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private VodHttpClientConfig config = VodHttpClientConfig.builder().build();
    private ResumableVODUploadCallback callback;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public VODUploadClientImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addFile(String filePath, VodInfo vodInfo) {
        files.add(new UploadFileInfo(filePath, vodInfo));
    }

    /**
     * This stub ignores the flag; in the SDK it switches whether the uploader reports its upload
     * logs.
     */
    public void setReportEnabled(boolean enabled) {
    }

    public void setVodHttpClientConfig(VodHttpClientConfig config) {
        this.config = config;
    }

    public void init(String accessKeyId, String accessKeySecret, String securityToken, String expiration,
                     ResumableVODUploadCallback callback) {
        setToken(accessKeyId, accessKeySecret, securityToken, expiration);
        this.callback = callback;
    }

    private void setToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expiration = expiration;
    }

    public void start() {
        if (callback == null) {
            throw new IllegalStateException("VODUploadClientImpl.init was not called");
        }
        if (isEmpty(accessKeyId) || isEmpty(accessKeySecret) || isEmpty(securityToken)) {
            for (UploadFileInfo info : files) {
                main.post(() -> callback.onUploadFailed(info, "InvalidAccessKeyId", "STS credentials are empty"));
            }
            return;
        }
        if (expired()) {
            main.post(() -> callback.onUploadTokenExpired());
            return;
        }
        List<UploadFileInfo> queue = new ArrayList<>(files);
        new Thread(() -> {
            for (UploadFileInfo info : queue) {
                upload(info);
            }
        }, "vod-upload").start();
    }

    public void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {
        setToken(accessKeyId, accessKeySecret, securityToken, expiration);
        if (expired()) {
            for (UploadFileInfo info : files) {
                main.post(() -> callback.onUploadFailed(info, "SecurityTokenExpired", "the new credentials are expired too"));
            }
            return;
        }
        main.post(() -> callback.onUploadRetryResume());
        // This runs the whole queue again from its first file, so files already stored are copied
        // again under new video ids; the SDK instead goes on with the upload that stopped for the
        // token.
        start();
    }

    private boolean expired() {
        if (isEmpty(expiration)) {
            return false;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date end = f.parse(expiration);
            return end != null && end.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private void upload(UploadFileInfo info) {
        File src = new File(info.getFilePath());
        if (!src.isFile()) {
            main.post(() -> callback.onUploadFailed(info, "FileNotExist", "file not found: " + src));
            return;
        }
        main.post(() -> callback.onUploadStarted(info));
        String name = src.getName();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String videoId = UUID.randomUUID().toString().replace("-", "");
        File dir = new File(context.getFilesDir(), "vod");
        IOException last = null;
        for (int attempt = 0; attempt <= config.getMaxRetryCount(); attempt++) {
            if (attempt > 0) {
                String msg = String.valueOf(last);
                main.post(() -> callback.onUploadRetry("RequestError", msg));
            }
            try {
                copy(info, src, new File(dir, videoId + ext));
                main.post(() -> {
                    callback.onUploadSucceed(info);
                    callback.onUploadFinished(info, new VodUploadResult(videoId));
                });
                return;
            } catch (IOException e) {
                last = e;
            }
        }
        String msg = String.valueOf(last);
        main.post(() -> callback.onUploadFailed(info, "RequestError", msg));
    }

    private void copy(UploadFileInfo info, File src, File dst) throws IOException {
        if (!dst.getParentFile().isDirectory() && !dst.getParentFile().mkdirs()) {
            throw new IOException("cannot create " + dst.getParentFile());
        }
        long total = src.length();
        long done = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                long uploaded = done;
                main.post(() -> callback.onUploadProgress(info, uploaded, total));
            }
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
