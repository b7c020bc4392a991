/*
 * Checks a fresh start on an in-memory record store: the new record, the tables read from data.dat
 * and the title text. It then checks the maze contents, the help screen's scrolling and wrapping,
 * and starting and pausing a game. The tests run in name order and share one MIDlet, so each
 * begins in the state the one before left.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Start, the title, help and starting a game, on a fresh record store. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest
{
	static Pacman m;

	@BeforeClass
	public static void startMidlet() throws Exception
	{
		Game.start("memory");
		m = Game.m;
	}

	@Test
	public void a_startShowsTheTitleWithANewRecordAndTheLoadedTables() throws Exception
	{
		assertEquals(1, m.gameVars[3]);
		assertTrue(m.inputReady);
		byte[] record = Game.record();
		// A new record is 12 bytes, and byte 2 matches the sound setting of 2.
		assertEquals(12, record.length);
		assertEquals(2, record[2]);
		assertEquals(2, m.gameVars[40]);

		// data.dat holds the actor table (15 rows of 4), then the speed table (7 rows of 8), both
		// row by row, then the level table by column: byte 116+i goes to levelTable[i%21][i/21],
		// so i=22 lands in row 1, column 1.
		byte[] data = new byte[749];
		new DataInputStream(getClass().getResourceAsStream("/data.dat")).readFully(data);
		for (int i = 0; i < 60; i++)
		{
			assertEquals(data[i], m.actorTable[i / 4][i % 4]);
		}
		for (int i = 0; i < 56; i++)
		{
			assertEquals(data[60 + i], m.speedTable[i / 8][i % 8]);
		}
		for (int i = 0; i < 168; i++)
		{
			assertEquals(data[116 + i], m.levelTable[i % 21][i / 21]);
		}
		assertTrue(Game.paintedText().containsAll(java.util.Arrays.asList("HI-SCORE 0", "Start", "Hilfe")));
	}

	@Test
	public void b_theMazeHas240DotsAndFourPelletsInTheCorners()
	{
		// Reloads the maze so the counts are taken from a full one: code 1 is a dot and code 2 a
		// pellet, the pellets sitting at (1,3), (26,3), (1,23) and (26,23).
		Game.s.loadMaze();
		assertEquals(240, Game.count(1));
		assertEquals(4, Game.count(2));
		for (int cell : new int[] {3 * 30 + 1, 3 * 30 + 26, 23 * 30 + 1, 23 * 30 + 26})
		{
			assertEquals(2, Game.s.tiles[cell]);
		}
	}

	@Test(timeout = 20000)
	public void c_helpFromTheTitleScrollsWithinItsBoundsAndGoesBack() throws Exception
	{
		// -7 opens help (state 8); -1 at the top leaves the scroll at 0 and -2 moves it down by
		// one.
		Game.press(-7);
		assertEquals(8, m.gameVars[3]);
		Game.press(-1);
		Game.frames(2);
		assertEquals(0, m.gameVars[99]);
		Game.press(-2);
		Game.waitFor(() -> m.gameVars[99] == 1, 2000);
		// Sets the scroll near the end so the lower bound is checked without stepping there.
		m.gameVars[99] = m.scrollMax - 1;
		Game.press(-2);
		Game.waitFor(() -> m.gameVars[99] == m.scrollMax, 2000);
		Game.press(-2);
		Game.frames(2);
		// One more -2 at scrollMax must not move past it.
		assertEquals(m.scrollMax, m.gameVars[99]);
		Game.press(-1);
		Game.waitFor(() -> m.gameVars[99] == m.scrollMax - 1, 2000);
		assertTrue(Game.paintedText().contains("Home"));
		Game.press(-7);
		assertEquals(1, m.gameVars[3]);

		// An indented line whose first word is wider than the screen is cut after that word.
		String[] help = m.helpLines;
		String wide = "onetwothreefourfivesixseveneightnineteneleventwelve";
		m.helpLines = new String[] {"%INDENT%" + wide + " x"};
		Game.s.wrapHelpText();
		// The %INDENT% mark becomes one leading space on each piece, and the wide word stays whole
		// on its own piece.
		assertArrayEquals(new String[] {" " + wide, " x"}, m.helpLines);
		// Puts the real help lines back for the later tests.
		m.helpLines = help;
	}

	@Test
	public void d_leftSoftKeyStartsAGameWithTheIntroSong() throws Exception
	{
		// Left soft key starts the game with song 0, and live play begins with 2 lives.
		Game.press(-6);
		Game.waitFor(() -> m.gameVars[3] == 2, 2000);
		Game.waitFor(() -> Game.s.music != null && Game.s.currentSong == 0, 5000);
		Game.waitFor(() -> m.gameVars[1] == 24, 10000);
		assertEquals(2, m.gameVars[28]);
	}

	@Test
	public void e_helpFromPlayAndPauseGoesBackToThePauseScreen() throws Exception
	{
		// -7 in play opens help in state 9, and leaving it goes to the pause screen (4), not back
		// into play.
		Game.press(-7);
		assertEquals(9, m.gameVars[3]);
		Game.press(-7);
		assertEquals(4, m.gameVars[3]);
		Game.press(-7);
		assertEquals(9, m.gameVars[3]);
		Game.press(-7);
		assertEquals(4, m.gameVars[3]);
		Game.press(-6);
		assertEquals(2, m.gameVars[3]);
	}
}
