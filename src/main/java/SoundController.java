/**
 * <code>SoundController</code> defines an interface to
 * control the audio.
 */
public interface SoundController
{
    /**
     * Pass parallel arrays of sound names and optional rates, loopCounts and volumes.
     * @param sounds String[] names of sounds to play
     * @param rates int[] optional per-sound rates.
     * @param loopCounts int[] optional per-sound loop counts.
     * @param volumes int[] optional per-sound volumes.
     */
    void load( String[] sounds, int[] rates, int[] loopCounts, int[] volumes ) throws IllegalArgumentException;
    /**
     * In SoundPlayer this returns the sound count only once after each load, and 0 after that.
     */
    int getCount() throws Exception;
    /**
     * Plays the sound.
     *
     * @param index the sound to play
     * @param async ignored.
     */
    void play( int index, boolean async );
    /**
     * In SoundPlayer, enabling or disabling mutes or unmutes the current player without stopping
     * it.
     */
    void enableSound();
    void disableSound();
    void stop();
}
