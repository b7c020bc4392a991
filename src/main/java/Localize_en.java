/**
 * English strings. This is the only locale that gives text to the ranking upload, subscription
 * and network messages.
 */
public class Localize_en extends LocalizedStrings {
	public Localize_en() {
		// English uses 2 here. The value is a plain constant and is not derived from anything else
		// in this class.
		spacing = 2;
		startPrompt = "Press Joystick to Start";
		// The key is written inline as [*], the same key the controls page below gives for
		// switching sound on and off.
		soundOnLabel = "[*]SOUND(ON)";
		soundOffLabel = "[*]SOUND(OFF)";

		loadingLabel = "Loading";
		pauseLabel = "Pause";
		helpLabel = "Help";
		resumeLabel = "Resume";
		backLabel = "Back";
		exitLabel = "Quit";
		titleLabel = "Title";
		menuLabel = "Menu";
		highScoreLabel = "HIGH SCORE";
		newRecordLabel = "NEW RECORD!";
		rotateScreenLabel = "([0] Rotate Screen)";
		// These messages are single lines, so a sentence can span two of them:
		// subscriptionCheckText1 and subscriptionCheckText2 read "Checking subscription status.",
		// and networkSettingsText1 and networkSettingsText2 likewise form one sentence.
		rankingUploadTitle = "Ranking Upload";
		subscriptionCheckText1 = "Checking subscription";
		subscriptionCheckText2 = "status.";
		registerSubscriberText = "Please register as subscriber.";
		networkSettingsText1 = "Please enable your phone's";
		networkSettingsText2 = "network access settings.";
		networkErrorTitle = "Network Access Error";
		// blankText8 and blankText9 stay empty even in English, so none of the four locales gives
		// them any text.
		blankText8 = "";
		blankText9 = "";

		menuTitle = "Menu";
		objectiveLabel = "Summary";
		howToPlayLabel = "How to play";
		controlsLabel = "Detailed Controls";
		tipsLabel = "Tips";
		rankingUploadMenuLabel = "Ranking Upload";
		startNewGameLabel = "Start New Game";
		abandonLabel = "Quit (Exit)";
		returnToTitleLabel = "Return to Title";
		// The three uploadConfirm lines form one prompt: "Ranking Upload", "Will upload data.",
		// "OK?".
		uploadConfirmTitle = "Ranking Upload";
		uploadConfirmText = "Will upload data.";
		uploadConfirmQuestion = "OK?";
		// returnToLabel and titleQuestion are two halves of one prompt, "Return to" and "Title?",
		// split the same way in each locale.
		returnToLabel = "Return to";
		titleQuestion = "Title?";
		pausedLabel = "Paused";
		resumeGameLabel = "Resume";
		menuButtonLabel = "Menu";
		yesLabel = "Yes";
		noLabel = "No";
		infoLabel = "About";

		// Only in this locale is the summary paragraph marked %I%. The first entry of every page,
		// in every locale, still carries %C%.
		helpSections[0]=new String[]
			{
				"%C%SUMMARY",
				" ",
				"%I%Guide Pac-Man through the maze, avoiding the ghosts while gobbling up all the yellow pac-dots. Munching on the large power-pellets allows you to turn the table on the pesky ghosts!",
				" ",
			};

		// This page holds only the rules. The German, Spanish and French versions put a glossary
		// of English screen phrases in front of them, so the arrays at index 1 differ in length
		// from one locale to another.
		helpSections[1]=new String[]
			{
				"%C%How to Play",
				" ",
				"--About the Ghosts--",
				"There are 4 unique ghosts that chase Pac-Man around the maze:",
				"%I%Blinky (RED): The fearless leader of the ghosts.",
				"%I%Pinky (PINK): Smart and good at ambushing Pac-Man.",
				"%I%Inky (BLUE): Tends to be a little off target, but watch out if he gets close!",
				"%I%Clyde (ORANGE): The least intelligent ghost of the bunch.",
				" ",
				"--Game Rules--",
				"Each maze has 240 pac-dots and 4 power-pellets. To clear the maze you must gobble them all! Watch out, each maze becomes progressively more difficult.",
				" ",
				"--Power Pellets--",
				"These are the 4 large blinking dots. If Pac-Man eats one, the ghosts will turn blue temporarily. During this time you can eat the ghosts and score bonus points! ",
				" ",
				"--Fruit--",
				"Different kinds of fruit will appear occasionally. Eat them up for extra bonus points!",
				" ",
				"--Warp Tunnel--",
				"These are located on the left and right sides of the screen. You can use them to jump from one side to the other. Note that ghosts move more slowly through the warp tunnels.",
				" ",
			};

		// The page lists the screens in order: title, gameplay, pause and menu. Each soft-key line
		// names its side, left or right, and those sides must agree with the other locales' pages.
		helpSections[2]=new String[]
			{
				"%C%--Controls--",
				"Sound: Press the [*] key to toggle ON/OFF.",
				" ",
				"1. Title Screen",
				"%I%Start Game: Press in the joystick.",
				"%I%Quit: Press the right soft key",
				"%I%Menu: Press the left soft key.",
				" ",
				"2. Gameplay",
				"%I%Movement: Move the joystick or press the directional keys: 2 (Up), 4 (Left), 6 (Right), 8 (Down).",
				"%I%Pause Game: Press the left soft key.",
				"%I%Title: Press the right soft key.",
				" ",
				"3. Pause Screen",
				"\"Resume\" and \"Menu\" can be selected from the Pause Screen menu.",
				"%I%Title: Press the right soft key.",
				"%I%Resume Game: Press the left soft key.",
				" ",
				"4. Menu Screen",
				"Game summary, help, tips, and game exit can be selected from the Menu Screen.",
				"%I%Back: Press the right soft key to return to the previous screen.",
				" ",
			};

		// Some lines here end with a trailing space. That space is kept as part of the string.
		helpSections[3]=new String[]
			{
				"%C%--Play Tips-- ",
				" ",
				"For best results, try turning slightly before you reach the next maze intersection. ",
				" ",
			};
	}
}
