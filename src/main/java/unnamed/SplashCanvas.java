package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class SplashCanvas extends Canvas
{

  SplashCanvas(GameDisplay GameDisplay)
  {
  }

  protected final void paint(Graphics g)
  {
  }
}
