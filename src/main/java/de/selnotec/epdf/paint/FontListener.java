package de.selnotec.epdf.paint;

import java.awt.Font;

/**
 * Font listener interface
 */
public interface FontListener
{
    /**
     * Listen for new fonts
     * 
     * @param f   new font that has been added
     */
    public void fontAdded(final Font f);
}
