/*
 * Checks the ghosts on the first level in one shared game, started once and parked at tile (3,2).
 * Because the tests run in name order, each one starts from the timers, dot count and ghost states
 * the one before left. Changes go through Game.edit, which pauses, writes the fields and resumes,
 * and results are polled with timeouts while the game loop keeps running.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The ghosts on the first level, with the player kept in a wall tile where no ghost can reach. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GhostTest
{
	static Pacman m;

	@BeforeClass
	public static void startPlay() throws Exception
	{
		Game.start("memory");
		m = Game.m;
		Game.startGame();
		Game.place(3, 2);
	}

	@Test
	public void a_thePhaseSwitchTurnsScatterIntoChase() throws Exception
	{
		assertEquals(0, m.gameVars[31]);
		assertEquals(1, m.ghosts[0][8]);
		// Jumps the phase timer ahead so the phase change comes within the two-second wait.
		Game.edit(() -> m.gameVars[32] = 6900);
		Game.waitFor(() -> m.gameVars[31] == 1, 2000);
		assertEquals(2, m.ghosts[0][8]);
	}

	@Test
	public void b_ghostsLeaveTheHouseByTheDotCounterAndByTheNoDotTimer() throws Exception
	{
		assertEquals(1, m.gameVars[12]);
		// gameVars[12] counts ghosts let out: setting gameVars[5] lets the second out, and later
		// ghosts leave without further dots.
		Game.edit(() -> m.gameVars[5] = 30);
		Game.waitFor(() -> m.gameVars[12] == 2, 1000);
		assertEquals(0, m.ghosts[3][11]);
		Game.waitFor(() -> m.ghosts[2][14] == 0, 5000);
		Game.waitFor(() -> m.gameVars[12] == 3, 6000);
		Game.waitFor(() -> m.ghosts[3][14] == 0, 5000);
	}

	@Test
	public void c_blueGhostsScore20Then40AndTheEyesGoBackIntoTheHouse() throws Exception
	{
		// (1,3) holds a corner pellet, worth 5, which turns ghosts 0 and 1 blue (state 2).
		int score = Game.place(1, 3);
		Game.waitFor(() -> m.ghosts[0][7] == 2 && m.ghosts[1][7] == 2, 2000);
		assertEquals(score + 5, m.gameVars[11]);
		Game.ghostOnPlayer(0);
		// The first blue ghost adds 20 on top of the pellet's 5, so score+25; the second adds 40
		// more, so score+65.
		Game.waitFor(() -> m.gameVars[11] == score + 25, 2000);
		Game.waitFor(() -> m.gameVars[13] == 0, 3000);
		Game.ghostOnPlayer(1);
		Game.waitFor(() -> m.gameVars[11] == score + 65, 2000);
		Game.waitFor(() -> m.ghosts[0][7] == 3, 2000);
		Game.place(3, 2);
		Game.waitFor(() -> m.ghosts[0][14] == 1, 15000);
	}
}
