/**
 * Holds the French strings, assigned field by field in the constructor and followed by four help
 * pages made of line arrays. There is no logic, because every assignment is a literal. As in
 * German and Spanish, the prompts for ranking upload, subscription and network access stay empty
 * strings, and versionLabel is left to the base class.
 */
public class Localize_fr extends LocalizedStrings {
	public Localize_fr() {
		// French uses 4, the highest of the four locale constants.
		spacing = 4;
		startPrompt = "Jouer : app. sur joystick";
		soundOnLabel = "[*]SON(OUI)";
		// OUI and NON mark sound on and sound off. The [*] prefix matches the key named on the
		// controls page.
		soundOffLabel = "[*]SON(NON)";

		loadingLabel = "Chargement";
		pauseLabel = "Pause";
		helpLabel = "Aide";
		resumeLabel = "Reprend.";
		backLabel = "Retour";
		exitLabel = "Quitter";
		titleLabel = "Titre";
		menuLabel = "Menu";
		highScoreLabel = "RECORD";
		newRecordLabel = "NOUVEAU RECORD !";
		rotateScreenLabel = "([0] Pivoter écran)";
		// These ranking, subscription and network strings are empty here, just as in German and
		// Spanish.
		rankingUploadTitle = "";
		subscriptionCheckText1 = "";
		subscriptionCheckText2 = "";
		registerSubscriberText = "";
		networkSettingsText1 = "";
		networkSettingsText2 = "";
		networkErrorTitle = "";
		blankText8 = "";
		blankText9 = "";

		menuTitle = "Menu";
		objectiveLabel = "Résumé";
		howToPlayLabel = "Comment jouer";
		controlsLabel = "Détail des commandes";
		tipsLabel = "Petit conseil";
		rankingUploadMenuLabel = "";
		startNewGameLabel = "Commencer nouv. partie";
		abandonLabel = "Quitter";
		returnToTitleLabel = "Revenir au titre";
		uploadConfirmTitle = "";
		uploadConfirmText = "";
		uploadConfirmQuestion = "";
		// "Revenir" and "au titre ?" together form the return-to-title question. The space before
		// ? follows French punctuation and belongs to titleQuestion.
		returnToLabel = "Revenir";
		titleQuestion = "au titre ?";
		pausedLabel = "Pause";
		resumeGameLabel = "Reprend.";
		menuButtonLabel = "Menu";
		yesLabel = "Oui";
		noLabel = "Non";
		infoLabel = "À propos";
		
		// The summary follows the %C% heading and a blank line, without the %I% marker that
		// English uses.
		helpSections[0]=new String[]
			{
				"%C%RÉSUMÉ",
				" ",
				"Guidez Pac-Man dans le labyrinthe, évitez les fantômes tout en avalant les pac-gommes jaunes. En gobant les super-gommes, vous inversez les rôles et croquez ces satanés fantômes !",
				" ",
			};
		
		// The glossary pairs English phrases with French ones, joined by " = ". The rules follow
		// under their own %C% heading in the same array.
		helpSections[1]=new String[]
			{
				"%C%Traduction",
				" ",
				"PLAYER ONE = JOUEUR 1",
				"READY! = PRÊT !",
				"GAME OVER = PARTIE TERMINÉE",
				"1 UP = JOUEUR 1",
				"All Rights Reserved = Tous Droits Réservés",
				" ",
				"%C%Comment jouer",
				" ",
				"--À propos des fantômes-- ",
				"4 fantômes bien particuliers poursuivent Pac-Man dans le labyrinthe :",
				"%I%Blinky (ROUGE) : c'est le chef de la bande, il n'a peur de rien. ",
				"%I%Pinky (ROSE) : intelligent et expert en embuscade. ",
				"%I%Inky (BLEU) : il n'est pas très adroit, mais attention à lui quand il se rapproche !",
				"%I%Clyde (ORANGE) : le fantôme le moins intelligent de la bande.",
				" ",
				"--Règles du jeu--",
				"Chaque labyrinthe contient 240 pac-gommes et 4 super-gommes. Pour finir le niveau, il faut tout avaler ! Attention, à chaque niveau la difficulté augmente.",
				" ",
				"--Super-gommes--",
				"Ce sont les 4 gros points clignotants. Si Pac-Man en avale un, les fantômes deviennent bleus momentanément. C'est le moment de les croquer et de gagner des points bonus ! ",
				" ",
				"--Fruit--",
				"De temps en temps, des fruits apparaissent. Croquez-les et obtenez des points bonus supplémentaires !",
				" ",
				"--Torti-Tunnel-- ",
				"Ils sont situés à gauche et à droite de l'écran. Utilisez-les pour passer directement d'un côté à l'autre. Notez que les fantômes se déplacent plus lentement dans les torti-tunnels. ",
				" ",
			};
		
		helpSections[2]=new String[]
			{
				"%C%--Contrôles--",
				"Son : Appuyez sur la touche [*] pour activer ou désactiver le son",
				" ",
				"1. Accueil",
				"%I%Démarrer : appuyez sur le joystick.",
				"%I%Quitter le jeu : appuyez sur la touche de sélection droite.",
				"%I%Menu : appuyez sur la touche de sélection gauche.",
				" ",
				"2. Comment jouer ",
				"%I%Déplacement : orientez le joystick ou appuyez sur la touche directionnelle : 2 (Haut), 4 (Gauche), 6 (Droite), 8 (Bas).",
				"%I%Pause\u00a0: appuyer sur la touche de sélection gauche.",
				"%I%Titre\u00a0: appuyer sur la touche de sélection droite.",
				" ",
				"3. Écran de Pause",
				"\"Reprend.\" et \"Menu\" peuvent être sélectionnés depuis le menu de l'écran de pause.",
				"%I%Titre\u00a0: appuyer sur la touche de sélection droite.",
				"%I%Reprendre la partie\u00a0: appuyer sur la touche de sélection gauche.",
				" ",
				"4. Écran de menu",
				"L'écran de menu permet d'afficher le résumé de partie, l'aide, les astuces et de quitter la partie.",
				"%I%Retour : touche sél. droite pour regagner l'écran précédent.",
				" ",
			};

		// The heading and the tip keep trailing spaces inside the strings, as the English page
		// does.
		helpSections[3]=new String[]
			{
				"%C%--Petit conseil--",
				" ",
				"Pour un résultat optimal, commencez à tourner juste avant d'atteindre les intersections. ",
				" ",
			};
	}
}
