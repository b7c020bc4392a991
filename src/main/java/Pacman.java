/*
 * Runs a maze-chase arcade game as a MIDlet on a full-screen canvas. The MIDlet creates one
 * GameScreen, whose constructor loads settings from a record store and starts a thread that loads
 * the sprite and data resources, shows a splash and then loops. Each loop pass calls updateFrame,
 * which drives the phase machine in updateState and, during play, moves the player and ghosts and
 * tests for hits several times per frame. paint then draws the current screen, busy-waits to pace
 * the frame and subtracts the elapsed milliseconds from the game timers. Nearly all state lives in
 * fixed slots of the shared int array gameVars and in the per-ghost arrays in ghosts, and the key
 * handlers only set flags and bitmasks that the loop reads later. Positions are kept in maze
 * pixels, 8 per cell on a 30-column grid, and are scaled by 3/8 onto an 84x93 maze image for
 * drawing.
 */
import com.nokia.mid.ui.DeviceControl;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Pacman extends MIDlet
{
	boolean paused = false;
	/**
	 * Static, so a later startApp after a pause reuses the existing screen, its thread and its
	 * state instead of creating another.
	 */
	static GameScreen gameScreen;
	/**
	 * Cleared by destroyApp. The game thread checks it once per pass and, once it is false, closes
	 * the music player and calls notifyDestroyed.
	 */
	boolean running = true;
	/**
	 * Stays false until the game thread finishes its first loop pass, which comes after loading
	 * and the splash, so keyPressed ignores keys during startup.
	 */
	boolean inputReady = false;

	/**
	 * Help text. Lines starting with %CENTER% are drawn centred, and each leading %INDENT% becomes
	 * one space. wrapHelpText rewraps this array to the screen width in the constructor, so the
	 * array is replaced before it is ever drawn.
	 */
	String[] helpLines =
	{
	  "%CENTER%[Spielanleitung]"
	  , " "
	  , "%CENTER%--Zusammenfassung--"
	  , "F\u00fchren Sie Pac-Man durch den Irrgarten. Verschlingen Sie alle gelben Pac-Punkte, und vermeiden " +
	  "Sie die Gespenster. Wenn Sie die gro\u00dfen Power-Kapseln fressen, k\u00f6nnen Sie es den nervenden " +
	  "Geistern heimzahlen!"
	  , " "
	  , "%CENTER%--Spieltipps--"
	  , "Um das beste Ergebnis zu erzielen, versuchen Sie, leicht einzubiegen, bevor Sie die n\u00e4chste " +
	  "Irrgarten-Abzweigung erreichen."
	  , " "
	  , "%CENTER%--Steuerung--"
	  , "1. Titelbildschirm"
	  , "Spiel starten: "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die linke Auswahltaste."
	  , "Hilfe:  "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die rechte Auswahltaste."
	  , "2. Spielverlauf"
	  , "Bewegen: "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die Navigationstasten."
	  , "Spiel pausieren: "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die linke Auswahltaste."
	  , "Hilfe:  "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die rechte Auswahltaste."
	  , "3. Pausen-Men\u00fc"
	  , "Zur\u00fcck zum Spiel: "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die linke Auswahltaste."
	  , "4. Spielende"
	  , "Neues Spiel:  "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die linke Auswahltaste."
	  , " "
	  , "Ton: "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie [*], um den Ton EIN/AUS zu schalten."
	  , " "
	  , "Spiel beenden: "
	  , "%INDENT%%INDENT%Dr\u00fccken Sie die rote \u201ePower\"-Taste."
	  , " "
	  , "%CENTER%--\u00dcber die Gespenster--"
	  , "Es gibt 4 verschiedene Gespenster, die Pac-Man durch den Irrgarten jagen:"
	  , " "
	  , "Blinky (ROT): "
	  , "%INDENT%%INDENT%Der furchtlose Anf\u00fchrer der Gespenster."
	  , "Pinky (PINK): "
	  , "%INDENT%%INDENT%Clever und einfallsreich, wenn es darum geht, Pac-Man eine Falle zu stellen."
	  , "Inky (BLAU): "
	  , "%INDENT%%INDENT%Normalerweise nicht sehr zielgenau, aber aufgepasst, wenn er nahe kommt!"
	  , "Clyde (ORANGE): "
	  , "%INDENT%%INDENT%Der D\u00fcmmste in der Geisterbande."
	  , " "
	  , "%CENTER%--Spielregeln--"
	  , "In jedem Irrgarten gibt es " +
	  "240 Pac-Punkte und 4 Power-Kapseln. Um den Irrgarten erfogreich zu bestehen, m\u00fcssen " +
	  "s\u00e4mtliche Punkte aufgefressen werden! Aber aufgepasst, die Irrg\u00e4rten werden zunehmend " +
	  "schwieriger."
	  , " "
	  , "%CENTER%--Power-Kapseln--"
	  , "Power-Kapseln sind die 4 gro\u00dfen, blinkenden Punkte. Wenn Pac-Man einen " +
	  "solchen frisst, werden die Gespenster kurzzeitig blau. W\u00e4hrend dieser Zeit k\u00f6nnen die Geister " +
	  "gefressen werden, wof\u00fcr es Bonus-Punkte gibt!"
	  , " "
	  , "%CENTER%--Fr\u00fcchte--"
	  , "Gelegentlich erscheinen verschiedene Fr\u00fcchte. Wenn diese gefressen werden," +
	  " gibt es Bonuspunkte!"
	  , " "
	  , "%CENTER%--Warp-Tunnel--"
	  , "Die Tunnel befinden sich an der rechten und linken Bildschirmseite." +
	  " Durch diese k\u00f6nnen Sie von einer Seite zur anderen springen. Beachten Sie, dass sich die Geister langsamer durch die Tunnel bewegen."
	  , " "
	};

	/**
	 * Largest first-line index the help screen may scroll to: the wrapped line count minus the
	 * lines per screen (height / 15). This keeps helpLines[index + line] in range while drawing.
	 */
	int scrollMax;
	/**
	 * Pending scroll request from the key handlers: bit 1 scrolls up, bit 2 scrolls down. paint
	 * applies one line and clears the value, and the handlers only set a bit while it is 0, so
	 * each press moves exactly one line.
	 */
	int scrollKeys;
	/**
	 * Splash frames. Index 3 loads the same file as index 1, so cycling 0..3 shows the files in
	 * the order 1, 3, 2, 3. All are nulled once the splash ends.
	 */
	Image[] logoImages = new Image[4];
	/**
	 * Which splash image paint shows; it advances every 100 ms during the 3 s splash.
	 */
	int logoFrame = 0;

	/**
	 * Source rectangles {x, y, width, height} on the sprite sheet, used by drawSprite. Entries
	 * 0..3 and 4..7 each end with a repeat of their second frame, forming 4-step cycles. Player
	 * frames start at 29 (29 + gameVars[21]). Ghost frames are 43 + ghost * 4 + direction,
	 * returning frames 59 + direction, frightened frames 63 and 64. The bonus sprites are 65 + and
	 * 73 + levelRow[0], and the eat scores are 81..84.
	 */
	static final int[][] spriteRects =
	{
	  {
	    0, 247, 9, 9
	  },
	  {
	    9, 247, 9, 9
	  },
	  {
	    18, 247, 9, 9
	  },
	  {
	    9, 247, 9, 9
	  },
	  {
	    0, 227, 20, 20
	  },
	  {
	    20, 227, 20, 20
	  },
	  {
	    40, 227, 20, 20
	  },
	  {
	    20, 227, 20, 20
	  },
	  {
	    60, 227, 10, 10
	  },
	  {
	    70, 227, 10, 10
	  },
	  {
	    80, 227, 10, 10
	  },
	  {
	    90, 227, 10, 10
	  },
	  {
	    80, 237, 10, 10
	  },
	  {
	    90, 237, 10, 10
	  },
	  {
	    60, 237, 10, 10
	  },
	  {
	    70, 237, 10, 10
	  },
	  {
	    27, 248, 16, 8
	  },
	  {
	    43, 248, 16, 8
	  },
	  {
	    0, 256, 11, 10
	  },
	  {
	    11, 256, 11, 10
	  },
	  {
	    22, 256, 12, 10
	  },
	  {
	    34, 256, 12, 10
	  },
	  {
	    46, 256, 13, 10
	  },
	  {
	    59, 256, 14, 10
	  },
	  {
	    73, 256, 15, 10
	  },
	  {
	    88, 256, 16, 10
	  },
	  {
	    0, 266, 17, 10
	  },
	  {
	    17, 266, 18, 10
	  },
	  {
	    35, 266, 18, 10
	  },
	  {
	    84, 27, 5, 5
	  },
	  {
	    84, 32, 5, 5
	  },
	  {
	    84, 37, 5, 5
	  },
	  {
	    84, 42, 5, 5
	  },
	  {
	    84, 47, 5, 5
	  },
	  {
	    84, 52, 5, 5
	  },
	  {
	    84, 57, 5, 5
	  },
	  {
	    84, 62, 5, 5
	  },
	  {
	    84, 67, 5, 5
	  },
	  {
	    84, 62, 5, 5
	  },
	  {
	    84, 67, 5, 5
	  },
	  {
	    84, 72, 5, 5
	  },
	  {
	    84, 77, 5, 5
	  },
	  {
	    84, 82, 5, 5
	  },
	  {
	    89, 27, 5, 5
	  },
	  {
	    89, 32, 5, 5
	  },
	  {
	    89, 37, 5, 5
	  },
	  {
	    89, 42, 5, 5
	  },
	  {
	    89, 47, 5, 5
	  },
	  {
	    89, 52, 5, 5
	  },
	  {
	    89, 57, 5, 5
	  },
	  {
	    89, 62, 5, 5
	  },
	  {
	    89, 67, 5, 5
	  },
	  {
	    89, 72, 5, 5
	  },
	  {
	    89, 77, 5, 5
	  },
	  {
	    89, 82, 5, 5
	  },
	  {
	    89, 87, 5, 5
	  },
	  {
	    89, 92, 5, 5
	  },
	  {
	    89, 97, 5, 5
	  },
	  {
	    89, 102, 5, 5
	  },
	  {
	    89, 107, 5, 5
	  },
	  {
	    89, 107, 5, 5
	  },
	  {
	    89, 107, 5, 5
	  },
	  {
	    89, 107, 5, 5
	  },
	  {
	    89, 112, 5, 5
	  },
	  {
	    89, 117, 5, 5
	  },
	  {
	    84, 87, 5, 5
	  },
	  {
	    84, 92, 5, 5
	  },
	  {
	    84, 97, 5, 5
	  },
	  {
	    84, 102, 5, 5
	  },
	  {
	    84, 107, 5, 5
	  },
	  {
	    84, 112, 5, 5
	  },
	  {
	    84, 117, 5, 5
	  },
	  {
	    84, 122, 5, 5
	  },
	  {
	    92, 147, 15, 5
	  },
	  {
	    92, 152, 15, 5
	  },
	  {
	    92, 157, 15, 5
	  },
	  {
	    92, 162, 15, 5
	  },
	  {
	    92, 167, 15, 5
	  },
	  {
	    92, 172, 15, 5
	  },
	  {
	    92, 177, 15, 5
	  },
	  {
	    92, 182, 15, 5
	  },
	  {
	    92, 187, 15, 5
	  },
	  {
	    92, 192, 15, 5
	  },
	  {
	    92, 197, 15, 5
	  },
	  {
	    92, 202, 15, 5
	  }
	};

	/**
	 * Source rectangles on the same sheet for drawHudSprite. 0..2 are the 3x3 cell marks that
	 * drawMaze picks by cell value, and 3..12 are the digits 0..9 for drawNumber. 22 and 23 are
	 * the two full 84x93 maze images that the clear flash alternates. 24 is the 5x5 patch drawn
	 * over previous actor positions.
	 */
	static final int[][] hudRects =
	{
	  {
	    89, 221, 3, 3
	  },
	  {
	    94, 221, 3, 3
	  },
	  {
	    99, 221, 3, 3
	  },
	  //numbers
	  {
	    84, 127, 8, 8
	  },
	  {
	    84, 135, 8, 8
	  },
	  {
	    84, 143, 8, 8
	  },
	  {
	    84, 151, 8, 8
	  },
	  {
	    84, 159, 8, 8
	  },
	  {
	    84, 167, 8, 8
	  },
	  {
	    84, 175, 8, 8
	  },
	  {
	    84, 183, 8, 8
	  },
	  {
	    84, 191, 8, 8
	  },
	  {
	    84, 199, 8, 8
	  },
	  {
	    64, 213, 24, 8
	  },
	  {
	    203, 93, 79, 7
	  },
	  {
	    0, 223, 20, 4
	  },
	  {
	    20, 223, 30, 4
	  },
	  {
	    50, 223, 30, 4
	  },
	  {
	    88, 213, 12, 7
	  },
	  //lives
	  {
	    84, 57, 5, 5
	  },
	  {
	    0, 0, 94, 27
	  },
	  {
	    0, 213, 64, 10
	  },
	  {
	    0, 27, 84, 93
	  }, //maze2
	  {
	    0, 120, 84, 93
	  }, //maze3
	  {
	    88, 220, 5, 5
	  }
	};

	/**
	 * Length in ms of each cutscene, indexed by cutscene number minus 1; it is loaded into the
	 * phase timer gameVars[85].
	 */
	static final int[] cutsceneDurations =
	{
	  10500, 10500, 10500
	};

	/**
	 * Per-level parameters: 21 rows, with levels past 20 reusing row 20, and 8 columns, read from
	 * data.dat. Columns as used: 0 bonus sprite offset, 1 and 2 remaining-dot margins for ghost
	 * 0's speed-up, 3 schedule row offset, 4 fright seconds, 5 bonus score (added as value * 10),
	 * 6 speed row, 7 release-count row of actorTable.
	 */
	int[][] levelTable = new int[21][8];
	/**
	 * Actor constants from data.dat, 15 rows by 4 columns. Rows 3..6 are player animation frames
	 * per direction, and 7 and 8 are the x and y step per direction. Rows 9 and 10 are per-ghost
	 * fixed target cells, 11 and 12 home cells, 13 start directions and 14 release dot counts
	 * after a lost life. levelTable column 7 selects another row for release counts.
	 */
	int[][] actorTable = new int[15][4];
	/**
	 * Speed and timing table, 7 rows by 8 columns. Movement adds speedTable[levelRow[6]][column]
	 * to a 32-based accumulator. Rows levelRow[3] + 4 hold the cumulative seconds at which ghosts
	 * switch between fixed-target and chase behaviour.
	 */
	int[][] speedTable = new int[7][8];
	/**
	 * Aliases of actorTable rows 7 and 8, set in the constructor before run() fills the table, so
	 * they see the loaded values. readDirection uses 0 right, 1 down, 2 left and 3 up, and dir ^ 2
	 * is the reverse.
	 */
	int[] stepX;
	int[] stepY;
	/**
	 * Shared state in fixed slots. Among them: 0 redraw request for paint; 1 game phase run by
	 * updateState; 3 screen (1 title, 2 play, 4 paused, 5 loading bar, 6 cutscene, 8/9 help, 10
	 * splash); 4 dots eaten this maze; 11 score, shown times ten; 13 freeze after eating a ghost;
	 * 16/17 player maze pixel; 20 player direction; 25 level; 28 lives; 40 sound, with 2 meaning
	 * on; 47 high score; 59/60 screen size; 70/71 maze origin; 85 phase timer in ms; 86 frame
	 * time; 87 moves per frame.
	 */
	int[] gameVars = new int[100];
	/**
	 * Direction requested by the keys. When no key is held it is kept, so movePlayer retries the
	 * last request on every step until that way opens.
	 */
	int nextDir;
	/**
	 * Player screen position from the last paint; the next paint draws the erase patch here before
	 * redrawing.
	 */
	int pacX;
	int pacY;
	/**
	 * Ghost screen positions from the last paint, used the same way for erasing.
	 */
	int[] ghostX = new int[4];
	int[] ghostY = new int[4];
	/**
	 * Extra repaint for the next play-screen paint: 1 redraws all dots and 2 erases the bonus
	 * item. paint resets it to 0.
	 */
	int drawMode;
	/**
	 * Scratch cell column, row and index used by paint to redraw dots under an erased sprite.
	 */
	int tileCol;
	int tileRow;
	int tileIndex;
	/**
	 * Per-ghost state, 15 slots each. 0/1 maze pixel, 2 x wrapped for drawing, 3/4 drawn position,
	 * 5 direction, 6 sprite index. 7 is the look (0 hidden, 1 normal, 2 frightened, 3 returning).
	 * 8 is the behaviour (0 stopped, 1 fixed target, 2 chase, 3 random, 4 back to house, 5..10
	 * house paths, 11 just eaten). 9 pellet pending, 10 reversal pending, 11 release stage, 12
	 * fright ms left, 13 speed accumulator, 14 inside house.
	 */
	int[][] ghosts = new int[4][15];
	/**
	 * Time at which paint finished the previous frame; used for frame pacing and for timer
	 * countdown.
	 */
	long lastFrameMs;
	long levelStartMs;


	/**
	 * Creates the screen only on the first start; later calls just make it current again, since
	 * the thread and state live on in the static gameScreen.
	 */
	public void startApp()
	{
		if (gameScreen == null)
		{
			gameScreen = new GameScreen();

			Display.getDisplay(this).setCurrent(gameScreen);
		} else
		{
			Display.getDisplay(this).setCurrent(gameScreen);
		}
	}

	/**
	 * Applies the same mapping the game thread uses when the canvas is hidden. The title asks for
	 * a full redraw. Play switches to paused (state 4) and falls through to request a full
	 * play-screen redraw. Paused just requests the redraw.
	 */
	public void pauseApp()
	{
		paused = true;

		switch (gameVars[3])
		{
			case 1:
				gameVars[0] = 1;
				break;
			case 2:
				gameVars[3] = 4;
			case 4:
				gameVars[0] = 2;
				break;
		}
	}

	/**
	 * Only clears the flag; the game thread sees it on its next pass, stops the music and calls
	 * notifyDestroyed.
	 */
	public void destroyApp(boolean unconditional)
	{
		running = false;
	}

	/**
	 * Canvas and game thread in one object. run() loads resources and loops, updateFrame and
	 * updateState advance the game, paint draws and counts time, and the key handlers record
	 * input. FullCanvas gives the whole screen and delivers the soft keys as codes -6 and -7.
	 */
	public class GameScreen extends FullCanvas implements Runnable
	{
		/**
		 * Maze cells, 30 per row for 31 rows, so 930 entries are used. The low nibble is 0 empty,
		 * 1 dot, 2 power pellet, 3 or more blocked. Bit 0x10 switches ghosts to speed column 6,
		 * and bit 0x20 bars ghosts from turning up (direction 3).
		 */
		int[] tiles = new int[961];
		/**
		 * Current levelTable row; the row index is capped at 20.
		 */
		int[] levelRow;
		/**
		 * Held direction keys as bits: 1 up, 2 down, 4 left, 8 right, 16 fire. keyReleased clears
		 * each bit separately.
		 */
		int keyMask;
		/**
		 * Song last loaded into the player, so requesting the same song again restarts it without
		 * reloading.
		 */
		int currentSong = -1;
		/**
		 * Song requested during the frame. run() plays it after the repaint and then clears it, so
		 * only the last request in a frame counts.
		 */
		int pendingSong = -1;
		Image spriteSheet;
		String statusText;
		String subStatusText;
		Random rng;
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		Player music;
		/**
		 * Set by a soft key; updateFrame starts a new game from it only on screen 1 or 3.
		 */
		boolean startPending;
		private RecordStore store = null;
		/**
		 * Supplies the year and month written into a new save record.
		 */
		Calendar clock;
		long startTimeMs = System.currentTimeMillis();
		long dayNumber = (this.startTimeMs + 32400000L) / 86400000L;

		/**
		 * Writes the 12 save bytes over record 1, the record that addRecord created on first run
		 * (record IDs start at 1). Failures are swallowed, so the game keeps running with the
		 * in-memory values.
		 */
		private void saveRecord()
		{
			try
			{
				this.store = RecordStore.openRecordStore("Pacman", true);
				this.store.setRecord(1, Pacman.saveData, 0, 12);
				this.store.closeRecordStore();
			}
			catch (RecordStoreException e)
			{
			}
		}

		/**
		 * The order of steps matters. Properties and screen size come first. stepX and stepY alias
		 * rows that run() fills later. The help text is wrapped before scrollMax is computed. The
		 * thread starts last, once the save data is in place.
		 */
		public GameScreen()
		{
			// Backlight (light 0) at level 100.
			DeviceControl.setLights(0, 100);
			Pacman.this.gameVars[92] = this.font.getHeight() + 1;
			// Title-screen line spacing is fixed at 10 px, replacing the font-based value just
			// above.
			Pacman.this.gameVars[92] = 10;
			// Each movement step is 1 << stepShift maze pixels. Integer.parseInt throws if this
			// app property is missing, so the property must be present.
			Pacman.this.stepShift = Integer.parseInt(getAppProperty("NAMCO-DDSS"));
			Pacman.this.speedStep = (1 << Pacman.this.stepShift);
			// Moves per frame go to gameVars[87] and frame time in ms to gameVars[86]. The debug
			// flag in gameVars[93] adds an extra title line when it is 1.
			Pacman.this.gameVars[87] = Integer.parseInt(getAppProperty("NAMCO-LOOP"));
			Pacman.this.gameVars[86] = Integer.parseInt(getAppProperty("NAMCO-WAIT"));
			Pacman.this.gameVars[93] = Integer.parseInt(getAppProperty("NAMCO-DBUG"));
			Pacman.this.gameVars[59] = getWidth();
			Pacman.this.gameVars[60] = getHeight();
			// Screen origins: 68/69 centre a 128x128 area, 70 centres the 84-px maze, and 71 puts
			// the maze 14 px below that area's top. Example 176x208: 68 = 24, 69 = 40, 70 = 46, 71
			// = 54.
			Pacman.this.gameVars[68] = ((Pacman.this.gameVars[59] - 128) / 2);
			Pacman.this.gameVars[69] = ((Pacman.this.gameVars[60] - 128) / 2);
			Pacman.this.gameVars[70] = ((Pacman.this.gameVars[59] - 84) / 2);
			Pacman.this.gameVars[71] = (Pacman.this.gameVars[69] + 14);
			Pacman.this.stepX = Pacman.this.actorTable[7];
			Pacman.this.stepY = Pacman.this.actorTable[8];
			Pacman.this.gameVars[6] = 0;
			Pacman.this.gameVars[10] = 1;
			Pacman.this.gameVars[61] = 0;
			Pacman.this.gameVars[64] = 0;
			Pacman.this.gameVars[65] = 0;
			Pacman.this.lastFrameMs = System.currentTimeMillis();
			this.rng = new Random();
			Pacman.this.gameVars[3] = 0;
			this.statusText = "";
			this.subStatusText = "";
			Pacman.this.gameVars[99] = 0;
			// Must run before scrollMax below, which uses the wrapped line count.
			wrapHelpText();
			Pacman.this.scrollMax = (Pacman.this.helpLines.length - Pacman.this.gameVars[60] / 15);
			Pacman.this.scrollKeys = 0;
			// The record count decides between first-run defaults and loading. If opening fails
			// the count stays 0 and defaults are written.
			int recordCount = 0;
			try
			{
				this.store = RecordStore.openRecordStore("Pacman", true);
				recordCount = this.store.getNumRecords();
				this.store.closeRecordStore();
			}
			catch (RecordStoreException e)
			{
			}
			this.clock = Calendar.getInstance();
			if (recordCount == 0)
			{
				// First run: date bytes, sound on (2) in byte 2, and zeros for the high-score
				// bytes 5..10.
				Pacman.saveData = new byte[12];
				// MONTH counts from 0.
				Pacman.saveData[0] = ((byte)(this.clock.get(Calendar.YEAR) % 100));
				Pacman.saveData[1] = ((byte)this.clock.get(Calendar.MONTH));
				Pacman.saveData[2] = 2;
				// Byte 11 is read back as value + 128 into gameVars[98], so Byte.MAX_VALUE gives
				// the same 255 that is set here.
				Pacman.saveData[11] = Byte.MAX_VALUE;
				Pacman.this.gameVars[40] = 2;
				Pacman.this.gameVars[98] = 255;
				Pacman.saveData[3] = 89;
				for (int idx = 4; idx < 12; idx++)
				{
					Pacman.saveData[idx] = 0;
				}
				try
				{
					this.store = RecordStore.openRecordStore("Pacman", true);
					this.store.addRecord(Pacman.saveData, 0, 12);
					this.store.closeRecordStore();
				}
				catch (RecordStoreException e)
				{
				}
			}
			else
			{
				try
				{
					this.store = RecordStore.openRecordStore("Pacman", true);
					Pacman.saveData = this.store.getRecord(1);
					this.store.closeRecordStore();
				}
				catch (RecordStoreException e)
				{
				}
				// Stored sound setting: 2 is on, 1 is off.
				Pacman.this.gameVars[40] = Pacman.saveData[2];
				Pacman.this.gameVars[98] = (Pacman.saveData[11] + 128);
				// The high score is big-endian in bytes 5..8, and masking with 0xFF stops sign
				// extension. Example: bytes 0, 0, 1, 44 give 256 + 44 = 300, which the title shows
				// as 3000.
				Pacman.this.gameVars[47] = (((Pacman.saveData[5] & 0xFF) << 24) | ((Pacman.saveData[6] & 0xFF) << 16) | ((Pacman.saveData[7] & 0xFF) << 8) | Pacman.saveData[8] & 0xFF);
				// Level reached with that score, big-endian in bytes 9..10.
				Pacman.this.gameVars[95] = (((Pacman.saveData[9] & 0xFF) << 8) | Pacman.saveData[10] & 0xFF);
			}
			// All loading and the main loop run on this thread in run().
			new Thread(this).start();
		}

		public void run()
		{
			// paint state 0 shows this text until the screen state changes.
			this.statusText = "Laden";
			repaint();
			try
			{
				String[] logoFiles =
				{
				  "/namco-logo100p1.png", "/namco-logo100p3.png", "/namco-logo100p2.png", "/namco-logo100p3.png"
				};
				for (int idx = 0; idx < logoFiles.length; idx++)
				{
					logoImages[idx] = Image.createImage(logoFiles[idx]);
				}
				gameVars[42] = 0;
				// State 5 draws the loading bar while data.dat is read.
				gameVars[3] = 5;
				repaint();
				InputStream resourceAsStream = getClass().getResourceAsStream("/data.dat");
				try
				{
					// readFully needs the full 749 bytes of gameData; a shorter file throws, and
					// the exception is swallowed by the outer catch.
					new DataInputStream(resourceAsStream).readFully(Pacman.gameData);
				}
				finally
				{
					resourceAsStream.close();
				}
			}
			catch (Exception e)
			{
			}
			// Rewinds the read cursor before unpacking the three tables.
			gameVars[46] = 0;
			for (int row = 0; row < 15; row++)
			{
				for (int col = 0; col < 4; col++)
				{
					// gameVars[46] is the read cursor into gameData. After the three tables it
					// stays at 284, which is where loadMaze reads.
					actorTable[row][col] = Pacman.gameData[(gameVars[46]++)];
				}
			}
			for (int row = 0; row < 7; row++)
			{
				for (int col = 0; col < 8; col++)
				{
					speedTable[row][col] = Pacman.gameData[(gameVars[46]++)];
				}
			}
			// levelTable is stored column by column: all 21 values of column 0 come first.
			for (int col = 0; col < 8; col++)
			{
				for (int row = 0; row < 21; row++)
				{
					levelTable[row][col] = Pacman.gameData[(gameVars[46]++)];
				}
			}

			// Splash: a busy loop repaints for 3 s and switches frame every 100 ms. Example: 250
			// ms in gives 250 / 100 % 4 = 2.
			gameVars[3] = 10;
			long splashStart = System.currentTimeMillis();
			while (System.currentTimeMillis() - splashStart < 3000L)
			{
				logoFrame = ((int)(System.currentTimeMillis() - splashStart) / 100 % 4);

				repaint();
			}
			try
			{
				// Splash frames are dropped before the sprite sheet is loaded.
				for (int idx = 0; idx < logoImages.length; idx++)
				{
					logoImages[idx] = null;
				}
				spriteSheet = Image.createImage("/p00.png");
			}
			catch (Exception e)
			{
			}
			// Enters the title screen (state 1) with a full redraw request (gameVars[0] = 1) and
			// phase 0 ready for the first game.
			gameVars[1] = 0;
			gameVars[3] = 1;
			gameVars[27] = 0;
			gameVars[0] = 1;
			gameVars[72] = 0;
			gameVars[73] = 0;
			gameVars[75] = 0;
			gameVars[35] = 0;
			this.levelRow = levelTable[0];
			gameVars[97] = 0;
			drawMode = 0;
			gameVars[10] = 0;
			// updateFrame does nothing until this gate is 1.
			gameVars[64] = 1;
			// There is no sleep here. paint busy-waits until gameVars[86] ms have passed since the
			// previous frame, and serviceRepaints blocks until that paint is done, so the loop
			// runs one pass per frame.
			while (running)
			{
				// While hidden, the title and paused screens request a full redraw and play is
				// switched to paused, so the game never runs unseen.
				if (!isShown())
				{
					switch (gameVars[3])
					{
						case 1:
							gameVars[0] = 1;
							break;

						case 2:
							gameVars[3] = 4;
							gameVars[0] = 2;
							break;

						case 4:
							gameVars[0] = 2;
							break;
					}
				}
				if (isShown())
				{
					updateFrame();
					repaint();
					serviceRepaints();
					// Music starts only after the frame has been shown.
					if (this.pendingSong != -1)
					{
						playMusic(this.pendingSong);
					}
					this.pendingSong = -1;
				}
				// Key handling is enabled from the first pass on.
				inputReady = true;
			}
			if (this.music != null)
			{
				this.music.close();
			}
			notifyDestroyed();
		}

		/**
		 * Advances the game phase in gameVars[1] by at most one step per call. Phases 21, 22 and
		 * 23 are waits: 23 waits for the timer gameVars[85] to reach 0, and 21 also waits for
		 * paint to consume the redraw request. Both then jump to the phase stored in gameVars[15].
		 * Phase 24 is free play and has no case, so it lasts until another method changes the
		 * phase. Nothing advances while a ghost is being eaten.
		 */
		public void updateState()
		{
			if (gameVars[13] != 0)
			{
				return;
			}
			switch (gameVars[1])
			{
				// New game: 3 lives, zero score and level, and flags 73 and 72 so paint draws HUD
				// sprites 16 and 15. After 1.4 s, phase 1 sets up the maze.
				case 0:
					gameVars[73] = 1;
					gameVars[72] = 1;
					this.pendingSong = 0;
					resetPlayer();
					gameVars[23] = 0;
					gameVars[28] = 3;
					gameVars[37] = 0;
					gameVars[21] = 0;

					gameVars[11] = 0;

					gameVars[52] = 0;
					gameVars[25] = 0;
					gameVars[34] = 0;
					this.levelRow = levelTable[0];
					gameVars[76] = 0;
					gameVars[38] = 0;
					gameVars[15] = 1;
					gameVars[85] = 1400;
					gameVars[1] = 23;
					break;
				// Start of a life or a maze; gameVars[38] gives the reason: 0 new game, 1 maze
				// cleared, 2 life lost. After a lost life the eaten dots stay and the release
				// count restarts at 0. Otherwise the dot counters reset and releaseGhosts frees
				// ghosts by level.
				case 1:
					gameVars[73] = 0;
					resetGhosts(1);
					resetPlayer();
					gameVars[27] = 1;
					gameVars[72] = 1;
					if (gameVars[38] == 2)
					{
						gameVars[12] = 0;
						gameVars[0] = 17;
					}
					else
					{
						gameVars[4] = 0;
						gameVars[14] = 0;
						gameVars[23] = 0;
						gameVars[0] = 16;
						releaseGhosts();
						if (gameVars[38] == 0)
						{
							// A new game spends one of the 3 lives on the first round, so 2 remain
							// in the count.
							gameVars[28] -= 1;
							gameVars[0] = 16;
						} else
						{
							// Next maze: the cells are reloaded and the level goes up. The table
							// row stops at 20, so level 23 still uses levelTable[20].
							loadMaze();
							gameVars[0] = 17;
							gameVars[25] += 1;
							gameVars[34] = gameVars[25];
							if (gameVars[34] > 20)
							{
								gameVars[34] = 20;
							}
							this.levelRow = levelTable[gameVars[34]];
						}
					}
					nextDir = 2;
					gameVars[5] = 0;
					gameVars[13] = 0;
					// 2.5 s of ready time before play begins in phase 2.
					gameVars[85] = 2500;
					gameVars[15] = 2;
					gameVars[1] = 23;
					gameVars[3] = 2;
					drawMode = 1;
					break;
				// Play begins. Ghost 0 starts outside the house with the fixed-target behaviour,
				// ghost 1 heads for the exit (7), and ghosts 2 and 3 bounce inside (5). The
				// schedule and release timers restart.
				case 2:
				{
					levelStartMs = System.currentTimeMillis();
					gameVars[72] = 0;
					gameVars[27] = 2;
					ghosts[0][8] = 1;
					int slot = 0;
					ghosts[(slot++)][14] = 0;
					ghosts[(slot++)][8] = 7;
					ghosts[(slot++)][8] = 5;
					ghosts[(slot++)][8] = 5;
					// 24 is the free-play phase.
					gameVars[1] = 24;
					gameVars[31] = 0;
					gameVars[32] = 0;
					gameVars[62] = 0;
					gameVars[29] = 0;
					drawMode = 1;
					break;
				}
				// Maze cleared (set by updateFrame at 244 dots): ghosts stop, and 2 s later the
				// flash starts.
				case 3:
					gameVars[27] = 1;
					ghosts[0][8] = 0;
					ghosts[1][8] = 0;
					ghosts[2][8] = 0;
					ghosts[3][8] = 0;
					gameVars[85] = 2000;
					gameVars[15] = 4;
					gameVars[1] = 23;
					break;
				// Flash. Phase 4 hides the ghosts and falls through. Each of phases 4..11 asks
				// paint for maze image 23 (even phase, gameVars[0] = 4) or 22 (odd phase, 5), then
				// waits 500 ms via phase 21 before moving to the next phase, so 11 leads on to 12.
				case 4:
					gameVars[21] = 0;
					resetGhosts(0);
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
					gameVars[0] = (4 + (gameVars[1] & 0x1));
					gameVars[85] = 500;
					gameVars[15] = (1 + gameVars[1]);
					gameVars[1] = 21;
					break;
				// A cutscene follows when the level counter is 1, 4, 8, 12 or 16. Either way the
				// next maze is loaded in phase 1 with reason 1.
				case 12:
					if ((gameVars[25] == 1) || (gameVars[25] == 4) || (gameVars[25] == 8) || (gameVars[25] == 12) || (gameVars[25] == 16))
					{
						gameVars[38] = 1;
						gameVars[1] = 27;
					} else
					{
						gameVars[38] = 1;
						gameVars[1] = 1;
					}
					break;
				// Player caught: a 1 s pause, then the sequence in phases 14..19.
				case 13:
					gameVars[85] = 1000;
					gameVars[15] = 14;
					gameVars[1] = 23;
					break;
				// Hides all ghosts, drops the bonus item and starts song 4. gameVars[21] = 9 makes
				// paint draw player sprite 29 + 9.
				case 14:
				{
					gameVars[21] = 9;
					int slot = 0;
					ghosts[(slot++)][7] = 0;
					ghosts[(slot++)][7] = 0;
					ghosts[(slot++)][7] = 0;
					ghosts[(slot++)][7] = 0;
					gameVars[24] = 0;
					gameVars[85] = 200;
					gameVars[15] = 15;
					gameVars[1] = 23;
					this.pendingSong = 4;
					break;
				}
				// Advances the player frame by one every 200 ms, giving frames 10..13 across
				// phases 15..18, and then goes to phase 19.
				case 15:
				case 16:
				case 17:
				case 18:
					gameVars[21] += 1;
					gameVars[85] = 200;
					gameVars[15] = (1 + gameVars[1]);
					gameVars[1] = 23;
					break;
				// Takes a life. Dropping below 0 ends the game via phase 20 after the wait in 21;
				// otherwise the round restarts with reason 2.
				case 19:
					gameVars[27] = 0;
					gameVars[28] -= 1;
					if (gameVars[28] < 0)
					{
						gameVars[27] = 0;
						resetGhosts(0);
						gameVars[15] = 20;
						gameVars[1] = 21;
					} else
					{
						gameVars[38] = 2;
						gameVars[1] = 1;
					}
					break;
				// Game over: a new high score is saved with its level to the record store, and 2 s
				// later phase 26 returns to the title.
				case 20:
				{
					gameVars[27] = 0;
					gameVars[0] = 9;
					gameVars[75] = 1;
					int score = gameVars[11];
					if (gameVars[47] < score)
					{
						gameVars[47] = score;
						gameVars[95] = gameVars[25];
						// Big-endian, matching how the constructor reads bytes 5..10.
						saveData[5] = ((byte)(gameVars[47] >> 24));
						saveData[6] = ((byte)(gameVars[47] >> 16));
						saveData[7] = ((byte)(gameVars[47] >> 8));
						saveData[8] = ((byte)gameVars[47]);
						saveData[9] = ((byte)(gameVars[95] >> 8));
						saveData[10] = ((byte)(gameVars[95]));
						saveRecord();
					}
					gameVars[85] = 2000;
					gameVars[15] = 26;
					gameVars[1] = 23;
					break;
				}
				case 21:
					if ((gameVars[85] == 0) && (gameVars[0] == 0))
					{
						gameVars[1] = gameVars[15];
					}
					break;
				case 22:
					gameVars[2] -= 1;
					if (gameVars[2] == 0)
					{
						gameVars[1] = gameVars[15];
					}
					break;
				case 23:
					if (gameVars[85] == 0)
					{
						gameVars[1] = gameVars[15];
					}
					break;
				// Back to the title screen with a full redraw.
				case 26:
					gameVars[1] = 0;
					gameVars[3] = 1;
					gameVars[27] = 0;
					gameVars[0] = 1;
					gameVars[35] = 0;
					gameVars[75] = 0;
					break;
				// Cutscene: switches to its own frame-time property, screen 6 and a full redraw;
				// the cutscene then lasts cutsceneDurations ms.
				case 27:
					gameVars[86] = Integer.parseInt(getAppProperty("NAMCO-CBWT"));
					// The cutscene number is capped at 3, so cutsceneDurations needs only three
					// entries (index 0..2).
					if (gameVars[76] < 3)
					{
						gameVars[76] += 1;
					}
					this.pendingSong = 7;
					// Example: the first cutscene raises gameVars[76] to 1 and uses
					// cutsceneDurations[0] = 10500 ms.
					gameVars[85] = cutsceneDurations[(gameVars[76] - 1)];
					gameVars[1] += 1;
					gameVars[77] = 0;
					gameVars[3] = 6;
					gameVars[0] = 1;
					break;
				// Waits until paint has drawn the first cutscene frame, which sets gameVars[0]
				// back to 0.
				case 28:
					if (gameVars[0] == 0)
					{
						gameVars[1] += 1;
					}
					break;
				// When time runs out, returns to phase 1 for the next maze and restores the normal
				// frame time.
				case 29:
					if (gameVars[85] == 0)
					{
						gameVars[1] = 1;
						try
						{
							stopMusic();
						}
						catch (Exception e)
						{
						}
						gameVars[86] = Integer.parseInt(getAppProperty("NAMCO-WAIT"));
					}
					break;
			}
		}

		/**
		 * Unpacks 930 tiles (31 rows of 30 columns) from 465 bytes. It starts at the read cursor
		 * left by run(): 15*4 + 7*8 + 21*8 = 284 bytes of tables. 284 + 465 = 749, which is
		 * exactly the length of gameData. The cursor is never advanced here, so every call
		 * restores the same full maze.
		 */
		public void loadMaze()
		{
			// Each byte holds two 4-bit tiles, high nibble first
			for (int i = 0; i < 930; i++)
			{
				int packed = Pacman.gameData[(gameVars[46] + (i >> 1))];
				if ((i & 0x1) == 0)
				{
					packed >>= 4;
				}
				int cell = packed & 0xF;
				if (cell == 5)
				{
					cell = 16;
				}
				if (cell == 6)
				{
					cell = 32;
				}
				if (cell == 7)
				{
					cell = 33;
				}
				this.tiles[i] = cell;
			}
		}

		/**
		 * Frees level + 1 ghosts, at most 3, counting from ghost 1 because ghost 0 starts outside.
		 * Example: level 0 frees ghost 1 only, and level 2 frees ghosts 1..3. The rest are freed
		 * later by updateFrame.
		 */
		public void releaseGhosts()
		{
			gameVars[12] = (gameVars[25] + 1);
			if (gameVars[12] > 3)
			{
				gameVars[12] = 3;
			}
			for (int g = 1; g <= gameVars[12]; g++)
			{
				ghosts[g][11] = 1;
			}
		}

		/**
		 * Puts each ghost on its home cell from actorTable rows 11..13, with the given look in
		 * slot 7. The ghost is inside the house (slot 14 = 1), stopped, with cleared timers.
		 * Example home cell (13, 14): x = 13*8 + 8 = 112, y = 14*8 + 4 = 116.
		 */
		public void resetGhosts(int mode)
		{
			for (int g = 0; g < 4; g++)
			{
				int[] ghost = ghosts[g];

				ghost[0] = (actorTable[11][g] * 8 + 4 + 4);
				ghost[1] = (actorTable[12][g] * 8 + 4);
				ghost[2] = ghost[0];
				ghost[3] = ghost[2];
				ghost[4] = ghost[1];
				ghost[5] = actorTable[13][g];
				ghost[6] = (43 + g * 4);
				ghost[7] = mode;
				ghost[8] = 0;
				ghost[11] = 0;
				ghost[10] = 0;
				ghost[9] = 0;
				ghost[12] = 0;
				ghost[13] = 0;
				ghost[14] = 1;
				// Maze pixel to screen: times 3/8, minus 2 to centre the 5-px sprite, plus the
				// maze origin. Example x 112: 336 >> 3 = 42, minus 2 = 40.
				ghostX[g] = ((ghost[3] * 3 >> 3) - 2 + gameVars[70]);
				ghostY[g] = ((ghost[4] * 3 >> 3) - 2 + gameVars[71]);
			}
		}

		/**
		 * Runs one movement step for all four ghosts. Each ghost adds its speed to a 32-based
		 * accumulator and moves one step only when that reaches 32; speed 24, for example, moves
		 * on 3 of every 4 calls. Pending pellet and reversal flags are handled on a step. Ghosts
		 * in the house then follow fixed paths, while ghosts outside choose a direction at cell
		 * centres according to their behaviour.
		 */
		public void moveGhosts()
		{
			for (int g = 0; g < 4; g++)
			{
				int[] ghost = ghosts[g];
				// While a ghost is being eaten everything freezes except returning ghosts (look
				// 3).
				if ((gameVars[13] == 0) || (ghost[7] == 3))
				{
					// A ghost eaten this step starts returning; on this call it only changes state
					// and does not move.
					if (ghost[8] == 11)
					{
						ghost[8] = 4;
						ghost[7] = 3;
					} else
					{
						int tile = tileAtPixel(ghost[0], ghost[1]);

						int speedIdx;
						if (ghost[7] == 3)
						{
							// Returning ghosts add the full 32, so they step on every call.
							ghost[13] += 32;
						}
						else
						{
							// Cells with bit 0x10 use speed column 6.
							if ((tile & 0x10) != 0)
							{
								speedIdx = 6;
							}
							else if ((g == 0) && (gameVars[14] != 0) && (ghost[7] != 2))
							{
								speedIdx = gameVars[14] + 1;
							} else
							{
								// Otherwise the column follows the look: 4 normal, 5 frightened, 3
								// hidden.
								speedIdx = 3 + ghost[7];
							}
							ghost[13] += speedTable[this.levelRow[6]][speedIdx];
						}
						if (ghost[13] >= 32)
						{
							ghost[13] -= 32;
							// Power pellet eaten: the fright time is levelRow[4] seconds. Ghosts
							// in behaviours 1..3 turn random if that time is nonzero, and reverse
							// if they are already outside the house. With 0 seconds they only
							// reverse.
							if (ghost[9] == 1)
							{
								ghost[9] = 0;
								ghost[10] = 0;
								if (ghost[7] != 3)
								{
									ghost[12] = (this.levelRow[4] * 1000);
									if ((ghost[8] >= 1) && (ghost[8] <= 3))
									{
										if (ghost[12] != 0)
										{
											ghost[8] = 3;
										}
										if ((ghost[14] == 0) && (ghost[7] != 3))
										{
											ghost[5] ^= 2;
										}
									}
									if (ghost[12] != 0)
									{
										ghost[7] = 2;
									}
								}
							}
							else if (ghost[10] == 1)
							{
								ghost[10] = 0;
								if (((ghost[8] == 1) || (ghost[8] == 2)) && (ghost[14] == 0) && (ghost[7] != 3))
								{
									ghost[5] ^= 2;
								}
							}
							// Inside the house, ghosts move on fixed coordinates instead of
							// towards targets: y 116 is the middle, 110 and 122 are the bounce
							// limits, x 110 is the centre column and y 92 is the door.
							if (ghost[14] == 1)
							{
								switch (ghost[8])
								{
									case 5:
										// Released while passing the middle: the ghost moves
										// sideways toward the centre column, ghost 2 to the right
										// (0) and ghost 3 to the left (2).
										if ((ghost[11] == 1) && (116 == ghost[1]))
										{
											ghost[11] = 2;
											ghost[8] = 6;
											if (g == 2)
											{
												ghost[5] = 0;
											}
											if (g == 3)
											{
												ghost[5] = 2;
											}
										}
										else if (ghost[1] < 110)
										{
											ghost[5] = 1;
										}
										else if (ghost[1] > 122)
										{
											ghost[5] = 3;
										}
										break;
									case 6:
										// At the centre column it turns up toward the door.
										if (110 == ghost[0])
										{
											ghost[8] = 7;
											ghost[5] = 3;
										}
										break;
									case 7:
										// Once released it heads up. At y 92 it leaves the house,
										// takes its current schedule behaviour and moves 2 px
										// left, from 110 to 108, a cell centre (108 & 7 = 4),
										// heading left.
										if (ghost[11] != 0)
										{
											if (ghost[11] < 3)
											{
												ghost[5] = 3;
											}
											ghost[11] = 3;
											if (ghost[1] <= 92)
											{
												ghost[1] = 92;
												ghost[11] = 0;
												ghost[14] = 0;
												setGhostMode(g, false);
												ghost[0] -= 2;
												ghost[5] = 2;
											}
										}
										else if (ghost[1] < 110)
										{
											ghost[5] = 1;
										}
										else if (ghost[1] > 122)
										{
											ghost[5] = 3;
										}
										break;
									case 8:
										// A returned ghost reaching the middle: ghosts 0 and 1 go
										// straight back out with a normal look. Ghosts 2 and 3
										// first move to their side spots (x 94 or 126) via
										// behaviours 9 and 10.
										if (ghost[1] == 116)
										{
											switch (g)
											{
												case 0:
												case 1:
													ghost[8] = 7;
													ghost[7] = 1;
													ghost[11] = 1;
													break;
												case 2:
													ghost[5] = 2;
													ghost[8] = 9;
													break;
												case 3:
													ghost[5] = 0;
													ghost[8] = 10;
													break;
											}
										}
										break;
									case 9:
										// At its side spot the ghost bounces again with a normal
										// look and is already released, so on its next pass
										// through the middle it heads back to the centre.
										if (ghost[0] == 94)
										{
											ghost[8] = 5;
											ghost[7] = 1;
											ghost[5] = 0;
											ghost[11] = 1;
										}
										break;
									case 10:
										if (ghost[0] == 126)
										{
											ghost[8] = 5;
											ghost[7] = 1;
											ghost[5] = 2;
											ghost[11] = 1;
										}
										break;
								}
							} else if (((ghost[0] & 0x7) == 4) && ((ghost[1] & 0x7) == 4))
							{
								switch (ghost[8])
								{
									case 1:
										// Fixed target: the ghost's own cell from actorTable rows
										// 9 and 10.
										ghost[5] = chooseTurn(ghost[0], ghost[1], actorTable[9][g] * 8, actorTable[10][g] * 8, ghost[5], tile);

										break;

									case 2:
										switch (g)
										{
											case 0:
												// Ghost 0 targets the player's pixel.
												ghost[5] = chooseTurn(ghost[0], ghost[1], gameVars[16], gameVars[17], ghost[5], tile);
												break;
											case 1:
												// Ghost 1 targets the point 3 cells (24 px) ahead of
												// the player in its direction.
												ghost[5] = chooseTurn(ghost[0], ghost[1], gameVars[16] + stepX[gameVars[20]] * 3 * 8, gameVars[17] + stepY[gameVars[20]] * 3 * 8, ghost[5], tile);
												break;
											case 2:
												// Ghost 2 targets the point that mirrors ghost 0
												// through the player, 2 * player - ghost 0. Example:
												// player x 100 and ghost 0 x 60 give target x 140.
												ghost[5] = chooseTurn(ghost[0], ghost[1], gameVars[16] * 2 - ghosts[0][0], gameVars[17] * 2 - ghosts[0][1], ghost[5], tile);
												break;
											case 3:
												// Ghost 3 wanders at random while within 64 px (8
												// cells) of the player on both axes, and targets the
												// player like ghost 0 when farther away.
												if ((ghost[0] - gameVars[16] > -64) && (ghost[0] - gameVars[16] < 64) && (ghost[1] - gameVars[17] > -64) && (ghost[1] - gameVars[17] < 64))
												{
													ghost[5] = chooseRandomDir(ghost[0], ghost[1], ghost[5], tile & 0x20);
												} else
												{
													ghost[5] = chooseTurn(ghost[0], ghost[1], gameVars[16], gameVars[17], ghost[5], tile);
												}
												break;
										}
										break;
									case 3:
										// Frightened: a random direction, ignoring the no-up bit.
										ghost[5] = chooseRandomDir(ghost[0], ghost[1], ghost[5], 0);
										break;
									case 4:
										// Returning: steers toward pixel (104, 56) until it
										// reaches the door at (108, 92), then steps to x 110 and
										// goes down into the house.
										if ((ghost[0] == 108) && (ghost[1] == 92))
										{
											ghost[8] = 8;
											ghost[5] = 1;
											ghost[14] = 1;
											ghost[0] += 2;
										}
										else
										{
											ghost[5] = chooseTurn(ghost[0], ghost[1], 104, 56, ghost[5], tile);
										}
										break;
								}
							}
							// Sprite by look: normal 43 + ghost * 4 + direction, frightened 63 or
							// 64, returning 59 + direction.
							switch (ghost[7])
							{
								case 1:
									ghost[6] = (43 + g * 4 + ghost[5]);
									break;
								case 2:
									// Frightened ghosts flash in their last 3 s of free play,
									// switching every 512 ms with bit 0x200 of the clock.
									if ((ghost[12] < 3000) && ((int)System.currentTimeMillis() & 0x200) == 0 && gameVars[1] == 24)
									{
										ghost[6] = 64;
									}
									else
									{
										ghost[6] = 63;
									}
									// Fright over: the look returns to normal, and a ghost in
									// random behaviour rejoins the current schedule.
									if (ghost[12] == 0)
									{
										ghost[7] = 1;
										if (ghost[8] == 3)
										{
											setGhostMode(g, false);
										}
									}
									break;
								case 3:
									ghost[6] = (59 + ghost[5]);
									break;
							}
							// Behaviour 0 means stopped.
							if (ghost[8] != 0)
							{
								// One step is the direction table value shifted by stepShift,
								// i.e. times speedStep pixels.
								ghost[0] += actorTable[7][ghost[5]] << stepShift;
								ghost[1] += actorTable[8][ghost[5]] << stepShift;
							}
							// Wraps through the tunnel so x stays in [8, 248). Near the right end
							// the drawing x in slot 2 is 240 lower: x 236 gives 236 - 8 = 228 >
							// 224, so slot 2 = -4.
							if (ghost[0] - 8 >= 240)
							{
								ghost[0] -= 240;
							}
							if (ghost[0] - 8 < 0)
							{
								ghost[0] += 240;
							}
							if (ghost[0] - 8 > 224)
							{
								ghost[2] = (ghost[0] - 240);
							} else
							{
								ghost[2] = ghost[0];
							}
						}
					}
				}
			}
		}

		/**
		 * Places the player at (112, 188) heading left (2), with animation, bonus item and timers
		 * cleared, and computes its screen position.
		 */
		public void resetPlayer()
		{
			gameVars[24] = 0;
			gameVars[88] = 0;
			gameVars[33] = 0;
			gameVars[16] = 112;
			gameVars[17] = 188;
			gameVars[22] = gameVars[16];
			gameVars[18] = gameVars[22];
			gameVars[19] = gameVars[17];
			gameVars[20] = 2;
			gameVars[21] = 0;
			gameVars[43] = 0;
			gameVars[29] = 0;
			gameVars[36] = 0;
			gameVars[63] = 0;
			pacX = (gameVars[18] * 3 >> 3) - 2 + gameVars[70];
			pacY = (gameVars[19] * 3 >> 3) - 2 + gameVars[71];
		}

		/**
		 * Runs one movement step for the player. It uses the same 32-based accumulator as the
		 * ghosts, with speed column 1 while any ghost is frightened. It only steers and moves
		 * during play (gameVars[27] == 2). It eats whatever lies in the cell under it, spawns the
		 * bonus item at 70 and 170 dots, and awards the item when the player stands on (108, 140).
		 */
		public void movePlayer()
		{
			gameVars[35] += speedTable[this.levelRow[6]][gameVars[33]];
			if (gameVars[35] < 32)
			{
				return;
			}
			gameVars[35] -= 32;
			// While a ghost is being eaten the player stays still, showing frame 0.
			if (gameVars[13] != 0)
			{
				gameVars[21] = 0;
			}
			else
			{
				if (gameVars[27] == 2)
				{
					readDirection();
					// A requested turn is taken as soon as the neighbouring cell in that direction
					// is open (low nibble below 3), even away from a cell centre.
					if ((nextDir >= 0) && ((tileInDir(gameVars[16], gameVars[17], nextDir) & 0xF) < 3))
					{
						gameVars[20] = nextDir;
					}
					int aheadCell = tileInDir(gameVars[16], gameVars[17], gameVars[20]) & 0xF;

					// Odd directions are vertical. The player moves along its axis unless it sits
					// on a cell centre facing a blocked cell. It is also pulled one speedStep per
					// step toward the centre line of the other axis, so an early turn cuts the
					// corner. Example: moving up with x & 7 = 6, x drops by speedStep until x & 7
					// = 4.
					if ((gameVars[20] & 1) != 0)
					{
						if ((aheadCell < 3) || ((gameVars[17] & 0x7) != 4))
						{
							gameVars[17] += stepY[gameVars[20]] << stepShift;
						}
						if ((gameVars[16] & 0x7) != 4)
						{
							if ((gameVars[16] & 0x7) < 4)
							{
								gameVars[16] += speedStep;
							} else
							{
								gameVars[16] -= speedStep;
							}
						}
					} else
					{
						if ((aheadCell < 3) || ((gameVars[16] & 0x7) != 4))
						{
							gameVars[16] += stepX[gameVars[20]] << stepShift;
						}
						if ((gameVars[17] & 0x7) != 4)
						{
							if ((gameVars[17] & 0x7) < 4)
							{
								gameVars[17] += speedStep;
							} else
							{
								gameVars[17] -= speedStep;
							}
						}
					}
					// Same tunnel wrap as the ghosts; gameVars[22] holds the drawing x.
					if (gameVars[16] - 8 >= 240)
					{
						gameVars[16] -= 240;
					}
					if (gameVars[16] - 8 < 0)
					{
						gameVars[16] += 240;
					}
					if (gameVars[16] - 8 > 224)
					{
						gameVars[22] = (gameVars[16] - 240);
					}
					else
					{
						gameVars[22] = gameVars[16];
					}
					int tile = tileAtPixel(gameVars[16], gameVars[17]);

					int cell = tile & 0xF;
					// Eating keeps the flag bits of the cell and clears its contents. A dot adds 1
					// (shown as 10). A pellet adds 5, restarts the eat chain, switches the player
					// to speed column 1 and flags every ghost, so moveGhosts starts the fright on
					// that ghost's next step.
					if ((cell == 1) || (cell == 2))
					{
						gameVars[4] += 1;
						gameVars[5] += 1;
						gameVars[29] = 0;
						gameVars[52] = 1;
						// Wraps the column as tileAtPixel does, so the cell written is the one
						// that was read.
						int col = gameVars[16] >> 3;
						int row = gameVars[17] >> 3;
						if (col >= 30)
						{
							col = 0;
						}
						if (col < 0)
						{
							col = 29;
						}
						this.tiles[(row * 30 + col)] = (tile & 0xF0);
						if (cell == 1)
						{
							gameVars[11] += 1;
							gameVars[36] = 2;
						}
						else if (cell == 2)
						{
							gameVars[11] += 5;
							gameVars[43] = 0;
							gameVars[30] = 0;
							gameVars[33] = 1;
							gameVars[36] = 7;
							ghosts[0][9] = 1;
							ghosts[1][9] = 1;
							ghosts[2][9] = 1;
							ghosts[3][9] = 1;
						}
					}
					// The bonus item appears for 10 s after the 70th and after the 170th dot of a
					// maze; gameVars[23] makes each count fire only once.
					if (((gameVars[23] == 0) && (70 == gameVars[4])) || ((gameVars[23] == 1) && (170 == gameVars[4])))
					{
						gameVars[24] = 10000;
						gameVars[88] = 2;
						gameVars[23] += 1;
					}
					// An exact pixel match at (108, 140) collects it: score += levelRow[5] * 10,
					// and the award is shown for 3 s.
					if ((gameVars[88] == 2) && (gameVars[16] == 108) && (gameVars[17] == 140))
					{
						gameVars[24] = 3000;
						gameVars[88] = 1;
						gameVars[11] += this.levelRow[5] * 10;
						gameVars[52] = 1;
						this.pendingSong = 5;
					}
					// The cell ahead drives the mouth animation in paint.
					gameVars[63] = aheadCell;
				}
			}
		}

		/**
		 * Tests the player against each ghost outside the house. A hit is a ghost 0..3 px right of
		 * and below the player, or a ghost in the same cell. A frightened ghost, or a normal one
		 * whose pellet flag is still pending, is eaten: a 1 s freeze and score + (20 << chain),
		 * shown as 200, 400, 800, 1600; at most one ghost is eaten per call. A normal ghost
		 * catches the player.
		 */
		public void checkGhostCollision()
		{
			if (gameVars[13] != 0)
			{
				return;
			}
			for (int g = 0; g < 4; g++)
			{
				int[] ghost = ghosts[g];
				int overlap = 0;
				int dx = ghost[0] - gameVars[16];
				int dy = ghost[1] - gameVars[17];
				if ((dx >= 0) && (dx < 4) && (dy >= 0) && (dy < 4))
				{
					overlap = 1;
				}
				if ((ghost[0] >> 3 == gameVars[16] >> 3) && (ghost[1] >> 3 == gameVars[17] >> 3))
				{
					overlap = 1;
				}
				if ((overlap == 1) && (ghost[14] == 0))
				{
					if ((ghost[7] == 2) || ((ghost[7] == 1) && (ghost[9] == 1)))
					{
						gameVars[85] = 1000;
						gameVars[13] = 1;
						gameVars[11] += (20 << gameVars[30]);
						gameVars[52] = 1;
						gameVars[30] += 1;
						ghost[8] = 11;
						ghost[12] = 0;
						ghost[7] = 0;
						this.pendingSong = 3;
					}
					else if ((ghost[7] == 1) && (gameVars[43] == 0))
					{
						gameVars[43] = 1;
					}
				}
				if (gameVars[13] != 0)
				{
					break;
				}
			}
			// gameVars[43] counts up once set, so a catch flagged in the loop above is already 2
			// here and takes effect on this call if the phase is 24.
			if (gameVars[43] > 0)
			{
				gameVars[43] += 1;
			}
			if ((gameVars[43] > 1) && (gameVars[1] == 24))
			{
				gameVars[1] = 13;
				gameVars[27] = 3;
				int slot = 0;
				ghosts[(slot++)][8] = 0;
				ghosts[(slot++)][8] = 0;
				ghosts[(slot++)][8] = 0;
				ghosts[(slot++)][8] = 0;
			}
		}

		/**
		 * Returns the cell next to the pixel's cell in direction dir, wrapping the column into
		 * 0..29. The row is not wrapped, so dir must not lead off the top or bottom row.
		 */
		public int tileInDir(int px, int py, int dir)
		{
			int col = (px >> 3) + stepX[dir];
			if (col >= 30)
			{
				col = 0;
			}
			if (col < 0)
			{
				col = 29;
			}
			return this.tiles[((py >> 3) + stepY[dir]) * 30 + col];
		}

		/**
		 * Returns the cell under a maze pixel, 8 px per cell, with the column wrapped into 0..29
		 * for the tunnel. Example: (108, 140) is column 13, row 17, index 17 * 30 + 13 = 523.
		 */
		public int tileAtPixel(int px, int py)
		{
			int col = px >> 3;
			if (col >= 30)
			{
				col = 0;
			}
			if (col < 0)
			{
				col = 29;
			}
			return this.tiles[((py >> 3) * 30 + col)];
		}

		/**
		 * Starts from a random direction and rotates by one until a direction is found that is not
		 * the reverse of reverseDir, not into a blocked cell and not up when blocked is nonzero.
		 * Math.abs of Integer.MIN_VALUE stays negative, but & 3 still yields 0..3.
		 */
		public int chooseRandomDir(int px, int py, int reverseDir, int blocked)
		{
			int dir = Math.abs(this.rng.nextInt()) & 0x3;
			while ((dir == (reverseDir ^ 0x2)) || ((tileInDir(px, py, dir) & 0xF) >= 3) || ((blocked != 0) && (dir == 3)))
			{
				dir = (dir + 1 & 0x3);
			}
			return dir;
		}

		/**
		 * Picks the open, non-reversing direction whose next cell is closest to the target cell by
		 * squared distance; flag 0x20 excludes up. Ties go to the later direction because of >=,
		 * and 0 is returned if every direction is excluded. Example, coming from the side at cell
		 * (10, 5) with target (10, 2): up gives 0 + 4 = 4, left and right 1 + 9 = 10, down 16, so
		 * up (3) wins.
		 */
		public int chooseTurn(int px, int py, int targetX, int targetY, int curDir, int flags)
		{
			int bestDist = 100000;
			int bestDir = 0;
			int noUp = flags & 0x20;
			for (int dir = 0; dir < 4; dir++)
			{
				if (((curDir ^ 0x2) == dir) ||
				  ((tileInDir(px, py, dir) & 0xF) >= 3) ||
				  ((noUp != 0) && (dir == 3)))
				{
					continue;
				}
				int dx = (px >> 3) + stepX[dir] - (targetX >> 3);
				int dy = (py >> 3) + stepY[dir] - (targetY >> 3);
				int dist = dx * dx + dy * dy;
				if (bestDist >= dist)
				{
					bestDist = dist;
					bestDir = dir;
				}
			}
			return bestDir;
		}

		/**
		 * Sets the behaviour for a ghost leaving fright or the house, or at a schedule change.
		 * Ghost 0 chases (2) during its speed-up. Other ghosts chase when the schedule index
		 * gameVars[31] is odd and otherwise get the fixed target (1). With force set, a ghost with
		 * a normal look also gets a reversal pending.
		 */
		public void setGhostMode(int ghostIndex, boolean force)
		{
			int[] ghost = ghosts[ghostIndex];
			if ((gameVars[14] != 0) && (ghostIndex == 0))
			{
				ghost[8] = 2;
			}
			else if ((gameVars[31] & 0x1) == 1)
			{
				ghost[8] = 2;
			} else
			{
				ghost[8] = 1;
			}
			if ((force) && (ghost[7] == 1))
			{
				ghost[10] = 1;
			}
		}

		/**
		 * Any exception, including one from a null player, is ignored.
		 */
		public void stopMusic()
		{
			try
			{
				this.music.stop();
			}
			catch (Exception e)
			{
			}
		}

		/**
		 * Loads p<song>.mid only when the song differs from the last one loaded, closing the old
		 * player first; the same song is restarted on the existing player. Failures are ignored.
		 */
		public void playMusic(int song)
		{
			try
			{
				// A song starts only when sound is on (2) and nothing is playing. A new song never
				// cuts off one that is still playing.
				if ((gameVars[40] == 2) && ((this.music == null) || (this.music.getState() != Player.STARTED)))
				{
					if (song != this.currentSong)
					{
						if (this.music != null)
						{
							this.music.close();
							this.music = null;
						}
						this.music = Manager.createPlayer(getClass().getResourceAsStream("p" + song + ".mid"), "audio/midi");
						this.currentSong = song;
					}
					this.music.start();
				}
			}
			catch (Exception e)
			{
			}
		}

		/**
		 * Per-frame logic behind the start gate. Screens 1 and 3 start a new game on a pending
		 * soft key. The cutscene screen (6) only advances the phase. Play (2) runs the phase step,
		 * then gameVars[87] rounds of movement and hit tests. It then checks the freeze, the bonus
		 * timeout, maze clear, ghost release, the schedule and ghost 0's speed-up.
		 */
		public void updateFrame()
		{
			if (gameVars[64] == 1)
			{
				gameVars[6] += 1;
				gameVars[8] = gameVars[7];
				gameVars[9] = ((gameVars[7] ^ gameVars[8]) & gameVars[7]);
				switch (gameVars[3])
				{
					case 1:
					case 3:
						// A soft key sets startPending in other states, but it is acted on only
						// from the title or game-over screen.
						if (this.startPending)
						{
							// Fresh player, hidden ghosts and a full maze; phase 0 then sets up
							// the rest of the new game.
							resetPlayer();
							resetGhosts(0);
							loadMaze();
							gameVars[1] = 0;
							gameVars[3] = 2;
							gameVars[0] = 2;
							this.startPending = false;
						}
						break;
					case 6:
						updateState();
						break;
					case 2:
						updateState();
						// Each round moves the player, then the ghosts, then tests for hits.
						for (int step = 0; step < gameVars[87]; step++)
						{
							movePlayer();
							moveGhosts();
							checkGhostCollision();
						}
						if (gameVars[13] == 0)
						{
							// Bonus time ran out: the item is dropped and paint is asked to erase
							// it.
							if ((gameVars[88] != 0) && (gameVars[24] == 0))
							{
								gameVars[88] = 0;
								drawMode = 2;
							}
						}
						else if (gameVars[85] == 0)
						{
							gameVars[13] = 0;
							drawMode = 1;
						}
						// 244 dots (240 dots plus 4 pellets) clear the maze, and this overrides a
						// catch in the same frame.
						if (((gameVars[1] == 13) || (gameVars[1] == 24)) && (gameVars[4] == 244))
						{
							gameVars[43] = 0;
							gameVars[1] = 3;
						}
						// Ghosts still inside leave in the order 1, 2, 3. The next one leaves when
						// the dot count reaches row[n] for the (n+1)th release, or when no dot was
						// eaten for 4 s (levels 0 and 1) or 3 s. After a lost life the counts come
						// from actorTable row 14, otherwise from the row given by levelRow[7].
						if (gameVars[12] < 3)
						{
							int limit = 3000;
							if (gameVars[25] < 2)
							{
								limit = 4000;
							}
							if (gameVars[38] == 2)
							{
								if ((gameVars[5] >= actorTable[14][gameVars[12]]) || (gameVars[29] >= limit))
								{
									int[] released = ghosts[(1 + gameVars[12]++)];
									released[11] = 1;
									gameVars[29] = 0;
								}
							}
							else if ((gameVars[5] >= actorTable[this.levelRow[7]][gameVars[12]]) || (gameVars[29] >= limit))
							{
								int[] released = ghosts[(1 + gameVars[12]++)];
								released[11] = 1;
								gameVars[29] = 0;
							}
						}
						// The schedule index gameVars[31] (0..7) advances when the running total
						// in gameVars[32] passes speedTable[levelRow[3] + 4][index] seconds. Since
						// gameVars[32] is never reset here, the table values are cumulative.
						// Ghosts in behaviours 1 or 2 switch and reverse.
						if ((gameVars[31] < 7) && (gameVars[32] >= speedTable[(this.levelRow[3] + 4)][gameVars[31]] * 1000))
						{
							gameVars[31] += 1;
							for (int g = 0; g < 4; g++)
							{
								if ((ghosts[g][8] == 1) || (ghosts[g][8] == 2))
								{
									setGhostMode(g, true);
								}
							}
						}
						// The player uses speed column 1 while any ghost is frightened.
						int anyFrightened = 0;
						for (int g = 0; g < 4; g++)
						{
							if (ghosts[g][7] == 2)
							{
								anyFrightened = 1;
							}
						}
						gameVars[33] = anyFrightened;
						// Ghost 0's speed-up applies only once no ghost is inside the house: level
						// 1 from 244 - levelRow[1] dots, level 2 from 244 - levelRow[2]. Example
						// with margins 20 and 10: level 1 at 224 dots, level 2 at 234.
						int waiting = 0;
						for (int g = 0; g < 4; g++)
						{
							waiting += ghosts[g][14];
						}
						gameVars[14] = 0;
						if (waiting == 0)
						{
							for (int g = 1; g < 3; g++)
							{
								if (gameVars[4] >= 244 - this.levelRow[g])
								{
									gameVars[14] = g;
								}
							}
						}
						break;
				}
			}
		}

		/**
		 * Draws the current screen, then the score, the sound icon and the soft-key labels. It
		 * then busy-waits until the frame time has passed since the previous paint and subtracts
		 * the real elapsed ms from the timers. Play screens are drawn incrementally: only redraw
		 * requests repaint the whole maze, while each frame erases and redraws the moving sprites.
		 */
		public synchronized void paint(Graphics g)
		{
			g.setClip(0, 0, gameVars[59], gameVars[60]);
			switch (gameVars[3])
			{
				case 0:
					g.setFont(this.font);
					g.setColor(0);
					g.fillRect(0, 0, gameVars[59], gameVars[60]);
					g.setColor(16777215);
					g.drawString(this.statusText, (gameVars[59] - this.font.stringWidth(this.statusText)) / 2, 14, Graphics.TOP | Graphics.LEFT);
					g.drawString(this.subStatusText, (gameVars[59] - this.font.stringWidth(this.subStatusText)) / 2, 26, Graphics.TOP | Graphics.LEFT);
					gameVars[0] = 0;
					break;
				case 1:
					// The title is drawn once per request and then left alone; setting gameVars[0]
					// to 6 makes the sound icon draw below.
					if (gameVars[0] != 0)
					{
						g.setColor(0);
						g.fillRect(0, 0, gameVars[59], gameVars[60]);
						g.setFont(this.font);
						// The text block starts 7 line spacings plus 11 px above the bottom:
						// height 208 with spacing 10 gives y 127.
						int lineY = gameVars[60] - (11 + gameVars[92] * 7);
						if (gameVars[93] == 1)
						{
							g.setColor(16711680);
							String debugText = "\u0192f\u0192o\u0192b\u0192O";
							g.drawString(debugText, (gameVars[59] - this.font.stringWidth(debugText)) / 2, lineY + gameVars[92] * 2, Graphics.TOP | Graphics.LEFT);
						}
						g.setColor(65535);
						String soundText = "[*]SOUND ON/OFF";
						g.drawString(soundText, (gameVars[59] - this.font.stringWidth(soundText)) / 2, lineY, Graphics.TOP | Graphics.LEFT);
						g.setColor(16776960);

						// Scores are stored in tens, so 300 shows as 3000.
						String hiScore = "HI-SCORE " + gameVars[47] * 10;
						g.drawString(hiScore, (gameVars[59] - this.font.stringWidth(hiScore)) / 2, lineY + gameVars[92], Graphics.TOP | Graphics.LEFT);

						g.setColor(16777215);

						// Footer lines are stacked upward, 9 px apart, above the bottom sprite.
						int footY = gameVars[60] - hudRects[21][3] - 4 - 9;

						footY -= 10;
						String rights = "ALL RIGHTS RESERVED";
						g.drawString(rights, (gameVars[59] - this.font.stringWidth(rights)) / 2, footY, Graphics.TOP | Graphics.LEFT);
						footY -= 9;
						String company = "ACME SOFT";
						g.drawString(company, (gameVars[59] - this.font.stringWidth(company)) / 2, footY, Graphics.TOP | Graphics.LEFT);
						footY -= 9;
						String copyright = "(C)1980, 2001, 2003";
						g.drawString(copyright, (gameVars[59] - this.font.stringWidth(copyright)) / 2, footY, Graphics.TOP | Graphics.LEFT);

						drawHudSprite(g, 20, (gameVars[59] - hudRects[20][2]) / 2, 6);
						int logoY = gameVars[60] - hudRects[21][3] - 4 - 9;

						drawHudSprite(g, 21, (gameVars[59] - hudRects[21][2]) / 2, logoY);
						gameVars[0] = 6;
					}
					break;
				case 2:
				case 4:
					// Request 2 clears the screen and redraws everything. Requests with bit 0x10
					// (16, 17) and request 10 redraw the maze, HUD and dots without clearing.
					// Requests 4 and 5 show the flash images. Otherwise drawMode may redraw the
					// dots or erase the bonus item.
					if (gameVars[0] == 2)
					{
						g.setColor(0);
						g.fillRect(0, 0, gameVars[59], gameVars[60]);
						drawScoreHeader(g);
						drawMaze(g, 2);
						drawLevelIcons(g);
						drawLives(g);
						gameVars[52] = 1;
						gameVars[96] = 1;
						gameVars[0] = 6;
					} else if ((gameVars[0] & 0x10) != 0)
					{
						drawScoreHeader(g);
						drawMaze(g, 2);
						drawLives(g);
						drawLevelIcons(g);
						gameVars[52] = 1;
						gameVars[96] = 1;
						gameVars[0] = 6;
					} else if (gameVars[0] == 10)
					{
						drawScoreHeader(g);
						drawLevelIcons(g);
						drawMaze(g, 2);
						drawLives(g);
						gameVars[52] = 1;
						gameVars[96] = 1;
						gameVars[0] = 6;
					}
					else if (gameVars[0] == 4)
					{
						drawMaze(g, 1);
						gameVars[0] = 6;
					}
					else if (gameVars[0] == 5)
					{
						drawMaze(g, 0);
						gameVars[0] = 6;
					}
					else if (drawMode == 1)
					{
						drawMaze(g, 2);
					}
					else if (drawMode == 2)
					{
						drawHudSprite(g, 24, 36 + gameVars[70], 50 + gameVars[71]);
						drawHudSprite(g, 24, 41 + gameVars[70], 50 + gameVars[71]);
						drawHudSprite(g, 24, 46 + gameVars[70], 50 + gameVars[71]);
					}
					// Erase pass: a patch (HUD 24) goes over the player's previous position. Any
					// dot the 5-px sprite covered is redrawn by checking the covered cell and one
					// neighbour: the next column when y % 3 == 1, otherwise the next row. Columns
					// 28 and 29 are skipped, as in drawMaze.
					drawMode = 0;
					tileIndex = 0;
					drawHudSprite(g, 24, pacX, pacY);
					tileCol = (pacX + 1 - gameVars[70]) / 3;
					tileRow = (pacY + 1 - gameVars[71]) / 3;
					if (tileCol < 28)
					{
						tileIndex = (tileCol + tileRow * 30);
						if ((this.tiles[tileIndex] & 0xF) == 1)
						{
							drawHudSprite(g, 1, tileCol * 3 + gameVars[70], tileRow * 3 + gameVars[71]);
						}
						if (pacY % 3 == 1)
						{
							tileCol += 1;
							tileIndex += 1;
							if (((this.tiles[tileIndex] & 0xF) == 1) && (tileCol < 28))
							{
								drawHudSprite(g, 1, tileCol * 3 + gameVars[70], tileRow * 3 + gameVars[71]);
							}
						}
						else
						{
							tileRow += 1;
							tileIndex += 30;
							if (((this.tiles[tileIndex] & 0xF) == 1) && (tileRow < 31))
							{
								drawHudSprite(g, 1, tileCol * 3 + gameVars[70], tileRow * 3 + gameVars[71]);
							}
						}
					}
					// The same erase and dot repair for each ghost's previous position.
					for (int ghostIdx = 0; ghostIdx < 4; ghostIdx++)
					{
						drawHudSprite(g, 24, ghostX[ghostIdx], ghostY[ghostIdx]);
						tileCol = (ghostX[ghostIdx] + 1 - gameVars[70]) / 3;
						tileRow = (ghostY[ghostIdx] + 1 - gameVars[71]) / 3;
						if (tileCol < 28)
						{
							tileIndex = (tileCol + tileRow * 30);
							if ((this.tiles[tileIndex] & 0xF) == 1)
							{
								drawHudSprite(g, 1, tileCol * 3 + gameVars[70], tileRow * 3 + gameVars[71]);
							}
							if (ghostY[ghostIdx] % 3 == 1)
							{
								tileCol += 1;
								tileIndex += 1;
								if (((this.tiles[tileIndex] & 0xF) == 1) && (tileCol < 28))
								{
									drawHudSprite(g, 1, tileCol * 3 + gameVars[70], tileRow * 3 + gameVars[71]);
								}
							}
							else
							{
								tileRow += 1;
								tileIndex += 30;
								if (((this.tiles[tileIndex] & 0xF) == 1) && (tileRow < 31))
								{
									drawHudSprite(g, 1, tileCol * 3 + gameVars[70], tileRow * 3 + gameVars[71]);
								}
							}
						}
					}
					// The door line over the house is hidden while the phase, or the phase it is
					// waiting for, lies in the flash range 3..12.
					if (((gameVars[1] < 3) || (gameVars[1] > 12)) && ((gameVars[15] < 3) || (gameVars[15] > 12)))
					{
						g.setColor(16777215);
						g.setClip(39 + gameVars[70], 37 + gameVars[71], 6, 1);
						g.drawLine(39 + gameVars[70], 37 + gameVars[71], 44 + gameVars[70], 37 + gameVars[71]);
					}
					if (gameVars[73] == 1)
					{
						drawHudSprite(g, 16, 27 + gameVars[70], 32 + gameVars[71]);
					}
					if (gameVars[72] == 1)
					{
						drawHudSprite(g, 15, 32 + gameVars[70], 50 + gameVars[71]);
					}
					// Power pellets sit at cells (1, 3), (26, 3), (1, 23) and (26, 23).
					drawPellets(g, 1, 3, 26, 23);
					if (gameVars[75] == 1)
					{
						drawHudSprite(g, 17, 27 + gameVars[70], 50 + gameVars[71]);
					}
					// One extra life the first time the score reaches 1000 (shown as 10000).
					if ((gameVars[37] == 0) && (gameVars[11] >= 1000))
					{
						gameVars[28] += 1;
						drawLives(g);
						gameVars[37] += 1;
						this.pendingSong = 6;
					}
					if (gameVars[88] == 1)
					{
						drawSprite(g, 73 + this.levelRow[0], 36 + gameVars[70], 50 + gameVars[71]);
					}
					else if (gameVars[88] == 2)
					{
						drawSprite(g, 65 + this.levelRow[0], 39 + gameVars[70], 50 + gameVars[71]);
					}

					// Actors are drawn only while gameVars[27] is nonzero. Ghosts whose look is
					// above 1 are drawn before the player and normal ones after it, so normal
					// ghosts cover the player.
					if (gameVars[27] != 0)
					{
						int[] baseX = new int[4];
						int[] baseY = new int[4];
						for (int ghostIdx = 0; ghostIdx < 4; ghostIdx++)
						{
							int[] ghost = ghosts[ghostIdx];
							ghost[3] = ghost[2];
							ghost[4] = ghost[1];
							baseX[ghostIdx] = ((ghost[3] * 3 >> 3) - 2);
							baseY[ghostIdx] = ((ghost[4] * 3 >> 3) - 2);
							if (ghosts[ghostIdx][7] > 1)
							{
								ghostX[ghostIdx] = (baseX[ghostIdx] + gameVars[70]);
								ghostY[ghostIdx] = (baseY[ghostIdx] + gameVars[71]);
								drawSprite(g, ghost[6], ghostX[ghostIdx], ghostY[ghostIdx]);
							}
						}
						// During the eat freeze the player is replaced by the score sprite 80 +
						// gameVars[30], which is 81..84 for the first to fourth ghost eaten. Its x
						// is clamped to 0..69 within the maze.
						if (gameVars[13] != 0)
						{
							int sx = (gameVars[18] * 3 >> 3) - 8;
							if (sx < 0)
							{
								sx = 0;
							}
							else if (sx > 69)
							{
								sx = 69;
							}

							pacX = (gameVars[18] * 3 >> 3) - 2 + gameVars[70];
							pacY = (gameVars[19] * 3 >> 3) - 2 + gameVars[71];
							drawSprite(g, gameVars[30] + 81 - 1, sx + gameVars[70], pacY);
						}
						else
						{
							// Mouth frame: fixed at the start of a life. During free play it steps
							// through 0..3 each frame while the way ahead is open; when blocked it
							// stays where it is, except that 0 becomes 2.
							if (gameVars[27] == 1)
							{
								gameVars[21] = actorTable[3][0];
							}
							else if ((gameVars[1] == 24) && (gameVars[3] == 2))
							{
								if (gameVars[63] >= 3)
								{
									if (gameVars[61] == 0)
									{
										gameVars[61] = 2;
									}
								}
								else
								{
									gameVars[61] = (gameVars[61] + 1 & 0x3);
								}
								gameVars[21] = actorTable[(gameVars[20] + 3)][gameVars[61]];
							}
							// The screen position follows the wrapped x from movePlayer.
							gameVars[18] = gameVars[22];
							gameVars[19] = gameVars[17];
							pacX = (gameVars[18] * 3 >> 3) - 2 + gameVars[70];
							pacY = (gameVars[19] * 3 >> 3) - 2 + gameVars[71];
							drawSprite(g, gameVars[21] + 29, pacX, pacY);
						}
						for (int ghostIdx = 0; ghostIdx < 4; ghostIdx++)
						{
							int[] ghost = ghosts[ghostIdx];
							if (ghost[7] == 1)
							{
								ghostX[ghostIdx] = (baseX[ghostIdx] + gameVars[70]);
								ghostY[ghostIdx] = (baseY[ghostIdx] + gameVars[71]);
								drawSprite(g, ghost[6], ghostX[ghostIdx], ghostY[ghostIdx]);
							}
						}
					}
					// Fills black boxes 14 px wide just left and right of the maze, covering maze
					// rows 39..51, over whatever sprites were drawn there.
					g.setColor(0);
					g.setClip(0, 0, gameVars[59], gameVars[60]);
					g.fillRect(gameVars[70] - 14, gameVars[71] + 42 - 3, 14, 13);
					g.fillRect(gameVars[70] + 84, gameVars[71] + 42 - 3, 14, 13);

					break;
				case 3:
					// Drawn once per request: score and lives only on request 10, then the maze
					// and HUD sprite 17.
					if (gameVars[0] != 0)
					{
						if (gameVars[0] == 10)
						{
							drawScoreHeader(g);
							drawLives(g);
							drawLevelIcons(g);
							gameVars[52] = 1;
						}
						drawMaze(g, 2);
						drawGameOverText(g);
						gameVars[0] = 0;
					}
					break;
				case 5:
					// Loading bar outline with a fill width of gameVars[42].
					g.setColor(16777215);
					g.drawRect(17, 30, 93, 7);
					g.setColor(16776960);
					g.fillRect(19, 32, gameVars[42], 4);
					break;
				case 6:
					// The first cutscene frame clears the maze area; every frame clears and
					// redraws only the 20-px band the cutscene uses. Moving actors keep x in 1/16
					// px: 1344 >> 4 = 84, and a step of -58 moves about 3.6 px per frame.
					if (gameVars[0] == 1)
					{
						g.setColor(0);
						drawScoreHeader(g);
						drawLevelIcons(g);
						gameVars[52] = 1;
						gameVars[96] = 1;
						gameVars[0] = 0;
						g.setClip(gameVars[70], gameVars[71], 84, 93);
						g.fillRect(gameVars[70], gameVars[71], 84, 93);
					}
					g.setColor(0);
					g.setClip(gameVars[70], 36 + gameVars[71], 84, 20);
					g.fillRect(gameVars[70], 36 + gameVars[71], 84, 20);
					// gameVars[77] is the stage, and 78..80 and 81..83 hold x, y and sprite of two
					// actors. Setup stages fall through into the following drawing stage.
					cutscene:
					switch (gameVars[76])
					{
						case 1:
							switch (gameVars[77])
							{
								case 0:
									gameVars[78] = 1344;
									gameVars[79] = 46;
									gameVars[80] = 0;
									gameVars[81] = 2144;
									gameVars[82] = 46;
									gameVars[83] = 8;
									gameVars[77] += 1;
								case 1:
									drawSprite(g, gameVars[80], (gameVars[78] >> 4) + gameVars[68] + gameVars[70], gameVars[79] + gameVars[71]);
									drawSprite(g, gameVars[83], (gameVars[81] >> 4) + gameVars[68] + gameVars[70], gameVars[82] + gameVars[71]);
									gameVars[78] -= 58;
									gameVars[81] -= 72;
									gameVars[80] += 1;
									if (gameVars[80] == 4)
									{
										gameVars[80] = 0;
									}
									gameVars[83] += 1;
									if (gameVars[83] == 10)
									{
										gameVars[83] = 8;
									}
									// Stage 1 ends once the second actor is left of x -96 (-1536 /
									// 16).
									if (gameVars[81] < -1536)
									{
										gameVars[77] += 1;
									}
									break;
								case 2:
									gameVars[78] = -1760;
									gameVars[79] = 36;
									gameVars[80] = 4;
									gameVars[81] = -800;
									gameVars[82] = 46;
									gameVars[83] = 10;
									gameVars[77] += 1;
								case 3:
									drawSprite(g, gameVars[83], (gameVars[81] >> 4) + gameVars[68] + gameVars[70], gameVars[82] + gameVars[71]);
									drawSprite(g, gameVars[80], (gameVars[78] >> 4) + gameVars[68] + gameVars[70], gameVars[79] + gameVars[71]);
									gameVars[78] += 74;
									gameVars[81] += 63;
									gameVars[80] += 1;
									if (gameVars[80] == 8)
									{
										gameVars[80] = 4;
									}
									gameVars[83] += 1;
									if (gameVars[83] == 12)
									{
										gameVars[83] = 10;
									}
									break;
							}
							break;
						case 2:
							if (gameVars[77] == 0)
							{
								gameVars[78] = 1344;
								gameVars[79] = 46;
								gameVars[80] = 0;
								gameVars[81] = 2016;
								gameVars[82] = 46;
								gameVars[83] = 8;
								gameVars[77] += 1;
							}
							else if (gameVars[77] == 1)
							{
								drawSprite(g, 18, 42 + gameVars[68] + gameVars[70], 46 + gameVars[71]);
								drawSprite(g, gameVars[80], (gameVars[78] >> 4) + gameVars[68] + gameVars[70], gameVars[79] + gameVars[71]);
								drawSprite(g, gameVars[83], (gameVars[81] >> 4) + gameVars[68] + gameVars[70], gameVars[82] + gameVars[71]);
								gameVars[78] -= 58;
								gameVars[81] -= 72;
								gameVars[80] += 1;
								if (gameVars[80] == 4)
								{
									gameVars[80] = 0;
								}
								gameVars[83] += 1;
								if (gameVars[83] == 10)
								{
									gameVars[83] = 8;
								}
								// Stops when the second actor reaches x 42, where the fixed sprite
								// 18 stands.
								if (gameVars[81] >> 4 <= 42)
								{
									gameVars[77] += 1;
									gameVars[84] = 6;
								}
							}
							else if ((gameVars[77] >= 2) && (gameVars[77] <= 8))
							{
								drawSprite(g, 18, 42 + gameVars[68] + gameVars[70], 46 + gameVars[71]);
								switch (gameVars[77])
								{
									case 2:
										gameVars[83] = 19;
										gameVars[81] = 42;
										break;
									case 3:
										gameVars[83] = 20;
										gameVars[81] = 41;
										break;
									case 4:
										gameVars[83] = 21;
										gameVars[81] = 41;
										break;
									case 5:
										gameVars[83] = 22;
										gameVars[81] = 40;
										break;
									case 6:
										gameVars[83] = 23;
										gameVars[81] = 39;
										break;
									case 7:
										gameVars[83] = 24;
										gameVars[81] = 38;
										break;
									case 8:
										gameVars[83] = 25;
										gameVars[81] = 37;
										break;
								}
								drawSprite(g, gameVars[83], gameVars[81] + gameVars[68] + gameVars[70], gameVars[82] + gameVars[71]);
								gameVars[77] += 1;
							}
							else
							{
								switch (gameVars[77])
								{
									case 9:
										gameVars[83] = 26;
										gameVars[81] = 36;
										gameVars[84] += 1;
										if (gameVars[84] == 16)
										{
											gameVars[77] += 1;
											gameVars[84] = 0;
										}
										break;
									case 10:
										gameVars[83] = 27;
										gameVars[81] = 35;
										gameVars[84] += 1;
										if (gameVars[84] == 13)
										{
											gameVars[77] += 1;
											gameVars[84] = 0;
										}
										break;
									case 11:
										gameVars[83] = 28;
										gameVars[81] = 35;
										break;
								}
								drawSprite(g, gameVars[83], gameVars[81] + gameVars[68] + gameVars[70], gameVars[82] + gameVars[71]);
							}
							break;
						case 3:
							switch (gameVars[77])
							{
								case 0:
									gameVars[78] = 1344;
									gameVars[79] = 46;
									gameVars[80] = 0;
									gameVars[81] = 2144;
									gameVars[82] = 46;
									gameVars[83] = 8;
									gameVars[77] += 1;
								case 1:
									break;
								case 2:
									gameVars[81] = -800;
									gameVars[82] = 46;
									gameVars[83] = 10;
									gameVars[77] += 1;
									gameVars[84] = 0;
								case 3:
									drawSprite(g, gameVars[83], (gameVars[81] >> 4) + gameVars[68] + gameVars[70], gameVars[82] + gameVars[71]);
									// Alternating steps of 102 and 42 sixteenths give an uneven 9
									// px per two frames.
									if ((gameVars[84] & 0x1) == 0)
									{
										gameVars[81] += 102;
									}
									else
									{
										gameVars[81] += 42;
									}
									gameVars[83] += 1;
									if (gameVars[83] == 18)
									{
										gameVars[83] = 16;
									}
									gameVars[84] += 1;
									break cutscene;
								default:
									break cutscene;
							}
							// Reached only from stages 0 and 1; the later stages leave through
							// break cutscene.
							drawSprite(g, gameVars[80], (gameVars[78] >> 4) + gameVars[68] + gameVars[70], gameVars[79] + gameVars[71]);
							drawSprite(g, gameVars[83], (gameVars[81] >> 4) + gameVars[68] + gameVars[70], gameVars[82] + gameVars[71]);
							gameVars[78] -= 72;
							gameVars[81] -= 72;
							gameVars[80] += 1;
							if (gameVars[80] == 4)
							{
								gameVars[80] = 0;
							}
							gameVars[83] += 1;
							if (gameVars[83] == 16)
							{
								gameVars[83] = 14;
							}
							if (gameVars[81] < -1536)
							{
								gameVars[77] += 1;
							}
					}
					// Black side margins outside the maze over the cutscene band.
					g.setColor(0);
					g.setClip(0, 36 + gameVars[71], gameVars[70], 20);
					g.fillRect(0, 36 + gameVars[71], gameVars[70], 20);
					g.setClip(gameVars[59] - gameVars[70], 36 + gameVars[71], gameVars[70], 20);
					g.fillRect(gameVars[59] - gameVars[70], 36 + gameVars[71], gameVars[70], 20);
					break;
				case 8:
				case 9:
					// Applies one pending scroll line, then draws height / 15 lines starting from
					// gameVars[99], 15 px apart.
					switch (scrollKeys &= 0x3)
					{
						case 1:
							gameVars[99] -= 1;
							scrollKeys = 0;
							break;
						case 2:
							gameVars[99] += 1;
							scrollKeys = 0;
							break;
					}
					g.setColor(0);
					g.fillRect(0, 0, gameVars[59], gameVars[60]);
					g.setFont(this.font);
					g.setColor(16777215);
					for (int line = 0; line < gameVars[60] / 15; line++)
					{
						String text = helpLines[(gameVars[99] + line)];
						// Lines without the marker are drawn at x 2.
						if (text.indexOf("%CENTER%") != 0)
						{
							g.drawString(text, 2, 12 + line * 15, Graphics.TOP | Graphics.LEFT);
						}
						else
						{
							g.drawString(text.substring("%CENTER%".length()), (gameVars[59] - this.font.stringWidth(text.substring("%CENTER%".length()))) / 2, 12 + line * 15, Graphics.TOP | Graphics.LEFT);
						}
					}
					break;
				case 10:
					g.setColor(0);
					g.fillRect(0, 0, gameVars[59], gameVars[60]);
					// Splash: the current frame centred on black, over a white 11-px strip 59 px
					// below the image top.
					if (logoImages[logoFrame] != null)
					{
						int logoX = (gameVars[59] - logoImages[logoFrame].getWidth()) / 2;
						int logoY = (gameVars[60] - logoImages[logoFrame].getHeight()) / 2;

						g.setColor(16777215);
						g.fillRect(0, logoY + 59, gameVars[59], 11);

						g.drawImage(logoImages[logoFrame], logoX, logoY, Graphics.TOP | Graphics.LEFT);
					}
					break;
			}
			g.setClip(0, 0, 128, 128);
			// The score is redrawn only on request (gameVars[52]), with its last digit at maze x
			// 66 and the others leftward; drawScoreHeader's fixed 0 at x 74 follows it.
			if (gameVars[52] == 1)
			{
				drawNumber(g, gameVars[11], 66 + gameVars[70], gameVars[71] - 8);
				gameVars[52] = 0;
			}
			// Sound icon request: HUD 18 when sound is on, a black box when it is off.
			if (gameVars[0] == 6)
			{
				if (gameVars[40] == 2)
				{
					drawHudSprite(g, 18, 1, gameVars[60] - 8 - this.font.getHeight());
				}
				else
				{
					g.setColor(0);
					g.setClip(1, gameVars[60] - 8 - this.font.getHeight(), hudRects[18][2], hudRects[18][3]);
					g.fillRect(1, gameVars[60] - 8 - this.font.getHeight(), hudRects[18][2], hudRects[18][3]);
				}
				gameVars[0] = 0;
			}
			// Soft-key bar: a white strip one font height tall at the bottom, with the left and
			// right labels.
			g.setColor(16777215);
			g.setClip(0, gameVars[60] - this.font.getHeight(), gameVars[59], this.font.getHeight());
			g.fillRect(0, gameVars[60] - this.font.getHeight(), gameVars[59], this.font.getHeight());
			g.setColor(0);
			g.setFont(this.font);
			String label;
			switch (gameVars[3])
			{
				case 1:
					label = "Start";
					break;
				case 2:
					label = "Pause";
					break;
				case 7:
				default:
					label = "     ";
					break;
				case 4:
					label = "Weiter";
					break;
				case 8:
				case 9:
					label = "     ";
					break;
			}
			g.drawString(label, 4, gameVars[60] - this.font.getHeight(), Graphics.TOP | Graphics.LEFT);
			// State 10 has an empty case here, so the right label keeps the blank left label.
			switch (gameVars[3])
			{
				case 8:
				case 9:
					label = "Home";
					break;
				default:
					label = "Hilfe";
					break;
				case 10:
			}
			g.drawString(label, gameVars[59] - this.font.stringWidth(label) - 4, gameVars[60] - this.font.getHeight(), Graphics.TOP | Graphics.LEFT);
			// Frame pacing by busy-wait: 100 ms in state 7, otherwise gameVars[86] ms since the
			// last paint.
			if (gameVars[3] == 7)
			{
				while (System.currentTimeMillis() - lastFrameMs < 100L)
				{
				}
			}
			else
			{
				while (System.currentTimeMillis() - lastFrameMs < gameVars[86])
				{
				}
			}
			// Timers count real time, but gaps of 3 s or more, such as after the screen was
			// hidden, are skipped. Fright, bonus, release and schedule timers stop during the eat
			// freeze. The phase timer gameVars[85] runs in play and in cutscenes and is clamped at
			// 0.
			if (System.currentTimeMillis() - lastFrameMs < 3000L)
			{
				int elapsed = (int)(System.currentTimeMillis() - lastFrameMs);
				if (gameVars[3] == 2)
				{
					for (int ghostIdx = 0; ghostIdx < 4; ghostIdx++)
					{
						int[] ghost = ghosts[ghostIdx];
						if ((ghost[12] > 0) && (gameVars[13] == 0))
						{
							ghost[12] -= elapsed;
						}
						if (ghost[12] < 0)
						{
							ghost[12] = 0;
						}
					}
					if ((gameVars[24] > 0) && (gameVars[13] == 0))
					{
						gameVars[24] -= elapsed;
					}
					if (gameVars[24] < 0)
					{
						gameVars[24] = 0;
					}
					if ((gameVars[12] < 3) && (gameVars[13] == 0))
					{
						gameVars[29] += elapsed;
					}
					if ((gameVars[31] < 7) && (gameVars[13] == 0))
					{
						gameVars[32] += elapsed;
					}
					if (gameVars[85] > 0)
					{
						gameVars[85] -= elapsed;
					}
					if (gameVars[85] < 0)
					{
						gameVars[85] = 0;
					}
				}
				if (gameVars[3] == 6)
				{
					if (gameVars[85] > 0)
					{
						gameVars[85] -= elapsed;
					}
					if (gameVars[85] < 0)
					{
						gameVars[85] = 0;
					}
				}
			}
			lastFrameMs = System.currentTimeMillis();
		}

		/**
		 * Clips to the target rectangle and draws the whole sheet shifted so the source rectangle
		 * lands at (x, y). Example: entry 35 {84, 57, 5, 5} at (40, 60) draws the sheet at (-44,
		 * 3), and only the 5x5 clip shows.
		 */
		public void drawSprite(Graphics g, int spriteIdx, int x, int y)
		{
			g.setClip(x, y, spriteRects[spriteIdx][2], spriteRects[spriteIdx][3]);
			g.drawImage(this.spriteSheet, x - spriteRects[spriteIdx][0], y - spriteRects[spriteIdx][1], Graphics.TOP | Graphics.LEFT);
		}

		/**
		 * Same as drawSprite but with hudRects; the clip is left set to the sprite's rectangle.
		 */
		public void drawHudSprite(Graphics g, int spriteIdx, int x, int y)
		{
			g.setClip(x, y, hudRects[spriteIdx][2], hudRects[spriteIdx][3]);
			g.drawImage(this.spriteSheet, x - hudRects[spriteIdx][0], y - hudRects[spriteIdx][1], Graphics.TOP | Graphics.LEFT);
		}

		/**
		 * Draws digits right to left, 8 px apart, starting at x. Example 123: 3 at x, 2 at x - 8,
		 * 1 at x - 16. A value of 0 draws nothing.
		 */
		public void drawNumber(Graphics g, int value, int x, int y)
		{
			while (value != 0)
			{
				int digit = value % 10;
				value /= 10;
				drawHudSprite(g, 3 + digit, x, y);
				x -= 8;
			}
		}

		/**
		 * Bit 0 of flags picks maze image 23 instead of 22. Bit 1 also redraws the 3x3 mark (HUD
		 * 0, 1 or 2) for every cell whose low nibble is below 3, covering columns 0..27 of each
		 * 30-cell row.
		 */
		public void drawMaze(Graphics g, int flags)
		{
			if ((flags & 0x1) == 0)
			{
				drawHudSprite(g, 22, gameVars[70], gameVars[71]);
			}
			else
			{
				drawHudSprite(g, 23, gameVars[70], gameVars[71]);
			}
			if ((flags & 0x2) == 2)
			{
				int idx = 0;
				for (int row = 0; row < 31; row++)
				{
					for (int col = 0; col < 28; col++)
					{
						if ((this.tiles[idx] & 0xF) < 3)
						{
							drawHudSprite(g, this.tiles[idx] & 0xF,  col * 3 + gameVars[70],  row * 3 + gameVars[71]);
						}
						idx++;
					}
					idx += 2;
				}
				g.setColor(16777215);
			}
		}

		/**
		 * Clears the level-icon strip and the band above the maze, then draws HUD label 13 and a
		 * fixed digit 0 at maze x 74 after the score digits.
		 */
		public void drawScoreHeader(Graphics g)
		{
			g.setColor(0);
			g.setClip(36 + gameVars[70], 93 + gameVars[71], 48, 8);
			g.fillRect(36 + gameVars[70], 93 + gameVars[71], 48, 8);
			g.setClip(0, 0, gameVars[59], gameVars[71]);
			g.fillRect(0, 0, gameVars[59], gameVars[60]);
			drawHudSprite(g, 13, gameVars[70], gameVars[71] - 8);
			drawHudSprite(g, 3, 74 + gameVars[70], gameVars[71] - 8);
		}

		public void drawGameOverText(Graphics g)
		{
			drawHudSprite(g, 17, 27 + gameVars[70], 50 + gameVars[71]);
		}

		/**
		 * Clears the lives strip and draws up to 5 icons 6 px apart from maze x 6; more lives are
		 * counted but not shown.
		 */
		public void drawLives(Graphics g)
		{
			g.setColor(0);
			g.setClip(6 + gameVars[70], 93 + gameVars[71], 44, 11);
			g.fillRect(6 + gameVars[70], 93 + gameVars[71], 44, 11);
			int lives = gameVars[28];
			if (lives > 5)
			{
				lives = 5;
			}
			for (int idx = 0; idx < lives; idx++)
			{
				drawHudSprite(g, 19, (2 + idx * 2) * 3 + gameVars[70], 94 + gameVars[71]);
			}
		}

		/**
		 * Shows icons for up to the last 7 levels, placed from maze x 75 leftward in 6-px steps;
		 * levels past 20 reuse row 20. Example level 9: levels 3..9 at x 75, 69, ..., 39.
		 */
		public void drawLevelIcons(Graphics g)
		{
			g.setColor(0);
			g.setClip(36 + gameVars[70], 93 + gameVars[71], 48, 8);
			g.fillRect(36 + gameVars[70], 93 + gameVars[71], 48, 8);
			int first = gameVars[25] - 6;
			if (first < 0)
			{
				first = 0;
			}
			for (int level = first; level <= gameVars[25]; level++)
			{
				int iconLevel = level;
				if (iconLevel > 20)
				{
					iconLevel = 20;
				}
				drawSprite(g, 65 + levelTable[iconLevel][0], (25 - (level - first) * 2) * 3 + gameVars[70], 94 + gameVars[71]);
			}
		}

		/**
		 * Draws the four given pellet cells and skips eaten ones. During active play they
		 * alternate every 256 ms between HUD 0 and the pellet mark HUD 2; at other times they stay
		 * lit.
		 */
		public void drawPellets(Graphics g, int col1, int row, int col2, int row2)
		{
			if (((int)System.currentTimeMillis() & 0x100) != 0 && (gameVars[27] >= 2) && (gameVars[3] == 2))
			{
				if ((this.tiles[(row * 30 + col1)] & 0xF) == 2)
				{
					drawHudSprite(g, 0, col1 * 3 + gameVars[70], row * 3 + gameVars[71]);
				}
				if ((this.tiles[(row * 30 + col2)] & 0xF) == 2)
				{
					drawHudSprite(g, 0, col2 * 3 + gameVars[70], row * 3 + gameVars[71]);
				}
				if ((this.tiles[(row2 * 30 + col1)] & 0xF) == 2)
				{
					drawHudSprite(g, 0, col1 * 3 + gameVars[70], row2 * 3 + gameVars[71]);
				}
				if ((this.tiles[(row2 * 30 + col2)] & 0xF) == 2)
				{
					drawHudSprite(g, 0, col2 * 3 + gameVars[70], row2 * 3 + gameVars[71]);
				}
			}
			else
			{
				if ((this.tiles[(row * 30 + col1)] & 0xF) == 2)
				{
					drawHudSprite(g, 2, col1 * 3 + gameVars[70], row * 3 + gameVars[71]);
				}
				if ((this.tiles[(row * 30 + col2)] & 0xF) == 2)
				{
					drawHudSprite(g, 2, col2 * 3 + gameVars[70], row * 3 + gameVars[71]);
				}
				if ((this.tiles[(row2 * 30 + col1)] & 0xF) == 2)
				{
					drawHudSprite(g, 2, col1 * 3 + gameVars[70], row2 * 3 + gameVars[71]);
				}
				if ((this.tiles[(row2 * 30 + col2)] & 0xF) == 2)
				{
					drawHudSprite(g, 2, col2 * 3 + gameVars[70], row2 * 3 + gameVars[71]);
				}
			}
		}

		/**
		 * Runs on the UI thread and is synchronized with paint. Keys are ignored until the first
		 * loop pass sets inputReady.
		 */
		public synchronized void keyPressed(int keyCode)
		{
			if (!inputReady)
			{
				return;
			}
			// The star key toggles sound between 2 (on) and 1 (off) and saves it in byte 2.
			if (keyCode == KEY_STAR)
			{
				if (gameVars[40] == 1)
				{
					gameVars[40] = 2;
				}
				else
				{
					gameVars[40] = 1;
				}
				gameVars[0] = 6;
				saveData[2] = ((byte)gameVars[40]);
				saveRecord();
			}
			// Left soft key: pauses and resumes during play; elsewhere it requests a start, which
			// updateFrame acts on only on screens 1 and 3.
			if (keyCode == -6)
			{
				switch (gameVars[3])
				{
					case 2:
						gameVars[3] = 4;
						this.startPending = false;
						break;
					case 4:
						gameVars[3] = 2;
						this.startPending = false;
						break;
					case 3:
					default:
						this.startPending = inputReady;
						break;
				}
			} else if (keyCode == -7)
			{
				switch (gameVars[3])
				{
					case 1:
						gameVars[3] = 8;
						this.startPending = false;
						break;
					case 2:
						gameVars[3] = 9;
						this.startPending = false;
						break;
					case 4:
						gameVars[3] = 9;
						this.startPending = false;
						break;
					case 8:
						gameVars[3] = 1;
						gameVars[0] = 1;
						this.startPending = false;
						break;
					case 9:
						gameVars[0] = 2;
						gameVars[3] = 4;
						this.startPending = false;
						break;
					case 5:
					case 6:
					case 7:
					default:
						this.startPending = inputReady;
						break;
				}
			}
			else if (keyCode != 0)
			{
				int gameAction = getGameAction(keyCode);
				// In help, raw codes -1 and -2 scroll up and down within 0..scrollMax.
				if ((gameVars[3] == 8) || (gameVars[3] == 9))
				{
					if (keyCode == -1)
					{
						if ((gameVars[99] > 0) && (scrollKeys == 0))
						{
							scrollKeys |= 1;
						}
					}
					if (keyCode == -2)
					{
						if ((gameVars[99] < scrollMax) && (scrollKeys == 0))
						{
							scrollKeys |= 2;
						}
					}
				}
				else if ((gameAction == LEFT) || (keyCode == KEY_NUM4))
				{
					this.keyMask = 4;
				}
				else if ((gameAction == RIGHT) || (keyCode == KEY_NUM6))
				{
					this.keyMask = 8;
				}
				else if ((gameAction == UP) || (keyCode == KEY_NUM2))
				{
					this.keyMask = 1;
				}
				else if ((gameAction == DOWN) || (keyCode == KEY_NUM8))
				{
					this.keyMask = 2;
				}
				else if ((gameAction == FIRE) || (keyCode == KEY_NUM5))
				{
					this.keyMask = 16;
				}
			}
		}

		/**
		 * Same scrolling and direction mapping as keyPressed, without the soft keys or fire, so
		 * holding a key keeps the help scrolling.
		 */
		public synchronized void keyRepeated(int keyCode)
		{
			if (keyCode == 0)
			{
				return;
			}
			int gameAction = getGameAction(keyCode);
			if ((gameVars[3] == 8) || (gameVars[3] == 9))
			{
				if (keyCode == -1)
				{
					if ((gameVars[99] > 0) && (scrollKeys == 0))
					{
						scrollKeys |= 1;
					}
				}
				if (keyCode == -2)
				{
					if ((gameVars[99] < scrollMax) && (scrollKeys == 0))
					{
						scrollKeys |= 2;
					}
				}
			}
			else if ((gameAction == LEFT) || (keyCode == KEY_NUM4))
			{
				this.keyMask = 4;
			}
			else if ((gameAction == RIGHT) || (keyCode == KEY_NUM6))
			{
				this.keyMask = 8;
			}
			else if ((gameAction == UP) || (keyCode == KEY_NUM2))
			{
				this.keyMask = 1;
			}
			else if ((gameAction == DOWN) || (keyCode == KEY_NUM8))
			{
				this.keyMask = 2;
			}
		}

		/**
		 * Clears the bit of each released direction or fire key, matching the mapping in
		 * keyPressed.
		 */
		public synchronized void keyReleased(int keyCode)
		{
			if (keyCode == 0)
			{
				return;
			}
			int gameAction = getGameAction(keyCode);
			if ((gameAction == LEFT) || (keyCode == KEY_NUM4))
			{
				// Only the released key's bit is cleared.
				this.keyMask &= ~4;
			}
			if ((gameAction == RIGHT) || (keyCode == KEY_NUM6))
			{
				this.keyMask &= ~8;
			}
			if ((gameAction == UP) || (keyCode == KEY_NUM2))
			{
				this.keyMask &= ~1;
			}
			if ((gameAction == DOWN) || (keyCode == KEY_NUM8))
			{
				this.keyMask &= ~2;
			}
			if ((gameAction == FIRE) || (keyCode == KEY_NUM5))
			{
				this.keyMask &= ~16;
			}
		}

		/**
		 * When several bits are set the priority is right, left, down, up, mapped to directions 0,
		 * 2, 1, 3.
		 */
		public void readDirection()
		{
			if ((this.keyMask & 0x8) != 0)
			{
				nextDir = 0;
			}
			else if ((this.keyMask & 0x4) != 0)
			{
				nextDir = 2;
			}
			else if ((this.keyMask & 0x2) != 0)
			{
				nextDir = 1;
			}
			else if ((this.keyMask & 0x1) != 0)
			{
				nextDir = 3;
			}
		}

		/**
		 * Rebuilds helpLines so every line fits within getWidth() - 4 px. Markers are removed,
		 * each leading %INDENT% becomes one space that is repeated on continuation lines, and
		 * %CENTER% is put back on every piece. Example: "%INDENT%%INDENT%Text" becomes "  Text".
		 */
		public void wrapHelpText()
		{
			Vector vector = new Vector(0, 1);
			int maxWidth = getWidth() - 4;
			for (int lineIdx = 0; lineIdx < Pacman.this.helpLines.length; lineIdx++)
			{
				int wrapped = 0;
				String s = Pacman.this.helpLines[lineIdx].indexOf("%CENTER%") != 0 ? Pacman.this.helpLines[lineIdx] : Pacman.this.helpLines[lineIdx].substring("%CENTER%".length());
				s = s.trim();
				String indent = "";
				while (s.indexOf("%INDENT%") == 0)
				{
					s = s.substring("%INDENT%".length());
					indent += " ";
				}
				String s2 = indent + s;
				while (wrapped == 0)
				{
					int breakAt = -1;
					// A line wider than the screen is cut at the last space that still fits. If
					// even the first word is too wide, it is cut at the space after that word (a
					// cut inside the indent would give back the same line), and a line with no
					// space is left unwrapped.
					if ((this.font.stringWidth(s2) > maxWidth) && (s2.indexOf(" ", 0) != -1))
					{
						int found = 0;
						int spaceIdx = 0;
						while (found == 0)
						{
							int prevSpace = spaceIdx - 1;
							spaceIdx = s2.indexOf(" ", spaceIdx);
							if ((spaceIdx == -1) || (this.font.stringWidth(s2.substring(0, spaceIdx)) > maxWidth))
							{
								found = 1;
								breakAt = prevSpace >= indent.length() ? prevSpace : spaceIdx;
							}
							else
							{
								spaceIdx++;
							}
						}
					}
					if (breakAt == -1)
					{
						wrapped = 1;
						vector.addElement((Pacman.this.helpLines[lineIdx].indexOf("%CENTER%") != 0 ? "" : "%CENTER%") + s2);
					}
					else
					{
						vector.addElement((Pacman.this.helpLines[lineIdx].indexOf("%CENTER%") != 0 ? "" : "%CENTER%") + s2.substring(0, breakAt));
						// The continuation keeps the indent, and the space at the break is
						// dropped.
						s2 = indent + s2.substring(breakAt + 1);
					}
				}
			}
			Pacman.this.helpLines = new String[vector.size()];
			for (int lineIdx = 0; lineIdx < vector.size(); lineIdx++)
			{
				Pacman.this.helpLines[lineIdx] = ((String)vector.elementAt(lineIdx));
			}
		}
	}

	/**
	 * Shift applied to direction steps, set from an app property in the constructor.
	 */
	int stepShift;
	/**
	 * 1 << stepShift, the per-step pull toward a cell centre line in movePlayer.
	 */
	int speedStep;
	/**
	 * Save record bytes, static like gameScreen: 0/1 year and month, 2 sound, 5..8 high score,
	 * 9..10 its level, 11 read as gameVars[98] - 128.
	 */
	static byte[] saveData = new byte[12];
	/**
	 * data.dat contents: 284 table bytes followed by 465 packed maze bytes.
	 */
	static byte[] gameData = new byte[749];
}
