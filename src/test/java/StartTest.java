import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest
{
	@BeforeClass
	public static void startMidlet() throws Exception
	{
		Game.start("memory");
	}

	@Test
	public void startReachesTheTitle() throws Exception
	{
		assertEquals(1, Game.m.gameVars[3]);
		assertTrue(Game.m.inputReady);
	}
}
