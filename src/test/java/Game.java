import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet the way the host does and drives it: keys go to the canvas as the host sends
 * them, and conditions are waited on with a timeout.
 */
class Game
{
	static Pacman m;
	static Pacman.GameScreen s;

	interface Condition
	{
		boolean holds() throws Exception;
	}

	/** Starts Pacman in MicroEmulator with the given RMS kind and waits for the title screen. */
	static void start(String rms) throws Exception
	{
		// startApp makes the screen only while the static field is empty; a second start in one
		// JVM stands for a new run of the program.
		Pacman.gameScreen = null;
		Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "--propertiesjad", "Pacman.jad", "Pacman"});
		m = (Pacman) MIDletBridge.getCurrentMIDlet();
		s = Pacman.gameScreen;
		waitFor(() -> m.inputReady && m.gameVars[3] == 1, 15000);
	}

	static void waitFor(Condition c, long timeoutMs) throws Exception
	{
		long end = System.currentTimeMillis() + timeoutMs;
		while (!c.holds())
		{
			if (System.currentTimeMillis() > end)
			{
				throw new AssertionError("condition not reached in " + timeoutMs + " ms");
			}
			Thread.sleep(5);
		}
	}

	static void press(int keyCode)
	{
		s.keyPressed(keyCode);
		s.keyReleased(keyCode);
	}

	/** Waits until the game loop has run the given number of further frames. */
	static void frames(int n) throws Exception
	{
		int target = m.gameVars[6] + n;
		waitFor(() -> m.gameVars[6] >= target, 5000);
	}

	/** Starts a game from the title and waits for live play. */
	static void startGame() throws Exception
	{
		press(-6);
		waitFor(() -> m.gameVars[1] == 24, 15000);
	}

	/** Pauses the game with the left soft key, makes the change, and resumes. */
	static void edit(Runnable change) throws Exception
	{
		press(-6);
		waitFor(() -> m.gameVars[3] == 4, 2000);
		frames(2);
		change.run();
		press(-6);
	}

	/**
	 * Puts the player on the centre of a tile, facing left, and returns the score (gameVars[11])
	 * it had then.
	 */
	static int place(int col, int row) throws Exception
	{
		int[] score = new int[1];
		edit(() -> {
			m.gameVars[16] = m.gameVars[22] = col * 8 + 4;
			m.gameVars[17] = row * 8 + 4;
			m.gameVars[20] = m.nextDir = 2;
			score[0] = m.gameVars[11];
		});
		return score[0];
	}

	/** Moves a ghost onto the player, in a paused game. */
	static void putGhostOnPlayer(int g)
	{
		m.ghosts[g][0] = m.ghosts[g][2] = m.gameVars[16];
		m.ghosts[g][1] = m.gameVars[17];
	}

	/** Moves a ghost onto the player. */
	static void ghostOnPlayer(int g) throws Exception
	{
		edit(() -> putGhostOnPlayer(g));
	}

	/** Paints one frame of the current screen and returns the strings drawn. */
	static List<String> paintedText()
	{
		List<String> text = new ArrayList<>();
		synchronized (s)
		{
			m.gameVars[0] = 1;
			s.paint(new Graphics()
			{
				public void drawString(String str, int x, int y, int anchor)
				{
					text.add(str);
				}

				public void setClip(int x, int y, int w, int h)
				{
				}

				public void setColor(int rgb)
				{
				}

				public void setFont(Font font)
				{
				}

				public void fillRect(int x, int y, int w, int h)
				{
				}

				public void drawImage(Image img, int x, int y, int anchor)
				{
				}
			});
		}
		return text;
	}

	static int count(int code)
	{
		int n = 0;
		for (int t : s.tiles)
		{
			n += (t & 0xF) == code ? 1 : 0;
		}
		return n;
	}

	static byte[] record() throws Exception
	{
		RecordStore store = RecordStore.openRecordStore("Pacman", false);
		try
		{
			return store.getRecord(1);
		}
		finally
		{
			store.closeRecordStore();
		}
	}
}
