package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Containing object for all image and image-related data.
 */
public final class ImageBank {
	
	// <Map>
	
	/**
	 * Map image.
	 */
	private Image mapImage;
	
	/**
	 * Get map image.
	 * @return map image.
	 */
	public final Image getMapImage() {
		// Loaded on the first request and then kept, so an image no level asks for is never read.
		// If the load throws, the field stays null and the next call tries again. Every getter
		// below follows this pattern.
		if (mapImage == null) {
			mapImage = load("/src/image/map/map.png");
		}
		return mapImage;
	}
	
	/**
	 * WaveImage
	 */
	private Image waveImage;
	
	/**
	 * Get wave image.
	 * @return wave image.
	 */
	public final Image getWaveImage() {
		if (waveImage == null) {
			waveImage = load("/src/image/map/wave.png");
		}
		return waveImage;
	}
	
	// </Map>
	
	// <Character>
	
	/**
	 * Small mario image.
	 */
	private Image marioImage;
	
	/**
	 * Get small mario image.
	 * @return small mario image.
	 */
	public final Image getMarioImage() {
		if (marioImage == null) {
			marioImage = load("/src/image/character/mario.png");
		}
		return marioImage;
	}
	
	/**
	 * Big mario image.
	 */
	private Image bigMarioImage;
	
	/**
	 * Get big mario image.
	 * @return big mario image.
	 */
	public final Image getBigMarioImage() {
		if (bigMarioImage == null) {
			bigMarioImage = load("/src/image/character/bigmario.png");
		}
		return bigMarioImage;
	}
	
	/**
	 * Item_0 image.
	 */
	private Image item0Image;
	
	/**
	 * Get item_0 image.
	 * @return item_0 image.
	 */
	public final Image getItem0Image() {
		if (item0Image == null) {
			item0Image = load("/src/image/character/item_0.png");
		}
		return item0Image;
	}
	
	/**
	 * Fire mario image.
	 */
	private Image fireMarioImage;
	
	/**
	 * Get fire mario image.
	 * @return fire mario image.
	 */
	public final Image getFireMarioImage() {
		if (fireMarioImage == null) {
			fireMarioImage = load("/src/image/character/firemario.png");
		}
		return fireMarioImage;
	}
	
	/**
	 * Bullet image.
	 */
	private Image bulletImage;
	
	/**
	 * Get bullet image.
	 * @return bullet image.
	 */
	public final Image getBulletImage() {
		if (bulletImage == null) {
			bulletImage = load("/src/image/character/bullet.png");
		}
		return bulletImage;
	}
	
	/**
	 * Bullet destroy image.
	 */
	private Image bulletDestroyImage;
	
	/**
	 * Get bullet destroy image.
	 * @return bullet destroy image.
	 */
	public final Image getBulletDestroyImage() {
		if (bulletDestroyImage == null) {
			bulletDestroyImage = load("/src/image/character/bulletdestroy.png");
		}
		return bulletDestroyImage;
	}

	/**
	 * Normal enemy 1 image.
	 */
	private Image normalEnemy1Image;
	
	/**
	 * Get normal enemy 1 image.
	 * @return normal enemy 1 image.
	 */
	public final Image getNormalEnemy1Image() {
		if (normalEnemy1Image == null) {
			normalEnemy1Image = load("/src/image/character/normalenemy1.png");
		}
		return normalEnemy1Image;
	}
	
	/**
	 * Item_1 image.
	 */
	private Image item1Image;
	
	/**
	 * Get item_1 image.
	 * @return item_1 image.
	 */
	public final Image getItem1Image() {
		if (item1Image == null) {
			item1Image = load("/src/image/character/item_1.png");
		}
		return item1Image;
	}
	
	/**
	 * Shield 0 image.
	 */
	private Image shield0Image;
	
	/**
	 * Get shield_0 image.
	 * @return shield_0 image.
	 */
	public final Image getShield0Image() {
		if (shield0Image == null) {
			shield0Image = load("/src/image/character/shield_0.png");
		}
		return shield0Image;
	}
	
	/**
	 * Shield 1 image.
	 */
	private Image shield1Image;
	
	/**
	 * Get shield_1 image.
	 * @return shield_1 image.
	 */
	public final Image getShield1Image() {
		if (shield1Image == null) {
			shield1Image = load("/src/image/character/shield_1.png");
		}
		return shield1Image;
	}
	
	/**
	 * Normal enemy 2 image.
	 */
	private Image normalEnemy2Image;
	
	/**
	 * Get normal enemy 2 image, loading it on the first call.
	 */
	public final Image getNormalEnemy2Image() {
		if (normalEnemy2Image == null) {
			normalEnemy2Image = load("/src/image/character/normalenemy2.png");
		}
		return normalEnemy2Image;
	}
	
	/**
	 * Flower eater image.
	 */
	private Image flowerEaterImage;
	
	/**
	 * Get flower eater image.
	 * @return flower eater image.
	 */
	public final Image getFlowerEaterImage() {
		if (flowerEaterImage == null) {
			// Resource names are case-sensitive inside the archive, and this one keeps the capital
			// E.
			flowerEaterImage = load("/src/image/character/flowerEater.png");
		}
		return flowerEaterImage;
	}
	
	/**
	 * Item_2 image.
	 */
	private Image item2Image;
	
	/**
	 * Get item_2 image.
	 * @return item_2 image.
	 */
	public final Image getItem2Image() {
		if (item2Image == null) {
			item2Image = load("/src/image/character/item_2.png");
		}
		return item2Image;
	}
	
	/**
	 * NormalEnemy4Image
	 */
	private Image normalEnemy4Image;
	
	/**
	 * Get normal enemy 4 image.
	 * @return normal enemy 4 image.
	 */
	public final Image getNormalEnemy4Image() {
		if (normalEnemy4Image == null) {
			normalEnemy4Image = load("/src/image/character/normalenemy4.png");
		}
		return normalEnemy4Image;
	}
	
	/**
	 * NormalEnemy3Image
	 */
	private Image normalEnemy3Image;
	
	/**
	 * Get normal enemy 3 image.
	 * @return normal enemy 3 image.
	 */
	public final Image getNormalEnemy3Image() {
		if (normalEnemy3Image == null) {
			normalEnemy3Image = load("/src/image/character/normalenemy3.png");
		}
		return normalEnemy3Image;
	}
	
	/**
	 * NormalEnemy5Image
	 */
	private Image normalEnemy5Image;
	
	/**
	 * Get normal enemy 5 image.
	 * @return normal enemy 5 image.
	 */
	public final Image getNormalEnemy5Image() {
		if (normalEnemy5Image == null) {
			normalEnemy5Image = load("/src/image/character/normalenemy5.png");
		}
		return normalEnemy5Image;
	}
	
	/**
	 * FishImage
	 */
	private Image fishImage;
	
	/**
	 * Get fish image.
	 * @return fish image.
	 */
	public final Image getFishImage() {
		if (fishImage == null) {
			fishImage = load("/src/image/character/fish.png");
		}
		return fishImage;
	}
	
	/**
	 * Flame1Image
	 */
	private Image flame1Image;
	
	/**
	 * Get flame 1 image.
	 * @return flame 1 image.
	 */
	public final Image getFlame1Image() {
		if (flame1Image == null) {
			flame1Image = load("/src/image/character/flame_1.png");
		}
		return flame1Image;
	}
	
	/**
	 * Flame2Image
	 */
	private Image flame2Image;
	
	/**
	 * Get flame 2 image.
	 * @return flame 2 image.
	 */
	public final Image getFlame2Image() {
		if (flame2Image == null) {
			flame2Image = load("/src/image/character/flame_2.png");
		}
		return flame2Image;
	}
	
	/**
	 * Boss 1 image.
	 */
	private Image boss1Image;
	
	/**
	 * Get boss 1 image.
	 * @return boss 1 image.
	 */
	public final Image getBoss1Image() {
		if (boss1Image == null) {
			boss1Image = load("/src/image/character/boss_1.png");
		}
		return boss1Image;
	}
	
	/**
	 * Princess image.
	 */
	private Image princessImage;
	
	/**
	 * Get princess image.
	 * @return princess image.
	 */
	public final Image getPrincessImage() {
		if (princessImage == null) {
			princessImage = load("/src/image/character/princess.png");
		}
		return princessImage;
	}
	
	/**
	 * WinStageImage
	 */
	private Image winStageImage;
	
	/**
	 * Get win stage image.
	 * @return win stage image.
	 */
	public final Image getWinStageImage() {
		if (winStageImage == null) {
			// Stage result images come from a different root than the character images.
			winStageImage = load("/core/frame/game/winstage.png");
		}
		return winStageImage;
	}
	
	/**
	 * LoseStageImage
	 */
	private Image loseStageImage;
	
	/**
	 * Get lose stage image.
	 * @return lose stage image.
	 */
	public final Image getLoseStageImage() {
		if (loseStageImage == null) {
			loseStageImage = load("/core/frame/game/losestage.png");
		}
		return loseStageImage;
	}
	
	/**
	 * Item_4 image.
	 */
	private Image item4Image;
	
	/**
	 * Get item_4 image.
	 * @return item_4 image.
	 */
	public final Image getItem4Image() {
		if (item4Image == null) {
			item4Image = load("/src/image/character/item_4.png");
		}
		return item4Image;
	}
	
	/**
	 * Lift image.
	 */
	private Image liftImage;
	
	/**
	 * Get lift image.
	 * @return lift image.
	 */
	public final Image getLiftImage() {
		if (liftImage == null) {
			liftImage = load("/src/image/character/lift.png");
		}
		return liftImage;
	}
	
	// </Character>
	
	// <Frames>
	
	public int[] walkFrames = {3, 5, 4};
	/**
	 * Lists of frame indices. A few are set where they are declared, and the constructor sets the
	 * rest, so none is null once an ImageBank exists.
	 */
	public int[] runFrames;
	public int[] jumpFrames;
	public int[] shellFrames;
	public int[] coinFrames;
	public int[] bulletFrames;
	public int[] eaterFrames;
	public int[] enemyFrames;
	public int[] smallMarioFrames;
	public int[] bigMarioFrames;
	public int[] bigMarioJumpFrames;
	public int[] flameFrames;
	public int[] itemFrames;
	public int[] bossFrames;
	public int[] item2Frames;
	public int[] normalEnemy4Frames;
	public int[] fishFrames;
	public int[] waveFrames;
	public int[] flame2Frames;
	public int[] stageFrames;
	public int[] blockFrames;
	public int[] enemy1WalkFrames = {0, 1};
	public int[] enemy1HitFrames = {2};
	public int[] enemy3WalkFrames = {0, 1};
	public int[] enemy3HitFrames = {2};
	public int[] pipeFrames = {2, 3};
	
	// </Frames>
	
	// an image the game cannot run without: a missing one stops it
	private static Image load(String path) {
		try {
			// The path is a resource name from the root of the application archive. A missing
			// resource makes createImage throw IOException.
			return Image.createImage(path);
		} catch (IOException e) {
			// Rethrown unchecked so the getters need no throws clause. The message starts with the
			// path, which names the missing file.
			throw new RuntimeException(path + ": " + e);
		}
	}

	/**
	 * Constructor.
	 */
	public ImageBank() {
		runFrames = new int[] {5, 6, 7};
		jumpFrames = new int[] {2, 3, 4};
		shellFrames = new int[] {9, 10, 11};
		coinFrames = new int[] {8};
		bulletFrames = new int[] {12, 13, 14};
		eaterFrames = new int[] {0};
		enemyFrames = new int[] {1, 2};
		smallMarioFrames = new int[] {0, 1};
		bigMarioFrames = new int[] {5, 6};
		bigMarioJumpFrames = new int[] {2, 3, 4};
		// Order matters: frame 2 shows before frame 1.
		flameFrames = new int[] {2, 1};
		itemFrames = new int[] {2, 3};
		bossFrames = new int[] {0, 1};
		item2Frames = new int[] {0};
		normalEnemy4Frames = new int[] {0, 1};
		fishFrames = new int[] {0, 1};
		waveFrames = new int[] {4, 5};
		flame2Frames = new int[] {2, 3};
		stageFrames = new int[] {2, 3};
		// Repeats set the timing: frame 1 shows for three steps, then frame 0 for three.
		blockFrames = new int[] {1, 1, 1, 0, 0, 0};
	}
}
