/*
 * An empty canvas: the constructor ignores the midlet and paint draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import runner.GameMidlet;

public final class SplashCanvas extends Canvas
{

  public SplashCanvas(GameMidlet midlet)
  {
  }

  protected final void paint(Graphics g)
  {
  }
}
