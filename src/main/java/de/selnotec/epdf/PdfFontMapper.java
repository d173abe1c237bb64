/*
 * Maps AWT fonts to iText BaseFonts for PDF drawing, checking three sources in order. The first is
 * fonts registered by face name through addBaseFont. When type-1 embedding is enabled, the second
 * is a bundled TrueType face chosen from the logical family, bold and italic. Otherwise the
 * inherited default mapping is used. Bundled faces are loaded from the classpath at most once per
 * name and cached, including the fallback result when loading fails.
 */
package de.selnotec.epdf;

import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.DefaultFontMapper;

import de.selnotec.epdf.creator.FontInfo;

import java.awt.Font;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PdfFontMapper extends DefaultFontMapper
	{
	/**
	 * internalFonts is keyed by bundled face name, and baseFonts is keyed by the AWT face name
	 * from getFontName().
	 */
	private Map<String, BaseFont> internalFonts = new HashMap<>();
	private Map<String, BaseFont> baseFonts = new HashMap<>();
	private boolean embedType1Fonts = false;

	public void setEmbedType1Fonts(boolean embed)
		{
		this.embedType1Fonts = embed;
		}

	public void addBaseFont(BaseFont basefont, Font font)
		{
		this.baseFonts.put(font.getFontName(), basefont);
		}

	public BaseFont awtToPdf(Font font)
		{
		BaseFont bf = this.baseFonts.get(font.getFontName());
		if (bf != null)
			{
			return bf;
			}
		// A registered font always wins. Without one, the enable flag decides between a bundled
		// face and the default mapping.
		return (this.embedType1Fonts) ? getBuildInFont(font) : super.awtToPdf(font);
		}

	private BaseFont getBuildInFont(Font font)
		{
		try
			{
			String name = font.getName();
			String buildinname;
			// Names are matched case-insensitively. "Courier" and "monospaced" select the
			// monospaced faces, while any unmatched family, such as "Dialog", falls to the sans
			// faces.
			if ((name.equalsIgnoreCase("DialogInput")) || (name.equalsIgnoreCase("Monospaced")) || (name.equalsIgnoreCase("Courier")))
				{
				if (font.isItalic())
					{
					if (font.isBold())
						{
						buildinname = "DejaVuSansMono-BoldOblique";
						}
					else
						{
						buildinname = "DejaVuSansMono-Oblique";
						}
					}
				else
					{
					if (font.isBold())
						{
						buildinname = "DejaVuSansMono-Bold";
						}
					else
						{
						buildinname = "DejaVuSansMono";
						}
					}
				}
			else if ((name.equalsIgnoreCase("Serif")) || (name.equalsIgnoreCase("TimesRoman")))
				{
				if (font.isItalic())
					{
					if (font.isBold())
						{
						buildinname = "DejaVuSerif-BoldItalic";
						}
					else
						{
						buildinname = "DejaVuSerif-Italic";
						}
					}
				else
					{
					if (font.isBold())
						{
						buildinname = "DejaVuSerif-Bold";
						}
					else
						{
						buildinname = "DejaVuSerif";
						}
					}
				}
			else
				{
				if (font.isItalic())
					{
					if (font.isBold())
						{
						buildinname = "DejaVuSans-BoldOblique";
						}
					else
						{
						buildinname = "DejaVuSans-Oblique";
						}
					}
				else
					{
					if (font.isBold())
						{
						buildinname = "DejaVuSans-Bold";
						}
					else
						{
						buildinname = "DejaVuSans";
						}
					}
				}
			return getEmbeddedFont(buildinname, font);
			}
		catch (Exception exc)
			{
			return super.awtToPdf(font);
			}
		}

	private BaseFont getEmbeddedFont(String name, Font font)
		{
		BaseFont bf = this.internalFonts.get(name);
		if (bf == null)
			{
			try
				{
				String resource = "de/selnotec/epdf/resource/" + name + ".ttf";
				ClassLoader loader = FontInfo.class.getClassLoader();
				// A null class loader means the bootstrap loader, so the system resource lookup is
				// used instead.
				InputStream instream = (loader == null) ? ClassLoader.getSystemResourceAsStream(resource) : loader.getResourceAsStream(resource);
				if (instream != null)
					{
					byte[] bytes;
					try (InputStream in = new BufferedInputStream(instream))
						{
						try (ByteArrayOutputStream out = new ByteArrayOutputStream())
							{
							byte[] buffer = new byte[4096];
							int lengthRead;
							// Copying stops when read() returns 0 or -1.
							while ((lengthRead = in.read(buffer)) > 0)
								{
								out.write(buffer, 0, lengthRead);
								out.flush();
								}
							bytes = out.toByteArray();
							}
						}
					if (bytes != null && bytes.length > 0)
						{
						// The font is created from the loaded bytes with Cp1252 encoding, set to
						// be embedded and not cached by iText. Turning subsetting off embeds the
						// whole font file.
						bf = BaseFont.createFont(name + ".ttf", "Cp1252", true, false, bytes, null);
						bf.setSubset(false);
						}
					}
				else
					{
					System.err.println("Could not create embedded font: " + name);
					}
				}
			catch (Exception exc)
				{
				System.err.println("Could not create embedded font: " + name);
				exc.printStackTrace();
				}
			// When loading fails, the default mapping is cached under the bundled name, so the
			// error is printed only once per name and never retried.
			if (bf == null)
				{
				bf = super.awtToPdf(font);
				}
			this.internalFonts.put(name, bf);
			}
		return bf;
		}

	}
