package unnamed;

import javax.microedition.lcdui.game.Sprite;

/**
 * A lift the player can ride, three tiles to and fro from its top-left (x, y):
 * variant 1 goes up and down, 2 right and left, 3 up and down twice as fast.
 */
public final class MovingPlatform2 extends Enemy3 {

    public MovingPlatform2(Level level, int variant, int x, int y) {
        category = 2;
        kind = 6;
        this.variant = variant;
        IdCounter.count++;
        id = IdCounter.count;
        sprite = new Sprite(level.tileSet.getLiftImage(), 48, 8);
        sprite.setPosition(x, y);
        speedX = variant == 2 ? 1 : 0;
        speedY = variant == 1 ? -1 : variant == 3 ? -2 : 0;
        addToLayer(level.layers);
    }

    public final void update(PlatformPlayer player) {
        int top = sprite.getY();
        sprite.move(speedX, speedY);
        // a falling player whose feet cross the top lands on it; the one standing on it moves with it
        Sprite rider = player.getSprite();
        int feet = rider.getY() + rider.getHeight();
        if (player.getFallState() == 1 && feet >= Math.min(top, sprite.getY()) && feet <= sprite.getY() + 10
                && rider.getX() + rider.getWidth() > sprite.getX() && rider.getX() < sprite.getX() + sprite.getWidth()) {
            rider.move(speedX, sprite.getY() - feet);
            player.stopMoving();
        }
        // timer counts the pixels travelled; it turns after three tiles
        timer += Math.abs(speedX + speedY);
        if (timer >= 48) {
            timer = 0;
            speedX = -speedX;
            speedY = -speedY;
        }
    }
}
