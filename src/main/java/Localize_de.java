/**
 * Fills the inherited text fields with German strings when the object is constructed: short labels
 * for the title, pause, menu and confirmation screens first, then four help pages held as arrays
 * of lines. Nothing is computed, since every value is a literal, so each instance holds the same
 * text. The ranking, subscription and network prompts are set to empty strings. versionLabel is
 * not assigned here, so it keeps whatever the base class gives it.
 */
public class Localize_de extends LocalizedStrings {
	public Localize_de() {
		// Each of the four locale classes assigns its own constant here, running from German 1 to
		// French 4, rather than sharing one value.
		spacing = 1;
		startPrompt = "Start: Joystick drücken";
		// The [*] prefix is the key that the controls page names for toggling sound. The on and
		// off labels differ only in the word in brackets, so edit both together.
		soundOnLabel = "[*]TON(AN)";
		soundOffLabel = "[*]TON(AUS)";

		loadingLabel = "Laden";
		pauseLabel = "Pause";
		helpLabel = "Hilfe";
		resumeLabel = "Weiter";
		backLabel = "Zurück";
		exitLabel = "Ende";
		titleLabel = "Titel";
		menuLabel = "Menü";
		highScoreLabel = "REKORD";
		newRecordLabel = "NEUER REKORD!";
		// As with the sound labels, the key in brackets is part of the text itself and is the same
		// in every locale.
		rotateScreenLabel = "([0] Bildschirm drehen)";
		// These empty strings leave the ranking upload, subscription and network messages without
		// text in German. Only the English class fills them.
		rankingUploadTitle = "";
		subscriptionCheckText1 = "";
		subscriptionCheckText2 = "";
		registerSubscriberText = "";
		networkSettingsText1 = "";
		networkSettingsText2 = "";
		networkErrorTitle = "";
		blankText8 = "";
		blankText9 = "";

		menuTitle = "Menü";
		objectiveLabel = "Zusammenfassung";
		howToPlayLabel = "Spielanleitung";
		controlsLabel = "Steuerung";
		tipsLabel = "Spieltipps";
		rankingUploadMenuLabel = "";
		startNewGameLabel = "Neues Spiel starten";
		abandonLabel = "Beenden (Verlassen)";
		returnToTitleLabel = "Zurück zum Titel";
		uploadConfirmTitle = "";
		uploadConfirmText = "";
		uploadConfirmQuestion = "";
		// returnToLabel and titleQuestion split one question over two strings, here "Zurück zum"
		// and "Titel?". A change to one must still read correctly next to the other.
		returnToLabel = "Zurück zum";
		titleQuestion = "Titel?";
		pausedLabel = "Pausiert";
		resumeGameLabel = "Weiter";
		menuButtonLabel = "Menü";
		yesLabel = "Ja";
		noLabel = "Nein";
		infoLabel = "Info";
		
		// Each help page is an array of lines. The first line carries the %C% prefix, and indented
		// items under a heading carry %I%, as in the other locales, so new lines should reuse
		// these prefixes. A single space stands for a blank line. Writing up to index 3 needs the
		// inherited helpSections array to have at least four slots, or the constructor throws
		// ArrayIndexOutOfBoundsException.
		helpSections[0]=new String[]
			{
				"%C%ZUSAMMENFASSUNG",
				"Führen Sie Pac-Man durch den Irrgarten. Verschlingen Sie alle gelben Pac-Punkte, und vermeiden Sie die Gespenster. Wenn Sie die großen Power-Kapseln fressen, können Sie es den nervenden Geistern heimzahlen!",
				" ",
			};
		
		// Unlike the English page, this one starts with a glossary that pairs English phrases such
		// as READY! with their German equivalents, joined by " = ". The rules come after it, so
		// this array is longer than the English one at the same index.
		helpSections[1]=new String[]
			{	
				"%C%Übersetzung",
				" ",
				"PLAYER ONE = SPIELER 1",
				"READY! = BEREIT!",
				"GAME OVER = SPIELENDE",
				"1 UP = EXTRALEBEN",
				"All Rights Reserved = Alle Rechte vorbehalten",
				" ",
				"%C%Spielanleitung",
				" ",
				"--Über die Gespenster--",
				"Es gibt 4 verschiedene Gespenster, die Pac-Man durch den Irrgarten jagen:",
				"%I%Blinky (ROT): Der furchtlose Anführer der Gespenster.",
				"%I%Pinky (PINK): Clever und einfallsreich, wenn es darum geht, Pac-Man eine Falle zu stellen.",
				"%I%Inky (BLAU): Normalerweise nicht sehr zielgenau, aber aufgepasst, wenn er nahe kommt!",
				"%I%Clyde (ORANGE): Der Dümmste in der Geisterbande.",
				" ",
				"--Spielregeln--",
				"In jedem Irrgarten gibt es 240 Pac-Punkte und 4 Power-Kapseln. Um den Irrgarten erfolgreich zu bestehen, müssen sämtliche Punkte aufgefressen werden! Aber aufgepasst, die Irrgärten werden zunehmend schwieriger.",
				" ",
				"--Power-Kapseln--",
				"Power-Kapseln sind die 4 großen, blinkenden Punkte. Wenn Pac-Man einen solchen frisst, werden die Gespenster kurzzeitig blau. Während dieser Zeit können die Geister gefressen werden, wofür es Bonus-Punkte gibt!",
				" ",
				"--Früchte--",
				"Gelegentlich erscheinen verschiedene Früchte. Wenn diese gefressen werden, gibt es Bonuspunkte!",
				" ",
				"--Warp-Tunnel--",
				"Die Tunnel befinden sich an der rechten und linken Bildschirmseite. Durch diese können Sie von einer Seite zur anderen springen. Beachten Sie, dass sich die Geister langsamer durch die Tunnel bewegen.",
				" ",
			};
		
		// The controls page covers the same four screens in the same order as the English page, so
		// the two can be compared line by line when either one changes.
		helpSections[2]=new String[]
			{
				"%C%--Steuerung--",
				"Ton: Drücken Sie [*], um den Ton EIN/AUS zu schalten.",
				" ",
				"1. Titelbildschirm",
				"%I%Spiel starten: Drücken Sie den Joystick.",
				"%I%Spiel beenden: Drücken Sie die rechte Auswahltaste.",
				"%I%Menü:  Drücken Sie die linke Auswahltaste.",
				" ",
				"2. Spielverlauf",
				"%I%Steuerung: Bewegen Sie den Joystick oder drücken Sie die Richtungstasten: 2 (Nach oben), 4 (Nach links), 6 (Nach rechts), 8 (Nach unten).",
				"%I%Spielpause: Drücken Sie die linke Auswahltaste.",
				"%I%Titel: Drücken Sie die rechte Auswahltaste.",
				" ",
				"3. Pausen-Menü",
				"Im Pausenmenü sind die Optionen \"Fortsetzen\" und \"Menü\" verfügbar.",
				"%I%Titel: Drücken Sie die rechte Auswahltaste.",
				"%I%Spiel fortsetzen: Drücken Sie die linke Auswahltaste.",
				" ",
				"4. Menübildschirm",
				"Über den Menübildschirm können Sie eine Spielbeschreibung und Tipps anzeigen oder das Spiel verlassen.",
				"%I%Zurück: Drücken Sie die rechte Auswahltaste, um zum letzten Bildschirm zu wechseln.",
				" ",
			};

		// The four pages follow the order of the menu labels objectiveLabel, howToPlayLabel,
		// controlsLabel and tipsLabel, which are set above.
		helpSections[3]=new String[]
			{
				"%C%--Spieltipps--",
				" ",
				"Um das beste Ergebnis zu erzielen, versuchen Sie, leicht einzubiegen, bevor Sie die nächste Irrgarten-Abzweigung erreichen.",
				" ",
			};
	}
}
