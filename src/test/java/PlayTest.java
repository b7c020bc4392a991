/*
 * Drives the player in one shared game whose ghosts are set to AI state 0 at the start, so none of
 * them moves. Each test moves the player with Game.place, which pauses the game, sets a tile
 * centre (col*8+4, row*8+4) facing left and resumes. It then polls the position, tiles or score
 * until the expected change shows. Tiles are read as row*30+col.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** Steering, eating and pausing in live play, with the ghosts held still (AI state 0). */
public class PlayTest
{
	static Pacman m;

	@BeforeClass
	public static void startPlay() throws Exception
	{
		Game.start("memory");
		m = Game.m;
		Game.startGame();
		Game.edit(() -> {
			for (int[] ghost : m.ghosts)
			{
				ghost[8] = 0;
			}
		});
	}

	@Test
	public void heldDirectionMovesTheWallStopsAtTheCentreAndTheTunnelWraps() throws Exception
	{
		Game.place(8, 23);
		// Holding -4 moves right: x grows past the centre of column 8 while y stays on row 23.
		Game.s.keyPressed(-4);
		Game.waitFor(() -> m.gameVars[16] > 8 * 8 + 4, 2000);
		assertEquals(23 * 8 + 4, m.gameVars[17]);
		Game.s.keyReleased(-4);
		Game.s.keyPressed(52);
		// Holding 52 moves left until the wall stops x at the centre of column 1, and four more
		// frames show it stays there.
		Game.waitFor(() -> m.gameVars[16] == 1 * 8 + 4, 5000);
		Game.s.keyReleased(52);
		Game.frames(4);
		assertEquals(1 * 8 + 4, m.gameVars[16]);
		assertEquals(23 * 8 + 4, m.gameVars[17]);

		Game.place(2, 14);
		// Facing left from column 2 of row 14, x passing 200 shows the player left by the edge and
		// came back in from the right.
		Game.waitFor(() -> m.gameVars[16] > 200, 3000);
		assertEquals(14 * 8 + 4, m.gameVars[17]);

		Game.place(4, 5);
		Game.s.keyPressed(50);
		Game.waitFor(() -> m.gameVars[17] < 5 * 8, 3000);
		Game.s.keyReleased(50);
		// The turn up waits for an opening: the player goes on left to column 1 and only turns up
		// there.
		assertEquals(1 * 8 + 4, m.gameVars[16]);
	}

	@Test
	public void theFruitComesAt70ItemsAndIsEatenWhereItStands() throws Exception
	{
		Game.place(1, 20);
		Game.waitFor(() -> Game.s.tiles[20 * 30 + 1] == 0, 2000);
		// With the dot at (1,20) eaten, setting the count to 69 makes the dot at (1,21) the 70th
		// item, which brings the fruit (gameVars[88] goes to 2).
		Game.edit(() -> m.gameVars[4] = 69);
		int score = Game.place(1, 21);
		Game.waitFor(() -> m.gameVars[88] == 2, 2000);
		assertEquals(score + 1, m.gameVars[11]);
		Game.place(14, 17);
		Game.waitFor(() -> m.gameVars[88] == 1, 2000);
		// The fruit at (14,17) is worth levelRow[5]*10 on top of the dot's 1.
		assertEquals(score + 1 + Game.s.levelRow[5] * 10, m.gameVars[11]);
	}

	@Test
	public void dotsAndPelletsScoreAndPelletsTurnTheGhostsBlue() throws Exception
	{
		int score = Game.place(1, 5);
		Game.waitFor(() -> Game.s.tiles[5 * 30 + 1] == 0, 2000);
		assertEquals(score + 1, m.gameVars[11]);

		Game.place(26, 3);
		// The dot gave 1, and the pellet at (26,3) gives 5, so score+6.
		Game.waitFor(() -> m.gameVars[11] == score + 6, 2000);
		assertEquals(0, Game.s.tiles[3 * 30 + 26]);
		Game.waitFor(() -> m.ghosts[0][7] == 2, 2000);
	}

	@Test
	public void anExtraLifeComesOnceAt1000() throws Exception
	{
		Game.place(1, 6);
		Game.waitFor(() -> Game.s.tiles[6 * 30 + 1] == 0, 2000);
		int lives = m.gameVars[28];
		// With the score at 999, the dot at (1,7) reaches 1000 and adds a life; the dot at (1,8)
		// reaches 1001 and must add none.
		Game.edit(() -> m.gameVars[11] = 999);
		Game.place(1, 7);
		Game.waitFor(() -> m.gameVars[28] == lives + 1, 2000);
		Game.place(1, 8);
		Game.waitFor(() -> m.gameVars[11] == 1001, 2000);
		Game.frames(3);
		assertEquals(lives + 1, m.gameVars[28]);
	}

	@Test
	public void leftSoftKeyAndPauseAppStopTheTimersAndActors() throws Exception
	{
		Game.place(14, 29);
		// -3 is held through the pause; after resuming it moves the player left, as the x check
		// shows.
		Game.s.keyPressed(-3);
		Game.press(-6);
		assertEquals(4, m.gameVars[3]);
		Game.frames(2);
		int timer = m.gameVars[32];
		int x = m.gameVars[16];
		Game.frames(5);
		// Over five paused frames neither the timer in gameVars[32] nor x changes.
		assertEquals(timer, m.gameVars[32]);
		assertEquals(x, m.gameVars[16]);
		Game.press(-6);
		assertEquals(2, m.gameVars[3]);
		Game.waitFor(() -> m.gameVars[32] > timer && m.gameVars[16] < x, 2000);
		Game.s.keyReleased(-3);

		// pauseApp pauses like the soft key does, and the soft key resumes from it.
		m.pauseApp();
		assertEquals(4, m.gameVars[3]);
		Game.press(-6);
		assertEquals(2, m.gameVars[3]);
	}
}
