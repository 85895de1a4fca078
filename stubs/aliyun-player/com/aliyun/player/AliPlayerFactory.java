// Stand-in for Aliyun player's AliPlayerFactory (not served). The player here decodes nothing:
// it keeps the play state and tells the listeners what the real one would. prepare() needs a
// source (a local file must exist; a VOD id needs its play auth) and reads a local file's
// duration; the first start() after prepare reports rendering and AutoPlayStart; seekTo
// reports the new position.
package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidAuth;

import java.io.File;

public final class AliPlayerFactory {

    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    /**
     * Nothing is decoded or drawn here: setSurface and redraw do nothing, and position moves only
     * on seekTo, whereas the real player renders to the surface and moves position as playback
     * runs.
     */
    private static final class Player implements AliPlayer {
        private OnPreparedListener onPrepared;
        private OnRenderingStartListener onRenderingStart;
        private OnInfoListener onInfo;
        private OnErrorListener onError;
        private PlayerConfig config = new PlayerConfig();
        private boolean loop;
        private UrlSource urlSource;
        private VidAuth vidAuth;
        private boolean prepared;
        private boolean started;
        private long duration;
        private long position;

        @Override
        public void setDataSource(UrlSource source) {
            urlSource = source;
            vidAuth = null;
            prepared = false;
        }

        @Override
        public void setDataSource(VidAuth source) {
            vidAuth = source;
            urlSource = null;
            prepared = false;
        }

        /**
         * This runs synchronously, calling onPrepared or onError before it returns, while the real
         * player prepares in the background and calls back later. Network URLs and VOD ids leave
         * duration at 0, unlike the real player, which reads it from the media.
         */
        @Override
        public void prepare() {
            started = false;
            position = 0;
            duration = 0;
            if (urlSource != null) {
                String uri = urlSource.getUri();
                if (uri == null || uri.isEmpty()) {
                    error(ErrorCode.ERROR_DATASOURCE_EMPTY, "url is empty");
                    return;
                }
                if (!uri.contains("://") || uri.startsWith("file://")) {
                    File file = new File(uri.startsWith("file://") ? uri.substring(7) : uri);
                    if (!file.isFile()) {
                        error(ErrorCode.ERROR_LOADING_FILE_NOT_FOUND, "file not found: " + file);
                        return;
                    }
                    duration = durationOf(file);
                }
            } else if (vidAuth != null) {
                if (isEmpty(vidAuth.getVid()) || isEmpty(vidAuth.getPlayAuth())) {
                    error(ErrorCode.ERROR_DATASOURCE_EMPTY, "vid or playAuth is empty");
                    return;
                }
            } else {
                error(ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source");
                return;
            }
            prepared = true;
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
        }

        private static long durationOf(File file) {
            MediaMetadataRetriever r = new MediaMetadataRetriever();
            try {
                r.setDataSource(file.getPath());
                String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return d == null ? 0 : Long.parseLong(d);
            } catch (RuntimeException e) {
                return 0;
            } finally {
                try {
                    r.release();
                } catch (Exception ignored) {
                    // nothing held
                }
            }
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }

        private void error(ErrorCode code, String msg) {
            prepared = false;
            if (onError != null) {
                onError.onError(new ErrorInfo(code, msg));
            }
        }

        @Override
        public void start() {
            if (!prepared || started) {
                return;
            }
            started = true;
            if (onRenderingStart != null) {
                onRenderingStart.onRenderingStart();
            }
            if (onInfo != null) {
                onInfo.onInfo(new InfoBean(InfoCode.AutoPlayStart, position));
            }
        }

        @Override
        public void pause() {
            started = false;
        }

        @Override
        public void stop() {
            started = false;
            prepared = false;
            position = 0;
        }

        @Override
        public void seekTo(long pos) {
            position = Math.max(0, duration > 0 ? Math.min(pos, duration) : pos);
            if (prepared && onInfo != null) {
                onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
            }
        }

        @Override
        public void release() {
            stop();
            onPrepared = null;
            onRenderingStart = null;
            onInfo = null;
            onError = null;
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPrepared = listener;
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
            onRenderingStart = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            onInfo = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            onError = listener;
        }

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public boolean isLoop() {
            return loop;
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }
    }
}
