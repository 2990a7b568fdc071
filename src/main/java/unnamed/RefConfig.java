/*
 * Keeps one shared reference code and offers static text helpers for a Graphics. The code is read
 * from the application property "refcode" or, when that is absent, from a "key: value" resource
 * file. Only the first getInstance call builds the object, so midlet arguments on later calls are
 * ignored. drawWrappedText breaks text into lines that fit the box and draws each through
 * drawText.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import runner.GameMidlet;

public class RefConfig {

	private String refCode;
	private static RefConfig instance;
	private Hashtable properties = new Hashtable();
	
	private RefConfig(GameMidlet midlet) {
		refCode = midlet.getAppProperty("refcode");
		if (refCode == null) {
			// load from properties file
			try {
				// Only run when the property is missing; a read error is printed and leaves the
				// table empty.
				loadProperties("/resource.dat");
			} catch (IOException error) {
				error.printStackTrace();
			}
			
			refCode = properties.get("refcode").toString();
		}
	}
	
	public static RefConfig getInstance(GameMidlet midlet) {
		if (instance == null) {
			instance = new RefConfig(midlet);
		}
		
		return instance;
	}
	
	private void loadProperties(String fileName) throws IOException {
        InputStream inputStream = this.getClass().getResourceAsStream(fileName);
        Reader  insr = new InputStreamReader(inputStream);
        StringBuffer lineBuff = new StringBuffer("");

        int c, indexPos;
        String line;
        try {
            while(true) {
                // A newline or end of stream closes a line: "refcode: abc" stores key "refcode"
                // with value "abc". A line without a colon, or starting with one, is skipped, and
                // a repeated key keeps its last value.
                c = insr.read();
                if(c == '\n' || c == -1) {
                    line = lineBuff.toString();
                    indexPos = line.indexOf(':');
                    if(indexPos > 0)
                        properties.put(line.substring(0, indexPos).trim(), line.substring(indexPos + 1).trim());
                    lineBuff.delete(0, lineBuff.length());
                }
                if(c == -1)
                    break;
                // The newline that closed a line starts the next buffer, and trim drops it.
                lineBuff.append((char) c);
            }
        } finally {
            insr.close();
        }
    }
	
	public final String getRefCode() {
		return refCode;
	}
	
	public RefConfig() {
	}
	
	/**
	 * Draw simple text.
	 */
	public static void drawText(Graphics canvas, String text, int top, int bottom, int c, Font f, int x, int y) {
		canvas.setFont(f);
		canvas.setColor(c);
		// bottom is used as a length: with a 10-character text, top 3 and bottom 20, drawing
		// starts at 3 and covers 7 characters.
		int offset = Math.max(top, 0);
		int term = Math.min(bottom, text.length() - offset);
		canvas.drawSubstring(text, offset, term, x, y, 0);
	}
	
	/**
	 * Draw text wrap.
	 */
	public static void drawWrappedText(Graphics canvas,
			String text, int top, int bottom, byte textAlign, boolean centerAlign, boolean cleanAfter,
			int color, Font font, int x, int y, int width, int height) {
		
		int s1 = y + height - font.getHeight();
		
		int k = top;
		int i = top;
		int lineWidth;
		int wordStart;
		int piece;
		int pieceLength;

		bottom = Math.min(text.length(), bottom);
		
		while (y <= s1 && k < bottom) {
			lineWidth = 0;
			if (!centerAlign) {
				wordStart = -1;
			} else {
				wordStart = k;
			}
			while (k < bottom) {
				if (text.charAt(k) == '\n') {
					k ++;
					break;
				}
				if (text.charAt(k) == ' ') {
					if (lineWidth + font.charWidth(text.charAt(k)) <= width) {
						lineWidth += font.charWidth(text.charAt(k));
						k ++;
						continue;
					}
				} else if (!centerAlign) {
					// measure the whole word and keep it only if it fits, or if it starts the line
					if (wordStart == -1) {
						wordStart = k;
					}
					piece = 0;
					pieceLength = 0;
					while (k < bottom && text.charAt(k) != '\n' && text.charAt(k) != ' ') {
						piece += font.charWidth(text.charAt(k));
						pieceLength ++;
						k ++;
					}
					// A word wider than the box is still placed when it starts the line. Otherwise
					// k is rewound so the word opens the next line.
					if (lineWidth + piece <= width || lineWidth == 0) {
						lineWidth += piece;
						continue;
					}
					k -= pieceLength;
				} else if (lineWidth + font.charWidth(text.charAt(k)) <= width) {
					lineWidth += font.charWidth(text.charAt(k));
					k ++;
					continue;
				}
				break;
			}
			
			if (lineWidth != 0) {
				if (wordStart == -1) {
					wordStart = i;
				}
				
				// Steps back from the line end to drop a trailing newline and, when cleanAfter is
				// set, a trailing space, so neither is drawn.
				for (i = k - 1; i > wordStart; i--) {
					if (cleanAfter && text.charAt(i) == ' ') {
						i -= 1;
					}
					
					if (text.charAt(i) != '\n') {
						break;
					}
				}
				
				// Alignment uses lineWidth: 0 draws at x, 1 centres the line in width, 2
				// right-aligns it.
				if (textAlign == 0) {
					drawText(canvas, text, wordStart, i - wordStart + 1, color, font, x, y);
				} else if (textAlign == 1) {
					drawText(canvas, text, wordStart, i - wordStart + 1, color, font, x + (width - lineWidth) / 2, y);
				} else if (textAlign == 2) {
					drawText(canvas, text, wordStart, i - wordStart + 1, color, font, x + width - lineWidth, y);
				}
			}
			y += font.getHeight();
		}
	}
}
