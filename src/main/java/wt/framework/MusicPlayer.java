package wt.framework;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one raw resource at a time. Loading and prepare run on a new thread, and playback starts
 * in onPrepared.
 */
public class MusicPlayer implements MediaPlayer.OnCompletionListener, Runnable,
		MediaPlayer.OnPreparedListener {
	private MediaPlayer player;
	private int id;
	private boolean isLoop;
	private boolean isPrepared;
	/** Set once the current track has been prepared; a finished track stays loaded. */
	private boolean isLoaded;
	AssetFileDescriptor descriptor;

	private MediaPlayer.OnCompletionListener alllistener;

	public void setAlllistener(MediaPlayer.OnCompletionListener alllistener) {
		this.alllistener = alllistener;
	}

	public MusicPlayer(Context context) {
		this.context = context;
		init();
	}

	public void init() {
		isPrepared = false;
		isLoaded = false;
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnCompletionListener(this);
		player.setOnPreparedListener(this);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		isPrepared = true;
		isLoaded = true;
		player.start();
	}

	@Override
	public synchronized void run() {
		// Runs on the thread started by Play. Any failure is swallowed, so a bad resource leaves
		// the player silent with isPrepared false. Loads run one at a time under the lock that
		// Play holds, so each one works on the player and id that are current.
		Thread.yield();
		try {
			descriptor = context.getResources().openRawResourceFd(id);
			player.setDataSource(descriptor.getFileDescriptor(),
					descriptor.getStartOffset(), descriptor.getLength());
			player.prepare();
		} catch (Exception e) {
		} finally {
			try {
				descriptor.close();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Cleared so that Resume does not restart a finished track.
		isPrepared = false;
		if (alllistener != null)
			alllistener.onCompletion(mp);
	}

	public void Play(int resID) {
		Play(resID, false);
	}

	public void Play(int resID, boolean isLoop) {

		synchronized (this) {
			// The same id resumes without reloading, once it has loaded. The isLoop argument is
			// ignored in this case.
			if (id == resID) {
				isPrepared = isLoaded;
				this.Resume();
			} else {
				// A different id releases the old player and builds a fresh one before loading.
				FreePlayer();
				init();
				id = resID;
				this.isLoop = isLoop;
				player.reset();
				player.setLooping(isLoop);
				isPrepared = false;
				new Thread(this).start();
			}
		}
	}

	public void Pause() {
		if (player.isPlaying())
			player.pause();
	}

	public void Resume() {
		if (isPrepared) {
			if (!player.isPlaying())
				player.start();

		}
	}

	public void stop() {
		if (player.isPlaying()) {
			player.stop();
			player.reset();
			try {
				descriptor.close();
			} catch (IOException e) {
			}
		}
	}

	public void rePlay() {
		Play(id, isLoop);
	}

	/**
	 * Leaves player null, so init must run before any other call.
	 */
	public void FreePlayer() {
		if (player.isPlaying()) {
			player.stop();
			player.reset();
		}
		player.release();
		player = null;
	}

	private Context context;

}
