/*
 * Plays one game in name order: sound on and off, a lost life, game over with a high score saved,
 * and two cleared mazes. Each test picks up the state the previous one left, so the order matters.
 * The record store is in memory and is read back through Game.record.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Sound on and off, losing lives, game over and clearing mazes. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RoundTest
{
	static Pacman m;

	@BeforeClass
	public static void startMidlet() throws Exception
	{
		Game.start("memory");
		m = Game.m;
	}

	@Test
	public void a_starTogglesTheSoundAndSongsPlayOnlyWhileItIsOn() throws Exception
	{
		// On the title, star sets the sound setting to 1 and stores it in record byte 2; with
		// sound at 1 a started game has no music, and star sets it back to 2.
		Game.press(42);
		assertEquals(1, m.gameVars[40]);
		assertEquals(1, Game.record()[2]);
		Game.startGame();
		assertNull(Game.s.music);
		Game.press(42);
		assertEquals(2, m.gameVars[40]);
		assertEquals(2, Game.record()[2]);
		// A song stopped before its end, as stopMusic leaves it, is closed when the next one starts.
		Player stopped = Manager.createPlayer(getClass().getResourceAsStream("/long.mid"), "audio/midi");
		stopped.start();
		stopped.stop();
		Game.edit(() -> {
			Game.s.music = stopped;
			Game.putGhostOnPlayer(0);
		});
		// A ghost on the player brings song 4, which must replace and close the stopped player.
		Game.waitFor(() -> Game.s.music != stopped && Game.s.currentSong == 4, 5000);
		assertEquals(Player.CLOSED, stopped.getState());
	}

	@Test
	public void b_touchingANormalGhostCostsALifeAndRestartsTheRound() throws Exception
	{
		// Waits for live play again after the lost life in the test before.
		Game.waitFor(() -> m.gameVars[1] == 24, 10000);
		int lives = m.gameVars[28];
		Game.ghostOnPlayer(0);
		Game.waitFor(() -> m.gameVars[28] == lives - 1, 5000);
		assertEquals(2, m.gameVars[38]);
		Game.waitFor(() -> m.gameVars[1] == 24, 10000);
	}

	@Test
	public void c_theLastLifeEndsTheGameAndAHigherScoreIsSaved() throws Exception
	{
		// With no lives left, the ghost ends the game; gameVars[15] reaching 26 marks game over.
		Game.edit(() -> {
			m.gameVars[28] = 0;
			m.gameVars[11] = 987;
			Game.putGhostOnPlayer(0);
		});
		Game.waitFor(() -> m.gameVars[15] == 26, 10000);
		byte[] record = Game.record();
		// Record bytes 5 to 8 form the score big-endian: 987 is stored as 0, 0, 3, 219, and
		// 3*256+219 gives 987.
		assertEquals(987, (record[5] & 0xFF) << 24 | (record[6] & 0xFF) << 16 | (record[7] & 0xFF) << 8 | record[8] & 0xFF);
		assertEquals(987, m.gameVars[47]);
		Game.waitFor(() -> m.gameVars[3] == 1, 5000);
	}

	@Test
	public void d_clearingAMazeStartsTheNextLevelAndTheSecondRunsTheCutscene() throws Exception
	{
		Game.startGame();
		for (int level = 1; level <= 2; level++)
		{
			// 240 dots and 4 pellets make 244 items, so with 243 eaten the dot at (1,5) clears the
			// maze.
			Game.edit(() -> m.gameVars[4] = 243);
			Game.place(1, 5);
			Game.waitFor(() -> m.gameVars[1] >= 3 && m.gameVars[1] <= 21, 2000);
			int next = level;
			if (level == 2)
			{
				// Only the second maze runs the cutscene, in state 6 with gameVars[86] at 100;
				// play then resets it to 50.
				Game.waitFor(() -> m.gameVars[3] == 6, 10000);
				assertEquals(100, m.gameVars[86]);
			}
			Game.waitFor(() -> m.gameVars[25] == next && m.gameVars[3] == 2, 20000);
			// The new level row must be the same array as its levelTable entry, and the maze is
			// refilled to 240 dots.
			assertSame(m.levelTable[level], Game.s.levelRow);
			assertEquals(240, Game.count(1));
			assertEquals(50, m.gameVars[86]);
			Game.waitFor(() -> m.gameVars[1] == 24, 10000);
		}
	}
}
