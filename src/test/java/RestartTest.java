/*
 * Runs two starts on file-backed record stores under a fresh temporary user.home, in name order.
 * The first writes values into the saved record and exits, and the second starts again and must
 * read them back.
 */
import static org.junit.Assert.*;

import java.nio.file.Files;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Exit, then a later start on the same record store files. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RestartTest
{
	@BeforeClass
	public static void startMidlet() throws Exception
	{
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		Game.start("file");
	}

	@Test
	public void a_destroyAppEndsTheGameLoopAndDestroysTheMidlet() throws Exception
	{
		// Star turns the sound setting to 1. Bytes 5 to 8 hold the high score big-endian, so bytes
		// 7 and 8 set to 1 and 2 give 258, shown as 2580.
		Game.press(42);
		RecordStore store = RecordStore.openRecordStore("Pacman", false);
		byte[] record = store.getRecord(1);
		record[7] = 1;
		record[8] = 2;
		store.setRecord(1, record, 0, 12);
		store.closeRecordStore();

		Pacman m = Game.m;
		m.destroyApp(true);
		Game.waitFor(() -> MIDletBridge.getMIDletContext(m) == null, 3000);
		int frame = m.gameVars[6];
		// An unchanged frame counter after 300 ms shows the game loop has stopped.
		Thread.sleep(300);
		assertEquals(frame, m.gameVars[6]);
	}

	@Test
	public void b_aLaterStartReadsTheHighScoreAndTheSoundSettingBack() throws Exception
	{
		Game.start("file");
		assertEquals(1, Game.m.gameVars[40]);
		assertEquals(258, Game.m.gameVars[47]);
		assertTrue(Game.paintedText().contains("HI-SCORE 2580"));
	}
}
