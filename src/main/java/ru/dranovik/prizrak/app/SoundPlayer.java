/*
 * Plays short sounds for vehicle commands. Four raw clips are loaded into a SoundPool when the
 * player is built. onTelematicsEvent maps an event name to one clip, but only while the sound
 * preference is on. The play methods can also be called directly, and then they ignore the
 * preference.
 */
package ru.dranovik.prizrak.app;

import android.app.Application;
import android.media.AudioManager;
import android.media.SoundPool;

import ru.moslight.ghost.R;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOff;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.GuardOff;
import ru.dranovik.tecapi.api.request.telematics.GuardOn;

public class SoundPlayer {
    private final SoundPool soundPool;
    private final int engineStartSoundId;
    private final int engineStopSoundId;
    private final int protectionOnSoundId;
    private final int protectionOffSoundId;
    private PreferencesStore preferences;

    public SoundPlayer(Application application, PreferencesStore preferences) {
        this.preferences = preferences;
        // Up to 10 streams may play at once on the music stream; the final 0 is the unused
        // source-quality argument.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

        // SoundPool loads asynchronously, so these ids are returned at once but a play right after
        // construction may be silent.
        engineStartSoundId = soundPool.load(application, R.raw.engine_start, 1);
        engineStopSoundId = soundPool.load(application, R.raw.engine_stop, 1);
        protectionOnSoundId = soundPool.load(application, R.raw.protection_on, 1);
        protectionOffSoundId = soundPool.load(application, R.raw.protection_off, 1);
    }

    /**
     * Names are compared with request class simple names, e.g. "GuardOn" plays protection_on; null
     * or unknown names play nothing.
     */
    public void onTelematicsEvent(String eventName) {
        if (!preferences.isSoundOn()) {
            return;
        }

        if (AutolaunchOn.class.getSimpleName().equals(eventName)) {
            playEngineStart();
        }
        if (AutolaunchOff.class.getSimpleName().equals(eventName)) {
            playEngineStop();
        }
        if (GuardOn.class.getSimpleName().equals(eventName)) {
            playProtectionOn();
        }
        if (GuardOff.class.getSimpleName().equals(eventName)) {
            playProtectionOff();
        }
    }

    public void playEngineStart() {
        // Full volume on both channels, priority 1, no looping, normal speed.
        soundPool.play(engineStartSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }

    public void playEngineStop() {
        soundPool.play(engineStopSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }

    public void playProtectionOff() {
        soundPool.play(protectionOffSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }

    public void playProtectionOn() {
        soundPool.play(protectionOnSoundId, 1.0F, 1.0F, 1, 0, 1.0F);
    }
}
