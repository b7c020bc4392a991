/*
 * Plays one sound at a time through a single MMAPI Player. load stores the resource names and
 * per-sound settings, and getCount reports the count once per load. play closes any previous
 * player, builds a new one from the class-path resource with a MIME type chosen by extension,
 * realizes it, applies the mute state and starts it. As the player's listener, the class replays
 * the same sound at end of media, so the sound repeats until stop or another play call.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

public class SoundPlayer implements SoundController, PlayerListener
{
    protected boolean soundEnabled = true;
    /**
     * No shown code sets this to true. applyVolume mutes when this flag is set or soundEnabled is
     * false.
     */
    protected boolean muted = false;
    protected int[] rates;
    protected int[] loopCounts;
    protected int[] volumes;
    /**
     * Index of the sound in player, read by playerUpdate to replay it.
     */
    protected int currentIndex;
    protected Player player;
    private String[] soundNames;
    boolean loaded;

    /**
     *
     * @param enableSound enable all sounds from beginning...
     * @param muted ignored.
     */
    public SoundPlayer( boolean enableSound, boolean muted ) {
        soundEnabled = enableSound;
    }

    public void load( String[] sounds, int[] rates, int[] loopCounts, int[] volumes ) throws IllegalArgumentException {
        loaded = false;
        soundNames = sounds;
        this.rates = rates;
        this.loopCounts = loopCounts;
        // Default loop counts of 0 make play skip setLoopCount, so each pass plays once.
        if ( this.loopCounts == null ) {
            this.loopCounts = new int[soundNames.length];
        }
        this.volumes = volumes;
        if ( this.volumes == null ) {
            this.volumes = new int[soundNames.length];
            for ( int i = this.volumes.length-1; i >= 0; --i ) {
               this.volumes[i] = 1;
            }
        }
        // The check reads the parameters, so the defaults built above never fail it. The fields
        // are already replaced by the time it throws.
        if((rates != null && soundNames.length != rates.length)
            || (loopCounts != null && soundNames.length != loopCounts.length)
            || (volumes != null && soundNames.length != volumes.length)) {
            throw new IllegalArgumentException( "loadSoundsByName: lengths of arrays do not match" );
        }
    }

    public int getCount() {
        // Returns the number of names on the first call after load and 0 on later calls. For
        // example, after loading 5 names it returns 5 and then 0.
        if ( !loaded ) {
            loaded = true;
            return soundNames.length;
        } else {
            return 0;
        }
    }
    protected Player createPlayer( int index ) {
        Player newPlayer = null;
                String soundName = soundNames[index];
                // The suffix is lowercased so ".WAV" matches. A name with no dot gives lastIndexOf
                // -1, and substring then throws.
                String suffix = soundName.substring( soundName.lastIndexOf( '.' ) ).toLowerCase();
                String type;
                if ( suffix.equals( ".wav" ) ) {
                    type = "audio/wav";
                } else {
                    if ( suffix.equals( ".mid" ) ) {
                        type = "audio/midi";
                    } else if ( suffix.equals( ".mp3" ) ) {
                        type = "audio/mpeg";
                    } else if ( suffix.equals( ".amr" ) ) {
                        type = "audio/amr";
                    } else {
                        // Thrown outside the try below, so it leaves createPlayer. play catches it
                        // and plays nothing.
                        throw new IllegalArgumentException( "Unsupported sound type: " + suffix );
                    }
                }
                try {
                    // MMAPI throws IllegalArgumentException for a null stream, as when the
                    // resource is missing. Nulling the name makes play skip that index from then
                    // on.
                    newPlayer = Manager.createPlayer( this.getClass().getResourceAsStream( soundName ), type );
                } catch ( IllegalArgumentException ex ) {
                    // mark the sound as unplayable
                    soundNames[index] = null;
                } catch ( Exception ex ) {
                    // leave the player null
                }
        return newPlayer;
    }

    public void play( int index, boolean async ) {
        if ( soundNames[index] != null ) {
                if ( player != null ) {
                    try {
                        // Closing the previous player first keeps at most one player open.
                        player.close();
                        player = null;
                        System.gc();
                    } catch ( Exception ex ) {
                    }
                }

                try {
                    player = createPlayer( index );
                    currentIndex = index;
                    // If createPlayer returned null, this throws and the exception is swallowed.
                    // currentIndex is already set, and the realize below fails silently as well.
                    player.addPlayerListener( this );
                } catch ( Exception ex ) {
                }
            try {
                // realize comes before applyVolume because applyVolume returns early for a player
                // below REALIZED.
                player.realize();
                applyVolume();
                // A loop count of 0, the default, keeps the player's single pass: setLoopCount
                // refuses 0.
                if ( loopCounts[index] != 0 ) {
                    player.setLoopCount( loopCounts[index] );
                }
                player.start();
            } catch ( Exception ex ) {
            }
        }
    }

    private void applyVolume() {
        try {
            if( player==null || player.getState() < Player.REALIZED )
                return;
            VolumeControl vc = (VolumeControl) player.getControl( "javax.microedition.media.control.VolumeControl" );
            if ( muted || !soundEnabled ) {
                // Muting instead of stopping lets the sound keep running, so enabling sound during
                // playback is heard at once.
                vc.setMute(true);
            } else {
                vc.setMute(false);
            }
        } catch ( Exception ex ) {
            // an unrealized player exception could be generated
        }
    }

    public void enableSound() {
        this.soundEnabled = true;
        applyVolume();
    }

    public void disableSound() {
        this.soundEnabled = false;
        applyVolume();
    }

    private void stopPlayer() {
        if ( player != null ) {
            try {
               // stop leaves the player open and posts no END_OF_MEDIA, so playback ends without a
               // replay. The next play call closes this player.
               player.stop();
            } catch ( Exception ex ) {
                // eat exception: the player could be unrealized|prefetched
            }
        }
    }

    public void stop() {
        stopPlayer();
    }

    public void playerUpdate( Player player, String event, Object eventData ) {
        try {
            if ( event == END_OF_MEDIA ) {
                if ( player == this.player ) {
                    // replay the current sound when it finishes
                    this.player.removePlayerListener( this );
                    this.player.close();
                    this.player = null;
                    play( currentIndex, true );
                }
            }
        } catch ( Exception ex ) {
            // ignore listener exceptions
        }
    }
}
