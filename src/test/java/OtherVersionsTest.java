/*
 * Exercises LocalizedStrings and SoundPlayer directly, beside a MIDlet started so the emulator's
 * font and media players are in place. Help wrapping is checked against a 172-pixel limit for a
 * 176 width, and the centre and indent marks are checked to survive wrapping. SoundPlayer is
 * checked for rejecting mismatched arrays, a count that answers once, replacing its one player and
 * restarting a sound at its end.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.BeforeClass;
import org.junit.Test;

/** LocalizedStrings and SoundPlayer, with the host's font and players, beside a running MIDlet. */
public class OtherVersionsTest
{
	static final String LONG_SENTENCE = "one two three four five six seven eight nine ten eleven twelve";
	static Font font;

	@BeforeClass
	public static void startMidlet() throws Exception
	{
		Game.start("memory");
		font = Font.getFont(32, 0, 8);
	}

	@Test
	public void everyLocaleWrapsItsHelpToTheWidth()
	{
		LocalizedStrings[] locales = {new Localize_de(), new Localize_en(), new Localize_es(), new Localize_fr(), new Localize_it(), new Localize_nl()};
		for (LocalizedStrings locale : locales)
		{
			locale.wrapSections(font, 176);
			for (String[] section : locale.helpSections)
			{
				for (String piece : section)
				{
					String text = piece.startsWith("%C%") ? piece.substring(3) : piece;
					// A piece without a space is a single word that cannot be split, so only
					// pieces with spaces must fit; the centre mark is stripped first because its
					// width does not count.
					assertTrue(piece, text.indexOf(' ') < 0 || font.stringWidth(text) <= 172);
				}
			}
		}
		for (int i : new int[] {0, 1, 3, 5})
		{
			// Entries 0, 1, 3 and 5 are the de, en, fr and nl locales; es and it are not checked
			// here.
			assertEquals("VERSION", locales[i].versionLabel);
		}
	}

	@Test(timeout = 10000)
	public void wrappedPiecesKeepTheCentreMarkAndTheIndent()
	{
		LocalizedStrings locale = new Localize_en();
		// Two indent marks on the second sentence should turn into two leading spaces on each of
		// its pieces, as checked below.
		locale.helpSections[0] = new String[] {"%C%" + LONG_SENTENCE, "%I%%I%" + LONG_SENTENCE};
		String wide = "onetwothreefourfivesixseveneightnineten";
		locale.helpSections[1] = new String[] {"%I%" + wide + " eleven"};
		locale.wrapSections(font, 100);
		// A word wider than 100 pixels stays whole on its own piece, and the single indent is
		// repeated on the piece that follows.
		assertArrayEquals(new String[] {" " + wide, " eleven"}, locale.helpSections[1]);
		String[] pieces = locale.helpSections[0];
		assertTrue(pieces.length > 2);
		int centred = 0;
		for (String piece : pieces)
		{
			if (piece.startsWith("%C%"))
			{
				centred++;
				assertFalse(piece.startsWith("%C% "));
			}
			else
			{
				assertTrue(piece, piece.startsWith("  ") && piece.charAt(2) != ' ');
			}
		}
		// Both sentences must have wrapped: at least two pieces carry the centre mark and at least
		// two carry the indent.
		assertTrue(centred > 1 && centred < pieces.length - 1);
		// With marks removed and spaces collapsed, the pieces must give back both sentences, so
		// wrapping neither drops nor reorders words.
		String joined = String.join(" ", pieces).replace("%C%", "").replaceAll(" +", " ").trim();
		assertEquals(LONG_SENTENCE + " " + LONG_SENTENCE, joined);
	}

	@Test
	public void loadChecksTheArrayLengthsAndGetCountAnswersOnce() throws Exception
	{
		SoundPlayer sounds = new SoundPlayer(true, false);
		try
		{
			// A third array of length 1 against two names must be refused with
			// IllegalArgumentException.
			sounds.load(new String[] {"/p0.mid", "/p3.mid"}, null, new int[1], null);
			fail("mismatched lengths were taken");
		}
		catch (IllegalArgumentException expected)
		{
		}
		sounds.load(new String[] {"/p0.mid", "/p3.mid"}, null, null, null);
		assertEquals(2, sounds.getCount());
		// getCount reports the loaded count once; a second call returns 0.
		assertEquals(0, sounds.getCount());
	}

	@Test
	public void playKeepsOnePlayerAndStartsTheSoundAgainAtItsEnd() throws Exception
	{
		SoundPlayer sounds = new SoundPlayer(true, false);
		sounds.load(new String[] {"/p0.mid", "/long.mid", "/p0.ogg", "/p0"}, null, null, null);
		sounds.play(1, false);
		Player first = sounds.player;
		assertEquals(Player.STARTED, first.getState());
		// Playing again closes the first player and makes a new one.
		sounds.play(1, false);
		Player second = sounds.player;
		assertNotSame(first, second);
		assertEquals(Player.CLOSED, first.getState());
		// An end-of-media event from the closed first player must leave the current player in
		// place.
		sounds.playerUpdate(first, PlayerListener.END_OF_MEDIA, null);
		assertSame(second, sounds.player);

		sounds.play(2, false);
		// Entries 2 and 3 leave no player after play.
		assertNull(sounds.player);
		sounds.play(3, false);
		assertNull(sounds.player);

		sounds.play(0, false);
		Player song = sounds.player;
		assertNotNull(song);
		// A new non-null player with the index still 0 shows the sound was started again at its
		// end.
		Game.waitFor(() -> sounds.player != null && sounds.player != song, 5000);
		assertEquals(0, sounds.currentIndex);
		sounds.play(1, false);
	}

	@Test
	public void aSoundWithALoopCountLoopsInItsOwnPlayer() throws Exception
	{
		SoundPlayer sounds = new SoundPlayer(true, false);
		sounds.load(new String[] {"/p0.mid"}, null, new int[] {-1}, null);
		sounds.play(0, false);
		Player song = sounds.player;
		Thread.sleep(1000);
		// After a second the same player is still running, so a looping sound is not replaced; it
		// is closed by hand at the end.
		assertSame(song, sounds.player);
		assertEquals(Player.STARTED, song.getState());
		song.close();
	}
}
