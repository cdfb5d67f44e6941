/*
 * Caches SoundPool sample ids by resource id, loading each resource once on first use, and plays
 * them at the current music-stream volume.
 */
package wt.framework;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPools {
	private Context context;
	private SoundPool pool;
	private HashMap<Integer, Integer> soundPoolMap;
	private AudioManager mgr;

	public SoundPools(Context context) {
		this.context = context;
		Init();
	}

	private void Init() {
		// At most 8 streams play at once.
		pool = new SoundPool(8,AudioManager.STREAM_MUSIC,100);
		soundPoolMap = new HashMap<Integer, Integer>();
		mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	public void LoadRes(int resID) {
		synchronized (this) {
			curSoundId = resID;
			// A resource already in the map is not loaded again.
			if (!soundPoolMap.containsKey(curSoundId)) {
				soundPoolMap.put(curSoundId, pool.load(context, resID, 1));
			}
		}
	}

	public void unload(int resId) {
		int sId = soundPoolMap.get(resId);
		soundPoolMap.remove(resId);
		pool.unload(sId);
	}

	public void removeAllSound() {
		Integer[] ids = new Integer[soundPoolMap.size()];
		soundPoolMap.values().toArray(ids);
		for (int id : ids) {
			pool.unload(id);
		}
		soundPoolMap.clear();
		ReleasePool();
		// The pool is rebuilt after release, so the object stays usable.
		Init();

	}

	private void ReleasePool() {
		pool.release();
		pool = null;
	}

	public void Play(int resID, int repeat) {
		if (soundPoolMap.containsKey(resID)) {
			int soundId = soundPoolMap.get(resID);
			streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
			pool.play(soundId, streamVolume, streamVolume, 1, repeat, 1f);

		} else {
			// After LoadRes the id is in the map, so the recursive call plays it and recursion
			// goes only one level deep.
			LoadRes(resID);
			Play(resID, repeat);
		}
	}

	public void Play(int resID) {
		Play(resID, 0);
	}

	private int curSoundId;
	private int streamVolume;
}
