/*
 * A one-argument action whose kind picks its job. Kind 0 takes a Payload and returns an
 * ActionHandler over the same PlaybackState. Other kinds toggle playback: they read the playing
 * flag, stop or start the AudioTrack, then store the opposite flag.
 */
package unnamed;

import android.media.AudioTrack;

public final class PlaybackToggleAction implements Block {
    public final byte kind;
    public final PlaybackState state;

    public PlaybackToggleAction(PlaybackState state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object param1) {
        byte kind = this.kind;
        PlaybackState state = this.state;
        switch (kind) {
            case 0:
                ((Payload) param1).getClass();
                return new ActionHandler(state, (byte) 8);
            default:
                ((Boolean) param1).getClass();
                MutableState isPlaying = state.playing;
                boolean booleanValue = (Boolean) isPlaying.getValue();
                TrackHolder track = state.track;
                if (booleanValue) {
                    ((AudioTrack) track.audioTrack.getValue()).stop();
                    Boolean stopped = Boolean.FALSE;
                    isPlaying.getClass();
                    isPlaying.update(null, stopped);
                } else {
                    // prepare runs before the track is fetched and played; playing becomes true
                    // only after play returns.
                    track.prepare();
                    ((AudioTrack) track.audioTrack.getValue()).play();
                    isPlaying.update(null, Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
