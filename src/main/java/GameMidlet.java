/*
 * Abstract MIDlet base where subclasses supply init, update, render, key handling and scene
 * changes, sharing static fields for an instance and a GAMECANVAS.
 */
import com.hellomoto.fullscreen.game.GAMECANVAS;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

abstract class GameMidlet extends MIDlet {
    
    /**
     * Static, so every subclass reads and writes the same reference.
     */
    protected static GameMidlet instance;
    protected static GAMECANVAS gameCanvas;
    
    // Abstract methods
    abstract void init();
    abstract void update();
    abstract void render(Graphics g);
    abstract void handleKey(int keyCode);
    abstract void setScene(int index);
    abstract void switchScene(int newScene);
}
