package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Tencent's VOD player, a renderer that can't be had. startPlay reads the URL it is
 * given (http(s), file: or a path) in the background; a clip here is a tiny text file that holds
 * its length in seconds. Then the player reports on the main looper, timed by a Handler there
 * (so a test's clock drives it): 2004 begin and 2003 first frame once read, 2005 progress each
 * second (EVT_PLAY_PROGRESS and EVT_PLAY_DURATION, in seconds), 2006 at the end, and -2301 when
 * the URL can't be read. pause and resume stop and go on; resume after the end plays it again.
 */
public class TXVodPlayer {

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean autoPlay = true;
    private boolean playing;
    private int duration;
    private int progress;
    /** Counts the starts and stops, so the answer of a read that was given up is dropped. */
    private int run;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress++;
            Bundle param = new Bundle();
            param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, progress);
            param.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
            report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
            if (progress >= duration) {
                playing = false;
                report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else if (playing) {
                main.postDelayed(this, 1000);
            }
        }
    };

    public TXVodPlayer(Context context) {
    }

    /**
     * Draws nothing and the view stays blank, where Tencent's player renders the video into it.
     */
    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    /**
     * The config is ignored, where Tencent's player applies its cache settings.
     */
    public void setConfig(TXVodPlayConfig config) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int startPlay(final String url) {
        stopPlay(true);
        final int thisRun = run;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final int seconds = read(url);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (thisRun == TXVodPlayer.this.run) {
                            loaded(seconds);
                        }
                    }
                });
            }
        }).start();
        return 0;
    }

    private void loaded(int seconds) {
        if (seconds <= 0) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
            return;
        }
        duration = seconds;
        progress = 0;
        if (autoPlay) {
            report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
            resume();
        }
        report(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, new Bundle());
    }

    public void pause() {
        playing = false;
        main.removeCallbacks(tick);
    }

    public void resume() {
        if (duration <= 0 || playing) {
            return;
        }
        if (progress >= duration) {
            progress = 0;
        }
        playing = true;
        main.postDelayed(tick, 1000);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * clearLastFrame is ignored, since nothing is drawn; Tencent's player blanks the view's last
     * frame when it is true.
     */
    public int stopPlay(boolean clearLastFrame) {
        run++;
        pause();
        duration = 0;
        return 0;
    }

    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    /** The clip's length in seconds, or -1 when it can't be read. */
    private static int read(String url) {
        try {
            InputStream in = url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:")
                    ? new URL(url).openStream() : new FileInputStream(url);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[256];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return Integer.parseInt(bytes.toString("UTF-8").trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
