/**
 * Italian string set. The constructor assigns the inherited label fields and fills all four help
 * sections that the base constructor allocated, one String[] of raw lines per section. No line is
 * fitted to a width here. The base class's wrapSections later splits these lines, reads their
 * leading %C% and %I% markers, and replaces each section with the result.
 */
public class Localize_it extends LocalizedStrings
{
    /**
     * Runs after the base constructor, so helpSections already exists as an array of four null
     * slots when it is filled below.
     */
    public Localize_it()
    {
        // Stored for other code to read. Neither this class nor its base uses the value, and the
        // Dutch set uses 6.
        spacing = 5;

        startPrompt = "Inizio: premi joystick";
        // The Unicode escape keeps the source in ASCII, so the value holds one accented letter,
        // not six characters.
        soundOnLabel = "[*]SUONO(S\u00cC)";
        soundOffLabel = "[*]SUONO(NO)";
        loadingLabel = "Caricamento";
        pauseLabel = "Pausa";
        helpLabel = "Aiuto";
        resumeLabel = "Riprendi";
        backLabel = "Ind.";
        exitLabel = "Esci";
        titleLabel = "Titolo";
        menuLabel = "Menu";
        highScoreLabel = "RECORD";
        newRecordLabel = "NUOVO RECORD!";
        rotateScreenLabel = "([0] Rotazione schermo)";
        // An empty string still counts as assigned. Fields this constructor never touches, such as
        // extraText and the extraLabel fields, stay null.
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
        objectiveLabel = "Obiettivo";
        howToPlayLabel = "Come giocare";
        controlsLabel = "Comandi di gioco";
        tipsLabel = "Consigli";
        rankingUploadMenuLabel = "";
        startNewGameLabel = "Inizia nuova partita";
        abandonLabel = "Abbandona";
        returnToTitleLabel = "Torna alla titolo";
        uploadConfirmTitle = "";
        uploadConfirmText = "";
        uploadConfirmQuestion = "";
        returnToLabel = "Torna alla";
        titleQuestion = "schermata del titolo?";
        pausedLabel = "In pausa";
        resumeGameLabel = "Riprendi";
        menuButtonLabel = "Menu";
        yesLabel = "S\u00ec";
        noLabel = "No";
        infoLabel = "Informazioni";
        // Because versionLabel is assigned here, the "VERSION" fallback in wrapSections never
        // applies to this set.
        versionLabel = "VERSIONE";

        // All four slots, 0 to 3, must be set before wrapSections runs. It loops over each index
        // and reads helpSections[j].length, so a slot left null would throw a
        // NullPointerException.
        helpSections[0] = new String[] {
            "%C%OBIETTIVO",
            " ",
            "Guida Pac-Man attraverso il labirinto " +
            "evitando i fantasmini e mangiando quante pi\u00f9 pac-palline possibile. " +
            "Ingoiando le palline pi\u00f9 grandi potrai trasformarti da inseguito a inseguitore!",
            " "
        };

        // Adjacent literals joined with + form one element, a single logical line of any length,
        // which wrapSections breaks at spaces. A line that begins with %C% keeps that prefix on
        // every piece cut from it. A line holding one space is trimmed to empty and kept as a
        // blank row.
        helpSections[1] = new String[] {
            "%C%Traduzione",
            " ",
            "PLAYER ONE = GIOCATORE 1",
            "READY! = PRONTO!",
            "GAME OVER = FINE PARTITA",
            "1 UP = VITA SUPPLEMENTARE",
            "All Rights Reserved = Tutti i diritti riservati",
            " ",
            "%C%Come giocare",
            " ",
            "-- I fantasmini --",
            "Ci sono 4 fantasmini che inseguono Pac-Man nel labirinto: ",
            "Blinky (ROSSO): l'impavido capo dei fantasmini. ",
            "Pinky (ROSA): astuto e bravissimo ad attirare Pac-Man in imboscate. ",
            "Inky (BLU): sembra sempre un po' fuori tiro, ma stai attento se si avvicina! ",
            "Clyde (ARANCIONE): il pi\u00f9 tontolone del gruppo.",
            " ",
            "-- Regole di gioco -- ",
            "In ogni labirinto Pac-Man trover\u00e0 240 pac-palline e 4 palline energetiche. " +
            "Per completare il livello devi inghiottire tutte le pac-palline! " +
            "Attento per\u00f2, ogni livello diventa progressivamente pi\u00f9 difficile.",
            " ",
            "-- Palline energetiche --",
            "In ogni labirinto troverai 4 palline energetiche che lampeggiano. " +
            "Quando Pac-Man ne mangia una, i fantasmini diventano blu. " +
            "In questo caso mangia i fantasmini ed accumula punti!",
            " ",
            "-- Frutta --",
            "Di tanto in tanto dei frutti appaiono sullo schermo. Mangiali per accumulare punti extra! ",
            " ",
            "-- Tunnel -- ",
            "Le estremit\u00e0 del tunnel sono situate a destra e sinistra dello schermo. " +
            "Puoi usare il tunnel per saltare da un lato all'altro dello schermo. " +
            "Nota che i fantasmi si muovono pi\u00f9 lentamente quando attraversano il tunnel.",
            " "
        };
        // Each leading %I% becomes one leading space after wrapping, and each continuation piece
        // of that line gets the same indent again.
        helpSections[2] = new String[] {

            "%C%-- Comandi --",
            "Suono: premi [*] per inserire/disinserire il suono.",
            " ",
            "1. Schermata iniziale",
            "%I%Inizia partita: premi joystick.",
            "%I%Per interrompere: premi il tasto funzione destro.",
            "%I%Menu: premi il tasto funzione sinistro.",
            " ",
            "2. Comandi",
            "%I%Movimento: muovi joystick o premi tasti direzionali: 2 (Su), 4 (Sx), 6 (Dx), 8 (Gi\u00f9).",
            "%I%Pausa: premi il tasto funzione sinistro.",
            "%I%Titolo: premi il tasto funzione destro.",
            " ",
            "3. Pausa di gioco",
            "Puoi selezionare \"Riprendi\" e \"Aiuto\" dal menu di pausa. ",
            "%I%Titolo: premi il tasto funzione destro.",
            "%I%Riprendi partita: premi il tasto funzione sinistro.",
            " ",
            "4. Menu",
            "Qui puoi selezionare: obiettivo, aiuto, consigli ed esci.",
            "%I%Indietro: premi il tasto funzione destro per tornare alla schermata precedente.",
            " ",
        };
        // The trailing comma after the last element is legal in a Java array initializer and adds
        // no empty entry.
        helpSections[3] = new String[] {

            "%C%-- Consigli --",
            " ",
            "Per controllare i movimenti di Pac-Man al meglio, cerca di anticipare leggermente " +
            "i comandi ogni volta che vuoi girare.",
            " ",
        };
    }
}
