/**
 * Supplies the Spanish text by assigning every inherited string field in the constructor and then
 * filling the four help pages. The values are fixed literals with no logic, so two instances hold
 * identical text. Of the four locales, it is the only one that also sets versionLabel. The
 * network, subscription and upload prompts are left as empty strings.
 */
public class Localize_es extends LocalizedStrings {
	public Localize_es() {
		// Spanish uses 3. Like the other locales' values, it is a fixed constant.
		spacing = 3;
		startPrompt = "Pulsa el joystick";
		soundOnLabel = "[*]SONIDO(ACT)";
		soundOffLabel = "[*]SONIDO(DES)";

		loadingLabel = "Cargando";
		pauseLabel = "Pausa";
		helpLabel = "Ayuda";
		// resumeLabel holds the abbreviation "Reanud.", while resumeGameLabel below holds
		// "Seguir". The two are separate fields, so changing one leaves the other as it is.
		resumeLabel = "Reanud.";
		backLabel = "Volver";
		exitLabel = "Salir";
		titleLabel = "Título";
		menuLabel = "Menú";
		highScoreLabel = "RÉCORD";
		newRecordLabel = "¡NUEVO RÉCORD!";
		rotateScreenLabel = "([0] Rotación de pantalla)";
		// As in German and French, the ranking upload, subscription and network messages stay
		// empty here. Only English fills them.
		rankingUploadTitle = "";
		subscriptionCheckText1 = "";
		subscriptionCheckText2 = "";
		registerSubscriberText = "";
		networkSettingsText1 = "";
		networkSettingsText2 = "";
		networkErrorTitle = "";
		blankText8 = "";
		blankText9 = "";

		menuTitle = "Menú";
		objectiveLabel = "Resumen";
		howToPlayLabel = "Cómo jugar";
		controlsLabel = "Controles Detallados";
		tipsLabel = "Consejos para jugar";
		rankingUploadMenuLabel = "";
		startNewGameLabel = "Iniciar nueva partida";
		abandonLabel = "Salir";
		returnToTitleLabel = "Volver al título";
		uploadConfirmTitle = "";
		uploadConfirmText = "";
		uploadConfirmQuestion = "";
		// The Spanish question marks are split across the two strings: the opening ¿ is in
		// returnToLabel and the closing ? is in titleQuestion. Both halves must change together.
		returnToLabel = "¿Volver al";
		titleQuestion = "título?";
		pausedLabel = "En pausa";
		resumeGameLabel = "Seguir";
		menuButtonLabel = "Menú";
		yesLabel = "Sí";
		noLabel = "No";
		infoLabel = "Acerca de";
		// The other three locales leave versionLabel unassigned, so only Spanish replaces the
		// value inherited from the base class.
		versionLabel = "VERSIÓN";
		
		helpSections[0]=new String[]
			{
				"%C%RESUMEN",
				"Guíe a Pac-Man por el laberinto, evite los fantasmas y engulla todos los pac-puntos amarillos. ¡Al masticar las bolas de energía grandes se puede volver la tortilla y podrá zamparse a los molestos fantasmas!",
				" ",
			};
		
		// Like the German and French pages, this one opens with a glossary that maps English
		// phrases to Spanish, joined by " = ". A second %C% heading then starts the rules within
		// the same array.
		helpSections[1]=new String[]
			{
				"%C%Traducción",
				" ",
				"PLAYER ONE = JUGADOR 1",
				"READY! = ¡LISTO!",
				"GAME OVER = PARTIDA TERMINADA",
				"1 UP = VIDA ADICIONAL",
				"All Rights Reserved = Todos los derechos reservados",
				" ",
				"%C%Cómo jugar",
				" ",
				"--Sobre los fantasmas--",
				"Hay cuatro fantasmas diferentes que persiguen a Pac-Man por el laberinto:",
				"%I%Blinky (ROJO): el audaz líder de los fantasmas.",
				"%I%Pinky (ROSA): es inteligente y vale para tender emboscadas a Pac-Man.",
				"%I%Inky (AZUL): es un poco despistado, ¡pero no deje que se acerque demasiado!",
				"%I%Clyde (NARANJA): el fantasma menos inteligente del grupo.",
				" ",
				"--Reglas del juego--",
				"Cada laberinto tiene 240 pac-puntos y 4 bolas de energía. ¡Para pasar el laberinto tiene que engullirlos todos! Cuidado, cada nuevo laberinto se hace más difícil.",
				" ",
				"--Bolas de energía--",
				"Son los 4 puntos grandes que brillan con intermitencia. Si Pac-Man se come uno, los fantasmas se vuelven azules temporalmente. ¡Durante este tiempo puede comérselos y obtener puntos extra!",
				" ",
				"--Fruta--",
				"De vez en cuando aparecerán diferentes tipos de fruta. ¡Cómala para obtener puntos extra!",
				" ",
				"--Túneles de tele transporte--",
				"Están situados en el lado derecho e izquierdo de la pantalla. Puede utilizarlos para saltar de un lado a otro. Tenga en cuenta que los fantasmas se mueven más despacio en los túneles.",
				" ",
			};
		
		// The other locales write this heading as --Controls--, with dashes, but here it has none.
		// It still carries the %C% prefix that every page starts with.
		helpSections[2]=new String[]
			{
				"%C%Controles",
				"Sonido: pulse la tecla [*] para encender o apagar el sonido.",
				" ",
				"1. Pantalla de título",
				"%I%Iniciar partida: Pulse el joystick.",
				"%I%Salir: pulse la tecla de selección derecha.",
				"%I%Menú: pulsa la tecla de selección izquierda.",
				" ",
				"2. Cómo jugar",
				"%I%Movimiento: Mueva el joystick o pulse las teclas de dirección: 2 (Arriba), 4 (Izquierda), 6 (Derecha), 8 (Abajo).",
				"%I%Detener juego: tecla de selección izquierda.",
				"%I%Título: tecla de selección derecha.",
				" ",
				"3. Pantalla de pausa",
				"Puede seleccionar \"Seguir\" y \"Menú\" desde el menú de la pantalla de pausa.",
				"%I%Título: tecla de selección derecha.",
				"%I%Reanudar juego: tecla de selección izquierda.",
				" ",
				"4. Pantalla del menú",
				"Desde la pantalla del menú se puede acceder al resumen del juego, ayuda, consejos y a la opción de salir.",
				"%I%Volver: Pulsa la tecla de selección derecha para regresar a la pantalla anterior.",
				" ",
			};

		// This tips page has the same shape as in every locale: a %C% heading, a blank line, one
		// tip and a closing blank line.
		helpSections[3]=new String[]
			{
				"%C%Consejos para jugar",
				" ",
				"Para obtener mejores resultados, inicie el giro un poco antes de llegar a la siguiente intersección del laberinto.",
				" ",
			};
	}
}
