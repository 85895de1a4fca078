// Stand-in for Aliyun player's IPlayer (not served): playback control and its listeners.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;

/**
 * Only a few of the SDK's IPlayer methods and listeners are declared here; the real interface has
 * many more.
 */
public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnInfoListener {
        void onInfo(InfoBean info);
    }

    interface OnErrorListener {
        void onError(ErrorInfo error);
    }

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setSurface(Surface surface);

    void redraw();

    boolean isLoop();

    void setLoop(boolean loop);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    long getDuration();

    void prepare();

    void start();

    void pause();

    void stop();

    void seekTo(long position);

    void release();
}
