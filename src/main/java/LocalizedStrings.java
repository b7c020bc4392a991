/*
 * Base for the per-language string sets. Each subclass constructor assigns the public label fields
 * and fills the four help sections allocated here. wrapSections then rewrites every section in
 * place, splitting each line so that its width in the given Font fits the canvas less four pixels.
 * It keeps a leading %C% on each piece and turns leading %I% markers into space indents. The
 * originals are replaced and each line is trimmed first, so the method is meant to run once, after
 * construction.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;

public abstract class LocalizedStrings
{
    /**
     * Each subclass sets this per language (1 to 6 here). This class never reads it.
     */
    public int spacing;
    /**
     * When true, lines break at spaces. When false, they break after the last character that fits,
     * regardless of words. Subclasses can change it before wrapSections runs.
     */
    protected boolean wordWrap = true;

    public String startPrompt;
    public String soundOnLabel;
    public String soundOffLabel;
    public String loadingLabel;
    public String pauseLabel;
    public String helpLabel;
    public String resumeLabel;
    public String backLabel;
    public String exitLabel;
    public String titleLabel;
    public String menuLabel;
    public String infoLabel;
    public String versionLabel;
    public String rotateScreenLabel;
    public String highScoreLabel;
    public String newRecordLabel;
    public String rankingUploadTitle;
    public String subscriptionCheckText1;
    public String subscriptionCheckText2;
    public String registerSubscriberText;
    /**
     * Neither shown subclass assigns extraText or the extraLabel fields, so these stay null for
     * those languages.
     */
    public String extraText;
    public String networkSettingsText1;
    public String networkSettingsText2;
    public String networkErrorTitle;
    public String blankText8;
    public String blankText9;
    public String menuTitle;
    public String objectiveLabel;
    public String howToPlayLabel;
    public String controlsLabel;
    public String tipsLabel;
    public String rankingUploadMenuLabel;
    public String startNewGameLabel;
    public String abandonLabel;
    public String returnToTitleLabel;
    public String uploadConfirmTitle;
    public String uploadConfirmText;
    public String uploadConfirmQuestion;
    public String returnToLabel;
    public String titleQuestion;
    public String pausedLabel;
    public String resumeGameLabel;
    public String menuButtonLabel;
    public String yesLabel;
    public String noLabel;
    public String extraLabel2;
    public String extraLabel3;
    public String extraLabel4;
    public String extraLabel5;
    public String extraLabel6;
    public String extraLabel7;
    public String extraLabel8;
    public String extraLabel9;
    public String extraLabel10;
    public String extraLabel11;
    public String extraLabel12;
    public String extraLabel13;
    public String extraLabel14;
    public String extraLabel15;

    public String[][] helpSections;

    public LocalizedStrings()
    {
        // Only the outer array is created. Each of the four rows stays null until a subclass
        // constructor assigns it.
        helpSections = new String[4][];
    }

    /**
     * Splits the help lines so each fits the given width, keeping the %C% marker
     * and turning leading %I% markers into leading spaces.
     */
    public void wrapSections( Font buttonFont, int canvasWidth )
    {
        for(int j = 3 ; j >= 0 ; j--)
        {
            Vector vec = new Vector(0, 1);
            // Example: a canvasWidth of 176 gives a maxWidth of 172.
            int maxWidth = canvasWidth - 2 - 2;
            for(int l=0; l< helpSections[j].length; l++)
            {
                boolean wrapped = false;

                // strip the %C% marker
                String str = helpSections[j][l].indexOf("%C%")!=0 ? helpSections[j][l] : helpSections[j][l].substring("%C%".length());
                // Trimming also drops any spaces before a %I% marker. A single-space entry becomes
                // an empty string of width 0 and is emitted unchanged.
                str = str.trim();

                String tabs = "";

                // Each leading marker adds one space, so "%I%%I%Go" becomes "  Go".
                while(str.indexOf("%I%")==0)
                {
                    str = str.substring("%I%".length());
                    tabs += " ";
                }

                str = tabs + str;

                while(!wrapped)
                {
                    int n = -1;
                    if(wordWrap)
                    {
                        // A line that is too wide but has no space is emitted whole.
                        if((buttonFont.stringWidth(str) > maxWidth) && (str.indexOf(" ", 0) != -1))
                        {
                            // break at the last space whose preceding text still fits
                            int i2 = 0;
                            // Example with no indent: str is "aa bb cc", where "aa bb" fits but
                            // the whole does not. The first pass finds the space at 2 and i2
                            // becomes 3; the second finds the space at 5 and i2 becomes 6. The
                            // third pass finds no space, so n = n0 = 5 and the line splits into
                            // "aa bb" and "cc".
                            do
                            {
                                // n0 is the last space whose prefix fitted, or -1 on the first
                                // pass. A split inside the indent would give back the same line,
                                // so if even the first word overflows, the split falls at the
                                // space after it.
                                int n0 = i2 - 1;
                                i2 = str.indexOf(" ", i2);
                                if(i2 != -1 && buttonFont.stringWidth(str.substring(0, i2)) <= maxWidth)
                                {
                                    i2++;
                                    continue;
                                }
                                // If no space past the indent had a fitting prefix and no space
                                // follows, i2 is -1, so n is -1 and the overlong line is emitted
                                // whole.
                                n = (n0 >= tabs.length()) ? n0 : i2;
                                break;
                            }
                            while(true);
                        }
                    }
                    else
                    {
                        if(buttonFont.stringWidth(str) > maxWidth)
                        {
                            int i2 = 0;

                            do
                            {

                                i2++;
                                if(i2 > str.length() || buttonFont.stringWidth(str.substring(0, i2)) > maxWidth)
                                {
                                    n = i2>str.length()?-1:(i2 - 1);
                                    break;
                                }
                            }
                            while(true);
                        }
                    }
                    // An n of -1 means the rest fits or has no usable break, so it becomes the
                    // last piece of this source line.
                    if(n == -1)
                    {
                        // The %C% test reads the source line, not str, so every piece of a marked
                        // line gets the prefix, not just the first.
                        vec.addElement((helpSections[j][l].indexOf("%C%")!=0?"":"%C%")+str);
                        wrapped = true;
                    }
                    else
                    {
                        vec.addElement((helpSections[j][l].indexOf("%C%")!=0?"":"%C%")+str.substring(0, n));
                        // Word wrap skips the space at n, while character wrap keeps character n
                        // as the start of the next piece. In both cases the indent is added back.
                        if(wordWrap)
                            str = tabs+str.substring(n + 1);
                        else
                            str = tabs+str.substring(n);
                    }
                }
            }
            helpSections[j] = new String[vec.size()];
            for(int x=0; x<vec.size(); x++)
            {
                helpSections[j][x] = (String)vec.elementAt(x);
            }
            vec = null;

            System.gc();
            // This sits inside the section loop, so only the first pass can change it. It gives
            // subclasses that leave versionLabel null, such as Localize_nl, a default.
            if( versionLabel == null )
                versionLabel = "VERSION";
        }
    }

}
