/**
 * Dutch string set. The constructor overwrites the inherited label fields and fills the four help
 * sections the base constructor allocated with unwrapped lines, which wrapSections later fits to
 * the canvas width. versionLabel is not assigned here, so it stays null until wrapSections sets
 * its fallback.
 */
public class Localize_nl extends LocalizedStrings
{
    /**
     * The base constructor has already run, so helpSections holds four null slots for the
     * assignments below.
     */
    public Localize_nl()
    {
        // Differs from the Italian value of 5. The base class only stores this value.
        spacing = 6;

        startPrompt = "Start met joystick";
        soundOnLabel = "(*)GELUID [AAN]";
        soundOffLabel = "(*)GELUID [UIT]";

        loadingLabel = "Bezig met laden";
        pauseLabel = "Pauze";
        helpLabel = "Help";
        resumeLabel = "Verder";
        backLabel = "Terug";
        exitLabel = "Stop";
        titleLabel = "Title";
        menuLabel = "Menu";
        highScoreLabel = "HOOGSTE SCORE";
        newRecordLabel = "NIEUW RECORD!";
        rotateScreenLabel = "([0] Scherm draaien)";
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

        objectiveLabel = "Overzicht";
        howToPlayLabel = "Het spel";
        controlsLabel = "Besturing(gedetailleerd)";
        tipsLabel = "Speltips";
        rankingUploadMenuLabel = "";
        startNewGameLabel = "Nieuw spel starten";
        abandonLabel = "Afsluiten";
        returnToTitleLabel = "Terug naar titel";
        uploadConfirmTitle = "";
        uploadConfirmText = "";
        uploadConfirmQuestion = "";
        returnToLabel = "Terug naar";
        titleQuestion = "titel?";
        pausedLabel = "Gepauzeerd";
        resumeGameLabel = "Verder";
        menuButtonLabel = "Menu";
        yesLabel = "Ja";
        noLabel = "Nee";
        // versionLabel is left unset, so it is null until wrapSections finds it null and assigns
        // "VERSION".
        infoLabel = "Info";

        // Slots 0 to 3 must all be assigned, because wrapSections reads the length of each slot
        // and would fail on a null one. An entry of a single space is trimmed to an empty string
        // of width 0, so it always fits and survives as a blank line.
        helpSections[0] = new String[] {

            "%C%OVERZICHT",
            " ",
            "Leid Pac-Man door de doolhof, ontwijk de spoken en schrok ondertussen alle gele pac-pillen op. " +
            "Als je de grotere krachtpillen oppeuzelt, worden de rollen omgedraaid en kun je " +
            "die irritante spoken een lesje leren!",
            " "
        };

        helpSections[1] = new String[] {

            "%C%Het spel",
            " ",
            "--Over de spoken--",
            "Er zijn 4 unieke spoken die Pac-Man door de doolhof achtervolgen:",
            "Blinky (ROOD): De onverschrokken leider van de spoken.",
            "Pinky (ROZE):Kan Pac-Man op slimme wijze in een hinderlaag lokken.",
            "Inky (BLAUW): Zit er meestal een beetje naast, maar pas op als hij dichtbij komt!",
            "Clyde (ORANJE): Het minst intelligente spook.",
            " ",
            "--Spelregels--",
            "Elke doolhof bevat 240 pac-pillen en 4 krachtpillen. " +
            "Om de doolhof te doorlopen, moet je deze allemaal opschrokken! " +
            "Pas op. De doolhoven worden steeds moeilijker.",
            " ",
            "--Krachtpillen--",
            "Dit zijn de 4 grote knipperende pillen. Als Pac-Man er \u00e9\u00e9n opeet, worden de spoken " +
            "tijdelijk blauw. In deze periode kun je de spoken opeten en bonuspunten scoren!",
            " ",
            "--Fruit--",
            "Soms verschijnen er verschillende soorten fruit. Eet het fruit op voor extra bonuspunten!",
            " ",
            "--Wormtunnel--",
            "Deze bevindt zich aan de linker- en rechterkant van het scherm. " +
            "Je kunt de tunnel gebruiken om van de ene naar de andere kant te springen. " +
            "Merk op dat de spoken zich trager door de wormtunnels bewegen.",
            " ",
        };
        // A line with one %I% is measured with one leading space. When the line is split, the
        // remainder after each break gets that space again, so continuation lines keep the indent.
        helpSections[2] = new String[] {

            "%C%--Besturing--",
            "Geluid: Druk op de [*]-toets om het geluid IN- of UIT te schakelen.",
            " ",
            "1. Titelscherm",
            "%I%Spel starten: Druk op de joystick.",
            "%I%Quit: Druk op de rechter beeldtoets.",
            "%I%Menu: Druk op de linker beeldtoets.",
            " ",
            "2. Het spel",
            "%I%Besturing: Beweeg de joystick of druk op de richtingstoetsen: 2 (omhoog), 4 (links), 6 (rechts), 8 (omlaag).",
            "%I%Spel pauzeren: Druk op de linker beeldtoets.",
            "%I%Terug naar opening: Druk op de rechter beeldtoets.",
            " ",
            "3. Pauzescherm",
            "In het menu op het pauzescherm kun je kiezen uit 'Verder' en 'Menu'.",
            "%I%Terug naar opening: Druk op de rechter beeldtoets.",
            "%I%Spel hervatten: Druk op de linker beeldtoets.",
            " ",
            "4. Menuscherm",
            "Op het menuscherm kun je het speloverzicht, help en tips weergeven of het spel verlaten.",
            "%I%Terug: Druk op de rechter selectietoets om naar het vorige scherm terug te keren.",
            " "
        };
        // Even this short section is required, because wrapSections iterates every slot from 3
        // down to 0.
        helpSections[3] = new String[] {
            "%C%--Speltips--",
            " ",
            "Voor de beste resultaten kun je het toestel ietwat draaien voordat je het volgende kruispunt in de doolhof bereikt.",
            " "
            };
    }
}
