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
