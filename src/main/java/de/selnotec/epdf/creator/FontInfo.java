package de.selnotec.epdf.creator;

import com.lowagie.text.pdf.BaseFont;

import java.awt.Font;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the installed font file behind an AWT font, so that the font can be embedded in a PDF. The
 * font directories are scanned once, on first use.
 */
public class FontInfo
{
  private static FontInfo instance;

  /**
   * Font file by face name, as Font.getFontName gives it.
   */
  private final Map<String, File> fontFiles = new HashMap<String, File>();

  private FontInfo()
  {
    String home = System.getProperty("user.home");
    String windir = System.getenv("WINDIR");
    scan(new File("/usr/share/fonts"));
    scan(new File("/usr/local/share/fonts"));
    scan(new File(home, ".fonts"));
    scan(new File(home, ".local/share/fonts"));
    scan(new File("/Library/Fonts"));
    scan(new File("/System/Library/Fonts"));
    scan(new File(home, "Library/Fonts"));
    if (windir != null)
      scan(new File(windir, "Fonts"));
  }

  public static synchronized FontInfo getInstance()
  {
    if (instance == null)
      instance = new FontInfo();
    return instance;
  }

  private void scan(final File dir)
  {
    File[] files = dir.listFiles();
    if (files == null)
      return;
    for (File file : files)
    {
      String name = file.getName().toLowerCase();
      if (file.isDirectory())
        scan(file);
      else if (name.endsWith(".ttf") || name.endsWith(".otf"))
        try
        {
          fontFiles.putIfAbsent(Font.createFont(Font.TRUETYPE_FONT, file).getFontName(), file);
        }
        catch (Exception exc)
        {
          // not a font AWT can read
        }
    }
  }

  /**
   * @return The embeddable base font of the font's file, or null where the font has no file (a
   *         logical font such as Serif).
   */
  public BaseFont getBaseFont(final Font font) throws Exception
  {
    File file = fontFiles.get(font.getFontName());
    if (file == null)
      return null;
    return BaseFont.createFont(file.getPath(), BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
  }
}
